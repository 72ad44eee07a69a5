/*
 * Binds newly published apps: name, the publish remark shown in the time field, and icon and
 * action button set up by MarketIconBusi and MarketBusi.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.MarketIconBusi;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

/**
 * desc   : 最新上架
 */

public class AppNewAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {
    /**
     * Kept from the constructor and passed to the icon and button helpers.
     */
    private Context mContext;

    public AppNewAdapter(Context context, List<AppBaseInfo> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, final AppBaseInfo item, int position) {
        ImageView icon = (ImageView) holder.getView(R.id.icon);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView timeView = (TextView) holder.getView(R.id.time);
        Button btn = (Button) holder.getView(R.id.btn);

        // The time view shows the publish remark text as it is, with no date formatting here.
        timeView.setText(item.getPubRemark());
        name.setText(item.getAppName());
        MarketIconBusi.getInstance().initAppIcon(mContext,icon, item);
        MarketBusi.getInstance().initBtn(mContext,btn, item);
    }
}
