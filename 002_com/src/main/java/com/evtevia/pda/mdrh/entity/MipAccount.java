/*
 * Carries an account record made of a user code plus a list of user entries, each with a code, a
 * name and an organisation name, on top of whatever BaseEntity provides. Every accessor is a plain
 * field read or write with no validation.
 */
package com.evtevia.pda.mdrh.entity;

import com.evtevia.pda.sdk.entity.BaseEntity;

import java.util.List;

public class MipAccount extends BaseEntity {

    private String USER_CODE;
    /**
     * Null until setData is called; the setter stores the given list reference, so later changes
     * to that list show through getData.
     */
    private List<UserInfo> data;

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public List<UserInfo> getData() {
        return data;
    }

    public void setData(List<UserInfo> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created without an enclosing MipAccount instance.
     */
    public static class UserInfo {

        private String USER_CODE;
        private String USER_NAME;
        private String ORG_NAME;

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

        public String getORG_NAME() {
            return ORG_NAME;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }
    }
}
