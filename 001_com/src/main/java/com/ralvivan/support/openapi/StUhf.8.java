package com.ralvivan.support.openapi;
import com.ralvivan.iot.support.openapi.uhf.UhfC;

public class StUhf {

	public static final class InterrogatorModelDs {

		public static final class UmdRssi {
			private final int rssi;

			public UmdRssi(int rssi) {
				this.rssi = rssi;
			}

			public int getRssiByDbm() {
				// The raw value is offset by 129 to give dBm. For example, a raw 80 gives -49 dBm
				// and a raw 129 gives 0 dBm.
				return rssi - 129;
			}

			@Deprecated
			public byte getByte() {
				// The cast keeps only the low 8 bits, so raw values above 127 come back negative.
				// For example, 200 gives -56; use getRssi or getRssiByDbm for the full value.
				return (byte) rssi;
			}

			public int getRssi() {
				return rssi;
			}
		}

		public static final class UmdIso18k6bLockResult {
			public static enum LockResultStatus {
				Successed((byte) 0), AlreadyLocked((byte) -2), CanntLocked((byte) -1);

				private final byte mLockStatus;

				LockResultStatus(byte mLockStatus) {
					this.mLockStatus = mLockStatus;
				}

				/**
				 * This returns null for any byte other than 0, -1 or -2.
				 */
				public static LockResultStatus ValueOf(byte status) {
					LockResultStatus[] statuss = LockResultStatus.values();
					for (int i = 0; i < statuss.length; i++) {
						if (statuss[i].mLockStatus == status) {
							return statuss[i];
						}
					}
					return null;
				}
			}

			private final UmdErrorCode mErrorCode;

			private final LockResultStatus mLockStatus;

			private final Integer mAntId;

			private UmdIso18k6bLockResult(int antId, LockResultStatus mLockStatus) {
				this.mAntId = antId;
				this.mLockStatus = mLockStatus;
				this.mErrorCode = null;
			}

			/**
			 * A null code is rejected because isOperationDone treats a null error code as success.
			 * Allowing null here would turn an error result into a successful one.
			 */
			private UmdIso18k6bLockResult(UmdErrorCode mErrorCode) {
				if (mErrorCode == null)
					throw new NullPointerException();
				this.mAntId = null;
				this.mLockStatus = null;
				this.mErrorCode = mErrorCode;
			}

			public boolean isOperationDone() {
				return this.mErrorCode == null;
			}

			public UmdErrorCode getErrorCode() {
				return this.mErrorCode;
			}

			/**
			 * This returns null for a result built from an error code. AlreadyLocked counts as
			 * locked, just like Successed, and only CanntLocked gives false.
			 */
			public Boolean isTheAddressLockedNow() {
				if (this.mLockStatus == null) {
					return null;
				}
				switch (mLockStatus) {
				case AlreadyLocked:
				case Successed:
					return true;
				default:
					return false;
				}
			}

			public LockResultStatus getLockStatus() {
				return this.mLockStatus;
			}

		}

		/**
		 * The ids run from 0 to 59 with no gaps, and the points are spaced 500 kHz apart. The
		 * frequency jumps from 868000 kHz at id 6 to 902000 kHz at id 7.
		 */
		public static enum UmdFrequencyPoint {
			UmdFrequencyPoint865_00MHz(0, 865000), UmdFrequencyPoint865_50MHz(1, 865500),

			UmdFrequencyPoint866_00MHz(2, 866000), UmdFrequencyPoint866_50MHz(3, 866500),

			UmdFrequencyPoint867_00MHz(4, 867000), UmdFrequencyPoint867_50MHz(5, 867500),

			UmdFrequencyPoint868_00MHz(6, 868000),

			UmdFrequencyPoint902_00MHz(7, 902000), UmdFrequencyPoint902_50MHz(8, 902500),

			UmdFrequencyPoint903_00MHz(9, 903000), UmdFrequencyPoint903_50MHz(10, 903500),

			UmdFrequencyPoint904_00MHz(11, 904000), UmdFrequencyPoint904_50MHz(12, 904500),

			UmdFrequencyPoint905_00MHz(13, 905000), UmdFrequencyPoint905_50MHz(14, 905500),

