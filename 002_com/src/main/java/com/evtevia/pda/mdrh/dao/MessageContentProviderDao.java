/*
 * Declares the message store operations, each taking a Context so an implementation can reach
 * Android services. Save methods take whole lists or single beans. Read methods return lists,
 * filtered by a message state or a message id. updateMsgState reports through its boolean whether
 * the change took effect.
 */
package com.evtevia.pda.mdrh.dao;

import android.content.Context;

import com.evtevia.pda.mdrh.entity.msg.MsgDetailInfo;
import com.evtevia.pda.mdrh.entity.msg.MsgInfo;
import com.evtevia.pda.mdrh.entity.msg.MsgList;
import com.evtevia.pda.mdrh.entity.msg.MsgListInfo;
import com.evtevia.pda.mdrh.entity.msg.MsgNewData;

import java.util.List;

/**
 * Read methods return List values, so callers must check for null as well as for an empty list, as
 * the implementation shows.
 */
public interface MessageContentProviderDao {

    void saveMsgInfoList(Context context, List<MsgInfo> beanList);

    void saveMsgListInfoList(Context context, List<MsgListInfo> beanList);

    void saveMsgDetailInfoList(Context context, List<MsgDetailInfo> beanList);

    void saveMsgDetailInfo(Context context,MsgDetailInfo msgDetailInfo);

    List<MsgInfo> getMsgInfoListWithCount(Context context);

    List<MsgDetailInfo> getMsgDetailInfoListByState(Context context,int messageState);

    List<MsgDetailInfo> getMsgDetailInfoListBySelect(Context context,String msgId);

    List<MsgListInfo> getMsgListInfoListByMsgState(Context context,int messageState);

	boolean updateMsgState(Context context, int messageState, String msgId);

    void saveNewMgsInfoList(Context context, List<MsgList.Item> beanList);

    List<MsgNewData.DataBean> getNewMgsInfoList(Context context);
}
