/*
 * Stores one listener of type L; setListener replaces it, and it may be null.
 */
package com.evtevia.pda.mvp;

/**
 * 数据模型基类，持有结果回调
 *
 * @param <L> 回调类型
 */
public abstract class HzBaseModel<L> implements IHzModel {

    private L mListener;

    public L getListener() {
        return mListener;
    }

    public void setListener(L listener) {
        mListener = listener;
    }
}
