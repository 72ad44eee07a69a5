/*
 * Base for readers of 698 application data held as hex text. A subclass moves pos through hex with
 * the take methods and reports its outcome in parseCode, using the ParseResult values.
 * ERROR_PARSER gives a ready parser that carries only a failure code and empty text.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu;

/**
 * 698 应用层APDU解析: parseCode 0 when the APDU was understood, then toFormatString() gives its
 * content as text.
 */
public abstract class APDUParser {

    public static class ParseResult {
        public static final int SUCCESS = 0;
        public static final int ERROR_PARSER_NOT_MATCH = 1;
        public static final int ERROR_FORMAT = 2;
        public static final int ERROR_DAR = 3;
    }

    public int parseCode;
    protected String hex;
    /**
     * Digit offset into hex of the next unread byte; every take advances it, so reads must follow
     * the order of the data.
     */
    protected int pos;

    protected APDUParser(String hex) {
        this.hex = hex == null ? "" : hex.replace(" ", "").toUpperCase();
    }

    public static APDUParser ERROR_PARSER(int code) {
        APDUParser parser = new APDUParser("") {
            @Override
            public String toFormatString() {
                return "";
            }
        };
        parser.parseCode = code;
        return parser;
    }

    public abstract String toFormatString();

    protected String take(int bytes) {
        // Reading past the end throws StringIndexOutOfBoundsException and leaves pos unchanged.
        String s = hex.substring(pos, pos + bytes * 2);
        pos += bytes * 2;
        return s;
    }

    protected int takeInt(int bytes) {
        return Integer.parseInt(take(bytes), 16);
    }

    /** A-XDR length: one byte, or 0x8n followed by n bytes */
    protected int takeLength() {
        int len = takeInt(1);
        // Long form example: "82 01 00" reads 0x82, then two more bytes, giving 256.
        return len < 0x80 ? len : takeInt(len & 0x7F);
    }

    /**
     * One Data value as text: numbers in decimal, strings as text or hex, arrays and structures
     * as [a,b,...].
     */
    protected String takeData() {
        int type = takeInt(1);
        switch (type) {
            case 0:
                return "";
            case 1:
            // Reads the element count, then each element recursively; "01 02 11 05 11 06" gives
            // "[5,6]".
            case 2: {
                int n = takeLength();
                StringBuilder sb = new StringBuilder("[");
                for (int i = 0; i < n; i++) {
                    sb.append(i == 0 ? "" : ",").append(takeData());
                }
                return sb.append("]").toString();
            }
            case 3:
            case 17:
            case 22:
                return String.valueOf(takeInt(1));
            case 15:
                // The casts keep the sign: one byte FF gives -1 here, and FFFE under tag 16 gives
                // -2.
                return String.valueOf((byte) takeInt(1));
            case 16:
                return String.valueOf((short) takeInt(2));
            case 18:
                return String.valueOf(takeInt(2));
            case 5:
                // Four bytes can exceed int's range, so they go through long: FFFFFFFF gives -1
                // under tag 5 and 4294967295 under tag 6.
                return String.valueOf((int) Long.parseLong(take(4), 16));
            case 6:
                return String.valueOf(Long.parseLong(take(4), 16));
            case 20:
            case 21:
                return String.valueOf(Long.parseUnsignedLong(take(8), 16));
            case 9:
                return take(takeLength());
            case 10: {
                String s = take(takeLength());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i += 2) {
                    // Each byte becomes one char, so multi-byte text is not decoded.
                    sb.append((char) Integer.parseInt(s.substring(i, i + 2), 16));
                }
                return sb.toString();
            }
            case 28:
                return new com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.data.DateTimeS(take(7)).format();
            default:
                // An unknown tag ends the read with an exception, since the length of what follows
                // it is not known.
                throw new IllegalArgumentException("unsupported data type " + type);
        }
    }
}
