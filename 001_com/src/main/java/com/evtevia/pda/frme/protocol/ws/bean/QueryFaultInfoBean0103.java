/*
 * Holds one fault code string on top of whatever BaseSuccDataBean carries.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

public class QueryFaultInfoBean0103 extends BaseSuccDataBean {
	private String faultCode;
	public String getFaultCode() {
		return faultCode;
	}
	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}
}
