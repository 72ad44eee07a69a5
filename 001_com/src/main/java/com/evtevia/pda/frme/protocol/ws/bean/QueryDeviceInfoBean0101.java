/*
 * Success reply for a device information query that flattens everything into one string per item.
 * It covers identity and model, hardware and software version numbers and dates, battery capacity,
 * function configuration, response time, ESAM details, session aging values, counters, peripheral
 * type, security parameter version and level, and a reserved field. No field is parsed, so dates,
 * counters and versions keep whatever text format the filler used. The hex-encoded function code
 * comes from the success base.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 设备信息查询
 */

public class QueryDeviceInfoBean0101 extends BaseSuccDataBean {
	/**
	 * Odd names such as faCode are kept as declared, and the accessor names follow them exactly,
	 * so any mapping by name must match this spelling.
	 */
	private String faCode;
	private String deviceModel;
	private String deviceId;
	/**
	 * Version number and date are separate fields that nothing here ties together, so updating one
	 * leaves the other as it was.
	 */
	private String hardwareVersionNumber;
	private String hardwareVersionDate;
	private String softwareVersionNumber;
	private String softwareVersionDate;
	/**
	 * Stored as text, so any unit handling or range check belongs to the reader.
	 */
	private String batteryCapacity;
	private String functionalConfiguration;
	private String respondsTime;
	private String esamVersion;
	private String esamSerialNumber;
	private String symmetrickeyVersion;
	/**
	 * Threshold and remaining time are separate strings, so comparing them means parsing both
	 * first.
	 */
	private String sessionAgingThreshold;
	private String sessionAgingRemainingTime;
	/**
	 * Counters are strings, so a value past the range of an int still fits, but arithmetic on them
	 * needs parsing first.
	 */
	private String asctrApplicationCounter;
	private String amrctrActiveCounter;
	private String eagseqSerialNumber;
	private String esamPublishInformation;
	private String peripheralType;
	/**
	 * Security parameter date and number are set separately, as the hardware and software pairs
	 * are.
	 */
	private String securityParameterVersionDate;
	private String securityParameterVersionNumber;
	private String securityLevel;
	/**
	 * Held and returned like the other items, with no check on its content.
	 */
	private String theReserved;

	/**
	 * Every accessor below is a direct read or write of its field with no defaulting, so an item
	 * that was never set comes back as null.
	 */
	public String getFaCode() {
		return faCode;
	}

	public void setFaCode(String faCode) {
		this.faCode = faCode;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getHardwareVersionNumber() {
		return hardwareVersionNumber;
	}

	public void setHardwareVersionNumber(String hardwareVersionNumber) {
		this.hardwareVersionNumber = hardwareVersionNumber;
	}

	public String getHardwareVersionDate() {
		return hardwareVersionDate;
	}

	public void setHardwareVersionDate(String hardwareVersionDate) {
		this.hardwareVersionDate = hardwareVersionDate;
	}

	public String getSoftwareVersionNumber() {
		return softwareVersionNumber;
	}

	public void setSoftwareVersionNumber(String softwareVersionNumber) {
		this.softwareVersionNumber = softwareVersionNumber;
	}

	public String getSoftwareVersionDate() {
		return softwareVersionDate;
	}

	public void setSoftwareVersionDate(String softwareVersionDate) {
		this.softwareVersionDate = softwareVersionDate;
	}

	public String getBatteryCapacity() {
		return batteryCapacity;
	}

	public void setBatteryCapacity(String batteryCapacity) {
		this.batteryCapacity = batteryCapacity;
	}

	public String getFunctionalConfiguration() {
		return functionalConfiguration;
	}

	public void setFunctionalConfiguration(String functionalConfiguration) {
		this.functionalConfiguration = functionalConfiguration;
	}

	public String getRespondsTime() {
		return respondsTime;
	}

	public void setRespondsTime(String respondsTime) {
		this.respondsTime = respondsTime;
	}

	public String getEsamVersion() {
		return esamVersion;
	}

	public void setEsamVersion(String esamVersion) {
		this.esamVersion = esamVersion;
	}

	public String getEsamSerialNumber() {
		return esamSerialNumber;
	}

	public void setEsamSerialNumber(String esamSerialNumber) {
		this.esamSerialNumber = esamSerialNumber;
	}

	public String getSymmetrickeyVersion() {
		return symmetrickeyVersion;
	}

	public void setSymmetrickeyVersion(String symmetrickeyVersion) {
		this.symmetrickeyVersion = symmetrickeyVersion;
	}

	public String getSessionAgingThreshold() {
		return sessionAgingThreshold;
	}

	public void setSessionAgingThreshold(String sessionAgingThreshold) {
		this.sessionAgingThreshold = sessionAgingThreshold;
	}

	public String getSessionAgingRemainingTime() {
		return sessionAgingRemainingTime;
	}

	public void setSessionAgingRemainingTime(String sessionAgingRemainingTime) {
		this.sessionAgingRemainingTime = sessionAgingRemainingTime;
	}

	public String getAsctrApplicationCounter() {
		return asctrApplicationCounter;
	}

	public void setAsctrApplicationCounter(String asctrApplicationCounter) {
		this.asctrApplicationCounter = asctrApplicationCounter;
	}

	public String getAmrctrActiveCounter() {
		return amrctrActiveCounter;
	}

	public void setAmrctrActiveCounter(String amrctrActiveCounter) {
		this.amrctrActiveCounter = amrctrActiveCounter;
	}

	public String getEagseqSerialNumber() {
		return eagseqSerialNumber;
	}

	public void setEagseqSerialNumber(String eagseqSerialNumber) {
		this.eagseqSerialNumber = eagseqSerialNumber;
	}

	public String getEsamPublishInformation() {
		return esamPublishInformation;
	}

	public void setEsamPublishInformation(String esamPublishInformation) {
		this.esamPublishInformation = esamPublishInformation;
	}

	public String getPeripheralType() {
		return peripheralType;
	}

	public void setPeripheralType(String peripheralType) {
		this.peripheralType = peripheralType;
	}

	public String getSecurityParameterVersionDate() {
		return securityParameterVersionDate;
	}

	public void setSecurityParameterVersionDate(
			String securityParameterVersionDate) {
		this.securityParameterVersionDate = securityParameterVersionDate;
	}

	public String getSecurityParameterVersionNumber() {
		return securityParameterVersionNumber;
	}

	public void setSecurityParameterVersionNumber(
			String securityParameterVersionNumber) {
		this.securityParameterVersionNumber = securityParameterVersionNumber;
	}

	public String getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(String securityLevel) {
		this.securityLevel = securityLevel;
	}

	public String getTheReserved() {
		return theReserved;
	}

	public void setTheReserved(String theReserved) {
		this.theReserved = theReserved;
	}

}
