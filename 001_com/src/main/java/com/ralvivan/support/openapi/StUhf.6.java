package com.ralvivan.support.openapi;
import com.ralvivan.iot.support.openapi.uhf.UhfD2;

public class StUhf {

    public static final class InterrogatorModelDs {

        /**
         * Each mode carries the byte that is passed on to UhfD2 through getByte().
         */
        public enum UmdReadMode {

            Single_Mode_Fast(0),

            Single_Mode(1),

            Multi_Mode(2),

            ;

            public byte getByte() {
                // The ids are 0 to 2, so the narrowing cast never changes the value.
                return (byte) id;
            }

            /**
             * Scans the constants in declaration order and returns null for an unknown mode byte
             * rather than throwing.
             */
            protected static UmdReadMode ValueOf(byte mode) {
                UmdReadMode[] values = values();
                for (int i = 0; i < values.length; i++) {
                    if (values[i].getByte() == mode) {
                        return values[i];
                    }
                }
                return null;
            }

            private UmdReadMode(int id) {
                this.id = id;
            }

            private final int id;
        }

        /**
         * Holds the raw RSSI exactly as reported. Conversion to dBm happens only in
         * getRssiByDbm().
         */
        public static final class UmdRssi {
            public int getRssiByDbm() {
                // The raw reading is offset by 129 to give dBm, so a raw 80 reads as -49 dBm and a
                // raw 129 as 0 dBm.
                return rssi - 129;
            }

            public int getRssi() {
                return rssi;
            }

            @Deprecated
            public byte getByte() {
                // The int is narrowed to a byte, so raw values above 127 wrap negative, e.g. 200
                // comes back as -56. Use getRssi() or getRssiByDbm() for the full value.
                return (byte) rssi;
            }

            public UmdRssi(int rssi) {
                this.rssi = rssi;
            }

            private final int rssi;
        }

        public enum UmdLinkProfile {

            /**
             * Java bytes are signed, so (byte) 0xD0 is stored as -48. ValueOf compares against the
             * same cast values, so lookups still match.
             */
            LinkProfile0((byte) 0xD0),
            LinkProfile1((byte) 0xD1),
            LinkProfile2((byte) 0xD2),
            LinkProfile3((byte) 0xD3),

            ;

            UmdLinkProfile(byte id) {
                this.id = id;
            }

            public byte getByte() {
                return id;
            }

            /**
             * Returns null when the byte matches none of the four profiles, so callers must handle
             * an unknown code from the reader.
             */
            public static UmdLinkProfile ValueOf(byte b) {
                UmdLinkProfile[] values = values();
                for (int i = 0; i < values.length; i++) {
                    if (values[i].getByte() == b) {
                        return values[i];
                    }
                }
                return null;
            }

            private final byte id;
        }

        /**
         * Callback set for an ISO 18000-6B inventory. It reports each tag with its antenna, then
         * exactly one of the two finishing callbacks as invoked by the wrapper below.
         */
        public static abstract class UmdOnIso18k6bInventory {

            public abstract void onTagInventory(Iso18k6bInventoryResult iso18k6bInventoryResult, int antennaId);

            public abstract void onFinishedSuccessfully(int totalRoundCount, int totalTagCount);

            public abstract void onFinishedWithError(UmdErrorCode errorCode);

            /**
             * Built only inside StUhf, so callers receive instances but cannot create them.
             */
            public static class Iso18k6bInventoryResult {
                public UID getUid() {
                    return mUid;
                }

                private Iso18k6bInventoryResult(UID uid) {
                    mUid = uid;
                }

                private final UID mUid;
            }
        }

        public static final class UmdIso18k6bReadResult {
            private final Integer mAntId;
            private final byte[] mReadData;
            private final UmdErrorCode mErrorCode;

            /**
             * A success result always has data and no error code. A null array is rejected here,
             * so isOperationDone() implies getReadData() has something to copy.
             */
            private UmdIso18k6bReadResult(int antId, byte[] readData) {
                mAntId = antId;
                if (readData != null) {
                    mReadData = readData;
                } else {
                    throw new NullPointerException();
                }
                mErrorCode = null;
            }

