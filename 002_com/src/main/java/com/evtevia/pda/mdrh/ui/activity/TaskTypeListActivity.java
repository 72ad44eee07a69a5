/*
 * Shows the work-order categories read from MsgBusi and opens TaskListActivity for the tapped
 * category. Loading happens once in initView and again on each pull-to-refresh. Each load that
 * returns rows builds a new adapter and layout manager. The click handler passes the category's
 * child type id and child name as the INTENT_ID and INTENT_VALUE extras that TaskListActivity
 * reads in its own initView.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MsgBusi;
import com.evtevia.pda.mdrh.entity.msg.MsgInfo;
import com.evtevia.pda.mdrh.ui.adapter.TaskTypeListAdapter;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class TaskTypeListActivity extends BaseActivity {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TaskTypeListAdapter mAdapter;

    /**
     * Latest loaded list, reassigned on every load, including loads that return nothing.
     */
    private List<MsgInfo> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_type;
    }

    @Override
    protected void initView() {
        setTitleBack();
        setTitle("工单分类列表");

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshview);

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
        // The query returns its list directly, so the spinner stays on only for this method and is
        // turned off in both branches.
        mSwipeRefreshLayout.setRefreshing(true);

        mList = MsgBusi.getInstance().getMsgInfoListWithCount(getApplicationContext());

        if (mList != null && !mList.isEmpty()) {
            // Captured as a final local so the click listener keeps indexing the list this adapter
            // was built with, even after a later refresh reassigns mList.
            final List<MsgInfo> list = mList;
            mAdapter = new TaskTypeListAdapter(getApplicationContext(), mList, R.layout.item_task_type_list);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(TaskTypeListActivity.this, TaskListActivity.class);

                    // The position indexes list, the list handed to this adapter. The extras
                    // carry the child type id and the child name that TaskListActivity expects.
                    intent.putExtra("INTENT_ID", list.get(position).getMES_CHILD_TYPE_ID());
                    intent.putExtra("INTENT_VALUE", list.get(position).getCHILD_NAME());

                    startActivity(intent);
                }
            });

            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // A null or empty result only shows a toast; an adapter from an earlier load stays
            // attached and keeps its rows.
            ToastUtils.showToast(getApplicationContext(), "暂无数据");
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
