/*
 * Declares temperature and humidity reads, each with a Bluetooth form and a Context form that
 * broadcasts.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;

/**
 *
 * <p>
 *  环境参数检测
 */
public interface IEnvirParam {
    //获取温度数据(0x0801)
     String getWd();
     String getWd(Context mContext);
    //获取湿度数据(0x0802)
     String getSd();
     String getSd(Context mContext);
}
