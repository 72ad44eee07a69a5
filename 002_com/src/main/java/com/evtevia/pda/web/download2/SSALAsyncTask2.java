/*
 * Downloads one block of a file through DownloadModel, writes the hex-decoded bytes into the cache
 * file at the block's start offset, and records a status byte for the block in a flag file. The
 * outcome goes out as an OneBlockFinishEvent on EventBus. The constructor registers this task, and
 * onEvent receives that same event, matches it by tag, passes it to the BlockListener and
 * unregisters. doInBackground returns true whatever happens, so the block's real result is known
 * only through the event.
 */
package com.evtevia.pda.web.download2;

import android.os.AsyncTask;

import com.alnoto.codec.client.model.BaseRequestParams;
import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.util.db.SharepreferenceUtil;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.ssallib.enums.RequestMethod;
import com.evtevia.pda.ssallib.model.DownloadModel;
import com.evtevia.pda.ssallib.model.callback.IDataCallback;
import com.evtevia.pda.web.download2.entity.DownloadParams2;
import com.evtevia.pda.web.download2.entity.OneBlockFinishEvent;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.RandomUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SSALAsyncTask2 extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "cj";

    private DownloadParams2 downloadParams;

    private String tag;

    public SSALAsyncTask2(DownloadParams2 pm, BlockListener blockListener) {
        this.downloadParams = pm;
        this.blockListener = blockListener;

        // File name plus start index, e.g. "a.bin" and 4096 give "a.bin4096". Each block of one
        // file has its own start index, so blocks get distinct tags.
        tag = pm.getFileName() + pm.getStartIndex();

        // Only onEvent undoes this, and only when an event with this task's tag arrives.
        EventBus.getDefault().register(this);
    }

    public String getTag() {
        return tag;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Random value below 0xffff in hex, padded on the left with '0' to at least four
        // characters.
        String key = StringUtils.leftPad(ByteTools.int2HexStr(RandomUtils.nextInt(0xffff)), 4, '0');
        DownloadModel model = new DownloadModel(key);
        model.setListener(new IDataCallback() {
            @Override
            public void onFailure(String error) {
                // 2：下载失败
                writeTempFile(2);
                EventBus.getDefault().post(new OneBlockFinishEvent(false, getTag()));

                LogUtil.e(TAG, "onFailure 第" + downloadParams.getCurrentBlockNo() + "块下载失败，" + error);
            }

            @Override
            public void onSuccess(String data) {
                LogUtil.e(TAG, "第" + downloadParams.getCurrentBlockNo() + "块下载成功，线程== " + Thread.currentThread().getName());

                try {
                    // The response is hex text; it is turned back into raw bytes before writing.
                    byte[] blockData = ByteTools.hexStr2ByteArr(data);
                    InputStream is = new ByteArrayInputStream(blockData);

                    int len = 0;
                    byte[] buffer = new byte[1024];
                    // Seeking to the block's own start index lets several blocks write into one
                    // cache file in any order. In "rwd" mode each content write reaches storage
                    // synchronously.
                    RandomAccessFile raf = new RandomAccessFile(downloadParams.getCacheFilePath(), "rwd");
                    raf.seek(downloadParams.getStartIndex());
                    while ((len = is.read(buffer)) != -1) {
                        raf.write(buffer, 0, len);
                    }
                    raf.close();
                    is.close();
                    // 1：下载完成
                    writeTempFile(1);

                    EventBus.getDefault().post(new OneBlockFinishEvent(true, getTag()));
                } catch (Exception e) {
                    writeTempFile(2);
                    EventBus.getDefault().post(new OneBlockFinishEvent(false, getTag()));
                }
            }
        });
        BaseRequestParams requestParams = new BaseRequestParams();
        requestParams.put("SERVER_NAME", "upfileserver");
        requestParams.put("REQUEST_PARM", downloadParams.getRequestParam());
        requestParams.put("UID", SharepreferenceUtil.getUid(ZoomApplication.getInstance()));
        requestParams.put("MAC", "12345");
        requestParams.setRequestMethod(RequestMethod.GET);
        model.request(downloadParams.getIp(), downloadParams.getPort(), "/eomfront/FrontSys/reqHttpFileDown.do", downloadParams.getYesam(), requestParams);

        return true;
    }

    /**
     * 在标志文件中记录当前块的下载状态
     */
    private void writeTempFile(int value) {
        try {
            RandomAccessFile tempFileRaf = new RandomAccessFile(downloadParams.getTempFilePath(), "rwd");
            // Block numbers start at 1 and flag bytes at 0, so block 3 sets the byte at offset 2.
            tempFileRaf.seek(downloadParams.getCurrentBlockNo() - 1);
            //下标从0开始
            tempFileRaf.writeByte(value);
            tempFileRaf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * EventBus delivers every OneBlockFinishEvent to all registered tasks. Only the task whose tag
     * matches reports its block number and success, then unregisters so it gets no further events.
     */
    @Subscribe
    public void onEvent(OneBlockFinishEvent event) {
        if (event.getTag().equals(getTag())) {
            if (blockListener != null) {
                blockListener.result(downloadParams.getCurrentBlockNo(), event.isSuccess());
            }
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * May be null. In that case the result is kept only in the flag file.
     */
    private BlockListener blockListener;
}
