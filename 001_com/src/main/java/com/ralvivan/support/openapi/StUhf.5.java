package com.ralvivan.support.openapi;
import com.ralvivan.ByteFormatter;
import com.ralvivan.Conditions;
import com.ralvivan.FieldsStringBuilder;

/**
 * 超高频模块类，支持EPC C1 GEN2标签的相关操作。
 */
public class StUhf {

	/**
	 * 在EPCC1G2规范中的密码
	 */
	public static final class AccessPassword extends Password {

		/**
		 * The constructor is private, so instances come only from the factories. The bytes are
		 * copied into a fresh 4-byte array.
		 */
		private AccessPassword(byte p0, byte p1, byte p2, byte p3) {
			super(new byte[] { p0, p1, p2, p3 });
		}

		/**
		 * 构造一个密码
		 */
		public static AccessPassword getNewInstance(byte p0, byte p1,
				byte p2, byte p3) {
			return new AccessPassword(p0, p1, p2, p3);
		}

		@Override
		public Type getType() {
			return Type.AccessPassword;
		}

		/**
		 * A null array throws NullPointerException and any length other than 4 throws
		 * IllegalArgumentException. The array itself is not kept.
		 */
		public static AccessPassword getNewInstance(byte[] p) {
			if (p == null)
				throw new NullPointerException(
						"AccessPassword cannt be build by null");
			if (p.length != 4)
				throw new IllegalArgumentException("bytes's length must be 4");
			return new AccessPassword(p[0], p[1], p[2], p[3]);
		}

	}

	/**
	 * 在EPCC1G2规范中的密码
	 */
	public static final class KillPassword extends Password {
		/**
		 * A null array throws NullPointerException and any length other than 4 throws
		 * IllegalArgumentException. The array itself is not kept.
		 */
		public static KillPassword getNewInstance(byte[] p) {
			if (p == null)
				throw new NullPointerException(
						"KillPassword cannt be build by null");
			if (p.length != 4)
				throw new IllegalArgumentException("bytes's length must be 4");
			return new KillPassword(p[0], p[1], p[2], p[3]);
		}

		public static KillPassword getNewInstance(byte p0, byte p1,
				byte p2, byte p3) {
			return new KillPassword(p0, p1, p2, p3);
		}

		/**
		 * This is private like AccessPassword's constructor. The bytes always form a fresh 4-byte
		 * array.
		 */
		private KillPassword(byte p0, byte p1, byte p2, byte p3) {
			super(new byte[] { p0, p1, p2, p3 });
		}

		@Override
		public Type getType() {
			return Type.KillPassword;
		}
	}

	/**
	 * 动态随机、动态Q的算法中Q的值域
	 */
	public static enum Q {
		Q0(0), Q1(1), Q2(2), Q3(3), Q4(4), Q5(5), Q6(6), Q7(7), Q8(8), Q9(9), Q10(
				10), Q11(11), Q12(12), Q13(13), Q14(14), Q15(15);

		Q(int i) {
			// Values 0..15 fit in a byte without loss.
			mBankId = (byte) i;
		}

		static public Q ValueOf(int i) {
			// The range check comes before indexing, so a bad value gives IllegalArgumentException
			// with a clear message instead of an array index error.
			if (i < 0 || 15 < i)
				throw new IllegalArgumentException("Q must in range [0,15]");
			// This relies on declaration order: Q0..Q15 have ordinals 0..15, which equal their
			// values. Reordering or inserting constants changes what each number maps to.
			return Q.values()[i];
		}

		public byte getByte() {
			return mBankId;
		}

		byte mBankId;

	}


	public static final class InterrogatorModelF {

		/**
		 * 各操作的结果
		 */
		public static final class UmfResults {

			public static final class ResultOfSettingKillPassword {
				private final boolean mIsSuccessed;
				private final Integer mWritedWordsNum;
				private final UII mUii;

				protected ResultOfSettingKillPassword(boolean isSuccessed, Integer writedWordsNum, UII uii) {
					this.mIsSuccessed = isSuccessed;
					this.mWritedWordsNum = writedWordsNum;
					this.mUii = uii;
				}

				public boolean isSuccessful() {
					return mIsSuccessed;
				}

				public UII getUii() {
					return mUii;
				}

				public Integer getWrittenWordsNum() {
					return mWritedWordsNum;
				}
			}

