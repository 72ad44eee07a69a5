/*
 * Sends a request with mainCode safe through the host router entry point twice in one test. The
 * first time nothing is bound, and a refusal coded 1001 is expected both in the returned response
 * and in the callback. The second time WelcomeActivity has started and bound to a service
 * registered for the safe app's intent. That service is a binder stub in this class: it records
 * each request, answers with the method name and calls back once. The binding is undone after each
 * test so the next one starts unbound.
 */
package com.evtevia.pda.safe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.ui.activity.WelcomeActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J56: a caller's request with mainCode "safe" goes through the host router (AIDLServiceImpl, MdrhRouterService) and
 * SafeAIDLServiceImpl to the safe app's router service (action AIDL_SAFE_ROUTER_SERVICE of com.evtevia.pda.mdrh.task.safe,
 * another process), which WelcomeActivity binds; its answer and its callback reach the caller. Without the safe app
 * the request is refused with 1001, through the callback too.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeRouterTest {
    /**
     * Raw request JSON strings seen by the safe app's stub, in order of arrival.
     */
    private final List<String> received = new ArrayList<>();

    /** The safe app's router: it answers the method it was asked for, and calls back once. */
    private final SafeAidl.Stub safeApp = new SafeAidl.Stub() {
        @Override
        public String post(String req, SafeAidlCallback callback) throws RemoteException {
            received.add(req);
            // The method name is read back out of the JSON, so the answer shows that the request
            // crossed as a serialized RequestBean.
            String method = new Gson().fromJson(req, RequestBean.class).getMethodName();
            callback.callback("done " + method);
            return "answer " + method;
        }
    };

    @After
    public void unbind() {
        // SafeAIDLServiceImpl is a singleton, so without this a binding made in one test would
        // carry into the next.
        SafeAIDLServiceImpl.getInstance().unbindService(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the request as an outside caller would, with its own package name, and returns the
     * router's raw string answer; callbacks collects every value passed to the callback.
     */
    private String post(String method, final List<String> callbacks) {
        RequestBean request = new RequestBean();
        request.setPackageName("com.evtevia.pda.caller");
        request.setMainCode("safe");
        request.setMethodName(method);
        return AIDLServiceImpl.getInstance().post(request, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String value) {
                callbacks.add(value);
            }
        });
    }

    @Test
    public void safeRequestsReachTheSafeAppOrAreRefusedWithoutIt() {
        // Runs pending main-looper work first, so the refusal check sees the router with nothing
        // bound.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> callbacks = new ArrayList<>();
        ResponseBean refused = new Gson().fromJson(post("encrypt", callbacks), ResponseBean.class);
        // A refusal still carries retCode 0; the 1001 code is inside the error bean in msgJson.
        assertEquals(0, refused.getRetCode());
        assertEquals(1001, new Gson().fromJson(refused.getMsgJson(), CommonErrorBean.class).getCode());
        assertEquals(1001, new Gson().fromJson(new Gson().fromJson(callbacks.get(0), ResponseBean.class).getMsgJson(),
                CommonErrorBean.class).getCode());

        // the safe app, in its own process: the binder reaches it only through transactions
        Intent intent = new Intent("com.evtevia.pda.mdrh.task.safe.service.AIDL_SAFE_ROUTER_SERVICE")
                .setPackage("com.evtevia.pda.mdrh.task.safe");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.evtevia.pda.mdrh.task.safe", "SafeRouterService"), new Binder() {
                    @Override
                    public IInterface queryLocalInterface(String descriptor) {
                        // Returning null prevents a same-process shortcut, so every call is
                        // marshalled through onTransact as it would be across processes.
                        return null;
                    }

                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                        // Hands the parcels to the stub, which unmarshals them and runs post.
                        return safeApp.transact(code, data, reply, flags);
                    }
                });
        // Creating the activity starts the bind, and idling the looper delivers the service
        // connection.
        Robolectric.buildActivity(WelcomeActivity.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the earlier refusal callback so that index 0 holds the safe app's callback.
        callbacks.clear();
        assertEquals("answer encrypt", post("encrypt", callbacks));
        // The callback is already there when post returns, because the stub calls it before it
        // answers.
        assertEquals("done encrypt", callbacks.get(0));
        // The caller's package name reaches the safe app unchanged.
        assertEquals("com.evtevia.pda.caller", new Gson().fromJson(received.get(0), RequestBean.class).getPackageName());
    }
}