			UmdFrequencyPoint906_00MHz(15, 906000), UmdFrequencyPoint906_50MHz(16, 906500),

			UmdFrequencyPoint907_00MHz(17, 907000), UmdFrequencyPoint907_50MHz(18, 907500),

			UmdFrequencyPoint908_00MHz(19, 908000), UmdFrequencyPoint908_50MHz(20, 908500),

			UmdFrequencyPoint909_00MHz(21, 909000), UmdFrequencyPoint909_50MHz(22, 909500),

			UmdFrequencyPoint910_00MHz(23, 910000), UmdFrequencyPoint910_50MHz(24, 910500),

			UmdFrequencyPoint911_00MHz(25, 911000), UmdFrequencyPoint911_50MHz(26, 911500),

			UmdFrequencyPoint912_00MHz(27, 912000), UmdFrequencyPoint912_50MHz(28, 912500),

			UmdFrequencyPoint913_00MHz(29, 913000), UmdFrequencyPoint913_50MHz(30, 913500),

			UmdFrequencyPoint914_00MHz(31, 914000), UmdFrequencyPoint914_50MHz(32, 914500),

			UmdFrequencyPoint915_00MHz(33, 915000), UmdFrequencyPoint915_50MHz(34, 915500),

			UmdFrequencyPoint916_00MHz(35, 916000), UmdFrequencyPoint916_50MHz(36, 916500),

			UmdFrequencyPoint917_00MHz(37, 917000), UmdFrequencyPoint917_50MHz(38, 917500),

			UmdFrequencyPoint918_00MHz(39, 918000), UmdFrequencyPoint918_50MHz(40, 918500),

			UmdFrequencyPoint919_00MHz(41, 919000), UmdFrequencyPoint919_50MHz(42, 919500),

			UmdFrequencyPoint920_00MHz(43, 920000), UmdFrequencyPoint920_50MHz(44, 920500),

			UmdFrequencyPoint921_00MHz(45, 921000), UmdFrequencyPoint921_50MHz(46, 921500),

			UmdFrequencyPoint922_00MHz(47, 922000), UmdFrequencyPoint922_50MHz(48, 922500),

			UmdFrequencyPoint923_00MHz(49, 923000), UmdFrequencyPoint923_50MHz(50, 923500),

			UmdFrequencyPoint924_00MHz(51, 924000), UmdFrequencyPoint924_50MHz(52, 924500),

			UmdFrequencyPoint925_00MHz(53, 925000), UmdFrequencyPoint925_50MHz(54, 925500),

			UmdFrequencyPoint926_00MHz(55, 926000), UmdFrequencyPoint926_50MHz(56, 926500),

			UmdFrequencyPoint927_00MHz(57, 927000), UmdFrequencyPoint927_50MHz(58, 927500),

			UmdFrequencyPoint928_00MHz(59, 928000);

			private final byte id;

			private final int frequencyByKHz;

			private UmdFrequencyPoint(int pointId, int frequencyByKHz) {
				this.id = (byte) pointId;
				this.frequencyByKHz = frequencyByKHz;
			}

			public int getFrequencyByKHz() {
				return this.frequencyByKHz;
			}

			public byte getByte() {
				return id;
			}

			/**
			 * The int argument is compared with a sign-extended byte id. All ids are below 128, so
			 * plain ints 0..59 match, and anything else gives null.
			 */
			public static UmdFrequencyPoint ValueOf(int value) {
				for (UmdFrequencyPoint point : UmdFrequencyPoint.values()) {
					if (value == point.getByte()) {
						return point;
					}
				}
				return null;
			}
		}

		public static enum UmdLinkProfile {
			/**
			 * Each id is 0xD0..0xD3 cast to byte, which gives -48..-45. ValueOf must therefore be
			 * given the byte cast, not the int 0xD0.
			 */
			LinkProfile0((byte) 0xD0), LinkProfile1((byte) 0xD1), LinkProfile2((byte) 0xD2), LinkProfile3((byte) 0xD3), ;

			private final byte id;

			private UmdLinkProfile(byte id) {
				this.id = id;
			}

			public byte getByte() {
				return id;
			}

