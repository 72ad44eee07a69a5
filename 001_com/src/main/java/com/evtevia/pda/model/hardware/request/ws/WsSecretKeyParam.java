/*
 * Two strings, jsq and esamNum, for one request; both stay null until set.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 获取控制器密钥session key接口Bean
 */
public class WsSecretKeyParam {
    /**
     * Private, so only the accessors below reach it.
     */
    private String jsq;
    private String esamNum;

    public String getEsamNum() {
        return esamNum;
    }

    public void setEsamNum(String esamNum) {
        this.esamNum = esamNum;
    }

    public String getJsq() {
        return jsq;
    }

    public void setJsq(String jsq) {
        this.jsq = jsq;
    }
}
