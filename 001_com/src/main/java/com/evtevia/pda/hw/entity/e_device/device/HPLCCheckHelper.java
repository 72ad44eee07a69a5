/*
 * Builds WSFrames for eight HPLC test functions, codes 0x210D through 0x2114, each from the
 * address given at construction and a caller-supplied data string. The methods only build, log and
 * return the frame; nothing is sent here. A caller broadcasts the result by passing it to the
 * inherited send(Context, WSFrame), which puts its string on the "bluesend" action.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;
import android.util.Log;

import com.evtevia.pda.frme.protocol.ws.WSFrame;

public class HPLCCheckHelper extends BaseSendObj {
    /**
     * Supplied by the caller, unlike the sibling classes, which read the address from stored
     * settings.
     */
    private String address;
    public HPLCCheckHelper(String address) {
        super();

        this.address = address;
    }

    /**
     * HPLC信息查询（0x210D）
     */
    public WSFrame getHPLCXxcxData(Context mContext , String hplcDatas) {
        // The builder takes the address, the function code and the data string, and build() yields
        // the frame that is logged and returned.
        WSFrame frame = WSFrame.builder().address(address).function(FCODE_HPLC_INFO_MEASURE).data(hplcDatas).build();

        Log.i("bluesend", "HPLC信息查询数据: " + frame.getFrameString());
        return frame;
    }


    /**
     * 电能表抄读（0x210E）
     */
    public WSFrame getHPLCDnbXxcxData(Context mContext ,String hplcDatas) {
        // Same pattern as getHPLCXxcxData; only the function constant and the log text change.
        WSFrame frame = WSFrame.builder().address(address).function(FCODE_HPLC_METER_MEASURE).data(hplcDatas).build();

        Log.i("bluesend", "HPLC电能表抄读数据: " + frame.getFrameString());
        return frame;
    }


    /**
     * 通信功能测试（0x210F）
     */
    public WSFrame sendHPLCTxgnData(Context mContext , String hplcDatas) {
        // Returns the frame without sending it, so the caller must still call send() to broadcast
        // it.
        WSFrame frame = WSFrame.builder().address(address).function(FCODE_HPLC_TXGN_MEASURE).data(hplcDatas).build();

        Log.i("bluesend", "HPLC通信功能测试数据: " + frame.getFrameString());
        return frame;
    }


    /**
     * 停电事件主动上报（0x2110）
     */
    public WSFrame sendHPLCTdsjzdsbData(Context mContext ,String hplcDatas) {
        WSFrame frame = WSFrame.builder().address(address).function(FCODE_HPLC_STSJ_MEASURE).data(hplcDatas).build();

        Log.i("bluesend", "HPLC停电事件主动上报数据: " + frame.getFrameString());
        return frame;
    }


    /**
     * 组网时间测试（0x2111）
     */
    public WSFrame sendHPLCZwcsData(Context mContext ,String hplcDatas) {
        WSFrame frame = WSFrame.builder().address(address).function(FCODE_HPLC_ZWCS_MEASURE).data(hplcDatas).build();

        Log.i("bluesend", "HPLC组网时间测试数据: " + frame.getFrameString());
        return frame;
    }

    /**
     * 新台区组网效果测试（0x2112）
     */
    public WSFrame sendHPLCXtqzwxgcsData(Context mContext ,String hplcDatas) {
        // Uses the 0x2112 constant and otherwise follows the same build-log-return steps.
        WSFrame frame = WSFrame.builder().address(address).function(FCODE_HPLC_XTQZW_MEASURE).data(hplcDatas).build();

        Log.i("bluesend", "新台区组网效果测试数据: " + frame.getFrameString());
        return frame;
    }


    /**
     * 互换性测试（0x2113）
     */
    public WSFrame sendHPLCHhxcsData(Context mContext ,String hplcDatas) {
        WSFrame frame = WSFrame.builder().address(address).function(FCODE_HPLC_HHX_MEASURE).data(hplcDatas).build();

        Log.i("bluesend", "互换性测试数据: " + frame.getFrameString());
        return frame;
    }

    /**
     * 网络拓扑分析（0x2114）
     */
    public WSFrame sendHPLCWltptfxData(Context mContext ,String hplcDatas) {
        // The last method, using code 0x2114; the data string is passed to the builder unchanged.
        WSFrame frame = WSFrame.builder().address(address).function(FCODE_HPLC_WLTPTF_MEASURE).data(hplcDatas).build();

        Log.i("bluesend", "网络拓扑分析数据: " + frame.getFrameString());
        return frame;
    }


    /**
     * HPLC超时时间
     */
    public static final int WSHPLC_TIMEOUT = 5;
    /**
     * Public for callers to read; no method in this class uses either timeout value.
     */
    public static final int WSHPLC_TIME = 10;

    /**
     * One private constant per method, consecutive from 0x210D to 0x2114. A new function needs
     * both a constant and a method, since callers choose a function by method, not by code.
     */
    private static final int FCODE_HPLC_INFO_MEASURE = 0x210D;
    private static final int FCODE_HPLC_METER_MEASURE = 0x210E;
    private static final int FCODE_HPLC_TXGN_MEASURE = 0x210F;
    private static final int FCODE_HPLC_STSJ_MEASURE = 0x2110;
    private static final int FCODE_HPLC_ZWCS_MEASURE = 0x2111;
    private static final int FCODE_HPLC_XTQZW_MEASURE = 0x2112;
    private static final int FCODE_HPLC_HHX_MEASURE = 0x2113;
    private static final int FCODE_HPLC_WLTPTF_MEASURE = 0x2114;
}
