/*
 * Loads the native library "uhf_sdk" and exposes native entry points for a UHF RFID reader module.
 * These cover power and setup, inventory, tag read, write, lock and kill, radio and region
 * settings, PSAM card APDU exchange, firmware update, antenna and power control, and version or
 * serial queries. Events come back into Java through four public callback methods. Each one
 * forwards its data only to the listener last registered with the matching setter, and drops it if
 * none is set. Most natives return an int and take structure objects from com.daltavel.structures
 * as arguments; the Java side does not interpret any return code.
 */
package com.daltavel.linkage;

import com.daltavel.structures.APDUParams;
import com.daltavel.structures.AntennaPorts;
import com.daltavel.structures.AtrParams;
import com.daltavel.structures.BatteryInfo;
import com.daltavel.structures.DynamicQParams;
import com.daltavel.structures.FixedQParams;
import com.daltavel.structures.InventoryData;
import com.daltavel.structures.InventoryParams;
import com.daltavel.structures.KrSm7Data;
import com.daltavel.structures.OnBluetoothListener;
import com.daltavel.structures.OnInventoryListener;
import com.daltavel.structures.OnReadWriteListener;
import com.daltavel.structures.OnRemoteListener;
import com.daltavel.structures.PacketData;
import com.daltavel.structures.Parameters;
import com.daltavel.structures.RW_Params;
import com.daltavel.structures.Rfid_Value;
import com.daltavel.structures.SelectCriteria;
import com.daltavel.structures.TagGroup;
import com.daltavel.structures.UpdateParam;

public class Linkage {

    static {
        // Runs once when the class is initialized. An UnsatisfiedLinkError from here propagates
        // and leaves the class unusable, so every native method below depends on this load
        // succeeding.
        System.loadLibrary("uhf_sdk");
    }

    /**
     * Each constant carries a fixed int code that getValue returns. The codes run contiguously
     * from 0x00 to 0x03.
     */
    public enum RFID_18K6C_COUNTRY_REGION {
        China840_845(0x00),
        China920_925(0x01),
        Open_Area902_928(0x02),
        user_Area(0x03),

        ;

        private int result;

        RFID_18K6C_COUNTRY_REGION(int result) {
            this.result = result;
        }

        public int getValue() {
            return result;
        }
    }

    /**
     * A second region table whose codes differ from RFID_18K6C_COUNTRY_REGION for the same band.
     * China840_845 is 0x04 here but 0x00 there, while China920_925 is 0x01 in both. No constant
     * here holds 0x00 or 0x05, so a code must be taken from the table that matches its consumer.
     */
    public enum RFID_18K6C_COUNTRY_REGION_QILIAN {

        China840_845(0x04),
        China920_925(0x01),
        US902_928(0x02),
        Europe865_867(0x03),
        Korea917_923(0x06),

        ;

        private int result;

        RFID_18K6C_COUNTRY_REGION_QILIAN(int result) {
            this.result = result;
        }

        public int getValue() {
            return result;
        }
    }

    /**
     * Tag memory-bank write permissions with codes 0x0 to 0x4, where NO_CHANGE (0x4) leaves the
     * current setting as it is.
     */
    public enum RFID_18K6C_TAG_MEM_PERM {
        /**
         * 可写
         */
        WRITEABLE(0x0),
        /**
         * 永久可写
         */
        ALWAYS_WRITEABLE(0x1),
        /**
         * 需要授权可写
         */
        SECURED_WRITEABLE(0x2),
        /**
         * 永久不可写
         */
        ALWAYS_NOT_WRITEABLE(0x3),
        /**
         * 不改变
         */
        NO_CHANGE(0x4),
        ;

        private int result;

        RFID_18K6C_TAG_MEM_PERM(int result) {
            this.result = result;
        }

        public int getValue() {
            return result;
        }
    }

    /**
     * Password-area access permissions, using the same 0x0 to 0x4 code layout as
     * RFID_18K6C_TAG_MEM_PERM but for read and write access.
     */
    public enum RFID_18K6C_TAG_PWD_PERM {
        /**
         * 可读写
         */
        ACCESSIBLE(0x0),
        /**
         * 永久可读写
         */
        ALWAYS_ACCESSIBLE(0x1),
        /**
         * 需要授权读写
         */
        SECURED_ACCESSIBLE(0x2),
        /**
         * 永久不可读写
         */
        ALWAYS_NOT_ACCESSIBLE(0x3),
        /**
         * 不改变
         */
        NO_CHANGE(0x4),
        ;

        private int result;

        RFID_18K6C_TAG_PWD_PERM(int result) {
            this.result = result;
        }

        public int getValue() {
            return result;
        }
    }

