/*
 * Binds MsgDetailInfo items to rows whose layout id is chosen by the caller. convert writes
 * nothing into the holder, so each row shows its inflated layout unchanged.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.msg.MsgDetailInfo;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class WaitUploadAdapterOld extends CommonRecyclerViewAdapter<MsgDetailInfo> {
    /**
     * This is a separate static copy of the same drawable table that WaitUploadAdapter holds, so
     * changing one does not change the other.
     */
    static int[] orderType = new int[]{R.drawable.order_type_yichang, R.drawable.order_type_control,
            R.drawable.order_type_read, R.drawable.order_type_xun, R.drawable.order_type_install_meter,
            R.drawable.order_type_change_meter, R.drawable.order_type_uninstall_meter, R.drawable.order_type_adjust,
            R.drawable.order_type_archive, R.drawable.order_type_install_terminal, R.drawable.order_type_change_terminal,
            R.drawable.order_type_uninstall_terminal, R.drawable.order_type_set_params, R.drawable.order_type_secret,
            R.drawable.order_type_tax, R.drawable.order_type_recharge, R.drawable.order_type_check_time,
            R.drawable.order_type_difficult};

    private Context context;

    /**
     * The layoutId is passed straight to the base adapter, so the caller decides what each row
     * looks like.
     */
    public WaitUploadAdapterOld(Context context, List<MsgDetailInfo> datas,
                                int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }


    @Override
    public void convert(CommonRecyclerViewHolder holder, final MsgDetailInfo order, int position) {

    }

    private void startMapPlan(MsgDetailInfo order) {


    }
}
