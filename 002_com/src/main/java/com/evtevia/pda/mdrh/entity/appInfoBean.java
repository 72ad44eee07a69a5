/*
 * Holds a three-level tree of plain values: the top object keeps the RT_F text and a list of
 * APPLISTBean groups, each group keeps its own list of AppListBean entries, and each entry carries
 * the per-item fields as loose strings plus one int. Nothing here computes, checks or converts
 * anything. Every field starts as null, or 0 for the int, and changes only through its setter.
 * Lists are stored by reference, so whoever fills the tree and whoever reads it share the same
 * list objects. Callers walk it top-down: getAPP_LIST, then getAppList on each group, then the
 * entry getters.
 */
package com.evtevia.pda.mdrh.entity;

import java.util.List;

public class appInfoBean {
    /**
     * Kept exactly as given; no code here reads or checks its value, so any test of it belongs to
     * the caller.
     */
    private String RT_F;
    /**
     * Null until setAPP_LIST runs, so a reader must check for null before iterating, and an empty
     * list is a separate case the caller also has to allow for.
     */
    private List<APPLISTBean> APP_LIST;

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * object's contents too.
     */
    public List<APPLISTBean> getAPP_LIST() {
        return APP_LIST;
    }

    /**
     * Keeps the caller's list reference as it is; later changes the caller makes to that list show
     * up here.
     */
    public void setAPP_LIST(List<APPLISTBean> APP_LIST) {
        this.APP_LIST = APP_LIST;
    }

    /**
     * Middle level of the tree: one group, with three strings describing it and the entries that
     * belong to it.
     */
    public static class APPLISTBean {
        private String verSortId;
        private String verSortImg;
        private String verSortName;
        /**
         * Same rules as the top list: null until set, shared by reference, and possibly empty.
         */
        private List<AppListBean> appList;

        public String getVerSortId() {
            return verSortId;
        }

        public void setVerSortId(String verSortId) {
            this.verSortId = verSortId;
        }

        public String getVerSortImg() {
            return verSortImg;
        }

        public void setVerSortImg(String verSortImg) {
            this.verSortImg = verSortImg;
        }

        public String getVerSortName() {
            return verSortName;
        }

        public void setVerSortName(String verSortName) {
            this.verSortName = verSortName;
        }

        public List<AppListBean> getAppList() {
            return appList;
        }

        /**
         * Replaces the whole entry list at once; entries are never merged with an earlier list.
         */
        public void setAppList(List<AppListBean> appList) {
            this.appList = appList;
        }

        /**
         * Innermost level: one entry, held as independent fields that no method ties together or
         * validates.
         */
        public static class AppListBean {
            /**
             * The only numeric field in the entry; if it is never set it reads as 0, so an unset
             * value and a real 0 look the same to a caller.
             */
            private int appPubId;
            private String verTypeName;
            private String verName;
            private String appName;
            private String appRemark;
            private String verTypeCode;
            private String appUnitId;
            private String appUnitName;
            private String verCode;
            private String pubType;
            /**
             * Stored as text; nothing here parses it, so any sorting or comparison by time must
             * convert it first and allow for null or a format the caller does not expect.
             */
            private String pubTime;
            private String pubRemark;
            private String createUserId;
            private String createUserName;
            /**
             * This field and verSortName repeat the names on the enclosing group, but no code
             * keeps the two levels equal, so an entry's copy may differ from the group that holds
             * it.
             */
            private String verSortId;
            private String verSortName;
            private String updType;
            private String appRequestCode;
            private String appFilePath;
            /**
             * Sizes are strings, not numbers; a caller doing arithmetic on this or apkBugFileSize
             * must parse it and handle null or non-numeric text.
             */
            private String apkFileSize;
            private String hardwareVer;
            private String appUpdateState;
            private String verUseState;
            /**
             * This and appStartPackagename are plain strings with no check that they are present
             * or consistent with each other or with appPackage.
             */
            private String appStartActivity;
            private String appStartPackagename;
            private String appId;
            private String appIcon;
            /**
             * Kept as text rather than boolean, as is isNeedInstall; the value that counts as
             * "yes" is decided by whichever caller reads it, not here.
             */
            private String isShowIcon;
            private String isNeedInstall;
            private String apkBugFileSize;
            private String appBugFilePath;
            private String appScreenShot;
            /**
             * Separate from appStartPackagename; setting one never updates the other.
             */
            private String appPackage;
            private String appPubStatus;

            public String getAppPackage() {
                return appPackage;
            }

            public void setAppPackage(String appPackage) {
                this.appPackage = appPackage;
            }

            public String getVerSortId() {
                return verSortId;
            }

            public void setVerSortId(String verSortId) {
                this.verSortId = verSortId;
            }

