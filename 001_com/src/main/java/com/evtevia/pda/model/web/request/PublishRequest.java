/*
 * Immutable topic and payload of one MQTT publish call, fixed in the constructor and read back
 * through getters.
 */
package com.evtevia.pda.model.web.request;

/**
 * MQTT发布请求参数: 主题, 消息内容
 */
public class PublishRequest {

    private String topic;
    private String content;

    public PublishRequest(String topic, String content) {
        this.topic = topic;
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public String getContent() {
        return content;
    }
}
