/*
 * Success reply for a national-standard label search: a stop flag, a safety model value, and
 * coding and info data, each with its own length string.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 国标标签寻查
 */

public class GbInventory200C extends BaseSuccDataBean {

	private String stopFlag;
	private String safetyModel;
	/**
	 * Lengths are stored as given and never derived from codingData or infoData, so each length
	 * and its data must be set together or they drift apart.
	 */
	private String codingLength;
	private String codingData;
	private String infoLength;
	/**
	 * An unset item comes back as null, since no field has a default.
	 */
	private String infoData;

	public String getStopFlag() {
		return stopFlag;
	}

	public void setStopFlag(String stopFlag) {
		this.stopFlag = stopFlag;
	}

	public String getSafetyModel() {
		return safetyModel;
	}

	public void setSafetyModel(String safetyModel) {
		this.safetyModel = safetyModel;
	}

	public String getCodingLength() {
		return codingLength;
	}

	public void setCodingLength(String codingLength) {
		this.codingLength = codingLength;
	}

	public String getCodingData() {
		return codingData;
	}

	public void setCodingData(String codingData) {
		this.codingData = codingData;
	}

	public String getInfoLength() {
		return infoLength;
	}

	public void setInfoLength(String infoLength) {
		this.infoLength = infoLength;
	}

	public String getInfoData() {
		return infoData;
	}

	public void setInfoData(String infoData) {
		this.infoData = infoData;
	}

}
