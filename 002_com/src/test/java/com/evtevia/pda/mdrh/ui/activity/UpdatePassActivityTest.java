/*
 * Tests the change-password screen, the reLogin broadcast and the check-user binding screen under
 * Robolectric. setUp opens the user's stores, sets the user code and session id, and starts a
 * local platform server that holds the user's old password, one business system and a check-user
 * account under that system's code. The tests fill the screen's fields, tap its button and read
 * the toasts. Checks that fail on the handset raise a toast at once; anything that needs the
 * platform is awaited, because its answer comes back off the main thread.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.SPUtil;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6: the change-password screen checks the new password, the platform changes it and the screen asks for a new
 * login (the reLogin broadcast opens WelcomeActivity over the top screen); a check-user account is bound to a
 * business system picked from the platform's list.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePassActivityTest {

    private Application app;
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a logged-in user: the login opened his stores and kept his session
        DatabaseInitUtils.init("ZHANG");
        ZoomSPUtils.setUserCode("ZHANG");
        PlatformServer.Store store = new PlatformServer.Store();
        // users maps a login to its password; the check-user account is stored as system code plus
        // "/" plus account, which is how the binding test can succeed.
        store.users.put("ZHANG", "Old@2024a");
        store.sessions.put("UID1", "ZHANG");
        Map<String, Object> system = new HashMap<>();
        system.put("MC", "营销系统");
        system.put("BM", "SG186");
        // getAllSystem answers one system with display name MC and code BM.
        store.data.put("getAllSystem", Collections.<String, Object>singletonMap("data", Collections.singletonList(system)));
        store.users.put("SG186/yx001", "Check@2024");
        server = new PlatformServer(store);
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setUid("UID1");
    }

    @After
    public void tearDown() {
        server.stop();
        SPUtil.getInstance().clear();
    }

    /**
     * Returns the latest toast right after the click, which only covers checks made before any
     * platform call; platform answers need toast() instead.
     */
    private static String submit(UpdatePassActivity activity, String old, String new1, String new2) {
        ((EditText) activity.findViewById(R.id.ed_pass_old)).setText(old);
        ((EditText) activity.findViewById(R.id.ed_pass1)).setText(new1);
        ((EditText) activity.findViewById(R.id.ed_pass2)).setText(new2);
        activity.findViewById(R.id.btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits until the latest toast reads exactly text, returning the wait's outcome.
     */
    private static boolean toast(String text) throws InterruptedException {
        return LoginFlowTest.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newPasswordIsCheckedBeforeItIsSent() {
        UpdatePassActivity activity = Robolectric.buildActivity(UpdatePassActivity.class).setup().get();
        // The rule needs at least one letter, one digit and one of @#!%&, with 8 to 20 characters
        // from those sets.
        SharepreferenceUtil.setPwdRegex(activity, "^(?=.*?[a-zA-Z])(?=.*?[0-9])(?=.*?[@#!%&])[a-zA-Z0-9@#!%&]{8,20}$");
        SharepreferenceUtil.setOrigionPwd(activity, "Start@2024");

        // The checks run in this order: empty field, length, mismatch, rule, same as initial.
        // "a1@" has 3 characters and fails on length; "password12" lacks a special character;
        // "Start@2024" passes the rule but equals the initial password.
        assertEquals("请认真输入每一项", submit(activity, "old", "", ""));
        assertEquals("请输入8到20位新密码", submit(activity, "old", "a1@", "a1@"));
        assertEquals("新密码不一致", submit(activity, "old", "Passw0rd@1", "Passw0rd@2"));
        assertEquals("请按密码规则设置密码", submit(activity, "old", "password12", "password12"));
        assertEquals("新密码与初始密码相同！", submit(activity, "old", "Start@2024", "Start@2024"));
        // No check reached the server.
        assertTrue(server.getStore().calls.isEmpty());
    }

    @Test
    public void platformChangesThePasswordAndTheScreenAsksForANewLogin() throws Exception {
        UpdatePassActivity activity = Robolectric.buildActivity(UpdatePassActivity.class).setup().get();
        // a wrong old password: the platform refuses, the screen stays
        submit(activity, "Wrong@2024", "New@2024b", "New@2024b");
        assertTrue(toast("原密码错误"));
        assertFalse(activity.isFinishing());
        // The refused change left the stored password as it was.
        assertEquals("Old@2024a", server.getStore().users.get("ZHANG"));

        submit(activity, "Old@2024a", "New@2024b", "New@2024b");
        assertTrue(toast("密码修改成功"));
        assertEquals("New@2024b", server.getStore().users.get("ZHANG"));
        // After a successful change the screen finishes, and its first broadcast is reLogin.
        assertTrue(activity.isFinishing());
        assertEquals("reLogin", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void reLoginBroadcastOpensWelcomeOverTheTopScreen() {
        // A resumed NumberBindActivity acts as the screen in front when reLogin arrives.
        ActivityController<NumberBindActivity> top = Robolectric.buildActivity(NumberBindActivity.class).setup();
        app.sendBroadcast(new Intent("reLogin"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(top.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        // no screen in front (paused): nothing to open it over
        top.pause();
        // After pause() the screen no longer counts as in front, so the broadcast starts nothing.
        app.sendBroadcast(new Intent("reLogin"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(top.get()).getNextStartedActivity());
    }

    @Test
    public void checkUserAccountIsBoundToThePickedSystem() throws Exception {
        NumberBindActivity activity = Robolectric.buildActivity(NumberBindActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_num)).setText("yx001");
        ((EditText) activity.findViewById(R.id.edt_psw)).setText("Check@2024");
        activity.findViewById(R.id.btn_sure).performClick();
        // Submitting before a system is picked is refused with the "please select the
        // organisation" toast.
        assertEquals("请选择所在机构", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_system).performClick();
        // The picker opens only after the platform's system list has arrived.
        assertTrue(LoginFlowTest.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(0);
        // Item 0 is the only system, and the field shows its MC name.
        assertEquals("营销系统", ((TextView) activity.findViewById(R.id.tv_system)).getText().toString());

        // the system goes by its code: the platform knows the account there
        activity.findViewById(R.id.btn_sure).performClick();
        assertTrue(server.getStore().calls.toString(), toast("绑定成功"));
        // The server records the binding as an auth-service call.
        assertTrue(server.getStore().calls.contains("auth-service bindingCheckUser"));
    }
}
