package com.ralvivan.support.openapi;
import com.ralvivan.DeviceConfig;
import com.ralvivan.MacErrorConverter;
import com.ralvivan.iot.support.openapi.uhf.UhfF;

public class StUhf
{
	public enum InterrogatorModel 
	{
		InterrogatorModelA, 
		InterrogatorModelB, 
		InterrogatorModelC, 
		InterrogatorModelD1, 
		InterrogatorModelD2, 
		InterrogatorModelF
	}

	public static final class AccessPassword extends Password
	{	
		private AccessPassword(byte b0,byte b1,byte b2,byte b3)
		{
			super(new byte[]{b0,b1,b2,b3});
		}

		public static AccessPassword getNewInstance(byte b0,byte b1,byte b2,byte b3)
		{
			return new AccessPassword(b0,b1,b2,b3);
		}
		
		/**
		 * Rejects null with NullPointerException and any length other than 4 with
		 * IllegalArgumentException. The four bytes are copied into a new array, so later changes
		 * to the caller's array have no effect.
		 */
		public static AccessPassword getNewInstance(byte[] bytes)
		{
			if (bytes==null)
			{
				throw new NullPointerException("AccessPassword cannt be build by null");
			}
			
			if (bytes.length!=4)
			{
				throw new IllegalArgumentException("bytes's length must be 4");
			}
			
			return new AccessPassword(bytes[0],bytes[1],bytes[2],bytes[3]);
		}

		@Override
		public Type getType() 
		{
			return Type.AccessPassword;
		}
	}

	public static final class KillPassword extends Password
	{
		private KillPassword(byte b0,byte b1,byte b2,byte b3)
		{
			super(new byte[]{b0,b1,b2,b3});
		}
		
		/**
		 * Same checks as AccessPassword: non-null and exactly 4 bytes.
		 */
		public static KillPassword getNewInstance(byte[] bytes )
		{
			if (bytes==null)
			{
				throw new NullPointerException("KillPassword cannt be build by null");
			}
			
			if (bytes.length!=4)
			{
				throw new IllegalArgumentException("bytes's length must be 4");
			}
			
			return new KillPassword(bytes[0],bytes[1],bytes[2],bytes[3]);
		}
		public static KillPassword getNewInstance(byte b0,byte b1,byte b2,byte b3)
		{
			return new KillPassword(b0,b1,b2,b3);
		}

		@Override
		public Type getType() 
		{
			return Type.KillPassword;
		}
		
	}

	public enum Q
	{
		Q0(0),Q1(1),Q2(2),Q3(3),Q4(4),Q5(5),Q6(6),Q7(7),Q8(8),Q9(9),Q10(10),Q11(11),Q12(12),Q13(13),Q14(14),Q15(15);
		
		/**
		 * Holds the Q value, 0..15, which always equals the ordinal.
		 */
		byte mBankId;
		
		private Q(int bankId)
		{
			mBankId=(byte)bankId;
		}
		
		public byte getByte()
		{
			return mBankId;
		}

		public static Q ValueOf(int q)
		{
			if ( q<0 || 15<q)
			{
				throw new IllegalArgumentException("Q must in range [0,15]");
			}
			// Indexing values() by q works only because Q0..Q15 are declared in order, so each
			// constant's ordinal equals its byte value; keep the order if constants are added.
			return  Q.values()[q];
		}
	}

	public enum Bank
	{
		Reserved(0),UII(1),TID(2),User(3);
		
		private final byte mBankId;
		
		private Bank(int bankId)
		{
			mBankId=(byte)bankId;
		}

		public byte getByte()
		{
			return mBankId;
		}	
		
		public static Bank ValueOf(int id)
		{
			if ( id<0 || 3<id)
			{
				throw new IllegalArgumentException("id must in [0-3]");
			}
			// The id doubles as the ordinal: Reserved=0, UII=1, TID=2, User=3. Reordering the
			// constants breaks this lookup.
			return Bank.values()[id];
		}
		

		/**
		 * An alias that refers to the same constant as UII, so Epc==UII holds; it is not a fifth
		 * bank.
		 */
		public static Bank Epc=UII;
	}

	///工具类，保存interrogatorModel与UhfModuleModel的对应关系

