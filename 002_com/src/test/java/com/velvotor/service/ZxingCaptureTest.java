/*
 * Checks that ZxingManager.toIntent starts CaptureActivity from a plain activity. It also checks
 * that the intent resolves through the package manager, which needs a manifest entry. The test
 * then builds CaptureActivity from that intent and hands a decoded code to its ZXingView in place
 * of a camera. It expects the listener to receive exactly that code once and the capture screen to
 * be finishing.
 */
package com.velvotor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evtevia.pda.aidl.R;
import com.velvotor.service.yingxiao.ZxingManager;
import com.velvotor.service.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * J55: ZxingManager.toIntent, called from a screen, opens the manifest's CaptureActivity; the code its camera
 * decodes goes to the caller's listener and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ZxingCaptureTest {

    @Test
    public void decodedCodeReturnsThroughZxingManager() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        final List<String> results = new ArrayList<>();
        ZxingManager.getInstance().toIntent(caller, new ZxingManager.OnScanClickListener() {
            @Override
            public void onResult(String result) {
                results.add(result);
            }
        });
        Intent scan = shadowOf(caller).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // resolveActivity returns non-null only when the activity is declared, so this catches a
        // missing manifest entry that the shadow's started-intent list would not show.
        assertNotNull(caller.getPackageManager().resolveActivity(scan, 0));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        ((ZXingView) capture.findViewById(R.id.zxingview)).onScanResult("6901234567890");
        // The listener must have received the code exactly once.
        assertEquals(Arrays.asList("6901234567890"), results);
        assertTrue(capture.isFinishing());
    }
}
