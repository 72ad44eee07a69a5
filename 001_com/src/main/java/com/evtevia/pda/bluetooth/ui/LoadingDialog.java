/*
 * Builds and runs a modal loading dialog: a tinted spinning image above an optional message.
 * Builder gathers the options, and creat() inflates the layout, styles the views, loads the
 * rotation and stores the image view and animation in static fields. show() then starts that
 * animation shortly after the window appears, and dismiss() stops it. Because those fields are
 * static, show() and dismiss() on any instance act on the views from the most recent creat() call,
 * so each dialog should be shown only after its own creat().
 */
package com.evtevia.pda.bluetooth.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.bluetooth.utils.DisplayUtil;
import com.evtevia.pda.libtx.R;

public class LoadingDialog extends Dialog {

    /**
     * Set by each creat() call and read by show() and dismiss(); stays null until the first
     * creat().
     */
    private static ImageView imageView;
    private static Animation operatingAnim;

    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imageView != null && operatingAnim != null) {
                    imageView.startAnimation(operatingAnim);
                }
            }
        }, 50);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the rotation so it does not keep running on the detached image view.
        if (imageView != null)
            imageView.clearAnimation();
    }

    /**
     * Starts with green image tint and text, a 14sp text size, a 20dp top margin and no
     * cancelling, and changes only what the setters are given.
     */
    public static class Builder {

        private Context mContext;
        private String msg;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        private int imgResId;
        private int themeColor;
        private int textColor;
        private float textSize;
        private float marginTop;

        public Builder(Context context) {
            this.mContext = context;
            String imgName = "loading1";
            // getIdentifier returns 0 when the package has no drawable named "loading1".
            imgResId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
            themeColor = ContextCompat.getColor(mContext,R.color.sgcc_green);
            textColor = ContextCompat.getColor(mContext, R.color.sgcc_green);
            textSize =  context.getResources().getDimension(R.dimen.sp_14);
            marginTop =  context.getResources().getDimension(R.dimen.dp_20);
        }

        /**
         * 是否可取消
         *
         * @param isCancelable
         * @return
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * 点击外部是否可取消
         *
         * @param isCancelOutside
         * @return
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * 设置提示信息
         *
         * @param msg
         * @return
         */
        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setTextColor(int textColor){
            this.textColor = textColor;
            return this;
        }

        /**
         * Takes pixels, not sp, since creat() passes the value straight to Paint.setTextSize; the
         * default from getDimension is also in pixels.
         */
        public Builder setTextSize(int textSize){
            this.textSize = textSize;
            return this;
        }

        /**
         * Pixels; creat() casts this to int for the top margin of the message view.
         */
        public Builder setMarginTop(int marginTop){
            this.marginTop = marginTop;
            return this;
        }

        public LoadingDialog creat() {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.dialog_loding, null);
            LoadingDialog loadingDialog = new LoadingDialog(mContext, R.style.CustomDialog);
            Window window = loadingDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            imageView = view.findViewById(R.id.iv_loading);
            TextView tvMsg = view.findViewById(R.id.tv_msg);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The bottom margin is always DisplayUtil.dip2px(mContext, 20) and has no builder
            // setter.
            layoutParams.setMargins(0, (int) marginTop, 0, DisplayUtil.dip2px(mContext, 20));
            tvMsg.setLayoutParams(layoutParams);
            tvMsg.setTextColor(textColor);
            tvMsg.getPaint().setTextSize(textSize);

            // Wrapping gives a drawable that takes a tint, so the image shows in themeColor
            // whatever its own colours are.
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, imgResId));
            DrawableCompat.setTint(drawable, themeColor);
            imageView.setImageDrawable(drawable);

            DrawableCompat.setTintList(DrawableCompat.unwrap(ContextCompat.getDrawable(mContext, imgResId)), null);

            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);
            operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);

            // With a null or empty message the text view becomes GONE and only the spinning image
            // is shown.
            if (!TextUtils.isEmpty(msg)) {
                tvMsg.setText(msg);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
            return loadingDialog;
        }
    }
}
