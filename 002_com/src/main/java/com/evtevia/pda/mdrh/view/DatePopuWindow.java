/*
 * A full-width popup with a date picker above an OK button; the button only runs the caller's
 * listener, so the caller reads the date through getDatePicket and dismisses the popup itself.
 */
package com.evtevia.pda.mdrh.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 日期选择弹窗: 日期控件和确定按钮, 确定按钮点击交给调用方
 */
public class DatePopuWindow extends PopupWindow {

    private DatePicker datePicker;

    public DatePopuWindow(Context context, android.view.View.OnClickListener okListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        layout.addView(datePicker);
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

    public DatePicker getDatePicket() {
        return datePicker;
    }
}
