package com.evtevia.pda.mdrh;

import android.os.Looper;

import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J23: callers reach the host router (action com.evtevia.pda.hzaidl.service.mdrh) through AIDLServiceImpl; the
 * request's mainCode picks the route and an unknown method or route is refused with the router's error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class MdrhRouterServiceTest {

    private static ResponseBean post(String mainCode, String method) {
        RequestBean request = new RequestBean();
        request.setPackageName("com.evtevia.pda.caller");
        request.setMainCode(mainCode);
        request.setMethodName(method);
        request.setTag(method);
        return new Gson().fromJson(AIDLServiceImpl.getInstance().post(request, null), ResponseBean.class);
    }

    @Test
    public void routesByMainCodeAndRefusesUnknownMethodsAndRoutes() throws Exception {
        ProgramStart.bindDeclaredServices();
        shadowOf(Looper.getMainLooper()).idle();

        ResponseBean apps = post("business", "getIsAuthorInfo");
        assertEquals(1, apps.getRetCode());
        assertEquals("[]", apps.getMsgJson());

        ResponseBean noMethod = post("business", "noSuchMethod");
        assertEquals(0, noMethod.getRetCode());
        assertEquals(1005, new Gson().fromJson(noMethod.getMsgJson(), CommonErrorBean.class).getCode());

        ResponseBean noRoute = post("nosuch", "getIsAuthorInfo");
        assertEquals(0, noRoute.getRetCode());
        assertEquals(1002, new Gson().fromJson(noRoute.getMsgJson(), CommonErrorBean.class).getCode());
    }
}
