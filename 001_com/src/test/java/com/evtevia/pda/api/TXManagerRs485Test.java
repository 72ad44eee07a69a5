/*
 * Puts a WS field tester on the RS485 serial port and checks that frames built by WSManager, sent
 * through TXManager, come back as replies BTProtocolParser decodes. testerOnRs485 installs a
 * responder that parses each request into the request field and answers device info, an error
 * frame or broken bytes, then initialises TXManager. send() stores the successful reply hex in
 * reply, and decode() runs the parser over it. Some tests skip the port and build reply directly
 * to check the parser's number handling.
 */
package com.evtevia.pda.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.frme.protocol.ws.WSFrame;
import com.evtevia.pda.hardware.frame.bluetooth.BTProtocolParser;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J52/J45: the WS field tester on the RS485 port answers the frames WSManager builds, sent through
 * TXManager; BTProtocolParser decodes the replies.
 */
@RunWith(RobolectricTestRunner.class)
public class TXManagerRs485Test {
    /**
     * The tester's address in every reply and the device id the decoded device info must contain.
     */
    private static final String DEVICE_ID = "112233445566";

    /**
     * The last request frame the tester saw, written by the responder.
     */
    private WSFrame request;
    private String reply;
    /**
     * Failure code from onFaile; no test asserts it.
     */
    private int code;

    /** The tester: device info for 0x0101, an error reply (control A0) for anything else. */
    private void testerOnRs485(boolean broken) {
        // Each frame TXManager writes to the serial port reaches this responder; its return value
        // is what the port reads back.
        DevicePort.SERIAL.setResponder(bytes -> {
            request = WSFrame.fromBytes(bytes);
            if (broken) {
                // Three bytes that do not form a frame; WSFrame.fromString gives null for them.
                return new byte[]{(byte) 0x97, 0x01, 0x02};
            }
            if ("0101".equals(request.getFunction())) {
                // Device-info data padded with '0' up to 278 hex digits, 139 bytes, after the
                // fixed prefix and the device id.
                StringBuilder data = new StringBuilder("57533130302D4C0000000000").append(DEVICE_ID);
                while (data.length() < 278) {
                    data.append('0');
                }
                return WSFrame.builder().address(DEVICE_ID).control(0xC0).function(0x0101)
                        .data(data.toString()).build().getFrameBytes();
            }
            // Any function other than 0101 gets control A0 with data 01, echoing the requested
            // function code.
            return WSFrame.builder().address(DEVICE_ID).control(0xA0).function(Integer.parseInt(request.getFunction(), 16))
                    .data("01").build().getFrameBytes();
        });
        // Initialised after the responder is set, so TXManager sends over the port as it now
        // answers.
        TXManager.getInstance().init(RuntimeEnvironment.getApplication(), 3, false, 0);
    }

    /**
     * reply is cleared first so a stale reply from an earlier send cannot satisfy the checks; the
     * assertions read request and reply straight after this returns.
     */
    private void send(String frame) {
        reply = null;
        TXManager.getInstance().sendTxFrme(frame, new TXCallBack() {
            @Override
            public void onSuccess(String data) {
                reply = data;
            }

            @Override
            public void onFaile(int failCode, String msg) {
                code = failCode;
            }
        });
    }

    private int decode(StringBuilder result) {
        // Converts the reply hex to bytes; the return value is the parser's status, 0 on success
        // and -1 on an error, with the text written into result.
        return new BTProtocolParser().decodeProtocol(com.evtevia.pda.frme.protocol.ws.DataConvert.toBytes(reply), result);
    }

    @Test
    public void deviceInfoComesBackDecoded() {
        testerOnRs485(false);
        send(WSManager.getInstance().getWSInfo());
        assertEquals("0101", request.getFunction());
        // getWSInfo addresses its frame to AAAAAAAAAAAA rather than to the device id.
        assertEquals("AAAAAAAAAAAA", request.getAddress());
        StringBuilder result = new StringBuilder();
        assertEquals(0, decode(result));
        assertTrue(result.toString(), result.toString().contains(DEVICE_ID));
    }

    @Test
    public void negativeMeterErrorStaysNegativeWhenRounded() {
        // error bytes 12 03 80: sign bit set, 3.12 %
        StringBuilder data = new StringBuilder();
        // 106 zero digits, 53 bytes, before the three error bytes, so the error ends the data
        // block.
        while (data.length() < 106) {
            data.append('0');
        }
        reply = WSFrame.builder().address(DEVICE_ID).control(0xC0).function(0x2301).data(data + "120380")
                .build().getFrameString();
        StringBuilder result = new StringBuilder();
        assertEquals(0, decode(result));
        // The raw value keeps three decimals and the rounded one two; both must keep the minus
        // sign.
        assertTrue(result.toString(), result.toString().endsWith("误差值(原始),-3.120%&误差值(修约),-3.10%"));
    }

    @Test
    public void rs485ParametersKeepBaudRateAndDataBits() {
        // 32 × 300 = 9600 bps, parity 00, 8 data bits, stop bits 01, timeout 05
        reply = WSFrame.builder().address(DEVICE_ID).control(0xC0).function(0x2801).data("3200080105")
                .build().getFrameString();
        StringBuilder result = new StringBuilder();
        assertEquals(0, decode(result));
        JsonObject params = JsonParser.parseString(result.toString()).getAsJsonObject();
        assertEquals("9600bps", params.get("baudRate").getAsString());
        // Data and stop bits stay two-digit hex text, not numbers.
        assertEquals("08", params.get("dataBits").getAsString());
        assertEquals("01", params.get("stopBits").getAsString());
    }

    @Test
    public void errorAndBrokenRepliesGiveTheParsersErrors() {
        testerOnRs485(false);
        // The status request is not 0101, so the tester answers with the A0 error frame and the
        // parser reports -1.
        send(WSManager.getInstance().getWSStatus());
        StringBuilder result = new StringBuilder();
        assertEquals(-1, decode(result));
        assertTrue(result.toString(), result.toString().contains("258"));

        // Re-registers the responder and re-initialises TXManager, now with the broken reply.
        testerOnRs485(true);
        send(WSManager.getInstance().getWSInfo());
        assertNull(WSFrame.fromString(reply));
        // Cleared so the check below sees only the second decode's text.
        result.setLength(0);
        assertEquals(-1, decode(result));
        assertEquals("帧解析失败", result.toString());
    }
}
