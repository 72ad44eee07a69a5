/*
 * Holds the requested date-time as an unparsed string; its format is not checked here.
 */
package com.evtevia.pda.model.basic.request;

/**
 * 设置系统时间请求参数
 */
public class SetDateTimeRequest {

    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
