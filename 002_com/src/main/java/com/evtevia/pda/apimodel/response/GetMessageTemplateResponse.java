package com.evtevia.pda.apimodel.response;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * 获取消息的模板,扩展字段
 */
public class GetMessageTemplateResponse extends BaseEntity {

    //此处扩展返回字段模板，如果有协议定扩展字段

}
