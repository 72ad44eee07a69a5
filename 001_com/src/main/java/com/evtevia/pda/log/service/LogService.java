/*
 * Receives log batches from other processes over AIDL, stores them and uploads a selection.
 * LogBinder.setLogs moves to the main thread, requests per-app log levels if none are stored, and
 * passes the batch to saveLogData. saveLogData writes each entry to the behavior-trajectory store
 * on a worker thread, picks stored rows that meet their app's cached level and posts them as JSON
 * to UpLogHandler. The handler throttles by the last successful upload, keeps event types 7, 8 and
 * 11 and sends them; success records the time and deletes rows. Preference keys loglevel_info,
 * loglevel_state and loglevel_time carry state between these steps.
 */
package com.evtevia.pda.log.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.util.Constant;
import com.evtevia.pda.hw.utils.WebBroadcastReceiver;
import com.evtevia.pda.log.ILogAidlInterface;
import com.evtevia.pda.log.LogBean;
import com.evtevia.pda.log.entity.GetLogLevelBean;
import com.evtevia.pda.log.entity.LogInfo;
import com.evtevia.pda.log.entity.LogLevelInfo;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.greendao.entity.BehaviorTrajectoryInfo;
import com.evtevia.pda.sdk.utils.BroadcastUtil;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.SPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户轨迹上传服务用于接受其他应用提交的日志
 **/
public class LogService extends Service {


    /**
     * Created once in onCreate and returned to every client, so all bound apps share one binder.
     */
    private LogBinder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new LogBinder();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * 用户轨迹上送
     */
    static class UpLogHandler extends Handler {

        private WeakReference<Context> reference;
        private Context mCxt;

        /**
         * No Looper is passed, so the handler binds to the creating thread's looper; setLogs
         * creates it inside a main-looper Runnable, so handleMessage and uploadBehaviorLog run on
         * the main thread.
         */
        public UpLogHandler(Context context) {
            this.mCxt=context;
            reference = new WeakReference<>(mCxt);
        }

