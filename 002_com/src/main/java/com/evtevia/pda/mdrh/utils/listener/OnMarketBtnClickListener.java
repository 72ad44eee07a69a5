/*
 * Handles a tap on a market app button: it checks connectivity and the server file size, downloads
 * the package over USB through DownloadFileUtil or over the network through DownUtils, verifies
 * its MD5, then installs the full package or applies a patch. Progress is saved through
 * ContentProviderUtil and posted as AppApkDownloadEvent with state 1 while downloading, 2 when
 * done and 3 on failure. mProgress, progressDialog and fileLocal are shared between the download
 * callbacks and the install steps. The listener registers on the event bus in onClick so that
 * onEvent can later receive the patch result, and onEvent unregisters it.
 */
package com.evtevia.pda.mdrh.utils.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.down.DownUtils;
import com.evtevia.pda.mdrh.entity.EventBusBean;
import com.evtevia.pda.mdrh.events.AppApkDownloadEvent;
import com.evtevia.pda.mdrh.ui.activity.MainTabFragmentActivity;
import com.evtevia.pda.mdrh.ui.widget.dialog.OnDialogsItemClick;
import com.evtevia.pda.mdrh.ui.widget.dialog.TwoButtonDialog;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.DownloadFileUtil;
import com.evtevia.pda.mdrh.utils.FileUtils;
import com.evtevia.pda.mdrh.utils.Md5CaculateUtil;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.entity.table.SharepreferenceInfo;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.evtevia.pda.web.download.DownloadListener;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnMarketBtnClickListener implements View.OnClickListener {

    private Context context;
    /**
     * Last progress percentage as text, starting at "0"; sendProgress parses it with
     * Integer.valueOf, so it must only ever hold digits.
     */
    private String mProgress="0";
    private AppBaseInfo appBaseInfo;
    private FileInfo fileInfo;
    private ProgressDialog progressDialog;//显示进度条
    /**
     * Set in downloadComplete to the path the downloader reports, and deleted again if the user
     * confirms a failed upgrade.
     */
    private String fileLocal;//软件包完整路径名
    /**
     * Built in onClick and deleted, together with fileLocal, when the user confirms a failed
     * upgrade.
     */
    private String fileLocPath;//apk下载路径
    private int state;
    private String packageName;
    private static final String MSG_APP_NO_PERMISSION = "对不起,您还没有操作此app的权限!";

    private static final String PKG_MDRH = "com.evtevia.pda.mdrh";
    private TimerTask mTimerTask;

    /**
     * Created lazily in updateIncremental and dismissed by whichever restore handler runs.
     */
    private DialogLoadingFMV4 mDialogLoadingFM;//加载框

    public OnMarketBtnClickListener(Context context, AppBaseInfo baseInfo, FileInfo fileInfo, int state, String packageName) {
        this.appBaseInfo = baseInfo;
        this.fileInfo = fileInfo;
        this.state = state;
        this.packageName = packageName;
        this.context = context;
    }


    /**
     * Registration comes first so the listener is subscribed before any patch result can arrive;
     * when fileInfo is null, fileLocPath stays null and downApp still runs.
     */
    @Override
    public void onClick(View v) {
        EventManager.registEventBus(this);
        if (fileInfo != null) {
            String orgName = fileInfo.getFILENAME();
            int i = orgName.lastIndexOf(".");
            // The name keeps the original extension after FIDNO, e.g. FILENAME "app.apk" with
            // FIDNO "123" gives "123.apk".
            String fileName = fileInfo.getFIDNO() + orgName.substring(i, orgName.length());
            fileLocPath = ConstPath.DOWNLOAD_PATH + fileName;
        }
        downApp();
    }

    private void downApp() {
        // With USB transfer enabled the network check is skipped, because the file does not come
        // over the network.
        if (!ZoomSPUtils.getCommUsbEnable() && !NetWorkUtil.getInstance().isConnected(context)) {
            ToastUtils.showToast(context, "网络连接失败!");
            return;
        }
        // Version code of the installed app, compared with verTypeCode to decide whether a patch
        // can be applied.
        int vc = AppManagerUtil.getInstance().getAppVersionCode(context, packageName, appBaseInfo.getAppInstallMethod());
        String size;
        String md5;
        // A patch is used only when updType is set, is not "1", and the installed version is at
        // least verTypeCode; e.g. updType "2", vc 5, verTypeCode 3 picks the patch size and MD5,
        // while updType "1" always picks the full package.
        if (!TextUtils.isEmpty(appBaseInfo.getUpdType())
                && !appBaseInfo.getUpdType().equals("1")
                && vc >= appBaseInfo.getVerTypeCode()) {
            size = appBaseInfo.getApkBugFileSize();
            md5 = appBaseInfo.getAppBugFileMD5();
        } else {
            size = appBaseInfo.getApkFileSize();
            md5 = appBaseInfo.getAppFileMD5();
        }
        //apkFileSize服务器文件长度
        if (TextUtils.isEmpty(size)) {
            ToastUtils.showToast(context, "获取文件信息失败");
            return;
        }
        // A size of zero is rejected here, so every later step can take sizeMarket as positive.
        final long sizeMarket = Integer.parseInt(size);
        if (sizeMarket == 0) {
            ToastUtils.showToast(context, "获取文件信息失败");
            return;
        }
        // State 1 is posted before either download path starts, so the UI shows the download as
        // running at once.
        EventManager.getDefault().post(new AppApkDownloadEvent(packageName, 1, "下载中"));

        if (ZoomSPUtils.getCommUsbEnable()) {
            usbDownload(vc, (int) sizeMarket, md5, appBaseInfo.getAppInstallMethod());
        } else {
            manyThreadDownLoad(vc, (int) sizeMarket, md5, appBaseInfo.getAppInstallMethod());
        }

    }


    private void usbDownload(final int vc, final long sizeMarket, final String md5, final String installMethod) {
        DownloadFileUtil.getInstance().downLoadAppMarketFile(
                context, fileInfo.getFIDNO(), fileInfo.getFILENAME(),
                new DownloadFileUtil.OnDownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    long curTime = 0;

                    @Override
                    public void onDownLoading(String speed) {
                        // Called on every callback; initDialog builds the dialog only once and
                        // shows it again only if it is hidden.
                        initDialog();
                        // Without a speed value the generic downloading label is posted instead of
                        // a percentage.
                        if (TextUtils.isEmpty(speed) || sizeMarket == 0) {
                            EventManager.getDefault().post(new AppApkDownloadEvent(packageName, 1, "下载中"));
                            return;
                        }
                        // Progress is stored, drawn and posted only when the value changes, which
                        // avoids repeated provider writes for the same number.
                        if (!speed.equals(mProgress)) {
                            mProgress = speed;
                            sendProgress();
                            ContentProviderUtil.saveOrUpdateAppApkInfoState(context, packageName, 1, mProgress);
                            EventBus.getDefault().post(new AppApkDownloadEvent(packageName, 1, mProgress + "%"));
                        }

                    }

                    @Override
                    public void onSuccess(String fileName) {
                        downloadComplete(fileName, sizeMarket, vc, md5, installMethod);

                    }

                    @Override
                    public void onFail(String errorStr) {
                        failed();
                    }
                });
    }


    /**
     * Shows the dialog first, makes sure the target file exists under DOWNLOAD_PATH, then lets
     * DownUtils download from appBaseInfo; completion goes through the same downloadComplete as
     * the USB path.
     */
    private void manyThreadDownLoad(final int vc, final int sizeMarket, final String md5, final String installMethod) {
        initDialog();
        String filePath = "downFile?FID_NO=" + fileInfo.getFIDNO();
        String orgName = fileInfo.getFILENAME();
        int i = orgName.lastIndexOf(".");
        String fileName = fileInfo.getFIDNO() + orgName.substring(i, orgName.length());
        //从SP中获取已下载文件长度
        String size = SharepreferenceUtil.getAppDownloadSize(context);
        int downLoadSize = 0;
        if (!TextUtils.isEmpty(size)) {
            downLoadSize = Integer.parseInt(size);
        }
        File file = new File(ConstPath.DOWNLOAD_PATH, fileName);
        com.evtevia.pda.mdrh.utils.FileUtils.createOrExistsFile(file);
        DownUtils.getInstance().
                downloadApk(appBaseInfo, new DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        // downloadProgress updates mProgress first, so the saved state and the
                        // posted event both carry the new value.
                        downloadProgress(progress, sizeMarket);
                        ContentProviderUtil.saveOrUpdateAppApkInfoState(context, packageName, 1, mProgress);
                        EventManager.getDefault().post(new AppApkDownloadEvent(packageName, 1, mProgress + "%"));
                    }

                    @Override
                    public void onSuccess(String fileName) {
                        downloadComplete(fileName, sizeMarket, vc, md5, installMethod);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        failed();
                    }

                    @Override
                    public void onPaused() {
                        // On pause the dialog is closed but the state stays 1 with the last
                        // progress, so the item still reads as partly downloaded.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ContentProviderUtil.saveOrUpdateAppApkInfoState(context, packageName, 1, mProgress);
                    }

                    @Override
                    public void onCanceled() {
                        LogUtil.d(" OnMarketBtnClickListener : onCanceled");
                    }

                    @Override
                    public void onStart(String url) {
                        LogUtil.d(" OnMarketBtnClickListener : onStart");
                    }
                });
    }

    /**
     * Marks the download as failed (state 3), resets the button label to the download text and
     * closes the dialog if it is open.
     */
    private void failed() {
        ToastUtils.showToast(context, "下载失败,请重新下载!");
        ContentProviderUtil.saveOrUpdateAppApkInfoState(context, packageName, 3, mProgress);
        EventManager.getDefault().post(new AppApkDownloadEvent(packageName, 3, "下载"));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A progress of 0 is ignored and leaves mProgress unchanged; e.g. progress 42 sets mProgress
     * to "42", moves the bar to 42 of 100 and lets the caller post "42%".
     */
    private void downloadProgress(int done, long sizeMarket) {
        if (done == 0 || sizeMarket == 0) {
            return;
        }
        mProgress = String.valueOf(done);
        sendProgress();
    }

    private void sendProgress() {
        // These are the same three packages for which initDialog creates progressDialog, which
        // keeps send from reaching a null dialog.
        if (packageName.equals(PKG_MDRH) || packageName.equals("com.evtevia.pda.hw") || packageName.equals("com.evtevia.pda.faceplugin")) {
            send(Integer.valueOf(mProgress));
        }
    }

    /**
     * 下载完成
     */
    private void downloadComplete(String fileName, long sizeMarket, int vc, String md5, String installMethod) {
        // Runs only when sizeMarket is positive; a null MD5 from the server counts as a mismatch,
        // so the file is deleted and nothing is installed.
        fileLocal = fileName;
        if (sizeMarket > 0) {
            // md5值校验
            String computdMd5 = Md5CaculateUtil.getMD5(fileLocal);
            LogUtil.i("下载apkMd5信息:", "服务器文件MD5:" + md5 + ",本地文件MD5:" + computdMd5);
            if (md5 == null || !TextUtils.equals(computdMd5, md5)) {
                deleteAppFile(fileLocal);
                return;
            }
            // The patch or full choice is made again with the vc read at click time, so it matches
            // the size and MD5 picked in downApp.
            if (!TextUtils.isEmpty(appBaseInfo.getUpdType())
                    && !appBaseInfo.getUpdType().equals("1")
                    && vc >= appBaseInfo.getVerTypeCode()) {
                updateIncremental(fileLocal);
            } else {
                // The app record is posted only for a full install, not for a patch.
                MarketBusi.getInstance().postAppRecord(context, appBaseInfo, "0");
                updateAll(fileLocal, installMethod, packageName);
            }
        }

    }

    /**
     * Install method "02" hands the progress dialog to installApk; for other methods the dialog is
     * closed before installing. State 2 is saved with "zero" and "100%" is posted in both cases.
     */
    private void updateAll(String fileLocal, String installMethod, String packageName) {
        if("02".equals(installMethod)) {//安装静默
            AppManagerUtil.getInstance().installApk(context, fileLocal, packageName,progressDialog);
        }else{
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppManagerUtil.getInstance().installApk(context, fileLocal, packageName,installMethod);
        }
        LogUtil.d("success", fileLocal);
        ContentProviderUtil.saveOrUpdateAppApkInfoState(context, packageName, 2, "zero");
        EventManager.getDefault().post(new AppApkDownloadEvent(packageName, 2, "100%"));
    }

    /**
     * For this app's own package the patch goes to Tinker behind a loading dialog, and onEvent
     * handles the restore result codes; any other package gets the patch path stored under its
     * package name with editor key "FILEPATH" and is then opened.
     */
    private void updateIncremental(String fileName) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (packageName.equals(PKG_MDRH)) {    //纵横App补丁升级
            LogUtil.e("补丁包路径", fileName);
            if (mDialogLoadingFM == null) {
                mDialogLoadingFM = DialogUtil.getProgressDialogV4(context, "App升级中请稍候...");
            }
            DialogUtil.show(context, mDialogLoadingFM);

            // 补丁包
            TinkerInstaller.onReceiveUpgradePatch(ZoomApplication.getInstance(), fileName);
        } else {                //其他App：保存补丁路径后打开该App
            SharepreferenceInfo info = new SharepreferenceInfo(); //临时文件存储地址
            info.setKey(packageName);
            info.setValue(fileName);
            info.setEditorKey("FILEPATH");
            info.setEditorMode(0);
            info.setType(0);
            ContentProviderUtil.setSharepreference(context, info);
            AppManagerUtil.getInstance().openAppByPackageName(context, appBaseInfo);
        }

        // State 2 is recorded as soon as the patch is handed off, before any restore result
        // arrives.
        ContentProviderUtil.saveOrUpdateAppApkInfoState(context, packageName, 2, "zero");
        EventManager.getDefault().post(new AppApkDownloadEvent(packageName, 2, "100%"));
    }

    /**
     * MD5校验失败时删除文件
     */
    private void deleteAppFile(String fileName) {
        com.evtevia.pda.sdk.utils.FileUtils.deleteFile(fileName);
        ToastUtils.showToast(context, "下载失败,请重新下载");
        ContentProviderUtil.saveOrUpdateAppApkInfoState(context, packageName, 3, "zero");// 文件MD5校验失败，下载失败
        EventManager.getDefault().post(new AppApkDownloadEvent(packageName, 3, "下载"));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 初始化下载进度条
     */
    private void initDialog() {
        if (packageName.equals(PKG_MDRH) || packageName.equals("com.evtevia.pda.hw") ||
                packageName.equals("com.evtevia.pda.faceplugin")) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的形式为水平
                progressDialog.setCancelable(false);//设置progressDialog不可以按退回键取消
                progressDialog.setCanceledOnTouchOutside(false);//设置progressDialog弹出后会点击屏幕其他位置不消失
                progressDialog.setIcon(R.mipmap.ic_launcher);// 设置提示的title的图标，默认是没有的
                progressDialog.setTitle("提示");
                progressDialog.setMessage("正在更新中请勿退出");
                progressDialog.setMax(100);
            }
            try {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 更新进度条.
     */
    private void send(int byteLength) {
        progressDialog.setProgress(byteLength);
    }

    /**
     * Runs on the main thread so the dialogs can be shown; the listener unregisters after any
     * EventBusBean, even one whose code matches neither branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        if (bean.getmCode().equals("restoreFinishSuccess")) {
            restoreFinishSuccess();
        } else if (bean.getmCode().equals("restoreFinishError")) {
            restoreFinishError();
        }
        EventManager.unRegistEventBus(this);//解注册
    }

    //升级失败
    private void restoreFinishError() {
        if (mDialogLoadingFM != null && mDialogLoadingFM.isResumed()) {
            DialogUtil.dismiss(context, mDialogLoadingFM);
        }
        new TwoButtonDialog(context, false, true, "提示！", "App升级失败！请检查原因", "取消", "确认", new OnDialogsItemClick() {
            @Override
            public void onLeftBtnClick() {
            }

            @Override
            public void onRightBtnClick() {
                int vc = AppManagerUtil.getInstance().getAppVersionCode(context, packageName, appBaseInfo.getAppInstallMethod());
                if (appBaseInfo.getUpdType().equals("0") || vc >= appBaseInfo.getVerTypeCode()) {
                    if (fileLocPath != null) {
                        com.evtevia.pda.sdk.utils.FileUtils.deleteFile(fileLocPath);
                    }
                    if (fileLocal != null) {
                        com.evtevia.pda.sdk.utils.FileUtils.deleteFile(fileLocal);
                    }
                }
                context.startActivity(new Intent(context, MainTabFragmentActivity.class));
            }
        }).show();
    }

    //升级成功
    private void restoreFinishSuccess() {
        if (mDialogLoadingFM != null && mDialogLoadingFM.isResumed()) {
            DialogUtil.dismiss(context, mDialogLoadingFM);
        }
        new TwoButtonDialog(context,false,true,"提示","App升级成功，是否现在手动重启App?","取消","确定",new OnDialogsItemClick() {
            @Override
            public void onLeftBtnClick() {
                context.startActivity(new Intent(context, MainTabFragmentActivity.class));
            }
            @Override
            public void onRightBtnClick() {
                ShareTinkerInternals.killAllOtherProcess(ZoomApplication.getInstance());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }).show();

    }


}
