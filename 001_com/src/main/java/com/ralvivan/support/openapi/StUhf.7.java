package com.ralvivan.support.openapi;
import com.ralvivan.iot.support.openapi.uhf.UhfD1;

@SuppressWarnings({"StaticInitializerReferencesSubClass", "JavaDoc"})
public class StUhf {

    public static final class InterrogatorModelDs {

        /**
         * Listener for inventoryBufferGet and inventoryBufferGetAndReset. Each tag comes with its
         * antenna id, index and raw RSSI.
         */
        public static abstract class UmdOnGetInventoryBuffer {
            /**
             * sdk失败回调
             */
            public abstract void onFailed(UmdErrorCode errorCode);

            /**
             * 盘点结果
             */
            public abstract void onTagReceived(int receivedFromAntennaId, UII uii, UmdRssi rssi, UmdFrequencyPoint frequencyPoint, Integer timeOffset, int tagIndex);
        }

        /**
         * Listener for iso18k6cCustomizedSessionTargetInventory. Tags arrive through
         * onTagInventory, and the run is reported as finished through either
         * onFinishedSuccessfully or onFinishedWithError.
         */
        public static abstract class UmdOnIso18k6cCustomizedSessionTargetInventory {

            //sdk失败回调
            public abstract void onFinishedWithError(UmdErrorCode errorCode);

            //盘点结果
            public abstract void onTagInventory(UII uii, UmdFrequencyPoint frequencyPoint, Integer timeOffset, UmdRssi rssi);

            //完成回调
            public abstract void onFinishedSuccessfully(Integer totalRoundCount, int moved, int failed);
        }

        /**
         * Listener for iso18k6cRealTimeInventory. Its callbacks mirror those of the session and
         * target inventory listener.
         */
        public static abstract class UmdOnIso18k6cRealTimeInventory {
            //sdk失败回调
            public abstract void onFinishedWithError(UmdErrorCode errorCode);

            //盘点结果
            public abstract void onTagInventory(UII uii, UmdFrequencyPoint frequencyPoint, Integer timeOffset, UmdRssi rssi);

            //完成回调
            public abstract void onFinishedSuccessfully(Integer totalRoundCount, int moved, int failed);
        }

        public static enum UmdSession {
            S0(0), S1(1), S2(2), S3(3), ;

            private final int ID;

            private UmdSession(int id) {
                this.ID = id;
            }

            /**
             * The codes 0 to 3 fit in a byte, so the cast leaves them unchanged.
             */
            public byte getByte() {
                return (byte) this.ID;
            }

            /**
             * Linear search over the constants by their byte code. 0 to 3 give S0 to S3. Any other
             * byte gives null rather than an exception, so callers must check the result.
             */
            protected static UmdSession ValueOf(byte val) {
                var values = UmdSession.values();
                for (int i = 0; i < values.length; i += 1) {
                    if (values[i].getByte() == val) {
                        return values[i];
                    }
                }
                return null;
            }

        }

        public static enum UmdTarget {
            A(0), B(1), ;
            private final int ID;

            private UmdTarget(int id) {
                this.ID = id;
            }

            public byte getByte() {
                return (byte) this.ID;
            }

            /**
             * Same lookup as for sessions: 0 gives A, 1 gives B and any other byte gives null.
             */
            protected static UmdTarget ValueOf(byte val) {
                var values = UmdTarget.values();
                for (int i = 0; i < values.length; i += 1) {
                    if (values[i].getByte() == val) {
                        return values[i];
                    }
                }
                return null;
            }


        }

        /**
         * Listener for iso18k6cKill. onTagKill carries a per-tag error code, while onFailed
         * reports a failure of the operation itself.
         */
        public static abstract class UmdOnIso18k6cKill {
            /**
             * sdk失败回调
             */
            public abstract void onFailed(UmdErrorCode errorCode);

            /**
             * 杀死结果
             */
            public abstract void onTagKill(int receivedFromAntennaId, UII uii, UmdErrorCode errorCode, UmdFrequencyPoint frequencyPoint, Integer timeOffset, int tagIndex);
        }

