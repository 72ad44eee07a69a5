/*
 * Turns numeric error codes and four-hex-digit status strings into Chinese display messages using
 * three static lookup tables. The static blocks fill these tables once, during class
 * initialization, and no method shown writes to them afterwards. A numeric lookup first checks
 * errorMessage, which is keyed by the ErrorType codes. On a miss it falls to safeUnitErrors, where
 * the high byte 0x01 or 0x02 selects one of two tables, and then to a frame-level fallback that
 * keeps only the code's first and last bytes. When nothing matches, the result is the literal
 * 未知错误. Status strings such as "6A88" resolve through errorsMap, either alone or appended to a
 * safety-unit message.
 */
package com.evtevia.pda.business.securityPlugin.hardware.util;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashMap;

/**
 * Every member is static, so callers never need an instance. The JVM runs both static blocks when
 * the class is first used, so every lookup sees fully filled tables.
 */
public class ErrorManager {

    // 主站通讯帧格式错误
    private static final String FRAME_ERROR = "主站通讯帧格式错误";
    // 主站通讯帧校验错误
    private static final String CHECK_VALUE_ERROR = "主站通讯帧校验错误";
    // 主站通讯参数（CONFIG）错误
    private static final String PARAM_ERROR = "主站通讯参数错误";
    // 读取的收到的主站下行报文错误（地址，命令码等）
    private static final String RECEIVE_DATA_ERROR = "读取的返回的数据错误";
    // 获取的请求下行报文错误（buffer错误）
    private static final String BUFFER_ERROR = "保存数据缓存区错误";
    // 没能获取到主站通讯的config
    private static final String CONFIG_ERROR = "协议和帧结构定义为空";
    // 主站通讯发送函数错误
    private static final String SEND_ERROR = "向主站发送数据错误";
    // 主站通讯接收函数错误
    private static final String RECEIVE_ERROR = "从主站获取数据错误";
    // 安全单元报文功能解释错误
    private static final String SAFETY_FRAME_ERROR = "安全单元通讯帧格式错误";
    // 安全单元报文功能解释校验错误
    private static final String SAFETY_CHECK_VALUE_ERROR = "安全单元通讯帧校验错误";
    // 获取安全单元的下行报文状态错误
    private static final String SAFETY_GET_STATUS_ERROR = "安全单元下行帧返回了异常帧";
    // 安全单元输入参数错误
    private static final String SAFETY_PARAM_ERROR = "安全单元输入参数错误";
    // 安全单元接用于收返回的缓冲区错误
    private static final String SAFETY_BUFFER_ERROR = "安全单元接用于收返回的缓冲区错误";
    // 没能获取到安全单元的config
    private static final String SAFETY_CONFIG_ERROR = "协议和帧结构定义为空";
    // 安全单元发送错误
    private static final String SAFETY_SEND_ERROR = "安全单元发送数据错误";
    // resam发送错误
    private static final String RESAM_SEND_ERROR = "resam发送数据错误";
    // resam接收错误
    private static final String RESAM_RECEIVE_ERROR = "resam接收数据错误";
    // resam加密数据传入数据为空
    private static final String EMPTY_ENCRYPT_DATA = "resam加密数据传入的数据为空错误";
    // resam解密数据传入数据为空
    private static final String EMPTY_DECRYPT_DATA = "resam解密数据传入的数据为空错误";
    // 安全单元接收错误
    private static final String SAFETY_RECEIVE_ERROR = "安全单元接收数据错误";
    // 安全单元接收到的数据错误
    private static final String SAFETY_RECEIVE_DATA_ERROR = "从安全单元接受到的数据错误";
    // 安全单元升级文件错误
    private static final String SAFETY_UPDATE_FILE_ERROR = "安全单元升级文件错误";
    // 645通讯解释帧错误
    private static final String F645_FRAME_ERROR = "P645通讯帧格式错误";
    // 645通讯解释帧校验错误
    private static final String F645_CHECK_VALUE_ERROR = "P645通讯帧校验错误";
    // 645通讯解释的帧数据长度错误
    private static final String F645_DATA_LENGTH_ERROR = "P645通讯帧数据长度错误";
    // 645通讯发送数据为空
    private static final String F645_SEND_NODATA = "P645待发送数据为空";
    // 645通讯的config错误
    private static final String F645_CONFIG_ERROR = "P645通讯参数设置错误";
    // 645数据发送错误
    private static final String F645_SEND_ERROR = "P645数据发送错误";
    // 645接收带入缓存区错误
    private static final String F645_BUFFER_ERROR = "用来接收P645返回数据的缓冲区错误";
    // 645接收错误信息
    private static final String F645_ERROR_INFO = "P645接收了一个包含异常信息的返回帧";
    // 645上下行帧不匹配
    private static final String F645_UP_DOWN_NOT_MATCH = "P645上下行帧不匹配";
    // 获取的数据域错误
    private static final String F645_RECEIVED_DATA_ERROR = "P645获取的数据域错误";
    // 645传入参数错误
    private static final String F645_PARAMS_ERROR = "P645命令输入参数错误";
    // 上下行帧不匹配
    private static final String F645_FRAME_MATCH_ERROR = "上下行帧不匹配";
    /**
     * Text for DATABASE_NOT_FOUND_ERROR (0x08000001). This constant and the four after it are the
     * texts the static block maps to the 0x08 codes.
     */
    private static final String DATABASE_NOT_FOUND = "在数据库中没有查找到对应的记录";
    // 向数据库中插入数据错误
    private static final String DATABASE_INSERT_ERROR = "向数据库中插入数据错误";
    // 更新数据库数据错误
    private static final String DATABASE_UPDATE_ERROR = "更新数据库数据错误";
    // 数据格式错误
    private static final String DATABASE_PARSER_ERROR = "数据格式错误";
    // 没有数据库实例
    private static final String DATABASE_NOT_READY_ERROR = "没有数据库实例";
    // 一般读取错误
    private static final String DATA_READ_ERROR = "读取数据错误";
    // 缓存区为空
    private static final String DATA_BUFFER_ERROR = "返回值缓冲区为空";
    // 输入的参数错误
    private static final String DATA_PARAME_RROR = "输入参数不合法";
    // 计算MD5错误
    private static final String DATA_COMPUTE_MD5_ERROR = "计算MD5错误";
    // 计算CRC32错误
    private static final String DATA_COMPUTE_CRC32_ERROR = "计算CRC32错误";
    // 文件解压缩错误
    private static final String DATA_GZIP_ERROR = "文件解压缩错误";
    // 文件操作错误
    private static final String FILE_ERROR = "文件操作错误";
    // 数据错误
    private static final String DATA_COMMON_ERROR = "数据错误";
    // SOCKET错误
    private static final String DATA_SOCKET_ERROR = "SOCKET操作错误";
    // 红外设备操作失败
    private static final String DATA_INRA_ERROR = "红外设备操作失败";
    // 安全单元设备操作失败
    private static final String DATA_SAFETY_UNIT_ERROR = "安全单元设备操作失败";
    // 数据写入错误
    private static final String DATA_WRITE_ERROR = "数据写入错误";
    // 协议定义为空
    private static final String DATA_PROTOCOL_ERROR = "协议定义为空";

