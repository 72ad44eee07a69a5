package com.ralvivan.support.openapi;
import com.ralvivan.iot.support.openapi.uhf.UhfC;

public class StUhf {
	/**
	 * 模型C超高频读写器
	 */
	static public final class InterrogatorModelC {
		public InterrogatorModelC() {
		}

		/**
		 * Only the (uii, antennaPortId) form and onEnd are abstract. The buffer and UII-only forms
		 * default to doing nothing, so a listener that needs TID or user data must override the
		 * buffer form.
		 */
		public abstract static class UmcOnNewUiiInventoried {
			public abstract void onNewTagInventoried(UII uii,
					int antennaPortId);
			
			/**
			 * This form is the one used to pass the extra TID or user data when inventory is
			 * started with isTidReturned or isUserReturned.
			 */
			public void onNewTagInventoried(UII uii,
					byte[] buffer, int antennaPortId){
				
			};

			public void onNewTagInventoried(UII uii) {
			}
			public abstract void onEnd(int antennaPortId);

			public void onNewErrorReport(int antennaPortId, UmcErrorCode ec) {
			}
		}

		public enum UmcSession {
			S0(0),

			S1(1),

			S2(2),

			S3(3);

			private final int id;

			private UmcSession(int id) {
				this.id = id;
			}
			
			/**
			 * 获取对应的字节值(0~3)
			 * 
			 * @return 对应的字节值(0 ~ 3)
			 */
			protected byte getByte() {
				return (byte) id;
			}

			/**
			 * 根据传入的字节值返回对应的会话枚举对象。如果没有找到，则返回null
			 */
			
			protected static UmcSession ValueOf(byte b) {
				// This is a linear search over the four constants. A byte outside 0 to 3 yields
				// null rather than an exception, so setGroupSession would then pass null down.
				UmcSession[] vs = values();
				for (int i = 0; i < vs.length; i++) {
					if (vs[i].getByte() == b) {
						return vs[i];
					}
				}
				return null;
			}
			
		}
		
		public enum UmcLockParamter {
			Accessible(0),
			AlwaysAccessible(1),
			SecuredAccessible(2),
			AlwaysNotAccessible(3),
			/**
			 * NoChange has id 4, one more than the highest lock state, so the UhfC side must
			 * accept 4 as a valid byte.
			 */
			NoChange(4);
			
			private final int id;

			private UmcLockParamter(int id) {
				this.id = id;
			}
			
			private byte getByte() {
				return (byte) id;
			}

			
		}
		
		//锁定标签内存
		
		public Result.LockResult lockMemFromSingleTag(AccessPassword AccessPassword,
				UmcLockParamter killPassword, 
				UmcLockParamter accessPassword, 
				UmcLockParamter epcBank, 
				UmcLockParamter tidBank, 
				UmcLockParamter userBank)
		{
			// Every lock field may be null and is passed down as null. Each non-null value is
			// translated by its byte value, not by its name, so NoChange reaches UhfC as 4. The
			// access password has no null check, and a null one throws NullPointerException at
			// getBytes().
			UhfC.Result.LockResult result = UhfC.getInstance().lockMemFromSingleTag(
					UhfC.AccessPassword.getNewInstance(AccessPassword.getBytes()), 
					killPassword==null?null:UhfC.UmcLockParamter.ValueOf(killPassword.getByte()), 
					accessPassword==null?null:UhfC.UmcLockParamter.ValueOf(accessPassword.getByte()), 
					epcBank==null?null:UhfC.UmcLockParamter.ValueOf(epcBank.getByte()),
					tidBank==null?null:UhfC.UmcLockParamter.ValueOf(tidBank.getByte()),
					userBank==null?null:UhfC.UmcLockParamter.ValueOf(userBank.getByte()));
			// A null result from UhfC is returned as null rather than wrapped, so callers must
			// check for it before reading success or the error code. The read, write, password and
			// kill methods below follow the same rule.
			if (result == null) {
				return null;
			}
			return new Result.LockResult(result.isSucceeded(), result.getErrorCode(),
					result.getUii() == null ? null : UII
							.getNewInstanceByBytes(result.getUii()
									.getBytes(),0));
		}

		
		/**
		 * 设定天线参数
		 * 
		 * @param antennaParam
		 * @return
		 */
		public Boolean setAntennaParam(UmcAntennaParam antennaParam) {
			return UhfC.getInstance().setAntennaParam(
					antennaParam == null ? null : UhfC.UmcAntennaParam
							.getInstance( //
									antennaParam.getPower(), //
									antennaParam.getDwellTimeByMs(), //
									antennaParam.getNumberInventoryCycles()));
		}

