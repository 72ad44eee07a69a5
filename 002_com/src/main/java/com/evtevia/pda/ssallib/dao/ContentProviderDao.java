/*
 * Contract for the data ssallib reaches through the host: preference values written from a
 * SharepreferenceInfo and read back as text or boolean, file records saved and looked up by name,
 * and the registration record; every call passes a Context to reach them.
 */
package com.evtevia.pda.ssallib.dao;

import android.content.Context;

import com.evtevia.pda.ssallib.entity.FileInfo;
import com.evtevia.pda.ssallib.entity.RegisterInfo;
import com.evtevia.pda.ssallib.entity.SharepreferenceInfo;

/**
 * ssallib 经宿主 AppContentProvider 读写的数据
 */
public interface ContentProviderDao {

    void setSharepreference(Context context, SharepreferenceInfo info);

    String getSharepreferenceValue(Context context, String flag, String name);

    boolean getSharepreferenceBooleanValue(Context context, String flag, String name);

    FileInfo getFileInfo(Context context, String name);

    void saveFileInfo(Context context, FileInfo fileInfo);

    RegisterInfo getRegisterInfo(Context context);
}
