/*
 * Failure reply for the wiring check, keeping only the meter address and carrier meter type beside
 * the base error code and text.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 功能码接线检测失败时返回参数
 */

public class GetMeterWiringErrorDataFail2303 extends BaseFailDataBean {

	private String meterAddr;// 表计通信地址 45个
	private String loadType;// 载波表类型（国网表或南网表）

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
}
