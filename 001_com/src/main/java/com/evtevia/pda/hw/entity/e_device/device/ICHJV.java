/*
 * Declares requests for codes 0x2501, 0x2502 and 0x2503. In CHJCImpl each returns the built frame
 * string, or "" for null input.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;

import com.evtevia.pda.hw.entity.e_device.entity.UserNoDataFiled;

/**
 * <p/>
 * 串户检测与台区识别
 */
public interface ICHJV {
    //串户检测(0x2501)
    String  doCHJC(UserNoDataFiled userNoDataFiled);//参数设置

    String doCHJC(String userNo);/*串户检测*/
    /**
     * The Context overloads broadcast on "bluesend" instead of using the Bluetooth task.
     */
    String doCHJC(Context mContext , String userNo);/*串户检测*/

    //台区识别(0x2502)
    String doTQSB(String terminalAdress);/*台区识别*/
    String doTQSB(Context mContext , String terminalAdress);/*台区识别*/

    //获取台区识别（0x2503）
    String doTQSBDo(String terminal);/*获取台区识别*/
    /**
     * The Context form is the broadcast variant of the 0x2503 request.
     */
    String doTQSBDo(Context mContext , String terminal);/*获取台区识别*/

}
