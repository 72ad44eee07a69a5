/*
 * Lists goods with a checkbox per row for multiple selection, stored in a caller-owned map from
 * list position to checked state. Rows whose select flag is "1" show a fixed image instead of the
 * checkbox.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.wphd.GoodsInfo;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;
import java.util.Map;

public class WPHDSelectAdapter extends CommonRecyclerViewAdapter<GoodsInfo>{

    private Map<Integer, Boolean> mapSelect;

    public WPHDSelectAdapter(Context Context, List<GoodsInfo> Lists, int itemLayoutId) {
        super(Context, Lists, itemLayoutId);
    }

    public WPHDSelectAdapter(Context Context, List<GoodsInfo> Lists, Map<Integer, Boolean> mapSelect, int itemLayoutId) {
        super(Context, Lists, itemLayoutId);
        this.mapSelect = mapSelect;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, GoodsInfo item, final int position) {

        TextView name = holder.getView(R.id.name);
        CheckBox ck = holder.getView(R.id.ck);
        ImageView img_ck = holder.getView(R.id.img_ck);

        name.setText(item.getGoodsName());

        if (item.getSeltFlag().equals("1")) {
            img_ck.setVisibility(View.VISIBLE);
            ck.setVisibility(View.GONE);
        } else {
            img_ck.setVisibility(View.GONE);
            ck.setVisibility(View.VISIBLE);
        }

        // The old listener is removed first because a recycled checkbox still carries the listener
        // of its previous position. Without this, calling setChecked while binding row 10 could
        // write into row 3's entry.
        ck.setOnCheckedChangeListener(null);
        ck.setChecked(mapSelect.get(position));

        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle by the user writes straight into the shared map, which the caller
                // reads as the selection.
                mapSelect.put(position, isChecked);
            }
        });
    }

}
