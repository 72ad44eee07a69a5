/*
 * Carries the first step of a wireless key exchange: wesamNum, kid and hhjsq. The confirm-step
 * class repeats wesamNum and kid and adds m2 and mac2.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * 无线密钥协商参数
 */
public class Unit2WsSecretXieShangParam {
    private String wesamNum;//主机认证唯一序号
    private String kid;


    /**
     * Has no description beside it and is stored as given, with no format or length check.
     */
    private String hhjsq;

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

    public String getHhjsq() {
        return hhjsq;
    }

    public void setHhjsq(String hhjsq) {
        this.hhjsq = hhjsq;
    }
}
