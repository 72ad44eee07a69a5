/*
 * Carries zdljdz, buyValue, orderNum, daDt, tiaoZhaValue and warningValue as strings plus a fresh
 * flag for one request. Nothing here checks the widths or decimal places given in the field notes;
 * each setter stores its text as given.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376ZdRechargeElectricityParam {
    String zdljdz;//终端逻辑地址
    String buyValue;//购电值，6位，小数点两位
    String orderNum;//订单序号 4位是0-9999
    String daDt;//大地typeA //63  //大地typeB //60
    String tiaoZhaValue;//跳闸金额 6位小数点两位
    String warningValue;//报警金额6位 小数点两位
    /**
     * Reads false until setFresh is called; its getter is isFresh, the bean form for a boolean.
     */
    boolean fresh;//是否需要刷新设置 与读取表内电量比较 是否需要重新设置购电信息

    public String getZdljdz() {
        return zdljdz;
    }

    public void setZdljdz(String zdljdz) {
        this.zdljdz = zdljdz;
    }

    public String getDaDt() {
        return daDt;
    }

    public void setDaDt(String daDt) {
        this.daDt = daDt;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getBuyValue() {
        return buyValue;
    }

    /**
     * Kept as a String, so the value is stored exactly as written, leading zeros included.
     */
    public void setBuyValue(String buyValue) {
        this.buyValue = buyValue;
    }

    public String getTiaoZhaValue() {
        return tiaoZhaValue;
    }

    public void setTiaoZhaValue(String tiaoZhaValue) {
        this.tiaoZhaValue = tiaoZhaValue;
    }

    public String getWarningValue() {
        return warningValue;
    }

    public void setWarningValue(String warningValue) {
        this.warningValue = warningValue;
    }

    public boolean isFresh() {
        return fresh;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }
}
