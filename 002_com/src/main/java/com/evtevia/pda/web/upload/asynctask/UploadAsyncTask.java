/*
 * Sends one block of a file to the upload server and records the outcome. doInBackground builds a
 * query string from BlockUploadParams and hex-encodes it, also SM4-CBC encrypting it when
 * encryption is on. It then posts that string with the block bytes as a multipart request on a
 * worker thread. onPostExecute runs on the main thread: it decrypts the reply if needed, parses it
 * with Gson, writes one status byte for the block into a per-file temp file and reports to
 * BlockListener. cancelRequest aborts the in-flight post using the same tag that was used to send
 * it.
 */
package com.evtevia.pda.web.upload.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.newsm4.SM4Utils;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.web.upload.entity.BlockUploadParams;
import com.evtevia.pda.web.upload.entity.BlockUploadResponse;
import com.evtevia.pda.web.upload.entity.ReturnString;
import com.evtevia.pda.web.upload.okhttp.OkHttpSyncResponse;
import com.evtevia.pda.web.upload.okhttp.OkhttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class UploadAsyncTask extends AsyncTask<Void, Void, String> {

    private static final String TAG = "cj";
    private String savePath;
    private byte[] content;
    private BlockUploadParams params;
    private BlockListener blockListener;
    private String tempFilePath;
    /**
     * 1-based block number, taken once at construction; writeTempFile uses it for the byte offset,
     * while the listener calls read params again.
     */
    private final int currentBlockNo;

    public UploadAsyncTask(String savePath, byte[] content, BlockUploadParams params, BlockListener blockListener) {
        this.savePath = savePath;
        this.content = content;
        this.params = params;
        this.blockListener = blockListener;
        // One temp file per file name, in the external storage root, shared by every block task of
        // that file; each task writes only its own byte.
        tempFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + params.getFileName() + ".temp";
        currentBlockNo = params.getCurrentBlockNo();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // The URL is resolved when the task runs, not when it is built, so a comm-settings change
        // in between is picked up.
        String url = getUrl(ZoomApplication.getInstance()) + "reqHttpFileUp.do";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("uploadBigFile")
                .append("?")
                .append("currentBlockNo=").append(params.getCurrentBlockNo())
                .append("&blockSum=").append(params.getBlockSum())
                .append("&rangeKey=").append(params.getRangeKey())
                .append("&fileSize=").append(params.getFileSize())
                .append("&fileMd5=").append(params.getFileMd5())
                .append("&fileName=").append(params.getFileName())
                .append("&UID=").append(ZoomSPUtils.getUid())
                .append("&MAC=").append("12345")
                .append("&operId=").append(params.getOperId())
                .append("&uploadType=").append(params.getUploadType());
        // filePath is appended only when a save path was given; a null or empty savePath leaves
        // the parameter out.
        if (!TextUtils.isEmpty(savePath)) {
            stringBuilder.append("&filePath=").append(savePath);
        }
        String strREQUEST_PARM = stringBuilder.toString();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("SERVER_NAME", "upfileserver");
        // With encryption on, the hex form of the query is SM4-CBC encrypted; with it off, the
        // query is only hex-encoded. Either result is sent as REQUEST_PARM next to SERVER_NAME.
        if (ZoomSPUtils.getEncription()) {
            String key = "SM4_KEY_PLACEHOLDER";
            String iv = "00000000000000000000000000000000";
            try {
                strREQUEST_PARM = SM4Utils.encryptData_CBC(key, iv, DataConversionUtil.str2HexStr(strREQUEST_PARM));
                paramsMap.put("REQUEST_PARM", strREQUEST_PARM);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            strREQUEST_PARM = DataConversionUtil.str2HexStr(strREQUEST_PARM);
            paramsMap.put("REQUEST_PARM", strREQUEST_PARM);
        }
        // The tag fileName+rangeKey must match the one cancelRequest builds, or cancelling will
        // not find this call. The call returns a finished response object, so it blocks, which is
        // why it runs here off the main thread.
        OkHttpSyncResponse syncResponse = OkhttpUtils.getInstance().multipartPost(url, params.getFileName() + params.getRangeKey(), params.getFileName(), paramsMap, content);
        if (syncResponse.isSuccessful()) {
            return syncResponse.getResponse();
        } else {
            // The error text is handed to onPostExecute like any reply, so text that is not
            // response JSON ends in the catch branch and marks the block 2.
            return syncResponse.getErrorMsg();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        LogUtil.e(TAG, "onPostExecute: " + result);
        String decryptData;
        // The reply is SM4-CBC decrypted, then turned from hex back to text. If either step
        // throws, result keeps the raw reply and parsing goes on with it.
        if (ZoomSPUtils.getEncription()) {
            try {
                String key = "SM4_KEY_PLACEHOLDER";
                String iv = "00000000000000000000000000000000";
                decryptData = SM4Utils.decryptData_CBC(key, iv, result);
                result = decryptData;
                result = DataConversionUtil.hexStr2Str(decryptData);
                LogUtil.e(TAG, "解密数据: " + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Gson gson = new Gson();
        BlockUploadResponse response;
        try {
            // Gson returns null for a null or empty body and throws on malformed JSON. Both cases
            // write status 2 and report the block as failed.
            response = gson.fromJson(result, BlockUploadResponse.class);
            if (response == null) {
                writeTempFile(2);
                if (blockListener != null) {
                    blockListener.result(params.getCurrentBlockNo(), false);
                }
            } else {
                if ("1".equals(response.getRT_F())) {
                    //上传成功的，确认成功
                    writeTempFile(1);
                    if (blockListener != null) {
                        blockListener.result(params.getCurrentBlockNo(), true);
                    }
                } else {
                    //上传失败的，需要重传
                    writeTempFile(0);
                    if (blockListener != null) {
                        blockListener.result(params.getCurrentBlockNo(), false);
                    }
                }

                // upStatus covers the whole upload, separately from this block's RT_F. A value of
                // 1 sends finish(true) with JSON holding the server's fileName and filePath, 0
                // sends finish(false) with RT_D, and any other value makes no finish call. A
                // finish call always comes after result for the same reply.
                if ("1".equals(response.getUpStatus())) {
                    if (blockListener != null) {
                        ReturnString rs = new ReturnString();
                        rs.setMsg("上传成功");
                        rs.setFileName(response.getRT_DATA().getFileName());
                        rs.setFilePath(response.getRT_DATA().getFilePath());
                        blockListener.finish(true, new Gson().toJson(rs));
                    }
                } else if ("0".equals(response.getUpStatus())) {
                    if (blockListener != null) {
                        blockListener.finish(false, response.getRT_D());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "解析Exception :  " + result);
            writeTempFile(2);
            if (blockListener != null) {
                blockListener.result(params.getCurrentBlockNo(), false);
            }
        }

    }


    /**
     * Records this block's state as one byte in the temp file: 1 accepted, 0 rejected by the
     * server, 2 no usable reply. The file is first sized to blockSum bytes, so with blockSum 5 and
     * block 3 the byte at offset 2 is written. Mode rwd writes each change through to storage
     * before returning. IO errors are only printed, so a failed write leaves the previous byte in
     * place.
     */
    private void writeTempFile(int type) {

        RandomAccessFile raf;
        try {
            raf = new RandomAccessFile(tempFilePath, "rwd");
            int blockSum = params.getBlockSum();
            if (raf.length() != blockSum) {
                raf.setLength(blockSum);
            }
            raf.seek(currentBlockNo - 1);
            raf.writeByte(type);
            raf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private String getUrl(Context context) {
        boolean usb = ZoomSPUtils.getCommUsbEnable();
        String ip = usb ? ZoomSPUtils.getCommIpUSB() : ZoomSPUtils.getCommIp();
        String port = usb ? ZoomSPUtils.getCommPortUSB() : ZoomSPUtils.getCommPort();
        return "http://" + ip + ":" + port + "/eomfront/FrontSys/";
    }


    /**
     * Cancels by the same fileName+rangeKey tag that doInBackground gave multipartPost; it does
     * not call AsyncTask.cancel.
     */
    public void cancelRequest() {
        OkhttpUtils.getInstance().cancelRequest(params.getFileName() + params.getRangeKey());
    }


    /**
     * result fires once per reply with the 1-based block number; finish fires only when the server
     * reports upStatus 0 or 1.
     */
    public interface BlockListener {
        void result(int blockNo, boolean success);

        void finish(boolean success, String msg);
    }

}
