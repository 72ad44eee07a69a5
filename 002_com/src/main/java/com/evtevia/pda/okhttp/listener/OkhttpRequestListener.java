/*
 * Gives OkhttpListener no-op progress handlers, so subclasses need only implement onSuccess and
 * onError.
 */
package com.evtevia.pda.okhttp.listener;

public abstract class OkhttpRequestListener<T> implements OkhttpListener<T> {

	@Override
	public void onDownloadProgress(long currentBytes, long contentLength, boolean done) {

	}

	@Override
	public void onUploadProgress(long currentBytes, long contentLength, boolean done) {

	}

}
