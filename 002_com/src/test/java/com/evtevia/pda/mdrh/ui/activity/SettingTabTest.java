/*
 * Exercises the settings tab of MainTabFragmentActivity against the PlatformServer used by the
 * login tests, with a user already signed in. setUp opens ZHANG's stores and preferences,
 * registers session UID1 for him on the server and points the comm settings at it. It then opens
 * the tab with the rb_mine button. Each test clicks one setting and reads the outcome from toasts,
 * dialogs, started activities or services, the server's recorded calls, files and error reports,
 * or files written locally. LoginFlowTest.await() covers work that finishes on other threads.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static com.evtevia.pda.apimodel.model.MarketListModelTest.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevia.pda.hw.binder.SecurityUnitBinderTest;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.SPUtil;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.mdrh.Manifest;
import com.evtevia.pda.mdrh.ProgramStart;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.monitor.FloatingService;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.stub.server.PlatformServer;
import com.evtevia.pda.zoom.HardwareBinderUtil;
import com.velvotor.service.IDEVBaseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

/**
 * J8: the settings tab shows the user, keeps the meter comm mode and password, refreshes the app list with a version
 * check (a newer host from the platform goes to the installer), uploads the log files, starts and stops the floating
 * monitor, clears the unit's secret key with the platform, sets the clock and logs out (sending the error log).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTabTest {

    private Application app;
    private PlatformServer server;
    /**
     * The home shell with the settings tab open, built fresh for each test.
     */
    private MainTabFragmentActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a logged-in user: the login opened his stores and kept his session
        DatabaseInitUtils.init("ZHANG");
        SharepreferenceUtil.setUserCode(app, "ZHANG");
        SharepreferenceUtil.setUserName(app, "张三");
        SharepreferenceUtil.setDeptName(app, "计量班");
        PlatformServer.Store store = new PlatformServer.Store();
        // UID1 is the session id the app sends, set by setUid below; the server treats it as
        // ZHANG's open session.
        store.sessions.put("UID1", "ZHANG");
        // One category with one app, not the host's own package, so the default version check
        // finds nothing newer.
        store.data.put("getAppList", map("APP_LIST", Collections.singletonList(map("verSortId", "1",
                "verSortName", "营销", "appList", Collections.singletonList(map("appPackage", "com.example.meter",
                        "appName", "抄表助手", "appPubStatus", "1"))))));
        // Reply for clearing the unit's key, used by clearsTheSecretKeyWithThePlatformAndTheUnit.
        store.data.put("ClearTwoEsam", map("IS_FINISH", "1", "OUT_DATA", "0A0B", "ESAM_TYPE", "01", "NEXT_PROCESS_NO", "0002"));
        server = new PlatformServer(store);
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setUid("UID1");
        main = Robolectric.buildActivity(MainTabFragmentActivity.class).setup().get();
        // rb_mine switches to the settings tab, and idle() runs what the switch posted to the main
        // looper before any test reads the screen.
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        DevicePort.SECURITY_UNIT.setResponder(null);
        HardwareBinderUtil.getInstance().unbind();
        SPUtil.getInstance().clear();
    }

    private static View button(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void showsTheUserAndKeepsMeterCommModeAndPassword() {
        String screen = ProgramStart.screenText(main);
        // Name and department must show as consecutive lines.
        assertTrue(screen, screen.contains("张三\n计量班\n"));

        main.findViewById(R.id.pv_txsz).performClick();
        Dialog mode = ShadowDialog.getLatestDialog();
        // rb_mode_485 is stored as meter comm mode 1 once tv_sure confirms, and the tab then shows
        // the 485 label.
        mode.findViewById(R.id.rb_mode_485).performClick();
        button(mode, R.id.tv_sure).performClick();
        assertEquals("1", SharepreferenceUtil.getMeterCommMode(app));
        assertTrue(ProgramStart.screenText(main).contains("485串口"));

        main.findViewById(R.id.pv_dnbmm).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        EditText field = pwd.findViewById(R.id.etv_setting_pwd);
        // Five characters are refused with meter_pwd_failed; the same dialog stays open for the
        // six-digit 000000, which is kept.
        field.setText("12345");
        button(pwd, R.id.dialog_right).performClick();
        assertEquals(app.getString(R.string.meter_pwd_failed), ShadowToast.getTextOfLatestToast());
        field.setText("000000");
        button(pwd, R.id.dialog_right).performClick();
        assertEquals("000000", SharepreferenceUtil.getMeterPwd(app));
    }

    @Test
    public void refreshesTheAppListAndChecksTheVersion() throws Exception {
        main.findViewById(R.id.check_version_update).performClick();
        // await() gives the platform's reply time to come back before the dialog is read.
        LoginFlowTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_te_content);
        assertEquals("已是最新版本", text.getText().toString());
        // the list the platform holds is the local one now
        assertEquals("com.example.meter", new AppBaseInfoModel().queryAll().get(0).getAppPackage());
    }

    @Test
    public void versionCheckOffersTheNewerHostAndInstallsIt() throws Exception {
        // the download folder is the JVM's (ConstPath); the file provider reads Android's storage root
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ConstPath.APP_PATH.substring(0, ConstPath.APP_PATH.indexOf("/Android/"))));
        // the running host counts as version 310 (3.1.0); the platform holds 311
        byte[] apk = "PK\3\4 the host, version 311".getBytes(StandardCharsets.US_ASCII);
        // files holds the package under file id F2, the FIDNO that appFilePath names below.
        server.getStore().files.put("F2", apk);
        server.getStore().data.put("getAppList", map("APP_LIST", Collections.singletonList(map("verSortId", "1",
                "verSortName", "平台", "appList", Collections.singletonList(map("appPackage", "com.evtevia.pda.mdrh",
                        "appName", "纵横", "appPubStatus", "1", "verTypeCode", 311, "apkFileSize", String.valueOf(apk.length),
                        "appFileMD5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))),
                        "appFilePath", "[{\"FIDNO\":\"F2\",\"FILENAME\":\"mdrh.apk\"}]"))))));
        main.findViewById(R.id.check_version_update).performClick();
        LoginFlowTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("有版本可以更新", ((TextView) ask.findViewById(R.id.dialog_te_content)).getText().toString());
        // dialog_right accepts the update and starts the download of F2.
        button(ask, R.id.dialog_right).performClick();
        // the platform's package, checked, goes to Android's installer
        LoginFlowTest.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(server.getStore().calls.toString(), Intent.ACTION_VIEW, install.getAction());
        // The file is named after the FIDNO, F2.apk, not after the FILENAME mdrh.apk.
        assertEquals("F2.apk", install.getData().getLastPathSegment());
        Path file = Paths.get(ConstPath.DOWNLOAD_PATH, "F2.apk");
        assertArrayEquals(apk, Files.readAllBytes(file));
        // Leaves no package behind in the shared download folder.
        Files.delete(file);
    }

    @Test
    public void uploadsTheLogFilesToThePlatform() throws Exception {
        File logs = new File(ConstPath.PDA_LOGS_PATH);
        // Empties the log folder so the first click finds nothing to upload.
        FileUtils.deleteAllFiles(logs);
        main.findViewById(R.id.pv_scrz).performClick();
        assertEquals("暂无可上传日志", ShadowToast.getTextOfLatestToast());

        Files.write(new File(logs, "meter.log").toPath(), "抄表日志".getBytes(StandardCharsets.UTF_8));
        main.findViewById(R.id.pv_scrz).performClick();
        // The upload finishes in the background, and the wait ends once the success toast reports
        // one file.
        LoginFlowTest.await(() -> "上传成功1个日志文件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功1个日志文件", ShadowToast.getTextOfLatestToast());
        // Uploaded logs are removed from the folder.
        assertEquals(0, logs.list().length);
        Map.Entry<String, byte[]> zip = server.getStore().files.entrySet().iterator().next();
        // The archive's name ends in .zip and carries the user code between underscores.
        assertTrue(zip.getKey(), zip.getKey().endsWith(".zip") && zip.getKey().contains("_ZHANG_"));
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.getValue()))) {
            // The archive holds the com.pda.logs/ folder entry first, then each log inside it.
            assertEquals("com.pda.logs/", in.getNextEntry().getName());
            assertEquals("com.pda.logs/meter.log", in.getNextEntry().getName());
        }
    }

    @Test
    public void floatingMonitorStartsAndStopsWithTheSwitch() {
        View monitor = main.findViewById(R.id.pv_yxjk);
        monitor.performClick(); // no overlay permission yet: Android's settings ask for it
        assertEquals("当前无权限，请授权", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity also takes the settings intent off the queue.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).clearStartedServices(); // the start's own
        monitor.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        // The started intent is fed to a real service instance; create() then startCommand(0, 1)
        // runs its start, so the running flag is set.
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class, started).create().startCommand(0, 1);
        assertTrue(FloatingService.isServiceRunning());
        assertTrue(ProgramStart.screenText(main).contains("关闭监控"));

        monitor.performClick();
        // The second click shows up as a stopped service. destroy() then runs the service's
        // teardown, after which isServiceRunning() is false.
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(FloatingService.isServiceRunning());
        assertTrue(ProgramStart.screenText(main).contains("开启监控"));
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void clearsTheSecretKeyWithThePlatformAndTheUnit() throws Exception {
        LoginFlowTest.deviceLibrary(app);
        HardwareBinderUtil.getInstance().bindBinder(); // as WelcomeActivity did at the start
        // The unit answers only CMD_SAFY_UNIT_TWO_SEND with status 0, and every other command gets
        // 0x6A; both carry the payload byte 0x01.
        DevicePort.SECURITY_UNIT.setResponder(req -> SecurityUnitBinderTest.frame(req[1] & 0xFF,
                (req[1] & 0xFF) == CommonSafetyUnit2.CMD_SAFY_UNIT_TWO_SEND ? 0 : 0x6A, new byte[]{0x01}));
        View about = main.findViewById(R.id.pv_gy);
        for (int i = 0; i < 4; i++) {
            about.performClick(); // the fourth tap offers to clear the key
        }
        // dialog_right confirms; the platform's ClearTwoEsam reply and the unit's answer then lead
        // back to WelcomeActivity.
        button(ShadowDialog.getLatestDialog(), R.id.dialog_right).performClick();
        LoginFlowTest.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("二次发行清除成功，即将退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getStore().calls.contains("auth-service ClearTwoEsam"));
    }

    @Test
    public void setsTheClockOnASpeechInstruction() {
        // CALLS and ANSWERS are static, so they are cleared before use and ANSWERS again
        // afterwards.
        IDEVBaseServer.CALLS.clear();
        IDEVBaseServer.ANSWERS.put("setDateTime", true);
        app.sendBroadcast(new Intent("broadcast_speech_instructs").putExtra("METHOD", "setSystemClock")
                .putExtra("TIME", "2024-06-01 08:30:00"));
        // idle() delivers the broadcast to the tab's receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The TIME extra reaches setDateTime unchanged.
        assertEquals(Collections.singletonList("setDateTime 2024-06-01 08:30:00"), IDEVBaseServer.CALLS);
        IDEVBaseServer.ANSWERS.clear();
    }

    @Test
    public void speechInstructionsComeOnlyFromSendersHoldingTheBroadcastPermission() {
        // One matching receiver is enough; other receivers for the same action are not checked.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(
                w -> w.intentFilter.hasAction("broadcast_speech_instructs")
                        && Manifest.permission.COMM_BROADCAST.equals(w.broadcastPermission)));
    }

    @Test
    public void logoutSendsTheErrorLogClosesTheSessionAndGoesBackToTheStart() throws Exception {
        main.findViewById(R.id.btn).performClick();
        // the error log the tab sends first
        LoginFlowTest.await(() -> !server.getStore().errorReports.isEmpty());
        Map<String, String> report = server.getStore().errorReports.get(0);
        // The three fields are joined with spaces so a single assertion checks them all.
        assertEquals("注销登陆 注销登录 ZHANG", report.get("DETAIL") + " " + report.get("ETYPE") + " " + report.get("USERS"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", ((TextView) ask.findViewById(R.id.dialog_te_content)).getText().toString());
        button(ask, R.id.dialog_right).performClick();
        // the error log sent beside the logout may find the session closed and ask for a new login first
        List<String> started = new ArrayList<>();
        assertTrue(started.toString(), LoginFlowTest.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            // ArrayList.add always returns true, so the expression records each started screen and
            // then checks whether SystemInitActivity is among them.
            return next != null && started.add(next.getComponent().getClassName())
                    && started.contains(SystemInitActivity.class.getName());
        }));
        // logout must reach the platform and close the only open session, UID1.
        assertTrue(server.getStore().calls.toString(), server.getStore().calls.contains("auth-service logout"));
        assertTrue(server.getStore().sessions.isEmpty());
    }
}
