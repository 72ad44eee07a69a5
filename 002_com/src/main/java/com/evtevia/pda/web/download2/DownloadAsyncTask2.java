/*
 * Downloads one byte range of a file on a background executor and writes it into the shared cache
 * file at that range's start offset. doInBackground performs the HTTP GET, copies the body, then
 * records a status byte for the block (1 success, 2 failure) in the status file. onPostExecute,
 * which AsyncTask runs on the main thread, then hands the block number and outcome to the
 * BlockListener, so the status byte is always written before the listener hears the result.
 */
package com.evtevia.pda.web.download2;

import android.os.AsyncTask;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.web.download2.entity.DownloadParams2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件分块下载
 */
public class DownloadAsyncTask2 extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = "cj";
    private DownloadParams2 downloadParams;
    private BlockListener blockListener;
    /**
     * blockListener may be null, in which case the outcome is only recorded in the status file.
     */
    public DownloadAsyncTask2(DownloadParams2 downloadParams, BlockListener blockListener) {
        this.downloadParams = downloadParams;
        this.blockListener =blockListener;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (blockListener!=null){
            blockListener.result(downloadParams.getCurrentBlockNo(),aBoolean);
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            URL url = new URL(downloadParams.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Connecting and each read may block at most 5000 ms; a timeout throws into the catch
            // below and marks the block failed.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Both 206 and 200 count as success; any other code writes status 2 without touching
            // the cache file.
            if (responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK) {
                is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int len = -1;
                // Mode rwd writes content synchronously to storage, so the bytes are stored before
                // the success byte is written.
                RandomAccessFile randomAccessFile = new RandomAccessFile(downloadParams.getCacheFilePath(), "rwd");
                // 设置指定起始位保存数据
                randomAccessFile.seek(downloadParams.getStartIndex());
                // Each 1024-byte chunk lands right after the previous one, so a body of n bytes
                // fills startIndex to startIndex+n-1.
                while ((len = is.read(buffer)) != -1) {
                    randomAccessFile.write(buffer, 0, len);
                }
                randomAccessFile.close();
                //标记分块下载成功状态为1
                writeTempFile(1);
                return true;
            }else{
                //标记分块下载失败状态为2
                writeTempFile(2);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG,"下载失败 原因："+e.getMessage());
            //标记分块下载失败状态为2
            writeTempFile(2);
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 在状态文件中当前分块对应的位置写入下载状态
     */
    private void writeTempFile(int requestStatus) {
        // I/O errors here are printed and swallowed, and doInBackground's return value does not
        // depend on this write.
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(downloadParams.getTempFilePath(), "rwd");
            // Block numbers start at 1 while status bytes start at offset 0, so block 1 writes
            // byte 0 and block 3 writes byte 2.
            randomAccessFile.seek(downloadParams.getCurrentBlockNo()-1);
            randomAccessFile.writeByte(requestStatus);
            randomAccessFile.close();
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }  catch (IOException e) {
            e.printStackTrace();
        }
    }
}
