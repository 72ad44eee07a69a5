/*
 * Collects form parameters, headers, files and an HTTP method for an SSAL HTTP request.
 * Insertion-ordered maps keep entries in the order they were added. The getters return the live
 * maps, so callers add headers by mutating them directly.
 */
package com.alnoto.codec.client.model;

import com.evtevia.pda.ssallib.enums.RequestMethod;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SSAL HTTP 请求参数：表单参数、请求头、文件；toString 为 urlencoded 表单
 */
public class BaseRequestParams {
    private final Map<String, String> paramsMap = new LinkedHashMap<>();
    private final Map<String, String> headersMap = new LinkedHashMap<>();
    private final Map<String, FileWrapper> fileMap = new LinkedHashMap<>();
    /**
     * POST unless setRequestMethod is called.
     */
    private RequestMethod requestMethod = RequestMethod.POST;
    private byte[] uploadContent;
    private byte[] specialBody;

    public static class FileWrapper {
        public File file;

        public FileWrapper(File file) {
            this.file = file;
        }
    }

    public void put(String key, String value) {
        paramsMap.put(key, value);
    }

    /**
     * Existence is checked only at the time of the call; the file is stored by reference and not
     * read here.
     */
    public void put(String key, File file) throws FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        fileMap.put(key, new FileWrapper(file));
    }

    /**
     * Returns the live map, not a copy; changes show up in toString.
     */
    public Map<String, String> getParamsMap() {
        return paramsMap;
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }

    public Map<String, FileWrapper> getFileMap() {
        return fileMap;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public byte[] getUploadContent() {
        return uploadContent;
    }

    public byte[] getSpecialBody() {
        return specialBody;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Joins entries in insertion order with UTF-8 URL encoding, and a null value encodes as
        // empty. Example: {a:"x y", b:null} gives "a=x+y&b=".
        for (Map.Entry<String, String> e : paramsMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                // UTF-8 is always available in Java, so this checked exception is rethrown
                // unchecked.
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }
}
