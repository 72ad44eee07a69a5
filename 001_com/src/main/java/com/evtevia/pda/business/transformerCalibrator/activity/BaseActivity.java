/*
 * Abstract fragment-activity base that keeps at most one loading dialog at a time and offers a
 * tap-throttling check to subclasses. showProgress replaces any current dialog, updateProgress
 * reuses it or creates one, and dismissProgress hides it and clears the field so the next call
 * starts fresh.
 */
package com.evtevia.pda.business.transformerCalibrator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFM;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set to this activity in onCreate, so the dialog helpers below only work after super.onCreate
     * has run.
     */
    protected Context context;

    //弹框组件
    private DialogLoadingFM loadingDialog;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    private long preTime = System.currentTimeMillis();

    public int doubleTip() {
        return doubleTip(2000);
    }

    /**
     * Returns -1 when called less than intervalMillis after the last accepted call, otherwise
     * records now and returns 0. preTime starts at construction, so with the 2000 ms default a
     * call at 1500 ms gives -1, one at 2500 ms gives 0, and one at 3000 ms gives -1 again.
     */
    public int doubleTip(int intervalMillis) {
        if (System.currentTimeMillis() - preTime < intervalMillis) {
            return -1;
        } else {
            preTime = System.currentTimeMillis();
        }
        return 0;
    }


    protected DialogLoadingFM showProgress(String text) {
        if (loadingDialog != null) {
            dismissProgress();
        }
        loadingDialog = DialogUtil.getProgressDialog(context, text);
        // The dialog cannot be dismissed by the user, and the cancel listener is empty, so only
        // dismissProgress closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setOnCancelLoadingListener(new DialogLoadingFM.ICancelLoadingListener() {
            @Override
            public void onCancelLoading() {
            }
        });
        DialogUtil.show(context, loadingDialog);
        return loadingDialog;
    }

    protected void updateProgress(String msg) {
        if (loadingDialog != null) {
            loadingDialog.updateMsg(msg);
        } else {
            showProgress(msg);
        }
    }

    protected void dismissProgress() {
        if (loadingDialog != null) {
            DialogUtil.dismiss(context, loadingDialog);
            loadingDialog = null;
        }
    }

}
