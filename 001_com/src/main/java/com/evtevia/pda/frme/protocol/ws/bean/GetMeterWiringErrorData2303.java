/*
 * Success reply for a meter wiring check: the meter address, carrier meter type, meter type, an
 * exception status code and the data the verdict rests on, all as strings.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 功能码接线检测
 */

public class GetMeterWiringErrorData2303 extends BaseSuccDataBean {

	private String meterAddr;// 表计通信地址 45个
	private String loadType;// 载波表类型（国网表或南网表）
	private String meterType;// 表类型（单相表或多功能表）
	/**
	 * Kept as text and not mapped to any verdict here, so a caller must interpret it, together
	 * with data.
	 */
	private String exceptionStatusCode;// 异常状态码
	private String data;// 判定数据

	public String getMeterAddr() {
		return meterAddr;
	}

	public void setMeterAddr(String meterAddr) {
		this.meterAddr = meterAddr;
	}

	public String getLoadType() {
		return loadType;
	}

	public void setLoadType(String loadType) {
		this.loadType = loadType;
	}

	public String getMeterType() {
		return meterType;
	}

	public void setMeterType(String meterType) {
		this.meterType = meterType;
	}

	public String getExceptionStatusCode() {
		return exceptionStatusCode;
	}

	public void setExceptionStatusCode(String exceptionStatusCode) {
		this.exceptionStatusCode = exceptionStatusCode;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
