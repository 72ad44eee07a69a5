/*
 * Binds install and uninstall history rows that show a name, a sort name, a formatted size, a
 * labelled time and an action button. The text fields are filled here, while icon loading and
 * button setup are delegated to MarketIconBusi and MarketBusi.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.MarketIconBusi;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

/**
 * 安装记录列表适配器
 *
 */
public class InstallRecordAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {
    private Context mContext;

    public InstallRecordAdapter(Context context, List<AppBaseInfo> lists, int itemLayoutId) {
        super(context, lists, itemLayoutId);
        mContext = context;
    }


    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo item, int position) {
        final ImageView iv_icon = holder.findViewById(R.id.icon);
        TextView name = holder.findViewById(R.id.name);
        TextView appType = holder.findViewById(R.id.app_type);
        TextView appSize = holder.findViewById(R.id.app_size);
        TextView timeView = holder.findViewById(R.id.time);
        final Button btn = holder.findViewById(R.id.btn);


        name.setText(item.getAppName());
        appType.setText(item.getVerSortName());
        // An empty size string is parsed as "0" before formatting.
        appSize.setText("应用大小:" + FileUtils.formetFileSize(Long.parseLong(TextUtils.isEmpty(item.getApkFileSize()) ? "0" : item.getApkFileSize())));
        // Install type 0 labels the time as an install time, and any other value labels it as an
        // uninstall time.
        if (item.getInstallType() == 0) {
            timeView.setText("安装时间 " + item.getInstallDataTime());

        } else {
            timeView.setText("卸载时间 " + item.getInstallDataTime());

        }
        MarketIconBusi.getInstance().initAppIcon(mContext, iv_icon, item);

        // The button's content and behaviour are set by MarketBusi from the item.
        MarketBusi.getInstance().initBtn(mContext, btn, item);

    }



}
