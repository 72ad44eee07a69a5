/*
 * Reads and updates knowledge records held by another component's content provider. Each method
 * appends an operation name to one fixed authority URI, calls the ContentResolver with filter
 * values only as selectionArgs (projection, selection and sort order are null), and copies each
 * cursor row into a new entity. Every query method returns null when the query throws or yields no
 * cursor; otherwise it returns a list, which is empty when no rows match. The class holds no state
 * beyond constants, so calls may come in any order.
 */
package com.evtevia.pda.knows.dao.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.knowls.DiagsInfo;
import com.evtevia.pda.greendao.entity.knowls.KnowInfoResult;
import com.evtevia.pda.greendao.entity.knowls.RepairsInfo;
import com.evtevia.pda.knows.dao.KnowlsContentProviderDao;

import java.util.ArrayList;
import java.util.List;

public class KnowlsContentProviderDaoImpl implements KnowlsContentProviderDao {
    /**
     * The trailing slash makes each operation constant below the last path segment, e.g.
     * CONTENT_PROVIDER_CONNECT + FIND_ALL_INFO; the provider must recognise these exact segment
     * strings.
     */
    private static final String CONTENT_PROVIDER_CONNECT = "content://com.evtevia.pda.mdrh.common.knowls.connect/";
    private static final String TAG = "KnowlsContentProviderDa";
    /**
     * The path segment sent is this value, "FIND_INFO_SUCCESS", not the constant's name.
     */
    private static final String FIND_INFO = "FIND_INFO_SUCCESS";
    private static final String FIND_ALL_INFO = "FIND_ALL_INFO";
    private static final String FIND_ALL_GROUP_BY_RESONNAME = "FIND_ALL_GROUP_BY_RESONNAME";
    private static final String FIND_ALL_DIAGS_INFO = "FIND_ALL_DIAGS_INFO";
    private static final String FIND_ALL_REPAIRS_INFO = "FIND_ALL_REPAIRS_INFO";
    private static final String UPDATE_KNOW_RESULT = "UPDATE_KNOW_RESULT";
    private static final String UPDATE_KNOW_INFO_RESULT = "UPDATE_KNOW_INFO_RESULT";
    private static final String UPDATE_KNOW_INFO_RESULT_NAME = "UPDATE_KNOW_INFO_RESULT_NAME";
    private static final String FIND_INFO_BY_DEVICE_TYPE = "FIND_INFO_BY_DEVICE_TYPE";
    /**
     * Column read by name in findAllGroupByResonName, so its position in the result does not
     * matter there.
     */
    private static final String RSON_NAME = "RSON_NAME";

