/*
 * Lists the work-order detail records for one category, read through MsgBusi by the category id
 * passed in the launching Intent. initView reads the two extras, points pull-to-refresh at the
 * same loader and loads once. Each load with results builds a new adapter and layout manager from
 * a fresh query. A null or empty result shows a toast and leaves any earlier adapter attached.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MsgBusi;
import com.evtevia.pda.mdrh.entity.msg.MsgDetailInfo;
import com.evtevia.pda.mdrh.ui.adapter.TaskDetailListAdapter;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class TaskListActivity extends BaseActivity {

    /**
     * Intent参数1(工单分类ID)
     */
    private String mIntentId;

    /**
     * Intent参数2(工单分类名称)
     */
    private String mIntentType;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TaskDetailListAdapter mAdapter;

    private List<MsgDetailInfo> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_type;
    }

    @Override
    protected void initView() {
        setTitleBack();
        setTitle("工单列表");

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshview);

        // These keys match the extras TaskTypeListActivity puts when a category is tapped; a
        // missing extra leaves the field null.
        mIntentId = getIntent().getStringExtra("INTENT_ID");
        mIntentType = getIntent().getStringExtra("INTENT_VALUE");

        // The refresh spinner cycles through these three colours while a load is in progress.
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF9900"), Color.parseColor("#009900"), Color.parseColor("#000099"));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRecyclerView();
            }
        });

        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The query below returns its list directly, so the spinner is on only while this method
        // runs and is switched off again in both branches.
        mSwipeRefreshLayout.setRefreshing(true);

        mList = MsgBusi.getInstance().getMsgDetailInfoListBySelect(getApplicationContext(), mIntentId);

        if (mList != null && !mList.isEmpty()) {
            // Only the first character of the category name goes to the adapter, e.g. "Repair"
            // gives "R". mIntentType must be non-null and non-empty here or substring throws.
            mAdapter = new TaskDetailListAdapter(getApplicationContext(), mList,
                    mIntentType.substring(0, 1), R.layout.item_task_list);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });

            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            ToastUtils.showToast(getApplicationContext(), "暂无数据");
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
