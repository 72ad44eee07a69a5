/*
 * Shows past tasks in item_task_list rows. Each row gets a coloured dot chosen by comparing the
 * current time with the task's overdue and warning timestamps, plus the task type name looked up
 * from its work-order type code and the customer, device and address texts.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

/**
 * 历史任务列表适配器
 */

public class TaskHistoryListAdapter extends CommonRecyclerViewAdapter<BaseTaskInfo> {


    public TaskHistoryListAdapter(Context context, List<BaseTaskInfo> data) {
        super(context, data, R.layout.item_task_list);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, BaseTaskInfo item, int position) {
        TextView task_type = (TextView) holder.getView(R.id.task_type);//任务类型
        TextView name = (TextView) holder.getView(R.id.name);//用户名
        TextView unit = (TextView) holder.getView(R.id.unit);//计量点
        TextView no = (TextView) holder.getView(R.id.no);//资产编号
        TextView recevice_time = (TextView) holder.getView(R.id.recevice_time);//接收时间
        TextView end_time = (TextView) holder.getView(R.id.end_time);//结束时间
        TextView address2 = (TextView) holder.getView(R.id.address2);//用电地址
        TextView marker_view = (TextView) holder.getView(R.id.marker);//标记
        LinearLayout view_address = (LinearLayout) holder.getView(R.id.view_address);//用电地址

        // All three values are compared as plain longs, so they must share one time unit for the
        // dot colour to be meaningful.
        long current = DateUtil.getDataStampNow();//当前时间
        long overdureDateLong = item.getOverdureDateLong();
        long warningDateLong = item.getWarningDateLong();
        // Checks run in order and the first match sets the dot. For example, with now=100,
        // overdue=90 and warning=80, the first test matches and picks bg_dot_task3.
        if (overdureDateLong < current){
            marker_view.setBackgroundResource(R.drawable.bg_dot_task3);
        }else if (warningDateLong < current){//警告
            marker_view.setBackgroundResource(R.drawable.bg_dot_task2);
        }else {
            marker_view.setBackgroundResource(R.drawable.bg_dot_task);
        }
        recevice_time.setText(item.getReciveDate());

        end_time.setText(item.getOverdureDate());

        String wkstTypeCode = item.getWkstTypeCode();//工单
        String taskTypeName = TaskConstant.mapTask.get(wkstTypeCode);//工单类型
        // A code missing from mapTask, or one with an empty name, leaves the dot letter and type
        // text unset, so a recycled row keeps the previous task's values. Otherwise the dot shows
        // the name's first character.
        if (!TextUtils.isEmpty(taskTypeName)){
            marker_view.setText(taskTypeName.substring(0,1));
            task_type.setText(taskTypeName);
        }

        name.setText(item.getConsName());
        address2.setText(item.getDevInsAdd());
        no.setText(item.getDevAssetNo());
        unit.setText(item.getTgName());
    }



}
