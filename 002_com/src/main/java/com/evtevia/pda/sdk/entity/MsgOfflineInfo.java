/*
 * Plain holder for one stored message: its text, its topic and the time it was received, all kept
 * as strings with no parsing or checks.
 */
package com.evtevia.pda.sdk.entity;

/**
 * @description: 离线消息处理
 */
public class MsgOfflineInfo {

    private String MSG;//消息
    private String TOPIC;//主题
    private String TIME_ACCEPT;//接收时间

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getTOPIC() {
        return TOPIC;
    }

    public void setTOPIC(String TOPIC) {
        this.TOPIC = TOPIC;
    }

    public String getTIME_ACCEPT() {
        return TIME_ACCEPT;
    }

    public void setTIME_ACCEPT(String TIME_ACCEPT) {
        this.TIME_ACCEPT = TIME_ACCEPT;
    }

    @Override
    public String toString() {
        // Prints all three fields; a null field appears as the word null inside the quotes.
        return "MsgOfflineInfo{" +
                "MSG='" + MSG + '\'' +
                ", TOPIC='" + TOPIC + '\'' +
                ", TIME_ACCEPT='" + TIME_ACCEPT + '\'' +
                '}';
    }
}
