/*
 * Declares String-returning accessors for device values and meter data decoding, with no
 * implementation given. Most meter queries come in three overloads: one taking a Context plus raw
 * text, one taking a parsed field object, and one taking only raw text.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;

import com.evtevia.pda.hw.entity.e_device.entity.ErrorDataFiled;
import com.evtevia.pda.hw.entity.e_device.entity.MeterJXCWDataFiled;
import com.evtevia.pda.hw.entity.e_device.entity.XBDataFiled;

public interface ILiveDetent {

    String getWC(Context context);

    String setWC(Context context, String wcStr);

    /**
     * 485
     */
    String getR485(Context context);

    String setR485(Context context, String r485Str);

    /**
     *  电表故障
     */
    String getMeterErrorData(Context context, String jxcwData);

    /**
     * Overload that starts from an already parsed ErrorDataFiled instead of raw text.
     */
    String getMeterErrorData(ErrorDataFiled errorData);
    String getMeterErrorData(String jxcwData);


    String getMeterJXCWData(Context context, String jxcwData);

    String getMeterJXCWData(MeterJXCWDataFiled jxcwData);
    String getMeterJXCWData(String jxcwData);

    String getMeterXBSJData(Context context, String jxcwData);

    String getMeterXBSJData(XBDataFiled xbData);

    String getMeterXBSJData(String jxcwData);


    String getCQSJ();
}
