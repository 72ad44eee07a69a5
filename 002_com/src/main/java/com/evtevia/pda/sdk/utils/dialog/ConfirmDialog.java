/*
 * Adds a cancel listener to AlterDialog by overriding onCancelClicked. Its OK listener type
 * extends AlterDialog's, so it can be passed to init. With no cancel listener set, cancel only
 * closes the dialog.
 */
package com.evtevia.pda.sdk.utils.dialog;

/**
 * Question dialog with an OK and a cancel button (see AlterDialog).
 */
public class ConfirmDialog extends AlterDialog {

    public interface IOkClickedListener extends AlterDialog.IOkClickedListener {
    }

    public interface ICancelClickedListener {
        void callback();
    }

    private ICancelClickedListener cancelClickedListener;

    public ConfirmDialog setCancelClickedListener(ICancelClickedListener listener) {
        this.cancelClickedListener = listener;
        return this;
    }

    @Override
    protected void onCancelClicked() {
        if (cancelClickedListener != null) {
            cancelClickedListener.callback();
        }
    }
}
