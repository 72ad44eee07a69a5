/*
 * Binds one category row: its name, a short intro made of the first app names in that category,
 * and the category image loaded through MarketIconBusi from the category's image path.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketIconBusi;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

/**
 * @description:单个分类包含的所有APP
 */
public class AppClassifyAdapter extends CommonRecyclerViewAdapter<AppMarketInfo.AppListInfo> {

    public AppClassifyAdapter(Context context, List<AppMarketInfo.AppListInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppMarketInfo.AppListInfo item, int position) {
        TextView name = (TextView) holder.getView(R.id.name);
        TextView intro = (TextView) holder.getView(R.id.intro);
        ImageView icon = (ImageView) holder.getView(R.id.icon);
        name.setText(item.getVerSortName());
        String imgPath = item.getVerSortImg();
        final List<AppBaseInfo> ls = item.getAppList();
        if (ls != null) {
            StringBuffer buffer = new StringBuffer();
            // The bound is i <= 3, so up to four names are joined, each followed by a space; with
            // six apps named A to F the intro is "A B C D ", and with two apps it is "A B ".
            for (int i = 0; i < ls.size() && i <= 3; i++) {
                buffer.append(ls.get(i).getAppName());
                buffer.append(" ");
            }
            // The intro is only set when the app list is non-null; with a null list this view is
            // not written during this bind.
            intro.setText(buffer.toString());
        }
        MarketIconBusi.getInstance().initIcon(mContext,icon, imgPath);
    }
}