	private enum InterrogatorModelHelper 
	{
		InterrogatorModelAHelper(InterrogatorModel.InterrogatorModelA,DeviceConfig.Hardware.Uhf.ModuleModel.ModelA),
		InterrogatorModelBHelper(InterrogatorModel.InterrogatorModelB,DeviceConfig.Hardware.Uhf.ModuleModel.ModelB),
		InterrogatorModelCHelper(InterrogatorModel.InterrogatorModelC,DeviceConfig.Hardware.Uhf.ModuleModel.ModelC),
		InterrogatorModelD1Helper(InterrogatorModel.InterrogatorModelD1,DeviceConfig.Hardware.Uhf.ModuleModel.ModelD1),
		InterrogatorModelD2Helper(InterrogatorModel.InterrogatorModelD2,DeviceConfig.Hardware.Uhf.ModuleModel.ModelD2),
		InterrogatorModelFHelper(InterrogatorModel.InterrogatorModelF,DeviceConfig.Hardware.Uhf.ModuleModel.ModelF) ;
		
		
		
		private final InterrogatorModel interrogatorModel;
		private final DeviceConfig.Hardware.Uhf.ModuleModel uhfModuleModel;
		
		private InterrogatorModelHelper(InterrogatorModel interrogatorModel,DeviceConfig.Hardware.Uhf.ModuleModel uhfModuleModel)
		{
			this.interrogatorModel=interrogatorModel;
			this.uhfModuleModel=uhfModuleModel;
		}
		
		
		/**
		 * Linear search over the six pairs. Returns null when the module model has no matching
		 * interrogator model, so callers must handle null.
		 */
		static InterrogatorModelHelper ValueOf(DeviceConfig.Hardware.Uhf.ModuleModel uhfModuleModel)
		{
			for (InterrogatorModelHelper iterator: InterrogatorModelHelper.values())
			{
				if (iterator.uhfModuleModel==uhfModuleModel)
				{
					return iterator;
				}
			}
			return null;		
		}
	}

	///InterrogatorModelF的操作方法，转发给UhfF

	public static final class InterrogatorModelF
	{
		/**
		 * Instances can be created only within StUhf.
		 */
		private InterrogatorModelF()
		{
			
		}
		
		/**
		 * Forwards to the UhfF singleton. All methods in this class act on that one shared
		 * instance.
		 */
		public void cancel()
		{
			UhfF.getInstance().cancel();
		}
		
		public UmfAntennaConfig getAntennaConfig()
		{
			final UhfF.UmfAntennaConfig _config=UhfF.getInstance().getAntennaConfig();
			return _config==null?null:
					new UmfAntennaConfig(_config.getAntennaId(),_config.getPower(),_config.getDwellTimeByMs(),_config.getNumberInventoryCycles());
		}
		
		public UmfQueryTagGroup getQueryTagGroup()
		{
			UhfF.UmfQueryTagGroup _group=UhfF.getInstance().getQueryTagGroup();
			// Each enum is converted by ordinal, so this side and UhfF must declare their
			// constants in the same order; reordering either one silently maps to a different
			// value. The group returned by UhfF is dereferenced without a null check.
			return UmfQueryTagGroup.newInstanceOf(UmfQueryTagGroup.QuerySelected.ValueOf(_group.selected().ordinal()),
					UmfQueryTagGroup.QuerySession.ValueOf(_group.session().ordinal()),
					UmfQueryTagGroup.QuerySessionTarget.ValueOf(_group.sessionTarget().ordinal()));
		}
		
		public UmfPostMatchCriteria getPostMatchCriteriaAvailable()
		{
			final UhfF.UmfPostMatchCriteria _criteria=UhfF.getInstance().getPostMatchCriteriaAvailable();
			if (_criteria==null){return null;}		
			// Only the first criterion is carried over. A null or empty array yields empty
			// criteria, which is distinct from the null returned when UhfF has no criteria at all.
			UhfF.UmfPostMatchCriteria.PostMatchCriterion[] _criterions=_criteria.postMatchCriteria();
			if (_criterions==null||_criterions.length==0)
			{
				return UmfPostMatchCriteria.newInstance();
			}
			UhfF.UmfPostMatchCriteria.PostMatchCriterion _criterion=_criterions[0];
			return UmfPostMatchCriteria.newInstance(UmfPostMatchCriteria.PostMatchCriterion.getInstanceToMatchEpcInEpcBank(UmfPostMatchCriteria.PostMatchCriterion.MaskMode.ValueOf(_criterion.getMaskMode().ordinal()),
					_criterion.getIndex(),
					_criterion.getMaskLength(),
					_criterion.getMaskValue()));					
		}
		
