/*
 * Binds the editable list of header default apps, showing a name, an icon and an edit marker whose
 * visibility follows isEdit. The icon comes from the installed app when the app is installed with
 * method "01", otherwise from the item's JSON icon descriptor. getList exposes the backing list so
 * callers can read it as it currently stands.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页头部默认应用展示适配器
 */
public class HomeTopAppEditAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {

    private Context mContext;
    /**
     * Starts true, and no method in this class assigns it.
     */
    private boolean isEdit = true;
    public HomeTopAppEditAdapter(Context context, List<AppBaseInfo> lists) {
        super(context, lists, R.layout.item_app_edit_my_app);
        mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo info, int position) {
        Context context = holder.getConvertView().getContext();
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_edit = holder.getView(R.id.iv_edit);

        tv_name.setText(info.getAppName());
        // INVISIBLE rather than GONE keeps the marker's space, so the cell layout does not shift.
        iv_edit.setVisibility(isEdit?View.VISIBLE:View.INVISIBLE);
        String appPackageName = info.getAppPackage();
        // 判断app是否安装
        if (AppManagerUtil.getInstance().isAppInstalled(mContext, appPackageName, getAppInstallMethod(info)) &&
                "01".equals(getAppInstallMethod(info))) {
            iv_icon.setImageDrawable(AppManagerUtil.getInstance().getAppIcon(mContext, appPackageName));
        } else {
            String appInfo = info.getAppIcon();
            // With no descriptor the bind ends here, and the icon view is not set.
            if (appInfo == null) return;
            // 未安装显示app图标
            try {
                // Brackets are stripped so a one-element array string parses as one object; a
                // missing key throws JSONException and the icon is not loaded.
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
    public List<AppBaseInfo> getList(){
        // Returns the adapter's own list reference, not a copy.
        return mLists;
    }

    private String getAppInstallMethod(AppBaseInfo info) {
        if (TextUtils.isEmpty(info.getAppInstallMethod())) {
            return "01";
        } else {
            return info.getAppInstallMethod();
        }
    }
}
