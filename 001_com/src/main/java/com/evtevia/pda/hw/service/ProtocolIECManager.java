/*
 * Talks to an IEC-protocol electricity meter over one shared 485 serial port and wraps each
 * outcome in a ReturnResult whose code is 0 on success. Most command methods build the same kind
 * of hex-text frame: start byte, a fixed byte, the meter address, a fixed field, the current
 * frameNum, then command bytes. They append a 16-bit check from getCheckCode, run the body through
 * DataConvert.checkFrame, send it with sendFrame and read the reply. The serial port, frameNum and
 * the singleton are static, and getInstance must run before any send so that the port exists and
 * is open. readCurveData instead sends IECProtocol frames through sendDataBy485 under temporary
 * serial settings.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.os.SystemClock;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.hardware.A1BSerial;
import com.evtevia.pda.hardware.protocol.IEC.IECProtocol;
import com.evtevia.pda.hardware.util.CommonFunc;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.ErrorManager;
import com.evtevia.pda.hw.ReturnResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过485串口与IEC协议电表通信
 */
public class ProtocolIECManager {

    /**
     * 485串口
     */
    private static A1BSerial a1BSerial;

    /**
     * Shared frame counter that is placed in every frame header. It starts at 0 and is raised once
     * per getInstance call, so the first frame carries 1. Frames built between two getInstance
     * calls carry the same number.
     */
    private static int frameNum;

    /**
     * Pause in milliseconds that SystemClock.sleep makes after each repeated write in
     * sendDataBy485(String, int).
     */
    private static final int TIMEOUT = 700;


    /**
     * Per-instance log tag holding the simple class name. It is used only by the sendDataBy485
     * overloads; the command methods log under their own fixed tag.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Creates the singleton lazily. On every call it also makes sure the port is created and open,
     * then raises frameNum. A caller that needs a fresh frame number must therefore go through
     * getInstance again before building the next frame.
     */
    public static ProtocolIECManager getInstance() {
        if (mInstance == null) {
            mInstance = new ProtocolIECManager();
        }
        // This runs on each call, but protocolIECInit only acts while a1BSerial is null, such as
        // on first use or after release485.
        protocolIECInit();
        // 帧序号，每次获取实例加1
        frameNum++;
        return mInstance;
    }


    /**
     * Releases the shared port. A later getInstance or set485Params creates a new one. Without
     * that call, sendFrame and both sendDataBy485 overloads would dereference a null port.
     */
    public void release485() {
        if (a1BSerial != null) {
            // Changes the parameters before closing. The next protocolIECInit still resets them to
            // 9600, 8, 0, 1 before opening.
            a1BSerial.setParam(2400, 8, 2, 1);
            a1BSerial.close();
            // Clearing the field is what lets protocolIECInit build and open a new port on the
            // next getInstance.
            a1BSerial = null;
            CommonFunc.log(getClass().getName() + "释放485端口占用的资源");
        }
    }

    /**
     * 依次进入命令模式、登入、读取数据、退出电表
     *
     * @param context
     * @param meterAddress
     * @param itemCode
     * @return
     */

    public ReturnResult readIECData(Context context, String meterAddress, String itemCode) {
        // Steps run in this order and stop at the first null or non-zero code, so exitMeter is
        // skipped when an earlier step fails. On success the result returned is readData's.
        ReturnResult result = enterProgrammingMode(context, meterAddress);

        if (result == null || result.getCode() != 0) {
            return result;
        }

        result = loginCode(context, meterAddress);
        if (result == null || result.getCode() != 0) {
            return result;
        }

        result = readData(context, meterAddress, itemCode);
        if (result == null || result.getCode() != 0) {
            return result;
        }

        // If exit fails, its own result is returned and the data that readData got is not passed
        // back.
        ReturnResult exit = exitMeter(context, meterAddress);
        if (exit == null || exit.getCode() != 0) {
            return exit;
        }
        return result;

    }

