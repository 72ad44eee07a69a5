/*
 * Callback contract for a download: success text, progress counts, failure text.
 */
package com.evtevia.pda.ssallib.listeners;

public interface DownLoadListener {
    void onSuccess(String msg);

    void onProgress(long count, long current);

    void onFailure(String msg);
}