		public UmfSingluationAlgorithm getSingulationAlgorithm()
		{
			UhfF.UmfSingluationAlgorithm _algorithm=UhfF.getInstance().getSingulationAlgorithm();
			if (_algorithm==null){return null;}
			
			// Null sub-values stay null rather than getting defaults. Q.ValueOf throws if UhfF
			// reports a Q byte outside 0..15.
			return new UmfSingluationAlgorithm(
					_algorithm.getAlgorithm()==null?null:UmfSingluationAlgorithm.AlgorithmType.ValueOf(_algorithm.getAlgorithm().getByte()),
					_algorithm.getStartQ()==null?null:Q.ValueOf(_algorithm.getStartQ().getByte()),
					_algorithm.getRetryTimes(),
					_algorithm.toggleTarget(),
					_algorithm.repeatUntilNoTagsInStatic(),
					_algorithm.minQValueInDynamic()==null?null:Q.ValueOf(_algorithm.minQValueInDynamic().getByte()),
					_algorithm.maxQValueInDynamic()==null?null:Q.ValueOf(_algorithm.maxQValueInDynamic().getByte()),
					_algorithm.thresholdMultipliterInDynamic()
					);
		}
		
		/**
		 * The password must be non-null because its bytes are read to build the UhfF password; a
		 * null password throws NullPointerException here.
		 */
		public UmfTidUserReadResult readUserDataAndTidFromSingleTag(AccessPassword password,int readUserOffset,int readUserWordsNum)
		{
			final UhfF.UmfTidUserReadResult _result=UhfF.getInstance().readUserDataAndTidFromSingleTag(
					UhfF.AccessPassword.getNewInstance(password.getBytes()),
					readUserOffset,
					readUserWordsNum
					);
			return _result==null?null:new UmfTidUserReadResult(
					_result.isSuccessful(),
					_result.getUii()!=null ? UII.getNewInstanceByBytes(_result.getUii().getBytes(),0):null, 
					_result.getData(), 
					_result.getTid());
		}
			
		public void readUserDataAndTid(AccessPassword password,int readUserOffset,int readUserWordsNum,final UmfTidUserReadResultLisener lisener)
		{
			UhfF.getInstance().readUserDataAndTid(
					UhfF.AccessPassword.getNewInstance(password.getBytes()),
					readUserOffset,
					readUserWordsNum, 
					new UhfF.UmfTidUserReadResultLisener() 
					{		
						@Override
						public void onNewUmfTidUserReadResult(
								UhfF.UmfTidUserReadResult _result) 
						{
							// The UhfF callback is always registered, even when lisener is null.
							// In that case results are dropped here.
							if (lisener!=null)
							{
								lisener.onNewUmfTidUserReadResult(
										_result==null?null:new UmfTidUserReadResult(
												_result.isSuccessful(),
												_result.getUii()!=null ? UII.getNewInstanceByBytes(_result.getUii().getBytes(),0):null, 
												_result.getData(), 
												_result.getTid()));
							}
						}
					});
		}
		
		public Boolean setPower(float power) 
		{
			return UhfF.getInstance().setPower(power);
		}
		
		public UmfResults.ResultOfLocking lockMemSingleTag(AccessPassword password,UmfTagPwdPerm pwdPerm,UmfTagPwdPerm killPwdPerm,UmfTagMemPerm userPerm,UmfTagMemPerm tidPerm, UmfTagMemPerm epcPerm)
		{
			UhfF.UmfResults.ResultOfLocking _result=UhfF.getInstance().lockMemSingleTag(
					UhfF.AccessPassword.getNewInstance(password.getBytes()),
					pwdPerm==null?null:UhfF.UmfTagPwdPerm.ValueOf(pwdPerm.ordinal()),
					killPwdPerm==null?null:UhfF.UmfTagPwdPerm.ValueOf(killPwdPerm.ordinal()),
					userPerm==null?null:UhfF.UmfTagMemPerm.ValueOf(userPerm.ordinal()),
					tidPerm==null?null:UhfF.UmfTagMemPerm.ValueOf(tidPerm.ordinal()),
					epcPerm==null?null:UhfF.UmfTagMemPerm.ValueOf(epcPerm.ordinal()));
			
			return _result==null?null:
					new UmfResults.ResultOfLocking(_result.isSuccessful(),
							_result.getUii()!=null?UII.getNewInstanceByBytes(_result.getUii().getBytes(),0):null);
		}
		
