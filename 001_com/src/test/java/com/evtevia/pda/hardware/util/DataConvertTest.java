/*
 * Pins the DataConvert and ByteUtils string and byte helpers that the frame builders rely on. They
 * cover hex text, byte order, padding, sums, the 0x33 offset, and escaping of a marker-delimited
 * frame body.
 */
package com.evtevia.pda.hardware.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;

public class DataConvertTest {

    @Test
    public void hexTextAndBytes() {
        assertEquals("000A", DataConvert.toHexString(10, 2));
        // The int is cut to the requested byte count: -1 in one byte is FF, and 300 in four bytes
        // is 12C padded to eight digits.
        assertEquals("FF", DataConvert.toHexString(-1, 1));
        assertEquals("0000012C", DataConvert.toHexString(300, 4));
        assertEquals("0AFF", DataConvert.toHexString(new byte[]{0x0a, (byte) 0xff}));
        // Offset 1 and length 2 select the bytes FF and 01.
        assertEquals("FF01", DataConvert.toHexString(new byte[]{0, (byte) 0xff, 1, 2}, 1, 2));
        assertArrayEquals(new byte[]{0x12, (byte) 0xAB}, DataConvert.toBytes("12ab"));
        // Odd length or a non-hex digit gives null, not an exception.
        assertNull(DataConvert.toBytes("123"));
        assertNull(DataConvert.toBytes("1G"));
        // Each pair of decimal digits becomes one hex byte: 24, 12 and 31 become 18, 0C and 1F.
        assertEquals("180C1F", DataConvert.toHexString("241231"));
        assertEquals(0x1234, DataConvert.byteToInt(new byte[]{0x34, 0x12}, 0, 2));
        assertEquals("10100101", DataConvert.hexString2binaryString("A5"));
        assertEquals("192.168.0.1", DataConvert.toStringIp("C0A80001"));
    }

    @Test
    public void fieldShaping() {
        assertEquals("563412", DataConvert.strReverse("123456", 0, 6));
        // Only the byte pairs from index 2 to 6 are reversed, so AA stays in front.
        assertEquals("AA3412", DataConvert.strReverse("AA1234", 2, 6));
        assertEquals("000000123456", DataConvert.handleMeterNo("123456"));
        assertEquals("123456789012", DataConvert.changeStringLength("00123456789012", 12));
        assertEquals("00A3", DataConvert.getFixedStringWithChar("A3", 4, true, '0'));
        assertEquals("A3FF", DataConvert.getFixedStringWithChar("A3", 4, false, 'F'));
        // ABCD holds two bytes, and that count is written one byte wide.
        assertEquals("02", DataConvert.getHexLength("ABCD", 1));
        assertEquals("DF", DataConvert.getSumValue("68AAAAAAAAAAAA681300"));
        // FF plus 33 is 0x132, of which only the low byte 32 is kept; subtracting 33 undoes it.
        assertEquals("3332", DataConvert.stringHexAddEach("00FF", (byte) 0x33));
        assertEquals("00FF", DataConvert.stringHexMinusEach("3332", (byte) 0x33));
        assertEquals(Arrays.asList("abc", "de"), DataConvert.getStringList("abcde", 3));
        // The first four digits are kept, and the decimal rest 00012 becomes 000C.
        assertEquals("3301000C", ByteUtils.IntTHex("330100012"));
    }

    @Test
    public void iecBodyBytesEqualToMarkersAreEscaped() {
        // Body bytes equal to 02, 03 or 10 get a 10 in front, so 45 02 03 10 41 grows to eight
        // bytes. checkReceiveFrame keeps the outer 02 and 03 and removes the escapes inside.
        assertEquals("4510021003101041", DataConvert.checkFrame("45020310" + "41"));
        assertEquals("02450203104103", DataConvert.checkReceiveFrame("02" + "4510021003101041" + "03"));
    }
}
