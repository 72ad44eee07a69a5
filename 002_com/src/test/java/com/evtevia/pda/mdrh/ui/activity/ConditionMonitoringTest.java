/*
 * Logs a user in, starts the home tab and collects every service it started, so it can check that
 * the monitoring and message services were among them. It then creates the monitoring service from
 * the intent the home used, sets the memory figures Android reports and reads the monitoring
 * screen's text.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;

import com.evtevia.pda.mdrh.ProgramStart;
import com.evtevia.pda.mdrh.service.CMonitoringService;
import com.evtevia.pda.mdrh.service.MessageService;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** J20, J16: the home starts the monitoring service and the work-order poll; the monitoring screen then shows its figures. */
@RunWith(RobolectricTestRunner.class)
public class ConditionMonitoringTest {

    @Test
    public void monitoringScreenOpensAfterTheHomeStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseInitUtils.init("ZHANG"); // a logged-in user
        SharepreferenceUtil.setUserCode(app, "ZHANG");
        Robolectric.buildActivity(MainTabFragmentActivity.class).setup();
        Map<String, Intent> started = new HashMap<>();
        // Drains the queue of started services. Each intent is keyed by its component's class
        // name, or by its action when it names no component, and String.valueOf turns a null
        // action into a usable key.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.put(String.valueOf(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName()), i);
        }
        // On failure the message lists every key collected, so a missing service is easy to spot.
        assertTrue(started.keySet().toString(), started.containsKey(MessageService.class.getName())
                && started.containsKey(CMonitoringService.class.getName()));
        // Android creates the started service
        Robolectric.buildService(CMonitoringService.class, started.get(CMonitoringService.class.getName())).create();

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Total memory is 4 GiB and free memory 3 GiB, so the used share is (4 − 3) / 4 = 25%,
        // which matches the "25.00%" expected below.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        ConditionMonitoringActivity screen = Robolectric.buildActivity(ConditionMonitoringActivity.class).setup().get();
        String text = ProgramStart.screenText(screen);
        // The screen text starts with the title line, and the figure sits on the next line.
        assertTrue(text, text.startsWith("终端运行监控信息\n25.00%\n"));
    }
}