		/**
		 * 设定会话
		 * 
		 * @param session
		 *            G2Session
		 * @return 是否设定成功
		 */
		public Boolean setGroupSession(UmcSession session) {
			return UhfC.getInstance().setGroupSession(
					session == null ? null : UhfC.UmcSession.ValueOf(session.getByte()));
		}

		// mask==================================================================================

		/**
		 * 把setMaskEnable的那个开关关闭
		 */
		public Boolean setMaskDisable() {
			return UhfC.getInstance().setMaskDisable();
		}

		/**
		 * 使能Mask的设定及功能
		 * 
		 * @param mask
		 *            选标标签
		 * @return 是否设定成功
		 */
		public Boolean setMaskEnable(UmcMask mask) {
			// A null mask is passed down as null. Otherwise index and length are unboxed, so a
			// null Index or MaskLength throws NullPointerException. The mask is always built with
			// getInstanceToMatchEpcInEpcBank.
			return UhfC.getInstance().setMaskEnable(
					mask == null ? null : UhfC.UmcMask.getInstanceToMatchEpcInEpcBank(
							UhfC.UmcMask.MaskMode.ValueOf(mask.getMaskMode().getByte()), //
							mask.getIndex().longValue(), //
							mask.getMaskLength().longValue(), //
							mask.getMaskValue()//
					));
		}

		/**
		 * 设定盘点算法
		 * 
		 * @param algorithm
		 * @return 是否设定成功
		 */
		public Boolean setSingulationAlgorithm(UmcSingluationAlgorithm algorithm) {
			// Every getter result is unboxed or converted through its byte. Any null field in a
			// non-null algorithm throws NullPointerException before UhfC is called.
			return UhfC.getInstance().setSingulationAlgorithm(
					algorithm == null ? null : UhfC.UmcSingluationAlgorithm.getInstance(
							UhfC.UmcSingluationAlgorithm.AlgorithmType.ValueOf(algorithm.getAlgorithm().getByte()), //
							UhfC.Q.ValueOf(algorithm.getStartQ().getByte()), //
							algorithm.getRetryTimes().intValue(), //
							algorithm.toggleTarget().booleanValue(), //
							algorithm.repeatUntilNoTagsInStatic().booleanValue(), //
							UhfC.Q.ValueOf(algorithm.minQValueInDynamic().getByte()), //
							UhfC.Q.ValueOf(algorithm.maxQValueInDynamic().getByte()), //
							algorithm.thresholdMultipliterInDynamic().intValue()//
					));
		}

		// single==================================================================================

		/**
		 * 单步读卡
		 * 
		 * @return 读取到的标签的Uii
		 */
		public UII inventorySingleStep() {
			UhfC.UII uii = UhfC.getInstance().inventorySingleStep();
			return uii == null ? null : UII
					.getNewInstanceByBytes(uii.getBytes(),0);
		}

		/**
		 * 开始盘点标签
		 * 
		 * @param lisener
		 *            盘点到标签时的回调
		 * @return
		 */
		
