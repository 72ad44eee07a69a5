/*
 * Holds one result record for a meter. The text fields cover the task, address, wiring mode, load
 * type, state word, per-phase voltages and currents, the value described as power factor, and the
 * angles. Flags per phase mark reversed sequence and loss of voltage. Every field has a getter and
 * setter with no logic, so values come back exactly as set, null for unset text and false for
 * unset flags. The fields carry no access modifier, so code in the same package can read and write
 * them without the accessors. No serialVersionUID is declared, so the runtime derives one from the
 * class shape, and adding or renaming fields makes earlier serialized objects fail to load.
 */
package com.evtevia.pda.hardware.frame.bluetooth;

import java.io.Serializable;

//返回的结果为实体类—联网
public class ResultsConnectionBean implements Serializable {
    /** 任务标识*/
    String mTaskLogo;
    //表地址
    String mTableAddr;
    /** 接线方式*/
    String mConnectionMode;
    /** 负载类型*/
    String mLoadType;
    /** 异常状态字*/
    String mAbnormalStateWord;
    /** A相电压*/
    String mAPhaseBoltage;
    /** B相电压*/
    String mBPhaseBoltage;
    /** C相电压*/
    String mCPhaseBoltage;
    /** A相电流*/
    String mAPhaseCurrent;
    /** B相电流*/
    String mBPhaseCurrent;
    /** C相电流*/
    String mCPhaseCurrent;
    /** 功率因素*/
    String mRetroactiveRate;
    /** 电压AB夹角*/
    String ABVoltageAngle;
    /** 电压AC夹角*/
    String ACVoltageAngle;
    /** A相电压和电流的夹角*/
    String mAVoltageCurrentAngle;
    /** B相电压和电流的夹角*/
    String mBVoltageCurrentAngle;
    /** C相电压和电流的夹角*/
    String mCVoltageCurrentAngle;
    /** A电压电流反相序*/
    boolean aPhaseFailure;
    /** B电压电流反相序*/
    boolean bPhaseFailure;
    /** C电压电流反相序*/
    boolean cPhaseFailure;
    /** A失压*/
    boolean aLossVoltage;
    /** B失压*/
    boolean bLossVoltage;
    /** C失压*/
    boolean cLossVoltage;

    /**
     * Accessor names keep the field's m prefix (getmTaskLogo rather than getTaskLogo), so callers
     * and any name-based mapping must use that spelling.
     */
    public String getmTaskLogo() {
        return mTaskLogo;
    }

    public void setmTaskLogo(String mTaskLogo) {
        this.mTaskLogo = mTaskLogo;
    }

    /**
     * Meter address as set; nothing here checks its format or length.
     */
    public String getmTableAddr() {
        return mTableAddr;
    }

    public void setmTableAddr(String mTableAddr) {
        this.mTableAddr = mTableAddr;
    }

    public String getmConnectionMode() {
        return mConnectionMode;
    }

    public void setmConnectionMode(String mConnectionMode) {
        this.mConnectionMode = mConnectionMode;
    }

    public String getmLoadType() {
        return mLoadType;
    }

    public void setmLoadType(String mLoadType) {
        this.mLoadType = mLoadType;
    }

    /**
     * The state word is kept as a string, and no bits are decoded here.
     */
    public String getmAbnormalStateWord() {
        return mAbnormalStateWord;
    }

    public void setmAbnormalStateWord(String mAbnormalStateWord) {
        this.mAbnormalStateWord = mAbnormalStateWord;
    }

    /**
     * Phase voltages, like the currents and angles below, are stored as text with no unit or
     * number format applied. The spelling Boltage is part of these accessor names and must be used
     * as it stands.
     */
    public String getmAPhaseBoltage() {
        return mAPhaseBoltage;
    }

    public void setmAPhaseBoltage(String mAPhaseBoltage) {
        this.mAPhaseBoltage = mAPhaseBoltage;
    }

    public String getmBPhaseBoltage() {
        return mBPhaseBoltage;
    }

    public void setmBPhaseBoltage(String mBPhaseBoltage) {
        this.mBPhaseBoltage = mBPhaseBoltage;
    }

