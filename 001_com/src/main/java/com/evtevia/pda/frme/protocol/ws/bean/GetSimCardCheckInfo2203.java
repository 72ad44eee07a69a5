/*
 * Success reply for a SIM and GPRS connection check. It holds one flag string for each step: GPRS
 * presence, SIM check, signal, operator link, parameter setting, network registration, data
 * channel, and connecting to and logging into the master station. It also holds two reserve error
 * codes, the measured signal strength and the IP address.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 简单已连接状态的解析类
 */

public class GetSimCardCheckInfo2203 extends BaseSuccDataBean {
	/**
	 * Per the field comments, each flag holds 0 for failure and 1 for success; as a String it is
	 * never checked, so any other text passes through unchanged.
	 */
	private String gprsFlag; 			//是否插入gprs 0失败 1成功
	private String simCheckFlag; 		//sim卡检测 0失败 1成功
	private String signalFlag; 			//信号强度 0失败 1成功
	private String connOperaFlag; 		//与运营商建立连接 0失败 1成功
	private String parameterSettingFlag; 		//参数设置 0失败 1成功
	private String netRegisFlag;  		//网络注册 0失败 1成功
	private String dataConnlFlag;  		//数据中心通道建立 0失败 1成功
	private String connMainStationlFlag;  		//连接主站 0失败 1成功
	private String loginMainStationlFlag;  		//登陆主站 0失败 1成功
	/**
	 * Only reserve codes 1 and 4 exist as fields; no reserve 2 or 3 is held.
	 */
	private String reserveErrorFlag1;  			//备用错误码
	private String reserveErrorFlag4;  			//备用错误码
	
	/**
	 * The measured value, kept apart from signalFlag, which records only whether the signal step
	 * passed.
	 */
	private String signalStrength; 		//信号强度
	/**
	 * Stored as given; the bean neither parses nor validates the address format.
	 */
	private String ipAddr; 				//IP地址
	
	/**
	 * Accessors are direct reads and writes, so an unset flag comes back as null rather than 0.
	 */
	public String getGprsFlag() {
		return gprsFlag;
	}

	public void setGprsFlag(String gprsFlag) {
		this.gprsFlag = gprsFlag;
	}

	public String getSimCheckFlag() {
		return simCheckFlag;
	}

	public void setSimCheckFlag(String simCheckFlag) {
		this.simCheckFlag = simCheckFlag;
	}

	public String getSignalFlag() {
		return signalFlag;
	}

	public void setSignalFlag(String signalFlag) {
		this.signalFlag = signalFlag;
	}

	public String getConnOperaFlag() {
		return connOperaFlag;
	}

	public void setConnOperaFlag(String connOperaFlag) {
		this.connOperaFlag = connOperaFlag;
	}

	public String getParameterSettingFlag() {
		return parameterSettingFlag;
	}

	public void setParameterSettingFlag(String parameterSettingFlag) {
		this.parameterSettingFlag = parameterSettingFlag;
	}

	public String getNetRegisFlag() {
		return netRegisFlag;
	}

	public void setNetRegisFlag(String netRegisFlag) {
		this.netRegisFlag = netRegisFlag;
	}

	public String getDataConnlFlag() {
		return dataConnlFlag;
	}

	public void setDataConnlFlag(String dataConnlFlag) {
		this.dataConnlFlag = dataConnlFlag;
	}

	/**
	 * Names such as connMainStationlFlag keep the same spelling in the field and both accessors,
	 * so any name-based mapping must match it exactly.
	 */
	public String getConnMainStationlFlag() {
		return connMainStationlFlag;
	}

	public void setConnMainStationlFlag(String connMainStationlFlag) {
		this.connMainStationlFlag = connMainStationlFlag;
	}

	public String getLoginMainStationlFlag() {
		return loginMainStationlFlag;
	}

	public void setLoginMainStationlFlag(String loginMainStationlFlag) {
		this.loginMainStationlFlag = loginMainStationlFlag;
	}

	public String getReserveErrorFlag1() {
		return reserveErrorFlag1;
	}

	public void setReserveErrorFlag1(String reserveErrorFlag1) {
		this.reserveErrorFlag1 = reserveErrorFlag1;
	}

	public String getReserveErrorFlag4() {
		return reserveErrorFlag4;
	}

	public void setReserveErrorFlag4(String reserveErrorFlag4) {
		this.reserveErrorFlag4 = reserveErrorFlag4;
	}

	public String getSignalStrength() {
		return signalStrength;
	}

	public void setSignalStrength(String signalStrength) {
		this.signalStrength = signalStrength;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}


}
