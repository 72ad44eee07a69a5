/*
 * Holds shared constants: storage paths under external storage, file extensions, int flags for
 * task kinds and meter phase, Chinese status labels, and string keys. ChatThread uses the key
 * ADDRESS_XUJI with SharedPrefsUtils.
 */
package galnerix;

import android.os.Environment;

import java.io.File;

public class Const {
    public static final String TXT = ".txt";
    public static final String XLS = ".xls";
    public static final String XLSX = ".xlsx";
    /**
     * Evaluated once when the class is initialized and ends with a separator, so the PATH_
     * constants below only append a folder name and a trailing separator.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory() + File.separator + "质效提升" + File.separator;
    public static final String PATH_INVENTORY_TASK = SD_PATH + "盘点任务" + File.separator;
    public static final String PATH_INVENTORY_RESULT = SD_PATH + "盘点结果" + File.separator;
    public static final String PATH_VIRTUAL_TASK = SD_PATH + "虚户核查任务" + File.separator;
    public static final String PATH_VIRTUAL_RESULT = SD_PATH + "虚户核查结果" + File.separator;
    /**
     * A single .xls file path directly under SD_PATH, not a folder.
     */
    public static final String EXCEL_SCAN_RESULT = SD_PATH + "资产扫描结果" + XLS;
    /**
     * Relative path fragments, not rooted at SD_PATH. DIR_INVENTORY and DIR_VIRTUAL resolve to the
     * same string, "inventory" plus a separator.
     */
    public static final String DIR_INVENTORY = "inventory" + File.separator;
    public static final String DIR_VIRTUAL = "inventory" + File.separator;
    public static final String FILE_ASSET_SCAN = "asset_scan" + File.separator + "scan_data";

    /**
     * The task-kind flags run 0 to 3. Their values overlap with the meter flags below (0 and 1),
     * so a value alone does not tell which set it belongs to.
     */
    public static final int FLAG_INVENTORY = 0;// 盘点
    public static final int FLAG_DIVERSION = 1;// 现场摸底-分流开关
    public static final int FLAG_INDUCTOR = 2;// 现场摸底-互感器
    public static final int FLAG_TERMINAL = 3;// 现场摸底-专变终端
    /**
     * Meter phase flags: 0 for single-phase and 1 for three-phase.
     */
    public static final int FLAG_METER_SINGLE = 0;// 单相表
    public static final int FLAG_METER_THREE = 1;// 三相表
    /**
     * Each key's string value equals its own name. The HIGH and LOW variants pair up by device
     * type.
     */
    public static final String LEVEL_HIGH_INDUCTOR = "LEVEL_HIGH_INDUCTOR";
    public static final String LEVEL_HIGH_METER_SINGLE = "LEVEL_HIGH_METER_SINGLE";
    public static final String LEVEL_HIGH_METER_THREE = "LEVEL_HIGH_METER_THREE";
    public static final String LEVEL_HIGH_TERMINAL = "LEVEL_HIGH_TERMINAL";
    public static final String LEVEL_LOW_INDUCTOR = "LEVEL_LOW_INDUCTOR";
    public static final String LEVEL_LOW_METER_SINGLE = "LEVEL_LOW_METER_SINGLE";
    public static final String LEVEL_LOW_METER_THREE = "LEVEL_LOW_METER_THREE";
    public static final String LEVEL_LOW_TERMINAL = "LEVEL_LOW_TERMINAL";
    /**关键动作*/
    public static final String ONCLICK = "ONCLICK" ;
    public static final String GROUP_NO = "GROUP_NO";
    /**虚户、已核查、未核查*/
    public static final String VIRTUAL_DOOR = "虚户";
    /**
     * Verification status labels. These are the Chinese strings themselves, so any comparison must
     * match them exactly.
     */
    public static final String VIRTUAL_CHECK = "已核查";
    public static final String VIRTUAL_NO_CHECK = "未核查";
    /**盘平、盘盈、盘亏*/
    public static final String INVENTORY_JUST = "盘平";
    public static final String INVENTORY_MORE = "盘盈";
    public static final String INVENTORY_LOSS = "盘亏";
    /** 单相表、三相表 */
    public static final String METER_SINGLE = "单相表";
    public static final String METER_THREE = "三相表";
    /** 电能表、专变终端、集中器、互感器 */
    public static final String METER = "电能表";
    public static final String TERMINAL = "专变终端";
    public static final String CONCENTRATOR = "集中器";
    public static final String INDUCTOR_LOW = "互感器";
    public static final String FLAG_CHILD = "child_flag";
    public static final String FLAG_PARENT = "flag";
    public static final String SAFETY_UNIT_URL = "SAFETY_UNIT_URL";
    public static final String IS_HZWQ = "is_hzwq";
    /** 3761加密管理 */
    public static final String ENCRYPT_TYPE = "ENCRYPT_TYPE";
    public static final String ENCRYPT_RSA = "ENCRYPT_RSA";
    public static final String ENCRYPT_AES = "ENCRYPT_AES";
    public static final String ENCRYPT_BASE64 = "ENCRYPT_BASE64";


    public static final String BLUE_CONNECT = "blue_connect";
    /**
     * The key under which ChatThread.dealResult stores the 12-character model taken from a 0x0101
     * frame, or an empty string.
     */
    public static final String ADDRESS_XUJI = "ADDRESS_XUJI";
    public static final String ITEM_ONCLICK = "ITEM_ONCLICK";
    public static final String ITEM_DATA = "item_data";

}
