/*
 * Holds the common reply fields: a status code, a message and a service name. WebBroadcastReceiver
 * parses a reply into this class only to read the status code, then passes the raw text on.
 */
package com.evtevia.pda.sdk.entity;

import java.io.Serializable;

@SuppressWarnings("unused")
public class BaseEntity implements Serializable {

    // 状态码
    public String RT_F;
    // 返回消息信息
    public String RT_D;
    // 微服务名称
    public String MAC;

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String value) {
        this.RT_F = value;
    }

    public String getRT_D() {
        return RT_D;
    }

    public void setRT_D(String value) {
        this.RT_D = value;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String value) {
        this.MAC = value;
    }
}
