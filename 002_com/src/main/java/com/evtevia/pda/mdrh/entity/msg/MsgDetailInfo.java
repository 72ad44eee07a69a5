package com.evtevia.pda.mdrh.entity.msg;

/**
 * 任务消息明细, 字段同消息库表 (greendao MsgDetailInfo)
 */
public class MsgDetailInfo extends com.evtevia.pda.greendao.entity.message.MsgDetailInfo {
}
