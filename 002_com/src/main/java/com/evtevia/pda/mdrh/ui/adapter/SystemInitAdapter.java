/*
 * Lists apps by name, each with a button whose click reads that app's assets path and shows a
 * please-wait toast about copying files.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class SystemInitAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {

    private Context context;
    public SystemInitAdapter(Context context, List<AppBaseInfo> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo item, int position) {
        TextView tv = (TextView) holder.findViewById(R.id.tv);
        Button btn = (Button) holder.findViewById(R.id.btn);
        tv.setText(item.getAppName());
        // A new listener is set on every bind and captures this bind's item, so a recycled button
        // acts for the row it currently shows.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String assetsPath = item.getAssetsPath();
                String[] split = assetsPath.split("/");
                ToastUtils.show(context,"复制文件中,请稍等");
            }
        });

    }



}
