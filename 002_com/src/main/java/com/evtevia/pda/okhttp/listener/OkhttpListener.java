package com.evtevia.pda.okhttp.listener;

/**
 * Result listener for one request; T is the decoded body type, and a failure arrives as a message
 * string.
 */
public interface OkhttpListener<T> {

	/**
	 * 回调
	 *
	 * @param bean
	 *            请求结果
	 */
	void onSuccess(T bean);

	/**
	 * 失败
	 * 
	 * @param errMsg
	 *            失败原因
	 */
	void onError(String errMsg);

	/**
	 * 文件下载进度
	 * 
	 * @param currentBytes
	 *            已下载大小
	 * @param contentLength
	 *            文件总大小
	 * @param done
	 *            下载是否完成
	 */
	void onDownloadProgress(long currentBytes, long contentLength, boolean done);

	/**
	 * 文件上传进度
	 * 
	 * @param currentBytes
	 *            已上传大小
	 * @param contentLength
	 *            文件总大小
	 * @param done
	 *            上传是否完成
	 */
	void onUploadProgress(long currentBytes, long contentLength, boolean done);
}
