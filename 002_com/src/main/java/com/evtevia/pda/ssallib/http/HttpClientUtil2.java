/*
 * Runs network requests on a worker started through FixedThreadUtil and routes each outcome to a
 * callback. post hands the request to a PostModel and relays its failure or success string
 * unchanged. download does the same with a DownloadModel, but on success converts the reply string
 * to bytes with ByteTools.hexStr2ByteArr and writes them to the given path, so its listener hears
 * progress, then the saved path or an error. Both methods return before the request has run.
 */
package com.evtevia.pda.ssallib.http;

import android.content.Context;

import com.alnoto.codec.client.model.BaseRequestParams;
import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.ssallib.listeners.DownLoadListener;
import com.evtevia.pda.ssallib.model.DownloadModel;
import com.evtevia.pda.ssallib.model.PostModel;
import com.evtevia.pda.ssallib.model.callback.IDataCallback;
import com.evtevia.pda.ssallib.utils.FixedThreadUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpClientUtil2 {
    private static final String TAG = "HttpClientUtil2";

    /**
     * seq goes to the PostModel constructor and the rest to its request call. listener must not be
     * null: both relayed callbacks call it without a check, while download tolerates a null
     * listener.
     */
    public static void post(final String ip, final int port, final String uri, final String yesam, final String seq, final BaseRequestParams
            params, final IDataCallback listener) {
        // 开启子线程请求
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                PostModel postModel = new PostModel(seq);
                postModel.setListener(new IDataCallback() {
                    @Override
                    public void onFailure(String error) {
                        listener.onFailure(error);
                    }

                    @Override
                    public void onSuccess(String data) {
                        listener.onSuccess(data);
                    }
                });
                // The listener is attached before request is called so that an outcome reported
                // during request reaches it.
                postModel.request(ip, port, uri, yesam, params);
            }
        });
    }

    /**
     * 文件下载
     */
    public static void download(final Context context, final int code, final String fileLocPath,
            final DownLoadListener downLoadListener, final String ip, final int port, final String uri, final String yesam, final String seq,
            final BaseRequestParams params) {
        // 开启子线程请求
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                // Both outcomes reach downLoadListener. Failures reported by the request are
                // logged here and then passed on.
                DownloadModel downloadModel = new DownloadModel(seq);
                downloadModel.setListener(new IDataCallback() {
                    @Override
                    public void onFailure(String error) {
                        // 下载失败
                        LogUtil.e(TAG, "下载失败 error== " + error);
                        // A null downLoadListener is allowed here and in every callback made by
                        // saveDownLoadFile.
                        if (downLoadListener != null) {
                            downLoadListener.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        // 下载成功====响应内容
                        LogUtil.e(TAG, "下载成功 result== " + data);
                        // Success is not passed on directly: the file is written on this worker
                        // first, and downLoadListener.onSuccess receives the saved file's absolute
                        // path rather than the response text. A write error turns the success into
                        // onFailure.
                        saveDownLoadFile(data, fileLocPath, downLoadListener);
                    }
                });
                downloadModel.request(ip, port, uri, yesam, params);
            }
        });
    }

    /**
     * Copies the converted bytes to fileLocPath in 1024-byte pieces and reports cumulative
     * progress after each one. Example: 2500 bytes give onProgress(1024, 2500), onProgress(2048,
     * 2500) and onProgress(2500, 2500), then onSuccess with the absolute path. FileOutputStream
     * opens without append, so an existing file at the path is replaced.
     */
    private static void saveDownLoadFile(String result, String fileLocPath, DownLoadListener downLoadListener) {
        byte[] data = ByteTools.hexStr2ByteArr(result);
        File file = new File(fileLocPath);
        byte[] buffer = new byte[1024];
        long currentProgress = 0;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // 总长度，字节数
            long total = data.length;
            LogUtil.d(TAG, "saveDownLoadFile===========下载文件总大小：" + total);
            inputStream = new ByteArrayInputStream(data);
            fileOutputStream = new FileOutputStream(file);
            int len;
            // With empty data the loop body never runs: an empty file is still created, no
            // progress is reported, and onSuccess still fires.
            while ((len = inputStream.read(buffer)) != -1) {
                currentProgress += len;
                fileOutputStream.write(buffer, 0, len);
                if (downLoadListener != null) {
                    // 下载进度回调
                    downLoadListener.onProgress(currentProgress, total);
                }
            }
            fileOutputStream.flush();
            if (downLoadListener != null) {
                // 下载成功
                downLoadListener.onSuccess(file.getAbsolutePath());
            }

        } catch (IOException ioException) {
            // If the path cannot be opened, for example because its parent directory does not
            // exist, FileOutputStream throws FileNotFoundException, an IOException, which ends
            // here as onFailure with its message.
            LogUtil.d(TAG, ioException.toString());
            if (downLoadListener != null) {
                // 下载失败
                downLoadListener.onFailure(ioException.getMessage());
            }
        } finally {
            // Streams are closed whether or not the copy worked; a close error is only logged and
            // does not change what the listener was already told.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ioException) {
                LogUtil.e(TAG, ioException.toString());
            }
        }
    }

}
