/*
 * Client side of a cross-process logging channel. A lazily created singleton binds to the log
 * service in package com.evtevia.pda.log, keeps the AIDL proxy it receives in onServiceConnected,
 * and each setUserLog overload builds one LogBean and pushes it through that proxy. Callers must
 * call bind(context) and wait for the connection before logging, because every setUserLog reads
 * getLogManager() at call time. bindflag and mLogManager are shared state written by bind, unBind
 * and both connection callbacks.
 */
package com.evtevia.pda.log.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.log.ILogAidlInterface;
import com.evtevia.pda.log.LogBean;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.LocationUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.SystemConfig;

import java.util.ArrayList;
import java.util.List;

public class LogManage {
    /**
     * Single shared instance, created on the first getInstance call and never replaced, so all
     * callers share one binding and one proxy.
     */
    private static LogManage mInstance;
    /**
     * AIDL proxy to the remote service; null until onServiceConnected runs, and null again after a
     * disconnect or unBind.
     */
    private ILogAidlInterface mLogManager=null;
    /**
     * True as soon as bindService accepts the request, even before the connection arrives; it
     * stops bind from binding twice and tells unBind whether there is a binding to release.
     */
    private boolean bindflag=false;
    /**
     * synchronized so two threads calling this at the same moment can't each create an instance
     * with its own binding.
     */
    public static synchronized LogManage getInstance() {
        if (mInstance==null)mInstance=new LogManage();
        return mInstance;
    }

    /**
     * 获取日志服务manager
     *
     * @return
     */
    public ILogAidlInterface getLogManager() {
        // May return null; the setUserLog methods rely on their catch blocks when it does.
        return mLogManager;
    }

    /**
     * Returns true when a bind is already recorded or bindService accepts a new one; on false the
     * proxy stays null, so later setUserLog calls send nothing.
     */
    public boolean bind(Context context) {
        if (bindflag==false){
            LogUtil.e("bindflag","注册AIDL==");
            Intent intent = new Intent("com.evtevia.pda.log.AIDL_LOG_SERVICE");
            // Setting the package turns the action-only intent into an explicit one, which
            // bindService requires on current Android.
            intent.setPackage("com.evtevia.pda.log");

            try {
                // BIND_AUTO_CREATE starts the service if it isn't running; the result only means
                // the request was accepted, and the proxy arrives later in onServiceConnected.
                bindflag=context.bindService(intent, conn,Context.BIND_AUTO_CREATE);
            }catch (SecurityException e){
                // A denied bind leaves bindflag false, so the next bind call tries again.
                LogUtil.e("=SecurityException==","=SecurityException="+e);
                e.printStackTrace();
            }

        }
        LogUtil.e("bindflag","aidl服务绑定=="+bindflag);
        return bindflag;
    }

