/*
 * Two-button dialog callback; the right button also receives a user name and password.
 */
package com.evtevia.pda.mdrh.ui.widget.dialog;

public interface OnCertificationDialogsItemClick {
    void onLeftBtnClick();
    void onRightBtnClick(String userName,String pass);
}
