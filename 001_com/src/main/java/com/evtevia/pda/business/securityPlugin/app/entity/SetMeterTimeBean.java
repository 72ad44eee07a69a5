/*
 * Adds a list of OUT_DATA_BEAN entries for time checks to the BaseMeterParamsBean fields, stored
 * and returned as the same list.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

import java.util.List;

/**
 * 设置表时返回数据
 */
public class SetMeterTimeBean extends BaseMeterParamsBean {
    private List<OUT_DATA_BEAN> checkTimeData;

    public List<OUT_DATA_BEAN> getCheckTimeData() {
        return checkTimeData;
    }

    public void setCheckTimeData(List<OUT_DATA_BEAN> checkTimeData) {
        this.checkTimeData = checkTimeData;
    }

}
