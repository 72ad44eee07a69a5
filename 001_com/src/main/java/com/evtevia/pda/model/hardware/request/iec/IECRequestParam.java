/*
 * Groups the inputs for one IEC request: a meter address, an item code, earlistNum, dataNums,
 * offset, totalLength, startTime and endTime. Every field is a String and starts null, and nothing
 * here parses, range-checks or compares them. That includes checking that startTime comes before
 * endTime, so callers must supply text in whatever form the receiving code expects.
 */
package com.evtevia.pda.model.hardware.request.iec;

public class IECRequestParam {
    private String meterAddress;
    private String itemCode;
    private String earlistNum;
    private String dataNums;
    /**
     * offset and totalLength are stored as text, so any arithmetic on them needs the caller to
     * parse them first, and a non-numeric value passes through untouched.
     */
    private String offset;
    private String totalLength;
    private String startTime;
    private String endTime;

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getEarlistNum() {
        return earlistNum;
    }

    public void setEarlistNum(String earlistNum) {
        this.earlistNum = earlistNum;
    }

    public String getDataNums() {
        return dataNums;
    }

    public void setDataNums(String dataNums) {
        this.dataNums = dataNums;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(String totalLength) {
        this.totalLength = totalLength;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
