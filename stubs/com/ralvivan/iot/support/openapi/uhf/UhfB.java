package com.ralvivan.iot.support.openapi.uhf;

import static com.ralvivan.iot.support.openapi.uhf.UhfLink.call;
import static com.ralvivan.iot.support.openapi.uhf.UhfLink.done;

/**
 * Stand-in for the vendor's driver of the built-in UHF module model B (a device): the calls of
 * UhfAB and model B's own (filters, sleep, block writes, user and TID reads), each a request frame
 * on the module's serial port whose result is read from the module's reply (UhfLink). Just the
 * members StUhf calls.
 */
public final class UhfB extends UhfAB {
    private static final UhfB INSTANCE = new UhfB();

    private UhfB() {
    }

    public static UhfB getInstance() {
        return INSTANCE;
    }

    public boolean disableMaskSettings() {
        return done(call("disableMaskSettings"));
    }

    public boolean enterSleepMode() {
        return done(call("enterSleepMode"));
    }

    public boolean addFilter(int index, UmbSelectionRecord.SelectionCommand command) {
        return done(call("addFilter", index, command.bytes));
    }

    public Boolean deleteFilterByIndex(int index) {
        return done(call("deleteFilterByIndex", index));
    }

    public Boolean selectFilterByIndex(int start, int num) {
        return done(call("selectFilterByIndex", start, num));
    }

    /** Each reply field is a record: index, then the selection command's bytes. */
    public UmbSelectionRecord[] getFilterByIndex(int start, int num) {
        UhfLink.Reply r = call("getFilterByIndex", start, num);
        if (!done(r)) {
            return null;
        }
        UmbSelectionRecord[] records = new UmbSelectionRecord[r.size()];
        for (int i = 0; i < records.length; i++) {
            UhfLink.Reply record = r.part(i);
            byte[] command = record.bytes(1);
            records[i] = new UmbSelectionRecord(record.num(0, 0),
                    command == null ? null : new UmbSelectionRecord.SelectionCommand(command));
        }
        return records;
    }

    public Result.EraseResult eraseDataFromSingleTag(AccessPassword password, Bank bank, int start, byte size) {
        return Result.of(call("eraseDataFromSingleTag", password, bank, start, size), Result.EraseResult::new);
    }

    public Result.WriteResult writeBlockDataByUii(AccessPassword password, Bank bank, int offset, byte[] data, UII uii) {
        return Result.of(call("writeBlockDataByUii", password, bank, offset, data, uii), Result.WriteResult::new);
    }

    public Result.WriteResult writeBlockDataToSingleTag(AccessPassword password, Bank bank, int offset, byte[] data) {
        return Result.of(call("writeBlockDataToSingleTag", password, bank, offset, data), Result.WriteResult::new);
    }