    public String getmCPhaseBoltage() {
        return mCPhaseBoltage;
    }

    public void setmCPhaseBoltage(String mCPhaseBoltage) {
        this.mCPhaseBoltage = mCPhaseBoltage;
    }

    public String getmAPhaseCurrent() {
        return mAPhaseCurrent;
    }

    public void setmAPhaseCurrent(String mAPhaseCurrent) {
        this.mAPhaseCurrent = mAPhaseCurrent;
    }

    public String getmBPhaseCurrent() {
        return mBPhaseCurrent;
    }

    public void setmBPhaseCurrent(String mBPhaseCurrent) {
        this.mBPhaseCurrent = mBPhaseCurrent;
    }

    public String getmCPhaseCurrent() {
        return mCPhaseCurrent;
    }

    public void setmCPhaseCurrent(String mCPhaseCurrent) {
        this.mCPhaseCurrent = mCPhaseCurrent;
    }

    /**
     * Returns the value the field comment calls power factor, under the field's own name
     * mRetroactiveRate.
     */
    public String getmRetroactiveRate() {
        return mRetroactiveRate;
    }

    public void setmRetroactiveRate(String mRetroactiveRate) {
        this.mRetroactiveRate = mRetroactiveRate;
    }

    /**
     * The two voltage-angle fields have no m prefix, so their accessors are getABVoltageAngle and
     * getACVoltageAngle.
     */
    public String getABVoltageAngle() {
        return ABVoltageAngle;
    }

    public void setABVoltageAngle(String ABVoltageAngle) {
        this.ABVoltageAngle = ABVoltageAngle;
    }

    public String getACVoltageAngle() {
        return ACVoltageAngle;
    }

    public void setACVoltageAngle(String ACVoltageAngle) {
        this.ACVoltageAngle = ACVoltageAngle;
    }

    public String getmAVoltageCurrentAngle() {
        return mAVoltageCurrentAngle;
    }

    public void setmAVoltageCurrentAngle(String mAVoltageCurrentAngle) {
        this.mAVoltageCurrentAngle = mAVoltageCurrentAngle;
    }

    public String getmBVoltageCurrentAngle() {
        return mBVoltageCurrentAngle;
    }

    public void setmBVoltageCurrentAngle(String mBVoltageCurrentAngle) {
        this.mBVoltageCurrentAngle = mBVoltageCurrentAngle;
    }

    public String getmCVoltageCurrentAngle() {
        return mCVoltageCurrentAngle;
    }

    public void setmCVoltageCurrentAngle(String mCVoltageCurrentAngle) {
        this.mCVoltageCurrentAngle = mCVoltageCurrentAngle;
    }

    /**
     * The phase-sequence flags are primitive booleans defaulting to false, so an unset flag cannot
     * be told apart from one set to false.
     */
    public boolean iscPhaseFailure() {
        return cPhaseFailure;
    }

    public void setcPhaseFailure(boolean cPhaseFailure) {
        this.cPhaseFailure = cPhaseFailure;
    }

    public boolean isbPhaseFailure() {
        return bPhaseFailure;
    }

    public void setbPhaseFailure(boolean bPhaseFailure) {
        this.bPhaseFailure = bPhaseFailure;
    }

    public boolean isaPhaseFailure() {
        return aPhaseFailure;
    }

    public void setaPhaseFailure(boolean aPhaseFailure) {
        this.aPhaseFailure = aPhaseFailure;
    }

    /**
     * The loss-of-voltage flags follow the same pattern: one per phase, default false, plain is
     * and set accessors.
     */
    public boolean iscLossVoltage() {
        return cLossVoltage;
    }

    public void setcLossVoltage(boolean cLossVoltage) {
        this.cLossVoltage = cLossVoltage;
    }

    public boolean isbLossVoltage() {
        return bLossVoltage;
    }

    public void setbLossVoltage(boolean bLossVoltage) {
        this.bLossVoltage = bLossVoltage;
    }

    public boolean isaLossVoltage() {
        return aLossVoltage;
    }

    public void setaLossVoltage(boolean aLossVoltage) {
        this.aLossVoltage = aLossVoltage;
    }
}
