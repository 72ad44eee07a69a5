/*
 * Holds three strings from a save form: a show-selection flag, a selection box value and a user
 * type, all unchecked.
 */
package com.evtevia.pda.model.hardware.request.ws;

//  高压电表相轴保存
public class WsGetWsGBxzdataParam {
    //是否显示选择保存
    String pxwz;
    //选择框
    String lxSp;
    //用户类型
    String ppsjEt;

    public String getLxSp() {
        return lxSp;
    }

    public void setLxSp(String lxSp) {
        this.lxSp = lxSp;
    }

    /**
     * The flag is kept as a string, so its values aren't fixed here.
     */
    public String getPxwz() {
        return pxwz;
    }

    public void setPxwz(String pxwz) {
        this.pxwz = pxwz;
    }

    public String getPpsjEt() {
        return ppsjEt;
    }

    public void setPpsjEt(String ppsjEt) {
        this.ppsjEt = ppsjEt;
    }
}
