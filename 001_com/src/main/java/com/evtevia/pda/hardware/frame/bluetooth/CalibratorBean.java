/*
 * Holds one calibration record as plain public fields: a header of string-valued settings and
 * readings, an int count, and a list of JYYBean sample rows under DTS. Nothing here parses,
 * validates or converts values. Every field keeps whatever string or reference the caller
 * supplies, and the getters and setters only read or replace one field each. JYYBean is a
 * non-static inner class, so each row must be created through an existing record, e.g. record.new
 * JYYBean(), and keeps a hidden reference to that record.
 */
package com.evtevia.pda.hardware.frame.bluetooth;

import java.util.List;

public class CalibratorBean {
    /**
     * Every header field is a public String, so numeric readings stay as text and a null stays
     * null; any conversion is left to the code that reads them.
     */
    public String mCalibratorid;
    public String mTemperature;
    public String mHumidity;
    public String mLot;
    public String mLat;
    public String mHig;
    public String mElectricalImpulse;
    public String mCheckLapsNum;
    public String mConnectionMode;
    public String mElectricJoin;
    public String mElectricGear;
    public String mTableKind;
    public String mSingleAndMain;
    public String mVice;
    public String mElectricMeterConstant1;
    public String mElectricMeterConstant2;
    public String mElectricMeterDegreeAccuracy;
    /**
     * Set independently of DTS: nothing in this class ties it to the list size, so the two can
     * disagree unless callers keep them in step.
     */
    public int mDataNum;
    /**
     * Holds the list reference as given; the class never creates or copies a list, so it is null
     * after the no-arg constructor until setDTS or a direct assignment.
     */
    public List<JYYBean> DTS;

    /**
     * Returns the stored list itself, so edits made through it change this record.
     */
    public List<JYYBean> getDTS() {
        return DTS;
    }

    /**
     * Replaces the list reference; null is stored as is.
     */
    public void setDTS(List<JYYBean> DTS) {
        this.DTS = DTS;
    }

    /**
     * Copies each argument into the field of the same name, with no checks. Because parameter and
     * field names match, each assignment needs this. to reach the field instead of the parameter.
     */
    public CalibratorBean(String mCalibratorid, String mTemperature, String mHumidity, String mLot, String mLat, String mHig, String mElectricalImpulse, String mCheckLapsNum, String mConnectionMode, String mElectricJoin, String mElectricGear, String mTableKind, String mSingleAndMain, String mVice, String mElectricMeterConstant1, String mElectricMeterConstant2, String mElectricMeterDegreeAccuracy, int mDataNum, List<JYYBean> DTS) {
        this.mCalibratorid = mCalibratorid;
        this.mTemperature = mTemperature;
        this.mHumidity = mHumidity;
        this.mLot = mLot;
        this.mLat = mLat;
        this.mHig = mHig;
        this.mElectricalImpulse = mElectricalImpulse;
        this.mCheckLapsNum = mCheckLapsNum;
        this.mConnectionMode = mConnectionMode;
        this.mElectricJoin = mElectricJoin;
        this.mElectricGear = mElectricGear;
        this.mTableKind = mTableKind;
        this.mSingleAndMain = mSingleAndMain;
        this.mVice = mVice;
        this.mElectricMeterConstant1 = mElectricMeterConstant1;
        this.mElectricMeterConstant2 = mElectricMeterConstant2;
        this.mElectricMeterDegreeAccuracy = mElectricMeterDegreeAccuracy;
        this.mDataNum = mDataNum;
        this.DTS = DTS;
    }

    /**
     * Leaves every String field and DTS null and mDataNum at 0, for callers that fill fields one
     * at a time.
     */
    public CalibratorBean() {
    }

    /**
     * One sample row: a time string, two error values, frequency, total active and reactive power,
     * then the same six readings for each of phases A, B and C. Being an inner class, it can only
     * be built through a CalibratorBean instance.
     */
    public class JYYBean{
        public String jDatatime;
        public String Error1;
        public String Error2;
        public String Frequency;
        public String TotalActivePower;
        public String TotalReactivePower;
        public String APhaseVoltage;
        public String APhaseCurrent;
        public String APhaseVoltageCurrentPhase;
        public String APhasePowerFactor;
        public String APhaseActivePower;
        public String APhaseReactivePower;
        public String BPhaseVoltage;
        public String BPhaseCurrent;
        public String BPhaseVoltageCurrentPhase;
        public String BPhasePowerFactor;
        public String BPhaseActivePower;
        public String BPhaseReactivePower;
        public String CPhaseVoltage;
        public String CPhaseCurrent;
        public String CPhaseVoltageCurrentPhase;
        public String CPhasePowerFactor;
        public String CPhaseActivePower;
        public String CPhaseReactivePower;

