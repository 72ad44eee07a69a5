/*
 * Carries the inputs for a meter control request: meter number, random, remote-control authority,
 * order code, end time, mac1, current time and a boolean flag. The seven strings are stored as
 * passed in, while the flag is a primitive that defaults to false.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2MeterControlParam {

    private String meterNo;

    private String random;

    private String remoteControlAuthority;

    private String orderCode;

    /**
     * End time and current time are independent strings, and no ordering between them is checked.
     */
    private String endTime;

    private String mac1;

    private String curTime;

    /**
     * Under JavaBeans naming, the accessors isAgMeter and setAgMeter expose this as a property
     * named agMeter, not isAgMeter.
     */
    private boolean isAgMeter;

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getRemoteControlAuthority() {
        return remoteControlAuthority;
    }

    public void setRemoteControlAuthority(String remoteControlAuthority) {
        this.remoteControlAuthority = remoteControlAuthority;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public boolean isAgMeter() {
        return isAgMeter;
    }

    public void setAgMeter(boolean agMeter) {
        isAgMeter = agMeter;
    }
}
