package com.ralvivan.iot.support.openapi.uhf;

import static com.ralvivan.iot.support.openapi.uhf.UhfLink.call;
import static com.ralvivan.iot.support.openapi.uhf.UhfLink.done;

/**
 * Stand-in for the vendor's driver of the built-in UHF module model D1 (a device): each call is a
 * request frame on the module's serial port and its result is read from the module's reply
 * (UhfLink). A reply with an error status ends in onFailed (or onFinishedWithError); otherwise
 * each reply field is a tag record: antenna, UII, then the data read, the tag's error code or the
 * RSSI, the frequency point, the time offset and the tag's index. Inventory replies start with
 * a summary record (rounds and counts). Just the members StUhf calls.
 */
public final class UhfD1 extends UhfTypes {
    private static final UhfD1 INSTANCE = new UhfD1();

    private UhfD1() {
    }

    public static UhfD1 getInstance() {
        return INSTANCE;
    }

    public Boolean reset() {
        return done(call("reset"));
    }

    public UmdFirmwareVersion getFirmwareVersion() {
        UhfLink.Reply r = call("getFirmwareVersion");
        return done(r) ? new UmdFirmwareVersion((byte) r.num(0, 0), (byte) r.num(1, 0)) : null;
    }

    public Integer getOutputPower() {
        UhfLink.Reply r = call("getOutputPower");
        return done(r) ? r.num(0) : null;
    }

    public Boolean setOutputPower(int dbm) {
        return done(call("setOutputPower", dbm));
    }

    public Integer inventoryBufferGetCount() {
        UhfLink.Reply r = call("inventoryBufferGetCount");
        return done(r) ? r.num(0) : null;
    }

    public Boolean inventoryBufferReset() {
        return done(call("inventoryBufferReset"));
    }

    public void iso18k6cInventory(UmdOnIso18k6cInventory on) {
        UhfLink.Reply r = call("iso18k6cInventory");
        if (failed(r, on)) {
            return;
        }
        on.onSuccessed(r.num(0), r.num(1, 0), r.num(2, 0), r.num(3, 0));
    }

    public void iso18k6cRead(AccessPassword password, Bank bank, int address, int count, UmdOnIso18k6cRead on) {
        read(call("iso18k6cRead", password, bank, address, count), on);
    }

    public void iso18k6cReadFor16BitsAddress(Bank bank, int address, int count, UmdOnIso18k6cRead on) {
        read(call("iso18k6cReadFor16BitsAddress", bank, address, count), on);
    }

    public void iso18k6cWrite(AccessPassword password, Bank bank, int address, byte[] data, UmdOnIso18k6cWrite on) {
        write(call("iso18k6cWrite", password, bank, address, data), on);
    }

    public void iso18k6cWriteFor16BitsAddress(AccessPassword password, Bank bank, int address, byte[] data,
                                              UmdOnIso18k6cWrite on) {
        write(call("iso18k6cWriteFor16BitsAddress", password, bank, address, data), on);
    }

    public void iso18k6cLock(AccessPassword password, UmdLockField field, UmdLockType type, UmdOnIso18k6cLock on) {
        UhfLink.Reply r = call("iso18k6cLock", password, field, type);
        for (int i = 0; !failed(r, on) && i < r.size(); i++) {
            Tag t = new Tag(r.part(i));
            on.onTagLock(t.ant, t.uii, new UmdErrorCode(t.third()), t.point, t.time, t.index);
        }
    }

    public void iso18k6cKill(KillPassword password, UmdOnIso18k6cKill on) {
        UhfLink.Reply r = call("iso18k6cKill", password);
        for (int i = 0; !failed(r, on) && i < r.size(); i++) {
            Tag t = new Tag(r.part(i));
            on.onTagKill(t.ant, t.uii, new UmdErrorCode(t.third()), t.point, t.time, t.index);
        }
    }

    public void iso18k6cRealTimeInventory(int rounds, UmdOnIso18k6cRealTimeInventory on) {
        inventory(call("iso18k6cRealTimeInventory", rounds), on);
    }

    public void iso18k6cCustomizedSessionTargetInventory(UmdSession session, UmdTarget target,
                                                         UmdOnIso18k6cCustomizedSessionTargetInventory on) {
        inventory(call("iso18k6cCustomizedSessionTargetInventory", session, target), on);
    }

    public void inventoryBufferGet(UmdOnGetInventoryBuffer on) {
        buffer(call("inventoryBufferGet"), on);
    }

    public void inventoryBufferGetAndReset(UmdOnGetInventoryBuffer on) {
        buffer(call("inventoryBufferGetAndReset"), on);
    }

    /** True (after onFailed) when the module did not answer or answered with an error. */
    private static boolean failed(UhfLink.Reply r, OnFailure on) {
        if (done(r)) {
            return false;
        }
        on.onFailed(new UmdErrorCode(r == null ? -1 : r.status));
        return true;
    }

    private static void inventory(UhfLink.Reply r, UmdOnIso18k6cRealTimeInventory on) {
        for (int i = 1; r != null && i < r.size(); i++) {
            Tag t = new Tag(r.part(i));
            on.onTagInventory(t.uii, t.point, t.time, new UmdRssi(t.third()));
        }
        if (done(r)) {
            UhfLink.Reply summary = r.part(0);
            on.onFinishedSuccessfully(summary.num(0), summary.num(1, 0), summary.num(2, 0));
        } else {
            on.onFinishedWithError(new UmdErrorCode(r == null ? -1 : r.status));
        }
    }

