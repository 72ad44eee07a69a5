/*
 * Clears the second-issuance key of the handheld's security unit through repeated rounds, each
 * pairing a master-station web call with a local hardware call, until the station reports the last
 * packet. The constructor shows a loading dialog at once, so an instance is built right before
 * clearSecretKey is called. That dialog stays up across every round and is closed on the final
 * packet or on a failure. clearSecretKey sends the current process number and data to the station,
 * and its callback passes a successful reply to clearSecretKeySuccess. clearSecretKeySuccess
 * forwards the returned data to the security unit and feeds the unit's answer back into
 * clearSecretKey with the next process number.
 */
package com.evtevia.pda.mdrh.busi;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.ui.activity.WelcomeActivity;
import com.evtevia.pda.mdrh.utils.ToolGson;
import com.evtevia.pda.model.hardware.request.unit2.UnitsafyUnitTwoSendParam;
import com.evtevia.pda.sdk.entity.base.idauth.SafetyUnitTwoSend;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.evtevia.pda.web.WebController;
import com.evtevia.pda.web.impl.WebControllerImpl;

public class TwoEsamBusi {

    /**
     * Log tag, used here only to record the last packet's process number.
     */
    private static final String TWO_ESAM_BUSI = "TWO_ESAM_BUSI";
    private WebController webController;
    /**
     * One dialog shared by every round; the paths that end the flow check it for null before
     * dismissing it.
     */
    private DialogLoadingFMV4 dialogLoadingFMV4;
    private Context context;

    public TwoEsamBusi(Context context, String title) {
        this.context = context;
        webController = new WebControllerImpl();
        // The dialog is created and shown before any request is made, so each ending path in
        // clearSecretKey and clearSecretKeySuccess has to dismiss it.
        dialogLoadingFMV4 = DialogUtil.getProgressDialogV4(context, title);
        DialogUtil.show(context, dialogLoadingFMV4);
    }

    /**
     * 清除
     *
     * @param PROCESS_NO
     * @param OUTDATA
     */
    public void clearSecretKey(String PROCESS_NO, String OUTDATA) {
        // This check runs at the start of every round, because clearSecretKeySuccess calls back
        // into this method. A safe version of 1 ends the flow with a toast and sends no request.
        int safeversion = SharepreferenceUtil.getSafeVersion(context);
        if (safeversion == 1) {
            if (dialogLoadingFMV4 != null) {//隐藏
                DialogUtil.dismiss(context, dialogLoadingFMV4);
            }
            ToastUtils.showToast(context, "安全单元1.0掌机不支持此操作！");
            return;
        }
        if (NetWorkUtil.getInstance().isConnected(context)) {
            // The second argument is always the empty string here. The reply arrives on the
            // callback, so this method returns before the round is finished.
            webController.clearSecretKey(context, "", PROCESS_NO, OUTDATA,
                    new IHZAidlCallback.Stub() {

                        @Override
                        public void callback(String data) throws RemoteException {
                            ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                            // Only retCode 1 with a non-empty msgJson moves on to the next step.
                            // An empty payload is reported as a failure.
                            if (responseBean.getRetCode() == 1) {
                                if (!TextUtils.isEmpty(responseBean.getMsgJson())) {
                                    clearSecretKeySuccess(responseBean.getMsgJson());
                                } else {
                                    ToastUtils.show(context, "二次发行清除失败,主站返回数据为空");
                                    if (dialogLoadingFMV4 != null) {//隐藏
                                        DialogUtil.dismiss(context, dialogLoadingFMV4);
                                    }
                                }

                            } else {
                                // On a non-1 retCode, msgJson is read as an error object and its
                                // msg is shown to the user.
                                CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                                if (dialogLoadingFMV4 != null) {//隐藏
                                    DialogUtil.dismiss(context, dialogLoadingFMV4);
                                }
                                ToastUtils.show(context, commonErrorBean.getMsg());

                            }

                        }

                    });
        } else {
            if (dialogLoadingFMV4 != null) {//隐藏
                DialogUtil.dismiss(context, dialogLoadingFMV4);
            }
            ToastUtils.show(context, "二次发行清除失败,网络未连接");
        }
    }

