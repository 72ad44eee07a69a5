/*
 * Reads fault-knowledge records from a content provider, and writes results back to it, through
 * RePlugin's PluginProviderClient. Each operation adds a fixed operation name to one content URI
 * and passes its inputs by position as selection arguments. It then walks the returned cursor and
 * copies named columns into KnowInfoResult, DiagsInfo or RepairsInfo objects, or into plain
 * strings. On a query error, both findInfo overloads log it and return an empty list, but every
 * other query returns null, so callers must handle both. The three update operations send one
 * fixed ContentValues entry with their argument array and return 0.
 */
package com.evtevia.pda.sdk.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.loader.p.PluginProviderClient;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.dao.KnowlsContentProviderDao;
import com.evtevia.pda.sdk.entity.knowls.DiagsInfo;
import com.evtevia.pda.sdk.entity.knowls.KnowInfoResult;
import com.evtevia.pda.sdk.entity.knowls.RepairsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method builds its Uri from the shared authority plus one operation name, so the provider
 * tells operations apart only by that last path segment. Projection, selection and sort order are
 * always null, and the inputs travel by position in selectionArgs, so argument order is part of
 * the contract with the provider.
 */
public  class KnowlsContentProviderDaoImpl implements KnowlsContentProviderDao {


    /**
     * Tag for the LogUtil.e call in each query's catch block; only the fixed GET_CURSOR_ERROR text
     * is logged, not the caught exception.
     */
    private static final String TAG = "KnowlsContentProviderDa";//标签解析

    //连接
    private static final String CONTENT_PROVIDER_CONNECT = "content://com.evtevia.pda.mdrh.common.knowls.connect/";

    //获取诊断知识内容
    private static final String FIND_INFO = "FIND_INFO_SUCCESS";

    //根据设备类型和异常类型查询是否有这个故障
    private static final String FIND_INFO_BY_DEVICE_TYPE = "FIND_INFO_BY_DEVICE_TYPE";

    //按照故障原因归类
    private static final String FIND_ALL_GROUP_BY_RESONNAME = "FIND_ALL_GROUP_BY_RESONNAME";

    //查询所有故障内容
    private static final String FIND_ALL_INFO = "FIND_ALL_INFO";

    //查询诊断知识db
    private static final String FIND_ALL_DIAGS_INFO = "FIND_ALL_DIAGS_INFO";

    //查询响应知识db
    private static final String FIND_ALL_REPAIRS_INFO = "FIND_ALL_REPAIRS_INFO";

    //保存故障处理结果
    private static final String UPDATE_KNOW_RESULT = "UPDATE_KNOW_RESULT";

    //保存复诊结果原因
    private static final String UPDATE_KNOW_INFO_RESULT = "UPDATE_KNOW_INFO_RESULT";

    //保存复诊结果该国原因名称
    private static final String UPDATE_KNOW_INFO_RESULT_NAME = "UPDATE_KNOW_INFO_RESULT_NAME";

    //查找所有异常诊断
    private static final String FIND_ALL_EXCEPTIONAL = "FIND_ALL_EXCEPTIONAL";

    //查找自动派单故障类型
    private static final String FIND_ZGJC_ALL = "FIND_ZGJC_ALL";

    //获取cursor报错
    private static final String GET_CURSOR_ERROR = "获取cursor报错";

    //定义变量
    private static final String RSON_CODE = "RSON_CODE";//故障代码

    /**
     * These column names are read by several query methods; for a name absent from the provider's
     * cursor, getColumnIndex returns -1.
     */
    private static final String E_DEV_CODE = "E_DEV_CODE";//设备代码

    private static final String RSON_NAME = "RSON_NAME";//故障原因名称

    private static final String AT_CODE = "AT_CODE";//计算类型

    private static final String INV_TYPE = "INV_TYPE";//多条更换

    private static final String ABN_TYPE = "ABN_TYPE";//异常类型

    private static final String DIA_DESP = "DIA_DESP";//异常描述

    private Context getContext(){
        return RePlugin.getHostContext();
    }

