/*
 * Parses the device list from INTENT_ID and closes if it is missing, then starts a scanning
 * animation and binds the hardware scanner. Scanner callbacks go through the handler as messages:
 * what 1 carries a result and what 0 carries a failure reason. Each result adds a status line to
 * mViewAdd. If ScannerUtil.bind returns false, no listener is registered and the screen only shows
 * the animation.
 */
package com.evtevia.pda.mdrh.ui.activity.wphd;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hw.ScannerUtil;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.wphd.DevInfo;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans asset numbers and compares them with the devices passed in INTENT_ID. The screen closes
 * once the number of matched devices reaches the device count.
 */
public class WPHDScanActivity extends BaseActivity {
    private ImageView mImgScanning;
    private AnimationDrawable mAnim;
    private List<DevInfo> mList = new ArrayList<>();
    private LinearLayout mViewAdd;
    /**
     * This count goes up once for each listed device whose asset number has been scanned.
     */
    private int resultLength = 0;
    /**
     * Indexes in mList already counted, so scanning the same asset number twice raises
     * resultLength only once per listed device.
     */
    private List<Integer> mMatchedIndexes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wphd_scan;
    }

    @Override
    protected void initView() {
        setTitle("物品扫描");
        setTitleBack();
        mViewAdd = (LinearLayout) findViewById(R.id.view_add);
        //1.判断数据是否正确
        if (getIntent() == null) {
            ToastUtils.showToast(getApplicationContext(), "暂无设备信息");
            finish();
            return;
        }
        mList = JsonUtil.parseList(getIntent().getStringExtra("INTENT_ID"), DevInfo.class);
        if (mList == null) {
            ToastUtils.showToast(getApplicationContext(), "暂无设备信息");
            finish();
            return;
        }
        //2.初始化并显示扫描布局
        mImgScanning = (ImageView) findViewById(R.id.img_search_scanning);
        // Glide plays the scan animation as a GIF, and mAnim is not used for it.
        Glide.with(this).asGif().load(R.drawable.anim_scan).into(mImgScanning);
        //3.判断设备是否可用
        if (ScannerUtil.bind(getApplicationContext())) {
            //4.扫描回调，结果交给handler处理
            ScannerUtil.getInstance().scan(new ScannerUtil.ScanListener() {
                @Override
                public void onSuccess(String result) {
                    // The listener only builds a message. The UI work happens in handleMessage on
                    // the thread that owns the handler.
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = result;
                    handler.sendMessage(message);
                    LogUtil.e("扫描成功，结果:" + result);
                }

                @Override
                public void onFail(String result) {
                    LogUtil.e("扫描失败，原因:" + result);
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = result;
                    handler.sendMessage(message);
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    //扫描失败
                    ToastUtils.showToast(getApplicationContext(), "扫描失败，原因:" + message.obj.toString());
                    break;
                case 1:
                    String strResult = message.obj.toString();
                    ToastUtils.showToast(getApplicationContext(), "扫描成功");
                    TextView textView = new TextView(getApplicationContext());
                    textView.setTextColor(ContextCompat.getColor(WPHDScanActivity.this, R.color.colorGray));

                    //扫描成功，核对是否和本包的资产编号相同
                    boolean flag = false;
                    // The search stops at the first not yet matched device whose asset number
                    // equals the scanned text.
                    for (int i = 0; i < mList.size(); i++) {
                        DevInfo ticketCheckItemVirtualInf = mList.get(i);
                        // A match sets flag even when that index is already counted. A repeated
                        // scan therefore still shows "核对成功" but leaves the count unchanged.
                        if (strResult.equals(ticketCheckItemVirtualInf.getAssetNo())) {
                            flag = true;
                            if (!mMatchedIndexes.contains(i)) {
                                mMatchedIndexes.add(i);
                                resultLength++;
                                break;
                            }
                        }
                    }

                    if (flag) {
                        textView.setText("核对成功");
                    } else {
                        textView.setText("核对失败");
                    }
                    mViewAdd.addView(textView);

                    // For two devices A and B, scanning A, A, then B gives counts 1, 1, 2, and the
                    // screen closes on the third scan. With an empty list, the first scan closes
                    // it.
                    if (resultLength == mList.size()) {
                        finish();
                    }
                    break;
            }
        }
    };

}