    /**
     * Decides from the station's reply whether to keep looping. RT_F "1" means success; then
     * IS_FINISH "0" means more packets follow, "1" means this is the last one, and any other value
     * ends with an error toast. A reply that does not parse ends the method at once.
     */
    private void clearSecretKeySuccess(String secretKeyVariable) {
        SafetyUnitTwoSend bean = ToolGson.getBean(context, secretKeyVariable, SafetyUnitTwoSend.class);
        if (bean == null) {
            return;
        }
        if (bean.getRT_F().equals("1")) {
            if (bean.getIS_FINISH().equals("0")) {//非最后一包
                String NEXT_PROCESS_NO = bean.getNEXT_PROCESS_NO();
                String OUTDATA = bean.getOUT_DATA();
                // An empty OUT_DATA gives the security unit nothing to process, so the next round
                // starts at once with the next process number and empty data.
                if (OUTDATA.equals("")) {
                    clearSecretKey(NEXT_PROCESS_NO, OUTDATA);
                } else {
                    String ESAM_TYPE = bean.getESAM_TYPE();
                    UnitsafyUnitTwoSendParam unitsafyUnitTwoSendParam = new UnitsafyUnitTwoSendParam();
                    unitsafyUnitTwoSendParam.setEsamType(ESAM_TYPE);
                    unitsafyUnitTwoSendParam.setFxData(OUTDATA);
                    RequestBean requestBean = new RequestBean();
                    requestBean.setMainCode("hardware");
                    requestBean.setPackageName("com.evtevia.pda.mdrh");
                    requestBean.setMethodName("unit2_safyUnitTwoSend");
                    requestBean.setParamJson(new Gson().toJson(unitsafyUnitTwoSendParam));
                    // The hardware call is a synchronous post through the AIDL service, unlike the
                    // station call, so the unit's answer is read on this same thread.
                    String post = AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), null);
                    ResponseBean responseBean = new Gson().fromJson(post, ResponseBean.class);
                    if (responseBean.getRetCode() == 1) {
                        ReturnResult returnResult = new Gson().fromJson(responseBean.getMsgJson(), ReturnResult.class);
                        if (returnResult != null && returnResult.getCode() == 0) {
                            // Worked trace: the station returns NEXT_PROCESS_NO "P2" and OUT_DATA
                            // "A", the unit answers code 0 with datas ["B"], and the next round
                            // calls clearSecretKey("P2", "B"). Only the first entry of datas is
                            // passed on.
                            clearSecretKey(NEXT_PROCESS_NO, returnResult.getDatas().get(0));
                        } else {
                            if (dialogLoadingFMV4 != null) {//隐藏
                                DialogUtil.dismiss(context, dialogLoadingFMV4);
                            }
                            ToastUtils.show(context, "二次发行清除失败");
                        }
                    } else {
                        if (dialogLoadingFMV4 != null) {//隐藏
                            DialogUtil.dismiss(context, dialogLoadingFMV4);
                        }
                        ToastUtils.show(context, "二次发行清除失败");
                    }
                }
            } else if (bean.getIS_FINISH().equals("1")) {//最后一包
                String OUTDATA = bean.getOUT_DATA();
                String NEXT_PROCESS_NO = bean.getNEXT_PROCESS_NO();
                String ESAM_TYPE = bean.getESAM_TYPE();
                LogUtil.d(TWO_ESAM_BUSI, "流程序号:" + NEXT_PROCESS_NO);
                // On the last packet the dialog is closed before the final hardware call, because
                // no further station round follows.
                if (dialogLoadingFMV4 != null) {
                    DialogUtil.dismiss(context, dialogLoadingFMV4);
                }
                // On the last packet, an empty OUT_DATA ends the flow with no toast and no
                // navigation.
                if (!OUTDATA.equals("")) {
                    UnitsafyUnitTwoSendParam unitsafyUnitTwoSendParam = new UnitsafyUnitTwoSendParam();
                    unitsafyUnitTwoSendParam.setEsamType(ESAM_TYPE);
                    unitsafyUnitTwoSendParam.setFxData(OUTDATA);
                    RequestBean requestBean = new RequestBean();
                    requestBean.setMainCode("hardware");
                    requestBean.setPackageName("com.evtevia.pda.mdrh");
                    requestBean.setMethodName("unit2_safyUnitTwoSend");
                    requestBean.setParamJson(new Gson().toJson(unitsafyUnitTwoSendParam));
                    String post = AIDLServiceImpl.getInstance().post(new Gson().toJson(requestBean), null);
                    ResponseBean responseBean = new Gson().fromJson(post, ResponseBean.class);
                    if (responseBean.getRetCode() == 1) {
                        ReturnResult returnResult = new Gson().fromJson(responseBean.getMsgJson(), ReturnResult.class);
                        if (returnResult != null) {
                            if (returnResult.getCode() == 0) {
                                // Success is reported and then WelcomeActivity is opened, which
                                // the toast announces as logging the user out.
                                ToastUtils.showToast(context, "二次发行清除成功，即将退出登录");
                                Intent intent = new Intent(context, WelcomeActivity.class);
                                context.startActivity(intent);
                            } else {
                                // The hardware result code is appended to the message so that
                                // different non-zero results can be told apart.
                                ToastUtils.show(context, "二次发行私钥变公钥执行失败" + returnResult.getCode());
                            }
                        }
                    }
                }
            } else {//异常
                if (dialogLoadingFMV4 != null) {
                    DialogUtil.dismiss(context, dialogLoadingFMV4);
                }
                ToastUtils.show(context, "二次发行清除失败,主站对象错误");
            }
        } else {
            if (dialogLoadingFMV4 != null) {
                DialogUtil.dismiss(context, dialogLoadingFMV4);
            }
            // Any RT_F other than "1" is shown to the user as the error code.
            ToastUtils.show(context, "二次发行清除失败--错误码:" + bean.getRT_F());
        }
    }
}
