package com.ralvivan.support.openapi;
import com.ralvivan.iot.support.openapi.uhf.UhfB;
import com.ralvivan.EncodedPointer;

/**
 * Wraps UhfB by converting this class's value types to their UhfB counterparts through their byte
 * forms, and converting results back the same way.
 */
public class StUhf {

    /**
     * 模块B
     */
    public static final class InterrogatorModelB {

        /**
         * Each argument is converted to its UhfB counterpart through its bytes, so accessPassword,
         * bank and uii must be non-null. A null result from UhfB is returned as null, and the
         * returned UII is rebuilt from the result's bytes.
         */
        public Result.WriteResult writeWordDataByUii(AccessPassword accessPassword, Bank bank, int wordOffset, byte[] writtenWordsBytes, UII uii) {
            UhfB.Result.WriteResult setResult = UhfB.getInstance().writeWordDataByUii(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()),wordOffset,writtenWordsBytes,UhfB.UII.getNewInstanceByBytes(uii.getBytes(),0));
            if (setResult == null) {return null;}
            return new Result.WriteResult(setResult.isSucceeded(),setResult.getErrorCode(),setResult.getWrittenWordsNum(),(setResult.getUii() != null ? UII.getNewInstanceByBytes(setResult.getUii().getBytes(),0) : null));
        }