			public static UmdLinkProfile ValueOf(byte id) {
				UmdLinkProfile[] profiles = UmdLinkProfile.values();
				for (int i = 0; i < profiles.length; i++) {
					if (profiles[i].getByte() == id) {
						return profiles[i];
					}
				}
				return null;
			}

		}

		public static enum UmdReadMode {
			Single_Mode_Fast(0), Single_Mode(1), Multi_Mode(2);

			private final int id;

			private UmdReadMode(int id) {
				this.id = id;
			}

			public byte getByte() {
				return (byte) id;
			}

			/**
			 * This returns null for an unmatched byte. It is protected, so lookup stays inside the
			 * package and its subclasses.
			 */
			protected static UmdReadMode ValueOf(byte id) {
				UmdReadMode[] modes = UmdReadMode.values();
				for (int i = 0; i < modes.length; i++) {
					if (modes[i].getByte() == id) {
						return modes[i];
					}
				}
				return null;
			}

		}

		public static enum UmdSession {
			S0(0), S1(1), S2(2), S3(3);

			private final int id;

			private UmdSession(int id) {
				this.id = id;
			}

			public byte getByte() {
				return (byte) id;
			}

			protected static UmdSession ValueOf(byte id) {
				UmdSession[] sessions = UmdSession.values();
				for (int i = 0; i < sessions.length; i++) {
					if (sessions[i].getByte() == id) {
						return sessions[i];
					}
				}
				return null;
			}
		}

		public static enum UmdTarget {
			A(0), B(1);

			private final int id;

			private UmdTarget(int id) {
				this.id = id;
			}

			public byte getByte() {
				return (byte) id;
			}

			protected static UmdTarget ValueOf(byte id) {
				UmdTarget[] targets = UmdTarget.values();
				for (int i = 0; i < targets.length; i++) {
					if (targets[i].getByte() == id) {
						return targets[i];
					}
				}
				return null;
			}
		}

		public static final class UmdEpcMatchSetting {

			private final UII.EPC mEpc;

			/**
			 * A null array means EPC matching is off. Otherwise the whole array, from offset 0 to
			 * its length, becomes the EPC.
			 */
			private UmdEpcMatchSetting(byte[] bytes) {
				if (bytes == null) {
					this.mEpc = null;
				} else {
					this.mEpc = new UII.EPC(bytes, 0, bytes.length);
				}
			}

			public static UmdEpcMatchSetting newInstanceOfMatchingEpcFieldInUii(byte[] bytes) {
				return new UmdEpcMatchSetting(bytes);
			}

			public static UmdEpcMatchSetting newInstanceOfDisable() {
				return new UmdEpcMatchSetting((byte[]) null);
			}

			public boolean isEpcMatchEnabled() {
				return mEpc != null;
			}

			/**
			 * This throws when matching is disabled, so check isEpcMatchEnabled first.
			 */
			public UII.EPC getEpc() {
				if (mEpc == null)
					throw new UnsupportedOperationException();
				return mEpc;
			}
		}

		/**
		 * The ids run from 5 down to 1 in declaration order, and this enum has no reverse lookup.
		 */
		public static enum UmdLockField {
			KillPassword(5), AccessPassword(4), EpcBank(3), TidBank(2), UserBank(1);

			private final byte id;

			private UmdLockField(int id) {
				this.id = (byte) id;
			}

			public byte getByte() {
				return (byte) id;
			}
		}

		public static enum UmdLockType {
			Open(0), Lock(1), PermaOpen(2), PermaLock(3);

			private final int id;

			private UmdLockType(int id) {
				this.id = id;
			}

			public byte getByte() {
				return (byte) id;
			}

			/**
			 * The index packs the flags as lock = 1 and permanent = 2. For example, (true, true)
			 * gives 3, which is PermaLock, and (false, true) gives 2, which is PermaOpen. The
			 * array order must match the ids 0..3 declared above.
			 */
			public static final UmdLockType ValueOf(boolean isToBeLocked, boolean isToBePermanantLocked) {
				return new UmdLockType[] { Open, Lock, PermaOpen, PermaLock }[(isToBeLocked ? 1 : 0)
						+ (isToBePermanantLocked ? 2 : 0)];
			}
		}

		/**
		 * command_success is itself one of these codes, so receiving a code does not by itself
		 * mean the command failed.
		 */
		public static enum UmdErrorCode {
			command_success(0x10),

