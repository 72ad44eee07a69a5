/*
 * Binds app rows with name, icon and action button set up by MarketIconBusi and MarketBusi.
 * Tapping anywhere else on the row opens AppDetailsActivity and passes it the app and its category
 * name.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.MarketIconBusi;
import com.evtevia.pda.mdrh.ui.activity.AppDetailsActivity;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class AppMarketCommenItemAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {

    public AppMarketCommenItemAdapter(Context context, List<AppBaseInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, final AppBaseInfo item, int position) {
        ImageView icon = (ImageView) holder.getView(R.id.icon);
        TextView name = (TextView) holder.getView(R.id.name);
        Button btn = (Button) holder.getView(R.id.btn);
        // Captured as final so the click listener below can pass the category name after convert
        // returns.
        final String typeName = item.getVerSortName();

        name.setText(item.getAppName());
        MarketIconBusi.getInstance().initAppIcon(mContext,icon, item);
        MarketBusi.getInstance().initBtn(mContext,btn, item);
        // The listener is set on the whole row view; the action button has its own handling from
        // initBtn.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AppDetailsActivity.class);
                // Putting the item as an extra needs AppBaseInfo to be Serializable or Parcelable.
                // The keys INTENT_ID and INTENT_VALUE must match what the details screen reads.
                intent.putExtra("INTENT_ID",item);
                intent.putExtra("INTENT_VALUE",typeName);
                mContext.startActivity(intent);
            }
        });
    }
}
