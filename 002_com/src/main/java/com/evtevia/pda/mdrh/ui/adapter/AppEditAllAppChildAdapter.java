/*
 * Binds one app inside a category on the edit screen. It shows the name and an edit mark that
 * appears only in edit mode and is drawn selected when the shared map holds true for the app's
 * package. For an installed app whose install method is "01", the icon comes from the installed
 * package. Otherwise it is read from the item's JSON icon text and loaded through ImageUtil.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : App模块编辑，已安装应用适配器
 */

public class AppEditAllAppChildAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {
    private boolean isEdit = false;
    /**
     * Shared with the outer adapter and the caller; this class only reads it.
     */
    private final Map<String, Boolean> mMapSelected;

    public AppEditAllAppChildAdapter(Context context, List<AppBaseInfo> list, Map<String, Boolean> mapSelected, boolean isEdit) {
        super(context, list, R.layout.item_app_edit_all_app_child);
        mMapSelected = mapSelected;
        this.isEdit = isEdit;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo item, int position) {
        final Context context = holder.getConvertView().getContext();
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        ImageView ivEdit = (ImageView) holder.getView(R.id.iv_edit);

        // INVISIBLE rather than GONE keeps the mark's space, so rows line up the same in and out
        // of edit mode.
        ivEdit.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        tvName.setText(item.getAppName());
        String appPackage = item.getAppPackage();
        Boolean bSelected = mMapSelected.get(appPackage);
        // A package with no entry gives null and counts as not selected; the null check comes
        // before unboxing.
        ivEdit.setSelected(bSelected != null && bSelected == true);
        // An empty install method is treated as "01" by getAppInstallMethod, so such items still
        // take the local icon when the package is installed.
        if (AppManagerUtil.getInstance().isAppInstalled(mContext, appPackage, getAppInstallMethod(item)) && "01".equals(getAppInstallMethod(item))) {
            ivIcon.setImageDrawable(AppManagerUtil.getInstance().getAppIcon(mContext, appPackage));
        } else {
            // With no icon text the method returns early and the icon view is not changed.
            if (TextUtils.isEmpty(item.getAppIcon())) return;

            // Removing the square brackets turns a one-element array such as
            // [{"FIDNO":…,"FILENAME":…}] into the single object text that JSONObject parses.
            String listString = item.getAppIcon().replace("[", "").replace("]", "");
            JSONObject jsObjIcon = null;
            try {
                jsObjIcon = new JSONObject(listString);
                FileInfo fileInfo = new FileInfo();
                // getString throws JSONException when a key is missing; it is caught below, and
                // the icon is then not loaded.
                fileInfo.setFIDNO(jsObjIcon.getString("FIDNO"));
                fileInfo.setFILENAME(jsObjIcon.getString("FILENAME"));
                // 加载图标
                ImageUtil.getInstance().loadImageview(mContext, ivIcon, fileInfo.getFIDNO(), fileInfo.getFILENAME());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取应用安装方式，为空时默认为"01"
     */
    private String getAppInstallMethod(AppBaseInfo item) {
        // Both null and empty map to "01", so callers always get a non-empty method string.
        if (TextUtils.isEmpty(item.getAppInstallMethod())) {
            return "01";
        } else {
            return item.getAppInstallMethod();
        }
    }
}
