/*
 * Static wrapper that saves or updates a FileInfo record through a FileDao, which is created
 * lazily on first use and reused for later calls.
 */
package com.evtevia.pda.data.util.db;

import android.content.Context;

import com.evtevia.pda.data.dao.FileDao;
import com.evtevia.pda.data.dao.impl.FileDaoImpl;
import com.evtevia.pda.greendao.entity.FileInfo;

public class FileInfoUtil {

    static FileDao fileDao;

    private static FileDao getFileDao() {
        if (fileDao == null) {
            fileDao = new FileDaoImpl();
        }
        return fileDao;
    }


    /**
     * Returns the DAO's boolean outcome without change.
     */
    public static boolean saveOrUpdateFileInfo(Context context, FileInfo fileInfo) {
        return getFileDao().saveOrUpdateFileInfo(context, fileInfo);
    }
}
