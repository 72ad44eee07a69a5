/*
 * Adds a presenter to BaseActivity. The presenter is created and attached before super.onCreate so
 * initView and the other init steps can use it, and it is detached after super.onDestroy. The
 * activity is cast to V without a check, so a subclass must implement V.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evtevia.pda.mdrh.presenter.BasePersenter;

/**
 * MVP 的 Activity 基类: 在 initView 之前创建 Presenter 并绑定视图
 */
public abstract class BaseMvpActivity<V, P extends BasePersenter<V>> extends BaseActivity {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initPresenter must not return null, because both onCreate and onDestroy use the result
        // without a check.
        mPresenter = initPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    public abstract P initPresenter();
}
