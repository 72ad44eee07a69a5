/*
 * Wraps the DownloadManager2 singleton for app package downloads. downloadApk parses an
 * AppBaseInfo's file JSON through getFileInfo. From that it derives a request path, a local file
 * name, a size and a block length, then hands them to add, which queues the download on a
 * FixedThreadUtil worker. stopDownload, downloadAll and getDownloadingNum pass straight through to
 * DownloadManager2's redo-list methods, so pause and resume state lives in that manager, not here.
 */
package com.evtevia.pda.mdrh.down;

import android.text.TextUtils;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.download.DownloadListener;
import com.evtevia.pda.web.download2.DownloadManager2;

import org.json.JSONObject;

public class DownUtils {
    /**
     * Created lazily by getInstance on its first call; the class holds no other state.
     */
    private static DownUtils instance;

    public static DownUtils getInstance() {

        if (instance == null) {

            instance = new DownUtils();
        }

        return instance;
    }

    /**
     * 当前下载任务数量
     */
    public int getDownloadingNum(){

        return DownloadManager2.getInstance().getRedoQueueSize();
    }

    /**
     * 停止下载
     */
    public void stopDownload(){

        DownloadManager2.getInstance().moveAllTaskToRedoList();
    }

    /**
     * 继续下载
     */
    public void downloadAll(){

        DownloadManager2.getInstance().startRedo();
    }

    /**
     * 添加下载任务并开始下载
     */
    public void add(final String name, final String url, final String filePath, final String fileName, final long contentLength, final long blockLength,final DownloadListener listener) {

        // add returns at once and the download starts on the worker thread, so no listener call
        // can be assumed to have happened when add returns.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                DownloadManager2.getInstance().download(name, url, filePath, fileName, contentLength, blockLength, listener);
            }
        });

    }

    /**
     * 下载apk并添加数据
     */
    public void downloadApk(AppBaseInfo appInfo, DownloadListener listener){


        String name = appInfo.getAppName();
        FileInfo fileInfo = getFileInfo(appInfo);
        // This check also catches a parse failure in getFileInfo, which leaves FILENAME unset. A
        // name without a dot fails because the suffix below needs one.
        if (fileInfo.getFILENAME() == null || fileInfo.getFILENAME().lastIndexOf(".") < 0){

            listener.onFailed("文件信息解析失败");
            return;
        }
        String url = "downFile?FID_NO="+fileInfo.getFIDNO();
        // The suffix keeps its dot and comes from the last dot. For example, "app.v2.apk" gives
        // ".apk".
        String fileSuffix = fileInfo.getFILENAME().substring(fileInfo.getFILENAME().lastIndexOf("."),fileInfo.getFILENAME().length());
        // For example, FIDNO 123 and FILENAME app.v2.apk give 123.apk, saved under
        // ConstPath.DOWNLOAD_PATH.
        final String fileName = fileInfo.getFIDNO()+fileSuffix;
        String filePath = ConstPath.DOWNLOAD_PATH;

        // A non-numeric size throws NumberFormatException out of this method without calling the
        // listener.
        int fileSize = Integer.parseInt(appInfo.getApkFileSize());
        if (fileSize == 0){

            listener.onFailed("文件大小为0");
            return;
        }

        String value = SharepreferenceUtil.getAppDownloadSize(ZoomApplication.getInstance());
        // The default block is 131072 bytes. A stored preference is read as kilobytes, so "256"
        // gives 262144, and the 1024L makes the product a long.
        long blockLength = 128 * 1024;
        if (!TextUtils.isEmpty(value)){

            blockLength = Integer.parseInt(value)*1024L;
        }

        add(name, url, filePath, fileName, fileSize, blockLength, listener);
    }

    public FileInfo getFileInfo(AppBaseInfo appInfo){

        String appFilePath = appInfo.getAppFilePath();
        FileInfo fileInfo = new FileInfo();
        try {

            appFilePath = appFilePath.replace("[", "");
            appFilePath = appFilePath.replace("]", "");
            JSONObject jsonObject = new JSONObject(appFilePath);
            fileInfo.setFIDNO(jsonObject.getString("FIDNO"));
            fileInfo.setFILENAME(jsonObject.getString("FILENAME"));
        } catch (Exception e) {

            e.printStackTrace();
        }

        return fileInfo;
    }

}
