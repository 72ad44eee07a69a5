/*
 * Binds search results as name, icon and action button. The row itself gets no click handling; any
 * action comes from the button set up by MarketBusi.initBtn.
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

public class AppSearchListAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {

    /**
     * Kept from the constructor for the icon and button helpers.
     */
    private Context mContext;

    public AppSearchListAdapter(Context context, List<AppBaseInfo> list, int layoutId) {
        super(context, list, layoutId);
        this.mContext=context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, final AppBaseInfo item, int position) {
        ImageView icon = (ImageView) holder.getView(R.id.icon);
        TextView name = (TextView) holder.getView(R.id.name);
        Button btn = (Button) holder.getView(R.id.btn);

        name.setText(item.getAppName());
        MarketIconBusi.getInstance().initAppIcon(mContext,icon, item);
        MarketBusi.getInstance().initBtn(mContext,btn, item);
    }
}
