/*
 * Passes the raw response body stream to the listener without reading it.
 */
package com.evtevia.pda.okhttp.kernel;

import android.os.Handler;

import com.evtevia.pda.okhttp.listener.OkhttpListener;

import java.io.InputStream;

import okhttp3.ResponseBody;

class OkhttpStreamCallback extends OkhttpCallback<InputStream> {

	public OkhttpStreamCallback(OkhttpListener<InputStream> listener, Handler handler) {
		super(listener, handler);
	}

	@Override
	protected void processResponseBody(ResponseBody responseBody) {
		// The stream stays bound to the open response; nothing here reads or closes it, so the
		// listener must consume and close it.
		onSuccess(responseBody.byteStream());
	}

}
