/*
 * A full-width popup with a time picker above an OK button; the button only runs the caller's
 * listener, so the caller reads the time through getTimePicket and dismisses the popup itself.
 */
package com.evtevia.pda.mdrh.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 时间选择弹窗: 时间控件和确定按钮, 确定按钮点击交给调用方
 */
public class TimePopuWindow extends PopupWindow {

    private TimePicker timePicker;

    public TimePopuWindow(Context context, android.view.View.OnClickListener okListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        timePicker = new TimePicker(context);
        layout.addView(timePicker);
        Button btnOk = new Button(context);
        btnOk.setText(android.R.string.ok);
        btnOk.setOnClickListener(okListener);
        layout.addView(btnOk);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives key events: the picker can take input and the back key
        // dismisses it.
        setFocusable(true);
    }

    public TimePicker getTimePicket() {
        return timePicker;
    }
}