			command_fail(0x11),

			mcu_reset_error(0x20),

			cw_on_error(0x21),

			antenna_missing_error(0x22),

			write_flash_error(0x23),

			read_flash_error(0x24),

			set_output_power_error(0x25),

			tag_inventory_error(0x31),

			tag_read_error(0x32),

			tag_write_error(0x33),

			tag_lock_error(0x34),

			tag_kill_error(0x35),

			no_tag_error(0x36),

			inventory_ok_but_access_fail(0x37),

			buffer_is_empty_error(0x38),

			access_or_password_error(0x40),

			parameter_invalid(0x41),

			parameter_invalid_wordCnt_too_long(0x42),

			parameter_invalid_membank_out_of_range(0x43),

			parameter_invalid_lock_region_out_of_range(0x44),

			parameter_invalid_lock_action_out_of_range(0x45),

			parameter_reader_address_invalid(0x46),

			parameter_invalid_antenna_id_out_of_range(0x47),

			parameter_invalid_output_power_out_of_range(0x48),

			parameter_invalid_frequency_region_out_of_range(0x49),

			parameter_invalid_baudrate_out_of_range(0x4A),

			parameter_beeper_mode_out_of_range(0x4B),

			parameter_epc_match_len_too_long(0x4C),

			parameter_epc_match_len_error(0x4D),

			parameter_invalid_epc_match_mode(0x4E),

			parameter_invalid_frequency_range(0x4F),

			fail_to_get_RN16_from_tag(0x50),

			parameter_invalid_drm_mode(0x51),

			pll_lock_fail(0x52),

			rf_chip_fail_to_response(0x53),

			fail_to_achieve_desired_output_power(0x54),

			copyright_authentication_fail(0x55),

			spectrum_regulation_error(0x56),

			output_power_too_low(0x57),

			Unknown(-1);

			private final byte mId;

			private UmdErrorCode(int code) {
				this.mId = (byte) code;
			}

			public byte getErrorCodeAsByte() {
				return this.mId;
			}

			/**
			 * This never returns null. Any byte that matches no entry maps to Unknown, and a raw
			 * 0xFF also matches Unknown because -1 is stored as a byte.
			 */
			public static UmdErrorCode ValueOf(byte code) {
				final UmdErrorCode[] codes = values();

				for (int i = 0; i < codes.length; i++) {

					if (codes[i].mId == code) {

						return codes[i];

					}

				}
				return UmdErrorCode.Unknown;
			}
		}

		public static abstract class UmdOnIso18k6cInventory {

			public abstract void onSuccessed(Integer antId, int roundCount, int tagCount, long timeCostByMs);

			public abstract void onFailed(UmdErrorCode code);

		}

		public static abstract class UmdOnIso18k6cReadMulti {

			public abstract void onTagRead(int roundIndex, UII entityId, byte[] bankData,
					byte[] bankData1, byte[] bankData2, UmdFrequencyPoint fp, Integer antId, int rssi);

			public abstract void onFailed(UmdErrorCode code);
		
		}

		public static abstract class UmdOnIso18k6cRead {

			public abstract void onTagRead(int roundIndex, UII entityId, byte[] bankData,
					UmdFrequencyPoint fp, Integer antId, int rssi);

			public abstract void onFailed(UmdErrorCode code);
		}

		public static abstract class UmdOnIso18k6cWrite {

			public abstract void onTagWrite(int roundIndex, UII entityId, UmdErrorCode errorCode,
					UmdFrequencyPoint fp, Integer antId, int rssi);

			public abstract void onFailed(UmdErrorCode code);

		}

		public static abstract class UmdOnIso18k6cLock {

			public abstract void onTagLock(int roundIndex, UII entityId, UmdErrorCode errorCode,
					UmdFrequencyPoint fp, Integer antId, int rssi);

			public abstract void onFailed(UmdErrorCode code);

		}

		public static abstract class UmdOnIso18k6cKill {

			public abstract void onTagKill(int roundIndex, UII entityId, UmdErrorCode errorCode,
					UmdFrequencyPoint fp, Integer antId, int rssi);

			public abstract void onFailed(UmdErrorCode code);

		}

