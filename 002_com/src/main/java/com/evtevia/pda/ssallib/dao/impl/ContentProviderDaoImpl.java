/*
 * Adapts this library's ContentProviderDao onto the sdk's ContentProviderDaoImpl, so both
 * libraries read and write the same provider data. Shared-preference calls pass straight through,
 * because this library's SharepreferenceInfo extends the sdk type. File and registration records
 * are separate classes on each side, so each record is serialized to JSON with Gson and parsed
 * back as the other class. Fields whose names match are copied, and any other field is left at its
 * default.
 */
package com.evtevia.pda.ssallib.dao.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.ssallib.dao.ContentProviderDao;
import com.evtevia.pda.ssallib.entity.FileInfo;
import com.evtevia.pda.ssallib.entity.RegisterInfo;
import com.evtevia.pda.ssallib.entity.SharepreferenceInfo;

/**
 * 经 sdk 的 ContentProviderDaoImpl 访问同一个 provider；文件与注册记录两边字段相同，按 JSON 转换
 */
public class ContentProviderDaoImpl implements ContentProviderDao {
    private final com.evtevia.pda.sdk.dao.impl.ContentProviderDaoImpl dao = new com.evtevia.pda.sdk.dao.impl.ContentProviderDaoImpl();
    private final Gson gson = new Gson();

    @Override
    public void setSharepreference(Context context, SharepreferenceInfo info) {
        dao.setSharepreference(context, info);
    }

    @Override
    public String getSharepreferenceValue(Context context, String flag, String name) {
        return dao.getSharepreferenceValue(context, flag, name);
    }

    @Override
    public boolean getSharepreferenceBooleanValue(Context context, String flag, String name) {
        return dao.getSharepreferenceBooleanValue(context, flag, name);
    }

    @Override
    public FileInfo getFileInfo(Context context, String name) {
        // Round trip from the sdk record to JSON to this library's FileInfo; a field renamed on
        // only one side comes back empty.
        return gson.fromJson(gson.toJson(dao.getFileInfo(context, name)), FileInfo.class);
    }

    @Override
    public void saveFileInfo(Context context, FileInfo fileInfo) {
        dao.saveFileInfo(context, gson.fromJson(gson.toJson(fileInfo), com.evtevia.pda.sdk.entity.table.FileInfo.class));
    }

    @Override
    public RegisterInfo getRegisterInfo(Context context) {
        return gson.fromJson(gson.toJson(dao.getRegisterInfo(context)), RegisterInfo.class);
    }
}
