/*
 * Mutable holder for three integer settings and one string, readUpBytes7, each with a plain getter
 * and setter.
 */
package com.evtevia.pda.hardware.frame.meter376.entity;

public class Afn04Fn8Data {
	/**
	 * 与主站通信方式
	 */
	private int tcpOrUdp;
	/**
	 * 连接方式
	 */
	private int connectModel;
	/**
	 * 在线模式
	 */
	private int onLineModel;
	/**
	 * Unlike the other fields this is a string, so an unset value reads as null rather than 0.
	 */
	private String readUpBytes7;
	
	public int getTcpOrUdp() {
		return tcpOrUdp;
	}
	public void setTcpOrUdp(int tcpOrUdp) {
		this.tcpOrUdp = tcpOrUdp;
	}
	
	public int getConnectModel() {
		return connectModel;
	}
	public void setConnectModel(int connectModel) {
		this.connectModel = connectModel;
	}
	public int getOnLineModel() {
		return onLineModel;
	}
	public void setOnLineModel(int onLineModel) {
		this.onLineModel = onLineModel;
	}
	public String getReadUpBytes7() {
		return readUpBytes7;
	}
	public void setReadUpBytes7(String readUpBytes7) {
		this.readUpBytes7 = readUpBytes7;
	}
	
	
}
