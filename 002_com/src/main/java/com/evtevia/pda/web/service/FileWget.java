/*
 * Downloads one server file to a local path, resuming from the number of bytes the local file
 * already holds. start hands a DownloadThread to a shared thread pool. That task asks the server
 * for the file length, opens the local file at its end, requests the remaining byte range and
 * appends it, reporting progress through IDownloadProgress. stop clears isDownloading and
 * downloadThread, and the read loop checks both, so a running download ends. Listeners receive
 * either a percent or one of the STATUS codes. STATUS_FINISH carries the saved file's path as its
 * message.
 */
package com.evtevia.pda.web.service;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.evtevia.pda.sdk.utils.DataConversionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import web.pda.sgcc.com.websdk.http.OkHttpManager;
import web.pda.sgcc.com.websdk.http.file.download.ThreadPool;

/**
 * 工具类：文件下载
 */
public class FileWget {

    /**
     * These lie outside the 0–100 range that updatePercent normally reports, so a listener can
     * tell status codes from percentages.
     */
    public static final int STATUS_START = -1;
    public static final int STATUS_STOP = -2;
    public static final int STATUS_FAIL = -3;
    public static final int STATUS_FINISH = 101;

    /**
     * 下载文件大小（B）
     */
    private long fileSize = 0;
    /**
     * 下载完成大小（B)
     */
    private long completedSize = 0;
    /**
     * 是否正在下载
     */
    private boolean isDownloading = false;
    /**
     * 服务器文件地址
     */
    private String fileUrl;
    /**
     * 服务器路径
     */
    private String serverUrl;
    /**
     * 保存文件地址
     */
    private String savePath;
    /**
     * 本地保存文件
     */
    private File saveFile;
    /**
     * 下载回调
     */
    private IDownloadProgress iDownloadProgress;
    /**
     * 随机访问文件类，可以下载时暂停，追加文件
     */
    private RandomAccessFile randomAccessFile;

    private OkHttpClient okHttpClient;

    /**
     * The DownloadThread is run as a Runnable on this shared pool; it is never started as its own
     * thread.
     */
    private final ThreadPoolExecutor executor;

    /**
     * Non-null while a task is queued or running. start creates a task only when this is null, and
     * the read loop stops once this no longer refers to its own task.
     */
    private DownloadThread downloadThread;

    public interface IDownloadProgress {
        void downloadProgress(int progress, String msg);
    }

