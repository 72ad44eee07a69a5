/*
 * Binds notice messages into list rows. Each row shows the time, title, unread dot, priority
 * badge, an optional checkbox and an execute label. The body text is built by picking an HTML
 * Mustache template from the message type and filling it from the message's JSON fields. One
 * adapter-wide checkbox flag covers every row: setShowCheckBox changes it and rebinds, and while
 * it is off each bind clears the message's checked flag.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.utils.DateUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListAdapter extends BaseRecyclerAdapter<NoticeMessage> {

    private boolean isShowCheckBox = false;

    public NoticeListAdapter() {
        super(R.layout.item_notice_list);
    }

    @Override
    public void convert(@NonNull RecyclerView.ViewHolder viewHolder, @Nullable NoticeMessage bean, int position) {
        TextView tv_time = getChildView(viewHolder, R.id.tv_time);
        CheckBox cb_check = getChildView(viewHolder, R.id.cb_check);
        TextView tv_title = getChildView(viewHolder, R.id.tv_title);
        ImageView iv_unread = getChildView(viewHolder, R.id.iv_unread);
        TextView tv_content = getChildView(viewHolder, R.id.tv_content);
        TextView tv_execute = getChildView(viewHolder,R.id.tv_execute);
        TextView tv_urgent = getChildView(viewHolder, R.id.tv_urgent);
        // With a null item nothing is set, so a recycled row keeps the previous row's content.
        // Each view is null-checked, so a layout without one of these ids just skips that part.
        if(bean != null){
            if(tv_time != null){
                tv_time.setText(DateUtil.longToString(bean.getTimeLong()));
            }
            if(tv_title != null){
                tv_title.setText(bean.getMesTitle());
            }
            if(iv_unread != null){
                iv_unread.setVisibility(bean.isRead() ? View.GONE : View.VISIBLE);
            }
            if(tv_content != null){
                setTextTemplate(tv_content, bean);
            }
            if(tv_urgent != null){
                // Priority "01" shows a red two-line badge and "02" an orange one; any other
                // value, null included, hides the badge.
                if("01".equals(bean.getMesPriority())){
                    tv_urgent.setVisibility(View.VISIBLE);
                    tv_urgent.setText("非常\n紧急");
                    tv_urgent.setBackgroundResource(R.drawable.bg_notice_item_red);
                }else if("02".equals(bean.getMesPriority())){
                    tv_urgent.setVisibility(View.VISIBLE);
                    tv_urgent.setText("紧急");
                    tv_urgent.setBackgroundResource(R.drawable.bg_notice_item_orange);
                }else {
                    tv_urgent.setVisibility(View.GONE);
                }
            }
            // Clearing the model flag, not only the view, means a selection is gone once
            // checkboxes are hidden and the row is rebound.
            if(!isShowCheckBox){
                bean.setChecked(false);
            }
            if(cb_check != null){
                cb_check.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
                cb_check.setChecked(bean.isChecked());
            }
            if (tv_execute!=null){
                // Type "06" hides the label with INVISIBLE, which keeps its space, once the
                // message is read; every other type always shows it.
                if ("06".equals(bean.getMesType())){
                    if (bean.isRead()){
                        tv_execute.setVisibility(View.INVISIBLE);
                    } else {
                        tv_execute.setVisibility(View.VISIBLE);
                    }
                }else {
                    tv_execute.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setShowCheckBox(boolean show){
        this.isShowCheckBox = show;
        notifyDataSetChanged();
    }

    public boolean isShowCheckBox(){
        return this.isShowCheckBox;
    }

    private void setTextTemplate(TextView tv_content, NoticeMessage bean) {
        String templateStr = "";
        Map<String, String> data = null;
        // Types 01 to 05 and 08 render a heading plus labelled fields from mesDetail; 06, 07 and
        // any other type render mesContent alone as the heading.
        switch (bean.getMesType()){
            case "01":
            case "02":
            case "03":
            case "04":
            case "05":
                templateStr = "<p><h1>{{elecAddr}}</h1></p>户名：{{consName}}<br>资产编号：{{devAssetNo}}";
                data = json2Map("mesDetail", bean.getMesDetail());
                break;
            case "08":
                templateStr = "<p><h1>{{taskDesc}}</h1></p>工单编号：{{taskNo}}<br>时间：{{taskTime}}";
                data = json2Map("mesDetail", bean.getMesDetail());
                break;
            case "06":
            case "07":
            default:
                templateStr = "<p><h1>{{mesContent}}</h1></p>";
                data = json2Map("mesContent", bean.getMesContent());
                break;
        }
        // If compiling or rendering throws, the row falls back to the raw mesContent as plain
        // text.
        try {
            Template tpl = Mustache.compiler().compile(templateStr);
            CharSequence output = tpl.execute(data);
            tv_content.setText(Html.fromHtml((String) output));
        }catch (Exception e){
            e.printStackTrace();
            tv_content.setText(bean.getMesContent());
        }
    }

    // 将JSON递归展开为扁平的键值对；无法解析为JSON对象时以name为键保存原值
    private Map<String, String> json2Map(String name, String json){
        Map<String, String> map = new HashMap<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each value is turned back into a string and parsed again, so nested objects contribute
        // only their leaf keys and the parent key is dropped. For example, {"a":{"b":"1"},"c":"2"}
        // yields {b=1, c=2}. A leaf name repeated at different depths keeps whichever value is
        // merged last.
        if(jsonObject != null){
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()){
                String key = iterator.next();
                map.putAll(json2Map(key, jsonObject.optString(key)));
            }
        }else {
            // Anything that is not a JSON object, such as a plain value, an array's text or
            // unparseable input, is stored whole under the name the caller passed.
            map.put(name, json);
        }
        return map;
    }
}
