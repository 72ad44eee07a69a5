/*
 * Sends field calibrator commands. Each method builds a Frame through Frame.builder with the
 * stored address, a fixed function code and the caller's data. It logs the frame under the
 * "bluesend" tag, hands it to send from BaseSendObj with the given Context, and returns the
 * frame's string form. The methods share only the address. None of them waits for or parses a
 * reply, so the returned string is the request itself.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;
import android.util.Log;

import com.evtevia.pda.hardware.frame.edevice.Frame;

/**
 * @desc 现场校验仪
 */

public class LiveCalibrator extends BaseSendObj{
    /**
     * Device address set once by the constructor and placed into every frame this object builds.
     */
    private String address;
    public LiveCalibrator(String address) {
        this.address = address;
    }

    /**
     * The data string goes into the frame unchanged, and function code 8964 selects this request.
     * The methods that follow differ only in their code (8965, then 9108 to 9113) and their log
     * text.
     */
    public String sendXCJYData(Context context, String data) {
        Frame frame = Frame.builder().address(address).function(8964).data(data).build();
        Log.i("bluesend","下发脉冲任务数据: " + frame.getFrameString());
        send(context, frame);
        return frame.getFrameString();
    }

    public String getXCJYData(Context context, String data) {
        Frame frame = Frame.builder().address(address).function(8965).data(data).build();
        Log.i("bluesend","获取脉冲任务数据: " + frame.getFrameString());
        send(context, frame);
        return frame.getFrameString();
    }

    public String setTimeType(Context context, String data) {
        Frame frame = Frame.builder().address(address).function(9108).data(data).build();
        Log.i("bluesend","设置时间: " + frame.getFrameString());
        send(context, frame);
        return frame.getFrameString();
    }

    public String sendZzwcType(Context context,String data) {
        Frame frame = Frame.builder().address(address).function(9109).data(data).build();
        Log.i("bluesend","下发走字误差任务数据: " + frame.getFrameString());
        send(context, frame);
        return frame.getFrameString();
    }

    public String getZzwcData(Context context, String data) {
        Frame frame = Frame.builder().address(address).function(9110).data(data).build();
        Log.i("bluesend","获取走字误差任务数据: " + frame.getFrameString());
        send(context, frame);
        return frame.getFrameString();
    }

    public String getJxwcData(Context context, String data) {
        Frame frame = Frame.builder().address(address).function(9111).data(data).build();
        Log.i("bluesend","获取接线数据: " + frame.getFrameString());
        send(context, frame);
        return frame.getFrameString();
    }

    public String sendRjswcType(Context context, String data) {
        Frame frame = Frame.builder().address(address).function(9112).data(data).build();
        Log.i("bluesend","下发日计时任务数据: " + frame.getFrameString());
        send(context, frame);
        return frame.getFrameString();
    }

    public String getRjswcData(Context context, String data) {
        Frame frame = Frame.builder().address(address).function(9113).data(data).build();
        Log.i("bluesend","获取日计时任务数据: " + frame.getFrameString());
        send(context, frame);
        return frame.getFrameString();
    }

    /**
     * Takes no payload: the frame is built with empty data under function code 770, and it is
     * logged and sent the same way as the others.
     */
    public String setsFwData(Context context) {
        Frame frame = Frame.builder().address(address).function(770).data("").build();
        Log.i("bluesend","复位命令数据: " + frame.getFrameString());
        send(context, frame);
        return frame.getFrameString();
    }
}
