/*
 * Turns meter-authentication and business-order data into database entity objects, stores them
 * through the DBCommit managers, and reads them back as JSON keyed by an order flag. To save,
 * callers either pass raw fields to a save or insert method, or build the entities first with an
 * assemble method and pass them to the overload that takes the entities. Meter-auth input arrives
 * as a JSON array string that is expanded into one MeterAuthInfo row per element. Business input
 * carries a meterAuth JSON document whose KEYS block fills the extra BusiInfo columns. The query
 * methods look rows up by order flag and serialize them with Gson.
 */
package com.evtevia.pda.business.securityPlugin.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.entity.NewMeterAuth;
import com.evtevia.pda.business.securityPlugin.greendao.dao.DBCommit;
import com.evtevia.pda.business.securityPlugin.greendao.entity.BusiInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A single shared instance is reached through getInstance. It holds no fields, so every call works
 * only on its arguments and the DBCommit managers.
 */
public class BusinessAuthData {

    private BusinessAuthData() {
    }

    /**
     * The JVM initialises Holder on the first call here, so the instance is created once and
     * without explicit locking.
     */
    public static BusinessAuthData getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static BusinessAuthData instance = new BusinessAuthData();
    }


    /**
     * 存储新计量加密认证返回 的信息
     *
     * @param orderFlag
     * @param codeIdx
     * @param authNum
     * @param mac
     * @param authStrJson
     * @param key
     * @param keyType
     * @param downloadTime
     */
    public boolean saveMeterAuthInfo(Context context, String orderFlag,
                                     String codeIdx, String authNum, String mac, String authStrJson, String key,
                                     String keyType, String downloadTime) {
        // The list is inserted whatever the parse produced, so malformed authStrJson leads to an
        // insert of an empty or partial list and the return value is whatever
        // insertMeterAuthInfoList reports for it.
        List<MeterAuthInfo> list = assembleMeterAuthInfo(orderFlag, codeIdx, authNum, mac, authStrJson, key, keyType, downloadTime);
        return saveMeterAuthInfo(context, list);
    }

    public boolean saveMeterAuthInfo(Context context, List<MeterAuthInfo> list) {
        return DBCommit.getMeterAuthInfoDBManager(context).insertMeterAuthInfoList(list);
    }

    public List<MeterAuthInfo> assembleMeterAuthInfo(String orderFlag, String codeIdx, String authNum, String mac,
                                                     String authStrJson, String key, String keyType, String downloadTime) {
        // Each element of the auth array becomes its own row. The eight arguments are copied
        // unchanged into every row, so an array of three elements yields three rows with the same
        // ORDER_FLAG, KEY and DOWNLOAD_TIME.
        List<MeterAuthInfo> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(authStrJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                MeterAuthInfo meterAuthInfo = new MeterAuthInfo();
                meterAuthInfo.setORDER_FLAG(orderFlag);
                meterAuthInfo.setCODE_IDX(codeIdx);
                meterAuthInfo.setAUTH_NUM(authNum);
                meterAuthInfo.setMAC(mac);
                // PERSIST is always stored as an empty string on newly assembled rows.
                meterAuthInfo.setPERSIST("");
                meterAuthInfo.setKEY(key);
                meterAuthInfo.setKEY_TYPE(keyType);
                meterAuthInfo.setDOWNLOAD_TIME(downloadTime);
                // optString gives an empty string for a missing key, so an element without, say,
                // AUTH_IDX still produces a row with that column empty.
                String DIS_FACTOR = jsonArray.getJSONObject(i).optString("DIS_FACTOR");
                String AUTH_TYPE = jsonArray.getJSONObject(i).optString("AUTH_TYPE");
                String AUTH_DATA = jsonArray.getJSONObject(i).optString("AUTH_DATA");
                String IDX = jsonArray.getJSONObject(i).optString("IDX");
                String AUTH_IDX = jsonArray.getJSONObject(i).optString("AUTH_IDX");
                String CODE = jsonArray.getJSONObject(i).optString("CODE");

                meterAuthInfo.setDIS_FACTOR(DIS_FACTOR);
                meterAuthInfo.setAUTH_TYPE(AUTH_TYPE);
                meterAuthInfo.setAUTH_DATA(AUTH_DATA);
                meterAuthInfo.setIDX(IDX);
                meterAuthInfo.setAUTH_IDX(AUTH_IDX);
                meterAuthInfo.setCODE(CODE);

                list.add(meterAuthInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    public String getServerDataByFlagFromBusinInfo(Context context, String orderFlag) {
        // Returns null when no BusiInfo row exists for orderFlag. Otherwise it returns the stored
        // SERVER_DATA, which assembleBusiInfo built from the auth keys.
        BusiInfo busiInfo = DBCommit.getBusiInfoDBManager(context).findObject(orderFlag);
        if (busiInfo != null) {
            return busiInfo.getSERVER_DATA();
        }
        return null;
    }

    /**
     * 返回json串
     */
    public String getBusinInfoJson(Context context, String orderFlag) {
        BusiInfo busiInfo = DBCommit.getBusiInfoDBManager(context).findObject(orderFlag);
        // Gson serializes a null object as the text "null", so a missing row gives that string
        // here rather than a Java null.
        return new Gson().toJson(busiInfo);
    }

    /**
     * 根据orderFlag 查询表MeterAuthInfo 的信息
     *
     * @param orderFlag
     * @return 返回list的json串
     */
    public String getMeterAuthInfoJsonByMeterAuthFlag(Context context, String orderFlag) {
        List<MeterAuthInfo> list = DBCommit.getMeterAuthInfoDBManager(context).findMeterAuthListByOrderFlag(orderFlag);
        // Both "no list" and "empty list" come back as null. Otherwise the result is a JSON array
        // with one object per stored MeterAuthInfo row.
        if (list != null && !list.isEmpty()) {
            return new Gson().toJson(list);
        }
        return null;
    }


    public boolean insertBusiInfoObject(Context context, String orderFlag,
                                        String TASK_TYPE, String TASK_DATA, String METER_NO, String TERMINAL_ADDRESS,
                                        String READ_DATES, String METER_AGREEMENT, String CUSTOM_ID, String RECHARGE_MONEY,
                                        String RECHARGE_TIME, String DEADLY_TIME, String meterAuth) {
        // The arguments are passed on in the same order they arrive, so the positions of TASK_TYPE
        // through DEADLY_TIME must match assembleBusiInfo's signature.
        BusiInfo busiInfo = assembleBusiInfo(orderFlag, TASK_TYPE, TASK_DATA, METER_NO, TERMINAL_ADDRESS,
                READ_DATES, METER_AGREEMENT, CUSTOM_ID, RECHARGE_MONEY, RECHARGE_TIME, DEADLY_TIME, meterAuth);
        return insertBusiInfoObject(context, busiInfo);
    }

    public boolean insertBusiInfoObject(Context context, BusiInfo busiInfo) {
        return DBCommit.getBusiInfoDBManager(context).insertBusiInfoObject(busiInfo);
    }

    public BusiInfo assembleBusiInfo(String orderFlag,
                                     String TASK_TYPE, String TASK_DATA, String METER_NO, String TERMINAL_ADDRESS,
                                     String READ_DATES, String METER_AGREEMENT, String CUSTOM_ID, String RECHARGE_MONEY,
                                     String RECHARGE_TIME, String DEADLY_TIME, String meterAuth) {
        BusiInfo busiInfo = new BusiInfo();

        busiInfo.setORDER_FLAG(orderFlag);
        busiInfo.setTASK_TYPE(TASK_TYPE);
        busiInfo.setTASK_DATA(TASK_DATA);
        busiInfo.setMETER_NO(METER_NO);
        busiInfo.setTERMINAL_ADDRESS(TERMINAL_ADDRESS);
        busiInfo.setREAD_DATES(READ_DATES);
        busiInfo.setMETER_AGREEMENT(METER_AGREEMENT);
        busiInfo.setCUSTOM_ID(CUSTOM_ID);
        busiInfo.setRECHARGE_MONEY(RECHARGE_MONEY);
        busiInfo.setRECHARGE_TIME(RECHARGE_TIME);
        busiInfo.setDEADLY_TIME(DEADLY_TIME);

        // Gson returns null for a null or empty meterAuth string. In that case only the plain
        // fields above are set, and WEEK, PROTECTED_CODE, SERVER_DATA, MAC1, MAC2 and KEYS stay
        // unset.
        NewMeterAuth newMeterAuth = new Gson().fromJson(meterAuth, NewMeterAuth.class);
        if (newMeterAuth != null) {
            NewMeterAuth.Keys keys = newMeterAuth.getKEYS();

            busiInfo.setWEEK(new Gson().toJson(keys.getOUT_DATA()));
            busiInfo.setPROTECTED_CODE(keys.getPROTECTED_CODE());
            // READ_TASK_DATA, if present, is prefixed to TASK_DATA with a '#' separator
            String SERVER_DATA = (TextUtils.isEmpty(keys.READ_TASK_DATA) ? "" : keys.READ_TASK_DATA + "#") + keys.getTASK_DATA();
            busiInfo.setSERVER_DATA(SERVER_DATA);
            busiInfo.setMAC1(keys.getMAC1());
            busiInfo.setMAC2(keys.getMAC2());
            // The whole KEYS object is stored as JSON as well, so the columns copied out above are
            // also repeated inside this value.
            busiInfo.setKEYS(new Gson().toJson(keys));
        } else {
            LogUtil.i("meterAuth == null");
        }
        return busiInfo;
    }

}