            /**
             * An error result has no antenna id and no data, and it must carry a non-null error
             * code.
             */
            private UmdIso18k6bReadResult(UmdErrorCode errorCode) {
                mAntId = null;
                mReadData = null;
                if (errorCode != null) {
                    mErrorCode = errorCode;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * True exactly when the result was built by the success constructor.
             */
            public boolean isOperationDone() {
                return mErrorCode == null;
            }

            public UmdErrorCode getErrorCode() {
                return mErrorCode;
            }

            public byte[] getReadData() {
                // Hands back a copy so callers cannot alter the stored bytes. Error results hold
                // no data, so check isOperationDone() first.
                return mReadData.clone();
            }
        }

        public static final class UmdIso18k6bWriteResult {
            private final Integer mAntId;
            private final Integer mWrittenCount;
            private final UmdErrorCode mErrorCode;

            /**
             * The ints are boxed into Integer fields so that error results can leave them null.
             */
            private UmdIso18k6bWriteResult(int antId, int writtenCount) {
                mAntId = antId;
                mWrittenCount = writtenCount;
                mErrorCode = null;
            }

            private UmdIso18k6bWriteResult(UmdErrorCode errorCode) {
                mAntId = null;
                mWrittenCount = null;
                if (errorCode != null) {
                    mErrorCode = errorCode;
                } else {
                    throw new NullPointerException();
                }
            }

            public boolean isOperationDone() {
                return mErrorCode == null;
            }

            public UmdErrorCode getErrorCode() {
                return mErrorCode;
            }

            /**
             * Null on an error result. Check isOperationDone() before unboxing.
             */
            public Integer getWrittenCount() {
                return mWrittenCount;
            }
        }

        public static abstract class UmdOnIso18k6cKill {
            /**
             * Reports each tag with its own error code, frequency point, channel and raw rssi.
             * onFailed reports a failure of the whole operation.
             */
            public abstract void onTagKill(int antId, UII uii, UmdErrorCode errorCode, UmdFrequencyPoint frequencyPoint, Integer channel, int rssi);

            public abstract void onFailed(UmdErrorCode errorCode);
        }

        public static abstract class UmdOnIso18k6cRealTimeInventory {
            public abstract void onTagInventory(UII uii, UmdFrequencyPoint frequencyPoint, Integer channel, UmdRssi rssi);

            public abstract void onFinishedSuccessfully(Integer channel, int tagCount, int cardCount);

            public abstract void onFinishedWithError(UmdErrorCode errorCode);
        }


        public static abstract class UmdOnIso18k6cCustomizedSessionTargetInventory {
            public abstract void onTagInventory(UII uii, UmdFrequencyPoint frequencyPoint, Integer channel, UmdRssi rssi);

            public abstract void onFinishedSuccessfully(Integer channel, int tagCount, int cardCount);

            public abstract void onFinishedWithError(UmdErrorCode errorCode);
        }

        public static abstract class UmdOnGetInventoryBuffer {
            /**
             * The RSSI arrives wrapped as UmdRssi here, but as a raw int in the kill, read, write
             * and lock callbacks.
             */
            public abstract void onTagReceived(int antennaId, UII epc, UmdRssi rssi, UmdFrequencyPoint frequencyPoint, Integer channel, int timeRealTime);

            public abstract void onFailed(UmdErrorCode errorCode);
        }

        /**
         * Every method forwards to the UhfD2 singleton. Enums and value types are converted in
         * both directions through their byte codes, so each constant here needs a counterpart with
         * the same byte in UhfD2. The private constructor keeps instances to this enclosing class.
         */
        public static final class InterrogatorModelD2 {
            private InterrogatorModelD2() {
            }

            public Boolean setOutputPowerTemporarily(int power) {
                return UhfD2.getInstance().setOutputPowerTemporarily(power);
            }

            public Integer getSwr(UmdFrequencyPoint fp) {
                // The frequency point is translated by its byte code. A null fp throws
                // NullPointerException before the reader is called.
                return UhfD2.getInstance().getSwr(UhfD2.UmdFrequencyPoint.ValueOfId(fp.getByte()));
            }

            public UmdLinkProfile getLinkProfile() {
                // The profile is mapped back by byte, so a profile byte not listed in
                // UmdLinkProfile comes back as null.
                return UmdLinkProfile.ValueOf(UhfD2.getInstance().getLinkProfile().getByte());
            }

            public Boolean setLinkProfile(UmdLinkProfile linkProfile) {
                return UhfD2.getInstance().setLinkProfile(UhfD2.UmdLinkProfile.ValueOf(linkProfile.getByte()));
            }

            public Boolean reset() {
                return UhfD2.getInstance().reset();
            }

            public UmdFirmwareVersion getFirmwareVersion() {
                UhfD2.UmdFirmwareVersion r = UhfD2.getInstance().getFirmwareVersion();
                // A null answer from UhfD2 passes through as null. Otherwise only the major and
                // minor parts are copied.
                return r != null ? new UmdFirmwareVersion(r.major(), r.minor()) : null;
            }

            public Integer getOutputPower() {
                return UhfD2.getInstance().getOutputPower();
            }

            public Boolean setOutputPower(int power) {
                return UhfD2.getInstance().setOutputPower(power);
            }

            /**
             * Unlike the other members, this one and setFrequencyRegion use UhfD2's own types with
             * no conversion.
             */
            public UhfD2.UmdFrequencyRegionInfo getFrequencyRegion() {
                return UhfD2.getInstance().getFrequencyRegion();
            }

            /**
             * The arguments are forwarded as given, with no byte translation.
             */
            public Boolean setFrequencyRegion(UhfD2.UmdFrequencyRegion region, UhfD2.UmdFrequencyPoint siz, UhfD2.UmdFrequencyPoint parameter) {
                return UhfD2.getInstance().setFrequencyRegion(region, siz, parameter);
            }

            public void iso18k6cInventory(UmdOnIso18k6cInventory l) {
                // The operation is started even when l is null. Each callback checks l, so with no
                // listener the results are dropped silently.
                UhfD2.getInstance().iso18k6cInventory(new UhfD2.UmdOnIso18k6cInventory() {
                    @Override
                    public void onSuccessed(Integer channel, int tagCount, int cardCount, long timestamp) {
                        if (l != null) {
                            l.onSuccessed(channel, tagCount, cardCount, timestamp);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            // Error codes cross between the two APIs by their byte value only.
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6cRead(AccessPassword accessPassword, Bank mem, int addr, int bytesCount, final UmdOnIso18k6cRead l) {
                UhfD2.getInstance().iso18k6cRead(UhfD2.AccessPassword.getNewInstance(accessPassword.getBytes()), UhfD2.Bank.ValueOf(mem.getByte()), addr, bytesCount, new UhfD2.UmdOnIso18k6cRead() {
                    @Override
                    public void onTagRead(int antId, UhfD2.UII uii, byte[] bytes, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, int rssi) {
                        if (l != null) {
                            // The UII is rebuilt from UhfD2's bytes starting at offset 0, and the
                            // frequency point is mapped by its byte.
                            l.onTagRead(antId, UII.getNewInstanceByBytes(uii.getBytes(), 0), bytes, UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, rssi);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                 });
            }

            /**
             * This variant takes no access password, unlike the plain read and both write
             * variants.
             */
            public void iso18k6cReadFor16BitsAddress(Bank mem, int addr, int bytesCount, final UmdOnIso18k6cRead l) {
                UhfD2.getInstance().iso18k6cReadFor16BitsAddress(UhfD2.Bank.ValueOf(mem.getByte()), addr, bytesCount, new UhfD2.UmdOnIso18k6cRead() {
                    @Override
                    public void onTagRead(int antId, UhfD2.UII uii, byte[] bytes, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, int rssi) {
                        if (l != null) {
                            l.onTagRead(antId, UII.getNewInstanceByBytes(uii.getBytes(), 0), bytes, UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, rssi);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6cWrite(AccessPassword accessPassword, Bank mem, int addr, byte[] bytesNewValue, final UmdOnIso18k6cWrite l) {
                UhfD2.getInstance().iso18k6cWrite(UhfD2.AccessPassword.getNewInstance(accessPassword.getBytes()), UhfD2.Bank.ValueOf(mem.getByte()), addr, bytesNewValue, new UhfD2.UmdOnIso18k6cWrite() {
                    @Override
                    public void onTagWrite(int antId, UhfD2.UII uii, UhfD2.UmdErrorCode errorCode, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, int rssi) {
                        if (l != null) {
                            // Each tag reports its own error code through onTagWrite. onFailed is
                            // a separate callback.
                            l.onTagWrite(antId, UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, rssi);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6cWriteFor16BitsAddress(AccessPassword accessPassword, Bank mem, int addr, byte[] bytesNewValue, final UmdOnIso18k6cWrite l) {
                        UhfD2.getInstance().iso18k6cWriteFor16BitsAddress(UhfD2.AccessPassword.getNewInstance(accessPassword.getBytes()), UhfD2.Bank.ValueOf(mem.getByte()), addr, bytesNewValue, new UhfD2.UmdOnIso18k6cWrite() {
                    @Override
                    public void onTagWrite(int antId, UhfD2.UII uii, UhfD2.UmdErrorCode errorCode, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, int rssi) {
                        if (l != null) {
                            l.onTagWrite(antId, UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, rssi);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6cLock(AccessPassword accessPassword, UmdLockField lockField, UmdLockType lockType, final UmdOnIso18k6cLock l) {
                UhfD2.getInstance().iso18k6cLock(UhfD2.AccessPassword.getNewInstance(accessPassword.getBytes()), UhfD2.UmdLockField.ValueOf(lockField.getByte()), UhfD2.UmdLockType.ValueOf(lockType.getByte()), new UhfD2.UmdOnIso18k6cLock() {
                    @Override
                    public void onTagLock(int antId, UhfD2.UII uii, UhfD2.UmdErrorCode errorCode, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, int rssi) {
                        if (l != null) {
                            l.onTagLock(antId, UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, rssi);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6cKill(KillPassword killPassword, final UmdOnIso18k6cKill l) {
                UhfD2.getInstance().iso18k6cKill(UhfD2.KillPassword.getNewInstance(killPassword.getBytes()), new UhfD2.UmdOnIso18k6cKill() {
                    @Override
                    public void onTagKill(int antId, UhfD2.UII uii, UhfD2.UmdErrorCode errorCode, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, int rssi) {
                        if (l != null) {
                            l.onTagKill(antId, UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, rssi);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            /**
             * rounds is passed through unchanged.
             */
            public void iso18k6cRealTimeInventory(int rounds, final UmdOnIso18k6cRealTimeInventory l) {
                UhfD2.getInstance().iso18k6cRealTimeInventory(rounds, new UhfD2.UmdOnIso18k6cRealTimeInventory() {
                    @Override
                    public void onTagInventory(UhfD2.UII uni, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, UhfD2.UmdRssi rssi) {
                        if (l != null) {
                            // The RSSI is rewrapped from its raw int, so getRssiByDbm() applies
                            // the same offset of 129.
                            l.onTagInventory(UII.getNewInstanceByBytes(uni.getBytes(), 0), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, new UmdRssi(rssi.getRssi()));
                        }
                    }

                    @Override
                    public void onFinishedSuccessfully(Integer channel, int tagCount, int cardCount) {
                        if (l != null) {
                            l.onFinishedSuccessfully(channel, tagCount, cardCount);
                        }
                    }

                    @Override
                    public void onFinishedWithError(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFinishedWithError(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6cCustomizedSessionTargetInventory(UmdSession session, UmdTarget excuteTarget, final UmdOnIso18k6cCustomizedSessionTargetInventory l) {
                UhfD2.getInstance().iso18k6cCustomizedSessionTargetInventory(UhfD2.UmdSession.ValueOf(session.getByte()), UhfD2.UmdTarget.ValueOf(excuteTarget.getByte()), new UhfD2.UmdOnIso18k6cCustomizedSessionTargetInventory() {
                    @Override
                    public void onTagInventory(UhfD2.UII uii, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, UhfD2.UmdRssi rssi) {
                        if (l != null) {
                            l.onTagInventory(UII.getNewInstanceByBytes(uii.getBytes(), 0), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, new UmdRssi(rssi.getRssi()));
                        }
                    }

                    @Override
                    public void onFinishedSuccessfully(Integer channel, int tagCount, int cardCount) {
                        if (l != null) {
                            l.onFinishedSuccessfully(channel, tagCount, cardCount);
                        }
                    }

                    @Override
                    public void onFinishedWithError(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFinishedWithError(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void inventoryBufferGet(final UmdOnGetInventoryBuffer l) {
                UhfD2.getInstance().inventoryBufferGet(new UhfD2.UmdOnGetInventoryBuffer() {
                    @Override
                    public void onTagReceived(int antId, UhfD2.UII epc, UhfD2.UmdRssi rssi, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, int timeRealTime) {
                        if (l != null) {
                            l.onTagReceived(antId, UII.getNewInstanceByBytes(epc.getBytes(), 0), new UmdRssi(rssi.getRssi()), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, timeRealTime);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void inventoryBufferGetAndReset(final UmdOnGetInventoryBuffer l) {
                UhfD2.getInstance().inventoryBufferGetAndReset(new UhfD2.UmdOnGetInventoryBuffer() {
                    @Override
                    public void onTagReceived(int antId, UhfD2.UII epc, UhfD2.UmdRssi rssi, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, int timeRealTime) {
                        if (l != null) {
                            l.onTagReceived(antId, UII.getNewInstanceByBytes(epc.getBytes(), 0), new UmdRssi(rssi.getRssi()), UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, timeRealTime);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public Integer inventoryBufferGetCount() {
                return UhfD2.getInstance().inventoryBufferGetCount();
            }

            public Boolean inventoryBufferReset() {
                return UhfD2.getInstance().inventoryBufferReset();
            }

            public Boolean iso18k6cSetAccessEpcMatch(UmdEpcMatchSetting setting) {
                // Only the EPC bytes of the setting are forwarded. The UhfD2 setting is always
                // rebuilt as an EPC-in-UII match.
                return UhfD2.getInstance().iso18k6cSetAccessEpcMatch(UhfD2.UmdEpcMatchSetting.newInstanceOfMatchingEpcFieldInUii(setting.getEpc().getBytes()));
            }

            public UmdEpcMatchSetting iso18k6cGetAccessEpcMatch() {
                UhfD2.UmdEpcMatchSetting sxx = UhfD2.getInstance().iso18k6cGetAccessEpcMatch();
                // The setting read back is rebuilt the same way, so only its EPC bytes survive the
                // conversion.
                return UmdEpcMatchSetting.newInstanceOfMatchingEpcFieldInUii(sxx.getEpc().getBytes());
            }

            public Integer getReadersTemperature() {
                return UhfD2.getInstance().getReadersTemperature();
            }

            public void iso18k6cReadForMulti(AccessPassword accessPassword, int region, int address, int size, int repeat, int strength, int ant, UmdSession mSession, UmdTarget mTarget, UmdReadMode mode, final UmdOnIso18k6cReadMulti l) {
                // Numeric arguments pass through unchanged. Session, target and read mode are
                // converted by their byte codes.
                UhfD2.getInstance().iso18k6cReadForMulti(UhfD2.AccessPassword.getNewInstance(accessPassword.getBytes()), region, address, size, repeat, strength, ant, UhfD2.UmdSession.ValueOf(mSession.getByte()), UhfD2.UmdTarget.ValueOf(mTarget.getByte()), UhfD2.UmdReadMode.ValueOf(mode.getByte()), new UhfD2.UmdOnIso18k6cReadMulti() {
                    @Override
                    public void onTagRead(int antId, UhfD2.UII uii, byte[] bytes1, byte[] bytes2, byte[] bytes3, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, int rssi) {
                        if (l != null) {
                            l.onTagRead(antId, UII.getNewInstanceByBytes(uii.getBytes(), 0), bytes1, bytes2, bytes3, UmdFrequencyPoint.ValueOf(frequencyPoint.getByte()), channel, rssi);
                        }
                    }

                    @Override
                    public void onFailed(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6bInventory(final UmdOnIso18k6bInventory l) {
                UhfD2.getInstance().iso18k6bInventory( new UhfD2.UmdOnIso18k6bInventory() {
                    @Override
                    public void onTagInventory(UhfD2.UmdOnIso18k6bInventory.Iso18k6bInventoryResult iso18k6bInventoryResult, int i) {
                        if (l != null) {
                            // The result's constructor is private. It is reachable here because
                            // Java allows private access anywhere inside the same top-level class.
                            l.onTagInventory( new UmdOnIso18k6bInventory.Iso18k6bInventoryResult(UID.newUidInstance(iso18k6bInventoryResult.getUid().getBytes())), i);
                        }
                    }

                    @Override
                    public void onFinishedSuccessfully(int i, int i2) {
                        if (l != null) {
                            l.onFinishedSuccessfully(i, i2);
                        }
                    }

                    @Override
                    public void onFinishedWithError(UhfD2.UmdErrorCode errorCode) {
                        if (l != null) {
                            l.onFinishedWithError(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            /**
             * An error code takes precedence over data. Null is returned when UhfD2 returns null
             * or a result with neither error nor data.
             */
            public UmdIso18k6bReadResult iso18k6bRead(UID iso18k6bUid, int startAddr, int readByteCount) {
                UhfD2.UmdIso18k6bReadResult R = UhfD2.getInstance().iso18k6bRead(UhfD2.UID.newUidInstance(iso18k6bUid.getBytes()), startAddr, readByteCount);
                if (R != null) {
                    if (R.getErrorCode() != null) {
                        return new UmdIso18k6bReadResult(UmdErrorCode.ValueOf(R.getErrorCode().getErrorCodeAsByte()));
                    } else if (R.getReadData() != null) {
                        // The antenna id is unboxed into an int parameter here.
                        return new UmdIso18k6bReadResult(R.getAntId(), R.getReadData());
                    } else {
                        return null;
                    }
                }
                return null;
            }

            /**
             * Any result without an error code is treated as success, and its antenna id and
             * written count are passed on. Null comes back only when UhfD2 returns null.
             */
            public UmdIso18k6bWriteResult iso18k6bWrite(UID iso18k6bUid, int startAddr, byte[] newDataBytesToWrite) {
                UhfD2.UmdIso18k6bWriteResult R = UhfD2.getInstance().iso18k6bWrite(UhfD2.UID.newUidInstance(iso18k6bUid.getBytes()), startAddr, newDataBytesToWrite);
                if (R != null) {
                    if (R.getErrorCode() != null) {
                        return new UmdIso18k6bWriteResult(UmdErrorCode.ValueOf(R.getErrorCode().getErrorCodeAsByte()));
                    } else {
                        return new UmdIso18k6bWriteResult(R.getAntId(), R.getWrittenCount());
                    }
                }
                return null;
            }

            /**
             * Returns null when UhfD2 gives no result, or a result with neither an error code nor
             * a lock status.
             */
            public UmdIso18k6bLockResult iso18k6bLock(UID iso18k6bUid, int startLockAddr) {
                UhfD2.UmdIso18k6bLockResult sxx = UhfD2.getInstance().iso18k6bLock(UhfD2.UID.newUidInstance(iso18k6bUid.getBytes()), startLockAddr);
                if (sxx != null) {
                    if (sxx.getErrorCode() != null) {
                        return new UmdIso18k6bLockResult(UmdErrorCode.ValueOf(sxx.getErrorCode().getErrorCodeAsByte()));
                    } else if (sxx.getLockStatus() != null) {
                        // The lock status is converted through its bytes into this API's
                        // LockResultStatus.
                        return new UmdIso18k6bLockResult(sxx.getAntId().intValue(), UmdIso18k6bLockResult.LockResultStatus.ValueOf(sxx.getLockStatus().getBytes()));
                    }
                }
                return null;
            }

            /**
             * Follows the same rule as iso18k6bLock: an error first, then lock status, otherwise
             * null.
             */
            public UmdIso18k6bQueryLockResult iso18k6bQueryLock(UID iso18k6bUid, int startQueryingLockedAddr) {
                UhfD2.UmdIso18k6bQueryLockResult R = UhfD2.getInstance().iso18k6bQueryLock (UhfD2.UID.newUidInstance(iso18k6bUid.getBytes()), startQueryingLockedAddr);
                if (R != null) {
                    if (R.getErrorCode() != null) {
                        return new UmdIso18k6bQueryLockResult(UmdErrorCode.ValueOf(R.getErrorCode().getErrorCodeAsByte()));
                    } else if (R.getLockStatus() != null) {
                        return new UmdIso18k6bQueryLockResult(R.getAntId().intValue(), UmdIso18k6bQueryLockResult.AddressLockStatus.ValueOf(R.getLockStatus().getBytes()));
                    }
                }
                return null;
            }

        }

    }
}
