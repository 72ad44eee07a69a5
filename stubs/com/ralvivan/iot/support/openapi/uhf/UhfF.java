package com.ralvivan.iot.support.openapi.uhf;

import static com.ralvivan.iot.support.openapi.uhf.UhfLink.call;
import static com.ralvivan.iot.support.openapi.uhf.UhfLink.done;

import com.ralvivan.MacError;
import com.ralvivan.MacErrorConverter;

/**
 * Stand-in for the vendor's driver of the built-in UHF module model F (a device): each call is a
 * request frame on the module's serial port and its result is read from the module's reply
 * (UhfLink): status 0 is success, otherwise the module's MAC error code; field 0 is the tag's UII,
 * field 1 the data, the written word count or the password, field 2 the TID. Just the members
 * StUhf calls.
 */
public final class UhfF extends UhfTypes {
    private static final UhfF INSTANCE = new UhfF();

    private UhfF() {
    }

    public static UhfF getInstance() {
        return INSTANCE;
    }

    public void cancel() {
        call("cancel");
    }

    public boolean stopOperation() {
        return done(call("stopOperation"));
    }

    public Boolean disableMaskSettings() {
        return done(call("disableMaskSettings"));
    }

    public Boolean setPower(float dbm) {
        return done(call("setPower", dbm));
    }

    public Integer getPower() {
        UhfLink.Reply r = call("getPower");
        return done(r) ? r.num(0) : null;
    }

    public Boolean setAntennaConfig(UmfAntennaConfig config) {
        return done(call("setAntennaConfig", config));
    }

    public UmfAntennaConfig getAntennaConfig() {
        UhfLink.Reply r = call("getAntennaConfig");
        return done(r) ? new UmfAntennaConfig(r.bytes(0)) : null;
    }

    public Boolean setQueryTagGroup(UmfQueryTagGroup group) {
        return done(call("setQueryTagGroup", group.selected, group.session, group.target));
    }

    public UmfQueryTagGroup getQueryTagGroup() {
        UhfLink.Reply r = call("getQueryTagGroup");
        return done(r) ? UmfQueryTagGroup.newInstanceOf(UmfQueryTagGroup.QuerySelected.ValueOf(r.num(0, 0)),
                UmfQueryTagGroup.QuerySession.ValueOf(r.num(1, 0)),
                UmfQueryTagGroup.QuerySessionTarget.ValueOf(r.num(2, 0))) : null;
    }

    /** The criteria cross as their masks' records; none (or null) turns matching off. */
    public Boolean setPostMatchCriteriaAvailable(UmfPostMatchCriteria criteria) {
        return done(call("setPostMatchCriteriaAvailable",
                (Object[]) (criteria == null ? new UmfPostMatchCriteria.PostMatchCriterion[0] : criteria.criteria)));
    }

    public UmfPostMatchCriteria getPostMatchCriteriaAvailable() {
        UhfLink.Reply r = call("getPostMatchCriteriaAvailable");
        if (!done(r)) {
            return null;
        }
        UmfPostMatchCriteria.PostMatchCriterion[] criteria = new UmfPostMatchCriteria.PostMatchCriterion[r.size()];
        for (int i = 0; i < criteria.length; i++) {
            criteria[i] = new UmfPostMatchCriteria.PostMatchCriterion(r.bytes(i));
        }
        return UmfPostMatchCriteria.newInstance(criteria);
    }

    public Boolean setSingulationAlgorithm(UmfSingluationAlgorithm algorithm) {
        return done(call("setSingulationAlgorithm", algorithm));
    }

    public UmfSingluationAlgorithm getSingulationAlgorithm() {
        UhfLink.Reply r = call("getSingulationAlgorithm");
        return done(r) ? new UmfSingluationAlgorithm(r.bytes(0)) : null;
    }

    /** Each reply field is the UII of a tag found. */
    public UmfResults.ResultOfInventory inventory(UmfOnNewUiiInventoried lisener) {
        UhfLink.Reply r = call("inventory");
        for (int i = 0; r != null && i < r.size(); i++) {
            lisener.onNewTagInventoried(new UmfInventoriedTagInfo(UII.of(r.bytes(i))));
        }
        return Result.of(r, UmfResults.ResultOfInventory::new);
    }

    public UmfInventoriedTagInfo inventorySingleTag() {
        UhfLink.Reply r = call("inventorySingleTag");
        return done(r) ? new UmfInventoriedTagInfo(UII.of(r.bytes(0))) : null;
    }

    public UmfTidUserReadResult readUserDataAndTidFromSingleTag(AccessPassword password, int start, int count) {
        return Result.of(call("readUserDataAndTidFromSingleTag", password, start, count), UmfTidUserReadResult::new);
    }

