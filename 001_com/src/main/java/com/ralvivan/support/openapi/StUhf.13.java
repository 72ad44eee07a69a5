package com.ralvivan.support.openapi;

import com.ralvivan.iot.support.openapi.uhf.UhfA;

/**
 * <STRONG>UHF API</STRONG>
 * 
 *         处理UHF相关API
 */
public class StUhf {

	public enum Q {
		Q0(0), Q1(1), Q2(2), Q3(3), Q4(4), Q5(5), Q6(6), Q7(7), Q8(8), Q9(9), Q10(
				10), Q11(11), Q12(12), Q13(13), Q14(14), Q15(15);
		/**
		 * mBankId holds the Q number 0 to 15, which fits in a byte without loss.
		 */
		byte mBankId;

		Q(int bankId) {
			mBankId = (byte) bankId;
		}

		/**
		 * @param q
		 *            [0,15]
		 * @throws IllegalArgumentException
		 *             q not in range [0,15]
		 */
		public static Q ValueOf(int q) {
			// A q outside 0 to 15 is rejected before indexing, so values() is never read out of
			// bounds.
			if (!(0 <= q && q <= 15))
				throw new IllegalArgumentException("Q must in range [0,15]");
			// Indexing values() works only because each constant's number equals its position in
			// the declaration, so Q.ValueOf(5) returns Q5. Reordering or inserting a constant
			// would break this mapping.
			return Q.values()[q];
		}

		/**
		 * get range [0,15]
		 */
		public byte getByte() {
			return mBankId;
		}
	}

	public enum Bank {
		Reserved(0), UII(1), TID(2), User(3);
		private final byte mBankId;

		Bank(int bankId) {
			mBankId = (byte) bankId;
		}

		/**
		 * Epc names the UII constant rather than a fifth one, so values() still has four entries
		 * and ValueOf(1) returns the same object Epc refers to.
		 */
		public static Bank Epc = Bank.UII;

		/**
		 * @return byte of (0-3)
		 */
		public byte getByte() {
			return mBankId;
		}

		/**
		 * @param bankId
		 *            [0,3]
		 */
		public static Bank ValueOf(int bankId) {
			// An id outside 0 to 3 is rejected with IllegalArgumentException before values() is
			// indexed.
			if (!(0 <= bankId && bankId <= 3))
				throw new IllegalArgumentException("id must in [0-3]");
			// This uses the same rule as Q: ids 0 to 3 match the declaration positions, so
			// ValueOf(2) gives TID and ValueOf(b.getByte()) returns b for every constant.
			return Bank.values()[bankId];
		}
	}

	public static final class Version {
		byte[] hardwareVersion, softwareVersion;

		/**
		 * 版本
		 * 
		 * @param hardwareVersionInfo
		 *            硬件版本
		 * @param softwareVersionInfo
		 *            软件版本
		 */
		protected Version(byte[] hardwareVersionInfo,
				byte[] softwareVersionInfo) {
			// The arrays are kept as passed and only the getters copy them. A null array makes its
			// getter throw NullPointerException.
			hardwareVersion = hardwareVersionInfo;
			softwareVersion = softwareVersionInfo;
		}

		public byte[] getHardwareVersion() {
			return hardwareVersion.clone();
		}

		public byte[] getSoftwareVersion() {
			return softwareVersion.clone();
		}
	}

	/**
	 * <STRONG>UHF API</STRONG>
	 * 
	 *         处理UHF相关API
	 */
	public final static class InterrogatorModelA {
		/**
		 * Only code inside StUhf can create an instance. Every method forwards to the UhfA
		 * singleton and converts values across as bytes or numbers.
		 */
		private InterrogatorModelA() {
		}

		/***********************************************************************************************************************************************
		 ****************************** 接口设备 初始化
		 ***********************************************************************************************
		 ************************************************************************************************************************************************/

		/**
		 * 设置射频模块的功率
		 * 
		 * @param dbmPower
		 *            设置的功率，以dbm为单位<br>
		 * @return true:设置成功<br>
		 *         false: 表示这次设置操作失败了。
		 */
		public boolean setPower(int dbmPower) {
			return UhfA.getInstance().setPower(dbmPower);
		}

