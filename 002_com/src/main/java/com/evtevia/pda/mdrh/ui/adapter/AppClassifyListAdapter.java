/*
 * Binds the apps of one market sub-category: name, icon via MarketIconBusi and a download button
 * set up by MarketBusi.initBtn. A cancel button is shown only for items whose update state is "0".
 * A tap on it reports the row position to the listener given through setOnItemClickListener, and
 * the caller decides what cancelling means.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.app.Activity;
import android.view.View;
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
 * @description:应用市场子分类
 */
public class AppClassifyListAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the context as an Activity and shadows the inherited mContext, so the icon and button
     * helpers here receive the Activity passed to the constructor.
     */
    private Activity mContext;

    public interface OnItemClickListener<E> {
        /**
         * Receives the adapter position of the row whose cancel button was tapped.
         */
        void onItemCancelClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AppClassifyListAdapter(Activity context, List<AppBaseInfo> list, int layoutId) {
        super(context, list, layoutId);
        this.mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo item, final int position) {
        ImageView icon = (ImageView) holder.getView(R.id.icon);
        TextView name = (TextView) holder.getView(R.id.name);
        Button download = (Button) holder.getView(R.id.btn_download);
        Button cancel = (Button) holder.getView(R.id.btn_cancel);
        // The update state must be non-null, since equals is called on it directly; any value
        // other than "0" hides the cancel button.
        if (item.getAppUpdateState().equals("0")) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        name.setText(item.getAppName());
        MarketIconBusi.getInstance().initAppIcon(mContext, icon, item);
        MarketBusi.getInstance().initBtn(mContext,download, item);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here, so a listener must be set before any cancel button can be
                // tapped.
                onItemClickListener.onItemCancelClick(position);
            }
        });
    }
}