			public static final class ResultOfSettingAccessPassword {
				private final boolean mIsSuccessed;
				private final Integer mWritedWordsNum;
				private final UII mUii;

				protected ResultOfSettingAccessPassword(boolean isSuccessed, Integer writedWordsNum, UII uii) {
					this.mIsSuccessed = isSuccessed;
					this.mWritedWordsNum = writedWordsNum;
					this.mUii = uii;
				}

				public boolean isSuccessful() {
					return mIsSuccessed;
				}

				public UII getUii() {
					return mUii;
				}

				public Integer getWrittenWordsNum() {
					return mWritedWordsNum;
				}
			}

			public static final class ResultOfGettingKillPassword {
				private final boolean mIsSuccessed;
				private final UII mUii;
				private final byte[] mData;

				private ResultOfGettingKillPassword(boolean isSuccessed, UII uii, byte[] data)
						throws IllegalArgumentException {
					this.mIsSuccessed = isSuccessed;
					this.mUii = uii;
					this.mData = data;
				}

				public boolean isSuccessful() {
					return mIsSuccessed;
				}

				public UII getUii() {
					return mUii;
				}

				/**
				 * 数据不是4个字节时返回null
				 */
				public KillPassword getKillPassword() {
					// Missing data or a length other than 4 yields null instead of the
					// IllegalArgumentException that getNewInstance would throw.
					if (mData == null) {
						return null;
					}
					if (mData.length != 4) {
						return null;
					}
					// The data is cloned so that the password does not share this result's array.
					return KillPassword.getNewInstance(mData.clone());
				}
			}

			public static final class ResultOfGettingAccessPassword {
				private final boolean mIsSuccessed;
				private final UII mUii;
				private final byte[] mData;

				private ResultOfGettingAccessPassword(boolean isSuccessed, UII uii, byte[] data)
						throws IllegalArgumentException {
					this.mIsSuccessed = isSuccessed;
					this.mUii = uii;
					this.mData = data;
				}

				public boolean isSuccessful() {
					return mIsSuccessed;
				}

				public UII getUii() {
					return mUii;
				}

				/**
				 * 数据不是4个字节时返回null
				 */
				public AccessPassword getAccessPassword() {
					// Missing data or a length other than 4 yields null instead of the
					// IllegalArgumentException that getNewInstance would throw.
					if (mData == null) {
						return null;
					}
					if (mData.length != 4) {
						return null;
					}
					return AccessPassword.getNewInstance(mData.clone());
				}
			}

			public static final class ResultOfWriting {
				private final boolean mIsSuccessed;
				private final Integer mWritedWordsNum;
				private final UII mUii;

				protected ResultOfWriting(boolean isSuccessed, Integer writedWordsNum, UII uii) {
					this.mIsSuccessed = isSuccessed;
					this.mWritedWordsNum = writedWordsNum;
					this.mUii = uii;
				}

				public boolean isSuccessful() {
					return mIsSuccessed;
				}

				public UII getUii() {
					return mUii;
				}

				public Integer getWrittenWordsNum() {
					return mWritedWordsNum;
				}
			}

			public static final class ResultOfReading {
				private final boolean mIsSuccessed;
				private final UII mUii;
				private final byte[] mData;

				private ResultOfReading(boolean isSuccessed, UII uii, byte[] data) throws IllegalArgumentException {
					this.mIsSuccessed = isSuccessed;
					this.mUii = uii;
					this.mData = data;
				}

				public boolean isSuccessful() {
					return mIsSuccessed;
				}

				public UII getUii() {
					return mUii;
				}

				public byte[] getData() {
					if (mData == null) {
						// Null data means an empty array on success and null on failure. That lets
						// callers tell "succeeded with nothing" apart from "failed".
						return isSuccessful() ? new byte[0] : null;
					} else {
						// A copy is returned each time, so callers cannot change the stored data.
						return mData.clone();
					}
				}
			}

			public static final class ResultOfKilling extends UmfResultAbstract {
				protected ResultOfKilling(boolean isSuccessed, UII uii) {
					super(isSuccessed, uii);
				}
			}

			public static final class ResultOfLocking extends UmfResultAbstract {
				protected ResultOfLocking(boolean isSuccessed, UII uii) {
					super(isSuccessed, uii);
				}
			}

