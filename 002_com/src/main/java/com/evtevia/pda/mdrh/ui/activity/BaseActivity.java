/*
 * Base class for activities. onCreate sets the layout from getLayoutId and then calls initView,
 * initData and initEvent in that order, so views exist before data setup and listeners are bound
 * last. The title helpers look up views of the shared title bar by id and do nothing when the
 * current layout lacks them. It also serves as a click listener with an empty default, and it
 * implements Constants so subclasses use those values unqualified.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.Constants;

/**
 * @ClassName: BaseActivity
 * @Description: Activity抽象基类: 布局、初始化顺序和标题栏(layout_title)的公共方法
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Constants {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because findViewById returns null until a layout is set.
        setContentView(getLayoutId());
        initView();
        initData();
        // Comes last, so listeners are attached only after views and data setup have run.
        initEvent();
    }

    /**
     * 引入布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 绑定事件
     */
    protected void initEvent() {
    }

    /**
     * Empty, so only subclasses that register this activity as a listener need to override it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 标题写入标题栏的 tv_title
     */
    @Override
    public void setTitle(CharSequence title) {
        // super keeps the window title in step. The tv_title lookup then shows the same text in
        // the custom bar, and it is skipped when the layout has no such view.
        super.setTitle(title);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void setTitleBack() {
        ImageView ivTitleLeft = findViewById(R.id.iv_title_left);
        if (ivTitleLeft != null) {
            ivTitleLeft.setVisibility(View.VISIBLE);
            ivTitleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left arrow simply closes this activity.
                    finish();
                }
            });
        }
    }

    /**
     * Sets the icon first, then relies on setTitleBack to show the view and bind finish to it.
     */
    protected void setTitleBack(@DrawableRes int resId) {
        ImageView ivTitleLeft = findViewById(R.id.iv_title_left);
        if (ivTitleLeft != null) {
            ivTitleLeft.setImageResource(resId);
        }
        setTitleBack();
    }

    protected void hideTitleLeft() {
        ImageView ivTitleLeft = findViewById(R.id.iv_title_left);
        if (ivTitleLeft != null) {
            // GONE rather than INVISIBLE, so the left slot takes no space.
            ivTitleLeft.setVisibility(View.GONE);
        }
    }

    protected void setTitleRight(@DrawableRes int resId, View.OnClickListener listener) {
        ImageView ivTitleRight = findViewById(R.id.iv_title_right);
        if (ivTitleRight != null) {
            // The icon is made visible each time it is set, so a right icon hidden by the layout
            // appears here.
            ivTitleRight.setImageResource(resId);
            ivTitleRight.setVisibility(View.VISIBLE);
            ivTitleRight.setOnClickListener(listener);
        }
    }

    protected void setTitleRightText(String text, View.OnClickListener listener) {
        TextView tvTitleRight = findViewById(R.id.tv_title_right);
        if (tvTitleRight != null) {
            tvTitleRight.setText(text);
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setOnClickListener(listener);
        }
    }

    protected void setTitleBg(@ColorRes int colorRes) {
        RelativeLayout rlTitle = findViewById(R.id.rl_title_bar);
        if (rlTitle != null) {
            // Expects a color resource id and resolves it through ContextCompat.getColor, so a raw
            // ARGB value must not be passed.
            rlTitle.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    protected void startActivity(Class<?> cls) {
        // Shortcut for an explicit intent with no extras.
        startActivity(new Intent(this, cls));
    }

    protected void showSoftKeyboard(EditText editText) {
        // The focus flags are set first because requestFocus does nothing on a view that cannot
        // take focus. SHOW_IMPLICIT then only asks for the keyboard, and the system may decline.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so this works only while the field is attached to a
            // window. Flags 0 means no special hide behaviour.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
