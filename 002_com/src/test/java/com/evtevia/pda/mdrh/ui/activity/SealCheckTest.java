package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hw.impl.SealManager;
import com.evtevia.pda.hw.service.SealService;
import com.evtevia.pda.mdrh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J18: the seal screen reads through the hw plugin's seal service; without the service or the reader it says why. */
@RunWith(RobolectricTestRunner.class)
public class SealCheckTest {

    private static String readOnce(SealCheckActivity activity) throws Exception {
        TextView info = activity.findViewById(R.id.textInfo);
        activity.findViewById(R.id.btn_start_test1).performClick();
        for (int i = 0; i < 100 && info.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return info.getText().toString();
    }

    @Test
    public void readReportsServiceAndReader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DevicePort.RFID.setResponder(null);
        SealCheckActivity activity = Robolectric.buildActivity(SealCheckActivity.class).setup().get();
        assertEquals("服务未绑定\n", readOnce(activity));

        SealService service = Robolectric.buildService(SealService.class).create().get();
        Intent intent = new Intent("com.evtevia.pda.hw.AIDL_SEAL_SERVICE").setPackage("com.evtevia.pda.hw");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SealService.class), service.onBind(intent));
        assertTrue(SealManager.getInstance().bind(app));
        shadowOf(Looper.getMainLooper()).idle();
        String text = readOnce(activity);
        assertTrue(text, text.startsWith("读数据结果 ret=1\n"));

        // writing wants three 32-character blocks
        activity.findViewById(R.id.btn_start_test2).performClick();
        assertEquals("请输入正确的数据，每个数据必须为32位", ShadowToast.getTextOfLatestToast());
    }
}