		/**
		 * Only power, dwell time and inventory cycle count are forwarded to UhfF. The config must
		 * be non-null.
		 */
		public Boolean setAntennaConfig(UmfAntennaConfig config)
		{
			return UhfF.getInstance().setAntennaConfig(
					UhfF.UmfAntennaConfig.newInstance(config.getPower(),config.getDwellTimeByMs(),config.getNumberInventoryCycles()));	
		}
		
		public Boolean setQueryTagGroup(UmfQueryTagGroup group) 
		{
			return UhfF.getInstance().setQueryTagGroup(
					UhfF.UmfQueryTagGroup.newInstanceOf(
							group.selected()==null?null:UhfF.UmfQueryTagGroup.QuerySelected.ValueOf(group.selected().ordinal()), 
							group.session()==null?null:UhfF.UmfQueryTagGroup.QuerySession.ValueOf(group.session().ordinal()), 
							group.sessionTarget()==null?null:UhfF.UmfQueryTagGroup.QuerySessionTarget.ValueOf(group.sessionTarget().ordinal())
							));		
		}
		
		public Boolean setPostMatchCriteriaAvailable(UmfPostMatchCriteria criteria)
		{
			if (criteria==null)
			{
				return UhfF.getInstance().setPostMatchCriteriaAvailable(null);
			}
			
			// Keeps three cases apart: null criteria are forwarded as null, an empty or null array
			// as empty criteria, and otherwise only element 0 is sent.
			if (criteria.postMatchCriteria()==null||criteria.postMatchCriteria().length==0)
			{
				return UhfF.getInstance().setPostMatchCriteriaAvailable(UhfF.UmfPostMatchCriteria.newInstance());
			}
			UmfPostMatchCriteria.PostMatchCriterion criterion=criteria.postMatchCriteria()[0];
			return  UhfF.getInstance().setPostMatchCriteriaAvailable(
					UhfF.UmfPostMatchCriteria.newInstance(
							UhfF.UmfPostMatchCriteria.PostMatchCriterion.getInstanceToMatchEpcInEpcBank(
									criterion.getMaskMode()==null?null:UhfF.UmfPostMatchCriteria.PostMatchCriterion.MaskMode.ValueOf(criterion.getMaskMode().ordinal()),
									criterion.getIndex(),
									criterion.getMaskLength(),
									criterion.getMaskValue())));
		}
		
		/**
		 * Mirrors getSingulationAlgorithm in reverse. Null fields pass through as null, and the
		 * algorithm itself must be non-null.
		 */
		public Boolean setSingulationAlgorithm(UmfSingluationAlgorithm algorithm)
		{
			return UhfF.getInstance().setSingulationAlgorithm(
					UhfF.UmfSingluationAlgorithm.getInstance(
							algorithm.getAlgorithm()==null?null:UhfF.UmfSingluationAlgorithm.AlgorithmType.ValueOf(algorithm.getAlgorithm().getByte()),
							algorithm.getStartQ()==null?null:UhfF.Q.ValueOf(algorithm.getStartQ().getByte()), 
							algorithm.getRetryTimes(), 
							algorithm.toggleTarget(),
							algorithm.repeatUntilNoTagsInStatic(),
							algorithm.minQValueInDynamic()==null?null:UhfF.Q.ValueOf(algorithm.minQValueInDynamic().getByte()),
							algorithm.maxQValueInDynamic()==null?null:UhfF.Q.ValueOf(algorithm.maxQValueInDynamic().getByte()),
							algorithm.thresholdMultipliterInDynamic()));
		}
		
