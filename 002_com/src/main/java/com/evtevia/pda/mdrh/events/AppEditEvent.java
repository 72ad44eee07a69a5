/*
 * Event that carries an AppBaseInfo and a checked flag, and optionally a CheckBox and two list
 * positions. The two-argument constructor leaves the CheckBox null and both positions at 0.
 * Receivers must know which constructor built the event before they use those fields.
 */
package com.evtevia.pda.mdrh.events;

import android.widget.CheckBox;

import com.evtevia.pda.greendao.entity.AppBaseInfo;

public class AppEditEvent {
    private AppBaseInfo appBaseInfo;
    private boolean isCheck;

    public AppEditEvent(AppBaseInfo appBaseInfo, boolean isCheck) {
        this.appBaseInfo = appBaseInfo;
        this.isCheck = isCheck;
    }
    public AppEditEvent(AppBaseInfo appBaseInfo, CheckBox ck, int itemPosition, int position, boolean isCheck) {
        this.appBaseInfo = appBaseInfo;
        this.isCheck = isCheck;
        this.ck = ck;
        this.itemPosition = itemPosition;
        this.position = position;
    }

    /**
     * Only the five-argument constructor sets these three fields. Holding the CheckBox keeps a
     * view reference alive for as long as the event object is held.
     */
    private CheckBox ck;
    private int itemPosition;
    private int position;


    public AppBaseInfo getAppBaseInfo() {
        return appBaseInfo;
    }

    public void setAppBaseInfo(AppBaseInfo appBaseInfo) {
        this.appBaseInfo = appBaseInfo;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public CheckBox getCk() {
        return ck;
    }

    public void setCk(CheckBox ck) {
        this.ck = ck;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
