/*
 * Builds and takes apart 698 link frames held as uppercase hex text. newBuilder works on a copy,
 * so the frame it came from stays unchanged. toHexString lays out the fields and computes the
 * length and both checksums on every call. Parser fills a fresh frame from received hex, and
 * reBuild turns that frame back into a request. crc, hex and reverse supply the checksums,
 * fixed-width hex and byte order.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698;

/**
 * DL/T 698.45 链路层帧
 * <pre>
 * 68 | L(2,低字节在前) | C | SA(AF + 地址) | CA | HCS(2) | [分帧格式域(2)] | 链路用户数据 | FCS(2) | 16
 * </pre>
 * L counts the bytes from L through FCS. HCS covers L..CA, FCS covers L..user data (CRC-16/X-25,
 * low byte first). The server address is sent low byte first; AF holds the address type (bits
 * 6-7), the logic address (bits 4-5) and the address length - 1 (bits 0-3). Control: bit 7 DIR,
 * bit 6 PRM, bit 5 split frame, bits 0-2 function (3 = user data). The split field holds the
 * fragment number (bits 0-11) and its type (bits 14-15: 0 start, 1 last, 2 confirm, 3 middle).
 */
public class Frame698 {
    /**
     * 0x43 sets PRM and function 3 in the layout above. Its bit 5 does not matter, because
     * toHexString sets that bit from frameSeparate.
     */
    private int control = 0x43;
    private int addressType;
    private int logicAddress;
    private String serverAddress = "AAAAAAAAAAAA";
    private int clientAddress;
    private boolean frameSeparate;
    private int frameSeparateStatus;
    private int frameSeparateNumber;
    private String linkDataStr = "";

    public Builder newBuilder() {
        return new Builder(copy());
    }

    public Parser parse(String hex) {
        return new Parser(hex);
    }

    private Frame698 copy() {
        Frame698 f = new Frame698();
        f.control = control;
        f.addressType = addressType;
        f.logicAddress = logicAddress;
        f.serverAddress = serverAddress;
        f.clientAddress = clientAddress;
        f.frameSeparate = frameSeparate;
        f.frameSeparateStatus = frameSeparateStatus;
        f.frameSeparateNumber = frameSeparateNumber;
        f.linkDataStr = linkDataStr;
        return f;
    }

    public static class Builder {
        private final Frame698 frame;

        private Builder(Frame698 frame) {
            this.frame = frame;
        }

        /** address as written (high byte first), logic address 0-3 */
        public Builder setServerAddress(String address, int logicAddress) {
            // An odd count of digits gets a leading zero so the address fills whole bytes: "12345"
            // becomes "012345".
            frame.serverAddress = address.length() % 2 == 0 ? address : "0" + address;
            frame.logicAddress = logicAddress;
            return this;
        }

        public Builder setClientAddress(int clientAddress) {
            frame.clientAddress = clientAddress;
            return this;
        }

        public Builder setFrameSeparate(boolean separate) {
            frame.frameSeparate = separate;
            return this;
        }

        public Builder setFrameSeparateStatus(int status) {
            // Setting a fragment status or number also turns fragmenting on. A later
            // setFrameSeparate(false) turns it off again, and the fragment field is then left out.
            frame.frameSeparate = true;
            frame.frameSeparateStatus = status;
            return this;
        }

        public Builder setFrameSeparateNumber(int number) {
            frame.frameSeparate = true;
            frame.frameSeparateNumber = number;
            return this;
        }

        public Builder setLinkDataStr(String linkDataStr) {
            frame.linkDataStr = linkDataStr == null ? "" : linkDataStr.toUpperCase();
            return this;
        }

        /**
         * Returns the builder's own frame rather than another copy, so setters called after build
         * still change it.
         */
        public Frame698 build() {
            return frame;
        }
    }

    public String toHexString() {
        // Bit 5 of the control byte always follows frameSeparate, whatever control holds.
        int control = frameSeparate ? this.control | 0x20 : this.control & ~0x20;
        String addr = reverse(serverAddress);
        int af = (addressType << 6) | (logicAddress << 4) | (addr.length() / 2 - 1);
        String head = hex(control, 1) + hex(af, 1) + addr + hex(clientAddress, 1);
        // For example, status 1 and number 5 give 0x4005, which is sent as "0540"; numbers above
        // 0xFFF are cut to 12 bits.
        String body = (frameSeparate ? reverse(hex((frameSeparateStatus << 14) | (frameSeparateNumber & 0xFFF), 2)) : "")
                + linkDataStr;
        // The length leaves out 68 and 16. With the default six-byte address and 10 bytes of user
        // data it is 2 + 9 + 2 + 10 + 2 = 25.
        int length = 2 + head.length() / 2 + 2 + body.length() / 2 + 2;
        String withLength = reverse(hex(length, 2)) + head;
        String hcs = reverse(hex(crc(withLength), 2));
        // FCS runs over everything from L through the body, HCS included, which is why HCS has to
        // be computed first.
        String fcs = reverse(hex(crc(withLength + hcs + body), 2));
        return "68" + withLength + hcs + body + fcs + "16";
    }

