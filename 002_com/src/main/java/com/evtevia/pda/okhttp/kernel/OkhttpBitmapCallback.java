/*
 * Turns a response body into a Bitmap and passes it to the listener through the OkhttpCallback
 * base class's success path.
 */
package com.evtevia.pda.okhttp.kernel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.evtevia.pda.okhttp.listener.OkhttpListener;

import okhttp3.ResponseBody;

class OkhttpBitmapCallback extends OkhttpCallback<Bitmap> {

	public OkhttpBitmapCallback(OkhttpListener<Bitmap> listener, Handler handler) {
		super(listener, handler);
	}

	@Override
	protected void processResponseBody(ResponseBody responseBody) {
		// BitmapFactory.decodeStream returns null when the bytes are not a decodable image, so
		// onSuccess can receive null rather than an error.
		onSuccess(BitmapFactory.decodeStream(responseBody.byteStream()));
	}

}
