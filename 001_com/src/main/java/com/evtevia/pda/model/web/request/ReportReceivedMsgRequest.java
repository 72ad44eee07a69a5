/*
 * Read-only package name and receipt time of a received-message report; the time is kept as a
 * String and never parsed.
 */
package com.evtevia.pda.model.web.request;

/**
 * 上报已收到消息请求参数: 应用包名, 收到的时间
 */
public class ReportReceivedMsgRequest {

    private String packageName;
    private String time;

    public String getPackageName() {
        return packageName;
    }

    public String getTime() {
        return time;
    }
}
