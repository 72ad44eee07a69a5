/*
 * Declares one query that takes a Context and QueryParamData and returns the device information as
 * a String.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.device;

import android.content.Context;

import com.evtevia.pda.business.transformerCalibrator.bean.entity.QueryParamData;

public interface IQueryParam {
    String queryDeviceInfo(Context context, QueryParamData data);
}