    /** Result of taking a 698 frame apart; parseCode 0 when it is whole and its checks agree. */
    public static class Parser {
        public int parseCode;
        private String errorStr = "";
        private final Frame698 frame = new Frame698();

        public Parser(String hex) {
            try {
                hex = hex.replace(" ", "").toUpperCase();
                int start = hex.indexOf("68");
                // A match at an odd index would straddle two bytes, so the search moves on to the
                // next 68 that starts on a byte boundary.
                while (start >= 0 && start % 2 != 0) {
                    start = hex.indexOf("68", start + 1);
                }
                if (start < 0) {
                    fail(1, "没有起始符");
                    return;
                }
                hex = hex.substring(start);
                int length = Integer.parseInt(reverse(hex.substring(2, 6)), 16);
                // The whole frame is L bytes plus 68 and 16, so 16 sits at digit offset 2·L + 2. A
                // shorter input or another byte there gives code 2, and bytes after 16 are
                // ignored.
                if (hex.length() < (length + 2) * 2 || !hex.substring(length * 2 + 2, length * 2 + 4).equals("16")) {
                    fail(2, "帧长度或结束符错误");
                    return;
                }
                int c = Integer.parseInt(hex.substring(6, 8), 16);
                int af = Integer.parseInt(hex.substring(8, 10), 16);
                // AF bits 0-3 hold the address length minus one. So 0x05 means six address bytes,
                // and the client address byte starts at digit offset 10 + 12 = 22.
                int addrLen = (af & 0x0F) + 1;
                int p = 10 + addrLen * 2;
                // Bit 5 is cleared in the stored control so that reBuild and toHexString take it
                // from frameSeparate alone.
                frame.control = c & ~0x20;
                frame.addressType = af >> 6;
                frame.logicAddress = (af >> 4) & 0x03;
                frame.serverAddress = reverse(hex.substring(10, p));
                frame.clientAddress = Integer.parseInt(hex.substring(p, p + 2), 16);
                // HCS spans L through CA, digits 2 to p + 2, and is read low byte first from the
                // next four digits.
                if (crc(hex.substring(2, p + 2)) != Integer.parseInt(reverse(hex.substring(p + 2, p + 6)), 16)) {
                    fail(3, "帧头校验错误");
                    return;
                }
                int end = length * 2 - 2;
                if (crc(hex.substring(2, end)) != Integer.parseInt(reverse(hex.substring(end, end + 4)), 16)) {
                    fail(4, "帧校验错误");
                    return;
                }
                int data = p + 6;
                frame.frameSeparate = (c & 0x20) != 0;
                if (frame.frameSeparate) {
                    int sep = Integer.parseInt(reverse(hex.substring(data, data + 4)), 16);
                    frame.frameSeparateNumber = sep & 0xFFF;
                    frame.frameSeparateStatus = sep >> 14;
                    data += 4;
                }
                frame.linkDataStr = hex.substring(data, end);
            } catch (RuntimeException e) {
                fail(5, "帧格式错误");
            }
        }

        private void fail(int code, String error) {
            parseCode = code;
            errorStr = error;
        }

        public String getErrorStr() {
            return errorStr;
        }

        public String getLinkDataStr() {
            return frame.linkDataStr;
        }

        /** 1 when the frame is a fragment */
        public int getFrameSeparateCode() {
            return frame.frameSeparate ? 1 : 0;
        }

        public int getFrameSeparateNumber() {
            return frame.frameSeparateNumber;
        }

        public int getFrameSeparateStatus() {
            return frame.frameSeparateStatus;
        }

        public String getServerAddress() {
            return frame.serverAddress;
        }

        /** a request frame with this frame's addressing */
        public Frame698 reBuild() {
            // The copy keeps this frame's addressing, fragment fields and link data; only control
            // goes back to 0x43.
            Frame698 f = frame.copy();
            f.control = 0x43;
            return f;
        }
    }

    /** CRC-16/X-25 of the hex bytes */
    static int crc(String hex) {
        // This is the reflected X-25 form: start at 0xFFFF, shift right, XOR 0x8408 whenever a 1
        // is shifted out, and invert at the end.
        int crc = 0xFFFF;
        for (int i = 0; i < hex.length(); i += 2) {
            crc ^= Integer.parseInt(hex.substring(i, i + 2), 16);
            for (int b = 0; b < 8; b++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
            }
        }
        return ~crc & 0xFFFF;
    }

    static String hex(int value, int bytes) {
        String s = Integer.toHexString(value).toUpperCase();
        while (s.length() < bytes * 2) {
            s = "0" + s;
        }
        // Keeps only the last bytes × 2 digits, so a value too wide is cut: hex(0x1234, 1) gives
        // "34", while hex(5, 2) gives "0005".
        return s.substring(s.length() - bytes * 2);
    }

    /**
     * Reverses byte order, so "1234" becomes "3412"; with an odd count of digits, the first digit
     * is dropped.
     */
    static String reverse(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length(); i >= 2; i -= 2) {
            sb.append(hex, i - 2, i);
        }
        return sb.toString();
    }
}
