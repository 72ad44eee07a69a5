package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.SPUtil;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.mdrh.ProgramStart;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * J8: the settings tab shows the user, keeps the meter comm mode and password, refreshes the app list with a version
 * check, clears the unit's secret key with the platform, sets the clock and logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTabTest {

    private Application app;
    private PlatformServer server;
    private MainTabFragmentActivity main;

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a logged-in user: the login opened his stores and kept his session
        DatabaseInitUtils.init("ZHANG");
        SharepreferenceUtil.setUserCode(app, "ZHANG");
        SharepreferenceUtil.setUserName(app, "张三");
        SharepreferenceUtil.setDeptName(app, "计量班");
        PlatformServer.Store store = new PlatformServer.Store();
        store.sessions.put("UID1", "ZHANG");
        store.data.put("getAppList", map("APP_LIST", Collections.singletonList(map("verSortId", "1",
                "verSortName", "营销", "appList", Collections.singletonList(map("appPackage", "com.example.meter",
                        "appName", "抄表助手", "appPubStatus", "1"))))));
        store.data.put("ClearTwoEsam", map("IS_FINISH", "1", "OUT_DATA", "0A0B", "ESAM_TYPE", "01", "NEXT_PROCESS_NO", "0002"));
        server = new PlatformServer(store);
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setUid("UID1");
        main = Robolectric.buildActivity(MainTabFragmentActivity.class).setup().get();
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
        assertTrue(screen, screen.contains("张三\n计量班\n"));

        main.findViewById(R.id.pv_txsz).performClick();
        Dialog mode = ShadowDialog.getLatestDialog();
        mode.findViewById(R.id.rb_mode_485).performClick();
        button(mode, R.id.tv_sure).performClick();
        assertEquals("1", SharepreferenceUtil.getMeterCommMode(app));
        assertTrue(ProgramStart.screenText(main).contains("485串口"));

        main.findViewById(R.id.pv_dnbmm).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        EditText field = pwd.findViewById(R.id.etv_setting_pwd);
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
        LoginFlowTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_te_content);
        assertEquals("已是最新版本", text.getText().toString());
        // the list the platform holds is the local one now
        assertEquals("com.example.meter", new AppBaseInfoModel().queryAll().get(0).getAppPackage());
    }

    @Test
    public void clearsTheSecretKeyWithThePlatformAndTheUnit() throws Exception {
        LoginFlowTest.deviceLibrary(app);
        HardwareBinderUtil.getInstance().bindBinder(); // as WelcomeActivity did at the start
        DevicePort.SECURITY_UNIT.setResponder(req -> LoginFlowTest.frame(req[1] & 0xFF,
                (req[1] & 0xFF) == CommonSafetyUnit2.CMD_SAFY_UNIT_TWO_SEND ? 0 : 0x6A, new byte[]{0x01}));
        View about = main.findViewById(R.id.pv_gy);
        for (int i = 0; i < 4; i++) {
            about.performClick(); // the fourth tap offers to clear the key
        }
        button(ShadowDialog.getLatestDialog(), R.id.dialog_right).performClick();
        LoginFlowTest.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("二次发行清除成功，即将退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getStore().calls.contains("auth-service ClearTwoEsam"));
    }

    @Test
    public void setsTheClockOnASpeechInstruction() {
        IDEVBaseServer.CALLS.clear();
        IDEVBaseServer.ANSWERS.put("setDateTime", true);
        app.sendBroadcast(new Intent("broadcast_speech_instructs").putExtra("METHOD", "setSystemClock")
                .putExtra("TIME", "2024-06-01 08:30:00"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("setDateTime 2024-06-01 08:30:00"), IDEVBaseServer.CALLS);
        IDEVBaseServer.ANSWERS.clear();
    }

    @Test
    public void logoutClosesTheSessionAndGoesBackToTheStart() throws Exception {
        main.findViewById(R.id.btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", ((TextView) ask.findViewById(R.id.dialog_te_content)).getText().toString());
        button(ask, R.id.dialog_right).performClick();
        LoginFlowTest.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(SystemInitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.getStore().calls.toString(), server.getStore().calls.contains("auth-service logout"));
        assertTrue(server.getStore().sessions.isEmpty());
    }
}
