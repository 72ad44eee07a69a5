/*
 * This stub sends each method's name and arguments through UhfLink.call and builds the result from
 * the reply. Setters return whether the reply is done; getters wrap reply fields, or return null
 * when it is not done; tag access results come from Result.of. startInventorySingleTag and
 * startReadUserDataAndTid hand every record of one reply to the listener and then call onEnd. The
 * enums' ValueOf indexes values() by the byte, so a byte beyond the last constant throws.
 */
package com.ralvivan.iot.support.openapi.uhf;

import static com.ralvivan.iot.support.openapi.uhf.UhfLink.call;
import static com.ralvivan.iot.support.openapi.uhf.UhfLink.done;

/**
 * Stand-in for the vendor's driver of the built-in UHF module model C (a device): each call is a
 * request frame on the module's serial port and its result is read from the module's reply
 * (UhfLink). Just the members StUhf calls.
 */
public final class UhfC extends UhfTypes {
    private static final UhfC INSTANCE = new UhfC();

    private UhfC() {
    }

    public static UhfC getInstance() {
        return INSTANCE;
    }

    public void cancel() {
        call("cancel");
    }

    public Boolean setPower(float dbm) {
        return done(call("setPower", dbm));
    }

    public Float autoSetPower(float dbm) {
        UhfLink.Reply r = call("autoSetPower", dbm);
        return done(r) ? r.real(0) : null;
    }

    public Boolean setAntennaParam(UmcAntennaParam param) {
        return done(call("setAntennaParam", param));
    }

    public UmcAntennaParamResult getAntennaParam() {
        UhfLink.Reply r = call("getAntennaParam");
        return done(r) ? new UmcAntennaParamResult(new UmcAntennaParam(r.bytes(0))) : null;
    }

    public Boolean setGroupSession(UmcSession session) {
        return done(call("setGroupSession", session));
    }

    public UmcSession getGroupSession() {
        UhfLink.Reply r = call("getGroupSession");
        return done(r) ? UmcSession.ValueOf((byte) r.num(0, 0)) : null;
    }

    public Boolean setMaskEnable(UmcMask mask) {
        return done(call("setMaskEnable", mask));
    }

    public Boolean setMaskDisable() {
        return done(call("setMaskDisable"));
    }

    /** Reply: enabled, then the mask record when there is one. */
    public UmcMaskResult getMaskSetting() {
        UhfLink.Reply r = call("getMaskSetting");
        return done(r) ? new UmcMaskResult(r.flag(0), r.bytes(1) == null ? null : new UmcMask(r.bytes(1))) : null;
    }

    public Boolean setSingulationAlgorithm(UmcSingluationAlgorithm algorithm) {
        return done(call("setSingulationAlgorithm", algorithm));
    }

    public UmcSingluationAlgorithm getSingulationAlgorithm() {
        UhfLink.Reply r = call("getSingulationAlgorithm");
        return done(r) ? new UmcSingluationAlgorithm(r.bytes(0)) : null;
    }

    public UII inventorySingleStep() {
        UhfLink.Reply r = call("inventorySingleStep");
        return done(r) ? UII.of(r.bytes(0)) : null;
    }

    public boolean startInventorySingleTag(UmcOnNewUiiInventoried lisener) {
        return startInventorySingleTag(false, false, lisener);
    }

    /**
     * Each reply field is a record: UII, antenna (if known), then the TID/user bytes; the
     * round ends with onEnd, or with an error report when the module answers with an error.
     */
    public boolean startInventorySingleTag(boolean tid, boolean user, UmcOnNewUiiInventoried lisener) {
        UhfLink.Reply r = call("startInventorySingleTag", tid, user);
        if (r == null) {
            return false;
        }
        for (int i = 0; i < r.size(); i++) {
            UhfLink.Reply tag = r.part(i);
            if (tag.bytes(2) != null) {
                lisener.onNewTagInventoried(UII.of(tag.bytes(0)), tag.bytes(2), tag.num(1, 0));
            } else if (tag.num(1) == null) {
                lisener.onNewTagInventoried(UII.of(tag.bytes(0)));
            } else {
                lisener.onNewTagInventoried(UII.of(tag.bytes(0)), tag.num(1, 0));
            }
        }
        if (!r.ok()) {
            lisener.onNewErrorReport(0, new UmcErrorCode(r.status));
        }
        lisener.onEnd(0);
        return r.ok();
    }

    public UmcTidUserReadResult readUserDataAndTidFromSingleTag(AccessPassword password, int start, int count) {
        return Result.of(call("readUserDataAndTidFromSingleTag", password, start, count), UmcTidUserReadResult::new);
    }

    /** Each reply field is a result laid out as a reply: status, UII, user data, TID. */
    public Boolean startReadUserDataAndTid(AccessPassword password, int start, int count,
                                           UmcTidUserReadResultLisener lisener) {
        UhfLink.Reply r = call("startReadUserDataAndTid", password, start, count);
        if (r == null) {
            return null;
        }
        for (int i = 0; i < r.size(); i++) {
            lisener.onNewUmcTidUserReadResult(new UmcTidUserReadResult(UhfLink.reply(r.bytes(i))));
        }
        lisener.onEnd(0);
        return r.ok();
    }

