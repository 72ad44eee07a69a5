/*
 * Holds one group of daily-timing results. It has a task identifier, a group number and a list of
 * DTS entries, each giving the standard and measured second-pulse frequencies, the daily-timing
 * value and the result as text. Fields are public and also have plain accessors, with no checks or
 * conversion.
 */
package com.evtevia.pda.hardware.frame.bluetooth;

import java.io.Serializable;
import java.util.List;

/**
 * 蓝牙口返回的信息—日计时（计时）
 */

public class ResultsDailyTimingBean implements Serializable {
    /** 任务标识*/
    public String TASK_LOGO;
    /** 组内编号*/
    public int GROUP_NUM;
    /**
     * Null until set. setDTS stores the given list and getDTS returns that same object, so changes
     * through either reference are seen by both.
     */
    public List<DTS> DTS;

    /**
     * DTS is an inner class, not static, so each instance is tied to an enclosing
     * ResultsDailyTimingBean and is created as outer.new DTS(). Serializing a DTS also writes that
     * enclosing bean.
     */
    public class DTS implements Serializable {
        /** 标准表秒脉冲频率*/
        public String PULSE_STANDARD_FREQUENCY;
        /** 待测表秒脉冲频率*/
        public String PULSE_MEASURE_FREQUENCY;
        /** 日计时*/
        public String DAILY_TIMING;
        /** 计量结果*/
        public String RESULTS;

        public String getPULSE_STANDARD_FREQUENCY() {
            return PULSE_STANDARD_FREQUENCY;
        }

        public void setPULSE_STANDARD_FREQUENCY(String PULSE_STANDARD_FREQUENCY) {
            this.PULSE_STANDARD_FREQUENCY = PULSE_STANDARD_FREQUENCY;
        }

        public String getPULSE_MEASURE_FREQUENCY() {
            return PULSE_MEASURE_FREQUENCY;
        }

        public void setPULSE_MEASURE_FREQUENCY(String PULSE_MEASURE_FREQUENCY) {
            this.PULSE_MEASURE_FREQUENCY = PULSE_MEASURE_FREQUENCY;
        }

        public String getDAILY_TIMING() {
            return DAILY_TIMING;
        }

        public void setDAILY_TIMING(String DAILY_TIMING) {
            this.DAILY_TIMING = DAILY_TIMING;
        }

        public String getRESULTS() {
            return RESULTS;
        }

        public void setRESULTS(String RESULTS) {
            this.RESULTS = RESULTS;
        }
    }

    public String getTASK_LOGO() {
        return TASK_LOGO;
    }

    public void setTASK_LOGO(String TASK_LOGO) {
        this.TASK_LOGO = TASK_LOGO;
    }

    /**
     * GROUP_NUM is an int, so an unset value reads as 0 rather than null.
     */
    public int getGROUP_NUM() {
        return GROUP_NUM;
    }

    public void setGROUP_NUM(int GROUP_NUM) {
        this.GROUP_NUM = GROUP_NUM;
    }

    public List<ResultsDailyTimingBean.DTS> getDTS() {
        return DTS;
    }

    public void setDTS(List<ResultsDailyTimingBean.DTS> DTS) {
        this.DTS = DTS;
    }
}
