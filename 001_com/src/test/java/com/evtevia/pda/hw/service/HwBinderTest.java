/*
 * Drives HwBinder through its AIDL interface with JSON strings. request builds a RequestBean JSON,
 * post routes it by method name, and the returned ResponseBean JSON echoes the caller's tag. When
 * a callback is passed, the same JSON is also delivered to it.
 */
package com.evtevia.pda.hw.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.hzaidl.IHZAidl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * HwBinder's JSON dispatch as the host reaches it: RequestBean JSON in, ResponseBean JSON out.
 * (Application: plain, until the manifest's ZoomApplication is in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class HwBinderTest {

    /**
     * mainCode is always hardware. methodName picks the routed call, and tag comes back unchanged
     * in the response.
     */
    public static String request(String methodName, String paramJson, String tag) {
        RequestBean bean = new RequestBean();
        bean.setMainCode("hardware");
        bean.setMethodName(methodName);
        bean.setParamJson(paramJson);
        bean.setTag(tag);
        return new Gson().toJson(bean);
    }

    @Test
    public void synchronousCallAnswersWithTheRoutersResult() throws Exception {
        // so_getCompany reports the company value set through Shell, so reply text 7 proves the
        // call reached the router.
        Shell.setCompany(7);
        // asInterface on an in-process binder yields the binder itself, so post runs synchronously
        // on this thread.
        IHZAidl hw = IHZAidl.Stub.asInterface(new HwBinder());
        ResponseBean response = new Gson().fromJson(hw.post(request("so_getCompany", "", "t1"), null), ResponseBean.class);
        // retCode 1 marks success here; 0 marks failure in the next test.
        assertEquals(1, response.getRetCode());
        assertEquals("7", response.getMsgJson());
        assertEquals("t1", response.getTag());
    }

    @Test
    public void unknownMethodFailsBothWaysWithItsTag() throws Exception {
        final List<String> callbacks = new ArrayList<>();
        IHZAidlCallback callback = new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) {
                callbacks.add(json);
            }
        };
        String returned = IHZAidl.Stub.asInterface(new HwBinder()).post(request("so_nothing", "", "t2"), callback);
        // The callback has fired once by the time post returns, with exactly the returned JSON.
        assertEquals(1, callbacks.size());
        assertEquals(returned, callbacks.get(0));
        ResponseBean response = new Gson().fromJson(returned, ResponseBean.class);
        assertEquals(0, response.getRetCode());
        assertEquals("t2", response.getTag());
        // On failure, msgJson is itself a CommonErrorBean in JSON, with code 1005 and a message
        // naming the unknown method.
        CommonErrorBean error = new Gson().fromJson(response.getMsgJson(), CommonErrorBean.class);
        assertEquals(1005, error.getCode());
        assertEquals("方法名错误，so_nothing", error.getMsg());
    }
}
