/*
 * Hosts an H5 page in a BridgeWebView and wires the page to native features. initData registers
 * the bridge, starts the Bluetooth connection and sends its result to JS as "connect", sets up the
 * loading dialog, then loads the page named by the "webUrl" extra. Photo-picker and
 * face-recognition results come back through onActivityResult and are handed to
 * MixRegisterHandler. The back key walks web history first. onDestroy releases the H5 databases,
 * the dialog and the Bluetooth receiver.
 */
package com.evtevia.pda.mdrh.h5.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.h5.businessHw.LableUHFBinderUtil;
import com.evtevia.pda.h5.db.DBH5BinderUtil;
import com.evtevia.pda.h5.dialog.DialogH5Util;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.h5.jsbridge.MixCallHandler;
import com.evtevia.pda.mdrh.h5.jsbridge.MixRegisterHandler;
import com.evtevia.pda.mdrh.h5.jsbridge.MixWebChromeClient;
import com.evtevia.pda.mdrh.h5.library.BridgeWebView;
import com.evtevia.pda.mdrh.h5.library.CallBackFunction;
import com.evtevia.pda.mdrh.h5.library.DefaultHandler;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.mdrh.utils.FileUtils;
import com.evtevia.pda.mdrh.widget.MdrhH5Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>文字解释:H5容器</p>
 */

public class MixWebViewActivity extends BaseActivity {
    private static final String TAG = "MixWebViewActivity";
    /**
     * Null until initView runs; initData and onKeyDown both dereference it.
     */
    BridgeWebView webView;
    private CallBackFunction getPhotoFunction;

    private MdrhH5Widget mdrhH5Widget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        webView = (BridgeWebView) findViewById(R.id.webView);
    }

    @Override
    protected void initData() {
        //注册JS到java方法
        MixCallHandler.getInstance().registBridgeView(webView);

        //连接蓝牙
        initLableUHF();
        //加载管理
        DialogH5Util.getInstance().init(this);

        //跳转关键参数
        Intent intent = getIntent();
        // If this extra is missing or empty, nothing is loaded and the loading dialog is never
        // shown, which leaves a blank view.
        String filePath = intent.getStringExtra("webUrl");

        if (!TextUtils.isEmpty(filePath)) {
            initWebView(filePath, intent);
        }


    }


    /**
     * 连接蓝牙
     */
    private void initLableUHF() {
        // Every result from the Bluetooth setup, success or not, is forwarded to the page under
        // the name "connect".
        LableUHFBinderUtil.getInstance().initBluetooth(null, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                results.getResults();
                MixCallHandler.getInstance().javaToJsCallback("connect", results);
            }
        });
    }


    /**
     * 加载H5页面
     */
    private void initWebView(String filePath, Intent intent) {
        // The dialog is shown before loading starts. Only progress reaching 100 hides it, or
        // onDestroy.
        DialogH5Util.getInstance().showLoading("加载中...");
        webView.setDefaultHandler(new DefaultHandler());
        //加载完成后关闭加载对话框
        webView.setWebChromeClient(new MixWebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                Log.d(TAG, "H5加载进度: " + progress);
                // Any report of 100 or more hides the dialog, so it stays up through partial
                // progress such as 80.
                if (progress >= 100) {
                    DialogH5Util.getInstance().hideLoading();
                }
                super.onProgressChanged(webView, progress);
            }
        });

        if (!TextUtils.isEmpty(filePath)) {
            if (filePath.contains("http://") || filePath.contains("https://")) {
                webView.loadUrl(filePath + "?view=1");
            } else {
                webView.loadUrl("file:///" + filePath + "?view=1");
            }
        } else {
            ToastUtils.show(MixWebViewActivity.this, "url地址为空");
        }
        MixRegisterHandler.getInstance().submitFromWeb(webView);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo-picker results arrive here with request code 188. The JSON built from them goes to
        // the stored callback. Nothing is sent when that callback is null or the result is not
        // RESULT_OK.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            getPhotoFunction = MixRegisterHandler.getInstance().getGetPhotoFunction();
            if (getPhotoFunction != null) {
                getPhotoFunction.onCallBack(getImageJson(data));
            }
        } else if (requestCode == 1234)
        {
            //人脸识别
            MixRegisterHandler.getInstance().faceFecognition(data);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates through web history while there is any. Only on the first page does the
        // activity handle the key normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Cleanup runs after the superclass's onDestroy. It releases the H5 databases, the loading
        // dialog and the Bluetooth receiver set up in initLableUHF.
        super.onDestroy();
        //关闭H5相关数据库连接
        DBH5BinderUtil.getInstance().closeAllSqliteHelper();
        //关闭加载对话框
        DialogH5Util.getInstance().hideLoading();
        //解绑
        LableUHFBinderUtil.getInstance().unRegisterBluetoothReceiver();
    }


    /**
     * 返回JSON数据
     */
    private String getImageJson(Intent data) {
        // Compresses each picked image. Paths equal to either failure message are shown as a toast
        // and left out, so the list can be shorter than the selection, or empty.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        //返回压缩后的路径
        List<String> images = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            String imagePath = FileUtils.compressImageFile(MixWebViewActivity.this, localMedia.getPath());
            if (imagePath.equals("图片压缩失败") || imagePath.equals("原图已损坏")) {
                ToastUtils.show(MixWebViewActivity.this, imagePath);
            } else {
                images.add(imagePath);
            }
        }

        // Always reports "1" and "success", even when every image failed. For example, three picks
        // with one failure return two paths.
        CommonResults results = new CommonResults("1", "success");
        results.addResult("images", images);
        return JsonUtil.beanToString(results, CommonResults.class);
    }

}
