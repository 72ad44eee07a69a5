package com.ralvivan.support.openapi;
import com.ralvivan.iot.support.openapi.uhf.UhfA;
import com.ralvivan.iot.support.openapi.uhf.UhfB;
import com.ralvivan.iot.support.openapi.uhf.UhfC;
import com.ralvivan.iot.support.openapi.uhf.UhfD1;
import com.ralvivan.iot.support.openapi.uhf.UhfD2;
import com.ralvivan.iot.support.openapi.uhf.UhfF;
import java.util.ArrayList;
import java.util.Set;

/**
 * The class {@code StUhf} aims to handle all UHF operations about all models of
 * UHF interrogator. In all-time running, Only one interrogator model can exist
 * in {@code StUhf} class, it means you need to specify target interrogator
 * before all.
 * <p>
 * This class provides the ways to judge the running target model(also see
 * {@link #isFunctionSupported(Function)}, {@link #getSupportedFunctions()}).
 */
public class StUhf {

	/**
	 * The Model of interrogator module for switching
	 */
	public enum InterrogatorModel {
		/**
		 * Once getUhfInstance succeeds, the chosen constant stays fixed for the rest of the
		 * process.
		 */
		InterrogatorModelA, InterrogatorModelB, InterrogatorModelC, InterrogatorModelD1, InterrogatorModelD2, InterrogatorModelF,
	}

	/**
	 * Interface definition for a callback to be invoked when a new UII is
	 * inventoried.
	 */
	public abstract static class OnNewUiiInventoried {
		/**
		 * This method will be called when a new Uii is inventoried in the
		 * context of specied anti collision inventory
		 * 
		 * @param uii
		 *            Unique item id
		 */
		public abstract void onNewUiiReceived(UII uii);
	}

	/**
	 * Access password of a tag, always 4 bytes.
	 */
	public static final class AccessPassword extends Password {
		private AccessPassword(byte b1, byte b2, byte b3, byte b4) {
			// The four bytes are put into a freshly built array, so a caller's array passed to the
			// byte[] factory is never shared with the password.
			super(new byte[] { b1, b2, b3, b4 });
		}

		public static AccessPassword getNewInstance(byte b1, byte b2, byte b3, byte b4) {
			return new AccessPassword(b1, b2, b3, b4);
		}

		/**
		 * Null is rejected with NullPointerException and any length other than 4 with
		 * IllegalArgumentException. For example, a 6-byte array fails.
		 */
		public static AccessPassword getNewInstance(byte[] bytes) {
			if (bytes == null)
				throw new NullPointerException("AccessPassword cannt be build by null");
			if (bytes.length != 4)
				throw new IllegalArgumentException("bytes's length must be 4");
			return new AccessPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
		}

		@Override
		public Password.Type getType() {
			return Password.Type.AccessPassword;
		}
	}

	/**
	 * Kill password of a tag, always 4 bytes.
	 */
	public static final class KillPassword extends Password {
		private KillPassword(byte b1, byte b2, byte b3, byte b4) {
			super(new byte[] { b1, b2, b3, b4 });
		}

		/**
		 * The same null and length-4 rules apply as for AccessPassword.
		 */
		public static KillPassword getNewInstance(byte[] bytes) {
			if (bytes == null)
				throw new NullPointerException("KillPassword cannt be build by null");
			if (bytes.length != 4)
				throw new IllegalArgumentException("bytes's length must be 4");
			return new KillPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
		}

		public static KillPassword getNewInstance(byte b1, byte b2, byte b3, byte b4) {
			return new KillPassword(b1, b2, b3, b4);
		}

		@Override
		public Password.Type getType() {
			return Password.Type.KillPassword;
		}
	}

	/**
	 * Parameter Q of anti collision inventory, in range [0,15]
	 */
	public enum Q {
		Q0(0), Q1(1), Q2(2), Q3(3), Q4(4), Q5(5), Q6(6), Q7(7), Q8(8), Q9(9), Q10(10), Q11(11), Q12(12), Q13(13), Q14(14), Q15(15);