            public String getAppUpdateState() {
                return appUpdateState;
            }

            public void setAppUpdateState(String appUpdateState) {
                this.appUpdateState = appUpdateState;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getUpdType() {
                return updType;
            }

            public void setUpdType(String updType) {
                this.updType = updType;
            }

            public String getPubTime() {
                return pubTime;
            }

            public void setPubTime(String pubTime) {
                this.pubTime = pubTime;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public String getVerTypeName() {
                return verTypeName;
            }

            public void setVerTypeName(String verTypeName) {
                this.verTypeName = verTypeName;
            }

            public String getAppPubStatus() {
                return appPubStatus;
            }

            public void setAppPubStatus(String appPubStatus) {
                this.appPubStatus = appPubStatus;
            }

            public String getVerSortName() {
                return verSortName;
            }

            public void setVerSortName(String verSortName) {
                this.verSortName = verSortName;
            }

            public String getAppBugFilePath() {
                return appBugFilePath;
            }

            public void setAppBugFilePath(String appBugFilePath) {
                this.appBugFilePath = appBugFilePath;
            }

            public String getAppIcon() {
                return appIcon;
            }

            public void setAppIcon(String appIcon) {
                this.appIcon = appIcon;
            }

            public String getIsNeedInstall() {
                return isNeedInstall;
            }

            public void setIsNeedInstall(String isNeedInstall) {
                this.isNeedInstall = isNeedInstall;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppRemark() {
                return appRemark;
            }

            public void setAppRemark(String appRemark) {
                this.appRemark = appRemark;
            }


            public String getApkBugFileSize() {
                return apkBugFileSize;
            }

            public void setApkBugFileSize(String apkBugFileSize) {
                this.apkBugFileSize = apkBugFileSize;
            }

            public String getAppScreenShot() {
                return appScreenShot;
            }

            public void setAppScreenShot(String appScreenShot) {
                this.appScreenShot = appScreenShot;
            }

            /**
             * Returns 0 if setAppPubId was never called (Java's default for an int field).
             */
            public int getAppPubId() {
                return appPubId;
            }

            /**
             * Accepts any int, including negative values; no range is enforced.
             */
            public void setAppPubId(int appPubId) {
                this.appPubId = appPubId;
            }

            public String getIsShowIcon() {
                return isShowIcon;
            }

            public void setIsShowIcon(String isShowIcon) {
                this.isShowIcon = isShowIcon;
            }

            public String getVerUseState() {
                return verUseState;
            }

            public void setVerUseState(String verUseState) {
                this.verUseState = verUseState;
            }

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public String getVerName() {
                return verName;
            }

            public void setVerName(String verName) {
                this.verName = verName;
            }

            public String getVerTypeCode() {
                return verTypeCode;
            }

            public void setVerTypeCode(String verTypeCode) {
                this.verTypeCode = verTypeCode;
            }

            public String getAppUnitName() {
                return appUnitName;
            }

            public void setAppUnitName(String appUnitName) {
                this.appUnitName = appUnitName;
            }

            public String getVerCode() {
                return verCode;
            }

            public void setVerCode(String verCode) {
                this.verCode = verCode;
            }

            public String getPubRemark() {
                return pubRemark;
            }

            public void setPubRemark(String pubRemark) {
                this.pubRemark = pubRemark;
            }

            public String getAppUnitId() {
                return appUnitId;
            }

            public void setAppUnitId(String appUnitId) {
                this.appUnitId = appUnitId;
            }


            public String getHardwareVer() {
                return hardwareVer;
            }

            public void setHardwareVer(String hardwareVer) {
                this.hardwareVer = hardwareVer;
            }

            public String getAppFilePath() {
                return appFilePath;
            }

            public void setAppFilePath(String appFilePath) {
                this.appFilePath = appFilePath;
            }

            public String getAppRequestCode() {
                return appRequestCode;
            }

            public void setAppRequestCode(String appRequestCode) {
                this.appRequestCode = appRequestCode;
            }

            public String getAppStartActivity() {
                return appStartActivity;
            }

            public void setAppStartActivity(String appStartActivity) {
                this.appStartActivity = appStartActivity;
            }

            public String getPubType() {
                return pubType;
            }

            public void setPubType(String pubType) {
                this.pubType = pubType;
            }

            public String getAppStartPackagename() {
                return appStartPackagename;
            }

            public void setAppStartPackagename(String appStartPackagename) {
                this.appStartPackagename = appStartPackagename;
            }

            /**
             * Returns the raw text exactly as stored, so "" and null stay distinct and both reach
             * the caller unchanged.
             */
            public String getApkFileSize() {
                return apkFileSize;
            }

            public void setApkFileSize(String apkFileSize) {
                this.apkFileSize = apkFileSize;
            }
        }
    }
}