        /**
         * Takes 24 strings in field declaration order; since all share one type, swapped arguments
         * still compile, so callers must follow this parameter order exactly.
         */
        public JYYBean(String jDatatime, String error1, String error2, String frequency, String totalActivePower, String totalReactivePower, String APhaseVoltage, String APhaseCurrent, String APhaseVoltageCurrentPhase, String APhasePowerFactor, String APhaseActivePower, String APhaseReactivePower, String BPhaseVoltage, String BPhaseCurrent, String BPhaseVoltageCurrentPhase, String BPhasePowerFactor, String BPhaseActivePower, String BPhaseReactivePower, String CPhaseVoltage, String CPhaseCurrent, String CPhaseVoltageCurrentPhase, String CPhasePowerFactor, String CPhaseActivePower, String CPhaseReactivePower) {
            this.jDatatime = jDatatime;
            // The parameter error1 differs in case from the field Error1, so the plain assignment
            // reaches the field without this. The phase parameters further down share the field's
            // exact name and therefore need this.
            Error1 = error1;
            Error2 = error2;
            Frequency = frequency;
            TotalActivePower = totalActivePower;
            TotalReactivePower = totalReactivePower;
            this.APhaseVoltage = APhaseVoltage;
            this.APhaseCurrent = APhaseCurrent;
            this.APhaseVoltageCurrentPhase = APhaseVoltageCurrentPhase;
            this.APhasePowerFactor = APhasePowerFactor;
            this.APhaseActivePower = APhaseActivePower;
            this.APhaseReactivePower = APhaseReactivePower;
            this.BPhaseVoltage = BPhaseVoltage;
            this.BPhaseCurrent = BPhaseCurrent;
            this.BPhaseVoltageCurrentPhase = BPhaseVoltageCurrentPhase;
            this.BPhasePowerFactor = BPhasePowerFactor;
            this.BPhaseActivePower = BPhaseActivePower;
            this.BPhaseReactivePower = BPhaseReactivePower;
            this.CPhaseVoltage = CPhaseVoltage;
            this.CPhaseCurrent = CPhaseCurrent;
            this.CPhaseVoltageCurrentPhase = CPhaseVoltageCurrentPhase;
            this.CPhasePowerFactor = CPhasePowerFactor;
            this.CPhaseActivePower = CPhaseActivePower;
            this.CPhaseReactivePower = CPhaseReactivePower;
        }

        /**
         * No-arg form leaves all 24 fields null.
         */
        public JYYBean(){}

        /**
         * Each getter and setter below touches exactly one field and adds no checks, so any value,
         * null included, passes through unchanged. This pair keeps the field's lowercase j in its
         * method names.
         */
        public String getjDatatime() {
            return jDatatime;
        }

        public void setjDatatime(String jDatatime) {
            this.jDatatime = jDatatime;
        }

        public String getError1() {
            return Error1;
        }

        public void setError1(String error1) {
            Error1 = error1;
        }

        public String getError2() {
            return Error2;
        }

        public void setError2(String error2) {
            Error2 = error2;
        }

        public String getFrequency() {
            return Frequency;
        }

        public void setFrequency(String frequency) {
            Frequency = frequency;
        }

        public String getTotalActivePower() {
            return TotalActivePower;
        }

        public void setTotalActivePower(String totalActivePower) {
            TotalActivePower = totalActivePower;
        }

        public String getTotalReactivePower() {
            return TotalReactivePower;
        }

        public void setTotalReactivePower(String totalReactivePower) {
            TotalReactivePower = totalReactivePower;
        }

        /**
         * Phase A accessors; phases B and C repeat the same six readings in the same order. A new
         * per-phase reading therefore needs a field, a constructor parameter and an accessor pair
         * in all three groups.
         */
        public String getAPhaseVoltage() {
            return APhaseVoltage;
        }

        public void setAPhaseVoltage(String APhaseVoltage) {
            this.APhaseVoltage = APhaseVoltage;
        }

