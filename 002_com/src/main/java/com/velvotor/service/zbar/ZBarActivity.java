/*
 * Shows a camera scanning screen whose decoded code, or a code typed into a dialog, goes to the
 * callback held by the ZBarManager singleton, after which the screen closes. Preview and
 * recognition start in onStart and stop in onStop, so the camera is held only while the screen is
 * visible. A button toggles the flashlight, and isOpen records the last state it set.
 */
package com.velvotor.service.zbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.evtevia.pda.aidl.R;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;

public class ZBarActivity extends Activity implements QRCodeView.Delegate {


    private ZBarView mZBarView;
    /**
     * Changed only by the flashlight button, so it is the button's own record of state and is
     * never read back from the camera.
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbar);
        initView();
    }

    private void initView() {
        mZBarView = this.findViewById(R.id.zbarview);
        mZBarView.setDelegate(this);
        this.findViewById(R.id.ll_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ((Button)findViewById(R.id.btn_sdt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen){
                    mZBarView.openFlashlight();
                    isOpen = true;
                }else {
                    mZBarView.closeFlashlight();
                    isOpen = false;
                }

            }
        });
        this.findViewById(R.id.btn_bm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showEditDialog();
                    }
                });
    }

    /**
     * An empty result shows a toast and leaves the screen open. Any other result goes to the
     * stored callback, and the screen finishes even when no callback is registered, in which case
     * the code is dropped.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)){
            ToastUtils.show(this, "扫描结果为空");
            return;
        }
        ZBarManager.OnScanClickListener callBack = ZBarManager.getInstance().getCallBack();
        if (callBack!=null) callBack.onResult(result);
        finish();
    }

    /**
     * The hint is shown while the library reports a dark scene and cleared once it reports light
     * again.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        if (isDark) {
            mZBarView.getScanBoxView().setTipText("环境过暗，请打开闪光灯");
        } else {
            mZBarView.getScanBoxView().setTipText("");
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.e("打开相机出错");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These calls pair with stopCamera in onStop, so returning to the screen restarts both
        // preview and recognition.
        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the scanner view's resources before the activity goes away.
        mZBarView.onDestroy();
        super.onDestroy();
    }

    /**
     * Offers manual entry of the code. Input is trimmed, so input made only of spaces counts as
     * empty and keeps the dialog open with a toast. A valid code takes the same callback path as a
     * scan, and the dialog is dismissed before finish so its window does not outlive the activity.
     */
    private void showEditDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_code_input_customize, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        final EditText edit = view.findViewById(R.id.edit_text);
        Button btnOk = view.findViewById(R.id.btn_code_ok);
        Button btnCancel = view.findViewById(R.id.btn_code_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = edit.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.show(getApplicationContext(), "输入内容不能为空！");
                } else {
                    ZBarManager.OnScanClickListener callBack = ZBarManager.getInstance().getCallBack();
                    if (callBack!=null) callBack.onResult(input);
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.show();

    }
}
