/*
 * Appends error entries as plain text to one file per log type and day, in a folder under external
 * storage. init must run first: it stores a weak reference to the context and, once per process,
 * builds the folder path and the cached app and device text blocks. Every public save method ends
 * in saveError(String, boolean, String), which checks storage, builds the entry with generateLog
 * and appends it with writeLog2File. The static fields are shared by all callers; the instance
 * only holds the context reference used to build file names.
 */
package com.evtevia.pda.ssallib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.SparseArray;

import com.evtevia.pda.baselibrary.utils.DeviceUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: APP日志文件类
 *
 */
public class ErrorLogUtil {

	/**
	 * appendStackTrace compares frames against this name to leave out frames from this class.
	 */
	private static final String CLASS_NAME = ErrorLogUtil.class.getName();
	/**
	 * 最大栈深
	 */
	private static final int MAX_STACK_DEPTH = 5;

	/**
	 * APP日志文件夹
	 */
	private static final String DIR_NAME = "error_log";
	/**
	 * 日志文件名称格式
	 */
	private static final SimpleDateFormat LOG_FILE_NAME_FORMAT;
	/**
	 * 时间格式
	 */
	private static final SimpleDateFormat TIME_FORMAT;

	/**
	 * 网络异常
	 */
	public static final int ERROR_TYPE_NETWORK = 1;
	/**
	 * 业务接口异常
	 */
	public static final int ERROR_TYPE_SERVICE_ERROR = 2;
	/**
	 * 业务接口返回数据为空
	 */
	public static final int ERROR_TYPE_RESPONSE_EMPTY = 3;
	/**
	 * 业务接口返回提示或错误信息
	 */
	public static final int ERROR_TYPE_RESPONSE_ERROR = 4;

	/**
	 * APP日志
	 */
	public static final String TYPE_WORK = "02APP日志";
	/**
	 * 崩溃日志
	 */
	public static final String TYPE_CRASH = "03崩溃日志";

	/**
	 * 清除上个月的日志
	 */
	public static final int CLEAR_SCOPE_MONTH = 1;
	/**
	 * 当前日期 往前2天内的日志
	 */
	public static final int CLEAR_SCOPE_DAY_OFFSET = 2;

	/**
	 * Maps the ERROR_TYPE_* codes to message text for saveError(int, String); an unknown code
	 * yields null, which the log builder writes as "null".
	 */
	private static final SparseArray<String> COMMON_ERROR_PAIR;
	static {
		LOG_FILE_NAME_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		// Time of day written at the start of each entry and in the low-storage notice.
		TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
		COMMON_ERROR_PAIR = new SparseArray<>();
		COMMON_ERROR_PAIR.put(ERROR_TYPE_NETWORK, "无网络");
		COMMON_ERROR_PAIR.put(ERROR_TYPE_SERVICE_ERROR, "网络异常");
		COMMON_ERROR_PAIR.put(ERROR_TYPE_RESPONSE_EMPTY, "接口返回信息为空");
		COMMON_ERROR_PAIR.put(ERROR_TYPE_RESPONSE_ERROR, "接口返回错误信息");
	}

	/**
	 * Stays null until init, so checkEnvironment returns false and every save is dropped before
	 * init.
	 */
	private static String sLogDirName;
	/**
	 * Built once by init and appended unchanged to every entry.
	 */
	private static String sDeviceInfo;
	private static String sAppInfo;
	/**
	 * Replaced on every init call; if the context has been collected, building the file name
	 * throws, and saveError's catch drops the entry.
	 */
	private WeakReference<Context> reference;
	private static ErrorLogUtil instance;

	/**
	 * Creates the shared instance on first call and returns the same one afterwards.
	 */
	public static ErrorLogUtil getInstance() {
		if (instance == null) {
			instance = new ErrorLogUtil();
		}

		return instance;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.reference = new WeakReference<Context>(context);
		// The guard is on the path, so later init calls only refresh the context and never rebuild
		// the cached app and device blocks.
		if (sLogDirName == null) {
			// Gives <external storage>/<package name>/error_log.
			sLogDirName = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator
					+ context.getPackageName() + File.separator + DIR_NAME;
			setAPPInfo(context);
			setDeviceInfo();
		}
	}

