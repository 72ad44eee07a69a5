/*
 * Carries the inputs for reading a block of load records from a meter: which meter, which data
 * item, how many records, the start time and the protocol variant. The getters and setters pass
 * every value through untouched.
 */
package com.evtevia.pda.model.hardware.request.meter645;

/**
 * @Description : 读负荷数据
 * */
public class M645ReadLoadDataParam {
    private String meterAddress;// 表地址
    private String dataSign;// 数据标识
    /**
     * Held as text rather than a number, so the format of the count is up to the caller.
     */
    private String dataNum;// 数据条数
    private String dateTime;// 开始时间
    /**
     * Left unset, this int is 0, which by the note selects the 1997 variant.
     */
    private int mode;// 0：DL/T645-1997规约；1：DL/T645-2007规约

    public String getMeterAddress() {
        return meterAddress;
    }
    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }
    public String getDataSign() {
        return dataSign;
    }
    public void setDataSign(String dataSign) {
        this.dataSign = dataSign;
    }
    public String getDataNum() {
        return dataNum;
    }
    public void setDataNum(String dataNum) {
        this.dataNum = dataNum;
    }
    public String getDateTime() {
        return dateTime;
    }
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
    public int getMode() {
        return mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
}
