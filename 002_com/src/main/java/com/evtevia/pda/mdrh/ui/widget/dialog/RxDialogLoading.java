/*
 * Shows a modal loading dialog built in code: a vertical, centred layout holding an indeterminate
 * spinner above a text line that the caller fills in through setLoadingText.
 */
package com.evtevia.pda.mdrh.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框: 进度圈和提示文字
 */
public class RxDialogLoading extends Dialog {

    private final TextView mTvLoading;

    public RxDialogLoading(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, so this margin looks smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        mTvLoading = new TextView(context);
        layout.addView(mTvLoading);
        setContentView(layout);
    }

    public void setLoadingText(CharSequence text) {
        mTvLoading.setText(text);
    }
}
