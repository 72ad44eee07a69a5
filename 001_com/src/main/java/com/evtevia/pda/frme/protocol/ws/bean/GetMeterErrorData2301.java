/*
 * Success reply for the error check noted as function code 2301H. It holds the meter address, the
 * checked pulse count, per-phase voltage and current readings for two meters, their active energy,
 * power and pulse counts, and the error value. Fields come in pairs prefixed meter and device, and
 * the field comments label the meter side as meter 1 and the device side as meter 2. Every value
 * is a string, so any scaling or unit handling falls to the reader.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 功能码取误差等信息
 */

public class GetMeterErrorData2301 extends BaseSuccDataBean {

    // 功能码2301H
    private String meterAddr; // 表计通信地址 45个
    private String pulseCount; // 校核脉冲个数

    private String meterVa; // 1表电压Va
    private String meterVb; // 1表电压Vb
    private String meterVc; // 1表电压Vc

    private String deviceVa; // 2表电压Va
    private String deviceVb; // 2表电压Vb
    private String deviceVc; // 2表电压Vc

    private String meterIa; // 1表功率Ia
    private String meterIb; // 1表功率Ib
    private String meterIc; // 1表功率Ic

    private String deviceIa; // 2表功率Ia
    private String deviceIb; // 2表功率Ib
    private String deviceIc; // 2表功率Ic

    private String meterYg; // 1表有功电量
    private String deviceYg; // 2表有功电量

    private String meterWg; // 1表功率
    /**
     * Device-side partner of meterWg, holding meter 2's power.
     */
    private String deviceWg;

    private String meterYs; // 1表脉冲数
    /**
     * Device-side partner of meterYs, holding meter 2's pulse count.
     */
    private String deviceYs;

    /**
     * Per its comment, the stored text must be divided by 100 to read the error, e.g. "125" stands
     * for 1.25; the bean does no conversion itself.
     */
    private String error; // 误差 (xx.x形式,需除以100)

    /**
     * Every getter and setter below is a direct read or write, with no trimming, conversion or
     * length check, so the 45-character address noted above is not enforced here, and an unset
     * field comes back as null.
     */
    public String getMeterAddr() {
        return meterAddr;
    }

    public void setMeterAddr(String meterAddr) {
        this.meterAddr = meterAddr;
    }

    public String getPulseCount() {
        return pulseCount;
    }

    public void setPulseCount(String pulseCount) {
        this.pulseCount = pulseCount;
    }

    /**
     * The three phase values of each quantity are separate fields, so a caller filling one phase
     * must fill the other two itself; nothing copies or derives them.
     */
    public String getMeterVa() {
        return meterVa;
    }

    public void setMeterVa(String meterVa) {
        this.meterVa = meterVa;
    }

    public String getMeterVb() {
        return meterVb;
    }

    public void setMeterVb(String meterVb) {
        this.meterVb = meterVb;
    }

    public String getMeterVc() {
        return meterVc;
    }

    public void setMeterVc(String meterVc) {
        this.meterVc = meterVc;
    }

    public String getDeviceVa() {
        return deviceVa;
    }

    public void setDeviceVa(String deviceVa) {
        this.deviceVa = deviceVa;
    }

    public String getDeviceVb() {
        return deviceVb;
    }

    public void setDeviceVb(String deviceVb) {
        this.deviceVb = deviceVb;
    }

    public String getDeviceVc() {
        return deviceVc;
    }

    public void setDeviceVc(String deviceVc) {
        this.deviceVc = deviceVc;
    }

    public String getMeterIa() {
        return meterIa;
    }

    public void setMeterIa(String meterIa) {
        this.meterIa = meterIa;
    }

    public String getMeterIb() {
        return meterIb;
    }

    public void setMeterIb(String meterIb) {
        this.meterIb = meterIb;
    }

    public String getMeterIc() {
        return meterIc;
    }

    public void setMeterIc(String meterIc) {
        this.meterIc = meterIc;
    }

    public String getDeviceIa() {
        return deviceIa;
    }

    public void setDeviceIa(String deviceIa) {
        this.deviceIa = deviceIa;
    }

    public String getDeviceIb() {
        return deviceIb;
    }

    public void setDeviceIb(String deviceIb) {
        this.deviceIb = deviceIb;
    }

    public String getDeviceIc() {
        return deviceIc;
    }

    public void setDeviceIc(String deviceIc) {
        this.deviceIc = deviceIc;
    }

    public String getMeterYg() {
        return meterYg;
    }

    public void setMeterYg(String meterYg) {
        this.meterYg = meterYg;
    }

    public String getDeviceYg() {
        return deviceYg;
    }

    public void setDeviceYg(String deviceYg) {
        this.deviceYg = deviceYg;
    }

    public String getMeterWg() {
        return meterWg;
    }

    public void setMeterWg(String meterWg) {
        this.meterWg = meterWg;
    }

    public String getDeviceWg() {
        return deviceWg;
    }

    public void setDeviceWg(String deviceWg) {
        this.deviceWg = deviceWg;
    }

    public String getMeterYs() {
        return meterYs;
    }

    public void setMeterYs(String meterYs) {
        this.meterYs = meterYs;
    }

    public String getDeviceYs() {
        return deviceYs;
    }

    public void setDeviceYs(String deviceYs) {
        this.deviceYs = deviceYs;
    }

    /**
     * Returns the raw text, so callers still have to apply the divide-by-100 scaling.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
