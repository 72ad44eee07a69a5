package com.evtevia.pda.mvp.widget;

import android.content.Context;

/**
 * MVP组件接口
 */
public interface IHzWidget {

    /**
     * 执行创建
     *
     * @param context 上下文
     */
    void onCreate(Context context);


    /**
     * 执行销毁
     *
     * @param context 上下文
     */
    void onDestroy(Context context);


    /**
     * 执行启动
     */
    void onResume();


    /**
     * 执行挂起
     */
    void onPause();
}
