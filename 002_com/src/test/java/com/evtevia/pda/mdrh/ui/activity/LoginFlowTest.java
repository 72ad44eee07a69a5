/*
 * Drives the startup and login screens under Robolectric against a PlatformServer on a local port
 * and against unit(), which answers the security unit's frames through DevicePort. The server's
 * Store holds one canned reply per platform method and records each call and open session. setUp
 * points the comm settings at that server and installs the responder, and tearDown stops both and
 * clears the shared state. Each screen is built from the intent the previous one started, read
 * with next() and target(). await() turns the main looper's clock and sleeps, so replies from
 * background threads can arrive. Tests that call deviceLibrary() first get a handset with a unit;
 * phoneWithoutDeviceLibraryOpensNoSecurityUnitLogin shows the path without it.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static com.evtevia.pda.apimodel.model.MarketListModelTest.map;
import static com.evtevia.pda.hw.binder.SecurityUnitBinderTest.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.SPUtil;
import com.evtevia.pda.hardware.model.founation.safetyunit.CommonSafetyUnit;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.mip.MIPLoginActivity;
import com.evtevia.pda.mdrh.ui.widget.dialog.TwoButtonDialog;
import com.evtevia.pda.mdrh.ydmhapi.YDMHEntryActivity;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.stub.server.PlatformServer;
import com.evtevia.pda.zoom.HardwareBinderUtil;
import com.peltarex.mam.Internal.sdk.IYDMHAPI;
import com.qihoo360.replugin.RePlugin;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * J3 to J5: WelcomeActivity initialises the security unit through the hw plugin and picks the login screen; the
 * password login (security unit, then the platform's login chain) reaches the home shell; the MIP portal login and
 * the face-login completion run the same chain.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private Application app;
    /**
     * Started in setUp and stopped in tearDown; its Store is read back to check which platform
     * methods were called, in what order, and which sessions are open.
     */
    private PlatformServer server;
    /**
     * Chooses which command set unit() answers: 2 by default, while 1 makes it answer only the v1
     * commands and the password check.
     */
    private int unitVersion = 2;

    /**
     * The handset's unit (v1 or v2) with password 123456. v2: its message names operator card 1122, business card
     * 3344 and the holder; ESAM answers a key version ("01" with an APDU) or its counters. v1: card types 01/02.
     */
    private byte[] unit(byte[] req) {
        // Masks the signed byte, so a command code above 0x7F compares as a positive int.
        int cmd = req[1] & 0xFF;
        if (cmd == CommonSafetyUnit.CMD_CHECK_PASSWORD || cmd == CommonSafetyUnit2.CMD_CHECK_USER_PASSWORD) {
            // Reads the password as req[5] ASCII bytes starting at offset 6, so a frame with 6 at
            // index 5 and the bytes 123456 after it passes. The check comes before the version
            // switch, so both unit versions accept the same password.
            boolean ok = "123456".equals(new String(req, 6, req[5], StandardCharsets.US_ASCII));
            return ok ? frame(cmd, 0, new byte[]{0}) : frame(cmd, 48, new byte[]{0});
        }
        if (unitVersion == 1) {
            Charset gbk = Charset.forName("GBK");
            switch (cmd) {
                case CommonSafetyUnit.CMD_SYNC:
                    return frame(cmd, 0);
                case CommonSafetyUnit.CMD_INIT:
                    return frame(cmd, 0, new byte[]{1}, new byte[]{2});
                case CommonSafetyUnit.CMD_GET_OPERATOR_INFO:
                    return frame(cmd, 0, "李四".getBytes(gbk), "城西所".getBytes(gbk));
                case CommonSafetyUnit.CMD_GET_SERIAL_NO:
                    // req[6] selects the serial: 1 gets 55 66, which
                    // welcomeFallsBackToUnitV1AndOpensMipLogin reads back as operator number 5566.
                    // Any other value gets 77 88, read back as 7788.
                    return frame(cmd, 0, req[6] == 1 ? new byte[]{0x55, 0x66} : new byte[]{0x77, (byte) 0x88});
                // Any v1 command without a case gets status 0x6A and no payload.
                default:
                    return frame(cmd, 0x6A);
            }
        }
        switch (cmd) {
            case CommonSafetyUnit2.CMD_GET_SAFE_UNIT_MESSAGE: {
                // Builds 19 one-byte fields, each holding its own index, then overwrites fields 3,
                // 7 and 8. Field 3 comes back as operator number 1122 and field 8 as 3344 in
                // passwordLoginReachesHome.
                byte[][] f = new byte[19][];
                for (int i = 0; i < f.length; i++) {
                    f[i] = new byte[]{(byte) i};
                }
                f[3] = new byte[]{0x11, 0x22};
                f[7] = "ZHANGSAN".getBytes(StandardCharsets.US_ASCII);
                f[8] = new byte[]{0x33, 0x44};
                return frame(cmd, 0, f);
            }
            case CommonSafetyUnit2.CMD_TRANSMIT_ESAM_ORDER: {
                // The reply is 16 bytes when req[9] is 0 and 20 otherwise. All its bytes are zero
                // except byte 8, and it follows a single zero field.
                byte[] r = new byte[req[9] == 0 ? 16 : 20];
                r[8] = 0x01;
                return frame(cmd, 0, new byte[]{0}, r);
            }
            case CommonSafetyUnit2.CMD_LOGIN_IDAUTH:
                return frame(cmd, 0, new byte[]{0x0A, 0x0B}, new byte[]{0x0C, 0x0D});
            case CommonSafetyUnit2.CMD_ENCRYPT_INITIALIZE:
                return frame(cmd, 0, new byte[]{0x05, 0x06});
            case CommonSafetyUnit2.CMD_RESET_OFLINE_COUNTER:
                return frame(cmd, 0);
            // Every other v2 command gets status 0x6A with no payload.
            default:
                return frame(cmd, 0x6A);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Each data entry is the reply the server gives for the platform method of that name;
        // users maps user codes to platform passwords, so ZHANG logs in with pw1.
        PlatformServer.Store store = new PlatformServer.Store();
        store.users.put("ZHANG", "pw1");
        store.data.put("loginUid", map("M1", "0102", "S1", "0304"));
        store.data.put("loginIdauth", map("IS_LOCK", "0", "IS_AUTH", "1", "IS_TWO_SENT", "0", "SO_IS_UPDATE", "0",
                "OPT_NO", "ZHANG", "USER_NAME", "张三", "DEPT_NAME", "计量班", "ORG_NAME", "城东供电所"));
        store.data.put("chgAuthInit", map("DATA", "0A0B"));
        store.data.put("chgAuthVerify", map());
        store.data.put("setEsamCounter", map("DATA", "0C0D"));
        store.data.put("SetSessionTimeout", map());
        store.data.put("getHandsetUsers", map("USERS", Arrays.asList(map("USER_CODE", "ZHANG", "USER_NAME", "张三"))));
        store.data.put("getCurrTime", map("CURR_TIME", "240601083000"));
        server = new PlatformServer(store);
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        // server.start() returns the port it listens on. With USB off and the IP and port set
        // here, every platform request goes to this server.
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setSafetyUnitPwd("123456"); // the device password the IP settings screen keeps
        // Routes every frame sent to the security unit port to unit(), not to a device.
        DevicePort.SECURITY_UNIT.setResponder(this::unit);
    }

    @After
    public void tearDown() {
        // The server, responder, hardware binding and stored preferences are all shared beyond one
        // test, so each is reset here before the next test starts.
        server.stop();
        DevicePort.SECURITY_UNIT.setResponder(null);
        HardwareBinderUtil.getInstance().unbind();
        SPUtil.getInstance().clear();
    }

    /** The handset's device library: the hw plugin starts again and finds it, as on a handset. */
    static void deviceLibrary(Application app) throws Exception {
        File libs = RePlugin.getPluginInfo("hw").getNativeLibsDir();
        // The plugin's native library folder may not exist on a first run, hence mkdirs.
        // REPLACE_EXISTING lets later tests copy over the file an earlier one left.
        libs.mkdirs();
        // The JVM's own libzip.so is copied in under the name libcepri_ plus Build.MODEL, so a
        // real shared object sits under the model's library name.
        Files.copy(new File(System.getProperty("java.home"), "lib/libzip.so").toPath(),
                new File(libs, "libcepri_" + Build.MODEL + ".so").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // attachBaseContext comes before onCreate, in the order an application itself starts.
        RePlugin.App.attachBaseContext(app, null);
        RePlugin.App.onCreate();
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds. Each advances the main looper's clock by 100 ms and sleeps 20 ms of
        // real time so server and binder threads can post their replies. That is about 50 s of
        // looper time and at least 10 s of wall time before giving up.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        // Returns false instead of failing, so callers either assert the result or use the call
        // only as a wait.
        return false;
    }

    /** The screen that the activity starts next. */
    private static Intent next(Activity activity) throws InterruptedException {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // once, and null comes back if none starts in time.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String target(Intent intent) {
        // Null-safe, so a screen that never starts shows as an assertion message, not a
        // NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private Intent welcome() throws Exception {
        // setup() runs create, start and resume, so the welcome screen does its whole startup
        // before its next intent is awaited.
        return next(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    private LoginActivity login(String user, String password) throws Exception {
        // The login screen is built with the intent the welcome screen started, so it sees that
        // intent's extras and runs after the welcome screen has stored the unit data.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, welcome()).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The click returns at once; callers wait for its outcome with await() or next().
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void welcomeFallsBackToUnitV1AndOpensMipLogin() throws Exception {
        deviceLibrary(app);
        // Version 1 makes the v2 initialisation fail, because unit() then answers no v2 command.
        unitVersion = 1;
        ZoomSPUtils.setMipLoginEnable(true);
        // a new handset expects a v2 unit: three tries, then the retry dialog, and the next start tries both
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("安全单元初始化失败，是否重试",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // After the failed first start no version is stored (0). The second welcome() finds the v1
        // unit and stores version 1 and the serials 5566 and 7788.
        assertEquals(0, ZoomSPUtils.getSafetyUnitVersion());
        assertEquals(MIPLoginActivity.class.getName(), target(welcome()));
        assertEquals(1, ZoomSPUtils.getSafetyUnitVersion());
        assertEquals("5566", ZoomSPUtils.getOperatorNo());
        assertEquals("7788", ZoomSPUtils.getOperationNo());
    }

    @Test
    public void phoneWithoutDeviceLibraryOpensNoSecurityUnitLogin() throws Exception {
        // No deviceLibrary() call here, so the hw plugin finds no library and the app treats the
        // device as a phone.
        assertEquals(NoSecurityUnitLoginActivity.class.getName(), target(welcome()));
        assertTrue(ZoomSPUtils.getIsPhone());
    }

    @Test
    public void passwordLoginReachesHome() throws Exception {
        deviceLibrary(app);
        LoginActivity login = login("zhang", "pw1");
        // WelcomeActivity kept the v2 unit's data
        assertEquals(2, ZoomSPUtils.getSafetyUnitVersion());
        assertEquals("1122", ZoomSPUtils.getOperatorNo());
        assertEquals("3344", ZoomSPUtils.getOperationNo());
        assertEquals("00000000010000000000000000000000", ZoomSPUtils.getCesamVersion());

        Intent market = next(login);
        // The failure message lists every recorded call, so a broken chain shows where it stopped;
        // only the first two calls are fixed in order.
        assertEquals(server.getStore().calls.toString(), MarketInitActivity.class.getName(), target(market));
        assertEquals(Arrays.asList("auth-service loginUid", "auth-service loginIdauth"), server.getStore().calls.subList(0, 2));
        assertEquals("计量班", SharepreferenceUtil.getDeptName(app));
        assertTrue(login.isFinishing());

        // MarketInitActivity is built from the intent the login started and must itself go on to
        // the home shell.
        Activity init = Robolectric.buildActivity(MarketInitActivity.class, market).setup().get();
        assertEquals(MainTabFragmentActivity.class.getName(), target(next(init)));
    }

    @Test
    public void onlyAHeldBackKeyOnTheStartupScreenExits() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // next() lets the welcome screen finish its startup before any key is sent.
        next(welcome);
        MarketInitActivity init = Robolectric.buildActivity(MarketInitActivity.class).setup().get();
        // a volume key leaves the app's first screen open; a held back key exits the app
        init.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(welcome.isFinishing());
        // The last argument is the repeat count: 1 marks the back key as held down, while the
        // volume event above has count 0.
        init.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void otherKeysOnTheLoginScreenLeaveTheWelcomeScreenOpen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The login screen is built from the welcome screen's own next intent, as in the real
        // flow.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(welcome)).setup().get();
        login.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void wrongPasswordsStopTheLogin() throws Exception {
        deviceLibrary(app);
        // A unit password other than 123456 makes unit() answer the check with status 48, so the
        // login stops before any platform request.
        ZoomSPUtils.setSafetyUnitPwd("111111");
        LoginActivity login = login("zhang", "pw1");
        assertEquals("安全单元已锁定，请联系管理员", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getStore().calls.isEmpty());

        // Back to the right unit password, so this try passes the unit and fails at the platform,
        // which holds pw1 for ZHANG.
        ZoomSPUtils.setSafetyUnitPwd("123456");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The login button is enabled again once the refused try is over, which is what the wait
        // looks for.
        await(() -> login.findViewById(R.id.btn_login).isEnabled());
        // the platform refuses: no session, the screen stays and takes a new try
        assertEquals(Arrays.asList("auth-service loginUid"), server.getStore().calls);
        assertTrue(server.getStore().sessions.isEmpty());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(login.isFinishing());
    }

    /** The unit refuses the last step of the second issue: the login stops there and takes a new try. */
    @Test
    public void failedSecondIssueStopsTheLogin() throws Exception {
        deviceLibrary(app);
        // IS_TWO_SENT set to 1 in the login reply leads the chain on to SendTwoEsam, answered by
        // the entry added next.
        server.getStore().data.get("loginIdauth").put("IS_TWO_SENT", "1");
        server.getStore().data.put("SendTwoEsam", map("IS_FINISH", "1", "OUT_DATA", "0102", "NEXT_PROCESS_NO", "02", "ESAM_TYPE", "01"));
        LoginActivity login = login("zhang", "pw1");
        assertTrue(await(() -> login.findViewById(R.id.btn_login).isEnabled()));
        long settled = System.currentTimeMillis() + 1000; // time for a wrongly continued chain to reach the platform
        await(() -> System.currentTimeMillis() > settled);
        // Exactly three calls: nothing after SendTwoEsam may reach the platform.
        assertEquals(Arrays.asList("auth-service loginUid", "auth-service loginIdauth", "auth-service SendTwoEsam"),
                server.getStore().calls);
        assertFalse(login.isFinishing());
    }

    /** The platform flags the account as locked: the login stops with a message and takes a new try. */
    @Test
    public void lockedAccountStopsTheLoginWithAMessage() throws Exception {
        deviceLibrary(app);
        // IS_LOCK 1 in the login reply is the only change from the passing case.
        server.getStore().data.get("loginIdauth").put("IS_LOCK", "1");
        LoginActivity login = login("zhang", "pw1");
        assertTrue(await(() -> login.findViewById(R.id.btn_login).isEnabled()));
        assertEquals("账号已锁定，请联系管理员", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** The clock request fails (a reply without a result flag): the login goes on as after a failed clock reply. */
    @Test
    public void failedClockRequestStillReachesHome() throws Exception {
        deviceLibrary(app);
        server.getStore().data.put("getCurrTime", map("RT_F", ""));
        LoginActivity login = login("zhang", "pw1");
        assertEquals(server.getStore().calls.toString(), MarketInitActivity.class.getName(), target(next(login)));
    }

    /** The user takes the offered device-library update and its info request fails: the login goes on. */
    @Test
    public void failedLibraryInfoRequestStillReachesHome() throws Exception {
        deviceLibrary(app);
        // SO_IS_UPDATE 1 makes the login offer the library update in a TwoButtonDialog;
        // dialog_right takes the offer.
        server.getStore().data.get("loginIdauth").put("SO_IS_UPDATE", "1");
        server.getStore().data.put("getSoLlibraryInfo", map("RT_F", ""));
        LoginActivity login = login("zhang", "pw1");
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        assertEquals(server.getStore().calls.toString(), MarketInitActivity.class.getName(), target(next(login)));
        // The info request goes to the eomfront service, unlike the auth-service calls of the
        // login.
        assertTrue(server.getStore().calls.contains("eomfront getSoLlibraryInfo"));
    }

    @Test
    public void mipPortalLoginRunsTheLoginChain() throws Exception {
        deviceLibrary(app);
        // Runs the welcome screen once, so the unit is initialised before the portal screen opens.
        welcome();
        // the portal's user service: a code for a token, the token for the user
        HttpServer portal = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        portal.createContext("/up/appstore/rest/user/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Only an accessToken request carrying code=C1 gets token T1, and every other request,
            // such as the user lookup, gets user li. getQuery() is reached only for accessToken
            // paths.
            byte[] body = (path.endsWith("/accessToken") && ex.getRequestURI().getQuery().contains("code=C1")
                    ? "{\"resultCode\":\"0\",\"accessToken\":\"T1\",\"mamid\":\"M1\"}"
                    : "{\"code\":\"000000\",\"data\":{\"namecode\":\"li\",\"name\":\"李四\"}}").getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not its character count, since the
            // name takes several bytes per character.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        portal.start();
        try {
            server.getStore().users.put("LI", ""); // a portal user: the platform takes the portal's word for him
            ZoomSPUtils.setMipLocalIp("127.0.0.1");
            ZoomSPUtils.setMipLocalPort(String.valueOf(portal.getAddress().getPort()));
            ZoomSPUtils.setMipAppId("pda");
            // Registers a portal app that resolves ACTION_AUTH, so the login button finds an
            // activity to start.
            ResolveInfo portalApp = new ResolveInfo();
            portalApp.activityInfo = new android.content.pm.ActivityInfo();
            portalApp.activityInfo.packageName = "com.peltarex.mam";
            portalApp.activityInfo.name = "AuthActivity";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(IYDMHAPI.ACTION_AUTH), portalApp);

            MIPLoginActivity mip = Robolectric.buildActivity(MIPLoginActivity.class).setup().get();
            // the reachability check of the portal's online address, then the handler is registered
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
            mip.findViewById(R.id.btn_mip_login).performClick();
            // The click starts the portal's auth request at once, so it is read without waiting.
            Intent ask = shadowOf(mip).getNextStartedActivity();
            assertEquals(IYDMHAPI.ACTION_AUTH, ask.getAction());
            assertEquals("pda", ask.getStringExtra(IYDMHAPI.EXTRA_APPID));

            // the portal app answers through the entry screen
            Robolectric.buildActivity(YDMHEntryActivity.class, new Intent(app, YDMHEntryActivity.class)
                    .putExtra(IYDMHAPI.EXTRA_ERR_CODE, 0).putExtra(IYDMHAPI.EXTRA_AUTH_CODE, "C1")).setup();
            assertEquals(server.getStore().calls.toString(), MarketInitActivity.class.getName(), target(next(mip)));
            // The open session belongs to LI, the user the portal named as li.
            assertEquals("LI", server.getStore().sessions.values().iterator().next());
        } finally {
            // Frees the portal port even when an assertion fails.
            portal.stop(0);
        }
    }

    @Test
    public void faceLoginCompletesTheChainAndNeedsTheLicence() throws Exception {
        deviceLibrary(app);
        welcome();
        // face login chosen, the user's photo and the face plugin there, but no licence file: password login
        ZoomSPUtils.setLoginMode("1");
        ZoomSPUtils.setUserCode("ZHANG");
        File photo = new File(ConstPath.APP_ROOT_PATH + "download/face_photo/ZHANG.jpg");
        photo.getParentFile().mkdirs();
        // exists() || createNewFile() also accepts a photo left by an earlier run.
        assertTrue(photo.exists() || photo.createNewFile());
        // Guards the no-licence premise that the checkbox toast below depends on.
        assertFalse(new File(ConstPath.FACE_LICENSE_PATH).exists());
        // Installs a package under the face plugin's name, so the app finds the plugin installed.
        shadowOf(app.getPackageManager()).installPackage(packageInfo("com.evtevia.pda.faceplugin"));
        Intent next = welcome();
        assertEquals(LoginActivity.class.getName(), target(next));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_login_type)).setChecked(true);
        assertEquals("请检测license和照片是否下载成功", ShadowToast.getTextOfLatestToast());

        // the face plugin recognised the user and hands back to FaceLoginActivity
        ZoomSPUtils.setCommLoginPwd("pw1");
        FaceLoginActivity face = Robolectric.buildActivity(FaceLoginActivity.class,
                new Intent(app, FaceLoginActivity.class).putExtra("userCode", "ZHANG")).setup().get();
        assertEquals(server.getStore().calls.toString(), MarketInitActivity.class.getName(), target(next(face)));
        // Removes the photo from the shared download folder, and the assertion makes a failed
        // delete visible.
        assertTrue(photo.delete());
    }

    /**
     * Builds a bare PackageInfo whose package name is set on it and on its ApplicationInfo.
     */
    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }
}