		/**
		 * 获取当前设置的射频功率
		 * 
		 * @return 当前设置的功率值
		 */
		public Integer getPower() {
			return UhfA.getInstance().getPower();
		}

		/**
		 * 设置射频模块的工作频率
		 * 
		 * @param frequencyRange
		 *            设置的频率范围
		 * @return true：操作成功
		 * @return false: 操作失败
		 */
		public boolean setFrequency(Frequency frequencyRange) {
			// The range crosses to UhfA as its bytes read from offset 0, and a null frequencyRange
			// throws NullPointerException before anything is sent.
			return UhfA.getInstance().setFrequency(
					new UhfA.Frequency(frequencyRange.getBytes(), 0));
		}

		/**
		 * 获取当前模块设置的频率范围
		 * 
		 * @return null:操作失败
		 * @return 非null: 操作成功，当前设置的频率范围
		 */
		public Frequency getFrequency() {
			UhfA.Frequency t = UhfA.getInstance().getFrequency();
			// A null from UhfA, meaning failure, is passed on as null rather than wrapped.
			if (t == null)
				return null;
			return new Frequency(t.getBytes(), 0);
		}

		/**
		 * 获取版本信息<br>
		 * 
		 * @return 当前接口设备的版本信息
		 */
		public Version getVersion() {
			UhfA.Version t = UhfA.getInstance().getVersion();
			return new Version(t.getHardwareVersion(), t.getSoftwareVersion());
		}

		/***********************************************************************************************************************************************
		 ******************************* 基础盘点 操作
		 *********************************************************************************************
		 ************************************************************************************************************************************************/
		/**
		 * 用于停止挂起正在进行的操作
		 * 
		 * @return true 表示成功停止了射频操作
		 */
		public boolean stopOperation() {
			return UhfA.getInstance().stopOperation();
		}

		/**
		 * 启动单标签的不防碰撞的搜索
		 * 
		 * @return true：射频工作启动成功
		 */
		public boolean startInventorySingleTag(
				final OnNewUiiInventoried lisener) {
			// The wrapper is registered even when lisener is null, so the inventory still starts
			// and any tags found are dropped. A null UII from UhfA reaches the listener as null.
			return UhfA.getInstance().startInventorySingleTag(
					new UhfA.OnNewUiiInventoried() {
						@Override
						public void onNewUiiReceived(UhfA.UII uii) {
							if (lisener != null)
								lisener.onNewUiiReceived(uii == null ? null
										: UII.getNewInstanceByBytes(
												uii.getBytes(), 0));
						}
					});
		}

		/**
		 * 单步盘存，盘存到一张标签后，即返回。
		 * 
		 * @return
		 *         null: 表示盘存失败<br>
		 *         非 null: 表示盘存成功，此时返回内容为盘存到的标签的UII
		 */
		public UII inventorySingleStep() {
			// A null here means no tag was inventoried; any other result is rebuilt from the UII
			// bytes.
			UhfA.UII uii = UhfA.getInstance().inventorySingleStep();
			if (uii == null)
				return null;
			return UII.getNewInstanceByBytes(uii.getBytes(), 0);
		}

		/***********************************************************************************************************************************************
		 **************************** 防碰撞搜寻需要函数
		 ********************************************************************************************
		 ************************************************************************************************************************************************/

		/**
		 * <strong>抗碰撞盘存</strong>
		 * 
		 * 开始盘存，盘存到的标签将抛送到<strong>OnNewUiiInventoried</strong>中。
		 * 
		 * @param lisener
		 *            监听被盘存到的标签
		 * @return true：射频工作启动成功
		 */
		public boolean startInventoryWithAntiCollision(Q q,
				final OnNewUiiInventoried lisener) {
			// Q crosses to UhfA as its number 0 to 15, so a null q throws NullPointerException
			// before UhfA is called. As with the single-tag search, a null lisener only drops the
			// results.
			return UhfA.getInstance().startInventoryWithAntiCollision(
					UhfA.Q.ValueOf(q.getByte()),
					new UhfA.OnNewUiiInventoried() {
						@Override
						public void onNewUiiReceived(UhfA.UII uii) {
							if (lisener != null)
								lisener.onNewUiiReceived(UII
										.getNewInstanceByBytes(uii.getBytes(),
												0));
						}
					});
		}

