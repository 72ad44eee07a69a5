/*
 * Waits out a countdown, then starts the Paho connection through the MQTTManager singleton once
 * MqttProxyClient.isConnect is true. It checks that flag at most twice, one second apart.
 */
package com.evtevia.pda.ssal.mqtt;

import android.os.CountDownTimer;
import android.os.SystemClock;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.ssal.mqtt.proxy.client.MqttProxyClient;

class ConnectRetryTimer extends CountDownTimer {
    final MQTTManager manager;
    ConnectRetryTimer(MQTTManager manager,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        LogUtil.e("mqtt", "延迟一秒建立paho连接");
        // If the flag is still false, onFinish blocks its thread for one more second before the
        // final check. Nothing retries after that second miss.
        if (MqttProxyClient.isConnect){
            LogUtil.e("mqtt", "paho连接结果==" + MQTTManager.getInstance().connect());
        } else {
            //这一秒内没有连上
            LogUtil.e("一秒内没有连上网关，再试一次");
            SystemClock.sleep(1000);
            if (MqttProxyClient.isConnect){
                LogUtil.e("mqtt", "paho连接结果==" + MQTTManager.getInstance().connect());
            } else {
                //两秒后还是没有连接上
                LogUtil.e("两秒后还没连上");
            }
        }

    }
}