			private static final class ResultOfErasing extends UmfResultAbstract {
				protected ResultOfErasing(boolean isSuccessed, UII uii) {
					super(isSuccessed, uii);
				}
			}

			/**
			 * 盘存结果
			 * 
			 */
			public static abstract class ResultOfInventory {
				public abstract UmfErrorCode errorCode();


				/**
				 * The protected constructor limits subclasses to the same package or nested
				 * classes.
				 */
				protected ResultOfInventory() {
				}
			}

			private abstract static class UmfResultAbstract {
				protected final boolean mIsSuccessed;
				protected final UII mUii;

				/**
				 * The private constructor means only classes nested within StUhf can extend this
				 * base.
				 */
				private UmfResultAbstract(boolean isSuccessed, UII uii) {
					this.mIsSuccessed = isSuccessed;
					this.mUii = uii;
				}

				public boolean isSuccessful() {
					return mIsSuccessed;
				}

				public UII getUii() {
					return mUii;
				}
			}
		}

		/**
		 * 盘存到一个标签所触发的事件
		 * 
		 */
		public static abstract class UmfOnNewUiiInventoried {
			/**
			 * 当新的uii被盘存时触发
			 */
			public abstract void onNewTagInventoried(
					UmfInventoriedTagInfo inventoriedTagInfo);
		}

		/**
		 * 盘存信息
		 * 
		 */
		public abstract static class UmfInventoriedTagInfo {

			public abstract UII getUii();


			/**
			 * The private constructor limits subclasses to classes nested within StUhf.
			 */
			private UmfInventoriedTagInfo() {
			}
		}

		public static abstract class UmfTidUserReadResultLisener{
			public abstract void onNewUmfTidUserReadResult(UmfTidUserReadResult r);
		}

		public static final class UmfTidUserReadResult {
			private final boolean mIsSuccessed;
			private final UII mUii;
			private final byte[] mData;
			private final byte[] mTid;

			private UmfTidUserReadResult(boolean isSuccessed, UII uii, byte[] data, byte[] tid) throws IllegalArgumentException {
				this.mIsSuccessed = isSuccessed;
				this.mUii = uii;
				this.mData = data;
				this.mTid = tid;
			}

			public boolean isSuccessful() {
				return mIsSuccessed;
			}

			public UII getUii() {
				return mUii;
			}

			public byte[] getData() {
				if (mData == null) {
					// This follows the same rule as ResultOfReading.getData: empty on success,
					// null on failure, and a copy otherwise.
					return isSuccessful() ? new byte[0] : null;
				} else {
					return mData.clone();
				}
			}

			public byte[] getTid() {
				return mTid;

			}

		}

		/**
		 * 盘存时的查询条件: selected, session 和 target
		 */
		public static final class UmfQueryTagGroup {
			protected final QuerySelected selected;
			protected final QuerySession session;
			protected final QuerySessionTarget sessionTarget;

			private UmfQueryTagGroup(QuerySelected selected, QuerySession session, QuerySessionTarget sessionTarget) {
				this.selected = selected;
				this.session = session;
				this.sessionTarget = sessionTarget;
			}

			public static UmfQueryTagGroup newInstanceOf(QuerySelected selected, QuerySession session,
					QuerySessionTarget target) {
				// Each part must be non-null, and each null case throws an
				// IllegalArgumentException with no message.
				if (selected == null)
					throw new IllegalArgumentException();
				if (session == null)
					throw new IllegalArgumentException();
				if (target == null)
					throw new IllegalArgumentException();
				return new UmfQueryTagGroup(selected, session, target);
			}

			public QuerySelected selected() {
				return selected;
			}

			public QuerySession session() {
				return session;
			}

			public QuerySessionTarget sessionTarget() {
				return sessionTarget;
			}

			public enum QuerySelected {
				All, Deasserted, Asserted;
				static public QuerySelected ValueOf(int i) {
					// The constant's position is its numeric code. An out-of-range i throws
					// ArrayIndexOutOfBoundsException, so reordering constants changes the mapping.
					return QuerySelected.values()[i];
				}
			}

			public enum QuerySessionTarget {
				A, B;
				static public QuerySessionTarget ValueOf(int i) {
					// Like QuerySelected.ValueOf, A is 0 and B is 1, and any other index throws
					// ArrayIndexOutOfBoundsException.
					return QuerySessionTarget.values()[i];
				}
			}

