/*
 * Packs a meter address and a pulse count into one string. toString appends the address only when
 * it is exactly 12 characters and the pulse count only when it is exactly 2, returning null
 * otherwise. fromBytes hands that text to DataConvert.toBytes.
 */
package com.evtevia.pda.frme.protocol.ws.sendbean;

import com.evtevia.pda.frme.protocol.ws.DataConvert;

public class MeterErrorParams {
    private String testMeterAddress;// 被测表地址 6字节
    private String pulseNum;// 脉冲圈数 2

    /**
     * @return the testMeterAddress
     */
    public String getTestMeterAddress() {
        return testMeterAddress;
    }

    /**
     * @param meterAddress
     *            the testMeterAddress to set
     */
    public void setTestMeterAddress(String meterAddress) {
        this.testMeterAddress = meterAddress;
    }

    /**
     * @return the pulseNum
     */
    public String getPulseNum() {
        return pulseNum;
    }

    /**
     * @param pulseNum
     *            the pulseNum to set
     */
    public void setPulseNum(String pulseNum) {
        this.pulseNum = pulseNum;
    }

    public byte[] fromBytes() {
        return DataConvert.toBytes(toString());
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // Twelve characters means two per byte for the 6-byte address. The address goes out
        // unchanged, e.g. "112233445566" plus pulse "0A" gives "1122334455660A".
        if (testMeterAddress != null && testMeterAddress.length() == 12) {
            buf.append(testMeterAddress);
        } else {
            return null;
        }
        if (pulseNum != null && pulseNum.length() == 2) {
            buf.append(pulseNum);
        } else {
            return null;
        }
        return buf.toString();
    }
}
