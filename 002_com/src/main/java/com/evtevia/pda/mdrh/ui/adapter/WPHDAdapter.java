/*
 * Shows each work ticket with a title, a start-to-end date range and a state icon, plus a checkbox
 * that acts as a single choice. Selection lives in the map passed to the second constructor, keyed
 * by list position. A click clears every entry, flips the clicked one and posts a full refresh,
 * and each bind reads the map back into the checkbox.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.GZPInfo;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;
import java.util.Map;

public class WPHDAdapter extends CommonRecyclerViewAdapter<GZPInfo> {

    Handler handler = new Handler();
    /**
     * Position-to-checked map shared with the caller. A missing entry counts as unchecked.
     */
    private Map<Integer, Boolean> mapSelect;

    public WPHDAdapter(Context context, List<GZPInfo> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    public WPHDAdapter(Context context, List<GZPInfo> data, int itemLayoutId, Map<Integer, Boolean> mapSelect) {
        super(context, data, itemLayoutId);
        this.mapSelect = mapSelect;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, GZPInfo item, final int position) {
        ImageView icon = holder.getView(R.id.icon);
        TextView title = holder.getView(R.id.title);
        TextView time = holder.getView(R.id.time);
        CheckBox ck = holder.getView(R.id.ck);

        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //true = select ; false = unselected
                boolean ischecked = Boolean.TRUE.equals(mapSelect.get(position));
                for (int i = 0; i < mLists.size(); i++) {
                    //uncheck everyone
                    mapSelect.put(i, false);
                }
                // single click : check, click again : uncheck
                mapSelect.put(position, !ischecked);

                // The refresh is posted through a Handler created with the adapter, so it runs
                // after the click handling returns, on that thread's looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        });
        ck.setChecked(mapSelect.get(position) == null ? false : mapSelect.get(position));
        title.setText(item.getWtName());
        time.setText(item.getWtStDate() + "至" + item.getWtEnDate());
        // State "02" picks one icon, and every other state value picks the other.
        if (item.getWtState().equals("02"))
            icon.setImageResource(R.drawable.ic_gzp_icon_er);
        else
            icon.setImageResource(R.drawable.ic_gzp_icon_di);
    }
}
