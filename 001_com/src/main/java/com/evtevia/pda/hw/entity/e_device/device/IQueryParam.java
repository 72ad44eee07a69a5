package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;

/**
 * 查询蓝牙param
 */

public interface IQueryParam {


    /**
     * 查询 故障
     */
    String queryFaultDetect(Context context);
    /**
     * 查询 设备  软，硬件版本号
     */
    String queryDeviceInfo(Context context);
    /**
     * 查询 设备状态
     */
    String queryDeviceStatus(Context context);

}