    /**
     * 进入命令模式
     *
     * @param context
     * @return
     */
    public ReturnResult enterProgrammingMode(Context context, String meterAddress) {
        // sendFrame appends to this buffer rather than replacing its contents, so each method
        // starts with an empty one. The reply length checks below depend on that.
        StringBuffer downFrame = new StringBuffer(); //返回
        List<String> datas = new ArrayList<>();
        String write;
        LogUtil.e("PIECMethod", " 进入命令模式");

        // Frame before escaping: "02", "45", meterAddress as 4 hex characters, "00000001", frameNum
        // padded to 4 characters with '0', then the command. Integer.parseInt throws on a null or
        // non-numeric meterAddress; nothing here catches it.
        write = "02" + "45" + DataConvert.toHexString(Integer.parseInt(meterAddress), 4) + "00000001" + DataConvert.getFixedStringWithChar(Integer.toHexString(frameNum).toUpperCase(), 4, true, '0');
        // The whole header is converted to bytes for the check calculation, including the leading
        // "02". If DataConvert.toBytes returns null, the method reports COMMON_PARAM_ERROR before
        // anything is written to the port.
        byte[] checkBytes = DataConvert.toBytes(write);
        if (checkBytes == null) {
            datas.add("数据转换失败");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }

        // getCheckCode returns -1 only when its loop throws, for example on a null array. Any
        // other value fits in 16 bits.
        int checkCode = getCheckCode(checkBytes);
        LogUtil.e("PIECMethod", " checkCode: " + checkCode);
        if (checkCode == -1) {
            LogUtil.e("PIECMethod", "计算校验码失败");
            datas.add("帧检验失败");
            return getReturnResult(-1, datas);
        }
        // For example, a check value of 58 becomes "3A" and is then made four characters wide, so
        // the check always takes exactly two bytes of the frame.
        String checkCodeHexString = Integer.toHexString(checkCode).toUpperCase();
        checkCodeHexString = DataConvert.getFixedStringWithChar(checkCodeHexString, 4, true, '0');
        LogUtil.e("PIECMethod", "checkCodeHexString:" + checkCodeHexString);
        // The end marker is appended and then cut off again on the next line. Only the part
        // between "02" and "03" is passed to checkFrame, so the start and end markers are never
        // changed by it.
        write = write + checkCodeHexString + "03";
        write = "02" + DataConvert.checkFrame(write.substring(2, write.length() - 2)) + "03";
        LogUtil.e("PIECMethod", "write: " + write);

        // A nonzero code from sendFrame means either the write or the read failed. Both cases are
        // reported the same way here.
        int ret = sendFrame(context, write, downFrame);
        if (ret != 0) {
            LogUtil.e("PIECMethod", "enterProgrammingMode: " + ret);
            datas.add("传入数据的数据格式不正确");
            return getReturnResult(-1, datas);
        }
        // A good reply must be exactly 32 characters after checkReceiveFrame. For that length the
        // status is taken from characters 24 and 25, that is, eight to six characters from the
        // end.
        if (downFrame.toString().length() == 32) {
            String state = downFrame.toString().substring(downFrame.toString().length() - 8, downFrame.toString().length() - 6);
            LogUtil.e("PIECMethod", " 进入命令模式,返回码: " + state);
            // "06" means accepted. "18" is treated as a refusal.
            if ("06".equals(state)) {
                ret = 0;
                datas.add("进入命令模式成功");
            } else if ("18".equals(state)) {
                datas.add("进入命令模式失败");
                ret = -1;
            }
        } else {
            datas.add("进入命令模式失败");
            ret = -1;
        }
        return getReturnResult(ret, datas);
    }

