package com.evtevia.pda.sdk.entity.knowls;

/**
 * 故障库信息
 * 
 */
public class KnowlsInfo {
	private long id;
	/**
	 * 异常分类
	 */
	public String ABN_TYPE;

	/**
	 * 物资编码
	 */
	public String E_DEV_CODE;
	/**
	 * 故障原因代码
	 */
	public String RSON_CODE;
	/**
	 * 故障原因名称
	 */
	public String RSON_NAME;

	/**
	 * @return id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id 要设置的 id
	 */
	public void setId(Long id) {
		// This overload unboxes its argument, so passing null throws NullPointerException. A Long
		// argument binds here and a primitive long binds to the overload below.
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
		ABN_TYPE = value;
	}

	/**
	 * @return e_DEV_CODE
	 */
	public String getE_DEV_CODE() {
		return E_DEV_CODE;
	}

	/**
	 * @param value 要设置的 e_DEV_CODE
	 */
	public void setE_DEV_CODE(String value) {
		E_DEV_CODE = value;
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
		RSON_CODE = value;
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
		RSON_NAME = value;
	}

	/**
	 * @param id 要设置的 id
	 */
	public void setId(long id) {
		// This primitive overload writes the same field as setId(Long) and cannot receive null.
		this.id = id;
	}

}
