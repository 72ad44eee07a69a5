/*
 * Failure reply for the 2302H harmonic query: beside the base error code and text, it keeps the
 * meter address and the requested data type.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 谐波失败时返回参数
 */

public class GetMeterHarmonicDataFail2302 extends BaseFailDataBean {

	// 功能码2302H
	private String meterAddr; // 表计通信地址 45个
	private String dataType;// 数据类型

	public String getMeterAddr() {
		return meterAddr;
	}

	public void setMeterAddr(String meterAddr) {
		this.meterAddr = meterAddr;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
}
