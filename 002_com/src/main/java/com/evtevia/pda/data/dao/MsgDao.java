/*
 * Declares storage for three message record types: MsgInfo lists, MsgListInfo lists, and
 * MsgDetailInfo entries, with every call taking a Context. Batch methods return nothing, single
 * detail writes return a success flag, and updateMsgInfoState takes a String array and returns an
 * int.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.message.MsgDetailInfo;
import com.evtevia.pda.greendao.entity.message.MsgInfo;
import com.evtevia.pda.greendao.entity.message.MsgListInfo;

import java.util.List;

/**
 * saveMsgDetailInfo and saveOrUpdateMsgDetailInfo have the same signature, so only the chosen
 * method name decides which behaviour an implementation applies.
 */
public interface MsgDao {

    /**
     * 功能描述：更新消息表，将isRead置为1
     * @param context
     * @param list
     */
    void saveOrUpdateMsgInfoList(Context context, List<MsgInfo> list);

    /**
     *<p>功能描述：保存msg消息</p>
     * @param context
     * @param msgDetailInfo
     * @return boolean
     */
    boolean saveMsgDetailInfo(Context context, MsgDetailInfo msgDetailInfo);

    /**
     *<p>功能描述：更新消息，将isRead置为1</p>
     * @param context
     * @param orderStatusInfo
     * @return int
     */
    int updateMsgInfoState(Context context, String[] orderStatusInfo);

    /**
     *<p>功能描述：保存消息列表</p>
     * @param context
     * @param list
     * @return void
     */
    void saveOrUpdateMsgListInfoList(Context context, List<MsgListInfo> list);

    /**
     *<p>功能描述：保存或更新msg消息</p>
     * @param context
     * @param msgDetailInfoList
     * @return void
     */
    void saveOrUpdateMsgDetailInfoList(Context context, List<MsgDetailInfo> msgDetailInfoList);

    /**
     *<p>功能描述：保存或更新msg消息</p>
     * @param context
     * @param msgDetailInfo
     * @return boolean
     */
    boolean saveOrUpdateMsgDetailInfo(Context context, MsgDetailInfo msgDetailInfo);
}
