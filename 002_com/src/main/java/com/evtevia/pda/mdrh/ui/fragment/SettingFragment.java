/*
 * Builds the personal settings screen. It shows the logged-in user's name and department from
 * shared preferences, then onClick sends each row tap to a dialog, an activity, a service toggle
 * or a background task. Meter settings (password, communication mode and 485 baud rate) are read
 * from and written back to SharepreferenceUtil, and onResume re-reads the mode label so that
 * changes made elsewhere show up. Log upload zips the log folder on a worker thread, and its AIDL
 * callback posts the result back to the UI thread. A receiver registered in initData and
 * unregistered in onDestroyView lets other components trigger a log upload, a mode save or a clock
 * change, and the version check refreshes the market app list before comparing this app's stored
 * entry.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.velvotor.service.binder.IDEVBaseBinderUtil;
import com.google.gson.Gson;
import com.evtevia.pda.apimodel.model.MarketListModel;
import com.evtevia.pda.apimodel.request.MarketListRequest;
import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.baselibrary.utils.ZipUtil;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.data.ui.activity.ParamsSettingActivity;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.busi.HomeBusi;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.TwoEsamBusi;
import com.evtevia.pda.mdrh.entity.UploadResultBean;
import com.evtevia.pda.mdrh.log.DeleteLogUtils;
import com.evtevia.pda.mdrh.monitor.FloatingService;
import com.evtevia.pda.mdrh.test.TestMainActivity;
import com.evtevia.pda.mdrh.ui.activity.NumberBindActivity;
import com.evtevia.pda.mdrh.ui.activity.UpdatePassActivity;
import com.evtevia.pda.mdrh.ui.activity.WaitUploadActivity;
import com.evtevia.pda.mdrh.ui.adapter.Meter485SettingAdapter;
import com.evtevia.pda.mdrh.ui.widget.dialog.OnDialogsItemClick;
import com.evtevia.pda.mdrh.ui.widget.dialog.RxDialogLoading;
import com.evtevia.pda.mdrh.ui.widget.dialog.TwoButtonDialog;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.CommonUtils;
import com.evtevia.pda.mdrh.utils.UploadFileUtils;
import com.evtevia.pda.mdrh.utils.listener.OnMarketBtnClickListener;
import com.evtevia.pda.mdrh.view.LiumRadioGroup;
import com.evtevia.pda.mdrh.view.ParagraphView;
import com.evtevia.pda.mdrh.zoom.plugin.Const;
import com.evtevia.pda.mdrh.zoom.router.BaseOperateRouter;
import com.evtevia.pda.model.web.request.BlockUploadFileRequest;
import com.evtevia.pda.mvp.model.HzDataCallback;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.impl.WebControllerImpl;
import com.evtevia.pda.web.service.ZoomWebControler;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */

public class SettingFragment extends BaseFragment {
    private static final String TAG="SettingFragment";

    /**
     * Log tag used only by the log upload flow, kept apart from TAG so that its lines can be
     * filtered on their own.
     */
    private static final String TAG_UPFILE = "uploadlogfile";

