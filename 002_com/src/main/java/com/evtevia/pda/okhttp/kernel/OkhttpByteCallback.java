/*
 * Reads a whole response body into a byte array and passes it to the listener.
 */
package com.evtevia.pda.okhttp.kernel;

import android.os.Handler;

import com.evtevia.pda.okhttp.listener.OkhttpListener;

import java.io.IOException;

import okhttp3.ResponseBody;

class OkhttpByteCallback extends OkhttpCallback<byte[]> {

	public OkhttpByteCallback(OkhttpListener<byte[]> listener, Handler handler) {
		super(listener, handler);
	}

	@Override
	protected void processResponseBody(ResponseBody responseBody) {
		// bytes() loads the full body into memory; a read failure goes to onError with the
		// exception's text, and onSuccess is not called.
		try {
			onSuccess(responseBody.bytes());
		} catch (IOException e) {
			e.printStackTrace();
			onError(e.toString());
		}
	}

}
