package com.evtevia.pda.hw.entity.e_device.device;

/**
 * 巡检-场强检测
 */
public interface ICQJC_XJ {
    //获取场强数据(0x2601)
    String getCQJCData();
}
