/*
 * Holds a three-level tree of plain values: two top-level strings, RT_F and RT_D, a list of
 * DataBean entries, and an optional OneKeyPackage inside each entry. Every accessor only reads or
 * writes its own field, with no parsing, defaults or checks, so any field left unset stays null.
 * To reach the innermost strings, callers walk data, then each entry's getOneKeyPackage().
 */
package com.evtevia.pda.sdk.entity;

import java.util.List;

public class TaskConstantInfo {

    private String RT_F;
    private String RT_D;
    /**
     * The setter keeps the caller's list itself, so later changes through either reference show in
     * both places; null and empty lists are stored as given.
     */
    private List<DataBean> data;

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    public String getRT_D() {
        return RT_D;
    }

    public void setRT_D(String RT_D) {
        this.RT_D = RT_D;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String appPackage;
        private String appInstallMethod;
        private String mesChildTypeCode;
        private String mesChildTypeName;
        /**
         * Null unless set, so callers must check it before reading the inner strings.
         */
        private OneKeyPackage oneKeyPackage;

        public OneKeyPackage getOneKeyPackage() {
            return oneKeyPackage;
        }

        public void setOneKeyPackage(OneKeyPackage oneKeyPackage) {
            this.oneKeyPackage = oneKeyPackage;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        public String getAppInstallMethod() {
            return appInstallMethod;
        }

        public void setAppInstallMethod(String appInstallMethod) {
            this.appInstallMethod = appInstallMethod;
        }

        public String getMesChildTypeCode() {
            return mesChildTypeCode;
        }

        public void setMesChildTypeCode(String mesChildTypeCode) {
            this.mesChildTypeCode = mesChildTypeCode;
        }

        public String getMesChildTypeName() {
            return mesChildTypeName;
        }

        public void setMesChildTypeName(String mesChildTypeName) {
            this.mesChildTypeName = mesChildTypeName;
        }

        public static class OneKeyPackage {

            /**
             * Held as text, so ordering needs parsing first: compared as strings, "10" sorts
             * before "9".
             */
            private String minRelVersionCode;
            /**
             * Shares its name with the outer field: entry.getOneKeyPackage().getOneKeyPackage()
             * returns this string.
             */
            private String oneKeyPackage;

            public String getOneKeyPackage() {
                return oneKeyPackage;
            }

            public void setOneKeyPackage(String oneKeyPackage) {
                this.oneKeyPackage = oneKeyPackage;
            }

            public String getMinRelVersionCode() {
                return minRelVersionCode;
            }

            public void setMinRelVersionCode(String minRelVersionCode) {
                this.minRelVersionCode = minRelVersionCode;
            }
        }
    }
}
