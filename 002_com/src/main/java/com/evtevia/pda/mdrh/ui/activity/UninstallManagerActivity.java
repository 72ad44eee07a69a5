/*
 * Lists installed apps for uninstalling and updates each row's button from download events. The
 * list is reloaded through MarketBusi in onResume and whenever an UninstallAppEvent arrives, so it
 * follows apps removed while the screen is open. Each successful response goes to the adapter and
 * is kept in the field list. The AppApkDownloadEvent handler walks that field to find the row for
 * an event's package. The activity is registered on the event bus from initView until onDestroy.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.events.AppApkDownloadEvent;
import com.evtevia.pda.mdrh.events.UninstallAppEvent;
import com.evtevia.pda.mdrh.ui.adapter.DownloadManagerAdapter;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UninstallManagerActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private DownloadManagerAdapter mAdapter;//下载管理的adapter
    private SwipeRefreshLayout swip_refresh;
    /**
     * Last successful response, used to map a package name to an adapter position; it starts
     * empty, so events before the first load match nothing.
     */
    private List<AppBaseInfo> list = new ArrayList<>();
    private AppBaseInfo baseInfo;
    private LinearLayout mLLEmpty;
    private TextView mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.base_recyclerview;
    }

    @Override
    protected void initView() {
        EventManager.registEventBus(this);
        setTitleBack();
        setTitle("应用卸载");

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        swip_refresh = (SwipeRefreshLayout) findViewById(R.id.swip_refresh);
        // Pull-to-refresh is disabled; reloads come from onResume and uninstall events instead.
        swip_refresh.setEnabled(false);
        mLLEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mTvEmpty = (TextView) findViewById(R.id.tv);
        mTvEmpty.setText("暂未安装应用!");
    }


    /**
     * Routes the installed-app result to notifyDataSetChanged. On failure an empty list is bound
     * so no earlier rows remain, and the empty panel is shown.
     */
    private void initRecyclerView() {
        // 获取已安装应用数据
        MarketBusi.getInstance().getInstalledAppList(getApplicationContext(), false,
                new OnResponseListener<AppBaseInfo>() {
                    private String name;

                    @Override
                    public void getResponseList(List<AppBaseInfo> list, String msg) {
                        mLLEmpty.setVisibility(View.GONE);
                        notifyDataSetChanged(list);
                        // Stored after the adapter update so later progress events search the same
                        // list the rows were built from.
                        UninstallManagerActivity.this.list= list;
                    }

                    @Override
                    public void getFailMessage(String msg) {
                        notifyDataSetChanged(new ArrayList<AppBaseInfo>());
                        mLLEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 有应用卸载完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UninstallAppEvent event) {
        initRecyclerView();
    }

    /**
     * 信息反馈提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppApkDownloadEvent event) {
        try {
            // Index i in list is used as the adapter position, since the adapter was given this
            // same list. findViewHolderForAdapterPosition returns null for rows not laid out, so
            // only visible rows have their buttons changed.
            for (int i =0; i<list.size(); i++){
                AppBaseInfo appBaseInfo = list.get(i);
                if (event.getPackageName().equals(appBaseInfo.getAppPackage())) {
                    RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null && holder instanceof CommonRecyclerViewHolder) {
                        String progress = event.getProgress();
                        int state = event.getState();
                        Button btn = (Button) ((CommonRecyclerViewHolder) holder).getView(R.id.btn);
                        // State 1 disables the button and any other state enables it; in every
                        // case the progress text replaces the button label.
                        btn.setEnabled(!(state == 1));
                        btn.setTextColor(ContextCompat.getColor(this, R.color.download));
                        btn.setText(progress);
                    }
                }
            }

        } catch (NumberFormatException e) {
            // If a NumberFormatException escapes the loop, the stored list is handed back to the
            // adapter.
            mAdapter.setLists(list);
        }
    }


    /**
     * Creates the adapter with a vertical layout manager on the first call and passes later lists
     * to setLists on that same adapter.
     */
    private void notifyDataSetChanged(List<AppBaseInfo> list) {
        if (mAdapter == null) {
            mAdapter = new DownloadManagerAdapter(this, list, R.layout.item_uninstall_manager);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setLists(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen returns to the foreground,
        // including the first show after initView.
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unRegistEventBus(this);
    }
}
