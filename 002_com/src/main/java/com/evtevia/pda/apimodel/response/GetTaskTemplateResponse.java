package com.evtevia.pda.apimodel.response;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * 获取工单的模板,扩展字段
 */
public class GetTaskTemplateResponse extends BaseEntity {

    //此处扩展返回字段模板，如果有协议定扩展字段

}
