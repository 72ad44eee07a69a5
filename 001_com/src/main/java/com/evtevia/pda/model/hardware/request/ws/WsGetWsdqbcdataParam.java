/*
 * Carries a security word, meter phone number, device key, factory code and password as five
 * strings, each null until set and never validated here.
 */
package com.evtevia.pda.model.hardware.request.ws;

//   电表得起步数据
public class WsGetWsdqbcdataParam {
    // 安全字输入框
    String aqbsDataSp;
    //电表手机号
    String EPCsjq;
    // 设备密钥
    String EPCpyEt;
    // 厂代码 放在电量保存参数
    String EPCcdEt;
    // 密码
    String mmEt;

    public String getAqbsDataSp() {
        return aqbsDataSp;
    }

    public void setAqbsDataSp(String aqbsDataSp) {
        this.aqbsDataSp = aqbsDataSp;
    }

    /**
     * Bean tools derive the property name EPCsjq from this getter because its first two letters
     * are uppercase.
     */
    public String getEPCsjq() {
        return EPCsjq;
    }

    public void setEPCsjq(String EPCsjq) {
        this.EPCsjq = EPCsjq;
    }

    public String getEPCpyEt() {
        return EPCpyEt;
    }

    public void setEPCpyEt(String EPCpyEt) {
        this.EPCpyEt = EPCpyEt;
    }

    public String getEPCcdEt() {
        return EPCcdEt;
    }

    public void setEPCcdEt(String EPCcdEt) {
        this.EPCcdEt = EPCcdEt;
    }

    public String getMmEt() {
        return mmEt;
    }

    public void setMmEt(String mmEt) {
        this.mmEt = mmEt;
    }
}
