package com.velvotor.service.binder;

import static org.junit.Assert.assertEquals;

import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.velvotor.service.IDEVBaseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J55: the device vendor service, bound at the program's start, answers setDateTime and getDeviceModel. */
@RunWith(RobolectricTestRunner.class)
public class IDEVBaseBinderTest {

    @Test
    public void setDateTimeAndDeviceModelGoThroughTheBoundVendorService() {
        IDEVBaseServer.CALLS.clear();
        IDEVBaseServer.ANSWERS.put("setDateTime", true);
        IDEVBaseServer.ANSWERS.put("getDeviceModel", "PDA-X1");
        IDEVBaseBinder binder = new IDEVBaseBinder();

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
