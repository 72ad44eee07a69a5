/*
 * Lists related apps as checkboxes, with each row pairing an AppBaseInfo with the MinVersionStatus
 * at the same index. The status decides whether the row can be picked, its text colour, and which
 * version and notice texts show. Checkbox changes are written back into that MinVersionStatus, so
 * the selection lives in the status list the caller passed in.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.MinVersionStatus;

import java.util.List;

public class RelAppAdapter extends RecyclerView.Adapter<RelAppAdapter.MyViewHolder>{
    private Context context;
    private List<AppBaseInfo> list;
    /**
     * Parallel to list and must have at least as many entries: rows are counted from list, but
     * every bind also reads this list at the same position.
     */
    private List<MinVersionStatus> stringList;

    public RelAppAdapter(Context context, List<AppBaseInfo> list, List<MinVersionStatus> stringList) {
        this.context = context;
        this.list = list;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_relapp, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        AppBaseInfo appBaseInfo = list.get(i);

        MinVersionStatus minVersionStatus = stringList.get(i);

        String status = minVersionStatus.getStatus();
        String minversion = minVersionStatus.getMinVersion();
//        小于最小适配版本----灰色不可选，未发布-----灰色不可选，已安装----灰色不可选
        myViewHolder.checkBox.setText(appBaseInfo.getAppName());
        // Only the four status texts below are handled; any other value leaves the enabled state,
        // colour and texts as the recycled view last had them. 未发布 and 已安装 both disable the row
        // and blank the versions, and differ only in showing the not-published notice.
        if ("未发布".equals(status)){
            myViewHolder.checkBox.setEnabled(false);
            myViewHolder.checkBox.setTextColor(Color.GRAY);
            myViewHolder.tv_version.setText("");
            myViewHolder.tv_min_version.setText("");
            myViewHolder.tv_pls_publish_high_version.setVisibility(View.INVISIBLE);
            myViewHolder.tv_not_publish.setVisibility(View.VISIBLE);
        }else if ("已安装".equals(status)){
            myViewHolder.checkBox.setEnabled(false);
            myViewHolder.checkBox.setTextColor(Color.GRAY);
            myViewHolder.tv_version.setText("");
            myViewHolder.tv_min_version.setText("");
            myViewHolder.tv_pls_publish_high_version.setVisibility(View.INVISIBLE);
            myViewHolder.tv_not_publish.setVisibility(View.INVISIBLE);
        }else if ("版本高".equals(status)){
            myViewHolder.checkBox.setEnabled(true);
            myViewHolder.checkBox.setTextColor(Color.BLACK);
            myViewHolder.tv_version.setText("v"+appBaseInfo.getVerTypeCode());
            myViewHolder.tv_min_version.setText("");
            myViewHolder.tv_pls_publish_high_version.setVisibility(View.INVISIBLE);
            myViewHolder.tv_not_publish.setVisibility(View.INVISIBLE);
        }else if ("版本低".equals(status)){
            myViewHolder.checkBox.setEnabled(false);
            myViewHolder.checkBox.setTextColor(Color.GRAY);
            myViewHolder.tv_version.setText("v"+appBaseInfo.getVerTypeCode());
            myViewHolder.tv_min_version.setText("v"+minversion);
            myViewHolder.tv_pls_publish_high_version.setVisibility(View.VISIBLE);
            myViewHolder.tv_not_publish.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind, so a recycled checkbox writes only to the
        // current row's MinVersionStatus, and then shows that row's recorded selection.
        myViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minVersionStatus.setChecked(isChecked);
            }
        });
        // Disabled rows still show whatever checked state their status holds.
        myViewHolder.checkBox.setChecked(minVersionStatus.isChecked());



    }

    @Override
    public int getItemCount() {

        return list!= null ? list.size() : 0;
    }

    /**
     * Holds the row's checkbox and four texts, looked up once per inflated view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        CheckBox checkBox;
        TextView tv_version, tv_min_version, tv_pls_publish_high_version, tv_not_publish;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_relapp);

            tv_version = itemView.findViewById(R.id.tv_version);//版本号
            tv_pls_publish_high_version = itemView.findViewById(R.id.tv_pls_publish_high_version);//版本低，请发布高版本适配
            tv_min_version = itemView.findViewById(R.id.tv_min_version);//最小适配版本
            tv_not_publish = itemView.findViewById(R.id.tv_not_publish);//未发布
        }
    }
}
