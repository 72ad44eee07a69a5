/*
 * Carries the 环境湿度 reading as an unparsed string inside a BaseSuccDataBean reply.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 环境湿度
 */

public class GetHumidity0802 extends BaseSuccDataBean {
    private String humidity;

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }
}
