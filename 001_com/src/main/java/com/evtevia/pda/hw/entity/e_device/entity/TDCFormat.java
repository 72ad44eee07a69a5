/*
 * Serializes a time-stamped data header: a start time, a freeze density code and a data point
 * count, concatenated in that order.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.sdk.utils.StringUtil;

/**
 * 带有时标的数据格式 冻结密度时标
 */
public class TDCFormat {
    /**起始时间**/
    private String startTime;
    /**冻结密度**/
    private String freezeDensity;
    /**数据点数**/
    private String dataPoints;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFreezeDensity() {
        return freezeDensity;
    }

    public void setFreezeDensity(String freezeDensity) {
        this.freezeDensity = freezeDensity;
    }

    public String getDataPoints() {
        return dataPoints;
    }

    public void setDataPoints(String dataPoints) {
        this.dataPoints = dataPoints;
    }

    public TDCFormat() {
    }

    public TDCFormat(String startTime, String freezeDensity, String dataPoints) {
        this.startTime = startTime;
        this.freezeDensity = freezeDensity;
        this.dataPoints = dataPoints;
    }

    /**
     * Requires startTime of 10 characters and freezeDensity and dataPoints of 2 each; a blank or
     * wrong-length value returns an empty string, not null. On success the start time is passed
     * through DataConvert.strReverse and the other two are appended unchanged, giving 14
     * characters.
     */
    public String fromString() {
        if(StringUtil.isBlank(startTime) || startTime.length()!=10){
            return "";
        }
        if(StringUtil.isBlank(freezeDensity) || freezeDensity.length()!=2){
            return "";
        }
        if(StringUtil.isBlank(dataPoints) || dataPoints.length()!=2){
            return "";
        }

        return DataConvert.strReverse(startTime,0,startTime.length()) + freezeDensity+dataPoints;
    }

}
