/*
 * Posts function names through BaseBusinessHwBinderUtil.postToPlugin and collects the replies from
 * a CommonCallback into a list. Each test idles the main looper so pending startup work runs,
 * posts one call, idles again, and expects exactly one answer carrying error code 020066.
 */
package com.evtevia.pda.h5.businessHw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J48: a function name the plugin's BusinessHwRouter does not know, posted through the host's binder
 * utils, is refused with 020066. (The H5 page's path to the router: mdrh.h5.MixWebViewTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessHwBridgeTest {
    /**
     * A fresh list per test, since JUnit makes a new instance for each test method.
     */
    private final List<CommonResults> answers = new ArrayList<>();
    private final CommonCallback callback = new CommonCallback() {
        @Override
        public void callback(CommonResults results) {
            answers.add(results);
        }
    };

    @Test
    public void unknownFunctionIsRefused() {
        // the program's start bound the business hardware service
        shadowOf(Looper.getMainLooper()).idle();

        BaseBusinessHwBinderUtil.getInstance().postToPlugin("MeterReader.read", new CommonParams(), callback);
        // The reply is delivered on the main looper, so it lands in answers only after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals("020066", answers.get(0).getResults().get("errorCode"));
        // The error message names the refused function.
        assertTrue(answers.get(0).getResults().get("errorMsg").toString().contains("MeterReader.read"));
    }

    @Test
    public void calibratorFunctionTestWithoutAFunctionCodeIsRefused() {
        shadowOf(Looper.getMainLooper()).idle();

        // Called with empty CommonParams, so no function code reaches the plugin.
        BaseBusinessHwBinderUtil.getInstance().postToPlugin("TransformerCalibratorManager.functionTest", new CommonParams(), callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals("020066", answers.get(0).getResults().get("errorCode"));
    }
}
