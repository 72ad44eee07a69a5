/*
 * Collects form fields and headers, both kept in insertion order, that HttpClientUtil.post sends
 * with one request.
 */
package web.pda.sgcc.com.websdk.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表单请求参数与请求头
 */
public class BaseRequestParams {

    public final Map<String, String> urlParams = new LinkedHashMap<>();
    /** 请求头（头名:值），随 post 发出 */
    public final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * A null key is skipped; a null value becomes an empty field.
     */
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
