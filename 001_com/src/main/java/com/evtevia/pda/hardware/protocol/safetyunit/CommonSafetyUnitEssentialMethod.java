/*
 * Runs one request and reply with the security unit. SafetyUnitProtocol packs the command and hex
 * fields into a frame. A1BSafetyUnitModule opens the port, sends the frame and receives the reply.
 * SafetyUnitProtocol then unpacks the reply fields into the caller's list and gives the return
 * code. exchange is synchronized on the instance, so two commands sent through one object never
 * interleave their send and receive.
 */
package com.evtevia.pda.hardware.protocol.safetyunit;

import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule;
import com.evtevia.pda.hardware.util.Convert;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全单元基本方法: one command exchange with the unit — frame the request (SafetyUnitProtocol),
 * send it over the hardware module, take the reply and unpack its fields.
 */
public class CommonSafetyUnitEssentialMethod {

    private final SafetyUnitProtocol protocol;
    private final A1BSafetyUnitModule module;

    public CommonSafetyUnitEssentialMethod(SafetyUnitProtocol protocol, A1BSafetyUnitModule module) {
        this.protocol = protocol;
        this.module = module;
    }

    /** Sends cmd with the hex fields; the reply's fields go to out. Returns the status or error. */
    public synchronized int exchange(int cmd, String[] fields, List<byte[]> out) {
        byte[] frame = protocol.pack(cmd, fields);
        // A null frame means the fields could not be packed, and nothing is sent.
        if (frame == null) {
            return SafetyUnitProtocol.ERROR_PARAM;
        }
        // open runs before every send; a non-zero result from either ends the exchange, and send
        // is skipped when open fails.
        if (module.open() != 0 || module.send(frame) != 0) {
            return SafetyUnitProtocol.ERROR_SEND;
        }
        byte[] reply = module.receive();
        // The reply goes straight to unpack, which decides the return code and fills out.
        return protocol.unpack(cmd, reply, out);
    }

    /** A text argument (password) as the hex of its ASCII bytes. */
    public static String ascii(String text) {
        // Null text gives ""; otherwise "12" becomes the ASCII bytes 31 32 before hex conversion.
        return text == null ? "" : Convert.toHexString(text.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
    }

    /** As exchange; each reply field is written, as hex, into the next output buffer. */
    public int exchangeHex(int cmd, String[] fields, StringBuffer... outputs) {
        List<byte[]> out = new ArrayList<>();
        // exchangeHex itself is not synchronized, but the exchange it calls is.
        int ret = exchange(cmd, fields, out);
        for (int i = 0; i < outputs.length; i++) {
            // Every buffer is cleared first, so buffers beyond the number of reply fields come
            // back empty; extra reply fields are dropped.
            outputs[i].setLength(0);
            if (i < out.size()) {
                outputs[i].append(Convert.toHexString(out.get(i)));
            }
        }
        // The status is returned unchanged, and the outputs hold whatever unpack put in out, even
        // on error.
        return ret;
    }
}
