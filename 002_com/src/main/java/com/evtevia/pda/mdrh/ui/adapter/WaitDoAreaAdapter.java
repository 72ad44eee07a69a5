/*
 * Shows each WaitDoAreaBean as one item_wait_do_area row, with CommonRecyclerViewAdapter calling
 * convert once per bound position. Name and code fall back to "无" when empty. Each non-empty MAC
 * in the bean's set becomes an inline icon followed by its text. The count field shows the size of
 * the task list.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.WaitDoAreaBean;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;
import java.util.Set;

public class WaitDoAreaAdapter extends CommonRecyclerViewAdapter<WaitDoAreaBean> {
    public WaitDoAreaAdapter(Context context, List<WaitDoAreaBean> datas) {
        super(context, datas, R.layout.item_wait_do_area);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, final WaitDoAreaBean pojo, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_area_no = holder.getView(R.id.tv_area_no);
        TextView tv_mac = holder.getView(R.id.tv_mac);
        TextView tv_count = holder.getView(R.id.tv_count);
        tv_name.setText(getRealData(pojo.getTgName()));
        tv_area_no.setText(getRealData(pojo.getTgCode()));
        Set<String> netDevMac = pojo.getDevMac();
        // The builder starts empty on every bind, so a bean with a null or all-empty MAC set
        // clears whatever a recycled row showed before.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (netDevMac != null) {
            for (String netMt : netDevMac) {
                if (TextUtils.isEmpty(netMt)) {
                    continue;
                }

                // placeholder character replaced by the concentrator icon
                spannableStringBuilder.append(".");
                // After appending "." the length points just past it, so the span covers only that
                // character. For example, after the MAC "AA" the text is ".AA.", the length is 4,
                // and the icon spans 3..4.
                int length = spannableStringBuilder.length();
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_jizhognqi);
                // ImageSpan draws the drawable within its bounds, so without setBounds the icon
                // would have zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                // The end is exclusive, so the MAC text appended right after the placeholder stays
                // outside the image span.
                spannableStringBuilder.setSpan(imageSpan, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(netMt);
            }
        }
        tv_mac.setText(spannableStringBuilder);
        List<?> taskInfoList = pojo.getTaskInfoList();
        // A null list shows "0", the same as an empty one.
        tv_count.setText(taskInfoList != null ? "" + taskInfoList.size() : "0");
    }

    private String getRealData(String str) {
        return TextUtils.isEmpty(str) ? "无" : str;
    }
}
