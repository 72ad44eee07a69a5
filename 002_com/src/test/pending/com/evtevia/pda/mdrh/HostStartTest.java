package com.evtevia.pda.mdrh;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evtevia.pda.common.aidl.CommonBinder;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.ui.activity.SystemInitActivity;
import com.evtevia.pda.mdrh.ui.activity.WelcomeActivity;
import com.qihoo360.replugin.RePlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1 and J2: the program starts as Android starts it (ZoomApplication, then the launcher activity SystemInitActivity),
 * and a first run asks for consent before it goes on to WelcomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStartTest {

    @Test
    public void startRegistersPluginBindersAndFirstRunLeadsThroughConsentToWelcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ZoomApplication);
        // PluginBinderUtil.register ran in ZoomApplication.onCreate: each binder is reachable by its name
        for (String name : new String[]{"IDEVBaseBinder", "DataBinder", "HardwareBinder", "KnowsBinder",
                "ScannerBinder", "WebBinder", "SealBinder", "SecurityUnitV1Binder", "SecurityUnitV2Binder"}) {
            assertTrue(name, RePlugin.getGlobalBinder(name) instanceof CommonBinder);
        }
        ProgramStart.bindDeclaredServices();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SystemInitActivity activity = Robolectric.buildActivity(SystemInitActivity.class).setup().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        System.out.print("=== SystemInitActivity ===\n" + ProgramStart.screenText(activity)
                + "--- dialog ---\n" + ((TextView) consent.findViewById(R.id.tv_content)).getText() + "\n");
        TextView agree = consent.findViewById(R.id.tv_agree);
        assertEquals("同意", agree.getText().toString());

        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
