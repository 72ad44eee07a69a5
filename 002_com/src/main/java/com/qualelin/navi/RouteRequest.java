/*
 * Wraps one HTTP call made for the navigation engine. The constructor stores the URL, method, raw
 * header text and body, and execute turns them into RequestParams and sends them through the
 * shared HttpClient. Before sending, execute appends a timestamp and signature either to the body
 * or to the query string. Method 0 selects POST and any other value selects GET. Timeouts come
 * from the two static fields, so changing them affects every later request.
 */
package com.qualelin.navi;

import android.content.Context;

import com.qualelin.tbt.net.HeaderProvider;
import com.qualelin.tbt.net.HttpClient;
import com.qualelin.tbt.net.RequestParams;
import com.qualelin.tbt.util.RequestSigner;

import java.util.HashMap;

public class RouteRequest extends BaseRequest {

    public com.qualelin.api.navi.NaviEngine callback;
    String url = null;
    int method = 0;
    String headers = null;
    int tag = 0;
    int priority = 0;
    byte[] body = null;
    HttpClient httpClient = null;
    Context context = null;
    /**
     * Static and public, so a change applies to every RouteRequest executed afterwards.
     */
    public static int connectTimeout = 5000;
    public static int readTimeout = 5000;

    public RouteRequest(com.qualelin.api.navi.NaviEngine callback, Context context, String url, int method, String headers, int tag, int priority,
                         byte[] body) {
        this.callback = callback;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.tag = tag;
        this.priority = priority;
        this.body = body;
        this.httpClient = HttpClient.getInstance(false);
        this.context = context;
    }

    /**
     * Rewrites the url and body fields in place, so calling execute twice on one object appends a
     * second ts/scode pair.
     */
    public byte[] execute() throws ServerException {
        byte[] res = null;
        HashMap<String, String> headersMap = new HashMap<String, String>();

        RequestParams params = new RequestParams(context);
        params.setConnectTimeout(connectTimeout);
        params.setReadTimeout(readTimeout);

        try {
            headersMap.clear();
            // headers come as "name: value" lines
            if (headers != null) {
                String[] headerItems = headers.split("\n");
                if (headerItems != null
                        && headerItems.length > 0) {
                    for (int i = 0; i < headerItems.length; i++) {
                        // The limit of 2 splits only at the first colon, so "Host: a:80" maps
                        // "Host" to "a:80". Lines without a colon are skipped.
                        String[] headerItem = headerItems[i].split(":", 2);
                        if (headerItem != null
                                && headerItem.length > 1) {

                            headersMap.put(headerItem[0].trim(),
                                    headerItem[1].trim());
                        }

                    }
                }
            }
            params.setHeaders(headersMap);

            try {
                String ts = RequestSigner.getTimestamp();
                // extraParams begins with '&' so it can follow existing parameters directly.
                String extraParams = "&ts=" + ts + "&scode=" + RequestSigner.getScode(context, ts, "");
                // for a POST without a query string the signature goes into the body
                if (method == 0 && !url.contains("?")) {
                    String bodyText = new String(body, "utf-8");
                    bodyText += extraParams;
                    body = bodyText.getBytes();
                } else {
                    url += url.contains("?") ? extraParams : "?" + extraParams.substring(1);
                }

            } catch (Exception e1) {
                // A signing failure is only printed, and the request is still sent without the
                // added parameters.
                e1.printStackTrace();
            }

            if (method == 0) {
                params.setUrl(url);
                params.setHeaderInfo(HeaderProvider.get(context));
                params.setBody(body);
                res = this.httpClient.makePostRequest(params);
            } else {
                params.setUrl(url);
                params.setHeaderInfo(HeaderProvider.get(context));
                res = this.httpClient.makeGetRequest(params);
            }
        } catch (ServerException e) {
            // Server errors pass to the caller unchanged; other failures propagate on their own.
            throw e;
        }
        return res;
    }

    @Override
    public void cancel() {

    }
}
