/*
 * Carries a system id, a token, two result strings and a role list as plain fields with accessors.
 */
package com.evtevia.pda.mdrh.entity;

import java.util.List;

public class BindingCheckUserInfo {

	private String systemId;
	private String aptkn;
	private String RT_F; // "货卡证一致且照片信息一致"
	private String RT_D; // "0"
	private List<String> roleList;

	public String getRT_D() {
		return RT_D;
	}

	public void setRT_D(String value) {
		this.RT_D = value;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String value) {
		this.systemId = value;
	}

	public String getAptkn() {
		return aptkn;
	}

	public void setAptkn(String value) {
		this.aptkn = value;
	}

	public String getRT_F() {
		return RT_F;
	}

	public void setRT_F(String value) {
		this.RT_F = value;
	}

	public List<String> getRoleList() {
		return roleList;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through getRoleList.
	 */
	public void setRoleList(List<String> roleList) {
		this.roleList = roleList;
	}
}
