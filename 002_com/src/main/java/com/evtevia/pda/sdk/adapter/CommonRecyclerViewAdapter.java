/*
 * Generic RecyclerView adapter that shows header views first, then one row per list item, then
 * footer views, and binds each item row through the subclass's convert. getItemViewType gives each
 * header or footer row the type position times 100000 and records that type. onCreateViewHolder
 * then uses those records to tell header and footer types apart, and divides the type by 100000 to
 * pick the stored view back out. Grid and staggered layouts are told to stretch header and footer
 * rows across the full width. Item click and long-click listeners receive the list index, not the
 * adapter position.
 */
package com.evtevia.pda.sdk.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CommonRecyclerViewAdapter
 * @Description: Adapter基类, 支持 Header 和 FooterView
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {

    /**
     * 泛型 T
     */
    protected List<T> mLists;
    /**
     * 布局
     */
    protected final int mItemLayoutId;
    /**
     * Stays null when the adapter is built with a null context; onCreateViewHolder inflates item
     * rows through it.
     */
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Normal type
     */
    public static final int TYPE_NORMAL = 1;

    /**
     * typeFlag
     */
    private static final int TYPE_FLAG = 100000;

    /**
     * Header View
     */
    private ArrayList<View> mHeaderViews = new ArrayList<>();

    /**
     * Footer View
     */
    private ArrayList<View> mFooterViews = new ArrayList<>();

    /**
     * Header View type
     */
    private ArrayList<Integer> mHeaderViewTypes = new ArrayList<>();

    /**
     * Footer View type
     */
    private ArrayList<Integer> mFooterViewTypes = new ArrayList<>();

    /**
     * The list is stored by reference, not copied, so later changes to it show only after a notify
     * call.
     */
    public CommonRecyclerViewAdapter(Context context, List<T> tList, int layoutId) {
        mContext = context;
        mLists = tList;
        mItemLayoutId = layoutId;
        if (context != null) {
            mInflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Example with 2 headers, 5 items and 1 footer: getItemCount is 8. Positions 0 and 1
        // return 0 and 100000, and positions 2 to 6 return TYPE_NORMAL. Position 7 is a footer
        // because 7 >= 8 - 1, so it returns 700000. Each header or footer call appends its type to
        // the matching list, which onCreateViewHolder reads.
        if (mHeaderViews.size() > 0 && position < mHeaderViews.size()) {
            //Header
            mHeaderViewTypes.add(position * TYPE_FLAG);
            return position * TYPE_FLAG;
        } else if (mFooterViews.size() > 0 && mFooterViews.size() > 0 && position >= getItemCount() - mFooterViews.size()) {
            //Footer
            mFooterViewTypes.add(position * TYPE_FLAG);
            return position * TYPE_FLAG;
        }
        return TYPE_NORMAL;
    }

    /**
     * 创建 ViewHolder
     *
     * @param itemView
     * @return CommonRecyclerViewHolder
     */
    protected CommonRecyclerViewHolder onCreateAdvanceViewHolder(View itemView) {
        // Protected and not final, so subclasses can return their own holder; header, footer and
        // item rows all pass through here.
        return new CommonRecyclerViewHolder(itemView, this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; other managers are left as they are.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // A header or footer takes every span of the grid and an item row takes one, so
                // with 3 spans a header fills a line and items sit three to a line.
                @Override
                public int getSpanSize(int position) {
                    //Header or footer will be displayed on a single line
                    return isFooter(position) || isHeader(position) ?
                            gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(CommonRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so full width is set on each row's layout params as
        // it attaches, and item rows get false so they keep to one column.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) lp;
            staggeredParams.setFullSpan(isHeader(holder.getLayoutPosition()) || isFooter(holder.getLayoutPosition()));
        }
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types are matched by value against the recorded lists, and a header's index is its type
        // divided by 100000, so 100000 gives header 1.
        if (mHeaderViewTypes.contains(viewType)) {
            return onCreateAdvanceViewHolder(mHeaderViews.get(viewType / TYPE_FLAG));
        } else if (mFooterViewTypes.contains(viewType)) {
            // The type divided by 100000 is the footer's adapter position, and removing the item
            // and header counts gives its footer index: 700000 with 5 items and 2 headers gives 7
            // - 5 - 2 = 0.
            int index = (viewType / TYPE_FLAG) - mLists.size() - mHeaderViews.size();
            return onCreateAdvanceViewHolder(mFooterViews.get(index));
        }
        // Any other type, TYPE_NORMAL included, inflates the item layout against parent without
        // attaching it, because RecyclerView adds the view itself.
        View view = mInflater.inflate(mItemLayoutId, parent, false);
        return onCreateAdvanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerViewHolder holder, int position) {
        // Header and footer views are shown as given, with no convert call and no click listeners
        // set here.
        if (isFooter(position) || isHeader(position)) {
            return;
        }
        //真实的 Position
        final int realPos = getRealPosition(position);
        // realPos is the list index, so adapter position 3 with 2 headers gives 1; convert runs
        // only when that index is inside the list.
        if (realPos < mLists.size()) {
            onBindAdvanceViewHolder(holder, realPos);
        }
        // A new listener is set on each bind so the captured realPos follows the row the holder
        // now shows.
        if (mClickListener != null) {
            final View itemView = holder.itemView;
            //for click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onItemClick(itemView, realPos);
                }
            });
        }
        if (mLongClickListener != null) {
            final View itemView = holder.itemView;
            //for long click
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mLongClickListener.onItemLongClick(itemView, realPos);
                    // Returning true marks the long press as consumed, so no normal click fires
                    // after it.
                    return true;
                }
            });
        }
    }

    /**
     * Subclasses fill the holder's views from item t; position is the index into the list, with
     * headers not counted.
     */
    public abstract void convert(CommonRecyclerViewHolder holder, T t, int position);

    /**
     * 外部点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mClickListener = onItemClickListener;
    }

    /**
     * 外部长按事件
     *
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mLongClickListener = onItemLongClickListener;
    }

    /**
     * 是否是头(Header)
     *
     * @param position
     * @return
     */
    private boolean isHeader(int position) {
        // Headers occupy adapter positions 0 up to the header count minus one.
        return mHeaderViews.size() > 0 && position < mHeaderViews.size();
    }

    /**
     * 是否是底(Footer)
     *
     * @param position
     * @return
     */
    private boolean isFooter(int position) {
        // Footers occupy the last positions: with 8 rows and 1 footer, only position 7.
        return mFooterViews.size() > 0 && position >= getItemCount() - mFooterViews.size();
    }

    /**
     * Removes the header offset from an adapter position; header positions give negative results.
     */
    public int getRealPosition(int position) {
        return position - mHeaderViews.size();
    }

    @Override
    public int getItemCount() {
        // Computed from live sizes, so adding a header or changing the list moves every later
        // row's position.
        return mLists.size() + mHeaderViews.size() + mFooterViews.size();
    }

    /**
     * Stay null until set; onBindViewHolder attaches a listener only if one is present at bind
     * time.
     */
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;

    private void onBindAdvanceViewHolder(CommonRecyclerViewHolder holder, int position) {
        // position must be a valid index into mLists; onBindViewHolder checks the upper bound
        // before calling.
        convert(holder, mLists.get(position), position);
    }

    /**
     * 添加头部布局View
     *
     * @param headerView
     */
    public void addHeaderView(View headerView) {
        // Sends no change notification, so the header appears only after the adapter is next
        // refreshed, for example by setLists.
        mHeaderViews.add(headerView);
    }

    /**
     * 添加底部布局View
     *
     * @param footerView
     */
    public void addFooterView(View footerView) {
        // Like addHeaderView, sends no notification; footers always go after the last list item.
        mFooterViews.add(footerView);
    }

    /**
     * 设置Lists
     *
     * @param tLists
     */
    public void setLists(List<T> tLists) {
        this.mLists = tLists;
        // Replaces the list reference and redraws every row, including headers and footers.
        notifyDataSetChanged();
    }

    /**
     * 更新 tLists position 地方的内容
     *
     * @param tLists
     * @param position
     */
    public void setLists(List<T> tLists, int position) {
        this.mLists = tLists;
        // position is passed to notifyItemChanged unchanged, so it is read as an adapter position
        // that counts header rows.
        notifyItemChanged(position);
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }

}
