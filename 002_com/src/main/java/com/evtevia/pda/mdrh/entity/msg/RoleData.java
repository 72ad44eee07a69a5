/*
 * Reply listing roles: an execution status, a prompt message, and roles that each have an id and a
 * name. roleName has a setter so a caller can relabel a role after parsing, while roleId stays as
 * it was received.
 */
package com.evtevia.pda.mdrh.entity.msg;

import java.util.List;

public class RoleData {

    private String RT_F;//执行状态
    private String RT_G;//提示信息
    private List<DataBean> data;//角色集合

    public String getRT_F() {
        return RT_F;
    }

    public String getRT_G() {
        return RT_G;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String roleId;
        private String roleName;

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
