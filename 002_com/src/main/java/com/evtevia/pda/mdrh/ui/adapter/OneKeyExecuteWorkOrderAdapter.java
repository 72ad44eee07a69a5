/*
 * Lists work-order groups, showing each group's order count and type name, and is collapsed by
 * default to the first maxCount groups. setShowAllDatas switches between the capped list and the
 * full list and then rebinds, while getItemCount applies the cap on each layout pass.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.entity.WorkOrderGroupBean;

import java.util.List;

public class OneKeyExecuteWorkOrderAdapter extends RecyclerView.Adapter<OneKeyExecuteWorkOrderAdapter.Holder> {
    private Context context;
    /**
     * Cap on collapsed rows. With 6 groups getItemCount gives 4 until everything is shown, then 6;
     * with 3 groups it gives 3 either way.
     */
    private int maxCount = 4;
    private List<WorkOrderGroupBean> datas;
    private boolean isShowAllDatas = false;

    public OneKeyExecuteWorkOrderAdapter(Context context, List<WorkOrderGroupBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Unlike getItemCount, this accepts a null list and returns 0.
     */
    public int getDatasCount(){
        return datas!=null ? datas.size() : 0;
    }

    public void setShowAllDatas(boolean flag){
        this.isShowAllDatas = flag;
        notifyDataSetChanged();;
    }

    public int getMaxCount(){
        return this.maxCount;
    }

    /**
     * Compares the shown count with the list size rather than reading the flag, so it is also true
     * while collapsed when there are maxCount groups or fewer.
     */
    public boolean isShowAllDatas(){
        return getItemCount() == datas.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_workorder_onekeyexecute, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        holder.tv_count.setText(datas.get(i).getOrderList().size()+"条");
        holder.tv_workorderType.setText(TaskConstant.mapTask.get(datas.get(i).getOrderType()));
    }

    @Override
    public int getItemCount() {
        if (isShowAllDatas){
            return datas.size();
        }else {
            return (datas.size() > maxCount ? maxCount : datas.size());
        }
    }

    class Holder extends RecyclerView.ViewHolder{
        private final TextView tv_workorderType;
        private final TextView tv_count;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_workorderType = itemView.findViewById(R.id.tv_workorderType);
        }
    }
}
