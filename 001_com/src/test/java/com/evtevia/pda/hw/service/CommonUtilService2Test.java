/*
 * Runs a 698 read through the bound CommonUtilService2. A responder on DevicePort.INFRA plays the
 * meter: it checks the request APDU and answers with a framed get response, which the service
 * parses into its result list. The responder is static port state, so tearDown clears it for later
 * tests.
 */
package com.evtevia.pda.hw.service;

import android.app.Application;

import com.evtevia.pda.hardware.protocol.p698.Make698Frame;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hw.ICommonUtilManager2;
import com.evtevia.pda.hw.ReturnResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * J44: the v2 composite flow sends a plain 698 read through CommonUtilService2 and lists the values.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilService2Test {

    @After
    public void tearDown() {
        DevicePort.INFRA.setResponder(null);
    }

    @Test
    public void plainReadListsOadValues() throws Exception {
        // The responder receives the raw request bytes, and the bytes it returns are taken as the
        // meter's reply.
        DevicePort.INFRA.setResponder(request -> {
            Frame698 req = new Parser698().getFrame698(request);
            String apdu = CommUtils.bytesToHexString(req.getLinkUserData());
            assertEquals("0501004002020000", apdu);
            Frame698 reply = new Frame698();
            reply.setMeterComId(req.getMeterComId());
            reply.setMeterComIdType("00");
            reply.setLogiAdd("00");
            // maker698safe frames the given APDU hex as is; the reply carries OAD 40020200 with a
            // six-byte octet string.
            return CommUtils.hex2Binary(new Make698Frame().maker698safe(reply, "85010040020200" + "01" + "0906000000000001" + "0000"));
        });
        // onBind(null) hands back the service's binder, and asInterface on a binder in this
        // process returns it for direct calls.
        ICommonUtilManager2 util = ICommonUtilManager2.Stub.asInterface(
                Robolectric.buildService(CommonUtilService2.class).create().get().onBind(null));

        ReturnResult result = util.sendPlainReadData698("000000000001", "0501004002020000", 0, true);
        assertEquals(0, result.getCode());
        // The read value appears at index 1 in the form OAD=hex.
        assertEquals("40020200=000000000001", result.getDatas().get(1));

        // An empty APDU is refused with code -1.
        ReturnResult blank = util.sendPlainReadData698("000000000001", "", 0, true);
        assertEquals(-1, blank.getCode());
    }
}
