/*
 * Shows each SubmitOrder as an item_wait_upload row. The order's appType is turned into a label
 * through TaskConstant.mapTask. The remaining text fields fall back to "无" when empty. The four
 * upload-state views are hidden on every bind. The name line depends on the alternate field's
 * EQUIP_TYPE: "01" shows the fixed label 计量箱 and hides the account number, and anything else shows
 * userName with the account number.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.SubmitOrder;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class WaitUploadAdapter extends CommonRecyclerViewAdapter<SubmitOrder> {
    static int[] orderType = new int[]{R.drawable.order_type_yichang, R.drawable.order_type_control,
            R.drawable.order_type_read, R.drawable.order_type_xun, R.drawable.order_type_install_meter,
            R.drawable.order_type_change_meter, R.drawable.order_type_uninstall_meter, R.drawable.order_type_adjust,
            R.drawable.order_type_archive, R.drawable.order_type_install_terminal, R.drawable.order_type_change_terminal,
            R.drawable.order_type_uninstall_terminal, R.drawable.order_type_set_params, R.drawable.order_type_secret,
            R.drawable.order_type_tax, R.drawable.order_type_recharge, R.drawable.order_type_check_time,
            R.drawable.order_type_difficult};

    private Context context;

    public WaitUploadAdapter(Context context, List<SubmitOrder> datas) {
        super(context, datas, R.layout.item_wait_upload);
        this.context = context;
    }


    @Override
    public void convert(CommonRecyclerViewHolder holder, final SubmitOrder order, int position) {
        TextView task_type = holder.getView(R.id.task_type);
        TextView tv_uploading = holder.getView(R.id.tv_uploading);
        TextView tv_upload_success = holder.getView(R.id.tv_upload_success);
        TextView tv_upload_fail = holder.getView(R.id.tv_upload_fail);
        ImageView iv_reupload = holder.getView(R.id.iv_reupload);
        TextView tv_name = holder.getView(R.id.name);
        TextView tv_name_no = holder.getView(R.id.name_no);
        TextView tv_unit = holder.getView(R.id.unit);
        TextView tv_order_no = holder.getView(R.id.order_no);
        TextView tv_no = holder.getView(R.id.no);
        TextView tv_address = holder.getView(R.id.address2);

        // Rows are recycled, so these are reset to GONE each time. Otherwise a status left over
        // from another order could remain visible, and nothing later in convert shows them again.
        tv_uploading.setVisibility(View.GONE);
        tv_upload_fail.setVisibility(View.GONE);
        tv_upload_success.setVisibility(View.GONE);
        iv_reupload.setVisibility(View.GONE);


        // If the lookup gives a null or empty label, getRealData shows "无" instead.
        task_type.setText(getRealData(TaskConstant.mapTask.get(order.appType)));
        // The label prefix is always shown, even when the account code itself falls back to "无".
        tv_name_no.setText("户号：" + getRealData(order.userCode));
        SubmitOrder.AlternateFieldBean alternateFieldBean = order.getAlternateField();
        if (alternateFieldBean != null) {
            String equip_type = alternateFieldBean.getEQUIP_TYPE();
            // Only the exact string "01" selects the fixed label. A null or any other value takes
            // the else branch.
            if (!TextUtils.isEmpty(equip_type) && "01".equals(equip_type)) {
                tv_name.setText("计量箱");
                // Visibility is set in both branches because a row hidden for a "01" order may be
                // reused for an order whose account number must be shown again.
                tv_name_no.setVisibility(View.GONE);
            } else {
                tv_name.setText(getRealData(order.userName));
                tv_name_no.setVisibility(View.VISIBLE);
            }
        } else {
            // With no alternate field, the user name and account number are both shown.
            tv_name.setText(getRealData(order.userName));
            tv_name_no.setVisibility(View.VISIBLE);
        }
        tv_unit.setText(getRealData(order.tqName));
        tv_order_no.setText(getRealData(order.appNo));
        tv_address.setText(getRealData(order.equip_addr));
        tv_no.setText(getRealData(order.zcbh));
    }

    /**
     * Null and "" are treated alike. Any other string, including whitespace, is shown as is.
     */
    private String getRealData(String str) {
        return TextUtils.isEmpty(str) ? "无" : str;
    }
}
