/*
 * Groups the meter address, a data identifier, an index and the protocol variant for one read
 * request. The getters and setters store and return each value unchanged.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645ReadRateParam {
    private String meterAddress;// 电表地址
    private String dataSign;// 数据标识
    /**
     * Uncommented text kept exactly as given. The class places no range or format on it.
     */
    private String index;
    /**
     * Reads as 0 when never set.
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
    public String getIndex() {
        return index;
    }
    public void setIndex(String index) {
        this.index = index;
    }
    public int getMode() {
        return mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
}
