/*
 * Immutable package name and topic of an MQTT unsubscribe call, fixed in the constructor; it has
 * the same shape as SubscribeRequest.
 */
package com.evtevia.pda.model.web.request;

/**
 * MQTT取消订阅请求参数: 应用包名, 主题
 */
public class UnsubscribeRequest {

    private String packageName;
    private String topic;

    public UnsubscribeRequest(String packageName, String topic) {
        this.packageName = packageName;
        this.topic = topic;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTopic() {
        return topic;
    }
}
