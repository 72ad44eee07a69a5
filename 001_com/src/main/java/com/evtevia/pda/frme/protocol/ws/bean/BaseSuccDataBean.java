/*
 * Base for every success reply here: it stores the function code as an int but hands it out as the
 * hex form of the characters of its decimal digits, and subclasses inherit both.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 统一返回成功的数据头
 */

public class BaseSuccDataBean {
    public int funCode;

    /**
     * Returns a String, unlike the int getter of the failure base; e.g. funCode 2301 gives "2301",
     * whose bytes 0x32 0x33 0x30 0x31 become "32333031".
     */
    public String getFunCode() {
        return str2HexStr("" + funCode);
    }

    public void setFunCode(int funCode) {
        this.funCode = funCode;
    }

    /**
     * ASCII字符串转换成十六进制字符串
     */
    public static String str2HexStr(String str) {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        // Uses the platform default charset, and each byte yields two hex digits, so the output is
        // always twice the byte count.
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            // Masking before the shift stops a negative byte from sign-extending, so the index
            // stays within 0 to 15.
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString();
    }

}