    /** Each reply field is a result laid out as a reply: status, UII, user data, TID. */
    public void readUserDataAndTid(AccessPassword password, int start, int count, UmfTidUserReadResultLisener lisener) {
        UhfLink.Reply r = call("readUserDataAndTid", password, start, count);
        for (int i = 0; r != null && i < r.size(); i++) {
            lisener.onNewUmfTidUserReadResult(new UmfTidUserReadResult(UhfLink.reply(r.bytes(i))));
        }
    }

    public UmfResults.ResultOfLocking lockMemSingleTag(AccessPassword password, UmfTagPwdPerm access,
                                                      UmfTagPwdPerm kill, UmfTagMemPerm user, UmfTagMemPerm tid,
                                                      UmfTagMemPerm epc) {
        return Result.of(call("lockMemSingleTag", password, access, kill, user, tid, epc),
                UmfResults.ResultOfLocking::new);
    }

    public UmfResults.ResultOfGettingAccessPassword getAccessPasswordFromSingleTag(AccessPassword password) {
        return Result.of(call("getAccessPasswordFromSingleTag", password),
                UmfResults.ResultOfGettingAccessPassword::new);
    }

    public UmfResults.ResultOfGettingKillPassword getKillPasswordFromSingleTag(AccessPassword password) {
        return Result.of(call("getKillPasswordFromSingleTag", password), UmfResults.ResultOfGettingKillPassword::new);
    }

    public UmfResults.ResultOfSettingAccessPassword setAccessPasswordToSingleTag(AccessPassword password,
                                                                               AccessPassword access) {
        return Result.of(call("setAccessPasswordToSingleTag", password, access),
                UmfResults.ResultOfSettingAccessPassword::new);
    }

    public UmfResults.ResultOfSettingKillPassword setKillPasswordToSingleTag(AccessPassword password,
                                                                           KillPassword kill) {
        return Result.of(call("setKillPasswordToSingleTag", password, kill),
                UmfResults.ResultOfSettingKillPassword::new);
    }

    public UmfResults.ResultOfKilling killSingleTag(AccessPassword password, KillPassword kill) {
        return Result.of(call("killSingleTag", password, kill), UmfResults.ResultOfKilling::new);
    }

    public UmfResults.ResultOfReading readDataFromSingleTag(AccessPassword password, Bank bank, int start, int count) {
        return Result.of(call("readDataFromSingleTag", password, bank, start, count), UmfResults.ResultOfReading::new);
    }

    public UmfResults.ResultOfWriting writeDataToSingleTag(AccessPassword password, Bank bank, int start, byte[] data) {
        return Result.of(call("writeDataToSingleTag", password, bank, start, data), UmfResults.ResultOfWriting::new);
    }

    public Result.WriteResult writeBlockDataToSingleTag(AccessPassword password, Bank bank, int start, byte[] data) {
        return Result.of(call("writeBlockDataToSingleTag", password, bank, start, data), Result.WriteResult::new);
    }

    public Result.LockResult lockMemByUii(AccessPassword password, LockParameter parameter, UII uii) {
        return Result.of(call("lockMemByUii", password, parameter, uii), Result.LockResult::new);
    }

    public Result.LockResult lockMemFromSingleTag(AccessPassword password, LockParameter parameter) {
        return Result.of(call("lockMemFromSingleTag", password, parameter), Result.LockResult::new);
    }

    public enum UmfTagPwdPerm {
        Accessible, AlwaysAccessible, SecuredAccessible, AlwaysNotAccessible, NoChange;

        public static UmfTagPwdPerm ValueOf(int perm) {
            return values()[perm];
        }
    }

    public enum UmfTagMemPerm {
        Writeable, AlwaysWriteable, SecuredWriteable, AlwaysNotWriteable, NoChange;

        public static UmfTagMemPerm ValueOf(int perm) {
            return values()[perm];
        }
    }

    public static final class UmfErrorCode {
        private final int code;

        UmfErrorCode(int code) {
            this.code = code;
        }

        public MacError getMacError() {
            return MacErrorConverter.toErrorCodeValue(code);
        }
    }

    public static final class UmfInventoriedTagInfo {
        private final UII uii;

        UmfInventoriedTagInfo(UII uii) {
            this.uii = uii;
        }

        public UII getUii() {
            return uii;
        }
    }

    public abstract static class UmfOnNewUiiInventoried {
        public abstract void onNewTagInventoried(UmfInventoriedTagInfo tagInfo);
    }

    public static final class UmfTidUserReadResult extends UmfResults.ResultOfReading {
        UmfTidUserReadResult(UhfLink.Reply reply) {
            super(reply);
        }

        public byte[] getTid() {
            return reply.bytes(2);
        }
    }

    public abstract static class UmfTidUserReadResultLisener {
        public abstract void onNewUmfTidUserReadResult(UmfTidUserReadResult result);
    }

    public static final class UmfResults {
        private UmfResults() {
        }

        abstract static class UmfResult extends Result.Outcome {
            UmfResult(UhfLink.Reply reply) {
                super(reply);
            }

            public boolean isSuccessful() {
                return isSucceeded();
            }
        }

