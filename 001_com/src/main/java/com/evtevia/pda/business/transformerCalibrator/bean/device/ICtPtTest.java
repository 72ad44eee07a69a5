/*
 * Declares the set of calibrator test commands. Every method takes a Context and CtPtJcjxData and
 * returns an int. In CtPtTestImpl, each method returns -1 for null data and 0 once the frame has
 * been sent on the configured transport.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.device;

import android.content.Context;

import com.evtevia.pda.business.transformerCalibrator.bean.entity.CtPtJcjxData;

/**
 * 功能:测试互感器
 */
public interface ICtPtTest {

    int lyjyyInfo(Context context, CtPtJcjxData data); //蓝牙模式获取校验仪信息

    int RS485Info(Context context, CtPtJcjxData data);   // 485模式获取校验仪信息

    /**
     * In CtPtTestImpl these fourteen methods map, in the order listed, to function codes 0x0601
     * through 0x060E.
     */
    int ctTest(Context context, CtPtJcjxData data);
    int ptTest(Context context, CtPtJcjxData data);
    int zTest(Context context, CtPtJcjxData data);
    int yTest(Context context, CtPtJcjxData data);
    int ctsjfh(Context context, CtPtJcjxData data);
    int ctfatx(Context context, CtPtJcjxData data);
    int ptsjfh(Context context, CtPtJcjxData data);
    int ptecyj(Context context, CtPtJcjxData data);
    int otherTest(Context context, CtPtJcjxData data);
    int ctclInterface(Context context, CtPtJcjxData data);
    int ctjdInterface(Context context, CtPtJcjxData data);
    int ptclInterface(Context context, CtPtJcjxData data);
    int ptjdInterface(Context context, CtPtJcjxData data);
    int ptlctx(Context context, CtPtJcjxData data);

    /**
     * CtPtTestImpl reuses codes 0x0601 to 0x0604 for these four, so with equal data they send the
     * same frames as ctTest, ptTest, zTest and yTest.
     */
    int jcjxTest(Context context, CtPtJcjxData data);
    int dlwcTest(Context context, CtPtJcjxData data);
    int dywcTest(Context context, CtPtJcjxData data);
    int dnTest(Context context, CtPtJcjxData data);


}
