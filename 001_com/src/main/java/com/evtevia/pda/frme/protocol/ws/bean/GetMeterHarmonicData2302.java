/*
 * Success reply for a harmonic query: a data type plus per-phase voltage and current strings, with
 * part values for voltage, current and the total.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 功能码取谐波信息
 */

public class GetMeterHarmonicData2302 extends BaseSuccDataBean {

	/**
	 * All value fields are read according to this type; the bean stores no unit and does not check
	 * that the value is 1 or 2.
	 */
	private String dataType;// 数据类型，1为谐波含有量，2为谐波含有率
	private String Va;
	private String Vb;
	private String Vc;
	/**
	 * Stored beside the phase values, not computed from them, so updating Va to Vc leaves partV
	 * unchanged.
	 */
	private String partV;
	private String Ia;
	private String Ib;
	private String Ic;
	private String partI;
	private String partTotal;

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getIa() {
		return Ia;
	}

	/**
	 * Upper-case fields are assigned without this, which works because the parameter name differs
	 * from the field only in case.
	 */
	public void setIa(String ia) {
		Ia = ia;
	}

	public String getIb() {
		return Ib;
	}

	public void setIb(String ib) {
		Ib = ib;
	}

	public String getIc() {
		return Ic;
	}

	public void setIc(String ic) {
		Ic = ic;
	}

	public String getPartI() {
		return partI;
	}

	public void setPartI(String partI) {
		this.partI = partI;
	}

	public String getVa() {
		return Va;
	}

	public void setVa(String va) {
		Va = va;
	}

	public String getVb() {
		return Vb;
	}

	public void setVb(String vb) {
		Vb = vb;
	}

	public String getVc() {
		return Vc;
	}

	public void setVc(String vc) {
		Vc = vc;
	}

	public String getPartV() {
		return partV;
	}

	public void setPartV(String partV) {
		this.partV = partV;
	}

	public String getPartTotal() {
		return partTotal;
	}

	public void setPartTotal(String partTotal) {
		this.partTotal = partTotal;
	}
}
