/*
 * Binds app entries into field-start tiles that show a name and an icon over alternating
 * backgrounds. convert uses the installed app's own icon when the package is installed and its
 * install method is "01". Otherwise it parses the item's icon descriptor JSON for FIDNO and
 * FILENAME and loads the image through ImageUtil.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外勤起点适配器
 */
public class FiledStartAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {
    public FiledStartAdapter(Context context, List<AppBaseInfo> lists) {
        super(context, lists, R.layout.item_filed_start);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo info, int position) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Even positions get the first background and odd positions the second: positions 0 and 2
        // use bg_filed_01, while 1 and 3 use bg_filed_02.
        ll_item.setBackgroundResource(position % 2 == 0 ? R.mipmap.bg_filed_01 : R.mipmap.bg_filed_02);

        tv_name.setText(info.getAppName());
        String appPackageName = info.getAppPackage();
        // 判断app是否安装
        if (AppManagerUtil.getInstance().isAppInstalled(mContext, info.getAppPackage(), info.getAppInstallMethod()) &&
                "01".equals(info.getAppInstallMethod())) {
            iv_icon.setImageDrawable(AppManagerUtil.getInstance().getAppIcon(mContext, appPackageName));
        } else {
            String appInfo = info.getAppIcon();
            // 未安装显示app图标
            if (!TextUtils.isEmpty(appInfo)) {
                try {
                    // Brackets are stripped so a one-element array string parses as one object. A
                    // missing FIDNO or FILENAME key throws JSONException, and the icon is then not
                    // set.
                    appInfo = appInfo.replace("[", "").replace("]", "");
                    JSONObject jsonObject = new JSONObject(appInfo);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFIDNO(jsonObject.getString("FIDNO"));
                    fileInfo.setFILENAME(jsonObject.getString("FILENAME"));

                    ImageUtil.getInstance().loadImageview(mContext, iv_icon, fileInfo.getFIDNO(), fileInfo.getFILENAME());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