		/**
		 * Holds this constant's Q value, 0 to 15, as a byte.
		 */
		byte mBankId;

		Q(int value) {
			mBankId = (byte) value;
		}

		/**
		 * Indexing values() relies on the constants being declared in order Q0 to Q15, so that
		 * index equals value. For example, ValueOf(4) returns Q4, whose byte is 4.
		 */
		public static Q ValueOf(int value) {
			if (value < 0 || 15 < value)
				throw new IllegalArgumentException("Q must in range [0,15]");
			return values()[value];
		}

		public byte getByte() {
			return mBankId;
		}
	}

	/**
	 * Memory bank of a tag
	 */
	public enum Bank {
		Reserved(0), UII(1), TID(2), User(3);

		/**
		 * Epc is a static alias of UII, not a fifth constant, so values() and ValueOf still cover
		 * only four banks.
		 */
		public static Bank Epc = Bank.UII;

		private final byte mBankId;

		Bank(int id) {
			mBankId = (byte) id;
		}

		public byte getByte() {
			return mBankId;
		}

		public static Bank ValueOf(int id) {
			if (id < 0 || 3 < id)
				throw new IllegalArgumentException("id must in [0-3]");
			// Indexing relies on the declaration order Reserved, UII, TID, User matching ids 0 to
			// 3. For example, ValueOf(2) returns TID.
			return values()[id];
		}
	}

	/**
	 * UHF Version.
	 */
	public static final class Version {
		byte[] hardwareVersion;

		byte[] softwareVersion;

		protected Version(byte[] hardwareVersion, byte[] softwareVersion) {
			super();
			this.hardwareVersion = hardwareVersion;
			this.softwareVersion = softwareVersion;
		}

		/**
		 * @return The hardware version
		 */
		public byte[] getHardwareVersion() {
			// A copy is returned so callers cannot alter the stored bytes. The constructor keeps
			// the arrays it is given without copying them.
			return hardwareVersion.clone();
		}

		/**
		 * @return The software version
		 */
		public byte[] getSoftwareVersion() {
			return softwareVersion.clone();
		}
	}

	/**
	 * The instance and currentInterrogatorModel are only assigned together, under the class lock
	 * in getUhfInstance.
	 */
	private static StUhf mSingltonUhf;

	private static InterrogatorModel currentInterrogatorModel;


	/**
	 * Get the interrogator interface.
	 * 
	 * @return the interrogator, null if no such which called
	 *         interrogatorModel(each model of interrogator and the dependencies
	 *         is controlled by product)
	 */
	public synchronized static StUhf getUhfInstance(InterrogatorModel interrogatorModel) {
		// A null model is rejected even on platforms where the call would otherwise return null.
		if (interrogatorModel == null)
			throw new NullPointerException();
		// This returns null before the model check, so when ApiInfo.mayUhfExits() is false a
		// mismatched model goes unnoticed and nothing is stored.
		if (!ApiInfo.mayUhfExits())
			return null;
		// The first successful call fixes the model for the life of the class. A later call naming
		// a different model throws IllegalStateException, and a call with the same model returns
		// the existing instance.
		if (currentInterrogatorModel != null
				&& currentInterrogatorModel != interrogatorModel)
			throw new IllegalStateException("you must specify interrogator model correctly all the time");

		// The model is stored before construction because the constructor reads it through
		// initSupportedFunctions and throws IllegalStateException while it is still null.
		if (mSingltonUhf == null) {
			currentInterrogatorModel = interrogatorModel;
			mSingltonUhf = new StUhf();
		}

		return mSingltonUhf;
	}

	/**
	 * Get the interrogator interface.
	 * 
	 * @return The interrogators which can be used by the specied platform
	 */
	public final static Set<InterrogatorModel> getOptionalInterrogatorModel() {
		return OptionalInterrogatorMode.getOptionalInterrogatorModel();
	}




