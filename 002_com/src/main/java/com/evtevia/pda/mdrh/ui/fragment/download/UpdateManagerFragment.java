/*
 * Lists the apps that MarketBusi reports as having updates. They are loaded asynchronously through
 * an OnResponseListener callback, and an empty-state view is shown when the request fails. Loads
 * run when the view is first created, on every resume, on pull-to-refresh and on some
 * download-state events from the event bus. The fragment registers with the bus when its layout id
 * is requested and unregisters in onDestroy, so events can arrive between those two points. The
 * adapter is created on the first successful response and only refilled afterwards.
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
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.events.AppApkDownloadEvent;
import com.evtevia.pda.mdrh.ui.adapter.UpdateManagerAdapter;
import com.evtevia.pda.mdrh.ui.fragment.BaseFragment;
import com.evtevia.pda.sdk.utils.EventManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateManagerFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private UpdateManagerAdapter mAdapter;
    private List<AppBaseInfo> mList = new ArrayList<>();
    private LinearLayout mLLEmpty;

    @Override
    public int getLayoutId() {
        // Registering here pairs with the unregister call in onDestroy.
        EventManager.registEventBus(this);
        return R.layout.fragment_update_manager;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshview);
        mLLEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        initRecyclerView();
    }

    /**
     * 接收apk下载状态变化的消息
     *
     * @param event 新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppApkDownloadEvent event) {
        // States 2 and 3 both reload the list from MarketBusi. State 1 only rebinds the list
        // already held, without a new request. Other states are ignored. Delivery is on the main
        // thread, so views can be touched here.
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
        mSwipeRefreshLayout.setRefreshing(true);
        // Views are changed only inside the callbacks below, never directly after this call.
        MarketBusi.getInstance().getUpdateAppList(getActivity(), true,
                new OnResponseListener() {
                    @Override
                    public void getResponseList(List list, String totalPage) {
                        // The callback's raw List is stored unchecked as the AppBaseInfo list that
                        // the adapter reads.
                        mList = list;
                        mLLEmpty.setVisibility(View.GONE);

                        if (mAdapter == null) {
                            mAdapter = new UpdateManagerAdapter(getActivity(), mList, R.layout.item_update_manager);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            mRecyclerView.setLayoutManager(manager);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.setLists(mList);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF9900"), Color.parseColor("#009900"), Color.parseColor("#000099"));
                        // Colours and the refresh listener are re-applied on each successful load;
                        // until one succeeds, pull-to-refresh has no listener.
                        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                initRecyclerView();
                            }
                        });
                    }

                    @Override
                    public void getFailMessage(String msg) {
                        // On failure an existing adapter keeps its previous list, and only the
                        // empty view is made visible.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mLLEmpty.setVisibility(View.VISIBLE);
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unRegistEventBus(this);
    }
}
