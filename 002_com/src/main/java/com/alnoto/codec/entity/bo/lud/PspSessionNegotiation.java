/*
 * Builds hex link user data from two hex strings, each prefixed by its byte count.
 */
package com.alnoto.codec.entity.bo.lud;

import com.alnoto.codec.util.ByteTools;

/**
 * PSP 会话协商数据（M2 与安全单元应答）的链路用户数据：各段前加 2 字节长度
 */
public class PspSessionNegotiation {
    private final String m2;
    private final String data;

    public PspSessionNegotiation(String m2, String data) {
        this.m2 = m2;
        this.data = data;
    }

    public String getLudHex() {
        return len(m2) + m2 + len(data) + data;
    }

    /**
     * Hex length is halved to a byte count and left-padded to 4 hex digits. Example: "A1B2C3" is 3
     * bytes, which gives "03" and then "0003".
     */
    private static String len(String hex) {
        String l = ByteTools.int2HexStr(hex.length() / 2);
        return l.length() < 4 ? "0000".substring(l.length()) + l : l;
    }
}