    /**
     * 登入命令
     *
     * @param context
     * @return
     */
    public ReturnResult loginCode(Context context, String meterAddress) {
        StringBuffer downFrame = new StringBuffer(); //返回
        List<String> datas = new ArrayList<>();
        String write;
        LogUtil.e("PIECMethod", "登入命令");

        // The frame is built the same way as in enterProgrammingMode. Only the fixed command bytes
        // after the frame number differ, and they end with a zero byte.
        write = "02" + "45" + DataConvert.toHexString(Integer.parseInt(meterAddress), 4) + "00000001" + DataConvert.getFixedStringWithChar(Integer.toHexString(frameNum).toUpperCase(), 4, true, '0') + "4C" + "45" + "44" + "4D" + "49" + "2C" + "49" + "4D" + "44" + "45" + "49" + "4D" + "44" + "45" + "00";
        byte[] checkBytes = DataConvert.toBytes(write);
        if (checkBytes == null) {
            datas.add("数据转换失败");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }

        int checkCode = getCheckCode(checkBytes);
        if (checkCode == -1) {
            LogUtil.e("PIECMethod", "计算校验码失败");
            datas.add("帧检验失败");
            return getReturnResult(-1, datas);
        }
        String checkCodeHexString = Integer.toHexString(checkCode).toUpperCase();
        checkCodeHexString = DataConvert.getFixedStringWithChar(checkCodeHexString, 4, true, '0');
        write = write + checkCodeHexString + "03";
        write = "02" + DataConvert.checkFrame(write.substring(2, write.length() - 2)) + "03";
        LogUtil.e("PIECMethod", " write: " + write);

        // The reply is checked the same way as when entering command mode. It must be 32
        // characters, with the status read from characters 24 and 25.
        int ret = sendFrame(context, write, downFrame);
        if (ret != 0) {
            LogUtil.e("PIECMethod", "loginCode = " + ret);
            datas.add("传入数据的数据格式不正确");
            return getReturnResult(-1, datas);
        }
        if (downFrame.toString().length() == 32) {
            String state = downFrame.toString().substring(downFrame.toString().length() - 8, downFrame.toString().length() - 6);
            LogUtil.e("PIECMethod", " 进入命令模式,返回码: " + state);
            if ("06".equals(state)) {
                ret = 0;
                datas.add("登录命令模式成功");
            } else if ("18".equals(state)) {
                datas.add("登录命令模式失败");
                ret = -1;
            }
        } else {
            datas.add("登录命令模式失败");
            ret = -1;
        }
        return getReturnResult(ret, datas);
    }

    /**
     * 读取命令
     *
     * @param context
     * @return
     */
    public ReturnResult readData(Context context, String meterAddress, String itemCode) {
        StringBuffer downFrame = new StringBuffer(); //返回
        List<String> datas = new ArrayList<>();
        String out;
        String data = "";
        LogUtil.e("PIECMethod", "读取命令");

        // The comparison ignores case, but itemCode is inserted as given. Only "F002" is sent without
        // the trailing "44". A null itemCode throws here.
        if (itemCode.toUpperCase().equals("F002")) {
            data = "52" + itemCode;
        } else {
            data = "52" + itemCode + "44";
        }
        // The header is the same as for the other commands, followed by the read command with the
        // item code built above.
        out = "02" + "45" + DataConvert.toHexString(Integer.parseInt(meterAddress), 4) + "00000001" + DataConvert.getFixedStringWithChar(Integer.toHexString(frameNum).toUpperCase(), 4, true, '0') + data;
        byte[] checkBytes = DataConvert.toBytes(out);
        if (checkBytes == null) {
            datas.add("数据转换失败");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }

        int checkCode = getCheckCode(checkBytes);
        if (checkCode == -1) {
            LogUtil.e("PIECMethod", "计算校验码失败");
            datas.add("帧检验失败");
            return getReturnResult(-1, datas);
        }
        String checkCodeHexString = Integer.toHexString(checkCode).toUpperCase();
        checkCodeHexString = DataConvert.getFixedStringWithChar(checkCodeHexString, 4, true, '0');
        out = out + checkCodeHexString + "03";
        out = "02" + DataConvert.checkFrame(out.substring(2, out.length() - 2)) + "03";
        LogUtil.e("PIECMethod", " write: " + out);

        // On success the reply must be longer than 36 characters. Shorter replies, and send or
        // read failures, give code -1 with a failure message.
        int ret = sendFrame(context, out, downFrame);
        if (ret == 0) {
            LogUtil.e("PIECMethod", "readData = " + ret);
            if (downFrame.toString().length() > 36) {
                // Removes a 30-character header and a 6-character tail. For example, a
                // 40-character reply leaves characters 30 to 33 as the item value.
                datas.add(downFrame.toString().substring(30, downFrame.toString().length() - 6));
            } else {
                datas.add("获取数据失败");
                ret = -1;
            }
        } else {
            datas.add("获取数据失败");
            ret = -1;
        }
        return getReturnResult(ret, datas);
    }

