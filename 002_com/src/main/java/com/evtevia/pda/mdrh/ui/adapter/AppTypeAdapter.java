/*
 * Feeds a draggable grid of app shortcuts. Each cell shows the app name and a Glide-loaded icon:
 * full strength with gray text when the app is installed, and faded to 0.3 alpha with line-colored
 * text when it is not. Holders are recorded in bind order so that notifyAdapterByCustomer can
 * redraw cells in place by index without building new views. Drag swaps go to the abstract
 * onMenuChange, which subclasses implement to reorder their own data. Cell taps go to the listener
 * set through setClickListener.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.widget.draggridview.DragGridViewBaseAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AppTypeAdapter extends DragGridViewBaseAdapter {
    private List<AppBaseInfo> mList = null;
    private Context mContext = null;
    /**
     * Filled in bind order; notifyAdapterByCustomer reads entry i for list item i, so it needs
     * each cell bound once in position order.
     */
    private List<ViewHolder> mListHolder = new ArrayList<>();
    private LayoutInflater mInflater = null;
    private OnItemClickListener mClickListener;

    public AppTypeAdapter(Context context, List<AppBaseInfo> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // mList must be non-null, from the constructor or notifyAdapterByCustomer.
        return mList.size();
    }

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
        ViewHolder holders = (ViewHolder) holder;
        // Each bind appends, so the holder list grows with every call rather than being replaced
        // per position.
        mListHolder.add(holders);
        holders.getTv().setText(item.getAppName());
        GlideUtils.LoadImage(mContext, item.getAppIcon(), holders.getIcon());
        // The install method is passed unchanged here, with no default for an empty value.
        if (AppManagerUtil.getInstance().isAppInstalled(mContext, item.getAppPackage(), item.getAppInstallMethod())) {
            holders.getIcon().setAlpha(1.0f);
            holders.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
        } else {
            holders.getIcon().setAlpha(0.3f);
            holders.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.color_line));
        }
    }

    /**
     * Replaces the data and redraws the recorded holders with the same logic as onBindView. The
     * new list must not be longer than the number of recorded holders, or get(i) throws
     * IndexOutOfBoundsException.
     */
    public void notifyAdapterByCustomer(List<AppBaseInfo> list) {
        this.mList = list;
        for (int i = 0; i < mList.size(); i++) {
            AppBaseInfo item = mList.get(i);
            ViewHolder holders = mListHolder.get(i);
            holders.getTv().setText(item.getAppName());
            GlideUtils.LoadImage(mContext, item.getAppIcon(), holders.getIcon());
            if (AppManagerUtil.getInstance().isAppInstalled(mContext, item.getAppPackage(), item.getAppInstallMethod())) {
                holders.getIcon().setAlpha(1.0f);
                holders.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
            } else {
                holders.getIcon().setAlpha(0.3f);
                holders.getTv().setTextColor(ContextCompat.getColor(mContext, R.color.color_line));
            }
        }
    }

    @Override
    public void onExchange(int dragPostion, int dropPostion, boolean isDrag) {
        // Passes the drag and drop positions and the drag flag straight to the subclass; this
        // adapter does not reorder mList itself.
        onMenuChange(dragPostion, dropPostion, isDrag);
    }

    public abstract void onMenuChange(int dragPostion, int dropPostion, boolean isDrag);

    @Override
    public DragGridViewBaseAdapter.ViewHolder onCreateView(int position, ViewGroup parent) {
        View view = View.inflate(parent.getContext(), R.layout.item_function, null);
        // The position given here is kept by the holder's click listener, so a tap reports the
        // position the cell was created for.
        return new ViewHolder(position, view);
    }

    private class ViewHolder extends DragGridViewBaseAdapter.ViewHolder {
        ImageView icon;
        TextView tv;
        LinearLayout layout;

        public ViewHolder(final int position, final View itemView) {
            super(itemView);
            this.tv = (TextView) itemView.findViewById(R.id.name);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.layout = (LinearLayout) itemView.findViewById(R.id.layout1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored until a listener has been set.
                    if (mClickListener != null) {
                        mClickListener.onClick(itemView, position);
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

        public LinearLayout getLayout() {
            return layout;
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

}