        //上锁动作对象类型(即锁哪个区)
        public static enum UmdLockField {
            /**
             * These codes are passed as bytes to UhfD1.UmdLockField.ValueOf when locking, so each
             * one must stay equal to the matching value on that side. The order of the constants
             * does not follow their codes.
             */
            KillPassword(0x5), AccessPassword(0x4), EpcBank(0x3), TidBank(0x2), UserBank(0x1),;

            private final byte ID;

            private UmdLockField(int id) {
                this.ID = (byte) id;
            }

            public byte getByte() {
                return this.ID;
            }
        }

        //锁类型
        public static enum UmdLockType {
            /**
             * The codes 0 to 3 also serve as the index in ValueOf(boolean, boolean). The lock flag
             * sets bit 0 and the permanent flag sets bit 1, so the codes must not be renumbered.
             */
            Open(0x0), Lock(0x1), PermaOpen(0x2), PermaLock(0x3),;

            private final int ID;

            private UmdLockType(int id) {
                this.ID = id;
            }

            public byte getByte() {
                return (byte) this.ID;
            }

            /**
             * Builds the lock type by using the two flags as an array index. lock adds Lock's code
             * 1 and perm adds PermaOpen's code 2. So (false,false) gives 0, Open; (true,false)
             * gives 1, Lock; (false,true) gives 2, PermaOpen; and (true,true) gives 3, PermaLock.
             * The array order must stay equal to the enum codes, or the flags will map to the
             * wrong type.
             */
            public static final UmdLockType ValueOf(boolean lock, boolean perm) {
                //@formatter:off
                return new UmdLockType[]{Open, Lock, PermaOpen, PermaLock,}[
                        (lock ? (byte) Lock.getByte() : (byte) 0x00)
                                + (perm ? ((byte) PermaOpen.getByte()) : (byte) 0x00)
                ];
                //@formatter:on
            }

        }

        /**
         * Listener for iso18k6cLock, with the same split between per-tag outcomes and onFailed as
         * for kill.
         */
        public static abstract class UmdOnIso18k6cLock {
            /**
             * sdk失败回调
             */
            public abstract void onFailed(UmdErrorCode errorCode);

            /**
             * 锁操作结果
             */
            public abstract void onTagLock(int receivedFromAntennaId, UII uii, UmdErrorCode errorCode, UmdFrequencyPoint frequencyPoint, Integer timeOffset, int tagIndex);
        }

        /**
         * Listener for both write methods, with the same split between per-tag outcomes and
         * onFailed.
         */
        public static abstract class UmdOnIso18k6cWrite {
            /**
             * sdk失败回调
             */
            public abstract void onFailed(UmdErrorCode errorCode);

            /**
             * 写入结果回调
             */
            public abstract void onTagWrite(int receivedFromAntennaId, UII uii, UmdErrorCode errorCode, UmdFrequencyPoint frequencyPoint, Integer timeOffset, int tagIndex);
        }

        /**
         * Listener for both read methods. extraValue holds the bytes read from the tag.
         */
        public static abstract class UmdOnIso18k6cRead {
            public UmdOnIso18k6cRead() {
            }

            /**
             * SDK错误回调
             */
            public abstract void onFailed(UmdErrorCode errorCode);

            public abstract void onTagRead(int receivedFromAntennaId, UII uii, byte[] extraValue, UmdFrequencyPoint frequencyPoint, Integer timeOffset, int tagIndex);
        }

        /**
         * Listener for iso18k6cInventory. It receives only round counts and the elapsed time in
         * milliseconds, with no per-tag results.
         */
        public static abstract class UmdOnIso18k6cInventory {
            public UmdOnIso18k6cInventory() {
            }

            public abstract void onFailed(UmdErrorCode errorCode);

            public abstract void onSuccessed(Integer totalRoundCount, int moved, int failed, long usedTimeInms);
        }

        /**
         * Created only inside this class, from the version UhfD1 reports. Both parts are fixed
         * once constructed.
         */
        public static final class UmdFirmwareVersion {
            private final byte major;
            private final byte minor;

            private UmdFirmwareVersion(byte major, byte minor) {
                this.major = major;
                this.minor = minor;
            }

            /**
             * 主版本号
             */
            public byte major() {
                return major;
            }

            /**
             * 次版本号
             */
            public byte minor() {
                return minor;
            }
        }

