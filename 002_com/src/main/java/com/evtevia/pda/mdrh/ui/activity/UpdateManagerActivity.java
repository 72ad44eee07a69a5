/*
 * Lists installed apps that have updates available and rebuilds that list when download events
 * arrive. initRecyclerView asks MarketBusi for the updatable apps, copies a successful result into
 * mList and rebuilds the adapter. It runs from onResume, from pull-to-refresh and from download
 * events in states 2 and 3. State 1 events only hand the current mList back to the adapter. The
 * activity is on the event bus from initView to onDestroy.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.events.AppApkDownloadEvent;
import com.evtevia.pda.mdrh.ui.adapter.UpdateManagerAdapter;
import com.evtevia.pda.sdk.utils.EventManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateManagerActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private UpdateManagerAdapter mAdapter;
    private SwipeRefreshLayout swip_refresh;


    private LinearLayout mLLEmpty;
    private TextView mTvEmpty;

    /**
     * One list object shared with every adapter built from it; it is cleared and refilled in place
     * and never reassigned.
     */
    private List<AppBaseInfo> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.base_recyclerview;
    }

    @Override
    protected void initView() {
        EventManager.registEventBus(this);
        setTitleBack();
        setTitle("应用升级");

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        swip_refresh = (SwipeRefreshLayout) findViewById(R.id.swip_refresh);

        mLLEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mTvEmpty = (TextView) findViewById(R.id.tv);
        mTvEmpty.setText("暂无可更新的应用!");

        swip_refresh.setColorSchemeColors(Color.parseColor("#FF9900"), Color.parseColor("#009900"), Color.parseColor("#000099"));
        swip_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRecyclerView();
            }
        });
    }

    /**
     * 信息反馈提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppApkDownloadEvent event) {
        // States 2 and 3 both reload from MarketBusi. State 1 rebinds the existing data, and only
        // once a load has created an adapter. Any other state does nothing.
        int state = event.getState();
        if (state == 2) {
            initRecyclerView();
        }
        if (state == 3) {
            initRecyclerView();
        }
        if (state == 1 && mAdapter != null) {
            mAdapter.setLists(mList);
        }
    }


    private void initRecyclerView() {

        swip_refresh.setRefreshing(true);

        //获取可更新的数据
        MarketBusi.getInstance().getUpdateAppList(this, true, new OnResponseListener<AppBaseInfo>() {
            @Override
            public void getResponseList(List<AppBaseInfo> list, String msg) {
                // Cleared and refilled rather than replaced, so updateAdapter and later state 1
                // events keep working with the same mList object.
                mList.clear();
                mList.addAll(list);
                mLLEmpty.setVisibility(View.GONE);
                updateAdapter();

                swip_refresh.setRefreshing(false);
            }

            @Override
            public void getFailMessage(String msg) {
                // A failure message is shown only when it is non-empty. The adapter is still
                // rebuilt with whatever mList held from the last success.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(UpdateManagerActivity.this, msg);
                }
                updateAdapter();
                mLLEmpty.setVisibility(View.VISIBLE);

                // The spinner turned on before the request is stopped in both callbacks.
                swip_refresh.setRefreshing(false);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also covers the first load, because initView does not call initRecyclerView itself.
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unRegistEventBus(this);
    }

    /**
     * Replaces the adapter and layout manager on every call, so each load rebinds all rows from
     * mList instead of notifying an existing adapter.
     */
    protected void updateAdapter() {
        mAdapter = new UpdateManagerAdapter(this, mList, R.layout.item_update_manager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

}
