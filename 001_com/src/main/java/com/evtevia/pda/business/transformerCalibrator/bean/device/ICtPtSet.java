/*
 * Declares a single settings operation that takes a Context and CtPtSettingData and returns an int
 * result.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.device;

import android.content.Context;

import com.evtevia.pda.business.transformerCalibrator.bean.entity.CtPtSettingData;

/**
 * 功能:互感器设置
 */
public interface ICtPtSet {

    int ctPtSet(Context context, CtPtSettingData data);
}
