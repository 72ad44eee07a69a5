/*
 * Starts an embedded MQTT broker, binds the web service and creates a PushReceiver for one topic.
 * It then publishes to that topic through MQTTManager. The main looper is pumped until the
 * receiver's callback gets the message as JSON, which Gson turns into a Msg whose topic and
 * content are checked. MQTTManager is a singleton, so tearDown disconnects it before stopping the
 * broker.
 */
package com.evtevia.pda.mdrh.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evtevia.pda.greendao.entity.Msg;
import com.evtevia.pda.mdrh.Manifest;
import com.evtevia.pda.ssal.mqtt.MQTTManager;
import com.evtevia.pda.ssal.mqtt.MqttPushTest;
import com.evtevia.pda.web.WebManager;
import com.evtevia.pda.web.WebUtil;
import com.google.gson.Gson;

import io.moquette.broker.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J34, the subscriber side: a PushReceiver subscribes its topic through the web service; a message published to
 * that topic reaches its callback as the pushed notification (time, topic, content).
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * Assigned at the start of the test, because tearDown stops it.
     */
    private Server broker;

    @After
    public void tearDown() {
        // The shared client is disconnected while the broker is still up, so later tests start
        // unconnected.
        MQTTManager.getInstance().disConnect();
        broker.stopServer();
    }

    @Test
    public void messageOnTheTopicReachesTheCallback() throws Exception {
        broker = MqttPushTest.startBroker();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(WebUtil.bind(app));
        // The bind result arrives on the main looper, so the looper is idled before the service is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WebManager.getInstance().isRemoteServiceAvailable());

        String topic = "IOT_MQTT_TOPIC/notice/level1";
        // A one-element array lets the callback lambda store the message it receives.
        final String[] got = new String[1];
        PushReceiver receiver = new PushReceiver(app, topic);
        receiver.setPushReceiverCallBack((intent, msg) -> got[0] = msg);
        // only senders holding the program's broadcast permission reach it
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == receiver
                && Manifest.permission.COMM_BROADCAST.equals(w.broadcastPermission)));
        assertTrue(MQTTManager.getInstance().isConnected());

        MQTTManager.getInstance().publish(topic, "停电通知");
        // Delivery happens on the MQTT client's threads, so the test sleeps and idles up to 200
        // times at 50 ms each, about ten seconds.
        for (int i = 0; i < 200 && got[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(got[0]);
        // The callback receives the Msg as JSON, so topic and content are read after parsing it.
        Msg msg = new Gson().fromJson(got[0], Msg.class);
        assertEquals(topic, msg.getTopic());
        assertEquals("停电通知", msg.getContent());
    }
}