    /**
     * 读取电表最早时间记录-负荷曲线最早的时间记录
     * 脚本读取数据:4D0305F022
     *
     * @param context
     * @return
     */
    public ReturnResult readEarliestTime(Context context, String meterAddress) {
        StringBuffer downFrame = new StringBuffer(); //返回
        List<String> datas = new ArrayList<>();
        String write;
        LogUtil.e("PIECMethod", "读取负荷曲线最早的时间记录");

        // The header is followed by a fixed command sequence and no caller-supplied data. Only
        // meterAddress changes from call to call.
        write = "02" + "45" + DataConvert.toHexString(Integer.parseInt(meterAddress), 4) + "00000001" + DataConvert.getFixedStringWithChar(Integer.toHexString(frameNum).toUpperCase(), 4, true, '0') + "4D03" + "05" + "F0" + "22";
        byte[] checkBytes = DataConvert.toBytes(write);
        if (checkBytes == null) {
            datas.add("数据转换失败");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }

        int checkCode = getCheckCode(checkBytes);
        if (checkCode == -1) {
            LogUtil.e("PIECMethod", "计算校验码失败");
            datas.add("帧检验失败");
            return getReturnResult(-1, datas);
        }
        String checkCodeHexString = Integer.toHexString(checkCode).toUpperCase();
        checkCodeHexString = DataConvert.getFixedStringWithChar(checkCodeHexString, 4, true, '0');
        write = write + checkCodeHexString + "03";
        write = "02" + DataConvert.checkFrame(write.substring(2, write.length() - 2)) + "03";
        LogUtil.e("PIECMethod", " write: " + write);

        // Unlike the mode commands, the reply is not length-checked or parsed. Any successful read
        // is returned whole as the single data entry.
        int ret = sendFrame(context, write, downFrame);
        if (ret == 0) {
            LogUtil.e("PIECMethod", "readEarliestTime = " + ret);
            datas.add(downFrame.toString());
        } else {
            datas.add("读取负荷曲线最早的时间记录失败");
            ret = -1;
        }
        return getReturnResult(ret, datas);
    }

    /**
     * 读取电表记录时间间隔-负荷曲线记录时间间隔
     * 脚本读取数据:4D0305F014
     *
     * @param context
     * @return
     */
    public ReturnResult readInterval(Context context, String meterAddress) {
        StringBuffer downFrame = new StringBuffer(); //返回
        List<String> datas = new ArrayList<>();
        String write;
        LogUtil.e("PIECMethod", "读取负荷曲线记录时间间隔");

        // This frame matches readEarliestTime except for its last command byte, and the reply is
        // handled the same way.
        write = "02" + "45" + DataConvert.toHexString(Integer.parseInt(meterAddress), 4) + "00000001" + DataConvert.getFixedStringWithChar(Integer.toHexString(frameNum).toUpperCase(), 4, true, '0') + "4D03" + "05" + "F0" + "14";
        byte[] checkBytes = DataConvert.toBytes(write);
        if (checkBytes == null) {
            datas.add("数据转换失败");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }

        int checkCode = getCheckCode(checkBytes);
        if (checkCode == -1) {
            LogUtil.e("PIECMethod", "计算校验码失败");
            datas.add("帧检验失败");
            return getReturnResult(-1, datas);
        }
        String checkCodeHexString = Integer.toHexString(checkCode).toUpperCase();
        checkCodeHexString = DataConvert.getFixedStringWithChar(checkCodeHexString, 4, true, '0');
        write = write + checkCodeHexString + "03";
        write = "02" + DataConvert.checkFrame(write.substring(2, write.length() - 2)) + "03";
        LogUtil.e("PIECMethod", " write: " + write);

        int ret = sendFrame(context, write, downFrame);
        if (ret == 0) {
            LogUtil.e("PIECMethod", "readEarliestTime = " + ret);
            datas.add(downFrame.toString());
        } else {
            datas.add("读取负荷曲线记录时间间隔失败");
            ret = -1;
        }
        return getReturnResult(ret, datas);
    }