    // 本地数据库获取安全单元注册信息为空
    private static final String REGISTE_INFO_NULL = "本地数据库获取安全单元注册信息为空";
    // 工单表地址为空
    private static final String ADDRESS_NULL = "工单表地址为空";
    // 工单无权限信息
    private static final String PERMISSION_NULL = "工单无权限信息";
    // 工单参数有误
    private static final String ORDER_PARAMS_ERROR = "工单参数有误";
    // 工单执行时异步任务参数错误
    private static final String TASK_PARAMS_ERROR = "工单执行时异步任务参数错误";
    // 安全单元同步失败
    private static final String SAFEUNIT_SYNC = "安全单元同步失败";
    // 安全单元获取操作员代码和权限失败
    private static final String SAFEUNIT_GET_PERMISSION = "安全单元获取操作员代码和权限失败";
    // 安全单元注册任务标识失败
    private static final String SAFEUNIT_REGISTER_TASK = "安全单元注册任务标识失败";
    // 安全单元远程身份认证失败
    private static final String SAFEUNIT_REMOTE_AUTH = "安全单元远程身份认证失败";
    // 安全单元获取随机数失败
    private static final String SAFEUNIT_GET_RANDOM = "安全单元获取随机数失败";
    // 安全单元确认红外认证失败
    private static final String SAFEUNIT_INFRA_AUTH = "安全单元确认红外认证失败";
    // 安全单元计算时钟设置数据失败
    private static final String SAFEUNIT_GET_CLOCK_DATA = "安全单元计算时钟设置数据失败";
    // 安全单元注册权限失败
    private static final String SAFEUNIT_REGISTER_AUTH = "安全单元注册权限失败";
    // 安全单元获取参数设置任务数据失败
    private static final String SAFEUNIT_GET_PARAMS_SETTING_DATA = "安全单元获取参数设置任务数据失败";
    // 安全单元获取远程控制命令数据失败
    private static final String SAFEUNIT_GET_REMOTE_CONTROL_DATA = "安全单元获取远程控制命令数据失败";
    // 电能表根据表地址读取表号失败，请检查表地址
    private static final String METER_NONULL = "电能表根据表地址读取表号失败，请检查表地址";
    // 电能表参数设置失败
    private static final String METER_PARAMS_SETTING = "电能表参数设置失败";
    // 电能表远程身份认证失败
    private static final String METER_REMOTE_AUTH = "电能表远程身份认证失败";
    // 电能表查询充值信息失败
    private static final String METER_READ_RECHARGE_INFO = "电能表查询充值信息失败";
    // 电能表充值信息有误
    private static final String METER_RECHARGE_INFO_ERROR = "电能表充值信息有误";
    // 电能表内读取客户编号与主站档案不一致
    private static final String METER_CUSTOMER_IDNOTEQUAL = "电能表内读取客户编号与主站档案不一致";
    // 电能表获取充值任务数据失败
    private static final String METER_GET_CHARGE_DATA = "电能表获取充值任务数据失败";
    // 电能表执行充值任务失败
    private static final String METER_RECHARGE_EXECUTE = "电能表执行充值任务失败";
    // 电能表请求红外认证失败
    private static final String METER_INFRA_AUTHREQUEST = "电能表请求红外认证失败";
    // 电能表执行红外认证失败
    private static final String METER_INFRA_AUTHEXECUTE = "电能表执行红外认证失败";
    // 向电表发送时间设置命令失败
    private static final String METER_WRITE_CLOCK_SETTING = "向电表发送时间设置命令失败";
    // 电能表读取冻结数据失败
    private static final String METER_READ_FREEZE_DATE = "电能表读取冻结数据失败";
    //电能表读取日时段数失败
    private static final String METER_READ_DAY_TIME_PERIOD_DATE = "电能表读取日时段数失败";
    // 电能表读取时间失败
    private static final String METER_READ_TIME = "电能表读取时间失败";
    // 电能表读取保电状态失败
    private static final String METER_READ_POWER_SAVE_STATE = "电能表读取保电状态失败";
    // 电能表执行电表控制失败
    private static final String METER_REMOTE_CONTROL_EXECUTE = "电能表执行电表控制失败";

    /**
     * Shared text for MASTER_STATION_FRAME_MATCH_ERROR and SAFETY_FRAME_MATCH_ERROR.
     * P645FRAME_MATCH_ERROR uses F645_FRAME_MATCH_ERROR, which has the same words, so editing this
     * constant changes only those two codes.
     */
    private static final String UP_DOWN_FRAME_NOT_MATCH = "上下行帧不匹配";

    /**
     * Each constant carries a 32-bit code whose high byte names its group, as the constant
     * comments show: 0xFF for the general codes, 0x03 to 0x05 for BUSINESS_, 0x06 for
     * MASTER_STATION_, 0x07 for P645, 0x08 for DATABASE_, 0x09 for RESAM_ and 0x0A for SAFETY_.
     * High bytes 0x01 and 0x02 are not used, so no constant can collide with a safeUnitErrors key.
     * Codes with a high byte of 0x80 or more, such as the 0xFF group and UNKNOW_ERROR, are
     * negative as Java ints.
     */
    public enum ErrorType {
        // 读取数据错误
        COMMON_READ_ERROR(0xFF000001),

        // 缓存区为空
        COMMON_BUFFER_ERROR(0xFF000002),
        // 输入的参数错误
        COMMON_PARAME_RROR(0xFF000003),

        // 计算MD5错误
        COMPUTE_MD5_ERROR(0xFF000004),
        // 计算CRC32错误
        COMPUTE_CRC32_ERROR(0xFF000005),

        // 文件解压缩错误
        GZIP_ERROR(0xFF000006),
        // 文件操作错误
        FILE_ERROR(0xFF000007),
        // 数据错误
        COMMON_DATA_ERROR(0xFF000008),
        // SOCKET错误
        SOCKET_ERROR(0xFF000009),

        // 红外设备操作错误
        INFRA_ERROR(0xFF00000A),
        //  安全单元设备操作失败
        SAFETY_UNIT_ERROR(0xFF00000B),
        // 数据写入错误
        COMMON_WRITE_ERROR(0xFF00000C),
        // 协议定义为空
        COMMON_PROTOCOL_ERROR(0xFF00000D),

        //  本地数据库获取安全单元注册信息为空
        BUSINESS_REGISTERINFO_NULL(0x03000001),
        // 工单表地址为空
        BUSINESS_ORDER_ADDRESS_NULL(0x03000002),
        // 工单无权限信息
        BUSINESS_ORDER_PERMISSION_NULL(0x03000003),
        //工单参数有误
        BUSINESS_ORDER_PARAMS_ERROR(0x03000004),
        // 工单执行时异步任务参数错误
        BUSINESS_TASK_PARAMS_ERROR(0x03000005),
        // 安全单元同步失败
        BUSINESS_SAFEUNIT_SYNC(0x04000001),
        // 安全单元获取操作员代码和权限失败
        BUSINESS_SAFEUNIT_GET_PERMISSION(0x04000002),
        // 安全单元注册任务标识失败
        BUSINESS_SAFEUNIT_REGISTER_TASK(0x04000003),
        // 安全单元远程身份认证失败
        BUSINESS_SAFEUNIT_REMOTE_AUTH(0x04000004),
        // 安全单元获取随机数失败
        BUSINESS_SAFEUNIT_GET_RANDOM(0x04000005),
        // 安全单元确认红外认证失败
        BUSINESS_SAFEUNIT_INFRA_AUTH(0x04000006),
        // 安全单元计算时钟设置数据失败
        BUSINESS_SAFEUNIT_GET_CLOCK_DATA(0x04000007),
        // 安全单元注册权限失败
        BUSINESS_SAFEUNIT_REGISTER_AUTH(0x04000008),
        // 安全单元获取参数设置任务数据失败
        BUSINESS_SAFEUNIT_GET_PARAMS_SETTING_DATA(0x04000009),
        // 安全单元获取远程控制命令数据失败
        BUSINESS_SAFEUNIT_GET_REMOTE_CONTROL_DATA(0x0400000A),
        // 电能表根据表地址读取表号失败，请检查表地址
        BUSINESS_METER_NONULL(0x05000001),
        // 电能表参数设置失败
        BUSINESS_METER_PARAMS_SETTING(0x05000002),
        // 电能表远程身份认证失败
        BUSINESS_METER_REMOTE_AUTH(0x05000003),
        // 电能表查询充值信息失败
        BUSINESS_METER_READ_RECHARGE_INFO(0x05000004),
        // 电能表充值信息有误
        BUSINESS_METER_RECHARGE_INFO_ERROR(0x05000005),
        // 电能表内读取客户编号与主站档案不一致
        BUSINESS_METER_CUSTOMER_IDNOTEQUAL(0x05000006),
        // 电能表获取充值任务数据失败
        BUSINESS_METER_GET_CHARGE_DATA(0x05000007),
        // 电能表执行充值任务失败
        BUSINESS_METER_RECHARGE_EXECUTE(0x05000008),
        //  电能表请求红外认证失败
        BUSINESS_METER_INFRA_AUTHREQUEST(0x05000009),
        // 电能表执行红外认证失败
        BUSINESS_METER_INFRA_AUTHEXECUTE(0x0500000A),
        // 向电表发送时间设置命令失败
        BUSINESS_METER_WRITE_CLOCK_SETTING(0x0500000B),
        // 电能表读取冻结数据失败
        BUSINESS_METER_READ_FREEZE_DATE(0x0500000C),
        // 电能表读取日时段数失败
        BUSINESS_METER_READ_DAY_TIME_PERIOD_DATE(0x0500000D),
        // 电能表读取时间失败
        BUSINESS_METER_READ_TIME(0x0500000E),
        // 电能表读取保电状态失败
        BUSINESS_METER_READ_POWER_SAVE_STATE(0x0500000F),
        // 电能表执行电表控制失败
        BUSINESS_METER_REMOTE_CONTROL_EXECUTE(0x05000010),

        // 主站通讯帧格式错误
        MASTER_STATION_FRAME_ERROR(0x06000001),
        // 主站通讯帧校验错误
        MASTER_STATION_CHECK_VALUE_ERROR(0x06000002),
        // 主站通讯参数（CONFIG）错误
        MASTER_STATION_PARAM_ERROR(0x06000003),
        // 读取的收到的主站下行报文错误（地址，命令码等）
        MASTER_STATION_RECEIVE_DATA_ERROR(0x06000004),
        // 获取的请求下行报文错误（buffer错误）
        MASTER_STATION_BUFFER_ERROR(0x06000005),
        // 没能获取到主站通讯的config
        MASTER_STATION_CONFIG_ERROR(0x06000006),
        // 主站通讯发送函数错误
        MASTER_STATION_SEND_ERROR(0x06000007),
        // 主站通讯接收函数错误
        MASTER_STATION_RECEIVE_ERROR(0x06000008),
        // 上下行帧不匹配
        MASTER_STATION_FRAME_MATCH_ERROR(0x06000009),