		public boolean startInventorySingleTag(
				final UmcOnNewUiiInventoried lisener) {
			// The caller's listener is wrapped in a UhfC adapter. Each tag reported is converted
			// into a new UII built from its bytes starting at offset 0. Only the (uii,
			// antennaPortId) form and onEnd are forwarded here.
			return UhfC.getInstance().startInventorySingleTag(
					new UhfC.UmcOnNewUiiInventoried() {

						@Override
						public void onNewTagInventoried(UhfC.UII uii,
								int antennaPortId) {
							// A null listener is accepted. Inventory still starts and callbacks
							// are dropped.
							if (lisener != null) {
								lisener.onNewTagInventoried(UII
										.getNewInstanceByBytes(uii.getBytes(),0),
										antennaPortId);
							}
						}

						@Override
						public void onEnd(int antennaPortId) {
							if (lisener != null) {
								lisener.onEnd(antennaPortId);
							}
						}

						@Override
						public void onNewErrorReport(int antennaPortId,
								UhfC.UmcErrorCode ec) {
							super.onNewErrorReport(antennaPortId, ec);
							if (lisener != null) {
								lisener.onNewErrorReport(antennaPortId,
										UmcErrorCode.ValueOf(antennaPortId));
							}
						}
					});
		}
		
		/**
		 * 
		 * @param isTidReturned
		 *            是否返回TID数据
		 * @param isUserReturned
		 *            是否返回用户数据
		 * @param lisener
		 *            盘点到标签时的回调
		 * @return
		 */
		public boolean startInventorySingleTag(boolean isTidReturned,
				boolean isUserReturned,
				final UmcOnNewUiiInventoried lisener) {
			// Unlike the overload above, this adapter forwards all three onNewTagInventoried
			// forms, including the one carrying the extra TID or user buffer.
			return UhfC.getInstance().startInventorySingleTag(isTidReturned,
					isUserReturned,
					new UhfC.UmcOnNewUiiInventoried() {

						@Override
						public void onNewTagInventoried(UhfC.UII uii,
								int antennaPortId) {
							if (lisener != null) {
								lisener.onNewTagInventoried(UII
										.getNewInstanceByBytes(uii.getBytes(),0),
										antennaPortId);
							}
						}
						@Override
						public void onNewTagInventoried(UhfC.UII uii) {
							if (lisener != null) {
								lisener.onNewTagInventoried(UII
										.getNewInstanceByBytes(uii.getBytes(),0));
							}
						}
						@Override
						public void onNewTagInventoried(UhfC.UII uii, byte[] buffer, int antennaPortId) {
							if (lisener != null) {
								lisener.onNewTagInventoried(UII
										.getNewInstanceByBytes(uii.getBytes(),0),
										buffer,antennaPortId);
							}
						}

						@Override
						public void onEnd(int antennaPortId) {
							if (lisener != null) {
								lisener.onEnd(antennaPortId);
							}
						}
						@Override
						public void onNewErrorReport(int antennaPortId,
								UhfC.UmcErrorCode ec) {
							super.onNewErrorReport(antennaPortId, ec);
							if (lisener != null) {
								lisener.onNewErrorReport(antennaPortId,
										UmcErrorCode.ValueOf(antennaPortId));
							}
						}
					});
		}

		/**
		 * 取得调查到的标签的访问密码
		 * 
		 * @param accessPassword
		 *            访问密码
		 * @return 结果，含UII及4字节的访问密码
		 */
		public Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(
				AccessPassword accessPassword) {
			UhfC.Result.GetAccessPasswordResult result = UhfC.getInstance()
					.getAccessPasswordFromSingleTag(
							UhfC.AccessPassword.getNewInstance(accessPassword
									.getBytes()));
			if (result == null) {
				return null;
			}
			Result.GetAccessPasswordResult rt = new Result.GetAccessPasswordResult(
					result.isSucceeded(), result.getErrorCode(),
					result.getUii() == null ? null : UII
							.getNewInstanceByBytes(result.getUii()
									.getBytes(),0),
					result.getAccessPassword() == null ? null : result
							.getAccessPassword().getBytes());
			return rt;
		}

