/*
 * Adds a list of ReadMeterParam.ReadDate entries to the BaseMeterParamsBean fields; the getter
 * returns the stored list itself.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

import java.util.List;

public class ReadDataBean extends BaseMeterParamsBean {
    private List<ReadMeterParam.ReadDate> readDatas;

    public List<ReadMeterParam.ReadDate> getReadDatas() {
        return readDatas;
    }

    public void setReadDatas(List<ReadMeterParam.ReadDate> readDatas) {
        this.readDatas = readDatas;
    }

}