			public enum QuerySession {
				S0, S1, S2, S3;
				static public QuerySession ValueOf(int i) {
					// S0..S3 map to 0..3 by position, and any other index throws
					// ArrayIndexOutOfBoundsException.
					return QuerySession.values()[i];
				}
			}
		}

		/**
		 * 天线配置参数
		 */
		public final static class UmfAntennaConfig {
			public float getPower() {
				return power;
			}

			public long getDwellTimeByMs() {
				return dwellTimeByMs;
			}

			public long getNumberInventoryCycles() {
				return numberInventoryCycles;
			}

			@Override
			public String toString() {
				return new FieldsStringBuilder("AntennaParam")
						.add("getAntennaId", getAntennaId())
						.add("getPower", getPower() + "")
						.add("getPersistedTime", getDwellTimeByMs())
						.add("getInventoryPeriod", getNumberInventoryCycles())
						.toString();
			}

			private long antennaId;
			private float power;
			private long dwellTimeByMs;
			private long numberInventoryCycles;

			private UmfAntennaConfig(long antennaId, float powerInDBm,
									 long dwellTimeInMS, long numberInventoryCycles) {
				super();
				this.antennaId = antennaId;
				this.power = powerInDBm;
				this.dwellTimeByMs = dwellTimeInMS;
				this.numberInventoryCycles = numberInventoryCycles;
			}

			/**
			 * @param powerInDBm
			 *            功率，取值范围[3,32]
			 * @param dwellTimeInMS
			 *            时间单位(ms),两者取一不为零
			 * @param numberInventoryCycles
			 *            周期数，两者取一不为零
			 */
			public static UmfAntennaConfig newInstance(float powerInDBm,
					long dwellTimeInMS, long numberInventoryCycles) {
				// Power is accepted in the closed range [3,32] dBm, so 3 and 32 themselves pass.
				if (powerInDBm < 3 || 32 < powerInDBm)
					throw new IllegalArgumentException(
							"power is too small or too large");
				// The bound is 4294967295, the largest unsigned 32-bit value. The trailing l makes
				// the last multiply a long one: 4*1024*1024 is 4194304 as an int, and times 1024l
				// gives 4294967296. Without it the int product wraps to 0, the bound becomes -1,
				// and every value is rejected.
				if (dwellTimeInMS < 0
						|| (4 * 1024 * 1024 * 1024l - 1) < dwellTimeInMS)
					throw new IllegalArgumentException(
							"dwellTimeByMs is too small or too large");
				if (numberInventoryCycles < 0
						|| (4 * 1024 * 1024 * 1024l - 1) < numberInventoryCycles) {
					throw new IllegalArgumentException(
							"numberInventoryCycles is too small or too large");
				}
				// At least one of dwell time and inventory cycles must be non-zero. Zero for both
				// is rejected here rather than left to fail later in the ISO 18000-6C call.
				if (!(dwellTimeInMS != 0 || numberInventoryCycles != 0)) {
					throw new IllegalArgumentException(
							"both dwellTimeByMs and numberInventoryCycles are zero"
									+ " ,an error will occur if an iso18k6c protocal is invoked");

				}
				// The antenna id is always 0 for instances built through this factory.
				UmfAntennaConfig r = new UmfAntennaConfig(0, powerInDBm,
						dwellTimeInMS, numberInventoryCycles);
				return r;
			}

			protected long getAntennaId() {
				return antennaId;
			}
		}

		/**
		 * 防碰撞算法参数
		 */
		public static final class UmfSingluationAlgorithm {

			public enum AlgorithmType {
				Fixed((byte) 0x00), Dynamic((byte) 0x01);
				private byte getByte() {
					return mId;
				}

				private AlgorithmType(byte id) {
					mId = id;
				}

				/**
				 * This is a linear search on the wire byte. An unknown id returns null rather than
				 * throwing, so callers must check for null.
				 */
				protected static AlgorithmType ValueOf(byte id) {
					for (AlgorithmType v : AlgorithmType.values()) {
						if (v.getByte() == id) {
							return v;
						}
					}
					return null;
				}

				private byte mId;
			}

