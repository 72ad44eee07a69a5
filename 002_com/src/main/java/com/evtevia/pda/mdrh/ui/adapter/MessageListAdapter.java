/*
 * Binds stored notice messages into a system-notice row: time, title, an unread badge and a body.
 * The body is rendered by serialising the whole message to JSON with Gson and filling an HTML
 * template chosen by message type. Inline images named in that template are resolved through
 * imageGetter. If building or rendering the template throws, the row falls back to the plain
 * message content.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.utils.MustacheUtil;
import com.evtevia.pda.sdk.utils.DateUtil;

public class MessageListAdapter extends BaseRecyclerAdapter<NoticeMessage> {

    /**
     * Every img source in the rendered HTML goes through MustacheUtil.loadHtmlImage with the
     * application context, not the row's context.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            return MustacheUtil.loadHtmlImage(ZoomApplication.getInstance(), source);
        }
    };

    public MessageListAdapter() {
        super(R.layout.item_message_system_notice);
    }

    @Override
    public void convert(@NonNull RecyclerView.ViewHolder holder, @Nullable NoticeMessage noticeMessage, int i) {
        TextView tvTime = getChildView(holder, R.id.tv_time);
        TextView tvTitle = getChildView(holder, R.id.tv_title);
        ImageView ivBadge = getChildView(holder, R.id.iv_badge);
        TextView tvContent = getChildView(holder, R.id.tv_content);
        // A null message leaves every view in the row as it was, so a recycled row keeps its
        // earlier text.
        if (null != noticeMessage) {
            if (null != tvTime) {
                tvTime.setText(DateUtil.showTime(noticeMessage.getTimeLong()));
            }
            if (null != tvTitle) {
                tvTitle.setText(noticeMessage.getMesTitle());
            }
            if (null != ivBadge) {
                // The badge shows only while the message is unread.
                ivBadge.setVisibility(noticeMessage.isRead() ? View.GONE : View.VISIBLE);
            }
            if (null != tvContent) {
                setTextTemplate(tvContent, noticeMessage);
            }
        }
    }

    private void setTextTemplate(TextView tv, NoticeMessage noticeMessage) {
        try {
            // Any exception in this block lands in the catch below, including a null message type
            // reaching the switch.
            String template = getTemplate(noticeMessage);
            // Placeholders such as {{beginDate}} are looked up in this JSON, so they must match
            // the field names Gson writes for NoticeMessage.
            String context = new Gson().toJson(noticeMessage);
            MustacheUtil.setTextTemplate(tv, template, context, imageGetter);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback shows the raw content, capped at two lines.
            tv.setMaxLines(2);
            tv.setText(noticeMessage.getMesContent());
        }
    }

    private String getTemplate(NoticeMessage noticeMessage) {
        String template = "";
        // Types 01 to 05 share one template: plan start time, warning time, responsible person and
        // work type. Types 06 to 08, and any other type, return the empty template.
        switch (noticeMessage.getMesType()) {
            case "01":
            case "02":
            case "03":
            case "04":
            case "05":
                template = "计划时间：" + "<img src='R.mipmap.green_marker'/>" + "{{beginDate}}" + "<br>" +
                        "        <img src='R.mipmap.orange_marker'/>" + "{{warningDate}}" + "<br>" +
                        "  负责人：" + "{{receiveNote}}" + "<br>" +
                        "作业类型：" + "{{mesChildTypeName}}";
                break;

            case "06":
                break;

            case "07":
                break;

            case "08":
                break;
        }
        return template;
    }
}