    public Result.LockResult lockMemFromSingleTag(AccessPassword password, UmcLockParamter kill,
                                                  UmcLockParamter access, UmcLockParamter epc,
                                                  UmcLockParamter tid, UmcLockParamter user) {
        return Result.of(call("lockMemFromSingleTag", password, kill, access, epc, tid, user), Result.LockResult::new);
    }

    public Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword password) {
        return Result.of(call("getAccessPasswordFromSingleTag", password), Result.GetAccessPasswordResult::new);
    }

    public Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword password) {
        return Result.of(call("getKillPasswordFromSingleTag", password), Result.GetKillPasswordResult::new);
    }

    public Result.SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword password, AccessPassword access) {
        return Result.of(call("setAccessPasswordToSingleTag", password, access), Result.SetAccessPasswordResult::new);
    }

    public Result.SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword password, KillPassword kill) {
        return Result.of(call("setKillPasswordToSingleTag", password, kill), Result.SetKillPasswordResult::new);
    }

    public Result.KillResult killSingleTagWithAccessPasswordAndKillPassword(AccessPassword password, KillPassword kill) {
        return Result.of(call("killSingleTagWithAccessPasswordAndKillPassword", password, kill), Result.KillResult::new);
    }

    public Result.ReadResult readDataFromSingleTag(AccessPassword password, Bank bank, int start, int count) {
        return Result.of(call("readDataFromSingleTag", password, bank, start, count), Result.ReadResult::new);
    }

    public Result.WriteResult writeDataToSingleTag(AccessPassword password, Bank bank, int start, byte[] data) {
        return Result.of(call("writeDataToSingleTag", password, bank, start, data), Result.WriteResult::new);
    }

    public enum UmcSession {
        S0, S1, S2, S3;

        public static UmcSession ValueOf(byte id) {
            return values()[id];
        }

        public byte getByte() {
            return (byte) ordinal();
        }
    }

    public enum UmcLockParamter {
        Accessible, AlwaysAccessible, SecuredAccessible, AlwaysNotAccessible, NoChange;

        public static UmcLockParamter ValueOf(byte id) {
            return values()[id];
        }
    }

    /** The module's error code of an inventory. */
    public static final class UmcErrorCode {
        final int code;

        UmcErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public abstract static class UmcOnNewUiiInventoried {
        public abstract void onNewTagInventoried(UII uii, int antennaPortId);

        public void onNewTagInventoried(UII uii) {
        }

        public void onNewTagInventoried(UII uii, byte[] buffer, int antennaPortId) {
        }

        public abstract void onEnd(int antennaPortId);

        public void onNewErrorReport(int antennaPortId, UmcErrorCode errorCode) {
        }
    }

    /** Status, then UII, user data and TID (Result.Outcome's reply). */
    public static final class UmcTidUserReadResult extends Result.Outcome {
        UmcTidUserReadResult(UhfLink.Reply reply) {
            super(reply);
        }

        public byte[] getData() {
            return reply.bytes(1);
        }

        public byte[] getTid() {
            return reply.bytes(2);
        }
    }

    public abstract static class UmcTidUserReadResultLisener {
        public abstract void onNewUmcTidUserReadResult(UmcTidUserReadResult result);

        public abstract void onEnd(int remainTime);
    }

    public static final class UmcMask extends Mask {
        UmcMask(byte[] record) {
            super(record);
        }

        public static UmcMask getInstanceToMatchEpcInEpcBank(MaskMode mode, long index, long length, byte[] value) {
            return new UmcMask(UhfLink.record(mode, (int) index, (int) length, value));
        }
    }

    public static final class UmcMaskResult {
        private final boolean enabled;
        private final UmcMask mask;

        UmcMaskResult(boolean enabled, UmcMask mask) {
            this.enabled = enabled;
            this.mask = mask;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public UmcMask getMask() {
            return mask;
        }
    }

    public static final class UmcSingluationAlgorithm extends Singulation {
        UmcSingluationAlgorithm(byte[] record) {
            super(record);
        }

        public static UmcSingluationAlgorithm getInstance(AlgorithmType algorithm, Q startQ, int retryTimes,
                                                          boolean toggleTarget, boolean repeat, Q minQ, Q maxQ,
                                                          int threshold) {
            return new UmcSingluationAlgorithm(UhfLink.record(algorithm, startQ, retryTimes, toggleTarget, repeat,
                    minQ, maxQ, threshold));
        }
    }

    public static final class UmcAntennaParam extends Antenna {
        UmcAntennaParam(byte[] record) {
            super(record);
        }

        public static UmcAntennaParam getInstance(float power, long dwellTimeByMs, long cycles) {
            return new UmcAntennaParam(UhfLink.record(0, power, (int) dwellTimeByMs, (int) cycles));
        }
    }

    public static final class UmcAntennaParamResult {
        private final UmcAntennaParam param;

        UmcAntennaParamResult(UmcAntennaParam param) {
            this.param = param;
        }

        public UmcAntennaParam getAntennaParam() {
            return param;
        }
    }
}
