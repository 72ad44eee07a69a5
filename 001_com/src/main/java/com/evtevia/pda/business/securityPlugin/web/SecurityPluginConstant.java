/*
 * String codes shared with the security service: device, communication, baud rate, meter and
 * protocol types, task types, application codes and interface names. In the shown code,
 * SecurityPluginAuthManager uses the task types for reading and calibration and the application
 * codes for reading, switching and setting the date. It also appends "_" + crowd to those
 * application codes to form cache flags. FUNCTION_CODE_GET_AUTH has the same value as the
 * INTERFACE_NAME that assembleParames writes into each request.
 */
package com.evtevia.pda.business.securityPlugin.web;

/**
 * 安全中心接口常量
 */
public class SecurityPluginConstant {
	
	/** 设备类型： 00：表计；01：集中器；FF：其它 */
	public static final String DEVICE_TYPE_METER = "00";
	public static final String DEVICE_TYPE_CONCENTRATOR = "01";
	public static final String DEVICE_TYPE_OTHER = "FF";
		
	/** 通信类型：01:红外 02：激光 03：蓝牙 04：485  05: 232 */
	public static final String COMMUNICATION_TYPE_INFRAREAD = "01";
	public static final String COMMUNICATION_TYPE_INFRAREAD_LASER = "02";
	public static final String COMMUNICATION_TYPE_BLUETOOTH = "03";
	public static final String COMMUNICATION_TYPE_485 = "04";
	public static final String COMMUNICATION_TYPE_232 = "05";
	
	/** 波特率  1200、2400 、9600 */
	public static final String BAUD_RATE_INFRARED = "1200";
	public static final String BAUD_RATE_645 = "2400";
	public static final String BAUD_RATE_698 = "9600";
	
	/** 表类型:  97、09、13、698*/
	public static final String METER_TYPE_97 = "97";
	/**
	 * The value stays as written, no matter what the name suggests.
	 */
	public static final String METER_TYPE_09 = "03";
	public static final String METER_TYPE_13 = "13";
	public static final String METER_TYPE_698 = "698";
	
	/** 规约类型： 01：97、09 规约； 02：13761；03：698 规约*/
	public static final String PROTOCOL_TYPE_645 = "01";
	public static final String PROTOCOL_TYPE_13761 = "02";
	public static final String PROTOCOL_TYPE_698 = "03";
	
	/** 业务接口的业务类型*/
	/** 抄表 */
	public static final String TASK_TYPE_READ_METER = "05";
	/** 表校时 */
	public static final String TASK_TYPE_METER_CALIBRATION_TIME = "01";
	/** 拉闸 */
	public static final String TASK_TYPE_POWER_OFF = "03";
	/** 合闸 */
	public static final String TASK_TYPE_POWER_ON = "04";
	/**
	 * Has the same two-character form as the other task type codes and is compared as a string.
	 */
	public static final String TASK_TYPE_POWER_RELEASE = "07";
	
	/** 应用调用接口编码： 0001场景抄表；0002调价；0003充值；0004跳合闸；0005改变结算日；0006召测抄表时钟；0008开户 */
	public static final String APP_TYPE_SCENE_READ = "0001";
	public static final String APP_TYPE_ADJUST_PRICE = "0002";
	public static final String APP_TYPE_FILL_MONEY = "0003";
	/**
	 * Combined as "0004_" + crowd, this is the cache flag for every switch task, whatever its task
	 * type.
	 */
	public static final String APP_TYPE_SWITCH_POWER = "0004";
	public static final String APP_TYPE_SET_BALANE_DAY = "0005";
	/**
	 * Combined as "0006_" + crowd, this is the flag for calibration authorizations.
	 * getMeterCalibrationTimeAuth skips cache reads when belongApp is "03".
	 */
	public static final String APP_TYPE_SET_DATE = "0006";
	public static final String APP_TYPE_OPEN_ACCOUNT = "0008";
	
	/** 接口编码 */
	public static final String FUNCTION_CODE_GET_AUTH = "HZMeterAuth.getBusiAuth";
	/**
	 * Interface names use the same pattern as FUNCTION_CODE_GET_AUTH: a class-like prefix, a dot,
	 * then the operation.
	 */
	public static final String FUNCTION_CODE_SWITCH_OFF = "HZMeterPower.switchOff";
	public static final String FUNCTION_CODE_SWITCH_ON = "HZMeterPower.switchOn";
	public static final String FUNCTION_CODE_CALIBRATION_METER_TIME = "HZMeterPower.setMeterTime";

}
