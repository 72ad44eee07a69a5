/*
 * Shows pending work orders as a flat list, choosing which TaskBusi query to run from the
 * INTENT_ID argument. Loads happen on every resume and on pull-to-refresh. Each response is
 * filtered against locally saved site-work files and copied into mList, and the resulting count is
 * posted on the event bus as TaskNumInfo. The adapter is created by the first completed load and
 * only notified afterwards.
 */
package com.evtevia.pda.mdrh.ui.fragment.task;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.TaskBusi;
import com.evtevia.pda.mdrh.entity.task.TaskNumInfo;
import com.evtevia.pda.mdrh.ui.adapter.WaitDoAdapter;
import com.evtevia.pda.mdrh.ui.fragment.BaseFragment;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ObjectSerializableUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitDoTaskFragment extends BaseFragment {
    private static final String NO_ORDER_DATA="暂无工单数据";

    private RecyclerView mRecyclerView;
    /**
     * This list is final and shared with the adapter; loads clear and refill it rather than
     * replace it.
     */
    private final List<BaseTaskInfo> mList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private WaitDoAdapter mAdapter;
    private List<String> mListFile;
    /**
     * Set in getLayoutId: 1 selects getTaskListAllByJJCD, 2 selects getTaskListAll, and any other
     * value makes initRecyclerView issue no request.
     */
    private int mIntentType;

    @Override
    public int getLayoutId() {
        Bundle bundle = getArguments();
        // The arguments must be set before this runs, or a null bundle throws here; a missing key
        // gives 0, which loads nothing.
        mIntentType = bundle.getInt("INTENT_ID"); // 从bundle里 接收数据
        return R.layout.fragment_wait_do_area;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

//        刷新布局控件 用于获取最新工单数据
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshview);
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF9900"), Color.parseColor("#009900"), Color.parseColor("#000099"));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initRecyclerView(true);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        initRecyclerView(true);
    }

    /**
     * 针对不同的页面 填充不同的数据
     */
    private void initRecyclerView(boolean refresh) {
        // Offline, the query is always made with refresh false.
        if (!NetWorkUtil.getInstance().isConnected(getActivity())) {
            refresh = false;
        }

        mSwipeRefreshLayout.setRefreshing(true);
        switch (mIntentType) {
            case 1:
//           根据优先级 来获取任务
                TaskBusi.getInstance().getTaskListAllByJJCD(getActivity(), refresh,
                        new OnResponseListener<BaseTaskInfo>() {
                            @Override
                            public void getResponseList(List<BaseTaskInfo> list, String totalPage) {
                                bindListData(list);
                            }

                            @Override
                            public void getFailMessage(String msg) {
//                    到这里说明没有从网上获取到工单数据 / 说明从网上获取工单信息失败
                                ToastUtils.showToast(getActivity(), NO_ORDER_DATA);
                                mList.clear();
                                initAdapter();     // 刷新适配器数据
                                refreshTaskNo("0");
                            }
                        });
                break;
            case 2:
//            所有任务
                TaskBusi.getInstance().getTaskListAll(getActivity(), refresh,
                        new OnResponseListener<BaseTaskInfo>() {
                            @Override
                            public void getResponseList(List<BaseTaskInfo> list, String totalPage) {
                                bindListData(list);
                            }

                            @Override
                            public void getFailMessage(String msg) {
//                    到这里说明没有从网上获取到工单数据 / 说明从网上获取工单信息失败
                                ToastUtils.showToast(getActivity(), NO_ORDER_DATA);
                                mList.clear();
                                initAdapter();     // 刷新适配器数据
                                refreshTaskNo("0");
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void bindListData(List<BaseTaskInfo> list) {
        // Clearing first means a null response leaves an empty list, posts a count of zero and
        // notifies the adapter.
        mList.clear();
//        网上拿到 为空的数据(说明 拿数据失败)
        if (list == null) {
            ToastUtils.show(getActivity(), NO_ORDER_DATA);
            mSwipeRefreshLayout.setRefreshing(false);
            refreshTaskNo("0");
            initAdapter();
            return;
        }


        // 过滤掉本地已保存现场作业文件的工单
        mListFile = ObjectSerializableUtil.getTaskNames(
                ConstPath.SITE_WORK_PATH);
        if (mListFile != null && !mListFile.isEmpty()) {
            for (String fileName : mListFile) {
                // Each file name up to its first '.' is matched against task app numbers, removing
                // at most one task per file from the received list in place. A name without a '.'
                // makes substring throw. Breaking right after the remove keeps the loop from
                // iterating over the modified list.
                String substring = fileName.substring(0,
                        fileName.indexOf("."));
                for (BaseTaskInfo taskInfo : list) {
                    if (taskInfo.getAppNo().equals(substring)) {
                        list.remove(taskInfo);
                        break;
                    }
                }
            }
        }

        mList.addAll(list);
        // The count is taken after filtering: six tasks with two already saved locally post "4".
        refreshTaskNo("" + mList.size());
        initAdapter();
    }

    /**
     * 通知Activity待处理任务个数
     */
    private void refreshTaskNo(String taskNo) {
        TaskNumInfo taskNumInfo = new TaskNumInfo();
        taskNumInfo.setTaskNo(taskNo);
        EventManager.getDefault().post(taskNumInfo);
    }

    private void initAdapter() {
        // After the first call the adapter already wraps mList, so a notify is enough.
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        mAdapter = new WaitDoAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setRefreshing(false);
        // Rows get no click handler.
        mAdapter.setOnItemClickListener(null);
    }

}