    private TextView mTvName;
    private TextView mTvDept;
    private Switch mSwitch_autoUpLoad;
    private ParagraphView pvScdl, pvXgmm, pvTxsz, pvScrz, pvGy, pv_test, pvDnbmm, pvCspz, pvNumBind, pv_collect, pv_yxjk;
    private View numBindLine;
    private Button mBtn;
    /**
     * Counts taps on the about row. It reaches 3 before the fourth tap opens the clear-key dialog,
     * and it goes back to 0 either on that fourth tap or through the handler below once 1.5
     * seconds pass with no tap.
     */
    private int clickTime = 0;
    /**
     * Handles only message what 0, which each about-row tap posts with a 1500 ms delay. Returning
     * false lets the Handler's own handleMessage run as well, and that does nothing for a plain
     * Handler.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                clickTime = 0;
            }
            return false;
        }
    });
    /**
     * Whether the meter password is shown in clear text. The eye icon flips it, and it is forced
     * back to false when the dialog closes, so the first toggle in the next dialog reveals the
     * text.
     */
    private boolean isShowPass = false;
    /**
     * This app's market entry, found by checkUpdate. The update button in updateDialog reads it,
     * and type 1 is only chosen when checkUpdate found a non-null entry.
     */
    private AppBaseInfo appBaseInfo;
    /**
     * Request code used when launching the face plugin. The result handler below selects on the
     * result code, not on this value.
     */
    private static final int FACE_REGISTER_CODE = 2020;
    /**
     * Action of the broadcasts the receiver reacts to. Senders must also hold
     * Const.BROADCAST_PERMISSION_DISC, the permission given when the receiver is registered.
     */
    private static final String BROADCAST_SPEECH_INSTRUCTS = "broadcast_speech_instructs";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }
    @Override
    public void initView(View view) {
        // Binds every row and hooks each one to this fragment's onClick, which dispatches on the
        // view id.
        setTitle("我的");
        mBtn = view.findViewById(R.id.btn);
        mTvName = view.findViewById(R.id.name);
        mTvDept = view.findViewById(R.id.dept);
        mSwitch_autoUpLoad = view.findViewById(R.id.switch_autoUpLoad);
        pv_test = view.findViewById(R.id.pv_test);
        pvScdl = view.findViewById(R.id.pv_scdl);
        pvXgmm = view.findViewById(R.id.pv_xgmm);
        pvDnbmm = view.findViewById(R.id.pv_dnbmm);
        pvTxsz = view.findViewById(R.id.pv_txsz);
        pvScrz = view.findViewById(R.id.pv_scrz);
        pvGy = view.findViewById(R.id.pv_gy);
        pvCspz = view.findViewById(R.id.pv_cspz);
        pvNumBind = view.findViewById(R.id.num_bind);
        pv_yxjk = view.findViewById(R.id.pv_yxjk);
        pv_collect = view.findViewById(R.id.pv_collect);
        numBindLine = view.findViewById(R.id.num_bind_line);
        // Name and department come straight from shared preferences. They are set once here and
        // not refreshed on resume.
        String userName = SharepreferenceUtil.getUserName(getActivity());
        mTvName.setText(userName);
        mTvDept.setText(SharepreferenceUtil.getDeptName(getActivity()));
        pvGy.setTvContext("3.1.0");
        mBtn.setOnClickListener(this);
        pv_test.setOnClickListener(this);
        pvScdl.setOnClickListener(this);
        pvXgmm.setOnClickListener(this);
        pvDnbmm.setOnClickListener(this);
        pvTxsz.setOnClickListener(this);
        pvGy.setOnClickListener(this);
        pvScrz.setOnClickListener(this);
        pvCspz.setOnClickListener(this);
        pvNumBind.setOnClickListener(this);
        pv_yxjk.setOnClickListener(this);
        pv_collect.setOnClickListener(this);
        view.findViewById(R.id.check_version_update).setOnClickListener(this);
        // The test row gets a listener but is hidden, so TestMainActivity can only be reached if
        // this visibility is changed.
        pv_test.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, both through the activity. The two
        // calls must stay paired: unregistering a receiver that was never registered throws, and
        // one that is never unregistered leaks.
        getActivity().registerReceiver(receiver,new IntentFilter(BROADCAST_SPEECH_INSTRUCTS), Const.BROADCAST_PERMISSION_DISC, null);
        // The label names the action the next tap will take: stop when FloatingService reports
        // running, start otherwise.
        pv_yxjk.setTvContext(FloatingService.isServiceRunning() ?"关闭监控":"开启监控");
        // The number-binding row and its divider are made visible only when this flag equals "1";
        // nothing here hides them again.
        String isBindingCheckUser = SharepreferenceUtil.getIsBindingCheckUser(getActivity());
        if (!TextUtils.isEmpty(isBindingCheckUser) && "1".equals(isBindingCheckUser)){
            pvNumBind.setVisibility(View.VISIBLE);
            numBindLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls run on every resume. The argument key may reopen a dialog or log out again,
        // and the mode label is refreshed so that a mode saved by the broadcast receiver or the
        // dialog shows up.
        getBundleData(getArguments());
        initMeterCommMode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registerReceiver from initData. If that registration moves to another
        // lifecycle step, this call must move with it to stay balanced.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.check_version_update: //检查版本更新
                refreshAppListByInternet();
                break;
            case R.id.pv_scrz:
                //手动上传日志
                int timerForLog = ZoomSPUtils.getLogSaveDays();
                DeleteLogUtils.deleteBusiAppLog(getActivity(), timerForLog);
                uploadLogFile();
                break;
            case R.id.pv_gy:
                // Hidden gesture: taps 1 to 3 each raise the count and restart a 1.5 s reset
                // timer, and a fourth tap made before that timer fires opens the clear-key dialog.
                // Example: taps at 0, 1, 2 and 3 s reach counts 1, 2 and 3, then trigger the
                // dialog. A 2 s pause after the second tap drops the count back to 0.
                if (clickTime < 3) {
                    clickTime += 1;
                    // Removing the pending reset first means the 1.5 s window is measured from the
                    // latest tap, not the first one.
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 1500);
                } else {
                    clickTime = 0;
                    showClearSecretKey();
                }
                break;
            case R.id.btn:
                logout();
                break;
            case R.id.pv_xgmm:
                startActivity(new Intent(getActivity(), UpdatePassActivity.class));
                break;
            case R.id.pv_scdl:
                startActivity(new Intent(getActivity(), WaitUploadActivity.class));
                break;
            case R.id.pv_test:
                startActivity(new Intent(getActivity(), TestMainActivity.class));
                break;
            case R.id.pv_dnbmm:
                upTvMeterPwd();
                break;
            case R.id.pv_txsz:
                showDialogMeterCommModeSetting();
                break;
            case R.id.num_bind:
                Intent intent = new Intent(getActivity(), NumberBindActivity.class);
                startActivity(intent);
                break;
            case R.id.pv_cspz:
                startActivity(new Intent(requireContext(), ParamsSettingActivity.class));
                break;
            case R.id.pv_yxjk:
                if (!FloatingService.isServiceRunning()) {
                    // The overlay check only runs above API 23. On API 23 itself and below, the
                    // service starts without asking for the overlay permission.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(getActivity())) {
                            Toast.makeText(getActivity(), "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                            // Opens the system overlay permission page for this package.
                            // onActivityResult acts only on result code 203, so the service does
                            // not start on return; the user taps the row again after granting.
                            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName())), 0);
                        }else{
                            startFloatView();//开启监控
                        }
                    } else {
                        startFloatView();//开启监控
                    }
                } else {
                    stopFloatView();//关闭监控
                }
                break;
            case R.id.pv_collect:
                //人脸照片采集
                boolean isInstalled = AppManagerUtil.getInstance().isAppInstalled(getActivity(), "com.evtevia.pda.faceplugin","01");
                if (!isInstalled) {
                    ToastUtils.show(getActivity(), "人脸识别app未安装");
                    return;
                }
                if(!FileUtils.licenseFileIsExists()){
                    ToastUtils.show(ZoomApplication.getInstance(), "未检测到激活文件");
                    return;
                }
                Intent face_register = new Intent();
                // Explicit component in the face plugin app. It receives the user code, the fixed
                // group id "default" and the user name, and its result comes back through
                // onActivityResult.
                face_register.setComponent(new
                        ComponentName("com.evtevia.pda.faceplugin",
                        "com.evtevia.pda.faceplugin.activity." +
                        "InitFaceSdkActivity"));
                face_register.putExtra("user_code", SharepreferenceUtil.getUserCode(getActivity())); // 用户工号
                face_register.putExtra("group_id", "default"); // 用户组
                face_register.putExtra("user_info", SharepreferenceUtil.getUserName(getActivity())); // 人员名字
                startActivityForResult(face_register, FACE_REGISTER_CODE);
                break;
            default:
                break;
        }
    }

    //检查悬浮窗权限
    public static boolean checkFloatPermission(Context context) {
        //如果sdk版本小于19
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 overlays need no runtime grant, so the check always passes.
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //4.4-5.1
            try {
                // On API 19 to 22, reflection reads Context.APP_OPS_SERVICE and
                // AppOpsManager.MODE_ALLOWED and calls checkOp. A non-String service name, or any
                // failure during reflection or the call, is reported as not granted.
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object object = field.get(clazz);
                if (!(object instanceof String)) {
                    return false;
                }
                String operName = (String) object;
                Object appOpsManager = clazz.getMethod("getSystemService", String.class).invoke(context, operName);
                Class appOpsManagerClass = Class.forName("android.app.AppOpsManager");
                Field modeAllowedField = appOpsManagerClass.getDeclaredField("MODE_ALLOWED");
                modeAllowedField.setAccessible(true);
                // 24: OP_SYSTEM_ALERT_WINDOW
                int result = (int) appOpsManagerClass.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class})
                            .invoke(appOpsManager, new Object[]{Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), context.getPackageName()});
                // Granted only when the op mode equals MODE_ALLOWED; every other mode counts as
                // denied on these versions.
                return result == modeAllowedField.getInt(appOpsManagerClass);
            } catch (Exception e) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0及以上
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsMgr == null)
                return false;
            // On API 26 and up, the permission counts as granted if canDrawOverlays agrees or the
            // op mode is allowed or ignored. A mode of ignored therefore still counts as permitted
            // here.
            int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
            return Settings.canDrawOverlays(context) || mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
        } else {
            //6.0-7.1
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * Starts the monitor service and switches the row label to the stop action. The label changes
     * at once, without waiting for the service to report that it is running.
     */
    private void startFloatView() {
      getActivity().startService(new Intent(getActivity(),FloatingService.class));
        pv_yxjk.setTvContext("关闭监控");
    }

    /**
     * Stops the monitor service and switches the label back to the start action.
     */
    private void stopFloatView() {
       getActivity().stopService(new Intent(getActivity(),FloatingService.class));
        pv_yxjk.setTvContext("开启监控");
    }

    /**
     * 修改表密码
     */
    public void upTvMeterPwd() {
        // Builds the meter password dialog. The field is prefilled with the saved password and the
        // cursor placed after it, the eye icon toggles clear text, and confirm saves only inputs
        // of at least 6 characters.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.layout_setting_pwd, null);
        EditText etv_setting_pwd = view.findViewById(R.id.etv_setting_pwd);
        ImageView iv_pass = view.findViewById(R.id.iv_pass);
        Button btnCanael = view.findViewById(R.id.dialog_left);
        Button btnSure = view.findViewById(R.id.dialog_right);
        String meterPwd = SharepreferenceUtil.getMeterPwd(getActivity());
        if (meterPwd != null) {
            etv_setting_pwd.setText(meterPwd);
            etv_setting_pwd.setSelection(meterPwd.length());
        }
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        iv_pass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Swapping the transformation method moves the cursor, so it is put back at the
                // end of any non-empty text.
                isShowPass = !isShowPass;
                if (isShowPass) {
                    etv_setting_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_pass.setImageResource(R.mipmap.setup_icon_zhengyan);
                } else {
                    etv_setting_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_pass.setImageResource(R.mipmap.setup_icon_biyan);
                }
                String edtString = etv_setting_pwd.getText().toString();
                if (!TextUtils.isEmpty(edtString))
                    etv_setting_pwd.setSelection(edtString.length());
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input shorter than 6 characters keeps the dialog open and shows a failure toast.
                // Example: "12345" is rejected, while "123456" is saved and closes the dialog. No
                // other check is made on the content.
                if (etv_setting_pwd.getText().toString().length() < 6) {
                    ToastUtils.showToast(getActivity(), R.string.meter_pwd_failed);
                } else {
                    SharepreferenceUtil.setMeterPwd(getActivity(), etv_setting_pwd.getText().toString());
                    ToastUtils.showToast(getActivity(), R.string.meter_pwd_success);
                    alertDialog.dismiss();
                }
            }
        });
        btnCanael.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowPass = false;
            }
        });
        alertDialog.show();
    }

    /**
     * 初始化通讯模式
     */
    private void initMeterCommMode() {
        // Maps the stored mode code to the row label. An empty value is treated as mode "0" and
        // written back so later reads see it; codes "0" to "3" get their names, and any other
        // value leaves the label as it was.
        String meterCommMode = SharepreferenceUtil.getMeterCommMode(getActivity());
        if (TextUtils.isEmpty(meterCommMode)) {
            pvTxsz.setTvContext("默认");
            SharepreferenceUtil.setMeterCommMode(getActivity(), "0");
        } else if (meterCommMode.equals("0")) {
            pvTxsz.setTvContext("默认");
        } else if (meterCommMode.equals("1")) {
            pvTxsz.setTvContext("485串口");
        } else if (meterCommMode.equals("2")) {
            pvTxsz.setTvContext("红外");
        } else if (meterCommMode.equals("3")) {
            pvTxsz.setTvContext("激光红外");
        }
    }

    /**
     * 显示设置通讯模式的弹窗
     */
    public void showDialogMeterCommModeSetting() {
        // The dialog cannot be cancelled, so only its two buttons close it. The baud list stays
        // collapsed until the 485 option is chosen and the baud label is tapped.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View inflateView = View.inflate(getActivity(), R.layout.dialog_meter_comm_mode_setting, null);
        LiumRadioGroup rg_meter_mode = inflateView.findViewById(R.id.rg_meter_comm_mode);
        TextView tv_485_setting = inflateView.findViewById(R.id.tv_485_setting);
        TextView tvSure = inflateView.findViewById(R.id.tv_sure);
        TextView tvCancel = inflateView.findViewById(R.id.tv_cancel);
        RecyclerView rv_485_setting = inflateView.findViewById(R.id.rv_485_setting);
        dialog.setView(inflateView);
        dialog.setCancelable(false);

        // Runs before the checked-change listener is attached, so the initial check does not fire
        // that listener. That is why the method sets the baud label's visibility itself.
        initDataMeterCommModeSetting(rg_meter_mode, tv_485_setting);

        // Baud rate choices handed to the adapter along with tv_485_setting; confirm later asks
        // the adapter for the chosen value through getMeterBaud.
        List<String> strings = new ArrayList<>();
        strings.add("1200");
        strings.add("2400");
        strings.add("4800");
        strings.add("9600");
        strings.add("14400");
        strings.add("19200");
        strings.add("38400");
        Meter485SettingAdapter meter485SettingAdapter = new Meter485SettingAdapter(getActivity(), strings, tv_485_setting);
        rv_485_setting.setAdapter(meter485SettingAdapter);
        rv_485_setting.setVisibility(View.GONE);
        rg_meter_mode.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(LiumRadioGroup group, @IdRes int checkedId) {
                // Choosing 485 shows the baud label and reopens the list only if the label was
                // left selected, meaning expanded. Any other mode hides both.
                if (checkedId == R.id.rb_mode_485) {
                    tv_485_setting.setVisibility(View.VISIBLE);
                    rv_485_setting.setVisibility(tv_485_setting.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    tv_485_setting.setVisibility(View.GONE);
                    rv_485_setting.setVisibility(View.GONE);
                }
            }
        });
        tv_485_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's selected state doubles as the expanded flag for the baud list.
                view.setSelected(!view.isSelected());
                rv_485_setting.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm, the adapter's baud is stored whatever mode is chosen.
                // getMeterCommMode also updates the settings row label as it returns the code.
                dialog.dismiss();
                String meterBaud = meter485SettingAdapter.getMeterBaud(); //选中的波特率
                SharepreferenceUtil.setMeter485Baud(getActivity(), meterBaud);
                String mode = getMeterCommMode(rg_meter_mode);
                SharepreferenceUtil.setMeterCommMode(getActivity(), mode);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initDataMeterCommModeSetting(LiumRadioGroup rg, TextView tv_485_setting) {
        // Checks the radio button for the saved code, falling back to default for an empty or
        // unknown code. The baud label is shown only for code "1".
        String commMode = SharepreferenceUtil.getMeterCommMode(getActivity());
        if ("0".equals(commMode)) {
            rg.check(R.id.rb_mode_default);
        } else if ("1".equals(commMode)) {
            rg.check(R.id.rb_mode_485);
        } else if ("2".equals(commMode)) {
            rg.check(R.id.rb_mode_infra);
        } else if ("3".equals(commMode)) {
            rg.check(R.id.rb_mode_laser);
        } else {
            rg.check(R.id.rb_mode_default);
        }
        tv_485_setting.setVisibility("1".equals(commMode)?View.VISIBLE:View.GONE);
        String baudRate = SharepreferenceUtil.getMeter485Baud(getActivity());
        // The label text is a fixed prefix plus the saved baud, or 2400 when none is saved.
        tv_485_setting.setText("波特率");
        if (TextUtils.isEmpty(baudRate)) {
            tv_485_setting.append("2400");
        } else {
            tv_485_setting.append(baudRate);
        }
    }
    /**
     * 获取通讯模式 0:默认，1:485,2:红外，3：激光红外
     */
    private String getMeterCommMode(LiumRadioGroup rg) {
        // Returns the code that matches the checked button and sets the row label to match. With
        // no button checked it returns null and leaves the label unchanged, and that null is what
        // the caller stores.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.rb_mode_default:
                pvTxsz.setTvContext("默认");
                return "0";
            case R.id.rb_mode_485:
                pvTxsz.setTvContext("485串口");
                return "1";
            case R.id.rb_mode_infra:
                pvTxsz.setTvContext("红外");
                return "2";
            case R.id.rb_mode_laser:
                pvTxsz.setTvContext("激光红外");
                return "3";
        }
        return null;
    }

    /**
     * 清除密钥
     */
    private void showClearSecretKey() {
        // Confirmation dialog opened by the hidden about-row gesture; touches outside the dialog
        // do not dismiss it.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(requireContext());
        View view = View.inflate(getContext(), R.layout.dialog_clear_secret_key, null);
        Button btnCanael = view.findViewById(R.id.dialog_left);
        Button btnSure = view.findViewById(R.id.dialog_right);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        btnCanael.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing runs only when a network is connected. Without one, a toast shows and
                // the dialog stays open for a retry. The arguments passed to clearSecretKey are
                // fixed in code.
                if (NetWorkUtil.getInstance().isConnected(getContext())) {
                    alertDialog.dismiss();
                    new TwoEsamBusi(getContext(), "秘钥清除中...")
                            .clearSecretKey("FFFF", "");
                } else ToastUtils.showToast(getContext(), "请检查网络");
            }
        });
        alertDialog.show();
    }

    private void logout() {
        // This call only starts the error-log upload, which finishes in its callback, so logout
        // goes ahead without waiting for it.
        uploadErrorLog("注销登陆");
        HomeBusi.getInstance().logout(getActivity());
    }

    /**
     * 上传错误日志
     */
    private void uploadErrorLog(String info) {
        // Sends the given text as an error-log entry with the current time and the user code. The
        // reply is parsed and logged whatever its result code.
        WebControllerImpl.getIntance().uploadErrorLog(getActivity(), info, DateUtil.getTime(), "", "注销登录",
                SharepreferenceUtil.getUserCode(getActivity()), "", "", "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    LogUtil.e("错误日志上传", json);
                } else {
                    LogUtil.e("错误日志上传", json);
                }
            }
        });
    }

    private void uploadLogFile() {
        // Returns early with a toast when there are no logs to send, or when USB communication is
        // disabled and no network is connected.
        int logCount = UploadFileUtils.countLogsToUpload();
        if (logCount == 0) {
            ToastUtils.show(getActivity(), "暂无可上传日志");
            return;
        }
        boolean usbEnable = ZoomSPUtils.getCommUsbEnable();
        if (!usbEnable && !NetWorkUtil.getInstance().isConnected(getActivity())) {
            ToastUtils.show(getActivity(), "请检查网络连接");
            return;
        }
        // The loading dialog stays up until one of the callbacks below dismisses it on the UI
        // thread.
        RxDialogLoading loadingDialog = new RxDialogLoading(getActivity());
        loadingDialog.setLoadingText("日志文件上传中");
        loadingDialog.show();
        loadingDialog.setCanceledOnTouchOutside(false);
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                // Zipping and the upload call run on a worker thread. The zip goes into the app's
                // external "zip" folder, named from createZipFileName plus ".zip".
                File zipFolderPath = new File(ConstPath.PDA_LOGS_PATH);
                String zipName = createZipFileName() + ".zip";
                createZipFileName();
                String outPath = getActivity().getExternalFilesDir("zip") + File.separator + zipName;
                try {
                    ZipUtil.ZipFolder(zipFolderPath.getAbsolutePath(), outPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                File file = new File(outPath);
                LogUtil.d(TAG_UPFILE, "开始上传，文件大小=" + file.length());
                // Sends the file name, its length in bytes as text, the type "zip" and the path.
                // The reply arrives through the AIDL callback, off the UI thread, so all UI work
                // is posted with runOnUIThread.
                WebControllerImpl.getIntance().uploadLogFiles(getActivity(),
                        zipName, String.valueOf(file.length()),"zip",
                        file.getAbsolutePath(),
                        new IHZAidlCallback.Stub() {
                            @Override
                            public void callback(String json) throws RemoteException {
                                ResponseBean data = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                                // On success the zip and every file in the log folder are deleted.
                                // The dialog is dismissed and the count toast shown only if the
                                // recount then finds nothing left to upload.
                                if (data.getRetCode()==1) {
                                    FileUtils.deleteFile(new File(outPath));
                                    FileUtils.deleteAllFiles(zipFolderPath);
                                    if (UploadFileUtils.countLogsToUpload() == 0) {
                                        CommonUtils.runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingDialog.dismiss();
                                                ToastUtils.show(getActivity(), "上传成功" + logCount + "个日志文件");
                                                LogUtil.d(TAG_UPFILE, "上传完成,清空文件夹");
                                            }
                                        });
                                    }
                                } else {
                                    // The failure message is chosen in this order: the msg field
                                    // of the parsed error bean, then the raw msgJson, then a fixed
                                    // failure text. The zip is deleted but the log folder is kept,
                                    // so a later attempt sends the same logs.
                                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(data.getMsgJson(), CommonErrorBean.class);
                                    String msg;
                                    if (commonErrorBean == null)
                                        msg = data.getMsgJson() == null ? "文件上传失败" : data.getMsgJson();
                                    else
                                        msg = commonErrorBean.getMsg() == null ? "文件上传失败" : commonErrorBean.getMsg();
                                    // Copied into an effectively final local so that the anonymous
                                    // Runnable can capture it.
                                    String finalMsg = msg;
                                    CommonUtils.runOnUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.dismiss();
                                            ToastUtils.show(getActivity(), finalMsg);
                                            FileUtils.deleteFile(new File(outPath));
                                        }
                                    });
                                }
                            }
                        });
            }
        });
    }

    /**
     * Builds the archive base name from a yyyyMMddHHmmss timestamp, an underscore, the user code,
     * another underscore and the device IMEI. The format pattern already supplies the first
     * underscore.
     */
    private String createZipFileName() {
        StringBuilder sb = new StringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss_");
        sb.append(format.format(new Date(System.currentTimeMillis())));
        sb.append(SharepreferenceUtil.getUserCode(getActivity()));
        sb.append("_");
        sb.append(DeviceUtil.getDeviceIMEI(getActivity()));
        return sb.toString();
    }

    /**
     * Acts on the SHOW_DIALOG argument: logout, protocol_type or meter_pwd. A missing bundle, an
     * empty key or any other value does nothing. The arguments are not cleared here, so the same
     * action repeats on every resume.
     */
    private void getBundleData(Bundle bundle) {
        if (null == bundle) return;
        String meterModeKey = bundle.getString("SHOW_DIALOG");
        if (!TextUtils.isEmpty(meterModeKey)) {
            switch (meterModeKey) {
                case "logout":
                    logout();
                    break;
                case "protocol_type":
                    showDialogMeterCommModeSetting();
                    break;
                case "meter_pwd":
                    upTvMeterPwd();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 203 is handled, whatever the request code. The returned filePath is
        // uploaded as a face photo, with the delete flag set and the user code as operator.
        if (resultCode == 203){
            // file path in data
            String filePath = data.getStringExtra("filePath");
            BlockUploadFileRequest request = new BlockUploadFileRequest();
            request.setDelete(true);
            request.setFilePath(filePath);
            request.setOperId(SharepreferenceUtil.getUserCode(getActivity()));
            request.setUploadType("facePhoto");
            // The save path is read from the request without being set here, so it carries the
            // request's own default.
            ZoomWebControler.getInstance().blockUploadFile(request.getFilePath(), request.getSavePath(), request.isDelete(), request.getOperId(), request.getUploadType(), new BaseOperateRouter.CompleteListener() {
                @Override
                public void complete(int result, String resJson) {
                    LogUtil.e("zh上传结果："+result+resJson);
                    // On result 1 the reply is parsed, its message is shown in a toast, and the
                    // photo is copied to face_photo/<user code>.jpg under the download path. A
                    // reply that parses to null skips both steps.
                    if (result == 1) {
                        UploadResultBean uploadResultBean = new Gson().fromJson(resJson, UploadResultBean.class);
                        if (uploadResultBean != null) {
                            ToastUtils.show(getActivity(),uploadResultBean.getMsg());
                            String newPath = Const.FILE_PATH_DOWNLOAD + "face_photo" + File.separator + SharepreferenceUtil.getUserCode(getActivity()) + ".jpg";
                            FileUtils.copyfile(filePath, newPath, true);
                        }
                    } else {
                        ToastUtils.show(getActivity(),"照片上传失败");
                    }
                }
            });
        }
    }

    public void refreshAppListByInternet() {
        // Fetches the market list. A successful but empty list only shows a toast, a non-empty one
        // is stored, and both success and failure go on to checkUpdate, so the comparison still
        // runs against whatever is already stored.
        MarketListRequest request = new MarketListRequest("02", 310);
        MarketListModel model = new MarketListModel(getActivity());
        model.setListener(new HzDataCallback<AppMarketInfo>() {
            @Override public void onSuccess(AppMarketInfo data) {
                LogUtil.e(TAG, "onSuccess: " + data.toString());
                if (data.getAPP_LIST().size() <= 0) {
                    ToastUtils.showToast(getActivity(), "暂无应用数据");
                }else {
                    commenSaveAppBaseInfoDB(getActivity(), data);
                }
                //更新之后获取当前版本信息和应用市场的版本信息进行对比，判断是否需要升级
                checkUpdate();
            }

            @Override public void onFailure(String msg) {
                LogUtil.e(TAG, "onFailure: " + msg);
                ToastUtils.showToast(getActivity(), "获取应用列表失败");
                checkUpdate();
            }
        });
        model.request(request);
    }
    private void checkUpdate() {
        // Looks up this app by package name in the stored app info. A missing entry, or a version
        // check that finds no update, both lead to the up-to-date dialog.
        appBaseInfo = ContentProviderUtil.getAppBaseInfoByPackageName(getActivity(), "com.evtevia.pda.mdrh");
        if (appBaseInfo == null) {
            updateDialog(0);
            return;
        }
        if (MarketBusi.getInstance().checkVersion(getActivity(), appBaseInfo)) {
            updateDialog(1);
        }else {
            updateDialog(0);
        }
    }
    private void updateDialog(final int type){
        final TwoButtonDialog twoButtonDialog;
        // Type 1 builds the update prompt with "later" and "update now" buttons; any other type
        // builds the up-to-date notice with "cancel" and "OK". Only the right button of the update
        // prompt does any work.
        twoButtonDialog = new TwoButtonDialog(getActivity(), true, true, "温馨提示", type == 1 ? "有版本可以更新" : "已是最新版本", type == 1 ? "稍后再说" : "取消", type == 1 ? "立即更新" : "确定", new OnDialogsItemClick() {
            @Override
            public void onRightBtnClick() {
                //更新弹窗
                if (type == 1){
                    String appFilePath = appBaseInfo.getAppFilePath();
                    FileInfo fileInfo = new FileInfo();
                    if (!TextUtils.isEmpty(appFilePath)) {
                        try {
                            // All square brackets are stripped so that a stored one-element array
                            // parses as an object: [{"FIDNO":"a","FILENAME":"b.apk"}] becomes
                            // {"FIDNO":"a","FILENAME":"b.apk"}. A parse error is printed, and the
                            // download still starts with an empty FileInfo.
                            appFilePath = appFilePath.replace("[", "").replace("]", "");
                            JSONObject jsonObject = new JSONObject(appFilePath);
                            fileInfo.setFIDNO(jsonObject.optString("FIDNO"));
                            fileInfo.setFILENAME(jsonObject.optString("FILENAME"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reuses the market button handler to start the update for this app, passing a
                    // null view because no real view was clicked.
                    new OnMarketBtnClickListener(getActivity(), appBaseInfo, fileInfo, 5,"com.evtevia.pda.mdrh").onClick(null);
                }
            }

            @Override
            public void onLeftBtnClick() {
                //不更新弹窗
            }
        });
        twoButtonDialog.show();
    }

    /**
     * 保存APP基础信息到数据库
     */
    private void commenSaveAppBaseInfoDB(Context context, AppMarketInfo appInfo) {
        // Flattens every version group's app list into one list and stamps each app with its
        // group's sort name and image. Groups with a null or empty list are skipped, and a null
        // appInfo stores nothing.
        if (appInfo != null) {
            int size = appInfo.getAPP_LIST().size();
            List<AppBaseInfo> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                List<AppBaseInfo> appList = appInfo.getAPP_LIST().get(i).getAppList();
                String verSortName = appInfo.getAPP_LIST().get(i).getVerSortName();
                String verSortImg = appInfo.getAPP_LIST().get(i).getVerSortImg();
                if (appList != null && !appList.isEmpty()) {//获取的版本中有应用列表
                    for (AppBaseInfo it : appList) { //存入数据库
                        it.setVerSortName(verSortName);
                        it.setVerSortImg(verSortImg);
                        list.add(it);
                    }
                }
            }
            saveAppBaseInfoListToDB(context, list);
        }
    }
    private void saveAppBaseInfoListToDB(Context context, List<AppBaseInfo> list) {
        //数据库操作（存储基础应用信息列表）
        boolean usbEnable = ZoomSPUtils.getCommUsbEnable();
        // With USB communication disabled and no network, the write is skipped and the cached
        // market info stays in place.
        if (!usbEnable && !NetWorkUtil.getInstance().isConnected(context)) {
            return;
        }
        // The cached market info is cleared only after this write has been issued.
        new AppBaseInfoModel().insertOrReplace(list);
        //保存成功，清空AppMarketInfo
        MarketBusi.getInstance().setAppMarketInfoToNull();
    }
    /**
     * Speech-instruction broadcasts carry a METHOD extra that names the action; an empty or
     * unknown method is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BROADCAST_SPEECH_INSTRUCTS.equals(intent.getAction())) {
                String method = intent.getStringExtra("METHOD");
                if (!TextUtils.isEmpty(method)){
                    switch (method){
                        // Runs the same upload as the log row, with its toasts and loading dialog,
                        // but without the cleanup step the row runs first.
                        case "uploadLogFile":
                            uploadLogFile();
                            break;
                        case "saveProtocolType":
                            // INDEX is stored as the mode code exactly as received, with no check
                            // against 0 to 3. The settings row shows it on the next resume through
                            // initMeterCommMode.
                            String mode = intent.getStringExtra("INDEX");
                            SharepreferenceUtil.setMeterCommMode(context,mode);
                            break;
                        case "setSystemClock":
                            String time = intent.getStringExtra("TIME");
                            try {
                                // The clock is set only if binding the device service succeeds.
                                // TIME is passed as the dateTime parameter with no callback, and a
                                // RemoteException is printed and dropped.
                                if (IDEVBaseBinderUtil.getInstance().bind(context)) {
                                    CommonParams commonParams = new CommonParams();
                                    commonParams.addParam("dateTime",time);
                                    IDEVBaseBinderUtil.getInstance().setDateTime(commonParams,null);
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        }
    };
}
