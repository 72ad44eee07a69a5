/*
 * Checks MainActivity's use of the IM app's service through Robolectric's record of services. The
 * first test reads the bind request and then the BootService start from the started-services queue
 * in that order. The second checks that the activity's connection field sc is bound after setup
 * and released on destroy.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.evtevia.pda.mdrh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The IM screen: opened from its manifest entry, it asks to bind the IM app's service; a click on its text starts
 * that app's BootService with the message and this process's id. Destroyed, it unbinds that service.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bindsTheImServiceAndStartsItsBootServiceOnAClick() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent().setClassName(app, "com.evtevia.pda.mdrh.ui.activity.MainActivity");
        // Fails early if the manifest has no entry for the class name the intent names.
        assertNotNull(app.getPackageManager().resolveActivity(open, 0));
        // Drops services the application started on its own, so the next entry read is the
        // activity's bind request.
        shadowOf(app).clearStartedServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();

        // Robolectric puts bind requests in the same queue as started services.
        Intent bind = shadowOf(app).getNextStartedService();
        assertEquals("com.evtevia.pda.im.AIDL_IM_SERVICE", bind.getAction());
        assertEquals("com.evtevia.pda.im", bind.getPackage());

        main.findViewById(R.id.tv).performClick();
        Intent boot = shadowOf(app).getNextStartedService();
        assertEquals("com.evtevia.pda.im.service.BootService", boot.getComponent().getClassName());
        assertEquals("com.evtevia.pda.im", boot.getComponent().getPackageName());
        // The message text must match exactly, trailing space included.
        assertEquals("this message is from project B ", boot.getStringExtra("msg"));
        // The pid is the test process's own, since the activity runs in it.
        assertEquals(Process.myPid(), boot.getIntExtra("pid", 0));
    }

    @Test
    public void unbindsTheImServiceWhenDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // main.sc is the connection the activity bound with; destroy() must unbind it.
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(main.sc));
        controller.destroy();
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(main.sc));
    }
}
