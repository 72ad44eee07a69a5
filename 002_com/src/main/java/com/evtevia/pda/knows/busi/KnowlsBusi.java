/*
 * Requests the record set through a WebController, unpacks the reply and saves it to the local
 * database, reporting failures with toasts. The reply arrives as JSON in a ResponseBean. On
 * success, msgJson is trimmed, gunzipped and parsed into Knowls. Otherwise, msgJson is parsed as a
 * CommonErrorBean and its message is shown.
 */
package com.evtevia.pda.knows.busi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.knows.entity.Knowls;
import com.evtevia.pda.knows.util.GZIP;
import com.evtevia.pda.knows.util.JsonUtil;
import com.evtevia.pda.knows.util.KnowlsDBUtil;
import com.evtevia.pda.web.WebController;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.text.SimpleDateFormat;
import java.util.Date;

public class KnowlsBusi {


    private static KnowlsBusi mInstance;
    private static WebController mWebController;
    private static final String KNOWS_BUSI = "knowsBusi:";
    private static final String CURRENT_TIME = " current_time:";

    /**
     * Besides the lazy singleton, this also creates the shared static WebController on the first
     * call. synchronized means concurrent first calls create each object only once.
     */
    public synchronized static KnowlsBusi getInstance() {
        if (mInstance == null) {
            mInstance = new KnowlsBusi();
        }
        if (mWebController == null) {
            mWebController = new WebControllerImpl();
        }
        return mInstance;
    }

    public void downloadKnowls(Context context) {
        LogUtil.e("请求知识库");
        downloadKnowsStep2(context);
    }

    @SuppressLint("SimpleDateFormat")
    private void downloadKnowsStep2(final Context context) {
        //当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd-HH:mm:ss");
        // The yy-MM-dd-HH:mm:ss pattern gives a two-digit year and a dash between date and time.
        // This string is sent as the request time, with an empty string as the other argument.
        String nowTime = sdf.format(new Date(System.currentTimeMillis()));
        LogUtil.e("下载知识库1:"+nowTime);
        mWebController.downKnowls(context, "", nowTime, new IHZAidlCallback.Stub() {

            @Override
            public void callback(String callback) throws RemoteException {
                LogUtil.e(KNOWS_BUSI + callback);
                ResponseBean responseBean = new Gson().fromJson(callback, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    String baseJson = null;
                    if (responseBean.getMsgJson() != null && !TextUtils.isEmpty(responseBean.getMsgJson())) {
                        // Only retCode 1 reaches this point. It drops the first and last
                        // characters of msgJson: a 10-character value keeps the 8 at indices 1 to
                        // 8, and a 2-character value leaves an empty string, which takes the
                        // empty-data branch below.
                        baseJson = responseBean.getMsgJson().substring(1, responseBean.getMsgJson().length() - 1);
                    }
                    if (!TextUtils.isEmpty(baseJson)) {
                        String unZip = GZIP.gunzip(baseJson);
                        Knowls knowls = JsonUtil.getBean(context, unZip, Knowls.class);
                        LogUtil.e(KNOWS_BUSI + baseJson);
                        // Saves only when parsing gave a non-null object whose RT_F is "1"; a null
                        // object or any other RT_F shows the failure toast instead.
                        if (knowls != null && knowls.RT_F.equals("1")) {
                            KnowlsDBUtil.getInstance().saveKnowlsInfo(context, knowls);
                        } else {
                            ToastUtils.showToast(context, "知识库获取失败!");
                        }
                    } else {
                        LogUtil.e(KNOWS_BUSI + baseJson);
                        ToastUtils.showToast(context, "知识库数据返回为空!");
                    }
                } else {
                    CommonErrorBean bean = com.evtevia.pda.baselibrary.utils.JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    ToastUtils.showToast(context, bean.getMsg());
                    LogUtil.e(KNOWS_BUSI + bean.getMsg());
                }
            }
        });


    }
}