    /**
     * Each event type holds a single listener. A setter replaces the previous one, and setting
     * null makes the matching callback drop its events.
     */
    private OnInventoryListener onInventoryListener;
    private OnReadWriteListener onReadWriteListener;
    private OnBluetoothListener onBluetoothListener;
    private OnRemoteListener onRemoteListener;

    public void setOnInventoryListener(OnInventoryListener listener) {
        this.onInventoryListener = listener;
    }

    public void setOnReadWriteListener(OnReadWriteListener listener) {
        this.onReadWriteListener = listener;
    }

    public void setOnBluetoothListener(OnBluetoothListener listener) {
        this.onBluetoothListener = listener;
    }

    public void setOnRemoteListener(OnRemoteListener listener) {
        this.onRemoteListener = listener;
    }

    /**
     * Forwards only when both the data and the listener are non-null, so a null InventoryData is
     * never delivered. The listener runs on whatever thread calls this method.
     */
    public void inventoryCallBack(InventoryData idata) {
        if (idata != null) {
            if (onInventoryListener != null) {
                onInventoryListener.getInventoryData(idata);
            }
        }
    }

    /**
     * Same null rule as inventoryCallBack: a null RW_Params or a missing listener drops the event.
     */
    public void RW_CallBack(RW_Params rwData) {
        if (rwData != null) {
            if (onReadWriteListener != null) {
                onReadWriteListener.getReadWriteData(rwData);
            }
        }
    }

    /**
     * The byte array is passed on as the same reference, and a null array is dropped.
     */
    public void Bluetooth_CallBack(byte[] bData) {
        if (bData != null) {
            if (onBluetoothListener != null) {
                onBluetoothListener.getBluetoothData(bData);
            }
        }
    }

    /**
     * State 0 is treated as "no event" and never reaches the listener. Any non-zero value,
     * negative ones included, is forwarded.
     */
    public void Remote_CallBack(int state) {
        if (state != 0) {
            if (onRemoteListener != null) {
                onRemoteListener.getRemoteData(state);
            }
        }
    }


    /**
     * Starts the lifecycle natives. Their int results are returned unchecked, so callers must test
     * them before going on.
     */
    public native int initRFID();

    public native void deinitRFID();

    public native int powerOnRFModule();

    public native int powerOffRFModule();

    public native void setRFModuleType(int type);

    /**
     * Returns nothing, so whether inventory started cannot be seen from the return value.
     */
    public native void startInventory(int antenna);

    public native void stopInventory();

    public native void setRFConnectMode(int mode);

    /**
     * Takes raw bytes from the caller and hands them to the native layer.
     */
    public native void pushRemoteRFIDData(byte[] data);


    /**
     * This asynchronous read takes no timeout or result object, unlike Radio_readTagSync, which
     * adds a timeout and an RW_Params argument of the same type that RW_CallBack forwards.
     */
    public native int Radio_ReadTag(int memBank, int startPos, int length, byte[] password);

    /**
     * Radio_WriteTag and Radio_BlockWriteTag share one signature and differ only in the native
     * routine they call.
     */
    public native int Radio_WriteTag(int memBank, int startPos, int length, byte[] data, byte[] password);

    public native int Radio_BlockWriteTag(int memBank, int startPos, int length, byte[] data, byte[] password);

    public native int Radio_readTagSync(int memBank, int startPos, int length, byte[] password, int timeout, RW_Params readData);

    public native int Radio_WriteTagSync(int memBank, int startPos, int length, byte[] data, byte[] password, int timeout, RW_Params writeData);

    /**
     * Takes one int per lock target (kill password, access password, EPC, TID, user) plus the
     * access password bytes.
     */
    public native int Radio_LockTag(byte[] password, int kill, int accessPwd, int epc, int tid, int user);

    public native int Radio_KillTag(byte[] password, byte[] accesspassword);


    // 单频点
    public native int Radio_SetSingleFrequency(int index);

    /**
     * The Get variants here take a structure or Rfid_Value object next to the int return, while
     * the matching Set variants take an int index or a structure.
     */
    public native int Radio_GetSingleFrequency(Rfid_Value single);

    // 选择模式规则
    public native int Radio_SetPostMatchCriteria(SelectCriteria criteria);

    public native int Radio_GetPostMatchCriteria(SelectCriteria criteria);

    // 查询标签组
    public native int Radio_SetQueryTagGroup(TagGroup value);

    public native int Radio_GetQueryTagGroup(TagGroup value);

    // 查询参数集
    public native int Radio_SetInventoryParams(InventoryParams value);

    public native int Radio_GetInventoryParams(InventoryParams value);

    // 读写器设置
    public native int Radio_MacGetRegion(Rfid_Value region);

    public native int Radio_MacSetRegion(int index);

    public native int Radio_SetAntennaPower(int power);

