/*
 * Mutable holder for a primary address-with-port, a backup address-with-port and an APN, all kept
 * as plain strings.
 */
package com.evtevia.pda.hardware.frame.meter376.entity;

public class Afn04Fn3Data {
	/**
	 * 主站IP地址和端口
	 */
	private String ipAndPort;
	/**
	 * 备用IP地址和端口
	 */
	private String bIpAndPort;
	/**
	 * 接入名APN
	 */
	private String apn;
	
	public String getIpAndPort() {
		return ipAndPort;
	}
	public void setIpAndPort(String ipAndPort) {
		this.ipAndPort = ipAndPort;
	}
	/**
	 * The accessor spelling keeps the field's lowercase b, so callers must use getbIpAndPort and
	 * setbIpAndPort exactly.
	 */
	public String getbIpAndPort() {
		return bIpAndPort;
	}
	public void setbIpAndPort(String bIpAndPort) {
		this.bIpAndPort = bIpAndPort;
	}
	public String getApn() {
		return apn;
	}
	public void setApn(String apn) {
		this.apn = apn;
	}
	
}
