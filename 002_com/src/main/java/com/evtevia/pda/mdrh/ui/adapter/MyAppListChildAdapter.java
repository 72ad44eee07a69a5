/*
 * Binds one app tile: its name, its icon and a red notification dot. Installed apps whose install
 * method is "01" (an empty method counts as "01") take their icon from the installed package.
 * Every other app has its icon fetched through ImageUtil, using a file id and file name parsed
 * from the app's stored icon JSON. The dot shows when NotificationModel reports notifications for
 * the package.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.NotificationModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAppListChildAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {


    public MyAppListChildAdapter(Context mContext, List<AppBaseInfo> mList) {
        super(mContext, mList, R.layout.item_my_app_list_child);
    }


    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo appBaseInfo, int position) {
        ImageView iconView = holder.getView(R.id.iv_icon);
        TextView nameView = holder.getView(R.id.tv_name);
        ImageView redDotView = holder.getView(R.id.iv_red_dot);
        nameView.setText(appBaseInfo.getAppName());
        String appPackage = appBaseInfo.getAppPackage();
        boolean isAppInstalled = AppManagerUtil.getInstance().isAppInstalled(mContext, appPackage, appBaseInfo.getAppInstallMethod());
        // The remote icon is used when the app is missing, and also when it is installed by any
        // method other than "01".
        if (!isAppInstalled || !"01".equals(getAppInstallMethod(appBaseInfo))) {
            String iconJson = appBaseInfo.getAppIcon();
            try {
                // The stored icon is a one-element JSON array, and stripping the brackets leaves a
                // single object. Example: [{"FIDNO":"12","FILENAME":"a.png"}] becomes
                // {"FIDNO":"12","FILENAME":"a.png"}. Every bracket is removed, including any
                // inside values.
                String iconJsonStr = iconJson.replace("[", "").replace("]", "");
                JSONObject iconJsonObject = new JSONObject(iconJsonStr);
                FileInfo iconFileInfo = new FileInfo();
                iconFileInfo.setFIDNO(iconJsonObject.getString("FIDNO"));
                iconFileInfo.setFILENAME(iconJsonObject.getString("FILENAME"));
                // The FileInfo only carries the two parsed values to the loader.
                ImageUtil.getInstance().loadImageview(mContext, iconView, iconFileInfo.getFIDNO(), iconFileInfo.getFILENAME());
            } catch (JSONException e) {
                // On a parse error the icon view is left unchanged.
                e.printStackTrace();
            }
        } else {
            Drawable drawable = AppManagerUtil.getInstance().getAppIcon(mContext, appPackage);
            iconView.setImageDrawable(drawable);
        }
        // 应用是否需要显示红点提醒
        NotificationModel model = new NotificationModel();
        // Notification state is queried again on every bind, so a redraw picks up deletions made
        // elsewhere.
        boolean isHaveNotification = model.isHaveNotification(appBaseInfo.getAppPackage());
        redDotView.setVisibility(isHaveNotification ? View.VISIBLE : View.GONE);
    }

    /**
     * 应用安装方式，为空时返回01
     */
    private String getAppInstallMethod(AppBaseInfo item) {
        if (TextUtils.isEmpty(item.getAppInstallMethod())) {
            return "01";
        } else {
            return item.getAppInstallMethod();
        }
    }
}
