/*
 * Contract for querying and updating a knowledge base through a Context. Finders return lists of
 * KnowInfoResult, RepairsInfo, DiagsInfo or grouped reason names, filtered by a column name and
 * value and often a station type. The update methods take an array of property values and return
 * an int.
 */
package com.evtevia.pda.sdk.dao;

import android.content.Context;

import com.evtevia.pda.sdk.entity.knowls.DiagsInfo;
import com.evtevia.pda.sdk.entity.knowls.KnowInfoResult;
import com.evtevia.pda.sdk.entity.knowls.RepairsInfo;

import java.util.List;

public interface KnowlsContentProviderDao {
    List<KnowInfoResult> findAllExceptional(Context context, String columuExceptionType, String value);

    List<KnowInfoResult> findZGJCAll(Context context, String ZyType, String columuSTATIONTYPE);

    List<RepairsInfo> findAllRepairInfo(Context context, String zYtype, String columuSTATIONTYPE);

    List<DiagsInfo> findAllDiagsInfo(Context context, String propertyName, String propertyValue);

    List<KnowInfoResult> findAllInfo(Context context,String propertyName, String propertyValue,String columuSTATIONTYPE);
    List<KnowInfoResult> findInfo(Context context,String propertyName, String propertyValue,String columuSTATIONTYPE);
    /**
     * Overload that matches one value against several property names and takes no station type
     * argument.
     */
    List<KnowInfoResult> findInfo(Context context,String[] propertyNames, String propertyValue);
    int updateKnowInfoResult(Context context,String[] propertyValues);
    int updateKnowResult(Context context,String[] propertyValues);
    List<String> findAllGroupByResonName(Context context);

    int updateKnowInfoResultName(Context ctx,String[] propertyValues);
}