		/***********************************************************************************************************************************************
		 *********************************************** 读写数据
		 ***************************************************************************
		 ************************************************************************************************************************************************/

		/**
		 * 读取标签
		 * 
		 * @param accessPassword
		 *            访问密码
		 * @param bankId
		 *            bank编号
		 * @param offset
		 *            偏移
		 * @param byteSize
		 *            读取数目
		 * @return null:表示失败，或者未知错误 <br>
		 *         非null:表示结果
		 */
		public Result.ReadResult readDataFromSingleTag(
				AccessPassword accessPassword, Bank bankId, int offset,
				int byteSize) {
			// The password crosses to UhfA as its four bytes and the bank as its number, so a null
			// accessPassword or bankId throws NullPointerException here. The result is rebuilt in
			// this API's types, and a null UII stays null.
			UhfA.Result.ReadResult r = UhfA.getInstance().readDataFromSingleTag(
					UhfA.AccessPassword.getNewInstance(accessPassword
							.getBytes()), UhfA.Bank.ValueOf(bankId.getByte()),
					offset, byteSize);
			if (r == null)
				return null;
			return new Result.ReadResult(r.isSucceeded(), r.getErrorCode(),
					r.getUii() == null ? null : UII
							.getNewInstanceByBytes(r.getUii().getBytes(), 0),
					r.getData());
		}

		/**
		 * 读取标签
		 * 
		 * @param accessPassword
		 *            访问密码
		 * @param bankId
		 *            bankid
		 * @param offset
		 *            偏移量
		 * @param byteSize
		 *            要求读取的数目
		 * @param uii
		 *            按照UII读取标签
		 * @return null 异常或者未知错误 <br>
		 *         非null 正常，返回实际读取到的数据
		 */
		public Result.ReadResult readDataByUii(AccessPassword accessPassword,
				Bank bankId, int offset, byte byteSize, UII uii) {
			// This is the same conversion as readDataFromSingleTag. uii must be non-null because
			// its bytes select the tag.
			UhfA.Result.ReadResult r = UhfA.getInstance().readDataByUii(
					UhfA.AccessPassword.getNewInstance(accessPassword
							.getBytes()), UhfA.Bank.ValueOf(bankId.getByte()),
					offset, byteSize,
					UhfA.UII.getNewInstanceByBytes(uii.getBytes(), 0));
			if (r == null)
				return null;
			Result.ReadResult ret;
			ret = new Result.ReadResult(r.isSucceeded(), r.getErrorCode(),
					r.getUii() == null ? null : UII
							.getNewInstanceByBytes(r.getUii().getBytes(), 0),
					r.getData());
			return ret;
		}

		/**
		 * 写入标签
		 * 
		 * @param bankId
		 *            bankid <br>
		 * @param offset
		 *            字偏移
		 * @param data
		 *            要写入的数据 <br>
		 * @return null:操作失败 <br>
		 *         非null: 返回结果中信息
		 */
		public Result.WriteResult writeWordDataToSingleTag(
				AccessPassword accessPassword, Bank bankId, int offset,
				byte[] data) {
			UhfA.Result.WriteResult r = UhfA.getInstance()
					.writeWordDataToSingleTag(
							UhfA.AccessPassword.getNewInstance(accessPassword
									.getBytes()),
							UhfA.Bank.ValueOf(bankId.getByte()), offset, data);
			if (r == null)
				return null;
			// The written-word count is carried over as an int, and a missing UII stays null.
			return new Result.WriteResult(r.isSucceeded(), r.getErrorCode(), r
					.getWrittenWordsNum(), r.getUii() == null ? null
					: UII.getNewInstanceByBytes(r.getUii().getBytes(),
							0));

		}

