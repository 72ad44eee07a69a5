/*
 * Logging helper that always writes to android.util.Log, with one method per priority, after
 * joining its arguments into a single string. byte and Byte arrays become spaced uppercase hex,
 * and exceptions become full stack traces.
 */
package com.ralvivan.blueuhf;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

/**
 * Log助手
 */
public class SerialLog {
    /**
     * ASSERT priority is written through Log.println rather than Log.wtf.
     */
    public static void wtf(String tag, Object... msg) {
        Log.println(Log.ASSERT, tag, stringOfObjects(msg));
    }

    public static void error(String tag, Object... msg) {
        Log.e(tag, stringOfObjects(msg));
    }

    public static void warn(String tag, Object... msg) {
        Log.w(tag, stringOfObjects(msg));
    }

    public static void info(String tag, Object... msg) {
        Log.i(tag, stringOfObjects(msg));
    }

    public static void debug(String tag, Object... msg) {
        Log.d(tag, stringOfObjects(msg));
    }

    public static void verbose(String tag, Object... msg) {
        Log.v(tag, stringOfObjects(msg));
    }

    /**
     * Concatenates without separators. A null element becomes "null", a Byte[] is unboxed and any
     * null inside it throws NullPointerException, and other objects use toString. Passing a null
     * array itself throws at objs.length.
     */
    private static String stringOfObjects(Object... objs) {
        StringBuilder res = new StringBuilder();
        for (int index = 0; index < objs.length; index++) {
            String text = null;
            if (objs[index] == null) {
                text = "null";
            } else if (objs[index] instanceof byte[]) {
                byte[] bytes = (byte[]) objs[index];
                text = HexBytes.hexStringChecked(bytes);
            } else if (objs[index] instanceof Byte[]) {
                Byte[] bytes = (Byte[]) objs[index];
                text = HexBytes.hexStringChecked(HexBytes.toPrimitiveBytes(bytes));
            } else if (objs[index] instanceof Exception) {
                Exception exception = (Exception) objs[index];
                ByteArrayOutputStream theOutput = new ByteArrayOutputStream();
                PrintWriter printWriter = new PrintWriter(theOutput);
                exception.printStackTrace(printWriter);
                // Flushing moves the writer's buffered text into theOutput before it is read; the
                // writer is not closed.
                printWriter.flush();
                // Uses the platform default charset.
                text = new String(theOutput.toByteArray());
            } else {
                text = objs[index].toString();
            }
            res.append(text);
        }
        return res.toString();
    }

    /**
     * 将byte数组转换为可打印的字符串
     */
    private final static class HexBytes {
        public static final String hexStringChecked(byte... ofBytes) {
            if (ofBytes == null)
                throw new NullPointerException();
            return hexString(ofBytes);
        }

        /**
         * Returns null for a null array and throws NullPointerException for a null element.
         */
        public static final byte[] toPrimitiveBytes(Byte... ofBytes) {
            if (ofBytes == null)
                return null;
            byte[] rt = new byte[ofBytes.length];
            for (int ii = 0; ii < rt.length; ++ii) {
                if (ofBytes[ii] == null)
                    throw new NullPointerException();
                rt[ii] = ofBytes[ii];
            }
            return rt;
        }


        /**
         * 将byte数组转换为可打印的字符串
         */
        public static final String hexString(byte... bytes) {
            // A null array yields "NULL", although hexStringChecked throws before ever reaching
            // this.
            if (bytes == null)
                return "NULL";

            final char CHAR_LIST[] = new char[]{"0".charAt(0), "1".charAt(0), "2".charAt(0), "3".charAt(0),
                    "4".charAt(0), "5".charAt(0), "6".charAt(0), "7".charAt(0), "8".charAt(0), "9".charAt(0),
                    "A".charAt(0), "B".charAt(0), "C".charAt(0), "D".charAt(0), "E".charAt(0), "F".charAt(0)};

            final char SEPARATE_CHAR = " ".charAt(0);

            // Sized at four chars per byte, while the loop adds three per byte plus one.
            StringBuffer rt = new StringBuffer(bytes.length * 4);

            rt.append(SEPARATE_CHAR);
            for (int ii = 0; ii < ((bytes == null) ? 0 : bytes.length); ++ii) {
                byte data = bytes[ii];
                // Masking after the shift removes sign extension: (byte) 0x9C is -100, shifts to
                // -7 and masks to 9, and the low nibble masks to 12, giving "9C".
                rt.append(CHAR_LIST[(data >> 4) & 0xf]);
                rt.append(CHAR_LIST[(data) & 0xf]);
                rt.append(SEPARATE_CHAR);
            }
            String s = rt.toString();
            // trim removes the leading and trailing spaces, so {0x01, 0x02} gives "01 02" and an
            // empty array gives "".
            s = s.trim();
            return s;
        }
    }
}
