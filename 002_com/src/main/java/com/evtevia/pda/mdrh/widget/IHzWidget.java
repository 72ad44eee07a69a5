package com.evtevia.pda.mdrh.widget;

import android.content.Context;

/**
 * Widget子模块
 *
 */
public interface IHzWidget {

    /**
     * 子模块创建
     */
    void onCreate(Context context);

    /**
     * 子模块停止
     */
    void onPause();

    /**
     * 子模块恢复
     */
    void onResume();

    /**
     * 子模块销毁
     */
    void onDestroy(Context context);

}
