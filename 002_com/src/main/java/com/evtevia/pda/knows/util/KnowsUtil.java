/*
 * Static helpers that bind the knowledge service and fetch the knowledge base over the AIDL
 * bridge. downloadKnows wraps a hex-encoded query string in JSON, a request object and a
 * RequestBean, then posts it. The callback unwraps the quoted, gzip-compressed payload, parses it
 * into Knowls and passes it to KnowlsDBUtil, which replaces the local tables.
 */
package com.evtevia.pda.knows.util;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.knows.KnowsController;
import com.evtevia.pda.knows.KnowsManager;
import com.evtevia.pda.knows.entity.Knowls;
import com.evtevia.pda.model.web.request.PostDataCallbackRequest;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.WebManager;

import org.json.JSONObject;

public class KnowsUtil {

    /**
     * Cached on first call to getWebManager and reused afterwards.
     */
    private static KnowsManager mManager;

    /**
     * 启动Service
     *
     * @param context
     * @return
     */
    public static boolean bind(final Context context) {
       return KnowsController.getInstance().bind(context);
    }

    /**
     * Unbinding goes through WebManager, not the KnowsController used by bind.
     */
    public static void unBind(final Context context){
        WebManager.getInstance().unBind(context);
    }

    public static KnowsManager getWebManager() {
        if (mManager == null) {
            mManager = KnowsController.getInstance().getKnowsManager();
        }
        return mManager;
    }

    public static void downloadKnows(final Context context){

        // Query string for the server endpoint; LAST_UPTIME is a fixed literal, so every request
        // sends the same value.
        StringBuilder builder = new StringBuilder();
        builder.append("downKnowls.do?");
        builder.append("UID=");
        builder.append(SharepreferenceUtil.getUid(context));
        builder.append("&LAST_UPTIME=");
        builder.append("17-03-19 14:04:57");

        LogUtil.d("下载知识库:" + builder.toString());

        JSONObject object = new JSONObject();
        try {
            // The whole query string is hex-encoded before being placed in REQUEST_PARM.
            String appsParams = DataConversionUtil.str2HexStr(builder.toString());
            object.put("SERVER_NAME", "commserver");
            object.put("REQUEST_PARM", appsParams);
            PostDataCallbackRequest params = new PostDataCallbackRequest();
            params.setRequestParams(object.toString());
            params.setUri("commFront.do");
            RequestBean requestBean = new RequestBean();
            requestBean.setMainCode("web");
            requestBean.setMethodName("getKnows");
            requestBean.setParamJson(new Gson().toJson(params));
            requestBean.setPackageName(context.getPackageName());

            AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), new IHZAidlCallback.Stub() {
                @Override
                public void callback(String data) throws RemoteException {
                    LogUtil.e("zh", data);
                    ResponseBean bean = new Gson().fromJson(data, ResponseBean.class);
                    // Only a return code of 1 is handled; other codes end the callback silently.
                    if(bean.getRetCode() == 1){
                        String datas = bean.getMsgJson();
                        if(datas != null && !TextUtils.isEmpty(datas)){
                            // Drops the first and last characters of msgJson, so a quoted
                            // "H4sI..." becomes H4sI... before decompression.
                            data = datas.substring(1,datas.length()-1);
                        }
                        if (!TextUtils.isEmpty(data)) {
                            // The payload is gunzipped, then parsed; only RT_F equal to "1" leads
                            // to the data being stored.
                            datas = GZIP.gunzip(data);
                            LogUtil.d(datas);
                            Knowls knowls = JsonUtil.getBean(context, datas, Knowls.class);
                            if (knowls != null && knowls.RT_F.equals("1")) {
                                KnowlsDBUtil.getInstance().saveKnowlsInfo(context, knowls);     //知识库存入数据库
                            } else if (knowls != null && knowls.RT_F.equals("7")) {

                            }
                        }else{
                            ToastUtils.showToast(context,"知识库数据返回为空!");
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
