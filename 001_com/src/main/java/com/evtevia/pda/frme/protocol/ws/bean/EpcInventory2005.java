/*
 * Success reply for a label search in an EPC group, carrying a stop flag and the EPC and TID data,
 * each paired with a length value and all held as strings; the function code and its hex getter
 * come from the success base.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * Label searching in EPC group
 */

public class EpcInventory2005 extends BaseSuccDataBean {

	private String stopFlag;
	/**
	 * Stored as given; nothing here checks it against epcData, so the two must be set together to
	 * stay consistent.
	 */
	private String epcDataLength;
	private String epcData;
	private String tidDataLength;
	private String tidData;

	public String getStopFlag() {
		return stopFlag;
	}

	public void setStopFlag(String stopFlag) {
		this.stopFlag = stopFlag;
	}

	public String getEpcDataLength() {
		return epcDataLength;
	}

	public void setEpcDataLength(String epcDataLength) {
		this.epcDataLength = epcDataLength;
	}

	public String getEpcData() {
		return epcData;
	}

	public void setEpcData(String epcData) {
		this.epcData = epcData;
	}

	public String getTidDataLength() {
		return tidDataLength;
	}

	public void setTidDataLength(String tidDataLength) {
		this.tidDataLength = tidDataLength;
	}

	public String getTidData() {
		return tidData;
	}

	public void setTidData(String tidData) {
		this.tidData = tidData;
	}

}
