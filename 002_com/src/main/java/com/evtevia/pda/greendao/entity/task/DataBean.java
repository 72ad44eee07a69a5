/*
 * Holds four optional Strings for one row of the DATA_BEAN table. DataBeanDao builds instances
 * through the four-argument constructor when reading and uses the getters when binding values for
 * a write.
 */
package com.evtevia.pda.greendao.entity.task;

public class DataBean {
    private String appPackage;

    private String mesChildTypeCode;

    private String mesChildTypeName;

    private String appInstallMethod;

    /**
     * The parameter order must match the column order that DataBeanDao.readEntity passes in. Since
     * all four parameters are Strings, a reorder still compiles but swaps the values.
     */
    public DataBean(String appPackage, String mesChildTypeCode, String mesChildTypeName, String appInstallMethod) {
        this.appPackage = appPackage;
        this.mesChildTypeCode = mesChildTypeCode;
        this.mesChildTypeName = mesChildTypeName;
        this.appInstallMethod = appInstallMethod;
    }

    public DataBean() {
    }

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