        @Override
        public void handleMessage(Message msg) {
            // 10001 is the only message saveLogData sends; its content is a JSON array of the
            // LogInfo rows that passed the level check.
            if (msg.what == 10001) {
                try {
                    String content=(String)msg.obj;
                    LogUtil.e("上传用户轨迹","上传用户轨迹数据"+content);
                    String time=SPUtils.getString(mCxt, "loglevel_time");
                    String currentTime=DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                    LogUtil.e("开始上传","===time=="+time+"==currentTime=="+currentTime);
                    // An empty loglevel_time, or one equal to the key name itself, counts as never
                    // uploaded and goes to the else branch, which uploads without waiting.
                    if (!TextUtils.isEmpty(time)&&!TextUtils.equals("loglevel_time",time)){
                        // loglevel_time is written only after a server-confirmed upload, so this
                        // gap is measured from the last success, not the last attempt.
                        long minutes=DateUtil.differMinute(currentTime,time,"yyyy-MM-dd HH:mm:ss");
                        LogUtil.e("两次日志级别获取相差多少时间","====="+minutes);
                        // Uploads only when more than 3 minutes have passed: if differMinute gives
                        // 2, nothing is sent now but the rows stay stored and saveLogData reads
                        // them again on the next setLogs call; a result of 4 sends them.
                        if (minutes>3&&!TextUtils.isEmpty(content)){
                            List<LogInfo> lists= new Gson().fromJson(content, new TypeToken<List<LogInfo>>() {}.getType());
                            List<LogInfo> upList=new ArrayList<>();
                            //只上传事件类型为7、8、11的日志
                            for (LogInfo logInfo:lists){
                                // Keeps only event types 7, 8 and 11; other rows stay stored and
                                // are not sent, and an empty result skips the network call.
                                if (!TextUtils.equals("7",logInfo.getEVENT_TYPE())&&!TextUtils.equals("8",logInfo.getEVENT_TYPE())&&!TextUtils.equals("11",logInfo.getEVENT_TYPE())){
                                    continue;
                                }else {
                                    upList.add(logInfo);
                                }
                            }
                            if (!upList.isEmpty()){
                                uploadBehaviorLog(new Gson().toJson(upList));
                            }
                        }
                    }else {
                        // Same filtering and sending as the throttled branch, without the time
                        // check.
                        LogUtil.e("开始上传","首次开始上传");
                        if (!TextUtils.isEmpty(content)){
                            List<LogInfo> lists= new Gson().fromJson(content, new TypeToken<List<LogInfo>>() {}.getType());
                            List<LogInfo> upList=new ArrayList<>();
                            //只上传事件类型为7、8、11的日志
                            for (LogInfo logInfo:lists){
                                if (!TextUtils.equals("7",logInfo.getEVENT_TYPE())&&!TextUtils.equals("8",logInfo.getEVENT_TYPE())&&!TextUtils.equals("11",logInfo.getEVENT_TYPE())){
                                    continue;
                                }else {
                                    upList.add(logInfo);
                                }
                            }
                            if (!upList.isEmpty()){
                                uploadBehaviorLog(new Gson().toJson(upList));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    }
                }
        }

        /**
         * 上报用户轨迹
         * @param upDtl
         */
        private void uploadBehaviorLog(String upDtl){
            // The generated name goes both to this receiver and to the request below, which is
            // what ties the server reply to this receiver.
            String   getBroadCastName= BroadcastUtil.getInstance().getRandomBoradcastName(mCxt)+"uploadBehaviorLog";
            new WebBroadcastReceiver(mCxt,getBroadCastName) {
                @Override
                public void onSuccess(String message) {
                    LogUtil.e("用户轨迹上传onSuccess",message);
                    try {
                        // Unregistering before handling the reply means this receiver processes a
                        // single response.
                        unregisterReceiver();
                        if (!TextUtils.isEmpty(message)){
                            BaseEntity baseEntity=new Gson().fromJson(message,BaseEntity.class);
                            // RT_F "1" marks success; any other value changes nothing, so
                            // loglevel_time keeps its old value and the rows stay for the next
                            // attempt.
                            if (TextUtils.equals("1",baseEntity.getRT_F())){//操作成功
                                //上传成功 更新时间
                                SPUtils.putString(mCxt, "loglevel_time", DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                //删除已经上传的数据
                                List<BehaviorTrajectoryInfo> lists=  ContentProviderUtil.getBehaviorTrajectoryInfo(mCxt,"1","");
                                // Every stored log row (business id "1") is read back, not just
                                // the uploaded ones, and parsed to get its APP_TYPE.
                                List<LogInfo> logList=new ArrayList<>();
                                for (BehaviorTrajectoryInfo info:lists){
                                    logList.add(new Gson().fromJson(info.getContent(), LogInfo.class));
                                }
                                //读取缓存的日志级别
                                String  loglevel_info=SPUtils.getString(mCxt, "loglevel_info");
                                // When this parse yields null or an empty list, the check below
                                // deletes nothing.
                                List<LogLevelInfo> list= new Gson().fromJson(loglevel_info, new TypeToken<List<LogLevelInfo>>() {}.getType());
                                //区分处理上传的日志
                                for (LogInfo logInfo:logList){
                                    if (list!=null&&!list.isEmpty()){
                                        for (LogLevelInfo info:list){
                                            // Deletion is by APP_TYPE: every stored log row whose
                                            // app type appears in the cached levels is removed,
                                            // including rows the event-type filter kept from this
                                            // upload; rows of unlisted types remain.
                                            if (TextUtils.equals(info.getAPP_TYPE(),logInfo.getAPP_TYPE())){
                                                //将日志级别上传的日志都进行删除
                                                ContentProviderUtil.deleteBehaviorTrajectoryInfo(mCxt,"1",logInfo.getAPP_TYPE());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFail(String message) {
                    LogUtil.e("用户轨迹上传onFail",message);
                }
                @Override
                public void onNoNetwork(String message) {
                    LogUtil.e("用户轨迹上传onNoNetwork",message);
                    // Nothing is recorded on no network, so loglevel_time is unchanged and the
                    // next setLogs call retries with the same stored rows.
                    unregisterReceiver();
                }
            };
            // Created on the main thread, so the request starts one second later on the main
            // looper, after the receiver above has been built.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    WebControllerImpl webControllerImpl=new WebControllerImpl();
                    webControllerImpl.uploadBehaviorLog(mCxt,getBroadCastName,upDtl);
                }
            }, 1000);
        }

    }


    /**
     * 在子线程中保存用户轨迹到本地数据库
     */
    private void saveLogData(UpLogHandler upLogHandler,List<LogBean> logInfo){
        // A new thread keeps the content-provider writes and reads off the main thread that
        // setLogs posted to; its result returns through upLogHandler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    //获取日志信息
                    for (LogBean  value:logInfo){
                        LogInfo logBean=new LogInfo();
                        logBean.setAPP_NO(value.getAPP_NO());//APP编号
                        logBean.setAPP_TYPE(value.getAPP_TYPE());//APP类型
                        logBean.setBAR_CODE(value.getBAR_CODE());//条形码
                        logBean.setETIME(value.getETIME());//执行时间
                        logBean.setEVENT_TYPE(value.getEVENT_TYPE());//事件类型
                        logBean.setOPT_RESULT(value.getOPT_RESULT());//操作结果
                        logBean.setV_CODE(value.getV_CODE());//应用版本号
                        logBean.setV_NAME(value.getV_NAME());//应用版本名称
                        logBean.setOS_VERSION(value.getOS_VERSION());//系统版本号
                        logBean.setSERIES_NO(value.getSERIES_NO());//手持终端IMEI编号
                        logBean.setOPT_NO(value.getOPT_NO());//操作人员工号
                        logBean.setSN(value.getSN());//设备编号
                        logBean.setSOFT_TYPE(value.getSOFT_TYPE());//软件类型 PDA版 PC版
                        logBean.setEQUIP_TYPE(value.getEQUIP_TYPE());//设备类型
                        // Location and distance are copied only for event types 7 and 8; other
                        // types are stored with those fields unset.
                        if (TextUtils.equals("7",value.getEVENT_TYPE())||TextUtils.equals("8",value.getEVENT_TYPE())){
                            //只有事件类型7、8记录定位数据
                            logBean.setGRS_LOT(value.getGRS_LOT());//经度
                            logBean.setGPS_LAT(value.getGPS_LAT());//纬度
                            logBean.setGRS_LOT_DV(value.getGRS_LOT_DV());//请求定位经度
                            logBean.setGPS_LAT_DV(value.getGPS_LAT_DV());//请求定位纬度
                            logBean.setDISTANCE(value.getDISTANCE());//距离
                        }
                        //将获取的数据保存到本地
                        BehaviorTrajectoryInfo behaviorTrajectoryInfo=new BehaviorTrajectoryInfo();
                        // Business id "1" marks log rows and the sub-id holds the APP_TYPE, which
                        // is what uploadBehaviorLog deletes by.
                        behaviorTrajectoryInfo.setBusinessIdentification("1");//业务标识 日志
                        behaviorTrajectoryInfo.setSonBusinessIdentification(value.getAPP_TYPE());//子业务标识 APP类型
                        // The whole LogInfo is stored as JSON in content, and later steps parse it
                        // back from there.
                        behaviorTrajectoryInfo.setContent(new Gson().toJson(logBean));
                        behaviorTrajectoryInfo.setInsertionTime(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));//插入时间
                        behaviorTrajectoryInfo.setState("");//描述
                        ContentProviderUtil.saveBehaviorTrajectoryInfo(LogService.this.getApplicationContext(),behaviorTrajectoryInfo);
                    }
                    List<LogInfo> logList=new ArrayList<>();
                    if (!logList.isEmpty()){
                        logList.clear();
                    }
                    //读取业务标识为1（日志）的数据
                    List<BehaviorTrajectoryInfo> behaviorTrajectoryInfoList= ContentProviderUtil.getBehaviorTrajectoryInfo(LogService.this.getApplicationContext(),"1", "");
                    // Reads every stored log row, including ones saved by earlier calls that were
                    // throttled or filtered out, so one batch can resend older rows.
                    Log.e("获取本地日志数据","获取本地日志数据"+new Gson().toJson(behaviorTrajectoryInfoList));
                    String  loglevel_info=SPUtils.getString(LogService.this.getApplicationContext(), "loglevel_info");
                    // Levels come from the cache that getLogLevel fills; since that request is
                    // asynchronous, a batch that triggered it is judged by whatever was cached
                    // before. The loop below needs a parsed list; without one the exception ends
                    // this pass in the catch, leaving rows saved but unsent.
                    List<LogLevelInfo> list= new Gson().fromJson(loglevel_info, new TypeToken<List<LogLevelInfo>>() {}.getType());
                    Log.e("获取本地日志级别","获取本地日志级别"+loglevel_info);
                    Map<String,String> logLevelMap = new HashMap<String,String>();
                    // Maps APP_TYPE to its LOG_LEVEL string; for a repeated APP_TYPE the last
                    // entry wins.
                    for (LogLevelInfo logLevelInfo:list){
                        logLevelMap.put(logLevelInfo.getAPP_TYPE(),logLevelInfo.getLOG_LEVEL());
                    }
                    for (BehaviorTrajectoryInfo info:behaviorTrajectoryInfoList){
                        //级别比对
                        String level=logLevelMap.get(new Gson().fromJson(info.getContent(), LogInfo.class).getAPP_TYPE());
                        // A row is chosen when its APP_TYPE has a level and Constant.getLogLevel
                        // of its event type is at least that level: with level "2", an event
                        // mapped to 3 is included and one mapped to 1 is not. App types with no
                        // level are never chosen; a non-numeric level throws and ends the pass.
                        if (level!=null&&Constant.getLogLevel(new Gson().fromJson(info.getContent(), LogInfo.class).getEVENT_TYPE())>=Integer.parseInt(level)){
                            //根据日志事件类型 分类json数据
                            logList.add(new Gson().fromJson(info.getContent(), LogInfo.class));
                        }
                    }
                    LogUtil.e("用户轨迹","用户轨迹数据"+new Gson().toJson(logList));
                    // Sent even when logList is empty; handleMessage then finds nothing to upload.
                    Message  message=Message.obtain();
                    message.what=10001;
                    message.obj=new Gson().toJson(logList);
                    upLogHandler.sendMessage(message);
                    logList.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("==开始上传="+e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 获取日志级别
     */
    private void getLogLevel(){
        // Fetches per-app log levels from the server and caches them; loglevel_state records the
        // outcome, which setLogs checks before calling this again.
        String   getBroadCastName=BroadcastUtil.getInstance().getRandomBoradcastName(this)+"getLogLevel";
        new WebBroadcastReceiver(this,getBroadCastName) {
            @Override
            public void onSuccess(String message) {
                LogUtil.e("getLogLevel==onSuccess",message);
                try {
                unregisterReceiver();
                if (!TextUtils.isEmpty(message)){
                    GetLogLevelBean getLogLevelBean=new Gson().fromJson(message, GetLogLevelBean.class);
                    if (TextUtils.equals("1", getLogLevelBean.getRT_F())) {// 获取成功
                        List<LogLevelInfo> list=new ArrayList<>();
                        for (GetLogLevelBean.DTSBean dtsBean:getLogLevelBean.getDTS()){
                            LogLevelInfo logLevelInfo=new LogLevelInfo();
                            logLevelInfo.setAPP_TYPE(dtsBean.getAPP_TYPE());
                            logLevelInfo.setLOG_LEVEL(dtsBean.getLOG_LEVEL());
                            list.add(logLevelInfo);
                        }
                        //获取到日志级别
                        boolean   isSuccess=SPUtils.putString(LogService.this.getApplicationContext(), "loglevel_info", new Gson().toJson(list));
                        if (isSuccess){
                            LogUtil.e("收集级别控制", "日志保存成功");
                            // A timestamp in loglevel_state marks a successful fetch; setLogs
                            // fetches again only when the state is empty or the sentinel string,
                            // so after this the levels are not requested again by this code.
                            SPUtils.putString(LogService.this.getApplicationContext(), "loglevel_state", DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        }else {
                            LogUtil.e("收集级别控制", "日志保存失败");
                            // The sentinel value "loglevel_state" marks a failed fetch so the next
                            // setLogs call retries; every failure path below writes it as well.
                            SPUtils.putString(LogService.this.getApplicationContext(), "loglevel_state", "loglevel_state");
                        }
                    }else {
                        SPUtils.putString(LogService.this.getApplicationContext(), "loglevel_state",  "loglevel_state");
                    }
                }else {
                    SPUtils.putString(LogService.this.getApplicationContext(), "loglevel_state",  "loglevel_state");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
            @Override
            public void onFail(String message) {
                SPUtils.putString(LogService.this.getApplicationContext(), "loglevel_state",  "loglevel_state");
                LogUtil.e("getLogLevel==onFail",message);
            }
            @Override
            public void onNoNetwork(String message) {
                SPUtils.putString(LogService.this.getApplicationContext(), "loglevel_state",  "loglevel_state");
                unregisterReceiver();
                LogUtil.e("onNoNetwork",message);
            }
        };
        // Built on the main thread because setLogs calls getLogLevel from a main-looper Runnable;
        // the request goes out one second after the receiver is created.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                WebControllerImpl webControllerImpl=new WebControllerImpl();
                webControllerImpl.getLogLevel(LogService.this.getApplicationContext(),getBroadCastName);
            }
        }, 1000);
    }

    /**
     * aidl
     */
    class LogBinder extends ILogAidlInterface.Stub {

        /**
         * Runs on a binder thread; the work is posted to the main looper because UpLogHandler and
         * the Handlers in getLogLevel and uploadBehaviorLog take no looper argument and need one
         * on the creating thread.
         */
        @Override
        public void setLogs(List<LogBean> logInfo) {
            LogUtil.e("日志上传",new Gson().toJson(logInfo));
            try {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        //当日志记录后获取当前是否没有设置过日志级别，没有设置过则设置一次
                        if (TextUtils.isEmpty(SPUtils.getString(LogService.this.getApplicationContext(), "loglevel_state"))||TextUtils.equals("loglevel_state",SPUtils.getString(LogService.this.getApplicationContext(), "loglevel_state"))) {
                                getLogLevel();
                        }
                        // A fresh handler per batch; it receives only the one message its
                        // saveLogData thread sends.
                        UpLogHandler upLogHandler=new UpLogHandler(LogService.this.getApplicationContext());
                        saveLogData(upLogHandler,logInfo);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                LogUtil.e("用户轨迹Exception=======",e.getMessage());
            }
        }
    }
}