    private class DownloadThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Locking on this object makes a task queued by stop-then-start wait until the earlier
            // task has finished with the file. The finally block closes the file and nulls it so
            // the next run reopens it.
            synchronized (FileWget.this) {
                try {
                    downloadFile();
                } finally {
                    closeRandomAccessFile();
                }
            }
            // Cleared only when no newer task has replaced this one, so an old task ending late
            // cannot drop a new task's reference.
            if (downloadThread == this) {
                downloadThread = null;
            }
        }
    }

    public FileWget(@NonNull Context context, @NonNull String serverUrl, @NonNull String fileUrl, @NonNull String savePath) {
        okHttpClient = OkHttpManager.getClient(context);
        this.serverUrl = serverUrl;
        this.fileUrl = fileUrl;
        this.savePath = savePath;
        executor = ThreadPool.getInstance().getThreadPoolExecutor();
    }

    /**
     * If a task is already pending, this call only replaces the listener.
     */
    public void start(@Nullable IDownloadProgress iDownloadProgress) {
        this.iDownloadProgress = iDownloadProgress;
        if (null == downloadThread) {
            downloadThread = new DownloadThread();
            isDownloading = true;
            executor.execute(downloadThread);
            updateProgress(STATUS_START, "开始下载");
        }
    }

    public void stop() {
        if (null != downloadThread) {
            isDownloading = false;
            // remove only drops a task that is still queued. A running download ends when the read
            // loop sees isDownloading set to false or its task replaced.
            executor.remove(downloadThread);
            downloadThread = null;
            updateProgress(STATUS_STOP, "停止下载");
        }
    }

    private void downloadFile() {
        // Captured once, so the loop can notice a stop or a restart by comparing this against the
        // current field.
        DownloadThread task = downloadThread;
        completedSize = getCompletedSize();
        createRandomAccessFile();
        fileSize = getContentLength();
        // Long.MIN_VALUE means the length request threw; that is already reported and the file is kept.
        if (fileSize == Long.MIN_VALUE) {
            return;
        }
        // getContentLength returns -1 for a non-success answer. The partial local file is deleted.
        if (fileSize < 0) {
            updateProgress(STATUS_FAIL, "文件不存在");
            deleteFile();
            return;
        } else if (completedSize > fileSize) {
            updateProgress(STATUS_FAIL, "文件长度获取出错，本地文件长度：" + completedSize + ", 服务端文件长度：" + fileSize);
            deleteFile();
            return;
        }
        if (null == randomAccessFile) {
            updateProgress(STATUS_FAIL, "下载文件访问出错");
            deleteFile();
            return;
        }
        // Nothing is left to fetch, e.g. 2048 local bytes against 2048 on the server. An empty
        // local file with an unknown length of 0 also ends here.
        if (completedSize == fileSize) {
            updateProgress(STATUS_FINISH, savePath);
            return;
        }
        long lastUpdateTime = 0;
        Request request = new Request.Builder()
                .url(genDownloadUrl())
                .build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            ResponseBody body = response.body();
            if (response.isSuccessful()) {
                if (null != body) {
                    InputStream inputStream = body.byteStream();
                    //设置缓存的大小
                    byte[] buffer = new byte[1024];
                    int len;
                    //判断暂停还是结束的标识
                    while (isDownloading && task == downloadThread) {
                        len = inputStream.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        randomAccessFile.write(buffer, 0, len);
                        completedSize = completedSize + len;
                        // Progress goes out at most about once per second of uptime.
                        if (SystemClock.uptimeMillis() - lastUpdateTime > 1000) {
                            lastUpdateTime = SystemClock.uptimeMillis();
                            updatePercent();
                        }
                    }
                }
                response.close();
                // A stopped run reports nothing here. Its partial file stays, so the next start
                // resumes from its length.
                if (isDownloading && task == downloadThread) {
                    updateProgress(STATUS_FINISH, saveFile.getPath());
                }
            } else {
                // The message is the body text if there is a body, otherwise the HTTP status
                // message. The file is deleted, so the next attempt starts over.
                updateProgress(STATUS_FAIL, null != body ? body.string() : response.message());
                // 删除问题文件
                deleteFile();
            }
        } catch (IOException e) {
            // The partial file is kept here, so a later start resumes after the last written byte.
            e.getMessage();
            updateProgress(STATUS_FAIL, Log.getStackTraceString(e));
        }
    }

    private long getCompletedSize() {
        if (null == saveFile) {
            saveFile = new File(savePath);
        }
        // This length is the resume offset. File.length gives 0 when the file does not exist.
        completedSize = saveFile.length();
        return completedSize;
    }

    private void createRandomAccessFile() {
        if (null == randomAccessFile) {
            try {
                // "rwd" creates a missing file and writes content to storage synchronously. On
                // failure the field stays null, and downloadFile reports an access error.
                randomAccessFile = new RandomAccessFile(saveFile, "rwd");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                updateProgress(STATUS_FAIL, Log.getStackTraceString(e));
            }
        }
        if (null != randomAccessFile) {
            try {
                // Positions writes right after the bytes already on disk.
                randomAccessFile.seek(completedSize);
            } catch (IOException e) {
                e.printStackTrace();
                updateProgress(STATUS_FAIL, Log.getStackTraceString(e));
            }
        }
    }

    private long getContentLength() {
        Response response = null;
        // If the request throws, Long.MIN_VALUE is returned. When the body's length is unknown (≤ 0), the
        // "fileSize" response header is used instead. An unparseable header leaves the length as
        // it was.
        long length = 0;
        try {
            Request request = new Request.Builder()
                    .url(genGetLengthUrl())
                    .build();

            response = okHttpClient.newCall(request).execute();

            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // contentLength is -1 when the length is unknown, which sends the code to the
                // "fileSize" header.
                length = null != body ? body.contentLength() : 0;
                if (length <= 0) {
                    Headers headers = response.headers();
                    if (null != headers) {
                        String fileSize = headers.get("fileSize");
                        if (null != fileSize) {
                            try {
                                length = Long.parseLong(fileSize);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                // Marks a non-success answer, which downloadFile reports as a missing file.
                length = -1;
            }
        } catch (IOException e) {
            e.printStackTrace();
            updateProgress(STATUS_FAIL, Log.getStackTraceString(e));
            return Long.MIN_VALUE;
        }
        response.close();
        return length;
    }

    /**
     * 获取文件长度请求url
     *
     * @return url
     */
    private String genGetLengthUrl() {
        String data = "downPicFile?FILEPATH=" + fileUrl;
        // The request is built as text, hex-encoded and appended as REQUEST_PARM. The leading '&'
        // means serverUrl must already contain a query string.
        return serverUrl + "&REQUEST_PARM=" + DataConversionUtil.str2HexStr(data);
    }

    private String genDownloadUrl() {
        // E.g. 1000 bytes on disk and a 5000-byte file give "rangeKey=bytes:1000-5000" before
        // encoding.
        String data = "downPicFile?FILEPATH=" + fileUrl + "&rangeKey=bytes:" + completedSize + "-" + fileSize;
        return serverUrl + "&REQUEST_PARM=" + DataConversionUtil.str2HexStr(data);
    }

    private void updatePercent() {
        // Skipped when the length is 0 or negative. E.g. 1500 of 4000 bytes is 37.5, which rounds
        // to 38.
        if (fileSize > 0) {
            long completed = completedSize;
            float exactPercent = completed * 100f / fileSize;
            int percent = Math.round(exactPercent);
            updateProgress(percent, "当前的下载进度：" + percent + "%");
        }
    }

    private void updateProgress(int percent, String message) {
        if (null != iDownloadProgress) {
            iDownloadProgress.downloadProgress(percent, message);
        }
    }

    private void deleteFile() {
        if (null != saveFile) {
            saveFile.delete();
        }
    }

    private void closeRandomAccessFile() {
        if (null != randomAccessFile) {
            try {
                randomAccessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Nulled so that createRandomAccessFile opens a fresh file on the next run.
            randomAccessFile = null;
        }
    }

}
