/*
 * Thin wrappers over OkHttp. requestAsync enqueues the call, so the callback runs later on
 * OkHttp's threads, while requestSync blocks on execute. When client or request is null, neither
 * does anything. requestSync returns null in that case and also on IOException, so callers must
 * null-check the response and close it.
 */
package com.evtevia.pda.okhttp;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpClientUtils {

    public static void requestAsync(OkHttpClient client, Request request, Callback callback) { // 异步请求
        if (client == null || request == null) {
            return;
        }
        client.newCall(request).enqueue(callback);
    }

    public static Response requestSync(OkHttpClient client, Request request) { // 同步请求，失败返回null
        Response response = null;
        if (client == null || request == null) {
            return response;
        }

        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }
}
