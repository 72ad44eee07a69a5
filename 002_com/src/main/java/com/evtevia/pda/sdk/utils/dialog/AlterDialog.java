/*
 * DialogFragment that builds a framework AlertDialog from values stored by init. The dialog has an
 * OK button and, when a cancel label is given, a second button routed to the onCancelClicked hook
 * that subclasses override. init must run before the fragment is shown, because onCreateDialog
 * reads these fields. Cancelable is set on the fragment; touch-outside cancelling is set on the
 * created dialog.
 */
package com.evtevia.pda.sdk.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Message dialog with one button; the listener hears the button. ConfirmDialog adds a cancel
 * button, which closes the dialog and calls onCancelClicked.
 */
public class AlterDialog extends DialogFragment {

    public interface IOkClickedListener {
        void callback();
    }

    private String title;
    private String message;
    private String okText;
    private String cancelText;
    private boolean canceledOnTouchOutside;
    /**
     * May be null; the OK button then only closes the dialog.
     */
    private IOkClickedListener okClickedListener;

    public AlterDialog init(String title, String message, String okText, String cancelText,
                            boolean canceledOnTouchOutside, boolean cancelable, IOkClickedListener listener) {
        this.title = title;
        this.message = message;
        this.okText = okText;
        // Null means no cancel button; ConfirmDialog needs a non-null value to get one.
        this.cancelText = cancelText;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.okClickedListener = listener;
        // Cancelling by the back key is a fragment setting, so it is applied here rather than on
        // the dialog.
        setCancelable(cancelable);
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okClickedListener != null) {
                            okClickedListener.callback();
                        }
                    }
                });
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onCancelClicked();
                }
            });
        }
        Dialog dialog = builder.create();
        // Touch-outside cancelling can only be set on the Dialog itself, so it is applied after
        // create.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /** The cancel button was pressed. */
    protected void onCancelClicked() {
    }
}
