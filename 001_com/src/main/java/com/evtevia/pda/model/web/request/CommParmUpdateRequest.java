/*
 * Request bean carrying two strings, the app identity and the current parameter version, set and
 * read through getters and setters; both stay null until set.
 */
package com.evtevia.pda.model.web.request;

public class CommParmUpdateRequest {

    /**
     * appIdentity ： 抄表APP获取的唯一标识
     * paramVersion：当前参数的版本
     */

    private String appIdentity;
    private String paramVersion;

    public String getAppIdentity() {
        return appIdentity;
    }

    public void setAppIdentity(String appIdentity) {
        this.appIdentity = appIdentity;
    }

    public String getParamVersion() {
        return paramVersion;
    }

    public void setParamVersion(String paramVersion) {
        this.paramVersion = paramVersion;
    }
}