	protected ArrayList<Function> mSupportedFunctions = new ArrayList<>();
	private InterrogatorModelA interrogatorModelA;
	private InterrogatorModelB interrogatorModelB;
	private InterrogatorModelDs.InterrogatorModelD2 interrogatorModelD2;
	private InterrogatorModelDs.InterrogatorModelD1 interrogatorModelD1;
	private InterrogatorModelC interrogatorModelC;
	private InterrogatorModelF interrogatorModelF;

	protected boolean mIsCrcEnabled = false;// default is not enabled
	protected boolean mIsCrcSupportable = false;

	@SuppressWarnings("incomplete-switch")
	private void initSupportedFunctions() {
		if (currentInterrogatorModel == null) {
			throw new IllegalStateException("Please Select Model first");
		}

		// Clearing first keeps the list free of duplicates if this runs again on the same
		// instance.
		mSupportedFunctions.clear();
		// These lists must agree with the dispatch switches below. A function listed for a model
		// whose case falls into a default branch would throw IllegalStateException when called.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
			{
				mSupportedFunctions.add(Function.IsReady);
				mSupportedFunctions.add(Function.GetPower);
				mSupportedFunctions.add(Function.SetPower);
				mSupportedFunctions.add(Function.GetFrequency);
				mSupportedFunctions.add(Function.SetFrequency);

				mSupportedFunctions.add(Function.StartInventorySingleTag);
				mSupportedFunctions.add(Function.StartInventoryWithAntiCollision);
				mSupportedFunctions.add(Function.InventorySingleStep);
				mSupportedFunctions.add(Function.StopOperation);

				mSupportedFunctions.add(Function.ReadDataByUii);
				mSupportedFunctions.add(Function.ReadDataFromSingleTag);
				mSupportedFunctions.add(Function.WriteWordDataByUii);
				mSupportedFunctions.add(Function.WriteWordDataToSingleTag);
				mSupportedFunctions.add(Function.EraseDataByUii);
				mSupportedFunctions.add(Function.LockMemByUii);
				mSupportedFunctions.add(Function.KillTagByUii);
				mSupportedFunctions.add(Function.KillTagByUiiWithKillPassword);

				mSupportedFunctions.add(Function.GetVersion);
				break;
			}
			case InterrogatorModelB:
			{
				mSupportedFunctions.add(Function.IsReady);
				mSupportedFunctions.add(Function.GetPower);
				mSupportedFunctions.add(Function.SetPower);
				mSupportedFunctions.add(Function.GetFrequency);
				mSupportedFunctions.add(Function.SetFrequency);

				mSupportedFunctions.add(Function.StartInventorySingleTag);
				mSupportedFunctions.add(Function.StartInventoryWithAntiCollision);
				mSupportedFunctions.add(Function.InventorySingleStep);
				mSupportedFunctions.add(Function.StopOperation);

				mSupportedFunctions.add(Function.ReadDataByUii);
				mSupportedFunctions.add(Function.ReadDataFromSingleTag);
				mSupportedFunctions.add(Function.WriteWordDataByUii);
				mSupportedFunctions.add(Function.WriteWordDataToSingleTag);
				mSupportedFunctions.add(Function.EraseDataByUii);
				mSupportedFunctions.add(Function.LockMemByUii);
				mSupportedFunctions.add(Function.KillTagByUii);
				mSupportedFunctions.add(Function.KillTagByUiiWithKillPassword);

				mSupportedFunctions.add(Function.GetVersion);

				mSupportedFunctions.add(Function.AddFilter);
				mSupportedFunctions.add(Function.DeleteFilterByIndex);
				mSupportedFunctions.add(Function.EraseDataFromSingleTag);
				mSupportedFunctions.add(Function.KillSingleTag);
				mSupportedFunctions.add(Function.KillSingleTagWithKillPassword);
				mSupportedFunctions.add(Function.LockMemFromSingleTag);
				mSupportedFunctions.add(Function.SelectFilterByIndex);
				mSupportedFunctions.add(Function.GetFilterByIndex);
				mSupportedFunctions.add(Function.WriteBlockDataByUii);
				mSupportedFunctions.add(Function.WriteBlockDataToSingleTag);
				mSupportedFunctions.add(Function.EnterSleepMode);
				break;
			}
			case InterrogatorModelC: {
				mSupportedFunctions.add(Function.GetAccessPasswordFromSingleTag);
				mSupportedFunctions.add(Function.GetKillPasswordFromSingleTag);
				mSupportedFunctions.add(Function.InventorySingleStep);
				mSupportedFunctions.add(Function.KillSingleTagWithAccessPasswordAndKillPassword);
				mSupportedFunctions.add(Function.ReadDataFromSingleTag);
				mSupportedFunctions.add(Function.SetAccessPasswordToSingleTag);
				mSupportedFunctions.add(Function.SetKillPasswordToSingleTag);
				mSupportedFunctions.add(Function.StartInventorySingleTag);
				mSupportedFunctions.add(Function.StopOperation);
				mSupportedFunctions.add(Function.WriteWordDataToSingleTag);
				mSupportedFunctions.add(Function.WriteBlockDataToSingleTag);
				mSupportedFunctions.add(Function.DisableMaskSettings);
			}
			break;

			case InterrogatorModelD1: {
				mSupportedFunctions.add(Function.GetPower);
				mSupportedFunctions.add(Function.SetPower);
			}
			break;
			case InterrogatorModelD2: {
				mSupportedFunctions.add(Function.GetPower);
				mSupportedFunctions.add(Function.SetPower);
			}
			break;
			case InterrogatorModelF: {
				mSupportedFunctions.add(Function.DisableMaskSettings);
				mSupportedFunctions.add(Function.GetAccessPasswordFromSingleTag);
				mSupportedFunctions.add(Function.GetKillPasswordFromSingleTag);
				mSupportedFunctions.add(Function.GetPower);
				mSupportedFunctions.add(Function.InventorySingleStep);
				mSupportedFunctions.add(Function.KillSingleTagWithAccessPasswordAndKillPassword);
				mSupportedFunctions.add(Function.LockMemByUii);
				mSupportedFunctions.add(Function.LockMemFromSingleTag);
				mSupportedFunctions.add(Function.ReadDataFromSingleTag);
				mSupportedFunctions.add(Function.SetAccessPasswordToSingleTag);
				mSupportedFunctions.add(Function.SetKillPasswordToSingleTag);
				mSupportedFunctions.add(Function.WriteWordDataToSingleTag);
				mSupportedFunctions.add(Function.WriteBlockDataToSingleTag);
				mSupportedFunctions.add(Function.SetPower);
				mSupportedFunctions.add(Function.StopOperation);
			}
			break;
		}
	}

	/**
	 * Get all supported functions.
	 * 
	 * @return an array of supported functions
	 */
	public final Function[] getSupportedFunctions() {
		// A new array is built on each call, in the order the functions were added, so changing it
		// does not change what is supported.
		return mSupportedFunctions.toArray(new Function[0]);
	}

	/**
	 * Check if the function is supported.
	 * 
	 * @param function
	 *            the function to check, may be null
	 * @return true if the function is supported, or else false
	 */
	public final boolean isFunctionSupported(Function function) {
		// Null is answered with false rather than an exception.
		if (function == null)
			return false;
		else {
			for (int i = 0; i < mSupportedFunctions.size(); i++) {
				if (mSupportedFunctions.get(i) == function)
					return true;
			}
			return false;
		}
	}

	/**
	 * Any instance exists only once the model is set, because initSupportedFunctions throws
	 * otherwise and the model is never cleared. Instance methods can therefore switch on
	 * currentInterrogatorModel without meeting null.
	 */
	protected StUhf() {
		initSupportedFunctions();
	}


	/**
	 * Check if crc options is supported
	 * 
	 * @return true if the current model supports crc options, or else false
	 */
	public final boolean isCrcSupportable() {
		if (currentInterrogatorModel == null) {
			throw new IllegalStateException("Please Select Model first");
		}

		// Only models A and B support CRC. C, D1, D2 and F all report false.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
			case InterrogatorModelB:
				return true;
		}
		return false;
	}

	/**
	 * Set enableCrc or disableCrc
	 * 
	 * @throws IllegalStateException
	 *             if crc options is not supported
	 * @param enable
	 */
	public final synchronized void setCrcEnabled(boolean enable) {

		// Because support is checked first, only A and B reach the switch, and no model ever takes
		// the default branch.
		if (!isCrcSupportable()) {
			throw new IllegalStateException("当前模块不支持CRC校验");
		}

		switch (currentInterrogatorModel) {
			case InterrogatorModelA: {

				UhfA.getInstance().setCrcEnable(enable);
				break;
			}

			case InterrogatorModelB:
				UhfB.getInstance().setCrcEnable(enable);
				break;

			default:
				break;
		}
	}

	/**
	 * @return true if checking crc is enabled, false if it is disabled or
	 *         unsupported.
	 */
	public final Boolean isCrcEnabled() {
		// Unsupported models report false instead of throwing, unlike setCrcEnabled. The answer
		// comes back as a boxed Boolean.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return UhfA.getInstance().isCrcEnabled();

			case InterrogatorModelB:
				return UhfB.getInstance().isCrcEnabled();
			default:
				return false;
		}
	}

	/**
	 * 模块初始化
	 * 
	 * @return true if success, or else false
	 */
	public synchronized boolean init() {
		if (currentInterrogatorModel == null) {
			throw new IllegalStateException("Please Select Model first");
		}

		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return UhfA.getInstance().init();
			case InterrogatorModelB:
				return UhfB.getInstance().init();
			case InterrogatorModelC:
				return UhfC.getInstance().init();
			case InterrogatorModelD1:
				return UhfD1.getInstance().init();
			case InterrogatorModelD2:
				return UhfD2.getInstance().init();
			case InterrogatorModelF:
				return UhfF.getInstance().init();
		}
		// No model reaches this line, since every constant has a case. A return is still required
		// after a switch statement.
		return false;
	}

	/**
	 * 模块去初始化
	 */
	public synchronized void uninit() {
		if (currentInterrogatorModel == null) {
			throw new IllegalStateException("Please Select Model first");
		}

		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				UhfA.getInstance().uninit();
				break;
			case InterrogatorModelB:
				UhfB.getInstance().uninit();
				break;
			case InterrogatorModelC:
				UhfC.getInstance().uninit();
				break;
			case InterrogatorModelD1:
				UhfD1.getInstance().uninit();
				break;
			case InterrogatorModelD2:
				UhfD2.getInstance().uninit();
				break;
			case InterrogatorModelF:
				UhfF.getInstance().uninit();
				break;
		}
	}

	/**
	 * 模块是否准备就绪
	 * 
	 * @return true if ready, or else false
	 */
	public synchronized boolean isReady() {
		// Only A and B answer. Every other model throws IllegalStateException, matching the lists,
		// where only A and B include IsReady.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return UhfA.getInstance().isReady();

			case InterrogatorModelB:
				return UhfB.getInstance().isReady();
			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * 获取当前模块发射功率
	 * 
	 * @return the current output power
	 */
	public synchronized Integer getPower() {
		// D1 and D2 read power through getOutputPower, while A, B and F use getPower. Model C
		// throws IllegalStateException.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return UhfA.getInstance().getPower();

			case InterrogatorModelB:
				return UhfB.getInstance().getPower();

			case InterrogatorModelD1:
				return UhfD1.getInstance().getOutputPower();

			case InterrogatorModelD2:
				return UhfD2.getInstance().getOutputPower();
			case InterrogatorModelF:
				return UhfF.getInstance().getPower();
			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * 设置射频模块发射功率
	 * 
	 * @param newPower
	 *            功率值
	 * @return 设置成功返回true ，或者返回false
	 */
	public synchronized boolean setPower(int newPower) {
		// D1 and D2 set power through setOutputPower. Model C throws IllegalStateException.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return UhfA.getInstance().setPower(newPower);

			case InterrogatorModelB:
				return UhfB.getInstance().setPower(newPower);

			case InterrogatorModelD1:
				return UhfD1.getInstance().setOutputPower(newPower);
			case InterrogatorModelD2:
				return UhfD2.getInstance().setOutputPower(newPower);
			case InterrogatorModelF:
				return UhfF.getInstance().setPower(newPower);

			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * 获取射频模块当前频率
	 * 
	 * @return 频点值
	 */
	@Deprecated
	public synchronized Frequency getFrequency() {
		// Only A and B are handled. They go through their model-specific interface objects rather
		// than the Uhf singletons.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().getFrequency();

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().getFrequency();

			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * 设置射频模块频率
	 * 
	 * @param frequency
	 *            频率信息
	 * @return 设置成功true，否则false
	 */
	@Deprecated
	public synchronized boolean setFrequency(Frequency frequency) {
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().setFrequency(frequency);

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().setFrequency(frequency);

			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * 获取射频版本
	 * 
	 * @see #getSupportedFunctions()
	 * @return 模块软硬件版本信息
	 */
	@Deprecated
	public synchronized Version getVersion() {
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().getVersion();

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().getVersion();

			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * start inventory single tag
	 * 
	 * @param callback
	 *            notified of inventoried uii
	 * @return true if success,or false
	 */
	public synchronized boolean startInventorySingleTag(OnNewUiiInventoried callback) {
		// Only A and B can start a single-tag inventory. Model C lists StartInventorySingleTag but
		// still reaches the throw here.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().startInventorySingleTag(callback);

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().startInventorySingleTag(callback);

			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * 启动标签防碰撞盘存
	 * 
	 * @param q
	 *            参数Q
	 * @param callBack
	 *            数据通知回调
	 * @return 启动成功true，或者返回false
	 */
	public synchronized boolean startInventoryWithAntiCollision(Q q, OnNewUiiInventoried callBack) {
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().startInventoryWithAntiCollision(q, callBack);

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().startInventoryWithAntiCollision(q, callBack);

			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * 停止盘存操作
	 * 
	 * @return 操作成功true，否则false
	 */
	@SuppressWarnings("incomplete-switch")
	public synchronized boolean stopOperation() {
		// Model C's cancel gives no result, so success is always reported for it. D1 and D2 throw
		// IllegalStateException.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return UhfA.getInstance().stopOperation();

			case InterrogatorModelB:
				return UhfB.getInstance().stopOperation();

			case InterrogatorModelC:
				UhfC.getInstance().cancel();
				return true;

			case InterrogatorModelF:
				return UhfF.getInstance().stopOperation();

		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * read the data word in the Ready tag
	 * 
	 * @param accessPassword
	 *            accessPassword password
	 * @param bank
	 *            BANK
	 * @param offset
	 *            the offset of block
	 * @param length
	 *            数据字长度
	 * @param uii
	 *            指定标签的Uii号
	 * @return 读操作结果
	 */
	public synchronized Result.ReadResult readDataByUii(AccessPassword accessPassword, Bank bank, int offset, byte length, UII uii) {
		// Reading by UII is handled for A and B only. Every other model throws
		// IllegalStateException.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().readDataByUii(accessPassword, bank, offset, length, uii);

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().readDataByUii(accessPassword, bank, offset, length, uii);

			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * Write data by uii
	 * 
	 * @param accessPassword
	 *            accessPassword password
	 * @param bank
	 *            BANK
	 * @param offset
	 *            the offset of block
	 * @param newData
	 *            新数据
	 * @param uii
	 *            指定标签Uii号
	 * @return 写操作结果
	 */
	public synchronized Result.WriteResult writeWordDataByUii(AccessPassword accessPassword, Bank bank, int offset, byte[] newData, UII uii) {
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().writeWordDataByUii(accessPassword, bank, offset, newData, uii);

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().writeWordDataByUii(accessPassword, bank, offset, newData, uii);

			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * erase data in specified bank by uii
	 * 
	 * @param accessPassword
	 *            accessPassword password
	 * @param bank
	 *            BANK
	 * @param offset
	 *            the offset of block
	 * @param length
	 *            擦除长度
	 * @param uii
	 *            指定标签的Uii号
	 * @return 擦除结果
	 */
	public synchronized Result.EraseResult eraseDataByUii(AccessPassword accessPassword, Bank bank, int offset, byte length, UII uii) {
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().eraseDataByUii(accessPassword, bank, offset, length, uii);

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().eraseDataByUii(accessPassword, bank, offset, length, uii);

			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * Lock the memory of a tag by uii.
	 *
	 * @see #getSupportedFunctions()
	 * @param accessPassword
	 *            accessPassword password
	 * @param lockParameter
	 *            memory lock address & lock feature
	 * @param uii
	 *            指定的标签Uii号
	 * @return the lock result
	 */
	public synchronized Result.LockResult lockMemByUii(AccessPassword accessPassword, LockParameter lockParameter, UII uii) {
		// Unlike the other by-UII operations, locking also handles model F, which lists
		// LockMemByUii.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().lockMemByUii(accessPassword, lockParameter, uii);

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().lockMemByUii(accessPassword, lockParameter, uii);
			case InterrogatorModelF: {
				// Model F works on its own UhfF types, so the password, lock parameter and UII are
				// rebuilt from their bytes and getters. A null accessPassword or uii throws
				// NullPointerException here, while a null lockParameter is passed on as null.
				UhfF.Result.LockResult temp = UhfF.getInstance().lockMemByUii(
						UhfF.AccessPassword.getNewInstance(accessPassword.getBytes()),
						lockParameter == null ? null : UhfF.LockParameter.getNewInstance(lockParameter.getKillPwdRW(), lockParameter.getKillPermaLock(), lockParameter.getAccessPwdRw(),
								lockParameter.getAccessPermaLock(), lockParameter.getUiiPwdW(), lockParameter.getUiiPermaLock(), lockParameter.getTidPwdW(), lockParameter.getTidPermaLock(),
								lockParameter.getUserPwdW(), lockParameter.getUserPermaLock()),
						UhfF.UII.getNewInstanceByBytes(uii.getBytes(), 0));

				// The UhfF result is copied back into this class's LockResult type, and a null UII
				// stays null.
				return new Result.LockResult(temp.isSucceeded(), temp.getErrorCode(),
						temp.getUii() != null ? UII.getNewInstanceByBytes(temp.getUii().getBytes(), 0) : null);
			}
			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}

	/**
	 * Kill a tag by uii with its kill password.
	 * 
	 * @see #getSupportedFunctions()
	 * @see #killTagByUiiWithKillPassword(KillPassword, UII)
	 * @param killPassword
	 *            Kill password
	 * @param uii
	 *            Uii number
	 * @return operation result
	 */
	@Deprecated
	public final synchronized Result.KillResult killTagByUii(KillPassword killPassword, UII uii) {
		// This forwards unchanged to killTagByUiiWithKillPassword, so support and results are the
		// same as for that method.
		return killTagByUiiWithKillPassword(killPassword, uii);
	}


	/**
	 * Get a single tag in the fieds
	 * 
	 * @return The Uii of tag found ,null if no tag found
	 */
	public synchronized UII inventorySingleStep() {
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().inventorySingleStep();

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().inventorySingleStep();

			case InterrogatorModelC:
				return getInterrogatorInterfaceAsModelC().inventorySingleStep();

			case InterrogatorModelF: {
				// Model F returns its own tag info type. A null result, or one without a UII, maps
				// to null, the same answer as "no tag found".
				InterrogatorModelF.UmfInventoriedTagInfo inventoriedInfo = getInterrogatorInterfaceAsModelF()
						.inventorySingleTag();
				if (inventoriedInfo != null) {
					if (inventoriedInfo.getUii() != null)
						return UII.getNewInstanceByBytes(inventoriedInfo.getUii().getBytes(), 0);
				}
				return null;
			}
			default:
				break;
		}
		throw new IllegalStateException("this function is not supported");
	}
}
