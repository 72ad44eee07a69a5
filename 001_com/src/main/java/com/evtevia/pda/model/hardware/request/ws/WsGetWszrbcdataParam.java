/*
 * Holds a device key, factory code, fee value, meter number, password and the data to save as six
 * unchecked strings for one save request.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 部标电表总则保存
 */
public class WsGetWszrbcdataParam {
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
     * Assigns the capitalised field without this., relying on the parameter name differing only in
     * case.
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
     * Stores the save data as one opaque string, with no splitting or length check.
     */
    public void setBcData(String bcData) {
        this.bcData = bcData;
    }
}
