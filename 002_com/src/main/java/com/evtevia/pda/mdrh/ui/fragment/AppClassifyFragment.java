/*
 * Shows app categories in a two-column grid with pull-to-refresh, and opens a per-category list
 * when one is tapped. initView wires the refresh gesture and starts the first load, and both paths
 * go through initRecyclerView. That method asks MarketBusi for the categories and passes
 * isRefreshList so a pull can be told apart from the first load. Each response refills mList in
 * place, and the adapter is built once around that same list.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.ui.activity.AppClassifyListActivity;
import com.evtevia.pda.mdrh.ui.adapter.AppClassifyAdapter;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppClassifyFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private AppClassifyAdapter mAdapter;
    private List<AppMarketInfo.AppListInfo> mList;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set true only by the pull gesture and cleared after a successful response. A failed response
     * leaves it true, so the next load also passes true.
     */
    private boolean isRefreshList = false;

    @Override
    public void initView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = rootView.findViewById(R.id.refreshview);

        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF9900"), Color.parseColor("#009900"), Color.parseColor("#000099"));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshList = true;
                initRecyclerView();
            }
        });

        initRecyclerView();

    }

    private void initRecyclerView(){
        // The spinner is shown for every load, including the first one started from initView, and
        // both callbacks turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        MarketBusi.getInstance().getAllMarketAppListWithType(
                getActivity(), isRefreshList, new OnResponseListener<AppMarketInfo.AppListInfo>() {
            @Override
            public void getResponseList(List<AppMarketInfo.AppListInfo> lists, String lastUpdateTime) {
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                // The list is cleared and refilled rather than replaced, so the adapter and the
                // click handler, which hold this list, see the new data.
                mList.clear();
                mList.addAll(lists);

                // The adapter, layout manager and click handler are set up only on the first
                // successful response.
                if (mAdapter == null) {
                    mAdapter = new AppClassifyAdapter(getActivity(), mList, R.layout.item_app_classify);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2); //分两列 默认垂直显示(两个竖行)
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), AppClassifyListActivity.class);
                            // The item is read at click time, so a refresh between showing and
                            // tapping changes which category opens.
                            AppMarketInfo.AppListInfo item = mList.get(position);
                            intent.putExtra("INTENT_ID", item.getVerSortName());
                            // The cast needs getAppList() to return an ArrayList at runtime; any
                            // other List type throws ClassCastException here.
                            intent.putParcelableArrayListExtra("INTENT_VALUE", (ArrayList<? extends Parcelable>) item.getAppList());
                            startActivity(intent);
                        }
                    });
                }
                mSwipeRefreshLayout.setRefreshing(false);
                isRefreshList = false;
            }

            @Override
            public void getFailMessage(String e) {
                ToastUtils.show(getActivity(), e);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_classify;
    }

}
