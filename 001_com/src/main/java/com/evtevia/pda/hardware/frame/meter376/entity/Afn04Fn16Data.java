/*
 * Mutable holder for two string settings, an APN name and its password, which are stored and
 * returned unchanged.
 */
package com.evtevia.pda.hardware.frame.meter376.entity;

public class Afn04Fn16Data {
	/**
	 * APN名称
	 */
	private String apnName;
	/**
	 * APN密码
	 */
	private String apnPwd;
	
	public String getApnName() {
		return apnName;
	}
	public void setApnName(String apnName) {
		this.apnName = apnName;
	}
	public String getApnPwd() {
		return apnPwd;
	}
	public void setApnPwd(String apnPwd) {
		this.apnPwd = apnPwd;
	}
	
	
}