        /**
         * Uses the same conversion as writeWordDataByUii but without a target UII. A null result
         * from UhfB gives null.
         */
        public Result.WriteResult writeWordDataToSingleTag(AccessPassword accessPassword, Bank bank, int wordOffset, byte[] writtenWordsBytes) {
            UhfB.Result.WriteResult setResult = UhfB.getInstance().writeWordDataToSingleTag(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()),wordOffset,writtenWordsBytes);
            if (setResult == null) {return null;}
            return new Result.WriteResult(setResult.isSucceeded(),setResult.getErrorCode(),setResult.getWrittenWordsNum(),(setResult.getUii() != null ? UII.getNewInstanceByBytes(setResult.getUii().getBytes(),0) : null));
        }

        /**
         * Returns null when UhfB does. Otherwise the tag's UII and the password bytes are taken
         * from the result, and each stays null when absent.
         */
        public Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword accessPassword) {
            UhfB.Result.GetAccessPasswordResult passwordResult = UhfB.getInstance().getAccessPasswordFromSingleTag(
                    com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()));
            if (passwordResult == null) {return null;}
            return new Result.GetAccessPasswordResult(passwordResult.isSucceeded(),
                    passwordResult.getErrorCode(),
                    passwordResult.getUii() == null ? null : UII.getNewInstanceByBytes(passwordResult.getUii().getBytes(), 0),
                    passwordResult.getAccessPassword() != null ? passwordResult.getAccessPassword().getBytes() : null);
        }

        /**
         * Returns null when UhfB does. The UII and the kill password bytes each stay null when the
         * result lacks them.
         */
        public Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword accessPassword) {
            UhfB.Result.GetKillPasswordResult passwordResult = UhfB.getInstance().getKillPasswordFromSingleTag(
                    com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()));
            if (passwordResult == null) {return null;}
            return new Result.GetKillPasswordResult(passwordResult.isSucceeded(),
                    passwordResult.getErrorCode(),
                    passwordResult.getUii() == null  ? null : UII.getNewInstanceByBytes(passwordResult.getUii().getBytes(), 0),
                    passwordResult.getKillPassword() != null ? passwordResult.getKillPassword().getBytes() : null);
        }

        public boolean addFilter(int filterIndex, UmbSelectionRecord.SelectionCommand selectionCommand) {
            // A command whose target is non-null is forwarded with all seven fields. Otherwise the
            // four-argument form sends only bank, pointer, mask length and mask, and action and
            // truncate are not carried over.
            return selectionCommand.getTarget() != null ?
                    (UhfB.getInstance().addFilter(filterIndex, com.ralvivan.iot.support.openapi.uhf.UhfB.UmbSelectionRecord.SelectionCommand.getNewInstance(
                            UhfB.UmbSelectionRecord.SelectionCommand.Target.ValueOf(selectionCommand.getTarget().getByte()),
                            UhfB.UmbSelectionRecord.SelectionCommand.Action.ValueOf(selectionCommand.getAction().getByte()),
                            UhfB.Bank.ValueOf(selectionCommand.getBank().getByte()),
                            selectionCommand.getPointer(),
                            selectionCommand.getMaskLength(),
                            selectionCommand.getMask(),
                            selectionCommand.isTruncate()))) :

                    (UhfB.getInstance().addFilter(filterIndex, com.ralvivan.iot.support.openapi.uhf.UhfB.UmbSelectionRecord.SelectionCommand.getNewInstance(
                            UhfB.Bank.ValueOf(selectionCommand.getBank().getByte()),
                            selectionCommand.getPointer(),
                            selectionCommand.getMaskLength(),
                            selectionCommand.getMask())));
        }

        public Boolean deleteFilterByIndex(int index) {
            return UhfB.getInstance().deleteFilterByIndex(index);
        }

        public boolean enterSleepMode() throws IllegalStateException {
            return UhfB.getInstance().enterSleepMode();
        }

        /**
         * len is a byte and is forwarded unchanged. A null result from UhfB gives null.
         */
        public Result.EraseResult eraseDataFromSingleTag(AccessPassword accessPassword, Bank bank, int start, byte len) {
            UhfB.Result.EraseResult eraseResult = UhfB.getInstance().eraseDataFromSingleTag(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()),start,len);
            if (eraseResult == null) {return null;}
            return new Result.EraseResult(eraseResult.isSucceeded(),eraseResult.getErrorCode(),(eraseResult.getUii() != null ? UII.getNewInstanceByBytes(eraseResult.getUii().getBytes(),0) : null));
        }

        /**
         * Returns null when UhfB returns null. Otherwise it returns one record per UhfB record, at
         * the same position. A record without a command keeps a null command. Target, action and
         * bank are rebuilt from their bytes, so a byte out of range throws
         * IllegalArgumentException.
         */
        public UmbSelectionRecord[] getFilterByIndex(int start, int num) {
            UhfB.UmbSelectionRecord[] umbSelectionRecords =  UhfB.getInstance().getFilterByIndex(start, num);
            if (umbSelectionRecords == null) {return null;}
            UmbSelectionRecord[] selectionRecords = new UmbSelectionRecord[umbSelectionRecords.length];
            for (int i =0; i<umbSelectionRecords.length; i++) {
                UhfB.UmbSelectionRecord umbSelectionRecord = umbSelectionRecords[i];
                selectionRecords[i] = UmbSelectionRecord.getNewInstance(
                        umbSelectionRecord.getIndex(),
                        umbSelectionRecord.getCommand() == null ? null : UmbSelectionRecord.SelectionCommand.getNewInstance(UmbSelectionRecord.SelectionCommand.Target.ValueOf(umbSelectionRecord.getCommand().getTarget().getByte()),
                                UmbSelectionRecord.SelectionCommand.Action.ValueOf(umbSelectionRecord.getCommand().getAction().getByte()),
                                Bank.ValueOf(umbSelectionRecord.getCommand().getBank().getByte()),
                                umbSelectionRecord.getCommand().getPointer(),
                                umbSelectionRecord.getCommand().getMaskLength(),
                                umbSelectionRecord.getCommand().getMask(),
                                umbSelectionRecord.getCommand().isTruncate()));
            }
            return selectionRecords;
        }

        public Boolean selectFilterByIndex(int start, int num) {
            return UhfB.getInstance().selectFilterByIndex(start, num);
        }

        /**
         * The count in the result comes from getWrittenWordsNum, as it does for word writes.
         */
        public Result.WriteResult writeBlockDataByUii(AccessPassword accessPassword, Bank bank, int blockOffset, byte[] writtenBlocksBytes, UII uii) {
            UhfB.Result.WriteResult setResult = UhfB.getInstance().writeBlockDataByUii(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()), blockOffset, writtenBlocksBytes,UhfB.UII.getNewInstanceByBytes(uii.getBytes(),0));
            if (setResult == null) {return null;}
            return new Result.WriteResult(setResult.isSucceeded(),setResult.getErrorCode(),setResult.getWrittenWordsNum(),(setResult.getUii() != null ? UII.getNewInstanceByBytes(setResult.getUii().getBytes(),0) : null));
        }

        /**
         * Converts the arguments the same way as writeBlockDataByUii, without a target UII. A null
         * result gives null.
         */
        public Result.WriteResult writeBlockDataToSingleTag(AccessPassword accessPassword, Bank bank, int blockOffset, byte[] writtenBlocksBytes) {
            UhfB.Result.WriteResult setResult = UhfB.getInstance().writeBlockDataToSingleTag(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()), blockOffset, writtenBlocksBytes);
            if (setResult == null) {return null;}
            return new Result.WriteResult(setResult.isSucceeded(),setResult.getErrorCode(),setResult.getWrittenWordsNum(),(setResult.getUii() != null ? UII.getNewInstanceByBytes(setResult.getUii().getBytes(),0) : null));
        }

        /**
         * Both passwords reach UhfB as four-byte values, because each is built from exactly four
         * bytes. A null result gives null.
         */
        public Result.SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword accessPassword, KillPassword killPassword) {
            UhfB.Result.SetKillPasswordResult setPasswordResult = UhfB.getInstance().setKillPasswordToSingleTag(
                    com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),
                    com.ralvivan.iot.support.openapi.uhf.UhfB.KillPassword.getNewInstance(killPassword.getBytes()));
            if (setPasswordResult == null) {return null;}
            return new Result.SetKillPasswordResult(setPasswordResult.isSucceeded(),setPasswordResult.getErrorCode(),setPasswordResult.getWrittenWordsNum(),(setPasswordResult.getUii() != null ? UII.getNewInstanceByBytes(setPasswordResult.getUii().getBytes(),0) : null));
        }

        /**
         * The old password authorises the write and the new one is written. A null result from
         * UhfB gives null.
         */
        public Result.SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword oldAccessPassword, AccessPassword newAccessPassword) {
            UhfB.Result.SetAccessPasswordResult setPasswordResult = UhfB.getInstance().setAccessPasswordToSingleTag(
                    com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(oldAccessPassword.getBytes()),
                    com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(newAccessPassword.getBytes()));
            if (setPasswordResult == null) {return null;}
            return new Result.SetAccessPasswordResult(
                    setPasswordResult.isSucceeded(),
                    setPasswordResult.getErrorCode(),
                    setPasswordResult.getWrittenWordsNum(),
                    (setPasswordResult.getUii() != null ? UII.getNewInstanceByBytes(setPasswordResult.getUii().getBytes(),0) : null));
        }

        /**
         * 通过kill password销毁标签。 <br/>
         *
         * @param killPassword kill password
         * @return 销毁结果. 没有就返回null
         */
        public Result.KillResult killSingleTagWithKillPassword(KillPassword killPassword) {
            UhfB.Result.KillResult killResult = UhfB.getInstance().killSingleTagWithKillPassword(com.ralvivan.iot.support.openapi.uhf.UhfB.KillPassword.getNewInstance(killPassword.getBytes()));
            if (killResult == null) {
                return null;
            }
            return new Result.KillResult(killResult.isSucceeded(),killResult.getErrorCode(),killResult.getUii() != null ? UII.getNewInstanceByBytes(killResult.getUii().getBytes(),0) : null);
        }

        /**
         * 锁定标签存储区。  <br/>
         *
         * @param accessPassword Access Password     <br/>
         * @param p              信息 参数          <br/>
         * @return 标签加锁结果
         */
        public Result.LockResult lockMemFromSingleTag(AccessPassword accessPassword, LockParameter p) {
            // The ten flags are passed by position in the order kill, access, UII, TID, user, each
            // with its password flag first and its permalock flag second. That order must stay as
            // written.
            UhfB.Result.LockResult lockResult =  UhfB.getInstance().lockMemFromSingleTag(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.LockParameter.getNewInstance(
                    p.getKillPwdRW(),
                    p.getKillPermaLock(),
                    p.getAccessPwdRw(),
                    p.getAccessPermaLock(),
                    p.getUiiPwdW(),
                    p.getUiiPermaLock(),
                    p.getTidPwdW(),
                    p.getTidPermaLock(),
                    p.getUserPwdW(),
                    p.getUserPermaLock()
            ));
            if (lockResult == null) {
                return null;
            }
            return new Result.LockResult(lockResult.isSucceeded(),lockResult.getErrorCode(),lockResult.getUii() != null ? UII.getNewInstanceByBytes(lockResult.getUii().getBytes(),0) : null);
        }

        /**
         * 读取之后数据
         */
        public Result.ReadResult readDataByUiiAfterIndex(AccessPassword password, Bank bank, int startAddress, UII targetUii) {
            // targetUii must be non-null. The read data is passed on exactly as UhfB returned it.
            UhfB.Result.ReadResult readResult = UhfB.getInstance().readDataByUiiAfterIndex(
                    com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(password.getBytes()),
                    com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()), startAddress,
                     com.ralvivan.iot.support.openapi.uhf.UhfB.UII.getNewInstanceByBytes(targetUii.getBytes(), 0));
            if (readResult == null) {
                return null;
            }
            return new Result.ReadResult(
                    readResult.isSucceeded(), readResult.getErrorCode(),(readResult.getUii() != null ? UII.getNewInstanceByBytes(readResult.getUii().getBytes(), 0) : null), readResult.getData());
        }

        public Result.ReadResult readDataFromSingleTagAfterIndex(AccessPassword password, Bank bank, int startAddress) {
            // This is the same as readDataByUiiAfterIndex without a target UII. A null result
            // gives null.
            UhfB.Result.ReadResult readResult =  UhfB.getInstance().readDataFromSingleTagAfterIndex(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(password.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()),startAddress);
            if (readResult == null) return null;
            return new Result.ReadResult(readResult.isSucceeded(), readResult.getErrorCode(), (readResult.getUii() != null ? UII.getNewInstanceByBytes(readResult.getUii().getBytes(), 0) : null), readResult.getData());
        }

        /**
         * 读出标签识别物。 <br/>
         *
         * @return 标签识别物
         */
        public UmbUniqueIdentifier readUniqueIdentifier() {
            UhfB.UmbUniqueIdentifier uii = UhfB.getInstance().readUniqueIdentifier();
            // The constructor stores a copy of these bytes.
            return new UmbUniqueIdentifier(uii.getBytes());
        }

        public boolean startReadUserAndTidData(Bank chooseUserBank, int chooseUserStartAddress, int nUserLen, Bank chooseTidBank, Integer chooseTidStartAddress, Integer chooseTidLen, Q qValue, final UmbUserTidReadDataLisener lisener) {
            // chooseUserBank, chooseTidBank and qValue must be non-null, because their bytes are
            // read before the call. The UhfB listener adapts each record to this class's types.
            return UhfB.getInstance().startReadUserAndTidData(UhfB.Bank.ValueOf(chooseUserBank.getByte()), chooseUserStartAddress, nUserLen, UhfB.Bank.ValueOf(chooseTidBank.getByte()), chooseTidStartAddress, chooseTidLen, UhfB.Q.ValueOf(qValue.getByte()), new UhfB.UmbUserTidReadDataLisener() {
                @Override
                public void onNewUserTidDataRead(final UhfB.UmbUserTidReadData userTidData) {
                    // With a null listener the read still starts and every record is dropped.
                    if (lisener != null) {
                        // The wrapper reads the UhfB record on each getter call rather than
                        // copying it up front.
                        lisener.onNewUserTidDataRead(new UmbUserTidReadData() {
                            @Override
                            public byte[] getData1() {
                                return userTidData.getData1() == null ? null : userTidData.getData1();
                            }

                            @Override
                            public byte[] getData2() {
                                return userTidData.getData2() == null ? null : userTidData.getData2();
                            }

                            @Override
                            public UII getUii() {
                                // Each call builds a new UII from the underlying bytes, and null
                                // stays null.
                                return userTidData.getUii() == null ? null : UII.getNewInstanceByBytes(userTidData.getUii().getBytes(), 0);
                            }
                        });
                    }
                }
            });
        }

        /**
         * Holds a private copy of the identifier bytes. getBytes never returns null and gives an
         * empty array when nothing was stored.
         */
        public static final class UmbUniqueIdentifier {
            byte[] mUid;

            private UmbUniqueIdentifier(byte[] uid) {
                mUid = uid == null ? null : uid.clone();
            }

            public byte[] getBytes() {
                return mUid == null ? new byte[0] : mUid.clone();
            }
        }

        /**
         * Holds the filter index and command as given, without copying them. The command may be
         * null.
         */
        public static final class UmbSelectionRecord {
            int sIndex;
            SelectionCommand mSc;
            private UmbSelectionRecord() {}
            public int getIndex() {
                return sIndex;
            }
            public SelectionCommand getCommand() {
                return mSc;
            }
            public static UmbSelectionRecord getNewInstance(int selectIndex, SelectionCommand sc) {
                UmbSelectionRecord umbSelectionRecord = new UmbSelectionRecord();
                umbSelectionRecord.sIndex = selectIndex;
                umbSelectionRecord.mSc = sc;
                return umbSelectionRecord;
            }

            /**
             * Keeps every field as a raw byte or encoded pointer, and the getters decode them on
             * each call.
             */
            public static final class SelectionCommand {
                private byte target ;
                private byte action ;
                private byte bank ;
                private EncodedPointer ptr ;
                private byte len ;
                private byte[] mask ;
                private byte truncate ;


                private SelectionCommand() {};

                /**
                 * 获得新实例。<br/>
                 *
                 * @param target   目标
                 * @param action   动作
                 * @param bank     储存区
                 * @param pointer  指针
                 * @param maskLen  掩码长度
                 * @param mask     掩码
                 * @param truncate 是否截断
                 * @return 该类实例
                 */
                protected  static SelectionCommand getNewInstance(Target target,Action action, Bank bank, int pointer, int maskLen, byte[] mask, boolean truncate) {
                    // All three enums and the mask are required. The mask is copied, so later
                    // changes to the caller's array do not reach the command.
                    if (target == null || action == null || bank == null || mask == null) {
                        throw new IllegalArgumentException("target,action,bank,mask must not be null");
                    }
                    SelectionCommand sc = new SelectionCommand();
                    sc.target = target.getByte();
                    sc.action = action.getByte();
                    sc.bank = bank.getByte();
                    sc.ptr = EncodedPointer.valueOf(pointer);
                    // Only the low 8 bits of maskLen are kept, so 256 is stored as 0 and 300 as
                    // 44.
                    sc.len = (byte) maskLen;
                    sc.mask = mask.clone();
                    sc.truncate = (byte) (truncate ? 0x01 : 0x00);
                    return sc;
                }


                /**
                 * Requires bank and mask. Target is fixed at 0, action at 0x04 and truncate off.
                 */
                public static SelectionCommand getNewInstance(Bank bank, int pointer, int maskLen, byte[] mask) {
                    if (bank == null || mask == null) {
                        throw new IllegalArgumentException("target,action,bank,mask must not be null");
                    }
                    SelectionCommand sc = new SelectionCommand();
                    sc.target = 0;
                    sc.action = 0x04;
                    sc.truncate = 0;

                    sc.bank = bank.getByte();
                    sc.ptr = EncodedPointer.valueOf(pointer);
                    sc.len = (byte) maskLen;
                    sc.mask = mask.clone();
                    return sc;
                }
                /**
                 * Serialises the command into one byte array. len is written as stored and is not
                 * checked against mask.length. Both factory methods set ptr before any instance is
                 * returned.
                 */
                public byte[] getBytes() {
                    byte[] pointer = ptr.toBytes();
                    // target, action, bank, pointer, len, mask, truncate
                    byte[] bytes = new byte[pointer.length + 3 + 1 + mask.length + 1];
                    int pos = 0;
                    bytes[pos++] = target;
                    bytes[pos++] = action;
                    bytes[pos++] = bank;
                    for (byte aPointer : pointer) {
                        bytes[pos++] = aPointer;
                    }
                    bytes[pos++] = (byte) len;
                    for (int i1 = 0; i1 < mask.length; i1++, pos++) {
                        bytes[pos] = mask[i1];
                    }
                    bytes[pos] = truncate;

                    return bytes;
                }


                public Target getTarget() {
                    return Target.ValueOf(target);
                }

                public Action getAction() {
                    return Action.ValueOf(action);
                }

                public Bank getBank() {
                    return Bank.ValueOf(bank);
                }

                public int getPointer() {
                    return (int) ptr.getValue();
                }

                public int getMaskLength() {
                    // The stored byte is sign-extended, so a mask length of 200 comes back as -56.
                    return len;
                }

                public byte[] getMask() {
                    // Returns a copy, so callers cannot change the stored mask.
                    return mask.clone();
                }

                public boolean isTruncate() {
                    // Only the byte 0x01 counts as true, and the factories store only 0x01 or
                    // 0x00.
                    return truncate == 0x01 ? true : false;
                }

                public enum Target {
                    Target0(0),
                    Target1(1),
                    Target2(2),
                    Target3(3),
                    Target4(4),
                    Target5(5),
                    Target6(6),
                    Target7(7),;
                    byte mByte = 0x00;

                    Target(int b){
                        mByte = (byte) b;
                    }

                    public byte getByte() {
                        return mByte;
                    }

                    public static Target ValueOf(byte b){
                        // Any bit above the low three rejects the value, and negative bytes are
                        // rejected too. For example, 8 leaves 0x08 after masking with 0xF8, and -1
                        // widens to 0xFFFFFFFF, which leaves 0xF8. Values 0 to 7 map to the
                        // constant at that position, so the declaration order must match each
                        // constant's number.
                        if ((b & 0xf8) != 0) {
                            throw new IllegalArgumentException("the target MUST in [0,7]");
                        }
                        return Target.values()[(byte) (b&0x07)];
                    }
                }

                public enum Action {
                    Action0(0),
                    Action1(1),
                    Action2(2),
                    Action3(3),
                    Action4(4),
                    Action5(5),
                    Action6(6),
                    Action7(7),;
                    byte mByte = 0x00;

                    Action(int b){
                        mByte = (byte) b;
                    }
                    public byte getByte() {
                        return mByte;
                    }

                    public static Action ValueOf(byte b){
                        // This is the same check as Target.ValueOf: only 0 to 7 pass, and the
                        // constant is picked by position, so the declaration order must follow the
                        // numbers.
                        if ((b & 0xf8) != 0) {
                            throw new IllegalArgumentException("the action MUST one of 0 1 2 3 4 5 6 7");
                        }
                        return Action.values()[(byte) (b&0x07)];
                    }
                }
            }
        }

        /**
         * Only code inside StUhf can subclass this, because the constructor is private.
         * startReadUserAndTidData supplies the instances.
         */
        public static abstract class UmbUserTidReadData {
            private UmbUserTidReadData() {}

            public abstract byte[] getData1();

            public abstract byte[] getData2();

            /**
             * 获得Unique item identifier.
             *
             * @return UII the unique item identifier
             */
            public abstract UII getUii();
        }

        /**
         * Callers implement this, and it receives one call per record read.
         */
        public static abstract class UmbUserTidReadDataLisener {
            public abstract void onNewUserTidDataRead(UmbUserTidReadData userTidData);
        }
    }

    /**
     * Q.ValueOf accepts 0 to 15 and picks the constant by position, so the declaration order must
     * match each value.
     */
    public enum Q {
        Q0(0),
        Q1(1),
        Q2(2),
        Q3(3),
        Q4(4),
        Q5(5),
        Q6(6),
        Q7(7),
        Q8(8),
        Q9(9),
        Q10(10),
        Q11(11),
        Q12(12),
        Q13(13),
        Q14(14),
        Q15(15),
        ;
        /**
         * The initial 0x03 is always overwritten by the constructor.
         */
        byte mBankId=0x03;
        Q(int value) {
            mBankId = (byte) value;
        }
        public static Q ValueOf(int value){
            if (value < 0 || 15 < value ) {
                throw new IllegalArgumentException("Q must in range [0,15]");
            }
            return Q.values()[value];
        }
        public byte getByte() {
            return mBankId;
        }
    }

    public enum Bank {
        Reserved(0),
        UII(1),
        TID(2),
        User(3),
        ;
        private final byte mBankId;

        Bank(int value) {
            mBankId = (byte) value;
        }

        /**
         * Negative and above-3 indexes throw. The constant is picked by position, so the
         * declaration order must match the ids.
         */
        public static Bank ValueOf(int index){
            if (0 > index || index > 3) {
                throw new IllegalArgumentException("id must in [0-3]");
            }
            return Bank.values()[index];
        }

        public byte getByte() {
            return mBankId;
        }

        /**
         * This is an alias and not a fifth constant: Epc refers to UII, and values() still has
         * four entries.
         */
        public static Bank Epc = UII;
    }

    /**
     * An access password is always exactly four bytes, copied into a fresh array, so the caller's
     * array is not kept.
     */
    public static final class AccessPassword extends Password {
        private AccessPassword(byte b1, byte b2, byte b3, byte b4) {
            super(new byte[]{b1, b2, b3, b4});
        }


        public static AccessPassword getNewInstance(byte b1, byte b2, byte b3, byte b4) {
            return new AccessPassword(b1,b2,b3,b4);
        }

        public static AccessPassword getNewInstance(byte[] bytes) {
            // A null array throws NullPointerException, and any length other than 4, such as 3 or
            // 5, throws IllegalArgumentException.
            if (bytes == null) throw new NullPointerException("AccessPassword cannt be build by null");
            if (bytes.length != 4) throw new IllegalArgumentException("bytes's length must be 4");
            return new AccessPassword(bytes[0],bytes[1],bytes[2],bytes[3] );
        }

        @Override
        public Type getType() {
            return Type.AccessPassword;
        }
    }

    /**
     * A kill password is always exactly four bytes, copied into a fresh array.
     */
    public static final class KillPassword extends Password {
        private KillPassword(byte b1, byte b2, byte b3, byte b4) {
            super(new byte[]{b1, b2, b3, b4});
        }


        public static KillPassword getNewInstance(byte[] bytes) {
            // A null array throws NullPointerException, and any length other than 4 throws
            // IllegalArgumentException.
            if (bytes == null) throw new NullPointerException("KillPassword cannt be build by null");
            if (bytes.length != 4) throw new IllegalArgumentException("bytes's length must be 4");
            return new KillPassword(bytes[0],bytes[1],bytes[2],bytes[3] );
        }

        public static KillPassword getNewInstance(byte b1, byte b2, byte b3, byte b4) {
            return new KillPassword(b1,b2,b3,b4);
        }

        @Override
        public Type getType() {
            return Type.KillPassword;
        }
    }

}
