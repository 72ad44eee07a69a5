/*
 * View callback that receives tab titles and the fragments shown under them.
 */
package com.evtevia.pda.mdrh.view;

import android.support.v4.app.Fragment;

/**
 * 下载管理视图
 */
public interface DownLoadManagerView {

    void setTab(String[] titleArray, Fragment[] tabFragment);
}
