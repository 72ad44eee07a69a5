package com.ralvivan.iot.support.openapi.uhf;

/**
 * Stand-in for the value types that the vendor's UHF drivers UhfA, UhfB, UhfC, UhfD1 and UhfF each
 * declare alike (UII, passwords, bank, Q, lock parameter, frequency, version, results); the
 * drivers extend this class, so StUhf reaches them as UhfA.UII, UhfB.Result.ReadResult and so on.
 * Just the members StUhf calls. Results are read from the module's reply (UhfLink): status 0 is
 * success, any other status is the error code; field 0 is the tag's UII, field 1 the data, the
 * written word count or the password. The drivers open and close the module's link alike.
 */
abstract class UhfTypes {

    public boolean init() {
        return UhfLink.open();
    }

    public void uninit() {
        UhfLink.close();
    }

    /** A value that crosses to the module as its bytes. */
    public abstract static class Data {
        final byte[] bytes;

        Data(byte[] bytes) {
            this.bytes = bytes == null ? new byte[0] : bytes.clone();
        }

        public byte[] getBytes() {
            return bytes.clone();
        }
    }

    public static final class UII extends Data {
        private UII(byte[] bytes) {
            super(bytes);
        }

        public static UII getNewInstanceByBytes(byte[] bytes, int start) {
            byte[] uii = new byte[bytes.length - start];
            System.arraycopy(bytes, start, uii, 0, uii.length);
            return new UII(uii);
        }

        static UII of(byte[] bytes) {
            return bytes == null ? null : new UII(bytes);
        }
    }

    public static final class AccessPassword extends Data {
        private AccessPassword(byte[] bytes) {
            super(bytes);
        }

        public static AccessPassword getNewInstance(byte[] password4Bytes) {
            return new AccessPassword(password4Bytes);
        }
    }

    public static final class KillPassword extends Data {
        private KillPassword(byte[] bytes) {
            super(bytes);
        }

        public static KillPassword getNewInstance(byte[] password4Bytes) {
            return new KillPassword(password4Bytes);
        }
    }

    public enum Bank {
        Reserved, UII, TID, User;

        public static Bank ValueOf(int id) {
            return values()[id];
        }

        public byte getByte() {
            return (byte) ordinal();
        }
    }

    public enum Q {
        Q0, Q1, Q2, Q3, Q4, Q5, Q6, Q7, Q8, Q9, Q10, Q11, Q12, Q13, Q14, Q15;

        public static Q ValueOf(int value) {
            return values()[value];
        }

        public byte getByte() {
            return (byte) ordinal();
        }
    }

    /** Ten lock flags: password-protected and permanent, for kill, access, UII, TID and user. */
    public static final class LockParameter extends Data {
        private LockParameter(byte[] flags) {
            super(flags);
        }

        public static LockParameter getNewInstance(Boolean... flags) {
            byte[] bytes = new byte[flags.length];
            for (int i = 0; i < flags.length; i++) {
                bytes[i] = (byte) (flags[i] == null ? 2 : flags[i] ? 1 : 0);
            }
            return new LockParameter(bytes);
        }
    }

    public static final class Frequency extends Data {
        public Frequency(byte[] bytes, int start) {
            super(java.util.Arrays.copyOfRange(bytes, start, bytes.length));
        }
    }

    public static final class Version {
        private final byte[] hardware;
        private final byte[] software;

        Version(byte[] hardware, byte[] software) {
            this.hardware = hardware;
            this.software = software;
        }

        public byte[] getHardwareVersion() {
            return hardware;
        }

        public byte[] getSoftwareVersion() {
            return software;
        }
    }

    public abstract static class OnNewUiiInventoried {
        public abstract void onNewUiiReceived(UII uii);
    }

    public static final class Result {
        private Result() {
        }

        public abstract static class Outcome {
            final UhfLink.Reply reply;

            Outcome(UhfLink.Reply reply) {
                this.reply = reply;
            }

            public boolean isSucceeded() {
                return reply.ok();
            }

            public Integer getErrorCode() {
                return reply.status;
            }

            public UII getUii() {
                return UII.of(reply.bytes(0));
            }
        }

        static <T> T of(UhfLink.Reply reply, java.util.function.Function<UhfLink.Reply, T> result) {
            return reply == null ? null : result.apply(reply);
        }

        public static final class ReadResult extends Outcome {
            ReadResult(UhfLink.Reply reply) {
                super(reply);
            }

            public byte[] getData() {
                return reply.bytes(1);
            }
        }