        // 645通讯解释帧错误
        P645FRAME_ERROR(0x07000001),
        // 645通讯解释帧校验错误
        P645CHECK_VALUE_ERROR(0x07000002),
        // 645通讯解释的帧数据长度错误
        P645DATA_LENGTH_ERROR(0x07000003),
        // 645通讯发送数据为空
        P645SEND_NODATA(0x07000004),
        // 645通讯的config错误
        P645CONFIG_ERROR(0x07000005),
        // 645数据发送错误
        P645SEND_ERROR(0x07000006),
        // 645接收带入缓存区错误
        P645RECEIVE_BUFFER_ERROR(0x07000007),
        // 645接收错误信息
        P645RECEIVED_ERROR_VALUE(0x07000008),
        // 645上下行帧不匹配
        P645UPDOWN_NOT_MATCH(0x07000009),
        // 获取的数据域错误
        P645RECEIVED_DATA_ERROR(0x0700000A),
        // 645传入参数错误
        P645ERROR_PARAM(0x0700000B),
        // 上下行帧不匹配
        P645FRAME_MATCH_ERROR(0x0700000C),

        /**
         * First of the 0x08 database codes. Like every constant except UNKNOW_ERROR, it has an
         * errorMessage entry, here DATABASE_NOT_FOUND.
         */
        DATABASE_NOT_FOUND_ERROR(0x08000001),
        // 向数据库中插入数据错误
        DATABASE_INSERT_ERROR(0x08000002),
        // 更新数据库数据错误
        DATABASE_UPDATE_ERROR(0x08000003),
        // 数据格式错误
        DATABASE_PARSER_ERROR(0x08000004),
        // 没有数据库实例
        DATABASE_NOT_READY_ERROR(0x08000005),

        /**
         * First of the four 0x09 codes, mapped to RESAM_SEND_ERROR in the static block under the
         * resam heading.
         */
        RESAM_SEND_DATA_ERROR(0x09000001),
        // resam接收数据错误
        RESAM_RECEIVE_DATA_ERROR(0x09000002),
        // resam加密数据传入的数据为空
        RESAM_ENCRYPT_EMPTY_DATA_ERROR(0x09000003),
        // resam解密数据传入的数据为空
        RESAM_DECRYPT_EMPTY_DATA_ERROR(0x09000004),

        // 安全单元报文功能解释错误
        SAFETY_FRAME_ERROR(0x0A000001),
        // 安全单元报文功能解释校验错误
        SAFETY_CHECK_VALUE_ERROR(0x0A000002),
        // 获取安全单元的下行报文状态错误
        SAFETY_GET_STATUS_ERROR(0x0A000003),
        // 安全单元输入参数错误
        SAFETY_PARAM_ERROR(0x0A000004),
        // 安全单元接用于收返回的缓冲区错误
        SAFETY_BUFFER_ERROR(0x0A000005),
        // 没能获取到安全单元的config
        SAFETY_CONFIG_ERROR(0x0A000006),
        // 安全单元发送错误
        SAFETY_SEND_ERROR(0x0A000007),
        // 安全单元接收错误
        SAFETY_RECEIVE_ERROR(0x0A000008),
        // 安全单元接收到的数据错误
        SAFETY_RECEIVE_DATA_ERROR(0x0A000009),
        // 安全单元升级文件错误
        SAFETY_UPDATE_FILE_ERROR(0x0A00000A),
        /**
         * Mapped to the shared UP_DOWN_FRAME_NOT_MATCH text rather than to a SAFETY_ string. It is
         * the last 0x0A code, so a new constant in this group would take 0x0A00000C.
         */
        SAFETY_FRAME_MATCH_ERROR(0x0A00000B),
        // 其他错误
        UNKNOW_ERROR(0xFFFFFFFF);

        /**
         * The code itself, used as the errorMessage key. Because the field is an int, 0xFF000001
         * is stored as -16777215.
         */
        final int value;

        /**
         * Runs once per constant with its literal. The values must stay distinct, because a second
         * SparseArray put under the same key replaces the first text.
         */
        ErrorType(int value) {
            this.value = value;
        }

        /**
         * Returns the key the static block uses for errorMessage. Callers pass this value to
         * getErrorMessage(int) to get the matching text.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * The first static block fills this with a text for every ErrorType except UNKNOW_ERROR. Both
     * numeric getErrorMessage overloads check it before the safety-unit tables, so an ErrorType
     * code always gets its own text there. UNKNOW_ERROR (-1) misses here and resolves through
     * getSafeUnitError to 未知错误.
     */
    private static final SparseArray<String> errorMessage = new SparseArray<>();

