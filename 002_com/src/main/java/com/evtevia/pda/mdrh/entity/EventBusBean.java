/*
 * Carries a message and an event code, both fixed at construction. Only the code has a getter.
 */
package com.evtevia.pda.mdrh.entity;

/**
 * 通用事件: 消息内容和事件码
 */
public class EventBusBean {

    private String mMsg;
    private String mCode;

    public EventBusBean(String msg, String code) {
        this.mMsg = msg;
        this.mCode = code;
    }

    public String getmCode() {
        return mCode;
    }
}