		/**
		 * 字写入标签
		 * 
		 * @param accessPassword
		 *            访问密码
		 * @param bankId
		 *            bank编号
		 * @param offset
		 *            字偏移量
		 * @param data
		 *            写入数据bytes
		 * @param uii
		 *            通过UII确定写入的标签
		 * @return null:错误或者未知错误 <br>
		 *         非null:正常 result.getWrittenWordsNum()是实际写入的字数目<br>
		 */
		public Result.WriteResult writeWordDataByUii(
				AccessPassword accessPassword, Bank bankId, int offset,
				byte[] data, UII uii) {
			// accessPassword, bankId and uii must all be non-null, since each is converted before
			// the call.
			UhfA.Result.WriteResult r = UhfA.getInstance()
					.writeWordDataByUii(
							UhfA.AccessPassword
									.getNewInstance(accessPassword.getBytes()),
							UhfA.Bank.ValueOf(bankId.getByte()), offset, data,
							UhfA.UII.getNewInstanceByBytes(uii.getBytes(), 0));
			if (r == null)
				return null;
			return new Result.WriteResult(r.isSucceeded(), r.getErrorCode(), r
					.getWrittenWordsNum(), r.getUii() == null ? null
					: UII.getNewInstanceByBytes(r.getUii().getBytes(),
							0));

		}

		/***********************************************************************************************************************************************
		 *********************************************** 密码管理
		 ************************************************************************************************
		 ***********************************************************************************************************************************************/

		/**
		 * 获取<strong>访问密码</strong>，此命令只针对<strong> "盘存到的第一标签"
		 * </strong>，不防碰撞
		 * 
		 * @param accessPassword
		 *            访问密码
		 * @return null:表示异常或者未知错误 <br>
		 *         非null:读取结果
		 */
		public Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(
				AccessPassword accessPassword) {
			UhfA.Result.GetAccessPasswordResult ret = UhfA.getInstance()
					.getAccessPasswordFromSingleTag(
							UhfA.AccessPassword
									.getNewInstance(accessPassword.getBytes()));
			if (ret == null)
				return null;
			// The password bytes are passed raw, even when their length is wrong; the 4-byte check
			// runs only when getAccessPassword is called.
			return new Result.GetAccessPasswordResult(ret.isSucceeded(), ret
					.getErrorCode(), ret.getUii() == null ? null
					: UII.getNewInstanceByBytes(ret.getUii()
							.getBytes(), 0),

			ret.getAccessPassword() == null ? null : ret.getAccessPassword()
					.getBytes());
		}

		/**
		 * 获取<strong>杀死密码</strong>，此命令只针对<strong> "盘存到的第一标签" </strong
		 * >，不防碰撞
		 * 
		 * @param accessPassword
		 *            访问杀死密码所需访问密码
		 * @return null:表示异常或者未知错误 <br>
		 *         非null:读取结果
		 */
		public Result.GetKillPasswordResult getKillPasswordFromSingleTag(
				AccessPassword accessPassword) {
			UhfA.Result.GetKillPasswordResult ret = UhfA.getInstance()
					.getKillPasswordFromSingleTag(
							UhfA.AccessPassword
									.getNewInstance(accessPassword.getBytes()));
			if (ret == null)
				return null;
			// As with the access password, a wrong-length kill password is kept here and yields
			// null only from getKillPassword.
			return new Result.GetKillPasswordResult(ret.isSucceeded(), ret
					.getErrorCode(), ret.getUii() == null ? null
					: UII.getNewInstanceByBytes(ret.getUii()
							.getBytes(), 0),
								ret.getKillPassword() == null ? null : ret
									.getKillPassword().getBytes());
		}

		/**
		 * 按照UII用杀死密码杀死标签
		 * 
		 * @param killPassword
		 *            杀死密码
		 * @param uii
		 *            用于确定标签的UII
		 * @return null:错误或者未知错误 <br>
		 *         非null:操作结果
		 */
		public Result.KillResult killTagByUiiWithKillPassword(
				KillPassword killPassword, UII uii) {
			// Both killPassword and uii must be non-null, because their bytes are what UhfA
			// receives.
			UhfA.Result.KillResult r = UhfA.getInstance()
					.killTagByUiiWithKillPassword(
							UhfA.KillPassword.getNewInstance(killPassword
									.getBytes()),
							UhfA.UII.getNewInstanceByBytes(uii.getBytes(), 0));
			if (r == null)
				return null;
			return new Result.KillResult(r.isSucceeded(), r.getErrorCode(),
					r.getUii() == null ? null : UII
							.getNewInstanceByBytes(r.getUii().getBytes(), 0));
		}

