/*
 * Binds a list of UploadItemBean rows to a RecyclerView, each row with a name, an upload button
 * and a cancel button. A row's state is its button text: onBindViewHolder copies it to the upload
 * button and uses it to enable or disable that button. Clicks go to the optional upload and cancel
 * listeners along with the button, the item name and the position. setList swaps the list and
 * redraws every row.
 */
package com.evtevia.pda.mdrh.test.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.test.entitiy.UploadItemBean;

import java.util.List;

public class BlockUploadAdapter extends RecyclerView.Adapter<BlockUploadAdapter.ViewHolder>{

    private Context context;
    /**
     * Must be non-null whenever the RecyclerView asks for the count, because getItemCount reads
     * its size.
     */
    private List<UploadItemBean> list;
    private static final String TAG = "cj";
    private OnUploadClickListener onUploadClickListener;
    private OnCancelClickListener onCancelClickListener;

    public BlockUploadAdapter(Context context, List<UploadItemBean> list){
        this.context = context;
        this.list = list;
    }

    public void setList(List<UploadItemBean> list) {
        this.list = list;
        // Refreshes every row, since nothing here tracks which items changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final UploadItemBean item = list.get(position);
        holder.name.setText(item.getName());

        holder.bt_upload.setText(item.getBtnText());
        // Upload is clickable only when the text is one of four labels: upload, success, failure
        // or cancelled. Any other text disables it, so a row showing some other label cannot be
        // clicked.
        if(item.getBtnText().equals("上传") || item.getBtnText().equals("成功") || item.getBtnText().equals("失败") || item.getBtnText().equals("已取消")){
            holder.bt_upload.setEnabled(true);
        }else {
            holder.bt_upload.setEnabled(false);
        }
        // Listeners are rebuilt on each bind and capture that bind's item and position. The
        // listener field is read at click time, so a listener set after binding still gets the
        // clicks.
        holder.bt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onUploadClickListener != null){
                    onUploadClickListener.onButtonClicked(holder.bt_upload, item.getName(), position);
                }
            }
        });

        holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCancelClickListener != null){
                    onCancelClickListener.onButtonClicked(holder.bt_cancel, item.getName(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        Button bt_cancel;
        Button bt_upload;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            bt_cancel = itemView.findViewById(R.id.bt_cancel);
            bt_upload = itemView.findViewById(R.id.bt_upload);
        }

        /**
         * Lets outside code reach the holder's upload button directly.
         */
        public Button getUploadButton(){
            return bt_upload;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder is reused
        // only for the same position: the holder made for row 3 is never rebound to row 5.
        return position;
    }

    public void setOnCancelClickListener(OnCancelClickListener l){
        onCancelClickListener = l;
    }

    public void setOnUploadClickListener(OnUploadClickListener l){
        onUploadClickListener = l;
    }

    /**
     * Upload and cancel have separate interfaces with the same signature, so each can be set on
     * its own. While a listener is null, clicks on its button do nothing.
     */
    public interface OnUploadClickListener{
        void onButtonClicked(Button v, String name, int position);
    }

    public interface OnCancelClickListener{
        void onButtonClicked(Button v, String name, int position);
    }
}
