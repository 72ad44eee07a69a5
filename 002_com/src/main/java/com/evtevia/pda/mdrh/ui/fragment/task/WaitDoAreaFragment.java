/*
 * Shows pending work orders grouped into area entries. The orders are fetched through TaskBusi on
 * every resume and on pull-to-refresh. Each response is filtered against site-work files already
 * saved locally, merged by consecutive area name into WaitDoAreaBean items, and written into the
 * single mList that the adapter was built on. After each load the pending task count is posted on
 * the event bus as a TaskNumInfo. Tapping an area opens WaitDoAreaActivity with that bean as the
 * "item" extra.
 */
package com.evtevia.pda.mdrh.ui.fragment.task;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.TaskBusi;
import com.evtevia.pda.mdrh.entity.WaitDoAreaBean;
import com.evtevia.pda.mdrh.entity.task.TaskNumInfo;
import com.evtevia.pda.mdrh.ui.activity.WaitDoAreaActivity;
import com.evtevia.pda.mdrh.ui.adapter.WaitDoAreaAdapter;
import com.evtevia.pda.mdrh.ui.fragment.BaseFragment;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ObjectSerializableUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 待做任务--区域页面
 */

public class WaitDoAreaFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    /**
     * This list is final and never replaced: loads clear and refill it, so the adapter created
     * once in initRecyclerView always sees current data.
     */
    private final List<WaitDoAreaBean> mList = new ArrayList<>();
    private WaitDoAreaAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Names of the locally saved site-work files, re-read on every successful load.
     */
    private List<String> mListFile;

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshview);
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF9900"), Color.parseColor("#009900"), Color.parseColor("#000099"));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);  //刷新列表数据
            }
        });

        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
//        从网上获取最新工单信息
        getData(true);
    }

//    适配器 绑定数据
    private void initRecyclerView() {
        // Created once over mList; later loads only notify it through refreshAdapter.
        mAdapter = new WaitDoAreaAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList directly, which matches the adapter because both share
                // the same list.
                WaitDoAreaBean bean = mList.get(position);
                if (bean != null) {
                    Intent intent = new Intent(getActivity(), WaitDoAreaActivity.class);
                    intent.putExtra("item", bean);
                    startActivity(intent);
                }
            }
        });
    }

    private void getData(boolean refresh) {
        // With no connection the request is made with refresh false, whatever the caller passed.
        if (!NetWorkUtil.getInstance().isConnected(getActivity())) {
            refresh = false;
        }

        mSwipeRefreshLayout.setRefreshing(true);
        TaskBusi.getInstance().getTaskListAllByTQMC(getActivity(), refresh,
                new OnResponseListener<BaseTaskInfo>() {
                    @Override
                    public void getResponseList(List<BaseTaskInfo> list, String totalPage) {
                        bindListData(list);
                    }

                    @Override
                    public void getFailMessage(String msg) {
//                        到这里说明没有从网上获取到工单数据 / 说明从网上获取工单信息失败
                        mList.clear();
                        ToastUtils.showToast(getActivity(), "暂无工单数据");
                        refreshAdapter();     // 刷新适配器数据
                        refreshTaskNo("0");
                    }
                });
    }

//    bindData
    private void bindListData(List<BaseTaskInfo> list) {
        // 过滤掉本地已保存现场作业文件的工单
        mListFile = ObjectSerializableUtil.getTaskNames(ConstPath.SITE_WORK_PATH);
        // A file name such as "A100.obj" yields "A100", and the first task whose app number equals
        // it is removed from the received list in place. Each file name must contain a '.', or
        // substring(0, -1) throws. The break leaves the inner loop right after the remove, so
        // iteration never continues over the changed list.
        if (mListFile != null && !mListFile.isEmpty() && list != null && !list.isEmpty()) {
            for (String fileName : mListFile) {
                String substring = fileName.substring(0, fileName.indexOf("."));
                for (BaseTaskInfo taskInfo : list) {
                    if (taskInfo.getAppNo().equals(substring)) {
                        list.remove(taskInfo);
                        break;
                    }
                }
            }
        }

        mList.clear();
//        合并任务
        mList.addAll(mergeTask(list));
//         刷新适配器数据
        refreshAdapter();

        // The count posted below is the number of filtered tasks, not of merged areas: five tasks
        // in two areas post "5".
        if (mList.isEmpty()) {
            ToastUtils.show(getActivity(), "暂无工单数据");
        }

//        待处理任务个数
        refreshTaskNo("" + (list == null ? 0 : list.size()));
    }

    /**
     * 刷新适配器方法封装
     */
    private void refreshAdapter() {
        // Expects mAdapter to have been set by initRecyclerView; also ends the indicator that
        // getData started.
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 工单合并--区域合并(根据区域名称合并)
     */
    private List<WaitDoAreaBean> mergeTask(List<BaseTaskInfo> baseTaskInfoList) {
        // Only consecutive tasks with equal area names share a bean, so the names A, A, B, A give
        // three beans holding 2, 1 and 1 tasks. TextUtils.equals treats two null names as equal.
        List<WaitDoAreaBean> listBean = new ArrayList<>();

        if (baseTaskInfoList == null || baseTaskInfoList.isEmpty()) {
            return listBean;
        }

        WaitDoAreaBean doAreaModel = null;
        for (BaseTaskInfo task : baseTaskInfoList) {
            if (doAreaModel == null || !TextUtils.equals(doAreaModel.getTgName(), task.getTgName())) {

                // 区域更换  创建新实体类对象  同时 listBean添加了一条数据
                doAreaModel = new WaitDoAreaBean();
                listBean.add(doAreaModel);
            }
            //更新区域信息
            doAreaModel.setTgCode(task.getTgNo());
            doAreaModel.setTgName(task.getTgName());


            //添加工单信息
            List<BaseTaskInfo> babyList = doAreaModel.getTaskInfoList();
            // If the getters return null, as on a fresh bean, the collection is created here and
            // stored back below.
            if (babyList == null) {
                babyList = new ArrayList<>();
            }

            babyList.add(task);
            doAreaModel.setTaskInfoList(babyList);

            //设备总个数
            Set<String> devSet = doAreaModel.getDevMac();
            if (devSet == null) {
                devSet = new TreeSet<>();
            }
            String devMac = task.getDevAssetNo();
            if (!TextUtils.isEmpty(devMac)) {
                devSet.add(devMac);
            }
            doAreaModel.setDevMac(devSet);
        }

        return listBean;
    }

    /**
     * 通知Activity待处理任务个数
     */
    private void refreshTaskNo(String taskNo) {
        TaskNumInfo taskNumInfo = new TaskNumInfo();
        taskNumInfo.setTaskNo(taskNo);
        EventManager.getDefault().post(taskNumInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_do_area;
    }
}
