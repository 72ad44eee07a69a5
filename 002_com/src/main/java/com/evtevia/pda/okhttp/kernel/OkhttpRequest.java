/*
 * Runs all calls on one shared OkHttpClient (30 s connect, 60 s read and write). request picks a
 * response callback by listener type, builds an OkHttp Request from the entity and passes both to
 * OkhttpClientUtils.requestAsync; cancelRequest finds calls by the entity's tag.
 */
package com.evtevia.pda.okhttp.kernel;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.evtevia.pda.okhttp.OkhttpClientUtils;
import com.evtevia.pda.okhttp.bean.OkHttpRequestEntity;
import com.evtevia.pda.okhttp.bean.RequestMethod;
import com.evtevia.pda.okhttp.listener.OkhttpBitmapRequestListener;
import com.evtevia.pda.okhttp.listener.OkhttpByteRequestListener;
import com.evtevia.pda.okhttp.listener.OkhttpListener;
import com.evtevia.pda.okhttp.listener.OkhttpStreamRequestListener;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 异步请求入口：按监听类型选择响应处理方式，按标签取消
 */
public class OkhttpRequest {

	private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();

	/**
	 * Holder idiom: class initialization creates the instance and its client once, on the first
	 * getInstance call.
	 */
	private static class Holder {
		private static final OkhttpRequest INSTANCE = new OkhttpRequest();
	}

	public static OkhttpRequest getInstance() {
		return Holder.INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public <T> void request(OkHttpRequestEntity entity, OkhttpListener<T> listener) {
		// A new main-looper Handler is made for each call that wants the UI thread; null leaves
		// callbacks on OkHttp's thread.
		Handler handler = entity.isBackOnUiThread() ? new Handler(Looper.getMainLooper()) : null;
		Callback callback;
		// Checked in this order, and the first match wins; any other listener falls back to string
		// handling. The casts are unchecked because T is erased.
		if (listener instanceof OkhttpStreamRequestListener) {
			callback = new OkhttpStreamCallback((OkhttpListener<InputStream>) listener, handler);
		} else if (listener instanceof OkhttpByteRequestListener) {
			callback = new OkhttpByteCallback((OkhttpListener<byte[]>) listener, handler);
		} else if (listener instanceof OkhttpBitmapRequestListener) {
			callback = new OkhttpBitmapCallback((OkhttpListener<Bitmap>) listener, handler);
		} else {
			callback = new OkhttpStringCallback((OkhttpListener<String>) listener, handler);
		}
		Request request;
		try {
			request = buildRequest(entity);
		} catch (IllegalArgumentException e) {
			// A malformed URL makes HttpUrl.get or Request.Builder.url throw
			// IllegalArgumentException; passing a null call sends it down the normal error path,
			// so the listener still gets an error.
			callback.onFailure(null, new java.io.IOException(e.getMessage()));
			return;
		}
		OkhttpClientUtils.requestAsync(client, request, callback);
	}

	private Request buildRequest(OkHttpRequestEntity entity) {
		Request.Builder builder = new Request.Builder().tag(entity.getTag());
		boolean multipart = false;
		for (Map.Entry<String, String> head : entity.getHeads().entrySet()) {
			// Content-Type is not sent as a header; it only chooses multipart over form encoding,
			// and OkHttp sets the header from the body type.
			if ("Content-Type".equalsIgnoreCase(head.getKey())) {
				multipart = head.getValue() != null && head.getValue().startsWith("multipart/");
			} else {
				builder.addHeader(head.getKey(), head.getValue());
			}
		}
		RequestMethod method = entity.getRequestMethod();
		// GET and HEAD carry no body in OkHttp, so parameters become query parameters; a=1 yields
		// ?a=1.
		if (method == RequestMethod.GET || method == RequestMethod.HEAD) {
			HttpUrl.Builder url = HttpUrl.get(entity.getUrl()).newBuilder();
			for (Map.Entry<String, String> param : entity.getParams().entrySet()) {
				url.addQueryParameter(param.getKey(), param.getValue());
			}
			return builder.url(url.build()).method(method.name(), null).build();
		}
		RequestBody body;
		if (multipart) {
			MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			for (Map.Entry<String, String> param : entity.getParams().entrySet()) {
				multipartBuilder.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
			}
			// MultipartBody.Builder.build throws when no part was added, so an empty parameter set
			// falls back to an empty form body.
			body = entity.getParams().isEmpty() ? new FormBody.Builder().build() : multipartBuilder.build();
		} else {
			FormBody.Builder formBuilder = new FormBody.Builder();
			for (Map.Entry<String, String> param : entity.getParams().entrySet()) {
				formBuilder.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
			}
			body = formBuilder.build();
		}
		// Other methods always get a body, even an empty one, since OkHttp requires one for POST,
		// PUT and PATCH.
		return builder.url(entity.getUrl()).method(method.name(), body).build();
	}

	public void cancelRequest(String tag) {
		for (Call call : client.dispatcher().queuedCalls()) {
			// Both queued and running calls are scanned, since either may hold the tag; a null tag
			// matches nothing.
			if (tag != null && tag.equals(call.request().tag())) {
				call.cancel();
			}
		}
		for (Call call : client.dispatcher().runningCalls()) {
			if (tag != null && tag.equals(call.request().tag())) {
				call.cancel();
			}
		}
	}
}
