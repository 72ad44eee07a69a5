package com.evtevia.pda.web;

import android.content.Context;

/**
 * Web服务请求数据接口
 */
public interface WebController {

    /**
     * 获取记录行为日志等级
     * @param context 上下文
     * @param handsetId 手机设备唯一ID
     */
    void getLogLevel(Context context, String handsetId);

    /**
     * 获取印模更新授权
     * @param context 上下文
     * @param url 请求路径
     * @param params 请求参数
     */
    void getSealKeyUpdateAuth(Context context, String url, String params, String msgId);

    /**
     * 获取印模写入授权
     * @param context 上下文
     * @param url 请求路径
     * @param params 请求参数
     */
    void getSealWriteAuth(Context context, String url, String params, String msgId);

    /**
     * 上传App行为日志
     * @param context 上下文
     * @param url 请求路径
     * @param logContent 日志信息
     */
    void uploadBehaviorLog(Context context, String url, String logContent);
}
