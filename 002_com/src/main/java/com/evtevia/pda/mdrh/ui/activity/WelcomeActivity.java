/*
 * Startup screen that reads the safety unit and then hands off to a login screen. initData stages
 * a downloaded native library, which may copy it and restart the process, then holds a wake lock
 * and binds the hardware and safe AIDL services. onResume loads the native library and, one second
 * later, either opens the no-security-unit login or runs initSafetyUnit. initSafetyUnit picks a
 * read path from the stored safety unit version: version 1 asks the hardware service over AIDL,
 * version 2 reads through SecurityUnitUtil2 on an io thread, and version 0 tries 2 and falls back
 * to 1. Successful reads store operator data in ZoomSPUtils and call redirectLogin, while repeated
 * failures flip the stored so-init order and offer an exit dialog.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hw.HardwareUtil;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.SecurityUnitUtil2;
import com.evtevia.pda.hw.impl.HardwareManager;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.events.ExitEvent;
import com.evtevia.pda.mdrh.mip.MIPLoginActivity;
import com.evtevia.pda.mdrh.receiver.SystemExitReceiver;
import com.evtevia.pda.mdrh.util.DialogUtils;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.SoLoader;
import com.evtevia.pda.model.hardware.response.Unit1InfoResponse;
import com.evtevia.pda.safe.SafeAIDLServiceImpl;
import com.evtevia.pda.sdk.utils.DataConvert;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.evtevia.pda.zoom.HardwareBinderUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity {
    private static final String SAFTY_UNIT_INIT_ERROR = "初始化安全单元失败";

    /**
     * Created with the activity on the main thread, so Runnables posted from getSafeUnit1's binder
     * callback run on the UI thread, where tvStatus may be changed.
     */
    private Handler handler = new Handler();
    private TextView tvStatus;

    private DialogLoadingFMV4 mDialogLoadingFMV4;
    private PowerManager.WakeLock mMy_lock;
    private PowerManager mPowerManager;
    private AlertDialog mAlertDialog;
    private ImageView iv;
    private int isNo = 0;
    /**
     * Counts version 2 failures in the case 2 path of initSafetyUnit; it is never reset, so the
     * count carries across resumes.
     */
    private int fail_num = 0;
    /**
     * Holds the toggled so-init order that showExitDialog writes back to ZoomSPUtils.
     */
    private int orderLNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        ZoomSPUtils.setMac("12345");
        tvStatus = findViewById(R.id.tvStatus);
        tvStatus.setText("安全单元初始化...请勿锁屏");
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration lets onEvent(ExitEvent) finish this screen; onDestroy undoes it.
        EventManager.registEventBus(this);
        // Runs before any binding; when it finds and copies a staged library the process is killed
        // five seconds later, so the rest of startup is short-lived in that case.
        createSoNewFile();
        new File(ConstPath.DOWNLOAD_PATH).mkdirs();
        // Clears the stored user id and role id before any login screen is reached.
        ZoomSPUtils.setUid("");
        ZoomSPUtils.setRoleId("");
        mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        mMy_lock = mPowerManager.newWakeLock(26, "myapp:mywakelocktag");
        // Acquired without a timeout; only onDestroy releases it.
        mMy_lock.acquire();
        // getSafeUnit2 checks HardwareBinderUtil's isBind before reading, and the read starts at
        // least one second after onResume.
        HardwareBinderUtil.getInstance().bindBinder();
        SafeAIDLServiceImpl.getInstance().bindService(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the library load and the delayed
        // safety unit read repeat each time this screen resumes.
        final boolean loadSystemlibSuccess = SoLoader.getInstance().loadSo();

        // A failed native load marks the device as a phone, and the delayed step below then skips
        // the safety unit entirely.
        ZoomSPUtils.setIsPhone(!loadSystemlibSuccess);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loadSystemlibSuccess) {
                    Intent intent = new Intent(WelcomeActivity.this, NoSecurityUnitLoginActivity.class);
                    startActivity(intent);
                } else {
                    initSafetyUnit();
                }
            }
        },1000);
    }

    private void initSafetyUnit() {
        // Values come from getSafeUnit1 or getSafeUnit2 (1 or 2), createSoNewFile (1 or 2) and
        // showExitDialog (0); any other value hits default and nothing further happens on this
        // screen.
        int mSafetyUnitVersion = ZoomSPUtils.getSafetyUnitVersion();
        LogUtil.d("保存的安全单元版本号：" + mSafetyUnitVersion);

        switch (mSafetyUnitVersion) {
            case 1:
                getSafeUnit1();
                break;
            case 2:
                getSafeUnit2(new OnSafeUnitListener() {
                    @Override
                    public void onSuccess(List<String> result) {
                        // getSafeUnit2 always builds this list in the order uuname, operatorNo,
                        // operationNo.
                        final String uuname = result.get(0);
                        final String operatorNo = result.get(1);
                        final String operationNo = result.get(2);
                        ZoomSPUtils.setOperationNo(operationNo);
                        ZoomSPUtils.setOperatorNo(operatorNo);
                        // onSuccess already runs on the main thread; posting defers redirectLogin
                        // until the current subscriber callback has returned.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                redirectLogin(uuname, operatorNo, operationNo);
                            }
                        });
                    }

                    @Override
                    public void onFail(int errorCode) {
                        LogUtil.d("BEN", "安全单元2.0初始化失败 : " + errorCode);
                        // Trace: failures one and two re-enter initSafetyUnit, which rereads the
                        // stored version; the third shows the exit dialog, and showExitDialog
                        // stores version 0, so the next resume takes the case 0 path.
                        fail_num++;
                        if (fail_num >= 3) {
                            showExitDialog();
                            fail_num++;
                        } else {
                            initSafetyUnit();
                        }
                    }
                });
                break;
            case 0:
                getSafeUnit2(new OnSafeUnitListener() {
                    @Override
                    public void onSuccess(List<String> result) {
                        final String uuname = result.get(0);
                        final String operatorNo = result.get(1);
                        final String operationNo = result.get(2);
                        ZoomSPUtils.setOperationNo(operationNo);
                        ZoomSPUtils.setOperatorNo(operatorNo);
                        // Same handling as case 2, but the redirect waits 100 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                redirectLogin(uuname, operatorNo, operationNo);
                            }
                        }, 100);

                    }

                    @Override
                    public void onFail(int errorCode) {
                        // Any 2.0 failure in this path falls through to the 1.0 read once, without
                        // touching fail_num.
                        LogUtil.e("获取安全单元2.0信息失败" + fail_num);
                        //调用1.0接口
                        getSafeUnit1();
                    }
                });
                break;
            default:
                break;
        }
    }

    //硬件1.0获取安全单元信息
    private void getSafeUnit1() {

        // The request is serialized to JSON with Gson; mainCode, methodName and tag select the
        // hardware call, and no parameters are sent.
        RequestBean requestBean = new RequestBean();
        requestBean.setPackageName(getPackageName());
        requestBean.setMainCode("hardware");
        requestBean.setMethodName("unit1_getSafetyUnitInfo");
        requestBean.setParamJson(null);
        requestBean.setTag("unit1_getSafetyUnitInfo");
        // The callback arrives on a binder thread, so every UI change below is posted through
        // handler.
        HardwareBinderUtil.getInstance().post(new Gson().toJson(requestBean), new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                LogUtil.e("1.0安全单元信息callback: " + json);
                ResponseBean responseBean = new Gson().fromJson(json, ResponseBean.class);
                Unit1InfoResponse unit1InfoResponse = new Gson().fromJson(responseBean.getMsgJson(), Unit1InfoResponse.class);

                // Code 0 shows INTENT_ID and the exit dialog, code 1 carries semicolon-separated
                // unit data, code 2 only shows INTENT_ID as status; other codes are ignored and
                // the screen waits.
                int code = unit1InfoResponse.getCODE();
                int hw_code = unit1InfoResponse.getHW_CODE();
                final String INTENT_ID = unit1InfoResponse.getINTENT_ID();

                switch (code) {
                    case 0:
                        //设备初始化失败返回
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tvStatus.setText(INTENT_ID);
                                showExitDialog();
                            }
                        });
                        break;
                    case 1:
                        ZoomSPUtils.setSafetyUnitVersion(1);
                        // Version 1 is stored before parsing. Trace: INTENT_ID "0;A;B;C;D" gives
                        // error code 0, operatorNo "A", uuname "B", operationNo "D"; field 3 is
                        // not read. A non-zero first field leaves the screen without navigation or
                        // status change.
                        String[] safeUnit1Data = INTENT_ID.split(";");
                        String errorCode = safeUnit1Data[0];
                        // A non-numeric first field makes Integer.valueOf throw
                        // NumberFormatException inside this callback.
                        int unit = Integer.valueOf(errorCode).intValue();
                        if (unit == 0) {
                            final String uuname = safeUnit1Data[2];
                            final String operatorNo = safeUnit1Data[1];
                            final String operationNo = safeUnit1Data[4];
                            ZoomSPUtils.setOperationNo(operationNo);
                            ZoomSPUtils.setOperatorNo(operatorNo);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    tvStatus.setText("已完成初始化");
                                    redirectLogin(uuname, operatorNo, operationNo);
                                }
                            });
                        }
                        break;
                    case 2:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tvStatus.setText(INTENT_ID);
                            }
                        });
                        break;
                }
            }
        });


    }

    //2.0标准版返回信息 (获取安全单元信息+Cesam版本号)
    @SuppressLint("CheckResult")
    private void getSafeUnit2(OnSafeUnitListener onSafeUnitListener) {
        // just() supplies a dummy item so the map step, and the unit calls inside it, run on the
        // io scheduler; results are handled on the main thread.
        Observable.just(new String()).map(new Function<String, Map<Integer, List<String>>>() {
            @Override
            public Map<Integer, List<String>> apply(String s) throws Exception {
                // At most one key is ever put: 1 for unit data plus a valid Cesam version, 0 for
                // unit data without it, -1 when the hardware service is not bound; the map stays
                // empty when the unit returns null or a non-zero code.
                Map<Integer, List<String>> map = new HashMap<>();
                if (HardwareBinderUtil.getInstance().isBind()) {
                    ReturnResult returnResult = SecurityUnitUtil2.getSafeUnitMessage();
                    if (returnResult != null && returnResult.getCode() == 0) {
                        //留作后续判断  保存安全单元版本2.0
                        ZoomSPUtils.setSafetyUnitVersion(2);
                        List<String> su2Datas = returnResult.getDatas();
                        // The indices used here and in saveV2Data need at least 19 entries; a
                        // shorter list throws in this map step and lands in the error consumer
                        // below.
                        final String uuname = su2Datas.get(7);
                        String operatorNo = su2Datas.get(3);
                        final String operationNo = su2Datas.get(8);
                        //保存2.0的数据
                        saveV2Data(su2Datas, uuname);
                        // Runs on the same io thread after the unit data has been saved, so saved
                        // fields persist even when this returns false.
                        boolean state = transmitEsamOrder();
                        List<String> result = new ArrayList<>();
                        result.add(uuname);
                        result.add(operatorNo);
                        result.add(operationNo);
                        if (state) {
                            map.put(1, result);
                        } else {
                            map.put(0, result);
                        }
                    }
                } else {
                    LogUtil.e("未绑定硬件服务");
                    map.put(-1, null);
                }
                return map;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<Integer, List<String>>>() {
            @Override
            public void accept(Map<Integer, List<String>> resultMap) throws Exception {
                // Empty map means the unit answered with null or an error code; the so-init order
                // is reset to 0 in this case and in the error consumer.
                if (resultMap.size() == 0) {
                    //安全单元2.0 回调返回码异常
                    onSafeUnitListener.onFail(0);
                    //回调失败就设置回成 0
                    ZoomSPUtils.setSoInitOrder(0);
                } else {
                    Iterator<Integer> iterator = resultMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        Integer code = iterator.next();
                        if (code == 1) {
                            List<String> result = resultMap.get(code);
                            onSafeUnitListener.onSuccess(result);
                        } else if (code == 0) {
                            onSafeUnitListener.onFail(0);
                            // In the case 0 path of initSafetyUnit, onFail has already started the
                            // 1.0 read before this status text is set.
                            tvStatus.setText("获取Cesam对称秘钥版本失败!");
                        }else{
                            onSafeUnitListener.onFail(1);
                            //安全单元2.0初始化失败
                            tvStatus.setText("安全单元初始化失败!");
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An unreadable unit reply fails like a reply with an error code.
                throwable.printStackTrace();
                onSafeUnitListener.onFail(0);
                ZoomSPUtils.setSoInitOrder(0);
            }
        });
    }


    /**
     * Both methods are called on the main thread by getSafeUnit2's subscriber; onSuccess receives
     * uuname, operatorNo, operationNo in that order.
     */
    private interface OnSafeUnitListener {
        void onSuccess(List<String> result);

        void onFail(int errorCode);
    }

    /**
     * Sends a fixed command to the ESAM through SecurityUnitUtil2 and returns true only if the
     * code is 0 and the text after the first 8 characters of data item 1 is exactly 32 characters,
     * e.g. a 40-character reply stores a 32-character version while a 39-character one returns
     * false.
     */
    private boolean transmitEsamOrder() {
        ReturnResult esamReturnResult = SecurityUnitUtil2.transmitEsamOrder("01", DataConvert.byte2HexStr(new byte[]{(byte) 0x80, 0x36, 0x00, 0x04, 0x00, 0x00}));
        int code_esan = esamReturnResult.getCode();
        String result = esamReturnResult.getDatas().get(1);
        if (code_esan == 0 && result.length() > 0) {
            String esamData = esamReturnResult.getDatas().get(1);
            // A reply of 1 to 7 characters makes substring throw, and getSafeUnit2's error
            // consumer handles it.
            String version = esamData.substring(8, esamData.length());
            if (version.length() == 32) {
                LogUtil.e("TL", "Cesam对称秘钥版本成功-----" + version);
                //保存秘钥版本信息
                ZoomSPUtils.setCesamVersion(version);
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Copies unit fields by fixed index into ZoomSPUtils; uuname must have at least 10 characters
     * for the substring, and the Cesam and Yesam numbers are stored untrimmed unlike the rest.
     */
    private void saveV2Data(List<String> su2List, String uuname) {
        ZoomSPUtils.setOperator(su2List.get(4).toString().trim());
        ZoomSPUtils.setSoftVersion(su2List.get(1).toString().trim());//软件版本
        ZoomSPUtils.setHardVersion(su2List.get(2).toString().trim());//硬件版本
        // The system version comes from the device's SDK level, not from the unit data.
        ZoomSPUtils.setSystemVersion(Build.VERSION.SDK_INT + "");//系统版本
        ZoomSPUtils.setYesamVersion(su2List.get(9).toString().trim());
        ZoomSPUtils.setMainStationCertificate(su2List.get(17).toString().trim());//主站证书
        ZoomSPUtils.setTerminalCertificate(su2List.get(18).toString().trim());//终端证书
        ZoomSPUtils.setMainStationCertificateVersion(su2List.get(10).toString().trim());//主站证书版本号
        ZoomSPUtils.setMainStationCertificateNo(su2List.get(12).toString().trim());//主站证书序列号
        ZoomSPUtils.setTerminalCertificateVersion(su2List.get(11).toString().trim());//终端证书版本号
        ZoomSPUtils.setTerminalCertificateNo(su2List.get(13).toString().trim());//终端证书序列号
        ZoomSPUtils.setOpratorName(uuname.substring(0, 10).toString().trim());//UUNAME
        ZoomSPUtils.setCesamNum(su2List.get(3).toString());
        ZoomSPUtils.setYesamNum(su2List.get(8).toString());
    }

    /**
     * Chooses the next screen: the face plugin when login mode is "1", the license and the current
     * user's face file exist and the plugin is installed; otherwise MIP login when enabled or a
     * caller package is stored, else LoginActivity. This screen is not finished here.
     */
    private void redirectLogin(String uuname, String operatorNo, String operationNo) {
        String appLoginMode = ZoomSPUtils.getLoginMode();
        if (appLoginMode != null
                && "1".equals(appLoginMode)
                && FileUtils.licenseFileIsExists()
                && FileUtils.faceFileIsExists(ZoomSPUtils.getUserCode())
                && AppManagerUtil.getInstance().isAppInstalled(this, "com.evtevia.pda.faceplugin", "01")) {
            AppManagerUtil.getInstance().startFacePlugin(this);
        } else {
            if (ZoomSPUtils.getMipLoginEnable() || !TextUtils.isEmpty(ZoomSPUtils.getCallerPackageName())) {
                startActivity(new Intent(WelcomeActivity.this, MIPLoginActivity.class));
            } else {
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            }
        }
    }

    //退出APP
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        // Delivered on the main thread; this is how the screen is closed after a login screen has
        // been started.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unRegistEventBus(this);

        // The null check covers destruction before initData created the lock.
        if (mMy_lock != null)
            mMy_lock.release();
    }

    /**
     * Every file in the download folder sets the version, 1 if its name contains "1" else 2, so
     * the last listed file wins; e.g. listing "a1.so" then "b.so" stores 2. A leftover
     * libcepri_dev.so has no "1" in its name and so stores 2.
     */
    public void createSoNewFile() {
        File fileDir = new File(ConstPath.SO_DOWNLOAD_PATH);
        String newSoPath = ConstPath.SO_DOWNLOAD_PATH + "libcepri_dev.so";
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        if (fileDir.isDirectory()) {
            File[] listfile = fileDir.listFiles();
            for (File file : listfile) {
                if (file.getName().contains("1")) {
                    ZoomSPUtils.setSafetyUnitVersion(1);
                } else {
                    ZoomSPUtils.setSafetyUnitVersion(2);
                }
            }
            if (listfile.length > 0) {
                // Only the first listed file is renamed; listFiles gives no guaranteed order.
                listfile[0].renameTo(new File(newSoPath));
            }

        }
        File target = new File(newSoPath);
        if (target.exists()) {
            HardwareManager.getInstance().bind(this);
            // The hardware manager is bound before the copy; when copySo returns false the target
            // stays in place and the copy is retried on the next start.
            if (HardwareUtil.copySo()) {
                Toast.makeText(this, "复制完成,即将关闭应用", Toast.LENGTH_LONG).show();
                target.delete();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends other app processes, then this one, so the next launch starts fresh
                        // with the copied library.
                        ShareTinkerInternals.killAllOtherProcess(ZoomApplication.getInstance());
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                }, 5000);
            }
        }
    }

    /**
     * Stores version 0 so the next initSafetyUnit takes the 2.0-then-1.0 path, and toggles the
     * so-init order: 2 becomes 1, any other value becomes 2.
     */
    private void showExitDialog() {

        //更新sp字段为0
        ZoomSPUtils.setSafetyUnitVersion(0);
        //切换so初始化顺序（1或2）
        orderLNum = ZoomSPUtils.getSoInitOrder();
        if (orderLNum == 2) {
            orderLNum = 1;
        } else {
            orderLNum = 2;
        }
        ZoomSPUtils.setSoInitOrder(orderLNum);
        View inflate = View.inflate(this, R.layout.dialog_system_exit, null);
        TextView tvMessage = inflate.findViewById(R.id.tv_message);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvMessage.setText("安全单元初始化失败，是否重试");
        final Dialog dialog = DialogUtils.create(this, inflate);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK sends the system exit broadcast; cancel only closes the dialog and leaves the
                // screen waiting until the next resume.
                SystemExitReceiver.sendBroadcast(WelcomeActivity.this);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first back press is consumed so this screen cannot be left during init; repeated key
        // events reach super.
        if (keyCode == KeyEvent.KEYCODE_BACK //监控/拦截/屏蔽返回键
                && event.getRepeatCount() == 0
                ) {
            return true; } return super.onKeyDown(keyCode, event);
    }
}
