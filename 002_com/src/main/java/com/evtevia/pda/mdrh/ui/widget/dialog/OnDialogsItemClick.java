/*
 * Callback contract for a dialog's left and right buttons, with no arguments passed.
 */
package com.evtevia.pda.mdrh.ui.widget.dialog;

public interface OnDialogsItemClick {
    void onLeftBtnClick();
    void onRightBtnClick();
}
