/*
 * Binds installed apps as a name and an icon drawable already held on each AppBaseInfo, with no
 * image loading and no buttons.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class AppInstalledAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {

    public AppInstalledAdapter(Context context, List<AppBaseInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo item, int position) {
        // Views are looked up with findViewById on the holder instead of getView.
        TextView name = (TextView) holder.findViewById(R.id.name);
        ImageView icon = (ImageView) holder.findViewById(R.id.icon);
        name.setText(item.getAppName());
        // The drawable must already be set on the item; a null drawable leaves the ImageView
        // empty.
        icon.setImageDrawable(item.getAppIconLocDrawable());
    }
}