		public UmfResults.ResultOfInventory inventory(final UmfOnNewUiiInventoried lisener)
		{
			final UhfF.UmfResults.ResultOfInventory _result=UhfF.getInstance().inventory(
					new UhfF.UmfOnNewUiiInventoried(){
						@Override
						public void onNewTagInventoried(
								UhfF.UmfInventoriedTagInfo tagInfo) 
						{
							if (lisener!=null)
							{
								final UhfF.UmfInventoriedTagInfo _inventoriedTagInfo=tagInfo;
								// The wrapper holds on to the UhfF tag info and builds a new UII
								// on every getUii call. Two calls therefore return equal data but
								// distinct objects.
								lisener.onNewTagInventoried(tagInfo==null?null:new UmfInventoriedTagInfo(){
									@Override
									public UII getUii()
									{
										return _inventoriedTagInfo.getUii()==null?null:UII.getNewInstanceByBytes(_inventoriedTagInfo.getUii().getBytes(), 0);
									}});
							}
						}
				});
			
			return _result==null?null:new UmfResults.ResultOfInventory()
				{
					@Override
					public UmfErrorCode errorCode()
					{
						// A result without an error code is reported as OperationInterrupted.
						// Otherwise the MAC error code is translated through MacErrorConverter
						// before the lookup.
						return _result.errorCode()==null?
								UmfErrorCode.OperationInterrupted
								:UmfErrorCode.ValueOf(MacErrorConverter.toErrorCodeValue(_result.errorCode().getMacError().getCode()));
					}
				};
		}
		
		public UmfResults.ResultOfGettingAccessPassword getAccessPasswordFromSingleTag(AccessPassword password)
		{
			UhfF.UmfResults.ResultOfGettingAccessPassword _result=UhfF.getInstance().getAccessPasswordFromSingleTag(
					UhfF.AccessPassword.getNewInstance(password.getBytes()));
			
			return _result==null?null:new UmfResults.ResultOfGettingAccessPassword(
					_result.isSuccessful(),
					_result.getUii()==null?null:UII.getNewInstanceByBytes(_result.getUii().getBytes(),0),
					_result.getAccessPassword()==null?null:_result.getAccessPassword().getBytes()
					);
		}
		
		public UmfResults.ResultOfGettingKillPassword getKillPasswordFromSingleTag(AccessPassword password)
		{
			UhfF.UmfResults.ResultOfGettingKillPassword _result=UhfF.getInstance().getKillPasswordFromSingleTag(
					UhfF.AccessPassword.getNewInstance(password.getBytes()));
			
			return _result==null?null:new UmfResults.ResultOfGettingKillPassword(
					_result.isSuccessful(),
					_result.getUii()==null?null:UII.getNewInstanceByBytes(_result.getUii().getBytes(),0),
					_result.getKillPassword()==null?null:_result.getKillPassword().getBytes()
					);
		}
		
		public UmfResults.ResultOfSettingAccessPassword setAccessPasswordToSingleTag(AccessPassword accessPassword,AccessPassword newAccessPassword)
		{
			UhfF.UmfResults.ResultOfSettingAccessPassword _result=UhfF.getInstance().setAccessPasswordToSingleTag(
					UhfF.AccessPassword.getNewInstance(accessPassword.getBytes()),
					UhfF.AccessPassword.getNewInstance(newAccessPassword.getBytes())
					);
			
			return _result==null?null:new UmfResults.ResultOfSettingAccessPassword(
					_result.isSuccessful(),
					_result.getWrittenWordsNum(),
					_result.getUii()==null?null:UII.getNewInstanceByBytes(_result.getUii().getBytes(),0)
					);
		}
		
		public UmfInventoriedTagInfo inventorySingleTag()
		{
			final UhfF.UmfInventoriedTagInfo _info=UhfF.getInstance().inventorySingleTag();
			
			// Same lazy wrapping as in inventory: the UII is converted on each getUii call, not
			// once up front.
			return _info==null?null:new UmfInventoriedTagInfo (){
				@Override
				public UII getUii()
				{
					return _info.getUii()==null?null:UII.getNewInstanceByBytes(_info.getUii().getBytes(), 0);
				}};
		}
		
		public UmfResults.ResultOfKilling killSingleTag(AccessPassword accessPassword,KillPassword killPassword)
		{
			final UhfF.UmfResults.ResultOfKilling _result=UhfF.getInstance().killSingleTag(
					UhfF.AccessPassword.getNewInstance(accessPassword.getBytes()),
					UhfF.KillPassword.getNewInstance(killPassword.getBytes()));
			
			return _result==null?null:new UmfResults.ResultOfKilling(_result.isSuccessful(),_result.getUii()!=null?UII.getNewInstanceByBytes(_result.getUii().getBytes(),0):null);
		}