			private final AlgorithmType mAlgorithm;
			private final Q mStartQ;
			private final Integer mRetryTimes;
			private final Boolean mToggleTarget;
			private final Boolean mRepeatUntilNoTagsInStaticMode;
			private final Q mMinQValueInDynamic;
			private final Q mMaxQValueInDynamic;
			private final Integer mThresholdMultipliterInDynamic;

			private UmfSingluationAlgorithm(
					AlgorithmType mAlgorithm, Q startQ,
					Integer retryTimes, Boolean toggleTarget,
					Boolean repeatUntilNoTagsInStaticMode,
					Q minQValueInDynamic,
					Q maxQValueInDynamic,
					Integer thresholdMultipliterInDynamic) {
				this.mAlgorithm = mAlgorithm;
				this.mStartQ = startQ;
				this.mRetryTimes = retryTimes;
				this.mToggleTarget = toggleTarget;
				this.mRepeatUntilNoTagsInStaticMode = repeatUntilNoTagsInStaticMode;
				this.mMinQValueInDynamic = minQValueInDynamic;
				this.mMaxQValueInDynamic = maxQValueInDynamic;
				this.mThresholdMultipliterInDynamic = thresholdMultipliterInDynamic;
			}

			/**
			 * 构造算法参数实例
			 */
			public static UmfSingluationAlgorithm getInstance(
					AlgorithmType algorithm, Q startQ,
					int retryTimes, boolean toggleTarget,
					boolean repeatUntilNoTagsInStaticMode,
					Q minQValueInDynamic,
					Q maxQValueInDynamic,
					int thresholdMultipliterInDynamic) {
				// No range or null checks are done here. The int and boolean arguments are boxed,
				// so those fields are never null when built this way.
				UmfSingluationAlgorithm r = new UmfSingluationAlgorithm(
						algorithm, startQ, retryTimes, toggleTarget,
						repeatUntilNoTagsInStaticMode, minQValueInDynamic,
						maxQValueInDynamic, thresholdMultipliterInDynamic);
				return r;
			}

			@Override
			public String toString() {
				return new FieldsStringBuilder("SingluationAlgorithm")
						.add("mAlgorithm",
								getAlgorithm() != null ? getAlgorithm().name()
										: null)
						.add("getStartQValueInDynamic", getStartQ().getByte() + 0)
						.add("getRetryTimes", getRetryTimes())
						.add("toggleTarget", toggleTarget())
						.add("repeatUntilNoTagsInFixed",
								repeatUntilNoTagsInStatic())
						.add("minQValueInDynamic", minQValueInDynamic().getByte() + 0)
						.add("maxQValueInDynamic", maxQValueInDynamic().getByte() + 0)
						.add("thresholdMultipliterInDynamic",
								thresholdMultipliterInDynamic()).toString();
			}

			public AlgorithmType getAlgorithm() {
				return mAlgorithm;
			}

			public Q getStartQ() {
				return mStartQ;
			}

			public Integer getRetryTimes() {
				return mRetryTimes;
			}

			public Boolean toggleTarget() {
				return mToggleTarget;
			}

			public Boolean repeatUntilNoTagsInStatic() {
				return mRepeatUntilNoTagsInStaticMode;
			}

			public Q minQValueInDynamic() {
				return mMinQValueInDynamic;
			}

			public Q maxQValueInDynamic() {
				return mMaxQValueInDynamic;
			}

			public Integer thresholdMultipliterInDynamic() {
				return mThresholdMultipliterInDynamic;
			}

		}

		/**
		 * Post Match criterion 指"盘到标签后,匹配盘到的标签,将符合条件的报告给调用者".<br/>
		 */
		public final static class UmfPostMatchCriteria {
			private UmfPostMatchCriteria(
					PostMatchCriterion... postMatchCriterion) {
				super();
				// The varargs array is copied, so later changes to the caller's array do not reach
				// the criteria. With no arguments this is an empty array, never null.
				this.postMatchCriterion = postMatchCriterion.clone();
			}

			/**
			 * 构造不带匹配条件的实例
			 */
			public final static UmfPostMatchCriteria newInstance() {
				// With no criteria, postMatchCriteria() returns an empty array.
				UmfPostMatchCriteria result = new UmfPostMatchCriteria();
				return result;
			}

