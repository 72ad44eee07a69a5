package com.ralvivan.support.openapi;

import com.ralvivan.iot.support.openapi.uhf.UhfB;
import com.ralvivan.ByteUtils;
import com.ralvivan.ToStringReport;
import com.ralvivan.Checks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** 
 * Class for Uhf series product<br>
 * The listeners are invoked on another thread.<br>
 */
public class StUhf {

	//////////////////////////////////////////////////
	/**
	 * Interrogator backed by UhfB
	 */
	public static final class InterrogatorModelB
	{
		/**
		 * The constructor is private, so only code in StUhf can create one.
		 */
		private InterrogatorModelB(){
		}
		
		/**
		 * erase data of the tag with the given UII
		 * 
		 * @param accessPassword
		 * @param bank
		 * @param countOfWords
		 * @param startAddress
		 * @param uii64bits
		 * @return null if no result
		 */
		public Result.EraseResult eraseDataByUii(AccessPassword accessPassword, Bank bank, int countOfWords, byte startAddress, UII uii64bits){
			// Every argument is dereferenced here, so a null password, bank or UII throws
			// NullPointerException before UhfB is called. The bank is mapped by its byte id.
			UhfB.Result.EraseResult result =  UhfB.getInstance().eraseDataByUii(
					UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()), 
					UhfB.Bank.ValueOf(bank.getByte()),
					countOfWords, startAddress, 
					UhfB.UII.getNewInstanceByBytes(uii64bits.getBytes(), 0)) ;
			// A null from UhfB is passed through as null, and every other method here does the
			// same.
			if(result == null) return null;
			// The UhfB result is converted into this class's types. A null UII byte array gives a
			// null UII.
			return new Result.EraseResult(result.isSucceeded(), result.getErrorCode(), 
					result.getUii().getBytes()==null?null:UII.getNewInstanceByBytes(result.getUii().getBytes(), 0)) ;
		}

		/**
		 * set frequency point
		 * 
		 * @param frequency
		 * @return
		 */
		public boolean setFrequency(Frequency frequency) {
			return UhfB.getInstance().setFrequency(new UhfB.Frequency(frequency.getBytes(),0)) ;
		}

		/**
		 * read the frequency point of the Uhf
		 * 
		 * @return null if no frequency was read
		 */
		public Frequency getFrequency(){
			UhfB.Frequency frequency = UhfB.getInstance().getFrequency() ;
			if(frequency == null) return null;
			return new StUhf.Frequency(frequency.getBytes(), 0) ;
		}
		
