/*
 * Renders each home notice as one line: the title, three spaces, then the formatted time in a
 * lighter colour at 10dp. convert builds the styled text with spans and sets it on tv_text only
 * when the layout provides that view.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.utils.DateUtil;

/**
 * 首页公告适配器
 */
public class HomeNoticeAdapter extends BaseRecyclerAdapter<NoticeMessage> {

    public HomeNoticeAdapter() {
        super(R.layout.item_home_notice);
    }

    @Override
    public void convert(@NonNull RecyclerView.ViewHolder holder, @Nullable NoticeMessage data, int position) {
        // Null data leaves the row's text as it was.
        if (data == null) return;

        String time = DateUtil.showTime(data.getTimeLong());

        SpannableString spannableString = new SpannableString(time);
        int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.colorLight);
        // Both spans cover the whole time string, from index 0 to its length. With the dip flag
        // set to true, the size span means 10 density-independent pixels.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, time.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, time.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The title is appended plain, so only the time part carries the colour and size styling.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(data.getMesTitle());
        builder.append("   ");
        builder.append(spannableString);

        TextView tv_text = getChildView(holder, R.id.tv_text);
        if (tv_text!=null) {
            tv_text.setText(builder);
        }
    }
}