        /**
         * Holds the raw RSSI value in protocol units. Use getRssiByDbm for dBm.
         */
        public static final class UmdRssi {
            private final int rssi;

            public UmdRssi(int rssi) {
                this.rssi = rssi;
            }

            /**
             * Converts the raw protocol value to dBm by subtracting a fixed 129. For example, a
             * raw value of 80 gives -49 dBm. getRssi() returns the unconverted value.
             */
            public int getRssiByDbm() {
                return this.rssi - 129;
            }

            /**
             * @Deprecated 获取原始的rssi数据，这个数据是协议的表述数据，并不是实际rssi;
             */
            @Deprecated
            public byte getByte() {
                // Narrows the raw value to a byte, so raw values above 127 wrap to negative
                // numbers. For example, a raw 200 comes back as -56.
                return (byte) rssi;
            }

            public int getRssi() {
                return rssi;
            }
        }

        /**
         * Adapter over the UhfD1 singleton. Every call is forwarded to UhfD1.getInstance().
         * Arguments and callback values are translated between the two sets of types by their byte
         * codes and raw bytes, so the codes on both sides must stay equal.
         */
        public static final class InterrogatorModelD1 {

            private InterrogatorModelD1() {
            }

            public Boolean reset() {
                return UhfD1.getInstance().reset();
            }

            public UmdFirmwareVersion getFirmwareVersion() {
                var fv = UhfD1.getInstance().getFirmwareVersion();
                // A null version from UhfD1 is passed on as null, so callers must check before
                // reading major or minor.
                return fv != null ? new UmdFirmwareVersion(fv.major(), fv.minor()) : null;
            }

            public Integer getOutputPower() {
                return UhfD1.getInstance().getOutputPower();
            }

            public Boolean setOutputPower(int dbm) {
                return UhfD1.getInstance().setOutputPower(dbm);
            }

            public void iso18k6cInventory(final UmdOnIso18k6cInventory on18k6cInventory) {
                // Each operation wraps the caller's listener in a UhfD1 callback. The listener may
                // be null. In that case the operation is still issued and every result is dropped,
                // because each callback checks for null before forwarding.
                UhfD1.getInstance().iso18k6cInventory(new UhfD1.UmdOnIso18k6cInventory() {
                    public void onSuccessed(Integer totalRoundCount, int moved, int failed, long usedTimeInms) {
                        if (on18k6cInventory != null)
                            on18k6cInventory.onSuccessed(totalRoundCount, moved, failed, usedTimeInms);
                    }

                    public void onFailed(UhfD1.UmdErrorCode errorCode) {
                        if (on18k6cInventory != null)
                            on18k6cInventory.onFailed(
                                    UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                    }
                });
            }

            public void iso18k6cRead(AccessPassword password, Bank bank, int wordAddr, int count,
                                     final UmdOnIso18k6cRead on18k6cRead) {

                // The password and bank are converted before the operation is issued. A null
                // password or bank therefore throws NullPointerException on the calling thread,
                // and no callback is ever invoked.
                UhfD1.getInstance().iso18k6cRead(UhfD1.AccessPassword.getNewInstance(password.getBytes()), UhfD1.Bank.ValueOf(bank.getByte()), wordAddr, count, new UhfD1.UmdOnIso18k6cRead() {
                    public void onTagRead(int receivedFromAntennaId, UhfD1.UII uii, byte[] extraValue, UhfD1.UmdFrequencyPoint frequencyPoint, Integer timeOffset, int tagIndex) {
                        // The extra bytes are handed to the listener as the same array that was
                        // received. Only the tag identifier and the frequency point are rebuilt
                        // from their bytes.
                        if (on18k6cRead != null)
                            on18k6cRead.onTagRead(receivedFromAntennaId, UII.getNewInstanceByBytes(uii.getBytes(), 0), extraValue, UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), timeOffset, tagIndex);
                    }

                    public void onFailed(UhfD1.UmdErrorCode errorCode) {
                        if (on18k6cRead != null)
                            on18k6cRead.onFailed(
                                    UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                    }
                });
            }

            /**
             * Unlike iso18k6cRead, this variant takes no access password. A null bank still throws
             * before anything is issued.
             */
            public void iso18k6cReadFor16BitsAddress(Bank bank, int wordAddr, int count, final UmdOnIso18k6cRead on18k6cRead) {

                UhfD1.getInstance().iso18k6cReadFor16BitsAddress(UhfD1.Bank.ValueOf(bank.getByte()), wordAddr, count, new UhfD1.UmdOnIso18k6cRead() {
                    public void onTagRead(int receivedFromAntennaId, UhfD1.UII uii, byte[] extraValue, UhfD1.UmdFrequencyPoint frequencyPoint, Integer timeOffset, int tagIndex) {
                        if (on18k6cRead != null)
                            on18k6cRead.onTagRead(receivedFromAntennaId, UII.getNewInstanceByBytes(uii.getBytes(), 0), extraValue, UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), timeOffset, tagIndex);
                    }

                    public void onFailed(UhfD1.UmdErrorCode errorCode) {
                        if (on18k6cRead != null)
                            on18k6cRead.onFailed(
                                    UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                    }
                });
            }

            public void iso18k6cWrite(AccessPassword accessPassword, Bank uhfBank, int wordStartAddr, byte[] writeDataBytes, final UmdOnIso18k6cWrite umdOnIso18k6cWrite) {
                // The same rule applies as on the read path: a null password or bank throws before
                // the write is issued. Per-tag outcomes carry their own error code, separate from
                // onFailed.
                UhfD1.getInstance().iso18k6cWrite(UhfD1.AccessPassword.getNewInstance(accessPassword.getBytes()), UhfD1.Bank.ValueOf(uhfBank.getByte()), wordStartAddr, writeDataBytes,
                        new UhfD1.UmdOnIso18k6cWrite() {
                            @Override
                            public void onTagWrite(int receivedFromAntennaId, UhfD1.UII uii, UhfD1.UmdErrorCode errorCode, UhfD1.UmdFrequencyPoint frequencyPoint,
                                                   Integer usedTimeOffsetMilliSecond, int tagIndex) {
                                if (umdOnIso18k6cWrite != null) {
                                    umdOnIso18k6cWrite.onTagWrite(receivedFromAntennaId, UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()),
                                            UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), usedTimeOffsetMilliSecond, tagIndex);
                                }
                            }

                            @Override
                            public void onFailed(UhfD1.UmdErrorCode errorCode) {
                                if (umdOnIso18k6cWrite != null) {
                                    umdOnIso18k6cWrite.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                                }
                            }
                        });
            }

