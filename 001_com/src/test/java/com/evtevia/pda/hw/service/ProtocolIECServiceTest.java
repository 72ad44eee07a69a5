/*
 * Plays an IEC meter on the RS485 port through DevicePort.SERIAL's responder and checks
 * ProtocolIECService's register reads. The reads are a bare read, a read wrapped in command-mode
 * entry, login and exit, and a short reply that must be refused. A curve read to a meter that
 * never answers must fail. The responder records each request in lastRequest so the test can check
 * what went out.
 */
package com.evtevia.pda.hw.service;

import android.app.Application;

import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hw.IProtocolIECManager;
import com.evtevia.pda.hw.ReturnResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * J43: an IEC meter on the RS485 port answers ProtocolIECService's register read.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolIECServiceTest {

    /**
     * Hex of the most recent request the fake meter got; every call overwrites it.
     */
    private String lastRequest;

    @After
    public void tearDown() {
        DevicePort.SERIAL.setResponder(null);
    }

    @Test
    public void readsRegisterAndRejectsShortReply() throws Exception {
        // A one-element array lets the lambda hold a fixed reference while the test later swaps
        // the read answer. The register value 00123456 follows the echoed 52F00144 and a 00 byte,
        // and the service is expected to return only that value.
        final String[] reply = {"02" + "45" + "0001" + "00000001" + "0001" + "52F00144" + "00" + "00123456" + "ABCD" + "03"};
        // the meter answers a read with reply[0] and acknowledges (06) the other commands
        DevicePort.SERIAL.setResponder(request -> {
            lastRequest = CommUtils.bytesToHexString(request);
            // Any request containing 52F00144 gets reply[0], and every other command gets a 4100
            // frame carrying 06.
            return CommUtils.hex2Binary(lastRequest.contains("52F00144") ? reply[0]
                    : "02" + "45" + "0001" + "00000001" + "0001" + "4100" + "06" + "ABCD" + "03");
        });
        IProtocolIECManager iec = IProtocolIECManager.Stub.asInterface(
                Robolectric.buildService(ProtocolIECService.class).create().get().onBind(null));

        ReturnResult read = iec.readData("1", "F001");
        assertEquals(0, read.getCode());
        assertEquals("00123456", read.getDatas().get(0));
        assertTrue(lastRequest, lastRequest.startsWith("0245") && lastRequest.contains("52F00144") && lastRequest.endsWith("03"));

        // one call: enter command mode, log in, read, exit
        ReturnResult one = iec.readIECData("1", "F001");
        assertEquals(0, one.getCode());
        assertEquals("00123456", one.getDatas().get(0));

        // A frame cut off after the header carries no read data, so readData must give -1 and its
        // failure text.
        reply[0] = "0245000100000001000103";
        ReturnResult shortReply = iec.readData("1", "F001");
        assertEquals(-1, shortReply.getCode());
        assertEquals("获取数据失败", shortReply.getDatas().get(0));
    }

    @Test
    public void curveReadFailsWhenTheMeterDoesNotAnswer() throws Exception {
        // a meter on the port that answers nothing
        DevicePort.SERIAL.setResponder(request -> null);
        IProtocolIECManager iec = IProtocolIECManager.Stub.asInterface(
                Robolectric.buildService(ProtocolIECService.class).create().get().onBind(null));

        ReturnResult curve = iec.readCurveData("000000000001", "02001070941", "02001070950");
        // The link is stopped before the assertion, so it is closed even when the check fails.
        iec.stopSeial();
        assertNotEquals(0, curve.getCode());
    }
}