        public static class ResultOfReading extends UmfResult {
            ResultOfReading(UhfLink.Reply reply) {
                super(reply);
            }

            public byte[] getData() {
                return reply.bytes(1);
            }
        }

        public static class ResultOfWriting extends UmfResult {
            ResultOfWriting(UhfLink.Reply reply) {
                super(reply);
            }

            public Integer getWrittenWordsNum() {
                return reply.num(1, 0);
            }
        }

        public static final class ResultOfSettingAccessPassword extends ResultOfWriting {
            ResultOfSettingAccessPassword(UhfLink.Reply reply) {
                super(reply);
            }
        }

        public static final class ResultOfSettingKillPassword extends ResultOfWriting {
            ResultOfSettingKillPassword(UhfLink.Reply reply) {
                super(reply);
            }
        }

        public static final class ResultOfGettingAccessPassword extends UmfResult {
            ResultOfGettingAccessPassword(UhfLink.Reply reply) {
                super(reply);
            }

            public AccessPassword getAccessPassword() {
                return reply.bytes(1) == null ? null : AccessPassword.getNewInstance(reply.bytes(1));
            }
        }

        public static final class ResultOfGettingKillPassword extends UmfResult {
            ResultOfGettingKillPassword(UhfLink.Reply reply) {
                super(reply);
            }

            public KillPassword getKillPassword() {
                return reply.bytes(1) == null ? null : KillPassword.getNewInstance(reply.bytes(1));
            }
        }

        public static final class ResultOfKilling extends UmfResult {
            ResultOfKilling(UhfLink.Reply reply) {
                super(reply);
            }
        }

        public static final class ResultOfLocking extends UmfResult {
            ResultOfLocking(UhfLink.Reply reply) {
                super(reply);
            }
        }

        public static final class ResultOfInventory extends UmfResult {
            ResultOfInventory(UhfLink.Reply reply) {
                super(reply);
            }

            public UmfErrorCode errorCode() {
                return new UmfErrorCode(reply.status);
            }
        }
    }

    public static final class UmfQueryTagGroup {
        final QuerySelected selected;
        final QuerySession session;
        final QuerySessionTarget target;

        private UmfQueryTagGroup(QuerySelected selected, QuerySession session, QuerySessionTarget target) {
            this.selected = selected;
            this.session = session;
            this.target = target;
        }

        public static UmfQueryTagGroup newInstanceOf(QuerySelected selected, QuerySession session,
                                                     QuerySessionTarget target) {
            return new UmfQueryTagGroup(selected, session, target);
        }

        public QuerySelected selected() {
            return selected;
        }

        public QuerySession session() {
            return session;
        }

        public QuerySessionTarget sessionTarget() {
            return target;
        }

        public enum QuerySelected {
            All, Deasserted, Asserted;

            public static QuerySelected ValueOf(int i) {
                return values()[i];
            }
        }

        public enum QuerySession {
            S0, S1, S2, S3;

            public static QuerySession ValueOf(int i) {
                return values()[i];
            }
        }

        public enum QuerySessionTarget {
            A, B;

            public static QuerySessionTarget ValueOf(int i) {
                return values()[i];
            }
        }
    }

    public static final class UmfAntennaConfig extends Antenna {
        UmfAntennaConfig(byte[] record) {
            super(record);
        }

        public static UmfAntennaConfig newInstance(float power, long dwellTimeByMs, long cycles) {
            return new UmfAntennaConfig(UhfLink.record(0, power, (int) dwellTimeByMs, (int) cycles));
        }
    }

    public static final class UmfSingluationAlgorithm extends Singulation {
        UmfSingluationAlgorithm(byte[] record) {
            super(record);
        }

        public static UmfSingluationAlgorithm getInstance(AlgorithmType algorithm, Q startQ, int retryTimes,
                                                          boolean toggleTarget, boolean repeat, Q minQ, Q maxQ,
                                                          int threshold) {
            return new UmfSingluationAlgorithm(UhfLink.record(algorithm, startQ, retryTimes, toggleTarget, repeat,
                    minQ, maxQ, threshold));
        }
    }

    public static final class UmfPostMatchCriteria {
        final PostMatchCriterion[] criteria;

        private UmfPostMatchCriteria(PostMatchCriterion[] criteria) {
            this.criteria = criteria;
        }

        public static UmfPostMatchCriteria newInstance(PostMatchCriterion... criteria) {
            return new UmfPostMatchCriteria(criteria);
        }

        public PostMatchCriterion[] postMatchCriteria() {
            return criteria.clone();
        }

        public static final class PostMatchCriterion extends Mask {
            PostMatchCriterion(byte[] record) {
                super(record);
            }

            public static PostMatchCriterion getInstanceToMatchEpcInEpcBank(MaskMode mode, int index, int length,
                                                                           byte[] value) {
                return new PostMatchCriterion(UhfLink.record(mode, index, length, value));
            }
        }
    }
}
