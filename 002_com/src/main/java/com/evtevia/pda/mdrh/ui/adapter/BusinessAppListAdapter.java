/*
 * Binds an app record to a list row showing icon, name, version summary and a version line, with
 * the row's button hidden. The icon is loaded through the shared icon helper, using the context
 * saved at construction.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketIconBusi;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class BusinessAppListAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {

    Context context;

    public BusinessAppListAdapter(Context context, List<AppBaseInfo> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo info, int position) {
        ImageView iconView = (ImageView) holder.getView(R.id.icon);
        TextView nameView = (TextView) holder.getView(R.id.name);
        TextView typeView = (TextView) holder.getView(R.id.type);
        TextView introView = (TextView) holder.getView(R.id.intro);
        Button btn = (Button) holder.getView(R.id.btn);
        // The button is present in the layout but this list never shows it; INVISIBLE still keeps
        // its space in the row.
        btn.setVisibility(View.INVISIBLE);

        nameView.setText(info.getAppName());
        introView.setText(info.getVerSortName());
        // An empty size string becomes "0"; a non-numeric size makes Long.parseLong throw
        // NumberFormatException.
        String  rate = TextUtils.isEmpty(info.getApkFileSize())?"0":info.getApkFileSize();
        long size = Long.parseLong(rate);
        // The ternary binds before the concatenation: with an empty version name only the version
        // type name is shown, otherwise it shows the version name, two spaces, then the formatted
        // size.
        typeView.setText(TextUtils.isEmpty(info.getVerName())?info.getVerTypeName():info.getVerName()+"  "+FileUtils.formetFileSize(size));
        MarketIconBusi.getInstance().initAppIcon(context, iconView, info);
    }
}
