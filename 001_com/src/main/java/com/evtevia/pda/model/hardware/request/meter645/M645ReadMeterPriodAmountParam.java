/*
 * Groups the meter address, data identifier and protocol variant for one read request, with plain
 * getters and setters and no checks.
 */
package com.evtevia.pda.model.hardware.request.meter645;

public class M645ReadMeterPriodAmountParam {
    private String meterAddress;// 表地址
    private String datasign;// 数据标识
    /**
     * Defaults to 0, the 1997 variant, unless it is set.
     */
    private int mode;// 0：DL/T645-1997规约；1：DL/T645-2007规约

    public String getMeterAddress() {
        return meterAddress;
    }
    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }
    public String getDatasign() {
        return datasign;
    }
    public void setDatasign(String datasign) {
        this.datasign = datasign;
    }
    public int getMode() {
        return mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
}