	/**
	 * 检查日志路径 是否存在
	 * 
	 * @return
	 */
	private static synchronized boolean checkEnvironment() {
		// 外部存储的状态
		if (sLogDirName == null || !Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {
			return false;
		}

		File file = new File(sLogDirName);
		// mkdirs also creates missing parents; if it fails, the entry is skipped.
		return file.exists() || file.mkdirs();
	}

	/**
	 * 保存常见的错误信息
	 *
	 * @param errorType
	 * @param params
	 */
	public void saveError(int errorType, String params) {
		// Passes true, so entries for these codes carry the caller's frames.
		saveError(COMMON_ERROR_PAIR.get(errorType), true, params);
	}

	/**
	 * 保存自定义错误信息
	 *
	 * @param errorMsg
	 * @param needStack
	 * @param params
	 */
	public void saveError(String errorMsg, boolean needStack, String params) {
		// Any exception while building or writing is printed and swallowed, so a failed log never
		// reaches the caller.
		try {
			if (!checkEnvironment()) {
				return;
			}

			String log = generateLog(errorMsg, needStack);
			writeLog2File(log, params);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存异常信息
	 *
	 * @param rootCause
	 * @param params
	 */
	public void saveException(Throwable rootCause, String params) {
		// No extra stack is requested because the throwable's text already holds its own trace.
		saveError(parseThrowable2String(rootCause), false, params);
	}

	/**
	 * 保存异常信息
	 *
	 * @param exceptionText
	 * @param params
	 */
	public void saveException(String exceptionText, String params) {
		saveError(exceptionText, false, params);
	}

	/**
	 * Remembers that the low-storage notice was already written, so it is written once per
	 * low-space period.
	 */
	private static volatile boolean sPoorStorage;

	/**
	 * 日志写入文件中
	 *
	 * @param msg
	 * @param params
	 */
	private void writeLog2File(String msg, String params) {
		// Below 1 MiB (1,048,576 bytes) free, the first call writes a notice instead of the entry
		// and later calls write nothing; once space is back, the flag is cleared and normal
		// writing resumes.
		if (Environment.getExternalStorageDirectory().getUsableSpace() < 1 * 1024 * 1024) {
			if (sPoorStorage) {
				return;
			}
			// 写一条说明到文件中
			msg = "time:" + TIME_FORMAT.format(new Date()) + "\tSD卡存储空间不足，不再写入日志文件";
			sPoorStorage = true;
		} else if (sPoorStorage) {
			sPoorStorage = false;
		}

		// The name depends on the log type and today's date, so each type gets a new file per day.
		File logFile = new File(sLogDirName, createZipFileName(params));
		FileWriter writer = null;
		try {
			// Opened in append mode, so entries pile up in the day's file.
			writer = new FileWriter(logFile, true);
			writer.write(msg);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 填充日志内容
	 *
	 * @param errMsg
	 * @param needStack
	 * @return
	 */
	private static String generateLog(String errMsg, boolean needStack) {
		// Each entry is wrapped between a start and an end marker line so entries can be told
		// apart in the file.
		StringBuilder builder = new StringBuilder("****************************************************>>>>\n");
		builder.append("time:\t");
		builder.append(TIME_FORMAT.format(new Date()));
		builder.append("\n");
		builder.append("message:\n\t");
		builder.append(errMsg).append("\n");
		if (needStack) {
			appendStackTrace(builder);
		}

		builder.append(sAppInfo).append(sDeviceInfo).append("<<<<****************************************************\n\n");

		return builder.toString();
	}

	/**
	 * 设置设备信息
	 */
	private static void setDeviceInfo() {
		// Writes one "KEY = value" line for each Build field listed.
		StringBuilder builder = new StringBuilder("device:");
		builder.append("\n\t");
		builder.append("MANUFACTURER").append(" = ").append(Build.MANUFACTURER);
		builder.append("\n\t");
		builder.append("MODEL").append(" = ").append(Build.MODEL);
		builder.append("\n\t");
		builder.append("DISPLAY").append(" = ").append(Build.DISPLAY);
		builder.append("\n\t");
		builder.append("CPU_ABI").append(" = ").append(Build.CPU_ABI);
		builder.append("\n\t");
		builder.append("CPU_ABI2").append(" = ").append(Build.CPU_ABI2);
		builder.append("\n\t");
		builder.append("HARDWARE").append(" = ").append(Build.HARDWARE);
		builder.append("\n\t");
		builder.append("DEVICE").append(" = ").append(Build.DEVICE);
		builder.append("\n\t");
		builder.append("VERSION.RELEASE").append(" = ").append(Build.VERSION.RELEASE);
		builder.append("\n\t");
		builder.append("VERSION.SDK_INT").append(" = ").append(Build.VERSION.SDK_INT);
		builder.append("\n");

		sDeviceInfo = builder.toString();
	}

	/**
	 * 设置APP信息
	 *
	 * @param context
	 */
	private static void setAPPInfo(Context context) {
		StringBuilder builder = new StringBuilder("APP:");
		try {
			// If the lookup fails, the block keeps only the "APP:" header and a newline.
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			builder.append("\n\t");
			builder.append("packageName").append("=").append(context.getPackageName());
			builder.append("\n\t");
			builder.append("versionName").append("=").append(info.versionName);
			builder.append("\n\t");
			builder.append("versionCode").append("=").append(info.versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		builder.append("\n");
		sAppInfo = builder.toString();
	}

	/**
	 * 添加日志栈信息
	 *
	 * @param builder
	 */
	private static void appendStackTrace(StringBuilder builder) {
		builder.append("stack trace:");
		// Frame 0 is this method, 1 is generateLog and 2 is saveError(String, ...), so reading
		// starts at 3; the end index min(8, length) reads at most five frames, and frames of this
		// class, such as saveError(int, ...), are skipped, so fewer may be printed.
		StackTraceElement[] stackTraces = new Throwable().getStackTrace();
		final int length = Math.min(MAX_STACK_DEPTH + 3, stackTraces.length);
		StackTraceElement element;
		for (int i = 3; i < length; i++) {
			element = stackTraces[i];
			if (element == null || CLASS_NAME.equalsIgnoreCase(element.getClassName())) {
				continue;
			}

			builder.append("\n\t");
			builder.append("at ");
			builder.append(element.getClassName());
			builder.append(".");
			builder.append(element.getMethodName());
			builder.append("(");
			builder.append(element.getFileName());
			builder.append(":line ");
			builder.append(element.getLineNumber());
			builder.append(")");
		}
		builder.append("\n");
	}

	/**
	 * 异常信息转化成字符串
	 *
	 * @param rootCause
	 * @return
	 */
	private static String parseThrowable2String(Throwable rootCause) {
		String exceptionMsg;
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		// printStackTrace already prints the "Caused by" sections; the loop below then prints each
		// cause again as its own full trace.
		rootCause.printStackTrace(printWriter);

		Throwable cause = rootCause.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}

		// Closing flushes the PrintWriter into the StringWriter before its text is read.
		printWriter.close();
		exceptionMsg = writer.toString();
		try {
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return exceptionMsg;
	}

	/**
	 * 生成日志文件名称 类型_包名_厂商编号（员工编号）_硬件编号_yyyyMMdd_yyyyMMdd.txt
	 *
	 * @return String
	 */
	private String createZipFileName(String typeOf) {
		// One yyyyMMdd date is used for both range fields, so a name reads
		// type_package_usercode_devicecode_yyyyMMdd_yyyyMMdd.txt.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");// 设置日期格式
		String dateType = sdf.format(new Date(System.currentTimeMillis()));
		// The user and device codes come from SharepreferenceUtil and DeviceUtil, read through the
		// stored context.
		String usercode = SharepreferenceUtil.getUserCode(reference.get());
		String deviceCode = DeviceUtil.getDeviceIMEI(reference.get());

		StringBuilder builder = new StringBuilder();
		builder.append(typeOf);
		builder.append("_");
		builder.append(reference.get().getPackageName());
		builder.append("_");
		builder.append(usercode);
		builder.append("_");
		builder.append(deviceCode);
		builder.append("_");
		builder.append(dateType);
		builder.append("_");
		builder.append(dateType);
		builder.append(".txt");

		return builder.toString();
	}
}
