/*
 * Shows a camera preview that scans QR codes, passes the first non-empty result to the callback
 * registered in ZxingManager, then closes. Camera work follows the activity lifecycle: preview and
 * recognition start in onStart and stop in onStop, and the view is released in onDestroy, so
 * coming back to the screen restarts scanning.
 */
package com.velvotor.service.zxing;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evtevia.pda.aidl.R;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.velvotor.service.yingxiao.ZxingManager;

/**
 * ZXing 扫码页：识别出的码交给 ZxingManager 的回调后关闭
 */
public class CaptureActivity extends Activity implements QRCodeView.Delegate {

    private ZXingView mZXingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        mZXingView = this.findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        this.findViewById(R.id.tv_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty result only shows a toast and returns without calling the callback or
        // finishing, so the screen stays open.
        if (TextUtils.isEmpty(result)){
            ToastUtils.show(this, "扫描结果为空");
            return;
        }
        ZxingManager.OnScanClickListener callBack = ZxingManager.getInstance().getCallBack();
        // With no callback registered the result is dropped, but the screen still closes.
        if (callBack!=null) callBack.onResult(result);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The empty tip text clears the warning once the light is back.
        mZXingView.getScanBoxView().setTipText(isDark ? "环境过暗，请打开闪光灯" : "");
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.e("打开相机出错");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }
}
