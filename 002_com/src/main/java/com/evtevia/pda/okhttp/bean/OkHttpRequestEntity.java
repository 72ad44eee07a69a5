/*
 * Fluent request description read by OkhttpRequest; each setter returns this so calls chain, and
 * the defaults are GET with results posted to the main thread.
 */
package com.evtevia.pda.okhttp.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次请求的描述：标签、地址、方法、请求头、参数、结果是否回到主线程
 */
public class OkHttpRequestEntity {

	/**
	 * OkhttpRequest attaches this to the call, and cancelRequest matches calls on it.
	 */
	private String tag;
	private String url;
	private RequestMethod requestMethod = RequestMethod.GET;
	private boolean backOnUiThread = true;
	/**
	 * LinkedHashMap keeps insertion order, so headers and parameters go out in the order they were
	 * added; putting an existing key replaces its value.
	 */
	private Map<String, String> heads = new LinkedHashMap<>();
	private Map<String, String> params = new LinkedHashMap<>();

	public OkHttpRequestEntity(String tag) {
		this.tag = tag;
	}

	public OkHttpRequestEntity(String tag, String url) {
		this.tag = tag;
		this.url = url;
	}

	public OkHttpRequestEntity url(String url) {
		this.url = url;
		return this;
	}

	public OkHttpRequestEntity addHead(String key, String value) {
		heads.put(key, value);
		return this;
	}

	public OkHttpRequestEntity addParam(String key, String value) {
		params.put(key, value);
		return this;
	}

	public OkHttpRequestEntity requestMethod(RequestMethod method) {
		this.requestMethod = method;
		return this;
	}

	public OkHttpRequestEntity isBackOnUiThread(boolean backOnUiThread) {
		this.backOnUiThread = backOnUiThread;
		return this;
	}

	public String getTag() {
		return tag;
	}

	public String getUrl() {
		return url;
	}

	public RequestMethod getRequestMethod() {
		return requestMethod;
	}

	public boolean isBackOnUiThread() {
		return backOnUiThread;
	}

	public Map<String, String> getHeads() {
		// Returns the live map, so changes the caller makes affect the request.
		return heads;
	}

	public Map<String, String> getParams() {
		return params;
	}
}