    /**
     * 电表倍率脚本顺序
     *
     * @param context
     * @param meterAddress
     * @return
     */
    public ReturnResult readScaleFactor(Context context, String meterAddress, String itemCode) {
        StringBuffer downFrame = new StringBuffer(); //返回
        List<String> datas = new ArrayList<>();
        String write;
        LogUtil.e("PIECMethod", "读取负荷曲线最早的时间记录");

        // itemCode is appended unchecked; a null itemCode becomes the text "null" in the frame.
        write = "02" + "45" + DataConvert.toHexString(Integer.parseInt(meterAddress), 4) + "00000001" + DataConvert.getFixedStringWithChar(Integer.toHexString(frameNum).toUpperCase(), 4, true, '0') + "4D" + itemCode;
        byte[] checkBytes = DataConvert.toBytes(write);
        if (checkBytes == null) {
            datas.add("数据转换失败");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }

        int checkCode = getCheckCode(checkBytes);
        if (checkCode == -1) {
            LogUtil.e("PIECMethod", "计算校验码失败");
            datas.add("帧检验失败");
            return getReturnResult(-1, datas);
        }
        String checkCodeHexString = Integer.toHexString(checkCode).toUpperCase();
        checkCodeHexString = DataConvert.getFixedStringWithChar(checkCodeHexString, 4, true, '0');
        write = write + checkCodeHexString + "03";
        write = "02" + DataConvert.checkFrame(write.substring(2, write.length() - 2)) + "03";
        LogUtil.e("PIECMethod", " write: " + write);

        // The reply is returned whole and not parsed. The failure message and log text are the
        // same as in readEarliestTime.
        int ret = sendFrame(context, write, downFrame);
        if (ret == 0) {
            LogUtil.e("PIECMethod", "readEarliestTime = " + ret);
            datas.add(downFrame.toString());
        } else {
            datas.add("读取负荷曲线最早的时间记录失败");
            ret = -1;
        }
        return getReturnResult(ret, datas);
    }

    /**
     * FI方式读取负荷曲线记录
     * 脚本读取数据:46490305F008
     *
     * @param context
     * @return
     */
    public ReturnResult readLoadWithFI(Context context, String meterAddress) {
        StringBuffer downFrame = new StringBuffer(); //返回
        List<String> datas = new ArrayList<>();
        String write;
        LogUtil.e("PIECMethod", "FI读取负荷曲线记录");

        // Fixed command bytes and no caller data. The raw reply is returned without a length
        // check.
        write = "02" + "45" + DataConvert.toHexString(Integer.parseInt(meterAddress), 4) + "00000001" + DataConvert.getFixedStringWithChar(Integer.toHexString(frameNum).toUpperCase(), 4, true, '0') + "4649" + "03" + "05" + "F0" + "08";
        byte[] checkBytes = DataConvert.toBytes(write);
        if (checkBytes == null) {
            datas.add("数据转换失败");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }

        int checkCode = getCheckCode(checkBytes);
        if (checkCode == -1) {
            LogUtil.e("PIECMethod", "计算校验码失败");
            datas.add("帧检验失败");
            return getReturnResult(-1, datas);
        }
        String checkCodeHexString = Integer.toHexString(checkCode).toUpperCase();
        checkCodeHexString = DataConvert.getFixedStringWithChar(checkCodeHexString, 4, true, '0');
        write = write + checkCodeHexString + "03";
        write = "02" + DataConvert.checkFrame(write.substring(2, write.length() - 2)) + "03";
        LogUtil.e("PIECMethod", " write: " + write);

        int ret = sendFrame(context, write, downFrame);
        if (ret == 0) {
            LogUtil.e("PIECMethod", "readEarliestTime = " + ret);
            datas.add(downFrame.toString());
        } else {
            datas.add("FI读取负荷曲线记录失败");
            ret = -1;
        }
        return getReturnResult(ret, datas);
    }