		/***********************************************************************************************************************************************
		 *********************************************** 数据擦除
		 ************************************************************************************************
		 ***********************************************************************************************************************************************/
		/**
		 * 按照UII擦除标签
		 * 
		 * @param accessPassword
		 *            访问密码
		 * @param bankId
		 *            bankId
		 * @param offset
		 *            字偏移
		 * @param byteSize
		 *            擦除字个数
		 * @param uii
		 *            用于确定标签的UII
		 * @return null:错误或者未知错误 <br>
		 *         非null:操作结果 <br>
		 */
		public Result.EraseResult eraseDataByUii(AccessPassword accessPassword,
				Bank bankId, int offset, byte byteSize, UII uii) {
			// Password, bank number and UII bytes are converted the same way as for reads, so none
			// of them may be null.
			UhfA.Result.EraseResult r = UhfA.getInstance().eraseDataByUii(
					UhfA.AccessPassword.getNewInstance(accessPassword
							.getBytes()), UhfA.Bank.ValueOf(bankId.getByte()),
					offset, byteSize,
					UhfA.UII.getNewInstanceByBytes(uii.getBytes(), 0));
			if (r == null)
				return null;
			Result.EraseResult ret;

			ret = new Result.EraseResult(r.isSucceeded(), r.getErrorCode(),
					r.getUii() == null ? null : UII
							.getNewInstanceByBytes(r.getUii().getBytes(), 0));

			return ret;
		}

		/***********************************************************************************************************************************************
		 *********************************************** 数据锁定
		 ************************************************************************************************
		 ***********************************************************************************************************************************************/

		/**
		 * 按照UII，对标签的固定区进行锁定
		 * 
		 * @param accessPassword
		 *            访问密码
		 * @param lockParameter
		 *            锁定参数
		 * @param uii
		 *            通过UII确定要操作的标签
		 * @see UhfA.Result.LockResult
		 */
		public Result.LockResult lockMemByUii(AccessPassword accessPassword,
				LockParameter lockParameter, UII uii) {

			// All ten lock flags are Boolean, so a swapped pair still compiles. They are passed as
			// pairs, a password flag and then a permanent-lock flag, for kill, access, UII, TID
			// and user in that order. Each is forwarded as given, including null.
			UhfA.Result.LockResult r = UhfA.getInstance().lockMemByUii(
					UhfA.AccessPassword.getNewInstance(accessPassword
							.getBytes()),
					UhfA.LockParameter.getNewInstance(lockParameter
							.getKillPwdRW(), lockParameter.getKillPermaLock(),
							lockParameter.getAccessPwdRw(), lockParameter
									.getAccessPermaLock(), lockParameter
									.getUiiPwdW(), lockParameter
									.getUiiPermaLock(), lockParameter
									.getTidPwdW(), lockParameter
									.getTidPermaLock(), lockParameter
									.getUserPwdW(), lockParameter
									.getUserPermaLock()),

					UhfA.UII.getNewInstanceByBytes(uii.getBytes(), 0));
			if (r == null)
				return null;
			return new Result.LockResult(r.isSucceeded(), r.getErrorCode(),
					r.getUii() == null ? null : UII
							.getNewInstanceByBytes(r.getUii().getBytes(), 0));

		}

	}

	public enum InterrogatorModel {
		InterrogatorModelA, InterrogatorModelB, InterrogatorModelC, InterrogatorModelD1, InterrogatorModelD2, InterrogatorModelF
	}

	public static abstract class Password {
		private byte[] mPassword = new byte[4];

		/**
		 * Because the constructor is private, only classes nested in StUhf can extend Password,
		 * and both of them pass exactly four bytes.
		 */
		private Password(byte... password) {
			// The varargs call from a subclass builds a fresh array of its four bytes, so the
			// stored array is shared with no caller. The initial byte[4] is always replaced.
			mPassword = password;
		}

		public byte[] getBytes() {
			return mPassword.clone();
		}

		public abstract Type getType();

		/**
		 * 密码种类（访问密码，销毁密码）
		 */
		public static enum Type {
			AccessPassword((byte) 0x00),

			KillPassword((byte) 0x01);

			byte mId;

			Type(byte id) {
				mId = id;
			}

			protected byte getByte() {
				return mId;
			}

