/*
 * Fetches the app's common parameters from the server through a WebController and stores each
 * value locally. It then tells a ParamListener whether the user must change their password.
 * getParamQuery clears the parameter version it sends whenever the installed app version changes.
 * Its callback unwraps the reply in order: ResponseBean, then BaseEntity, then this package's
 * entry in APP_PARM_DATA. If any step fails, it falls back to the locally saved map key and
 * watermark flag, and it still calls the listener once. initWaterMark builds the watermark text
 * from saved user data and the time, and adds the device IP when online.
 */
package com.evtevia.pda.mdrh.busi;

import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.gis.GisManager;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.entity.CommParam;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ToolGson;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.WebController;
import com.evtevia.pda.web.impl.WebControllerImpl;

import me.aurelion.x.ui.view.watermark.WaterMarkInfo;
import me.aurelion.x.ui.view.watermark.WaterMarkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CommParmBusi {

    private static CommParmBusi mInstance;

    private ParamListener listener;
    private static WebController mWebController ;

    /**
     * Lazily creates the shared instance under the class lock. The WebController is static too, so
     * every caller uses the same WebControllerImpl.
     */
    public static synchronized CommParmBusi getInstance() {
        if (mInstance == null) {
            mInstance = new CommParmBusi();
        }
        if (mWebController == null) {
            mWebController = new WebControllerImpl();
        }
        return mInstance;
    }

    /**
     * Every branch of the callback below ends with exactly one call to the listener passed in
     * here, unless an exception escapes first.
     */
    public void getParamQuery(final Context context, final ParamListener listener) {

        // 应用版本变化后，参数更新接口参数中的参数版本号传空
        String appVersionName = AppManagerUtil.getInstance().getAppVersionName(context, context.getPackageName());
        String app_version = SharePrefUtil.getString(context, "APP_VERSION", "");
        String appVersion = SharepreferenceUtil.getAppParamUpdateVersion(context);
        // Example: the stored APP_VERSION is "3.0.0" and the installed version is "3.1.0". Because
        // they differ, an empty parameter version is sent and "3.1.0" is saved. On the next call
        // the names match, so the saved parameter version is sent instead.
        if (!TextUtils.equals(appVersionName, app_version)) {
            // 版本升级
            appVersion = "";
            SharePrefUtil.saveString(context, "APP_VERSION", appVersionName);
        }

        mWebController.commParmUpdate(context, context.getPackageName(), appVersion, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String content) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(content, ResponseBean.class);
                int retCode = responseBean.getRetCode();
                // A retCode of 1 means the call succeeded. msgJson then holds the server payload,
                // and it replaces content for all later parsing.
                if (retCode == 1) {
                    content = responseBean.getMsgJson();
                    LogUtil.e("更新系统成功:" + content );
                    BaseEntity baseEntity = ToolGson.getBean(context, content, BaseEntity.class);
                    // An RT_F of "1" marks a successful business result. A null bean or any other
                    // value takes the last fallback, which compares against the saved initial
                    // password instead of simply answering false.
                    if (baseEntity != null && "1".equals(baseEntity.getRT_F())) {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            JSONObject appParamData = jsonObject.optJSONObject("APP_PARM_DATA");
                            if(appParamData != null){
                                // optString returns "" when this package has no entry, which sends
                                // control to the empty-content branch. If APP_PARM_DATA is absent
                                // or the JSON fails to parse, content stays the whole payload and
                                // is parsed as CommParam as it is.
                                content = appParamData.optString(context.getPackageName());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(content)) {
                            //保存获取到的系统参数到本地
                            SharepreferenceUtil.saveCommParamData(context, content);
                            CommParam commParam = ToolGson.getBean(context, content, CommParam.class);
                            if (commParam != null) {
                                //保存参数版本号到本地
                                SharepreferenceUtil.setAppParamUpdateVersion(context, commParam.getAPP_PARM_VERSION());
                                //获取返回的初始密码，判断是否和本地保存的想相同，如果相同则需要修改密码
                                String indexPwd = commParam.getORIGION_PASSWORD();
                                // The saved login password defaults to "0" when none is stored. A
                                // match means the user is still on the server's initial password.
                                // A null initial password never matches.
                                if (SharePrefUtil.getString(context, "pwd", "0").equals(indexPwd)) {
                                    //sharepreference保存的密码与更新下来的初始密码一致,需要修改密码
                                    listener.needChangePwd(true);
                                } else {
                                    //sharepreference保存的密码与更新下来的初始密码不一致,不需要修改密码
                                    listener.needChangePwd(false);
                                }
                                //保存初始密码接口参数到本地
                                SharepreferenceUtil.setOrigionPwd(context, indexPwd);
                                //保存密码规则接口参数到本地
                                SharepreferenceUtil.setPwdRegex(context, commParam.getPWD_REGEX());
                                //保存应用兼容信息
                                String appCompatible = commParam.getAPP_COMPATIBLE();
                                // Only a non-empty value overwrites the stored compatibility info.
                                // A missing value keeps the previous one.
                                if (appCompatible != null && !TextUtils.isEmpty(appCompatible)) {
                                    SharePrefUtil.saveString(context, "APP_COMPATIBLE", appCompatible);
                                }

                                //是否打开开关
                                String is_open = commParam.getIS_OPEN();
                                SharepreferenceUtil.setIsopen(context, is_open);

                                //采集主动上报的间隔时间
                                String coll_rate = commParam.getCOLL_RATE();
                                SharepreferenceUtil.setCOLLRATE(context, coll_rate);
                                //负荷单位主动上报的间隔时间
                                String load_rate = commParam.getLOAD_RATE();
                                SharepreferenceUtil.setLOADRATE(context, load_rate);

                                //图参方键值
                                String map_author_key = commParam.getMAP_AUTHOR_KEY();
                                //设置图参发键值
                                SharepreferenceUtil.setMapAuthKey(context, map_author_key);
                                initMap(map_author_key);
                                //设置图像ip和端口
                                SharepreferenceUtil.setIMIP(context, commParam.getMOBILESDK_IP());
                                SharepreferenceUtil.setIMPort(context, commParam.getMOBILESDK_PORT());
                                //设置水印相关设置
                                String water_mark = commParam.getAPP_WHETHER_WATERMARK();
                                // An empty flag is stored as "0". initWaterMark receives the raw
                                // value, and it too shows text only for "1".
                                SharepreferenceUtil.saveWaterMark(context, "isWaterMark", TextUtils.isEmpty(water_mark) ? "0" : water_mark);
                                initWaterMark(context, water_mark);
                                // An empty BINDING_CHECK_USER value is likewise stored as "0".
                                SharepreferenceUtil.setIsBindingCheckUser(context, TextUtils.isEmpty(commParam.getBINDING_CHECK_USER()) ? "0" : commParam.getBINDING_CHECK_USER());
                                // 工单跟踪时间
                                SharepreferenceUtil.setOrderUploadTime(context, commParam.getWF_ORDER_UPLOAD_TIME());
                                // 所有文件下载的块大小
                                SharepreferenceUtil.setAppDownloadSize(context, commParam.getWF_FILE_DOWNLOAD_BLOCK_SIZE());
                                // 所有文件上传的块大小
                                SharepreferenceUtil.setFileUploadSize(context, commParam.getWF_FILE_UPLOAD_BLOCK_SIZE());
                                // 设置工单文件限制格式
                                SharepreferenceUtil.setWFFileUploadType(context, commParam.getWF_FILE_UPLOAD_TYPE());
                                // 设置工单文件限制大小
                                SharepreferenceUtil.setWFFileUploadSize(context, commParam.getWF_FILE_UPLOAD_SIZE());

                                SharepreferenceUtil.setBannerImg(context, commParam.getBANNER_IMG());
                            } else {
                                //读取sharepreference获取上次登陆时保存的图参键值
                                String map_authkey_local = SharepreferenceUtil.getMapAuthKey(context);
                                //设置图参键值
                                initMap(map_authkey_local);
                                listener.needChangePwd(false);
                            }
                        } else {
                            // The package had no usable parameter entry. The map key and watermark
                            // flag from earlier runs are reused.
                            String map_authkey_local = SharepreferenceUtil.getMapAuthKey(context);
                            //设置图参键值
                            initMap(map_authkey_local);
                            String water_mark = SharepreferenceUtil.getWaterMark(context, "isWaterMark");
                            initWaterMark(context,water_mark);
                            listener.needChangePwd(false);
                        }
                    } else {

                        //读取sharepreference获取上次登陆时保存的图参键值
                        String map_authkey_local = SharepreferenceUtil.getMapAuthKey(context);
                        //设置图参键值
                        initMap(map_authkey_local);
                        String water_mark = SharepreferenceUtil.getWaterMark(context, "isWaterMark");
                        initWaterMark(context, water_mark);
                        //判断是否与sharepreference保存的密码相同
                        checkLocalOrigionPwd(context, listener);
                    }
                } else {
                    // Any retCode other than 1 counts as failure. Local settings are reused and no
                    // password change is requested.
                    LogUtil.e("更新系统失败:" + responseBean.getMsgJson());
                    //读取sharepreference获取上次登陆时保存的图参键值
                    String map_authkey_local = SharepreferenceUtil.getMapAuthKey(context);
                    //设置图参键值
                    initMap(map_authkey_local);
                    String water_mark = SharepreferenceUtil.getWaterMark(context, "isWaterMark");
                    initWaterMark(context, water_mark);
                    listener.needChangePwd(false);
                }


            }

            /**
             * 图参初始化
             * @param map_author_key
             */
            private void initMap(String map_author_key) {
            }

            /**
             * 启动定位服务
             */
            private void startLocate() {
                GisManager.getInstance(context).startLocate();

            }
        });
    }

    /**
     * Always sets the same translucent grey text colour first. The text is shown only when
     * water_mark is "1". Any other value, including null or empty, clears the stored watermark
     * info and blanks the text.
     */
    private void initWaterMark(Context context, String water_mark) {
        WaterMarkManager.setInfo(WaterMarkInfo.create()
                .setTextColor(Color.parseColor("#7fcccccc"))
                .generate());
        // 没有网络时水印只显示用户和时间
        String userCode = SharepreferenceUtil.getUserCode(context);
        String orgCode = SharepreferenceUtil.getOrgCode(context);
        String ip = "";
        // IP去掉第一段，其余每段少于三位在前补0
        String time = DateUtil.get3YTime();
        if (NetWorkUtil.getInstance().isConnected(context)) {
            String address = DeviceUtil.getIPAddress(context);
            String[] split = address.split("\\.");
            for (int i = 1; i < split.length; i++) {
                String segment = split[i];
                ip = ip + (segment.length() == 1 ? "00" + segment : (segment.length() == 2 ? "0" + segment : segment));
            }
            if (!TextUtils.isEmpty(water_mark) && "1".equals(water_mark)) {
                SharepreferenceUtil.setWaterMarkInfo(context);
                WaterMarkManager.setText(userCode, orgCode, ip, time);
            } else {
                SharepreferenceUtil.clearWaterMarkInfo(context);
                WaterMarkManager.setText("", "", "", "");
            }
        } else {
            if (!TextUtils.isEmpty(water_mark) && "1".equals(water_mark)) {
                SharepreferenceUtil.setWaterMarkInfo(context);
                WaterMarkManager.setText(userCode, time);
            } else {
                SharepreferenceUtil.clearWaterMarkInfo(context);
                WaterMarkManager.setText("", "");
            }
        }

    }


    /**
     * 对比本地保存的初始密码与已保存的密码是否相同，如果相同，则提醒修改密码
     * @param context
     * @param listener
     */
    private void checkLocalOrigionPwd(Context context, ParamListener listener){
        //读取sharepreference保存的初始密码
        String map_authkey_local = SharepreferenceUtil.getOrigionPwd(context);
        if (SharePrefUtil.getString(context, "pwd", "0").equals(map_authkey_local)) {
            //sharepreference保存的密码与初始密码一致,需要修改密码
            listener.needChangePwd(true);
        } else {
            //sharepreference保存的密码与初始密码不一致,不需要修改密码
            listener.needChangePwd(false);
        }
    }

    /**
     * Receives the single verdict from getParamQuery on whether the password must be changed.
     */
    public interface ParamListener{
        /**
         * 是否需要修改密码
         * @param needChangePwd
         */
        void needChangePwd(boolean needChangePwd);
    }
}
