/*
 * Base class for the app's fragments. onCreateView inflates the subclass layout, keeps it in
 * mView, hides the left title icon and then calls initView. onActivityCreated later runs the
 * initData and initEvent hooks, in that order. The title helpers look up optional title-bar views
 * in mView and do nothing when the layout lacks them, so they only work after onCreateView has set
 * mView.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.Constants;
import com.evtevia.pda.sdk.utils.StatusBarUtil;

/**
 * @ClassName: BaseFragment
 * @Description: Fragment抽象基类
 */

public abstract class BaseFragment extends Fragment implements View.OnClickListener, Constants {
    protected View mView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing attachToRoot as false leaves adding the view to the container to the fragment
        // framework.
        mView = inflater.inflate(getLayoutId(), container, false);
        // Hiding happens before initView, so a subclass can show the left icon again inside
        // initView.
        hideTitleLeft();
        initView(mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Left empty so subclasses can pass this as a click listener and override only what they need.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * 引入布局ID
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     *
     * @param rootView 内容视图父控件
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * Runs initData and then initEvent, and is called from onActivityCreated.
     */
    public void onFragmentFirstVisible() {
        initData();
        initEvent();
    }

    /**
     * 绑定事件
     */
    protected void initEvent() {
    }

    protected void setTitleBg(@ColorRes int backgroundRes) {
        RelativeLayout rlTitle = mView.findViewById(R.id.rl_title_bar);
        if (rlTitle != null) {
            rlTitle.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundRes));
        }
        // The status bar is tinted even when the layout has no title bar.
        StatusBarUtil.setColorRes(requireActivity(), backgroundRes);
    }

    protected void hideTitleLeft() {
        ImageView ivTitleLeft = mView.findViewById(R.id.iv_title_left);
        if (ivTitleLeft != null) {
            ivTitleLeft.setVisibility(View.GONE);
        }
    }

    protected void setTitle(int titleId) {
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(titleId);
        }
    }

    protected void setTitle(CharSequence title) {
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void setTitleTextColor(@ColorRes int colorRes) {
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setTextColor(ContextCompat.getColor(requireContext(), colorRes));
        }
    }

    protected void setTitleClickListener(View.OnClickListener listener) {
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        // A null listener is ignored rather than clearing an existing one.
        if (tvTitle != null && listener != null) {
            tvTitle.setOnClickListener(listener);
        }
    }

    /**
     * The icon is made visible whenever the view exists. A null listener leaves any earlier click
     * listener in place.
     */
    protected void setTitleRight(@DrawableRes int resId, View.OnClickListener listener) {
        ImageView ivTitleRight = mView.findViewById(R.id.iv_title_right);
        if (ivTitleRight != null) {
            ivTitleRight.setImageResource(resId);
            ivTitleRight.setVisibility(View.VISIBLE);
            if (listener != null) {
                ivTitleRight.setOnClickListener(listener);
            }
        }
    }

    protected void toast(String content) {
        ToastUtils.showToast(getActivity(), content);
    }
}
