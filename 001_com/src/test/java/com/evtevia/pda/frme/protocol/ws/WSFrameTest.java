/*
 * Tests two frame codecs. WSFrame is built, rendered as hex, parsed back from text and from bytes,
 * and refused as null when its checksum, end byte, length or hex is bad. The calibrator's edevice
 * Frame is round-tripped through bytes and refused after a single flipped bit.
 */
package com.evtevia.pda.frme.protocol.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evtevia.pda.business.transformerCalibrator.hardware.frame.edevice.Frame;

import org.junit.Test;

public class WSFrameTest {

    @Test
    public void wsFrameLayoutAndRoundTrip() {
        // Mixed-case data is accepted and comes out upper-case in the hex.
        WSFrame frame = WSFrame.builder().address("112233445566").function(0x2301).data("0a0B0c").build();
        String hex = frame.getFrameString();
        // 97 addr type module control seq 97 len(LE) function data reserve cs E9
        assertEquals("97112233445566FF00400097" + "0300" + "2301" + "0A0B0C" + "0000", hex.substring(0, hex.length() - 4));
        assertEquals("E9", hex.substring(hex.length() - 2));
        WSFrame back = WSFrame.fromString(hex);
        assertEquals("2301", back.getFunction());
        assertEquals("0300", back.getDataLength());
        assertEquals("0A0B0C", back.getData());
        assertEquals("112233445566", back.getAddress());
        back.setData("01", true);
        // After setData with true, the reparsed frame's length field reads 0100, one byte low byte
        // first, so the length follows the new data.
        assertEquals("0100", WSFrame.fromBytes(back.getFrameBytes()).getDataLength());
    }

    @Test
    public void brokenWsFramesAreRefused() {
        String hex = WSFrame.builder().function(0x0101).build().getFrameString();
        assertNull(WSFrame.fromString(hex.substring(0, hex.length() - 4) + "00E9")); // checksum
        assertNull(WSFrame.fromString(hex.substring(0, hex.length() - 2) + "E8")); // end byte
        // Dropping the first two bytes and restoring only the 97 start leaves the frame one byte
        // shorter than its length field says.
        assertNull(WSFrame.fromString("97" + hex.substring(4))); // length
        assertNull(WSFrame.fromString("ZZ"));
    }

    @Test
    public void calibratorFrame() {
        Frame frame = new Frame(1, 0x40, 0x0601, "AABBCCDDEEFF01");
        byte[] bytes = frame.getFrameBytes();
        // Seven data bytes give 17 bytes, so the layout puts ten bytes around the data.
        assertEquals(17, bytes.length);
        Frame back = Frame.fromBytes(bytes);
        assertEquals("0601", back.getFunction());
        assertEquals("40", back.getControl());
        assertEquals("AABBCCDDEEFF01", back.getData());
        // One flipped bit inside the frame must make fromBytes give null.
        bytes[9] ^= 1;
        assertNull(Frame.fromBytes(bytes));
    }
}