			public static Type ValueOf(byte id) {
				for (int i = 0; i < values().length; i++) {
					if (Type.values()[i].getByte() == id) {
						return Type.values()[i];
					}
				}
				// An id with no matching constant returns null rather than throwing, so callers
				// must check the result; ValueOf((byte) 2) is null.
				return null;
			}
		}
	}

	/**
	 * 异步接收射频工作中搜索到的标签
	 */
	abstract public static class OnNewUiiInventoried {
		abstract public void onNewUiiReceived(UII uii);
	}

	public static final class Result {

		public final static class SetKillPasswordResult {
			private boolean mIsSuccessed = true;
			private Integer mEcodeCode;
			private Integer mWritedWordsNum;
			private UII mUii;

			protected SetKillPasswordResult(boolean isSuccessed,
					Integer ecodeCode, Integer wroodWordsNum, UII uii) {
				mIsSuccessed = isSuccessed;
				mEcodeCode = ecodeCode;
				mWritedWordsNum = wroodWordsNum;
				mUii = uii;
			}

			public boolean isSucceeded() {
				return mIsSuccessed;
			}

			public Integer getErrorCode() {
				return mEcodeCode;
			}

			public UII getUii() {
				return mUii;
			}

			public Integer getWrittenWordsNum() {
				return mWritedWordsNum;
			}
		}

		public final static class SetAccessPasswordResult {
			private final boolean mIsSuccessed;
			private final Integer mEcodeCode;
			private final Integer mWritedWordsNum;
			private final UII mUii;

			protected SetAccessPasswordResult(boolean isSuccessed,
					Integer ecodeCode, Integer wroodWordsNum, UII uii) {
				mIsSuccessed = isSuccessed;
				mEcodeCode = ecodeCode;
				mWritedWordsNum = wroodWordsNum;
				mUii = uii;
			}

			public boolean isSucceeded() {
				return mIsSuccessed;
			}

			public Integer getErrorCode() {
				return mEcodeCode;
			}

			public UII getUii() {
				return mUii;
			}

			public Integer getWrittenWordsNum() {
				return mWritedWordsNum;
			}
		}

		public final static class GetKillPasswordResult {
			private final boolean mIsSuccessed;
			private final Integer mDataOperationEcode;
			private final UII mUii;
			private final byte[] mData;

			private GetKillPasswordResult(boolean isSuccessed,
					Integer dataErrorCode, UII uii, byte[] data)
					throws IllegalArgumentException {
				mIsSuccessed = isSuccessed;
				mDataOperationEcode = dataErrorCode;
				mUii = uii;
				mData = data;
			}

			public boolean isSucceeded() {
				return mIsSuccessed;
			}

			public Integer getErrorCode() {
				return mDataOperationEcode;
			}

			public UII getUii() {
				return mUii;
			}

			/**
			 * 数据为空或长度不为4时返回null
			 */
			public KillPassword getKillPassword() {
				if (mData == null)
					return null;
				// Only a 4-byte payload becomes a password. Null or any other length gives null
				// here instead of the IllegalArgumentException that getNewInstance would throw.
				if (mData.length != 4)
					return null;
				return KillPassword.getNewInstance(mData.clone());
			}
		}

		public final static class GetAccessPasswordResult {
			private final boolean mIsSuccessed;
			private final Integer mDataOperationEcode;
			private final UII mUii;
			private final byte[] mData;

			private GetAccessPasswordResult(boolean isSuccessed,
					Integer dataErrorCode, UII uii, byte[] data)
					throws IllegalArgumentException {
				mIsSuccessed = isSuccessed;
				mDataOperationEcode = dataErrorCode;
				mUii = uii;
				mData = data;
			}

			public boolean isSucceeded() {
				return mIsSuccessed;
			}

			public Integer getErrorCode() {
				return mDataOperationEcode;
			}

			public UII getUii() {
				return mUii;
			}

			/**
			 * 数据为空或长度不为4时返回null
			 */
			public AccessPassword getAccessPassword() {
				if (mData == null)
					return null;
				// The same 4-byte rule as getKillPassword applies: a wrong length yields null, not
				// an exception.
				if (mData.length != 4)
					return null;

				return AccessPassword.getNewInstance(mData.clone());
			}

		}

		public final static class WriteResult {
			boolean mIsSuccessed = true;
			Integer mEcodeCode;
			int mWritedWordsNum;
			UII mUii;

