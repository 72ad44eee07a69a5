/*
 * Checks the Q/GDW 376.1 codec. PmPacket376 assembles and parses whole frames, and
 * getMsgHeadOffset finds a valid frame head in a byte buffer. PmPacketData reads DA, DT and
 * appendix-A values off its dataBuff in order, while BcdUtils and the DataTypeA classes convert
 * single fields. To read a parsed packet, rewind the buffer and take DA, then DT, before the
 * value.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;
import com.evtevia.pda.hardware.util.DataSignExchangeUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Q/GDW 376.1 frame rules: length field, address, checksum, DA/DT, BCD and appendix-A formats.
 */
public class Gdw3761CodecTest {

    /**
     * Turns spaced hex text into bytes, two digits per byte, so frames can be written in readable
     * groups.
     */
    private static byte[] hex(String s) {
        s = s.replace(" ", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    @Test
    public void buildsFrameWithLengthAddressAndChecksum() {
        PmPacket376 packet = new PmPacket376();
        // Rtua 33011234 is laid out as 01 33 34 12, each half low byte first, and the fifth
        // address byte is set directly to 14.
        packet.getAddress().setRtua("33011234");
        packet.getAddress().getValue()[4] = 0x14;
        packet.getControlCode().setValue((byte) 0x4B);
        packet.getSeq().setValue((byte) 0x60);
        packet.setAfn((byte) 0x0C);
        packet.getDataBuffer().putDA(new PmPacket376DA(0));
        packet.getDataBuffer().putDT(new PmPacket376DT(2));
        // Worked check: user data of C, five address bytes, AFN, SEQ and four DA/DT bytes is 12
        // bytes, and (12 << 2) | 2 is 50, hex 32, written twice. The bytes 4B through 00 sum to
        // 0x147, whose low byte 47 is the checksum.
        assertEquals("6832003200" + "68" + "4B" + "0133341214" + "0C" + "60" + "00000200" + "47" + "16", packet.toString());
    }

    @Test
    public void findsHeadAfterNoiseAndRejectsBadChecksum() {
        byte[] good = hex("FEFE 6832003200 68 4B0133341214 0C60 00000200 47 16");
        // getMsgHeadOffset skips the two FE bytes and returns 2, the index of the first 68.
        assertEquals(2, PmPacket376.getMsgHeadOffset(good, 0));
        byte[] bad = hex("6832003200 68 4B0133341214 0C60 00000200 48 16");
        // Only the checksum differs from the good frame, so -1 shows the checksum is verified, not
        // just the 68 markers.
        assertEquals(-1, PmPacket376.getMsgHeadOffset(bad, 0));
    }

    @Test
    public void decodesReplyAndDropsTimeTag() {
        // AFN 0C F2 reply (C=88, SEQ with TpV) carrying A.1 2024-03-15 10:20:30 (Friday) and a 6-byte Tp
        String user = "88 0133341214 0C E0 00000200 302010 15 A3 24 000000000000";
        byte[] u = hex(user);
        int sum = 0;
        for (byte b : u) {
            sum += b & 0xFF;
        }
        // Mirrors the encoder's length rule: the user data length shifted left by two, with the
        // low bits set to 2.
        int l = (u.length << 2) | 2;
        String frame = String.format("68%02X%02X%02X%02X68", l & 0xFF, l >> 8, l & 0xFF, l >> 8) + user
                + String.format("%02X16", sum & 0xFF);
        byte[] msg = hex(frame);
        PmPacket376 packet = new PmPacket376();
        packet.setValue(msg, PmPacket376.getMsgHeadOffset(msg, 0));
        assertEquals(0x0C, packet.getAfn());
        assertEquals("33011234", packet.getAddress().getRtua());
        PmPacketData data = packet.getDataBuffer();
        // getDA, getDT and getA1 read in sequence from the buffer's position, so the buffer is
        // rewound to the first data byte after parsing.
        data.dataBuff.rewind();
        PmPacket376DA da = new PmPacket376DA();
        PmPacket376DT dt = new PmPacket376DT();
        data.getDA(da);
        data.getDT(dt);
        assertEquals(0, da.getPn());
        assertEquals(2, dt.getFn());
        assertEquals("2024-03-15 10:20:30",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data.getA1().getDate()));
        // Nothing remains after the A.1 time, so the six Tp bytes announced by the SEQ were cut
        // off during parsing rather than left in the data.
        assertEquals(0, data.dataBuff.remaining());
    }

    @Test
    public void dataUnitIdentifiers() {
        // Pn 9 gives DA1 01 (bit (9-1)%8 = 0) and DA2 02 (group (9-1)/8+1). Fn 31 gives DT1 0x40
        // (bit (31-1)%8 = 6) and DT2 03 (group (31-1)/8). Pn 0 encodes as 0000.
        assertEquals("01024003", DataSignExchangeUtils.getJzqDA_DT("9", "31"));
        assertEquals("00000201", DataSignExchangeUtils.getJzqDA_DT("0", "10"));
        PmPacket376DT dt = new PmPacket376DT();
        dt.setValue(hex("1012"));
        // DT1 0x10 is bit 4 and DT2 0x12 is group 18, so Fn = 18*8 + 4 + 1 = 149.
        assertEquals(149, dt.getFn());
    }

    @Test
    public void bcdAndAppendixFormats() {
        assertEquals(45, BcdUtils.bcdToInt((byte) 0x45));
        // 123456 is written as three BCD bytes, low pair first.
        assertArrayEquals(hex("563412"), BcdUtils.intToBcd(123456, 3));
        try {
            BcdUtils.bcdToInt((byte) 0xEE);
            throw new AssertionError("0xEE is no BCD");
        } catch (IllegalArgumentException expected) {
        }
        // Values are read low byte first. 05 22 is 2205 with one decimal. In 56 34 92 the top bit
        // of 92 carries the sign, leaving 12.3456. 78 56 34 12 is 1234.5678 with four decimals.
        assertEquals(220.5f, new DataTypeA7(hex("0522")).getValue(), 0.001);
        assertEquals(-12.3456, new DataTypeA9(hex("563492")).getValue(), 0.0001);
        assertEquals(1234.5678, new DataTypeA13(hex("78563412")).getValue(), 0.001);
        // EE bytes mark a missing value, which toString renders as an empty string instead of a
        // number.
        assertEquals("", new DataTypeA7(hex("EEEE")).toString());
        // A15 bytes run minute, hour, day, month, year, here 30 10 15 03 24, so the date formats
        // as 2403151030.
        assertTrue(new SimpleDateFormat("yyMMddHHmm").format(new DataTypeA15(hex("3010150324")).getDate())
                .equals("2403151030"));
    }
}
