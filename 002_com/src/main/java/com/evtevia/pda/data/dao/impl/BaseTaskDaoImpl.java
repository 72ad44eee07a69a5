/*
 * Syncs a list of server work orders (BaseTaskInfo) into the local table, keyed by appNo. An order
 * with an unknown appNo is stamped with the upper-cased user code, parsed date timestamps, the
 * receive time and an ORDER_STATE, and is then inserted unless its appStatus is "06". For a known
 * appNo with status "06", the stored row is deleted and, if the delete succeeds, WebControllerImpl
 * reports the status to the server. In both paths, an alternateField WORK_STATUS of "01" or "02"
 * also writes a TaskUpInfo row with isUpdate "0". updateBaseTaskInfoState later changes
 * ORDER_STATE for one order of the current user with a raw UPDATE.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.dao.BaseTaskDao;
import com.evtevia.pda.data.util.db.SharepreferenceUtil;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.TaskUpInfo;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfo;
import com.evtevia.pda.greendao.util.DateUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.text.ParseException;
import java.util.List;

public class BaseTaskDaoImpl implements BaseTaskDao {

    private static final String TAG = "BaseTaskDaoImpl";
    private static BaseTaskDaoImpl mInstance;

    public static BaseTaskDaoImpl getInstance() {
        if (mInstance == null) {
            mInstance = new BaseTaskDaoImpl();
        }
        return mInstance;
    }


    @Override
    public void saveOrUpdateBaseTaskInfoList(Context context, List<BaseTaskInfo> baseTaskInfoList) {

        // Each item is first looked up by appNo; a null result sends it down the insert path
        // below.
        for (BaseTaskInfo baseTaskInfo : baseTaskInfoList) {
            //本地数据库没有走入库流程
            if (getBaseTaskInfoByAppNo(context, baseTaskInfo.getAppNo()) == null) {
                // Unstored orders with appStatus "06" are skipped entirely; appStatus must be
                // non-null because equals is called on it.
                if (baseTaskInfo.getAppStatus().equals("06")) {
                    continue;
                }
                // The user code is upper-cased here and again in updateBaseTaskInfoState's WHERE
                // clause, so both use the same form.
                baseTaskInfo.setUSER_CODE(SharepreferenceUtil.getUserCode(context).toUpperCase());
                // Starts at 0; the WORK_STATUS check below may change it to 1.
                baseTaskInfo.setORDER_STATE(0);
                // A parse failure anywhere in this block jumps to the catch and skips every later
                // field, including the receive time, but the row is still inserted afterwards.
                try {
                    //防范后台不会给埋点设为0会报错
                    if (!TextUtils.isEmpty(baseTaskInfo.getWarningDate())) {
                        baseTaskInfo.setWarningDateLong(DateUtil.dateToStamp(baseTaskInfo.getWarningDate()));
                    }
                    if (!TextUtils.isEmpty(baseTaskInfo.getOverdureDate())) {
                        baseTaskInfo.setOverdureDateLong(DateUtil.dateToStamp(baseTaskInfo.getOverdureDate()));
                    }else {
                        // A missing overdue date is stored as Long.MAX_VALUE, so it sorts after
                        // every real timestamp.
                        baseTaskInfo.setOverdureDateLong(Long.MAX_VALUE);
                    }
                    if (!TextUtils.isEmpty(baseTaskInfo.getBeginDate())) {
                        baseTaskInfo.setBeginDateLong(DateUtil.dateToStamp(baseTaskInfo.getBeginDate()));
                    }
                    BaseTaskInfo.AlternateFieldBean alternateField = baseTaskInfo.getAlternateField();
                    if (alternateField != null && !TextUtils.isEmpty(alternateField.getWORK_STATUS())) {
                        // WORK_STATUS "01" or "02" keeps ORDER_STATE at 0 and writes a TaskUpInfo
                        // row; any other non-empty value sets ORDER_STATE to 1.
                        if ("02".equals(alternateField.getWORK_STATUS()) || "01".equals(alternateField.getWORK_STATUS())) {
                            baseTaskInfo.setORDER_STATE(0);
                            TaskUpInfo taskUpInfo = new TaskUpInfo();
                            // The work number falls back to devAssetNo when appNo is empty.
                            taskUpInfo.setWorkNo(!TextUtils.isEmpty(baseTaskInfo.getAppNo()) ? baseTaskInfo.getAppNo() : baseTaskInfo.getDevAssetNo());
                            taskUpInfo.setWorkType("");
                            taskUpInfo.setWorkNoUpTime(System.currentTimeMillis());
                            // A new TaskUpInfo starts with isUpdate "0" and the current wall-clock
                            // milliseconds as its time.
                            taskUpInfo.setIsUpdate("0");
                            DBCommit.getTaskUpInfoManager(context).insertObject(taskUpInfo);
                        } else {
                            baseTaskInfo.setORDER_STATE(1);
                        }
                        // The nested status is copied to the top-level WORK_STATUS field so it is
                        // saved with the row.
                        baseTaskInfo.setWORK_STATUS(alternateField.getWORK_STATUS());
                    }
                    String todayDateTime = DateUtil.getTodayDateTime();
                    baseTaskInfo.setReciveDate(todayDateTime);
                    baseTaskInfo.setReciveDateLong(DateUtil.dateToStamp(todayDateTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                DBCommit.getBaseTaskInfoDBManager(context).insertObject(baseTaskInfo);
            } else {
                // For a stored order that now has status "06", the local row is deleted; the
                // server update with "1" for this appNo is sent only when the delete reports
                // success, and its callback just logs the reply.
                if (baseTaskInfo.getAppStatus().equals("06")) {
                    boolean flag = DBCommit.getBaseTaskInfoDBManager(context).deleteObject(baseTaskInfo);
                    LogUtil.e("cccc", "saveOrUpdateBaseTaskInfoList: " + flag);
                    if (flag) {
                        WebControllerImpl.getIntance().updateWorkOrderStatus(context, "", "1", baseTaskInfo.getAppNo(), new IHZAidlCallback.Stub() {
                            @Override
                            public void callback(String result) throws RemoteException {
                                LogUtil.i("zh",result);
                            }
                        });
                    }
                }
                // The same fields as in the insert path are derived for the existing order.
                baseTaskInfo.setUSER_CODE(SharepreferenceUtil.getUserCode(context).toUpperCase());
                //如果后台传过来的时间不规范会报错，要处理下
                try {
                    //防范后台不会给埋点设为0会报错
                    if (!TextUtils.isEmpty(baseTaskInfo.getWarningDate())) {
                        baseTaskInfo.setWarningDateLong(DateUtil.dateToStamp(baseTaskInfo.getWarningDate()));
                    }
                    if (!TextUtils.isEmpty(baseTaskInfo.getOverdureDate())) {
                        baseTaskInfo.setOverdureDateLong(DateUtil.dateToStamp(baseTaskInfo.getOverdureDate()));
                    }else {
                        baseTaskInfo.setOverdureDateLong(Long.MAX_VALUE);
                    }
                    if (!TextUtils.isEmpty(baseTaskInfo.getBeginDate())) {
                        baseTaskInfo.setBeginDateLong(DateUtil.dateToStamp(baseTaskInfo.getBeginDate()));
                    }
                    // Unlike the insert path, the receive time is set here before alternateField
                    // is read.
                    String todayDateTime = DateUtil.getTodayDateTime();
                    baseTaskInfo.setReciveDate(todayDateTime);
                    baseTaskInfo.setReciveDateLong(DateUtil.dateToStamp(todayDateTime));

                    BaseTaskInfo.AlternateFieldBean alternateField = baseTaskInfo.getAlternateField();
                    if (alternateField != null && !TextUtils.isEmpty(alternateField.getWORK_STATUS())) {
                        if ("02".equals(alternateField.getWORK_STATUS()) || "01".equals(alternateField.getWORK_STATUS())) {
                            baseTaskInfo.setORDER_STATE(0);
                            TaskUpInfo taskUpInfo = new TaskUpInfo();
                            taskUpInfo.setWorkNo(!TextUtils.isEmpty(baseTaskInfo.getAppNo()) ? baseTaskInfo.getAppNo() : baseTaskInfo.getDevAssetNo());
                            taskUpInfo.setWorkType("");
                            taskUpInfo.setWorkNoUpTime(System.currentTimeMillis());
                            taskUpInfo.setIsUpdate("0");
                            DBCommit.getTaskUpInfoManager(context).insertObject(taskUpInfo);
                        } else {
                            baseTaskInfo.setORDER_STATE(1);
                        }
                        baseTaskInfo.setWORK_STATUS(alternateField.getWORK_STATUS());
                        // The stored row is written back only inside this branch, that is, when
                        // alternateField has a non-empty WORK_STATUS; otherwise the derived values
                        // stay on the in-memory object.
                        DBCommit.getBaseTaskInfoDBManager(context).updateObject(baseTaskInfo);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void deleteWorkItem(Context context, List<BaseTaskInfo> baseTaskInfoList) {
        LogUtil.d(TAG, "deleteWorkItem() returned: ");
    }

    @Override
    public BaseTaskInfo getBaseTaskInfoByAppNo(Context context, String appNo) {
        // Returns the first row with this appNo, or null if there is none; this lookup does not
        // filter by user code.
        List<BaseTaskInfo> mList = DBCommit.getBaseTaskInfoDBManager(context).queryObject(BaseTaskInfo.class, " where appNo = ?", appNo);
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        return mList.get(0);
    }

    @Override
    public int updateBaseTaskInfoState(Context context, String[] workInfo) {
        if (workInfo == null) {
            return 0;
        }
        String appNo = workInfo[1];
        BaseTaskInfo baseTaskInfo = getBaseTaskInfoByAppNo(context, appNo);
        // Returns 0 without running the UPDATE when no local order has this appNo.
        if (baseTaskInfo == null) {
            return 0;
        }
        //根据工单id，设置工单订单处理状态
        String orderState = workInfo[0];
        // The WHERE clause also requires the upper-cased current user code, so a row stored under
        // another user code is left as it is, yet 1 is still returned.
        DBCommit.getBaseTaskInfoDBManager(context).getCursor().execSQL("UPDATE BASE_TASK_INFO SET ORDER_STATE = ? WHERE USER_CODE = ? AND appNo = ?", new String[]{orderState, SharepreferenceUtil.getUserCode(context).toUpperCase(),appNo});
        return 1;
    }

}
