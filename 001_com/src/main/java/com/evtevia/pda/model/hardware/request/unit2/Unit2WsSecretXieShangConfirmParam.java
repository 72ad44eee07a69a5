/*
 * Carries the confirm step of a wireless key exchange: wesamNum, kid, m2 and mac2. All four are
 * plain strings that the setters store and the getters return unchanged, with no validation.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * 无线密钥协商确认参数
 */
public class Unit2WsSecretXieShangConfirmParam {
    private String wesamNum;//主机认证唯一序号
    private String kid;
    /**
     * The 256-bit length is not enforced here, so a shorter or longer string is stored as given.
     */
    private String m2;  //外部256位随机数 2
    private String mac2;

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getWesamNum() {
        return wesamNum;
    }

    public void setWesamNum(String wesamNum) {
        this.wesamNum = wesamNum;
    }

    public String getM2() {
        return m2;
    }

    public void setM2(String m2) {
        this.m2 = m2;
    }

    public String getMac2() {
        return mac2;
    }

    public void setMac2(String mac2) {
        this.mac2 = mac2;
    }
}
