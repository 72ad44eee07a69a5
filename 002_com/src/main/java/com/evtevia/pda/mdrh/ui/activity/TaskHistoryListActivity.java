/*
 * Shows the full task history in a vertical list. initView finds the views and requests every
 * history record through TaskBusi at once. The callback either hides the empty panel and binds the
 * list, or shows the empty panel when the request fails. The adapter is built on the first
 * successful response only, and later responses just notify that adapter.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.TaskBusi;
import com.evtevia.pda.mdrh.ui.adapter.TaskHistoryListAdapter;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;

import java.util.List;

public class TaskHistoryListActivity extends BaseActivity {

    /**
     * Empty-state panel, hidden on a successful response and shown when the request fails.
     */
    private LinearLayout mLLEmpty;

    private RecyclerView mRecyclerView;
    private TaskHistoryListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_history_list;
    }

    @Override
    protected void initView() {
        setTitle("历史记录");
        setTitleBack();

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mLLEmpty = (LinearLayout) findViewById(R.id.ll_empty);

        // The views must be looked up before bindData, since both callbacks touch mLLEmpty and,
        // through bindListData, mRecyclerView.
        bindData();
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        TaskBusi.getInstance().getTaskListHistoryAll(getApplicationContext(), new OnResponseListener<BaseTaskInfo>() {
            @Override
            public void getResponseList(List<BaseTaskInfo> list, String msg) {
                mLLEmpty.setVisibility(View.GONE);
                bindListData(list);
            }

            @Override
            public void getFailMessage(String msg) {
                mLLEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the adapter and a vertical layout manager on the first call only. On later calls the
     * list argument is not used; the existing adapter is only told its data changed.
     */
    private void bindListData(List<BaseTaskInfo> list) {
        if (mAdapter == null) {
            mAdapter = new TaskHistoryListAdapter(getApplicationContext(), list);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
        } else
            mAdapter.notifyDataSetChanged();
    }
}
