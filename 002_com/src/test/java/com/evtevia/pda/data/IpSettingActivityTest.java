/*
 * Robolectric tests of IpSettingActivity. They check that a saved server address is what
 * LoginUidModel then reads, that a refused APN is reported without leaving a background save
 * thread running, that the password field shows the custom keyboard, and that a denied permission
 * is not requested again. Each test builds a fresh activity with setup, so create, start and
 * resume have run before any click.
 */
package com.evtevia.pda.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.evtevia.pda.apimodel.model.LoginUidModel;
import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.data.ui.activity.IpSettingActivity;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.velvotor.service.IDEVBaseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The server address typed in the settings screen is the one the network models then call. */
@RunWith(RobolectricTestRunner.class)
public class IpSettingActivityTest {

    @Test
    public void savedAddressIsUsedByTheNetworkCode() {
        IpSettingActivity activity = Robolectric.buildActivity(IpSettingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_apn_ip)).setText("10.1.2.3");
        ((EditText) activity.findViewById(R.id.et_apn_port)).setText("8080");
        // Confirm stores the typed address, which ZoomSPUtils then returns.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("10.1.2.3", ZoomSPUtils.getCommIp());

        Application app = RuntimeEnvironment.getApplication();
        LoginUidModel model = new LoginUidModel(app);
        // The model reads the same stored settings; the port comes back as the number 8080.
        assertEquals("10.1.2.3", model.getIP(app));
        assertEquals(8080, model.getPort(app));

        // a bad address is refused and the stored one kept
        ((EditText) activity.findViewById(R.id.et_apn_ip)).setText("10.1.2");
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("10.1.2.3", ZoomSPUtils.getCommIp());
    }

    /** An APN that the device refuses is reported, and the save's pool thread returns. */
    @Test
    public void refusedApnIsReportedAndTheSaveThreadReturns() throws Exception {
        // Cleared first so the later contains check sees only calls made by this test.
        IDEVBaseServer.CALLS.clear();
        IpSettingActivity activity = Robolectric.buildActivity(IpSettingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_apn_ip)).setText("10.1.2.3");
        ((EditText) activity.findViewById(R.id.et_apn_port)).setText("8080");
        ((EditText) activity.findViewById(R.id.et_apn_name)).setText("dl");
        ((EditText) activity.findViewById(R.id.et_apn_value)).setText("cmnet");
        activity.findViewById(R.id.btn_confirm).performClick();
        String failed = "APN设置失败,请检查硬件服务是否正常运行。";
        // Up to 100 rounds of 50 ms; each round idles the main looper so a toast posted from the
        // pool thread gets shown, and the loop stops once the failure toast is the latest and no
        // IpSettingActivity inner class is on any stack.
        for (int i = 0; i < 100 && (!failed.equals(ShadowToast.getTextOfLatestToast()) || saveRunning()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The recorded call text is compared exactly, trailing spaces included.
        assertTrue(IDEVBaseServer.CALLS.contains("addApn dl cmnet  "));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertFalse(saveRunning());
    }

    /**
     * Scans every live thread's stack for a frame of a nested or anonymous class of
     * IpSettingActivity, whose names start with its name plus "$"; frames of the activity class
     * itself do not count.
     */
    private static boolean saveRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(IpSettingActivity.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** J56: the security unit's password field takes its input from the custom keyboard, shown on the screen. */
    @Test
    public void safePasswordFieldShowsTheKeyboard() {
        IpSettingActivity activity = Robolectric.buildActivity(IpSettingActivity.class).setup().get();
        activity.findViewById(R.id.et_safe_pwd).performClick();
        assertNotNull(activity.findViewById(R.id.view_kb));
    }

    /** A denied phone-state permission is not asked for again at once (no endless request loop). */
    @Test
    public void deniedPhoneStatePermissionIsNotAskedAgain() {
        IpSettingActivity activity = Robolectric.buildActivity(IpSettingActivity.class).setup().get();
        // setup already triggered the permission request, so the last requested permission is the
        // activity's own.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Getting back the same request object, not a new one, shows that the denial led to no
        // fresh request.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
