/*
 * Runs a manual round trip against the messaging service reached through AIDLServiceImpl: buttons
 * subscribe to, publish on, or unsubscribe from one fixed topic, and a broadcast receiver prints
 * the messages delivered for that topic. Each button builds a RequestBean whose main code is "web"
 * and whose method name selects the operation. It posts the bean through the AIDLServiceImpl
 * singleton and toasts the message from the response. The receiver is registered in initData and
 * removed in onDestroy, so it only listens between those two callbacks.
 */
package com.evtevia.pda.mdrh.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.Manifest;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.model.web.request.PublishRequest;
import com.evtevia.pda.model.web.request.SubscribeRequest;
import com.evtevia.pda.model.web.request.UnsubscribeRequest;

public class MqttTestActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "mqtt";
    private Button bt_publish_topic1;

    private Button bt_subscribe_topic1;

    private Button bt_unsubscribe_topic1;

    private TextView tv_msg;

    private Button bt_clear;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mqtt_test;
    }

    @Override
    protected void initView() {
        bt_publish_topic1 = findViewById(R.id.bt_publish_topic1);
        bt_publish_topic1.setOnClickListener(this);

        bt_subscribe_topic1 = findViewById(R.id.bt_subscribe_topic1);
        bt_subscribe_topic1.setOnClickListener(this);

        bt_unsubscribe_topic1 = findViewById(R.id.bt_unsubscribe_topic1);
        bt_unsubscribe_topic1.setOnClickListener(this);

        tv_msg = findViewById(R.id.tv_msg);
        tv_msg.setOnClickListener(this);

        bt_clear = findViewById(R.id.bt_clear);
        bt_clear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        IntentFilter filter = new IntentFilter();
        // The action is the subscribed topic with "web.mqtt.notification." in front, so only
        // deliveries for IOT_MQTT_TOPIC/notice/level1 reach this receiver; another topic would
        // need its own addAction.
        filter.addAction("web.mqtt.notification.IOT_MQTT_TOPIC/notice/level1");
        // Only senders holding COMM_BROADCAST can reach the receiver, and the null scheduler runs
        // onReceive on the main thread, which is why it may touch tv_msg directly.
        registerReceiver(receiver, filter, Manifest.permission.COMM_BROADCAST, null);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_subscribe_topic1:
                //订阅主题1
                subscribe();
                break;
            case R.id.bt_publish_topic1:
                //发布主题1
                publish();
                break;

            case R.id.bt_unsubscribe_topic1:
                //取消订阅主题1
                unsubscribe();
                break;

            case R.id.bt_clear:
                // Clearing only empties the log view; the subscription and receiver stay active.
                tv_msg.setText("");
                break;

        }
    }




    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing content extra comes back as null, and the concatenation below then appends
            // the text "null" instead of failing; earlier lines are kept, one message per line.
            String stringExtra = intent.getStringExtra("content");

            tv_msg.append(stringExtra + "\n");
        }
    };

    /**
     * 接口：subscribe
     */

    private void subscribe(){
        RequestBean requestBean = new RequestBean();
        requestBean.setPackageName(getPackageName());
        requestBean.setMainCode("web");
        requestBean.setMethodName("subscribe");
        // Subscribe sends this app's package name with the topic, whereas publish sends only the
        // topic and a payload.
        SubscribeRequest publicRequest = new SubscribeRequest(getPackageName(),"IOT_MQTT_TOPIC/notice/level1");
        String paramJson = new Gson().toJson(publicRequest);
        requestBean.setParamJson(paramJson);
        // post returns its reply directly as a JSON string, so the call runs on the UI thread
        // until the service answers, and the reply is then read back into a ResponseBean.
        String post = AIDLServiceImpl.getInstance().post(requestBean,null);
        ResponseBean responseBean = new Gson().fromJson(post,ResponseBean.class);

        ToastUtils.show(this,responseBean.getMsgJson());
    }

    /**
     * 接口：publish
     */
    private void publish(){
        RequestBean requestBean = new RequestBean();
        requestBean.setPackageName(getPackageName());
        requestBean.setMainCode("web");
        requestBean.setMethodName("publish");
        // The payload goes to the same topic the receiver's action is built from, so subscribing
        // first and then publishing exercises the whole loop from one screen.
        PublishRequest publicRequest = new PublishRequest("IOT_MQTT_TOPIC/notice/level1","hello,我是消息1");
        String paramJson = new Gson().toJson(publicRequest);
        requestBean.setParamJson(paramJson);
        String post = AIDLServiceImpl.getInstance().post(requestBean,null);
        ResponseBean responseBean = new Gson().fromJson(post,ResponseBean.class);

        ToastUtils.show(this,responseBean.getMsgJson());
    }


    /**
     * 接口：unsubscribe
     */
    private void unsubscribe(){
        RequestBean requestBean = new RequestBean();
        requestBean.setPackageName(getPackageName());
        requestBean.setMainCode("web");
        requestBean.setMethodName("unsubscribe");
        // Unsubscribe mirrors subscribe's package-and-topic parameters; the broadcast receiver
        // itself stays registered.
        UnsubscribeRequest unsubscribeRequest = new UnsubscribeRequest(getPackageName(),"IOT_MQTT_TOPIC/notice/level1");
        String paramJson = new Gson().toJson(unsubscribeRequest);
        requestBean.setParamJson(paramJson);
        String post = AIDLServiceImpl.getInstance().post(requestBean,null);
        ResponseBean responseBean = new Gson().fromJson(post,ResponseBean.class);

        ToastUtils.show(this,responseBean.getMsgJson());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This must pair with the registration in initData: Android throws
        // IllegalArgumentException when unregistering a receiver that was never registered.
        unregisterReceiver(receiver);
    }
}
