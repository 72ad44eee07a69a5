/*
 * Serves as the entry menu for the test screens. It shows the SO version stored in shared
 * preferences and starts one test activity for each button id. Some cases build an Intent with
 * mActivity or this, and others use a BaseActivity overload that takes only the target class.
 */
package com.evtevia.pda.mdrh.test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.mdrh.ui.activity.NoticeListActivity;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

public class TestMainActivity extends BaseActivity {
    private Activity mActivity;
    private TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_main;
    }

    @Override
    protected void initView() {
        textView = (TextView) findViewById(R.id.text);
    }

    @Override
    protected void initData() {
        // mActivity is the same object as this. The test-main, block-upload and MQTT cases depend
        // on it having been set here before any click.
        mActivity = this;
        // The version text comes from SharepreferenceUtil.getSoVersion.
        textView.setText("SO版本号："+SharepreferenceUtil.getSoVersion(this));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_test_main:
                startActivity(new Intent(mActivity, TestActivity.class));
                break;
            case R.id.bt_blockupload:
                startActivity(new Intent(mActivity, BlockUploadTestActivity.class));
                break;
            case R.id.bt_mqtt:
                startActivity(new Intent(mActivity, MqttTestActivity.class));
                break;
            case R.id.bt_down_pic:
                startActivity(new Intent(this, TestDownPicActivity.class));
                break;
            case R.id.bt_gis:
                startActivity(new Intent(this, TestGisInterfaceActivity.class));
                break;
            case R.id.btn_network:
                // startActivity with a Class argument is not one of Activity's own methods, so
                // this call resolves to a BaseActivity helper.
                startActivity(NoticeListActivity.class);
                break;
            case R.id.bt_red_dot:
                startActivity(new Intent(this, RedDotTestActivity.class));
                break;
            case R.id.btn_picture_select:
                startActivity(PictureSelectActivity.class);
                break;
            case R.id.btn_permission_info:
                startActivity(TestPermissionInfoActivity.class);
                break;
            case R.id.btn_newapi:
                startActivity(TestNewAPIActivity.class);
                break;
                default:
                    break;
        }
    }
}
