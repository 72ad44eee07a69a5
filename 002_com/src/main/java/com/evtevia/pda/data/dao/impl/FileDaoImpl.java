/*
 * Upserts FileInfo rows keyed by FIDNO: the first stored match is looked up, and whether one
 * exists decides between insert and update.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;

import com.evtevia.pda.data.dao.FileDao;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.FileInfo;

import java.util.List;

public class FileDaoImpl implements FileDao {


    @Override
    public boolean saveOrUpdateFileInfo(Context context, FileInfo fileInfo) {
        FileInfo storedInfo = getFileInfoByFileNo(context, fileInfo.getFIDNO());
        if (storedInfo == null) {
            return DBCommit.getFileInfoDBManager(context).insertObject(fileInfo);
        } else {
            return DBCommit.getFileInfoDBManager(context).updateObject(fileInfo);
        }
    }

    public FileInfo getFileInfoByFileNo(Context context, String fileNo) {
        // Returns the first row whose FIDNO matches, or null for a null or empty result.
        List<FileInfo> mList = DBCommit.getFileInfoDBManager(context).queryObject(FileInfo.class, " where FIDNO = ?", fileNo);
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        return mList.get(0);
    }
}