    /**
     * 根据rsonName1,rsonName2,rsonName3,appNo查询数据
     */
    @Override
    public List<KnowInfoResult> findInfo(Context context, String[] rsonName, String appNo) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_INFO);
        Cursor cursor = null;
        try {
            // The four filter values go in this order: three names, then appNo. An array shorter
            // than three throws while building this argument array inside the try, so the method
            // logs and returns null.
            cursor = resolver.query(uri, null, null, new String[]{rsonName[0], rsonName[1], rsonName[2], appNo}, null);
        } catch (Exception e) {
            LogUtil.e(TAG, "findInfo获取cursor报错");
            return null;
        }
        // ContentResolver.query returns null when no provider answers the URI; callers must treat
        // null as distinct from an empty list.
        if (cursor == null) {
            return null;
        }
        List<KnowInfoResult> resultList = new ArrayList<KnowInfoResult>();

        while (cursor.moveToNext()) {
            KnowInfoResult knowInfoResult = new KnowInfoResult();
            // Columns are read by position, so the provider's result must keep this order: 0
            // reason code, 1 device code, 2 reason name, 3 app type, 4 AT code, 5 inventory type.
            String rsonCode = cursor.getString(0);
            String eDevCode = cursor.getString(1);
            String rsonName1 = cursor.getString(2);
            String appType = cursor.getString(3);
            String atCode = cursor.getString(4);
            String invType = cursor.getString(5);
            // APP_NO comes from the argument, not the cursor, and RESULT_RECORD starts at "0" for
            // every row returned.
            knowInfoResult.setAPP_NO(appNo);
            knowInfoResult.setE_DEV_CODE(eDevCode);
            knowInfoResult.setRSON_CODE(rsonCode);
            knowInfoResult.setRSON_NAME(rsonName1);
            knowInfoResult.setAPP_TYPE(appType);
            knowInfoResult.setAT_CODE(atCode);
            knowInfoResult.setINV_TYPE(invType);
            knowInfoResult.setRESULT_RECORD("0");
            resultList.add(knowInfoResult);
        }
        cursor.close();
        return resultList;
    }


    /**
     * 查询数据
     *
     * @param reasonName 原因
     */
    @Override
    public List<KnowInfoResult> findInfo(Context context, String eDevCode, String reasonName, String appType) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_INFO_BY_DEVICE_TYPE);
        Cursor cursor = null;
        try {
            // Three filter values, in the order device code, reason name, app type.
            cursor = resolver.query(uri, null, null, new String[]{eDevCode, reasonName, appType}, null);
        } catch (Exception e) {
            LogUtil.e(TAG, "findInfo获取cursor报错");
            return null;
        }
        if (cursor == null) {
            return null;
        }
        List<KnowInfoResult> resultList = new ArrayList<KnowInfoResult>();

        while (cursor.moveToNext()) {
            KnowInfoResult knowInfoResult = new KnowInfoResult();
            // Indexes are positional and sparse (1, 2, 3, 4, 9, 11), so the cursor needs at least
            // twelve columns in the provider's fixed layout; only five of the values are stored on
            // the entity.
            String eDevCode1 = cursor.getString(1);
            String rsonCode = cursor.getString(2);
            String rsonName1 = cursor.getString(3);
            String etStep = cursor.getString(4);
            String atCode = cursor.getString(9);
            String diaDesp = cursor.getString(11);
            knowInfoResult.setE_DEV_CODE(eDevCode1);
            knowInfoResult.setRSON_CODE(rsonCode);
            knowInfoResult.setRSON_NAME(rsonName1);
            knowInfoResult.setAT_CODE(atCode);
            knowInfoResult.setDIA_DESP(diaDesp);
            resultList.add(knowInfoResult);
        }
        cursor.close();
        return resultList;
    }

    /**
     * 查询数据
     *
     * @param reasonName 原因
     */
    @Override
    public List<KnowInfoResult> findAllInfo(Context context, String eDevCode, String reasonName, String appType) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ALL_INFO);
        Cursor cursor = null;
        try {
            // Same argument order as the device-type query but a different path segment, and only
            // reason code (column 2) and reason name (column 3) are kept per row.
            cursor = resolver.query(uri, null, null, new String[]{eDevCode,reasonName,appType}, null);
        } catch (Exception e) {
            LogUtil.e(TAG, "findAllInfo获取cursor报错");
            return null;
        }
        if (cursor == null) {
            return null;
        }
        List<KnowInfoResult> resultList = new ArrayList<KnowInfoResult>();
        while (cursor.moveToNext()) {
            KnowInfoResult knowInfoResult = new KnowInfoResult();
            String rsonCode = cursor.getString(2);
            String rsonName1 = cursor.getString(3);
            knowInfoResult.setRSON_CODE(rsonCode);
            knowInfoResult.setRSON_NAME(rsonName1);
            resultList.add(knowInfoResult);
        }
        cursor.close();
        return resultList;
    }


    /**
     * 获取所有数据
     */
    @Override
    public List<String> findAllGroupByResonName(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ALL_GROUP_BY_RESONNAME);
        Cursor cursor = null;
        try {
            // An empty selectionArgs array sends no filter values at all.
            cursor = resolver.query(uri, null, null, new String[]{}, null);
        } catch (Exception e) {
            LogUtil.e(TAG, "findAllGroupByResonName获取cursor报错");
            return null;
        }
        if (cursor == null) {
            return null;
        }
        List<String> resultList = new ArrayList<String>();

        // Names are added in cursor order; no de-duplication or sorting happens here, so any
        // grouping comes from the provider.
        while (cursor.moveToNext()) {
            String rsonName1 = cursor.getString(cursor.getColumnIndex(RSON_NAME));
            resultList.add(rsonName1);
        }
        cursor.close();
        return resultList;
    }

    /**
     * 根据得到该设备可能存在的故障分类
     */
    @Override
    public List<DiagsInfo> findAllDiagsInfo(Context context, String reasonCode, String eDevCode) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ALL_DIAGS_INFO);
        Cursor cursor = null;
        try {
            // Both values must be non-empty to filter; if either is null or "" then neither is
            // sent. For example, reasonCode "R1" with eDevCode "" sends an empty array.
            if (!TextUtils.isEmpty(reasonCode) && !TextUtils.isEmpty(eDevCode)) {
                // Argument order is reasonCode first, then eDevCode, matching this method's own
                // parameter order.
                cursor = resolver.query(uri, null, null, new String[]{reasonCode, eDevCode}, null);
            } else {
                cursor = resolver.query(uri, null, null, new String[]{}, null);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "findAllDiagsInfo获取cursor报错");
            return null;
        }
        if (cursor == null) {
            return null;
        }
        List<DiagsInfo> resultList = new ArrayList<DiagsInfo>();

        // Columns are looked up by name per row, so the provider can reorder them, but each of
        // these ten names must be present in the result.
        while (cursor.moveToNext()) {
            DiagsInfo diagsInfo = new DiagsInfo();
            diagsInfo.setABN_TYPE(cursor.getString(cursor.getColumnIndex("ABN_TYPE")));
            diagsInfo.setRSON_CODE(cursor.getString(cursor.getColumnIndex("RSON_CODE")));
            diagsInfo.setDIA_CODE(cursor.getString(cursor.getColumnIndex("DIA_CODE")));
            diagsInfo.setSTEP(cursor.getString(cursor.getColumnIndex("STEP")));
            diagsInfo.setRSON_NAME(cursor.getString(cursor.getColumnIndex("RSON_NAME")));
            diagsInfo.setDIA_TYPE(cursor.getString(cursor.getColumnIndex("DIA_TYPE")));
            diagsInfo.setDIA_DESP(cursor.getString(cursor.getColumnIndex("DIA_DESP")));
            diagsInfo.setINV_TYPE(cursor.getString(cursor.getColumnIndex("INV_TYPE")));
            diagsInfo.setNEXT_RSON(cursor.getString(cursor.getColumnIndex("NEXT_RSON")));
            diagsInfo.setAT_CODE(cursor.getString(cursor.getColumnIndex("AT_CODE")));
            resultList.add(diagsInfo);
        }
        cursor.close();
        return resultList;
    }

    /**
     * 查询维修信息
     */
    @Override
    public List<RepairsInfo> findAllRepairInfo(Context context, String reasonName, String reasonCode) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ALL_REPAIRS_INFO);
        Cursor cursor = null;
        try {
            // Same all-or-nothing rule: both reasonName and reasonCode must be non-empty,
            // otherwise the query runs with an empty argument array.
            if (!TextUtils.isEmpty(reasonName) && !TextUtils.isEmpty(reasonCode)) {
                cursor = resolver.query(uri, null, null, new String[]{reasonName, reasonCode}, null);
            } else {
                cursor = resolver.query(uri, null, null, new String[]{}, null);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "findAllRepairInfo获取cursor报错");
            return null;
        }
        if (cursor == null) {
            return null;
        }
        List<RepairsInfo> resultList = new ArrayList<RepairsInfo>();

        // Each row maps to one RepairsInfo through ten named columns, including CHK_DESP and
        // REP_DESP, which the diagnosis query does not read.
        while (cursor.moveToNext()) {
            RepairsInfo repairsInfo = new RepairsInfo();
            repairsInfo.setABN_TYPE(cursor.getString(cursor.getColumnIndex("ABN_TYPE")));
            repairsInfo.setRSON_CODE((cursor.getString(cursor.getColumnIndex("RSON_CODE"))));
            repairsInfo.setREPR_CODE(cursor.getString(cursor.getColumnIndex("REPR_CODE")));
            repairsInfo.setSTEP(cursor.getString(cursor.getColumnIndex("STEP")));
            repairsInfo.setRSON_NAME(cursor.getString(cursor.getColumnIndex("RSON_NAME")));
            repairsInfo.setREP_TYPE(cursor.getString(cursor.getColumnIndex("REP_TYPE")));
            repairsInfo.setREP_DESP(cursor.getString(cursor.getColumnIndex("REP_DESP")));
            repairsInfo.setINV_TYPE((cursor.getString(cursor.getColumnIndex("INV_TYPE"))));
            repairsInfo.setCHK_DESP(cursor.getString(cursor.getColumnIndex("CHK_DESP")));
            repairsInfo.setAT_CODE(cursor.getString(cursor.getColumnIndex("AT_CODE")));
            resultList.add(repairsInfo);
        }
        cursor.close();
        return resultList;
    }

    /**
     * 更新数据
     */
    @Override
    public int updateKnowResult(Context context, String[] value) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + UPDATE_KNOW_RESULT);
        // The ContentValues is empty, so the caller's array, passed as selectionArgs, is the only
        // data the provider receives. The returned count is whatever the provider reports. Unlike
        // the query methods, any exception from update reaches the caller.
        ContentValues values = new ContentValues();
        return context.getContentResolver().update(uri, values, null, value);
    }

    @Override
    public int updateKnowInfoResult(Context context, String[] value) {


        return 0;
    }

    @Override
    public int updateKnowInfoResultName(Context context, String[] value) {

        return 0;
    }

}
