/*
 * Request payload for a general save: device key, factory code, a fee value, meter number,
 * password and the data to save, all plain strings with no checks.
 */
package com.evtevia.pda.model.hardware.request.ws;

//  高压电表总则保存
public class WsGetWsGBzrbcdataParam {
    //设备密钥
    String EpcpyEt;
    //厂代码
    String EpccdEt;
    //安全费
    String Epcaqid;
    //表号
    String Epcsjq;
    //密码
    String mmEt;
    //保存的数据
    String bcData;

    public String getEpcaqid() {
        return Epcaqid;
    }

    /**
     * Assigns the capitalised field without this., which works because the parameter name differs
     * in case.
     */
    public void setEpcaqid(String epcaqid) {
        Epcaqid = epcaqid;
    }

    public String getEpcsjq() {
        return Epcsjq;
    }

    public void setEpcsjq(String epcsjq) {
        Epcsjq = epcsjq;
    }

    public String getEpcpyEt() {
        return EpcpyEt;
    }

    public void setEpcpyEt(String epcpyEt) {
        EpcpyEt = epcpyEt;
    }

    public String getEpccdEt() {
        return EpccdEt;
    }

    public void setEpccdEt(String epccdEt) {
        EpccdEt = epccdEt;
    }

    public String getMmEt() {
        return mmEt;
    }

    public void setMmEt(String mmEt) {
        this.mmEt = mmEt;
    }

    public String getBcData() {
        return bcData;
    }

    /**
     * The data to save is held as one opaque string; this class does not split or validate it.
     */
    public void setBcData(String bcData) {
        this.bcData = bcData;
    }
}
