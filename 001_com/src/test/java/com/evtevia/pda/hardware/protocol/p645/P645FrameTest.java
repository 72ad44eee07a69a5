/*
 * Checks the DL/T 645 frame codec. The helper frame fills a P645Frame, and its getString yields
 * the wire hex. P645Protocol's parseDown and parseUp read that hex back, and getException reports
 * 0 or an ErrorManager code. Each side must undo the other's address reversal and per-byte 0x33
 * data offset for the round trip to hold.
 */
package com.evtevia.pda.hardware.protocol.p645;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evtevia.pda.hardware.util.ErrorManager;

import org.junit.Test;

public class P645FrameTest {

    private static P645Frame frame(String address, String control, String data) {
        P645Frame frame = new P645Frame();
        frame.setMeterAddress(address);
        frame.setControl(control);
        frame.setData(data);
        return frame;
    }

    @Test
    public void broadcastReadAddressFrame() {
        // DL/T 645-2007 read-address request: checksum DF over 68 AA*6 68 13 00
        assertEquals("68AAAAAAAAAAAA681300DF16", frame("AAAAAAAAAAAA", "13", "").getString());
    }

    @Test
    public void addressIsReversedAndDataOffsetBy33OnTheWire() {
        String wire = frame("000000123456", "11", "00010000").getString();
        // Address 000000123456 goes out as bytes 56 34 12 00 00 00, and length 04 follows control
        // 11. Data 00 01 00 00 becomes 33 34 33 33 once 0x33 is added to each byte.
        assertEquals("68563412000000681104" + "33343333", wire.substring(0, 28));
        P645Frame back = new P645Protocol().parseDown(wire);
        assertEquals(0, back.getException());
        assertEquals("000000123456", back.getMeterAddress());
        assertEquals("00010000", back.getData());
        assertEquals("04", back.getDataLength());
    }

    @Test
    public void brokenFramesAreRefused() {
        String wire = frame("000000123456", "11", "00010000").getString();
        // The last four hex digits are the checksum and the 16 end byte, so this keeps the end
        // byte and forces the checksum to 00.
        String badSum = wire.substring(0, wire.length() - 4) + "0016";
        assertEquals(ErrorManager.ErrorType.P645_CHECK_VALUE_ERROR.getValue(), new P645Protocol().parseUp(badSum).getException());
        assertEquals(ErrorManager.ErrorType.P645_FRAME_ERROR.getValue(), new P645Protocol().parseUp("6816").getException());
        // A six-digit address is refused rather than padded: getString gives null and the error
        // stays on the frame.
        P645Frame shortAddress = frame("123456", "11", "");
        assertNull(shortAddress.getString());
        assertEquals(ErrorManager.ErrorType.P645_FRAME_ERROR.getValue(), shortAddress.getException());
    }
}
