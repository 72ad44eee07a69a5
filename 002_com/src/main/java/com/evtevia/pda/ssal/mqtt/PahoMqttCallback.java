/*
 * Handles every event of the client built by MQTTManager. Each arriving message is first cached as
 * an offline message for each package registered on its topic. It is then rebroadcast as a
 * timestamped JSON Msg to receivers holding the permission. Finally it is routed by topic, to
 * stored notifications or to point-to-point notices with optional task data. All of this runs on
 * Paho's callback thread.
 */
package com.evtevia.pda.ssal.mqtt;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.Msg;
import com.evtevia.pda.greendao.entity.NotificationInfo;
import com.evtevia.pda.greendao.entity.SubscribeInfo;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.greendao.entity.message.NoticeMessageDao;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfo;
import com.evtevia.pda.greendao.model.BaseTaskInfoModel;
import com.evtevia.pda.greendao.model.NoticeMessageModel;
import com.evtevia.pda.greendao.model.NotificationModel;
import com.evtevia.pda.greendao.model.OfflineMsgModel;
import com.evtevia.pda.greendao.model.SubscribeInfoModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.events.RedDotRefreshEvent;
import com.evtevia.pda.mdrh.log.HzLogSaveUtil;
import com.evtevia.pda.mdrh.utils.NotificationUtil;
import com.evtevia.pda.mdrh.utils.TaskInfoConvert;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class PahoMqttCallback implements MqttCallback {

    private static final String TAG = "mqtt";

    private static final String BROADCAST_PERMISSION = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Year-to-millisecond timestamp written as one digit string. SimpleDateFormat is not
     * thread-safe, and here it is used only from the callback path.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    @Override
    public void connectionLost(Throwable cause) {
        // Only logs the loss. Nothing here reconnects; MQTTManager's operations call connect()
        // when they find the client down.
        LogUtil.e(TAG, "connectionLost: " + cause.getMessage());
        HzLogSaveUtil.saveLog("断开连接 connectionLost:  cause==" + cause.getMessage(), HzLogSaveUtil.LogType.MQTT);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        String content = new String(message.getPayload());
        String receivedTime = format.format(new Date());
        LogUtil.e("mqtt", "回调收到消息: topic== " + topic + "  content== " + content);
        HzLogSaveUtil.saveLog("回调收到消息: topic== " + topic + "  content== " + content, HzLogSaveUtil.LogType.MQTT);
        //离线消息缓存
        SubscribeInfo info = new SubscribeInfoModel().queryByKey(topic);
        if (info != null) {
            List<String> packageList = info.getPackageList();
            for (int i = 0; i < packageList.size(); i++) {
                String packageName = packageList.get(i);
                new OfflineMsgModel().saveOfflineMsg(packageName, topic, content, receivedTime);
            }
        }

        //发送广播
        Intent intent = new Intent();
        // The action is the prefix plus the raw topic. For example, IOT_MQTT_TOPIC/notification
        // becomes web.mqtt.notification.IOT_MQTT_TOPIC/notification.
        intent.setAction("web.mqtt.notification." + topic);
        Msg msg = new Msg(receivedTime, topic, content);
        intent.putExtra("content", new Gson().toJson(msg));
        // 设置广播权限
        ZoomApplication.getInstance().sendBroadcast(intent, BROADCAST_PERMISSION);

        DeviceUtil.getDeviceIMEI(ZoomApplication.getInstance());
        String clientId = SharepreferenceUtil.getUserCode(ZoomApplication.getInstance());
        // The shared notification topic goes to notificationLogic. The per-user topic, rebuilt
        // from a stored user code, goes to noticeLogic. Other topics end after the broadcast.
        // noticeLogic failures are caught so they do not leave messageArrived, where Paho would
        // treat them as fatal to the connection.
        if(topic.equals("IOT_MQTT_TOPIC/notification")){
            notificationLogic(message);
        }else if(topic.equals("IOT_MQTT_TOPIC/message/"+ clientId)){
            try {
                noticeLogic(content);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "无效notice消息");
            }
        }
    }


    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        LogUtil.d(TAG, "deliveryComplete: ");
    }

    /**
     * Parses the payload as NotificationInfo JSON, stores it, posts RedDotRefreshEvent and shows
     * it through NotificationUtil. Any failure is logged and the message is dropped.
     */
    private void notificationLogic(MqttMessage message) {

        try {
            String content = new String(message.getPayload());
            format.format(new Date());
            Gson gson = new Gson();
            NotificationInfo notificationInfo = gson.fromJson(content, NotificationInfo.class);
            new NotificationModel().insert(notificationInfo);
            EventBus.getDefault().post(new RedDotRefreshEvent());
            NotificationCompat.Builder builder = new NotificationCompat
                    .Builder(ZoomApplication.getInstance())
                    .setContentTitle(notificationInfo.getTitle())
                    .setContentText(notificationInfo.getContent())
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_toggle_on)
                    .setLargeIcon(BitmapFactory.decodeResource(ZoomApplication.getInstance().getResources(),
                            R.mipmap.ic_launcher));
            builder.build();
            int id = NotificationUtil.getInstance().notifyMsg(notificationInfo);

            Log.e(TAG, "notificationLogic: notifyId == " + id);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "无效notification通知");
        }
    }

    /**
     * Gson returns null for an empty payload, so such notices are skipped. Malformed JSON throws,
     * and messageArrived catches it.
     */
    private void noticeLogic(String content) {
        Gson gson = new Gson();
        NoticeMessage noticeMessage = gson.fromJson(content, NoticeMessage.class);
        if(noticeMessage!=null){
            // The receive time and the unread flag are set locally, overriding the JSON, before
            // insertOrReplace. A notice with an existing key replaces that row.
            noticeMessage.setTimeLong(System.currentTimeMillis());
            noticeMessage.setRead(false);
            NoticeMessageModel noticeMessageModel = new NoticeMessageModel();
            long insert = noticeMessageModel.insertOrReplace(noticeMessage);
            LogUtil.e(TAG,"noticeLogic: row id == "+insert);
            // Runs before the cap, the EventBus post and the notification, so a conversion failure
            // here skips all of them.
            taskLogic(noticeMessage.getMesDetail());
            // Caps the table. Once the count exceeds 100, the single oldest notice by TimeLong is
            // deleted, so the 101st insert leaves 100. Only one row is removed per arrival.
            if(noticeMessageModel.count()>100){
                noticeMessageModel.delete(noticeMessageModel.getGreenDao().queryBuilder()
                        .limit(1)
                        .orderAsc(NoticeMessageDao.Properties.TimeLong)
                        .unique());
            }
            EventBus.getDefault().post(noticeMessage);

            // Only mesType "01" also fires the newTaskOrderReceiver broadcast carrying mesDetail.
            if("01".equals(noticeMessage.getMesType())){
                Intent intent=new Intent("com.evtevia.pda.mdrh.newTaskOrderReceiver");
                intent.putExtra("mesDetail",noticeMessage.getMesDetail());
                ZoomApplication.getInstance().sendBroadcast(intent,"com.evtevia.pda.permissions.COMM_BROADCAST");
            }

            NotificationInfo info = new NotificationInfo();

            info.setTitle(noticeMessage.getMesTitle());
            info.setContent(noticeMessage.getMesContent());
            int id = NotificationUtil.getInstance().notifyP2pMsg(info,noticeMessage.getMesType());
            LogUtil.e("mqtt","noticeLogic: notifyId == "+id);

        }
    }

    /**
     * A null or empty detail means no task. Otherwise the detail is converted and upserted as a
     * BaseTaskInfo row.
     */
    private void taskLogic(String mesDetail) {
        LogUtil.e(TAG,"taskLogic: "+mesDetail);
        if(!TextUtils.isEmpty(mesDetail)){
            BaseTaskInfo baseTaskInfo = TaskInfoConvert.convert(mesDetail);
            long rowId = new BaseTaskInfoModel().insertOrReplace(baseTaskInfo);
            LogUtil.e(TAG,"taskLogic: row id == "+rowId);
        }

    }
}
