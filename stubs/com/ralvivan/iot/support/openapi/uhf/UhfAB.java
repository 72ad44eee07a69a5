package com.ralvivan.iot.support.openapi.uhf;

import static com.ralvivan.iot.support.openapi.uhf.UhfLink.call;
import static com.ralvivan.iot.support.openapi.uhf.UhfLink.done;

/**
 * Stand-in for the calls that the vendor's drivers of the built-in UHF modules model A and model B
 * (devices) have alike: each call is a request frame on the module's serial port and its result is
 * read from the module's reply (UhfLink). Just the members StUhf calls.
 */
abstract class UhfAB extends UhfTypes {
    public boolean isReady() {
        return done(call("isReady"));
    }

    public boolean setCrcEnable(boolean enable) {
        return done(call("setCrcEnable", enable));
    }

    public Boolean isCrcEnabled() {
        UhfLink.Reply r = call("isCrcEnabled");
        return done(r) ? r.flag(0) : null;
    }

    public boolean setPower(int dbm) {
        return done(call("setPower", dbm));
    }

    public Integer getPower() {
        UhfLink.Reply r = call("getPower");
        return done(r) ? r.num(0) : null;
    }

    public boolean setFrequency(Frequency frequency) {
        return done(call("setFrequency", frequency));
    }

    public Frequency getFrequency() {
        UhfLink.Reply r = call("getFrequency");
        return done(r) && r.bytes(0) != null ? new Frequency(r.bytes(0), 0) : null;
    }

    public Version getVersion() {
        UhfLink.Reply r = call("getVersion");
        return done(r) ? new Version(r.bytes(0), r.bytes(1)) : null;
    }

    public boolean stopOperation() {
        return done(call("stopOperation"));
    }

    public boolean startInventorySingleTag(OnNewUiiInventoried lisener) {
        UhfLink.Reply r = call("startInventorySingleTag");
        report(r, lisener);
        return done(r);
    }

    public UII inventorySingleStep() {
        UhfLink.Reply r = call("inventorySingleStep");
        return done(r) ? UII.of(r.bytes(0)) : null;
    }

    public boolean startInventoryWithAntiCollision(Q q, OnNewUiiInventoried lisener) {
        UhfLink.Reply r = call("startInventoryWithAntiCollision", q);
        report(r, lisener);
        return done(r);
    }

    public Result.ReadResult readDataFromSingleTag(AccessPassword password, Bank bank, int offset, int size) {
        return Result.of(call("readDataFromSingleTag", password, bank, offset, size), Result.ReadResult::new);
    }

    public Result.ReadResult readDataByUii(AccessPassword password, Bank bank, int offset, byte size, UII uii) {
        return Result.of(call("readDataByUii", password, bank, offset, size, uii), Result.ReadResult::new);
    }

    public Result.WriteResult writeWordDataToSingleTag(AccessPassword password, Bank bank, int offset, byte[] data) {
        return Result.of(call("writeWordDataToSingleTag", password, bank, offset, data), Result.WriteResult::new);
    }

    public Result.WriteResult writeWordDataByUii(AccessPassword password, Bank bank, int offset, byte[] data, UII uii) {
        return Result.of(call("writeWordDataByUii", password, bank, offset, data, uii), Result.WriteResult::new);
    }

    public Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword password) {
        return Result.of(call("getAccessPasswordFromSingleTag", password), Result.GetAccessPasswordResult::new);
    }

    public Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword password) {
        return Result.of(call("getKillPasswordFromSingleTag", password), Result.GetKillPasswordResult::new);
    }

    public Result.KillResult killTagByUiiWithKillPassword(KillPassword password, UII uii) {
        return Result.of(call("killTagByUiiWithKillPassword", password, uii), Result.KillResult::new);
    }

    public Result.EraseResult eraseDataByUii(AccessPassword password, Bank bank, int offset, byte size, UII uii) {
        return Result.of(call("eraseDataByUii", password, bank, offset, size, uii), Result.EraseResult::new);
    }

    public Result.LockResult lockMemByUii(AccessPassword password, LockParameter parameter, UII uii) {
        return Result.of(call("lockMemByUii", password, parameter, uii), Result.LockResult::new);
    }
}
