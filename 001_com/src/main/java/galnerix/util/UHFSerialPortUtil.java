/*
 * Drives a UHF reader obtained from StUhf as model D2 and plugs its callbacks into the inventory
 * loop of UHFUtil. getStUhf fetches and caches the reader, init runs UHFInitAsyncTask to
 * initialise it off the main thread, and D2 operations go through uhfInterfaceAsModelD2, which
 * throws while no reader is cached. inventory picks one of two callback objects by isFilter; both
 * forward tags to onInventory and round ends to onFinishedOnce. writeTag checks hex input, writes
 * it to the UII bank and reports through OnWriteTagListener, while stop and clearUhf drop the
 * reader so the next use fetches it again.
 */
package galnerix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.ralvivan.support.openapi.StUhf;
import com.evtevia.pda.business.uhf.utils.DataTransfer;

import java.lang.ref.WeakReference;

/** 外接超高频操作类 */

public class UHFSerialPortUtil extends UHFUtil {
    private static UHFSerialPortUtil mInstance;

    private StUhf mStUhf;
    private StUhf.InterrogatorModel mInterrogatorModel;
    /**
     * Chooses the inventory call: true uses real-time inventory, false uses the session S0, target
     * A inventory.
     */
    private boolean isFilter = true;
    private OnWriteTagListener mWriteTagListener;

    public static UHFSerialPortUtil getInstance() {
        if (mInstance == null) {
            synchronized (UHFSerialPortUtil.class) {
                mInstance = new UHFSerialPortUtil();
            }
        }
        return mInstance;
    }

    /**
     * When StUhf returns no reader, nothing is cached and null is returned, so a later call tries
     * again; UHFUtil.setModel and getInstance use this null to fall back to Bluetooth.
     */
    public StUhf getStUhf(@NonNull Context context) {
        if (mStUhf == null) {
            StUhf uhfInstance = StUhf.getUhfInstance(StUhf.InterrogatorModel.InterrogatorModelD2);
            if (uhfInstance == null) {
                return null;
            }
            mStUhf = uhfInstance;
            mInterrogatorModel = uhfInstance.getInterrogatorModel();

            // 保存外设模式
            SP.setModel(context, mInterrogatorModel);
        }
        return mStUhf;
    }

    @Override
    protected void init(@NonNull Context context) {
        // initUHF already stores this reference; setting it here also covers init being reached
        // without initUHF.
        mReference = new WeakReference<>(context);
        new UHFInitAsyncTask().execute();
    }

    /**
     * Keeps the cached reader so it can be initialised again; clearUhf also drops it.
     */
    public void uninitUhf() {
        if (mStUhf != null) {
            mStUhf.uninit();
        }
        isInit = false;
    }

    public void clearUhf() {
        uninitUhf();
        mStUhf = null;
        mInterrogatorModel = null;
    }

    private StUhf.InterrogatorModel uhfInterfaceAsModel() {
        if (mStUhf == null || mInterrogatorModel == null) {
            throw new IllegalStateException();
        }

        return mInterrogatorModel;
    }

    /**
     * Guard for D2 calls: after stop or clearUhf both fields are null and any D2 operation throws
     * IllegalStateException.
     */
    private void assetUhfInstanceObtained() {
        if (mStUhf == null || mInterrogatorModel == null) {
            throw new IllegalStateException();
        }
    }


    @SuppressLint("Assert")
    private StUhf.InterrogatorModelDs.InterrogatorModelD2 uhfInterfaceAsModelD2() {
        assetUhfInstanceObtained();
        return mStUhf.getInterrogatorAs(StUhf.InterrogatorModelDs.InterrogatorModelD2.class);
    }

    @Override
    public void stop() {
        if (mStUhf != null) {
            // When the reader supports stopping, stopOperation is sent three times before the
            // reader is uninitialised and released.
            if (mStUhf.isFunctionSupported(StUhf.Function.StopOperation)) {
                for (int i = 0; i < 3; i++) {
                    // 停止操作重复3次
                    mStUhf.stopOperation();
                }
            }
        }
        // Runs even when no reader was cached and leaves isInit false.
        clearUhf();
    }

    /** 清除掩码设置 */
    public void clearMaskSettings() {
        if (mStUhf == null) {
            return;
        }
        if (mStUhf.isFunctionSupported(StUhf.Function.DisableMaskSettings)) {
            mStUhf.disableMaskSettings();
        }
    }


