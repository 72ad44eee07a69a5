/*
 * Sends form POSTs and file downloads through the shared OkHttp client from
 * OkHttpManager.getClient, always asynchronously, and reports each outcome to the caller's
 * listeners on OkHttp's callback threads. Every request built here is tagged with TAG, which is
 * how cancle finds and cancels them without touching other calls on the same client. A request
 * that cannot be built fails at once through the error listener with code -1 and is never
 * enqueued.
 */
package web.pda.sgcc.com.websdk.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import web.pda.sgcc.com.websdk.http.BaseRequestParams;
import web.pda.sgcc.com.websdk.http.OkHttpManager;

/**
 * 表单 POST 与文件下载；所有请求带 TAG，cancle 取消全部
 */
public class HttpClientUtil {

    /**
     * cancle compares against this value, so only requests built by this class are cancelled.
     */
    private static final String TAG = "websdk";

    public static void post(Context context, String url, String tag, BaseRequestParams params,
                            final OkHttpManager.Listener<String> listener, final OkHttpManager.ErrorListener errorListener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        Request request;
        // An unparseable URL or header makes OkHttp's builder throw IllegalArgumentException; it
        // becomes an error callback with code -1 rather than reaching the caller.
        try {
            Request.Builder builder = new Request.Builder().url(url).tag(TAG).post(body.build());
            for (Map.Entry<String, String> e : params.headers.entrySet()) {
                builder.addHeader(e.getKey(), e.getValue());
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            errorListener.onErrorResponse(new OkHttpManager.OkHttpError(-1, e.getMessage()));
            return;
        }
        OkHttpManager.getClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                errorListener.onErrorResponse(new OkHttpManager.OkHttpError(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully as text before the status check, so a non-2xx reply hands
                // its body text to the error listener along with the HTTP status code.
                String content = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    listener.onResponse(content);
                } else {
                    errorListener.onErrorResponse(new OkHttpManager.OkHttpError(response.code(), content));
                }
            }
        });
    }

    public static void download(Context context, int type, String url, final String localPath,
                                final OkHttpManager.DownLoadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).tag(TAG).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure(new OkHttpManager.OkHttpError(-1, e.getMessage()));
            return;
        }
        OkHttpManager.getClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(new OkHttpManager.OkHttpError(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A failed status or missing body is reported with the HTTP code and reason
                // phrase, and the response is closed here since nothing else reads it.
                if (!response.isSuccessful() || body == null) {
                    listener.onFailure(new OkHttpManager.OkHttpError(response.code(), response.message()));
                    response.close();
                    return;
                }
                File file = new File(localPath);
                // Missing parent folders are created first; if that fails, opening the
                // FileOutputStream throws an IOException that lands in the catch below.
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                long max = body.contentLength();
                long cur = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        cur += n;
                        // contentLength is -1 when the server sends no length, so the bytes read
                        // so far are reported as the total; for example a first read of 8192 bytes
                        // then reports (8192, 8192).
                        listener.onProgress(cur, max < 0 ? cur : max);
                    }
                } catch (IOException e) {
                    listener.onFailure(new OkHttpManager.OkHttpError(-1, String.valueOf(e.getMessage())));
                    return;
                }
                // Reached only after the whole body is written and both streams are closed.
                listener.onSuccess(file);
            }
        });
    }

    public static void cancle(Context context) {
        // Both queued and running calls are scanned, so a request is cancelled whether or not it
        // has started; calls without TAG are left alone.
        for (Call call : OkHttpManager.getClient(context).dispatcher().queuedCalls()) {
            if (TAG.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : OkHttpManager.getClient(context).dispatcher().runningCalls()) {
            if (TAG.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
