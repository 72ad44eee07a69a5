/*
 * Outer list of the app edit screen, one row per category. Each bind shows the category title and
 * fills a nested RecyclerView with a new AppEditAllAppChildAdapter for that category's apps. Every
 * child adapter gets the same selection map, so all ticks read one state owned by the caller.
 * Child taps are passed on with both the category row and the app index.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;
import java.util.Map;

/**
 * desc   : App模块编辑，已安装应用分类适配器
 */

public class AppEditAllAppAdapter extends CommonRecyclerViewAdapter<AppMarketInfo.AppListInfo> {
    private OnItemChildClickListener mListener;
    /**
     * Only ever set by this initializer, so every child adapter is built in edit mode and shows
     * its edit marks.
     */
    private boolean isEdit = true;
    private Context mContext;
    /**
     * Keyed by app package; the caller keeps and changes this map, and the new state shows the
     * next time rows are bound.
     */
    private final Map<String, Boolean> mMapSelected;

    public AppEditAllAppAdapter(Context context, List<AppMarketInfo.AppListInfo> list, Map<String, Boolean> mapSelected) {
        super(context, list, R.layout.item_app_edit_all_app);
        mContext = context;
        mMapSelected = mapSelected;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppMarketInfo.AppListInfo item, final int position) {
        final Context context = holder.getConvertView().getContext();
        TextView tvTypeName = (TextView) holder.getView(R.id.tv_type_name);
        RecyclerView rvList = (RecyclerView) holder.getView(R.id.rv_item_list);

        tvTypeName.setText(item.getVerSortName());
        // Categories whose app list is null or empty show no title, so they take no visible header
        // space.
        if (item.getAppList() == null || item.getAppList().isEmpty()) {
            tvTypeName.setVisibility(View.GONE);
        } else {
            tvTypeName.setVisibility(View.VISIBLE);
        }
        // A new child adapter is made on each bind, so a recycled row always shows the apps of the
        // category now bound to it.
        AppEditAllAppChildAdapter adapter = new AppEditAllAppChildAdapter(mContext, item.getAppList(), mMapSelected, isEdit);
        rvList.setAdapter(adapter);
        // Clicks report both indexes: position is the category row and appPosition is the app inside
        // it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int appPosition) {
                // The listener is optional; taps are dropped when none is set.
                if (mListener != null) {
                    mListener.onItemChildClick(view, position, appPosition);
                }
            }
        });

    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int categoryPosition, int appPosition);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mListener = listener;
    }
}
