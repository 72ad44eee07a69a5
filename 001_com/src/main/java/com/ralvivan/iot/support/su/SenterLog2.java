/*
 * Static logging helpers that forward to android.util.Log at six levels, each joining its
 * arguments into one message. Output is gated by a flag set once from the class's simple name,
 * which must equal "SenterLog". Under the name SenterLog2 the flag is false, so every method here,
 * and each guarded call in SecurityUnitWorker, produces no output.
 */
package com.ralvivan.iot.support.su;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class SenterLog2 {

    /**
     * Evaluated once when the class loads, and fixed for the life of the process.
     */
    private final static boolean logEnabled = ("SenterLog").equals(SenterLog2.class.getSimpleName());



    public static boolean isEnabled() {
        return logEnabled;
    }

    public static void wtf(String tag, Object... info) {
        if (logEnabled) Log.println(Log.ASSERT, tag, format(info));
    }

    public static void error(String tag, Object... info) {
        if (logEnabled) Log.e(tag, format(info));
    }

    public static void warn(String tag, Object... info) {
        if (logEnabled) Log.w(tag, format(info));
    }

    public static void info(String tag, Object... info) {
        if (logEnabled) Log.i(tag, format(info));
    }

    public static void debug(String tag, Object... info) {
        if (logEnabled) Log.d(tag, format(info));
    }

    public static void verbose(String tag, Object... info) {
        if (logEnabled) Log.v(tag, format(info));
    }

    /**
     * Items are joined with no separator. A null item becomes "null", a byte or Byte array becomes
     * spaced upper-case hex, an Exception becomes its full stack trace, and anything else uses
     * toString. A null element inside a Byte array throws NullPointerException.
     */
    static String format(Object... info) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < info.length; i++) {
            final Object infoItem = info[i];
            if (infoItem == null) {
                stringBuilder.append("null");
            } else if (infoItem instanceof byte[]) {
                stringBuilder.append(HexBytes.toHexString((byte[]) infoItem));
            } else if (infoItem instanceof Byte[]) {
                stringBuilder.append(HexBytes.toHexString(HexBytes.toPrimitiveArray((Byte[]) infoItem)));
            } else if (infoItem instanceof Exception) {
                Exception exception = ((Exception) infoItem);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintWriter pw = new PrintWriter(baos);
                ThrowableExtension.printStackTrace(exception, pw);
                // Closing the writer flushes it, so baos holds the whole trace before it is read;
                // the bytes are decoded with the platform default charset.
                pw.close();
                stringBuilder.append(new String(baos.toByteArray()));
            } else {
                stringBuilder.append(infoItem.toString());
            }
        }
        return
                stringBuilder.toString();
    }

    private final static class HexBytes {
        public static final String toHexString(byte... bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }
            return toSpacedHex(bytes);
        }

        public static final byte[] toPrimitiveArray(Byte... bytes) {
            if (bytes == null) {
                return null;
            }
            byte[] primitives = new byte[bytes.length];
            for (int i = 0; i < primitives.length; i++) {
                if (bytes[i] == null) {
                    throw new NullPointerException();
                }
                primitives[i] = bytes[i];
            }
            return primitives;
        }


        public static final String toSpacedHex(byte... bytes) {
            if (bytes == null) {
                return "NULL";
            }
            final char[] hex = "0123456789ABCDEF".toCharArray();
            final char spac = " ".charAt(0);
            StringBuffer buffer = new StringBuffer(bytes.length * 4);

            // The leading space, and the one left after the last byte, are removed by trim, so an
            // empty array gives "".
            buffer.append(spac);

            for (int h, l, b, i = 0; bytes != null && i < bytes.length; i++) {
                b = bytes[i];
                // b is a sign-extended int, and masking with 0xF0 keeps only bits 4 to 7, so h
                // stays in 0 to 15; for (byte) 0xAB, b is -85, giving h = 10 and l = 11, which is
                // "AB".
                h = ((0xFF - 0x0F) & b) >> 4;
                l = 0x0F & b;
                buffer.append(hex[h]);
                buffer.append(hex[l]);
                buffer.append(spac);
            }
            return buffer.toString().trim();
        }
    }

}
