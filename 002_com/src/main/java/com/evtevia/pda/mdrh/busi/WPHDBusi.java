/*
 * Wraps four master-station requests and keeps a local list of work-ticket numbers. Three requests
 * fetch work tickets, metering devices, and equipment and tools, and the fourth submits a result.
 * Each goes through the shared WebControllerImpl instance, parses the callback's ResponseBean, and
 * reports either a parsed list or a failure message to the caller's listener. For the list
 * queries, the only success path is retCode 1 with a non-empty msgJson whose "data" field parses
 * to a non-empty list. The ticket query also drops any ticket whose number is already in the saved
 * list, which setWPHDTicket appends to and getWPHDTicket reads from SharedPreferences.
 */
package com.evtevia.pda.mdrh.busi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.entity.GZPInfo;
import com.evtevia.pda.mdrh.entity.wphd.DevInfo;
import com.evtevia.pda.mdrh.entity.wphd.GoodsInfo;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WPHDBusi {

    /**
     * Lazily created single instance. It holds no per-request state, because saved ticket numbers
     * live in SharedPreferences.
     */
    private static WPHDBusi mInstance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static WPHDBusi getInstance() {
        if (mInstance == null) {
            mInstance = new WPHDBusi();
        }
        return mInstance;
    }

    /**
     * 获取工作票信息
     *
     * @param context
     * @param onResponseListener
     */
    public void getWorkTicketList(final Context context, final OnResponseListener onResponseListener) {

        // The listener is called only from this callback, once per reply, with either the filtered
        // list or a failure message.
        WebControllerImpl.getIntance().getWorkTicketList(context, "", new IHZAidlCallback.Stub() {

            @Override
            public void callback(String data) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    LogUtil.e("获取工作票成功:" + responseBean.getMsgJson());
                    if (!TextUtils.isEmpty(responseBean.getMsgJson())) {
                        try {
                            // msgJson must be a JSON object with a string "data" field holding the
                            // ticket array. A missing field or malformed JSON throws
                            // JSONException, which is reported as a failure.
                            List<GZPInfo> gzpInfos = JsonUtil.parseList(new JSONObject(responseBean.getMsgJson()).getString("data"), GZPInfo.class);
                            if (gzpInfos != null && !gzpInfos.isEmpty()) {
                                List<GZPInfo> filterGZPInfos = new ArrayList<>();
                                for (GZPInfo gzpInfo : gzpInfos) {
                                    // The saved list is read again for each ticket. When nothing
                                    // is saved or the value is empty, every ticket passes through.
                                    String wphdTicket = getWPHDTicket(context);
                                    if (TextUtils.isEmpty(wphdTicket)) {
                                        filterGZPInfos.add(gzpInfo);
                                    } else {
                                        // 需要对比本地缓存的工作票是否重复，如果不重复再添加
                                        String ticket = gzpInfo.getWtNo();
                                        // Saved numbers are kept as one ";"-joined string, and a
                                        // ticket is dropped only on an exact match with a whole
                                        // entry. Example: with "T1;T2" saved and T1 and T3
                                        // returned, T1 matches and is skipped, so only T3 reaches
                                        // the listener.
                                        String[] savedTickets = wphdTicket.split(";");
                                        boolean isFilter = false;
                                        for (int i = 0; i < savedTickets.length; i++) {
                                            String savedTicket = savedTickets[i];
                                            if (ticket.equals(savedTicket)) {
                                                isFilter = true;
                                                break;
                                            }
                                        }
                                        if (!isFilter) {
                                            filterGZPInfos.add(gzpInfo);
                                        }
                                    }
                                }
                                // If every returned ticket was already saved, the caller gets the
                                // same failure message as for an empty reply.
                                if (!filterGZPInfos.isEmpty()) {
                                    onResponseListener.getResponseList(filterGZPInfos, "获取工作票成功");
                                } else {
                                    // 过滤完..什么都没有
                                    onResponseListener.getFailMessage("获取工作票失败");
                                }
                            } else {
                                LogUtil.e("获取工作票失败");
                                onResponseListener.getFailMessage("获取工作票失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onResponseListener.getFailMessage("获取工作票失败");
                        }
                    } else {
                        LogUtil.e("获取工作票失败");
                        onResponseListener.getFailMessage("获取工作票失败");
                    }
                } else {
                    // When retCode is not 1, a log line is written and the listener gets a
                    // failure message.
                    LogUtil.e("获取工作票失败");
                    onResponseListener.getFailMessage("获取工作票失败");
                }
            }
        });

    }

    /**
     * 获取计量设备信息
     *
     * @param context
     * @param devNo
     * @param onResponseListener
     */
    public void getMeasurementinMation(Context context, String devNo, final OnResponseListener<DevInfo> onResponseListener) {
        WebControllerImpl.getIntance().getMeasurementinMation(context, "", devNo, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String data) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    LogUtil.e("获取计量设备详细信息成功:" + responseBean.getMsgJson());
                    if (!TextUtils.isEmpty(responseBean.getMsgJson())) {
                        try {
                            // Parses the "data" field in the same way as the ticket query but
                            // applies no local filter, so any non-empty list is passed on whole.
                            List<DevInfo> devInfos = JsonUtil.parseList(new JSONObject(responseBean.getMsgJson()).getString("data"), DevInfo.class);
                            if (devInfos != null && !devInfos.isEmpty()) {
                                onResponseListener.getResponseList(devInfos, "获取计量设备详细信息成功");
                            } else {
                                LogUtil.e("获取计量设备详细信息失败");
                                onResponseListener.getFailMessage("获取计量设备详细信息失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onResponseListener.getFailMessage("获取计量设备详细信息失败");
                        }
                    } else {
                        LogUtil.e("获取计量设备详细信息失败");
                        onResponseListener.getFailMessage("获取计量设备详细信息失败");
                    }
                } else {
                    // Like the ticket and equipment queries, this query tells the listener about
                    // a non-1 retCode.
                    LogUtil.e("获取计量设备详细信息失败:" + responseBean.getMsgJson());
                    onResponseListener.getFailMessage("获取计量设备详细信息失败");
                }
            }
        });
    }

    /**
     * 提交保存结果
     *
     * @param context
     * @param devNo
     * @param type
     * @param wtNo
     * @param objectId
     * @param attrId
     * @param preservationResult
     * @param remark
     * @param onResponseListener
     */
    public void getPreservationResults(Context context, String devNo, String type, String wtNo, String objectId, String attrId, String preservationResult, String remark, final OnResponseListener2 onResponseListener) {
        // Only retCode decides the outcome. On success the listener gets null for both the list
        // and the message, so callers must not read either.
        WebControllerImpl.getIntance().getPreservationResults(context, "", devNo, type, wtNo, objectId, attrId, preservationResult, remark, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String data) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    onResponseListener.getResponseList(null, null);
                } else {
                    // Here the error object is parsed from the whole raw reply rather than from
                    // msgJson, and its msg is handed to the listener.
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(data, CommonErrorBean.class);
                    onResponseListener.getFailMessage(commonErrorBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取设备和工器具信息
     *
     * @param context
     * @param wtNo
     * @param onResponseListener
     */
    public void getEquipment(Context context, String wtNo, final OnResponseListener<GoodsInfo> onResponseListener) {
        WebControllerImpl.getIntance().getEquipment(context, "", wtNo, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String data) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    if (!TextUtils.isEmpty(responseBean.getMsgJson())) {
                        try {
                            // Parsed from the "data" field like the other list queries. Unlike
                            // them, the success and empty-payload cases here write no log.
                            List<GoodsInfo> goodsInfos = JsonUtil.parseList(new JSONObject(responseBean.getMsgJson()).getString("data"), GoodsInfo.class);
                            if (goodsInfos != null && !goodsInfos.isEmpty()) {
                                onResponseListener.getResponseList(goodsInfos, "获取设备和工器具信息成功");
                            } else {
                                onResponseListener.getFailMessage("获取设备和工器具信息失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onResponseListener.getFailMessage("获取设备和工器具信息失败");
                        }
                    } else {
                        onResponseListener.getFailMessage("获取设备和工器具信息失败");
                    }
                } else {
                    // A non-1 retCode is logged here and reported to the listener as a failure.
                    LogUtil.e("获取设备和工器具信息失败:" + responseBean.getMsgJson());
                    onResponseListener.getFailMessage("获取设备和工器具信息失败");
                }
            }
        });
    }

    /**
     * The SharedPreferences file name, and the key inside that file that holds the ";"-joined
     * ticket numbers.
     */
    private static final String SP_WPHD_TICKET = "SP_WPHD_TICKET";
    private static final String SP_WPHD_TICKET_NOS = "WPHD_TICKET_NOS";

    /**
     * 保存工作票编号
     *
     * @param context
     * @param wphdTicket
     */
    public void setWPHDTicket(Context context, String wphdTicket) {
        // Appends rather than replaces: with "T1" stored, saving "T2" leaves "T1;T2". The new
        // number is not checked for duplicates, so saving "T1" again gives "T1;T2;T1", and the
        // filter in getWorkTicketList still treats it as a match. apply updates the in-memory
        // preferences at once, so a following getWPHDTicket already sees the new value.
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_WPHD_TICKET, Context.MODE_PRIVATE).edit();
        String nos = getWPHDTicket(context);
        if (TextUtils.isEmpty(nos)) {
            nos = wphdTicket;
        } else {
            nos += ";" + wphdTicket;
        }
        editor.putString(SP_WPHD_TICKET_NOS, nos);
        editor.apply();
    }

    /**
     * 获取已保存的工作票编号
     *
     * @param context
     * @return
     */
    public String getWPHDTicket(Context context) {
        // Returns null when nothing has been saved yet. Both callers test the result with
        // TextUtils.isEmpty, so null and an empty string are handled the same way.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_WPHD_TICKET, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SP_WPHD_TICKET_NOS, null);
    }
}
