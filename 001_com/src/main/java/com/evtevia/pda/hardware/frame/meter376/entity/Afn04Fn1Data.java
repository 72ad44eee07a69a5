/*
 * Mutable holder for a heartbeat period and a response period, each set and read back through
 * plain accessors.
 */
package com.evtevia.pda.hardware.frame.meter376.entity;

public class Afn04Fn1Data {
	/**
	 * 心跳周期
	 */
	private String heartTime;
	
	/**
	 * 响应周期
	 */
	private String resultHeartCircle;
	
	
	public String getResultHeartCircle() {
		return resultHeartCircle;
	}

	public void setResultHeartCircle(String resultHeartCircle) {
		this.resultHeartCircle = resultHeartCircle;
	}

	public String getHeartTime() {
		return heartTime;
	}

	public void setHeartTime(String heartTime) {
		this.heartTime = heartTime;
	}
	
	
}
