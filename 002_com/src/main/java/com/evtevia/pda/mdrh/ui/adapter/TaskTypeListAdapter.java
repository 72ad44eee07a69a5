/*
 * Shows one row per task type, with its name and task count taken as given from MsgInfo.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.msg.MsgInfo;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class TaskTypeListAdapter extends CommonRecyclerViewAdapter<MsgInfo> {

    public TaskTypeListAdapter(Context context, List<MsgInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, MsgInfo item, int position) {
        TextView tv_count = (TextView) holder.getView(R.id.tv_count);//工单数量
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);//工单类型
        // Both texts are set on every bind, so a recycled row never keeps an older type's values.
        tv_count.setText(item.getTASK_COUNT());
        tv_type.setText(item.getCHILD_NAME());
    }


}
