/*
 * Holds a user lookup result as plain data: a list of User records and a list of UserBusiCodesBean
 * entries. Each is filled and read only through getters and setters, with no validation or derived
 * values. The outer class and both nested classes implement Serializable, so a whole UserInfo with
 * its lists can be written out as one object graph. Every field starts as null until set, so
 * callers must check the lists and each String before use.
 */
package com.evtevia.pda.sdk.entity.table;

import com.evtevia.pda.sdk.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class UserInfo  extends BaseEntity implements Serializable {

    /**
     * Fixed stream version for UserInfo; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 8614957012179376765L;
    /**
     * The upper-case name is kept as it stands, and the accessors follow it as getUSERS and
     * setUSERS.
     */
    private List<User> USERS;
    private List<UserBusiCodesBean> userBusiCodes;

    public List<User> getUSERS() {
        return USERS;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show through getUSERS; null is accepted.
     */
    public void setUSERS(List<User> USERS) {
        this.USERS = USERS;
    }

    public List<UserBusiCodesBean> getUserBusiCodes() {
        return userBusiCodes;
    }

    /**
     * Also keeps the caller's list reference as is; null is accepted.
     */
    public void setUserBusiCodes(List<UserBusiCodesBean> userBusiCodes) {
        this.userBusiCodes = userBusiCodes;
    }

    @Override
    public String toString() {
        // Prints only USERS and relies on User.toString for each element, so a log of this object
        // never shows userBusiCodes; a null list prints as USERS=null.
        return "UserInfo{" +
                "USERS=" + USERS +
                '}';
    }

    /**
     * One user row whose fields are all Strings that are never parsed or checked here, so
     * numeric-looking codes such as USER_ID or DEPT_NO stay text.
     */
    public static class User implements Serializable{
        /**
         * Kept and exposed by its accessors but left out of toString.
         */
        private String USER_NAME_SORT;
        private String USER_CODE;
        private String USER_NAME;
        private String USER_PINYIN;
        private String DEPT_NAME;
        private String ORG_NAME;
        private String OTH_ACCT_ID;///区县的编号
        private String ORG_NO;
        private String OTH_ACCT_NAME;

        private String USER_ID;//用户id
        private String OTH_ACCT_NO;///地市的编号
        private String DEPT_NO;///班组编号
        private String USER_FROM;

        public String getUSER_NAME_SORT() {
            return USER_NAME_SORT;
        }

        public void setUSER_NAME_SORT(String USER_NAME_SORT) {
            this.USER_NAME_SORT = USER_NAME_SORT;
        }

        public String getUSER_CODE() {
            return USER_CODE;
        }

        public void setUSER_CODE(String USER_CODE) {
            this.USER_CODE = USER_CODE;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getUSER_PINYIN() {
            return USER_PINYIN;
        }

        public void setUSER_PINYIN(String USER_PINYIN) {
            this.USER_PINYIN = USER_PINYIN;
        }

        public String getDEPT_NAME() {
            return DEPT_NAME;
        }

        public void setDEPT_NAME(String DEPT_NAME) {
            this.DEPT_NAME = DEPT_NAME;
        }

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public String getOTH_ACCT_ID() {
            return OTH_ACCT_ID;
        }

        public void setOTH_ACCT_ID(String OTH_ACCT_ID) {
            this.OTH_ACCT_ID = OTH_ACCT_ID;
        }

        public String getORG_NO() {
            return ORG_NO;
        }

        public void setORG_NO(String ORG_NO) {
            this.ORG_NO = ORG_NO;
        }

        public String getOTH_ACCT_NAME() {
            return OTH_ACCT_NAME;
        }

        public void setOTH_ACCT_NAME(String OTH_ACCT_NAME) {
            this.OTH_ACCT_NAME = OTH_ACCT_NAME;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getOTH_ACCT_NO() {
            return OTH_ACCT_NO;
        }

        public void setOTH_ACCT_NO(String OTH_ACCT_NO) {
            this.OTH_ACCT_NO = OTH_ACCT_NO;
        }

        public String getDEPT_NO() {
            return DEPT_NO;
        }

        public void setDEPT_NO(String DEPT_NO) {
            this.DEPT_NO = DEPT_NO;
        }

        public String getUSER_FROM() {
            return USER_FROM;
        }

        public void setUSER_FROM(String USER_FROM) {
            this.USER_FROM = USER_FROM;
        }

        @Override
        public String toString() {
            // Lists every field except USER_NAME_SORT in single quotes; an unset field appears as
            // USER_CODE='null'.
            return "User{" +
                    "USER_CODE='" + USER_CODE + '\'' +
                    ", USER_NAME='" + USER_NAME + '\'' +
                    ", USER_PINYIN='" + USER_PINYIN + '\'' +
                    ", DEPT_NAME='" + DEPT_NAME + '\'' +
                    ", ORG_NAME='" + ORG_NAME + '\'' +
                    ", OTH_ACCT_ID='" + OTH_ACCT_ID + '\'' +
                    ", ORG_NO='" + ORG_NO + '\'' +
                    ", OTH_ACCT_NAME='" + OTH_ACCT_NAME + '\'' +
                    ", USER_ID='" + USER_ID + '\'' +
                    ", OTH_ACCT_NO='" + OTH_ACCT_NO + '\'' +
                    ", DEPT_NO='" + DEPT_NO + '\'' +
                    ", USER_FROM='" + USER_FROM + '\'' +
                    '}';
        }
    }
    /**
     * Four-string business code entry with plain accessors; it does not override toString, so
     * logging it shows only the class name and hash code.
     */
    public static class UserBusiCodesBean implements Serializable{

        private String systemId;
        private String userAppCode;
        private String userBusiCode;
        private String checkCode;

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public String getUserAppCode() {
            return userAppCode;
        }

        public void setUserAppCode(String userAppCode) {
            this.userAppCode = userAppCode;
        }

        public String getUserBusiCode() {
            return userBusiCode;
        }

        public void setUserBusiCode(String userBusiCode) {
            this.userBusiCode = userBusiCode;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }
    }
}
