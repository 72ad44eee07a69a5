/*
 * Runs a device scan while showing a searching image, then acts on the outcome. If
 * HardwareBinderUtil reports a successful bind, ScannerUtil.scan starts, and its success and
 * failure callbacks post messages to a Handler created with the activity. The handler shows a
 * toast and then finishes this screen in both cases. A non-empty result is also passed to
 * ScanResultActivity as the "INTENT_ID" extra.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evtevia.pda.baselibrary.utils.ActivityCheckUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hw.ScannerUtil;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.zoom.HardwareBinderUtil;

public class ScanActivity extends BaseActivity {
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 carries the failure reason and message 1 carries the scan result string.
            // An empty result is treated as a failure: it only shows a toast and finishes.
            switch (msg.what) {
                case 0:
                    ToastUtils.showToast(getApplicationContext(), "扫描失败，原因:" + msg.obj.toString());
                    finish();
                    break;
                case 1:
                    if (!TextUtils.isEmpty(msg.obj.toString())) {
                        ToastUtils.showToast(getApplicationContext(), "扫描成功");
                        Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                        intent.putExtra("INTENT_ID", msg.obj.toString());
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showToast(ScanActivity.this, "扫描失败");
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setTitle("扫描设备");
        setTitleBack();
        ImageView imgSearchScanning = (ImageView) findViewById(R.id.img_search_scanning);
        Drawable drawable = imgSearchScanning.getDrawable();
        // The animation starts only if the image's drawable is an AnimationDrawable; otherwise the
        // image stays still.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }

        // If the bind fails, no scan starts and no message is posted, so the screen stays open
        // with the searching image until the user leaves.
        if (HardwareBinderUtil.getInstance().bindBinder()) {
            ScannerUtil.getInstance().scan(new ScannerUtil.ScanListener() {
                @Override
                public void onSuccess(String result) {
                    // The result is posted only while the activity is still active, so nothing
                    // starts ScanResultActivity or calls finish after the user has left this
                    // screen.
                    if (ActivityCheckUtil.isActive(ScanActivity.this)) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                        LogUtil.i("扫描成功，结果:" + result);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (ActivityCheckUtil.isActive(ScanActivity.this)) {
                        LogUtil.e("扫描失败，原因:" + msg);
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = msg;
                        handler.sendMessage(message);
                    }
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }
}
