package com.evtevia.pda.mvp.widget;

import android.content.Context;

/**
 * MVP组件接口
 */
public interface IHzWidget {

    /**
     * 执行创建
     *
     * @param ct 上下文
     */
    void onCreate(Context ct);


    /**
     * 执行销毁
     *
     * @param ct 上下文
     */
    void onDestroy(Context ct);


    /**
     * 执行启动
     */
    void onResume();


    /**
     * 执行挂起
     */
    void onPause();
}
