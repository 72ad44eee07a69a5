/*
 * Keeps one lazily created Paho MqttClient for the app. Subscribe, publish and unsubscribe each
 * call connect() first when the client is missing or down. connect() replaces any stale client
 * with one built from the stored gateway address and user code. It connects without a clean
 * session, installs PahoMqttCallback for incoming traffic and subscribes to the per-client message
 * topic and the shared notification topic. logout() disconnects at once and closes the proxy
 * connection one second later.
 */
package com.evtevia.pda.ssal.mqtt;

import android.content.Context;
import android.os.CountDownTimer;

import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.log.HzLogSaveUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.ssal.mqtt.proxy.client.MqttProxyClient;

import java.util.UUID;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MQTTManager {

    private static final String TAG = "mqtt";
    private boolean isConnected = false;
    private MqttClient mqttClient;
    private static MQTTManager instance;

    private MQTTManager() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating a manager.
     */
    public static MQTTManager getInstance() {
        if (instance == null) {
            synchronized (MQTTManager.class) {
                if (instance == null) {
                    instance = new MQTTManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the client accepted the QoS 0 subscription. After a failed connect()
     * the field holds either null, which returns false, or an unconnected client, and any
     * MqttException from it also returns false.
     */
    public boolean subscribe(String topic) {
        boolean connected = mqttClient != null && mqttClient.isConnected();
        if (!connected) {
            LogUtil.d(TAG, "subscribe 时 MQTT服务未连接");
            connect();
        }
        if (mqttClient == null) {
            return false;
        }
        try {
            mqttClient.subscribe(topic, 0);
            LogUtil.d(TAG, "subscribe-->topic：" + topic);
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "subscribe error: " + e.getMessage());
        }
        return false;

    }

    /**
     * Sends the string's bytes in the platform default charset at QoS 0, not retained. A null
     * content throws NullPointerException, which the MqttException handler does not catch.
     */
    public boolean publish(String topic, String content) {
        boolean connected = mqttClient != null && mqttClient.isConnected();
        if (!connected) {
            LogUtil.d(TAG, "publish 时 MQTT服务未连接");
            connect();
        }
        if (mqttClient == null) {
            return false;
        }
        try {
            mqttClient.publish(topic, content.getBytes(), 0, false);
            LogUtil.d(TAG, "publish-->topic：" + topic + ", content：" + content);
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "publish error: " + e.getMessage());
        }
        return false;
    }

    public boolean unsubscribe(String topic) {
        boolean connected = mqttClient != null && mqttClient.isConnected();
        if (!connected) {
            LogUtil.d(TAG, "unsubscribe 时 未连接");
            connect();
        }
        if (mqttClient == null) {
            return false;
        }
        try {
            mqttClient.unsubscribe(topic);
            LogUtil.d(TAG, "unsubscribe-->topic：" + topic);
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "unsubscribe error: " + e.getMessage());
        }
        return false;
    }

    /**
     * Synchronized, so concurrent callers cannot each build their own client. The subscribe calls
     * at the end find the client already connected, so they do not call back into connect.
     */
    public synchronized boolean connect() {
        boolean connected = mqttClient != null && mqttClient.isConnected();
        if (connected) {
            return true;
        }
        // A client that exists but is not connected is closed before it is replaced. A close
        // failure is only printed, and the rebuild goes ahead.
        if (mqttClient != null) {
            try {
                mqttClient.close();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        try {
            mqttClient = getMqttClient();
            if(mqttClient == null){
                return false;
            }
            // MQTT的连接设置
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(false);
            options.setUserName(DeviceUtil.getIPAddress(ZoomApplication.getInstance())+"-"+UUID.randomUUID().toString().replace("-", ""));
            // The 2-second connection timeout and the 2000 ms setTimeToWait bound the blocking
            // calls. An unresponsive broker makes connect() fail within a few seconds, and the
            // failure is caught below.
            options.setConnectionTimeout(2);
            //设置回调
            mqttClient.setCallback(new PahoMqttCallback());
            mqttClient.setTimeToWait(2000L);
            LogUtil.d(TAG, "开始连接broker。 userName:" + options.getUserName());
            mqttClient.connect(options);
            LogUtil.d(TAG, "Connected, broker连接成功");
            HzLogSaveUtil.saveLog("Broker连接成功，clinetId==" + mqttClient.getClientId() + " userName==" + options.getUserName(), HzLogSaveUtil.LogType.MQTT);

            // The subscribe results are not checked, so connect() returns true once the broker
            // connect succeeds, even if either subscription fails.
            String notificationTopic = "IOT_MQTT_TOPIC/message/" + mqttClient.getClientId();


            subscribe(notificationTopic);
            subscribe("IOT_MQTT_TOPIC/notification");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "连接失败" + e.getMessage());
        }
        return false;
    }

    /**
     * Only an active client is disconnected. The object is kept, and the next connect() closes and
     * replaces it.
     */
    public void disConnect() {
        boolean connected = mqttClient != null && mqttClient.isConnected();
        if (connected) {
            try {
                mqttClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    private String getIP(Context application) {
        return ZoomSPUtils.getCommUsbEnable()?
                ZoomSPUtils.getCommIpUSB() : ZoomSPUtils.getCommIp();
    }

    /**
     * The port is stored as a string. An empty or non-numeric value makes parseInt throw, which
     * getMqttClient catches and turns into a null client.
     */
    private int getPort(Context application) {
        return Integer.parseInt(ZoomSPUtils.getCommUsbEnable()?
                ZoomSPUtils.getCommPortUSB() : ZoomSPUtils.getCommPort());
    }

    public boolean isConnected() {
        if (mqttClient != null) {
            return mqttClient.isConnected();
        }
        return false;
    }

    public void login() {
        LogUtil.e(TAG, "paho连接结果==" + MQTTManager.getInstance().connect());
    }

    public void logout() {
        LogUtil.e(TAG, "收到登出广播");
        MQTTManager.getInstance().disConnect();
        new CountDownTimer(1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                LogUtil.e(TAG, "延迟一秒断开连接");
                try {
                    MqttProxyClient.closeConnection();
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e("reject崩溃");
                }
            }
        }.start();
    }

    private MqttClient getMqttClient(){
        try{
            ZoomSPUtils.getYesamNum();
            String ip = getIP(ZoomApplication.getInstance());
            int port = getPort(ZoomApplication.getInstance());
            DeviceUtil.getDeviceIMEI(ZoomApplication.getInstance());
            String clientId = ZoomSPUtils.getUserCode();
            LogUtil.d(TAG,"clientId:"+clientId);

            String uri =  "tcp://"+ip+":"+port;

            MqttClient mqttClien = new MqttClient(uri, clientId,  new MemoryPersistence());
            LogUtil.e("mqtt", "不过ssal协议直连网关 uri："+ uri);
            return mqttClien;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
