/*
 * Static facade that sends settings reads and writes, exception records, install lists,
 * registration info and behavior-trajectory records to one shared ContentProviderDao. Each public
 * method gets the DAO through the lazy getter and passes its Context and arguments straight
 * through. Every method except getRegisterInfoList returns the DAO's result unchanged. No call
 * order is needed, because the DAO is built on first use.
 */
package com.evtevia.pda.sdk.utils.db;

import android.content.Context;

import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.sdk.dao.ContentProviderDao;
import com.evtevia.pda.sdk.dao.impl.ContentProviderDaoImpl;
import com.evtevia.pda.sdk.entity.AppInfo;
import com.evtevia.pda.sdk.entity.BehaviorTrajectoryInfo;
import com.evtevia.pda.sdk.entity.RegisterInfo;
import com.evtevia.pda.sdk.entity.SharepreferenceInfo;

import java.util.ArrayList;
import java.util.List;

public class ContentProviderUtil {
	/**
	 * Shared by every method. It stays null until the first call to getContentProviderDao, then
	 * holds that same ContentProviderDaoImpl for the life of the class.
	 */
	private static ContentProviderDao contentProviderDao = null;

	/**
	 * Creates the implementation only when it finds the field null, so callers never need a
	 * separate init step.
	 */
	private static ContentProviderDao getContentProviderDao() {
		if (contentProviderDao == null) {
			contentProviderDao = new ContentProviderDaoImpl();
		}
		return contentProviderDao;
	}

	public static void setSharepreference(Context context,
			SharepreferenceInfo sharepreferenceInfo) {
		ContentProviderUtil.getContentProviderDao().setSharepreference(context,
				sharepreferenceInfo);
	}

	public static String getSharepreferenceValue(Context context, String key,
			String presenckey) {
		return ContentProviderUtil.getContentProviderDao()
				.getSharepreferenceValue(context, key, presenckey);
	}

	public static boolean getSharepreferenceBooleanValue(Context context,
			String key, String presenckey) {
		return ContentProviderUtil.getContentProviderDao()
				.getSharepreferenceBooleanValue(context, key, presenckey);
	}

	public static void saveExceptionInfo(Context context,
			ExceptionInfo exceptionInfo) {
		ContentProviderUtil.getContentProviderDao().saveExceptionInfo(context,
				exceptionInfo);
	}

	public static List<AppInfo> getAppInfoListNeededInstall(Context context) {
		return ContentProviderUtil.getContentProviderDao()
				.getAppInfoListNeededInstall(context);
	}

	/**
	 * Despite the name, this returns a single RegisterInfo: the DAO's list for the key is reduced
	 * to its first entry.
	 */
	public static RegisterInfo getRegisterInfoList(Context context, String key) {
		RegisterInfo info = null;
		List<RegisterInfo> registerInfoides = ContentProviderUtil
				.getContentProviderDao().getRegisterInfoList(context, key);
		// A null or empty list leaves info null, so callers must null-check. With three matches,
		// only index 0 is returned and the other two are dropped.
		if (registerInfoides != null && registerInfoides.size() > 0)
			info = registerInfoides.get(0);
		return info;
	}

	public static RegisterInfo getRegisterInfo(Context context) {
		return ContentProviderUtil.getContentProviderDao().getRegisterInfo(
				context);
	}

	/**
	 * The DAO method called here is saveBehaviorTrajectoryInfoContext, so a search for the
	 * facade's name will not find the DAO side.
	 */
	public static void saveBehaviorTrajectoryInfo(Context context, BehaviorTrajectoryInfo vo) {
		ContentProviderUtil.getContentProviderDao()
				.saveBehaviorTrajectoryInfoContext(context, vo);
	}
	
	public static void deleteBehaviorTrajectoryInfo(Context context, String userName, String userRole) {
		ContentProviderUtil.getContentProviderDao()
			.deleteBehaviorTrajectoryInfo(context, userName, userRole);
	}
	
	public static boolean updateBehaviorTrajectoryInfo(Context context, String time) {
		return ContentProviderUtil.getContentProviderDao()
			.updateBehaviorTrajectoryInfo(context, time);
	}
	
	public static ArrayList<BehaviorTrajectoryInfo> getBehaviorTrajectoryInfo(Context context, String userName, String userRole) {
		return ContentProviderUtil.getContentProviderDao()
				.getBehaviorTrajectoryInfo(context, userName, userRole);
	}

}
