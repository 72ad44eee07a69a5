/*
 * Keeps a local message table in step with incoming message lists, scoped to the user code held in
 * shared preferences. saveOrUpdateNewMsgInfoList looks up each message by MES_ID through
 * getNewMsgInfoByMsgId and inserts only those not yet stored, after giving them a numeric time and
 * the user code; stored rows are not updated. deleteOverdueMsg removes rows whose numeric time
 * falls before a fixed span back from now.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;

import com.evtevia.pda.data.util.db.SharepreferenceUtil;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.message.NewMgsInfo;
import com.evtevia.pda.greendao.entity.message.NewMgsInfoDao;
import com.evtevia.pda.greendao.util.DateUtil;

import java.text.ParseException;
import java.util.List;

public class NewMsgInfoImpl {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static NewMsgInfoImpl mInstance;

    public static NewMsgInfoImpl getInstance() {
        if(mInstance == null) {
            mInstance = new NewMsgInfoImpl();
        }
        return mInstance;
    }

    /**
     * 保存消息
     */
    public void saveOrUpdateNewMsgInfoList(Context context,
                                            List<NewMgsInfo> msgs) {
        for (NewMgsInfo newMgsInfo : msgs) {

            // 判断是否有数据，如果没有，则插入数据；
            NewMgsInfo storedInfo = getNewMsgInfoByMsgId(context, newMgsInfo.getMES_ID());
            // A message whose MES_ID already exists for the current user is skipped, so its stored
            // fields stay as they were.
            if(storedInfo == null){
                //插入消息到消息表
                try {
                    // If MES_TIME cannot be parsed, the stack trace is printed and the message is
                    // still inserted with MES_TIME_LONG left unchanged.
                    newMgsInfo.setMES_TIME_LONG(DateUtil.dateToStamp(newMgsInfo.getMES_TIME()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The user code must be set here because getNewMsgInfoByMsgId filters on
                // USER_CODE, so later lookups would otherwise miss this row.
                newMgsInfo.setUSER_CODE(SharepreferenceUtil.getUserCode(context));

                DBCommit.getNewMgsInfoDBManager(context).insertObject(newMgsInfo);

            }

        }

    }

    public NewMgsInfo getNewMsgInfoByMsgId(Context context, String messageId) {
        // Only the first match is returned, and null is returned when nothing matches.
        List<NewMgsInfo> newMgsInfos = DBCommit.getNewMgsInfoDBManager(context).queryObject(NewMgsInfo.class, " where MES_ID = ? and USER_CODE =? ",messageId, SharepreferenceUtil.getUserCode(context));
        NewMgsInfo newMgsInfo = null;
        if(newMgsInfos != null && !newMgsInfos.isEmpty()){
            newMgsInfo = newMgsInfos.get(0);
        }
        return newMgsInfo;
    }

    /*
     * 清除过期的消息
     */
    public void deleteOverdueMsg(Context context){
        String tady = DateUtil.getTodayDateTime();
        // The span is subtracted in whatever unit DateUtil.dateToStamp returns; with a current
        // stamp T, rows with MES_TIME_LONG strictly below T - 7862400 are deleted.
        long overdueSpan = 7862400L;
        try {
            long overTime = DateUtil.dateToStamp(tady) - overdueSpan;
            // The delete runs against the whole table with no USER_CODE filter, and entities
            // already loaded in the session are not detached.
            DBCommit.getNewMgsInfoDBManager(context).mDaoSession.getDao(NewMgsInfo.class)
                    .queryBuilder()
                    .where(NewMgsInfoDao.Properties.MES_TIME_LONG.lt(overTime))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
