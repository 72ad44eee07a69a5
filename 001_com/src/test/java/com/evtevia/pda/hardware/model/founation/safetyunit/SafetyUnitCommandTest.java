/*
 * Tests the v1 and v2 security unit commands against an in-memory unit set as the responder of
 * DevicePort.SECURITY_UNIT. The Unit splits each request into its length-prefixed fields and
 * answers per command byte with a frame it builds and checksums. The tests check the fields parsed
 * from the replies, the exact bytes sent, and the error codes for spoiled replies or no unit at
 * all. The responder is cleared after every test so one test's Unit never answers the next.
 */
package com.evtevia.pda.hardware.model.founation.safetyunit;

import static org.junit.Assert.assertEquals;

import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule2;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.model.founation.safetyunit2.ISafetyUnit2;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.shell.DevicePort;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Security units v1 and v2 over the unit's port: the commands built, the replies parsed and refused. */
public class SafetyUnitCommandTest {

    /** A security unit as a test sets it up: checks the request frame, answers per command. */
    private static class Unit implements DevicePort.Responder {
        /**
         * The password CMD_CHECK_PASSWORD accepts; any other text costs a try.
         */
        String password = "123456";
        /**
         * Decremented before each wrong-password reply, so the first failure reports 2.
         */
        int triesLeft = 3;
        /**
         * The raw bytes of the latest request, kept for tests that check the exact frame sent.
         */
        byte[] lastRequest;
        /** When set, the reply frame is changed by this before it goes out. */
        java.util.function.UnaryOperator<byte[]> spoil = b -> b;

        @Override
        public byte[] reply(byte[] req) {
            lastRequest = req;
            // Byte 1 of a request is the command; its fields start at byte 4 and stop before the
            // last two bytes.
            int cmd = req[1] & 0xFF;
            List<byte[]> in = new ArrayList<>();
            for (int pos = 4; pos < req.length - 2; ) {
                // Each field is a two-byte big-endian length, then that many bytes; 00 05 01 02 03
                // 04 05 gives one five-byte field and moves pos on by 7.
                int n = ((req[pos] & 0xFF) << 8) | (req[pos + 1] & 0xFF);
                in.add(Arrays.copyOfRange(req, pos + 2, pos + 2 + n));
                pos += 2 + n;
            }
            switch (cmd) {
                case CommonSafetyUnit.CMD_INIT:
                    // Eleven one-byte fields: the test reads the first back as the user card type
                    // and the last as the charge authority type.
                    return frame(cmd, 0, h("01"), h("02"), h("03"), h("04"), h("05"), h("06"), h("07"), h("08"), h("09"), h("0A"), h("0B"));
                case CommonSafetyUnit.CMD_GET_STATUS:
                    return frame(cmd, 0, h("00"));
                case CommonSafetyUnit.CMD_GET_VERSION:
                    return frame(cmd, 0, "V2.1".getBytes(StandardCharsets.US_ASCII));
                case CommonSafetyUnit.CMD_CHECK_PASSWORD:
                    if (new String(in.get(0), StandardCharsets.US_ASCII).equals(password)) {
                        return frame(cmd, 0);
                    }
                    // Status 48 with the tries left as one byte, which checkUserPassword puts into
                    // errorCount.
                    return frame(cmd, 48, new byte[]{(byte) --triesLeft});
                case CommonSafetyUnit.CMD_COMPUTE_MAC:
                    // The MAC covers the second field, the data, not the first.
                    return frame(cmd, 0, mac(in.get(1)));
                case CommonSafetyUnit.CMD_CHECK_MAC:
                    // Status 0x21 when the second field is not the MAC of the first.
                    return frame(cmd, Arrays.equals(mac(in.get(0)), in.get(1)) ? 0 : 0x21);
                case CommonSafetyUnit2.CMD_LOGIN_IDAUTH:
                    return frame(cmd, 0, h("01"), h("A1B2"));
                case CommonSafetyUnit2.CMD_LINK_NEGOTIATION:
                    return frame(cmd, 0, h("680102"), h("11223344"), h("0005"));
                case CommonSafetyUnit2.CMD_REMOTE_AUTHENTICATION:
                    return frame(cmd, 0, h("00"), mac(in.get(0)));
                case CommonSafetyUnit2.CMD_METER_SESSION_TALK698_CHECK:
                    // Status 0x22 unless the fourth field is four bytes long.
                    return frame(cmd, in.get(3).length == 4 ? 0 : 0x22);
                default:
                    // Any command without a case gets status 0x7F.
                    return frame(cmd, 0x7F);
            }
        }

