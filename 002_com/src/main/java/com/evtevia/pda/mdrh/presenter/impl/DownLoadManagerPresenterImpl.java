/*
 * Presenter contract for the download manager screen, holding a single tab setup call.
 */
package com.evtevia.pda.mdrh.presenter.impl;

import android.content.Context;

/**
 * 下载管理类
 */
public interface DownLoadManagerPresenterImpl {
    void setTab(Context context);
}
