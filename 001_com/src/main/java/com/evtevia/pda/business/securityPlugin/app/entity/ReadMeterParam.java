/*
 * Carries the items of a meter read request: each is a data code with a begin date and an end
 * date, all kept as plain strings with no checks of their own. ParamsChecker validates a list of
 * them through its empty ReadDate subclass.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

/**
 * 抄表参数(readDatesJson)
 */
public class ReadMeterParam {

    /** 抄读数据项: 数据标识, 起止时间 */
    public static class ReadDate {
        /**
         * ParamsChecker accepts only eight hex digits here, in either case.
         */
        private String readDataCode;
        private String readBeginDate;
        private String readEndDate;

        public String getReadDataCode() {
            return readDataCode;
        }

        public void setReadDataCode(String readDataCode) {
            this.readDataCode = readDataCode;
        }

        public String getReadBeginDate() {
            return readBeginDate;
        }

        public void setReadBeginDate(String readBeginDate) {
            this.readBeginDate = readBeginDate;
        }

        public String getReadEndDate() {
            return readEndDate;
        }

        public void setReadEndDate(String readEndDate) {
            this.readEndDate = readEndDate;
        }
    }
}