			/**
			 * 以单个条件构造实例
			 * 
			 * @param criterion
			 *            单个条件作为参数,不可为null
			 */
			public final static UmfPostMatchCriteria newInstance(
					PostMatchCriterion criterion) {
				// Null is rejected here. Use the no-argument newInstance for empty criteria.
				if (criterion == null)
					throw new IllegalArgumentException();
				UmfPostMatchCriteria result = new UmfPostMatchCriteria(
						criterion);
				return result;
			}

			public PostMatchCriterion[] postMatchCriteria() {
				return postMatchCriterion.clone();
			}

			/**
			 * 将PostMatchCriterion定为只是为了匹配在EPC Bank中的标签
			 */
			public final static class PostMatchCriterion {
				public enum MaskMode {
					Match, Dismatch;
					static public MaskMode ValueOf(int i) {
						// Match is 0 and Dismatch is 1 by position, and any other index throws
						// ArrayIndexOutOfBoundsException.
						return MaskMode.values()[i];
					}
				};

				/**
				 * mask定位到标签在epc bank中的位置
				 * 
				 * @param mode
				 *            mask模式
				 * @param index
				 *            起始位置
				 * @param length
				 *            长度
				 * @param value
				 *            待匹的值
				 */
				private PostMatchCriterion(
						MaskMode mode, int index, int length,
						byte[] value) {
					this.mMaskMode = mode;
					this.mIndex = index;
					this.mMaskLength = length;
					// The value array is stored as passed. Only getMaskValue hands out a copy.
					this.mMaskValue = value;
				}

				/**
				 * 为匹配在EPC Bank中的标签构造实例
				 * 
				 * @param mode
				 *            Match/Dismatch
				 * @param index
				 *            在EPC中的起始bit index
				 * @param length
				 *            mask长度
				 * @param value
				 *            匹配的值
				 */
				public final static PostMatchCriterion getInstanceToMatchEpcInEpcBank(
						MaskMode mode, int index, int length,
						byte[] value) {
					Conditions.check((mode != null), "mode cannt be null");
					// Index and length are each accepted in [0,496]. The value array is not
					// checked here and may be null.
					Conditions.check((index >= 0) && (index <= 496),
							"index must be in [0,496]");
					Conditions.check((length >= 0) && (length <= 496),
							"length must be in [16,512]");
					PostMatchCriterion result = new PostMatchCriterion(mode,
							index, length, value);
					return result;
				}

				public MaskMode getMaskMode() {
					return mMaskMode;
				}

				public int getIndex() {
					return mIndex;
				}

				public int getMaskLength() {
					return mMaskLength;
				}

				public byte[] getMaskValue() {
					return mMaskValue == null ? null : mMaskValue.clone();
				}

				private MaskMode mMaskMode;
				private int mIndex;
				private int mMaskLength;
				private byte[] mMaskValue;

				@Override
				public String toString() {
					return new FieldsStringBuilder("Mask")
							.add("getMaskMode", getMaskMode() != null ? getMaskMode()
									.name() : null)
							.add("getIndex", getIndex())
							.add("getMaskLength", getMaskLength())
							.add("getMaskValue", ByteFormatter.toDisplayString(getMaskValue()))
							.toString();
				}
			}

			private final PostMatchCriterion[] postMatchCriterion;

		}

		/**
		 * 标签中存贮区域的操作权限 Tag Memory Permission
		 */
		public static enum UmfTagMemPerm {
			Writeable, AlwaysWriteable, SecuredWriteable, AlwaysNotWriteable, NoChange;
			static public UmfTagMemPerm ValueOf(int i) {
				// The mapping is by declaration position, from 0 for Writeable to 4 for NoChange.
				// Any other index throws ArrayIndexOutOfBoundsException.
				return UmfTagMemPerm.values()[i];
			}
		}

		public static enum UmfTagPwdPerm {
			Accessible, AlwaysAccessible, SecuredAccessible, AlwaysNotAccessible, NoChange;
			static public UmfTagPwdPerm ValueOf(int i) {
				// The mapping is by declaration position, from 0 for Accessible to 4 for NoChange.
				// Any other index throws ArrayIndexOutOfBoundsException.
				return UmfTagPwdPerm.values()[i];
			}
		}

	}

	public static final class InterrogatorModelDs {

		/**
		 * The private constructor means this holder is never instantiated from outside StUhf.
		 */
		private InterrogatorModelDs() {
		}

	}

}
