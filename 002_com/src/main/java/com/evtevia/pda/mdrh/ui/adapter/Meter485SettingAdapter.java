/*
 * Shows baud-rate strings as a single-choice list and marks the one equal to the current
 * selection. The selection starts from the saved meter 485 baud value, or "2400" when none is
 * saved. A tap updates the selection and the external label, then redraws the list. The caller
 * reads the result through getMeterBaud, because the adapter does not write it back.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class Meter485SettingAdapter extends CommonRecyclerViewAdapter<String> {

    private String meterBaud;
    /**
     * This label belongs to the screen, and every tap rewrites it with the baud-rate prefix.
     */
    private TextView textView;

    public Meter485SettingAdapter(Context context, List<String> list, TextView textView) {
        super(context, list, R.layout.item_meter_setting_485);
        this.textView = textView;
        meterBaud = SharepreferenceUtil.getMeter485Baud(context);
        if (TextUtils.isEmpty(meterBaud)) {
            meterBaud = "2400";
        }
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, String item, int position) {
        TextView tvText = holder.getView(R.id.tv_text);
        tvText.setText(item);
        // The comparison is plain text, so an item is selected only when it equals the stored
        // string exactly.
        tvText.setSelected(TextUtils.equals(meterBaud, item));
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meterBaud = item;
                textView.setText("波特率" + item);
                // A full refresh is needed so the previously selected item loses its selected
                // state.
                notifyDataSetChanged();
            }
        });
    }

    public String getMeterBaud() {
        return meterBaud;
    }
}