        public static class WriteResult extends Outcome {
            WriteResult(UhfLink.Reply reply) {
                super(reply);
            }

            public Integer getWrittenWordsNum() {
                return reply.num(1, 0);
            }
        }

        public static final class SetAccessPasswordResult extends WriteResult {
            SetAccessPasswordResult(UhfLink.Reply reply) {
                super(reply);
            }
        }

        public static final class SetKillPasswordResult extends WriteResult {
            SetKillPasswordResult(UhfLink.Reply reply) {
                super(reply);
            }
        }

        public static final class GetAccessPasswordResult extends Outcome {
            GetAccessPasswordResult(UhfLink.Reply reply) {
                super(reply);
            }

            public AccessPassword getAccessPassword() {
                return reply.bytes(1) == null ? null : AccessPassword.getNewInstance(reply.bytes(1));
            }
        }

        public static final class GetKillPasswordResult extends Outcome {
            GetKillPasswordResult(UhfLink.Reply reply) {
                super(reply);
            }

            public KillPassword getKillPassword() {
                return reply.bytes(1) == null ? null : KillPassword.getNewInstance(reply.bytes(1));
            }
        }

        public static final class KillResult extends Outcome {
            KillResult(UhfLink.Reply reply) {
                super(reply);
            }
        }

        public static final class LockResult extends Outcome {
            LockResult(UhfLink.Reply reply) {
                super(reply);
            }
        }

        public static final class EraseResult extends Outcome {
            EraseResult(UhfLink.Reply reply) {
                super(reply);
            }
        }
    }

    /** Singulation settings of models C and F, kept as a record (UhfLink.record). */
    abstract static class Singulation extends Data {
        Singulation(byte[] record) {
            super(record);
        }

        public enum AlgorithmType {
            Fixed, Dynamic;

            public static AlgorithmType ValueOf(byte id) {
                return values()[id];
            }

            public byte getByte() {
                return (byte) ordinal();
            }
        }

        private UhfLink.Reply f() {
            return UhfLink.fields(bytes);
        }

        private Q q(int i) {
            Integer q = f().num(i);
            return q == null ? null : Q.ValueOf(q);
        }

        public AlgorithmType getAlgorithm() {
            Integer a = f().num(0);
            return a == null ? null : AlgorithmType.ValueOf(a.byteValue());
        }

        public Q getStartQ() {
            return q(1);
        }

        public Integer getRetryTimes() {
            return f().num(2);
        }

        public Boolean toggleTarget() {
            return f().flag(3);
        }

        public Boolean repeatUntilNoTagsInStatic() {
            return f().flag(4);
        }

        public Q minQValueInDynamic() {
            return q(5);
        }

        public Q maxQValueInDynamic() {
            return q(6);
        }

        public Integer thresholdMultipliterInDynamic() {
            return f().num(7);
        }
    }

    /** A mask on the EPC bank of models C and F: mode, bit index, bit length, value. */
    abstract static class Mask extends Data {
        Mask(byte[] record) {
            super(record);
        }

        /** The mode by its number as each model's API gives it. */
        public enum MaskMode {
            Mode0, Mode1;

            public static MaskMode ValueOf(int id) {
                return values()[id];
            }

            public byte getByte() {
                return (byte) ordinal();
            }
        }

        public MaskMode getMaskMode() {
            return MaskMode.ValueOf(UhfLink.fields(bytes).num(0, 0));
        }

        public int getIndex() {
            return UhfLink.fields(bytes).num(1, 0);
        }

        public int getMaskLength() {
            return UhfLink.fields(bytes).num(2, 0);
        }

        public byte[] getMaskValue() {
            return UhfLink.fields(bytes).bytes(3);
        }
    }

    /** An antenna's settings on models C and F: antenna, power, dwell time, inventory cycles. */
    abstract static class Antenna extends Data {
        Antenna(byte[] record) {
            super(record);
        }

        public long getAntennaId() {
            return UhfLink.fields(bytes).num(0, 0);
        }

        public float getPower() {
            return UhfLink.fields(bytes).real(1);
        }

        public long getDwellTimeByMs() {
            return UhfLink.fields(bytes).num(2, 0);
        }

        public long getNumberInventoryCycles() {
            return UhfLink.fields(bytes).num(3, 0);
        }
    }

    /** Reports the UIIs of the reply's fields, in order. */
    static void report(UhfLink.Reply reply, OnNewUiiInventoried lisener) {
        for (int i = 0; reply != null && i < reply.size(); i++) {
            lisener.onNewUiiReceived(UII.of(reply.bytes(i)));
        }
    }
}
