/*
 * Serves as a generic RecyclerView adapter base: it keeps a list of items, forwards each bind to
 * the subclass's convert with the item at that position, and wraps the list edits so each one
 * sends the matching insert, change, remove or full-refresh notification. Click and long-click
 * listeners sit in two sparse arrays keyed by view id, where key -1 means the whole item view.
 * They are attached to a holder's views only when that holder is created. The View listeners they
 * install look up the adapter listener again at click time and report the holder's layout
 * position.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Stays null until getList first runs or a list is passed in; getItemCount reads it directly
     * so an empty adapter never allocates one.
     */
    private List<T> list;


    /**
     * Keys are child view ids, plus -1 for the item view itself; a stored null value means clear
     * any click listener on that view at holder creation.
     */
    private SparseArray<OnViewClickListener<T>> viewClickListeners;

    private SparseArray<OnViewLongClickListener<T>> viewLongClickListeners;


    public interface OnViewClickListener<T> {

        void onViewClick(BaseRecyclerAdapter<T> adapter, View view, int position);
    }

    public interface OnViewLongClickListener<T> {

        void onViewLongClick(BaseRecyclerAdapter<T> adapter, View view, int position);
    }

    @LayoutRes
    private int itemRes;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(@LayoutRes int itemRes) {
        this.itemRes = itemRes;
    }

    public BaseRecyclerAdapter(@LayoutRes int itemRes, @Nullable List<T> list) {
        this.itemRes = itemRes;
        this.list = list;
    }

    /**
     * Listeners are bound only here, once per holder, so ids registered after holders already
     * exist are not attached to those holders until new ones are created.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        //创建ItemView
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemRes(viewType), parent, false);
        //创建ViewHolder
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) {
        };
        //注册ItemView的点击监听
        if (viewClickListeners != null) bindViewClickListener(holder);
        //注册ItemView的长按监听
        if (viewLongClickListeners != null) bindViewLongClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item can be null when position is past the end of the list, so convert must handle a
        // null item.
        convert(holder, getItemData(position), position);
    }

    @Override
    public int getItemCount() {
        // Checks the field instead of calling getList, so asking for the count does not create a
        // list.
        return list != null ? list.size() : 0;
    }

    /**
     * 可重写的getter/setter
     */

    public Context getContext(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }

    public void setItemRes(@LayoutRes int itemRes) {
        this.itemRes = itemRes;
    }

    @LayoutRes
    public int getItemRes(int viewType) {
        return itemRes;
    }

    @NonNull
    public List<T> getList() {
        // Creates the list lazily so the edit methods below can always work on a non-null list.
        if (list == null) list = new ArrayList<>();
        return list;
    }

    public void setList(@Nullable List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItem(@IntRange(from = 0) int position, @Nullable T item) {
        // A position past the end appends instead of replacing; with 3 items, setItem(5, x) adds x
        // at index 3 and reports an insert at 3.
        if (position < getList().size()) {
            getList().set(position, item);
            notifyItemChanged(position);
        } else {
            addItem(item);
        }
    }

    public void addList(@Nullable List<T> list) {
        if (list == null || list.isEmpty()) return;
        getList().addAll(list);
        // The start index is computed after the addAll; with 4 items, adding 3 gives size 7, so
        // the range inserted starts at 7 - 3 = 4 and has 3 items.
        notifyItemRangeInserted(getList().size() - list.size(), list.size());
    }

    public void addList(@IntRange(from = 0) int position, @Nullable List<T> list) {
        if (list == null || list.isEmpty()) return;
        // There is no fallback to appending here, so a position greater than the current size
        // makes List.addAll throw.
        getList().addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void addItem(@Nullable T item) {
        getList().add(item);
        notifyItemInserted(getList().size() - 1);
    }

    public void addItem(@IntRange(from = 0) int position, @Nullable T item) {
        // A position equal to the size falls through to addItem(item), which gives the same append
        // at the end.
        if (position < getList().size()) {
            getList().add(position, item);
            notifyItemInserted(position);
        } else {
            addItem(item);
        }
    }

    public void sort(@NonNull Comparator<T> comparator) {
        // Sorting can move any row, so the whole data set is refreshed rather than individual
        // items.
        Collections.sort(getList(), comparator);
        notifyDataSetChanged();
    }

    @Nullable
    public T getItemData(@IntRange(from = 0) int position) {
        // Returns null instead of throwing for positions at or past the end.
        return position < getList().size() ? getList().get(position) : null;
    }

    public void remove(@IntRange(from = 0) int position) {
        // Out-of-range positions are ignored and send no notification.
        if (position < getList().size()) {
            getList().remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        getList().clear();
        notifyDataSetChanged();
    }

    /**
     * 注册设置全局的点击监听器, ItemView或者某个子View注册一次即可，多次注册会覆盖
     * 既可以通过viewId(ItemView)的高辨识度的R.id获取被点击的View
     * 也可能通过位置position获取到具体的局部数据
     */
    public void setOnItemClickListener(@Nullable OnViewClickListener<T> listener) {
        // -1 is the key reserved for the item view, so it never clashes with a real R.id value.
        getViewClickListeners().put(-1, listener);
    }

    /**
     * 注册设置ViewHolder中特定viewId的点击监听器
     */
    public void setOnViewClickListener(@IdRes int viewId, @Nullable OnViewClickListener<T> listener) {
        getViewClickListeners().put(viewId, listener);
    }

    /**
     * 注册设置全局的长按监听器, ItemView或者某个子View注册一次即可，多次注册会覆盖
     * 既可以通过viewId(ItemView)的高辨识度的R.id获取被点击的View
     * 也可能通过位置position获取到具体的局部数据
     */
    public void setOnItemLongClickListener(@Nullable OnViewLongClickListener<T> listener) {
        getViewLongClickListeners().put(-1, listener);
    }

    /**
     * 注册设置ViewHolder中特定viewId的长按监听器
     */
    public void setOnViewLongClickListener(@IdRes int viewId, @Nullable OnViewLongClickListener<T> listener) {
        getViewLongClickListeners().put(viewId, listener);
    }

    @Nullable
    public OnViewClickListener<T> getOnItemClickListener() {
        return getViewClickListener(-1);
    }

    @Nullable
    public OnViewClickListener<T> getViewClickListener(@IdRes int viewId) {
        return getViewClickListeners().get(viewId);
    }

    @Nullable
    public OnViewLongClickListener<T> getOnItemLongClickListener() {
        return getViewLongClickListener(-1);
    }

    @Nullable
    public OnViewLongClickListener<T> getViewLongClickListener(@IdRes int viewId) {
        return getViewLongClickListeners().get(viewId);
    }

    @NonNull
    private SparseArray<OnViewClickListener<T>> getViewClickListeners() {
        // Initial capacity is 1 because most adapters register a single listener.
        if (viewClickListeners == null) viewClickListeners = new SparseArray<>(1);
        return viewClickListeners;
    }

    @NonNull
    private SparseArray<OnViewLongClickListener<T>> getViewLongClickListeners() {
        if (viewLongClickListeners == null) viewLongClickListeners = new SparseArray<>(1);
        return viewLongClickListeners;
    }

    /**
     * 帮助类
     */

    @Nullable
    protected <V extends View> V getChildView(@NonNull RecyclerView.ViewHolder holder, @IdRes int viewId) {
        return getItemView(holder).findViewById(viewId);
    }

    @NonNull
    protected View getItemView(@NonNull RecyclerView.ViewHolder holder) {
        return holder.itemView;
    }

    private int getItemPosition(@NonNull RecyclerView.ViewHolder holder) {
        // Uses the layout position, so the reported index matches what is on screen even while
        // adapter updates are still pending.
        return holder.getLayoutPosition();
    }

    private void bindViewClickListener(@NonNull final RecyclerView.ViewHolder holder) {
        for (int i = 0; i < getViewClickListeners().size(); i++) {
            int viewId = getViewClickListeners().keyAt(i);
            View view;
            // Key -1 maps to the item view; a child id that is not in this layout returns null and
            // is skipped.
            if (viewId != -1) view = getChildView(holder, viewId);
            else view = getItemView(holder);

            if (null != view) {
                OnViewClickListener<T> listener = getViewClickListeners().valueAt(i);
                // A null listener clears any click listener already set on that view; otherwise
                // every bound view shares the same dispatching listener.
                view.setOnClickListener(null != listener ? createViewClickListener(holder) : null);
            }
        }
    }

    @NonNull
    private View.OnClickListener createViewClickListener(@NonNull final RecyclerView.ViewHolder holder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup happens at click time, so replacing the listener for an id that is
                // already bound takes effect without recreating holders.
                OnViewClickListener<T> listener = getViewClickListener(v.getId());

                // When the clicked view's id has no listener, for example the item view itself,
                // the -1 item listener is used instead.
                if (null == listener) listener = getViewClickListener(-1);

                if (null != listener) listener.onViewClick(BaseRecyclerAdapter.this, v, getItemPosition(holder));
            }
        };
    }

    private void bindViewLongClickListener(@NonNull final RecyclerView.ViewHolder holder) {
        for (int i = 0; i < getViewLongClickListeners().size(); i++) {
            int viewId = getViewLongClickListeners().keyAt(i);
            View view;
            if (viewId != -1) view = getChildView(holder, viewId);
            else view = getItemView(holder);

            if (null != view) {
                OnViewLongClickListener<T> listener = getViewLongClickListeners().valueAt(i);
                // Same as the click binding: a null registration clears the long-click listener on
                // that view.
                view.setOnLongClickListener(null != listener ? createViewLongClickListener(holder) : null);
            }
        }
    }

    @NonNull
    private View.OnLongClickListener createViewLongClickListener(@NonNull final RecyclerView.ViewHolder holder) {
        return new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                OnViewLongClickListener<T> listener = getViewLongClickListener(v.getId());

                if (null == listener) listener = getViewLongClickListener(-1);

                if (null != listener) listener.onViewLongClick(BaseRecyclerAdapter.this, v, getItemPosition(holder));

                // Always consumes the long press, even when no listener was found, so a normal
                // click does not also fire afterwards.
                return true;
            }
        };
    }

    /**
     * 子类实现的UI绑定数据
     */
    public abstract void convert(@NonNull RecyclerView.ViewHolder holder, @Nullable T item, int position);
}
