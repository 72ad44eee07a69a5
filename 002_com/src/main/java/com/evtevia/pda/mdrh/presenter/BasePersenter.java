/*
 * Holds the view between attachView and detachView. mView is null after detaching, so later calls
 * through it must check for null.
 */
package com.evtevia.pda.mdrh.presenter;

/**
 * Presenter 基类, 持有视图
 */
public class BasePersenter<V> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }
}
