/*
 * Holds one string key and string value, readable through public fields or through getters and
 * setters.
 */
package com.qualelin.trace.core;

public class TraceParams {
	public String key;

	public String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