    static {
        // Master-station group, 0x06000001 to 0x06000009. Each key comes from getValue, so
        // renumbering a constant carries its text with it.
        errorMessage.put(ErrorType.MASTER_STATION_FRAME_ERROR.getValue(), FRAME_ERROR);
        errorMessage.put(ErrorType.MASTER_STATION_CHECK_VALUE_ERROR.getValue(), CHECK_VALUE_ERROR);
        errorMessage.put(ErrorType.MASTER_STATION_PARAM_ERROR.getValue(), PARAM_ERROR);
        errorMessage.put(ErrorType.MASTER_STATION_RECEIVE_DATA_ERROR.getValue(), RECEIVE_DATA_ERROR);
        errorMessage.put(ErrorType.MASTER_STATION_BUFFER_ERROR.getValue(), BUFFER_ERROR);
        errorMessage.put(ErrorType.MASTER_STATION_CONFIG_ERROR.getValue(), CONFIG_ERROR);
        errorMessage.put(ErrorType.MASTER_STATION_SEND_ERROR.getValue(), SEND_ERROR);
        errorMessage.put(ErrorType.MASTER_STATION_RECEIVE_ERROR.getValue(), RECEIVE_ERROR);
        // Uses the shared UP_DOWN_FRAME_NOT_MATCH text, as SAFETY_FRAME_MATCH_ERROR does below.
        errorMessage.put(ErrorType.MASTER_STATION_FRAME_MATCH_ERROR.getValue(), UP_DOWN_FRAME_NOT_MATCH);

        // Safety frame group, 0x0A000001 to 0x0A00000B. Each SAFETY_ constant maps to the string
        // constant of the same name, except the last.
        errorMessage.put(ErrorType.SAFETY_FRAME_ERROR.getValue(), SAFETY_FRAME_ERROR);
        errorMessage.put(ErrorType.SAFETY_CHECK_VALUE_ERROR.getValue(), SAFETY_CHECK_VALUE_ERROR);
        errorMessage.put(ErrorType.SAFETY_GET_STATUS_ERROR.getValue(), SAFETY_GET_STATUS_ERROR);
        errorMessage.put(ErrorType.SAFETY_PARAM_ERROR.getValue(), SAFETY_PARAM_ERROR);
        errorMessage.put(ErrorType.SAFETY_BUFFER_ERROR.getValue(), SAFETY_BUFFER_ERROR);
        // Same words as the master-station CONFIG_ERROR, so the message alone does not tell
        // 0x06000006 and 0x0A000006 apart.
        errorMessage.put(ErrorType.SAFETY_CONFIG_ERROR.getValue(), SAFETY_CONFIG_ERROR);
        errorMessage.put(ErrorType.SAFETY_SEND_ERROR.getValue(), SAFETY_SEND_ERROR);
        errorMessage.put(ErrorType.SAFETY_RECEIVE_ERROR.getValue(), SAFETY_RECEIVE_ERROR);
        errorMessage.put(ErrorType.SAFETY_RECEIVE_DATA_ERROR.getValue(), SAFETY_RECEIVE_DATA_ERROR);
        errorMessage.put(ErrorType.SAFETY_UPDATE_FILE_ERROR.getValue(), SAFETY_UPDATE_FILE_ERROR);
        errorMessage.put(ErrorType.SAFETY_FRAME_MATCH_ERROR.getValue(), UP_DOWN_FRAME_NOT_MATCH);


        // P645 group, 0x07000001 to 0x0700000C. P645FRAME_MATCH_ERROR gets F645_FRAME_MATCH_ERROR,
        // whose words match UP_DOWN_FRAME_NOT_MATCH.
        errorMessage.put(ErrorType.P645FRAME_ERROR.getValue(), F645_FRAME_ERROR);
        errorMessage.put(ErrorType.P645CHECK_VALUE_ERROR.getValue(), F645_CHECK_VALUE_ERROR);
        errorMessage.put(ErrorType.P645DATA_LENGTH_ERROR.getValue(), F645_DATA_LENGTH_ERROR);
        errorMessage.put(ErrorType.P645SEND_NODATA.getValue(), F645_SEND_NODATA);
        errorMessage.put(ErrorType.P645CONFIG_ERROR.getValue(), F645_CONFIG_ERROR);
        errorMessage.put(ErrorType.P645SEND_ERROR.getValue(), F645_SEND_ERROR);
        errorMessage.put(ErrorType.P645RECEIVE_BUFFER_ERROR.getValue(), F645_BUFFER_ERROR);
        errorMessage.put(ErrorType.P645RECEIVED_ERROR_VALUE.getValue(), F645_ERROR_INFO);
        errorMessage.put(ErrorType.P645UPDOWN_NOT_MATCH.getValue(), F645_UP_DOWN_NOT_MATCH);
        errorMessage.put(ErrorType.P645RECEIVED_DATA_ERROR.getValue(), F645_RECEIVED_DATA_ERROR);
        errorMessage.put(ErrorType.P645ERROR_PARAM.getValue(), F645_PARAMS_ERROR);
        errorMessage.put(ErrorType.P645FRAME_MATCH_ERROR.getValue(), F645_FRAME_MATCH_ERROR);


        // Database group, 0x08000001 to 0x08000005, each mapped to the string constant of matching
        // meaning.
        errorMessage.put(ErrorType.DATABASE_NOT_FOUND_ERROR.getValue(), DATABASE_NOT_FOUND);
        errorMessage.put(ErrorType.DATABASE_INSERT_ERROR.getValue(), DATABASE_INSERT_ERROR);
        errorMessage.put(ErrorType.DATABASE_UPDATE_ERROR.getValue(), DATABASE_UPDATE_ERROR);
        errorMessage.put(ErrorType.DATABASE_PARSER_ERROR.getValue(), DATABASE_PARSER_ERROR);
        errorMessage.put(ErrorType.DATABASE_NOT_READY_ERROR.getValue(), DATABASE_NOT_READY_ERROR);

        // resam
        errorMessage.put(ErrorType.RESAM_SEND_DATA_ERROR.getValue(), RESAM_SEND_ERROR);
        // The remaining resam codes. The two empty-data codes map to EMPTY_ENCRYPT_DATA and
        // EMPTY_DECRYPT_DATA, whose names differ from the enum names, so search by value when
        // changing them.
        errorMessage.put(ErrorType.RESAM_RECEIVE_DATA_ERROR.getValue(), RESAM_RECEIVE_ERROR);
        errorMessage.put(ErrorType.RESAM_ENCRYPT_EMPTY_DATA_ERROR.getValue(), EMPTY_ENCRYPT_DATA);
        errorMessage.put(ErrorType.RESAM_DECRYPT_EMPTY_DATA_ERROR.getValue(), EMPTY_DECRYPT_DATA);

        // 系统通用错误
        errorMessage.put(ErrorType.SOCKET_ERROR.getValue(), DATA_SOCKET_ERROR);
        // With SOCKET_ERROR above, these map all thirteen 0xFF codes. Their keys are negative
        // ints, which SparseArray stores and finds like any other int key.
        errorMessage.put(ErrorType.COMMON_DATA_ERROR.getValue(), DATA_COMMON_ERROR);
        errorMessage.put(ErrorType.FILE_ERROR.getValue(), FILE_ERROR);
        errorMessage.put(ErrorType.GZIP_ERROR.getValue(), DATA_GZIP_ERROR);
        errorMessage.put(ErrorType.COMPUTE_CRC32_ERROR.getValue(), DATA_COMPUTE_CRC32_ERROR);
        errorMessage.put(ErrorType.COMPUTE_MD5_ERROR.getValue(), DATA_COMPUTE_MD5_ERROR);
        errorMessage.put(ErrorType.COMMON_READ_ERROR.getValue(), DATA_READ_ERROR);
        errorMessage.put(ErrorType.COMMON_BUFFER_ERROR.getValue(), DATA_BUFFER_ERROR);
        errorMessage.put(ErrorType.COMMON_PARAME_RROR.getValue(), DATA_PARAME_RROR);
        errorMessage.put(ErrorType.INFRA_ERROR.getValue(), DATA_INRA_ERROR);
        errorMessage.put(ErrorType.SAFETY_UNIT_ERROR.getValue(), DATA_SAFETY_UNIT_ERROR);
        errorMessage.put(ErrorType.COMMON_WRITE_ERROR.getValue(), DATA_WRITE_ERROR);
        errorMessage.put(ErrorType.COMMON_PROTOCOL_ERROR.getValue(), DATA_PROTOCOL_ERROR);


        // 业务错误
        errorMessage.put(ErrorType.BUSINESS_REGISTERINFO_NULL.getValue(), REGISTE_INFO_NULL);
        // Work-order codes of group 0x03 come first, then the ten 0x04 safety-unit business codes,
        // then the sixteen 0x05 meter codes.
        errorMessage.put(ErrorType.BUSINESS_ORDER_ADDRESS_NULL.getValue(), ADDRESS_NULL);
        errorMessage.put(ErrorType.BUSINESS_ORDER_PERMISSION_NULL.getValue(), PERMISSION_NULL);
        errorMessage.put(ErrorType.BUSINESS_ORDER_PARAMS_ERROR.getValue(), ORDER_PARAMS_ERROR);
        errorMessage.put(ErrorType.BUSINESS_TASK_PARAMS_ERROR.getValue(), TASK_PARAMS_ERROR);
        // The 0x04 group, 0x04000001 to 0x0400000A, in enum order.
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_SYNC.getValue(), SAFEUNIT_SYNC);
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_GET_PERMISSION.getValue(), SAFEUNIT_GET_PERMISSION);
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_REGISTER_TASK.getValue(), SAFEUNIT_REGISTER_TASK);
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_REMOTE_AUTH.getValue(), SAFEUNIT_REMOTE_AUTH);
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_GET_RANDOM.getValue(), SAFEUNIT_GET_RANDOM);
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_INFRA_AUTH.getValue(), SAFEUNIT_INFRA_AUTH);
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_GET_CLOCK_DATA.getValue(), SAFEUNIT_GET_CLOCK_DATA);
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_REGISTER_AUTH.getValue(), SAFEUNIT_REGISTER_AUTH);
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_GET_PARAMS_SETTING_DATA.getValue(), SAFEUNIT_GET_PARAMS_SETTING_DATA);
        errorMessage.put(ErrorType.BUSINESS_SAFEUNIT_GET_REMOTE_CONTROL_DATA.getValue(), SAFEUNIT_GET_REMOTE_CONTROL_DATA);
        // The 0x05 group, 0x05000001 to 0x05000010. The hex numbering continues past 0x0F, so
        // BUSINESS_METER_REMOTE_CONTROL_EXECUTE is the sixteenth entry.
        errorMessage.put(ErrorType.BUSINESS_METER_NONULL.getValue(), METER_NONULL);
        errorMessage.put(ErrorType.BUSINESS_METER_PARAMS_SETTING.getValue(), METER_PARAMS_SETTING);
        errorMessage.put(ErrorType.BUSINESS_METER_REMOTE_AUTH.getValue(), METER_REMOTE_AUTH);
        errorMessage.put(ErrorType.BUSINESS_METER_READ_RECHARGE_INFO.getValue(), METER_READ_RECHARGE_INFO);
        errorMessage.put(ErrorType.BUSINESS_METER_RECHARGE_INFO_ERROR.getValue(), METER_RECHARGE_INFO_ERROR);
        errorMessage.put(ErrorType.BUSINESS_METER_CUSTOMER_IDNOTEQUAL.getValue(), METER_CUSTOMER_IDNOTEQUAL);
        errorMessage.put(ErrorType.BUSINESS_METER_GET_CHARGE_DATA.getValue(), METER_GET_CHARGE_DATA);
        errorMessage.put(ErrorType.BUSINESS_METER_RECHARGE_EXECUTE.getValue(), METER_RECHARGE_EXECUTE);
        errorMessage.put(ErrorType.BUSINESS_METER_INFRA_AUTHREQUEST.getValue(), METER_INFRA_AUTHREQUEST);
        errorMessage.put(ErrorType.BUSINESS_METER_INFRA_AUTHEXECUTE.getValue(), METER_INFRA_AUTHEXECUTE);
        errorMessage.put(ErrorType.BUSINESS_METER_WRITE_CLOCK_SETTING.getValue(), METER_WRITE_CLOCK_SETTING);
        errorMessage.put(ErrorType.BUSINESS_METER_READ_FREEZE_DATE.getValue(), METER_READ_FREEZE_DATE);
        errorMessage.put(ErrorType.BUSINESS_METER_READ_DAY_TIME_PERIOD_DATE.getValue(), METER_READ_DAY_TIME_PERIOD_DATE);
        errorMessage.put(ErrorType.BUSINESS_METER_READ_TIME.getValue(), METER_READ_TIME);
        errorMessage.put(ErrorType.BUSINESS_METER_READ_POWER_SAVE_STATE.getValue(), METER_READ_POWER_SAVE_STATE);
        errorMessage.put(ErrorType.BUSINESS_METER_REMOTE_CONTROL_EXECUTE.getValue(), METER_REMOTE_CONTROL_EXECUTE);
    }


    /**
     * Keyed by full safety-unit codes: high byte 0x01 or 0x02 selects the table and the low three
     * bytes hold the reported error. Entries whose middle two bytes are FFFF act as frame-level
     * fallbacks for getCommonError. The second static block fills it; that block runs after this
     * initializer because static initializers run in textual order.
     */
    private static final SparseArray<String> safeUnitErrors = new SparseArray<>();
    /**
     * Maps four-hex-digit status strings to texts for getErrorMessage(String) and
     * getErrorMessage(int, String). The end of the second static block fills it.
     */
    private static HashMap<String, String> errorsMap = new HashMap();

    /**
     * Resolves a safety-unit code that may or may not carry its high byte. Codes from 0x01000000
     * to 0x02FFFFFF are looked up directly. Codes below 0x01000000, which includes every negative
     * int, are tried in both tables and merged. Codes of 0x03000000 or more get 未知错误 with no
     * lookup, so positive ErrorType codes passed straight here get no specific text.
     */
    private static String getSafeUnitError(int code) {
        if (code >= 0x01000000 && code < 0x03000000) {
            // Java evaluates the default argument first, so getCommonError runs even when the
            // exact key exists, though an exact entry still wins. Example: 0x01009AF1 has no
            // entry, its fallback key 0x01FFFFF1 does, and the result is 帧校验错误.
            return safeUnitErrors.get(code, getCommonError(code));
        } else if (code < 0x01000000) { //01000000下为安全单元1的错误信息，需要区分安全单元2的错误代码
            // The bare low bytes are shifted into both tables. For 0x00000201, _s_code is
            // 0x02000201 and _c_code is 0x01000201, both have entries, and getErrorMsg returns the
            // combined text. For UNKNOW_ERROR, -1 becomes 0x01FFFFFF and 0x00FFFFFF, neither of
            // which is known, so 未知错误 results.
            int _s_code = code + 0x02000000; //安全单元2的错误代码
            int _c_code = code + 0x01000000;
            // The 0x02 text is passed as msg and the 0x01 text as oldMsg; getErrorMsg's headings
            // depend on that order. Example: for 0x00000B01 neither 0x02000B01 nor its fallback
            // 0x02FFFF01 exists, so only 保护码信息未注册 from 0x01000B01 comes back.
            return getErrorMsg(safeUnitErrors.get(_s_code, getCommonError(_s_code)), safeUnitErrors.get(_c_code, getCommonError(_c_code)));
        }
        // Codes from 0x03000000 upward end here, including every positive ErrorType code.
        return "未知错误";
    }

    /**
     * Merges the two table results, treating the exact string 未知错误 as no result. If both are
     * unknown it returns 未知错误, if one is known it returns that one alone, and if both are known it
     * returns one string with msg under the first heading and oldMsg under the second. A table
     * value that was itself 未知错误 would count as missing.
     */
    private static String getErrorMsg(String msg, String oldMsg) {
        if ("未知错误".equalsIgnoreCase(msg) && "未知错误".equalsIgnoreCase(oldMsg)) {
            return "未知错误";
        } else if (!"未知错误".equalsIgnoreCase(msg) && "未知错误".equalsIgnoreCase(oldMsg)) { //仅msg有对应的错误信息，则直接用msg
            return msg;
        } else if ("未知错误".equalsIgnoreCase(msg) && !"未知错误".equalsIgnoreCase(oldMsg)) { //仅oldMsg有对应的错误信息，则直接用oldMsg
            return oldMsg;
        } else { //如果msg和oldMsg都有对应的错误信息，则都返回
            // Values from the 0x02 table keep their leading and trailing spaces inside this
            // combined string, because nothing trims them.
            return "出现错误：请基于安全单元版本进行判断\n安全单元2.0：" + msg + "\n安全单元1.0： " + oldMsg;
        }
    }

    /**
     * Puts the table selector in the high byte: safety 1 adds 0x01000000 and safety 2 adds
     * 0x02000000. code must therefore hold only the low 24 bits, or the addition carries into the
     * selector. Example: 0x00006701 with safety 1 becomes 0x01006701, which gives 该保护码索引未注册. With
     * safety 2 it becomes 0x02006701, which has no entry, and neither does its fallback
     * 0x02FFFF01, so 未知错误 results. Unlike the private overload, it reads one table only and never
     * merges.
     */
    public static String getSafeUnitError(int code, int safety) {
        code = code + (safety << 24);
        // A sum whose high byte is neither 01 nor 02, for example a bare code with safety 0, finds
        // no entry, and getCommonError then answers 未知错误.
        return safeUnitErrors.get(code, getCommonError(code));
    }

    /**
     * Builds a frame-level fallback key from a code's first and last bytes: it keeps the high
     * byte, replaces the middle two bytes with FFFF and keeps the low byte. Only high bytes 01 and
     * 02 are handled. Example: 0x010025F3 formats as "010025f3", becomes "01FFFFf3" and parses to
     * 0x01FFFFF3, whose entry is 操作员权限不够.
     */
    private static String getCommonError(int code) {
        // %08x prints an int as unsigned two's-complement hex, so every input, negatives included,
        // yields exactly eight digits and the substrings below stay in range. For example, -1
        // prints as ffffffff.
        String errConfig = String.format("%08x", code);
        String headErr = errConfig.substring(0, 2);
        String endErr = errConfig.substring(errConfig.length() - 2, errConfig.length());

        // The case-insensitive compare is harmless here, because the formatted digits are always
        // lower case.
        if("01".equalsIgnoreCase(headErr) || "02".equalsIgnoreCase(headErr)) {
            // The mixed case is accepted, because Integer.parseInt with radix 16 reads upper- and
            // lower-case digits alike.
            String newErr = headErr + "FFFF" + endErr;
            System.out.println(newErr);
            // If parsing throws, errCode stays -1, and the lookup below then uses -1 as its key.
            int errCode = -1;
            try {
                errCode = Integer.parseInt(newErr, 16);
            } catch (Exception e) {
                errCode = -1;
            }
            System.out.println(errCode);
            System.out.println(errCode);
            // Returns 未知错误 when the fallback key has no entry. Only low bytes F1 to F7 under 01
            // and F1 to F4 under 02 have one.
            return safeUnitErrors.get(errCode, "未知错误");
        } else {
            return "未知错误";
        }
    }

    /**
     * Looks up a status string such as "6A88". Keys are stored as upper-case four-digit hex and
     * HashMap matching is exact, so "6a88" or "6A88 " returns 未知错误. TextUtils.isEmpty treats a
     * missing key (null) and an empty stored value the same way.
     */
    public static String getErrorMessage(String err) {
        String message = errorsMap.get(err);
        if (TextUtils.isEmpty(message)) {
            message = "未知错误";
        }
        return message;
    }

    /**
     * Combines a safety-unit code with a status string: the private getSafeUnitError supplies the
     * base text, and the status text is appended only when errorsMap knows it. Example: 0x01000201
     * with "6A88" gives 保护码索引超范围: 密钥未找到. errorMessage is not consulted, so an ErrorType code such
     * as 0x06000001 gives 未知错误 here, and code 0 gives 未知错误 rather than 成功.
     */
    public static String getErrorMessage(int code, String err) {
       StringBuilder sb = new StringBuilder(getSafeUnitError(code));

        // Unlike getErrorMessage(String), a missing or empty text appends nothing, so the result
        // is the base message alone. "9000" appends ": 成功" like any other known status.
        String message = errorsMap.get(err);
        if (TextUtils.isEmpty(message)) {
            message = "";
        } else {
            message = ": " + message;
        }
        sb.append(message);
        return sb.toString();
    }

    /**
     * Code 0 is answered before any table. Other codes go to errorMessage, and the private
     * getSafeUnitError result serves as the default, computed on every call. Example: 0x07000003
     * gives P645通讯帧数据长度错误, and 0x00000B01 gives 保护码信息未注册 through the merged safety-unit path.
     */
    public static String getErrorMessage(int code) {
        if (code == 0) return "成功";
        else return errorMessage.get(code, getSafeUnitError(code));
    }

    /**
     * Works like the single-code overload, but the fallback adds safetyUnitIndex to the high byte
     * and reads one table only. errorMessage is checked with the code as passed, before any shift,
     * and code 0 still returns 成功.
     */
    public static String getErrorMessage(int code, int safetyUnitIndex) {
        if (code == 0) return "成功";
        else return errorMessage.get(code, getSafeUnitError(code, safetyUnitIndex));
    }


    static {

        // The 0x01 table. Each key is 0x01 in the high byte plus the low three bytes a device
        // reports, so getSafeUnitError(code, 1) reaches these entries with a bare code. Several
        // keys share identical texts, so a message alone does not identify its code.
        safeUnitErrors.put(0x01000201, "保护码索引超范围");
        safeUnitErrors.put(0x01000202, "保护码索引已注册");
        safeUnitErrors.put(0x01000203, "传输 MAC 不匹配，即数据已改变");
        safeUnitErrors.put(0x01000204, "选文件目录失败");
        safeUnitErrors.put(0x01000205, "没有找到密钥");
        safeUnitErrors.put(0x010002F4, "写安全单元 e 方失败");
        safeUnitErrors.put(0x01000301, "该保护码索引未注册");
        safeUnitErrors.put(0x01000302, "清除注册信息失败");
        safeUnitErrors.put(0x01000401, "该任务标识未注册");
        safeUnitErrors.put(0x01000501, "该保护码索引未注册");
        safeUnitErrors.put(0x010005F5, "解密随机数 A 失败或者计算 MAC 失败");
        safeUnitErrors.put(0x01000601, "该任务标识未注册");
        safeUnitErrors.put(0x01000603, "保护码不匹配，数据已改变");
        safeUnitErrors.put(0x01000B01, "保护码信息未注册");
        safeUnitErrors.put(0x01000B02, "保护码信息超范围");
        safeUnitErrors.put(0x01000B03, "保护码不匹配，记录已改变");
        safeUnitErrors.put(0x01000B04, "无效的参数类型或一次注册的秘钥条数大于4");
        safeUnitErrors.put(0x01000B05, "没有找到密钥");
        safeUnitErrors.put(0x01000B11, "打开业务卡目录失败");
        safeUnitErrors.put(0x01000B12, "打开业务卡目录失败");
        safeUnitErrors.put(0x01000B13, "读业务卡密钥总条数失败");
        safeUnitErrors.put(0x01000B14, "读业务卡最近一次存放位置失败");
        safeUnitErrors.put(0x01000B15, "读业务卡密钥长度失败");
        safeUnitErrors.put(0x01000B16, "密钥长度为 0");
        safeUnitErrors.put(0x01000B17, "卡能支持的密钥条数太少");
        safeUnitErrors.put(0x01000B1B, "打开业务卡目录失败");
        safeUnitErrors.put(0x01000B1C, "打开业务卡目录失败");
        safeUnitErrors.put(0x01000B1D, "向业务卡写数据失败");
        safeUnitErrors.put(0x01000B1E, "向业务卡写数据失败");
        safeUnitErrors.put(0x01000B1F, "打开业务卡目录失败");
        safeUnitErrors.put(0x01000B20, "读业务卡数据失败");
        safeUnitErrors.put(0x01000B21, "打开业务卡目录失败");
        safeUnitErrors.put(0x01000B23, "打开业务卡目录失败");

        // Entries ending in F-series low bytes here are exact keys. They are found only by exact
        // match and never by getCommonError, which rebuilds keys with FFFF in the middle.
        safeUnitErrors.put(0x01000BF4, "写安全单元 E 方失败");
        safeUnitErrors.put(0x01000BF5, "打开业务卡目录失败");
        safeUnitErrors.put(0x01001001, "安全单元有问题");
        safeUnitErrors.put(0x01001101, "读取操作员卡数据失败");
        safeUnitErrors.put(0x01001105, "打开操作员卡目录失败");
        safeUnitErrors.put(0x010011F3, "操作员卡外部认证失败");
        safeUnitErrors.put(0x01001201, "操作员卡未接入");
        safeUnitErrors.put(0x01001202, "密码错后跟 1 字节密码剩余尝试次数。");
        safeUnitErrors.put(0x01001203, "重试密码次数超允许值");
        safeUnitErrors.put(0x01001204, "操作员卡外部认证失败或计数器为 0");
        safeUnitErrors.put(0x01001205, "读取操作员卡数据失败");
        safeUnitErrors.put(0x01001206, "读取操作员卡数据失败");
        safeUnitErrors.put(0x01001207, "选文件失败");
        safeUnitErrors.put(0x01001208, "读取卡片序列号失败");
        safeUnitErrors.put(0x01001209, "密钥初始化失败");
        safeUnitErrors.put(0x01001210, "加密数据失败");
        safeUnitErrors.put(0x01001211, "取加密数据秘文失败");
        safeUnitErrors.put(0x01001212, "读取操作员卡数据失败");
        safeUnitErrors.put(0x01001213, "存储密码剩余尝试次数失败");
        safeUnitErrors.put(0x01001214, "存储最大密码剩余尝试次数失败");
        safeUnitErrors.put(0x010012FA, "验证操作员卡密码失败");
        safeUnitErrors.put(0x010012FB, "验证业务卡密码失败");
        safeUnitErrors.put(0x01001301, "操作员卡未接入");
        safeUnitErrors.put(0x01001302, "密码错后跟 1 字节密码剩余尝试次数。");
        safeUnitErrors.put(0x01001303, "重试密码次数超允许值");
        safeUnitErrors.put(0x01001304, "新密码写入错误");
        safeUnitErrors.put(0x01001305, "读取操作员卡数据失败");
        safeUnitErrors.put(0x01001306, "读密码剩余次数失败");
        safeUnitErrors.put(0x01001307, "打开操作员卡目录失败");
        safeUnitErrors.put(0x01001308, "读取操作员卡序列号失败");
        safeUnitErrors.put(0x01001309, "密钥初始化失败");
        safeUnitErrors.put(0x01001310, "加密数据失败");
        safeUnitErrors.put(0x01001311, "取加密数据秘文失败");
        safeUnitErrors.put(0x01001312, "读取操作员卡数据失败");
        safeUnitErrors.put(0x01001313, "存储密码剩余尝试次数失败");
        safeUnitErrors.put(0x01001314, "写操作员卡数据失败");
        safeUnitErrors.put(0x01001401, "安全单元故障，写 E 方或业务卡失败");
        safeUnitErrors.put(0x010015F4, "写安全单元 E 方失败");
        safeUnitErrors.put(0x010015F5, "读取业务卡数据失败");
        safeUnitErrors.put(0x01001607, "打开操作员卡目录失败");
        safeUnitErrors.put(0x01001612, "读取操作员卡数据失败");
        safeUnitErrors.put(0x01001614, "写操作员卡数据失败");
        safeUnitErrors.put(0x010021F4, "卡片类型不合法");

        // Exact entries take precedence over the fallback: 0x010025F2 returns 卡片类型不合法 rather than
        // the frame-level 0x01FFFFF2 text.
        safeUnitErrors.put(0x010022F3, "打开操作员卡目录失败");
        safeUnitErrors.put(0x010022F4, "加密随机数失败");
        safeUnitErrors.put(0x01002304, "数据长度不合法");
        safeUnitErrors.put(0x010023F4, "解密随机数失败");
        safeUnitErrors.put(0x01002404, "无效的卡片类型");
        safeUnitErrors.put(0x01002405, "打开文件目录失败");
        safeUnitErrors.put(0x010024F5, "获取随机数失败");
        safeUnitErrors.put(0x01002505, "打开文件目录失败或读取卡片数据失败");
        safeUnitErrors.put(0x010025F2, "卡片类型不合法");
        safeUnitErrors.put(0x01002604, "卡片类型不合法");
        safeUnitErrors.put(0x01002605, "打开文件目录失败或修改卡片数据失败");
        safeUnitErrors.put(0x01002701, "该表号对应的密钥不存在");
        safeUnitErrors.put(0x01002804, "密钥总条数不合法");
        safeUnitErrors.put(0x01002805, "打开文件目录失败或修改卡片数据失败");
        safeUnitErrors.put(0x01002905, "打开文件目录失败或读取操作员卡片数据失败");
        safeUnitErrors.put(0x01002A05, "打开文件目录失败");

        safeUnitErrors.put(0x01002AF4, "计算 MAC 错误");
        safeUnitErrors.put(0x01002B02, "操作员卡未接入");
        safeUnitErrors.put(0x01002B05, "验证 MAC 错误");
        safeUnitErrors.put(0x01004104, "密钥状态不合法");
        safeUnitErrors.put(0x01004105, "打开文件目录失败或获取随机数失败或加密随机数失败");

        // The 0x010067xx, 0x010068xx, 0x010069xx and 0x01006Cxx blocks repeat similar texts under
        // separate keys. Each is matched exactly, so editing one block leaves the others
        // unchanged.
        safeUnitErrors.put(0x01006701, "该保护码索引未注册");
        safeUnitErrors.put(0x01006702, "任务标识超范围");
        safeUnitErrors.put(0x01006703, "记录已改变，保护码错误");
        safeUnitErrors.put(0x01006704, "无效的参数类型");
        safeUnitErrors.put(0x01006705, "未找到密钥或选文件失败");
        safeUnitErrors.put(0x010067F2, "参数类型超范围");
        safeUnitErrors.put(0x010067F5, "解密随机数 A 失败");

        safeUnitErrors.put(0x01006801, "该保护码索引未注册");
        safeUnitErrors.put(0x01006802, "任务标识超范围");
        safeUnitErrors.put(0x01006803, "记录已改变，保护码错误");
        safeUnitErrors.put(0x01006804, "无效的参数类型");
        safeUnitErrors.put(0x01006805, "未找到密钥或选文件失败或计算 MAC 失败");
        safeUnitErrors.put(0x010068F5, "解密随机数 A 失败");

        safeUnitErrors.put(0x01006901, "该保护码索引未注册");
        safeUnitErrors.put(0x01006902, "任务标识超范围");
        safeUnitErrors.put(0x01006903, "记录已改变，保护码错误");
        safeUnitErrors.put(0x01006904, "无效的参数类型");
        safeUnitErrors.put(0x01006905, "未找到密钥或选文件失败或计算 MAC 失败");
        safeUnitErrors.put(0x010069F5, "解密随机数 A 失败");

        safeUnitErrors.put(0x01006C01, "该保护码索引未注册");
        safeUnitErrors.put(0x01006C02, "任务标识超范围");
        safeUnitErrors.put(0x01006C03, "记录已改变，保护码错误");
        safeUnitErrors.put(0x01006C04, "无效的参数类型");
        safeUnitErrors.put(0x01006C05, "未找到密钥或选文件失败");
        safeUnitErrors.put(0x01006CF2, "参数类型超范围");
        safeUnitErrors.put(0x01006CF5, "解密随机数 A 失败");

        safeUnitErrors.put(0x01007104, "无效的密钥类型");
        safeUnitErrors.put(0x01007105, "加密数据失败");
        safeUnitErrors.put(0x01007106, "选文件目录失败或随机数 1 的密文不匹配");

        safeUnitErrors.put(android.R.attr.tileMode, "擦 ROM 失败");

        // Frame-level targets of getCommonError for the 0x01 table. Any 0x01 code with low byte F1
        // to F7 and no exact entry lands here; for example, 0x010099F2 gives 帧长度不符.
        safeUnitErrors.put(0x01FFFFF1, "帧校验错误");
        safeUnitErrors.put(0x01FFFFF2, "帧长度不符");
        safeUnitErrors.put(0x01FFFFF3, "操作员权限不够");
        safeUnitErrors.put(0x01FFFFF4, "安全模块错误\u2010\u00a0 操作员卡操作失败");
        safeUnitErrors.put(0x01FFFFF5, "安全模块错误\u2010业务卡操作错误");
        safeUnitErrors.put(0x01FFFFF6, "安全单元与业务卡不同步");
        safeUnitErrors.put(0x01FFFFF7, "当前仅响应升级命令，只用于红外认证命令");
        // The 0x02 table. Its values carry leading and trailing spaces, which every lookup returns
        // unchanged, including inside getErrorMsg's combined string.
        safeUnitErrors.put(0x02000101, " 安全单元有问题 ");
        safeUnitErrors.put(0x02000102, " 获取C - ESAM序列号失败 ");
        safeUnitErrors.put(0x02000103, " 获取操作者代码失败 ");
        safeUnitErrors.put(0x02000104, " 获取权限和权限掩码失败 ");
        safeUnitErrors.put(0x02000105, " 获取操作者信息失败 ");
        safeUnitErrors.put(0x02000106, " 获取Y - ESAM信息失败 ");
        safeUnitErrors.put(0x02000107, " 获取转加密剩余次数失败 ");
        safeUnitErrors.put(0x02000108, " 获取密钥版本失败 ");
        safeUnitErrors.put(0x02000109, " 获取主站证书失败 ");
        safeUnitErrors.put(0x0200010A, " 获取终端证书失败 ");
        safeUnitErrors.put(0x02000201, " 获取密码密文、最大密码尝试次数、剩余密码尝试次数失败 ");
        safeUnitErrors.put(0x02000202, " 最大密码尝试次数前后不相等 ");
        safeUnitErrors.put(0x02000203, " 剩余密码尝试次数前后不相等 ");
        safeUnitErrors.put(0x02000204, " 剩余密码次数为0 ");
        safeUnitErrors.put(0x02000205, " 解密密码密文失败 ");
        safeUnitErrors.put(0x02000206, " 密码尝试次数减1失败 ");
        safeUnitErrors.put(0x02000207, " 密码不一致 ");
        safeUnitErrors.put(0x02000208, " 恢复最大密码尝试次数失败 ");
        safeUnitErrors.put(0x02000209, " 获取YESAM序列号失败 ");
        safeUnitErrors.put(0x0200020A, " 获取YESAM序列号随机数失败 ");
        safeUnitErrors.put(0x0200020B, " 加密随机数失败 ");
        safeUnitErrors.put(0x0200020C, " 外部认证失败 ");
        safeUnitErrors.put(0x02000301, " 获取密码密文、最大密码尝试次数、剩余密码尝试次数失败 ");
        safeUnitErrors.put(0x02000302, " 最大密码尝试次数前后不相等 ");
        safeUnitErrors.put(0x02000303, " 剩余密码尝试次数前后不相等 ");
        safeUnitErrors.put(0x02000304, " 剩余密码次数为0 ");
        safeUnitErrors.put(0x02000305, " 解密密码密文失败 ");
        safeUnitErrors.put(0x02000306, " 密码不一致返回剩余密码尝试次数 ");
        safeUnitErrors.put(0x02000307, " 恢复最大密码尝试次数失败 ");
        safeUnitErrors.put(0x02000308, " 加密明文密码失败 ");
        safeUnitErrors.put(0x02000309, " 修改密码失败 ");
        safeUnitErrors.put(0x0200030A, " 获取YESAM序列号失败 ");
        safeUnitErrors.put(0x0200030B, " 获取YESAM随机数失败 ");
        safeUnitErrors.put(0x0200030C, " 加密随机数失败 ");
        safeUnitErrors.put(0x0200030D, " 外部认证失败 ");
        safeUnitErrors.put(0x0200030E, " 解密修改后密码密文失败 ");
        safeUnitErrors.put(0x0200030F, " 新修改密码和输入密码不一致 ");
        safeUnitErrors.put(0x02000401, " 外部认证失败 ");
        safeUnitErrors.put(0x02000402, " 清零失败 ");
        safeUnitErrors.put(0x02000501, " 外部认证失败 ");
        safeUnitErrors.put(0x02000502, " 获取密码尝试次数失败 ");
        safeUnitErrors.put(0x02000503, " 修改最大密码尝试次数失败 ");
        safeUnitErrors.put(0x02000504, " 加密明文密码失败 ");
        safeUnitErrors.put(0x02000505, " 修改操作员密码失败 ");
        safeUnitErrors.put(0x02000601, " 一般错误 ");
        safeUnitErrors.put(0x02000602, " ESAM没有返回 ");
        safeUnitErrors.put(0x02000603, " ESAM返回错误码 ");
        safeUnitErrors.put(0x02000701, " 一般错误 ");
        safeUnitErrors.put(0x02000702, " ESAM没有返回0x55 ");
        safeUnitErrors.put(0x02000703, " ESAM返回错误码 ");
        safeUnitErrors.put(0x02000801, " 存储失败 ");
        safeUnitErrors.put(0x02000901, " 读取失败 ");
        safeUnitErrors.put(0x02000A01, " 一般错误 ");
        safeUnitErrors.put(0x02000A02, " ESAM没有返回0x55 ");
        safeUnitErrors.put(0x02000A03, " ESAM返回错误码 ");
        safeUnitErrors.put(0x02000C01, " 获取失败 ");

        // Keys from 0x0201xxxx to 0x0206xxxx. A bare code reaches them through the private
        // overload when its shifted value lands here; for example, 0x00010201 becomes 0x02010201,
        // 身份认证失败, while the 0x01 side is looked up as well.
        safeUnitErrors.put(0x02010101, " 获取随机数失败 ");
        safeUnitErrors.put(0x02010201, " 身份认证失败 ");
        safeUnitErrors.put(0x02010301, " 计算失败 ");
        safeUnitErrors.put(0x02010401, " 计算失败 ");
        safeUnitErrors.put(0x02010501, " 转加密初始化失败 ");
        safeUnitErrors.put(0x02010601, " 置离线计数失败 ");
        safeUnitErrors.put(0x02010701, " Y - ESAM计算失败 ");
        safeUnitErrors.put(0x02010801, " 验证失败 ");
        safeUnitErrors.put(0x02010905, " 打开文件目录失败 ");
        safeUnitErrors.put(0x020109F4, " 计算MAC错误 ");
        safeUnitErrors.put(0x02010A01, " 验证失败 ");

        safeUnitErrors.put(0x02020101, " 从Y - ESAM获取随机数密文失败 ");
        safeUnitErrors.put(0x02020102, " 从Y - ESAM获取的密文与随机数密文1不相等 ");
        safeUnitErrors.put(0x02020103, " 从Y - ESAM获取随机数密文2失败 ");
        safeUnitErrors.put(0x02020201, " Y - ESAM认证失败 ");
        safeUnitErrors.put(0x02020202, " 获取随机数失败 ");
        safeUnitErrors.put(0x02020301, " 从Y - ESAM获取密文和MAC失败 ");
        safeUnitErrors.put(0x02020401, " 数据标识不对 ");
        safeUnitErrors.put(0x02020402, " Y - ESAM一类设参失败 ");
        safeUnitErrors.put(0x02020403, " Y - ESAM二类设参失败 ");
        safeUnitErrors.put(0x02020404, " 参数类型不对 ");
        safeUnitErrors.put(0x02020501, " 数据标识不对 ");
        safeUnitErrors.put(0x02020502, " 数据标识01 Y -ESAM获取密文 + MAC失败 ");
        safeUnitErrors.put(0x02020503, " 数据标识02 Y -ESAM获取密文 + MAC失败 ");
        safeUnitErrors.put(0x02020504, " 数据标识0c Y -ESAM获取密文 + MAC失败 ");
        safeUnitErrors.put(0x02020604, " 密钥状态不合法 ");
        safeUnitErrors.put(0x02020605, " 打开文件目录失败或获取随机数失败或加密随机数失败 ");
        safeUnitErrors.put(0x02020701, " 解密密文失败 ");
        safeUnitErrors.put(0x02020702, " 计算密钥包MAC 失败 ");
        safeUnitErrors.put(0x02020703, " 计算密钥包MAC 失败 ");
        safeUnitErrors.put(0x02020704, " 计算密钥包MAC 失败 ");
        safeUnitErrors.put(0x02020705, " 计算密钥包MAC 失败 ");
        safeUnitErrors.put(0x02020706, " 计算密钥包MAC 失败 ");
        safeUnitErrors.put(0x02020804, " 密钥状态不合法 ");
        safeUnitErrors.put(0x02020805, " 打开文件目录失败或获取随机数失败或加密随机数失败 ");
        safeUnitErrors.put(0x02020901, " 从Y - ESAM协商失败 ");
        safeUnitErrors.put(0x02020A01, " 从Y - ESAM验证失败 ");
        safeUnitErrors.put(0x02020B01, " 安全模式字不对 ");
        safeUnitErrors.put(0x02020B02, " 验证保护码失败 ");
        safeUnitErrors.put(0x02020B03, " Y - ESAM二层加密失败 ");
        safeUnitErrors.put(0x02020B04, " Y - ESAM的一层加密失败 ");
        safeUnitErrors.put(0x02020B05, " Y - ESAM获取随机数失败 ");
        safeUnitErrors.put(0x02020C01, " RESPONSE不对 ");
        safeUnitErrors.put(0x02020C02, " Y - ESAM解密明文 + MAC失败 ");
        safeUnitErrors.put(0x02020C03, " Y - ESAM解密密文失败 ");
        safeUnitErrors.put(0x02020C04, " Y - ESAM解密密文 + MAC失败 ");
        safeUnitErrors.put(0x02020C05, " 含数据验证信息数据不对 ");
        safeUnitErrors.put(0x02020D04, " 密钥状态不合法 ");
        safeUnitErrors.put(0x02020D05, " 打开文件目录失败或获取随机数失败或加密随机数失败 ");
        safeUnitErrors.put(0x02020E04, " Y - ESAM验证MAC失败 ");
        safeUnitErrors.put(0x02020F01, " 安全模式字不对 ");
        safeUnitErrors.put(0x02020F02, " 验证保护码失败 ");
        safeUnitErrors.put(0x02020F03, " Y - ESAM二层加密失败 ");
        safeUnitErrors.put(0x02020F04, " Y - ESAM的一层加密失败 ");
        safeUnitErrors.put(0x02020F05, " Y - ESAM获取随机数失败 ");
        safeUnitErrors.put(0x02021001, " 控制数据第一个字节不对 ");
        safeUnitErrors.put(0x02021002, " 控制数据第二个字节不对 ");
        safeUnitErrors.put(0x02021003, " 验证MAC失败 ");
        safeUnitErrors.put(0x02021004, " 从Y - ESAM获取密文和MAC失败 ");

        safeUnitErrors.put(0x02021101, " 数据标识不对 ");
        safeUnitErrors.put(0x02021102, " Y - ESAM一类设参失败 ");
        safeUnitErrors.put(0x02021103, " Y - ESAM二类设参验证MAC失败 ");
        safeUnitErrors.put(0x02021104, " 二类设参生成密文 + MAC失败 ");
        safeUnitErrors.put(0x02021105, " 参数类型错误 ");

        safeUnitErrors.put(0x02021201, " 数据标识不对 ");
        safeUnitErrors.put(0x02021202, " Y - ESAM获取密文 + MAC失败 ");
        safeUnitErrors.put(0x02021203, " 验证下发的MAC失败 ");

        safeUnitErrors.put(0x02021301, " 生成密文MAC失败 ");

        safeUnitErrors.put(0x02030101, " YESAM身份认证失败 ");
        safeUnitErrors.put(0x02030201, " YESAM算MAC失败 ");
        safeUnitErrors.put(0x02030301, " YESAM解密验MAC失败 ");
        safeUnitErrors.put(0x02030404, " YESAM解密验MAC失败 ");
        safeUnitErrors.put(0x020304F4, " YESAM解密验MAC失败 ");
        safeUnitErrors.put(0x02030504, " 数据长度不合法 ");
        safeUnitErrors.put(0x020305F4, " 解密随机数失败 ");

        safeUnitErrors.put(0x02040101, " Y - ESAM电子标签认证失败 ");
        safeUnitErrors.put(0x02040201, " Y - ESAM电子标签认证失败 ");
        safeUnitErrors.put(0x02040301, " Y - ESAM加密数据地址失败 ");
        safeUnitErrors.put(0x02040401, " Y - ESAM解密回读数据失败 ");

        safeUnitErrors.put(0x02050101, " Y - ESAM生成明文数据失败 ");
        safeUnitErrors.put(0x02050102, " Y - ESAM生成Token1失败 ");
        safeUnitErrors.put(0x02050201, " Y - ESAM验证Token2失败 ");
        safeUnitErrors.put(0x02050305, " 打开文件目录失败 ");
        safeUnitErrors.put(0x020503F4, " 计算MAC错误 ");
        safeUnitErrors.put(0x02050401, " YESAM解密失败 ");

        safeUnitErrors.put(0x02060101, " 密钥协商失败 ");
        safeUnitErrors.put(0x02060201, " 密钥协商确认失败 ");
        safeUnitErrors.put(0x02060301, " 会话密钥加密计算失败 ");
        safeUnitErrors.put(0x02060401, " 会话密钥解密验证失败 ");
        safeUnitErrors.put(0x02060501, " 会话密钥计算失败 ");
        safeUnitErrors.put(0x02060601, " 会话密钥验证失败 ");

        // 0x02FE0101 lies outside the FFFF frame block, so getCommonError never produces it; only
        // this exact code finds it.
        safeUnitErrors.put(0x02FE0101, " 擦ROM失败 ");
        // Frame-level fallbacks for the 0x02 table, F1 to F4 only. For example, 0x020012F5
        // rebuilds to 0x02FFFFF5, which has no entry, and gives 未知错误.
        safeUnitErrors.put(0x02FFFFF1, " 帧校验错误 ");
        safeUnitErrors.put(0x02FFFFF2, " 帧结束码不符 ");
        safeUnitErrors.put(0x02FFFFF3, " 帧长度超限 ");
        safeUnitErrors.put(0x02FFFFF4, " 数据域长度超限 ");


        // Status texts, keyed in upper case. "9000" maps to 成功 and is returned like any other
        // entry, so getErrorMessage(String) does not treat it specially.
        errorsMap.put("9000", "成功");
        errorsMap.put("6E00", "CLA不支持");
        errorsMap.put("6D00", "INS不支持");
        errorsMap.put("6A90", "LRC校验");
        errorsMap.put("6A88", "密钥未找到");
        errorsMap.put("6A86", "P1P2不正确");
        errorsMap.put("6A84", "无足够的文件存储空间");
        errorsMap.put("6A82", "LC长度错误/文件未找到SW1,SW2 含义");
        errorsMap.put("6A81", "LE超长/功能不支持");
        errorsMap.put("6A80", "数据域错误（常见情景：权限数据有误，会话密钥不匹配，解码错误。）");
        errorsMap.put("6989", "MAC错误/MAC校验错");
        errorsMap.put("6988", "计算错误");
        errorsMap.put("6985", "使用条件不满足");
        errorsMap.put("6982", "会话未建立");
        errorsMap.put("6981", "文件不存在/命令与文件结构不兼容");
        errorsMap.put("6980", "密钥不存在");
        errorsMap.put("6910", "置离线计数器");
        errorsMap.put("6907", "TIMER超时");
        errorsMap.put("6905", "数据包序号错");
        errorsMap.put("6904", "外部认证错误");
        errorsMap.put("6903", "随机数无效");
        errorsMap.put("6901", "计数器不正确");
        errorsMap.put("6700", "LC长度错误");
        errorsMap.put("6581", "存储器故障");
    }

}