            public void iso18k6cWriteFor16BitsAddress(AccessPassword accessPassword, Bank uhfBank, int wordStartAddr, byte[] writeDataBytes, final UmdOnIso18k6cWrite umdOnIso18k6cWrite) {
                UhfD1.getInstance().iso18k6cWriteFor16BitsAddress(UhfD1.AccessPassword.getNewInstance(accessPassword.getBytes()), UhfD1.Bank.ValueOf(uhfBank.getByte()), wordStartAddr, writeDataBytes,
                        new UhfD1.UmdOnIso18k6cWrite() {
                            @Override
                            public void onTagWrite(int receivedFromAntennaId, UhfD1.UII uii, UhfD1.UmdErrorCode errorCode, UhfD1.UmdFrequencyPoint frequencyPoint,
                                                   Integer usedTimeOffsetMilliSecond, int tagIndex) {
                                if (umdOnIso18k6cWrite != null) {
                                    umdOnIso18k6cWrite.onTagWrite(receivedFromAntennaId, UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()),
                                            UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), usedTimeOffsetMilliSecond, tagIndex);
                                }
                            }

                            @Override
                            public void onFailed(UhfD1.UmdErrorCode errorCode) {
                                if (umdOnIso18k6cWrite != null) {
                                    umdOnIso18k6cWrite.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                                }
                            }
                        });
            }

            public void iso18k6cLock(AccessPassword accessPassword, UmdLockField lockField, UmdLockType lockType, final UmdOnIso18k6cLock umdOnIso18k6cLock) {
                // The lock field and lock type cross to UhfD1 by their byte codes. A null
                // password, field or type throws NullPointerException before the lock is issued.
                UhfD1.getInstance().iso18k6cLock(UhfD1.AccessPassword.getNewInstance(accessPassword.getBytes()), UhfD1.UmdLockField.ValueOf(lockField.getByte()), UhfD1.UmdLockType.ValueOf(lockType.getByte())
                        , new UhfD1.UmdOnIso18k6cLock() {
                            @Override
                            public void onTagLock(int receivedFromAntennaId, UhfD1.UII uii, UhfD1.UmdErrorCode errorCode, UhfD1.UmdFrequencyPoint frequencyPoint,
                                                  Integer usedTimeOffsetMilliSecond, int tagIndex) {
                                if (umdOnIso18k6cLock != null) {
                                    umdOnIso18k6cLock.onTagLock(receivedFromAntennaId, UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte())
                                            , UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), usedTimeOffsetMilliSecond, tagIndex);
                                }
                            }

                            @Override
                            public void onFailed(UhfD1.UmdErrorCode errorCode) {
                                if (umdOnIso18k6cLock != null) {
                                    umdOnIso18k6cLock.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                                }
                            }
                        });
            }

            public void iso18k6cKill(KillPassword killPassword, final UmdOnIso18k6cKill umdOnIso18k6cKill) {
                // A null kill password throws NullPointerException before the kill is issued.
                UhfD1.getInstance().iso18k6cKill(UhfD1.KillPassword.getNewInstance(killPassword.getBytes()), new UhfD1.UmdOnIso18k6cKill() {
                    @Override
                    public void onTagKill(int receivedFromAntennaId, UhfD1.UII uii, UhfD1.UmdErrorCode errorCode,
                                          UhfD1.UmdFrequencyPoint frequencyPoint, Integer usedTimeOffsetMilliSecond, int tagIndex) {
                        if (umdOnIso18k6cKill != null) {
                            umdOnIso18k6cKill.onTagKill(receivedFromAntennaId, UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte())
                                    , UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), usedTimeOffsetMilliSecond, tagIndex);
                        }
                    }

                    @Override
                    public void onFailed(UhfD1.UmdErrorCode errorCode) {
                        if (umdOnIso18k6cKill != null) {
                            umdOnIso18k6cKill.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6cRealTimeInventory(int totalRound, final UmdOnIso18k6cRealTimeInventory umdOnIso18k6cRealTimeInventory) {
                UhfD1.getInstance().iso18k6cRealTimeInventory(totalRound, new UhfD1.UmdOnIso18k6cRealTimeInventory() {
                    @Override
                    public void onTagInventory(UhfD1.UII uii, UhfD1.UmdFrequencyPoint frequencyPoint, Integer usedTimeOffsetMilliSecond, UhfD1.UmdRssi rssi) {
                        if (umdOnIso18k6cRealTimeInventory != null) {
                            // The RSSI is rebuilt from its raw value, so getRssiByDbm applies the
                            // same 129 offset here as everywhere else.
                            umdOnIso18k6cRealTimeInventory.onTagInventory(UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte())
                                    , usedTimeOffsetMilliSecond, new UmdRssi(rssi.getRssi()));
                        }
                    }

                    @Override
                    public void onFinishedSuccessfully(Integer totalRoundCount, int moved, int failed) {
                        if (umdOnIso18k6cRealTimeInventory != null) {
                            umdOnIso18k6cRealTimeInventory.onFinishedSuccessfully(totalRoundCount, moved, failed);
                        }
                    }

                    @Override
                    public void onFinishedWithError(UhfD1.UmdErrorCode errorCode) {
                        if (umdOnIso18k6cRealTimeInventory != null) {
                            umdOnIso18k6cRealTimeInventory.onFinishedWithError(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6cCustomizedSessionTargetInventory(UmdSession session, UmdTarget target, final UmdOnIso18k6cCustomizedSessionTargetInventory umdOnIso18k6cCustomizedSessionTargetInventory) {
                // Session and target are passed as their byte codes, so those codes must match
                // UhfD1's session and target values.
                UhfD1.getInstance().iso18k6cCustomizedSessionTargetInventory(UhfD1.UmdSession.ValueOf(session.getByte()), UhfD1.UmdTarget.ValueOf(target.getByte())
                        , new UhfD1.UmdOnIso18k6cCustomizedSessionTargetInventory() {
                            @Override
                            public void onTagInventory(UhfD1.UII uii, UhfD1.UmdFrequencyPoint frequencyPoint, Integer usedTimeOffsetMilliSecond, UhfD1.UmdRssi rssi) {
                                if (umdOnIso18k6cCustomizedSessionTargetInventory != null) {
                                    umdOnIso18k6cCustomizedSessionTargetInventory.onTagInventory(UII.getNewInstanceByBytes(uii.getBytes(), 0)
                                            , UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), usedTimeOffsetMilliSecond, new UmdRssi(rssi.getRssi()));
                                }
                            }

                            @Override
                            public void onFinishedSuccessfully(Integer totalRoundCount, int moved, int failed) {
                                if (umdOnIso18k6cCustomizedSessionTargetInventory != null) {
                                    umdOnIso18k6cCustomizedSessionTargetInventory.onFinishedSuccessfully(totalRoundCount, moved, failed);
                                }
                            }

                            @Override
                            public void onFinishedWithError(UhfD1.UmdErrorCode errorCode) {
                                if (umdOnIso18k6cCustomizedSessionTargetInventory != null) {
                                    umdOnIso18k6cCustomizedSessionTargetInventory.onFinishedWithError(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                                }
                            }
                        });
            }

            public void inventoryBufferGet(final UmdOnGetInventoryBuffer onGetInventoryBuffer) {
                UhfD1.getInstance().inventoryBufferGet(new UhfD1.UmdOnGetInventoryBuffer() {
                    @Override
                    public void onTagReceived(int receivedFromAntennaId, UhfD1.UII uii, UhfD1.UmdRssi rssi, UhfD1.UmdFrequencyPoint frequencyPoint,
                                              Integer usedTimeOffsetMilliSecond, int tagIndex) {
                        if (onGetInventoryBuffer != null) {
                            onGetInventoryBuffer.onTagReceived(receivedFromAntennaId, UII.getNewInstanceByBytes(uii.getBytes(), 0)
                                    , new UmdRssi(rssi.getRssi()), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), usedTimeOffsetMilliSecond, tagIndex);
                        }
                    }

                    @Override
                    public void onFailed(UhfD1.UmdErrorCode errorCode) {
                        if (onGetInventoryBuffer != null) {
                            onGetInventoryBuffer.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void inventoryBufferGetAndReset(final UmdOnGetInventoryBuffer onGetInventoryBuffer) {
                UhfD1.getInstance().inventoryBufferGetAndReset(new UhfD1.UmdOnGetInventoryBuffer() {
                    @Override
                    public void onTagReceived(int receivedFromAntennaId, UhfD1.UII uii, UhfD1.UmdRssi rssi, UhfD1.UmdFrequencyPoint frequencyPoint,
                                              Integer usedTimeOffsetMilliSecond, int tagIndex) {
                        if (onGetInventoryBuffer != null) {
                            onGetInventoryBuffer.onTagReceived(receivedFromAntennaId, UII.getNewInstanceByBytes(uii.getBytes(), 0)
                                    , new UmdRssi(rssi.getRssi()), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), usedTimeOffsetMilliSecond, tagIndex);
                        }
                    }

                    @Override
                    public void onFailed(UhfD1.UmdErrorCode errorCode) {
                        if (onGetInventoryBuffer != null) {
                            onGetInventoryBuffer.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            /**
             * The count is returned exactly as UhfD1 gives it.
             */
            public Integer inventoryBufferGetCount() {
                return UhfD1.getInstance().inventoryBufferGetCount();
            }

            /**
             * The result is returned exactly as UhfD1 gives it.
             */
            public Boolean inventoryBufferReset() {
                return UhfD1.getInstance().inventoryBufferReset();
            }
        }

        public static final class UmdIso18k6bWriteResult {
            private final Integer mAntId;

            private final Integer mWrittenCount;

            private final UmdErrorCode mErrorCode;

            /**
             * Success form. The error code stays null, which is exactly what isOperationDone
             * tests.
             */
            private UmdIso18k6bWriteResult(int antId, int writtenCount) {
                this.mAntId = antId;
                this.mWrittenCount = writtenCount;
                this.mErrorCode = null;
            }

            /**
             * Failure form. A null code is rejected because it would make the result look done.
             * The antenna id and written count are left null.
             */
            private UmdIso18k6bWriteResult(UmdErrorCode errorCode) {
                if (errorCode == null)
                    throw new NullPointerException();

                this.mAntId = null;
                this.mWrittenCount = null;
                this.mErrorCode = errorCode;
            }

            public boolean isOperationDone() {
                return this.mErrorCode == null;
            }

            public UmdErrorCode getErrorCode() {
                return this.mErrorCode;
            }

            /**
             * Null on a failure result. Unboxing it to int in that case throws
             * NullPointerException.
             */
            public Integer getWrittenCount() {
                return this.mWrittenCount;
            }
        }

        public static final class UmdIso18k6bReadResult {
            private final Integer mAntId;

            private final byte[] mReadData;

            private final UmdErrorCode mErrorCode;

            /**
             * Success form. Null data is rejected so that a done result always has an array for
             * getReadData to copy.
             */
            private UmdIso18k6bReadResult(int antId, byte[] readData) {
                if (readData == null)
                    throw new NullPointerException();

                this.mAntId = antId;
                this.mReadData = readData;
                this.mErrorCode = null;
            }

            /**
             * Failure form. It rejects a null code for the same reason as the write result, and
             * leaves the data null.
             */
            private UmdIso18k6bReadResult(UmdErrorCode errorCode) {
                if (errorCode == null)
                    throw new NullPointerException();

                this.mAntId = null;
                this.mReadData = null;
                this.mErrorCode = errorCode;
            }

            public boolean isOperationDone() {
                return this.mErrorCode == null;
            }

            public UmdErrorCode getErrorCode() {
                return this.mErrorCode;
            }

            /**
             * 拷贝返回
             */
            public byte[] getReadData() {
                // Returns a copy, so changes made by the caller do not reach the stored bytes.
                // Call this only when isOperationDone() is true: on a failure result the data is
                // null and clone() throws NullPointerException.
                return this.mReadData.clone();
            }
        }

        public static abstract class UmdOnIso18k6bInventory {
            /**
             * Carries the UID of one tag reported through onTagInventory.
             */
            public static class Iso18k6bInventoryResult {
                private final UID mUid;

                private Iso18k6bInventoryResult(UID uid) {
                    mUid = uid;
                }

                public UID getUid() {
                    return mUid;
                }
            }

            public abstract void onFinishedWithError(UmdErrorCode errorCode);

            public abstract void onTagInventory(Iso18k6bInventoryResult res, int usedTimeOffsetMilliSecond);

            public abstract void onFinishedSuccessfully(int moved, int usedTimeMilliSecond);
        }

        public static final class UmdIso18k6bQueryLockResult {
            private final Integer mAntId;

            private final AddressLockStatus mLockStatus;

            private final UmdErrorCode mErrorCode;

            /**
             * Success form. The lock status is stored as given, including null.
             */
            private UmdIso18k6bQueryLockResult(int antId, AddressLockStatus lockStatus) {
                this.mAntId = antId;
                this.mLockStatus = lockStatus;
                this.mErrorCode = null;
            }

            private UmdIso18k6bQueryLockResult(UmdErrorCode errorCode) {
                if (errorCode == null)
                    throw new NullPointerException();

                this.mAntId = null;
                this.mLockStatus = null;
                this.mErrorCode = errorCode;
            }

            public boolean isOperationDone() {
                return this.mErrorCode == null;
            }

            public UmdErrorCode getErrorCode() {
                return this.mErrorCode;
            }

            /**
             * Null on a failure result.
             */
            public AddressLockStatus getLockStatus() {
                return this.mLockStatus;
            }

            public static enum AddressLockStatus {
                /**
                 * These are the status bytes that ValueOf compares against. 0xFE is stored as the
                 * signed byte -2.
                 */
                Open((byte) 0x0), Locked((byte) 0xFE),
                ;

                private final byte mLockStatus;

                private AddressLockStatus(byte status) {
                    this.mLockStatus = status;
                }

                /**
                 * Returns the status whose byte equals the argument, and null for any other byte.
                 * For example, ValueOf((byte) 0xFE) gives Locked and ValueOf((byte) 1) gives null.
                 */
                public static AddressLockStatus ValueOf(byte valid) {
                    var values = AddressLockStatus.values();
                    for (int i = 0; i < values.length; i++) {
                        if (values[i].mLockStatus == valid)
                            return values[i];
                    }
                    return null;
                }
            }
        }

    }

}
