/*
 * Keeps one lazily created, shared object of boolean settings that other code writes through
 * setters and reads back through getters or is-methods. getInstance builds the object on its first
 * call using double-checked locking and returns that same object on every later call, so all
 * callers in the process see one set of values. Each setter overwrites exactly one field and
 * nothing else, so no flag depends on or changes any other.
 */
package com.zalroria;

/**
 * Process-wide holder of boolean flags, all false until set. The shown code only stores and
 * returns them.
 */
public class FlagStore {
    /**
     * Volatile so that a thread reading a non-null reference outside the synchronized block also
     * sees the constructor's writes to the object.
     */
    private volatile static FlagStore sInstance;
    /**
     * Plain fields: each starts false and changes only through its own setter.
     */
    private boolean flagL;
    private boolean flagM;
    private boolean flagH;
    private boolean flagI;
    private boolean flagJ;
    private boolean flagB;
    private boolean flagC;
    private boolean flagD;
    private boolean flagE;
    private boolean flagK;
    private boolean flagF;
    private boolean flagG;

    /**
     * Private so the only way to get an object is getInstance, which keeps the single shared copy.
     */
    private FlagStore(){

    }

    public static FlagStore getInstance(){
        // The outer check lets every call after the first return without taking the class lock.
        if (sInstance == null){
            synchronized(FlagStore.class){
                // Checked again under the lock because another thread may have created the object
                // while this one waited to enter the block.
                if(sInstance == null){
                    sInstance = new FlagStore();
                }
            }
        }
        return sInstance;
    }



    public void setFlagL(boolean state){
        this.flagL = state;
    }

    public boolean getFlagL(){
        return this.flagL;
    }

    public void setFlagM(boolean state){
        this.flagM = state;
    }

    public boolean getFlagM(){
        return this.flagM;
    }

    public void setFlagH(boolean state){
        this.flagH = state;
    }

    public boolean getFlagH(){
        return this.flagH;
    }

    public void setFlagI(boolean state){
        this.flagI = state;
    }

    public boolean getFlagI(){
        return this.flagI;
    }

    public void setFlagJ(boolean state){
        this.flagJ = state;
    }

    public boolean getFlagJ(){
        return this.flagJ;
    }

    public void setFlagB(boolean state){
        this.flagB = state;
    }

    public boolean getFlagB(){
        return this.flagB;
    }

    public void setFlagC(boolean state){
        this.flagC = state;
    }

    public boolean getFlagC(){
        return this.flagC;
    }

    public void setFlagD(boolean state){
        this.flagD = state;
    }

    public boolean getFlagD(){
        return this.flagD;
    }

    /***用作标记写入广播配置策略是否打开*/
    public void setFlagE(boolean state){
        this.flagE = state;
    }

    public boolean getFlagE(){
        return this.flagE;
    }

    /***用作标记记忆的广播配置策略*/
    public void setFlagK(boolean state){
        this.flagK = state;
    }

    public boolean getFlagK(){
        return this.flagK;
    }

    /***用作标记BT升级时是否连接*/
    public void setFlagF(boolean state){
        this.flagF = state;
    }

    public boolean getFlagF(){
        return this.flagF;
    }

    /***用作标记是否掉过电*/
    public void setFlagG(boolean state){
        this.flagG = state;
    }

    public boolean getFlagG(){
        return this.flagG;
    }

    /** the module kinds that a Bluetooth module's heartbeat names (BlueToothUtils) */
    private boolean howell3680, newland3296, uhf, laser, laserModel, kelu2600, luodanM2600;
    private boolean bluetoothDevice, device, noEncrypt, nationalEncrypt, marketingEncrypt;

    /**
     * The module-kind setters are independent: setting one to true leaves the others as they were,
     * so several kinds can be true at once unless callers clear them.
     */
    public void setHowell3680(boolean state){ this.howell3680 = state; }

    public void setNewland3296(boolean state){ this.newland3296 = state; }

    public void setUhf(boolean state){ this.uhf = state; }

    public void setLaser(boolean state){ this.laser = state; }

    public void setLaserModel(boolean state){ this.laserModel = state; }

    public void setKelu2600(boolean state){ this.kelu2600 = state; }

    public void setLuodanM2600(boolean state){ this.luodanM2600 = state; }

    public void setBluetoothDevice(boolean state){ this.bluetoothDevice = state; }

    public boolean isBluetoothDevice(){ return this.bluetoothDevice; }

    public void setDevice(boolean state){ this.device = state; }

    public boolean isDevice(){ return this.device; }

    public void setNoEncrypt(boolean state){ this.noEncrypt = state; }

    public boolean isNoEncrypt(){ return this.noEncrypt; }

    public void setNationalEncrypt(boolean state){ this.nationalEncrypt = state; }

    public boolean isNationalEncrypt(){ return this.nationalEncrypt; }

    public void setMarketingEncrypt(boolean state){ this.marketingEncrypt = state; }

    public boolean isMarketingEncrypt(){ return this.marketingEncrypt; }
}
