/*
 * Adds no behaviour to AlterDialog; its listener type extends AlterDialog's, so DialogUtil.confirm
 * can hand it to init.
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
}
