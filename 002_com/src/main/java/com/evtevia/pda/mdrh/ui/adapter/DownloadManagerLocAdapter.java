/*
 * Binds locally downloaded app packages into list rows, each with an install button, a checkbox
 * that reveals a delete bar, and a progress readout while a download runs. For each row, convert
 * reads the package's download state through ContentProviderUtil. When that state marks a running
 * download and the FIDNO in the item's JSON file path equals the item's publish type, the button
 * shows the percentage and is disabled. A delete goes through MarketBusi; on success the item is
 * removed from the adapter's shared list and the list is set back on the adapter.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.MarketIconBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.AppApkInfo;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载管理界面--本地下载适配器
 *
 */
public class DownloadManagerLocAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {
    /**
     * Own copy of the constructor's context, used for icon loading, provider lookups, installs and
     * toasts.
     */
    private Context mContext;

    public DownloadManagerLocAdapter(Context context, List<AppBaseInfo> lists, int itemLayoutId) {
        super(context, lists, itemLayoutId);
        mContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(CommonRecyclerViewHolder holder, AppBaseInfo item, int position) {
        TextView name = holder.findViewById(R.id.name);
        TextView tvOper = holder.findViewById(R.id.tv_oper);
        TextView time = holder.findViewById(R.id.time);
        final ImageView iv_icon = holder.findViewById(R.id.icon);
        final CheckBox checkBox = holder.findViewById(R.id.ck);
        final LinearLayout deleteView = holder.findViewById(R.id.view_delete);
        LinearLayout mainView = holder.findViewById(R.id.view_main);
        final String filePath = item.getAppFilePath();
        // Rows are recycled, so the delete bar and checkbox are reset before binding; otherwise a
        // reused row could keep the previous item's checked state.
        deleteView.setVisibility(View.GONE);
        checkBox.setChecked(false);
        final Button btn = holder.findViewById(R.id.btn);
        // Default label; the progress branch below may replace it.
        btn.setText("安装");
        name.setText(item.getAppName());
        time.setText(item.getVerTypeName());
        MarketIconBusi.getInstance().initIcon(mContext, iv_icon, item.getAppIcon());

        AppApkInfo appApkInfo = ContentProviderUtil.getAppApkInfoByPackageName(mContext, item.getAppPackage());
        // A package with no provider record counts as state 0, and only state 1 is handled as a
        // running download.
        int apkFileState = appApkInfo != null ? appApkInfo.getApkFileState() : 0;
        if (apkFileState == 1) {
            // 如果下载正在进行,则判断是否为此软件的下载进度
            String downloadFilePath = item.getAppFilePath();
            if (!TextUtils.isEmpty(downloadFilePath)) {
                try {
                    // Brackets are stripped so that a one-element JSON array string parses as a
                    // single object.
                    downloadFilePath = downloadFilePath.replace("[", "").replace("]", "");
                    JSONObject downloadJsonObj = new JSONObject(downloadFilePath);
                    String fidNo = downloadJsonObj.getString("FIDNO");
                    LogUtil.e("文件下载标识", fidNo + ":" + item.getPubType());
                    // Only a matching row shows progress; for example, a progress of 42 gives the
                    // label "42%".
                    if (fidNo.equals(item.getPubType())) {
                        btn.setText(appApkInfo.getAppDownloadProgress() + "%");
                        btn.setEnabled(false);
                        btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    } else {
                        btn.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            btn.setEnabled(true);
        }

        // 按钮监听
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Installs from the file path captured at bind time, passing the item's package
                // and install method.
                AppManagerUtil.getInstance().installApk(mContext, filePath, item.getAppPackage(), item.getAppInstallMethod());
            }
        });

        // 选择监听
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);

                }
            }
        });

        tvOper.setText("删除");

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the file path captured at bind time. On failure the list is set back
                // unchanged and the message is shown.
                MarketBusi.getInstance().deleteApkByFilePath(mContext, filePath, new OnResponseListener<AppBaseInfo>() {

                    @Override
                    public void getResponseList(List<AppBaseInfo> lists, String successMsg) {
                        mLists.remove(item);
                        setLists(mLists);
                        ToastUtils.showToast(mContext,successMsg);
                    }

                    @Override
                    public void getFailMessage(String message) {
                        setLists(mLists);
                        ToastUtils.showToast(mContext,message);
                    }
                });
            }
        });

        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row body toggles the checkbox, which fires the listener above and
                // shows or hides the delete bar.
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

    }
}
