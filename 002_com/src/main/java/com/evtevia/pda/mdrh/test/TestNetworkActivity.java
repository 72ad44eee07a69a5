/*
 * Shows a live network readout. initData writes the connection status, a network-type label and
 * two signal-strength values from NetWorkUtil into one TextView. initEvent starts a Timer that
 * posts a message to MyHandler every second, and the handler calls initData again on its own
 * looper's thread, so the Timer thread never touches the view. onDestroy cancels the Timer so no
 * more ticks are posted.
 */
package com.evtevia.pda.mdrh.test;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.sdk.utils.NetWorkUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe:测试网络状态
 */
public class TestNetworkActivity extends BaseActivity {

    private TextView textView;
    /**
     * Created once with the activity. After cancel in onDestroy it cannot schedule tasks again.
     */
    private final Timer timer = new Timer();
    private TimerTask task;
    /**
     * The field initializer runs while the activity is being constructed, so the handler binds to
     * that thread's looper, and handleMessage runs there.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    protected void initView() {
        textView = findViewById(R.id.tv_text);
    }

    @Override
    protected void initData() {
        // textView must already be set by initView. setText replaces the whole text first, so each
        // refresh rebuilds the readout instead of adding to the previous one.
        textView.setText("网络是否连接：");
        textView.append(NetWorkUtil.getInstance().isNetConnected(this) ? "已连接网络" : "未连接到网络");

        textView.append("\n当前网络类型：");
        // Maps the codes from getNetworkState to labels. Any code not listed shows the default
        // label.
        switch (NetWorkUtil.getInstance().getNetworkState(this)){
            case 2:
                textView.append("2G");
                break;
            case 3:
                textView.append("3G");
                break;
            case 4:
                textView.append("4G");
                break;
            case 10:
                textView.append("WIFI");
                break;
            case 11:
                textView.append("其它网络");
                break;
            default:
                textView.append("未知");
                break;
        }

        textView.append("\n掌机信号强度：");
        textView.append(NetWorkUtil.getInstance().getMobileRssi() + "");

        textView.append("\nWIFI信号强度：");
        textView.append(NetWorkUtil.getInstance().getWifiRssi(this) + "");
    }

    @Override
    protected void initEvent() {
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        // The first run comes after 1000 ms, then one every 1000 ms. The handler never checks the
        // message's what value of 1.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private static class MyHandler extends Handler{
        private final WeakReference<TestNetworkActivity> weakReference;

        MyHandler(TestNetworkActivity activity){
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The weak reference lets the activity be garbage-collected. Once it is, get returns
            // null and the tick is dropped.
            TestNetworkActivity activity = weakReference.get();
            if(activity != null){
                activity.initData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_network;
    }
}
