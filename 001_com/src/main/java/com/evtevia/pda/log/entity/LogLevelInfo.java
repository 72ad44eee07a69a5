/*
 * Holds an application type and its log level as two strings, the same pair as
 * GetLogLevelBean.DTSBean but in a standalone class that needs no enclosing instance.
 */
package com.evtevia.pda.log.entity;

/**
 * 日志级别信息
 */
public class LogLevelInfo {

    private String APP_TYPE;
    private String LOG_LEVEL;

    public String getAPP_TYPE() {
        return APP_TYPE;
    }

    public void setAPP_TYPE(String APP_TYPE) {
        this.APP_TYPE = APP_TYPE;
    }

    public String getLOG_LEVEL() {
        return LOG_LEVEL;
    }

    public void setLOG_LEVEL(String LOG_LEVEL) {
        this.LOG_LEVEL = LOG_LEVEL;
    }
}
