/*
 * Process-wide holder that shows alert, confirm and loading dialogs for the H5 layer through
 * DialogUtil, all against one Context stored by init. init must run before any dialog call,
 * because each method passes the stored Context straight to DialogUtil. The loading dialog is
 * built once and then reused.
 */
package com.evtevia.pda.h5.dialog;

import android.content.Context;

import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.dialog.AlterDialog;
import com.evtevia.pda.sdk.utils.dialog.ConfirmDialog;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;

public class DialogH5Util {
    private Context mContext;
    private DialogLoadingFMV4 progressDialogV4;
    /**
     * Holder class: INSTANCE is built when getInstance first touches it, so construction is lazy
     * and happens once per class loading.
     */
    public static class Instance{
        private static final DialogH5Util INSTANCE=new DialogH5Util();
    }

    public static DialogH5Util getInstance(){
        return Instance.INSTANCE;
    }

    private DialogH5Util(){}

    public void init(Context context) {
        mContext = context;
    }

    /**
     * 警告弹窗
     *
     * @param title
     * @param message
     * @param cancelable
     */
    public void warnNotice(String title, String message, boolean cancelable, AlterDialog.IOkClickedListener okClickedListener) {
        DialogUtil.alter(mContext, title, message, "确定", true, cancelable, okClickedListener);
    }

    /**
     * 对话弹窗
     *
     * @param title
     * @param message
     * @param cancelable
     * @param oKclickListener
     * @param cancelClickedListener
     */
    public void confirmNotice(String title, String message, boolean cancelable,
                              ConfirmDialog.IOkClickedListener oKclickListener,
                              ConfirmDialog.ICancelClickedListener cancelClickedListener) {
        DialogUtil.confirm(mContext, title, message, "确定", "取消", false, cancelable, oKclickListener, cancelClickedListener);
    }

    /**
     * 显示进度条
     */
    public void showLoading(String message) {
        // The message is used only when the dialog is first built; later calls reuse the same
        // dialog and pass no new message.
        if (progressDialogV4 == null) {
            progressDialogV4 = DialogUtil.getProgressDialogV4(mContext, message);
        }
        DialogUtil.show(mContext, progressDialogV4);
    }

    /**
     * 隐藏进度条
     */
    public void hideLoading() {
        // Does nothing if showLoading never built the dialog or init was never called; the dialog
        // object is kept for the next showLoading.
        if (progressDialogV4 != null && mContext != null) {
            DialogUtil.dismiss(mContext, progressDialogV4);
        }
    }

}
