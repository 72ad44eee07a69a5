/*
 * Reports upload progress and outcome; UploadManager sends status 3 while queued, 4 when
 * cancelled.
 */
package com.evtevia.pda.web.upload.listener;

public interface UploadListener {

    void progress(int current, int total, int status);

    void result(boolean success, String msg);

}
