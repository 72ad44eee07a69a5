/*
 * Decodes a response body to a String and passes it to the listener.
 */
package com.evtevia.pda.okhttp.kernel;

import android.os.Handler;

import com.evtevia.pda.okhttp.listener.OkhttpListener;

import java.io.IOException;

import okhttp3.ResponseBody;

class OkhttpStringCallback extends OkhttpCallback<String> {

	public OkhttpStringCallback(OkhttpListener<String> listener, Handler handler) {
		super(listener, handler);
	}

	@Override
	protected void processResponseBody(ResponseBody responseBody) {
		try {
			// string() decodes using the charset from the Content-Type header, or UTF-8 if none is
			// given; an IOException while reading goes to onError with the exception's text.
			onSuccess(responseBody.string());
		} catch (IOException e) {
			e.printStackTrace();
			onError(e.toString());
		}
	}

}
