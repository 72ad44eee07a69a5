/*
 * Serializable work-order submission record. Public string fields cover the order, station,
 * location, times, operation type and collected data, and a nested AlternateFieldBean holds device
 * type and warranty state. Most fields are set directly. Only alternateField is private and
 * reached through its getter and setter. The nested bean must also be Serializable, because
 * writing an outer object whose non-null field is not serializable throws
 * NotSerializableException.
 */
package com.evtevia.pda.sdk.entity;

import java.io.Serializable;

public class SubmitOrder implements Serializable {

    /**
     * cmzx 工单提交
     */
    private static final long serialVersionUID = 6180588630639849270L;
    //工单号
    public String releAppNo;
    //土群名称
    public String tqName;
    //站房名称
    public String zcbh;
    //经度
    public String lot;
    //纬度
    public String lat;
    //提交时间
    public String toTime;
    //接收时间
    public String receviceTime;
    //上传类型  1：正式工单，2：补传工单
    public int uploadType;
    public String chg_type;
    //缺陷/工单内容
    public String w_app_dts;
    //备注
    public String other_info;
    //缺陷/工单全部状态
    public String allData;
    //用户名
    public String userName;
    //工单操作类型 1：执行；2：暂存；3：结束；4：退单
    public String upDtl;
    //设备地址
    public String equip_addr;
    //获取设备查询中数据字段为 sg_info
    public String sg_info;
    //当前工单中的操作的数据
    public String SPARE_DATAS;
    //当前工单中全部操作的数据
    public String coll_datas;
    //操作是否为补录（0：正常补录 1：补录）
    public String isOther;
    //工单号
    public String appNo;
    //工单类型
    public String appType;
    //用户编码
    public String userCode;
    //服务名称 cmzx

    public String serviceName;

    /**
     * Private, unlike the other fields, so callers must go through getAlternateField and
     * setAlternateField. It stays null until set.
     */
    private AlternateFieldBean alternateField;

    public String imgs;

    public String filePaths;

    public String REQ_HTTP;

    //设备类型和在保状态
    public static class AlternateFieldBean implements Serializable {
        /**
         * A fixed version id lets serialized beans be read back while the field layout stays
         * compatible. Changing it makes previously written objects unreadable.
         */
        private static final long serialVersionUID = 3076161379783504371L;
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
    }

    public AlternateFieldBean getAlternateField() {
        return alternateField;
    }

    public void setAlternateField(AlternateFieldBean alternateField) {
        this.alternateField = alternateField;
    }

}
