/*
 * Wraps android.util.Log with one method per priority, each joining its arguments into a single
 * string first. Byte arrays become spaced hex and exceptions become stack traces. Output is gated
 * by a single flag computed once when the class loads.
 */
package com.ralvivan.bluetoothlibrary.support.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class SenterLog {
    /**
     * True only while the class's simple name is still SenterLog. If the class is renamed at build
     * time, the comparison fails and every method here logs nothing.
     */
    private static final boolean Allow = SenterLog.class.getSimpleName().equals("SenterLog");

    public static boolean allow() {
        return Allow;
    }

    /**
     * Logs at ASSERT priority through Log.println.
     */
    public static void a(String tag, Object... msg) {
        if (Allow)
            Log.println(Log.ASSERT, tag, stringOfObjects(msg));
    }

    public static void d(String tag, Object... msg) {
        if (Allow)
            Log.d(tag, stringOfObjects(msg));
    }

    public static void e(String tag, Object... msg) {
        if (Allow)
            Log.e(tag, stringOfObjects(msg));
    }

    public static void i(String tag, Object... msg) {
        if (Allow)
            Log.i(tag, stringOfObjects(msg));
    }

    public static void v(String tag, Object... msg) {
        if (Allow)
            Log.v(tag, stringOfObjects(msg));
    }

    public static void w(String tag, Object... msg) {
        if (Allow)
            Log.w(tag, stringOfObjects(msg));
    }

    /**
     * Appends each argument with no separator, so ("len=", new byte[]{0x01, (byte) 0xAB}) gives
     * "len=01 AB". A null element becomes "null", a Byte[] is unboxed first, an Exception becomes
     * its full stack trace, and anything else uses toString. A null array argument itself throws
     * NullPointerException at objList.length.
     */
    static String stringOfObjects(Object... objList) {
        StringBuilder sb = new StringBuilder();

        for (int ii = 0; ii < objList.length; ++ii) {
            String nowString = null;
            Object nowObject = objList[ii];

            if (nowObject == null) {
                nowString = "null";
            } else if (nowObject instanceof byte[]) {
                byte[] b = (byte[]) nowObject;
                nowString = BytesTools.hexStringOfBySimple(b);
            } else if (nowObject instanceof Byte[]) {
                byte[] b = BytesTools.bytesOf((Byte[]) nowObject);
                nowString = BytesTools.hexStringOfBySimple(b);
            } else if (nowObject instanceof Exception) {
                Exception e = (Exception) nowObject;
                ByteArrayOutputStream theOutput = new ByteArrayOutputStream();
                PrintWriter printWriter = new PrintWriter(theOutput);
                e.printStackTrace(printWriter);
                // Closing flushes the writer's buffer into theOutput before its bytes are read.
                printWriter.close();
                // Decodes with the platform default charset.
                nowString = new String(theOutput.toByteArray());
            } else {
                nowString = nowObject.toString();
            }

            sb.append(nowString);
        }
        return sb.toString();
    }

    private static final class BytesTools {
        /**
         * A null array returns null, but a null element throws NullPointerException.
         */
        public static final byte[] bytesOf(Byte... ofBytes) {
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

        public static final String hexStringOf(byte... bytes) {
            if (bytes == null)
                return "NULL";

            final char CHAR_LIST[];

            {
                final String zeroCharString = "0";
                CHAR_LIST = new char[]{zeroCharString.charAt(0), "1".charAt(0), "2".charAt(0), "3".charAt(0),
                        "4".charAt(0), "5".charAt(0), "6".charAt(0), "7".charAt(0), "8".charAt(0), "9".charAt(0),
                        "A".charAt(0), "B".charAt(0), "C".charAt(0), "D".charAt(0), "E".charAt(0), "F".charAt(0)};
            }
            final String separateCharString = " ";
            final char SEPARATE_CHAR = separateCharString.charAt(0);

            // The capacity of four chars per byte is only a hint; the loop uses three chars per
            // byte plus one leading separator.
            StringBuffer rt = new StringBuffer(bytes.length * 4);

            // trim later removes the leading and trailing separators, so {0x0F, (byte) 0xA0}
            // yields "0F A0" and an empty array yields "".
            rt.append(SEPARATE_CHAR);
            for (int ii = 0; ii < ((bytes == null) ? 0 : bytes.length); ii++) {
                byte data = bytes[ii];
                // The mask drops sign extension: byte 0xFF is -1, shifting keeps it -1, and & 0xf
                // gives 15, so 'F'.
                rt.append(CHAR_LIST[(data >> 4) & 0xf]);
                rt.append(CHAR_LIST[data & 0xf]);
                rt.append(SEPARATE_CHAR);
            }
            String s = rt.toString();
            s = s.trim();
            return s;
        }

        /**
         * Gives the same output as hexStringOf, except that null throws NullPointerException
         * instead of returning "NULL".
         */
        public static final String hexStringOfBySimple(byte... bytes) {
            if (bytes == null)
                throw new NullPointerException();
            return hexStringOf(bytes);
        }
    }
}
