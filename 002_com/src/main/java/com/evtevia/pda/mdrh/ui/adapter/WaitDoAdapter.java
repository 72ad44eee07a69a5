/*
 * Binds pending tasks into rows and turns a row click into launching the app that handles the
 * task. Each bind derives a deadline badge from the overdue and warning timestamps, fills labels
 * through getRealData, and switches the name when the equipment type is "01". A click passes
 * through the wrapped item listener to onItemClicked. That either calls jumpToBusinessApp directly
 * or, when the one-key preference is on, other one-key tasks share the asset number and the
 * one-key app is recent enough, shows OneKeyExecuteDialog. Launches go through openCustomApp or
 * openOneKeyApp, which compare installed and published versions first.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.dialog.OneKeyExecuteDialog;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.view.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办页适配器
 */
public class WaitDoAdapter extends CommonRecyclerViewAdapter<BaseTaskInfo>{

    public WaitDoAdapter(Context context, List<BaseTaskInfo> data) {
        super(context, data, R.layout.item_wait_do);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, BaseTaskInfo item, int position) {
        TextView taskType = holder.getView(R.id.task_type);
        ImageView ivDegree = holder.getView(R.id.iv_degree);
        TextView name = holder.getView(R.id.name);
        TextView nameNo = holder.getView(R.id.name_no);
        TextView unit = holder.getView(R.id.unit);
        TextView no = holder.getView(R.id.no);
        TextView end_time = holder.getView(R.id.end_time);
        TextView address = holder.getView(R.id.address2);
        //hplc标识
        TextView tv_hplc_falg = holder.getView(R.id.tv_hplc_falg);

        //当前时间,用于标注当前任务状态
        long now = DateUtil.getDataStampNow();
        //获取任务的截止时间,无截至时间的任务认为是有效的
        long realTime = item.getOverdureDateLong() == null ? Long.MAX_VALUE : item.getOverdureDateLong();
        //预警时间
        long warning = item.getWarningDateLong() == null ? 0 : item.getWarningDateLong();

        // A deadline of 0 also counts as no deadline. With now at 1000: deadline 800 shows the
        // overdue icon, deadline 2000 with warning 500 shows the urgent icon, and deadline 2000
        // with warning 1500 shows none. A deadline exactly equal to now shows none.
        if (realTime == 0 || realTime == Long.MAX_VALUE){
            ivDegree.setVisibility(View.INVISIBLE);
        }else {
            if (realTime < now){
                ivDegree.setImageResource(R.mipmap.icon_yuqi_01);
                ivDegree.setVisibility(View.VISIBLE);
            }else if (realTime > now && warning < now){
                ivDegree.setImageResource(R.mipmap.icon_jinji_01);
                ivDegree.setVisibility(View.VISIBLE);
            }else{
                ivDegree.setVisibility(View.INVISIBLE);
            }
        }

        nameNo.setText("户号："+getRealData(item.getConsNo()));
        end_time.setText(getRealData(item.getOverdureDate()));

        // The alternate fields decide both the HPLC label, shown only for flag "00", and whether
        // the row names a metering box instead of the consumer.
        if (item.getAlternateField()!= null) {
            String flag = item.getAlternateField().getHPLC_FALG();
            //hplc 标识
            if (!TextUtils.isEmpty(flag) && "00".equals(flag)) {
                tv_hplc_falg.setVisibility(View.VISIBLE);
            } else {
                tv_hplc_falg.setVisibility(View.GONE);
            }

            // For equipment type "01" the name becomes a fixed label and the consumer number is
            // hidden. Every other path makes the number visible again, which matters for reused
            // rows.
            if (!TextUtils.isEmpty(item.getAlternateField().getEQUIP_TYPE()) && "01".equals(item.getAlternateField().getEQUIP_TYPE())){
                name.setText("计量箱");
                nameNo.setVisibility(View.GONE);
            }else{
                name.setText(getRealData(item.getConsName()));
                nameNo.setVisibility(View.VISIBLE);
            }
        } else {
            name.setText(getRealData(item.getConsName()));
            nameNo.setVisibility(View.VISIBLE);
            tv_hplc_falg.setVisibility(View.GONE);
        }

        String wkstType = item.getWkstTypeCode();
        // The task type label is looked up by type code, and a missing label is shown as the
        // placeholder.
        taskType.setText(getRealData(TaskConstant.mapTask.get(wkstType)));
        address.setText(getRealData(item.getDevInsAdd()));
        no.setText(getRealData(item.getDevAssetNo()));
        unit.setText(getRealData(item.getTgName()));
    }

