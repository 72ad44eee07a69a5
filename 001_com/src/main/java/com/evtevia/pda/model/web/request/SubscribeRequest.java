/*
 * Immutable package name and topic of an MQTT subscribe call, fixed in the constructor; it has the
 * same shape as UnsubscribeRequest.
 */
package com.evtevia.pda.model.web.request;

/**
 * MQTT订阅请求参数: 应用包名, 主题
 */
public class SubscribeRequest {

    private String packageName;
    private String topic;

    public SubscribeRequest(String packageName, String topic) {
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
