/*
 * Holds the one shared OkHttpClient, created lazily with a 30 s connect timeout and 60 s read and
 * write timeouts, and defines the callback types that HttpClientUtil reports to.
 */
package web.pda.sgcc.com.websdk.http;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 全局 OkHttpClient 及回调接口
 */
public class OkHttpManager {

    private static volatile OkHttpClient client;

    public static OkHttpClient getClient(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads from each building a client.
        if (client == null) {
            synchronized (OkHttpManager.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
                }
            }
        }
        return client;
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(OkHttpError error);
    }

    public interface DownLoadListener {
        /**
         * HttpClientUtil passes the content length as max, or cur itself when the server sends no
         * length.
         */
        void onProgress(long cur, long max);

        void onSuccess(File file);

        void onFailure(OkHttpError error);
    }

    /**
     * 请求失败：HTTP 错误时消息为响应体，网络错误时为异常描述
     */
    public static class OkHttpError extends Exception {
        private final int code;

        public OkHttpError(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
