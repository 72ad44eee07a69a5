/*
 * Holds the RT_F and RT_D result strings, the same names BindingCheckUserInfo uses. It also holds
 * a file's size, id, type, path and name, all as Strings with plain accessors.
 */
package com.evtevia.pda.mdrh.entity;

public class FaceInfo {


	private String RT_F;
	private String RT_D;

	/**
	 * The size is text, so comparing or adding sizes needs parsing by the caller; an unset size is
	 * null.
	 */
	private String FILE_SIZE;
	private String FID_NO;
	private String FILE_TYPE;
	private String FILE_PATH;
	private String FILE_NAME;

	public String getRT_D() {
		return RT_D;
	}

	public void setRT_D(String value) {
		this.RT_D = value;
	}

	public String getFILE_SIZE() {
		return FILE_SIZE;
	}

	public void setFILE_SIZE(String value) {
		this.FILE_SIZE = value;
	}

	public String getFID_NO() {
		return FID_NO;
	}

	public void setFID_NO(String value) {
		this.FID_NO = value;
	}

	public String getFILE_TYPE() {
		return FILE_TYPE;
	}

	public void setFILE_TYPE(String value) {
		this.FILE_TYPE = value;
	}

	public String getFILE_PATH() {
		return FILE_PATH;
	}

	public void setFILE_PATH(String value) {
		this.FILE_PATH = value;
	}

	public String getFILE_NAME() {
		return FILE_NAME;
	}

	public void setFILE_NAME(String value) {
		this.FILE_NAME = value;
	}

	public String getRT_F() {
		return RT_F;
	}

	public void setRT_F(String value) {
		this.RT_F = value;
	}

}
