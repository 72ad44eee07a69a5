/*
 * Callbacks through which a chunked SSAL download reports its start, its progress and how it
 * ended.
 */
package com.evtevia.pda.ssallib.download;

/**
 * SSAL 分块下载回调
 */
public interface DownloadListener {

    void onStart();

    void onProgress(int progress);

    void onSuccess(String filePath);

    void onFailed(String errorMsg);

    void onPaused();

    void onCanceled();
}
