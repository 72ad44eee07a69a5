/*
 * A ProgressBar that is always indeterminate and has only the constructor used when inflating from
 * XML.
 */
package com.evtevia.pda.mdrh.ui.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载动画控件: 不定进度的 ProgressBar, 动画由 Sprite 绘制
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any indeterminate value given in XML.
        setIndeterminate(true);
    }
}
