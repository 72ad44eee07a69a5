/*
 * Shows one stored notice message for the current user. initData reads the "MES_ID" extra and
 * getMessageDetail loads the matching row from the greenDAO store, filtered by both the user code
 * and the id. If no row matches, the activity finishes. Otherwise the title comes from the
 * message, and the body is rendered by MustacheUtil from a type-specific template. The template is
 * filled with the message serialized to JSON, and its images are resolved by imageGetter. If
 * rendering throws, the raw message content is shown instead.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.greendao.entity.message.NoticeMessageDao;
import com.evtevia.pda.greendao.model.NoticeMessageModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.utils.MustacheUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import org.greenrobot.greendao.query.WhereCondition;

public class MessageDetailActivity extends BaseActivity {
    private TextView tv_title;
    private ImageView iv_title_left;
    private TextView tv_content;
    private NoticeMessageModel model;

    @Override
    protected void initView() {
        tv_title = findViewById(R.id.tv_title);
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        setTitle("消息");
        setTitleBack(R.mipmap.ic_back_white);
        // model must be created before getMessageDetail, which queries through it.
        model = new NoticeMessageModel();
        String id = getIntent().getStringExtra("MES_ID");
        getMessageDetail(id);
    }

    @Override
    protected void initEvent() {
    }


    /**
     * Called for each img tag in the rendered HTML. It passes the src string to MustacheUtil with
     * the application context.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            return MustacheUtil.loadHtmlImage(ZoomApplication.getInstance(), source);
        }
    };

    private void getMessageDetail(String id) {
        // Filtering by receiver code limits the lookup to messages addressed to the logged-in
        // user.
        WhereCondition userCondition = NoticeMessageDao.Properties.ReceiveCode.eq(SharepreferenceUtil.getUserCode(this));
        WhereCondition idCondition = NoticeMessageDao.Properties.MesId.eq(id);
        // greenDAO's unique() returns null when no row matches, which is handled just below.
        NoticeMessage message = model.getGreenDao().queryBuilder().where(userCondition, idCondition).orderDesc(NoticeMessageDao.Properties.TimeLong).build().unique();
        if (message == null) {
            finish();
            return;
        }
        setTitle(message.getMesTitle());
        // The whole entity is serialized, so template placeholders such as {{beginDate}} resolve
        // against its field names.
        String json = new Gson().toJson(message);
        try {
            MustacheUtil.setTextTemplate(tv_content, getTemplate(message), json, imageGetter);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the plain stored content whenever template rendering fails.
            tv_content.setText(message.getMesContent());
        }
    }

    private String getTemplate(NoticeMessage message) {
        String template = "";
        // getMesType() must not be null, because a switch on a null String throws
        // NullPointerException. Types "06", "07", "08" and any unlisted type keep the empty
        // template.
        switch (message.getMesType()) {
            case "01":
            case "02":
            case "03":
            case "04":
            case "05":
                // The src values name mipmap resources and are handed to imageGetter. The {{...}}
                // fields are filled from the JSON built in getMessageDetail.
                template = "计划时间：<img src='R.mipmap.green_marker'/>{{beginDate}}<br>" +
                        "        <img src='R.mipmap.orange_marker'/>{{warningDate}}<br>" +
                        "  负责人：{{receiveNote}}<br>" +
                        "作业类型：{{mesChildTypeName}}";
                break;
            case "06":
            case "07":
                break;
            case "08":
                break;
        }
        return template;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }
}
