/*
 * Wraps file downloads through WebControllerImpl and turns each JSON callback string into calls on
 * an OnDownloadListener. Every download passes an anonymous IHZAidlCallback.Stub that parses the
 * result as a ResponseBean and branches on retCode. A code of 1 parses msgJson as
 * DownLoadSuccessBean and reports its file path, and 0 parses it as CommonErrorBean and reports
 * its message. Only downLoadAppMarketFile treats other codes as progress; the other methods drop
 * them. Picture and package downloads go to "appserver" with an explicit output path, while face,
 * license and library files go to "upfileserver" without one.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.os.RemoteException;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.DownLoadSuccessBean;
import com.evtevia.pda.hzaidl.entity.DownloadProgressBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.web.impl.WebControllerImpl;

public class DownloadFileUtil {

    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls still produce a
     * single instance.
     */
    private static DownloadFileUtil mInstance;

    public static synchronized DownloadFileUtil getInstance(){
        if(mInstance == null){
            mInstance = new DownloadFileUtil();
        }
        return mInstance;
    }

    /**
     * Saves an app-market picture to the caller-chosen outPath. It passes 0 as the third argument,
     * where downLoadAppMarketFile passes 1, and it ignores progress codes.
     */
    public void downLoadAppMarketPic(Context context, String serverCode, String httpUrl, String outPath, final OnDownloadListener listener){
        WebControllerImpl.getIntance().downloadFile2(context, "", 0, "appserver", serverCode, httpUrl, outPath, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                LogUtil.e("测试下载app图标文件接口:" + result);
                // The listener runs on whichever thread delivers this callback; nothing here posts
                // to the UI thread, so callers that touch views must switch threads themselves.
                ResponseBean responseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                //retCode: 1 下载成功; 0 下载失败; 其他状态不处理
                if(responseBean.getRetCode() == 1){
                    DownLoadSuccessBean downLoadSuccessBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), DownLoadSuccessBean.class);
                    // Only FILE_PATH from msgJson is forwarded, so the listener receives the
                    // stored file location rather than the request URL.
                    listener.onSuccess(downLoadSuccessBean.getFILE_PATH());
                }else if(responseBean.getRetCode() == 0){
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    listener.onFail(commonErrorBean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches a face photo; downloadUpfileFile decides where the file is written, and that
     * location comes back in FILE_PATH.
     */
    public void downLoadUserFace(Context context, String serverCode, String httpUrl, final OnDownloadListener listener){
        WebControllerImpl.getIntance().downloadUpfileFile(context, "", 0, "upfileserver", serverCode, httpUrl, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                LogUtil.e("测试下载人脸照片接口:" + result);
                ResponseBean responseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                //retCode: 1 下载成功; 0 下载失败; 其他状态不处理
                if(responseBean.getRetCode() == 1){
                    DownLoadSuccessBean downLoadSuccessBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), DownLoadSuccessBean.class);
                    listener.onSuccess(downLoadSuccessBean.getFILE_PATH());
                }else if(responseBean.getRetCode() == 0){
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    listener.onFail(commonErrorBean.getMsg());
                }
            }
        });
    }

    /**
     * Same flow as downLoadUserFace except for the log text, so the license file also lands
     * wherever downloadUpfileFile decides.
     */
    public void downLoadUserLicense(Context context, String serverCode, String httpUrl, final OnDownloadListener listener){
        WebControllerImpl.getIntance().downloadUpfileFile(context, "", 0, "upfileserver", serverCode, httpUrl, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                LogUtil.e("测试下载license文件接口:" + result);
                ResponseBean responseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                //retCode: 1 下载成功; 0 下载失败; 其他状态不处理
                if(responseBean.getRetCode() == 1){
                    DownLoadSuccessBean downLoadSuccessBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), DownLoadSuccessBean.class);
                    listener.onSuccess(downLoadSuccessBean.getFILE_PATH());
                }else if(responseBean.getRetCode() == 0){
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    listener.onFail(commonErrorBean.getMsg());
                }
            }
        });
    }

    /**
     * Downloads an app package into ConstPath.DOWNLOAD_PATH and reports percentage progress as
     * well as success or failure.
     */
    public void downLoadAppMarketFile(Context context, String serverCode, String httpUrl, final OnDownloadListener listener){

        // The file name is serverCode plus the URL's last extension, including the dot. For
        // serverCode "A1" and a URL ending in "x/app.apk", the name is "A1.apk". httpUrl must
        // contain a dot, otherwise lastIndexOf returns -1 and substring throws.
        String outPath = ConstPath.DOWNLOAD_PATH + serverCode + (httpUrl.substring(httpUrl.lastIndexOf("."),httpUrl.length()));

        WebControllerImpl.getIntance().downloadFile2(context, "",
                1, "appserver",serverCode,httpUrl, outPath, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                //retCode: 1 下载成功; 0 下载失败; 其他为下载进度
                if(responseBean.getRetCode() == 1){
                    DownLoadSuccessBean downLoadSuccessBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), DownLoadSuccessBean.class);
                    listener.onSuccess(downLoadSuccessBean.getFILE_PATH());
                }else if(responseBean.getRetCode() == 0){
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    listener.onFail(commonErrorBean.getMsg());
                }else{
                    //进度加载
                    DownloadProgressBean downloadProgressBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), DownloadProgressBean.class);
                    //计算百分比 取整不要小数点
                    long progress = downloadProgressBean.getCurrent() * 100L / downloadProgressBean.getTotal();
                    // Multiplying by 100 before dividing keeps integer precision: 30 of 120 bytes
                    // gives 3000/120 = 25, and the listener receives "25". Fractions are
                    // truncated, and a total of 0 would throw ArithmeticException.
                    listener.onDownLoading(String.valueOf(progress));
                }
            }
        });
    }

    /**
     * Fetches a library file from "upfileserver" with the same success and failure handling but
     * without logging the raw result.
     */
    public void downLoadSoFile(Context context, String serverCode, String httpUrl, final OnDownloadListener listener){

        WebControllerImpl.getIntance().downloadUpfileFile(context, "", 0, "upfileserver", serverCode, httpUrl, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String result) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(result, ResponseBean.class);
                //retCode: 1 下载成功; 0 下载失败; 其他状态不处理
                if(responseBean.getRetCode() == 1){
                    DownLoadSuccessBean downLoadSuccessBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), DownLoadSuccessBean.class);
                    listener.onSuccess(downLoadSuccessBean.getFILE_PATH());
                }else if(responseBean.getRetCode() == 0){
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    listener.onFail(commonErrorBean.getMsg());
                }
            }
        });
    }

    /**
     * onSuccess gets the saved file path, onFail gets the server message, and onDownLoading gets a
     * whole-number percentage as text.
     */
    public interface OnDownloadListener{
        void onStart();
        void onSuccess(String pagePath);
        void onFail(String retMsg);
        void onDownLoading(String progress);
    }

}
