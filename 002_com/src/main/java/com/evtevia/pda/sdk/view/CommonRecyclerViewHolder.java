/*
 * getView finds a view under the row on first request and caches it in a SparseArray keyed by id,
 * so later binds of a recycled row skip the tree search; findViewById is the same lookup.
 */
package com.evtevia.pda.sdk.view;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of CommonRecyclerViewAdapter: looks up the row's views by id once and keeps them.
 */
public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final RecyclerView.Adapter<?> mAdapter;

    public CommonRecyclerViewHolder(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView);
        mAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, which SparseArray returns like an absent entry, so that
            // search repeats on each call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public <T extends View> T findViewById(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return itemView;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return mAdapter;
    }
}