		public UmfResults.ResultOfReading readDataFromSingleTag(AccessPassword password,Bank bank,int offset,int num)
		{
			final UhfF.UmfResults.ResultOfReading _result=UhfF.getInstance().readDataFromSingleTag(
					UhfF.AccessPassword.getNewInstance(password.getBytes()),
					UhfF.Bank.ValueOf(bank.getByte()),
					offset,
					num);
			
			return _result==null?null:
				new UmfResults.ResultOfReading(_result.isSuccessful(),
						_result.getUii()==null?null:UII.getNewInstanceByBytes(_result.getUii().getBytes(),0), 
						_result.getData());
		}
		
		public UmfResults.ResultOfSettingKillPassword setKillPasswordToSingleTag(AccessPassword password,KillPassword newPassword)
		{
			UhfF.UmfResults.ResultOfSettingKillPassword _result=UhfF.getInstance().setKillPasswordToSingleTag(
					UhfF.AccessPassword.getNewInstance(password.getBytes()),
					UhfF.KillPassword.getNewInstance(newPassword.getBytes()));
			
			return _result==null?null:new UmfResults.ResultOfSettingKillPassword(
					_result.isSuccessful(),
					_result.getWrittenWordsNum(),
					_result.getUii()==null?null:UII.getNewInstanceByBytes(_result.getUii().getBytes(),0));
		}
		
		//封装读取tid与user区的结果
		public static final class UmfTidUserReadResult
		{
			private final boolean mIsSuccessed;
			private final UII mUii;
			private final byte [] mData;
			private final byte[] mTid;
			
			private UmfTidUserReadResult(boolean isSuccessed,UII uii,byte[] data, byte[] tid)throws IllegalArgumentException
			{
				mIsSuccessed=isSuccessed;
				mUii=uii;
				mData=data;
				mTid=tid;
			}

			public boolean isSuccessful() 
			{
				return mIsSuccessed;
			}
			public UII getUii() 
			{
				return mUii;
			}
			public byte[] getData()
			{
				// Data is returned as a copy, so callers cannot change the stored bytes. Missing
				// data means an empty array on success and null on failure.
				if (mData==null)
				{
					return isSuccessful()?new byte[]{}:null;
				}
				return mData.clone();
			}
			public byte[] getTid() {
				return mTid;
			}
		}
			
		//组合方法的使用接口，用于在读取tid、user时进行异步通知
		static public abstract class UmfTidUserReadResultLisener
		{
			public abstract void onNewUmfTidUserReadResult(UmfTidUserReadResult result);
		}
		
		//组合方法的枚举参数类，阐明了密码区的保护性
		public static enum UmfTagPwdPerm
		{
			Accessible,
			AlwaysAccessible,
			SecuredAccessible,
			AlwaysNotAccessible,
			NoChange;
			
			/**
			 * Indexes by ordinal. Any value outside 0..4 throws ArrayIndexOutOfBoundsException,
			 * not IllegalArgumentException. The constant order is what lockMemSingleTag relies on
			 * when converting by ordinal.
			 */
			public static UmfTagPwdPerm ValueOf(int perm)
			{
				return UmfTagPwdPerm.values()[perm];
			}
		}
		
		//组合方法的枚举参数类，阐明了存储区的保护性
		public static enum UmfTagMemPerm
		{	
			Writeable,
			AlwaysWriteable,
			SecuredWriteable,
			AlwaysNotWriteable,
			NoChange;
			
			/**
			 * Same ordinal contract as UmfTagPwdPerm: valid values are 0..4, and the order must
			 * match the UhfF enum.
			 */
			public static UmfTagMemPerm ValueOf(int value) 
			{
				return UmfTagMemPerm.values()[value];
			}
		}
		
		//组合方法的使用接口，用于在寻卡时进行回传
		static public abstract class UmfInventoriedTagInfo
		{
			/**
			 * The private constructor limits subclasses to code inside StUhf, such as the
			 * anonymous wrappers built in inventory and inventorySingleTag.
			 */
			private UmfInventoriedTagInfo()
			{
				
			}
			

			public abstract UII getUii();
		}
		
		//组合方法的使用接口，用于在寻卡时通知新寻到的标签
		static public abstract class UmfOnNewUiiInventoried
		{
			public abstract void onNewTagInventoried(UmfInventoriedTagInfo tagInfo);
		}
	}
}
