/*
 * Packs a device address and a calibration-mode code into one string for a data area, and into
 * bytes via DataConvert.toBytes.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

import com.evtevia.pda.hardware.util.DataConvert;

public class ErrorDataFiled {
    /**
     * 模块通信地址 被检设备
     */
    private String testMeterAddress;

    /**
     * 校准方式
     */
    private String pulseNum;

    public String getTestMeterAddress() {
        return testMeterAddress;
    }

    public void setTestMeterAddress(String testMeterAddress) {
        this.testMeterAddress = testMeterAddress;
    }

    public String getPulseNum() {
        return pulseNum;
    }

    public void setPulseNum(String pulseNum) {
        this.pulseNum = pulseNum;
    }




    public byte[] fromBytes() {
        return DataConvert.toBytes(fromString());

    }

    /**
     * The result is the 12-character address followed by the 2-character pulseNum, 14 characters,
     * both unchanged; a null or wrong-length value in either returns null instead, and fromBytes
     * passes that null on.
     */
    public String fromString() {
        StringBuffer tempBuffer = new StringBuffer();
        /** 模块通信地址  **/
        String addrOne;
        if (null == testMeterAddress
                || testMeterAddress.length() != 12) {
            return null;
        }
        addrOne = testMeterAddress;
        tempBuffer.append(addrOne);
        /**  校准方式**/
        if (null == pulseNum
                || pulseNum.length() != 2) {
            return null;
        }
        String fangshi = pulseNum;
        tempBuffer.append(fangshi);


        return tempBuffer.toString();
    }

}
