/*
 * Adapts OkHttp's Callback to an OkhttpListener: failures and non-success responses become error
 * strings, successful bodies go to the subclass, and both paths reach the listener directly or on
 * the handler's thread.
 */
package com.evtevia.pda.okhttp.kernel;

import android.os.Handler;

import com.evtevia.pda.okhttp.listener.OkhttpListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 响应处理基类：子类把响应体转成 T；结果经 handler（为空则在请求线程）交给监听
 */
abstract class OkhttpCallback<T> implements Callback {

	private final OkhttpListener<T> listener;
	private final Handler handler;

	OkhttpCallback(OkhttpListener<T> listener, Handler handler) {
		this.listener = listener;
		this.handler = handler;
	}

	protected abstract void processResponseBody(ResponseBody responseBody);

	@Override
	public void onFailure(Call call, IOException e) {
		// call is null when OkhttpRequest could not build the request, so the cancel check is
		// skipped.
		onError(call != null && call.isCanceled() ? "请求已取消" : e.toString());
	}

	@Override
	public void onResponse(Call call, Response response) {
		if (!response.isSuccessful() || response.body() == null) {
			onError("HTTP " + response.code() + " " + response.message());
			// Closed here because the subclass never sees this response.
			response.close();
			return;
		}
		// Not closed here; processResponseBody consumes the body.
		processResponseBody(response.body());
	}

	protected void onSuccess(final T bean) {
		if (listener == null) {
			// With no listener the result is dropped.
			return;
		}
		if (handler == null) {
			listener.onSuccess(bean);
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onSuccess(bean);
			}
		});
	}

	protected void onError(final String errMsg) {
		if (listener == null) {
			return;
		}
		if (handler == null) {
			listener.onError(errMsg);
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onError(errMsg);
			}
		});
	}
}
