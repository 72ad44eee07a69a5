/*
 * Formats and parses date-time strings with SimpleDateFormat patterns kept in static fields,
 * mostly building a fresh formatter per call from the current clock or a given epoch millisecond.
 * Calendar does the day and hour shifts, the millisecond arithmetic gives the differences, and
 * isToday and isYesterday feed the chat-style labels of showTime. getDateSpace and both
 * getOneDayTime overloads share the static shortDateFormat, and getDateFormat hands out one lazily
 * created instance. On bad input some methods return null, an empty string or 0, and others throw
 * ParseException or NullPointerException.
 */
package com.evtevia.pda.sdk.utils;

import android.annotation.SuppressLint;

import com.evtevia.pda.sdk.entity.table.DataType;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

	//按日期(yyyy-MM-dd)升序排序
	public static List<DataType> invertOrderList(List<DataType> list) {
		// A selection-style exchange sort: each slot i is compared with every later slot j and
		// swapped whenever its date is not earlier, so equal dates also swap and their original
		// order is not kept; the list is reordered in place and the same instance is returned.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern2);
		DataType temp = new DataType();
		for (int i = 0; i < list.size() - 1; i = i + 1) {
			for (int j = i + 1; j < list.size(); j = j + 1) {
				ParsePosition pos = new ParsePosition(0);
				ParsePosition pos1 = new ParsePosition(0);
				// Parsing with a ParsePosition returns null rather than throwing when DATA_DATE
				// does not match yyyy-MM-dd, so the before() call below then throws
				// NullPointerException.
				Date dt1 = sdf.parse(list.get(i).DATA_DATE, pos);
				Date dt2 = sdf.parse(list.get(j).DATA_DATE, pos1);
				//将较早的数据放到数组前面
				if (!dt1.before(dt2)) {
					temp = list.get(i);
					list.set(i, list.get(j));
					list.set(j, temp);
				}
			}
		}
		return list;
	}
	public static class DatePattern {
		//时分秒格式
		public final static String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
		public final static String HM = "HH:mm";
	}

	private DateUtil() {
	}

	public static String getHourTime() {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		return format.format(new Date());
	}
	public static String getTime() {
		SimpleDateFormat format = new SimpleDateFormat(pattern3);
		return format.format(new Date());
	}
	public static String getTime1() {
		SimpleDateFormat format = new SimpleDateFormat(pattern4);
		return format.format(new Date());
	}

	//返回带星期的日期，周日为0，周一为1
	public static String getDate() {
		Calendar cd = Calendar.getInstance();
		// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 yields 0 to 6; with the
		// literal "0" prefix a Monday ends the string in "01" and a Saturday in "06".
		int weekday = cd.get(Calendar.DAY_OF_WEEK) - 1;
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
		return sdf.format(new Date()) + "0" + weekday;
	}
	public static String getTime(String dataStamp) {
		SimpleDateFormat format = new SimpleDateFormat(pattern3);
		return format.format(new Date(Long.parseLong(dataStamp)));
	}
	/**
	 * Converts a compact "yyyyMMdd HHmmss" string into the two-digit-year pattern4 form, returning
	 * an empty string when it cannot be parsed.
	 */
	public static String get2YTime(String time) {
		SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd HHmmss");
		Date date = null;
		try {
			date = format1.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern4);
		return format.format(date);
	}
	public static String get2YTime() {
		SimpleDateFormat format = new SimpleDateFormat(pattern4);
		return format.format(new Date());
	}
	public static String get3YTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return format.format(new Date());
	}
	public static String get2YDTime() {
		SimpleDateFormat format = new SimpleDateFormat(pattern1);
		return format.format(new Date());
	}

	private static String pattern1 = "yy-MM-dd";
	private static String pattern2 = "yyyy-MM-dd";
	private static String pattern3 = "yyyy-MM-dd HH:mm:ss";
	private static String pattern4 = "yy-MM-dd HH:mm:ss";
	/**
	 * Must stay below pattern1 because static initializers run in textual order, and this
	 * formatter is shared by getDateSpace and the getOneDayTime overloads.
	 */
	private static SimpleDateFormat shortDateFormat = new SimpleDateFormat(
			pattern1);

	/**
	 * 两个日期(yy-MM-dd)相差的天数
	 *
	 * @param dateStart
	 * @param dateEnd
	 * @return int 相差天数
	 * @throws ParseException
	 */
	public int getDateSpace(String dateStart, String dateEnd) throws ParseException {
		Calendar calendarStart = Calendar.getInstance();
		Calendar calendarEnd = Calendar.getInstance();
		// 将字符串转换成 时间
		calendarStart.setTime(shortDateFormat.parse(dateStart));
		calendarEnd.setTime(shortDateFormat.parse(dateEnd));

		// 将时分秒域清零
		calendarStart.set(Calendar.HOUR_OF_DAY, 0);
		calendarStart.set(Calendar.MINUTE, 0);
		calendarStart.set(Calendar.SECOND, 0);
		// 将时分秒域清零
		calendarEnd.set(Calendar.HOUR_OF_DAY, 0);
		calendarEnd.set(Calendar.MINUTE, 0);
		calendarEnd.set(Calendar.SECOND, 0);
		// Both instants are truncated to seconds and cast to int before subtracting, then
		// integer-divided by 86400; two dates 48 hours apart give 172800 / 3600 / 24 = 2, and a
		// start later than the end gives a negative count.
		int betweenDays = ((int) (calendarEnd.getTime().getTime() / 1000) - (int) (calendarStart
				.getTime().getTime() / 1000)) / 3600 / 24;
		return betweenDays;
	}

	/**
	 * long类型转化为时间
	 *
	 * @param time
	 * @return String yyyy-MM-dd HH:mm:ss
	 *
	 */
	public static String longToString(long time) {
		Date sdate = new Date(time);
		SimpleDateFormat formatBuilder = new SimpleDateFormat(pattern3);
		return formatBuilder.format(sdate);
	}

	/**
	 * 取得days天前的日期
	 *
	 * @return
	 */
	public static String getOneDayTime(int days) {
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date());
		ca.add(Calendar.DATE, -days);
		return shortDateFormat.format(ca.getTime());
	}

	/**
	 * Same as the overload above but counts back from a yy-MM-dd string; an unparseable string
	 * makes parse return null.
	 */
	public static String getOneDayTime(String time, int days) {
		Calendar ca = Calendar.getInstance();
		ca.setTime(shortDateFormat.parse(time, new ParsePosition(0)));
		ca.add(Calendar.DATE, -days);
		return shortDateFormat.format(ca.getTime());
	}

	/**
	 * 得到day天中的最后一天,day=1,就是当天。 12-01-24 + 2 ->> 12-01-25
	 *
	 * @param time
	 * @param day
	 * @return
	 */
	public static String getLastOneDayTime(String time, int day) {
		SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern1,
				Locale.getDefault());
		long millis = 0;
		Date date = sDateFormat.parse(time, new ParsePosition(0));
		millis = date.getTime();
		// Adds day - 1 whole days of milliseconds, so day = 1 returns the same date and day = 3
		// adds 2 * 86,400,000 ms; the 24L forces long arithmetic before multiplying.
		long lastDayMillis = millis + (day - 1) * 24L * 3600 * 1000;
		return sDateFormat.format(new Date(lastDayMillis));
	}

	/**
	 * 获取今日日期 yyyy-MM-dd
	 *
	 * @return
	 */
	public static String getToday() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern2);
		return sDateFormat.format(new Date());
	}

	/**
	 * 获取当前日期(24小时制) 时间到秒 yyyy-MM-dd HH:mm:ss
	 *
	 * @return
	 */
	public static String getTodayDateTime() {
		SimpleDateFormat format = new SimpleDateFormat(pattern3);
		return format.format(new Date());
	}

	/**
	 * 获取当前 时间戳
	 *
	 * @return
	 */
	public static long getDataStampNow() {
		SimpleDateFormat format = new SimpleDateFormat(pattern3);
		long dateStamp = 0;
		try {
			// Formatting and re-parsing drops the milliseconds, and dividing by 1000 gives whole
			// seconds; if parsing somehow fails the result stays 0.
			Date date = format.parse(format.format(new Date()));
			dateStamp = date.getTime() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateStamp;
	}

	/**
	 * 将时间转换为时间戳,记得加上抛出异常处理
	 */
	public long dateToStamp(String dateStr) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(DateUtil.pattern3);
		Date date = format.parse(dateStr);
		return date.getTime();
	}

	/**
	 * 取得day天之前的日期,如果传入数据为20,则返回20天之前的时间,格式为yyyy-MM-dd
	 *
	 * @param day
	 *            前几天的时间，传入int
	 * @return
	 */
	public static String getXDayAgo(int day) {
		// 现在时间多少天之前，传入day
		Calendar cl = Calendar.getInstance();
		// 取出当前是几号是多少
		cl.set(Calendar.DAY_OF_MONTH, cl.get(Calendar.DAY_OF_MONTH) - day);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern2);
		// 返回yyyy-mm-dd
		return sdf.format(cl.getTime());
	}

	static SimpleDateFormat dateformat = null;

	/**
	 * Returns one shared yyyy-MM-dd HH:mm:ss instance created on first call; callers all receive
	 * the same object.
	 */
	public static SimpleDateFormat getDateFormat() {
		if (null == dateformat) {
			dateformat = new SimpleDateFormat(pattern3); // 24小时制
		}
		return dateformat;
	}

	/**
	 * 获取当前日期(24小时制)
	 *
	 * @return String yyyy-MM-dd HH:mm:ss
	 */
	public static String getNowTime() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern3);
		return dateFormat.format(new Date());
	}

	/**
	 * 获取past小时前的时间 格式为yyyy-MM-dd HH
	 *
	 * @param past
	 * @return
	 */
	public static String getXHourAgo(int past) {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// A negative hour rolls back into the previous day through lenient Calendar, e.g. at 02:xx
		// with past = 5 the hour becomes -3 and the result is 21 on the prior day.
		calendar.set(Calendar.HOUR_OF_DAY, hour - past);
		Date pastTime = calendar.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
		return format.format(pastTime);
	}

	public static Date parse(String strDate, String pattern) {
		try {
			// Null or whitespace-only input short-circuits to null before any formatter is built;
			// parse failures also return null after logging the message.
			if (strDate == null || strDate.trim().length() == 0) {
				return null;
			}
			SimpleDateFormat df = new SimpleDateFormat(pattern);
			return df.parse(strDate);
		} catch (ParseException e) {
			System.out.println("DateUtils" + e.getMessage());
		}
		return null;
	}

	/**
	 * startTime和endTime时间差，返回相差时间 如结果5分钟前,5小时前
	 *
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static String getDateDifferent(String startTime, String endTime) {
		SimpleDateFormat myFmt = new SimpleDateFormat(pattern3);
		try {
			java.util.Date beginTime = myFmt.parse(startTime);
			java.util.Date endTimeDate = myFmt.parse(endTime);
			long between = endTimeDate.getTime() - beginTime.getTime();
			// The difference is split into whole days, the remaining hours and the remaining
			// minutes: 90 minutes gives day 0, hour 1, min 30, so the result is "1小时前"; a negative
			// difference below an hour falls into the minutes branch and gives a negative count.
			long day = between / (24 * 60 * 60 * 1000);
			long hour = (between / (60 * 60 * 1000) - day * 24);
			long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
			if (day < 1 && hour < 1) {
				return (int) min + "分钟前";
			}
			if (day < 1 && hour >= 1) {
				return (int) hour + "小时前";
			}
			if (day >= 1) {
				return (int) day + "天前";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 将字符串转换为时间
	 *
	 * @param dateStr
	 * @return
	 */
	public static Date stringToDate(String dateStr) {
		ParsePosition position = new ParsePosition(0);
		return new SimpleDateFormat(pattern3)
				.parse(dateStr, position);
	}

	/**
	 * 得到指定时间的下一天,date为空时取当前时间
	 *
	 * @return
	 */
	public static String getNextDay(Date date) {
		if (null == date) {
			date = new Date();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int day = calendar.get(Calendar.DATE);
		// Lenient Calendar carries day + 1 past the month end into the next month; the time of day
		// is kept and the result uses the full pattern3.
		calendar.set(Calendar.DATE, day + 1);

		String dayAfter = new SimpleDateFormat(pattern3).format(calendar
				.getTime());
		return dayAfter;
	}

	/**
	 * 判断afterTime 比 beforeTime大1天时间
	 *
	 * @param beforeTime
	 * @param afterTime
	 * @return
	 */
	public static boolean overOneDay(String beforeTime, String afterTime) {
		Date before = stringToDate(beforeTime);
		Date after = stringToDate(afterTime);
		long diff = after.getTime() - before.getTime();
		// The test is strictly greater than 86,400,000 ms, so a gap of exactly one day returns
		// false; either string failing to parse makes stringToDate return null and getTime throws.
		if (diff > 1 * 60 * 60 * 24 * 1000) {
			// 大于1天
			return true;
		}
		return false;
	}

	public static String getRFIDTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return format.format(new Date());
	}

	/**
	 * 获取当前时间的日期和时间字符串
	 *
	 * @return
	 */
	public static String currentTimeFormat() {
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatBuilder = new SimpleDateFormat(pattern3);
		Date date = new Date();
		date.setTime(currentTime);
		return formatBuilder.format(date);
	}

	/**
	 * 判断时间是否为今天
	 *
	 * @param time
	 * @return
	 */
	public static boolean isToday(long time) {
		Calendar calendar = Calendar.getInstance();
		//当天零点
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long todayStartTime = calendar.getTime().getTime();

		//当天最后一刻
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		long todayEndTime = calendar.getTime().getTime();
		// Both bounds are inclusive, covering local midnight through 23:59:59.999 of the current
		// day.
		return time >= todayStartTime && time <= todayEndTime;
	}

	public static boolean isYesterday(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		//昨天零点
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long yesterdayStartTime = calendar.getTime().getTime();

		//昨天最后一刻
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		long yesterdayEndTime = calendar.getTime().getTime();
		// Unlike isToday, both bounds are exclusive here, so exactly midnight and the final
		// millisecond of yesterday return false.
		return time > yesterdayStartTime && time < yesterdayEndTime;
	}

	/**
	 * 如果是今天返回时间，否则返回日期
	 * 处理为今天
	 * 昨天
	 * 上午(12:00之前)
	 * 下午(12:00之后,18:00之前)
	 * 晚上(18点之后)
	 * 凌晨(00:00-06:00)
	 *
	 * @return
	 */
	public static String showTime(long time) {
		Date date = new Date(time);
		String yesterdaypattern = "昨天 HH:mm";
		String lastYearPattern = "M月d日 HH:mm";

		String pattern = lastYearPattern;
		if (isToday(time)) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			String hourString = "上午 hh:mm";
			// The branches give 0–6 凌晨, 7–11 上午, 12–17 下午 and 18–23 晚上; the hh field is 12-hour,
			// so 14:05 renders as "下午 02:05".
			if (hour > 17) {
				hourString = "晚上 hh:mm";
			} else if (hour >= 0 && hour <= 6) {
				hourString = "凌晨 hh:mm";
			} else if (hour > 11 && hour <= 17) {
				hourString = "下午 hh:mm";
			}
			pattern = hourString;
		} else if (isYesterday(time)) {
			pattern = yesterdaypattern;
		}

		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		return format.format(new Date(time));
	}



	/**
	 * 按 pattern 格式化的当前时间
	 */
	public static String getCurrentTime(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * 两个 pattern 格式的时间相差的分钟数（endTime - startTime）；无法解析时为 0
	 */
	public static long differMinute(String endTime, String startTime, String pattern) {
		Date end = parse(endTime, pattern);
		Date start = parse(startTime, pattern);
		if (end == null || start == null) {
			return 0;
		}
		// Integer division truncates toward zero, so a 90-second gap yields 1 and a gap of minus
		// 90 seconds yields -1; a null result from parse for either time gives 0.
		return (end.getTime() - start.getTime()) / (60 * 1000);
	}

}
