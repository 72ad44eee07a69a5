/*
 * Holds string settings for one app package, plus an optional nested OneKeyPackage that pairs
 * another package name with a minimum version code. Every member is a plain getter or setter with
 * no checks, so unset fields stay null. A missing OneKeyPackage is simply null, and the code here
 * neither creates nor checks one.
 */
package com.evtevia.pda.sdk.entity;

public class DataBean {

    private String appPackage;
    private String mesChildTypeCode;
    private String mesChildTypeName;
    private String appInstallMethod;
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

    @Override
    public String toString() {
        // oneKeyPackage is left out of this text, so two beans that differ only there print the
        // same.
        return "DataBean{" +
                "appPackage='" + appPackage + '\'' +
                ", mesChildTypeCode='" + mesChildTypeCode + '\'' +
                ", mesChildTypeName='" + mesChildTypeName + '\'' +
                ", appInstallMethod='" + appInstallMethod + '\'' +
                '}';
    }

    /**
     * Static nested class, so it can be created without a DataBean; the version code is kept as a
     * string and is not compared or parsed here.
     */
    public static class OneKeyPackage {
        private String oneKeyPackage;
        private String minRelVersionCode;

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