    /**
     * FR方式读取负荷曲线记录
     * 脚本读取数据:46520305F008
     *
     * @param context
     * @return
     */
    public ReturnResult readLoadWithFR(Context context, String meterAddress, String day, String start, String stop, String interval) {
        StringBuffer downFrame = new StringBuffer(); //返回
        List<String> datas = new ArrayList<>();
        String write;
        // day must be 8 hex characters and start, stop and interval 4 each. They are appended in
        // that order after the fixed command bytes. meterAddress is only checked for null.
        if (meterAddress == null || day == null || day.length() != 8
                || start == null || start.length() != 4
                || stop == null || stop.length() != 4
                || interval == null || interval.length() != 4) {
            datas.add("输入参数不合法");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }
        LogUtil.e("PIECMethod", "FR读取负荷曲线记录");

        // The fixed command is followed by day, start, stop and interval: 8 + 4 + 4 + 4 = 20 hex
        // characters, or ten bytes. Non-hex characters surface only as a null from toBytes.
        write = "02" + "45" + DataConvert.toHexString(Integer.parseInt(meterAddress), 4) + "00000001" + DataConvert.getFixedStringWithChar(Integer.toHexString(frameNum).toUpperCase(), 4, true, '0') + "4652" + "03" + "05" + "F0" + "08" + day + start + stop + interval;
        byte[] checkBytes = DataConvert.toBytes(write);
        if (checkBytes == null) {
            datas.add("数据转换失败");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }

        int checkCode = getCheckCode(checkBytes);
        if (checkCode == -1) {
            LogUtil.e("PIECMethod", "计算校验码失败");
            datas.add("帧检验失败");
            return getReturnResult(-1, datas);
        }
        String checkCodeHexString = Integer.toHexString(checkCode).toUpperCase();
        checkCodeHexString = DataConvert.getFixedStringWithChar(checkCodeHexString, 4, true, '0');
        write = write + checkCodeHexString + "03";
        write = "02" + DataConvert.checkFrame(write.substring(2, write.length() - 2)) + "03";
        LogUtil.e("PIECMethod", " write: " + write);

        // A successful read returns the full reply text, which the caller must split into records.
        int ret = sendFrame(context, write, downFrame);
        if (ret == 0) {
            LogUtil.e("PIECMethod", "readEarliestTime = " + ret);
            datas.add(downFrame.toString());
        } else {
            datas.add("FR读取负荷曲线记录失败");
            ret = -1;
        }
        return getReturnResult(ret, datas);
    }

    /**
     * Runs its own exchange through IECProtocol frames and the raw sendDataBy485 overloads. It
     * uses no Context and no getCheckCode framing.
     */
    public ReturnResult readCurveData(String meterAddress, String startTime, String endTime) {
        // Switches the shared port to 9600, 7, 2, 1 for this exchange; it is set back to
        // 9600, 8, 0, 1 afterwards. Each getInstance() call here raises frameNum.
        getInstance().set485Params(9600, 7, 2, 1);
        IECProtocol protocol = new IECProtocol();
        // Written three times with a 700 ms pause after each, and no reply is read. The write
        // return codes of these three steps are only logged, never checked.
        getInstance().sendDataBy485(protocol.getSeverance(), 3);
        // Sent once, followed by the same 700 ms pause.
        getInstance().sendDataBy485(protocol.getAddressInfo(meterAddress), 1);
        getInstance().sendDataBy485(protocol.getAck051(), 1);
        // Only this step reads a reply. It reopens the port first, and its code and data become
        // the method's result.
        ReturnResult result = getInstance().sendDataBy485(protocol.getCurveInfo(startTime, endTime));
        // Uses this instance directly instead of getInstance, so restoring the settings does not
        // raise frameNum again.
        set485Params(9600, 8, 0, 1);
        return result;
    }