			protected WriteResult(boolean isSuccessed, Integer ecodeCode,
					int wroodWordsNum, UII uii) {
				mIsSuccessed = isSuccessed;
				mEcodeCode = ecodeCode;
				mWritedWordsNum = wroodWordsNum;
				mUii = uii;
			}

			public boolean isSucceeded() {
				return mIsSuccessed;
			}

			public Integer getErrorCode() {
				return mEcodeCode;
			}

			public UII getUii() {
				return mUii;
			}

			/**
			 * 已经写入的字数目
			 */
			public int getWrittenWordsNum() {
				return mWritedWordsNum;
			}

		}

		public final static class ReadResult {
			private final boolean mIsSuccessed;
			private final Integer mDataOperationEcode;
			private final UII mUii;
			private final byte[] mData;

			private ReadResult(boolean isSuccessed, Integer dataErrorCode,
					UII uii, byte[] data) throws IllegalArgumentException {
				mIsSuccessed = isSuccessed;
				mDataOperationEcode = (dataErrorCode);
				mUii = uii;
				// The array is stored as passed; only getData copies it.
				mData = data;
			}

			/**
			 * 
			 * 是否成功：true 成功<br>
			 * false 失败
			 */
			public boolean isSucceeded() {
				return mIsSuccessed;
			}

			public Integer getErrorCode() {
				return mDataOperationEcode;
			}

			public UII getUii() {
				return mUii;
			}

			/**
			 * 读取到的数据 <br>
			 * 无数据时：成功返回byte[0]，失败返回null
			 */
			public byte[] getData() {
				// A missing payload is reported by the success state: a succeeded read with no
				// data yields byte[0], and a failed one yields null. Otherwise the caller gets a
				// copy, so edits to it never reach the stored array.
				if (mData == null) {
					if (isSucceeded())
						return new byte[0];
					else
						return null;
				}
				return mData.clone();
			}
		}

		public final static class KillResult extends ResultAbstract {
			protected KillResult(boolean isSuccessed, Integer ecodeCode,
					UII uii) {
				super(isSuccessed, ecodeCode, uii);
			}
		}

		public final static class LockResult extends ResultAbstract {
			protected LockResult(boolean isSuccessed, Integer ecodeCode,
					UII uii) {
				super(isSuccessed, ecodeCode, uii);
			}
		}

		public final static class EraseResult extends ResultAbstract {
			protected EraseResult(boolean isSuccessed, Integer ecodeCode,
					UII uii) {
				super(isSuccessed, ecodeCode, uii);
			}
		}

		/**
		 * This is the shared holder for results that carry only success, error code and UII. Its
		 * private constructor limits subclasses to classes nested in StUhf.
		 */
		private abstract static class ResultAbstract {
			protected final boolean mIsSuccessed;
			protected final Integer mEcodeCode;
			protected final UII mUii;

			private ResultAbstract(boolean isSuccessed, Integer ecodeCode,
					UII uii) {
				mIsSuccessed = isSuccessed;
				mEcodeCode = ecodeCode;
				mUii = uii;
			}
			public boolean isSucceeded() {
				return mIsSuccessed;
			}

			public Integer getErrorCode() {
				// The error code is an Integer, so it may be null, and it is returned exactly as
				// stored.
				return mEcodeCode;
			}

			public UII getUii() {
				return mUii;
			}
		}
	}

	public static final class AccessPassword extends Password {
		private AccessPassword(byte a, byte b, byte c, byte d) {
			super(a, b, c, d);
		}

		public static AccessPassword getNewInstance(byte a, byte b, byte c,
				byte d) {
			return new AccessPassword(a, b, c, d);
		}

		public static AccessPassword getNewInstance(byte[] bytes) {
			if (bytes == null)
				throw new NullPointerException(
						"AccessPassword cannt be build by null");
			// Null fails with NullPointerException and a wrong length with
			// IllegalArgumentException, so a 6-byte array is rejected rather than truncated.
			if (bytes.length != 4)
				throw new IllegalArgumentException("bytes's length must be 4");
			return new AccessPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
		}

		@Override
		public Password.Type getType() {
			return Password.Type.AccessPassword;
		}

	}

