/*
 * Wraps the message-related server calls and the local message store behind one shared instance.
 * Each server call builds a new WebControllerImpl and passes an IHZAidlCallback stub. Inside the
 * callback, the outer ResponseBean is parsed, and a retCode of 1 leads to parsing MsgJson into an
 * entity for the listener. requestMsg keeps the last good message JSON in mResponseStr, which
 * getMsgInfoList reuses unless a refresh is forced. requestMsg also writes the parsed messages,
 * their list items and their details to the database. All saves and queries go through one lazily
 * created DAO.
 */
package com.evtevia.pda.mdrh.busi;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.dao.MessageContentProviderDao;
import com.evtevia.pda.mdrh.dao.impl.MessageContentProviderDaoImpl;
import com.evtevia.pda.mdrh.entity.msg.CardUserDate;
import com.evtevia.pda.mdrh.entity.msg.MsgDetailInfo;
import com.evtevia.pda.mdrh.entity.msg.MsgInfo;
import com.evtevia.pda.mdrh.entity.msg.MsgList;
import com.evtevia.pda.mdrh.entity.msg.MsgListInfo;
import com.evtevia.pda.mdrh.entity.msg.MsgNewData;
import com.evtevia.pda.mdrh.entity.msg.MsgResultInfo;
import com.evtevia.pda.mdrh.entity.msg.RoleData;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFM;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgBusi {

    /**
     * Fixed texts handed to listeners: one for success, one for failure, and one for an empty
     * local result in responseNewMsgList.
     */
    private static final String MSG_REQUEST_SUCCESS = "请求消息列表成功!";
    private static final String MSG_REQUEST_ERROR = "请求消息列表失败!";
    private static final String MSG_REQUEST_EMPTY = "暂无消息";
    /**
     * Single shared instance created by getInstance; mResponseStr and mDao live on it, so every
     * caller shares the cache and the DAO.
     */
    private static MsgBusi mInstance;
    /**
     * Last message JSON whose RT_F was "1", set only in requestMsg; while it is null or empty,
     * getMsgInfoList goes to the server.
     */
    private String mResponseStr;
    /**
     * Created on first use by getDBDao and reused for every later save and query.
     */
    private MessageContentProviderDao mDao;

    /**
     * Synchronized so that two threads calling at once cannot each create their own instance and
     * split the cached state.
     */
    public static synchronized MsgBusi getInstance() {
        if (mInstance == null) {
            mInstance = new MsgBusi();
        }
        return mInstance;
    }

    /**
     * 请求消息（普通消息）
     */
    public void requestMsg(final Context context, final OnResponseListener2 listener) {
        WebControllerImpl webController = new WebControllerImpl();
        // The stored user code is the caller-specific argument of this request; the second
        // argument is passed as an empty string.
        String userCode = SharepreferenceUtil.getUserCode(context);
        webController.getMessage(context, "", userCode, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                // retCode 1 marks a successful call; any other value goes straight to the failure
                // text.
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    // A MsgJson containing the "not found" text is reported as a failure before
                    // any parsing is tried.
                    if (responseBean.getMsgJson().contains("未找到")) {
                        listener.getFailMessage(MSG_REQUEST_ERROR);
                        return;
                    }
                    MsgResultInfo msgResultInfo = null;
                    try {
                        // A parse error is turned into a failure callback instead of escaping from
                        // the binder callback.
                        msgResultInfo = JsonUtil.parse(responseBean.getMsgJson(), MsgResultInfo.class);
                    } catch (Exception e) {
                        listener.getFailMessage(MSG_REQUEST_ERROR);
                        return;
                    }
                    String retF = msgResultInfo.getRT_F();
                    // RT_F must be exactly "1"; null, empty or any other value is a failure.
                    if (!TextUtils.isEmpty(retF) && retF.equals("1")) {
                        // The cache is filled before the listener runs, so a getMsgInfoList call
                        // made from inside the listener already hits it. The listener gets null
                        // data and the raw JSON as its message, and the database save runs only
                        // after the listener returns.
                        mResponseStr = responseBean.getMsgJson();
                        listener.getResponseList(null, responseBean.getMsgJson());

                        //保存信息到数据库
                        saveMsgResultInfo(context, responseBean.getMsgJson());
                    } else {
                        listener.getFailMessage(MSG_REQUEST_ERROR);
                    }

                } else {
                    listener.getFailMessage(MSG_REQUEST_ERROR);
                }
            }
        });
    }

    /**
     * 从服务器获取消息列表或者从缓存获取
     * @param context 上下文
     * @param forceRefresh 是否拉取新的数据
     * @param listener 回调
     */
    public void getMsgInfoList(final Context context, boolean forceRefresh,
                               final OnResponseListener listener) {
        //forceRefresh表示强制拉取新的数据
        if (forceRefresh || TextUtils.isEmpty(mResponseStr)) {
            // Used when a refresh is forced or nothing is cached yet; the answer then arrives
            // later from the server callback.
            requestMsg(context, new OnResponseListener2() {
                @Override
                public void getResponseList(Object t, String msg) {
                    // The raw JSON arrives in the msg argument of requestMsg's success call and is
                    // parsed again here to get the message list.
                    responseMsgInfoList(msg, listener);
                }

                @Override
                public void getFailMessage(String msg) {
                    // The failure text from requestMsg is replaced by the fixed error text.
                    listener.getFailMessage(MSG_REQUEST_ERROR);
                }
            });

        } else {
            LogUtil.e("打印消息服务:" + mResponseStr);
            // With a cache present, the listener is answered at once on the caller's thread, with
            // no network call.
            responseMsgInfoList(mResponseStr, listener);
        }
    }

    /**
     * 返回结果
     */
    public void responseMsgInfoList(String responseStr, OnResponseListener listener) {
        // Shared by the fresh and cached paths; on success the listener gets the MESSAGES list
        // plus the success text.
        MsgResultInfo msgResultInfo = JsonUtil.parse(responseStr, MsgResultInfo.class);

        String retF = msgResultInfo.getRT_F();
        if (!TextUtils.isEmpty(retF) && retF.equals("1")) {
            listener.getResponseList(msgResultInfo.getMESSAGES(), MSG_REQUEST_SUCCESS);
        } else {
            listener.getFailMessage(MSG_REQUEST_ERROR);
        }
    }

    /**
     * Parses the JSON again and saves three levels: messages, then each message's MES_LIST, then
     * each item's MES_DETAIL. For example, 2 messages with 3 items each give one saveMsgInfoList
     * call, 2 saveMsgListInfoList calls and up to 6 saveMsgDetailInfo calls. Nothing is saved
     * unless RT_F is "1".
     */
    public void saveMsgResultInfo(Context context, String responseStr) {
        MsgResultInfo msgResultInfo = JsonUtil.parse(responseStr, MsgResultInfo.class);

        String retF = msgResultInfo.getRT_F();
        if (!TextUtils.isEmpty(retF) && retF.equals("1")) {

            //保存数据到数据库
            List<MsgInfo> msgInfoList = msgResultInfo.getMESSAGES();
            LogUtil.e(msgInfoList.size() + "");
            saveMsgInfoList(context, msgInfoList);

            for (int i = 0, len = msgInfoList.size(); i < len; i++) {
                List<MsgListInfo> msgListInfoList = msgInfoList.get(i).getMES_LIST();
                saveMsgListInfoList(context, msgListInfoList);

                for (int j = 0, size = msgListInfoList.size(); j < size; j++) {
                    MsgDetailInfo msgDetailInfo = msgListInfoList.get(j).getMES_DETAIL();
                    // Items without a detail are skipped, while their list entry is still saved.
                    if (msgDetailInfo != null) {
                        saveMsgDetailInfo(context, msgDetailInfo);
                    }
                }
            }
        }
    }

    /**
     * Lazily creates the DAO on first use; every database method in this class goes through here.
     */
    private MessageContentProviderDao getDBDao() {
        if (mDao == null) {
            mDao = new MessageContentProviderDaoImpl();
        }
        return mDao;
    }

    /**
     * 保存数据到数据库
     */
    public void saveMsgListInfoList(Context context, List<MsgListInfo> msgListInfos) {
        getDBDao().saveMsgListInfoList(context, msgListInfos);
    }

    /**
     * 保存数据到数据库
     */
    public void saveMsgInfoList(Context context, List<MsgInfo> msgInfoList) {
        getDBDao().saveMsgInfoList(context, msgInfoList);
    }

    /**
     * 保存数据到数据库
     */
    public void saveMsgDetailInfoList(Context context, List<MsgDetailInfo> msgDetailInfos) {
        getDBDao().saveMsgDetailInfoList(context, msgDetailInfos);
    }

    /**
     * 保存数据到数据库
     */
    public void saveMsgDetailInfo(Context context, MsgDetailInfo msgDetailInfo) {
        getDBDao().saveMsgDetailInfo(context, msgDetailInfo);
    }

    public List<MsgInfo> getMsgInfoListWithCount(Context context) {
        return getDBDao().getMsgInfoListWithCount(context);
    }

    public List<MsgDetailInfo> getMsgDetailInfoListByState(Context context, int state) {
        return getDBDao().getMsgDetailInfoListByState(context, state);
    }

    public List<MsgDetailInfo> getMsgDetailInfoListBySelect(Context context, String selectStr) {
        return getDBDao().getMsgDetailInfoListBySelect(context, selectStr);
    }

    public List<MsgListInfo> getHistoryTaskList(Context context) {
        // History tasks are the list entries the DAO returns for message state 1.
        return getDBDao().getMsgListInfoListByMsgState(context, 1);
    }

    /**
     * 更新消息状态
     */
    public boolean updateMsgState(Context context, int msgState, String msgId) {
        // Returns the DAO's result, so callers learn whether the stored state was changed.
        return getDBDao().updateMsgState(context, msgState, msgId);
    }

    /**
     * The oper number is sent as its decimal string, e.g. 3 becomes "3".
     */
    public void requestMsgNew(final Context context, int oper, final OnResponseListener<MsgNewData.DataBean> listener) {
        WebControllerImpl webController = new WebControllerImpl();
        webController.GetMessageByOper(context,"", oper + "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1){
                    LogUtil.e("获取消息列表",responseBean.getMsgJson());
                    MsgList msgList = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), MsgList.class);
                    // "1".equals(...) also handles a null RT_F; only then is the returned data
                    // saved.
                    if (msgList != null && "1".equals(msgList.getRT_F())){
                        List<MsgList.Item> data = msgList.getData();
                        if (data != null){
                            saveNewMsgInfoList(context,data);
                        }
                    }
                }
                // Runs whatever the server answered, so the listener always gets what is now
                // stored locally, even when the fetch or parse failed.
                responseNewMsgList(context,listener);
            }
        });
    }

    private void responseNewMsgList(Context context,OnResponseListener<MsgNewData.DataBean> listener) {
        List<MsgNewData.DataBean> newMgsInfoList = getDBDao().getNewMgsInfoList(context);
        // A null or empty stored list is reported through getFailMessage with the "no messages"
        // text rather than as an empty success.
        if (newMgsInfoList == null || newMgsInfoList.isEmpty()){
            listener.getFailMessage(MSG_REQUEST_EMPTY);
        }else {
            listener.getResponseList(newMgsInfoList,MSG_REQUEST_SUCCESS);
        }
    }

    public void saveNewMsgInfoList(Context context, List<MsgList.Item> data) {
         getDBDao().saveNewMgsInfoList(context,data);
    }

    /**
     * 检查当前组织机构
     */
    public void GetOrgByOperOrgNo(Context context,String operId,OnResponseListener2 listener){
        WebControllerImpl webController = new WebControllerImpl();
        webController.GetOrgByOperOrgNo(context, operId, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String responseStr) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(responseStr, ResponseBean.class);
                if (responseBean.getRetCode() == 1){
                    LogUtil.e(responseBean.getMsgJson());
                    try {
                        // The listener gets the whole MsgJson as data and its RT_G field as the
                        // message. A missing RT_G or malformed JSON throws JSONException, which
                        // becomes the failure text.
                        JSONObject jsonObject = new JSONObject(responseBean.getMsgJson());
                        String rt_g = jsonObject.getString("RT_G");
                        listener.getResponseList(responseBean.getMsgJson(),rt_g);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.getFailMessage(MSG_REQUEST_ERROR);
                    }
                }else {
                    listener.getFailMessage(MSG_REQUEST_ERROR);
                }
            }
        });
    }

    /***
     * 根据组织机构请求获取部门
     */
    public void GetDeptByOrgNo(String orgLevel, Context context, String orgCode, OnResponseListener2 listener) {
        WebControllerImpl webController = new WebControllerImpl();
        webController.GetDeptByOrgNo(context, orgLevel, orgCode, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String responseStr) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(responseStr, ResponseBean.class);
                if (responseBean.getRetCode() == 1){
                    LogUtil.e(responseBean.getMsgJson());
                    try {
                        // Same pattern as GetOrgByOperOrgNo: the full MsgJson is the data and RT_G
                        // is the message, and a missing field leads to the failure callback.
                        JSONObject jsonObject = new JSONObject(responseBean.getMsgJson());
                        String rt_g = jsonObject.getString("RT_G");
                        listener.getResponseList(responseBean.getMsgJson(),rt_g);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.getFailMessage(MSG_REQUEST_ERROR);
                    }
                }else {
                    listener.getFailMessage(MSG_REQUEST_ERROR);
                }
            }
        });
    }

    /**
     * 获取联系人
     */
    public void GetOperByOperIdOrName(Context context,String loginCode,String deptNo,String opeSrc,OnResponseListener<CardUserDate.DataBean> listener){

        // The progress dialog is shown before the request and dismissed in both branches of the
        // callback.
        DialogLoadingFM dialog = DialogUtil.getProgressDialog(context, "搜索中...");
        DialogUtil.show(context,dialog);

        WebControllerImpl webController = new WebControllerImpl();
        webController.GetOperByOperIdOrName(context, loginCode, deptNo, opeSrc, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String responseStr) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(responseStr, ResponseBean.class);
                if (responseBean.getRetCode() == 1){
                    LogUtil.e(responseBean.getMsgJson());
                    dialog.dismiss();
                    // On success the listener gets CardUserDate's data list with RT_G as the
                    // message.
                    CardUserDate cardUser = JsonUtil.parse(responseBean.getMsgJson(), CardUserDate.class);
                    listener.getResponseList(cardUser.getData(), cardUser.getRT_G());
                }else {
                    // On failure MsgJson is parsed as a CommonErrorBean, and its msg text reaches
                    // the listener instead of the fixed error text.
                    CommonErrorBean cardUser = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    dialog.dismiss();
                    listener.getFailMessage(cardUser.getMsg());
                    LogUtil.e(cardUser.getMsg());
                }
            }
        });
    }

    public void GetRoleByOper(String terminalNo, Context context, String operNo, OnResponseListener<RoleData.DataBean> listener) {

        WebControllerImpl webController = new WebControllerImpl();
        webController.GetRoleByOper(context, terminalNo, operNo, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String responseStr) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(responseStr, ResponseBean.class);
                if (responseBean.getRetCode() == 1){
                    LogUtil.e(responseBean.getMsgJson());
                    RoleData roleData = JsonUtil.parse(responseBean.getMsgJson(), RoleData.class);
                    // The listener gets the role data list with RT_G as the message.
                    listener.getResponseList(roleData.getData(), roleData.getRT_G());
                }else {
                    LogUtil.e(responseBean.getMsgJson());
                    listener.getFailMessage(MSG_REQUEST_ERROR);
                }
            }
        });
    }

    public void SendMsg(String sendUserCode, Context context, String receiverPhone, String msgTitle, String msgContent, String msgType, String sendType, String receiverOrg, String role, String msgFile,OnResponseListener2 listener) {

        // The dialog is shown before sending and closed in both callback branches.
        DialogLoadingFM dialog = DialogUtil.getProgressDialog(context, "正在发送...");
        DialogUtil.show(context,dialog);

        WebControllerImpl webController = new WebControllerImpl();
        webController.AppSendMessage(context, sendUserCode, receiverPhone, msgTitle, msgContent, msgType, sendType, receiverOrg, role, msgFile,new IHZAidlCallback.Stub() {
            @Override
            public void callback(String responseStr) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(responseStr, ResponseBean.class);
                if (responseBean.getRetCode() == 1){
                    LogUtil.e(responseBean.getMsgJson());
                    dialog.dismiss();
                    // RoleData is used here only to read RT_F and RT_G; the listener gets RT_F as
                    // its data and RT_G as its message.
                    RoleData roleData = JsonUtil.parse(responseBean.getMsgJson(), RoleData.class);
                    listener.getResponseList(roleData.getRT_F(), roleData.getRT_G());
                }else {
                    LogUtil.e(responseBean.getMsgJson());
                    dialog.dismiss();
                    listener.getFailMessage(MSG_REQUEST_ERROR);
                }
            }
        });

    }

    public void UpdateMsgStatusAndDate(String MsgCode,Context context,OnResponseListener2 listener){
        WebControllerImpl webController = new WebControllerImpl();
        webController.UpdateMsgStatusAndDate(context, MsgCode, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String responseStr) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(responseStr, ResponseBean.class);
                if (responseBean.getRetCode() == 1){
                    LogUtil.e(responseBean.getMsgJson());
                    // Same reading as SendMsg: RT_F goes back as data and RT_G as the message,
                    // with no dialog shown.
                    RoleData roleData = JsonUtil.parse(responseBean.getMsgJson(), RoleData.class);
                    listener.getResponseList(roleData.getRT_F(), roleData.getRT_G());
                }else {
                    listener.getFailMessage(MSG_REQUEST_ERROR);
                }
            }
        });
    }
}
