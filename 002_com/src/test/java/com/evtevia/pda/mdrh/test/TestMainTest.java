/*
 * Maps each button id on TestMainActivity to the activity it must start, then clicks the buttons
 * in insertion order. A user code is stored and the user's database is initialised first, as a
 * login would do. For each click, the started intent must name the right class. That activity is
 * then built with the intent and must not finish itself during setup. PictureSelectActivity gets
 * one extra click, which must start another activity.
 */
package com.evtevia.pda.mdrh.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.NoticeListActivity;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** J22: each button of the test menu opens its test screen. */
@RunWith(RobolectricTestRunner.class)
public class TestMainTest {

    @Test
    public void menuOpensEachTestScreen() {
        // A LinkedHashMap keeps the buttons in the order they are put, which is the order they are
        // clicked.
        Map<Integer, Class<? extends Activity>> menu = new LinkedHashMap<>();
        menu.put(R.id.bt_test_main, TestActivity.class);
        menu.put(R.id.bt_blockupload, BlockUploadTestActivity.class);
        menu.put(R.id.bt_mqtt, MqttTestActivity.class);
        menu.put(R.id.bt_down_pic, TestDownPicActivity.class);
        menu.put(R.id.bt_gis, TestGisInterfaceActivity.class);
        menu.put(R.id.btn_network, NoticeListActivity.class);
        menu.put(R.id.bt_red_dot, RedDotTestActivity.class);
        menu.put(R.id.btn_picture_select, PictureSelectActivity.class);
        menu.put(R.id.btn_permission_info, TestPermissionInfoActivity.class);
        menu.put(R.id.btn_newapi, TestNewAPIActivity.class);

        // a logged-in user, as the login leaves it
        DatabaseInitUtils.init("U1");
        SharepreferenceUtil.setUserCode(RuntimeEnvironment.getApplication(), "U1");
        TestMainActivity main = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        for (Map.Entry<Integer, Class<? extends Activity>> item : menu.entrySet()) {
            main.findViewById(item.getKey()).performClick();
            // getNextStartedActivity consumes the intent, so each click is checked only against
            // its own. A click that starts nothing gives null and fails on getComponent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(item.getValue().getName(), started.getComponent().getClassName());
            // Built from the intent that the click produced, so its extras reach the screen.
            Activity screen = Robolectric.buildActivity(item.getValue(), started).setup().get();
            // The screen's class name labels the failure if the screen finishes itself during
            // setup.
            assertFalse(item.getValue().getSimpleName(), screen.isFinishing());
            if (screen instanceof PictureSelectActivity) {
                // its buttons answer too: the gallery opens
                screen.findViewById(R.id.btn_picture_select).performClick();
                assertNotNull(shadowOf(screen).getNextStartedActivity());
            }
        }
    }
}
