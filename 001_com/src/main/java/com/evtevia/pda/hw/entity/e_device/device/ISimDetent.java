package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;

/**
 * SIM卡相关
 */

public interface ISimDetent {

    /**
     * SIM检测参数设置
     */
    int sendSimDetentParam(Context context, String detentParam);

    /**
     * 结束检测
     */
    int quit(Context context);

    /**
     * 获取SIM检测结果
     */
    int getSimDetentResult(Context context);

    /**
     * 获取SIM卡信息
     */
    int getSimInfo(Context context);

}
