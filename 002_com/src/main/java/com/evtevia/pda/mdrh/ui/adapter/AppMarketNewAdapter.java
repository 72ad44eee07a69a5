/*
 * Binds newly listed apps: name, category name in the intro field, a line with version and package
 * size, and icon and action button set up by MarketIconBusi and MarketBusi.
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
 * desc   : 最新上架
 */

public class AppMarketNewAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {
    /**
     * Package-private copy of the constructor's context, used for the icon and button helpers
     * below.
     */
    Context context;
    public AppMarketNewAdapter(Context context, List<AppBaseInfo> list, int layoutId) {
        super(context, list, layoutId);
        this.context=context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, final AppBaseInfo item, int position) {
        ImageView icon = (ImageView) holder.getView(R.id.icon);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView type = (TextView) holder.getView(R.id.type);
        TextView intro = (TextView) holder.getView(R.id.intro);
        Button btn = (Button) holder.getView(R.id.btn);

        name.setText(item.getAppName());
        intro.setText(item.getVerSortName());

        // An empty size string becomes 0; a non-numeric string would make parseLong throw
        // NumberFormatException.
        long apkFileSize=Long.parseLong(TextUtils.isEmpty(item.getApkFileSize())?"0":item.getApkFileSize());
        // The ternary covers the whole concatenation. With no version name only the version type
        // name is shown. Otherwise the line is the version name, two spaces and the formatted
        // size, for example "1.2  " followed by formetFileSize(2048). The size appears only when a
        // version name exists.
        type.setText(TextUtils.isEmpty(item.getVerName())?item.getVerTypeName():item.getVerName()+"  "+ FileUtils.formetFileSize(apkFileSize));

        MarketIconBusi.getInstance().initAppIcon(context,icon, item);
        MarketBusi.getInstance().initBtn(context,btn, item);
    }
}
