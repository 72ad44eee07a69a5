/*
 * Shows the apps that MarketBusi reports as installed or downloaded in a vertical list, with an
 * empty-state view when there are none. initView binds the views and does the first load, and
 * onResume and pull-to-refresh reload the same way. Each load reads the list synchronously on the
 * calling thread. The adapter is created once, and later loads only hand it the new list.
 */
package com.evtevia.pda.mdrh.ui.fragment.download;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.ui.adapter.DownloadManagerAdapter;
import com.evtevia.pda.mdrh.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DownloadManagerAdapter mAdapter;
    private List<AppBaseInfo> mList = new ArrayList<>();
    private LinearLayout mLLEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_manager;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshview);
        mLLEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        initRecyclerView();

    }

    private void initRecyclerView() {
        // The load is synchronous, so this indicator is switched off again on both paths before
        // the method returns.
        mSwipeRefreshLayout.setRefreshing(true);
        mList = MarketBusi.getInstance().getInstalledAndDownloadAppList(getActivity());
        if (mList == null || mList.isEmpty()) {
            mSwipeRefreshLayout.setRefreshing(false);
            mLLEmpty.setVisibility(View.VISIBLE);
            // This return skips the colour and listener setup at the end, so pull-to-refresh is
            // attached only once a non-empty list has been shown.
            return;
        } else {

            mLLEmpty.setVisibility(View.GONE);

            // The first non-empty load builds the adapter and layout manager; later loads reuse
            // them through setLists.
            if (mAdapter == null) {
                mAdapter = new DownloadManagerAdapter(getActivity(), mList, R.layout.item_uninstall_manager);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setLists(mList);
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF9900"), Color.parseColor("#009900"), Color.parseColor("#000099"));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRecyclerView();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initRecyclerView();
    }
}
