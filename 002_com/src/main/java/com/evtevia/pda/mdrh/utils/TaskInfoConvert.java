/*
 * Builds a BaseTaskInfo from a pushed task message in JSON. The outer object supplies the times,
 * status, priority, type and receiver. Its taskDetail field is itself a JSON string holding
 * customer, device, area, line and GPS data, and the alternateField inside that detail is mapped
 * with Gson. The current user code and a receive time of now are added, and date strings are also
 * stored as numeric stamps through DateUtil.
 */
package com.evtevia.pda.mdrh.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.data.util.db.SharepreferenceUtil;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfo;
import com.evtevia.pda.greendao.util.DateUtil;
import com.evtevia.pda.mdrh.app.ZoomApplication;

import org.json.JSONObject;

public class TaskInfoConvert {

    public static BaseTaskInfo convert(String msg) {
        // The object is returned even when parsing fails, so callers always get USER_CODE and an
        // ORDER_STATE of 0, plus whatever fields were set before the failure.
        BaseTaskInfo baseTaskInfo = new BaseTaskInfo();
        String userCode = SharepreferenceUtil.getUserCode(ZoomApplication.getInstance());
        // This runs outside the try, so an exception here is not caught and reaches the caller.
        baseTaskInfo.setUSER_CODE(userCode.toUpperCase());
        baseTaskInfo.setORDER_STATE(0);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg);
            // optString gives an empty string for a missing key, so absent fields become empty
            // rather than null.
            String orgNo = jsonObject.optString("orgNo");
            String taskNo = jsonObject.optString("taskNo");
            // Set early, so the task number survives even if taskDetail below fails to parse.
            baseTaskInfo.setAppNo(taskNo);
            String beginTime = jsonObject.optString("beginTime");
            String warningTime = jsonObject.optString("warningTime");
            String endTime = jsonObject.optString("endTime");
            String taskDetail = jsonObject.optString("taskDetail");
            String taskPriority = jsonObject.optString("taskPriority");
            String taskStatus = jsonObject.optString("taskStatus");
            String taskType = jsonObject.optString("taskType");
            String receiverCode = jsonObject.optString("receiverCode");
            String rejectDesc = jsonObject.optString("rejectDesc");
            String insertTime = jsonObject.optString("insertTime");
            String rejectTime = jsonObject.optString("rejectTime");
            String revokeDesc = jsonObject.optString("revokeDesc");

            // taskDetail is parsed a second time as its own object. If it is missing or is not an
            // object, the JSONException skips every remaining setter.
            JSONObject taskDetailObject = new JSONObject(taskDetail);
            String consNo = taskDetailObject.optString("consNo");
            String consId = taskDetailObject.optString("consId");
            String consName = taskDetailObject.optString("consName");
            String elecAddr = taskDetailObject.optString("elecAddr");
            String mrSectName = taskDetailObject.optString("mrSectName");
            String mrSectNo = taskDetailObject.optString("mrSectNo");
            String planConsNo = taskDetailObject.optString("planConsNo");
            String timeStamp = taskDetailObject.optString("timeStamp");
            String appSource = taskDetailObject.optString("appSource");
            String devType = taskDetailObject.optString("devType");
            String devAssetNo = taskDetailObject.optString("devAssetNo");
            String devInsAdd = taskDetailObject.optString("devInsAdd");
            String tgId = taskDetailObject.optString("tgId");
            String tgName = taskDetailObject.optString("tgName");
            String tgNo = taskDetailObject.optString("tgNo");
            String lineId = taskDetailObject.optString("lineId");
            String lineNo = taskDetailObject.optString("lineNo");
            String lineName = taskDetailObject.optString("lineName");
            String longitude = taskDetailObject.optString("longitude");
            String latitude = taskDetailObject.optString("latitude");
            String alternateField = taskDetailObject.optString("alternateField");

            // alternateField arrives as JSON text and is turned into a bean with Gson. Malformed
            // text throws and, like the parse above, leaves the remaining fields unset.
            BaseTaskInfo.AlternateFieldBean alternateFieldBean = new Gson().fromJson(alternateField, BaseTaskInfo.AlternateFieldBean.class);

            // Fields with no source in the message are set to empty strings.
            baseTaskInfo.setActivityNo("");
            baseTaskInfo.setAlternateField(alternateFieldBean);
            baseTaskInfo.setAppId("");
            baseTaskInfo.setAppSource(appSource);
            baseTaskInfo.setAppStatus(getAppStatus(taskStatus));
            baseTaskInfo.setAppTypeCode("");
            baseTaskInfo.setBeginDate(beginTime);
            // Numeric stamps are derived only from non-empty times, so a missing beginTime leaves
            // the stamp unset while the empty text is still stored.
            if (!TextUtils.isEmpty(beginTime)) {
                baseTaskInfo.setBeginDateLong(DateUtil.dateToStamp(beginTime));
            }
            baseTaskInfo.setBusiName("");
            baseTaskInfo.setConsId(consId);
            baseTaskInfo.setConsName(consName);
            baseTaskInfo.setConsNo(consNo);
            baseTaskInfo.setDevAssetNo(devAssetNo);
            baseTaskInfo.setDevInsAdd(devInsAdd);
            baseTaskInfo.setDevType(devType);
            baseTaskInfo.setElecAddr(elecAddr);
            baseTaskInfo.setGPSLATITUDE(latitude);
            baseTaskInfo.setGPSLONGITUDE(longitude);
            baseTaskInfo.setLineId(lineId);
            baseTaskInfo.setLineName(lineName);
            baseTaskInfo.setLineNo(lineNo);
            baseTaskInfo.setOperatorNo(receiverCode);
            baseTaskInfo.setOrgName("");
            baseTaskInfo.setOverdureDate(endTime);
            if (!TextUtils.isEmpty(endTime)) {
                baseTaskInfo.setOverdureDateLong(DateUtil.dateToStamp(endTime));
            }
            baseTaskInfo.setPlanConsNo(planConsNo);
            baseTaskInfo.setPriorityLvl(taskPriority);
            baseTaskInfo.setProTitle("");
            // The receive date is the conversion time, not a time from the message, and it is
            // stored both as text and as a stamp.
            String dateTime = DateUtil.getTodayDateTime();
            baseTaskInfo.setReciveDate(dateTime);
            baseTaskInfo.setReciveDateLong(DateUtil.dateToStamp(dateTime));
            baseTaskInfo.setTgId(tgId);
            baseTaskInfo.setTgName(tgName);
            baseTaskInfo.setTgNo(tgNo);
            baseTaskInfo.setTimeStamp(timeStamp);
            baseTaskInfo.setVoltCode("");
            baseTaskInfo.setWarningDate(warningTime);
            if (!TextUtils.isEmpty(warningTime)) {
                baseTaskInfo.setWarningDateLong(DateUtil.dateToStamp(warningTime));
            }
            baseTaskInfo.setWkstTypeCode(taskType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return baseTaskInfo;
    }

    /**
     * Maps task statuses 01 to 03 to "04" and 04 to 06 to "06", so "02" becomes "04" and "05"
     * becomes "06". Any other value, including null, gives an empty string.
     */
    private static String getAppStatus(String taskStatus) {
        if ("01".equals(taskStatus) ||
                "02".equals(taskStatus) ||
                "03".equals(taskStatus)) {
            return "04";
        } else if ("04".equals(taskStatus) ||
                "05".equals(taskStatus) ||
                "06".equals(taskStatus)) {
            return "06";
        } else {
            return "";
        }
    }
}
