/*
 * Request bodies implement toMap to flatten their fields into string key-value pairs.
 */
package com.evtevia.pda.apimodel.request;

import java.util.Map;

/**
 * 网关请求接口
 */
public interface ApiGateBaseRequest {

    Map<String, String> toMap();
}
