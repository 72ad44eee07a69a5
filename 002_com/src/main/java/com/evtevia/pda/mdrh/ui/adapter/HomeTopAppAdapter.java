/*
 * Binds the home header's shortcut grid, capped at nine cells. HomeMsgItem entries show their own
 * icon resource and name. Other apps get a placeholder resource first, then the installed app icon
 * when the app is installed with method "01", or an image loaded from the JSON icon descriptor.
 * Each cell shows a red dot when NotificationModel reports a notification for its package.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.NotificationModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.HomeMsgItem;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页头部应用快捷按钮适配器
 */
public class HomeTopAppAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {

    public HomeTopAppAdapter(Context context, List<AppBaseInfo> lists) {
        super(context, lists, R.layout.item_home_top_app);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo info, int position) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_text = holder.getView(R.id.tv_text);
        ImageView iv_red_dot = holder.getView(R.id.iv_red_dot);

        // HomeMsgItem is a subtype of AppBaseInfo that carries a resource icon, so it skips the
        // install check and image loading.
        if (info instanceof HomeMsgItem) {
            iv_icon.setImageResource(((HomeMsgItem) info).getIcon());
            tv_text.setText(info.getAppName());
        } else {
            String appPackageName = info.getAppPackage();
            String appInfo = info.getAppIcon();
            tv_text.setText(info.getAppName());
            iv_icon.setImageResource(info.getAppShowNum());
            // 判断app是否安装
            if (AppManagerUtil.getInstance().isAppInstalled(mContext, appPackageName, info.getAppInstallMethod()) &&
                    "01".equals(getAppInstallMethod(info))) {
                iv_icon.setImageDrawable(AppManagerUtil.getInstance().getAppIcon(mContext, appPackageName));
            } else if (appInfo != null) {
                try {
                    // Brackets are stripped so a one-element array string parses as a single JSON
                    // object.
                    appInfo = appInfo.replace("[", "").replace("]", "");
                    JSONObject jsonObject = new JSONObject(appInfo);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFIDNO(jsonObject.getString("FIDNO"));
                    fileInfo.setFILENAME(jsonObject.getString("FILENAME"));

                    ImageUtil.getInstance().loadImageview(mContext, iv_icon, fileInfo.getFIDNO(), fileInfo.getFILENAME());
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.e("应用图片下载失败");
                }
            }
        }
        // Also runs for HomeMsgItem entries, using whatever package they report.
        NotificationModel model = new NotificationModel();
        boolean haveNotification = model.isHaveNotification(info.getAppPackage());
        iv_red_dot.setVisibility(haveNotification ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty install method becomes "01"; any other value passes through.
     */
    private String getAppInstallMethod(AppBaseInfo info) {
        if (TextUtils.isEmpty(info.getAppInstallMethod())) {
            return "01";
        } else {
            return info.getAppInstallMethod();
        }
    }

    @Override
    public int getItemCount() {
        // Shows at most nine items: a list of 12 gives 9 cells, and a list of 4 gives 4.
        return Math.min(super.getItemCount(), 9);
    }
}
