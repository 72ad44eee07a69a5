/*
 * Fills the download-manager view's tabs from DownLoadManagerBusi. setTab fetches the tab titles
 * and fragments and passes both to the view in one call.
 */
package com.evtevia.pda.mdrh.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.evtevia.pda.mdrh.busi.DownLoadManagerBusi;
import com.evtevia.pda.mdrh.presenter.impl.DownLoadManagerPresenterImpl;
import com.evtevia.pda.mdrh.view.DownLoadManagerView;

/**
 * 下载管理
 */
public class DownLoadManagerPresenter extends BasePersenter<DownLoadManagerView> implements DownLoadManagerPresenterImpl {

    private DownLoadManagerBusi mBusi;

    public DownLoadManagerPresenter() {
        this.mBusi = new DownLoadManagerBusi();
    }

    @Override
    public void setTab(Context context) {
        String[] tabs = mBusi.getTabs();
        Fragment[] fragments = mBusi.getFragments();
        mView.setTab(tabs,fragments);
    }
}
