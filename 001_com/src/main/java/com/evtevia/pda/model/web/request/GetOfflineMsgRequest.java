/*
 * Package name of an offline-message request, exposed read-only with no setter.
 */
package com.evtevia.pda.model.web.request;

/**
 * 获取离线消息请求参数: 应用包名
 */
public class GetOfflineMsgRequest {

    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
