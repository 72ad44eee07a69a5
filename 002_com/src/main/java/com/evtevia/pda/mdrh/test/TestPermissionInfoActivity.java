/*
 * Simulates a client of the AIDL service. On the query button it builds a RequestBean naming this
 * app's package, the method getIsAuthorInfo and the main code business, turns it into JSON with
 * Gson, passes it to the post method of the AIDLServiceImpl singleton and logs the reply string.
 */
package com.evtevia.pda.mdrh.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.mdrh.R;

/**
 * Describe:模拟aidl服务调用
 */
public class TestPermissionInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_permission);
        Button bt_insert = findViewById(R.id.bt_insert);
        Button bt_delete = findViewById(R.id.bt_delete);
        Button bt_revise = findViewById(R.id.bt_revise);
        Button bt_query = findViewById(R.id.bt_query);
        bt_insert.setOnClickListener(this);
        bt_delete.setOnClickListener(this);
        bt_revise.setOnClickListener(this);
        bt_query.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Only the query id has a branch, so presses on the other three buttons do nothing. post
        // returns the reply directly, so the call completes on the click thread before logging,
        // and null is passed as its second argument.
        if (v.getId() == R.id.bt_query){
            RequestBean requestBean = new RequestBean();
            requestBean.setPackageName("com.evtevia.pda.mdrh");
            requestBean.setMethodName("getIsAuthorInfo");
            requestBean.setMainCode("business");
            //调用aidl服务
            String reply = AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean),null);
            //aidl服务返回的数据
            LogUtil.e("zh","-------------"+reply);
        }
    }
}