    public void unBind(Context context){
        if (bindflag==true){
            // Only releases a binding this instance made; clearing the proxy afterwards makes
            // later setUserLog calls fail into their catch instead of using a released binder.
            context.unbindService(conn);
            bindflag=false;
            mLogManager=null;
        }
    }

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.e("日志上传aidl-log","onServiceConnected: ");
            bindflag=true;
            // asInterface wraps the raw binder in a proxy that makes the cross-process calls.
            mLogManager = ILogAidlInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.e("日志上传aidl-log","onServiceDisconnected: ");
            // Clearing both flag and proxy lets a later bind call request a new connection.
            mLogManager = null;
            bindflag=false;
        }
    };

    /**
     * 用户轨迹上送
     * @param appType //应用类型
     * @param eventType //事件类型
     * @param optResult //事件结果
     * @param appNo //对应应用编号
     * @param barCode //条形码
     */
    public void setUserLog(Context context,String appType,String eventType,String optResult,String appNo,String barCode){
        // Fills the common device, app and operator fields, wraps the bean in a list and sends it;
        // location fields stay unset in this overload. ETIME is taken here, when the caller logs,
        // not when the service stores the entry.
        try {
            LogBean logBean=new LogBean();
            logBean.setETIME(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            logBean.setV_CODE(""+SystemConfig.getAppCode(context));
            logBean.setV_NAME(SystemConfig.getAppVersion(context));
            logBean.setOS_VERSION(SystemConfig.getSdkVersion());
            logBean.setSERIES_NO(SystemConfig.getIMEI(context));
            logBean.setOPT_NO(SharepreferenceUtil.getUserNameFromUserList(context));
            logBean.setSN(SystemConfig.getSerialNumber());
            // SOFT_TYPE is fixed to "2" for every entry sent from this class.
            logBean.setSOFT_TYPE("2");
            logBean.setAPP_TYPE(appType);
            logBean.setEVENT_TYPE(eventType);
            logBean.setOPT_RESULT(optResult);
            logBean.setAPP_NO(appNo);
            logBean.setBAR_CODE(barCode);
            // A one-element list because setLogs takes a batch. If the service isn't connected,
            // getLogManager() is null and the call throws; that exception, like any from the
            // getters above, is caught and only printed, so the entry is lost.
            List<LogBean> lists=new ArrayList<LogBean>();
            lists.add(logBean);
            /**
             * 当用户使用我们的应用，向我们应用发送日志
             */
            LogManage.getInstance().getLogManager().setLogs(lists);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用户轨迹上送
     * @param appType //应用类型
     * @param eventType //事件类型
     * @param optResult //事件结果
     * @param appNo //对应应用编号
     * @param barCode //条形码
     * @param GRS_LOT //经度
     * @param GPS_LAT //纬度
     * @param GRS_LOT_DV //请求定位经度
     * @param GPS_LAT_DV //请求定位纬度
     */
    public void setUserLog(Context context, String appType, String eventType, String optResult, String appNo, String barCode, String GRS_LOT,String GPS_LAT,String GRS_LOT_DV,String GPS_LAT_DV){
        // Same metadata as the shorter overload, plus the operation point, the requested location
        // point and the distance between them.
        try {
            LogBean logBean=new LogBean();
            logBean.setETIME(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            logBean.setV_CODE(""+SystemConfig.getAppCode(context));
            logBean.setV_NAME(SystemConfig.getAppVersion(context));
            logBean.setOS_VERSION(SystemConfig.getSdkVersion());
            logBean.setSERIES_NO(SystemConfig.getIMEI(context));
            logBean.setOPT_NO(SharepreferenceUtil.getUserNameFromUserList(context));
            logBean.setSN(SystemConfig.getSerialNumber());
            logBean.setSOFT_TYPE("2");
            logBean.setAPP_TYPE(appType);
            logBean.setEVENT_TYPE(eventType);
            logBean.setOPT_RESULT(optResult);
            logBean.setAPP_NO(appNo);
            logBean.setBAR_CODE(barCode);
            // Empty or null coordinate strings fall back to "0" so parseDouble always gets a
            // numeric string; a non-numeric string still throws NumberFormatException, which the
            // catch absorbs, dropping the whole entry.
            String  nGRS_LOT="0";//操作点经度
            String  nGPS_LAT="0";//操作点纬度
            String  nGRS_LOT_DV="0";//请求定位经度
            String  nGPS_LAT_DV="0";//请求定位纬度
            if (!TextUtils.isEmpty(GRS_LOT)){
                nGRS_LOT=GRS_LOT;
            }
            if (!TextUtils.isEmpty(GPS_LAT)) {
                nGPS_LAT=GPS_LAT;
            }
            if (!TextUtils.isEmpty(GRS_LOT_DV)){
                nGRS_LOT_DV=GRS_LOT_DV;
            }
            if (!TextUtils.isEmpty(GPS_LAT_DV)) {
                nGPS_LAT_DV=GPS_LAT_DV;
            }
            logBean.setGRS_LOT(Double.parseDouble(nGRS_LOT));//操作点经度
            logBean.setGPS_LAT(Double.parseDouble(nGPS_LAT));//操作点纬度
            logBean.setGRS_LOT_DV(Double.parseDouble(nGRS_LOT_DV));//请求定位经度
            logBean.setGPS_LAT_DV(Double.parseDouble(nGPS_LAT_DV));//请求定位纬度
            //距离
            double   distance=LocationUtils.getDistance(Double.parseDouble(nGPS_LAT),Double.parseDouble(nGRS_LOT),Double.parseDouble(nGPS_LAT_DV),Double.parseDouble(nGRS_LOT_DV));
            // The stored distance is LocationUtils.getDistance called with latitude before
            // longitude for each point: first the operation point (GPS_LAT, GRS_LOT), then the
            // requested point (GPS_LAT_DV, GRS_LOT_DV).
            logBean.setDISTANCE(distance);
            List<LogBean> lists=new ArrayList<LogBean>();
            lists.add(logBean);
            /**
             * 当用户使用我们的应用，向我们应用发送日志
             */
            LogManage.getInstance().getLogManager().setLogs(lists);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用户轨迹上送  （设备）
     * @param appType //应用类型
     * @param eventType //事件类型
     * @param optResult //事件结果
     * @param appNo //对应应用编号
     * @param barCode //条形码
     * @param GRS_LOT //经度
     * @param GPS_LAT //纬度
     * @param GRS_LOT_DV //请求定位经度
     * @param GPS_LAT_DV //请求定位纬度
     * @param equipType //设备类型
     */
    public void setUserLog(Context context, String appType, String eventType, String optResult, String appNo, String barCode, String GRS_LOT,String GPS_LAT,String GRS_LOT_DV,String GPS_LAT_DV,String equipType){
        // Identical to the ten-argument overload except that EQUIP_TYPE is also set; the
        // coordinate defaults and distance work the same way.
        try {
            LogBean logBean=new LogBean();
            logBean.setETIME(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            logBean.setV_CODE(""+SystemConfig.getAppCode(context));
            logBean.setV_NAME(SystemConfig.getAppVersion(context));
            logBean.setOS_VERSION(SystemConfig.getSdkVersion());
            logBean.setSERIES_NO(SystemConfig.getIMEI(context));
            logBean.setOPT_NO(SharepreferenceUtil.getUserNameFromUserList(context));
            logBean.setSN(SystemConfig.getSerialNumber());
            logBean.setSOFT_TYPE("2");
            logBean.setAPP_TYPE(appType);
            logBean.setEVENT_TYPE(eventType);
            logBean.setOPT_RESULT(optResult);
            logBean.setAPP_NO(appNo);
            logBean.setBAR_CODE(barCode);
            /**
             * 设备类型
             */
            logBean.setEQUIP_TYPE(equipType);
            String  nGRS_LOT="0";//操作点经度
            String  nGPS_LAT="0";//操作点纬度
            String  nGRS_LOT_DV="0";//请求定位经度
            String  nGPS_LAT_DV="0";//请求定位纬度
            if (!TextUtils.isEmpty(GRS_LOT)){
                nGRS_LOT=GRS_LOT;
            }
            if (!TextUtils.isEmpty(GPS_LAT)) {
                nGPS_LAT=GPS_LAT;
            }
            if (!TextUtils.isEmpty(GRS_LOT_DV)){
                nGRS_LOT_DV=GRS_LOT_DV;
            }
            if (!TextUtils.isEmpty(GPS_LAT_DV)) {
                nGPS_LAT_DV=GPS_LAT_DV;
            }
            logBean.setGRS_LOT(Double.parseDouble(nGRS_LOT));//操作点经度
            logBean.setGPS_LAT(Double.parseDouble(nGPS_LAT));//操作点纬度
            logBean.setGRS_LOT_DV(Double.parseDouble(nGRS_LOT_DV));//请求定位经度
            logBean.setGPS_LAT_DV(Double.parseDouble(nGPS_LAT_DV));//请求定位纬度
            //距离
            double   distance=LocationUtils.getDistance(Double.parseDouble(nGPS_LAT),Double.parseDouble(nGRS_LOT),Double.parseDouble(nGPS_LAT_DV),Double.parseDouble(nGRS_LOT_DV));
            logBean.setDISTANCE(distance);
            List<LogBean> lists=new ArrayList<LogBean>();
            lists.add(logBean);
            /**
             * 当用户使用我们的应用，向我们应用发送日志
             */
            LogManage.getInstance().getLogManager().setLogs(lists);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
