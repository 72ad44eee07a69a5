/*
 * Provides a typed key-value settings store on top of a database table, where a row is found by
 * its editor key plus key and holds its value as a string. The typed getters read through getValue
 * and convert the text, returning false or 0 when the row is missing or the text does not parse.
 * The save-or-update methods find the row with getSharepreferenceInfoByKey and either update it in
 * place or insert a new one. saveSharepreferenceInfo inserts without looking first, and readers
 * take the first matching row.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.dao.SharepreferenceDao;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.SharepreferenceInfo;

import java.util.List;

public class SharepreferenceDaoImpl implements SharepreferenceDao{


    @Override
    public String getString(Context context, String editorKey, String key) {
        return getValue(context, editorKey, key);
    }

    @Override
    public boolean getBoolean(Context context, String editorKey, String key) {
        String value = getValue(context, editorKey, key);
        if(TextUtils.isEmpty(value)){
            return false;
        }else{
            return !value.equals("0");
        }
    }

    @Override
    public int getInt(Context context, String editorKey, String key) {
        try {
            // A missing value reaches parseInt as null and throws, so it returns 0, as does text
            // such as "12.5".
            return Integer.parseInt(getValue(context,editorKey, key));
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public float getFloat(Context context, String editorKey, String key) {
        String value = getValue(context, editorKey,key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }else{
            try {
                // For example "1.5" returns 1.5 and "abc" returns 0.
                return Float.parseFloat(value);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    @Override
    public long getLong(Context context, String editorKey, String key) {
        String value = getValue(context, editorKey, key);
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }else{
            try {
                // Text outside the long range, or not a whole number, also returns 0.
                return Long.parseLong(value);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public String getValue(Context context, String editorKey, String key) {
        String value = null;
        // The query matches on column key and EDITOR_KEY; when several rows match, the first one's
        // value wins, and null is returned when there is none.
        List<SharepreferenceInfo> sharepreferenceInfos = DBCommit.getSharepreferenceInfoDBManager(context).queryObject(SharepreferenceInfo.class, " where key = ?  and EDITOR_KEY =? ",key,editorKey);
        SharepreferenceInfo sharepreferenceInfo = null;
        if(sharepreferenceInfos != null && !sharepreferenceInfos.isEmpty()){
            sharepreferenceInfo = sharepreferenceInfos.get(0);
            if (sharepreferenceInfo == null) {
                return value;
            } else {
                value = sharepreferenceInfo.getValue();
                return value;
            }
        }
        return null;
    }

    public SharepreferenceInfo getSharepreferenceInfoByKey(Context context, String editorKey, String key) {
        // Returns the whole row rather than its value, so the save methods can edit and update
        // that same entity.
        List<SharepreferenceInfo> sharepreferenceInfos = DBCommit.getSharepreferenceInfoDBManager(context).queryObject(SharepreferenceInfo.class, " where key = ? and EDITOR_KEY =?",key, editorKey);
        SharepreferenceInfo sharepreferenceInfo = null;
        if(sharepreferenceInfos != null && !sharepreferenceInfos.isEmpty()){
            sharepreferenceInfo = sharepreferenceInfos.get(0);
        }
        return sharepreferenceInfo;
    }

    @Override
    public boolean saveOrUpdateSharepreferenceInfoByBean(Context context, SharepreferenceInfo bean) {
        // The bean's editor key and key pick the row; if one exists, its fields are overwritten
        // from the bean while the stored entity itself is passed to updateObject.
        SharepreferenceInfo yclInfo = getSharepreferenceInfoByKey(context,bean.getEditorKey(), bean.getKey());
        SharepreferenceInfo sharepreferenceInfo = null;
        if (yclInfo == null) {
            // 如果没有，则保存到本地数据库
            return DBCommit.getSharepreferenceInfoDBManager(context).insertObject(bean);
        } else {
            // 如果有数据，更新数据；
            sharepreferenceInfo = yclInfo;
            sharepreferenceInfo.setEditorKey(bean.getEditorKey());
            sharepreferenceInfo.setEditorMode(bean.getEditorMode());
            sharepreferenceInfo.setKey(bean.getKey());
            sharepreferenceInfo.setValue(bean.getValue());
            sharepreferenceInfo.setType(bean.getType());
            return DBCommit.getSharepreferenceInfoDBManager(context).updateObject(sharepreferenceInfo);
        }
    }

    /**编辑环境key, 编辑环境value,使用模式mode, 指定的key，参数的值，数据类型type*/
    @Override
    public boolean saveOrUpdateSharepreferenceInfo(Context context ,String editorKey, int mode, String key, String value, int type) {
        SharepreferenceInfo yclInfo = getSharepreferenceInfoByKey(context,editorKey, key);
        SharepreferenceInfo sharepreferenceInfo = null;
        if (yclInfo == null){
            // 如果没有，则保存到本地数据库
            LogUtil.e("无数据");
            sharepreferenceInfo = new SharepreferenceInfo();
            sharepreferenceInfo.setEditorKey(editorKey);
            sharepreferenceInfo.setEditorMode(mode);
            sharepreferenceInfo.setKey(key);
            sharepreferenceInfo.setValue(value);
            // SP_TYPE maps 0 to 5 onto themselves; any other type gets null from the SparseArray,
            // and unboxing it throws NullPointerException.
            sharepreferenceInfo.setType((int) SP_TYPE.get(type));
            return DBCommit.getSharepreferenceInfoDBManager(context).insertObject(sharepreferenceInfo);

        }else{
            LogUtil.e("有数据");
            // 如果有数据，更新数据；
            sharepreferenceInfo = yclInfo;
            sharepreferenceInfo.setEditorKey(editorKey);
            sharepreferenceInfo.setEditorMode(mode);
            sharepreferenceInfo.setKey(key);
            sharepreferenceInfo.setValue(value);
            sharepreferenceInfo.setType((int) SP_TYPE.get(type));
            return DBCommit.getSharepreferenceInfoDBManager(context).updateObject(sharepreferenceInfo);
        }


    }

    @Override
    public boolean saveSharepreferenceInfo(Context context , String editorKey, int mode, String key, String value, int type) {
        SharepreferenceInfo sharepreferenceInfo = null;
        // 保存到本地数据库
        sharepreferenceInfo = new SharepreferenceInfo();
        sharepreferenceInfo.setEditorKey(editorKey);
        sharepreferenceInfo.setEditorMode(mode);
        sharepreferenceInfo.setKey(key);
        sharepreferenceInfo.setValue(value);
        sharepreferenceInfo.setType((int) SP_TYPE.get(type));
        // Because there is no lookup first, calling this twice with the same editor key and key
        // leaves two rows, and getValue returns the first.
        return DBCommit.getSharepreferenceInfoDBManager(context).insertObject(sharepreferenceInfo);
    }

    /**
     * Lookup table from an incoming type argument to the stored type code; it only accepts the six
     * codes put in the static block.
     */
    private static final SparseArray<Integer> SP_TYPE= new SparseArray<Integer>();
    public static final int SP_TYPE_STRING = 0;
    public static final int SP_TYPE_INT = 1;
    public static final int SP_TYPE_BOOLEAN = 2;
    public static final int SP_TYPE_FLOAT = 3;
    public static final int SP_TYPE_LONG = 4;
    public static final int SP_TYPE_SET = 5;


    static{
        SP_TYPE.put(0, SP_TYPE_STRING);
        SP_TYPE.put(1, SP_TYPE_INT);
        SP_TYPE.put(2, SP_TYPE_BOOLEAN);
        SP_TYPE.put(3, SP_TYPE_FLOAT);
        SP_TYPE.put(4, SP_TYPE_LONG);
        SP_TYPE.put(5, SP_TYPE_SET);

    }
}