		public static abstract class UmdOnIso18k6cRealTimeInventory {
			public abstract void onTagInventory(final UII entityId, final UmdFrequencyPoint fp,
					final Integer antId, final UmdRssi rssi);

			public abstract void onFinishedSuccessfully(final Integer antId, final int roundCount, final int tagCount);

			public abstract void onFinishedWithError(final UmdErrorCode code);
		}

		public static abstract class UmdOnIso18k6cCustomizedSessionTargetInventory {
			public abstract void onTagInventory(final UII entityId, final UmdFrequencyPoint fp,
					final Integer antId, final UmdRssi rssi);

			public abstract void onFinishedSuccessfully(final Integer antId, final int roundCount, final int tagCount);

			public abstract void onFinishedWithError(final UmdErrorCode code);
		}

		public static abstract class UmdOnGetInventoryBuffer {
			public abstract void onTagReceived(final int roundIdx, final UII entityId, final UmdRssi rssi,
					final UmdFrequencyPoint frequencyPoint, final Integer antennaId, final int remainNumber);

			public abstract void onFailed(final UmdErrorCode code);
		}

		public static final class UmdFirmwareVersion {

			private final byte major;

			private final byte minor;

			private UmdFirmwareVersion(byte major, byte minor) {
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
	}

	public static final class InterrogatorModelC {

		/**
		 * This is protected, so instances come only from this package or from subclasses.
		 */
		protected InterrogatorModelC() {

		}

		public static abstract class UmcTidUserReadResultLisener {
			public abstract void onEnd(int remainTime);

			public abstract void onNewUmcTidUserReadResult(UmcTidUserReadResult result);
		}

		public static enum UmcSession {
			S0(0), S1(1), S2(2), S3(3);

			private final int id;

			private UmcSession(int id) {
				this.id = id;
			}

			protected byte getByte() {
				return (byte) id;
			}

			protected static UmcSession ValueOf(byte id) {
				UmcSession[] sessions = UmcSession.values();
				for (int i = 0; i < sessions.length; i++) {
					if (sessions[i].getByte() == id) {
						return sessions[i];
					}
				}
				return null;
			}
		}

		public Float autoSetPower(float dbm) {
			return UhfC.getInstance().autoSetPower(dbm);
		}

		public Boolean setPower(float dbm) {
			return UhfC.getInstance().setPower(dbm);
		}

		/**
		 * The accessPassword argument must be non-null, because its bytes are read before the
		 * call. This returns null when the device layer returns null, and a missing UII stays null
		 * instead of being converted.
		 */
		public UmcTidUserReadResult readUserDataAndTidFromSingleTag(AccessPassword accessPassword, int startWord,
				int wordCount) {
			UhfC.UmcTidUserReadResult result = UhfC.getInstance().readUserDataAndTidFromSingleTag(
					UhfC.AccessPassword.getNewInstance(accessPassword.getBytes()), startWord, wordCount);
			if (result == null) {
				return null;
			}
			return new UmcTidUserReadResult(result.isSucceeded(), result.getErrorCode(),
					result.getUii() != null ? UII.getNewInstanceByBytes(result.getUii().getBytes(), 0) : null,
					result.getData(), result.getTid());
		}

		/**
		 * A null listener is tolerated: the read still starts, but its results and its end notice
		 * are dropped.
		 */
		public Boolean startReadUserDataAndTid(AccessPassword accessPassword, int startWord, int wordCount,
				final UmcTidUserReadResultLisener lisener) {
			return UhfC.getInstance().startReadUserDataAndTid(
					UhfC.AccessPassword.getNewInstance(accessPassword.getBytes()), startWord, wordCount,
					new UhfC.UmcTidUserReadResultLisener() {
						public void onNewUmcTidUserReadResult(UhfC.UmcTidUserReadResult result) {
							if (lisener != null) {
								lisener.onNewUmcTidUserReadResult(new UmcTidUserReadResult(result.isSucceeded(),
										result.getErrorCode(),
										result.getUii() == null ? null
												: UII.getNewInstanceByBytes(result.getUii().getBytes(), 0),
										result.getData(), result.getTid()));
							}
						}

						public void onEnd(int remainTime) {
							if (lisener != null) {
								lisener.onEnd(remainTime);
							}
						}
					});
		}

