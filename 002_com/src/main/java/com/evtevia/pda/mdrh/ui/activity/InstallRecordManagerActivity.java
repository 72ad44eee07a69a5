/*
 * Lists app install records read through a content provider in a vertical RecyclerView, or shows
 * an empty-state panel when there are none. initView binds the views and turns off
 * pull-to-refresh. onResume reloads the records each time the screen becomes visible: the adapter
 * is built on the first non-empty load, and later loads pass the new list to it through setLists.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.adapter.InstallRecordAdapter;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

import java.util.List;

/**
 * <ul>
 * <il>功能描述：列出PDA安装的App</il>
 * </ul>
 */
public class InstallRecordManagerActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private InstallRecordAdapter mAdapter;
    private LinearLayout mLLEmpty;
    private TextView mTvEmpty;
    private SwipeRefreshLayout swip_refresh;

    @Override
    protected void initView() {
        setTitleBack();
        setTitle("安装记录");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        swip_refresh = (SwipeRefreshLayout) findViewById(R.id.swip_refresh);
        // Pull-to-refresh is off, so the list is refreshed only by onResume calling
        // initRecyclerView.
        swip_refresh.setEnabled(false);
        mLLEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mTvEmpty = (TextView) findViewById(R.id.tv);
        mTvEmpty.setText("暂未安装应用!");
    }

    private void initRecyclerView() {
        List<AppBaseInfo> lists = ContentProviderUtil.getAppInstallInfoList(getApplicationContext());
        // A null or empty result shows the empty panel and returns early, without touching the
        // adapter or the RecyclerView.
        if (null == lists || lists.isEmpty()) {
            mLLEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mLLEmpty.setVisibility(View.GONE);
        // The adapter and layout manager are attached only once; later non-empty loads reuse the
        // same adapter.
        if (null == mAdapter) {
            mAdapter = new InstallRecordAdapter(getApplicationContext(), lists, R.layout.item_install_record_manager);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setLists(lists);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so records added while the user was on another screen appear on
        // return.
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_recyclerview;
    }

}
