/*
 * Holds a meter address and a two-character data-type value. toString emits only xbsjlx and
 * returns null unless it is exactly two characters; testMeterAddress is reachable through its
 * accessors but never enters the output. fromBytes passes the toString text to
 * DataConvert.toBytes.
 */
package com.evtevia.pda.frme.protocol.ws.sendbean;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

public class MeterXieBoParams {

    private String testMeterAddress;//表地址 6个字节
    private String xbsjlx;//携带数据类型 1byte

    public String getTestMeterAddress() {
        return testMeterAddress;
    }

    /**
     * 表地址 反转后的字符串
     *
     * @param testMeterAddress
     */
    public void setTestMeterAddress(String testMeterAddress) {
        this.testMeterAddress = testMeterAddress;
    }

    public String getXbsjlx() {
        return xbsjlx;
    }

    /**
     * @param xbsjlx
     *            携带数据类型<br/>
     *            bit0：时间数据<br/>
     *            bit1：当前电量<br/>
     *            bit2：上月电量<br/>
     *            bit3：示度<br/>
     *            bit4：需量时间<br/>
     *            bit5：需量<br/>
     *            bit6：电压<br/>
     *            bit7：电流<br/>
     */
    public void setXbsjlx(String xbsjlx) {
        this.xbsjlx = xbsjlx;
    }

    public byte[] fromBytes() {
        return DataConvert.toBytes(toString());
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();

        // Two characters match the 1-byte size noted on the field; null or any other length makes
        // the result null.
        if (xbsjlx != null && xbsjlx.length() == 2) {
            buf.append(xbsjlx);
        } else {
            return null;
        }

        buf.toString();

        return buf.toString();
    }
}
