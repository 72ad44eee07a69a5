/*
 * Stores three kinds of message records: MsgListInfo keyed by MES_ID, MsgInfo keyed by
 * MES_CHILD_TYPE_ID, and MsgDetailInfo keyed by mesDetailId plus the current user code. The list
 * methods only insert entries that are not yet stored and never update existing ones. User codes
 * come from SharepreferenceUtil as stored, without upper-casing. updateMsgInfoState maps an order
 * number to its detail record and then sets the state and time on the matching MSG_LIST_INFO row
 * with raw SQL.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;

import com.evtevia.pda.data.dao.MsgDao;
import com.evtevia.pda.data.util.db.SharepreferenceUtil;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.message.MsgDetailInfo;
import com.evtevia.pda.greendao.entity.message.MsgInfo;
import com.evtevia.pda.greendao.entity.message.MsgListInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MsgDaoImpl implements MsgDao {


    private static MsgDaoImpl mInstance;

    public static MsgDaoImpl getInstance() {
        if (mInstance == null) {
            mInstance = new MsgDaoImpl();
        }
        return mInstance;
    }

    @Override
    public boolean saveMsgDetailInfo(Context context, MsgDetailInfo msgDetailInfo) {
        // Delegates straight to the manager's saveObject; every other write in this class checks
        // for an existing row first.
        return DBCommit.getMsgDetailInfoDBManager(context).saveObject(msgDetailInfo,MsgDetailInfo.class);
    }


    @Override
    public int updateMsgInfoState(Context context, String[] orderStatusInfo) {
        if (orderStatusInfo == null) {
            return 0;
        }
        String orderNo = orderStatusInfo[1];
        // This query does not filter by user code, and only the first matching detail is used.
        List<MsgDetailInfo> mList = DBCommit.getMsgDetailInfoDBManager(context).queryObject(MsgDetailInfo.class, " where orderNo = ?", orderNo);
        if (mList == null || mList.isEmpty()) {
            return 0;
        }
        MsgDetailInfo msgDetailInfo = mList.get(0);
        if (msgDetailInfo == null) {
            return 0;
        }
        //根据工单id，设置消息订单处理状态
        String orderState = orderStatusInfo[0];

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // MES_TIME records the moment of the state change, in yyyy-MM-dd HH:mm:ss format.
        String nowTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));//获取当前时间

        DBCommit.getKnowInfoResultDBManager(context).getCursor().execSQL("update MSG_LIST_INFO set MSG_STATE = ? ,MES_TIME = ? where " +
                        "MSG_LIST_INFO.MES_ID = ?",
                new String[]{orderState, nowTime, msgDetailInfo.getMesId()});
        // Returns 1 once the statement runs, even when no MSG_LIST_INFO row has that MES_ID.
        return 1;
    }

    @Override
    public void saveOrUpdateMsgListInfoList(Context context, List<MsgListInfo> msgInfoList) {
        for (MsgListInfo msgInfo : msgInfoList) {
            MsgListInfo msgListInfoByMsgId = getMsgListInfoByMsgId(context, msgInfo.getMES_ID());
            // The MES_ID lookup is not limited to the current user, so a row stored under any user
            // code stops the insert; new rows get the current user code.
            if (msgListInfoByMsgId == null) {
                msgInfo.setUSER_CODE(SharepreferenceUtil.getUserCode(context));
                DBCommit.getMsgListInfoDBManager(context).insertObject(msgInfo);
            }
        }
    }

    /***
     * 保存或更新消息详情列表
     *
     * @param context
     * @param msgDetailInfoList
     */
    @Override
    public void saveOrUpdateMsgDetailInfoList(Context context, List<MsgDetailInfo> msgDetailInfoList) {
        for (MsgDetailInfo msgDetailInfo : msgDetailInfoList) {
            // The lookup includes the current user code, and matching items are skipped; new items
            // are inserted as they are, keeping whatever USER_CODE they carry.
            MsgDetailInfo msgDetailInfoByMesDetailId = getMsgDetailInfoByMesDetailId(context, msgDetailInfo.getMesDetailId());
            if (msgDetailInfoByMesDetailId == null) {
                DBCommit.getMsgDetailInfoDBManager(context).insertObject(msgDetailInfo);
            }
        }
    }

    @Override
    public void saveOrUpdateMsgInfoList(Context context, List<MsgInfo> msgInfoList) {
        for (MsgInfo msgInfo : msgInfoList) {
            MsgInfo msgInfoByMesChildTypeId = getMsgInfoByMesChildTypeId(context, msgInfo.getMES_CHILD_TYPE_ID());
            // Entries whose MES_CHILD_TYPE_ID is already stored for any user are skipped; new rows
            // get the current user code.
            if (msgInfoByMesChildTypeId == null) {
                msgInfo.setUSER_CODE(SharepreferenceUtil.getUserCode(context));
                DBCommit.getMsgInfoDBManager(context).insertObject(msgInfo);
            }
        }
    }


    @Override
    public boolean saveOrUpdateMsgDetailInfo(Context context, MsgDetailInfo msgDetailInfo) {
        // Returns true without writing when this user already has the detail, so true means either
        // it was stored before or the insert succeeded now.
        MsgDetailInfo msgDetailInfoByMesDetailId = getMsgDetailInfoByMesDetailId(context, msgDetailInfo.getMesDetailId());
        if (msgDetailInfoByMesDetailId == null) {
            return DBCommit.getMsgDetailInfoDBManager(context).insertObject(msgDetailInfo);
        }
        return true;
    }


    public MsgListInfo getMsgListInfoByMsgId(Context context, String msgId) {
        List<MsgListInfo> mList = DBCommit.getMsgListInfoDBManager(context).queryObject(MsgListInfo.class, " where MES_ID = ?", msgId);
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        return mList.get(0);
    }

    public MsgInfo getMsgInfoByMesChildTypeId(Context context, String msgChildTypeId) {
        List<MsgInfo> mList = DBCommit.getMsgInfoDBManager(context).queryObject(MsgInfo.class, " where MES_CHILD_TYPE_ID = ?", msgChildTypeId);
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        return mList.get(0);
    }


    public MsgDetailInfo getMsgDetailInfoByMesDetailId(Context context, String mesDetailId) {
        // The user code is bound exactly as stored in preferences, with no upper-casing, unlike
        // the BaseTaskInfo queries.
        List<MsgDetailInfo> mList = DBCommit.getMsgDetailInfoDBManager(context).queryObject(MsgDetailInfo.class, " where mesDetailId = ? and USER_CODE = ?", mesDetailId, SharepreferenceUtil.getUserCode(context));
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        return mList.get(0);
    }
}
