/*
 * Checks that CommonResults survives conversion to JSON and back, does not throw on text that is
 * not JSON, and survives a write to and read from a Parcel. The factory sets the code and message,
 * and addResult chains further entries. Success results are expected to read back as code "1" with
 * "success"; custom errors read back as "-1" with the given message.
 */
package com.evtevia.pda.common.aidl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.evtevia.pda.CommonResultsFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * (Application: plain, until the manifest's ZoomApplication is in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class CommonResultsTest {

    @Test
    public void jsonRoundTripKeepsCodeMessageAndResults() throws Exception {
        CommonResults results = CommonResultsFactory.successResults()
                .addResult("isSuccess", true)
                .addResult("count", 3)
                .addResult("map", Collections.singletonMap("k", "v"));
        String json = results.toJSON();
        JSONObject object = new JSONObject(json);
        assertEquals("1", object.getString("code"));
        assertEquals("v", object.getJSONObject("results").getJSONObject("map").getString("k"));

        CommonResults back = new CommonResults(json);
        assertEquals("1", back.getCode());
        assertEquals("success", back.getMsg());
        assertEquals(true, back.getResults().get("isSuccess"));
        // assertEquals(Object, Object) is chosen here, so the stored value must be the boxed
        // Integer 3; a Long or Double 3 would not be equal.
        assertEquals(3, back.getResults().get("count"));
    }

    @Test
    public void unparsableReplyLeavesAnEmptyResult() {
        CommonResults back = new CommonResults("not json");
        // Text that is not JSON leaves the code null and the results empty rather than throwing.
        assertEquals(null, back.getCode());
        assertEquals(0, back.getResults().size());
    }

    @Test
    public void parcelRoundTrip() {
        CommonResults results = CommonResultsFactory.customErrorResults("no unit").addResult("dbCode", 2);
        Parcel parcel = Parcel.obtain();
        results.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets createFromParcel read from the first written byte; without
        // it the read would start after the data.
        parcel.setDataPosition(0);
        CommonResults back = CommonResults.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("-1", back.getCode());
        assertEquals("no unit", back.getMsg());
        assertEquals(2, back.getResults().get("dbCode"));
    }
}
