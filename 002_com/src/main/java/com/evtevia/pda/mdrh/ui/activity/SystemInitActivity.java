/*
 * Runs first-launch setup: each resume either shows a consent dialog while the first-enter flag is
 * set, or requests phone, camera and storage permissions and, once storage is granted, moves on to
 * package setup. Package setup shows an uninstall list if any of five listed packages is still
 * installed; otherwise it installs the bundled plugins that InnerPluginUtil reports as missing.
 * mListNeedInstallApp is shared between the install loop and the install callbacks, which remove
 * entries one by one and open the welcome screen when it empties. In parallel, web-app archives
 * under the h5app assets folder are copied and unpacked on a background thread. Caller details
 * from the launching intent are written to ZoomSPUtils from initData and onNewIntent.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.application.HZKernel;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.baselibrary.utils.ZipUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.adapter.SystemInitAdapter;
import com.evtevia.pda.mdrh.ui.adapter.UnInstallAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.zoom.plugin.InnerPluginUtil;
import com.evtevia.pda.mdrh.zoom.plugin.PluginAsyncTask;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Setup screen that stays open until nothing is left to uninstall or install, then hands off to
 * WelcomeActivity and finishes.
 */
public class SystemInitActivity extends BaseActivity {

    private static final String TAG = "SystemInitActivity";
    private RecyclerView mRecyclerView;
    private RecyclerView unInstallRecyclerview;
    /**
     * Plugins still to install; entries are removed as install callbacks report success, so its
     * size is the remaining work.
     */
    private List<AppBaseInfo> mListNeedInstallApp;
    private SystemInitAdapter mAdapter;
    private UnInstallAdapter unInstallAdapter;
    private AlertDialog alertDialog;
    private boolean isServiceRunning;
    /**
     * Set once the storage request is denied, so later resumes stop asking again instead of
     * re-prompting every time the permission dialog closes and the activity resumes.
     */
    private boolean mStorageDenied;
    /**
     * Guards the install loop in init so that repeated resumes, which rebuild the list and call
     * init again, do not start the same installs twice.
     */
    private boolean mInstallStarted;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_init;
    }

    @Override
    protected void initView() {
        hideTitleLeft();
        mRecyclerView = findViewById(R.id.recyclerview);
        unInstallRecyclerview = findViewById(R.id.unInstallRecyclerview);
    }

    /**
     * Runs the default preference writes every time it is called, so the login flag, encryption
     * flag and communication settings are reset to these values and earlier stored values are
     * overwritten.
     */
    @Override
    protected void initData() {
        // 存入调用的应用数据
        saveCaller(getIntent());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ZoomSPUtils.setIsLogin(false);
        ZoomSPUtils.setAppVersionCode(310);
        //默认关闭掌信登录
        ZoomSPUtils.setMipLoginEnable(false);
        // 默认开启交互报文加密
        ZoomSPUtils.setEncription(true);
        //默认配置台式机通信地址，端口号
        ZoomSPUtils.setCommIp("203.0.113.10");
        ZoomSPUtils.setCommPort("30026");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the first-enter flag is set, consent comes first; agreeing in that dialog clears
        // the flag and calls startLogic directly.
        if (ZoomSPUtils.getIsFirstEnter()) {
            checkPrivateProtocol();
        } else {
            startLogic();
        }
    }

    /**
     * Each missing permission is requested separately, and only storage gates further work: setup
     * continues only when write access is already granted, so after the user grants it the next
     * resume runs this again and proceeds.
     */
    private void startLogic() {
        // 监听电话、存储、相机权限
        if (ActivityCompat.checkSelfPermission(SystemInitActivity.this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SystemInitActivity.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    10011);
        }
        if (ActivityCompat.checkSelfPermission(SystemInitActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SystemInitActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 100);
        }
        if (ActivityCompat.checkSelfPermission(SystemInitActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!mStorageDenied) {
                ActivityCompat.requestPermissions(SystemInitActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        10010);
            }
        } else {
            // Both steps run on every resume that reaches here, so the package check and the asset
            // copy are repeated; the copy skips folders that already exist.
            unInstallData();
            copyAssetsH5App();
        }
    }

    /**
     * 申请权限结果，重写请求码对应的方法
     *
     * @param requestCode  请求码
     * @param permissions  回调的权限
     * @param grantResults 权限回调结果，0成功，-1失败
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled; results for the phone and camera requests are
        // ignored.
        if (requestCode == 10010) {
            // A denial sets mStorageDenied, which stops startLogic from re-requesting; an empty
            // result array, as after a cancelled request, changes nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                mStorageDenied = true;
                ToastUtils.showToast(SystemInitActivity.this, "授权失败，请手动开启读取文件权限");
            }
        }
    }

    /**
     * Uninstalling takes priority: while any listed package is present, only the uninstall list is
     * shown and no plugin install starts.
     */
    private void unInstallData() {
        String[] iBaseServicePkgNameList = {
                "com.evtevia.pda.hw",
                "com.evtevia.pda.data",
                "com.evtevia.pda.web",
                "com.evtevia.pda.mdrh.knows",
                "com.evtevia.pda.guide"
        };
        ArrayList<String> uninstallList = new ArrayList<>();
        for (int i = 0; i < iBaseServicePkgNameList.length; i++) {
            if (AppManagerUtil.getInstance().isAppInstalled(this, iBaseServicePkgNameList[i], "01")) {
                uninstallList.add(iBaseServicePkgNameList[i]);
            }
        }
        // An empty list means nothing remains to remove, so the screen switches to the install
        // list built from InnerPluginUtil.
        if (!uninstallList.isEmpty()) {
            setTitle("卸载基础服务应用");
            mRecyclerView.setVisibility(View.GONE);
            unInstallRecyclerview.setVisibility(View.VISIBLE);
            unInstallRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            unInstallAdapter = new UnInstallAdapter(this, uninstallList, R.layout.item_system_init);
            unInstallRecyclerview.setAdapter(unInstallAdapter);
        } else {
            setTitle("安装基础服务插件");
            mRecyclerView.setVisibility(View.VISIBLE);
            unInstallRecyclerview.setVisibility(View.GONE);
            mListNeedInstallApp = InnerPluginUtil.getUninstallList(this);
            // With nothing to install, the screen goes straight to the welcome page and closes.
            if (mListNeedInstallApp.isEmpty()) {
                startWelComeUI();
            } else {
                checkPermission();
            }
        }
    }

    /**
     * 拷贝assets/h5app目录下面的文件到外部存储的h5app目录中，并解压到ConstPath.HTML_PATH目录下
     */
    @SuppressLint("CheckResult")
    private void copyAssetsH5App() {
        // The single empty item only triggers the mapping, which runs on an io thread; the result
        // is logged on the main thread and nothing else waits for it.
        Observable.just("").map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) {
                try {
                    String[] fileList = HZKernel.getInstance().getContext().getAssets().list("h5app");
                    for (int i = 0; i < fileList.length; i++) {
                        String path = Environment.getExternalStorageDirectory() + File.separator + "h5app/" + fileList[i];
                        // Drops the last four characters of the asset name, e.g. "demo.zip"
                        // becomes "demo", which is both the target folder name under
                        // ConstPath.HTML_PATH and the name given to the decompressor.
                        String htmlPath = fileList[i].substring(0, fileList[i].length() - 4);
                        String htmlPathNew = ConstPath.HTML_PATH + htmlPath;
                        // An archive is copied and unpacked only when its target folder is
                        // missing, so content already unpacked is never overwritten.
                        if (!new File(htmlPathNew).exists()) {
                            FileUtils.copyAssets(SystemInitActivity.this, "h5app/" + fileList[i], path);
                            ZipUtil.decompress(path, htmlPath);
                            LogUtil.e(TAG, "apply: 拷贝" + htmlPathNew);
                        } else {
                            LogUtil.e(TAG, "apply:已经存在" + htmlPathNew);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean copied) throws Exception {
                        LogUtil.e(TAG, "拷贝结果: " + copied);
                    }
                });
    }

    /**
     * 新Intent来了，保存新Intent数据
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 保存intent数据
        saveCaller(intent);
    }

    /**
     * Reuses the adapter on later calls and only swaps in the rebuilt list, so the list view shows
     * the current remaining plugins even when installation is already running.
     */
    private void init() {
        if (mAdapter == null) {
            mAdapter = new SystemInitAdapter(getApplicationContext(), mListNeedInstallApp, R.layout.item_system_init);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setLists(mListNeedInstallApp);
        }
        if (mInstallStarted) {
            return;
        }
        mInstallStarted = true;
        //执行安装
        for (int i = 0; i < mListNeedInstallApp.size(); i++) {
            AppBaseInfo baseInfo = mListNeedInstallApp.get(i);
            if (null != baseInfo) {
                // This one package is installed as an APK directly from assets rather than through
                // PluginAsyncTask, so no onFinish callback removes it from the list.
                if (baseInfo.getAppPackage().equals("com.evtevia.pda.mdrh.task.safe")) {
                    String assetsPath = mListNeedInstallApp.get(i).getAssetsPath();
                    // The assets path must contain a slash: e.g. "apk/app.apk" splits into
                    // directory "apk/" and file "app.apk"; a path without one would fail at
                    // pathParts[1].
                    String[] pathParts = assetsPath.split("/");
                    AppManagerUtil.getInstance().installAssetsApk(this, pathParts[0] + "/", pathParts[1]);
                } else {
                    installAssets(baseInfo.getAssetsPath());
                }
            }
        }
    }

    private void installAssets(String assetsPath) {
        // Each plugin is installed asynchronously and reported back by alias; a non-empty alias
        // means success and is matched against the list entries.
        PluginAsyncTask.installAssets(this, assetsPath, new PluginAsyncTask.ResultListener() {
            @Override
            public void onFinish(String alias) {
                if (!TextUtils.isEmpty(alias)) {
                    for (AppBaseInfo lists : mListNeedInstallApp) {
                        if (TextUtils.equals(alias, lists.getAppAlias())) {
                            // The break right after removal is needed because continuing the
                            // for-each over a list modified inside it would throw
                            // ConcurrentModificationException.
                            mListNeedInstallApp.remove(lists);
                            mAdapter.notifyDataSetChanged();
                            // Only the last successful callback, the one that empties the list,
                            // opens the welcome screen.
                            if (mListNeedInstallApp.size() == 0) {
                                startWelComeUI();
                            }
                            break;
                        }
                    }
                } else {
                    // A failed install is started again on the next resume.
                    mInstallStarted = false;
                }
            }
        });
    }

    /**
     * Only forwards to init, which builds the adapter and starts the installs.
     */
    public void checkPermission() {
        init();
    }

    /**
     * 启动欢迎页面
     */
    private void startWelComeUI() {
        startActivity(WelcomeActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows only the first Back press event, so a single tap cannot leave setup; repeated
        // events fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void show() {
        isServiceRunning = true;
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否开启智能安装App功能?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton("前往", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
            }
        }).setCancelable(false)
                .show();
    }

    /**
     * 存储调用程序数据
     *
     * @param intent
     */
    private void saveCaller(Intent intent) {
        // A missing extra reads as null, so each call replaces all seven stored caller values,
        // including with null for extras the new intent does not carry.
        if (null != intent) {
            String callerPackageName = intent.getStringExtra("CALLER_PACKAGE_NAME");
            String callerOrgNo = intent.getStringExtra("ORG_NO");
            String callerUserCode = intent.getStringExtra("USER_CODE");
            String callerSysCode = intent.getStringExtra("SYS_CODE");
            String businessPackageName = intent.getStringExtra("BUSINESS_PACKAGE_NAME");
            String businessStartActivity = intent.getStringExtra("BUSINESS_START_ACTIVITY");
            String businessType = intent.getStringExtra("BUSINESS_TYPE");
            ZoomSPUtils.setCallerPackageName(callerPackageName);
            ZoomSPUtils.setCallerOrgNo(callerOrgNo);
            ZoomSPUtils.setCallerUserCode(callerUserCode);
            ZoomSPUtils.setCallerSysCode(callerSysCode);
            ZoomSPUtils.setBusinessPackageName(businessPackageName);
            ZoomSPUtils.setBusinessStartActivity(businessStartActivity);
            ZoomSPUtils.setBusinessType(businessType);
        }
    }

    private void checkPrivateProtocol() {
        // Keeps a resume from stacking a second consent dialog over one that is already showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        // Back presses and outside taps do not close the dialog; it closes only through the cancel
        // or agree buttons below.
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);

            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_agree = window.findViewById(R.id.tv_agree);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            String content = "    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
                    " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                    " 2. 约定我们的限制责任、免责条款;\n" +
                    " 3.其他以颜色或加粗进行标识的重要条款。\n" +
                    "如您对以上协议有任何疑问，可通过人工客服或发邮件与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!";


            builder.append(content);
            // Each span covers six characters: the opening bracket, four title characters and the
            // closing bracket. indexOf finds the first title, which opens the page with type 0.
            int startIndex = content.indexOf("《");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    jumpPrivateProtocolActivity(0);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.scan_middle));
                    ds.setUnderlineText(false);
                }
            }, startIndex, startIndex + 6, 0);

            // lastIndexOf finds the second title, the only other bracket in the text, which opens
            // the page with type 1.
            int lastIndex = content.lastIndexOf("《");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    jumpPrivateProtocolActivity(1);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.scan_middle));
                    ds.setUnderlineText(false);
                }
            }, lastIndex, lastIndex + 6, 0);

            // Without LinkMovementMethod the clickable spans would be drawn but taps on them would
            // not be delivered.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(builder, TextView.BufferType.SPANNABLE);

            //取消
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining keeps the first-enter flag set, so the consent dialog appears
                    // again on the next launch.
                    ZoomSPUtils.setIsFirstEnter(true);
                    alertDialog.cancel();
                    finish();
                }
            });
            //同意
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing clears the flag and starts setup at once instead of waiting for the
                    // next resume.
                    ZoomSPUtils.setIsFirstEnter(false);
                    alertDialog.cancel();
                    startLogic();
                }
            });
        }
    }

    /**
     * The extra "type" selects the document shown: 0 from the first link, 1 from the second.
     */
    private void jumpPrivateProtocolActivity(int type) {
        Intent intent = new Intent(this, PrivateProtocolActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