        /**
         * Reply layout: AA, command, status, two-byte big-endian data length, the length-prefixed
         * fields, checksum, 55.
         */
        byte[] frame(int cmd, int status, byte[]... fields) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (byte[] f : fields) {
                data.write(f.length >> 8);
                data.write(f.length);
                data.write(f, 0, f.length);
            }
            byte[] d = data.toByteArray();
            // Seven bytes around the data: AA, command, status, two length bytes, checksum and 55.
            byte[] out = new byte[d.length + 7];
            out[0] = (byte) 0xAA;
            out[1] = (byte) cmd;
            out[2] = (byte) status;
            out[3] = (byte) (d.length >> 8);
            out[4] = (byte) d.length;
            System.arraycopy(d, 0, out, 5, d.length);
            int cs = 0;
            // The checksum is the low byte of the sum of every byte from the command to the last
            // data byte, leaving out AA, the checksum itself and 55.
            for (int i = 1; i < out.length - 2; i++) {
                cs += out[i] & 0xFF;
            }
            out[out.length - 2] = (byte) cs;
            out[out.length - 1] = 0x55;
            // Applied last, so a test damages a finished frame whose checksum is right.
            return spoil.apply(out);
        }
    }

    private static byte[] h(String hex) {
        return SafetyUnitProtocol.toBytes(hex);
    }

    /** The test unit's MAC: the data's bytes summed into four. */
    private static byte[] mac(byte[] data) {
        byte[] mac = new byte[4];
        for (int i = 0; i < data.length; i++) {
            // Byte i is added into slot i % 4 with byte overflow; 01 02 03 04 05 gives 01+05, 02,
            // 03, 04, that is 06020304.
            mac[i % 4] += data[i];
        }
        return mac;
    }

    private final Unit unit = new Unit();

    /**
     * Both builders point the port at this test's Unit, then wrap the protocol and the A1B module.
     */
    private ISafetyUnit v1() {
        DevicePort.SECURITY_UNIT.setResponder(unit);
        return new CommonSafetyUnit(new CommonSafetyUnitEssentialMethod(new SafetyUnitProtocol(), new A1BSafetyUnitModule()));
    }

    private ISafetyUnit2 v2() {
        DevicePort.SECURITY_UNIT.setResponder(unit);
        return new CommonSafetyUnit2(new CommonSafetyUnitEssentialMethod(new SafetyUnitProtocol(), new A1BSafetyUnitModule2()));
    }

    @After
    public void noUnit() {
        // DevicePort.SECURITY_UNIT is static and shared, so a responder left set would answer
        // later tests.
        DevicePort.SECURITY_UNIT.setResponder(null);
    }

    @Test
    public void initStatusVersionAndTypes() {
        ISafetyUnit su = v1();
        assertEquals(0, su.init());
        assertEquals("01", su.getUserCardType());
        assertEquals("0B", su.getChargeAuthorityType());
        StringBuffer status = new StringBuffer();
        assertEquals(0, su.getStatus(status));
        assertEquals("00", status.toString());
        StringBuffer version = new StringBuffer();
        assertEquals(0, su.getVersion(version));
        assertEquals("V2.1", version.toString());
        // sync has no case in the Unit, so its default 0x7F status comes back as the result.
        assertEquals(0x7F, su.sync());
    }

    @Test
    public void passwordRightAndWrongWithTriesLeft() {
        ISafetyUnit su = v1();
        StringBuffer errorCount = new StringBuffer();
        assertEquals(0, su.checkUserPassword("123456", errorCount));
        // errorCount stays empty when the password is right.
        assertEquals("", errorCount.toString());
        assertEquals(CommonSafetyUnit.STATUS_PASSWORD_ERROR, su.checkUserPassword("654321", errorCount));
        assertEquals("2", errorCount.toString());
    }

    @Test
    public void macComputedAndCheckedWithTheFrameSent() {
        ISafetyUnit su = v1();
        StringBuffer mac = new StringBuffer();
        assertEquals(0, su.computeMac("01", "0102030405", mac));
        // The request is AA, command 16, length 000A, then fields 00 01 01 and 00 05 01 02 03 04
        // 05, ten bytes in all; requests carry no status byte.
        assertEquals("AA16000A00010100050102030405", hex(unit.lastRequest).substring(0, 28));
        assertEquals("06020304", mac.toString());
        StringBuffer result = new StringBuffer();
        assertEquals(0, su.checkMac("0102030405", mac.toString(), "00", result));
        // A wrong MAC gives the Unit's 0x21 status as the result.
        assertEquals(0x21, su.checkMac("0102030405", "00000000", "00", result));
        assertEquals(SafetyUnitProtocol.ERROR_PARAM, su.computeMac("01", "XYZ", mac));
    }

    @Test
    public void badRepliesAndNoUnitAreRefused() {
        ISafetyUnit su = v1();
        StringBuffer status = new StringBuffer();
        // An extra byte after the 55 end gives ERROR_FRAME.
        unit.spoil = b -> Arrays.copyOf(b, b.length + 1);
        assertEquals(SafetyUnitProtocol.ERROR_FRAME, su.getStatus(status));
        unit.spoil = b -> {
            // Raising the low length byte makes the stated length disagree with the data.
            b[4]++;
            return b;
        };
        assertEquals(SafetyUnitProtocol.ERROR_LENGTH, su.getStatus(status));
        unit.spoil = b -> {
            // A changed checksum byte gives ERROR_CHECK.
            b[b.length - 2]++;
            return b;
        };
        assertEquals(SafetyUnitProtocol.ERROR_CHECK, su.getStatus(status));
        // With no responder the send itself fails.
        DevicePort.SECURITY_UNIT.setResponder(null);
        assertEquals(SafetyUnitProtocol.ERROR_SEND, su.getStatus(status));
    }

    @Test
    public void v2LoginLinkAndMeterSecurity() {
        ISafetyUnit2 su = v2();
        StringBuffer a = new StringBuffer();
        StringBuffer b = new StringBuffer();
        StringBuffer c = new StringBuffer();
        assertEquals(0, su.loginIdauth("01", "02", a, b));
        assertEquals("01", a.toString());
        assertEquals("A1B2", b.toString());
        // Output buffers are reused: a now holds 680102, not 01 followed by 680102, so each call
        // replaces what they held.
        assertEquals(0, su.linkNegotiation("0010", "01", a, b, c));
        assertEquals("680102", a.toString());
        assertEquals("0005", c.toString());
        assertEquals(0, su.remoteAuthentication("0000000012345678", "01", "AABB", "00", a, b));
        // The Unit's MAC of 00 00 00 00 12 34 56 78 is 00+12, 00+34, 00+56, 00+78, that is
        // 12345678, so the first argument reached the unit as its first field.
        assertEquals("12345678", b.toString());
        assertEquals(0, su.meterSessionTalk698Check("0102", "000011112222", "01", "0A0B0C0D"));
        // A two-byte fourth argument gets the Unit's 0x22 status.
        assertEquals(0x22, su.meterSessionTalk698Check("0102", "000011112222", "01", "0A0B"));
    }

    /**
     * Upper-case hex, two digits a byte, for comparing the request bytes.
     */
    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }
}
