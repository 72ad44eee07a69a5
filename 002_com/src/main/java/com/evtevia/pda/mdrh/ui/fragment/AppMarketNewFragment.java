/*
 * Lists the apps of one category, starting from the list passed in the fragment arguments and
 * replacing it from the network on pull-to-refresh. The event bus is registered when the base
 * class asks for the layout and released in onDestroy, so download-progress and refresh events
 * reach the onEvent handlers. initRecyclerView builds the adapter on its first call and afterwards
 * hands it mList again. The refresh success path, RefreshListEvent and every resume all go through
 * it. A successful refresh writes the apps of every returned category to the local database before
 * one category is picked for display.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.evtevia.pda.apimodel.model.MarketListModel;
import com.evtevia.pda.apimodel.request.MarketListRequest;
import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.events.AppApkDownloadEvent;
import com.evtevia.pda.mdrh.events.RefreshListEvent;
import com.evtevia.pda.mdrh.ui.activity.AppDetailsActivity;
import com.evtevia.pda.mdrh.ui.adapter.AppMarketNewAdapter;
import com.evtevia.pda.mvp.model.HzDataCallback;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppMarketNewFragment extends BaseFragment {
    private static final String TAG = "AppMarketNewFragment";

    private RecyclerView mRecyclerView;
    private AppMarketNewAdapter mAdapter;
    private List<AppBaseInfo> mList;
    private SwipeRefreshLayout app_refreshLayout;
    private String verSortId;
    /**
     * Index of the returned category to show. It comes from the "INTENT_SECTION_NO" argument only
     * when more than one category is returned.
     */
    private int mSection_no;

    @Override
    public int getLayoutId() {
        // Registering here ties it to onCreateView, which calls getLayoutId before inflating.
        EventManager.registEventBus(this);
        return R.layout.fragment_app_market_new;
    }

    @Override
    public void initView(View rootView) {
        // The argument list must not be empty: its first item supplies the category id for every
        // later refresh, and get(0) throws on an empty list.
        mList = getArguments().getParcelableArrayList("INTENT_ID");
        verSortId = mList.get(0).getVerSortId();
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        app_refreshLayout = rootView.findViewById(R.id.app_refreshLayout);
        app_refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAppListByInternet();
            }
        });

    }
    /**
     * @Description: 刷新应用列表
     */
    public void refreshAppListByInternet() {
        String businessAttValue = verSortId;
        // The category id taken from the first argument item becomes the request's business value.
        MarketListRequest request = new MarketListRequest(businessAttValue, 310);
        MarketListModel model = new MarketListModel(getActivity());

        model.setListener(new HzDataCallback<AppMarketInfo>() {
            @Override
            public void onSuccess(AppMarketInfo model) {
                Log.e(TAG, "onSuccess: "+model.toString());
                app_refreshLayout.setRefreshing(false);
                //请求数据成功时
                if (mList == null) {
                    mList = new ArrayList<>();
                }else {
                    mList.clear();
                }
                // On an empty result the list stays cleared and a toast is shown. initRecyclerView
                // still runs, so the screen empties.
                if (model.getAPP_LIST().size() <= 0) {
                    ToastUtils.showToast(getActivity(), "暂无应用数据");
                }else {
                    saveAppBaseInfoToDB(getActivity(), model);
                    mList.clear();//清空所有数据重新加载
                    // Example: with three categories and INTENT_SECTION_NO 2, the third category's
                    // apps are shown. With a single category, index 0 is used regardless of the
                    // argument.
                    if (model.getAPP_LIST().size() > 1) {
                        mSection_no = getArguments().getInt("INTENT_SECTION_NO");
                    } else {//包含一个应用分类时默认取下标为0的值
                        mSection_no = 0;
                    }
                    mList.addAll(model.getAPP_LIST().get(mSection_no).getAppList());
                }
                initRecyclerView();//初始化列表
            }

            @Override
            public void onFailure(String errMsg) {
                LogUtil.e(TAG, "onFailure: "+errMsg);
                //请求数据失败时
                app_refreshLayout.setRefreshing(false);
                ToastUtils.showToast(getActivity(), "获取应用列表失败");
            }
        });

        //最后设置请求参数request
        model.request(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshListEvent event) {
        initRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppApkDownloadEvent event) {
        // If a NumberFormatException escapes the loop, the catch hands mList back to the adapter
        // instead of updating single rows.
        try {
            // Every item is scanned, so each entry with the event's package name is updated, not
            // just the first.
            for (int i = 0; i < mList.size(); i++) {
                AppBaseInfo item = mList.get(i);
                if (event.getPackageName().equals(item.getAppPackage())) {
                    // This returns null for rows not currently laid out, so off-screen rows are
                    // skipped here.
                    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null && viewHolder instanceof CommonRecyclerViewHolder) {
                        String text = event.getProgress();
                        int state = event.getState();
                        Button btn = ((CommonRecyclerViewHolder) viewHolder).getView(R.id.btn);
                        // State 1 disables the button and any other state enables it. The label is
                        // the event's progress string as given.
                        btn.setEnabled(state == 1 ? false : true);
                        btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.download));
                        btn.setText(text);
                    }
                }
            }
        } catch (NumberFormatException e) {
            //检测到异常说明要刷新App列表了
            mAdapter.setLists(mList);
        }
    }

    private void initRecyclerView() {
        // The first call comes from onResume with the argument list; later calls only pass mList
        // to the adapter again.
        if (mAdapter == null) {
            mAdapter = new AppMarketNewAdapter(getActivity(), mList, R.layout.item_app_market_new);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), AppDetailsActivity.class);
                    intent.putExtra("INTENT_ID", (Parcelable) mList.get(position));//应用详情
                    startActivity(intent);
                }
            });
        } else {
            mAdapter.setLists(mList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initRecyclerView();
    }

    /**
     * @Description: 将接口请求得到AppBaseInfo的数据保存到本地
     */
    private void saveAppBaseInfoToDB(Context mContext, AppMarketInfo appMarketInfo) {
        // Flattens all categories, not just the shown one, and stamps each app with its category's
        // name and image. These are the same objects later added to mList, so the displayed items
        // carry those fields too.
        if (appMarketInfo != null) {
            int verSortNum = appMarketInfo.getAPP_LIST().size();
            List<AppBaseInfo> list = new ArrayList<>();
            List<AppBaseInfo> appList;
            for (int i = 0; i < verSortNum; i++) {
                appList = appMarketInfo.getAPP_LIST().get(i).getAppList();
                String verSortName = appMarketInfo.getAPP_LIST().get(i).getVerSortName();
                String verSortImg = appMarketInfo.getAPP_LIST().get(i).getVerSortImg();
                if (appList != null && !appList.isEmpty()) {
                    for (AppBaseInfo item : appList) {
                        item.setVerSortName(verSortName);
                        item.setVerSortImg(verSortImg);
                        list.add(item);
                    }
                }
            }
            // Nothing is written when every category is empty or null.
            if (!list.isEmpty()) {
                AppBaseInfoModel appBaseInfoModel = new AppBaseInfoModel();
                appBaseInfoModel.insertOrReplace(list);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unRegistEventBus(this);
    }

}
