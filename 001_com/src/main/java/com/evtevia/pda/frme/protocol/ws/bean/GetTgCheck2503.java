/*
 * Success reply for a transformer-area wiring check: area number, branch number, phase, zeroFire
 * and a reserve field, each a plain string with a pass-through getter and setter.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 台区接线检测
 */

public class GetTgCheck2503 extends BaseSuccDataBean {
	private String tgNo;
	private String branchNo;
	private String phase;
	private String zeroFire;
	private String reserve;
	/**
	 * No default is set, so an unset item is returned as null.
	 */
	public String getTgNo() {
		return tgNo;
	}
	public void setTgNo(String tgNo) {
		this.tgNo = tgNo;
	}
	public String getBranchNo() {
		return branchNo;
	}
	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}
	public String getPhase() {
		return phase;
	}
	public void setPhase(String phase) {
		this.phase = phase;
	}
	public String getZeroFire() {
		return zeroFire;
	}
	public void setZeroFire(String zeroFire) {
		this.zeroFire = zeroFire;
	}
	public String getReserve() {
		return reserve;
	}
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