    @Override
    public List<KnowInfoResult> findInfo(Context context, String[] paramArr, String appNo) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_INFO);
        Cursor cursor;

        // This empty list is returned on failure; rows found are collected into a separate list
        // below.
        List<KnowInfoResult> knowInfoResults = new ArrayList<>();//返回结果
        try {
            cursor = PluginProviderClient.query(context, uri, null, null, new String[]{paramArr[0], paramArr[1], paramArr[2], appNo}, null);
        } catch (Exception e) {
            LogUtil.e(TAG,GET_CURSOR_ERROR);
            return knowInfoResults;

        }
        // A null cursor also gives the empty list, so this overload never returns null.
        if (cursor == null) {
            return knowInfoResults;
        }
        List<KnowInfoResult> entities = new ArrayList<KnowInfoResult>();
        while (cursor.moveToNext()) {
            KnowInfoResult knowInfoResult = new KnowInfoResult();//实体
            String rson_code = cursor.getString(cursor.getColumnIndex(RSON_CODE));
            String e_dev_code = cursor.getString(cursor.getColumnIndex(E_DEV_CODE));
            String rson_name = cursor.getString(cursor.getColumnIndex(RSON_NAME));
            String app_type = cursor.getString(cursor.getColumnIndex("APP_TYPE"));
            String at_code = cursor.getString(cursor.getColumnIndex(AT_CODE));
            String inv_type = cursor.getString(cursor.getColumnIndex(INV_TYPE));
            String result_record = cursor.getString(cursor.getColumnIndex("RESULT_RECORD"));

            // APP_NO comes from the caller's appNo, not from the cursor, so every row returned by
            // one call carries the same value.
            knowInfoResult.setAPP_NO(appNo);
            knowInfoResult.setE_DEV_CODE(e_dev_code);
            knowInfoResult.setRSON_CODE(rson_code);
            knowInfoResult.setRSON_NAME(rson_name);
            knowInfoResult.setAPP_TYPE(app_type);
            knowInfoResult.setAT_CODE(at_code);
            knowInfoResult.setINV_TYPE(inv_type);
            knowInfoResult.setRESULT_RECORD(result_record);
            entities.add(knowInfoResult);
        }
        // The cursor is closed here after the last row and is never handed to the caller.
        cursor.close();
        return entities;
    }

    @Override
    public List<KnowInfoResult> findInfo(Context context, String abnType, String eDevCode, String invType) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_INFO_BY_DEVICE_TYPE);
        Cursor cursor;

        try {
            cursor = PluginProviderClient.query(context, uri, null, null, new String[]{abnType, eDevCode, invType}, null);
        } catch (Exception e) {
            LogUtil.e(TAG,GET_CURSOR_ERROR);
            return new ArrayList<KnowInfoResult>();

        }
        // As in the other overload, both failure paths give a fresh empty list rather than null.
        if (cursor == null) {
            return new ArrayList<KnowInfoResult>();
        }
        List<KnowInfoResult> KnowInfoResults = new ArrayList<KnowInfoResult>();
        while (cursor.moveToNext()) {
            KnowInfoResult knowInfoResult = new KnowInfoResult();
            String e_dev_code = cursor.getString(cursor.getColumnIndex(E_DEV_CODE));
            String rson_code = cursor.getString(cursor.getColumnIndex(RSON_CODE));
            String rson_name = cursor.getString(cursor.getColumnIndex(RSON_NAME));
            String abn_type = cursor.getString(cursor.getColumnIndex(ABN_TYPE));
            String at_code = cursor.getString(cursor.getColumnIndex(AT_CODE));
            String dia_desp = cursor.getString(cursor.getColumnIndex(DIA_DESP));
            knowInfoResult.setE_DEV_CODE(e_dev_code);
            knowInfoResult.setRSON_CODE(rson_code);
            knowInfoResult.setRSON_NAME(rson_name);
            knowInfoResult.setAT_CODE(at_code);
            knowInfoResult.setDIA_DESP(dia_desp);
            // The ABN_TYPE column value is stored through setAPP_TYPE, so callers of this overload
            // read the exception type from the APP_TYPE field.
            knowInfoResult.setAPP_TYPE(abn_type);
            KnowInfoResults.add(knowInfoResult);
        }
        cursor.close();
        return KnowInfoResults;
    }

    @Override
    public List<KnowInfoResult> findAllInfo(Context context, String eDevCode, String abnType, String atCode) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ALL_INFO);
        Cursor cursor;

        try {
            cursor = PluginProviderClient.query(context, uri, null, null, new String[]{eDevCode, abnType, atCode}, null);
        } catch (Exception e) {
            LogUtil.e(TAG,GET_CURSOR_ERROR);
            return null;

        }
        if (cursor == null) {
            return null;
        }
        List<KnowInfoResult> KnowInfoResults = new ArrayList<KnowInfoResult>();
        while (cursor.moveToNext()) {
            KnowInfoResult knowInfoResult = new KnowInfoResult();
            // These locals hide the class constants of the same name; the string literals used
            // here equal those constants' values.
            String RSON_CODE = cursor.getString(cursor.getColumnIndex("RSON_CODE"));
            String RSON_NAME = cursor.getString(cursor.getColumnIndex("RSON_NAME"));
            knowInfoResult.setRSON_CODE(RSON_CODE);
            knowInfoResult.setRSON_NAME(RSON_NAME);
            KnowInfoResults.add(knowInfoResult);
        }
        cursor.close();
        return KnowInfoResults;
    }

    @Override
    public List<String> findAllGroupByResonName(Context context) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ALL_GROUP_BY_RESONNAME);
        Cursor cursor;
        try {
            // An empty argument array is sent. Each cursor row adds one RSON_NAME string, in
            // cursor order, and a null column value is added as null.
            cursor = PluginProviderClient.query(context, uri, null, null, new String[]{}, null);
        } catch (Exception e) {
            LogUtil.e(TAG,GET_CURSOR_ERROR);
            return null;

        }
        if (cursor == null) {
            return null;
        }
        List<String> strings = new ArrayList<String>();
        while (cursor.moveToNext()) {
            strings.add(cursor.getString(cursor.getColumnIndex("RSON_NAME")));
        }
        cursor.close();
        return strings;
    }

    @Override
    public List<DiagsInfo> findAllDiagsInfo(Context context, String RSON_CODE, String ABN_TYPE) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ALL_DIAGS_INFO);
        Cursor cursor;
        try {
            // The code and type are sent only as a pair. TextUtils.isEmpty treats null and ""
            // alike, so RSON_CODE "R1" with ABN_TYPE null sends an empty array, and only two
            // non-empty values send {RSON_CODE, ABN_TYPE}.
            if (TextUtils.isEmpty(RSON_CODE) || TextUtils.isEmpty(ABN_TYPE)) {
                cursor = PluginProviderClient.query(context, uri, null, null, new String[]{}, null);
            } else {
                cursor = PluginProviderClient.query(context, uri, null, null, new String[]{RSON_CODE, ABN_TYPE}, null);
            }
        } catch (Exception e) {
            LogUtil.e(TAG,GET_CURSOR_ERROR);
            return null;

        }
        if (cursor == null) {
            return null;
        }
        // Ten columns are copied per row into DiagsInfo, read by literal names rather than the
        // class constants.
        List<DiagsInfo> KnowInfoResults = new ArrayList<DiagsInfo>();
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
            KnowInfoResults.add(diagsInfo);
        }
        cursor.close();
        return KnowInfoResults;
    }

    @Override
    public List<RepairsInfo> findAllRepairInfo(Context context, String RSON_CODE, String ABN_TYPE) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ALL_REPAIRS_INFO);
        Cursor cursor;

        try {
            // This applies the same pairing rule as findAllDiagsInfo: both values are sent only
            // when neither is null or empty; otherwise an empty array is sent.
            if (TextUtils.isEmpty(RSON_CODE) || TextUtils.isEmpty(ABN_TYPE)) {
                cursor = PluginProviderClient.query(context, uri, null, null, new String[]{}, null);
            } else {
                cursor = PluginProviderClient.query(context, uri, null, null, new String[]{RSON_CODE, ABN_TYPE}, null);
            }
        } catch (Exception e) {
            LogUtil.e(TAG,GET_CURSOR_ERROR);
            return null;

        }
        if (cursor == null) {
            return null;
        }
        // The result list uses the ten repair columns, including REPR_CODE, REP_TYPE, REP_DESP and
        // CHK_DESP, in place of the diagnosis columns.
        List<RepairsInfo> KnowInfoResults = new ArrayList<RepairsInfo>();
        while (cursor.moveToNext()) {
            RepairsInfo repairsInfo = new RepairsInfo();
            repairsInfo.setABN_TYPE(cursor.getString(cursor.getColumnIndex("ABN_TYPE")));
            repairsInfo.setRSON_CODE(cursor.getString(cursor.getColumnIndex("RSON_CODE")));
            repairsInfo.setREPR_CODE(cursor.getString(cursor.getColumnIndex("REPR_CODE")));
            repairsInfo.setSTEP(cursor.getString(cursor.getColumnIndex("STEP")));
            repairsInfo.setRSON_NAME(cursor.getString(cursor.getColumnIndex("RSON_NAME")));
            repairsInfo.setREP_TYPE(cursor.getString(cursor.getColumnIndex("REP_TYPE")));
            repairsInfo.setREP_DESP(cursor.getString(cursor.getColumnIndex("REP_DESP")));
            repairsInfo.setINV_TYPE(cursor.getString(cursor.getColumnIndex("INV_TYPE")));
            repairsInfo.setCHK_DESP(cursor.getString(cursor.getColumnIndex("CHK_DESP")));
            repairsInfo.setAT_CODE(cursor.getString(cursor.getColumnIndex("AT_CODE")));
            KnowInfoResults.add(repairsInfo);
        }
        cursor.close();
        return KnowInfoResults;
    }

    @Override
    public int updateKnowResult(Context context, String[] paramArr) {
        int resultCode = 0;
        Uri resultUri = Uri.parse(CONTENT_PROVIDER_CONNECT + UPDATE_KNOW_RESULT);
        ContentValues value = new ContentValues();
        // The ContentValues holds one fixed entry; the data to save travels only in paramArr.
        value.put("testKey", "testValue");
        // The row count returned by update is not read. The call is outside any try, so, unlike
        // the queries, an exception from the provider reaches the caller.
        PluginProviderClient.update(context, resultUri, value, null, paramArr);
        // resultCode is 0 on every path, whatever the provider reports.
        return resultCode;
    }

    @Override
    public int updateKnowInfoResult(Context context, String[] paramArr) {
        int resultCode = 0;
        Uri resultUri = Uri.parse(CONTENT_PROVIDER_CONNECT + UPDATE_KNOW_INFO_RESULT);
        ContentValues value = new ContentValues();
        value.put("testKey", "testValue");
        PluginProviderClient.update(context, resultUri, value, null, paramArr);
        return resultCode;
    }

    @Override
    public int updateKnowInfoResultName(Context context, String[] paramArr) {
        int resultCode = 0;
        Uri resultUri = Uri.parse(CONTENT_PROVIDER_CONNECT + UPDATE_KNOW_INFO_RESULT_NAME);
        ContentValues value = new ContentValues();
        value.put("testKey", "testValue");
        PluginProviderClient.update(context, resultUri, value, null, paramArr);
        return resultCode;
    }




    @Override
    public List<KnowInfoResult> findAllExceptional(Context context, String rsonCode, String abnType) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ALL_EXCEPTIONAL);
        Cursor cursor;

        try {
            cursor = PluginProviderClient.query(context, uri, null, null, new String[]{rsonCode, abnType}, null);
        } catch (Exception e) {
            LogUtil.e(TAG,GET_CURSOR_ERROR);
            return null;
        }
        if (cursor == null) {
            return null;
        }
        List<KnowInfoResult> KnowInfoResults = new ArrayList<KnowInfoResult>();
        while (cursor.moveToNext()) {
            KnowInfoResult knowInfoResult = new KnowInfoResult();
            String e_dev_code = cursor.getString(cursor.getColumnIndex(E_DEV_CODE));
            String rson_code = cursor.getString(cursor.getColumnIndex(RSON_CODE));
            String rson_name = cursor.getString(cursor.getColumnIndex(RSON_NAME));
            // Here the APP_TYPE column fills the APP_TYPE field, whereas findZGJCAll fills the
            // same field from ABN_TYPE.
            String app_type = cursor.getString(cursor.getColumnIndex("APP_TYPE"));
            String at_code = cursor.getString(cursor.getColumnIndex(AT_CODE));
            String dia_desp = cursor.getString(cursor.getColumnIndex(DIA_DESP));
            knowInfoResult.setE_DEV_CODE(e_dev_code);
            knowInfoResult.setRSON_CODE(rson_code);
            knowInfoResult.setRSON_NAME(rson_name);
            knowInfoResult.setAT_CODE(at_code);
            knowInfoResult.setAPP_TYPE(app_type);
            knowInfoResult.setDIA_DESP(dia_desp);
            KnowInfoResults.add(knowInfoResult);
        }
        cursor.close();
        return KnowInfoResults;
    }

    @Override
    public List<KnowInfoResult> findZGJCAll(Context context, String key1, String key2) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_ZGJC_ALL);
        Cursor cursor;

        try {
            cursor = PluginProviderClient.query(context, uri, null, null, new String[]{key1, key2}, null);
        } catch (Exception e) {
            LogUtil.e(TAG,GET_CURSOR_ERROR);
            return null;
        }
        if (cursor == null) {
            return null;
        }
        List<KnowInfoResult> KnowInfoResults = new ArrayList<KnowInfoResult>();
        while (cursor.moveToNext()) {
            KnowInfoResult knowInfoResult = new KnowInfoResult();
            String e_dev_code = cursor.getString(cursor.getColumnIndex(E_DEV_CODE));
            String rson_code = cursor.getString(cursor.getColumnIndex(RSON_CODE));
            String rson_name = cursor.getString(cursor.getColumnIndex(RSON_NAME));
            // Although named app_type, this local holds the ABN_TYPE column, which is then stored
            // through setAPP_TYPE.
            String app_type = cursor.getString(cursor.getColumnIndex(ABN_TYPE));
            String at_code = cursor.getString(cursor.getColumnIndex(AT_CODE));
            String dia_desp = cursor.getString(cursor.getColumnIndex(DIA_DESP));
            knowInfoResult.setE_DEV_CODE(e_dev_code);
            knowInfoResult.setRSON_CODE(rson_code);
            knowInfoResult.setRSON_NAME(rson_name);
            knowInfoResult.setAT_CODE(at_code);
            knowInfoResult.setAPP_TYPE(app_type);
            knowInfoResult.setDIA_DESP(dia_desp);
            KnowInfoResults.add(knowInfoResult);
        }
        cursor.close();
        return KnowInfoResults;
    }
}