    //----------------实时盘点------------------
    /** 实时盘存 */
    @Override
    protected void inventory() {
        // Only model D2 starts a round; for any other model nothing starts, onFinishedOnce is not
        // called and isInventorying stays true.
        switch (mInterrogatorModel) {
            case InterrogatorModelD2:
                if (isFilter) {
                    uhfInterfaceAsModelD2().iso18k6cRealTimeInventory(1, mInventoryD2);
                } else {
                    // 只盘点A
                    uhfInterfaceAsModelD2().iso18k6cCustomizedSessionTargetInventory(
                            StUhf.InterrogatorModelDs.UmdSession.S0,
                            StUhf.InterrogatorModelDs.UmdTarget.A,
                            mInventory);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Used when isFilter is true; each tag's UII bytes become text for onInventory, and both
     * finish callbacks end the round the same way.
     */
    private final StUhf.InterrogatorModelDs.UmdOnIso18k6cRealTimeInventory mInventoryD2 =
            new StUhf.InterrogatorModelDs.UmdOnIso18k6cRealTimeInventory() {

                @Override
                public void onFinishedWithError(StUhf.InterrogatorModelDs.UmdErrorCode errorCode) {
                    onFinishedOnce();
                }

                @Override
                public void onFinishedSuccessfully(Integer count, int low, int high) {
                    onFinishedOnce();
                }

                @Override
                public void onTagInventory(StUhf.UII tag, StUhf.InterrogatorModelDs.UmdFrequencyPoint frequencyPoint,
                                           Integer antenna, StUhf.InterrogatorModelDs.UmdRssi rssi) {

                    String tagData = DataTransfer.xGetString(tag.getBytes());
                    onInventory(tagData, rssi.getRssi());
                }

            };

    /**
     * Same handling as mInventoryD2, for the session/target inventory used when isFilter is false.
     */
    private final StUhf.InterrogatorModelDs.UmdOnIso18k6cCustomizedSessionTargetInventory mInventory =
            new StUhf.InterrogatorModelDs.UmdOnIso18k6cCustomizedSessionTargetInventory() {
                @Override
                public void onTagInventory(StUhf.UII tag, StUhf.InterrogatorModelDs.UmdFrequencyPoint frequencyPoint,
                                           Integer antenna, StUhf.InterrogatorModelDs.UmdRssi rssi) {

                    String tagData = DataTransfer.xGetString(tag.getBytes());
                    onInventory(tagData, rssi.getRssi());
                }
                @Override
                public void onFinishedSuccessfully(Integer count, int low, int high) {
                    onFinishedOnce();
                }
                @Override
                public void onFinishedWithError(StUhf.InterrogatorModelDs.UmdErrorCode errorCode) {
                    onFinishedOnce();
                }
            };


    //--------------------------写标签Uii---------------------------
    /** 设置盘点模式 */
    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    /** 写Uii */
    public void writeTag(String newTag) {
        // The text must be a positive multiple of four hex characters, four per 16-bit word:
        // "ABCD1234" passes, "ABC" is rejected before the reader is touched.
        if (newTag.length() == 0 || newTag.length() % 4 != 0) {
            if (mWriteTagListener != null) {
                mWriteTagListener.onWriteTagFailed(newTag, "标签内容应为双字节的整数倍");
            }
            return;
        }

        // Two zero digits are appended, so "ABCD1234" becomes "ABCD123400", which hexToByte turns
        // into five bytes.
        final String dataStr = newTag + "00";
        StUhf.Bank bank = StUhf.Bank.UII;
        // Writing starts at word 2 of the UII bank, leaving words 0 and 1 as they are.
        int startAddr = 2; // 0标示PC 1标示CRC
        // Goes through uhfInterfaceAsModelD2, so this throws IllegalStateException when no reader
        // is cached.
        uhfInterfaceAsModelD2().iso18k6cWrite(
                getAccessPassword(),
                bank,
                startAddr,
                hexToByte(dataStr),
                new StUhf.InterrogatorModelDs.UmdOnIso18k6cWrite() {
                    @Override
                    public void onTagWrite(
                            int i, StUhf.UII tag, StUhf.InterrogatorModelDs.UmdErrorCode result,
                            StUhf.InterrogatorModelDs.UmdFrequencyPoint frequencyPoint, Integer antenna, int wordCount) {
                        String tagData = DataTransfer.xGetString(tag.getBytes());
                        if (mWriteTagListener != null) {
                            if (result == StUhf.InterrogatorModelDs.UmdErrorCode.command_success) {
                                // Both outcomes report characters 4 to 25 of the tag text, the
                                // same 22-character slice onInventory takes, with the word count
                                // or the error code name as message.
                                mWriteTagListener.onWriteTagSuccess(tagData.substring(4, 26), "写入字数：" + wordCount);
                            } else {
                                mWriteTagListener.onWriteTagFailed(tagData.substring(4, 26), "写入失败：" + result.name());
                            }
                        }
                    }

                    @Override
                    public void onFailed(StUhf.InterrogatorModelDs.UmdErrorCode errorCode) {
                        if (mWriteTagListener !=null) {
                            // On failure, at most the first 22 characters of the data that was sent
                            // are reported as the tag.
                            mWriteTagListener.onWriteTagFailed(dataStr.substring(0, Math.min(22, dataStr.length())), "" + errorCode.name());
                        }
                    }
                }
        );
    }

    /** 获取访问密码 */
    private StUhf.AccessPassword getAccessPassword() {
        // A fixed eight-character hex string converted to four bytes; null is returned if the
        // conversion gives any other length.
        String pwd = "00000000";
        if (pwd.length() == 8) {
            byte[] data = hexToByte(pwd);
            if (data == null || data.length != 4) {
                return null;
            }
            return StUhf.AccessPassword.getNewInstance(data);
        }
        return null;
    }

    /** Hex转byte */
    private byte[] hexToByte(String hex) {
        // Spaces are removed first, so "AB CD" becomes "ABCD" and yields {(byte)0xAB, (byte)0xCD};
        // an odd digit count returns null and a non-hex pair makes Integer.valueOf throw
        // NumberFormatException.
        String hexDigits = hex.replaceAll(" ", "");
        if (hexDigits.length() % 2 == 1) {
            return null;
        }
        byte[] bytes = new byte[hexDigits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (0xff & Integer.valueOf(hexDigits.substring(i * 2, i * 2 + 2), 16));
        }
        return bytes;
    }

    /**设置写标签接口回调*/
    public void setWriteTagListener(OnWriteTagListener writeTagListener) {
        this.mWriteTagListener = writeTagListener;
    }

    /** 设置天线功率 */
    public void setUhfPower(final int power) {
        // Ignored until initialisation succeeded; values are clamped to 0..32, so 40 becomes 32
        // and -5 becomes 0.
        if (!isInit) {
            return;
        }
        int uhfPower = power;
        if (uhfPower < 0) {
            uhfPower = 0;
        } else if (uhfPower > 32) {
            uhfPower = 32;
        }
        uhfInterfaceAsModelD2().setOutputPower(uhfPower);
    }

    /** 获得天线参数 */
    public int getUhfPower() {
        // Does not check isInit, so it throws IllegalStateException when no reader is cached.
        int power = uhfInterfaceAsModelD2().getOutputPower();
        return power;
    }

    /** 获取固件版本 */
    public void getVersion() {
        StUhf.InterrogatorModelDs.UmdFirmwareVersion firmwareVersion = uhfInterfaceAsModelD2().getFirmwareVersion();
        firmwareVersion.major();
        firmwareVersion.minor();
    }

    //-----------------------------写标签接口---------------------------------
    public interface OnWriteTagListener {
        void onWriteTagSuccess(String oldTag, String successMsg);
        void onWriteTagFailed(String oldTag, String failedMsg);
    }


    //-----------------------UHF模块异步初始化--------------------
    private class UHFInitAsyncTask extends AsyncTask<String, String, String> {

        private static final String SUCCESS = "success";

        @Override
        protected String doInBackground(String... strings) {
            // A missing or collected context returns an empty string, which onPostExecute reports
            // as failure with that empty message.
            if (mReference != null && mReference.get() != null) {
                // 0.获取UHF实例
                if (getStUhf(mReference.get()) == null) {
                    return "没有发现设备，所以不能初始化。";
                }

                // 1.初始化超高频模块
                isInit = mStUhf.init();

                if (!isInit) {
                    return "不能初始化超高频模块，请重试。";
                }

                return SUCCESS;
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // With no listener the result is dropped; otherwise the error text from doInBackground
            // is passed on unchanged.
            if (mListener == null) {
                return;
            }
            switch (s) {
                case SUCCESS:
                    // 初始化成功
                    mListener.initResult(true, "设备初始化成功");
                    break;
                default:
                    // 初始化失败
                    mListener.initResult(false, s);
                    break;
            }
        }
    }

}
