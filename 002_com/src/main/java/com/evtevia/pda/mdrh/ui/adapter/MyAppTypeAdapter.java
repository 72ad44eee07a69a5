/*
 * Drives a draggable grid of apps in which each cell has a checkbox. Unchecking a cell removes its
 * app from the list and refills the existing cells with the remaining apps. The list is kept by
 * reference, so removals also change the caller's list. Holders are recorded in bind order in
 * mListHolder, and notifyAdapterByCustomer treats holder i as the cell for list position i. Drag
 * exchanges are only forwarded to subclasses through onMenuChange.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.widget.draggridview.DragGridViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyAppTypeAdapter extends DragGridViewBaseAdapter { //所有应用-GridView Adapter

    private Context mContext;
    private List<AppBaseInfo> mList;
    /**
     * Holds the holders in the order onBindView received them, and notifyAdapterByCustomer indexes
     * it by list position.
     */
    private List<ViewHolder> mListHolder = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mClickListener;

    /**
     * Holds the position it was created for. Its click listener always uses that position, even
     * after the list changes.
     */
    private class ViewHolder extends DragGridViewBaseAdapter.ViewHolder {

        TextView tv;
        ImageView icon;
        CheckBox ck;
        /**
         * This is the app the cell shows now. It is updated on bind and on refresh, so the
         * checkbox removes the current app, not the one first bound.
         */
        AppBaseInfo item;

        public ViewHolder(final int position, final View iconView) {
            super(iconView);
            tv = (TextView) iconView.findViewById(R.id.name);
            icon = (ImageView) iconView.findViewById(R.id.icon);
            ck = (CheckBox) iconView.findViewById(R.id.ck);
            // Items start checked. Any toggle removes the item this holder currently shows and
            // refreshes the existing holders.
            ck.setChecked(true);
            ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mList.remove(item);
                    // Passes the same list object back, so the refresh works on the already
                    // shortened list.
                    notifyAdapterByCustomer(mList);
                }
            });
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(iconView, position);
                    }
                }
            });
        }

        public TextView getTv() {
            return tv;
        }

        public ImageView getIcon() {
            return icon;
        }

        public CheckBox getCk() {
            return ck;
        }
    }

    public MyAppTypeAdapter(Context context, List<AppBaseInfo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * getItem returns null and getItemId returns 0. Items are reached only through mList.
     */
    @Override
    public Object getItem() {
        return null;
    }

    @Override
    public long getItemId() {
        return 0;
    }

    @Override
    public void onBindView(int position, DragGridViewBaseAdapter.ViewHolder holder) {
        AppBaseInfo item = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every bind appends a holder, so rebinding the same holder adds it again.
        mListHolder.add(viewHolder);
        viewHolder.item = item;
        viewHolder.getTv().setText(item.getAppName());

        viewHolder.getIcon().setImageDrawable(item.getAppIconLocDrawable());

        viewHolder.getIcon().setAlpha(1.0f);
        viewHolder.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
    }

    /**
     * 点击checkbox后重新设置适配器数据
     */
    public void notifyAdapterByCustomer(List<AppBaseInfo> mList) {
        this.mList = mList;
        for (int i = 0; i < mList.size(); i++) {
            AppBaseInfo item = mList.get(i);
            // Requires at least mList.size() recorded holders.
            ViewHolder viewHolder = mListHolder.get(i);
            viewHolder.item = item;
            // A cell the user unchecked now shows the next app, which is still in the list.
            viewHolder.getCk().setChecked(true);

            viewHolder.getTv().setText(item.getAppName());
            viewHolder.getIcon().setImageDrawable(item.getAppIconLocDrawable());

            viewHolder.getIcon().setAlpha(1.0f);
            viewHolder.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
        }
        // Cells past the shortened list no longer show an app.
        for (int i = mList.size(); i < mListHolder.size(); i++) {
            // INVISIBLE keeps each hidden cell's space in the grid, so the layout does not
            // collapse.
            mListHolder.get(i).itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public DragGridViewBaseAdapter.ViewHolder onCreateView(int position, ViewGroup parent) {
        View v = View.inflate(parent.getContext(), R.layout.item_app_edit_all_app_child, null);
        // The position is fixed here, at creation, and is never updated by later binds.
        return new ViewHolder(position, v);
    }

    @Override
    public void onExchange(int positionFrom, int positionTo, boolean isScroll) {
        onMenuChange(positionFrom, positionTo, isScroll);
    }

    /**
     * Subclasses decide how the data moves on a drag. This adapter does not reorder mList in
     * onExchange.
     */
    public abstract void onMenuChange(int positionFrom, int positionTo, boolean isScroll);

    public void setClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
