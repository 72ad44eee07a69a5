/*
 * Acts as a pass-through screen. It reads the "packageName" extra, asks AppManagerUtil to open
 * that app, deletes the stored notifications for that package, posts a RedDotRefreshEvent so
 * listeners can refresh their badges, and then finishes itself.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.model.NotificationModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.events.RedDotRefreshEvent;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;

import org.greenrobot.eventbus.EventBus;

public class NotificationRouterActivity extends AppCompatActivity {

    private static final String TAG = "cj";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_router);
        //从intent中获取包名
        String pkgName = getIntent().getStringExtra("packageName");

        LogUtil.e(TAG, "router receive 包名是： "+pkgName);
        //根据包名打开应用
        AppManagerUtil.getInstance().openAppByPackageName(this,pkgName);
        //删除数据库
        NotificationModel model = new NotificationModel();
        // The deletion runs after the open request whatever that request's outcome, and a missing
        // extra passes null to both calls.
        model.deleteNotification(pkgName);
        //发送通知，更新UI
        EventBus.getDefault().post(new RedDotRefreshEvent());

        this.finish();

    }

}