		/**
		 * 取得调查到的标签的销毁密码
		 * 
		 * @param accessPassword
		 *            访问密码
		 * @return 结果，含UII及4字节的销毁密码
		 */
		public Result.GetKillPasswordResult getKillPasswordFromSingleTag(
				AccessPassword accessPassword) {
			UhfC.Result.GetKillPasswordResult result = UhfC.getInstance()
					.getKillPasswordFromSingleTag(
							UhfC.AccessPassword.getNewInstance(accessPassword
									.getBytes()));
			if (result == null) {
				return null;
			}
			Result.GetKillPasswordResult rt = new Result.GetKillPasswordResult(
					result.isSucceeded(), result.getErrorCode(),
					result.getUii() == null ? null : UII
							.getNewInstanceByBytes(result.getUii()
									.getBytes(),0),
					result.getKillPassword() == null ? null : result
							.getKillPassword().getBytes());
			return rt;
		}

		/**
		 * 向调查到的标签写数据
		 * 
		 * @param accessPassword
		 *            访问密码
		 * @param bank
		 *            指定的bank
		 * @param startInWords
		 *            起始地址，2个字节为1个Word
		 * @param buffer
		 *            要写入的数据
		 * @return 写入结果
		 */
		public Result.WriteResult writeDataToSingleTag(
				AccessPassword accessPassword, Bank bank, int startInWords,
				byte[] buffer) {
			// Bank has no null check, and a null one throws NullPointerException at getByte(). The
			// buffer is handed to UhfC as the same array.
			UhfC.Result.WriteResult result = UhfC.getInstance()
					.writeDataToSingleTag(
							UhfC.AccessPassword.getNewInstance(accessPassword
									.getBytes()), UhfC.Bank.ValueOf(bank.getByte()), startInWords, buffer);
			if (result == null) {
				return null;
			}
			Result.WriteResult rt = new Result.WriteResult(result
					.isSucceeded(), result.getErrorCode(), result
					.getWrittenWordsNum(), result.getUii() == null ? null
					: UII.getNewInstanceByBytes(result.getUii()
							.getBytes(),0));
			return rt;
		}

		public Result.ReadResult readDataFromSingleTag(
				AccessPassword accessPassword, Bank bank, int startInWords,
				int lengthInWords) {
			// The start and length are in words of 2 bytes, so lengthInWords 4 asks for 8 bytes.
			UhfC.Result.ReadResult result = UhfC.getInstance()
					.readDataFromSingleTag(
							UhfC.AccessPassword.getNewInstance(accessPassword
									.getBytes()), UhfC.Bank.ValueOf(bank.getByte()), startInWords, lengthInWords);
			if (result == null) {
				return null;
			}
			Result.ReadResult rt = new Result.ReadResult(
					result.isSucceeded(), result.getErrorCode(),
					result.getUii() == null ? null : UII
							.getNewInstanceByBytes(result.getUii()
									.getBytes(),0), result.getData());
			return rt;
		}

		public Result.SetAccessPasswordResult setAccessPasswordToSingleTag(
				AccessPassword oldPassword, AccessPassword newPassword) {
			UhfC.Result.SetAccessPasswordResult result = UhfC.getInstance()
					.setAccessPasswordToSingleTag(
							UhfC.AccessPassword
									.getNewInstance(oldPassword.getBytes()),
							UhfC.AccessPassword
									.getNewInstance(newPassword.getBytes()));
			if (result == null) {
				return null;
			}
			Result.SetAccessPasswordResult rt = new Result.SetAccessPasswordResult(
					result.isSucceeded(), result.getErrorCode(),
					result.getWrittenWordsNum(),
					result.getUii() == null ? null : UII
							.getNewInstanceByBytes(result.getUii()
									.getBytes(),0));
			return rt;
		}

		public Result.KillResult killSingleTagWithAccessPasswordAndKillPassword(
				AccessPassword accessPassword, KillPassword killPassword) {
			UhfC.Result.KillResult result = UhfC.getInstance()
					.killSingleTagWithAccessPasswordAndKillPassword(
							UhfC.AccessPassword
									.getNewInstance(accessPassword.getBytes()),
							UhfC.KillPassword.getNewInstance(killPassword
									.getBytes()));
			if (result == null) {
				return null;
			}
			Result.KillResult rt = new Result.KillResult(
					result.isSucceeded(), result.getErrorCode(),
					result.getUii() == null ? null : UII
							.getNewInstanceByBytes(result.getUii()
									.getBytes(),0));
			return rt;
		}