    private static void read(UhfLink.Reply r, UmdOnIso18k6cRead on) {
        for (int i = 0; !failed(r, on) && i < r.size(); i++) {
            Tag t = new Tag(r.part(i));
            on.onTagRead(t.ant, t.uii, t.record.bytes(2), t.point, t.time, t.index);
        }
    }

    private static void write(UhfLink.Reply r, UmdOnIso18k6cWrite on) {
        for (int i = 0; !failed(r, on) && i < r.size(); i++) {
            Tag t = new Tag(r.part(i));
            on.onTagWrite(t.ant, t.uii, new UmdErrorCode(t.third()), t.point, t.time, t.index);
        }
    }

    private static void buffer(UhfLink.Reply r, UmdOnGetInventoryBuffer on) {
        for (int i = 0; !failed(r, on) && i < r.size(); i++) {
            Tag t = new Tag(r.part(i));
            on.onTagReceived(t.ant, t.uii, new UmdRssi(t.third()), t.point, t.time, t.index);
        }
    }

    /** A tag record of a reply. */
    private static final class Tag {
        final UhfLink.Reply record;
        final int ant;
        final UII uii;
        final UmdFrequencyPoint point;
        final Integer time;
        final int index;

        Tag(UhfLink.Reply record) {
            this.record = record;
            ant = record.num(0, 0);
            uii = UII.of(record.bytes(1));
            point = new UmdFrequencyPoint(record.num(3, 0));
            time = record.num(4);
            index = record.num(5, 0);
        }

        int third() {
            return record.num(2, 0);
        }
    }

    public static final class UmdErrorCode {
        private final int code;

        UmdErrorCode(int code) {
            this.code = code;
        }

        public byte getErrorCodeAsByte() {
            return (byte) code;
        }
    }

    public static final class UmdFrequencyPoint {
        private final int point;

        UmdFrequencyPoint(int point) {
            this.point = point;
        }

        public byte getByte() {
            return (byte) point;
        }
    }

    public static final class UmdRssi {
        private final int rssi;

        UmdRssi(int rssi) {
            this.rssi = rssi;
        }

        public int getRssi() {
            return rssi;
        }
    }

    public static final class UmdFirmwareVersion {
        private final byte major;
        private final byte minor;

        UmdFirmwareVersion(byte major, byte minor) {
            this.major = major;
            this.minor = minor;
        }

        public byte major() {
            return major;
        }

        public byte minor() {
            return minor;
        }
    }

    public enum UmdSession {
        S0, S1, S2, S3;

        public static UmdSession ValueOf(byte id) {
            return values()[id];
        }
    }

    public enum UmdTarget {
        A, B;

        public static UmdTarget ValueOf(byte id) {
            return values()[id];
        }
    }

    /** By number: user bank 1 up to kill password 5. */
    public enum UmdLockField {
        None, UserBank, TidBank, EpcBank, AccessPassword, KillPassword;

        public static UmdLockField ValueOf(byte id) {
            return values()[id];
        }
    }

    public enum UmdLockType {
        Open, Lock, PermaOpen, PermaLock;

        public static UmdLockType ValueOf(byte id) {
            return values()[id];
        }
    }

    /** What the callbacks that can fail have in common. */
    abstract static class OnFailure {
        public abstract void onFailed(UmdErrorCode errorCode);
    }

    public abstract static class UmdOnIso18k6cInventory extends OnFailure {
        public abstract void onSuccessed(Integer antId, int uiiCount, int indexSinceStart, long timeByMs);
    }

    public abstract static class UmdOnIso18k6cRead extends OnFailure {
        public abstract void onTagRead(int antId, UII uii, byte[] data, UmdFrequencyPoint point, Integer time,
                                       int index);
    }

    public abstract static class UmdOnIso18k6cWrite extends OnFailure {
        public abstract void onTagWrite(int antId, UII uii, UmdErrorCode code, UmdFrequencyPoint point, Integer time,
                                        int index);
    }

    public abstract static class UmdOnIso18k6cLock extends OnFailure {
        public abstract void onTagLock(int antId, UII uii, UmdErrorCode code, UmdFrequencyPoint point, Integer time,
                                       int index);
    }

    public abstract static class UmdOnIso18k6cKill extends OnFailure {
        public abstract void onTagKill(int antId, UII uii, UmdErrorCode code, UmdFrequencyPoint point, Integer time,
                                       int index);
    }

    public abstract static class UmdOnIso18k6cRealTimeInventory {
        public abstract void onFinishedWithError(UmdErrorCode errorCode);

        public abstract void onFinishedSuccessfully(Integer antId, int uiiCount, int indexSinceStart);

        public abstract void onTagInventory(UII uii, UmdFrequencyPoint point, Integer time, UmdRssi rssi);
    }

    public abstract static class UmdOnIso18k6cCustomizedSessionTargetInventory
            extends UmdOnIso18k6cRealTimeInventory {
    }

    public abstract static class UmdOnGetInventoryBuffer extends OnFailure {
        public abstract void onTagReceived(int antId, UII uii, UmdRssi rssi, UmdFrequencyPoint point, Integer time,
                                           int index);
    }
}
