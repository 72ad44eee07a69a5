/*
 * Holds one task record as a flat set of mutable fields, nearly all Strings, plus a nested
 * AlternateFieldBean and a converter that stores that bean as JSON text. Values enter through the
 * all-arguments constructor or the setters and leave through the getters. No method validates,
 * parses or derives one field from another. The paired text and Long time fields, such as
 * warningDate and warningDateLong, are set independently, so a caller that changes one must update
 * the other itself. toString renders the whole object, nested bean included, as Gson JSON.
 */
package com.evtevia.pda.greendao.entity.task;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * There is no equals or hashCode override, so two objects with the same field values compare
 * unequal and collections treat them as distinct.
 */
public class BaseTaskInfo {

    private String appNo;//--申请编号
    private String devType;//--告警类型--抽象终端类型编码
    private String busiName;//--告警消息标题--消息内容简述
    private String ROWNUM;//--序列号
    private String operatorNo;//--操作人员工号--处理该任务的操作人员工号
    private String consName;//--用户名称--抽象终端用户户名
    private String devAssetNo;//--设备资产编号
    private String devInsAdd;//--设备安装地址--抽象终端地址
    private String consId;//--用户标识--接入该虚拟专网的抽象终端用户标识
    private String appId;//--告警流水号--此次告警的唯一标识
    private String tgId;//--终端标识--接入该虚拟专网的抽象终端设备标识
    private String priorityLvl;//--优先级别--任务处理的优先级别


    private String tgName;//--终端名称--抽象终端网关或直采终端名称
    private String voltCode;//--电压等级代码
    private String tgNo;//--终端编号-- 终端身份证or逻辑地址
    private String orgName;//--供电单位
    private String warningDate;//--主站接收时间
    private String activityNo;//--CBS业务编码
    private String overdureDate;//--过期时间
    private String consNo;//--用户编号


    private String appStatus;//--申请单状态--申请单明细
    private String proTitle;//--消息头--工作任务
    private String timeStamp;//--主站时间戳
    private String beginDate;//--执行开始时间
    private String wkstTypeCode;//--工作单类型编码
    private String appTypeCode;//--申请类型
    private String elecAddr;//--用电地址
    private String appSource;//--服务来源代码
    private String planConsNo;//--铭牌编号
    private String USER_CODE;//--当前用户工号


    /**
     * Kept beside warningDate as a separate boxed Long that stays null until set, so unboxing it
     * into a long without a null check throws NullPointerException.
     */
    private Long warningDateLong;//--主站接收时间(转化成时间戳)
    private Long overdureDateLong;//--过期时间（转化成时间戳）
    /**
     * Unlike the other fields this is a primitive int, so it can never be null. An unset value
     * reads as 0 and cannot be told apart from a real 0, and Gson always writes it in toString
     * output.
     */
    private int ORDER_STATE;//--告警申请单状态
    /**
     * The coordinates are stored as text, and nothing here parses or range-checks them, so callers
     * that need numbers must convert them and handle malformed strings.
     */
    private String GPSLONGITUDE;//--告警到达-经度
    private String GPSLATITUDE;//--告警到达-纬度
    private String lineName;//--线路名称
    private String lineId;//--线路id
    private String lineNo;//--线路编号


    private Long reciveDateLong;//--告警领取时间
    private String reciveDate;//--告警领取时间
    private Long beginDateLong;//--执行开始时间(转化成时间戳)

    /**
     * This top-level WORK_STATUS is a separate field from AlternateFieldBean.WORK_STATUS, and no
     * method copies one into the other, so readers must know which of the two was filled.
     */
    private String WORK_STATUS;//--终端现场检测-处理状态标记
    /**
     * May be null. AlternateFieldBeanConverter below maps it to and from a JSON string, and a null
     * value stays null.
     */
    private AlternateFieldBean alternateField;//--所有 HPLC_FALG、WORK_STATUS、EQUIP_TYPE 标记至此