    /**
     * 退出电表
     *
     * @param context
     * @return
     */
    public ReturnResult exitMeter(Context context, String meterAddress) {
        StringBuffer downFrame = new StringBuffer(); //返回
        List<String> datas = new ArrayList<>();
        String write;
        LogUtil.e("PIECMethod", "退出电表");

        // Same header as the other commands, followed by the exit command bytes.
        write = "02" + "45" + DataConvert.toHexString(Integer.parseInt(meterAddress), 4) + "00000001" + DataConvert.getFixedStringWithChar(Integer.toHexString(frameNum).toUpperCase(), 4, true, '0') + "5800";
        byte[] checkBytes = DataConvert.toBytes(write);
        if (checkBytes == null) {
            datas.add("数据转换失败");
            return getReturnResult(ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue(), datas);
        }

        int checkCode = getCheckCode(checkBytes);
        if (checkCode == -1) {
            LogUtil.e("PIECMethod", "计算校验码失败");
            datas.add("帧检验失败");
            return getReturnResult(-1, datas);
        }
        String checkCodeHexString = Integer.toHexString(checkCode).toUpperCase();
        checkCodeHexString = DataConvert.getFixedStringWithChar(checkCodeHexString, 4, true, '0');
        write = write + checkCodeHexString + "03";
        write = "02" + DataConvert.checkFrame(write.substring(2, write.length() - 2)) + "03";
        LogUtil.e("PIECMethod", " write: " + write);

        // The exit reply is judged the same way as the enter and login replies: 32 characters,
        // with the status from characters 24 and 25.
        int ret = sendFrame(context, write, downFrame);
        if (ret != 0) {
            LogUtil.e("PIECMethod", "loginCode = " + ret);
            datas.add("传入数据的数据格式不正确");
            return getReturnResult(-1, datas);
        }
        if (downFrame.toString().length() == 32) {
            String state = downFrame.toString().substring(downFrame.toString().length() - 8, downFrame.toString().length() - 6);
            LogUtil.e("PIECMethod", "退出命令模式,返回码: " + state);
            if ("06".equals(state)) {
                ret = 0;
                datas.add("退出命令模式成功");
            } else if ("18".equals(state)) {
                datas.add("退出命令模式失败");
                ret = -1;
            }
        } else {
            datas.add("退出命令模式失败");
            ret = -1;
        }
        return getReturnResult(ret, datas);
    }


    /**
     * Singleton created by getInstance. The port it uses is the static a1BSerial, not a field of
     * the instance.
     */
    private static ProtocolIECManager mInstance = null;

    /**
     * Builds and opens the port only when none exists. An already open port keeps whatever
     * settings it has.
     */
    private static void protocolIECInit() {
        if (a1BSerial == null) {
            a1BSerial = new A1BSerial();
            // The port is closed before its parameters are set and reopened only after a
            // one-second pause. set485Params follows the same order.
            a1BSerial.close();
            a1BSerial.setParam(9600, 8, 0, 1);
            SystemClock.sleep(1000);
            a1BSerial.open();
        }
    }

    /**
     * 发送一帧并读取应答
     *
     * @param context
     * @param writeStr  发送的帧
     * @param downFrame 接收的应答帧
     * @return 0 成功，否则为错误码
     */
    public int sendFrame(Context context, String writeStr, StringBuffer downFrame) {
        // The buffer is checked before any write, so a null buffer returns COMMON_BUFFER_ERROR and
        // nothing is sent.
        if (downFrame == null) {
            return ErrorManager.ErrorType.COMMON_BUFFER_ERROR.getValue();
        }

        // Needs a1BSerial to exist, which getInstance or set485Params ensure. A write failure
        // returns its code without trying to read.
        int sendRet = a1BSerial.write(writeStr);
        LogUtil.e("PIECMethod", " sendRet : " + sendRet);
        if (sendRet != 0) {
            return sendRet;
        }

        StringBuffer stringBuffer = new StringBuffer();
        // Reads one reply into a local buffer with a timeout argument of 5 * 1000. A nonzero read
        // code is returned as is and downFrame stays empty.
        int readRet = a1BSerial.read(stringBuffer, 5 * 1000);

        if (readRet != 0) {
            LogUtil.e("PIECMethod", "PIECMethod readRet = " + readRet);
            return readRet;
        }

        // Only the output of DataConvert.checkReceiveFrame is appended, not the raw text, so
        // callers measure lengths on the converted reply.
        downFrame.append(DataConvert.checkReceiveFrame(stringBuffer.toString()));
        LogUtil.e("PIECMethod", " readRet : " + readRet);
        LogUtil.e("PIECMethod", " downFrame:" + downFrame);

        return 0;
    }

