/*
 * Builds request frames for the safety unit and checks its replies. pack turns each hex string
 * into a length-prefixed field and puts the fields after the head, command and total length, then
 * closes the frame with the checksum and tail. unpack reads a reply the same way in reverse,
 * rejecting it on a frame, length or checksum mismatch before it splits the data into the caller's
 * list. Both methods use the same modulo-256 sum. The ERROR_ codes all lie above 255, so they
 * never collide with a one-byte STATUS.
 */
package com.evtevia.pda.hardware.protocol.safetyunit;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 安全单元接口协议: the frames of the unit's command set.
 * <pre>
 * request: AA | CMD | LEN(2) | DATA | CS | 55
 * reply:   AA | CMD | STATUS | LEN(2) | DATA | CS | 55
 * </pre>
 * LEN is the DATA length (big-endian); DATA is a run of fields, each a 2-byte length and its bytes;
 * CS is the sum, modulo 256, of the bytes from CMD to the end of DATA. STATUS 0 means done, any
 * other value is the unit's error code (48: wrong password).
 */
public class SafetyUnitProtocol {

    public static final int HEAD = 0xAA;
    public static final int TAIL = 0x55;

    /** 参数错误: a field that is not hex. */
    public static final int ERROR_PARAM = 0x1001;
    /** 发送失败 */
    public static final int ERROR_SEND = 0x1002;
    /** 无应答 */
    public static final int ERROR_RECEIVE = 0x1003;
    /** 帧格式错误: head, tail or command of the reply wrong. */
    public static final int ERROR_FRAME = 0x1004;
    /** 长度错误: the length field does not match the reply. */
    public static final int ERROR_LENGTH = 0x1005;
    /** 校验错误 */
    public static final int ERROR_CHECK = 0x1006;

    /** Builds the request frame of cmd with the given hex fields; null when a field is not hex. */
    public byte[] pack(int cmd, String... fields) {
        // Each field is written as a two-byte big-endian length followed by its bytes. A null
        // field becomes an empty field, so it still takes its two zero length bytes.
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (String field : fields) {
            byte[] bytes = toBytes(field == null ? "" : field);
            if (bytes == null) {
                return null;
            }
            data.write(bytes.length >> 8);
            data.write(bytes.length);
            data.write(bytes, 0, bytes.length);
        }
        byte[] body = data.toByteArray();
        // Six bytes surround the body: head, command, two length bytes, checksum and tail.
        // Example: pack(0x01, "AB") gives AA 01 00 03 00 01 AB B0 55, since 01+00+03+00+01+AB =
        // B0.
        byte[] frame = new byte[body.length + 6];
        frame[0] = (byte) HEAD;
        frame[1] = (byte) cmd;
        frame[2] = (byte) (body.length >> 8);
        frame[3] = (byte) body.length;
        System.arraycopy(body, 0, frame, 4, body.length);
        frame[frame.length - 2] = sum(frame, 1, frame.length - 2);
        frame[frame.length - 1] = (byte) TAIL;
        return frame;
    }

    /**
     * Checks the reply to cmd and adds its fields to out; returns the reply's status (0 done) or
     * one of the ERROR_ codes.
     */
    public int unpack(int cmd, byte[] reply, List<byte[]> out) {
        // An empty reply counts as no answer rather than as a bad frame.
        if (reply == null || reply.length == 0) {
            return ERROR_RECEIVE;
        }
        // Seven bytes is the shortest possible reply: head, command, status, two length bytes,
        // checksum and tail, with no data.
        if (reply.length < 7 || (reply[0] & 0xFF) != HEAD || (reply[reply.length - 1] & 0xFF) != TAIL
                || (reply[1] & 0xFF) != (cmd & 0xFF)) {
            return ERROR_FRAME;
        }
        int len = ((reply[3] & 0xFF) << 8) | (reply[4] & 0xFF);
        // The length field must cover exactly every byte between the header and the checksum.
        if (len != reply.length - 7) {
            return ERROR_LENGTH;
        }
        // The sum includes STATUS, running from index 1 up to the checksum byte. Both sides are
        // compared as signed bytes, so the truncation matches.
        if (sum(reply, 1, reply.length - 2) != reply[reply.length - 2]) {
            return ERROR_CHECK;
        }
        int pos = 5;
        int end = 5 + len;
        // Fields are added to out as they are read. A reply whose later field overruns still
        // leaves its earlier fields in the list when ERROR_LENGTH is returned.
        while (pos < end) {
            if (pos + 2 > end) {
                return ERROR_LENGTH;
            }
            int n = ((reply[pos] & 0xFF) << 8) | (reply[pos + 1] & 0xFF);
            pos += 2;
            if (pos + n > end) {
                return ERROR_LENGTH;
            }
            byte[] field = new byte[n];
            System.arraycopy(reply, pos, field, 0, n);
            out.add(field);
            pos += n;
        }
        // The status is returned only after the whole reply checks out, so a non-zero unit error
        // still comes with its parsed fields.
        return reply[2] & 0xFF;
    }

    private static byte sum(byte[] bytes, int from, int to) {
        int cs = 0;
        for (int i = from; i < to; i++) {
            cs += bytes[i] & 0xFF;
        }
        return (byte) cs;
    }

    /** Hex text to bytes; null for odd length or a non-hex digit. */
    public static byte[] toBytes(String hex) {
        // Odd length is rejected before any digit is read, and an empty string gives an empty
        // array. Character.digit accepts both upper- and lower-case hex.
        if (hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }
}
