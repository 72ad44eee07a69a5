/*
 * Holds two strings, RT_D and RT_F, and a list of entries, each with the same four String fields
 * as the persisted DataBean.
 */
package com.evtevia.pda.greendao.entity.task;

import java.util.List;

public class TaskConstantInfo {

    private String RT_D;
    private String RT_F;
    /**
     * Inside this class, the name DataBean resolves to the nested TaskConstantInfo.DataBean below,
     * which shadows the top-level DataBean of the same package. The two types are not
     * interchangeable, so entries must be copied field by field before DataBeanDao can store them.
     * This list stays null until setData is called.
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

    /**
     * Unlike the top-level DataBean, this class has only the implicit no-argument constructor.
     */
    public static class DataBean {

        private String appPackage;
        private String mesChildTypeCode;
        private String mesChildTypeName;
        private String appInstallMethod;

        public String getAppPackage() {
            return appPackage;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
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

        public String getAppInstallMethod() {
            return appInstallMethod;
        }

        public void setAppInstallMethod(String appInstallMethod) {
            this.appInstallMethod = appInstallMethod;
        }
    }
}
