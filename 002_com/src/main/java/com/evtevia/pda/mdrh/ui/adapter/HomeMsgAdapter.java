/*
 * Shows the latest messages in a RecyclerView through the shared CommonRecyclerViewAdapter,
 * passing item_home_notice as the row layout. convert fills each row with the message title.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.msg.MsgNewData;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

/**
 * 首页最新消息适配器: 每行显示消息标题
 */
public class HomeMsgAdapter extends CommonRecyclerViewAdapter<MsgNewData.DataBean> {

    public HomeMsgAdapter(Context context, List<MsgNewData.DataBean> lists) {
        super(context, lists, R.layout.item_home_notice);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, MsgNewData.DataBean data, int position) {
        TextView tv_text = holder.getView(R.id.tv_text);
        // Only the title is bound, so other views in the row keep their layout defaults. A null
        // title shows as empty text.
        tv_text.setText(data.getMES_TITLE());
    }
}
