/*
 * Persists preference-style values in the database, each row identified by the pair of editor key
 * and key. insertInfo inserts or overwrites the row for that pair. queryString and queryInt read
 * the row's value back as text or as an int, with a fallback when no row exists.
 */
package com.evtevia.pda.greendao.model;

import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.entity.SharepreferenceInfo;
import com.evtevia.pda.greendao.entity.SharepreferenceInfoDao;

import org.greenrobot.greendao.AbstractDao;

public class SharePreferenceModel extends HZBaseSqliteModel<Long, SharepreferenceInfo> {

    @Override
    protected AbstractDao<SharepreferenceInfo, Long> initDao() {
        return GreendaoManager.getInstance().getDaoSession().getSharepreferenceInfoDao();
    }

    public long insertInfo(SharepreferenceInfo info) {
        String editorKey = info.getEditorKey();
        String key = info.getKey();
        SharepreferenceInfo sharepreferenceInfo = queryAndUnique(SharepreferenceInfoDao.Properties.EditorKey.eq(editorKey),
                SharepreferenceInfoDao.Properties.Key.eq(key));

        // When no row exists for the pair, the given object is inserted. Otherwise its fields are
        // copied onto the loaded row, which is then updated and keeps its own Long id.
        if (sharepreferenceInfo == null) {
            return insert(info);
        } else {
            sharepreferenceInfo.setEditorKey(info.getEditorKey());
            sharepreferenceInfo.setEditorMode(info.getEditorMode());
            sharepreferenceInfo.setKey(info.getKey());
            sharepreferenceInfo.setType(info.getType());
            sharepreferenceInfo.setValue(info.getValue());
            return update(sharepreferenceInfo);
        }
    }

    public String queryString(String editorKey, String key) {
        SharepreferenceInfo info = queryAndUnique(SharepreferenceInfoDao.Properties.EditorKey.eq(editorKey),
                SharepreferenceInfoDao.Properties.Key.eq(key));
        if (info != null) {
            return info.getValue();
        } else {
            // A missing row reads as an empty string, not null.
            return "";
        }
    }

    public int queryInt(String editorKey, String key) {
        SharepreferenceInfo info = queryAndUnique(SharepreferenceInfoDao.Properties.EditorKey.eq(editorKey),
                SharepreferenceInfoDao.Properties.Key.eq(key));
        if (info != null) {
            // Integer.parseInt throws NumberFormatException if the stored text is not a decimal
            // int. A missing row gives -1, so a stored value of -1 looks the same as no row.
            return Integer.parseInt(info.getValue());
        } else {
            return -1;
        }
    }

}