    /**
     * Computes the 16-bit frame check with a start value of 0. It feeds each byte into the
     * register one bit at a time, highest bit first. An empty array gives 0. Any exception, such
     * as from a null array, gives -1, which callers treat as a check failure.
     */
    public static int getCheckCode(byte[] bytes) {
        try {
            int crc = 0;
            for (int ix = 0; ix < bytes.length; ix++) {
                byte currentByte = bytes[ix];
                for (int i = 0; i < 8; i++) {
                    // Bit i of the byte counts from the top, so i = 0 reads bit 7.
                    boolean bit = ((currentByte >> (7 - i) & 1) == 1);
                    boolean c15 = ((crc >> 15 & 1) == 1);
                    crc <<= 1;
                    // The register's old top bit is compared with the input bit. When they differ,
                    // 4129 is XORed into the shifted register.
                    if (c15 ^ bit)
                        crc ^= 4129;
                }
            }
            // Keeps the low 16 bits, because crc keeps shifting left beyond bit 15.
            crc &= 65535;
            return crc;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * 构造返回结果
     *
     * @param code
     * @param datas
     * @return
     */
    private ReturnResult getReturnResult(int code, List<String> datas) {
        // Every command result is built here. Callers always pass a non-null list, which may be
        // empty.
        ReturnResult result = new ReturnResult();
        result.setCode(code);
        result.setDatas(datas);
        return result;
    }


    /**
     * Write-only path with no read. The port is written count times with a TIMEOUT pause after
     * each. If count is 0 nothing is sent, and the logged code stays -1.
     */
    public void sendDataBy485(String data, int count) {
        int sendReturn = -1;
        for (int i = 0; i < count; i++) {
            CommonFunc.log(getClass().getName() + "485: " + data);
            sendReturn = a1BSerial.write(data);
            SystemClock.sleep(TIMEOUT);
        }
        // Only the return code of the last write is logged. Earlier failures in the loop leave no
        // trace.
        LogUtil.i(TAG, "485 send 返回标识= " + sendReturn);
    }

    /**
     * Opens the port again before writing. The code is the write's return code if it failed,
     * otherwise the read's, and datas holds whatever was read, possibly empty.
     */
    public ReturnResult sendDataBy485(String data) {
        // Opens the port again before writing, even though set485Params already opened it. It
        // depends on a1BSerial being non-null.
        a1BSerial.open();
        int sendReturn;
        sendReturn = a1BSerial.write(data);
        LogUtil.i(TAG, "485 send 返回标识= " + sendReturn);
        StringBuffer downFrame = new StringBuffer();
        int readReturn = a1BSerial.read(downFrame, 5 * 1000);
        CommonFunc.log(getClass().getName() + "onResponse485: " + downFrame.toString());
        List<String> datas = new ArrayList<>();
        datas.add(downFrame.toString());
        ReturnResult result = new ReturnResult();
        // A write failure takes priority over the read code. If the write succeeded, the read code
        // decides, and the read text is returned in either case.
        result.setCode(sendReturn != 0 ? sendReturn : readReturn);
        result.setDatas(datas);
        return result;
    }

    // 串口设置
    public void set485Params(int bard, int data, int check, int stop) {
        // Creates the port if it is missing, so these settings can be applied even before
        // getInstance. The port is then opened by the code below.
        if (a1BSerial == null) {
            a1BSerial = new A1BSerial();
        }
        // Closes, sets the parameters, waits one second and reopens. readCurveData calls this
        // twice, so each of those calls blocks for at least that second.
        a1BSerial.close();
        a1BSerial.setParam(bard, data, check, stop);
        SystemClock.sleep(1000);
        a1BSerial.open();
    }


}
