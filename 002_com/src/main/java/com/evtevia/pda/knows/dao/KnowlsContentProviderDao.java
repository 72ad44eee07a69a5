/*
 * Declares the content-provider operations for knowledge data: looking up fault reasons, grouped
 * reason names, diagnosis steps and repair entries, plus update calls. Each method takes a Context
 * so an implementation can reach a ContentResolver, and each returns either a list of entities or
 * an affected-row count.
 */
package com.evtevia.pda.knows.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.knowls.DiagsInfo;
import com.evtevia.pda.greendao.entity.knowls.KnowInfoResult;
import com.evtevia.pda.greendao.entity.knowls.RepairsInfo;

import java.util.List;

public interface KnowlsContentProviderDao {
    /**
     * The shown implementation reads exactly three entries from the array and then appNo, so
     * callers must pass at least three names.
     */
    List<KnowInfoResult> findInfo(Context context, String[] columns, String appNo);

    List<KnowInfoResult> findInfo(Context context, String deviceType, String reasonName, String reasonCode);

    List<KnowInfoResult> findAllInfo(Context context, String deviceType, String reasonName, String reasonCode);

    List<String> findAllGroupByResonName(Context context);

    List<DiagsInfo> findAllDiagsInfo(Context context, String reasonName, String rsonCode);

    List<RepairsInfo> findAllRepairInfo(Context context, String reasonName, String rsonCode);

    int updateKnowInfoResult(Context context, String[] value);

    int updateKnowResult(Context context, String[] value);

    int updateKnowInfoResultName(Context context, String[] value);
}