		/**
		 * When no mask is present, the enabled flag is still returned, with a null mask. The mask
		 * mode is carried across by its byte value.
		 */
		public UmcMaskResult getMaskSetting() {
			UhfC.UmcMaskResult maskSetting = UhfC.getInstance().getMaskSetting();
			if (maskSetting == null) {
				return null;
			}
			UhfC.UmcMask mask = maskSetting.getMask();
			if (mask == null) {
				return new UmcMaskResult(maskSetting.isEnabled(), null);
			}
			return new UmcMaskResult(maskSetting.isEnabled(),
					UmcMask.getInstanceToMatchEpcInEpcBank(UmcMask.MaskMode.ValueOf(mask.getMaskMode().getByte()),
							mask.getIndex(), mask.getMaskLength(), mask.getMaskValue()));
		}

		/**
		 * Each Q value is mapped through Q.ValueOf, which throws on a byte outside 0..15 instead
		 * of returning null.
		 */
		public UmcSingluationAlgorithm getSingulationAlgorithm() {
			UhfC.UmcSingluationAlgorithm algorithm = UhfC.getInstance().getSingulationAlgorithm();
			if (algorithm == null) {
				return null;
			}
			return new UmcSingluationAlgorithm(
					UmcSingluationAlgorithm.AlgorithmType.ValueOf(algorithm.getAlgorithm().getByte()),
					Q.ValueOf(algorithm.getStartQ().getByte()), algorithm.getRetryTimes(),
					algorithm.toggleTarget(), algorithm.repeatUntilNoTagsInStatic(),
					Q.ValueOf(algorithm.minQValueInDynamic().getByte()),
					Q.ValueOf(algorithm.maxQValueInDynamic().getByte()),
					algorithm.thresholdMultipliterInDynamic());
		}

		/**
		 * This returns null both when the device layer returns null and when the byte matches no
		 * session.
		 */
		public UmcSession getGroupSession() {
			UhfC.UmcSession groupSession = UhfC.getInstance().getGroupSession();
			if (groupSession == null) {
				return null;
			}
			return UmcSession.ValueOf(groupSession.getByte());
		}

		/**
		 * Null is returned both when there is no result and when the result carries no parameters.
		 * Callers cannot tell these two cases apart.
		 */
		public UmcAntennaParamResult getAntennaParam() {
			UhfC.UmcAntennaParamResult result = UhfC.getInstance().getAntennaParam();
			if (result != null && result.getAntennaParam() != null) {
				UhfC.UmcAntennaParam param = result.getAntennaParam();
				return new UmcAntennaParamResult(UmcAntennaParam.getInstance(param.getPower(),
						param.getDwellTimeByMs(), param.getNumberInventoryCycles()));
			}
			return null;
		}

		public void cancel() {
			UhfC.getInstance().cancel();
		}

	}

	/**
	 * The stored byte equals the Q number. ValueOf indexes values() directly, so the declaration
	 * order must stay Q0..Q15.
	 */
	public static enum Q {
		Q0(0), Q1(1), Q2(2), Q3(3), Q4(4), Q5(5), Q6(6), Q7(7), Q8(8), Q9(9), Q10(10), Q11(11), Q12(12), Q13(
				13), Q14(14), Q15(15);

		byte mBankId;

		private Q(int q) {
			mBankId = (byte) q;
		}

		public static Q ValueOf(int q) {
			// Bytes read from the device that are negative or above 15 end here with an exception,
			// not with null.
			if ((q < 0) || (15 < q)) {
				throw new IllegalArgumentException("Q must in range [0,15]");
			}
			return Q.values()[q];
		}

		public byte getByte() {
			return mBankId;
		}
	}

	public static final class AccessPassword extends Password {
		private AccessPassword(byte b0, byte b1, byte b2, byte b3) {
			super(new byte[] { b0, b1, b2, b3 });
		}

		public static AccessPassword getNewInstance(byte b0, byte b1, byte b2, byte b3) {
			return new AccessPassword(b0, b1, b2, b3);
		}

		/**
		 * The four bytes are copied into a new array, so changing the caller's array later does
		 * not alter this password. Inputs of any length other than 4 are rejected.
		 */
		public static AccessPassword getNewInstance(final byte[] bytes) {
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
}
