/*
 * Exercises the stored notification records and a few shared preference values: buttons insert a
 * fixed notification, delete every notification for one package, list all stored notifications as
 * JSON, or toast connection settings read from SharepreferenceUtil. Unlike the other test screens
 * it extends AppCompatActivity directly, so onCreate sets the layout and calls initView itself.
 */
package com.evtevia.pda.mdrh.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.NotificationInfo;
import com.evtevia.pda.greendao.entity.NotificationInfoDao;
import com.evtevia.pda.greendao.model.NotificationModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.List;

public class RedDotTestActivity extends AppCompatActivity implements View.OnClickListener{


    private Button bt_insert;

    private Button bt_delete;

    private Button bt_query;

    private Button bt_query_share;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_dot_test);
        initView();
    }

    private void initView() {

        bt_insert = findViewById(R.id.bt_insert);
        bt_delete = findViewById(R.id.bt_delete);
        bt_query = findViewById(R.id.bt_query);
        bt_query_share = findViewById(R.id.bt_query_share);

        bt_insert.setOnClickListener(this);
        bt_delete.setOnClickListener(this);
        bt_query.setOnClickListener(this);
        bt_query_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // A new model and notification are built on every click, whatever the button; only the
        // insert branch uses the notification, whose package, title and content are fixed.
        NotificationModel notificationModel = new NotificationModel();
        NotificationInfo notificationInfo = new NotificationInfo();

        notificationInfo.setPackageName("com.evtevia.pda.task.my");
        notificationInfo.setTitle("设备出库");
        notificationInfo.setContent("您有一条新消息！请注意查收");

        switch (v.getId()){
            case R.id.bt_insert:
                notificationModel.insert(notificationInfo);
                break;
            case R.id.bt_delete:
                // This bulk delete removes rows by package name in one statement;
                // executeDeleteWithoutDetachingEntities leaves already loaded entities in
                // greenDAO's identity scope, so a cached instance can outlive its row.
                notificationModel.getGreenDao()
                        .queryBuilder()
                        .where(NotificationInfoDao.Properties.PackageName.eq("com.evtevia.pda.task.my"))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();;
                break;
            case R.id.bt_query:

                // queryAll covers every stored row, not only this package's, and the whole list is
                // toasted as Gson JSON, so an empty list shows [].
                List<NotificationInfo> notificationInfos = notificationModel.queryAll();
                ToastUtils.show(this,new Gson().toJson(notificationInfos));

                break;
            case R.id.bt_query_share:

                boolean commUsbEnable = SharepreferenceUtil.getCommUsbEnable(this);
                String commIp = SharepreferenceUtil.getCommIp(this);
                String commIpUSB = SharepreferenceUtil.getCommIpUSB(this);
                String commPort = SharepreferenceUtil.getCommPort(this);
                boolean isPhone = SharepreferenceUtil.getIsPhone(this);
                // The toast shows isPhone on the first line and the USB flag on the second, for
                // example "false" then "true".
                ToastUtils.show(this,isPhone+"\n"+commUsbEnable);

                break;
        }
    }
}
