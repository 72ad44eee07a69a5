/*
 * Holds one offline message as three plain strings with no checks; the no-argument constructor and
 * setters let a JSON reader fill it field by field, while the three-argument constructor sets all
 * of them at once.
 */
package com.evtevia.pda.greendao.entity;

/**
 * 离线消息: one message kept for a package in OfflineMsg.msgList (stored as JSON).
 */
public class Msg {
    private String timeTag;
    private String topic;
    private String content;

    public Msg(String timeTag, String topic, String content) {
        this.timeTag = timeTag;
        this.topic = topic;
        this.content = content;
    }

    public Msg() {
    }

    public String getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