    /**
     * Assigns each argument to the field of the same name. Most parameters are adjacent Strings,
     * so swapping two arguments at a call site still compiles and silently stores values in the
     * wrong fields. Keep any reordering of this signature in step with every caller.
     */
    public BaseTaskInfo(String appNo, String devType, String busiName, String ROWNUM,
                        String operatorNo, String consName, String devAssetNo, String devInsAdd, String consId,
                        String appId, String tgId, String priorityLvl, String tgName,
                        String voltCode, String tgNo, String orgName, String warningDate, String activityNo,
                        String overdureDate, String consNo, String appStatus, String proTitle, String timeStamp,
                        String beginDate, String wkstTypeCode, String appTypeCode, String elecAddr,
                        String appSource, String planConsNo, String USER_CODE, Long warningDateLong,
                        Long overdureDateLong, int ORDER_STATE, String GPSLONGITUDE, String GPSLATITUDE,
                        String lineName, String lineId, String lineNo, Long reciveDateLong, String reciveDate,
                        Long beginDateLong, String WORK_STATUS, AlternateFieldBean alternateField) {
        this.appNo = appNo;
        this.devType = devType;
        this.busiName = busiName;
        this.ROWNUM = ROWNUM;
        this.operatorNo = operatorNo;
        this.consName = consName;
        this.devAssetNo = devAssetNo;
        this.devInsAdd = devInsAdd;
        this.consId = consId;
        this.appId = appId;
        this.tgId = tgId;
        this.priorityLvl = priorityLvl;
        this.tgName = tgName;
        this.voltCode = voltCode;
        this.tgNo = tgNo;
        this.orgName = orgName;
        this.warningDate = warningDate;
        this.activityNo = activityNo;
        this.overdureDate = overdureDate;
        this.consNo = consNo;
        this.appStatus = appStatus;
        this.proTitle = proTitle;
        this.timeStamp = timeStamp;
        this.beginDate = beginDate;
        this.wkstTypeCode = wkstTypeCode;
        this.appTypeCode = appTypeCode;
        this.elecAddr = elecAddr;
        this.appSource = appSource;
        this.planConsNo = planConsNo;
        this.USER_CODE = USER_CODE;
        this.warningDateLong = warningDateLong;
        this.overdureDateLong = overdureDateLong;
        this.ORDER_STATE = ORDER_STATE;
        this.GPSLONGITUDE = GPSLONGITUDE;
        this.GPSLATITUDE = GPSLATITUDE;
        this.lineName = lineName;
        this.lineId = lineId;
        this.lineNo = lineNo;
        this.reciveDateLong = reciveDateLong;
        this.reciveDate = reciveDate;
        this.beginDateLong = beginDateLong;
        this.WORK_STATUS = WORK_STATUS;
        this.alternateField = alternateField;
    }

