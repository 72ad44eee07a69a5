/*
 * Shows downloaded apps, each with an icon, a market action button and a check mark that reveals a
 * per-row delete area. The delete area's label and action depend on whether the app is installed
 * at bind time. Installed apps are uninstalled by one of three paths, chosen by their
 * install-method code. Apps that are not installed have their APK removed through the market
 * logic. A successful uninstall posts two events, updates the stored install info and uploads an
 * uninstall record.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihoo360.replugin.RePlugin;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.baselibrary.utils.ZipUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.MarketIconBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.events.InstallAppNumEvent;
import com.evtevia.pda.mdrh.events.UninstallAppEvent;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.List;

public class DownloadManagerAdapter extends CommonRecyclerViewAdapter<AppBaseInfo> {

    private Context mContext;
    /**
     * Overwritten on every bind, so it only reflects the last row bound.
     */
    private boolean isInstall;

    public DownloadManagerAdapter(Context context, List<AppBaseInfo> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, final AppBaseInfo info, int position) {
        TextView tvName = (TextView) holder.findViewById(R.id.name);
        TextView tvOper = (TextView) holder.findViewById(R.id.tv_oper);
        TextView time = (TextView) holder.findViewById(R.id.time);
        ImageView icon = (ImageView) holder.findViewById(R.id.icon);
        final ImageView ck = (ImageView) holder.findViewById(R.id.ck);
        final LinearLayout viewDelete = (LinearLayout) holder.findViewById(R.id.view_delete);

        LinearLayout viewMain = (LinearLayout) holder.findViewById(R.id.view_main);

        // Rows are recycled, so the delete area is hidden again on each bind rather than keeping
        // another item's open state.
        viewDelete.setVisibility(View.GONE);

        Button btn = (Button) holder.findViewById(R.id.btn);

        tvName.setText(info.getAppName());
        time.setText(info.getPubTime());
        time.setVisibility(View.GONE);
        MarketIconBusi.getInstance().initAppIcon(mContext, icon, info);
        MarketBusi.getInstance().initBtn(mContext, btn, info);

        isInstall = AppManagerUtil.getInstance().isAppInstalled(mContext, info.getAppPackage(), info.getAppInstallMethod());
        // 每一行保存自己的安装状态，供删除按钮使用
        final boolean itemInstalled = isInstall;
        if (isInstall) {
            // The label reads as uninstall for installed apps and as delete for the rest, matching
            // the branch in the delete area's click handler.
            tvOper.setText("卸载");
        } else {
            tvOper.setText("删除");
        }
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check mark's selected state works as the toggle, and the delete area follows
                // it.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    viewDelete.setVisibility(View.VISIBLE);
                } else {
                    viewDelete.setVisibility(View.GONE);
                }
            }
        });

        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemInstalled) {
                    unInstallApp(info);
                } else {
                    deleteApk(info);
                }
            }
        });

        viewMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the main row toggles the check mark's state rather than its own, so both
                // paths keep one shared open or closed state.
                ck.setSelected(!ck.isSelected());
                if (ck.isSelected()) {
                    viewDelete.setVisibility(View.VISIBLE);
                } else {
                    viewDelete.setVisibility(View.GONE);
                }
            }
        });

    }

    private void deleteApk(final AppBaseInfo info) {
        MarketBusi.getInstance().deleteApk(mContext,info,  new OnResponseListener() {
            @Override
            public void getResponseList(List data, String message) {
                // Removes by equals on the captured item, not by position, so the right row goes
                // even if positions have shifted.
                mLists.remove(info);
                setLists(mLists);
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void getFailMessage(String message) {
                // The list is reset on failure as well as on success.
                setLists(mLists);
                ToastUtils.showToast(mContext, message);
            }
        });

    }

    private void unInstallApp(AppBaseInfo info) {

        String appInstallMethod = getAppInstallMethod(info);
        // Install method "02" apps are removed through RePlugin; a false result means the plugin
        // could not be removed and the user is told so.
        if (appInstallMethod.equals("02")) {
            if (RePlugin.uninstall(info.getAppPackage())) {
                mLists.remove(info);
                setLists(mLists);
                unInstallAppSuccess(info);
            } else {
                setLists(mLists);
                ToastUtils.showToast(mContext, "此应用不可卸载");
            }

        } else if (appInstallMethod.equals("03")) {
            // Install method "03" apps are removed by deleting their storage directory after the
            // user confirms.
            show(info);

        } else {
            final String appPackage = info.getAppPackage();
            // Any other method goes through the market logic; the success callback does nothing
            // here, so no list change or uninstall record happens on this path.
            MarketBusi.getInstance().uninstallApp(mContext, appPackage, new OnResponseListener() {
                @Override
                public void getResponseList(List list, String message) {

                }

                @Override
                public void getFailMessage(String message) {
                    ToastUtils.showToast(mContext, message);
                }
            });
        }
    }

    private String getAppInstallMethod(AppBaseInfo info) {
        String appInstallMethod = info.getAppInstallMethod();
        // Records with no install method are treated as "01", which falls into the market-logic
        // branch of unInstallApp.
        if (TextUtils.isEmpty(appInstallMethod)) {
            return "01";
        }
        return info.getAppInstallMethod();
    }


    private void show(final AppBaseInfo baseInfo) {
        // The negative button only closes the dialog; nothing is deleted.
        new AlertDialog.Builder(mContext).setTitle(baseInfo.getAppName()).setMessage("要卸载此应用吗?").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The directory comes from the package name, and only a successful delete counts
                // as an uninstall.
                final boolean del = FileUtils.deleteDirectory(ZipUtil.getStorageAvailable(baseInfo.getAppPackage()));
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (del) {
                    unInstallAppSuccess(baseInfo);
                }
            }
        }).setCancelable(false).show();
    }

    private void unInstallAppSuccess(AppBaseInfo info) {
        EventManager.getDefault().post(new UninstallAppEvent());
        EventManager.getDefault().post(new InstallAppNumEvent());
        // Looks up the stored records matching the package and saves them again with install flag
        // 1.
        List<AppBaseInfo> appBaseInfos =
                ContentProviderUtil.getAppBaseInfoListBySearchAppName(mContext,
                        info.getAppPackage());
        ContentProviderUtil.saveOrUpdateAppInstallInfoList(mContext, appBaseInfos,
                1);
        //上传APP卸载记录
        MarketBusi.getInstance().postAppRecord(mContext, info, "2");
    }
}
