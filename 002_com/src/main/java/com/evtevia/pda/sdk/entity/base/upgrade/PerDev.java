/*
 * Holds a flag and a list of file entries. Each entry is a nested FILEBean with name, id, URL,
 * size and four device description fields. A caller reads IS_FILE and walks getFILES(). The list
 * comes back as the same reference that was set, so changes made through it show up in this
 * object.
 */
package com.evtevia.pda.sdk.entity.base.upgrade;

import com.evtevia.pda.sdk.entity.BaseEntity;

import java.util.List;

/**
 * <p>Description: 对比服务器配置文件所需要下载的并且待安装的文件 </p>
 */

public class PerDev extends BaseEntity {
    /**
     * IS_FILE : 1
     * FILES : [{"FILE_NAME":"demo","FILE_ID":"0010","FILE_URL":"http://203.0.113.11/PDAVDownloadServlet?fileNo=%s&opt=6","FILE_SIZE":"21444"}]
     */

    private List<FILEBean> FILES;
    private String IS_FILE;

    public String getIS_FILE() {
        return IS_FILE;
    }

    public void setIS_FILE(String IS_FILE) {
        this.IS_FILE = IS_FILE;
    }

    /**
     * Returns null when setFILES was never called, so loops over it need a null check first. An
     * empty list passes through as it is.
     */
    public List<FILEBean> getFILES() {
        return FILES;
    }

    public void setFILES(List<FILEBean> FILES) {
        this.FILES = FILES;
    }

    /**
     * Being a static nested class, it can be built without a PerDev, for example directly by a
     * deserializer or by test code.
     */
    public static class FILEBean {
        /**
         * FILE_NAME : demo
         * FILE_ID : 0010
         * FILE_URL : http://203.0.113.11/PDAVDownloadServlet?fileNo=%s&opt=6
         * FILE_SIZE : 21444
         */

        private String FILE_NAME;
        private String FILE_ID;
        private String FILE_URL;
        private String FILE_SIZE;

        // 除此需求的新增字段
        private String EQUIP_MANU; // 设备厂家
        private String EQUIP_TYPE; // 设备型号
        private String HW_VER; // 硬件版本
        private String SW_VER; // 软件版本
        // 除此需求的新增字段

        public String getEQUIP_MANU() {
            return EQUIP_MANU;
        }

        public void setEQUIP_MANU(String EQUIP_MANU) {
            this.EQUIP_MANU = EQUIP_MANU;
        }

        public String getEQUIP_TYPE() {
            return EQUIP_TYPE;
        }

        public void setEQUIP_TYPE(String EQUIP_TYPE) {
            this.EQUIP_TYPE = EQUIP_TYPE;
        }

        public String getHW_VER() {
            return HW_VER;
        }

        public void setHW_VER(String HW_VER) {
            this.HW_VER = HW_VER;
        }

        public String getSW_VER() {
            return SW_VER;
        }

        public void setSW_VER(String SW_VER) {
            this.SW_VER = SW_VER;
        }

        public String getFILE_NAME() {
            return FILE_NAME;
        }

        public void setFILE_NAME(String FILE_NAME) {
            this.FILE_NAME = FILE_NAME;
        }

        public String getFILE_ID() {
            return FILE_ID;
        }

        public void setFILE_ID(String FILE_ID) {
            this.FILE_ID = FILE_ID;
        }

        /**
         * Returns the URL exactly as stored; a %s placeholder like the one in the sample above is
         * not filled in here.
         */
        public String getFILE_URL() {
            return FILE_URL;
        }

        public void setFILE_URL(String FILE_URL) {
            this.FILE_URL = FILE_URL;
        }

        /**
         * This is text, not a number, so parse it before comparing it with a downloaded length.
         */
        public String getFILE_SIZE() {
            return FILE_SIZE;
        }

        public void setFILE_SIZE(String FILE_SIZE) {
            this.FILE_SIZE = FILE_SIZE;
        }
    }
}
