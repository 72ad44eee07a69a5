/*
 * Failure reply for the 2301H error check: the base error code and text, plus the same meter
 * address and pulse count that the success reply holds.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 误差失败时返回参数
 */

public class GetMeterErrorDataFail2301 extends BaseFailDataBean {

	// 功能码2301H
	private String meterAddr; // 表计通信地址 45个
	private String pulseCount; // 校核脉冲个数

	public String getMeterAddr() {
		return meterAddr;
	}

	public void setMeterAddr(String meterAddr) {
		this.meterAddr = meterAddr;
	}

	public String getPulseCount() {
		return pulseCount;
	}

	public void setPulseCount(String pulseCount) {
		this.pulseCount = pulseCount;
	}
}
