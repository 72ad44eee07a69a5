/*
 * Holds one work order's details for display and sorting: customer, area, line, dates, status,
 * location, device and a nested AlternateFieldBean. Several dates are kept twice, once as text and
 * once as a Long. The two copies are set separately, so a caller that fills one must fill the
 * other itself. The class is Serializable, and so is its nested bean, which lets a whole instance
 * go through Java serialization.
 */
package com.evtevia.pda.sdk.entity.table;

import java.io.Serializable;

/**
 * <p>Description: 工单圈选基本信息表</p>
 */
public class BaseTaskInfo implements Serializable {

    /**
     * Equals the name of the appId field. Being static and not final, it is shared by every
     * instance and can be reassigned at run time.
     */
    public static String APP_ID = "appId";
    private String ROWNUM;//判断工单的查询标识
    /**
     * This is text, so sorting by it as a string matches numeric order only when all values have
     * the same number of digits; for example, "999" sorts after "1000".
     */
    private String timeStamp;//更新排序的时间戳
    private String proTitle;//业务遭遇标题
    private String consName;//用电客户名称
    private String consNo;//客户编号
    private String tgNo;//台区号
    private String tgName;//台区名称
    private String warningDate;//预警日期
    private String overdureDate;//过期日期
    private String appNo;//申请编号
    private String busiName;//业务名称
    private String activityNo;//环节编号
    private String operatorNo;//操作人员编号
    private String reciveDate;//接收工单日期
    /**
     * A boxed Long, which stays null until setReciveDateLong runs. Unboxing it into a long then
     * throws NullPointerException.
     */
    private Long reciveDateLong;//接收工单日期
    /**
     * Coordinates are text, so Double.parseDouble is needed before any distance math, and it
     * throws on empty or null input.
     */
    private String GPSLONGITUDE;//经度
    private String GPSLATITUDE;//纬度
    /**
     * Not derived from warningDate; setting either one leaves the other unchanged.
     */
    private Long warningDateLong;//改为long型
    /**
     * Follows the same pattern as warningDateLong and is filled only by its own setter. Comparing
     * two tasks by their Long dates therefore needs both setters to have run.
     */
    private Long overdureDateLong;//改为long型
    /**
     * Its name is repeated as a string by the APP_ID constant above.
     */
    private String appId;//流水表id
    private String appStatus;//申请状态
    private String priorityLvl;//优先级
    private String tgId;//台区标识
    private String beginDate;//申请日期
    private String wkstTypeCode;
    private String appTypeCode;//电表缴费类型
    private String planConsNo;//计划停电编号，检修申请id
    private String appSource;//工单来源
    private String lineName;//线路名称
    private String lineId;//线路标识
    private String lineNo;//线路编号
    /**
     * Kept apart from beginDate; neither setter updates the other.
     */
    private Long beginDateLong;

    public void setBeginDateLong(Long beginDateLong) {
        this.beginDateLong = beginDateLong;
    }

    /**
     * Returns null when unset, so guard it before comparing or unboxing.
     */
    public Long getBeginDateLong() {
        return beginDateLong;
    }

    public void setReciveDateLong(Long reciveDateLong) {
        this.reciveDateLong = reciveDateLong;
    }

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    //综合信息 需要添加的字段
    private String devType;//设备类型为终端广播升级提供字段 终端类型参数代码
    private String elecAddr;//用户档案：供电地址
    private String devInsAdd;//终端安装地址
    private String devAssetNo;//设备资产编号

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

    /**
     * consId is declared further down the class; Java lets a method read a field declared after
     * it.
     */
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

    /**
     * Declared between accessors rather than with the other fields. Declaration order has no
     * effect on access or on default values.
     */
    private String voltCode; //电压等级 可以区分是低压还是高压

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

    private String orgName;//供电所名称
    private String consId;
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

    /**
     * A caller that ranks tasks by warning date with Long.compare must first check for null,
     * because unboxing a null Long throws.
     */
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

    /**
     * Returns the stored Long as it is, which may be null; it is not computed from reciveDate.
     */
    public Long getReciveDateLong() {
        return reciveDateLong;
    }

    public String getReciveDate() {
        return reciveDate;
    }

    public void setReciveDate(String reciveDate) {
        this.reciveDate = reciveDate;
    }

    /**
     * Must stay Serializable. BaseTaskInfo holds one in a non-transient field, so serializing a
     * task whose alternateField is set would otherwise throw NotSerializableException.
     */
    public static class AlternateFieldBean implements Serializable{
        /**
         * Nothing here rejects a value outside the listed codes.
         */
        private String WORK_STATUS;//工作状态 1-检验 2-柱上安装 3-装DTU现场信息录入 
        private String EQUIP_TYPE;//设备类型
        private String HPLC_FALG;//是0高频0低频,1高频2低频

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
    }

    /**
     * Null until setAlternateField is called, so read its fields only after a null check.
     */
    private AlternateFieldBean alternateField;

    public AlternateFieldBean getAlternateField() {
        return alternateField;
    }

    /**
     * Stores the caller's object itself, so later changes made through that reference show up in
     * this task.
     */
    public void setAlternateField(AlternateFieldBean alternateField) {
        this.alternateField = alternateField;
    }
}
