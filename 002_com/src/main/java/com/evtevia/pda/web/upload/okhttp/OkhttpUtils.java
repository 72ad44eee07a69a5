/*
 * Sends one multipart POST synchronously and turns its outcome into an OkHttpSyncResponse. Running
 * calls can be cancelled by the tag given to their request. A single shared OkHttpClient is used,
 * so cancelRequest can find the calls through its dispatcher.
 */
package com.evtevia.pda.web.upload.okhttp;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 分块上传用的同步 multipart 请求，按标签取消
 */
public class OkhttpUtils {

    private static final OkhttpUtils INSTANCE = new OkhttpUtils();

    /**
     * Allows 30 s to connect and 60 s for each read or write; a timeout ends in the IOException
     * branch below.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();

    public static OkhttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Blocks the calling thread, so it must run off the Android main thread. The params become
     * plain form fields.
     */
    public OkHttpSyncResponse multipartPost(String url, String tag, String fileName, Map<String, String> params, byte[] content) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : params.entrySet()) {
            builder.addFormDataPart(p.getKey(), p.getValue());
        }
        // The byte array goes last, as part file under fileName, typed application/octet-stream.
        builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), content));
        Request request = new Request.Builder().url(url).tag(tag).post(builder.build()).build();
        // try-with-resources closes the response. A non-2xx reply gives its body as errorMsg, or
        // the reason phrase when the body is empty; a cancelled call also lands in the IOException
        // branch.
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            return response.isSuccessful() ? new OkHttpSyncResponse(true, body, null)
                    : new OkHttpSyncResponse(false, null, body.isEmpty() ? response.message() : body);
        } catch (IOException e) {
            return new OkHttpSyncResponse(false, null, String.valueOf(e.getMessage()));
        }
    }

    /**
     * The dispatcher's running calls include synchronous execute calls. tag must not be null,
     * since equals is called on it.
     */
    public void cancelRequest(String tag) {
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
