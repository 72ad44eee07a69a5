/*
 * Helpers over DialogFragment. The factory calls create the loading dialogs, show adds a dialog
 * through the activity's fragment manager and dismiss removes it. alter and confirm build a
 * message or question dialog and show it in one call. show and dismiss each have two overloads,
 * one for framework fragments and one for support-library fragments.
 */
package com.evtevia.pda.sdk.utils;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.evtevia.pda.sdk.utils.dialog.AlterDialog;
import com.evtevia.pda.sdk.utils.dialog.ConfirmDialog;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFM;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;

/**
 * Builds, shows and dismisses the shared dialogs. A dialog is shown only on a running activity of
 * the matching kind (any Activity for framework dialogs, a FragmentActivity for V4 ones) and only
 * once; dismissing one that is not showing does nothing.
 */
public class DialogUtil {

    /**
     * Only creates the dialog with msg; nothing appears until it is passed to show.
     */
    public static DialogLoadingFM getProgressDialog(Context context, String msg) {
        return DialogLoadingFM.newInstance(msg);
    }

    public static DialogLoadingFMV4 getProgressDialogV4(Context context, String msg) {
        return DialogLoadingFMV4.newInstance(msg);
    }

    public static void show(Context context, DialogFragment dialog) {
        // The dialog is tagged with its simple class name. commitAllowingStateLoss lets the add go
        // through even after the activity has saved its state, where commit would throw.
        if (dialog != null && !dialog.isAdded() && context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).getFragmentManager().beginTransaction()
                    .add(dialog, dialog.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    public static void show(Context context, android.support.v4.app.DialogFragment dialog) {
        // Same rule for support fragments. The context must be a FragmentActivity, because only
        // that type offers getSupportFragmentManager.
        if (dialog != null && !dialog.isAdded() && context instanceof FragmentActivity && !((Activity) context).isFinishing()) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(dialog, dialog.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    public static void dismiss(Context context, DialogFragment dialog) {
        // Like the add, dismissAllowingStateLoss does not throw once state has been saved.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public static void dismiss(Context context, android.support.v4.app.DialogFragment dialog) {
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** One-button message dialog. */
    public static void alter(Context context, String title, String message, String okText,
                             boolean canceledOnTouchOutside, boolean cancelable, AlterDialog.IOkClickedListener listener) {
        // Passing null as cancelText gives the dialog a single button.
        show(context, new AlterDialog().init(title, message, okText, null, canceledOnTouchOutside, cancelable, listener));
    }

    /** OK/cancel question; OK reaches the listener, cancel the cancel listener. */
    public static void confirm(Context context, String title, String message, String okText, String cancelText,
                               boolean canceledOnTouchOutside, boolean cancelable, ConfirmDialog.IOkClickedListener listener,
                               ConfirmDialog.ICancelClickedListener cancelListener) {
        // setCancelClickedListener has to come first: it returns ConfirmDialog, while init returns
        // AlterDialog, which has no such setter.
        show(context, new ConfirmDialog().setCancelClickedListener(cancelListener).init(title, message, okText, cancelText, canceledOnTouchOutside, cancelable, listener));
    }
}
