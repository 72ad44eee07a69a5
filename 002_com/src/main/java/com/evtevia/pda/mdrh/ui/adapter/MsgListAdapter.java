/*
 * Binds message entries into a layout chosen by the caller, showing source name, source code and
 * message time. The result column always gets the same fixed completed text. The layout must
 * contain the four text views looked up in convert.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.msg.MsgListInfo;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class MsgListAdapter extends CommonRecyclerViewAdapter<MsgListInfo> {


    public MsgListAdapter(Context mContext, List<MsgListInfo> mList, int layoutResId) {
        super(mContext, mList, layoutResId);
    }


    @Override
    public void convert(CommonRecyclerViewHolder holder, MsgListInfo msgListInfo, int position) {
        TextView gdlx = holder.getView(R.id.gdlx);
        TextView zcbh = holder.getView(R.id.zcbh);
        TextView cljg = holder.getView(R.id.cljg);
        TextView fksj = holder.getView(R.id.fksj);

        gdlx.setText(msgListInfo.getMES_FROM_NAME());
        zcbh.setText(msgListInfo.getMES_FROM_CODE());
        // This text is not read from the entry, so every row shows the same status.
        cljg.setText("已完成");
        fksj.setText(msgListInfo.getMES_TIME());

    }
}
