package com.ralvivan.support.openapi;

import com.ralvivan.PlatformInfo;
import com.ralvivan.iot.support.openapi.uhf.UhfB;
import com.ralvivan.iot.support.openapi.uhf.UhfC;
import com.ralvivan.iot.support.openapi.uhf.UhfD2;
import com.ralvivan.iot.support.openapi.uhf.UhfF;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class StUhf {

    /**
     * The model is static, so every StUhf instance dispatches on the same model. The delegate
     * fields below are still per instance.
     */
    private static InterrogatorModel currentInterrogatorModel = null;

    private InterrogatorModelA interrogatorModelA;
    private InterrogatorModelB interrogatorModelB;
    private InterrogatorModelC interrogatorModelC;
    private InterrogatorModelDs.InterrogatorModelD1 interrogatorModelD1;
    private InterrogatorModelDs.InterrogatorModelD2 interrogatorModelD2;
    private InterrogatorModelF interrogatorModelF;

    public enum Bank {
        Reserved(0), UII(1), TID(2), User(3);

        /**
         * Epc is an alias field, not a fifth constant. Bank.Epc == Bank.UII, and values() still
         * has exactly four entries.
         */
        public static Bank Epc = UII;
        private final byte mBankId;

        Bank(int Id) {
            this.mBankId = (byte) Id;
        }

        public byte getByte() {
            return this.mBankId;
        }

        public static Bank ValueOf(int id) {
            if (id < 0 || 3 < id) {
                throw new IllegalArgumentException("id must in [0-3]");
            } else {
                // This indexes by ordinal, so the declaration order Reserved, UII, TID, User must
                // keep matching ids 0 to 3. Reordering the constants would silently map ids to the
                // wrong banks.
                return Bank.values()[id];
            }
        }
    }

    public static final class AccessPassword extends Password {
        /**
         * The four bytes are copied into a new array, so changing the caller's array later does
         * not change the password.
         */
        private AccessPassword(byte byte0, byte byte1, byte byte2, byte byte3) {
            super(new byte[]{byte0, byte1, byte2, byte3});
        }

        public static AccessPassword getNewInstance(byte byte0, byte byte1, byte byte2, byte byte3) {
            return new AccessPassword(byte0, byte1, byte2, byte3);
        }

        /**
         * The input must be exactly 4 bytes. Null throws NullPointerException and any other length
         * throws IllegalArgumentException. Only the element values are kept.
         */
        public static AccessPassword getNewInstance(byte[] bytes) {
            if (bytes == null) {
                throw new NullPointerException("AccessPassword cannt be build by null");
            }
            if (bytes.length != 4) {
                throw new IllegalArgumentException("bytes's length must be 4");
            }
            return new AccessPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
        }

        @Override
        public Password.Type getType() {
            return Password.Type.AccessPassword;
        }
    }

    public static final class KillPassword extends Password {
        private KillPassword(byte byte0, byte byte1, byte byte2, byte byte3) {
            super(new byte[]{byte0, byte1, byte2, byte3});
        }

        /**
         * This has the same rules as AccessPassword: exactly 4 bytes, with null and wrong lengths
         * rejected before construction.
         */
        public static KillPassword getNewInstance(byte[] bytes) {
            if (bytes == null) {
                throw new NullPointerException("KillPassword cannt be build by null");
            }
            if (bytes.length != 4) {
                throw new IllegalArgumentException("bytes's length must be 4");
            }
            return new KillPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
        }

        public static KillPassword getNewInstance(byte byte0, byte byte1, byte byte2, byte byte3) {
            return new KillPassword(byte0, byte1, byte2, byte3);
        }

        @Override
        public Password.Type getType() {
            return Password.Type.KillPassword;
        }
    }

    /**
     * The value held in currentInterrogatorModel selects which branch each operation takes.
     */
    public enum InterrogatorModel {
        InterrogatorModelA,
        InterrogatorModelB,
        InterrogatorModelC,
        InterrogatorModelD1,
        InterrogatorModelD2,
        InterrogatorModelF
    }

    private static final class OptionalInterrogatorMode {
        /**
         * This is a holder class, so the static block runs only when the set is first requested,
         * not when StUhf loads.
         */
        private static final Set<InterrogatorModel> optionalInterrogatorModel;

        // Interrogator models available on the current device type
        static {
            final Set<InterrogatorModel> set = new HashSet<>();
            switch (PlatformInfo.getInstance().getDeviceType()) {
                case DeviceE:
                case DeviceJ:
                case DeviceA:
                case DeviceB:
                case DeviceH:
                case DeviceD:
                case DeviceC:
                case DeviceF:
                case DeviceI:
                    set.add(InterrogatorModel.InterrogatorModelA);
                    set.add(InterrogatorModel.InterrogatorModelB);
                    set.add(InterrogatorModel.InterrogatorModelC);
                    set.add(InterrogatorModel.InterrogatorModelD1);
                    set.add(InterrogatorModel.InterrogatorModelD2);
                    set.add(InterrogatorModel.InterrogatorModelF);
                    break;
                // This device type offers at most one model, chosen by the UHF module id. An
                // unknown id leaves the set empty rather than failing.
                case DeviceG: {
                    InterrogatorModelHelper h = InterrogatorModelHelper.ValueOf(PlatformInfo.getInstance()
                            .getDeviceConfig().getHardware().getUhf().getModule().getId());
                    if (null != h) {
                        set.add(h.interrogatorModel);
                    }
                }
                break;
                default:
                    // An unlisted device type fails the class initialiser. The first caller gets
                    // ExceptionInInitializerError, and later callers get NoClassDefFoundError.
                    throw new IllegalStateException();
            }
            // The set is wrapped unmodifiable, so the getter never returns null and callers cannot
            // add models. It may be empty.
            optionalInterrogatorModel = Collections.unmodifiableSet(set);
        }

        public static Set<InterrogatorModel> getOptionalInterrogatorModel() {
            return optionalInterrogatorModel;
        }
    }

    public synchronized Result.WriteResult writeBlockDataByUii(AccessPassword accessPassword, Bank bank, int offset, byte[] data, UII uii) {
        // A null currentInterrogatorModel makes this switch throw NullPointerException before any
        // case is tried. Every dispatch method below behaves the same way, unlike
        // getInterrogatorModel, which throws IllegalStateException for that state.
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().writeBlockDataByUii(accessPassword, bank, offset, data, uii);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    public synchronized Result.ReadResult readDataFromSingleTag(AccessPassword accessPassword, Bank bank, int offset, int length) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfReading r = getInterrogatorInterfaceAsModelF().readDataFromSingleTag(accessPassword, bank, offset, length);
                // Model F results are converted into the common result type with a null error
                // code. A null result from the model is passed through as null rather than as a
                // failed result.
                return null == r ? null : new Result.ReadResult(r.isSuccessful(), null, r.getUii(), r.getData());
            }
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().readDataFromSingleTag(accessPassword, bank, offset, length);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().readDataFromSingleTag(accessPassword, bank, offset, length);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().readDataFromSingleTag(accessPassword, bank, offset, length);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    public synchronized Result.WriteResult writeWordDataToSingleTag(AccessPassword accessPassword, Bank bank, int offset, byte[] data) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfWriting r = getInterrogatorInterfaceAsModelF().writeDataToSingleTag(accessPassword, bank, offset, data);
                // The written-word count is unboxed with intValue(), so a non-null result whose
                // count is null would throw NullPointerException here.
                return null == r ? null : new Result.WriteResult(r.isSuccessful(), null, r.getWrittenWordsNum().intValue(), r.getUii());
            }
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().writeWordDataToSingleTag(accessPassword, bank, offset, data);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().writeWordDataToSingleTag(accessPassword, bank, offset, data);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().writeDataToSingleTag(accessPassword, bank, offset, data);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * Erasing is offered only by model B. Every other model throws IllegalStateException.
     */
    public synchronized Result.EraseResult eraseDataFromSingleTag(AccessPassword accessPassword, Bank bank, int offset, byte count) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().eraseDataFromSingleTag(accessPassword, bank, offset, count);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    public synchronized Result.LockResult lockMemFromSingleTag(AccessPassword accessPassword, LockParameter lockParameter) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().lockMemFromSingleTag(accessPassword, lockParameter);
            case InterrogatorModelF: {
                // Model F locking goes straight to UhfF instead of the InterrogatorModelF wrapper.
                // The password is copied by bytes, and the ten lock flags must stay in this exact
                // argument order.
                UhfF.Result.LockResult r = UhfF.getInstance().lockMemFromSingleTag(
                        UhfF.AccessPassword.getNewInstance(accessPassword.getBytes()),
                        UhfF.LockParameter.getNewInstance(lockParameter.getKillPwdRW(), lockParameter.getKillPermaLock(),
                                lockParameter.getAccessPwdRw(), lockParameter.getAccessPermaLock(), lockParameter.getUiiPwdW(),
                                lockParameter.getUiiPermaLock(), lockParameter.getTidPwdW(), lockParameter.getTidPermaLock(),
                                lockParameter.getUserPwdW(), lockParameter.getUserPermaLock()));
                // The UII is rebuilt from the UhfF UII's bytes starting at index 0. A missing UII
                // stays null instead of failing.
                return null == r ? null : new Result.LockResult(r.isSucceeded(), r.getErrorCode(),
                        null == r.getUii() ? null : UII.getNewInstanceByBytes(r.getUii().getBytes(), 0));
            }
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    @Deprecated
    public final synchronized Result.KillResult killSingleTag(KillPassword killPwd) {
        // The deprecated entry forwards here, so it has the same model support and exceptions as
        // killSingleTagWithKillPassword.
        return killSingleTagWithKillPassword(killPwd);
    }

    public synchronized Result.WriteResult writeBlockDataToSingleTag(AccessPassword accessPassword, Bank bank, int offset, byte[] data) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelF: {
                // The bank is translated by its byte id, so the two Bank enums must agree on ids 0
                // to 3.
                UhfF.Result.WriteResult r = UhfF.getInstance().writeBlockDataToSingleTag(
                        UhfF.AccessPassword.getNewInstance(accessPassword.getBytes()),
                        UhfF.Bank.ValueOf(bank.getByte()), offset, data);
                return null == r ? null : new Result.WriteResult(r.isSucceeded(), r.getErrorCode(), r.getWrittenWordsNum(),
                        null == r.getUii() ? null : UII.getNewInstanceByBytes(r.getUii().getBytes(), 0));
            }
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelA().writeWordDataToSingleTag(accessPassword, bank, offset, data);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().writeDataToSingleTag(accessPassword, bank, offset, data);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    @Deprecated
    public synchronized boolean addFilter(int index, InterrogatorModelB.UmbSelectionRecord.SelectionCommand command) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().addFilter(index, command);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    @Deprecated
    public synchronized Boolean deleteFilterByIndex(int index) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().deleteFilterByIndex(index);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    @Deprecated
    public synchronized InterrogatorModelB.UmbSelectionRecord[] getFilterByIndex(int startIndex, int count) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().getFilterByIndex(startIndex, count);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    @Deprecated
    public synchronized Boolean selectFilterByIndex(int index, int option) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().selectFilterByIndex(index, option);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    @Deprecated
    public synchronized boolean enterSleepMode() {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().enterSleepMode();
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * Only model B supports reading from an offset without a length. Every other model throws.
     */
    public synchronized Result.ReadResult readDataFromSingleTagAfterIndex(AccessPassword accessPassword, Bank bank, int offset) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().readDataFromSingleTagAfterIndex(accessPassword, bank, offset);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    public synchronized Result.ReadResult readDataByUiiAfterIndex(AccessPassword accessPassword, Bank bank, int offset, UII uii) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().readDataByUiiAfterIndex(accessPassword, bank, offset, uii);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * The only model handled here is B. Any other model throws through
     * _throwUnsupportedFunctionException.
     */
    public synchronized Result.KillResult killSingleTagWithKillPassword(KillPassword killPwd) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().killSingleTagWithKillPassword(killPwd);
            default:
                // The helper always throws. The return null only satisfies the compiler, which
                // cannot see that the call never returns normally.
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    public synchronized Result.KillResult killTagByUiiWithKillPassword(KillPassword killPwd, UII uii) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().killTagByUiiWithKillPassword(killPwd, uii);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().killTagByUiiWithKillPassword(killPwd, uii);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * Model F's killSingleTag takes both passwords. Its result is converted with a null error
     * code.
     */
    public synchronized Result.KillResult killSingleTagWithAccessPasswordAndKillPassword(AccessPassword accessPassword, KillPassword killPwd) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().killSingleTagWithAccessPasswordAndKillPassword(accessPassword, killPwd);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfKilling r = getInterrogatorInterfaceAsModelF().killSingleTag(accessPassword, killPwd);
                return null == r ? null : new Result.KillResult(r.isSuccessful(), null, r.getUii());
            }
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }


    public synchronized boolean killTagByUiiWithAccessPasswordAndKillPassword(AccessPassword accessPassword, KillPassword killPwd, UII uii) {
        throw new IllegalStateException("this function is not supported");
    }


    /**
     * Models A, B and C return the common result directly. F is converted, and its password bytes
     * become null when the model reports no password.
     */
    public synchronized Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword knownAccessPassword) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().getAccessPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().getAccessPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().getAccessPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfGettingAccessPassword r = getInterrogatorInterfaceAsModelF().getAccessPasswordFromSingleTag(knownAccessPassword);
                return null == r ? null : new Result.GetAccessPasswordResult(r.isSuccessful(), null, r.getUii(), null == r.getAccessPassword() ? null : r.getAccessPassword().getBytes());
            }
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * Model A is not handled here, even though it can read the access password. It falls through
     * to the unsupported exception.
     */
    public synchronized Result.SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword knownAccessPassword, AccessPassword accessPasswordToWrite) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().setAccessPasswordToSingleTag(knownAccessPassword, accessPasswordToWrite);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().setAccessPasswordToSingleTag(knownAccessPassword, accessPasswordToWrite);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfSettingAccessPassword r = getInterrogatorInterfaceAsModelF().setAccessPasswordToSingleTag(knownAccessPassword, accessPasswordToWrite);
                return null == r ? null : new Result.SetAccessPasswordResult(r.isSuccessful(), null, r.getWrittenWordsNum(), r.getUii());
            }
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * This mirrors the access-password read. F results are converted, and a missing kill password
     * yields null bytes.
     */
    public synchronized Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword knownAccessPassword) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().getKillPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().getKillPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().getKillPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfGettingKillPassword r = getInterrogatorInterfaceAsModelF().getKillPasswordFromSingleTag(knownAccessPassword);
                return null == r ? null : new Result.GetKillPasswordResult(r.isSuccessful(), null, r.getUii(), null == r.getKillPassword() ? null : r.getKillPassword().getBytes());
            }
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    public synchronized Result.SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword knownAccessPassword, KillPassword killPasswordToWrite) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().setKillPasswordToSingleTag(knownAccessPassword, killPasswordToWrite);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().setKillPasswordToSingleTag(knownAccessPassword, killPasswordToWrite);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfSettingKillPassword r = getInterrogatorInterfaceAsModelF().setKillPasswordToSingleTag(knownAccessPassword, killPasswordToWrite);
                return null == r ? null : new Result.SetKillPasswordResult(r.isSuccessful(), null, r.getWrittenWordsNum(), r.getUii());
            }
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * Each model disables masking through its own call. D2 does it by setting an EPC match setting
     * that is itself the disabled state. The boxed Boolean is whatever that call returns.
     */
    public synchronized Boolean disableMaskSettings() {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return UhfB.getInstance().disableMaskSettings();
            case InterrogatorModelC:
                return UhfC.getInstance().setMaskDisable();
            case InterrogatorModelD2:
                return UhfD2.getInstance().iso18k6cSetAccessEpcMatch(UhfD2.UmdEpcMatchSetting.newInstanceOfDisable());
            case InterrogatorModelF:
                return UhfF.getInstance().disableMaskSettings();
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * This reads the static model shared by all instances and throws instead of returning null
     * when none is set.
     */
    public InterrogatorModel getInterrogatorModel() {
        if (null == currentInterrogatorModel)
            throw new IllegalStateException("Current device model is not specified");
        else return currentInterrogatorModel;
    }

    /**
     * This is the public entry for typed access. It has the same null and unknown-class rules as
     * getInterrogatorInterfaceAs.
     */
    public final <T> T getInterrogatorAs(Class<T> model) {
        return getInterrogatorInterfaceAs(model);
    }

    /**
     * Classes are compared by identity, so a subclass or interface of a model class is rejected
     * with IllegalArgumentException. Each unchecked cast matches the class just tested.
     */
    protected final <T> T getInterrogatorInterfaceAs(Class<T> model) {
        if (null == model) throw new IllegalArgumentException("model must not be null");
        if (model == InterrogatorModelA.class) return (T) getInterrogatorInterfaceAsModelA();
        else if (model == InterrogatorModelB.class) return (T) getInterrogatorInterfaceAsModelB();
        else if (model == InterrogatorModelC.class) return (T) getInterrogatorInterfaceAsModelC();
        else if (model == InterrogatorModelDs.InterrogatorModelD1.class)
            return (T) getInterrogatorInterfaceAsModelD1();
        else if (model == InterrogatorModelDs.InterrogatorModelD2.class)
            return (T) getInterrogatorInterfaceAsModelD2();
        else if (model == InterrogatorModelF.class) return (T) getInterrogatorInterfaceAsModelF();
        else throw new IllegalArgumentException("Current devcie does not support the specified interface");
    }

    /**
     * The delegate is created on first request and then reused for the life of this instance. The
     * same pattern holds for every model getter below.
     */
    protected InterrogatorModelA getInterrogatorInterfaceAsModelA() {
        if (null == interrogatorModelA) {
            interrogatorModelA = new InterrogatorModelA();
        }
        return interrogatorModelA;
    }

    protected InterrogatorModelB getInterrogatorInterfaceAsModelB() {
        if (null == interrogatorModelB) {
            interrogatorModelB = new InterrogatorModelB();
        }
        return interrogatorModelB;
    }

    protected InterrogatorModelC getInterrogatorInterfaceAsModelC() {
        if (null == interrogatorModelC) {
            interrogatorModelC = new InterrogatorModelC();
        }
        return interrogatorModelC;
    }

    protected InterrogatorModelDs.InterrogatorModelD1 getInterrogatorInterfaceAsModelD1() {
        if (null == interrogatorModelD1) {
            interrogatorModelD1 = new InterrogatorModelDs.InterrogatorModelD1();
        }
        return interrogatorModelD1;
    }

    protected InterrogatorModelDs.InterrogatorModelD2 getInterrogatorInterfaceAsModelD2() {
        if (null == interrogatorModelD2) {
            interrogatorModelD2 = new InterrogatorModelDs.InterrogatorModelD2();
        }
        return interrogatorModelD2;
    }

    protected InterrogatorModelF getInterrogatorInterfaceAsModelF() {
        if (null == interrogatorModelF) {
            interrogatorModelF = new InterrogatorModelF();
        }
        return interrogatorModelF;
    }

    protected Set<Class<?>> getInterrogatorInterfaces() {
        return null;
    }

    /**
     * This always throws IllegalStateException with the same message the inline throws use, so
     * callers see one exception type for unsupported operations.
     */
    protected final void _throwUnsupportedFunctionException() throws IllegalStateException {
        throw new IllegalStateException("this function is not supported");
    }
}
