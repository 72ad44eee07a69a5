/*
 * Runs a repeating check, every three minutes, of memory, CPU and monthly traffic against warning
 * thresholds fetched from the server. Each Handler message calls saveBaseData, which stores the
 * current readings in shared preferences and then calls getData. getData requests the thresholds,
 * stores the first returned set, and then calls correlationData. correlationData compares each
 * stored reading with its stored threshold. If any reading is over its threshold, it vibrates,
 * uploads all three readings and posts a notification. A failed upload leads to an error-log
 * upload.
 */
package com.evtevia.pda.mdrh.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.ThresholdValue;
import com.evtevia.pda.mdrh.util.ConditionMonitoring;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.impl.WebControllerImpl;

/**
 * 阈值预警数据 Service
 */
public class ThresholdDataService extends Service {
    private ConditionMonitoring instance;
    private static final int WHAT_LOOP = 100;
    /**
     * Loop period in milliseconds: 180000 ms is 3 minutes.
     */
    private static final int LOOP_SERVER_UP_INFO = 180000;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            saveBaseData();
            // Each handled message schedules the next one, so the loop keeps running until
            // onDestroy removes pending messages.
            mHandler.sendEmptyMessageDelayed(WHAT_LOOP, LOOP_SERVER_UP_INFO);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        // The monitor must be initialised here, because onCreate runs before onStartCommand queues
        // the first saveBaseData call that uses it.
        instance = ConditionMonitoring.getInstance();
        instance.init(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 检测过程
        mHandler.removeMessages(WHAT_LOOP);
        // Any pending loop message was just removed, so starting the service again restarts the
        // cycle at once instead of running two loops.
        mHandler.sendEmptyMessage(WHAT_LOOP);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending message and callback, which ends the
        // self-rescheduling loop.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 获取阈值数据
     */
    private void getData() {
        WebControllerImpl.getIntance().getThresholdData(this, "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                int retCode = responseBean.getRetCode();
                // Only retCode 1 is treated as success; any other code is just logged, and stored
                // thresholds stay as they were.
                if (retCode == 1) {
                    if (!TextUtils.isEmpty(responseBean.getMsgJson())) {
                        String content = responseBean.getMsgJson();
                        ThresholdValue thresholdValueBean = JsonUtil.parse(content, ThresholdValue.class);
                        // Only the first entry of data is used. Its threshold strings are parsed
                        // to floats and saved so that correlationData can read them back from
                        // preferences.
                        if (thresholdValueBean.getData() != null && thresholdValueBean.getData().size() > 0) {
                            SharePrefUtil.saveFloat(getApplicationContext(), SharePrefUtil.WARNING_TRAFFIC, Float.parseFloat(thresholdValueBean.getData().get(0).getTRAFFIC_THRESHOLD()));
                            SharePrefUtil.saveFloat(getApplicationContext(), SharePrefUtil.WARNING_MEMORY, Float.parseFloat(thresholdValueBean.getData().get(0).getRUN_SAVE_THRESHOLD()));
                            SharePrefUtil.saveFloat(getApplicationContext(), SharePrefUtil.WARNING_CPU, Float.parseFloat(thresholdValueBean.getData().get(0).getCPU_THRESHOLD()));
                            correlationData();
                        }
                    }
                } else {
                    LogUtil.e("ThresholdDataService获取阈值数据", "获取阈值数据失败！" + responseBean.getMsgJson());
                }
            }
        });
    }

    /**
     * 数据关联
     */
    @SuppressLint("DefaultLocale")
    private void correlationData() {
        String trafficWarning = "",
                memoryWarning = "",
                cpuWarning = "";
        // Missing preference values read as 0, so with no threshold saved, any positive reading
        // counts as over it.
        float warning_traffic = SharePrefUtil.getFloat(getApplicationContext(), SharePrefUtil.WARNING_TRAFFIC, 0);
        float warning_memory = SharePrefUtil.getFloat(getApplicationContext(), SharePrefUtil.WARNING_MEMORY, 0);
        float warning_cpu = SharePrefUtil.getFloat(getApplicationContext(), SharePrefUtil.WARNING_CPU, 0);
        float traffic = SharePrefUtil.getFloat(getApplicationContext(), SharePrefUtil.TRAFFIC, 0);
        float memory = SharePrefUtil.getFloat(getApplicationContext(), SharePrefUtil.MEMORY, 0);
        float cpu = SharePrefUtil.getFloat(getApplicationContext(), SharePrefUtil.CPU, 0);
        // Strictly greater: a reading equal to its threshold gives no warning. For example,
        // traffic 120.5 against threshold 100 sets the traffic warning.
        if (traffic > warning_traffic) {
            trafficWarning = "流量预警";
        }
        if (memory > warning_memory) {
            memoryWarning = "内存预警";
        }
        if (cpu > warning_cpu) {
            cpuWarning = "CPU预警";
        }

        // All three slots are always joined with CRLF, so empty ones leave blank lines. If only
        // CPU is over, the text is "\r\n\r\nCPU预警".
        String warningText = trafficWarning + "\r\n" + memoryWarning + "\r\n" + cpuWarning;
        if (!TextUtils.isEmpty(trafficWarning) || !TextUtils.isEmpty(memoryWarning) || !TextUtils.isEmpty(cpuWarning)) {
            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(1000);
            // All three readings are uploaded, not only the ones over threshold. CPU 12.345
            // becomes "12.35%", and traffic 120.5 becomes "120.50MB". Memory uses the float's
            // default text, so 45.6 becomes "45.6%".
            upRunState(String.format("%.2f", cpu) + "%", memory + "%", String.format("%.2f", traffic) + "MB");
            sendNotification(warningText);
        }
    }

    /**
     * 保存内存、流量、cpu数据
     */
    public void saveBaseData() {
        // The memory reading saved here is getUsedMemPercent.
        SharePrefUtil.saveFloat(getApplicationContext(), SharePrefUtil.MEMORY, Float.valueOf(instance.getUsedMemPercent()));
        // The CPU reading is narrowed to float so it can be stored with saveFloat.
        SharePrefUtil.saveFloat(getApplicationContext(), SharePrefUtil.CPU, (float) instance.getCPU());
        instance.getAvailMonthTraffic(new ConditionMonitoring.IMonthTotalTraffic() {
            // 本月总流量 剩余流量
            @Override
            public void setTotal(double mMonTotal, double mMonAvail) {
                // Only the month's total is stored as the traffic reading; the available amount
                // passed in is not used.
                SharePrefUtil.saveFloat(getApplicationContext(), SharePrefUtil.TRAFFIC, (float) mMonTotal);
            }
        });

        // getData is called right after getAvailMonthTraffic without waiting for its callback.
        // correlationData therefore compares whatever TRAFFIC value is stored when it runs.
        getData();
    }

    /**
     * 运行状态监测上传
     *
     * @param cpu     cpu占比
     * @param memory  内存
     * @param traffic 流量
     */
    public void upRunState(String cpu, String memory, String traffic) {
        WebControllerImpl.getIntance().upRunState(this, cpu, memory, traffic, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean bean=JsonUtil.parseJsonToBean(json, ResponseBean.class);
                // On success the reply is only logged. Otherwise msgJson is parsed as a
                // CommonErrorBean, and its message is sent as an error log.
                if (bean.getRetCode() == 1) {
                    LogUtil.e("text", bean.getMsgJson());
                } else {
                    CommonErrorBean errorCommitResultBean = JsonUtil.parseJsonToBean(bean.getMsgJson(), CommonErrorBean.class);
                    uploadErrorLog(errorCommitResultBean.getMsg());
                }
            }
        });
    }

    /**
     * 上传错误日志
     *
     * @param errorMsg 错误信息
     */
    private void uploadErrorLog(String errorMsg) {
        // The error is reported with the current time, the "阈值预警" label and the stored user code.
        // The remaining fields are sent as empty strings. Both reply branches only log the JSON.
        WebControllerImpl.getIntance().uploadErrorLog(this, errorMsg, DateUtil.getTime(), "", "阈值预警",
                SharepreferenceUtil.getUserCode(this), "", "", "", new IHZAidlCallback.Stub() {
                    @Override
                    public void callback(String json) throws RemoteException {
                        ResponseBean bean=JsonUtil.parseJsonToBean(json,ResponseBean.class);
                        if(bean.getRetCode()==1){
                            LogUtil.e("错误日志上传",json);
                        }else{
                            LogUtil.e("错误日志上传",json);
                        }
                    }
                });
    }

    /**
     * 发送消息
     *
     * @param content 消息内容
     */
    private void sendNotification(String content) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("预警通知")
                .setContentText(content);
        Notification notification = builder.build();
        // Notification id 1 is fixed, so each new warning replaces the previous one instead of
        // adding another.
        manager.notify(1, notification);
    }
}
