/*
 * Binds to an AIDL service in another package when the view is set up, and keeps the returned
 * IIMManager proxy in mIMManager until the connection drops. Tapping the text view starts a
 * service in that package with a message and this process's pid as extras. The binding is made in
 * initView and released in onDestroy, once each per activity instance.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.im.IIMManager;
import com.evtevia.pda.mdrh.R;

public class MainActivity extends BaseActivity {

    private TextView mTv;
    private String userName = "testUserName";
    /**
     * Null until onServiceConnected runs and set back to null on disconnect, so callers must check
     * it before use.
     */
    public IIMManager mIMManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mTv = (TextView) findViewById(R.id.tv);
        bindIMAIDL();
        mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClassName("com.evtevia.pda.im", "com.evtevia.pda.im.service.BootService");
                Bundle bundle = new Bundle();
                bundle.putString("msg", "this message is from project B ");
                intent.putExtras(bundle);
                // The caller's process id is sent as an int extra named "pid", next to the "msg"
                // bundle.
                intent.putExtra("pid", android.os.Process.myPid());
                startService(intent);
            }
        });
    }

    private void bindIMAIDL() {
        // 声明服务端的Action和包名
        Intent intent = new Intent("com.evtevia.pda.im.AIDL_IM_SERVICE");
        // Setting the package makes the intent explicit, which Android 5.0 and later require for
        // bindService.
        intent.setPackage("com.evtevia.pda.im");
        // Binding is asynchronous: mIMManager stays null until onServiceConnected fires, and
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, sc, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the bindService call made in initView through the same ServiceConnection
        // instance.
        unbindService(sc);
    }

    // 远程服务连接配置
    ServiceConnection sc = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("aidl-log", "onServiceDisconnected: ");
            mIMManager = null;
        }

        // 与远程服务建立连接时调用
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("aidl-log", "onServiceConnected: ");
            // asInterface wraps the binder in an IIMManager proxy, or returns the local object if
            // the service is in this process.
            mIMManager = IIMManager.Stub.asInterface(service);
        }
    };
}
