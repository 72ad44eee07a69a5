package com.evtevia.pda.mdrh.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义dialog工具类
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * @param context : 上下文
     * @param view    : view
     * @return dialog
     */
    @NonNull
    public static Dialog create(@NonNull Context context, @NonNull View view) {
        // Passes theme 0 and size 0, so the window keeps its default size. Touching outside the
        // dialog closes it.
        return create(context, view, 0, 0, 0, true);
    }

    /**
     * @param context   : 上下文
     * @param view      : view
     * @param themeStyle : 自定义dialog样式
     * @return dialog
     */
    @NonNull
    public static Dialog create(@NonNull Context context, @NonNull View view,@StyleRes int themeStyle) {
        // The size stays at the window defaults and touching outside still closes the dialog. Only
        // the theme changes.
        return create(context, view, themeStyle, 0, 0, true);
    }

    /**
     * @param context       : 上下文
     * @param view          : view
     * @param themeStyle    : 自定义dialog样式
     * @param width         : 自定义dialog宽度
     * @param height        : 自定义dialog高度
     * @param canceledOnTouchOutside : 是否允许点击外部退出
     * @return dialog
     */
    @NonNull
    private static Dialog create(@NonNull Context context, @NonNull View view, @StyleRes int themeStyle, int width, int height,
                                 boolean canceledOnTouchOutside) {
        // Builds the dialog, then changes its window. Callers of the public overloads always get
        // touch-outside cancel set to true.
        Dialog dialog = new Dialog(context, themeStyle);
        // Android requires window features to be requested before content is added. Moving this
        // below setContentView makes it throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // A transparent window background lets the view's own background and shape show, instead
        // of the theme's dialog frame.
        setBackgroundColor(dialog, Color.TRANSPARENT);
        setParams(dialog, width, height);
        return dialog;
    }

    /**
     * @param dialog : dialog
     * @param width  : dialog宽度
     * @param height : dialog高度
     */
    private static void setParams(Dialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Only positive pixel sizes are applied. Zero keeps the current size. MATCH_PARENT
            // (-1) and WRAP_CONTENT (-2) are skipped too, since they are negative.
            if (width > 0) {
                lp.width = width;
            }
            if (height > 0) {
                lp.height = height;
            }
            // Changes to the attributes only take effect once they are written back to the window.
            window.setAttributes(lp);
        }
    }

    /**
     * @param dialog : dialog
     * @param color  : dialog背景色
     */
    private static void setBackgroundColor(@Nullable Dialog dialog, @ColorInt int color) {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(color));
            }
        }
    }
}
