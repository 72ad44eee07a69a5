/*
 * Click listener base that drops rapid repeat taps. Subclasses put their handling in
 * onRepeatClick, and onClick forwards only when RxUtils.isFastClick, given 1000 as the interval,
 * returns false; otherwise it shows a toast.
 */
package com.evtevia.pda.mdrh.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.utils.RxUtils;

public abstract class onRepeatClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    Context context;

    public onRepeatClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (!RxUtils.isFastClick(MIN_CLICK_DELAY_TIME)) {
            onRepeatClick(v);
        } else {
            ToastUtils.show(context, "请不要重复点击");
        }
    }

    public abstract void onRepeatClick(View v);
}
