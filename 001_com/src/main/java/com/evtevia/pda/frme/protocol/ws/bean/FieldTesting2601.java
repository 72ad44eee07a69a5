/*
 * Success reply for a dead-zone check, carrying three formatted code fields and a free data field,
 * all strings.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 死区校验
 */

public class FieldTesting2601 extends BaseSuccDataBean {

	/**
	 * The widths, zero padding and placeholder rules in the field comments are not enforced by the
	 * setters, so a caller must format values before setting them.
	 */
	private String HDCC;// 18个 ASCII码，未选择相位用两个@

	private String GPCC;// 11位数字，不足前补零，未选择相位用A

	private String GPCCQD;// 11位数字，不足前补零

	private String FieldData;

	public String getHDCC() {
		return HDCC;
	}

	public void setHDCC(String hDCC) {
		HDCC = hDCC;
	}

	public String getGPCC() {
		return GPCC;
	}

	public void setGPCC(String gPCC) {
		GPCC = gPCC;
	}

	public String getGPCCQD() {
		return GPCCQD;
	}

	public void setGPCCQD(String gPCCQD) {
		GPCCQD = gPCCQD;
	}

	public String getFieldData() {
		return FieldData;
	}

	public void setFieldData(String fieldData) {
		FieldData = fieldData;
	}
}
