/*
 * Shows the downloaded app packages that AppManagerUtil reports in a RecyclerView, or an
 * empty-state panel when that list is null or empty. The list is reloaded on every resume and
 * whenever an AppApkDownloadEvent arrives with state 2 or 3. State 1 only hands the current list
 * back to an existing adapter. The activity registers with the event bus in initView and
 * unregisters in onDestroy, so main-thread events reach onEvent only between those two calls.
 */
package com.evtevia.pda.mdrh.ui.activity.market;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.events.AppApkDownloadEvent;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.mdrh.ui.adapter.DownloadManagerLocAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.utils.EventManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已下载应用管理
 */
public class DownloadManagerActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private DownloadManagerLocAdapter mAdapter;
    private SwipeRefreshLayout swip_refresh;
    private LinearLayout mLLEmpty;
    private TextView mTvEmpty;
    /**
     * Replaced wholesale by each initRecyclerView call, so it holds whatever AppManagerUtil last
     * returned, including null.
     */
    private List<AppBaseInfo> mList = new ArrayList<>();

    @Override
    protected void initView() {
        EventManager.registEventBus(this);
        setTitleBack();
        setTitle("下载队列");

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        swip_refresh = (SwipeRefreshLayout) findViewById(R.id.swip_refresh);
        // Pull-to-refresh is switched off; the list is refreshed only from onResume and from
        // download events.
        swip_refresh.setEnabled(false);

        mLLEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mTvEmpty = (TextView) findViewById(R.id.tv);
        mTvEmpty.setText("暂无下载应用!");
    }

    /**
     * 监听EventBus
     * @param apkDownloadEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppApkDownloadEvent apkDownloadEvent){
        int state = apkDownloadEvent.getState();
        if (state == 2){
            initRecyclerView();
        }
        if (state == 3){
            initRecyclerView();
        }
        // State 1 does not reload from storage; it re-sends the list already held. It is skipped
        // until a first non-empty load has created the adapter.
        if (state == 1 && mAdapter != null){
            mAdapter.setLists(mList);
        }
    }

    private void initRecyclerView(){
        mList = AppManagerUtil.getInstance().getDownloadFileApks(getApplicationContext());
        if (mList != null && !mList.isEmpty()){
            mLLEmpty.setVisibility(View.GONE);
            // The adapter and a vertical layout manager are created once, on the first non-empty
            // load; later loads only swap the list through setLists.
            if (mAdapter == null){
                mAdapter = new DownloadManagerLocAdapter(this,mList,R.layout.item_download_manager);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(mAdapter);
            }else {
                mAdapter.setLists(mList);
            }
        } else {
            mLLEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unRegistEventBus(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_recyclerview;
    }
}