    /**
     * Null and empty text both turn into "无".
     */
    private String getRealData(String data){
        return TextUtils.isEmpty(data) ? "无" : data;
    }

    /**
     * Every click is routed to onItemClicked, after a bounds check on the current list, and then
     * to the listener passed in, when there is one.
     */
    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks whose position lies past the current list are dropped, so mLists.get in
                // onItemClicked stays in range.
                if (mLists != null && mLists.size() > position){
                    onItemClicked(position);
                    if (listener != null) listener.onItemClick(view, position);
                }
            }
        });
    }

    private void onItemClicked(int position) {
        final BaseTaskInfo baseTaskInfo = mLists.get(position);
        final String typeCode = baseTaskInfo.getWkstTypeCode();
        String assetNo = baseTaskInfo.getDevAssetNo();
        // All of these values come from TaskConstant lookups keyed by the task's type code and may
        // be absent. An empty package name ends in a toast inside jumpToBusinessApp.
        String appInstallMethod = TaskConstant.mapCodeInstallMethod.get(typeCode);

        final String appName = TaskConstant.mapTask.get(typeCode);
        final String packageName = TaskConstant.mapTaskPackage.get(typeCode);
        final String oneKeyPackageName = TaskConstant.mapOneKeyPackageName.get(typeCode);
        final String minVersionCode = TaskConstant.minRelVersionCode.get(typeCode);

        // The one-key route is taken only when the preference switch is on and the task type maps
        // to a one-key package. Otherwise the task's own app is opened directly.
        if (SharepreferenceUtil.isOneKeyPackageOpen(mContext) && !TextUtils.isEmpty(oneKeyPackageName)){
            //包含一键执行套餐,在一键执行中获取符合一键执行要求的任务,非一键任务集合暂时不做处理

            //获取该表编号下的所有任务
            List<BaseTaskInfo> list = ContentProviderUtil.getBaseTaskInfoList(mContext, new String[]{"6", assetNo});
            //过滤非一键执行任务
            final List<BaseTaskInfo> baseTaskInfos = new ArrayList<>();
            // Keeps only tasks whose type has a one-key package. A size of 0 or 1 leaves nothing
            // to bundle, so the ordinary launch is used.
            for (BaseTaskInfo taskInfo : list) {
                String wkstTypeCode = taskInfo.getWkstTypeCode();
                String appPackageName = TaskConstant.mapOneKeyPackageName.get(wkstTypeCode);
                if (appPackageName != null){
                    baseTaskInfos.add(taskInfo);
                }
            }

            if (baseTaskInfos.size() <= 1){
                //仅包含当前一种任务,正常执行
                jumpToBusinessApp(packageName, appName, baseTaskInfo, appInstallMethod);
            }else{
                //包含多个可一键执行的任务,当前点击的任务可以跳入一键执行中
                //判断一键执行是否可以进入
                int appVersionCode = AppManagerUtil.getInstance().getAppVersionCode(mContext, oneKeyPackageName,
                        "01");
                int minVersionC = 0;

                // If the minimum is missing or not numeric it stays 0, so the check passes for any
                // version code of 0 or above.
                try {
                   minVersionC = Integer.parseInt(minVersionCode);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }

                // For example, installed 12 against a minimum of "15" shows the upgrade toast and
                // still opens the task's own app.
                if (appVersionCode < minVersionC){
                    //版本过低,提示更新一键执行app版本,并且正常执行
                    ToastUtils.show(mContext, "请先升级一键执行APP");
                    jumpToBusinessApp(packageName, appName, baseTaskInfo, appInstallMethod);
                }else{
                    //弹出提示框
                    final String oneKeyCode = TaskConstant.mapTaskCode.get(oneKeyPackageName);
                    String oneKeyAppInstallMethod = TaskConstant.mapCodeInstallMethod.get(oneKeyCode);
                    String oneKeyName = TaskConstant.mapTask.get(oneKeyCode);
                    showOneKeyExecuteConfirmDialog(packageName, appName, oneKeyPackageName, oneKeyName,
                            baseTaskInfo, baseTaskInfos, appInstallMethod, oneKeyAppInstallMethod);
                }
            }
        }else{
            //直接跳转应用
            jumpToBusinessApp(packageName, appName, baseTaskInfo, appInstallMethod);
        }
    }


    /**
     * Stops with a toast when no package is mapped. Otherwise it opens through openCustomApp if
     * the app is installed, or asks for installation, naming the app when a name is known.
     */
    private void jumpToBusinessApp(String packageName, String appName, BaseTaskInfo baseTaskInfo, String appInstallMethod) {
        if (TextUtils.isEmpty(packageName)){
            ToastUtils.showToast(mContext, "暂无相关应用");
            return;
        }

        boolean appInstalled = AppManagerUtil.getInstance().isAppInstalled(mContext, packageName, appInstallMethod);
        if (appInstalled) {
            openCustomApp(packageName, baseTaskInfo, appInstallMethod);
        }else{
            ToastUtils.showToast(mContext, "请先安装 "+(TextUtils.isEmpty(appName) ? "相关" : appName) + " 应用");
        }
    }

    private void showOneKeyExecuteConfirmDialog(final String businessPackageName, final String businessAppName,
                                                final String oneKeyPackageName, final String oneKeyAppName, final BaseTaskInfo baseTaskInfo,
                                                final List<BaseTaskInfo> baseTaskInfos, final String appInstallMethod, final String oneKeyAppInstallMethod) {
        // The negative choice opens only the clicked task's app, and the positive choice hands the
        // whole filtered list to the one-key app. The dialog is dismissed after the launch attempt
        // in both cases.
        final OneKeyExecuteDialog oneKeyExecuteDialog = new OneKeyExecuteDialog(mContext);
        oneKeyExecuteDialog.showDatas(baseTaskInfos, new OneKeyExecuteDialog.ConfirmChooseListener() {
            @Override
            public void onNegativeClick() {
                //业务应用
                jumpToBusinessApp(businessPackageName, businessAppName, baseTaskInfo, appInstallMethod);
                oneKeyExecuteDialog.dismiss();
            }

            @Override
            public void onPositiveClick() {
                //一键执行
                jumpToOneKeyApp(oneKeyPackageName, oneKeyAppName, baseTaskInfos, oneKeyAppInstallMethod);
                oneKeyExecuteDialog.dismiss();
            }
        });
    }

    /**
     * Uses the same checks as jumpToBusinessApp, but a passing check leads to openOneKeyApp with
     * the task list.
     */
    private void jumpToOneKeyApp(String packageName, String appName, List<BaseTaskInfo> baseTaskInfos, String oneKeyAppInstallMethod) {
        if (TextUtils.isEmpty(packageName)){
            ToastUtils.showToast(mContext, "暂无相关应用");
            return;
        }

        boolean appInstalled = AppManagerUtil.getInstance().isAppInstalled(mContext, packageName, oneKeyAppInstallMethod);
        if (appInstalled) {
            openOneKeyApp(packageName, baseTaskInfos, oneKeyAppInstallMethod);
        }else{
            ToastUtils.showToast(mContext, "请先安装 "+(TextUtils.isEmpty(appName) ? "相关" : appName) + " 应用");
        }
    }

    private void openCustomApp(String packageName, BaseTaskInfo baseTaskInfo, String appInstallMethod) {
        // A published record for the package is required; without one the app counts as not
        // released.
        AppBaseInfo appBaseInfo = ContentProviderUtil.getAppBaseInfoByPackageName(mContext, packageName);
        if (appBaseInfo == null) {
            ToastUtils.showToast(mContext, "暂未发布该应用");
            return;

        }

        boolean isInstall = AppManagerUtil.getInstance().isAppInstalled(mContext, packageName, appInstallMethod);
        if (isInstall) {
            //获取应用当前版本，以及数据库中的应用版本
            int versionCode = AppManagerUtil.getInstance().getAppVersionCode(mContext, packageName, appBaseInfo.getAppInstallMethod());
            int aimVersionCode = -1;
            try {
                // The target is the full-version code when the update type is empty or "1" or the
                // installed version is below it; otherwise it is the parsed incremental code. For
                // example, installed 20, full 18, type "2" and incremental "21" give a target of
                // 21.
                if (TextUtils.isEmpty(appBaseInfo.getUpdType()) || appBaseInfo.getUpdType().equals("1") || versionCode < appBaseInfo.getVerTypeCode()) {
                    //类型为空或者全量包或当前版本小于大版本，与全量版本对比。
                    aimVersionCode = appBaseInfo.getVerTypeCode();
                } else {
                    //否则与增量版本对比
                    aimVersionCode = Integer.parseInt(appBaseInfo.getVerCode());
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            //版本一致可以直接进入
            if (versionCode == aimVersionCode){
                AppManagerUtil.getInstance().openAppByPackageNameAndTaskNo(mContext, packageName, baseTaskInfo.getAppNo(), appInstallMethod);
            }else{
                // A version mismatch still opens the app when the record's update state is "0".
                // Any other state blocks the launch and asks for an update; in the example above,
                // installed 20 against target 21 reaches this check.
                if (appBaseInfo.getAppUpdateState().equals("0")){
                    AppManagerUtil.getInstance().openAppByPackageNameAndTaskNo(mContext, packageName, baseTaskInfo.getAppNo(), appInstallMethod);
                }else{
                    ToastUtils.showToast(mContext, "请先在应用市场更新此应用！");
                }
            }
        }else{
            ToastUtils.showToast(mContext, "应用未安装");
        }
    }

    /**
     * Follows openCustomApp step by step, but opens the one-key app with the full task list
     * instead of a single task number.
     */
    private void openOneKeyApp(String packageName, List<BaseTaskInfo> baseTaskInfos, String appInstallMethod) {
        AppBaseInfo appBaseInfo = ContentProviderUtil.getAppBaseInfoByPackageName(mContext, packageName);
        if (appBaseInfo == null) {
            ToastUtils.showToast(mContext, "暂未发布该应用");
            return;

        }

        boolean isInstall = AppManagerUtil.getInstance().isAppInstalled(mContext, packageName, appInstallMethod);
        if (isInstall) {
            //获取应用当前版本，以及数据库中的应用版本
            int versionCode = AppManagerUtil.getInstance().getAppVersionCode(mContext, packageName, appBaseInfo.getAppInstallMethod());
            int aimVersionCode = -1;
            try {
                if (TextUtils.isEmpty(appBaseInfo.getUpdType()) || appBaseInfo.getUpdType().equals("1") || versionCode < appBaseInfo.getVerTypeCode()) {
                    //类型为空或者全量包或当前版本小于大版本，与全量版本对比。
                    aimVersionCode = appBaseInfo.getVerTypeCode();
                } else {
                    //否则与增量版本对比
                    aimVersionCode = Integer.parseInt(appBaseInfo.getVerCode());
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            //版本一致可以直接进入
            if (versionCode == aimVersionCode){
                AppManagerUtil.getInstance().openOnkeyAppByPackageNameAndTaskNo(mContext, packageName, baseTaskInfos, appInstallMethod);
            }else{
                if (appBaseInfo.getAppUpdateState().equals("0")){
                    AppManagerUtil.getInstance().openOnkeyAppByPackageNameAndTaskNo(mContext, packageName, baseTaskInfos, appInstallMethod);
                }else{
                    ToastUtils.showToast(mContext, "请先在应用市场更新此应用！");
                }
            }
        }else{
            ToastUtils.showToast(mContext, "应用未安装");
        }

    }
}
