/*
 * Collects form fields in insertion order for HttpClientUtil.post; null keys are dropped and null
 * values are stored as empty strings.
 */
package web.pda.sgcc.com.websdk.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表单请求参数
 */
public class BaseRequestParams {

    public final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            urlParams.put(key, value == null ? "" : value);
        }
    }

    @Override
    public String toString() {
        return urlParams.toString();
    }
}
