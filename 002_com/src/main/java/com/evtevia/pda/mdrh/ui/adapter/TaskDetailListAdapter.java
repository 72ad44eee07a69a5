/*
 * Fills task detail rows from MsgDetailInfo items and puts the same marker text, passed in at
 * construction, into every row.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.msg.MsgDetailInfo;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

/**
 * 任务列表适配器（详情）
 */

public class TaskDetailListAdapter extends CommonRecyclerViewAdapter<MsgDetailInfo> {

    /**
     * Shared by all rows and has no setter, so showing a different marker means building a new
     * adapter.
     */
    private String marker;
    public TaskDetailListAdapter(Context context, List<MsgDetailInfo> data, String marker, int layoutId) {
        super(context, data, layoutId);
        this.marker = marker;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, MsgDetailInfo item, int position) {
        TextView name = (TextView) holder.getView(R.id.name);//用户名
        TextView unit = (TextView) holder.getView(R.id.unit);//计量点
        TextView no = (TextView) holder.getView(R.id.no);//资产编号
        TextView recevice_time = (TextView) holder.getView(R.id.recevice_time);//接收时间
        TextView address2 = (TextView) holder.getView(R.id.address2);//地址
        TextView marker_view = (TextView) holder.getView(R.id.marker);//标记

        // Each bind sets every text view, so a recycled row carries no value over from its
        // previous item.
        marker_view.setText(marker);
        name.setText(item.getUserName());
        // The receive time is shown exactly as the string the item holds, with no date formatting.
        recevice_time.setText(item.getMES_TIME());
        address2.setText(item.getDevInsAdd());
        no.setText(item.getDevAssetNo());
        unit.setText(item.getTgName());
    }



}
