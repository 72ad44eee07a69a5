/*
 * Declares what a draggable grid needs from its data: a count, a holder created for each position,
 * a bind step that fills that holder, and a callback when a drag swaps two positions.
 */
package com.evtevia.pda.mdrh.ui.widget.draggridview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 可拖动排序的网格的适配器基类: 创建/绑定格子, 拖动时交换位置
 */
public abstract class DragGridViewBaseAdapter {

    public abstract int getCount();

    public abstract Object getItem();

    public abstract long getItemId();

    public abstract ViewHolder onCreateView(int position, ViewGroup parent);

    public abstract void onBindView(int position, ViewHolder holder);

    public abstract void onExchange(int positionFrom, int positionTo, boolean isScroll);

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