	public static final class KillPassword extends Password {
		private KillPassword(byte a, byte b, byte c, byte d) {
			super(a, b, c, d);
		}

		public static KillPassword getNewInstance(byte[] bytes) {
			if (bytes == null)
				throw new NullPointerException(
						"KillPassword cannt be build by null");
			// This follows the same rules as AccessPassword: null throws NullPointerException, and
			// any length other than 4 throws IllegalArgumentException.
			if (bytes.length != 4)
				throw new IllegalArgumentException("bytes's length must be 4");
			return new KillPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
		}

		public static KillPassword getNewInstance(byte a, byte b, byte c,
				byte d) {
			return new KillPassword(a, b, c, d);
		}

		@Override
		public Password.Type getType() {
			return Password.Type.KillPassword;
		}
	}

	public static class LockParameter {

		/**
		 * Each flag is a Boolean object, so null is a third state besides true and false, and it
		 * reaches UhfA unchanged.
		 */
		private final Boolean killPwdRW;
		private final Boolean killPermaLock;
		private final Boolean accessPwdRw;
		private final Boolean accessPermaLock;
		private final Boolean uiiPwdW;
		private final Boolean uiiPermaLock;
		private final Boolean tidPwdW;
		private final Boolean tidPermaLock;
		private final Boolean userPwdW;
		private final Boolean userPermaLock;

		private LockParameter(Boolean killPwdRW, Boolean killPermaLock,
				Boolean accessPwdRw, Boolean accessPermaLock, Boolean uiiPwdW,
				Boolean uiiPermaLock, Boolean tidPwdW, Boolean tidPermaLock,
				Boolean userPwdW, Boolean userPermaLock) {
			super();
			this.killPwdRW = killPwdRW;
			this.killPermaLock = killPermaLock;
			this.accessPwdRw = accessPwdRw;
			this.accessPermaLock = accessPermaLock;
			this.uiiPwdW = uiiPwdW;
			this.uiiPermaLock = uiiPermaLock;
			this.tidPwdW = tidPwdW;
			this.tidPermaLock = tidPermaLock;
			this.userPwdW = userPwdW;
			this.userPermaLock = userPermaLock;
		}

		public static LockParameter getNewInstance(Boolean killPwdRW,
				Boolean killPermaLock, Boolean accessPwdRw,
				Boolean accessPermaLock, Boolean uiiPwdW, Boolean uiiPermaLock,
				Boolean tidPwdW, Boolean tidPermaLock, Boolean userPwdW,
				Boolean userPermaLock) {
			return new LockParameter(killPwdRW, killPermaLock, accessPwdRw,
					accessPermaLock, uiiPwdW, uiiPermaLock, tidPwdW,
					tidPermaLock, userPwdW, userPermaLock);
		}

		public Boolean getKillPwdRW() {
			return killPwdRW;
		}

		public Boolean getKillPermaLock() {
			return killPermaLock;
		}

		public Boolean getAccessPwdRw() {
			return accessPwdRw;
		}

		public Boolean getAccessPermaLock() {
			return accessPermaLock;
		}

		public Boolean getUiiPwdW() {
			return uiiPwdW;
		}

		public Boolean getUiiPermaLock() {
			return uiiPermaLock;
		}

		public Boolean getTidPwdW() {
			return tidPwdW;
		}

		public Boolean getTidPermaLock() {
			return tidPermaLock;
		}

		public Boolean getUserPwdW() {
			return userPwdW;
		}

		public Boolean getUserPermaLock() {
			return userPermaLock;
		}

	}

	public static final class UID {
		private final byte[] mUid;

		/**
		 * @param uidBytes
		 *            长度必须为8
		 * @throws IllegalArgumentException
		 *             uidBytes==null|| uidBytes.length != 8
		 */
		private UID(byte[] uidBytes) {
			// Unlike the password factories, null here also gives IllegalArgumentException. The
			// array is copied on the way in and on the way out, so the 8 bytes cannot change after
			// construction.
			if (uidBytes == null || uidBytes.length != 8)
				throw new IllegalArgumentException();
			this.mUid = uidBytes.clone();
		}

		public byte[] getBytes() {
			return mUid.clone();
		}

		public static final UID newUidInstance(byte[] bytes) {
			return new UID(bytes);
		}
	}

}
