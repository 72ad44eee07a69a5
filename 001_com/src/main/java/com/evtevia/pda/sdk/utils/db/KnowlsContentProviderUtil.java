/*
 * Static facade over one KnowlsContentProviderDao for knowledge-base lookups: grouped results,
 * diagnosis and repair records, exceptional entries, and updates to result rows. Each public
 * method fetches the DAO through the lazy getter and forwards its Context and arguments unchanged.
 * It returns whatever the DAO returns, so all filtering and argument order are decided in the DAO.
 */
package com.evtevia.pda.sdk.utils.db;

import android.content.Context;

import com.evtevia.pda.sdk.dao.KnowlsContentProviderDao;
import com.evtevia.pda.sdk.dao.impl.KnowlsContentProviderDaoImpl;
import com.evtevia.pda.sdk.entity.knowls.DiagsInfo;
import com.evtevia.pda.sdk.entity.knowls.KnowInfoResult;
import com.evtevia.pda.sdk.entity.knowls.RepairsInfo;

import java.util.List;

public class KnowlsContentProviderUtil {
	/**
	 * Null until the first call through getKnowlsContentProviderDao; after that every method
	 * shares that one KnowlsContentProviderDaoImpl.
	 */
	private static KnowlsContentProviderDao knowlsContentProviderDao = null;

	private static KnowlsContentProviderDao getKnowlsContentProviderDao() {
		if (knowlsContentProviderDao == null) {
			knowlsContentProviderDao = new KnowlsContentProviderDaoImpl();
		}
		return knowlsContentProviderDao;
	}

	/**
	 * This overload takes pre-built selection arguments as an array, while the next one takes
	 * three separate strings. Java picks between them by parameter types, so passing a String[]
	 * here never reaches the three-string version.
	 */
	public static List<KnowInfoResult> findInfo(Context context,
			String[] selectArgs, String resonGroupName) {
		return getKnowlsContentProviderDao().findInfo(context, selectArgs,
				resonGroupName);
	}

	public static List<KnowInfoResult> findInfo(Context context,
			String resonGroupName, String sbh, String questionState) {
		return getKnowlsContentProviderDao().findInfo(context, resonGroupName,
				sbh, questionState);
	}

	public static List<KnowInfoResult> findAllInfo(Context context, String sbh,
			String gdh, String questionState) {
		return getKnowlsContentProviderDao().findAllInfo(context, sbh, gdh,
				questionState);
	}

	public static List<String> findAllGroupByResonName(Context context) {
		return getKnowlsContentProviderDao().findAllGroupByResonName(context);
	}

	public static List<DiagsInfo> findAllDiagsInfo(Context context, String sbh,
			String version) {
		return getKnowlsContentProviderDao().findAllDiagsInfo(context, sbh,
				version);
	}

	public static List<RepairsInfo> findAllRepairInfo(Context context,
			String sbh, String questionCode) {
		return getKnowlsContentProviderDao().findAllRepairInfo(context, sbh,
				questionCode);
	}

	/**
	 * The int returned by this and the other update methods comes straight from the DAO. The
	 * contents and order of the array are interpreted there, not in this class.
	 */
	public static int updateKnowResult(Context context, String[] sortArgs) {
		return getKnowlsContentProviderDao()
				.updateKnowResult(context, sortArgs);
	}

	public static int updateKnowInfoResult(Context context, String[] sortArgs) {
		return getKnowlsContentProviderDao().updateKnowInfoResult(context,
				sortArgs);
	}

	public static int updateKnowInfoResultName(Context context,
			String[] selectArgs) {
		return getKnowlsContentProviderDao().updateKnowInfoResultName(context,
				selectArgs);
	}

	public static List<KnowInfoResult> findAllExceptional(Context context,
			String sbh, String gdh) {
		return getKnowlsContentProviderDao()
				.findAllExceptional(context, sbh, gdh);
	}

	public static List<KnowInfoResult> findZGJCAll(Context context, String sbh,
			String ywbh) {
		return getKnowlsContentProviderDao().findZGJCAll(context, sbh, ywbh);
	}
}
