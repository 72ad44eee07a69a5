/*
 * Reply from the second login: a status RT_F plus one entry per role, each listing the apps
 * available to that role as plain strings.
 */
package com.evtevia.pda.mdrh.entity;

import java.util.List;

/**
 * 二次登录返回的角色桌面: 每个角色可用的应用
 */
public class LoginDeskBean {

    private String RT_F;
    private List<RoleAppListBean> role_app_list;

    public String getRT_F() {
        return RT_F;
    }

    public List<RoleAppListBean> getRole_app_list() {
        return role_app_list;
    }

    public static class RoleAppListBean {
        private List<String> appList;

        public List<String> getAppList() {
            return appList;
        }
    }
}
