/*
 * Carries the status code string of a 串户检测 reply as a BaseSuccDataBean subtype.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 串户检测
 */

public class ChCheck2501 extends BaseSuccDataBean {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