        public String getAPhaseCurrent() {
            return APhaseCurrent;
        }

        public void setAPhaseCurrent(String APhaseCurrent) {
            this.APhaseCurrent = APhaseCurrent;
        }

        public String getAPhaseVoltageCurrentPhase() {
            return APhaseVoltageCurrentPhase;
        }

        public void setAPhaseVoltageCurrentPhase(String APhaseVoltageCurrentPhase) {
            this.APhaseVoltageCurrentPhase = APhaseVoltageCurrentPhase;
        }

        public String getAPhasePowerFactor() {
            return APhasePowerFactor;
        }

        public void setAPhasePowerFactor(String APhasePowerFactor) {
            this.APhasePowerFactor = APhasePowerFactor;
        }

        public String getAPhaseActivePower() {
            return APhaseActivePower;
        }

        public void setAPhaseActivePower(String APhaseActivePower) {
            this.APhaseActivePower = APhaseActivePower;
        }

        public String getAPhaseReactivePower() {
            return APhaseReactivePower;
        }

        public void setAPhaseReactivePower(String APhaseReactivePower) {
            this.APhaseReactivePower = APhaseReactivePower;
        }

        /**
         * Phase B group, mirroring phase A field for field.
         */
        public String getBPhaseVoltage() {
            return BPhaseVoltage;
        }

        public void setBPhaseVoltage(String BPhaseVoltage) {
            this.BPhaseVoltage = BPhaseVoltage;
        }

        public String getBPhaseCurrent() {
            return BPhaseCurrent;
        }

        public void setBPhaseCurrent(String BPhaseCurrent) {
            this.BPhaseCurrent = BPhaseCurrent;
        }

        public String getBPhaseVoltageCurrentPhase() {
            return BPhaseVoltageCurrentPhase;
        }

        public void setBPhaseVoltageCurrentPhase(String BPhaseVoltageCurrentPhase) {
            this.BPhaseVoltageCurrentPhase = BPhaseVoltageCurrentPhase;
        }

        public String getBPhasePowerFactor() {
            return BPhasePowerFactor;
        }

        public void setBPhasePowerFactor(String BPhasePowerFactor) {
            this.BPhasePowerFactor = BPhasePowerFactor;
        }

        public String getBPhaseActivePower() {
            return BPhaseActivePower;
        }

        public void setBPhaseActivePower(String BPhaseActivePower) {
            this.BPhaseActivePower = BPhaseActivePower;
        }

        public String getBPhaseReactivePower() {
            return BPhaseReactivePower;
        }

        public void setBPhaseReactivePower(String BPhaseReactivePower) {
            this.BPhaseReactivePower = BPhaseReactivePower;
        }

        /**
         * Phase C group, mirroring phases A and B.
         */
        public String getCPhaseVoltage() {
            return CPhaseVoltage;
        }

        public void setCPhaseVoltage(String CPhaseVoltage) {
            this.CPhaseVoltage = CPhaseVoltage;
        }

        public String getCPhaseCurrent() {
            return CPhaseCurrent;
        }

        public void setCPhaseCurrent(String CPhaseCurrent) {
            this.CPhaseCurrent = CPhaseCurrent;
        }

        public String getCPhaseVoltageCurrentPhase() {
            return CPhaseVoltageCurrentPhase;
        }

        public void setCPhaseVoltageCurrentPhase(String CPhaseVoltageCurrentPhase) {
            this.CPhaseVoltageCurrentPhase = CPhaseVoltageCurrentPhase;
        }

        public String getCPhasePowerFactor() {
            return CPhasePowerFactor;
        }

        public void setCPhasePowerFactor(String CPhasePowerFactor) {
            this.CPhasePowerFactor = CPhasePowerFactor;
        }

        public String getCPhaseActivePower() {
            return CPhaseActivePower;
        }

        public void setCPhaseActivePower(String CPhaseActivePower) {
            this.CPhaseActivePower = CPhaseActivePower;
        }

        public String getCPhaseReactivePower() {
            return CPhaseReactivePower;
        }

        /**
         * Last accessor; the constructor's final parameter fills this same field.
         */
        public void setCPhaseReactivePower(String CPhaseReactivePower) {
            this.CPhaseReactivePower = CPhaseReactivePower;
        }
    }
}
