package com.evtevia.pda.common.aidl;

import static org.junit.Assert.assertEquals;

import com.evtevia.pda.CommonResultsFactory;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Collections;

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
        assertEquals(3, back.getResults().get("count"));
    }

    @Test
    public void unparsableReplyLeavesAnEmptyResult() {
        CommonResults back = new CommonResults("not json");
        assertEquals(null, back.getCode());
        assertEquals(0, back.getResults().size());
    }
}
