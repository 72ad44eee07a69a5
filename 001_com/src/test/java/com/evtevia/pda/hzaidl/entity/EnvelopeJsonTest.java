/*
 * Checks with Gson that RequestBean reads the host's JSON field names and that an error
 * ResponseBean serialises to the exact wire string, then parses it back. msgJson is itself a JSON
 * string nested inside the envelope. It is escaped on the way out and must be parsed a second
 * time, into CommonErrorBean, on the way in.
 */
package com.evtevia.pda.hzaidl.entity;

import static org.junit.Assert.assertEquals;

import com.evtevia.pda.hzaidl.error.HZErrorCode;
import com.google.gson.Gson;

import org.junit.Test;

public class EnvelopeJsonTest {

    @Test
    public void requestAndErrorResponseKeepTheWireNames() {
        // packageName is present in the input but not checked; only the four fields read below
        // are.
        RequestBean request = new Gson().fromJson(
                "{\"mainCode\":\"hardware\",\"methodName\":\"unit1_getStatus\",\"paramJson\":\"{}\",\"packageName\":\"p\",\"tag\":\"7\"}",
                RequestBean.class);
        assertEquals("hardware", request.getMainCode());
        assertEquals("unit1_getStatus", request.getMethodName());
        assertEquals("{}", request.getParamJson());
        assertEquals("7", request.getTag());

        // A failed call: retCode 0 and a CommonErrorBean in msgJson, answered with the request's tag
        ResponseBean response = new ResponseBean();
        response.setRetCode(0);
        response.setMsgJson(new Gson().toJson(new CommonErrorBean(HZErrorCode.ERROR_1005)));
        response.setTag(request.getTag());
        String json = new Gson().toJson(response);
        // The field order retCode, msgJson, tag is fixed by this string, and ERROR_1005 gives code
        // 1005 with its message.
        assertEquals("{\"retCode\":0,\"msgJson\":\"{\\\"code\\\":1005,\\\"msg\\\":\\\"方法名错误\\\"}\",\"tag\":\"7\"}", json);
        ResponseBean back = new Gson().fromJson(json, ResponseBean.class);
        CommonErrorBean error = new Gson().fromJson(back.getMsgJson(), CommonErrorBean.class);
        assertEquals(1005, error.getCode());
        assertEquals("方法名错误", error.getMsg());
    }
}
