/*
 * Declares one operation that sends CtPtOnlineData together with an int reset argument and returns
 * an int result.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.device;

import android.content.Context;

import com.evtevia.pda.business.transformerCalibrator.bean.entity.CtPtOnlineData;

/**
 * 功能:互感器在线指令数据下发
 */
public interface ICtPtOnline {

    int online(Context context, CtPtOnlineData data, int reset);
}
