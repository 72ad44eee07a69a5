package com.velvotor.service.binder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.velvotor.service.IDEVBaseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J55: the device vendor service answers setDateTime and getDeviceModel through the binder, once bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IDEVBaseBinderTest {

    @Test
    public void setDateTimeAndDeviceModelGoThroughTheBoundVendorService() {
        Application app = RuntimeEnvironment.getApplication();
        IDEVBaseServer server = Robolectric.buildService(IDEVBaseServer.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.velvotor.service", "com.velvotor.service.IDEVBaseServer"), server.onBind(new Intent()));
        IDEVBaseServer.CALLS.clear();
        IDEVBaseServer.ANSWERS.put("setDateTime", true);
        IDEVBaseServer.ANSWERS.put("getDeviceModel", "PDA-X1");
        IDEVBaseBinder binder = new IDEVBaseBinder();

        CommonParams unbound = new CommonParams(IDEVBaseBinderUtil.CLASS_NAME, "getDeviceModel");
        assertEquals("-2", binder.execute(unbound, null).getCode());

        IDEVBaseBinderUtil.getInstance().bind(app);
        shadowOf(Looper.getMainLooper()).idle();
        CommonResults set = binder.execute(new CommonParams(IDEVBaseBinderUtil.CLASS_NAME, "setDateTime")
                .addParam("dateTime", "2026-12-15 08:00:00"), null);
        CommonResults model = binder.execute(new CommonParams(IDEVBaseBinderUtil.CLASS_NAME, "getDeviceModel"), null);

        assertEquals("1", set.getCode());
        assertEquals(true, set.getResults().get("isSuccess"));
        assertEquals("setDateTime 2026-12-15 08:00:00", IDEVBaseServer.CALLS.get(0));
        assertEquals("PDA-X1", model.getResults().get("equipmentType"));
        assertEquals("-1", binder.execute(new CommonParams("other.Util", "getDeviceModel"), null).getCode());
    }
}