    /**
     * Leaves every object field null and ORDER_STATE at 0, for callers that fill the record
     * through setters.
     */
    public BaseTaskInfo() {
    }

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getBusiName() {
        return busiName;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    public String getROWNUM() {
        return ROWNUM;
    }

    public void setROWNUM(String ROWNUM) {
        this.ROWNUM = ROWNUM;
    }

    public String getOperatorNo() {
        return operatorNo;
    }

    public void setOperatorNo(String operatorNo) {
        this.operatorNo = operatorNo;
    }

    public String getConsName() {
        return consName;
    }

    public void setConsName(String consName) {
        this.consName = consName;
    }

    public String getDevAssetNo() {
        return devAssetNo;
    }

    public void setDevAssetNo(String devAssetNo) {
        this.devAssetNo = devAssetNo;
    }

    public String getDevInsAdd() {
        return devInsAdd;
    }

    public void setDevInsAdd(String devInsAdd) {
        this.devInsAdd = devInsAdd;
    }

    public String getConsId() {
        return consId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTgId() {
        return tgId;
    }

    public void setTgId(String tgId) {
        this.tgId = tgId;
    }

    public String getPriorityLvl() {
        return priorityLvl;
    }

    public void setPriorityLvl(String priorityLvl) {
        this.priorityLvl = priorityLvl;
    }

    public String getTgName() {
        return tgName;
    }

    public void setTgName(String tgName) {
        this.tgName = tgName;
    }

    public String getVoltCode() {
        return voltCode;
    }

    public void setVoltCode(String voltCode) {
        this.voltCode = voltCode;
    }

    public String getTgNo() {
        return tgNo;
    }

    public void setTgNo(String tgNo) {
        this.tgNo = tgNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getWarningDate() {
        return warningDate;
    }

    public void setWarningDate(String warningDate) {
        this.warningDate = warningDate;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public String getOverdureDate() {
        return overdureDate;
    }

    public void setOverdureDate(String overdureDate) {
        this.overdureDate = overdureDate;
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public String getProTitle() {
        return proTitle;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getWkstTypeCode() {
        return wkstTypeCode;
    }

    public void setWkstTypeCode(String wkstTypeCode) {
        this.wkstTypeCode = wkstTypeCode;
    }

    public String getAppTypeCode() {
        return appTypeCode;
    }

    public void setAppTypeCode(String appTypeCode) {
        this.appTypeCode = appTypeCode;
    }

    public String getElecAddr() {
        return elecAddr;
    }

    public void setElecAddr(String elecAddr) {
        this.elecAddr = elecAddr;
    }

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public String getPlanConsNo() {
        return planConsNo;
    }

    public void setPlanConsNo(String planConsNo) {
        this.planConsNo = planConsNo;
    }

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public Long getWarningDateLong() {
        return warningDateLong;
    }

    public void setWarningDateLong(Long warningDateLong) {
        this.warningDateLong = warningDateLong;
    }

    public Long getOverdureDateLong() {
        return overdureDateLong;
    }

    public void setOverdureDateLong(Long overdureDateLong) {
        this.overdureDateLong = overdureDateLong;
    }

    public int getORDER_STATE() {
        return ORDER_STATE;
    }

    public void setORDER_STATE(int ORDER_STATE) {
        this.ORDER_STATE = ORDER_STATE;
    }

    public String getGPSLONGITUDE() {
        return GPSLONGITUDE;
    }

    public void setGPSLONGITUDE(String GPSLONGITUDE) {
        this.GPSLONGITUDE = GPSLONGITUDE;
    }

    public String getGPSLATITUDE() {
        return GPSLATITUDE;
    }

    public void setGPSLATITUDE(String GPSLATITUDE) {
        this.GPSLATITUDE = GPSLATITUDE;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public Long getReciveDateLong() {
        return reciveDateLong;
    }

    public void setReciveDateLong(Long reciveDateLong) {
        this.reciveDateLong = reciveDateLong;
    }

    public String getReciveDate() {
        return reciveDate;
    }

    public void setReciveDate(String reciveDate) {
        this.reciveDate = reciveDate;
    }

    public Long getBeginDateLong() {
        return beginDateLong;
    }

    public void setBeginDateLong(Long beginDateLong) {
        this.beginDateLong = beginDateLong;
    }


    /**
     * Returns the live nested bean, not a copy, so changes made through it show up in this object
     * and in its next toString or converter call.
     */
    public AlternateFieldBean getAlternateField() {
        return alternateField;
    }

    public void setAlternateField(AlternateFieldBean alternateField) {
        this.alternateField = alternateField;
    }

    public String getWORK_STATUS() {
        return WORK_STATUS;
    }

    public void setWORK_STATUS(String WORK_STATUS) {
        this.WORK_STATUS = WORK_STATUS;
    }

    /**
     * Builds a new Gson on each call and serializes every field under its Java name. With Gson's
     * default settings, null fields are left out, so an object holding only appNo "A1" prints just
     * appNo and ORDER_STATE with value 0.
     */
    @Override
    @NonNull
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Groups three flag strings under one property. It has only the implicit no-argument
     * constructor and is filled through setters or by Gson in the converter.
     */
    public static class AlternateFieldBean {

        private String HPLC_FALG;
        private String WORK_STATUS;
        private String EQUIP_TYPE;

        public String getHPLC_FALG() {
            return HPLC_FALG;
        }

        public void setHPLC_FALG(String HPLC_FALG) {
            this.HPLC_FALG = HPLC_FALG;
        }

        public String getWORK_STATUS() {
            return WORK_STATUS;
        }

        public void setWORK_STATUS(String WORK_STATUS) {
            this.WORK_STATUS = WORK_STATUS;
        }

        public String getEQUIP_TYPE() {
            return EQUIP_TYPE;
        }

        public void setEQUIP_TYPE(String EQUIP_TYPE) {
            this.EQUIP_TYPE = EQUIP_TYPE;
        }

        /**
         * Builds plain text, not JSON, and the outer toString does not use it because that method
         * goes through Gson. Null fields print as the word null inside quotes. With HPLC_FALG "1",
         * WORK_STATUS null and EQUIP_TYPE "A", the result is AlternateFieldBean{HPLC_FALG='1',
         * WORK_STATUS='null', EQUIP_TYPE='A'}.
         */
        @Override
        public String toString() {
            return "AlternateFieldBean{" +
                    "HPLC_FALG='" + HPLC_FALG + '\'' +
                    ", WORK_STATUS='" + WORK_STATUS + '\'' +
                    ", EQUIP_TYPE='" + EQUIP_TYPE + '\'' +
                    '}';
        }
    }

    /** Stores AlternateFieldBean as a JSON string column. */
    public static class AlternateFieldBeanConverter implements PropertyConverter<AlternateFieldBean, String> {

        /**
         * Reads a column value back into a bean. Gson matches JSON keys to field names, so after a
         * field of AlternateFieldBean is renamed, rows stored earlier keep the value under the old
         * key, which goes unread, and the renamed field comes back null.
         */
        @Override
        public AlternateFieldBean convertToEntityProperty(String databaseValue) {
            // A null column yields a null bean instead of being passed to Gson.
            if (databaseValue == null) {
                return null;
            } else {
                // Malformed JSON text makes Gson throw JsonSyntaxException here, and nothing in
                // this method catches it.
                return new Gson().fromJson(databaseValue, AlternateFieldBean.class);
            }
        }

        /**
         * Writes the bean as JSON. Gson's defaults drop null fields, so a bean holding only
         * EQUIP_TYPE "A" is stored as {"EQUIP_TYPE":"A"}. An all-null bean is stored as {}, which
         * reads back as an all-null bean rather than null.
         */
        @Override
        public String convertToDatabaseValue(AlternateFieldBean entityProperty) {
            // A null bean is stored as a null column, which mirrors the null check when reading.
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }
}
