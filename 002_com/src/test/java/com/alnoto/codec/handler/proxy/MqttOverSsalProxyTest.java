/*
 * Checks end to end that an MQTT client connecting to the local proxy port gets a message that
 * another client publishes straight to the broker. The test first starts an embedded Moquette
 * broker and reads its port from the stored comm port. It then starts an SsalGateway aimed at that
 * port and stores the gateway's own port as the comm port, so the proxy's outbound path can reach
 * the broker only through the gateway. The finally block disconnects both clients, then stops the
 * gateway before the broker.
 */
package com.alnoto.codec.handler.proxy;

import static org.junit.Assert.assertEquals;

import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.ssal.mqtt.MqttPushTest;
import com.evtevia.pda.stub.server.SsalGateway;

import io.moquette.broker.Server;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * J34: an MQTT client on the local proxy that the program starts (MqttProxyServer, 127.0.0.1:11883) reaches a real
 * broker through SSAL frames, MqttProxyClient and the gateway stand-in at COMM_IP:COMM_PORT.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttOverSsalProxyTest {

    @Test
    public void subscriberBehindTheProxyGetsAPublishedMessage() throws Exception {
        Server broker = MqttPushTest.startBroker();
        // The broker port has to be read here, before setCommPort overwrites the setting two lines
        // down; from then on the stored value names the gateway.
        int brokerPort = Integer.parseInt(ZoomSPUtils.getCommPort());
        SsalGateway gateway = new SsalGateway("127.0.0.1", brokerPort, null);
        ZoomSPUtils.setCommPort(String.valueOf(gateway.start()));
        MqttClient device = null;
        MqttClient platform = null;
        try {
            MqttConnectOptions o = new MqttConnectOptions();
            o.setConnectionTimeout(5);
            device = new MqttClient("tcp://127.0.0.1:11883", "ZHANG", new MemoryPersistence());
            // The proxy may not be listening yet, so connect is retried every 250 ms. When the try
            // at i = 21 fails, which is the 22nd failure, its exception is rethrown, after 21
            // sleeps of about five seconds in all.
            for (int i = 0; !device.isConnected(); i++) {
                try {
                    device.connect(o);
                } catch (Exception e) {
                    if (i > 20) {
                        throw e;
                    }
                    Thread.sleep(250);
                }
            }
            // Capacity one means a second delivery would make add throw inside the listener. poll
            // waits up to ten seconds and returns null on timeout, and that null fails the
            // assertEquals.
            final BlockingQueue<String> got = new ArrayBlockingQueue<>(1);
            device.subscribe("IOT_MQTT_TOPIC/message/ZHANG", 0, (topic, m) -> got.add(topic + " " + new String(m.getPayload(), StandardCharsets.UTF_8)));
            // This client connects to the broker port directly, so the message enters at the
            // broker and must travel back out through the gateway and the proxy.
            platform = new MqttClient("tcp://127.0.0.1:" + brokerPort, "platform", new MemoryPersistence());
            platform.connect();
            platform.publish("IOT_MQTT_TOPIC/message/ZHANG", "hello".getBytes(StandardCharsets.UTF_8), 0, false);
            assertEquals("IOT_MQTT_TOPIC/message/ZHANG hello", got.poll(10, TimeUnit.SECONDS));
        } finally {
            // The device may never have connected if the retry loop rethrew, so disconnect is
            // called only on a live connection.
            if (device != null && device.isConnected()) {
                device.disconnect();
            }
            if (platform != null) {
                platform.disconnect();
            }
            gateway.stop();
            broker.stopServer();
        }
    }
}
