/*
 * Asks whether to run all pending work orders of a device in one go. showDatas groups BaseTaskInfo
 * by work type code into WorkOrderGroupBean objects. initData shows the total count and binds
 * OneKeyExecuteWorkOrderAdapter in a two-column grid. rollRecyclerView switches the list between
 * collapsed and full. The yes and no buttons only notify ConfirmChooseListener and do not dismiss
 * the dialog here. The one-argument constructor creates the views, and showDatas must run before
 * the roll checkbox is used, because the adapter is created there.
 */
package com.evtevia.pda.mdrh.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.adapter.OneKeyExecuteWorkOrderAdapter;
import com.evtevia.pda.sdk.entity.WorkOrderGroupBean;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键执行待办工单对话框
 */

public class OneKeyExecuteDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_content;
    private RecyclerView rv_list;
    private CheckBox cb_roll;
    private Button bt_no;
    private Button bt_yes;
    private OneKeyExecuteWorkOrderAdapter adapter;

    /**
     * The themed constructor only applies a theme. Content and views are set up only when the
     * dialog is built through this constructor.
     */
    public OneKeyExecuteDialog(@NonNull Context context) {
        this(context, R.style.dialog_notitle);
        setContentView(R.layout.dialog_onekey_execute);
        initView();
    }

    public OneKeyExecuteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        cb_roll = (CheckBox) findViewById(R.id.cb_roll);
        bt_no = (Button) findViewById(R.id.bt_no);
        bt_yes = (Button) findViewById(R.id.bt_yes);
        bt_no.setOnClickListener(this);
        bt_yes.setOnClickListener(this);
        cb_roll.setOnClickListener(this);
        // GridLayoutManager extends LinearLayoutManager, so the wider declared type holds it. It
        // lays out two columns scrolling vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
    }

    private void initData(List<WorkOrderGroupBean> list) {
        // The count is the sum of all group sizes, which equals the number of tasks passed to
        // showDatas. For example, groups of 3 and 2 give 5.
        int count = 0;
        for (WorkOrderGroupBean groupBean : list) {
            count += groupBean.getOrderList().size();
        }
        tv_content.setText("发现此设备共有" + count + "条工单，是否一键执行？一键执行将会消耗过长时间。");
        adapter = new OneKeyExecuteWorkOrderAdapter(getContext(), list);
        rv_list.setAdapter(adapter);
        // Each new data set starts collapsed, whatever state the previous call left.
        rollRecyclerView(false);
    }

    private ConfirmChooseListener listener;

    public void showDatas(List<BaseTaskInfo> datas, ConfirmChooseListener listener) {
        this.listener = listener;
        List<WorkOrderGroupBean> groupBeans = new ArrayList<>();
        // Groups keep the order in which each code first appears. For example, codes A, B, A give
        // [A:2, B:1]. TextUtils.equals treats two nulls as equal, so tasks with a null code share
        // one group.
        for (BaseTaskInfo info : datas) {
            String wkstTypeCode = info.getWkstTypeCode();
            boolean hasChanged = false;
            // A code creates a group only when no group matches it, so at most one group can match
            // here. The lack of a break after a match therefore never adds a task twice.
            for (WorkOrderGroupBean groupBean : groupBeans) {
                if (TextUtils.equals(wkstTypeCode, groupBean.getOrderType())) {
                    groupBean.getOrderList().add(info);
                    hasChanged = true;
                }
            }
            if (!hasChanged) {
                WorkOrderGroupBean groupBean = new WorkOrderGroupBean();
                groupBean.setOrderType(wkstTypeCode);
                List<BaseTaskInfo> orderList = new ArrayList<>();
                orderList.add(info);
                groupBean.setOrderList(orderList);
                groupBeans.add(groupBean);
            }
        }
        initData(groupBeans);
        // The data is bound before show(), so the dialog opens with the count and list already
        // filled.
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_no) {
            if (listener != null) {
                // The dialog stays open after this call, so the listener decides whether to
                // dismiss it.
                listener.onNegativeClick();
            }
        } else if (id == R.id.bt_yes) {
            if (listener != null) {
                listener.onPositiveClick();
            }
        } else if (id == R.id.cb_roll) {
            // The current adapter state is flipped rather than read from the checkbox.
            // rollRecyclerView then sets the checkbox's checked state and text to match the
            // adapter.
            rollRecyclerView(!adapter.isShowAllDatas());
        }
    }

    /**
     * 是否展开显示全部数据
     *
     * @param isRoll
     */
    private void rollRecyclerView(boolean isRoll) {
        adapter.setShowAllDatas(isRoll);
        // The toggle appears only when there are more items than the adapter's maximum. Otherwise
        // it is INVISIBLE, which keeps its space in the layout, unlike GONE.
        boolean isVisible = adapter.getDatasCount() > adapter.getMaxCount();
        if (isVisible) {
            cb_roll.setVisibility(View.VISIBLE);
            if (adapter.isShowAllDatas()) {
                cb_roll.setText("收起");
                cb_roll.setChecked(true);
            } else {
                cb_roll.setText("查看全部信息");
                cb_roll.setChecked(false);
            }
        } else {
            cb_roll.setVisibility(View.INVISIBLE);
        }
    }

    public interface ConfirmChooseListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
