/*
 * Declares carrier-detection requests for codes 0x2101 to 0x2109 plus quit, 0x2B01, all returning
 * int. CarrierDetentImpl returns 0 when a frame is sent and -1 for null input.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;

import com.evtevia.pda.hw.entity.e_device.entity.CarrierData;

/**
 * <p/>
 * 载波检测
 */
public interface ICarrierDetent {
//电能表整机载波检测（0x2101）
    int meterWattHour(Context mContext , String meterNum/**表号*/) ;

    //采集器整机载波检测（0x2102）
    int collectorWattHour(Context mContext ,String collectorAdress);/*采集器端地址*/

    //集中器整机载波检测（0x2103）
    int concentratorWattHour(Context mContext , String concentratorNum);/*集中器编码*/

    //电能表模块检测（0x2104）
    int meterModule(Context mContext , String meterAdress);/*电能表地址*/

    //采集器模块检测（0x2105）
    int collectorModule(Context mContext , String collectorNum);/*采集器编码*/

    //集中器模块检测（0x2106）
    int concentratorModule(CarrierData mData);

    //集中器模块检测（0x2106）
    int concentratorModule(Context mContext , String concentratorNum);

    //电能表主机检测（0x2107）
    int meterHost(CarrierData mData);

    //采集器主机检测（0x2109）
    int collectorHost(CarrierData mData);

    //集中器主机检测（0x2108）
    int concentratorHost(CarrierData mData);

    //退出任务执行（0x2B01）
    int quit(Context mContext);

    /**
     * CarrierDetentImpl's version returns 0 and does not read type or either StringBuffer.
     */
    int linkDetent(String type/*类型*/, StringBuffer state_e/*条码编码或表地址*/, StringBuffer state_s/*上次检测到的地址*/);

}
