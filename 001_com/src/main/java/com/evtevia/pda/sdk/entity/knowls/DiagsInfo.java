package com.evtevia.pda.sdk.entity.knowls;

/**
 * 诊断定责信息类
 * 
 */
public class DiagsInfo {
	/**
	 * id is a primitive long, so an object whose id was never set reads 0, which looks the same as
	 * a real id of 0. All fields are public, so direct writes bypass the setters, which add no
	 * checks anyway.
	 */
	public long id;
	/**
	 * 异常类型
	 */
	public String ABN_TYPE;
	/**
	 * 故障原因代码
	 */
	public String RSON_CODE;

	/**
	 * 诊断代码
	 */
	public String DIA_CODE;

	/**
	 * 故障步骤
	 */
	public String STEP;

	/**
	 * 故障原因名称
	 */
	public String RSON_NAME;

	/**
	 * 诊断定性
	 */
	public String DIA_TYPE;

	/**
	 * 诊断描述
	 */
	public String DIA_DESP;

	/**
	 * 连带故障
	 */
	public String INV_TYPE;

	/**
	 * 进入下一故障点
	 */
	public String NEXT_RSON;

	/**
	 * 附加说明
	 */
	public String AT_CODE;

	/**
	 * @return id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id 要设置的 id
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return aBN_TYPE
	 */
	public String getABN_TYPE() {
		return ABN_TYPE;
	}

	/**
	 * @param value 要设置的 aBN_TYPE
	 */
	public void setABN_TYPE(String value) {
		this.ABN_TYPE = value;
	}

	/**
	 * @return rSON_CODE
	 */
	public String getRSON_CODE() {
		return RSON_CODE;
	}

	/**
	 * @param value 要设置的 rSON_CODE
	 */
	public void setRSON_CODE(String value) {
		this.RSON_CODE = value;
	}

	/**
	 * @return dIA_CODE
	 */
	public String getDIA_CODE() {
		return DIA_CODE;
	}

	/**
	 * @param value 要设置的 dIA_CODE
	 */
	public void setDIA_CODE(String value) {
		this.DIA_CODE = value;
	}

	/**
	 * @return sTEP
	 */
	public String getSTEP() {
		// STEP is held as text. Sorted as strings, "10" comes before "2", so parse it when numeric
		// order matters.
		return STEP;
	}

	/**
	 * @param value 要设置的 sTEP
	 */
	public void setSTEP(String value) {
		this.STEP = value;
	}

	/**
	 * @return rSON_NAME
	 */
	public String getRSON_NAME() {
		return RSON_NAME;
	}

	/**
	 * @param value 要设置的 rSON_NAME
	 */
	public void setRSON_NAME(String value) {
		this.RSON_NAME = value;
	}

	/**
	 * @return dIA_TYPE
	 */
	public String getDIA_TYPE() {
		return DIA_TYPE;
	}

	/**
	 * @param value 要设置的 dIA_TYPE
	 */
	public void setDIA_TYPE(String value) {
		this.DIA_TYPE = value;
	}

	/**
	 * @return dIA_DESP
	 */
	public String getDIA_DESP() {
		return DIA_DESP;
	}

	/**
	 * @param value 要设置的 dIA_DESP
	 */
	public void setDIA_DESP(String value) {
		this.DIA_DESP = value;
	}

	/**
	 * @return iNV_TYPE
	 */
	public String getINV_TYPE() {
		return INV_TYPE;
	}

	/**
	 * @param value 要设置的 iNV_TYPE
	 */
	public void setINV_TYPE(String value) {
		this.INV_TYPE = value;
	}

	/**
	 * @return nEXT_RSON
	 */
	public String getNEXT_RSON() {
		return NEXT_RSON;
	}

	/**
	 * @param value 要设置的 nEXT_RSON
	 */
	public void setNEXT_RSON(String value) {
		this.NEXT_RSON = value;
	}

	/**
	 * @return aT_CODE
	 */
	public String getAT_CODE() {
		return AT_CODE;
	}

	/**
	 * @param value 要设置的 aT_CODE
	 */
	public void setAT_CODE(String value) {
		this.AT_CODE = value;
	}

}
