/*
 * Unlike the other helpers, exposes instance methods through a lazily created singleton.
 * getInstance also creates the shared static MsgDao, so callers must go through getInstance before
 * saving messages or updating their states.
 */
package com.evtevia.pda.data.util.db;

import android.content.Context;

import com.evtevia.pda.data.dao.MsgDao;
import com.evtevia.pda.data.dao.impl.MsgDaoImpl;
import com.evtevia.pda.greendao.entity.message.MsgDetailInfo;

public class MsgInfoUtil {

    private static MsgInfoUtil mInstance;
    private static MsgDao msgDao;

    /**
     * 获取单例
     */
    public static MsgInfoUtil getInstance(){
        if (msgDao == null) {
            msgDao = new MsgDaoImpl();
        }
        if (mInstance == null) {
            mInstance = new MsgInfoUtil();
        }
        return mInstance;
    }

    /**
     * 保存消息信息
     */
    public boolean saveMsgDetailInfo(Context context , MsgDetailInfo msgDetailInfo){
        return msgDao.saveMsgDetailInfo(context , msgDetailInfo);
    }

    /**
     * 更新消息状态
     */
    public int updateMsgInfoState(Context context , String[] orderStatusInfo){
        // Returns the DAO's int result directly; how the entries of orderStatusInfo are read is
        // left to the DAO.
        return msgDao.updateMsgInfoState(context , orderStatusInfo);
    }
}
