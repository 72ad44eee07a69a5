/*
 * Base for the UHF helpers, holding the state they share: the context reference, the init flag,
 * the continuous and running inventory flags and the listener. The static mInstance holds the
 * serial-port or Bluetooth subclass chosen through setModel or getInstance(Context, boolean), and
 * getInstance() only returns that choice. Subclasses implement init, inventory and stop, and call
 * onInventory for each tag and onFinishedOnce at the end of each round, which restarts inventory
 * while isContinuous is true.
 */
package galnerix.util;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 超高频操作类
 * 这里可使用单例模式 保证底层操作服务只进行一次
 */

public abstract class UHFUtil {
    protected WeakReference<Context> mReference;
    protected boolean isInit = false; // 是否初始化成功
    protected boolean isContinuous = true; // 是否进行循环盘存
    protected boolean isInventorying = false; // 是否正在进行盘存

    /**
     * Falls back to Bluetooth when serial is asked for but no serial reader is found; returns true
     * for Bluetooth and false for serial, and replaces any earlier choice.
     */
    public static boolean setModel(Context context, boolean isBluetooth) {
        if (!isBluetooth) {
            if (UHFSerialPortUtil.getInstance().getStUhf(context) != null) {
                mInstance = UHFSerialPortUtil.getInstance();
                return false;
            }
        }
        mInstance = UHFBluetoothUtil.getInstance();
        return true;
    }

    private static UHFUtil mInstance;

    public static UHFUtil getInstance() {
        if (mInstance == null) {
            throw new RuntimeException("未调用setModel设置外设模式");
        }
        return mInstance;
    }

    /**
     * Chooses only when nothing is chosen yet; later calls return the first choice whatever
     * isBluetooth says.
     */
    public static UHFUtil getInstance(Context context, boolean isBluetooth) {
        if (mInstance == null) {
            if (isBluetooth || UHFSerialPortUtil.getInstance().getStUhf(context.getApplicationContext()) == null) {
                mInstance = UHFBluetoothUtil.getInstance();
            } else {
                mInstance = UHFSerialPortUtil.getInstance();
            }

        }
        return mInstance;
    }

    /**
     * The reference is stored before init because subclass init steps read mReference.
     */
    public void initUHF(Context context) {
        mReference = new WeakReference<>(context);
        init(context);
    }

    /** 开始循环盘存 */
    public void startInventory() {
        isInventorying = true;
        isContinuous = true;
        inventory();
    }

    /** 单次盘存 */
    public void startInventoryOnce() {
        isInventorying = true;
        isContinuous = false;
        inventory();
    }

    /** 停止盘存 */
    public void stopInventory() {
        // Only clears the flags; the running round still finishes, and its onFinishedOnce then
        // sees isContinuous false and reports onInventoryFinished once.
        isContinuous = false;
        isInventorying = false;
    }

    /** 初始化 */
    protected abstract void init(Context context);

    /** 盘存 */
    protected abstract void inventory();

    /** 停止设备 */
    public abstract void stop();

    //--------------------------------盘点监听接口-------------------
    protected OnUHFInventoryListener mListener = null;

    /** 设置监听 */
    public void setListener(OnUHFInventoryListener listener) {
        mListener = listener;
    }

    public interface OnUHFInventoryListener {
        /** 盘点回调接口 */
        void onInventoryTag(String epc, int rssi);

        /** 单次循环回调接口 */
        void onInventoryFinished();

        /** 盘点错误回调 */
        void onInventoryError(String s);

        /** 初始化结果回调 */
        void initResult(boolean isSuccess, String s);
    }



    /** 判断盘存数据是否合法 提取数据 */
    protected void onInventory(String rawTag, int rssi) {
        String data = rawTag.replace(" ", "").trim();
        // Only text of at least 27 characters, all decimal digits, passes; anything else is
        // dropped without a callback.
        if (data.length() < 27 || !isInteger(data)) {
            return;
        }


        if (mListener != null) {
            // Characters 4 to 25 form the 22-character epc; when its last six are "000000" it is
            // cut to characters 4 to 19, so "3000"+"1234567890123456"+"000000"+"12" gives
            // "1234567890123456".
            String epc = data.substring(4, 26);
            if ("000000".equals(epc.substring(16))) {
                epc = data.substring(4, 20);
            }

            mListener.onInventoryTag(epc, rssi);
        }
    }

    public static boolean isInteger(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        for (char i : string.toCharArray()) {
            if (i < '0' || '9' < i) {
                return false;
            }
        }
        return true;
    }

    /** 单次盘存回调 */
    protected void onFinishedOnce() {
        // Restarting goes through startInventory, which sets isContinuous back to true and begins
        // the next round.
        if (isContinuous) {
            startInventory();
        } else {
            isInventorying = false;
            if (mListener != null) {
                mListener.onInventoryFinished();
            }
        }
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public boolean isInit() {
        return isInit;
    }

    public boolean isInventorying() {
        return isInventorying;
    }


}