    public Result.SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword password, KillPassword kill) {
        return Result.of(call("setKillPasswordToSingleTag", password, kill), Result.SetKillPasswordResult::new);
    }

    public Result.SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword password, AccessPassword access) {
        return Result.of(call("setAccessPasswordToSingleTag", password, access), Result.SetAccessPasswordResult::new);
    }

    public Result.KillResult killSingleTagWithKillPassword(KillPassword password) {
        return Result.of(call("killSingleTagWithKillPassword", password), Result.KillResult::new);
    }

    public Result.LockResult lockMemFromSingleTag(AccessPassword password, LockParameter parameter) {
        return Result.of(call("lockMemFromSingleTag", password, parameter), Result.LockResult::new);
    }

    public Result.ReadResult readDataByUiiAfterIndex(AccessPassword password, Bank bank, int start, UII uii) {
        return Result.of(call("readDataByUiiAfterIndex", password, bank, start, uii), Result.ReadResult::new);
    }

    public Result.ReadResult readDataFromSingleTagAfterIndex(AccessPassword password, Bank bank, int start) {
        return Result.of(call("readDataFromSingleTagAfterIndex", password, bank, start), Result.ReadResult::new);
    }

    public UmbUniqueIdentifier readUniqueIdentifier() {
        UhfLink.Reply r = call("readUniqueIdentifier");
        return done(r) ? new UmbUniqueIdentifier(r.bytes(0)) : null;
    }

    /** Each reply field is a record: UII, first data, second data. */
    public boolean startReadUserAndTidData(Bank userBank, int userStart, int userLength, Bank tidBank,
                                           Integer tidStart, Integer tidLength, Q q,
                                           UmbUserTidReadDataLisener lisener) {
        UhfLink.Reply r = call("startReadUserAndTidData", userBank, userStart, userLength, tidBank, tidStart,
                tidLength, q);
        for (int i = 0; r != null && i < r.size(); i++) {
            lisener.onNewUserTidDataRead(new UmbUserTidReadData(r.part(i)));
        }
        return done(r);
    }

    public static final class UmbUniqueIdentifier extends Data {
        UmbUniqueIdentifier(byte[] bytes) {
            super(bytes);
        }
    }

    public static final class UmbUserTidReadData {
        private final UhfLink.Reply record;

        UmbUserTidReadData(UhfLink.Reply record) {
            this.record = record;
        }

        public UII getUii() {
            return UII.of(record.bytes(0));
        }

        public byte[] getData1() {
            return record.bytes(1);
        }

        public byte[] getData2() {
            return record.bytes(2);
        }
    }

    public abstract static class UmbUserTidReadDataLisener {
        public abstract void onNewUserTidDataRead(UmbUserTidReadData data);
    }

    public static final class UmbSelectionRecord {
        private final int index;
        private final SelectionCommand command;

        UmbSelectionRecord(int index, SelectionCommand command) {
            this.index = index;
            this.command = command;
        }

        public int getIndex() {
            return index;
        }

        public SelectionCommand getCommand() {
            return command;
        }

        /** Target, action, bank, pointer (4 bytes), mask length, truncate, then the mask. */
        public static final class SelectionCommand {
            final byte[] bytes;

            SelectionCommand(byte[] bytes) {
                this.bytes = bytes;
            }

            public static SelectionCommand getNewInstance(Target target, Action action, Bank bank, int pointer,
                                                          int maskLength, byte[] mask, boolean truncate) {
                byte[] b = new byte[9 + mask.length];
                b[0] = target.getByte();
                b[1] = action.getByte();
                b[2] = bank.getByte();
                for (int i = 0; i < 4; i++) {
                    b[3 + i] = (byte) (pointer >> (24 - 8 * i));
                }
                b[7] = (byte) maskLength;
                b[8] = (byte) (truncate ? 1 : 0);
                System.arraycopy(mask, 0, b, 9, mask.length);
                return new SelectionCommand(b);
            }

            public static SelectionCommand getNewInstance(Bank bank, int pointer, int maskLength, byte[] mask) {
                return getNewInstance(Target.Target0, Action.Action4, bank, pointer, maskLength, mask, false);
            }

            public Target getTarget() {
                return Target.ValueOf(bytes[0]);
            }

            public Action getAction() {
                return Action.ValueOf(bytes[1]);
            }

            public Bank getBank() {
                return Bank.ValueOf(bytes[2]);
            }

            public int getPointer() {
                return (bytes[3] & 0xFF) << 24 | (bytes[4] & 0xFF) << 16 | (bytes[5] & 0xFF) << 8 | bytes[6] & 0xFF;
            }

            public int getMaskLength() {
                return bytes[7] & 0xFF;
            }

            public boolean isTruncate() {
                return bytes[8] != 0;
            }

            public byte[] getMask() {
                return java.util.Arrays.copyOfRange(bytes, 9, bytes.length);
            }

            public enum Target {
                Target0, Target1, Target2, Target3, Target4, Target5, Target6, Target7;

                public static Target ValueOf(byte b) {
                    return values()[b & 7];
                }

                public byte getByte() {
                    return (byte) ordinal();
                }
            }

            public enum Action {
                Action0, Action1, Action2, Action3, Action4, Action5, Action6, Action7;

                public static Action ValueOf(byte b) {
                    return values()[b & 7];
                }

                public byte getByte() {
                    return (byte) ordinal();
                }
            }
        }
    }
}
