/*
 * Starts a Moquette broker on a free local port, points the app settings at it and logs a test
 * user in. It then checks what MQTTManager does with messages the platform publishes to that
 * user's topic. MQTTManager connects on login, and an app subscribes through the host router's web
 * subscribe method. A publish then yields a notification and an offline message for that app, and
 * for type 01 also a task-order broadcast and a stored task. tearDown disconnects the shared
 * MQTTManager, stops the broker and clears the uid, so connections and login state do not carry
 * between tests.
 */
package com.evtevia.pda.ssal.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evtevia.pda.greendao.entity.task.BaseTaskInfo;
import com.evtevia.pda.greendao.model.BaseTaskInfoModel;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.model.web.request.SubscribeRequest;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.google.gson.Gson;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * J34: with the settings (COMM_IP/COMM_PORT) pointing at a broker on this machine, MQTTManager connects as the
 * logged-in user; a message published to the user's topic is kept as an offline message for the app that
 * subscribed to it through the host router, is stored and shown as a notification, and a new task order (type 01)
 * is broadcast and stored as a task.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttPushTest {

    /**
     * Set by each test so tearDown can stop it; it stays null if the test failed before starting
     * the broker.
     */
    private Server broker;

    @After
    public void tearDown() {
        MQTTManager.getInstance().disConnect();
        if (broker != null) {
            broker.stopServer();
        }
        ZoomSPUtils.setUid("");
    }

    /**
     * Sends a web request as app1 with no callback and returns only msgJson from the parsed
     * response.
     */
    private static String post(String method, Object param) {
        RequestBean request = new RequestBean();
        request.setPackageName("com.evtevia.pda.app1");
        request.setMainCode("web");
        request.setMethodName(method);
        request.setParamJson(new Gson().toJson(param));
        return new Gson().fromJson(AIDLServiceImpl.getInstance().post(request, null), ResponseBean.class).getMsgJson();
    }

    /** A broker on this machine, the settings (COMM_IP/COMM_PORT) pointing at it, and "zhang" logged in. */
    public static Server startBroker() throws Exception {
        int port;
        // Port 0 lets the system choose a free port, which is read and released before the broker
        // binds it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("allow_anonymous", "true");
        // Without persistence or a websocket listener, the broker keeps everything in memory on
        // one plain TCP port.
        p.setProperty("persistence_enabled", "false");
        p.setProperty("websocket_port", "disabled");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(p));
        // The broker's address goes into the COMM_IP and COMM_PORT settings, with USB
        // communication turned off.
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(port));
        ZoomSPUtils.setUserCode("zhang");
        // Opens the user's database as login would, so messages and tasks can be stored.
        DatabaseInitUtils.init("zhang"); // as the login does
        SharepreferenceUtil.setUserCode(RuntimeEnvironment.getApplication(), "zhang");
        return broker;
    }

    /**
     * The platform publishes the payloads, in order, to the topic on the broker the settings point at; answers the
     * notifications shown once there is one, or after tries rounds of 50 ms.
     */
    private static List<Notification> publishAndAwaitNotifications(String topic, int tries, String... payloads) throws Exception {
        // The platform is a separate Paho client with its own client id, so the broker does not
        // drop MQTTManager's session in its favour.
        MqttClient platform = new MqttClient("tcp://127.0.0.1:" + ZoomSPUtils.getCommPort(), "platform", new MemoryPersistence());
        platform.connect();
        for (String payload : payloads) {
            // QoS 1 without retain delivers each payload to current subscribers at least once, and
            // does not keep it for later subscribers.
            platform.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
        }
        platform.disconnect();

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Polls until a notification appears or tries run out; each round idles the main looper so
        // work queued there can run.
        for (int i = 0; i < tries && shown.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(nm).getAllNotifications();
        }
        return shown;
    }

    @Test
    public void messageToTheUserTopicBecomesOfflineMessageNotificationAndTask() throws Exception {
        broker = startBroker();
        Application app = RuntimeEnvironment.getApplication();

        // The topic ends with the user code in uppercase, which is also the USER_CODE the stored
        // task gets.
        String topic = "IOT_MQTT_TOPIC/message/ZHANG";
        MQTTManager.getInstance().login();
        // isConnected is checked right after login, so login must return already connected.
        assertTrue(MQTTManager.getInstance().isConnected());
        assertEquals("{\"result\":true}", post("subscribe", new SubscribeRequest("com.evtevia.pda.app1", topic)));

        // taskDetail is a JSON string inside the detail, and the detail is itself a string inside
        // the notice, so each level is decoded separately.
        String detail = new JSONObject().put("taskNo", "T100").put("taskType", "01")
                .put("taskDetail", new JSONObject().put("consNo", "C1").toString()).toString();
        String notice = new JSONObject().put("mesId", "M1").put("mesTitle", "新工单").put("mesContent", "请处理 T100")
                .put("mesType", "01").put("mesDetail", detail).toString();
        // mesTitle and mesContent become the notification's title and text.
        List<Notification> shown = publishAndAwaitNotifications(topic, 200, notice);
        assertEquals(1, shown.size());
        assertEquals("新工单", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("请处理 T100", shadowOf(shown.get(0)).getContentText().toString());

        JSONArray offline = new JSONArray(post("getOfflineMsg", Collections.singletonMap("packageName", "com.evtevia.pda.app1")));
        assertEquals(1, offline.length());
        assertEquals(topic, offline.getJSONObject(0).getString("topic"));
        // The offline message keeps the payload exactly as it was published.
        assertEquals(notice, offline.getJSONObject(0).getString("content"));

        Intent order = null;
        // If several matching broadcasts were sent, the last one is kept.
        for (Intent in : shadowOf(app).getBroadcastIntents()) {
            if ("com.evtevia.pda.mdrh.newTaskOrderReceiver".equals(in.getAction())) {
                order = in;
            }
        }
        assertNotNull(order);
        assertEquals(detail, order.getStringExtra("mesDetail"));
        // taskNo becomes the task's appNo.
        BaseTaskInfo task = new BaseTaskInfoModel().queryAll().get(0);
        assertEquals("T100", task.getAppNo());
        assertEquals("ZHANG", task.getUSER_CODE());
    }

    @Test
    public void aNoticeThatIsNotJsonLeavesTheConnectionForTheNext() throws Exception {
        broker = startBroker();
        String topic = "IOT_MQTT_TOPIC/message/ZHANG";
        MQTTManager.getInstance().login();
        assertTrue(MQTTManager.getInstance().isConnected());

        String notice = new JSONObject().put("mesId", "M2").put("mesTitle", "通知").put("mesContent", "停电检修")
                .put("mesType", "02").toString();
        // The first payload is not JSON and the second is a valid type 02 notice. Only the notice
        // is shown; its mesContent happens to equal the text of the bad payload.
        List<Notification> shown = publishAndAwaitNotifications(topic, 100, "停电检修", notice);
        assertEquals(1, shown.size());
        assertEquals("停电检修", shadowOf(shown.get(0)).getContentText().toString());
        // The bad payload did not drop the client's connection.
        assertTrue(MQTTManager.getInstance().isConnected());
    }
}
