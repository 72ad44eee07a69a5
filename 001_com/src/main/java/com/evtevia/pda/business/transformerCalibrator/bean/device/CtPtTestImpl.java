/*
 * Builds command frames for the transformer calibrator and sends each one over whichever of two
 * transport paths is configured. Each command method follows the same steps. It returns -1 if data
 * is null. Otherwise it clears param and builds a Frame from the fixed first argument 1, control
 * 0x40, a command-specific function code and the payload text from data.fromString(). It then
 * records the frame bytes in param and reads the communication mode. Mode 1 posts a Frame485 event
 * carrying the frame string; any other mode broadcasts an intent with the hex text. A return of 0
 * means the frame was handed off, not that the device replied.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.business.transformerCalibrator.bean.entity.CtPtJcjxData;
import com.evtevia.pda.business.transformerCalibrator.events.Frame485;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueToothAsyncTask;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.edevice.Frame;
import com.evtevia.pda.business.transformerCalibrator.utils.WebCommParamUtil;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.EventManager;

import java.util.HashMap;

/**
 * 功能:互感器指令发送封装
 */
@SuppressLint("all")
public class CtPtTestImpl implements ICtPtTest {

    private static final String TAG = "CtPtTestImpl";
    private BlueToothAsyncTask mBtTask;
    /**
     * Second Frame argument for every command sent here; measureCommon passes the literal 64,
     * which is the same value as 0x40.
     */
    private final int control = 0x40;

    /**
     * Only stores the given task reference; no other setup is done, so the object can send as soon
     * as it is constructed.
     */
    public CtPtTestImpl(BlueToothAsyncTask btTask) {
        this.mBtTask = btTask;
    }

    /**
     * Intent action used on the non-485 path; a receiver must register for exactly this action
     * string to get the frame.
     */
    private static final String BLUESEND = "bluesend";
    /**
     * Holds the frame built by the latest call, keyed by the send time in milliseconds written as
     * decimal text; each call clears it first, so it never holds more than one entry.
     */
    private final HashMap<String, byte[]> param = new HashMap<>();

    /**
     * Sends function code 0x0101; unlike RS485Info, the mode toast is shown only when mode 1 is
     * selected.
     */
    @Override
    public int lyjyyInfo(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        // Clearing before put keeps only this call's frame; without it, frames from earlier calls
        // would pile up under their own timestamp keys.
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0101, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "获取校验仪信息测试: " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", bt);

        // The mode is read again on every call, so changing the setting affects the next send
        // without rebuilding this object.
        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);
        // Only the value 1 selects the 485 event path; 0 or any other value falls through to the
        // broadcast path.
        if (module == 1) {
            ToastUtils.showToast(context, "模式: " + module);
            // The event carries the frame's string form rather than the byte array, so the
            // subscriber works from that text.
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            // The receiver must read the extra named "name"; it holds the text from
            // DataConvert.toHexString(bt), not the raw bytes.
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        // Returned right after dispatch; both paths are fire-and-forget, so any device reply has
        // to arrive through some other route.
        return 0;
    }

    /**
     * Sends function code 0x0102; the mode toast is shown before the branch, so it appears on both
     * paths.
     */
    @Override
    public int RS485Info(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0102, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "485获取校验仪信息测试: " + frame.getFrameString());
        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);
        ToastUtils.showToast(context, "模式: " + module);
        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    // 按指定功能码发送测试指令
    public int measureCommon(Context context, CtPtJcjxData data, int FunctionCode) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, 64, FunctionCode, data.fromString());
        byte[] bt = frame.getFrameBytes();

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);
        // Logs the function code and the mode, but not the frame text as most other methods do.
        Log.i(TAG, "FunctionCode=" + FunctionCode + "测试: " + module);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x0601, the first of the 0x0601–0x060E series used by the test commands
     * below.
     */
    @Override
    public int ctTest(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0601, data.fromString());
        byte[] bt = frame.getFrameBytes();

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);
        Log.i(TAG, "CT测试: " + module);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x0602.
     */
    @Override
    public int ptTest(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0602, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "PT测试: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x0603.
     */
    @Override
    public int zTest(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0603, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "Z测试: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x0604.
     */
    @Override
    public int yTest(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0604, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "Y测试: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x0605.
     */
    @Override
    public int ctsjfh(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0605, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "CT实际负荷: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x0606.
     */
    @Override
    public int ctfatx(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0606, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "CT伏安特性: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x0607.
     */
    @Override
    public int ptsjfh(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0607, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "PT实际负荷: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x0608; like RS485Info, it shows the mode toast before the branch, so
     * the toast appears in both modes.
     */
    @Override
    public int ptecyj(Context context, CtPtJcjxData data) {

        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0608, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "PT二次压降: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);
        ToastUtils.showToast(context, "当前模式:" + module);
        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x0609.
     */
    @Override
    public int otherTest(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0609, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "其它测试: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x060A (decimal 1546); from here the codes continue in hexadecimal, so
     * the next one is 0x060B and not 0x0610.
     */
    @Override
    public int ctclInterface(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x060A, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "CT间接法测量界面: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x060B.
     */
    @Override
    public int ctjdInterface(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x060B, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "CT间接法检定界面: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x060C.
     */
    @Override
    public int ptclInterface(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x060C, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "PT间接法测量界面: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x060D.
     */
    @Override
    public int ptjdInterface(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x060D, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "PT间接法检定界面: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Sends function code 0x060E, the last code in the 0x06xx series used here.
     */
    @Override
    public int ptlctx(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x060E, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "PT励磁特性: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Uses function code 0x0601, the same as ctTest; with equal data the two methods send
     * byte-identical frames.
     */
    @Override
    public int jcjxTest(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0601, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "检查接线测试: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Uses function code 0x0602, the same as ptTest, so equal data gives the same frame.
     */
    @Override
    public int dlwcTest(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0602, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "电流误差测试: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Uses function code 0x0603, the same as zTest. param is cleared here but nothing is added, so
     * it is left empty after this call.
     */
    @Override
    public int dywcTest(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0603, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "电压误 entTimeMillis()" + bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }

    /**
     * Uses function code 0x0604, the same as yTest, so equal data gives the same frame.
     */
    @Override
    public int dnTest(Context context, CtPtJcjxData data) {
        if (data == null) {
            return -1;
        }
        param.clear();
        //组装报文
        Frame frame = new Frame(1, control, 0x0604, data.fromString());
        byte[] bt = frame.getFrameBytes();
        Log.i(TAG, "导纳测试: " + frame.getFrameString());

        param.put(System.currentTimeMillis() + "", bt);

        int module = WebCommParamUtil.getDNB_COMM_MODEL(context);

        if (module == 1) {
            EventManager.getDefault().post(new Frame485(frame.getFrameString()));
        } else {
            Intent intent = new Intent();
            intent.setAction(BLUESEND);
            intent.putExtra("name", DataConvert.toHexString(bt));
            context.sendBroadcast(intent);
        }
        return 0;
    }
}