    public native int Radio_GetAntennaPower(Rfid_Value power);

    public native int Radio_SetCurrentLinkProfile(int profile);

    public native int Radio_GetCurrentLinkProfile(Rfid_Value profile);

    /**
     * The fixed-Q and dynamic-Q singulation settings use separate structure types and separate
     * get/set pairs.
     */
    public native int Radio_SetSingulationAlgorithmFixedParameters(FixedQParams value);

    public native int Radio_GetSingulationAlgorithmFixedParameters(FixedQParams value);

    public native int Radio_SetSingulationAlgorithmDyParameters(DynamicQParams value);

    public native int Radio_GetSingulationAlgorithmDyParameters(DynamicQParams value);


    /**
     * A single inventory round that takes an antenna, a timeout and an InventoryData object of the
     * type that inventoryCallBack delivers.
     */
    public native int inventoryOnceSync(int antenna, int timeout, InventoryData idata);


    /**
     * The PSAM card calls take a serial port name and baud rate and pass in an AtrParams object;
     * deinitPsamDev takes no arguments.
     */
    public native int initPSAMDev(String port, int baudrate, AtrParams atrData);

    public native int deinitPsamDev();

    public native int selectPSAMDev(int tag);

    /**
     * Takes the class, instruction and parameter bytes of an APDU as separate ints, the payload in
     * buf_data, and an APDUParams object for the reply.
     */
    public native int APDUInterface(int timeout, int psamCla, int coslV, int ins, int p1, int p2, byte[] buf_data, APDUParams apduData);


    /**
     * The firmware length is passed separately from the array, so the two must agree.
     */
    public native int updateModuleFirmware(byte[] firmware, int length);

    public native int prepareModuleUpdate(UpdateParam param);


    public native int macReadSM7Register(int address, Rfid_Value value);

    public native int macWriteSM7Register(int address, int value);

    public native int macGetSM7Packet(int frame, int offset, PacketData page);

    /**
     * Board firmware update takes type and check codes plus the length ahead of the image bytes.
     */
    public native int boardFirmwareUpdate(int type, int check, int length, byte[] firmware);

    public native int boardReboot();


    public native int writeSM7Tag(int bank, int offset, int length, byte[] password);

    public native int readSM7Tag(int bank, int offset, int length);

    public native int authenticationSM7();

    public native int krSm7Inventory(InventoryData data);

    public native int krSm7Read(int bank, int offset, int length, byte[] data, KrSm7Data sm7Data);

    public native int krSm7Write(int bank, int offset, int length, byte[] dat, byte[] mima);

    public native int krSm7Blockwrite(int bank, int offset, int length, byte[] value, byte[] mima);

    public native int krSm7End();


    public native int enableEngTest(int enable);

    public native int saveR2000Setting();

    /**
     * Returns the serial as a byte array and also takes an Rfid_Value argument. getVersion,
     * getBoardSoftVersion and getBoardSerialNumber follow the same pattern.
     */
    public native byte[] getSerialNumber(Rfid_Value res);

    public native int[] getCurrentAntArray();

    public native int getCurrentAntNum();

    public native int getAntennaPortNum(Rfid_Value antennaNum);

    /**
     * Query parameters are set as seven separate ints but read back through one Parameters object
     * in get_Query.
     */
    public native int set_Query(int sel, int session, int target, int q, int dr, int m, int trext);

    public native int get_Query(Parameters parameters);

    public native int open_serial(String port);

    public native int close_serial();

    public native int writeOEM(int address, int value);

    public native int readOEM(int address, Rfid_Value value);

    public native int readMac(int address, Rfid_Value value);

    public native int getAntennaPort(int id, AntennaPorts ports);

    /**
     * Sets four int values for the antenna port given by id, while getAntennaPort reads them back
     * into an AntennaPorts object.
     */
    public native int setAntennaPort(int id, int i1, int i2, int i3, int i4);

    public native int getPowerLevel(int id, Rfid_Value value);

    public native int setPowerLevel(int id, int power);

    public native int getAntennaPortState(int id, Rfid_Value value);

    public native int setAntennaPortState(int id, int status);

    /**
     * This is the only native here that returns a double, and it also takes an Rfid_Value
     * argument.
     */
    public native double getAntennaSWR(int id, Rfid_Value value);

    public native int getBatteryInfo(BatteryInfo value);

    public native int setMonzaQtTagMode(int i1, int i2, byte[] buf);

    public native int set18K6CSelectCriteria(SelectCriteria value);

    public native int get18K6CSelectCriteria(SelectCriteria value);

    public native byte[] getVersion(Rfid_Value value);

    public native byte[] getBoardSoftVersion(Rfid_Value value);

    public native byte[] getBoardSerialNumber(Rfid_Value value);


}
