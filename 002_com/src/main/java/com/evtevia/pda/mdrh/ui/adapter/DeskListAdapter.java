/*
 * Fills each desktop grid cell with an app name, icon and a task-count badge. The badge is filled
 * in asynchronously from a task-count request for apps that have a task code. A special entry
 * whose show number equals the "more" drawable gets that fixed icon. Other entries first show
 * their show-number drawable as a placeholder. That placeholder is then replaced by the installed
 * app's own icon or by an image loaded from the icon descriptor.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener3;
import com.evtevia.pda.mdrh.busi.TaskBusi;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 桌面
 */

public class DeskListAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {

    public DeskListAdapter(Context context, List<AppBaseInfo> datas, int layoutId) {
        super(context, datas, layoutId);

    }
    @Override
    public void convert(CommonRecyclerViewHolder holder,final AppBaseInfo info,final int position) {
        TextView tvName = (TextView) holder.findViewById(R.id.tv_text);
        ImageView ivIcon = (ImageView) holder.findViewById(R.id.iv_icon);
        TextView tvCount = (TextView) holder.findViewById(R.id.tv_count);


        // The badge request is fired on every bind; until its callback runs, the badge keeps
        // whatever visibility it had before.
        updateNum(info,tvCount);

        // The show number field holds a drawable resource id, so matching the "more" drawable
        // marks the extra "more" cell rather than a real app.
        if (info.getAppShowNum() == R.drawable.ic_function_more) {
            ivIcon.setImageResource(R.drawable.ic_function_more);
            tvName.setText(info.getAppName());
        } else {
            String appPackage = info.getAppPackage();
            String appIcon = info.getAppIcon();
            tvName.setText(info.getAppName());

            // Sets a drawable as a placeholder first, so something is visible while a remote icon
            // loads.
            ivIcon.setImageResource(info.getAppShowNum());

            // The install method is passed through, so whether an app counts as installed can
            // depend on how it was installed.
            if (AppManagerUtil.getInstance().isAppInstalled(mContext, appPackage,info.getAppInstallMethod())) {
                ivIcon.setImageDrawable(AppManagerUtil.getInstance().getAppIcon(mContext,appPackage));
            } else {
                downIcon(ivIcon, appIcon);
            }
        }
        setIconAlpha(info, ivIcon);

    }

    private void setIconAlpha(AppBaseInfo info ,ImageView ivIcon) {
    }

    private void downIcon(ImageView ivIcon, String appIcon) {

        try {
            // The descriptor is a JSON array text; removing every bracket leaves a single object,
            // so this only works when the array holds one entry.
            String jsonStr=appIcon.replace("[","").replace("]","");
            JSONObject object = new JSONObject(jsonStr);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFIDNO(object.getString("FIDNO"));
            fileInfo.setFILENAME(object.getString("FILENAME"));


            ImageUtil.getInstance().loadImageview(mContext,ivIcon,fileInfo.getFIDNO(),fileInfo.getFILENAME());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("应用图片下载失败");
        }
    }

    private void updateNum(AppBaseInfo info,TextView num) {
        String appPackage = info.getAppPackage();
        // Apps with no mapped task code never send a request, and their badge is hidden.
        String taskCode = TaskConstant.mapTaskCode.get(appPackage);
        if (!TextUtils.isEmpty(taskCode)){
            TaskBusi.getInstance().getAppTaskCount(mContext, taskCode, new OnResponseListener3() {
                @Override
                public void getResponseList(String count) {
                    // A count of exactly "0" hides the badge; any other text is shown as it is.
                    if (count.equals("0")){
                        num.setVisibility(View.GONE);
                    }else {
                        num.setVisibility(View.VISIBLE);
                        num.setText(""+count);
                    }

                }

                @Override
                public void getFailMessage(String message) {
                    // A failed request hides the badge instead of showing a stale count.
                    num.setVisibility(View.GONE);
                }
            });
        }else {
            num.setVisibility(View.GONE);
        }
    }
}
