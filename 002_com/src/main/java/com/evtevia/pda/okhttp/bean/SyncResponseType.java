/*
 * Names three forms a response body can be returned in: bytes, text or stream.
 */
package com.evtevia.pda.okhttp.bean;

public enum SyncResponseType {
	TypeBytes, TypeString, TypeStream
}