		public Result.SetKillPasswordResult setKillPasswordToSingleTag(
				AccessPassword ap, KillPassword kp) {
			UhfC.Result.SetKillPasswordResult result = UhfC.getInstance()
					.setKillPasswordToSingleTag(
							UhfC.AccessPassword.getNewInstance(ap.getBytes()),
							UhfC.KillPassword.getNewInstance(kp.getBytes()));
			if (result == null) {
				return null;
			}
			Result.SetKillPasswordResult rt = new Result.SetKillPasswordResult(
					result.isSucceeded(), result.getErrorCode(),
					result.getWrittenWordsNum(),
					result.getUii() == null ? null : UII
							.getNewInstanceByBytes(result.getUii()
									.getBytes(),0));
			return rt;
		}

	
	}
	
	
	/**
	 * The byte values are the ones handed to UhfC.Bank.ValueOf, so each id has to keep meaning the
	 * same bank on both sides.
	 */
	static public enum Bank {
		Reserved(0),
		UII(1),
		TID(2),
		User(3)
		;
		
		/**
		 * Epc is another name for the UII constant, not a fifth bank, so Bank.Epc == Bank.UII and
		 * Bank.Epc.getByte() is 1.
		 */
		public static Bank Epc = UII;
		private final byte mBankId;
		
		private Bank(int bankId) {
			this.mBankId = (byte) bankId;
		}
		
		public byte getByte() {
			return mBankId;
		}
		
		public static Bank ValueOf(int bankId){
			if(bankId<0||bankId>3){
				throw new IllegalArgumentException("id must in [0-3]");
			}
			
			// The lookup indexes values() directly, so it relies on the declaration order matching
			// the ids 0 to 3. Inserting or reordering a constant would make ValueOf(n) return a
			// constant whose getByte() is not n.
			return Bank.values()[bankId];
		}
	}
	
	static public final class AccessPassword extends Password {
		private AccessPassword(byte b0, byte b1, byte b2, byte b3) {
			// The four bytes are copied into a new array here, so changing the caller's array
			// afterwards does not change the password.
			super(new byte[] { b0, b1, b2, b3 });
		}

		public static AccessPassword getNewInstance(byte b0, byte b1, byte b2,
				byte b3) {
			return new AccessPassword(b0, b1, b2, b3);
		}

		/**
		 * A null array throws NullPointerException and any length other than 4 throws
		 * IllegalArgumentException. A 4-byte password is 2 words.
		 */
		public static AccessPassword getNewInstance(byte[] bytes) {
			if (bytes == null) {
				throw new NullPointerException(
						"AccessPassword cannt be build by null");
			}
			if (bytes.length != 4) {
				throw new IllegalArgumentException(
						"bytes's length must be 4");
			}
			return new AccessPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
		}

		@Override
		public Type getType() {
			return Type.AccessPassword;
		}
	}
	
	static public final class KillPassword extends Password {

		private KillPassword(byte b0, byte b1, byte b2, byte b3) {
			super(new byte[] { b0, b1, b2, b3 });
		}

		public static KillPassword getNewInstance(byte b0, byte b1, byte b2,
				byte b3) {
			return new KillPassword(b0, b1, b2, b3);
		}

		/**
		 * The same rules apply as for AccessPassword: a null array is rejected and the length must
		 * be exactly 4.
		 */
		public static KillPassword getNewInstance(byte[] bytes) {
			if (bytes == null) {
				throw new NullPointerException(
						"KillPassword cannt be build by null");
			}
			if (bytes.length != 4) {
				throw new IllegalArgumentException(
						"bytes's length must be 4");
			}
			return new KillPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
		}

		@Override
		public Type getType() {
			return Type.KillPassword;
		}
	}	
	
}
