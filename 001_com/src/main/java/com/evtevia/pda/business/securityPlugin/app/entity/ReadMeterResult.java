/*
 * Holds a meter read result as plain fields. There is a ret text, then one DataList per data code,
 * each holding DataItems that carry a date and a list of names beside a list of values. Only
 * getters and setters exist, so every list stays null until set and nothing compares list sizes.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

import java.util.List;

/**
 * 抄表结果
 */
public class ReadMeterResult {
    private String ret;
    private List<DataList> datas;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public List<DataList> getDatas() {
        return datas;
    }

    public void setDatas(List<DataList> datas) {
        this.datas = datas;
    }

    /**
     * Groups every reading taken for one data code.
     */
    public static class DataList {
        private String dataCode;
        private List<DataItem> data;

        public String getDataCode() {
            return dataCode;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public List<DataItem> getData() {
            return data;
        }

        public void setData(List<DataItem> data) {
            this.data = data;
        }
    }

    public static class DataItem {
        private List<String> dataName;
        /**
         * Values stay text, exactly as handed to the setter; no parsing or unit handling happens
         * here.
         */
        private List<String> dataValue;
        private String dataDate;

        public List<String> getDataName() {
            return dataName;
        }

        public void setDataName(List<String> dataName) {
            this.dataName = dataName;
        }

        public List<String> getDataValue() {
            return dataValue;
        }

        public void setDataValue(List<String> dataValue) {
            this.dataValue = dataValue;
        }

        public String getDataDate() {
            return dataDate;
        }

        public void setDataDate(String dataDate) {
            this.dataDate = dataDate;
        }
    }
}
