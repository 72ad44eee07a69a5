/*
 * Carries the 环境温度 reading as an unparsed string inside a BaseSuccDataBean reply type.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 环境温度
 */

public class GetTemperature0801 extends BaseSuccDataBean {
    private String temperature;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