		/**
		 * read data of the tag which matches the UII via specified access password, bank, startAddress, and length of word <br>
		 * 
		 * @param accessPassword
		 * @param bank 
		 * @param startAddress 
		 * @param countOfWords
		 * @param uii64bits 
		 * @return null if no result
		 */
		public Result.ReadResult readDataByUii(AccessPassword accessPassword,Bank bank,int startAddress,byte countOfWords, UII uii64bits){
			// In this method startAddress is an int and countOfWords is a byte, which is the
			// reverse of eraseDataByUii.
			UhfB.Result.ReadResult uiiResult = UhfB.getInstance().readDataByUii(
					UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),
					UhfB.Bank.ValueOf(bank.getByte()), 
					startAddress, countOfWords,
					UhfB.UII.getNewInstanceByBytes(uii64bits.getBytes(),0)) ;
			if(uiiResult == null) return null;
			return new Result.ReadResult(uiiResult.isSucceeded(), uiiResult.getErrorCode(), uiiResult.getUii() == null? null: UII.getNewInstanceByBytes(uiiResult.getUii().getBytes(), 0), uiiResult.getData()) ;
		}
	

		/**
		 * read data from the single tag in front of the antenna, in the specified bank
		 * 
		 * @param accessPassword
		 * @param bank
		 * @param startAddress
		 * @param countOfWords
		 * @return null if no result
		 */
		public Result.ReadResult readDataFromSingleTag(AccessPassword accessPassword,Bank bank,int startAddress,int countOfWords){
			UhfB.Result.ReadResult uiiResult = UhfB.getInstance().readDataFromSingleTag(
					UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()), 
					UhfB.Bank.ValueOf(bank.getByte()),
					startAddress, countOfWords);
			if(uiiResult == null) return null;
			return new StUhf.Result.ReadResult(uiiResult.isSucceeded(), uiiResult.getErrorCode(), uiiResult.getUii()==null? null:UII.getNewInstanceByBytes(uiiResult.getUii().getBytes(), 0), uiiResult.getData()) ;
		}
		
		
		/**
		 * get the hardware and software version of the UHF
		 * @return null if no version was read
		 */
		public StUhf.Version getVersion(){
			UhfB.Version version = UhfB.getInstance().getVersion();
			if(version == null) return null;
			return new StUhf.Version(version.getHardwareVersion(), version.getSoftwareVersion()) ;
		}
		
		
		/**
		 * get the Power of Uhf
		 * 
		 * @return
		 */
		public Integer getPower(){
			return UhfB.getInstance().getPower() ;
		}

		/**
		 * start InventorySingleTag() for reading UIIs via specified listener<br>
		 * you can call stopOperation() to stop Inventory any time
		 * 
		 * @param lisener
		 * @return
		 */
		public boolean startInventorySingleTag(OnNewUiiInventoried lisener){
			// The caller's listener is wrapped so each UhfB.UII is converted before delivery. The
			// callback runs on another thread. With a null listener the inventory still starts,
			// but the UIIs are dropped.
			return UhfB.getInstance().startInventorySingleTag(new UhfB.OnNewUiiInventoried() {
				@Override
				public void onNewUiiReceived(UhfB.UII uii) {
					if(lisener != null){
						lisener.onNewUiiReceived(UII.getNewInstanceByBytes(uii.getBytes(), 0));
					}
				}
			});
		}

		/**
		 * get the UII of the only tag in front of antenna, also can be called "InventorySingleTag"<br>
		 * 
		 * @return null if no UII was read
		 */
		public UII inventorySingleStep(){
			UhfB.UII uii = UhfB.getInstance().inventorySingleStep() ;
			if(uii == null) return null ;
			return UII.getNewInstanceByBytes(uii.getBytes(), 0) ;
		}

		/**
		 * start inventory with anti-collision for reading UIIs via specified listener<br>
		 * you can call stopOperation() to stop Inventory any time
		 * 
		 * @param q 
		 * @param lisener
		 * @return
		 */
		public boolean startInventoryWithAntiCollision(Q q, OnNewUiiInventoried lisener) {
			// The Q is mapped by byte, and the listener is wrapped the same way as in
			// startInventorySingleTag.
			return UhfB.getInstance().startInventoryWithAntiCollision(
					UhfB.Q.ValueOf(q.getByte()), 
					new UhfB.OnNewUiiInventoried() {
						@Override
						public void onNewUiiReceived(UhfB.UII uii) {
							if(lisener != null){
								lisener.onNewUiiReceived(UII.getNewInstanceByBytes(uii.getBytes(), 0)) ;
							}
						}
					});
		}


		/**
		 * kill tag by UII/identification via password <br>
		 * 
		 * @param killPassword 
		 * @param uii64bits
		 * @return null if no result
		 */
		public Result.KillResult killTagByUiiWithKillPassword(KillPassword killPassword, UII uii64bits){
			UhfB.Result.KillResult result = UhfB.getInstance().killTagByUiiWithKillPassword(
					UhfB.KillPassword.getNewInstance(killPassword.getBytes()), 
					UhfB.UII.getNewInstanceByBytes(uii64bits.getBytes(), 0) ) ;
			if( result == null) return null ;
			return new Result.KillResult(result.isSucceeded(), result.getErrorCode(), result.getUii() == null? null: UII.getNewInstanceByBytes(result.getUii().getBytes(), 0)) ;
		}

		/**
		 * lock tag by UII/identification via password and parameter <br>
		 * 
		 * @param accessPassword 
		 * @param lockParameter 
		 * @param uii64bits
		 * @return null if no result
		 */
		public Result.LockResult lockMemByUii(AccessPassword accessPassword, LockParameter lockParameter, UII uii64bits) {
			// The ten lock fields are passed in this exact order: kill, access, UII, TID, user,
			// each as a password flag followed by a permalock flag.
			UhfB.Result.LockResult result = UhfB.getInstance().lockMemByUii(
					UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()), 
					UhfB.LockParameter.getNewInstance(
							lockParameter.getKillPwdRW() ,
							lockParameter.getKillPermaLock(),
							lockParameter.getAccessPwdRw(),
							lockParameter.getAccessPermaLock(),
							lockParameter.getUiiPwdW(),
							lockParameter.getUiiPermaLock(),
							lockParameter.getTidPwdW(),
							lockParameter.getTidPermaLock(),
							lockParameter.getUserPwdW(),
							lockParameter.getUserPermaLock()
					),
					UhfB.UII.getNewInstanceByBytes(uii64bits.getBytes(),0)) ;
			if(result == null) return null ;
			return new StUhf.Result.LockResult(result.isSucceeded(), result.getErrorCode(), result.getUii() == null ? null: UII.getNewInstanceByBytes(result.getUii().getBytes(), 0));
		}

		/**
		 * set the Power of Uhf
		 * 
		 * @param power
		 * @return
		 */
		public boolean setPower(int power) {
			return UhfB.getInstance().setPower(power) ;
		}

		/**
		 * stop Operation for UHF, <br>
		 * e.g., stop inventory
		 * 
		 * @return
		 */
		public boolean stopOperation(){
			// This ends inventories started by startInventorySingleTag or
			// startInventoryWithAntiCollision.
			return UhfB.getInstance().stopOperation();
		}
		
	}

	
	
	//////////////////////////////////////////////////
	//Listeners
	/**
	 * An Anonymous listener for uii reported when one uii received
	 *
	 */
	abstract public static class OnNewUiiInventoried 
	{
		
		/**
		 * this listener will be triggered when one uii processed
		 */
		abstract public void onNewUiiReceived(UII uii) ;
	}

	/**
	 * class for access-password used to access tags<br>
	 * <li> can only be of length 4 bytes<br>
	 * 
	 */
	public static final class AccessPassword
	extends Password 
	{

		private AccessPassword(byte b3, byte b2, byte b1, byte b0) {
			super(new byte[]{b3,b2,b1,b0});
			
		}

		public static AccessPassword getNewInstance(byte[] bytes){
			if(bytes == null) throw new NullPointerException("AccessPassword cannt be build by null");
			if(bytes.length != 4) throw new IllegalArgumentException("bytes's length must be 4");
			// The array order is kept: bytes[0] goes first, as b3. The array must hold exactly 4
			// bytes; a null array throws NullPointerException.
			return new AccessPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
		}
		
		public static AccessPassword getNewInstance(byte b3, byte b2, byte b1, byte b0){
			return new AccessPassword(b3, b2, b1, b0);
		}
		
		public Password.Type getType() {
			return Type.AccessPassword ;
		}
	}
	
	
	/**
	 * class for kill-password used to kill tag<br>
	 * <li> can only be of length 4 bytes<br>
	 * 
	 */
	public static final class KillPassword 
	extends Password
	{
		private KillPassword(byte b3, byte b2, byte b1, byte b0) {
			super(new byte[]{b3,b2,b1,b0});
		}

		public static KillPassword getNewInstance(byte[] bytes){
			if(bytes == null) throw new NullPointerException("KillPassword cannt be build by null");
			// The rules are the same as for AccessPassword: non-null, exactly 4 bytes, and
			// bytes[0] goes first.
			if(bytes.length != 4) throw new IllegalArgumentException("bytes's length must be 4");
			return new KillPassword(bytes[0], bytes[1], bytes[2], bytes[3]) ;
		}

		public static KillPassword getNewInstance(byte b3, byte b2,  byte b1,  byte b0) {
			return new KillPassword(b3, b2, b1, b0) ;
		}

		public Password.Type getType() {
			return Type.KillPassword ;
		}
	}
	
	
	////////////////////////////////////////////////
	public enum Q
	{
		Q0((byte)0),
		Q1((byte)1),
		Q2((byte)2),
		Q3((byte)3),
		Q4((byte)4),
		Q5((byte)5),
		Q6((byte)6),
		Q7((byte)7),
		Q8((byte)8),
		Q9((byte)9),
		Q10((byte)10),
		Q11((byte)11),
		Q12((byte)12),
		Q13((byte)13),
		Q14((byte)14),
		Q15((byte)15);
		
		/**
		 * For Q the stored byte equals the Q number, 0..15.
		 */
		byte mBankId;
		Q(int id){
			this.mBankId = (byte) id;
		}
		
		public static Q ValueOf(int id){
			if(id<0 |  15 <id){
				throw new IllegalArgumentException("Q must in range [0,15]");
			}
			// This relies on the constants being declared in id order, so values()[id] has byte
			// id. Reordering or inserting constants would break the lookup. The | evaluates both
			// bounds but gives the same result as ||.
			return values()[id];
		}
		
		public byte getByte(){
			return mBankId;
		}
		
	}
	

	
	/**
	 * Bank of tag memory, used to access data of tag<br>
	 * <li>Reserved<br>
	 * <li>UII/EPC<br>
	 * <li>TID<br>
	 * <li>User bank<br>
	 * 
	 */
	public enum Bank
	{
		Reserved((byte)0),
		UII((byte)1),
		TID((byte)2),
		User((byte)3);
		
		/**
		 * Epc refers to the same constant as UII (byte 1). It is not an extra entry in values().
		 */
		public static Bank Epc = UII; //for some standard, EPC=UII
	
		private final byte mBankId;
		Bank(int id){
			this.mBankId = (byte)id;
		}
		public byte getByte(){
			return this.mBankId;
		}
		public static Bank ValueOf(int id){
			if(id<0 | 3<id){
				throw new IllegalArgumentException("id must in [0-3]");
			}
			// Like Q, this depends on declaration order matching ids 0..3.
			return Bank.values()[id];
		}
	}
	


	/**
	 * 
	 * Version information of device <br>
	 * for both software and hardware layer<br>
	 *
	 */
	public static final class Version
	{
		byte[] hardwareVersion;
		byte[] softwareVersion; 
		/**
		 * The arrays are stored as given, not copied. The getters return copies, so changing a
		 * returned array leaves this object unchanged.
		 */
		protected Version(byte[] hdwv, byte[] softv){
			this.hardwareVersion = hdwv;
			this.softwareVersion = softv;
		}

		public byte[] getHardwareVersion() {
			return hardwareVersion.clone();
		}
		
		public byte[] getSoftwareVersion() {
			return softwareVersion.clone();
		}
	}

	
	
	
	////////////////////////////////////////////////////

	public static final class InterrogatorModelC
	{
		/**
		 * settings of the singulation algorithm
		 */
		public static final class UmcSingluationAlgorithm
		{
			public enum AlgorithmType {
				Static((byte)0),
				Dynamic((byte)1);
				
				private byte mId; 
				AlgorithmType(byte id){
					mId = id;
				}

				private byte getByte(){
					return mId;
				}
				/**
				 * A linear search is used because the match is by byte, not by ordinal. It returns
				 * null when nothing matches.
				 */
				protected static AlgorithmType ValueOf(byte id){
					AlgorithmType[] typs = AlgorithmType.values();
					for(int i=0; i<typs.length; i++){
						if(typs[i].getByte()==id)return typs[i];
					}
					return null;
				}
			}
			
			/////////////Field///////////////
			/*
			 * Algorithm class, Dynamic Q or Static Q
			 */
			private final AlgorithmType mAlgorithm;
			
			
			/*
			 * Start Q value for dynamic algorithm
			 */
			private final Q mStartQ;
		
			/*
			 * Retry times for algorithm
			 */
			private final Integer mRetryTimes;
			
			/*
			 * toggle a target value from A to B
			 */
			private final Boolean mToggleTarget;
			
			/*
			 * repeat until no tags in static mode
			 */
			private final Boolean mRepeatUntilNoTagsInStaticMode;
			
			/*
			 * The Min Q value for dynamic Q
			 */
			private final Q mMinQValueInDynamic;
			
			/*
			 * The Max Q value for dynamic Q
			 */
			private final Q mMaxQValueInDynamic;
			
			/*
			 * Threshold value to upgrade or downgrade Q-Value for dynamic Q
			 */
			private final Integer mThresholdMultipliterInDynamic;
			
			///////////Methods//////////////
			private UmcSingluationAlgorithm(AlgorithmType algorithm, Q startQ,
					Integer retryTimes, Boolean toggleTarget, Boolean repeatUntilNoTagsInFixed, 
					Q minQValue, Q maxQValue, Integer thresholdMultipliterInDynamic)
			{
				this.mAlgorithm = algorithm;
				this.mStartQ = startQ;
				this.mRetryTimes = retryTimes;
				this.mToggleTarget = toggleTarget;
				this.mRepeatUntilNoTagsInStaticMode = repeatUntilNoTagsInFixed;
				this.mMinQValueInDynamic = minQValue;
				this.mMaxQValueInDynamic = maxQValue;
				this.mThresholdMultipliterInDynamic = thresholdMultipliterInDynamic;
			}

			/**
			 * Writes 8 bytes in this order: algorithm, start Q, retry times, toggle, repeat, min
			 * Q, max Q, threshold. The ack read by fromAck has one extra leading status byte,
			 * which makes it 9 bytes long. Fields must be non-null, as they are when built through
			 * getInstance, because the Boolean comparisons unbox them.
			 */
			private byte[] getPayloadFieldBytes(){
				ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
				baos.write(mAlgorithm.getByte());
				baos.write(mStartQ.getByte());
				// byteValue keeps only the low 8 bits. For example, 300 (0x12C) is sent as 0x2C =
				// 44, and fromAck reads it back as 0..255.
				baos.write(mRetryTimes.byteValue());
				baos.write(mToggleTarget==true?(byte)0x01:(byte)0x00);
				baos.write(mRepeatUntilNoTagsInStaticMode==true?(byte)0x00:(byte)0x01);
				baos.write(mMinQValueInDynamic.getByte());
				baos.write(mMaxQValueInDynamic.getByte());
				baos.write(mThresholdMultipliterInDynamic.byteValue());
				return baos.toByteArray() ;
			}
			public static UmcSingluationAlgorithm getInstance(AlgorithmType algorithm,
					Q startQValue,
					int retryTimes,
					boolean toggleTarget,
					boolean repeatUntilNoTagInFixed,
					Q minQValueInDynamic,
					Q maxQValueInDynamic,
					int thresholdMultipliterInDynamic)
			{
				return new UmcSingluationAlgorithm(algorithm,startQValue,retryTimes,toggleTarget,repeatUntilNoTagInFixed,
						minQValueInDynamic,maxQValueInDynamic,thresholdMultipliterInDynamic);
			}
			private final static UmcSingluationAlgorithm fromAck(byte[] payLoadOfAck){
				UmcSingluationAlgorithm report = new UmcSingluationAlgorithm(null,null,null,null,null,null,null,null);				
				// A wrong length or a status byte other than 1 does not return null. It returns an
				// instance whose fields are all null.
				if(payLoadOfAck.length != 9) return report;
				if(payLoadOfAck[0] != 1) return report;
				
				// This is null when the byte matches no AlgorithmType.
				AlgorithmType algorithm = AlgorithmType.ValueOf(payLoadOfAck[1]);
				// The & 0xFF reads the byte as unsigned (0..255). Any value above 15 makes
				// Q.ValueOf throw IllegalArgumentException, so a malformed ack throws here instead
				// of returning the all-null report.
				Q startQValue = Q.ValueOf(payLoadOfAck[2] & 0xFF);
				Integer retryTimes = payLoadOfAck[3] & 0xFF;
				Boolean toggleTarget = payLoadOfAck[4]==0x01?true:false;
				Boolean repeatUntilNoTagInFixed = (payLoadOfAck[5] == 1?false:true);
				Q minQValueInDynamic = Q.ValueOf(payLoadOfAck[6] & 0xFF);
				Q maxQValueInDynamic = Q.ValueOf(payLoadOfAck[7] & 0xFF);
				Integer thresholdMultipliterInDynamic = payLoadOfAck[8]&0xFF;
				
				return new UmcSingluationAlgorithm(algorithm,startQValue,retryTimes,toggleTarget,repeatUntilNoTagInFixed, 
						minQValueInDynamic,maxQValueInDynamic,thresholdMultipliterInDynamic);
			}

			@Override
			public String toString() {
				return new ToStringReport("SingluationAlgorithm")
				.add("mAlgorithm", getAlgorithm()!=null ? getAlgorithm().name() : null)
				.add("getStartQValueInDynamic", getStartQ().getByte() + 0)
				.add("getRetryTimes", getRetryTimes())
				.add("toggleTarget", toggleTarget())
				.add("repeatUntilNoTagsInFixed", repeatUntilNoTagsInStatic())
				.add("minQValueInDynamic", minQValueInDynamic().getByte() + 0)
				.add("maxQValueInDynamic", maxQValueInDynamic().getByte() + 0)
				.add("thresholdMultipliterInDynamic", thresholdMultipliterInDynamic())
				.toString() ;
			}

			//////////////
			public AlgorithmType getAlgorithm(){
				return mAlgorithm ;
			}
			public Q getStartQ(){
				return mStartQ;
			}
			public Integer getRetryTimes(){
				return mRetryTimes;
			}
			public Boolean toggleTarget(){
				return mToggleTarget;
			}
			public Boolean repeatUntilNoTagsInStatic(){
				return mRepeatUntilNoTagsInStaticMode;
			}
			public Q minQValueInDynamic(){
				return mMinQValueInDynamic;
			}
			public Q maxQValueInDynamic(){
				return this.mMaxQValueInDynamic;
			}
			public Integer thresholdMultipliterInDynamic(){
				return this.mThresholdMultipliterInDynamic;
			}
		}
		
		
		
		
		/**
		 * Mask is used to choose the target tags.
		 */
		public static final class UmcMask{
			/**
			 *
			 *	offset:0 mode				1byte	(1/matched, 0/Dismatch)
			 *	offset:1 offsetOfWord		4bytes
			 *	offset:5 lengthOfMaskBits	4bytes
			 *	offset:9 maskValue			...
			 * */
			private Long mIndex;
			private Long mMaskLength;
			private byte[] mMaskValue;
			public static enum MaskMode {
				Match((byte)0x01), 
				Dismatch((byte)0x00);
				
				private final byte mMode;
				private MaskMode(byte mode){
					mMode = mode;
				}
				protected byte getByte(){
					return mMode;
				}
				
				private static MaskMode ValueOf(byte modeId){
					MaskMode[] modes = MaskMode.values();
					for(int i=0; i<modes.length; i++){
						if(modes[i].getByte()==modeId)return modes[i];
					}
					return null;
				}
			}
			private MaskMode mMaskMode;
			
			private UmcMask(MaskMode mode, Long index, Long maskLength, byte[] maskValue){
				this.mMaskMode = mode;
				this.mIndex = index;
				this.mMaskLength = maskLength;
				this.mMaskValue = maskValue;
			}
			/**
			 * The index is in bits and must be in [0,496]. The mask value is neither checked nor
			 * copied.
			 */
			public static UmcMask getInstanceToMatchEpcInEpcBank(MaskMode mode, long index_BIT/*基于512BitEPC*/, long length_BIT, byte[] maskValue){
				Checks.checkArgument(mode != null, "mode cannt be null");
				Checks.checkArgument(0 <= index_BIT && index_BIT <= 512-16, "index must be in [0,496]");
				Checks.checkArgument(0 <= length_BIT && length_BIT <= 512-16, "length must be in [16,512]");
				return new UmcMask(mode, index_BIT, length_BIT, maskValue);
			}
			private byte[] getPayloadFieldBytes() throws IOException {
				// The 71 bytes are 1 mode byte, a 4-byte index, a 4-byte length and 62 mask bytes.
				// This matches the 73-byte ack in UmcMaskResult.fromAck minus its status and
				// enabled bytes. The capacity is only a starting size, and the stream grows if the
				// mask is longer.
				ByteArrayOutputStream maskout = new ByteArrayOutputStream(71);
				maskout.write(mMaskMode.getByte());		//first byte
				maskout.write(ByteUtils.toBytes(4, mIndex));		//the next 4 bytes
				maskout.write(ByteUtils.toBytes(4, mMaskLength));			//the next 4 bytes
				// The mask value is written as given. A null mask value makes this write throw
				// NullPointerException.
				maskout.write(mMaskValue);			//the left bytes
				return maskout.toByteArray();
			}

			public MaskMode getMaskMode(){
				return this.mMaskMode;
			}
			public Long getIndex(){
				return this.mIndex;
			}
			public Long getMaskLength(){
				return this.mMaskLength;
			}
			public byte[] getMaskValue(){
				if(this.mMaskValue == null) return null;
				return this.mMaskValue.clone();
			}
			
			@Override
			public String toString() {
				return new ToStringReport("Mask")
				.add("getMaskMode", this.getMaskMode() != null ? this.getMaskMode().name() : null)
				.add("getIndex", getIndex())
				.add("getMaskLength", getMaskLength())
				.add("getMaskValue", ByteUtils.toHexString(this.getMaskValue()))
				.toString();
			}
		}
		
		
		
		/**
		 *  support Masks
		 */
		public static final class UmcMaskResult
		{
			private Boolean isEnabled = false;
			private UmcMask mask;
			private UmcMaskResult(Boolean isEnabled, UmcMask mask){
				this.isEnabled = isEnabled;
				this.mask = mask;
			}
			
			/**
			 * fromAck reports a failed ack by returning null, so a result built there always has a
			 * non-null isEnabled.
			 */
			public boolean isSuccessed() {
				return isEnabled!=null;
			}
			public boolean isEnabled(){
				return isEnabled;
			}
			public UmcMask getMask(){
				return mask;
			}
			@Override
			public String toString() {
				ToStringReport report = new ToStringReport("UmcMaskResult")
				.add("ackIsEnabled", this.isEnabled());
				// The mask is only printed when enabled, because a disabled result carries no
				// mask.
				if(isEnabled() && getMask()!=null)report.add("getMask",this.getMask().toString());
				return report.toString() ;
			}
			
			protected static UmcMaskResult fromAck(byte[] payLoadOfAck){
				// The checks run in order. A null or shorter-than-2 payload throws. A status other
				// than 1 returns null rather than a result. "Not enabled" returns a disabled
				// result without checking the length. Only an enabled mask must be exactly 73
				// bytes.
				if(payLoadOfAck == null) throw new IllegalArgumentException() ;
				if(payLoadOfAck.length <2) throw new IllegalArgumentException() ;
				boolean isSucceeded = payLoadOfAck[0] == 1 ? true : false ;
				if(!isSucceeded) return null ;
				boolean isEnabled = payLoadOfAck[1] == 1 ? true : false ;
				if(!isEnabled) return new UmcMaskResult(false, null) ;
				if(payLoadOfAck.length != 73) throw new IllegalArgumentException() ;
				
				// This is null when the mode byte is neither 0x01 nor 0x00.
				UmcMask.MaskMode maskMode = UmcMask.MaskMode.ValueOf(payLoadOfAck[2]);
				long index = ByteUtils.toLong(payLoadOfAck[3],payLoadOfAck[4],payLoadOfAck[5],payLoadOfAck[6]);
				long maskLength = ByteUtils.toLong(payLoadOfAck[7],payLoadOfAck[8],payLoadOfAck[9],payLoadOfAck[10]);
				// The mask value is everything from offset 11 to the end, which is 62 bytes for a
				// 73-byte ack.
				byte[] temp = ByteUtils.subBytes(payLoadOfAck, 11, payLoadOfAck.length);
				byte[] payloadAfterThree4Bytes = temp;
				
				UmcMask mask = new UmcMask(maskMode, index, maskLength, payloadAfterThree4Bytes);
				return new UmcMaskResult(true,mask);
			}
		}

		
		/**
		 * Protection Level , such as Password ReadWrite, and PermaLock
		 *
		 */
		public enum UmcLockParamter{
			Accessible(0),
			AlwaysAccessible(1),
			SecuredAccessible(2),
			AlwaysNotAccessible(3),
			/**
			 * do not change status.
			 */
			NoChange(4) //no change
			;
			
			private final int id ; 
			private UmcLockParamter(int id){
				this.id = id;
			}
			private byte getByte(){
				return (byte)id;
			}
			
		}
		
		
		
		/**
		 * result holding an antenna parameter: power, dwell time and inventory cycles
		 */
		public static final class UmcAntennaParamResult
		{
			UmcAntennaParam mUmcAntennaParam;
			private UmcAntennaParamResult(UmcAntennaParam ap){
				this.mUmcAntennaParam = ap;
			}
			/**
			 * The ack carries no antenna byte, so the caller supplies the index. A success payload
			 * is 1 status byte plus three 4-byte fields, 13 bytes in all. Power comes in tenths,
			 * so 275 becomes 27.5. An empty payload throws. Any status other than 0x01 gives a
			 * result whose isSuccessed is false.
			 */
			private static UmcAntennaParamResult fromAck(int ant_idx, byte[] payloadFieldBytes){
				if( payloadFieldBytes.length<1 )throw new IllegalArgumentException("payload:"+ByteUtils.toHexString(payloadFieldBytes));
				if(payloadFieldBytes[0] == 0x01){
					if(payloadFieldBytes.length != 13)throw new IllegalArgumentException("payload:"+ByteUtils.toHexString(payloadFieldBytes));
					long powerTenths      = ByteUtils.toLong(payloadFieldBytes[1], payloadFieldBytes[2], payloadFieldBytes[3], payloadFieldBytes[4]);
					long dwellTimeByMs    = ByteUtils.toLong(payloadFieldBytes[5], payloadFieldBytes[6], payloadFieldBytes[7], payloadFieldBytes[8]);
					long numberInventoryCycles = ByteUtils.toLong(payloadFieldBytes[9],payloadFieldBytes[10],payloadFieldBytes[11],payloadFieldBytes[12]);
					return new UmcAntennaParamResult(new UmcAntennaParam(ant_idx, powerTenths/10f, dwellTimeByMs, numberInventoryCycles));
				}else{
					return new UmcAntennaParamResult(null);
				}
			}
			private static UmcAntennaParamResult newInstanceOf(int antennaId, float power,	long dwellTimeByMs,	long numberInventoryCycles) {
				return new UmcAntennaParamResult(new UmcAntennaParam(antennaId, power, dwellTimeByMs, numberInventoryCycles));
			}
			public boolean isSuccessed(){
				return this.mUmcAntennaParam != null;
			}
			public UmcAntennaParam getAntennaParam(){
				return this.mUmcAntennaParam;
			}
		}//UmcAntennaParamResult{..}
		

		public static final class UmcAntennaParam
		{
			private long antennaId;
			private float power;
			private long dwellTimeByMs;
			private long numberInventoryCycles;

			private UmcAntennaParam(long antennaId, float power, long dwellTime2Ms, long inventoryPeriod2Ms)
			{
				this.antennaId = antennaId;
				this.power = power;
				this.dwellTimeByMs = dwellTime2Ms;
				this.numberInventoryCycles = inventoryPeriod2Ms;
			}
			protected long getAntennaId(){
				return this.antennaId;
			}
			
			public float getPower(){
				return this.power;
			}
			
			public long getDwellTimeByMs(){
				return this.dwellTimeByMs;
			}

			public long getNumberInventoryCycles(){
				return this.numberInventoryCycles;
			}

			
			private byte[] getPayloadFieldBytes() throws IOException {
				// The 13 bytes here are 1 antenna byte plus three 4-byte fields. This is not the
				// same layout as the 13-byte ack, which starts with a status byte instead.
				ByteArrayOutputStream pfBaos = new ByteArrayOutputStream(13);
				pfBaos.write(ByteUtils.toBytes(1, this.antennaId));				//1 byte for antenna
				// Power is sent in tenths, and the cast truncates. For example, 27.5 is sent as
				// 275, but 27.56 is also sent as 275.
				pfBaos.write(ByteUtils.toBytes(4, (long) (this.power*10)));		//4 bytes for power
				pfBaos.write(ByteUtils.toBytes(4, this.dwellTimeByMs));  			//4 bytes for dwell_time_Ms
				pfBaos.write(ByteUtils.toBytes(4, this.numberInventoryCycles));		//4 bytes for inventory cycles
				return pfBaos.toByteArray();
			}
			
			public static UmcAntennaParam getInstance(float power,	long dwellTimeByMs,	long numberInventoryCycles){
				// Instances built here always use antenna 0.
				return new UmcAntennaParam(0, power, dwellTimeByMs, numberInventoryCycles);
			}
			@Override
			public String toString() {
				return new ToStringReport("AntennaParam")
				.add("getAntennaId", this.getAntennaId())
				.add("getPower", ""+this.getPower())
				.add("getPersistedTime", this.getDwellTimeByMs())
				.add("getInventoryPeriod", this.getNumberInventoryCycles()).toString();
			}
		}//UmcAntennaParam{..}

	}//InterrogatorModelC{..}
	////////////////////////////////////////////////////
}
