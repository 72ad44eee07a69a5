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
 * J48: the host's binder utils (as the H5 bridge's jsToJava_BusinessHw handler calls them) reach
 * the plugin's BusinessHwService through IBusinessHw.post, and its BusinessHwRouter answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessHwBridgeTest {
    private final List<CommonResults> answers = new ArrayList<>();
    private final CommonCallback callback = new CommonCallback() {
        @Override
        public void callback(CommonResults results) {
            answers.add(results);
        }
    };

    @Test
    public void binderUtilsReachTheRouter() {
        // the program's start bound the business hardware service
        shadowOf(Looper.getMainLooper()).idle();

        // the bridge's call for SecurityPluginBinderUtil.readMeter, with no meter named
        CommonParams read = new CommonParams(SecurityPluginBinderUtil.CLASSNAME, "readMeter");
        read.addParam("orderNo", "T1");
        assertEquals("1", SecurityPluginBinderUtil.getInstance().execute(read, callback).getCode());
        // a function name the router does not know
        BaseBusinessHwBinderUtil.getInstance().postToPlugin("MeterReader.read", new CommonParams(), callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, answers.size());
        assertEquals("020066", answers.get(0).getResults().get("errorCode"));
        assertTrue(answers.get(0).getResults().toString(), answers.get(0).getResults().get("errorMsg").toString().contains("T1"));
        assertEquals("020066", answers.get(1).getResults().get("errorCode"));
        assertTrue(answers.get(1).getResults().get("errorMsg").toString().contains("MeterReader.read"));
    }
}
