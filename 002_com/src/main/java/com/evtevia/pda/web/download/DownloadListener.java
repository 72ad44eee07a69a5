/*
 * Callbacks for a chunked download; WebService forwards each one to the caller's remote
 * IDownloadListener.
 */
package com.evtevia.pda.web.download;

/**
 * 分块下载回调
 */
public interface DownloadListener {

    void onStart(String tag);

    void onProgress(int progress);

    void onSuccess(String filePath);

    void onFailed(String msg);

    void onPaused();

    void onCanceled();
}
