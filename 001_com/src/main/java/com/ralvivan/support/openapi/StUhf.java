/*
 * Puts several UHF RFID interrogator drivers (UhfA, UhfB, UhfC, UhfD1, UhfD2, UhfF) behind one
 * facade. The static factory getUhfInstance records one interrogator model for the whole process.
 * Each public operation then switches on that shared model, forwards to the matching driver
 * singleton or per-model wrapper, and throws IllegalStateException when the model has no branch.
 * The wrappers are returned by getInterrogatorAs and expose model-specific operations; they
 * translate passwords, banks, UIIs, results and error codes between this class's value types and
 * each driver's own types, mostly by rebuilding them from bytes or codes. The list of supported
 * functions is filled once in the constructor from the recorded model, so callers can ask
 * isFunctionSupported before they call an operation. getUhfInstance must run first, because the
 * constructor and every dispatching method read the shared static model.
 */
package com.ralvivan.support.openapi;

import com.ralvivan.ByteArrays;
import com.ralvivan.ByteFormatter;
import com.ralvivan.ByteUtils;
import com.ralvivan.Checks;
import com.ralvivan.Conditions;
import com.ralvivan.DeviceConfig;
import com.ralvivan.EncodedPointer;
import com.ralvivan.FieldsStringBuilder;
import com.ralvivan.MacError;
import com.ralvivan.MacErrorConverter;
import com.ralvivan.PlatformInfo;
import com.ralvivan.ToStringReport;
import com.ralvivan.iot.support.openapi.uhf.UhfA;
import com.ralvivan.iot.support.openapi.uhf.UhfB;
import com.ralvivan.iot.support.openapi.uhf.UhfC;
import com.ralvivan.iot.support.openapi.uhf.UhfD1;
import com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.openapi.uhf.UhfD2;
import com.ralvivan.iot.support.openapi.uhf.UhfSerialPort;
import com.ralvivan.iot.support.openapi.uhf.UhfF;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;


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
		 * Each constant selects one branch in the dispatching methods below. The first successful
		 * getUhfInstance call records one of them, and every later call must pass the same
		 * constant or it throws IllegalStateException.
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
		/**
		 * Private, so instances come only from the getNewInstance factories. The four bytes are
		 * packed into a new array, which Password keeps as the password value.
		 */
		private AccessPassword(byte b1, byte b2, byte b3, byte b4) {
			super(new byte[] { b1, b2, b3, b4 });
		}

		public static AccessPassword getNewInstance(byte b1, byte b2, byte b3, byte b4) {
			return new AccessPassword(b1, b2, b3, b4);
		}

		/**
		 * Accepts only an array of exactly four bytes. Null throws NullPointerException, and a
		 * 3-byte or 6-byte array throws IllegalArgumentException. The bytes are read out one by
		 * one, so later edits to the caller's array do not reach the password.
		 */
		public static AccessPassword getNewInstance(byte[] bytes) {
			if (bytes == null)
				throw new NullPointerException("AccessPassword cannt be build by null");
			if (bytes.length != 4)
				throw new IllegalArgumentException("bytes's length must be 4");
			return new AccessPassword(bytes[0], bytes[1], bytes[2], bytes[3]);
		}

		/**
		 * Reports the password kind, so code holding the abstract Password type can tell an access
		 * password from a kill password without instanceof.
		 */
		@Override
		public Password.Type getType() {
			return Password.Type.AccessPassword;
		}
	}

	/**
	 * Kill password of a tag, always 4 bytes.
	 */
	public static final class KillPassword extends Password {
		/**
		 * Private for the same reason as AccessPassword's constructor: the factories are the only
		 * way in, and each call stores its own new four-byte array.
		 */
		private KillPassword(byte b1, byte b2, byte b3, byte b4) {
			super(new byte[] { b1, b2, b3, b4 });
		}

		/**
		 * Same checks as AccessPassword.getNewInstance(byte[]). Null throws NullPointerException,
		 * any length other than 4 throws IllegalArgumentException, and the four bytes are copied
		 * out of the argument.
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

		/**
		 * Lets callers holding the abstract Password type see that this is a kill password.
		 */
		@Override
		public Password.Type getType() {
			return Password.Type.KillPassword;
		}
	}

	/**
	 * Parameter Q of anti collision inventory, in range [0,15]
	 */
	public enum Q {
		/**
		 * Constants are declared in ascending order, so each one's ordinal equals its Q value.
		 * ValueOf depends on that order because it indexes values() directly.
		 */
		Q0(0), Q1(1), Q2(2), Q3(3), Q4(4), Q5(5), Q6(6), Q7(7), Q8(8), Q9(9), Q10(10), Q11(11), Q12(12), Q13(13), Q14(14), Q15(15);

		/**
		 * Holds the Q value itself as a byte, despite the field name. The wrappers pass it to the
		 * drivers' Q types through getByte.
		 */
		byte mBankId;

		Q(int value) {
			mBankId = (byte) value;
		}

		/**
		 * Rejects values outside 0..15 with IllegalArgumentException, then indexes values(); for
		 * example, ValueOf(7) returns values()[7], which is Q7. fromAck masks driver bytes with
		 * 0xFF before calling this, so a raw byte above 15 throws here too.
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
		/**
		 * The ids 0 to 3 match the declaration order, which lets ValueOf index values() by id.
		 * Every wrapper hands a Bank to its driver by passing getByte to that driver's own
		 * Bank.ValueOf.
		 */
		Reserved(0), UII(1), TID(2), User(3);

		/**
		 * An alias for the UII constant. It is a static field rather than an enum constant, so
		 * values() still has four entries and ValueOf never returns a separate Epc.
		 */
		public static Bank Epc = Bank.UII;

		private final byte mBankId;

		Bank(int id) {
			mBankId = (byte) id;
		}

		public byte getByte() {
			return mBankId;
		}

		/**
		 * Checks the range before indexing, so ids outside 0..3 throw IllegalArgumentException
		 * rather than ArrayIndexOutOfBoundsException; ValueOf(2) returns TID.
		 */
		public static Bank ValueOf(int id) {
			if (id < 0 || 3 < id)
				throw new IllegalArgumentException("id must in [0-3]");
			return values()[id];
		}
	}

	/**
	 * UHF Version.
	 */
	public static final class Version {
		/**
		 * Keeps the two arrays exactly as the constructor received them. The getters return
		 * clones, so a caller that edits a returned array does not change the stored version.
		 */
		byte[] hardwareVersion;

		byte[] softwareVersion;

		/**
		 * Protected, so callers obtain Version objects only from the wrappers' getVersion methods,
		 * which pass in the driver's two arrays.
		 */
		protected Version(byte[] hardwareVersion, byte[] softwareVersion) {
			super();
			this.hardwareVersion = hardwareVersion;
			this.softwareVersion = softwareVersion;
		}

		/**
		 * @return The hardware version
		 */
		public byte[] getHardwareVersion() {
			// Returns a new copy on every call; the stored array itself is never handed out.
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
	 * The single StUhf object for the process. It is created lazily inside the synchronized
	 * getUhfInstance and returned on every later call.
	 */
	private static StUhf mSingltonUhf;

	/**
	 * Shared switch key for every instance method. It is written only in getUhfInstance, and no
	 * method here sets it back to null, so once recorded it stays fixed for the life of the class.
	 */
	private static InterrogatorModel currentInterrogatorModel;


	/**
	 * Get the interrogator interface.
	 * 
	 * @return the interrogator, null if no such which called
	 *         interrogatorModel(each model of interrogator and the dependencies
	 *         is controlled by product)
	 */
	public synchronized static StUhf getUhfInstance(InterrogatorModel interrogatorModel) {
		// A null model is rejected before anything else, so a bad argument never reaches the
		// stored state.
		if (interrogatorModel == null)
			throw new NullPointerException();
		// When ApiInfo reports that no UHF hardware may exist, the method returns null before
		// recording a model, so a later call is still free to choose any model.
		if (!ApiInfo.mayUhfExits())
			return null;
		// Once a model is recorded, asking for a different one throws. Asking again for the same
		// model falls through and returns the existing instance.
		if (currentInterrogatorModel != null
				&& currentInterrogatorModel != interrogatorModel)
			throw new IllegalStateException("you must specify interrogator model correctly all the time");

		// The model must be stored before the constructor runs. The constructor calls
		// initSupportedFunctions, which reads the static model and throws IllegalStateException
		// when it is null.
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
		// Delegates to a nested holder class. The platform and device-configuration lookup in that
		// class's static initializer runs only on the first call, and its result is reused
		// afterwards.
		return OptionalInterrogatorMode.getOptionalInterrogatorModel();
	}




	/**
	 * Filled by initSupportedFunctions when the instance is built, and read by
	 * getSupportedFunctions and isFunctionSupported. It reflects the model fixed at construction.
	 */
	protected ArrayList<Function> mSupportedFunctions = new ArrayList<>();
	/**
	 * Each wrapper field stays null until its getInterrogatorInterfaceAsModelX accessor first asks
	 * for it. These fields do not depend on the current model, so a wrapper for any model can be
	 * created.
	 */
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
		// The constructor reaches this method only after getUhfInstance has stored a model. This
		// check therefore stops a subclass from being constructed with no model.
		if (currentInterrogatorModel == null) {
			throw new IllegalStateException("Please Select Model first");
		}

		// Clearing first keeps the list free of duplicates if the method runs again on the same
		// instance.
		mSupportedFunctions.clear();
		switch (currentInterrogatorModel) {
			// Model A gets readiness, power and frequency control, single-tag and anti-collision
			// inventory, stop, read/write/erase/lock/kill by UII, single-tag read and word write,
			// and version reading.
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
			// Model B gets everything A has, plus filter management, block writes, erase/lock/kill
			// on a single tag and sleep mode. Each of these has a B branch in the dispatchers
			// below.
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
			// Model C gets no power, frequency or by-UII entries. Its list covers single-tag
			// access, password get/set, kill with both passwords, stop and mask disabling.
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

			// D1 and D2 expose only power control through the common API. Their other operations
			// are reached through the InterrogatorModelDs wrappers returned by getInterrogatorAs.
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
			// Model F lists single-tag access, password get/set, locking both by UII and on a
			// single tag, power control, stop and mask disabling. Each of these has an F branch in
			// the dispatchers.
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
		// Returns a new array each time, so callers may change it without affecting the stored
		// list. The order is the order in which initSupportedFunctions added the entries.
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
		// A null argument answers false rather than throwing.
		if (function == null)
			return false;
		else {
			// A linear scan that compares by identity, which is enough for enum constants; the
			// lists are short.
			for (int i = 0; i < mSupportedFunctions.size(); i++) {
				if (mSupportedFunctions.get(i) == function)
					return true;
			}
			return false;
		}
	}

	/**
	 * Builds the function list from the static model. Calling it before a model is stored throws
	 * IllegalStateException, which is why getUhfInstance records the model first.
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
		// Only models A and B answer true; every other model falls out of the switch and returns
		// false.
		if (currentInterrogatorModel == null) {
			throw new IllegalStateException("Please Select Model first");
		}

		// Only A and B have cases; the other models reach the return below.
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

		// Models other than A and B are rejected before any driver is touched. The message says
		// the current module does not support CRC checking.
		if (!isCrcSupportable()) {
			throw new IllegalStateException("当前模块不支持CRC校验");
		}

		// Forwards the flag to the A or B driver singleton, which holds the CRC setting. The
		// default branch can only be reached by models already rejected above.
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
		// Reads the flag from the A or B driver; every other model reports false. The model is
		// never null here, because no instance can be constructed without one.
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
		// Same guard as the constructor; each branch returns its own driver's init result.
		if (currentInterrogatorModel == null) {
			throw new IllegalStateException("Please Select Model first");
		}

		// D2 differs from the other models: it first opens UhfSerialPort and passes that port to
		// its driver's init.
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
				return UhfD2.getInstance().init(UhfSerialPort.open());
			case InterrogatorModelF:
				return UhfF.getInstance().init();
		}
		// Reached only if a model has no case. The compiler does not treat an enum switch as
		// exhaustive, so a return is needed after it.
		return false;
	}

	/**
	 * 模块去初始化
	 */
	public synchronized void uninit() {
		// Releases the driver of the fixed model. Nothing in this class records whether init was
		// called first.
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
		// Only the A and B drivers provide a readiness check; other models break out of the switch
		// and throw IllegalStateException.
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
		// A, B and F use their drivers' getPower, while D1 and D2 answer the same request with
		// getOutputPower. Model C throws.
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
		// Same routing as getPower: D1 and D2 use setOutputPower, C throws, and the int is passed
		// through unchanged.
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
		// Goes through the A or B wrapper, which converts the driver's Frequency by re-parsing its
		// seven encoded bytes. Other models throw.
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
		// The wrappers rebuild a driver Frequency from this object's seven-byte encoding before
		// sending it.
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
		// Only A and B can report versions; their wrappers copy the driver's hardware and software
		// arrays into a Version.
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
		// A and B start a single-tag inventory directly. Model C is reached through an adapter
		// that forwards each inventoried UII to the callback.
		switch (currentInterrogatorModel) {
			// A and B pass the callback to their wrappers, which convert each driver UII by
			// re-parsing its bytes.
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().startInventorySingleTag(callback);

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().startInventorySingleTag(callback);

			case InterrogatorModelC:
				// The adapter discards the antenna port id, ignores onEnd, and skips the call when
				// callback is null, so a null callback still starts the inventory.
				return getInterrogatorInterfaceAsModelC().startInventorySingleTag(new InterrogatorModelC.UmcOnNewUiiInventoried() {
					@Override
					public void onNewTagInventoried(UII uii, int antennaPortId) {
						if (callback != null)
							callback.onNewUiiReceived(uii);
					}

					@Override
					public void onEnd(int antennaPortId) {
					}
				});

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
		// Only A and B support anti-collision inventory; their wrappers convert q into the
		// driver's Q through its byte value.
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
		// C's driver returns no stop result, so its branch calls cancel and always reports true.
		// D1 and D2 have no branch and throw.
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
		// length is a byte, so the word count must fit that type. The A or B wrapper converts the
		// password, bank and UII into driver types.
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
		// Routes to the A or B wrapper, which sends newData with offset and a UII rebuilt from its
		// bytes, then converts the driver result back.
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
		// A and B only; length is a byte, as in readDataByUii.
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
		// A and B go through their wrappers. F is handled inline here because the F wrapper has no
		// method for locking by UII.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().lockMemByUii(accessPassword, lockParameter, uii);

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().lockMemByUii(accessPassword, lockParameter, uii);
			case InterrogatorModelF: {
				// The ten LockParameter flags are copied in order into UhfF.LockParameter, and a
				// null lockParameter is passed to UhfF as null. The target UII is rebuilt from its
				// bytes, so uii must not be null.
				UhfF.Result.LockResult temp = UhfF.getInstance().lockMemByUii(
						UhfF.AccessPassword.getNewInstance(accessPassword.getBytes()),
						lockParameter == null ? null : UhfF.LockParameter.getNewInstance(lockParameter.getKillPwdRW(), lockParameter.getKillPermaLock(), lockParameter.getAccessPwdRw(),
								lockParameter.getAccessPermaLock(), lockParameter.getUiiPwdW(), lockParameter.getUiiPermaLock(), lockParameter.getTidPwdW(), lockParameter.getTidPermaLock(),
								lockParameter.getUserPwdW(), lockParameter.getUserPermaLock()),
						UhfF.UII.getNewInstanceByBytes(uii.getBytes(), 0));

				// The F driver's result carries an error code, so a Result.LockResult is built
				// directly from it. Any returned UII is re-parsed from its bytes.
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
		// Kept for older callers. The synchronized methods share the instance lock, and Java locks
		// are reentrant, so calling another synchronized method here does not block.
		return killTagByUiiWithKillPassword(killPassword, uii);
	}


	/**
	 * Get a single tag in the fieds
	 * 
	 * @return The Uii of tag found ,null if no tag found
	 */
	public synchronized UII inventorySingleStep() {
		// A, B and C return their wrappers' UII directly; F first obtains tag info and then takes
		// the UII from it.
		switch (currentInterrogatorModel) {
			case InterrogatorModelA:
				return getInterrogatorInterfaceAsModelA().inventorySingleStep();

			case InterrogatorModelB:
				return getInterrogatorInterfaceAsModelB().inventorySingleStep();

			case InterrogatorModelC:
				return getInterrogatorInterfaceAsModelC().inventorySingleStep();

			case InterrogatorModelF: {
				// F's wrapper returns tag info whose getUii converts on every call. A null info
				// and a null UII both yield null here.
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

    /**
     * Lazy-holder class: the JVM runs its static initializer only when
     * getOptionalInterrogatorModel is first called. Class initialization is thread-safe, so the
     * set is built only once.
     */
    private static final class OptionalInterrogatorMode {
        /**
         * Wrapped as unmodifiable, so callers cannot add models through the returned set.
         */
        private static final Set<InterrogatorModel> optionalInterrogatorModel;

        // Interrogator models available on the current device type
        static {
            // Most device types are offered every model. DeviceG is offered only the model that
            // matches the UHF module named in the device configuration.
            final Set<InterrogatorModel> set = new HashSet<>();
            switch (PlatformInfo.getInstance().getDeviceType()) {
                case DeviceE:
                case DeviceJ:
                case DeviceA:
                case DeviceB:
                case DeviceH:
                case DeviceD:
                case DeviceC:
                case DeviceF:
                case DeviceI:
                    set.add(InterrogatorModel.InterrogatorModelA);
                    set.add(InterrogatorModel.InterrogatorModelB);
                    set.add(InterrogatorModel.InterrogatorModelC);
                    set.add(InterrogatorModel.InterrogatorModelD1);
                    set.add(InterrogatorModel.InterrogatorModelD2);
                    set.add(InterrogatorModel.InterrogatorModelF);
                    break;
                case DeviceG: {
                    // InterrogatorModelHelper maps the configured module model back to an
                    // InterrogatorModel. When no row matches, the set stays empty.
                    InterrogatorModelHelper h = InterrogatorModelHelper.ValueOf(PlatformInfo.getInstance()
                            .getDeviceConfig().getHardware().getUhf().getModule().getId());
                    if (null != h) {
                        set.add(h.interrogatorModel);
                    }
                }
                break;
                // An unknown device type throws inside the static initializer. Java reports this
                // as ExceptionInInitializerError on the first call and NoClassDefFoundError on
                // later ones.
                default:
                    throw new IllegalStateException();
            }
            optionalInterrogatorModel = Collections.unmodifiableSet(set);
        }

        /**
         * Returns the shared unmodifiable set built in the initializer above.
         */
        public static Set<InterrogatorModel> getOptionalInterrogatorModel() {
            return optionalInterrogatorModel;
        }
    }

    /**
     * Only B supports block writes by UII; the default branch throws for every other model.
     */
    public synchronized Result.WriteResult writeBlockDataByUii(AccessPassword accessPassword, Bank bank, int offset, byte[] data, UII uii) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().writeBlockDataByUii(accessPassword, bank, offset, data, uii);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * F's result has no error code, so null fills that slot, and a null driver result stays null.
     * The A, B and C wrappers already return Result.ReadResult.
     */
    public synchronized Result.ReadResult readDataFromSingleTag(AccessPassword accessPassword, Bank bank, int offset, int length) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfReading r = getInterrogatorInterfaceAsModelF().readDataFromSingleTag(accessPassword, bank, offset, length);
                return null == r ? null : new Result.ReadResult(r.isSuccessful(), null, r.getUii(), r.getData());
            }
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().readDataFromSingleTag(accessPassword, bank, offset, length);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().readDataFromSingleTag(accessPassword, bank, offset, length);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().readDataFromSingleTag(accessPassword, bank, offset, length);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    public synchronized Result.WriteResult writeWordDataToSingleTag(AccessPassword accessPassword, Bank bank, int offset, byte[] data) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelF: {
                // F reports the written word count as an Integer. intValue unboxes it, so the F
                // wrapper must supply a count whenever it returns a result.
                InterrogatorModelF.UmfResults.ResultOfWriting r = getInterrogatorInterfaceAsModelF().writeDataToSingleTag(accessPassword, bank, offset, data);
                return null == r ? null : new Result.WriteResult(r.isSuccessful(), null, r.getWrittenWordsNum().intValue(), r.getUii());
            }
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().writeWordDataToSingleTag(accessPassword, bank, offset, data);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().writeWordDataToSingleTag(accessPassword, bank, offset, data);
            case InterrogatorModelC:
                // C's wrapper has a single write method that serves both word writes and block
                // writes.
                return getInterrogatorInterfaceAsModelC().writeDataToSingleTag(accessPassword, bank, offset, data);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * Only B provides erasing on a single tag; count is a byte.
     */
    public synchronized Result.EraseResult eraseDataFromSingleTag(AccessPassword accessPassword, Bank bank, int offset, byte count) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().eraseDataFromSingleTag(accessPassword, bank, offset, count);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    public synchronized Result.LockResult lockMemFromSingleTag(AccessPassword accessPassword, LockParameter lockParameter) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().lockMemFromSingleTag(accessPassword, lockParameter);
            // Copies the ten lock flags in the same order as lockMemByUii. Here lockParameter is
            // used directly, so it must not be null.
            case InterrogatorModelF: {
                UhfF.Result.LockResult r = UhfF.getInstance().lockMemFromSingleTag(
                        UhfF.AccessPassword.getNewInstance(accessPassword.getBytes()),
                        UhfF.LockParameter.getNewInstance(lockParameter.getKillPwdRW(), lockParameter.getKillPermaLock(),
                                lockParameter.getAccessPwdRw(), lockParameter.getAccessPermaLock(), lockParameter.getUiiPwdW(),
                                lockParameter.getUiiPermaLock(), lockParameter.getTidPwdW(), lockParameter.getTidPermaLock(),
                                lockParameter.getUserPwdW(), lockParameter.getUserPermaLock()));
                return null == r ? null : new Result.LockResult(r.isSucceeded(), r.getErrorCode(),
                        null == r.getUii() ? null : UII.getNewInstanceByBytes(r.getUii().getBytes(), 0));
            }
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * Kept for older callers; forwards to killSingleTagWithKillPassword, which only B supports.
     */
    @Deprecated
    public final synchronized Result.KillResult killSingleTag(KillPassword killPwd) {
        return killSingleTagWithKillPassword(killPwd);
    }

    public synchronized Result.WriteResult writeBlockDataToSingleTag(AccessPassword accessPassword, Bank bank, int offset, byte[] data) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelF: {
                // Converts bank to UhfF.Bank through its byte id and rebuilds any returned UII
                // from bytes. A null driver result stays null.
                UhfF.Result.WriteResult r = UhfF.getInstance().writeBlockDataToSingleTag(
                        UhfF.AccessPassword.getNewInstance(accessPassword.getBytes()),
                        UhfF.Bank.ValueOf(bank.getByte()), offset, data);
                return null == r ? null : new Result.WriteResult(r.isSucceeded(), r.getErrorCode(), r.getWrittenWordsNum(),
                        null == r.getUii() ? null : UII.getNewInstanceByBytes(r.getUii().getBytes(), 0));
            }
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().writeBlockDataToSingleTag(accessPassword, bank, offset, data);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().writeDataToSingleTag(accessPassword, bank, offset, data);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * B-only, and it takes B's own selection-record types, so callers must use the B wrapper's
     * nested classes.
     */
    @Deprecated
    public synchronized boolean addFilter(int index, InterrogatorModelB.UmbSelectionRecord.SelectionCommand command) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().addFilter(index, command);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * B-only; returns the driver's Boolean as is, which may be null.
     */
    @Deprecated
    public synchronized Boolean deleteFilterByIndex(int index) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().deleteFilterByIndex(index);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * B-only; the wrapper converts each driver record into an
     * InterrogatorModelB.UmbSelectionRecord.
     */
    @Deprecated
    public synchronized InterrogatorModelB.UmbSelectionRecord[] getFilterByIndex(int startIndex, int count) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().getFilterByIndex(startIndex, count);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * B-only; index and option go straight to the driver.
     */
    @Deprecated
    public synchronized Boolean selectFilterByIndex(int index, int option) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().selectFilterByIndex(index, option);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * B-only; puts the driver into sleep mode.
     */
    @Deprecated
    public synchronized boolean enterSleepMode() {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().enterSleepMode();
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * B-only; reads from offset onward on the single tag in the field.
     */
    public synchronized Result.ReadResult readDataFromSingleTagAfterIndex(AccessPassword accessPassword, Bank bank, int offset) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().readDataFromSingleTagAfterIndex(accessPassword, bank, offset);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * B-only; the same read as readDataFromSingleTagAfterIndex, but aimed at the tag with the
     * given UII.
     */
    public synchronized Result.ReadResult readDataByUiiAfterIndex(AccessPassword accessPassword, Bank bank, int offset, UII uii) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().readDataByUiiAfterIndex(accessPassword, bank, offset, uii);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    public synchronized Result.KillResult killSingleTagWithKillPassword(KillPassword killPwd) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().killSingleTagWithKillPassword(killPwd);
            default:
                // The helper always throws. The return below exists only because the compiler
                // cannot see that.
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * A and B only. Both wrappers convert the kill password and UII into driver types.
     */
    public synchronized Result.KillResult killTagByUiiWithKillPassword(KillPassword killPwd, UII uii) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().killTagByUiiWithKillPassword(killPwd, uii);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().killTagByUiiWithKillPassword(killPwd, uii);
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }

    /**
     * C forwards through its wrapper. F's wrapper result has no error code, so null fills that
     * slot.
     */
    public synchronized Result.KillResult killSingleTagWithAccessPasswordAndKillPassword(AccessPassword accessPassword, KillPassword killPwd) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().killSingleTagWithAccessPasswordAndKillPassword(accessPassword, killPwd);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfKilling r = getInterrogatorInterfaceAsModelF().killSingleTag(accessPassword, killPwd);
                return null == r ? null : new Result.KillResult(r.isSuccessful(), null, r.getUii());
            }
            default:
                throw new IllegalStateException("this function is not supported");
        }
    }


    /**
     * Throws for every model; no branch implements this operation.
     */
    public synchronized boolean killTagByUiiWithAccessPasswordAndKillPassword(AccessPassword accessPassword, KillPassword killPwd, UII uii) {
        throw new IllegalStateException("this function is not supported");
    }


    /**
     * The A, B and C wrappers already return Result.GetAccessPasswordResult. F's result is
     * converted, passing on the password bytes or null.
     */
    public synchronized Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword knownAccessPassword) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().getAccessPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().getAccessPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().getAccessPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfGettingAccessPassword r = getInterrogatorInterfaceAsModelF().getAccessPasswordFromSingleTag(knownAccessPassword);
                return null == r ? null : new Result.GetAccessPasswordResult(r.isSuccessful(), null, r.getUii(), null == r.getAccessPassword() ? null : r.getAccessPassword().getBytes());
            }
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * Model A has no branch here and throws, although A does support
     * getAccessPasswordFromSingleTag.
     */
    public synchronized Result.SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword knownAccessPassword, AccessPassword accessPasswordToWrite) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().setAccessPasswordToSingleTag(knownAccessPassword, accessPasswordToWrite);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().setAccessPasswordToSingleTag(knownAccessPassword, accessPasswordToWrite);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfSettingAccessPassword r = getInterrogatorInterfaceAsModelF().setAccessPasswordToSingleTag(knownAccessPassword, accessPasswordToWrite);
                return null == r ? null : new Result.SetAccessPasswordResult(r.isSuccessful(), null, r.getWrittenWordsNum(), r.getUii());
            }
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * Same routing as getAccessPasswordFromSingleTag, but for the kill password.
     */
    public synchronized Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword knownAccessPassword) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelA:
                return getInterrogatorInterfaceAsModelA().getKillPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().getKillPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().getKillPasswordFromSingleTag(knownAccessPassword);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfGettingKillPassword r = getInterrogatorInterfaceAsModelF().getKillPasswordFromSingleTag(knownAccessPassword);
                return null == r ? null : new Result.GetKillPasswordResult(r.isSuccessful(), null, r.getUii(), null == r.getKillPassword() ? null : r.getKillPassword().getBytes());
            }
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * B, C and F only; F's written-word count is passed through as an Integer.
     */
    public synchronized Result.SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword knownAccessPassword, KillPassword killPasswordToWrite) {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return getInterrogatorInterfaceAsModelB().setKillPasswordToSingleTag(knownAccessPassword, killPasswordToWrite);
            case InterrogatorModelC:
                return getInterrogatorInterfaceAsModelC().setKillPasswordToSingleTag(knownAccessPassword, killPasswordToWrite);
            case InterrogatorModelF: {
                InterrogatorModelF.UmfResults.ResultOfSettingKillPassword r = getInterrogatorInterfaceAsModelF().setKillPasswordToSingleTag(knownAccessPassword, killPasswordToWrite);
                return null == r ? null : new Result.SetKillPasswordResult(r.isSuccessful(), null, r.getWrittenWordsNum(), r.getUii());
            }
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * Each model uses its own driver call. C calls setMaskDisable, and D2 installs an EPC-match
     * setting built as disabled. A and D1 throw through the helper.
     */
    public synchronized Boolean disableMaskSettings() {
        switch (currentInterrogatorModel) {
            case InterrogatorModelB:
                return UhfB.getInstance().disableMaskSettings();
            case InterrogatorModelC:
                return UhfC.getInstance().setMaskDisable();
            case InterrogatorModelD2:
                return UhfD2.getInstance().iso18k6cSetAccessEpcMatch(UhfD2.UmdEpcMatchSetting.newInstanceOfDisable());
            case InterrogatorModelF:
                return UhfF.getInstance().disableMaskSettings();
            default:
                _throwUnsupportedFunctionException();
                return null;
        }
    }

    /**
     * Reads the static model. Because of the constructor's check, an existing instance always
     * finds it set.
     */
    public InterrogatorModel getInterrogatorModel() {
        if (null == currentInterrogatorModel)
            throw new IllegalStateException("Current device model is not specified");
        else return currentInterrogatorModel;
    }

    /**
     * Public entry point for the model-specific wrappers. The class argument picks which wrapper
     * is returned, whatever the current model is.
     */
    public final <T> T getInterrogatorAs(Class<T> model) {
        return getInterrogatorInterfaceAs(model);
    }

    protected final <T> T getInterrogatorInterfaceAs(Class<T> model) {
        if (null == model) throw new IllegalArgumentException("model must not be null");
        // Compares class objects by identity. The unchecked cast holds because the wrapper
        // returned is an instance of the requested class. Any other class argument throws
        // IllegalArgumentException.
        if (model == InterrogatorModelA.class) return (T) getInterrogatorInterfaceAsModelA();
        else if (model == InterrogatorModelB.class) return (T) getInterrogatorInterfaceAsModelB();
        else if (model == InterrogatorModelC.class) return (T) getInterrogatorInterfaceAsModelC();
        else if (model == InterrogatorModelDs.InterrogatorModelD1.class)
            return (T) getInterrogatorInterfaceAsModelD1();
        else if (model == InterrogatorModelDs.InterrogatorModelD2.class)
            return (T) getInterrogatorInterfaceAsModelD2();
        else if (model == InterrogatorModelF.class) return (T) getInterrogatorInterfaceAsModelF();
        else throw new IllegalArgumentException("Current devcie does not support the specified interface");
    }

    /**
     * Creates the A wrapper on the first request and returns the same object afterwards; the
     * accessor is not synchronized.
     */
    protected InterrogatorModelA getInterrogatorInterfaceAsModelA() {
        if (null == interrogatorModelA) {
            interrogatorModelA = new InterrogatorModelA();
        }
        return interrogatorModelA;
    }

    /**
     * Lazily creates the B wrapper once and reuses it.
     */
    protected InterrogatorModelB getInterrogatorInterfaceAsModelB() {
        if (null == interrogatorModelB) {
            interrogatorModelB = new InterrogatorModelB();
        }
        return interrogatorModelB;
    }

    /**
     * Lazily creates the C wrapper once and reuses it.
     */
    protected InterrogatorModelC getInterrogatorInterfaceAsModelC() {
        if (null == interrogatorModelC) {
            interrogatorModelC = new InterrogatorModelC();
        }
        return interrogatorModelC;
    }

    /**
     * Lazily creates the D1 wrapper once and reuses it.
     */
    protected InterrogatorModelDs.InterrogatorModelD1 getInterrogatorInterfaceAsModelD1() {
        if (null == interrogatorModelD1) {
            interrogatorModelD1 = new InterrogatorModelDs.InterrogatorModelD1();
        }
        return interrogatorModelD1;
    }

    /**
     * Lazily creates the D2 wrapper once and reuses it.
     */
    protected InterrogatorModelDs.InterrogatorModelD2 getInterrogatorInterfaceAsModelD2() {
        if (null == interrogatorModelD2) {
            interrogatorModelD2 = new InterrogatorModelDs.InterrogatorModelD2();
        }
        return interrogatorModelD2;
    }

    /**
     * Lazily creates the F wrapper once and reuses it.
     */
    protected InterrogatorModelF getInterrogatorInterfaceAsModelF() {
        if (null == interrogatorModelF) {
            interrogatorModelF = new InterrogatorModelF();
        }
        return interrogatorModelF;
    }

    /**
     * Returns null; no set of interface classes is assembled here.
     */
    protected Set<Class<?>> getInterrogatorInterfaces() {
        return null;
    }

    /**
     * Shared helper for the unsupported-model branches. It always throws, so its callers add a
     * dummy return after it.
     */
    protected final void _throwUnsupportedFunctionException() throws IllegalStateException {
        throw new IllegalStateException("this function is not supported");
    }

	///工具类，保存interrogatorModel与UhfModuleModel的对应关系

	private enum InterrogatorModelHelper 
	{
		/**
		 * Each row pairs a public model with the device configuration's module model; ValueOf
		 * searches these rows by module model.
		 */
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
		 * Linear search over the rows. Returns null when no row has the given module model,
		 * including when the argument is null.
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
		 * Private; the wrapper is obtained through getInterrogatorAs(InterrogatorModelF.class). It
		 * holds no state, so every method forwards to the UhfF singleton.
		 */
		private InterrogatorModelF()
		{
			
		}
		
		/**
		 * Forwards to UhfF.cancel. StUhf.stopOperation uses the driver's stopOperation instead for
		 * model F.
		 */
		public void cancel()
		{
			UhfF.getInstance().cancel();
		}
		
		public UmfAntennaConfig getAntennaConfig()
		{
			// Copies all four fields, including the antenna id, through the private constructor.
			// newInstance would force the id to 0 and check the ranges again.
			final UhfF.UmfAntennaConfig _config=UhfF.getInstance().getAntennaConfig();
			return _config==null?null:
					new UmfAntennaConfig(_config.getAntennaId(),_config.getPower(),_config.getDwellTimeByMs(),_config.getNumberInventoryCycles());
		}
		
		public UmfQueryTagGroup getQueryTagGroup()
		{
			// Converts each part by ordinal, so the enums here and in UhfF must list their
			// constants in the same order. newInstanceOf then rejects any null part.
			UhfF.UmfQueryTagGroup _group=UhfF.getInstance().getQueryTagGroup();
			return UmfQueryTagGroup.newInstanceOf(UmfQueryTagGroup.QuerySelected.ValueOf(_group.selected().ordinal()),
					UmfQueryTagGroup.QuerySession.ValueOf(_group.session().ordinal()),
					UmfQueryTagGroup.QuerySessionTarget.ValueOf(_group.sessionTarget().ordinal()));
		}
		
		public UmfPostMatchCriteria getPostMatchCriteriaAvailable()
		{
			// A null driver criteria object gives null, and an empty driver list gives criteria
			// with no entries.
			final UhfF.UmfPostMatchCriteria _criteria=UhfF.getInstance().getPostMatchCriteriaAvailable();
			if (_criteria==null){return null;}		
			UhfF.UmfPostMatchCriteria.PostMatchCriterion[] _criterions=_criteria.postMatchCriteria();
			if (_criterions==null||_criterions.length==0)
			{
				return UmfPostMatchCriteria.newInstance();
			}
			// Only the first criterion is carried over; any further driver criteria are dropped
			// from the result.
			UhfF.UmfPostMatchCriteria.PostMatchCriterion _criterion=_criterions[0];
			return UmfPostMatchCriteria.newInstance(UmfPostMatchCriteria.PostMatchCriterion.getInstanceToMatchEpcInEpcBank(UmfPostMatchCriteria.PostMatchCriterion.MaskMode.ValueOf(_criterion.getMaskMode().ordinal()),
					_criterion.getIndex(),
					_criterion.getMaskLength(),
					_criterion.getMaskValue()));					
		}
		
		public UmfSingluationAlgorithm getSingulationAlgorithm()
		{
			// Each nullable driver field is converted only when it is present. A partial driver
			// algorithm therefore becomes a partial UmfSingluationAlgorithm with nulls, rather
			// than throwing.
			UhfF.UmfSingluationAlgorithm _algorithm=UhfF.getInstance().getSingulationAlgorithm();
			if (_algorithm==null){return null;}
			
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
		
		public UmfTidUserReadResult readUserDataAndTidFromSingleTag(AccessPassword password,int readUserOffset,int readUserWordsNum)
		{
			// Converts the password into UhfF's type. A null driver result gives null, and a
			// present UII is re-parsed from its bytes.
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
			// The driver calls the adapter asynchronously. Each result is converted the same way
			// as in readUserDataAndTidFromSingleTag, and a null listener silently drops results.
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
			// Takes power as a float, unlike StUhf.setPower's int, and forwards it unchanged.
			return UhfF.getInstance().setPower(power);
		}
		
		public UmfResults.ResultOfLocking lockMemSingleTag(AccessPassword password,UmfTagPwdPerm pwdPerm,UmfTagPwdPerm killPwdPerm,UmfTagMemPerm userPerm,UmfTagMemPerm tidPerm, UmfTagMemPerm epcPerm)
		{
			// Each permission is mapped by ordinal, so UmfTagPwdPerm and UmfTagMemPerm must follow
			// UhfF's enum order. Null permissions pass through as null.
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
		
		public Boolean setAntennaConfig(UmfAntennaConfig config)
		{
			// The antenna id is not forwarded: UhfF.UmfAntennaConfig.newInstance receives only
			// power, dwell time and cycle count. config must not be null.
			return UhfF.getInstance().setAntennaConfig(
					UhfF.UmfAntennaConfig.newInstance(config.getPower(),config.getDwellTimeByMs(),config.getNumberInventoryCycles()));	
		}
		
		public Boolean setQueryTagGroup(UmfQueryTagGroup group) 
		{
			// Each part is mapped by ordinal, with null passed through; group itself must not be
			// null.
			return UhfF.getInstance().setQueryTagGroup(
					UhfF.UmfQueryTagGroup.newInstanceOf(
							group.selected()==null?null:UhfF.UmfQueryTagGroup.QuerySelected.ValueOf(group.selected().ordinal()), 
							group.session()==null?null:UhfF.UmfQueryTagGroup.QuerySession.ValueOf(group.session().ordinal()), 
							group.sessionTarget()==null?null:UhfF.UmfQueryTagGroup.QuerySessionTarget.ValueOf(group.sessionTarget().ordinal())
							));		
		}
		
		public Boolean setPostMatchCriteriaAvailable(UmfPostMatchCriteria criteria)
		{
			// A null argument is forwarded as null, leaving it to the driver to decide what that
			// means.
			if (criteria==null)
			{
				return UhfF.getInstance().setPostMatchCriteriaAvailable(null);
			}
			
			// Criteria with no entries map to an empty driver criteria object; otherwise only the
			// first criterion is sent.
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
		
		public Boolean setSingulationAlgorithm(UmfSingluationAlgorithm algorithm)
		{
			// Each of algorithm's nullable fields is converted only when present, but algorithm
			// itself must not be null.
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
			// The adapter wraps each driver tag info in an anonymous UmfInventoriedTagInfo whose
			// getUii re-parses the UII on every call. A null info is passed to the listener as
			// null.
			final UhfF.UmfResults.ResultOfInventory _result=UhfF.getInstance().inventory(
					new UhfF.UmfOnNewUiiInventoried(){
						@Override
						public void onNewTagInventoried(
								UhfF.UmfInventoriedTagInfo tagInfo) 
						{
							if (lisener!=null)
							{
								final UhfF.UmfInventoriedTagInfo _inventoriedTagInfo=tagInfo;
								lisener.onNewTagInventoried(tagInfo==null?null:new UmfInventoriedTagInfo(){
									@Override
									public UII getUii()
									{
										return _inventoriedTagInfo.getUii()==null?null:UII.getNewInstanceByBytes(_inventoriedTagInfo.getUii().getBytes(), 0);
									}});
							}
						}
				});
			
			// The returned result computes its error code from the driver result each time it is
			// asked. A null driver code means OperationInterrupted. Otherwise the MAC error is
			// passed through MacErrorConverter and UmfErrorCode.ValueOf, which yields null for
			// codes missing from the table.
			return _result==null?null:new UmfResults.ResultOfInventory()
				{
					@Override
					public UmfErrorCode errorCode()
					{
						return _result.errorCode()==null?
								UmfErrorCode.OperationInterrupted
								:UmfErrorCode.ValueOf(MacErrorConverter.toErrorCodeValue(_result.errorCode().getMacError().getCode()));
					}
				};
		}
		
		public UmfResults.ResultOfGettingAccessPassword getAccessPasswordFromSingleTag(AccessPassword password)
		{
			// Converts the password into UhfF's type and passes on the returned password's bytes,
			// so the result's getAccessPassword checks the four-byte length again.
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
			// Same conversion as getAccessPasswordFromSingleTag, but for the kill password.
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
			// Both passwords are converted into UhfF's type; the written-word count passes through
			// as an Integer.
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
			// The returned tag info converts the UII each time getUii is called, not once.
			final UhfF.UmfInventoriedTagInfo _info=UhfF.getInstance().inventorySingleTag();
			
			return _info==null?null:new UmfInventoriedTagInfo (){
				@Override
				public UII getUii()
				{
					return _info.getUii()==null?null:UII.getNewInstanceByBytes(_info.getUii().getBytes(), 0);
				}};
		}
		
		public UmfResults.ResultOfKilling killSingleTag(AccessPassword accessPassword,KillPassword killPassword)
		{
			// Both passwords are converted; the result keeps only the success flag and the UII.
			final UhfF.UmfResults.ResultOfKilling _result=UhfF.getInstance().killSingleTag(
					UhfF.AccessPassword.getNewInstance(accessPassword.getBytes()),
					UhfF.KillPassword.getNewInstance(killPassword.getBytes()));
			
			return _result==null?null:new UmfResults.ResultOfKilling(_result.isSuccessful(),_result.getUii()!=null?UII.getNewInstanceByBytes(_result.getUii().getBytes(),0):null);
		}

		public UmfResults.ResultOfReading readDataFromSingleTag(AccessPassword password,Bank bank,int offset,int num)
		{
			// The bank goes to UhfF through its byte id; num is the read length, passed through
			// unchanged.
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
			// Converts both passwords and keeps the success flag, the written-word count and the
			// UII.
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
			/**
			 * Success flag, UII, user-bank data and TID bytes, exactly as received from the
			 * driver.
			 */
			private final boolean mIsSuccessed;
			private final UII mUii;
			private final byte [] mData;
			private final byte[] mTid;
			
			/**
			 * Private, so only this wrapper builds these results; the arrays are stored without
			 * copying.
			 */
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
				// A successful read with no data returns an empty array, while a failed one
				// returns null; present data is returned as a copy.
				if (mData==null)
				{
					return isSuccessful()?new byte[]{}:null;
				}
				return mData.clone();
			}
			/**
			 * Returns the stored TID array itself, not a copy.
			 */
			public byte[] getTid() {
				return mTid;
			}
		}
			
		//组合方法的使用接口，用于在读取tid、user时进行异步通知
		static public abstract class UmfTidUserReadResultLisener
		{
			/**
			 * Receives each result of readUserDataAndTid. The argument is null when the driver
			 * reported null.
			 */
			public abstract void onNewUmfTidUserReadResult(UmfTidUserReadResult result);
		}
		
		//组合方法的枚举参数类，阐明了密码区的保护性
		public static enum UmfTagPwdPerm
		{
			/**
			 * Constant order matters: lockMemSingleTag converts these to UhfF's enum by ordinal.
			 */
			Accessible,
			AlwaysAccessible,
			SecuredAccessible,
			AlwaysNotAccessible,
			NoChange;
			
			/**
			 * Indexes values() directly, so a perm outside 0..4 throws
			 * ArrayIndexOutOfBoundsException.
			 */
			public static UmfTagPwdPerm ValueOf(int perm)
			{
				return UmfTagPwdPerm.values()[perm];
			}
		}
		
		//组合方法的枚举参数类，阐明了存储区的保护性
		public static enum UmfTagMemPerm
		{	
			/**
			 * Converted to UhfF's memory-permission enum by ordinal, so the order must match
			 * UhfF's.
			 */
			Writeable,
			AlwaysWriteable,
			SecuredWriteable,
			AlwaysNotWriteable,
			NoChange;
			
			/**
			 * Indexes values() directly like UmfTagPwdPerm.ValueOf; 0..4 are valid.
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
			 * Private constructor: only classes nested in StUhf, such as the anonymous adapters in
			 * inventory and inventorySingleTag, can create tag info.
			 */
			private UmfInventoriedTagInfo()
			{
				
			}
			

			public abstract UII getUii();
		}
		
		//组合方法的使用接口，用于在寻卡时通知新寻到的标签
		static public abstract class UmfOnNewUiiInventoried
		{
			/**
			 * Called once for each inventoried tag with the wrapped info, or with null when the
			 * driver passed null.
			 */
			public abstract void onNewTagInventoried(UmfInventoriedTagInfo tagInfo);
		}

        public UmfResults.ResultOfWriting writeDataToSingleTag(AccessPassword aPassword, Bank bank, int address, byte[] newWords) {
            // Converts the password and bank into UhfF's types. A null driver result gives null,
            // and the written count stays an Integer.
            UhfF.UmfResults.ResultOfWriting resultOfWriting
                    = UhfF.getInstance().writeDataToSingleTag(
                    UhfF.AccessPassword.getNewInstance(aPassword.getBytes()),
                    UhfF.Bank.ValueOf(bank.getByte()),
                    address,
                    newWords
            );
            if (resultOfWriting == null) return null;
            return new UmfResults.ResultOfWriting(
                    resultOfWriting.isSuccessful(),
                    resultOfWriting.getWrittenWordsNum(),
                    (resultOfWriting.getUii() != null) ? UII.getNewInstanceByBytes(
                            resultOfWriting.getUii().getBytes(), 0)
                            : null
            );
        }

        /**
         * Mirrors the MAC error codes. OperationInterrupted has no MacError and stands for an
         * inventory that ended without a driver error code.
         */
        public static enum UmfErrorCode {
            OperationInterrupted((MacError) null),
            Success(MacError.MACERR_SUCCESS),
            CsmErrUnknownCmd(MacError.CSM_ERR_UNKNOWNCMD),
            CsmErrPreExecProc(MacError.CSM_ERR_PREEXECPROC),
            CsmErrPostExecProc(MacError.CSM_ERR_POSTEXECPROC),
            CsmErrBadEngTestSubCmd(MacError.CSM_ERR_BADENGTESTSUBCMD),
            CsmErrMbpRdAddr(MacError.CSM_ERR_MBPRDADDR),
            CsmErrMbpWrAddr(MacError.CSM_ERR_MBPWRADDR),
            CsmErrSubSysInitCpu(MacError.CSM_ERR_SUBSYSINIT_CPU),
            CsmErrSubSysInitDbg(MacError.CSM_ERR_SUBSYSINIT_DBG),
            CsmErrSubSysInitCsm(MacError.CSM_ERR_SUBSYSINIT_CSM),
            CsmErrSubSysInitOemCfg(MacError.CSM_ERR_SUBSYSINIT_OEMCFG),
            CsmErrSubSysInitHostIf(MacError.CSM_ERR_SUBSYSINIT_HOSTIF),
            CsmErrSubSysInitTilIf(MacError.CSM_ERR_SUBSYSINIT_TILIF),
            CsmErrSubSysInitBist(MacError.CSM_ERR_SUBSYSINIT_BIST),
            CsmErrSubSysInitGpio(MacError.CSM_ERR_SUBSYSINIT_GPIO),
            CsmErrSubSysInitRftc(MacError.CSM_ERR_SUBSYSINIT_RFTC),
            CsmErrSubSysInitProt(MacError.CSM_ERR_SUBSYSINIT_PROT),
            CsmErrProtSchedUnkSt(MacError.CSM_ERR_PROTSCHED_UNKST),
            CsmErrProtSchedAmBant(MacError.CSM_ERR_PROTSCHED_AMBANT),
            CsmErrProtSchedNoDesc(MacError.CSM_ERR_PROTSCHED_NODESC),
            CsmErrProtSchedPortDef(MacError.CSM_ERR_PROTSCHED_PORTDEF),
            CsmErrProtSchedNoFrqCh(MacError.CSM_ERR_PROTSCHED_NOFRQCH),
            CsmErrProtSchedBadRegion(MacError.CSM_ERR_PROTSCHED_BADREGION),
            CsmErrProtSchedBadFTime(MacError.CSM_ERR_PROTSCHED_BADFTIME),
            CsmErrProtSchedFTUNETO(MacError.CSM_ERR_PROTSCHED_FTUNETO),
            CsmErrSubSysInitOemHwOpts(MacError.CSM_ERR_SUBSYSINIT_OEMHWOPTS),
            CsmErrSubSysInitNvMemUpd(MacError.CSM_ERR_SUBSYSINIT_NVMEMUPD),
            CsmErrBadResetKey(MacError.CSM_ERR_BAD_RESET_KEY),
            CsmErrDevResetFailed(MacError.CSM_ERR_DEV_RESET_FAILED),
            CsmErrNvMemUpdAbortMacErrNo(MacError.CSM_ERR_NVMEMUPD_ABORT_MACERRNO),
            CsmErrNvMemUpdIntMemBnds(MacError.CSM_ERR_NVMEMUPD_INT_MEMBNDS),
            CsmErrNvMemUpdEntryKey(MacError.CSM_ERR_NVMEMUPD_ENTRYKEY),
            CsmErrNvMemUpdNvFlush(MacError.CSM_ERR_NVMEMUPD_NVFLUSH),
            CsmErrNvMemUpdWrVerFail(MacError.CSM_ERR_NVMEMUPD_WRVERFAIL),
            CsmErrInvalStartChan(MacError.CSM_ERR_INVAL_START_CHAN),
            CsmErrProtSchedUnkAlgo(MacError.CSM_ERR_PROTSCHED_UNK_ALGO),
            CsmErrInvalPwrMode(MacError.CSM_ERR_INVAL_PWRMODE),
            CsmErrPwrModeCorrupt(MacError.CSM_ERR_PWRMODE_CORRUPT),
            CsmErrNvMemUpdTxFail(MacError.CSM_ERR_NVMEMUPD_TXFAIL),
            CsmErrNvMemUpdUpdBounds(MacError.CSM_ERR_NVMEMUPD_UPD_BOUNDS),
            CsmErrNvMemUpdUnknown(MacError.CSM_ERR_NVMEMUPD_UNKNOWN),
            CsmErrNvMemUpdRxTO(MacError.CSM_ERR_NVMEMUPD_RXTO),
            CsmErrGpioNotAvail(MacError.CSM_ERR_GPIO_NOTAVAIL),
            CsmErrAntNotAvail(MacError.CSM_ERR_ANT_NOTAVAIL),
            CsmErrCmdNotAvailable(MacError.CSM_ERR_CMDNOTAVAILABLE),
            CsmErrNoCordicDef(MacError.CSM_ERR_NOCORDICDEF),
            CsmErrSubSysInitDebug(MacError.CSM_ERR_SUBSYSINIT_DEBUG),
            CsmErrSubSysInitTrace(MacError.CSM_ERR_SUBSYSINIT_TRACE),
            CsmErrBuildTargetDeviceMismatch(MacError.CSM_ERR_BUILD_TARGET_DEVICE_MISMATCH),
            CsmErrDiagnostics(MacError.CSM_ERR_DIAGNOSTICS),
            CsmErrSubSysInitHostIfRegsInit(MacError.CSM_ERR_SUBSYSINIT_HOSTIFREGS_INIT),
            CsmErrSubSysInitHandshake(MacError.CSM_ERR_SUBSYSINIT_HANDSHAKE),
            CsmErrNvMemUpdInvalidMode(MacError.CSM_ERR_NVMEMUPD_INVALID_MODE),
            CsmErrInvalidCmdWhileInCritError(MacError.CSM_ERR_INVALID_CMD_WHILE_IN_CRIT_ERROR),
            CsmErrCriticalErrorUnknown(MacError.CSM_ERR_CRITICAL_ERROR_UNKNOWN),
            RESERVED_0x0101(MacError.RESERVED_0x0101),
            HostIfErrUsbDesc(MacError.HOSTIF_ERR_USBDESC),
            HostIfErrUsbDescIdx(MacError.HOSTIF_ERR_USBDESCIDX),
            HostIfErrUsbTxEp0(MacError.HOSTIF_ERR_USBTXEP0),
            RESERVED_0x0105(MacError.RESERVED_0x0105),
            HostIfErrUsbRxBuffSz(MacError.HOSTIF_ERR_USBRXBUFFSZ),
            HostIfErrRxUnknown(MacError.HOSTIF_ERR_RXUNKNOWN),
            HostIfErrTxUnknown(MacError.HOSTIF_ERR_TXUNKNOWN),
            HostIfErrBadIfState(MacError.HOSTIF_ERR_BADIFSTATE),
            RESERVED_0x010A(MacError.RESERVED_0x010A),
            HostIfErrRegAddr(MacError.HOSTIF_ERR_REGADDR),
            RESERVED_0x010C(MacError.RESERVED_0x010C),
            HostIfErrUsbDescInit(MacError.HOSTIF_ERR_USBDESCINIT),
            HostIfErrSelectorBnds(MacError.HOSTIF_ERR_SELECTORBNDS),
            RESERVED_0x010F(MacError.RESERVED_0x010F),
            HostIfErrPktAlign(MacError.HOSTIF_ERR_PKTALIGN),
            HostIfErrBadRawMode(MacError.HOSTIF_ERR_BADRAWMODE),
            HostIfErrUnkLnkState(MacError.HOSTIF_ERR_UNKLNKSTATE),
            HostIfErrUnkUsbSetup(MacError.HOSTIF_ERR_UNKUSBSETUP),
            HostIfErrUartRxBuffSz(MacError.HOSTIF_ERR_UARTRXBUFFSZ),
            HostIfErrRawModeCtl(MacError.HOSTIF_ERR_RAWMODECTL),
            HostIfErrUnkHostIf(MacError.HOSTIF_ERR_UNKHOSTIF),
            HostIfErrUnkRegStd(MacError.HOSTIF_ERR_UNKREGSTD),
            HostIfErrDebugId(MacError.HOSTIF_ERR_DEBUGID),
            HostIfErrDebugOverFlow(MacError.HOSTIF_ERR_DEBUGOVERFLOW),
            HostIfErrRegReadOnly(MacError.HOSTIF_ERR_REGREADONLY),
            HostIfErrRegWriteOnly(MacError.HOSTIF_ERR_REGWRITEONLY),
            HostIfErrBadRegionInitValues(MacError.HOSTIF_ERR_BADREGIONINITVALUES),
            HostIfErrInvalidEngtestArg(MacError.HOSTIF_ERR_INVALIDENGTESTARG),
            HostIfErrInvalidSetFreqArg(MacError.HOSTIF_ERR_INVALIDSETFREQARG),
            HostIfErrInvalidRssiFiltering(MacError.HOSTIF_ERR_INVALID_RSSI_FILTERING),
            HostIfErrInvalidTagAccCnt(MacError.HOSTIF_ERR_INVALID_TAGACC_CNT),
            HostIfErrInvalidBwMode(MacError.HOSTIF_ERR_INVALID_BW_MODE),
            HostIfErrOemMacRegInitCtrlError(MacError.HOSTIF_ERR_OEM_MAC_REG_INIT_CTRL_ERROR),
            HostIfErrOemMacRegInitWriteError(MacError.HOSTIF_ERR_OEM_MAC_REG_INIT_WRITE_ERROR),
            ProtocolErrTruncationUnsupported(MacError.PROTOCOL_ERR_TRUNCATION_UNSUPPORTED),
            RftcErrBadFrqChan(MacError.RFTC_ERR_BADFRQCHAN),
            RftcErrBadHopMode(MacError.RFTC_ERR_BADHOPMODE),
            RftcErrPllFailedToLock(MacError.RFTC_ERR_PLLFAILEDTOLOCK),
            RftcErrXcvrAdcTimedOut(MacError.RFTC_ERR_XCVRADC_TIMEDOUT),
            RftcErrFiltTuneTimeout(MacError.RFTC_ERR_FILTTUNE_TIMEOUT),
            RftcErrAmbientTempTooHot(MacError.RFTC_ERR_AMBIENTTEMPTOOHOT),
            RftcErrXcvrTempTooHot(MacError.RFTC_ERR_XCVRTEMPTOOHOT),
            RftcErrPaTempTooHot(MacError.RFTC_ERR_PATEMPTOOHOT),
            RftcErrPaDeltaTempTooBig(MacError.RFTC_ERR_PADELTATEMPTOOBIG),
            RftcErrRevPwrLevTooHigh(MacError.RFTC_ERR_REVPWRLEVTOOHIGH),
            RftcErrBadIflnaGain(MacError.RFTC_ERR_BADIFLNAGAIN),
            RftcErrTxRfBitFailed(MacError.RFTC_ERR_TXRF_BIT_FAILED),
            RftcErrTxRfByteFailed(MacError.RFTC_ERR_TXRF_BYTE_FAILED),
            RftcErrTxRfEotFailed(MacError.RFTC_ERR_TXRF_EOT_FAILED),
            RftcErrTxRfPreamFailed(MacError.RFTC_ERR_TXRF_PREAM_FAILED),
            RftcErrTxRfFsyncFailed(MacError.RFTC_ERR_TXRF_FSYNC_FAILED),
            RftcErrRxRfIsrTimeout(MacError.RFTC_ERR_RXRF_ISR_TIMEOUT),
            RftcErrInvalidLinkParms(MacError.RFTC_ERR_INVALIDLINKPARMS),
            RftcErrRxRfInterPktTimeout(MacError.RFTC_ERR_RXRF_INTERPKTTIMEOUT),
            RftcErrNoLinkProfHdr(MacError.RFTC_ERR_NO_LINKPROFHDR),
            RftcErrProfileInvalid(MacError.RFTC_ERR_PROFILE_INVALID),
            RftcErrDbmValOutOfRange(MacError.RFTC_ERR_DBMVALOUTOFRANGE),
            RftcErrFwdPwrLevTooHigh(MacError.RFTC_ERR_FWDPWRLEVTOOHIGH),
            RftcErrNoGrossPwrEntry(MacError.RFTC_ERR_NO_GROSSPWRENTRY),
            RftcErrTargetPwrTooHigh(MacError.RFTC_ERR_TARGETPWRTOOHIGH),
            RESERVED_0x0318(MacError.RESERVED_0x0318),
            RftcErrAntennaDisconnected(MacError.RFTC_ERR_ANTENNADISCONNECTED),
            RftcErrUnrecHwOptFormat(MacError.RFTC_ERR_UNREC_HWOPTFORMAT),
            RftcErrHwOptBadFwdPwrOpt(MacError.RFTC_ERR_HWOPT_BADFWDPWROPT),
            RftcErrHwOptBadRevPwrOpt(MacError.RFTC_ERR_HWOPT_BADREVPWROPT),
            RftcErrHwOptBadDrmFiltOpt(MacError.RFTC_ERR_HWOPT_BADDRMFILTOPT),
            RftcErrHwOptBadAmbTempOpt(MacError.RFTC_ERR_HWOPT_BADAMBTEMPOPT),
            RftcErrHwOptBadPaTempOpt(MacError.RFTC_ERR_HWOPT_BADPATEMPOPT),
            RftcErrHwOptBadXcvrTempOpt(MacError.RFTC_ERR_HWOPT_BADXCVRTEMPOPT),
            RftcErrHwOptBadAntSensOpt(MacError.RFTC_ERR_HWOPT_BADANTSENSOPT),
            RftcErrBadIfLnaAgcRange(MacError.RFTC_ERR_BADIFLNAAGCRANGE),
            RftcErrLprofBadSelector(MacError.RFTC_ERR_LPROFBADSELECTOR),
            RftcErrBadXcvrAddr(MacError.RFTC_ERR_BADXCVRADDR),
            RftcErrXcvrAddrNotInList(MacError.RFTC_ERR_XCVRADDRNOTINLIST),
            RftcErrBadRflnaGainReq(MacError.RFTC_ERR_BAD_RFLNA_GAIN_REQ),
            RftcErrBadIflnaGainReq(MacError.RFTC_ERR_BAD_IFLNA_GAIN_REQ),
            RftcErrBadAgcMixGainReq(MacError.RFTC_ERR_BAD_AGCMIX_GAIN_REQ),
            RftcErrHwOptBadFwdPwrCompOpt(MacError.RFTC_ERR_HWOPT_BADFWDPWRCOMPOPT),
            RftcErrInvalidPllDividerValue(MacError.RFTC_ERR_INVALID_PLL_DIVIDER_VALUE),
            RftcErrSjcExternalLoTooLow(MacError.RFTC_ERR_SJC_EXTERNALLOTOOLOW),
            RftcErrSjcExternalLoNotSelected(MacError.RFTC_ERR_SJC_EXTERNALLONOTSELECTED),
            RftcErrBadLoSource(MacError.RFTC_ERR_BADLOSOURCE),
            RftcErrGeneralRandomData(MacError.RFTC_ERR_GENERALRANDOMDATA),
            RftcErrXvcrHealthCheckFail(MacError.RFTC_ERR_XVCR_HEALTH_CHECK_FAIL),
            RftcErrInvalidOemProfileHeader(MacError.RFTC_ERR_INVALID_OEM_PROFILE_HEADER),
            RftcErrAutoReadRxFifo(MacError.RFTC_ERR_AUTO_READ_RX_FIFO),
            RftcErrDcOffsetCalibration(MacError.RFTC_ERR_DC_OFFSET_CALIBRATION),
            RftcErrLbtRssiCalibration(MacError.RFTC_ERR_LBT_RSSI_CALIBRATION),
            RftcErrPaBiasCalConfig(MacError.RFTC_ERR_PA_BIAS_CAL_CONFIG),
            RftcErrFwdPwrLevError(MacError.RFTC_ERR_FWDPWRLEVERROR),
            RftcErrHwOptBadPaBiasDacCtl(MacError.RFTC_ERR_HWOPT_BADPABIASDACCTL),
            RftcErrPaBiasCalMeasurement(MacError.RFTC_ERR_PA_BIAS_CAL_MEASUREMENT),
            RftcErrPaBiasCalNotFound(MacError.RFTC_ERR_PA_BIAS_CAL_NOT_FOUND),
            RftcErrGrossGainConfigInvalid(MacError.RFTC_ERR_GROSSGAIN_CONFIG_INVALID),
            RftcErrSjcNotAvailableR500(MacError.RFTC_ERR_SJC_NOT_AVAILABLE_R500),
            RftcErrGrossGainCalibration(MacError.RFTC_ERR_GROSSGAIN_CALIBRATION),
            IoInvalRdMask(MacError.IO_INVAL_RDMASK),
            IoInvalWrMask(MacError.IO_INVAL_WRMASK),
            IoInvalPtrRam(MacError.IO_INVAL_PTR_RAM),
            IoInvalPtrNv(MacError.IO_INVAL_PTR_NV),
            IoInvalPtrNvAlign(MacError.IO_INVAL_PTR_NV_ALIGN),
            IoNvLockErr(MacError.IO_NV_LOCK_ERR),
            IoNvProgErr(MacError.IO_NV_PROG_ERR),
            IoOemCfgAddrBounds(MacError.IO_OEMCFG_ADDR_BOUNDS),
            IoOemCfgNvBounds(MacError.IO_OEMCFG_NV_BOUNDS),
            IoOemCfgFmtKey(MacError.IO_OEMCFG_FMT_KEY),
            IoOemCfgFlush(MacError.IO_OEMCFG_FLUSH),
            IoOemCfgFormat(MacError.IO_OEMCFG_FORMAT),
            IoInvalIoRsvd(MacError.IO_INVAL_IORSVD),
            IoOemCfgStringType(MacError.IO_OEMCFG_STRING_TYPE),
            IoOemCfgStringLength(MacError.IO_OEMCFG_STRING_LENGTH),
            IoOemCfgStringCharacter(MacError.IO_OEMCFG_STRING_CHARACTER),
            IoOemCfgStringCurrentInvalid(MacError.IO_OEMCFG_STRING_CURRENT_INVALID),
            IoOemCfgFormatKeyInvalid(MacError.IO_OEMCFG_FORMAT_KEY_INVALID),
            IoOemCfgFormatConfigurationInvalid(MacError.IO_OEMCFG_FORMAT_CONFIGURATION_INVALID),
            IoInvalNvSector(MacError.IO_INVAL_NV_SECTOR),
            TildenIfErrAddrMismat(MacError.TILDENIF_ERR_ADDRMISMAT),
            TildenIfErrRdFailSafe(MacError.TILDENIF_ERR_RDFAILSAFE),
            TildenIfErrInvalPwrSt(MacError.TILDENIF_ERR_INVALPWRST),
            TildenIfErrInvalidSettingR500(MacError.TILDENIF_ERR_INVALID_SETTING_R500),
            BistErrRfIoRegChk(MacError.BIST_ERR_RF_IO_REG_CHK),
            BistErrRfRegBits(MacError.BIST_ERR_RF_REG_BITS);

            /**
             * The MAC error this constant stands for; it is null only for OperationInterrupted.
             */
            private final MacError macError;
            /**
             * Built once, during class initialization, by an anonymous Callable. Enum constants
             * are created before this static field, so values() is complete when the map is
             * filled. Constants with no MacError are left out.
             */
            private static final Map<MacError, UmfErrorCode> IdMapCache = new Callable<Map<MacError, UmfErrorCode>>() {
                @Override
                public Map<MacError, UmfErrorCode> call() {
                    HashMap<MacError, UmfErrorCode> hashMap = new HashMap<MacError, UmfErrorCode>();
                    for (UmfErrorCode v : UmfErrorCode.values()) {
                        if (v.macError != null) {
                            hashMap.put(v.macError, v);
                        }
                    }
                    return Collections.unmodifiableMap(hashMap);
                }
            }.call();

            UmfErrorCode(MacError macError) {
                this.macError = macError;
            }

            /**
             * Private lookup used by the inventory result. Null throws IllegalArgumentException,
             * and a MacError with no constant returns null.
             */
            private static final UmfErrorCode ValueOf(MacError macErrorCode) {
                if (macErrorCode == null) throw new IllegalArgumentException();
                UmfErrorCode umfErrorCode = IdMapCache.get(macErrorCode);
                return umfErrorCode;
            }
        }

		/**
		 * 各操作的结果
		 */
		public static final class UmfResults {

			/**
			 * Result of setting a kill password: success flag, number of words written (may be
			 * null) and the UII reported by the tag.
			 */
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

			/**
			 * Same shape as ResultOfSettingKillPassword, but for the access password.
			 */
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

			/**
			 * Keeps the raw password bytes; getKillPassword checks their length when it is called.
			 */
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
					// Returns null both when no bytes were read and when the length is not four;
					// for example, a 2-byte read gives null rather than throwing.
					if (mData == null) {
						return null;
					}
					if (mData.length != 4) {
						return null;
					}
					// Passing a clone gives the factory its own copy, which it reads byte by byte
					// into a new password.
					return KillPassword.getNewInstance(mData.clone());
				}
			}

			/**
			 * Same structure as ResultOfGettingKillPassword, but for the access password.
			 */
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
					// Null or non-four-byte data yields null; only a four-byte array becomes an
					// AccessPassword.
					if (mData == null) {
						return null;
					}
					if (mData.length != 4) {
						return null;
					}
					return AccessPassword.getNewInstance(mData.clone());
				}
			}

			/**
			 * Write result; the written count is an Integer and may be null when the driver gave
			 * none.
			 */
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

			/**
			 * Read result that keeps the raw bytes; getData chooses between an empty array and
			 * null when nothing was read.
			 */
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
					// A successful read with no data returns an empty array and a failed one
					// returns null; data is returned as a copy.
					if (mData == null) {
						return isSuccessful() ? new byte[0] : null;
					} else {
						return mData.clone();
					}
				}
			}

			/**
			 * Kill and lock results share UmfResultAbstract and carry only the success flag and
			 * the UII.
			 */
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

			/**
			 * Same shape as the kill and lock results. It is private, so only code inside StUhf
			 * can return it.
			 */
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


				protected ResultOfInventory() {
				}
			}

			/**
			 * Private constructor, so only the nested result classes above can extend it.
			 */
			private abstract static class UmfResultAbstract {
				protected final boolean mIsSuccessed;
				protected final UII mUii;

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
		 * 盘存时的查询条件: selected, session 和 target
		 */
		public static final class UmfQueryTagGroup {
			/**
			 * Final fields; the factory guarantees that none of them is null.
			 */
			protected final QuerySelected selected;
			protected final QuerySession session;
			protected final QuerySessionTarget sessionTarget;

			private UmfQueryTagGroup(QuerySelected selected, QuerySession session, QuerySessionTarget sessionTarget) {
				this.selected = selected;
				this.session = session;
				this.sessionTarget = sessionTarget;
			}

			/**
			 * Every part is required: a null selected, session or target throws
			 * IllegalArgumentException.
			 */
			public static UmfQueryTagGroup newInstanceOf(QuerySelected selected, QuerySession session,
					QuerySessionTarget target) {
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

			/**
			 * The constant order is the contract with UhfF: conversions use ordinal, and ValueOf
			 * indexes values().
			 */
			public enum QuerySelected {
				All, Deasserted, Asserted;
				/**
				 * Indexes values() directly, so 0..2 are valid and anything else throws
				 * ArrayIndexOutOfBoundsException.
				 */
				static public QuerySelected ValueOf(int i) {
					return QuerySelected.values()[i];
				}
			}

			/**
			 * Two targets, mapped to and from UhfF by ordinal.
			 */
			public enum QuerySessionTarget {
				A, B;
				static public QuerySessionTarget ValueOf(int i) {
					return QuerySessionTarget.values()[i];
				}
			}

			/**
			 * Sessions S0 to S3 with ordinals 0 to 3, mapped to UhfF by ordinal.
			 */
			public enum QuerySession {
				S0, S1, S2, S3;
				static public QuerySession ValueOf(int i) {
					return QuerySession.values()[i];
				}
			}
		}

		/**
		 * 天线配置参数
		 */
		public final static class UmfAntennaConfig {
			/**
			 * Power in dBm, as a float.
			 */
			public float getPower() {
				return power;
			}

			public long getDwellTimeByMs() {
				return dwellTimeByMs;
			}

			public long getNumberInventoryCycles() {
				return numberInventoryCycles;
			}

			/**
			 * Lists antenna id, power, dwell time and cycle count; the labels are getter names.
			 */
			@Override
			public String toString() {
				return new FieldsStringBuilder("AntennaParam")
						.add("getAntennaId", getAntennaId())
						.add("getPower", getPower() + "")
						.add("getPersistedTime", getDwellTimeByMs())
						.add("getInventoryPeriod", getNumberInventoryCycles())
						.toString();
			}

			/**
			 * Set only by the private constructor. newInstance always uses 0, and the getter is
			 * protected.
			 */
			private long antennaId;
			private float power;
			private long dwellTimeByMs;
			private long numberInventoryCycles;

			/**
			 * Private; called directly only by getAntennaConfig, which needs to keep the driver's
			 * antenna id.
			 */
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
				// Power must be within 3 to 32 inclusive: 3 and 32 are accepted, while 2.5 or 33
				// throws.
				if (powerInDBm < 3 || 32 < powerInDBm)
					throw new IllegalArgumentException(
							"power is too small or too large");
				// The upper bound 4*1024*1024*1024l - 1 is 4294967295, the largest unsigned 32-bit
				// value. The int product 4*1024*1024 is widened to long when multiplied by 1024l,
				// so it does not overflow.
				if (dwellTimeInMS < 0
						|| (4 * 1024 * 1024 * 1024l - 1) < dwellTimeInMS)
					throw new IllegalArgumentException(
							"dwellTimeByMs is too small or too large");
				if (numberInventoryCycles < 0
						|| (4 * 1024 * 1024 * 1024l - 1) < numberInventoryCycles) {
					throw new IllegalArgumentException(
							"numberInventoryCycles is too small or too large");
				}
				// At least one of dwell time and cycle count must be non-zero: (500, 0) and (0,
				// 10) pass, and (0, 0) throws.
				if (!(dwellTimeInMS != 0 || numberInventoryCycles != 0)) {
					throw new IllegalArgumentException(
							"both dwellTimeByMs and numberInventoryCycles are zero"
									+ " ,an error will occur if an iso18k6c protocal is invoked");

				}
				// The antenna id is fixed at 0 for configurations built by callers.
				return new UmfAntennaConfig(0, powerInDBm,
						dwellTimeInMS, numberInventoryCycles);
			}

			protected long getAntennaId() {
				return antennaId;
			}
		}

		/**
		 * 防碰撞算法参数
		 */
		public static final class UmfSingluationAlgorithm {

			/**
			 * Fixed is byte 0 and Dynamic is byte 1; these bytes, not ordinals, are used when
			 * converting to and from UhfF.
			 */
			public enum AlgorithmType {
				Fixed((byte) 0x00), Dynamic((byte) 0x01);
				/**
				 * Private, yet callable from anywhere inside StUhf, which is how the F wrapper
				 * reads it.
				 */
				private byte getByte() {
					return mId;
				}

				private AlgorithmType(byte id) {
					mId = id;
				}

				/**
				 * Returns null for any byte other than 0 or 1.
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

			/**
			 * All fields are boxed, so any of them may be null when built from a partial driver
			 * algorithm.
			 */
			private final AlgorithmType mAlgorithm;
			private final Q mStartQ;
			private final Integer mRetryTimes;
			private final Boolean mToggleTarget;
			private final Boolean mRepeatUntilNoTagsInStaticMode;
			private final Q mMinQValueInDynamic;
			private final Q mMaxQValueInDynamic;
			private final Integer mThresholdMultipliterInDynamic;

			/**
			 * Private. getInstance takes primitives, so only the F wrapper's conversion can
			 * produce null fields here.
			 */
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
				// Boxes the primitive arguments; no ranges are checked here.
				return new UmfSingluationAlgorithm(
						algorithm, startQ, retryTimes, toggleTarget,
						repeatUntilNoTagsInStaticMode, minQValueInDynamic,
						maxQValueInDynamic, thresholdMultipliterInDynamic);
			}

			/**
			 * Adding 0 to a byte promotes it to int, so the Q values print as numbers.
			 */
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
			/**
			 * Clones the varargs array, so later changes to the caller's array do not alter the
			 * stored criteria.
			 */
			private UmfPostMatchCriteria(
					PostMatchCriterion... postMatchCriterion) {
				super();
				this.postMatchCriterion = postMatchCriterion.clone();
			}

			/**
			 * 构造不带匹配条件的实例
			 */
			public final static UmfPostMatchCriteria newInstance() {
				// Criteria with an empty list; setPostMatchCriteriaAvailable sends these as an
				// empty driver object.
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
				// A null criterion is rejected with IllegalArgumentException.
				if (criterion == null)
					throw new IllegalArgumentException();
				UmfPostMatchCriteria result = new UmfPostMatchCriteria(
						criterion);
				return result;
			}

			/**
			 * Returns a copy of the array; the criterion objects in it are shared.
			 */
			public PostMatchCriterion[] postMatchCriteria() {
				return postMatchCriterion.clone();
			}

			/**
			 * 将PostMatchCriterion定为只是为了匹配在EPC Bank中的标签
			 */
			public final static class PostMatchCriterion {
				/**
				 * Match is ordinal 0 and Dismatch ordinal 1; conversions with UhfF use the
				 * ordinal.
				 */
				public enum MaskMode {
					Match, Dismatch;
					/**
					 * Indexes values(), so only 0 and 1 are valid.
					 */
					static public MaskMode ValueOf(int i) {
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
					// Stores value without copying it; getMaskValue hands out clones.
					this.mMaskMode = mode;
					this.mIndex = index;
					this.mMaskLength = length;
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
					// mode must not be null, and index and length must each lie in 0..496
					// inclusive, so 497 fails either check. value itself is neither checked nor
					// copied here.
					Conditions.check((mode != null), "mode cannt be null");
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

				/**
				 * Null stays null; otherwise a copy is returned.
				 */
				public byte[] getMaskValue() {
					return mMaskValue == null ? null : mMaskValue.clone();
				}

				private MaskMode mMaskMode;
				private int mIndex;
				private int mMaskLength;
				private byte[] mMaskValue;

				/**
				 * The mask value is formatted for display through ByteFormatter.
				 */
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

			/**
			 * Owned by this object; only copies leave through postMatchCriteria.
			 */
			private final PostMatchCriterion[] postMatchCriterion;
		}
	}

	/**
	 * A namespace only: the private constructor prevents instances. It groups the D1 and D2
	 * wrappers with the value types and callbacks they share.
	 */
	public static final class InterrogatorModelDs {

		private InterrogatorModelDs() {
		}

        /**
         * Read modes with ids 0 to 2; iso18k6cReadForMulti converts them to UhfD2's modes through
         * these ids.
         */
        public enum UmdReadMode {

            Single_Mode_Fast(0),

            Single_Mode(1),

            Multi_Mode(2),

            ;

            public byte getByte() {
                return (byte) id;
            }

            /**
             * Returns null when no mode has the given id.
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

        public static final class UmdRssi {
            /**
             * Subtracts a fixed offset of 129 from the raw value; a raw value of 60 gives -69.
             */
            public int getRssiByDbm() {
                return rssi - 129;
            }

            public int getRssi() {
                return rssi;
            }

            /**
             * Truncates the raw value to a byte; a raw value of 200 returns -56.
             */
            @Deprecated
            public byte getByte() {
                return (byte) rssi;
            }

            /**
             * Public constructor; the wrappers build one from each driver RSSI's raw value.
             */
            public UmdRssi(int rssi) {
                this.rssi = rssi;
            }

            private final int rssi;
        }

        /**
         * Four link profiles with one-byte ids; conversions to UhfD2 go through the id.
         */
        public enum UmdLinkProfile {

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
             * Returns null when no profile has id b.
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

        public static abstract class UmdOnIso18k6bInventory {

            /**
             * Called for each 18000-6B tag found, together with the antenna it was found on.
             */
            public abstract void onTagInventory(Iso18k6bInventoryResult iso18k6bInventoryResult, int antennaId);

            public abstract void onFinishedSuccessfully(int totalRoundCount, int totalTagCount);

            public abstract void onFinishedWithError(UmdErrorCode errorCode);

            /**
             * Only the iso18k6bInventory adapter creates these, through the private constructor.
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

        /**
         * Holds either a success (antenna id and data) or a failure (error code), never both;
         * isOperationDone tells which.
         */
        public static final class UmdIso18k6bReadResult {
            private final Integer mAntId;
            private final byte[] mReadData;
            private final UmdErrorCode mErrorCode;

            /**
             * Success form: the data must not be null, or NullPointerException is thrown.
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
             * Failure form: the error code must not be null.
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

            public boolean isOperationDone() {
                // True exactly when no error code is stored.
                return mErrorCode == null;
            }

            public UmdErrorCode getErrorCode() {
                return mErrorCode;
            }

            public byte[] getReadData() {
                // Returns a copy of the data; on a failure result the data field is null.
                return mReadData.clone();
            }
        }

        /**
         * Same either-or structure as the read result: antenna id and count on success, error code
         * on failure.
         */
        public static final class UmdIso18k6bWriteResult {
            private final Integer mAntId;
            private final Integer mWrittenCount;
            private final UmdErrorCode mErrorCode;

            /**
             * Success form; the count is stored boxed.
             */
            private UmdIso18k6bWriteResult(int antId, int writtenCount) {
                mAntId = antId;
                mWrittenCount = writtenCount;
                mErrorCode = null;
            }

            /**
             * Failure form; a null error code throws NullPointerException.
             */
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

            public Integer getWrittenCount() {
                return mWrittenCount;
            }
        }

        public static abstract class UmdOnIso18k6cKill {
            /**
             * Called for each killed tag, with that tag's own error code.
             */
            public abstract void onTagKill(int antId, UII uii, UmdErrorCode errorCode, UmdFrequencyPoint frequencyPoint, Integer channel, int rssi);

            public abstract void onFailed(UmdErrorCode errorCode);
        }

        public static abstract class UmdOnIso18k6cRealTimeInventory {
            /**
             * Called for each tag during a real-time inventory, followed by one of the finish
             * callbacks.
             */
            public abstract void onTagInventory(UII uii, UmdFrequencyPoint frequencyPoint, Integer channel, UmdRssi rssi);

            public abstract void onFinishedSuccessfully(Integer channel, int tagCount, int cardCount);

            public abstract void onFinishedWithError(UmdErrorCode errorCode);
        }


        /**
         * Same callbacks as the real-time inventory, used when the caller chooses session and
         * target.
         */
        public static abstract class UmdOnIso18k6cCustomizedSessionTargetInventory {
            public abstract void onTagInventory(UII uii, UmdFrequencyPoint frequencyPoint, Integer channel, UmdRssi rssi);

            public abstract void onFinishedSuccessfully(Integer channel, int tagCount, int cardCount);

            public abstract void onFinishedWithError(UmdErrorCode errorCode);
        }

        public static abstract class UmdOnGetInventoryBuffer {
            /**
             * Delivers the tags held in the reader's buffer; onFailed reports a driver error
             * instead.
             */
            public abstract void onTagReceived(int antennaId, UII epc, UmdRssi rssi, UmdFrequencyPoint frequencyPoint, Integer channel, int timeRealTime);

            public abstract void onFailed(UmdErrorCode errorCode);
        }

        /**
         * Stateless wrapper over UhfD2. Each method converts its arguments into UhfD2 types, and
         * the callback adapters convert results back and skip the call when the listener is null.
         */
        public static final class InterrogatorModelD2 {
            private InterrogatorModelD2() {
            }

            /**
             * Forwards the power value unchanged.
             */
            public Boolean setOutputPowerTemporarily(int power) {
                return UhfD2.getInstance().setOutputPowerTemporarily(power);
            }

            public Integer getSwr(UmdFrequencyPoint fp) {
                // Converts the point into UhfD2's frequency point through its byte id.
                return UhfD2.getInstance().getSwr(UhfD2.UmdFrequencyPoint.ValueOfId(fp.getByte()));
            }

            public UmdLinkProfile getLinkProfile() {
                // Maps the driver's profile back through its byte id; unknown ids become null.
                return UmdLinkProfile.ValueOf(UhfD2.getInstance().getLinkProfile().getByte());
            }

            public Boolean setLinkProfile(UmdLinkProfile linkProfile) {
                // linkProfile must not be null; its id selects UhfD2's profile.
                return UhfD2.getInstance().setLinkProfile(UhfD2.UmdLinkProfile.ValueOf(linkProfile.getByte()));
            }

            public Boolean reset() {
                return UhfD2.getInstance().reset();
            }

            public UmdFirmwareVersion getFirmwareVersion() {
                // Copies major and minor from the driver; a null driver version gives null.
                UhfD2.UmdFirmwareVersion r = UhfD2.getInstance().getFirmwareVersion();
                return r != null ? new UmdFirmwareVersion(r.major(), r.minor()) : null;
            }

            public Integer getOutputPower() {
                return UhfD2.getInstance().getOutputPower();
            }

            public Boolean setOutputPower(int power) {
                return UhfD2.getInstance().setOutputPower(power);
            }

            public UhfD2.UmdFrequencyRegionInfo getFrequencyRegion() {
                // Returns UhfD2's own region type, with no conversion, unlike most methods in this
                // wrapper.
                return UhfD2.getInstance().getFrequencyRegion();
            }

            public Boolean setFrequencyRegion(UhfD2.UmdFrequencyRegion region, UhfD2.UmdFrequencyPoint siz, UhfD2.UmdFrequencyPoint parameter) {
                // Takes UhfD2's own types and forwards them unchanged.
                return UhfD2.getInstance().setFrequencyRegion(region, siz, parameter);
            }

            public void iso18k6cInventory(UmdOnIso18k6cInventory l) {
                // Errors are mapped through UmdErrorCode.ValueOf on the driver's code byte, which
                // falls back to Unknown; success counts and the timestamp pass through.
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
                            l.onFailed(UmdErrorCode.ValueOf(errorCode.getErrorCodeAsByte()));
                        }
                    }
                });
            }

            public void iso18k6cRead(AccessPassword accessPassword, Bank mem, int addr, int bytesCount, final UmdOnIso18k6cRead l) {
                // The password and bank are converted into UhfD2 types. Each tag's UII is
                // re-parsed from bytes, and its frequency point is converted by id, which yields
                // null for ids missing from the table.
                UhfD2.getInstance().iso18k6cRead(UhfD2.AccessPassword.getNewInstance(accessPassword.getBytes()), UhfD2.Bank.ValueOf(mem.getByte()), addr, bytesCount, new UhfD2.UmdOnIso18k6cRead() {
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

            public void iso18k6cReadFor16BitsAddress(Bank mem, int addr, int bytesCount, final UmdOnIso18k6cRead l) {
                // Same as iso18k6cRead but without an access password; results arrive on the same
                // callback type.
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
                // Each per-tag callback carries that tag's own error code, converted like the
                // others; bytesNewValue passes through unchanged.
                UhfD2.getInstance().iso18k6cWrite(UhfD2.AccessPassword.getNewInstance(accessPassword.getBytes()), UhfD2.Bank.ValueOf(mem.getByte()), addr, bytesNewValue, new UhfD2.UmdOnIso18k6cWrite() {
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

            public void iso18k6cWriteFor16BitsAddress(AccessPassword accessPassword, Bank mem, int addr, byte[] bytesNewValue, final UmdOnIso18k6cWrite l) {
                        // The 16-bit-address variant of iso18k6cWrite, with the same conversions.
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
                // Lock field and lock type reach UhfD2 through their byte ids.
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
                // Only the kill password is sent; each killed tag is reported through onTagKill.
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

            public void iso18k6cRealTimeInventory(int rounds, final UmdOnIso18k6cRealTimeInventory l) {
                // rounds passes through unchanged; each tag's RSSI is rewrapped in a new UmdRssi
                // built from its raw value.
                UhfD2.getInstance().iso18k6cRealTimeInventory(rounds, new UhfD2.UmdOnIso18k6cRealTimeInventory() {
                    @Override
                    public void onTagInventory(UhfD2.UII uni, UhfD2.UmdFrequencyPoint frequencyPoint, Integer channel, UhfD2.UmdRssi rssi) {
                        if (l != null) {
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
                // Session and target are converted by byte id into UhfD2's enums.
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
                // Reads the buffered tags; each buffered entry becomes one onTagReceived call.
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
                // Like inventoryBufferGet, but uses the driver call that also resets the buffer.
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
                // Returns the driver's count as is, which may be null.
                return UhfD2.getInstance().inventoryBufferGetCount();
            }

            public Boolean inventoryBufferReset() {
                return UhfD2.getInstance().inventoryBufferReset();
            }

            public Boolean iso18k6cSetAccessEpcMatch(UmdEpcMatchSetting setting) {
                // Always builds a matching setting from setting.getEpc(). A setting from
                // newInstanceOfDisable throws UnsupportedOperationException there, so disabling
                // goes through StUhf.disableMaskSettings instead.
                return UhfD2.getInstance().iso18k6cSetAccessEpcMatch(UhfD2.UmdEpcMatchSetting.newInstanceOfMatchingEpcFieldInUii(setting.getEpc().getBytes()));
            }

            public UmdEpcMatchSetting iso18k6cGetAccessEpcMatch() {
                // Rebuilds a matching setting from the driver's EPC bytes.
                UhfD2.UmdEpcMatchSetting sxx = UhfD2.getInstance().iso18k6cGetAccessEpcMatch();
                return UmdEpcMatchSetting.newInstanceOfMatchingEpcFieldInUii(sxx.getEpc().getBytes());
            }

            /**
             * Forwards to the driver.
             */
            public Integer getReadersTemperature() {
                return UhfD2.getInstance().getReadersTemperature();
            }

            public void iso18k6cReadForMulti(AccessPassword accessPassword, int region, int address, int size, int repeat, int strength, int ant, UmdSession mSession, UmdTarget mTarget, UmdReadMode mode, final UmdOnIso18k6cReadMulti l) {
                // Password, session, target and read mode are converted into UhfD2's types; each
                // tag's three data arrays pass through unchanged.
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
                // Each tag's UID is rebuilt from bytes through UID.newUidInstance, which requires
                // exactly eight bytes.
                UhfD2.getInstance().iso18k6bInventory( new UhfD2.UmdOnIso18k6bInventory() {
                    @Override
                    public void onTagInventory(UhfD2.UmdOnIso18k6bInventory.Iso18k6bInventoryResult iso18k6bInventoryResult, int antId) {
                        if (l != null) {
                            l.onTagInventory( new UmdOnIso18k6bInventory.Iso18k6bInventoryResult(UID.newUidInstance(iso18k6bInventoryResult.getUid().getBytes())), antId);
                        }
                    }

                    @Override
                    public void onFinishedSuccessfully(int antId, int dataCount) {
                        if (l != null) {
                            l.onFinishedSuccessfully(antId, dataCount);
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

            public UmdIso18k6bReadResult iso18k6bRead(UID iso18k6bUid, int startAddr, int readByteCount) {
                UhfD2.UmdIso18k6bReadResult R = UhfD2.getInstance().iso18k6bRead(UhfD2.UID.newUidInstance(iso18k6bUid.getBytes()), startAddr, readByteCount);
                // A driver error becomes a failure result and read data becomes a success result.
                // A driver result with neither, or no result at all, gives null.
                if (R != null) {
                    if (R.getErrorCode() != null) {
                        return new UmdIso18k6bReadResult(UmdErrorCode.ValueOf(R.getErrorCode().getErrorCodeAsByte()));
                    } else if (R.getReadData() != null) {
                        return new UmdIso18k6bReadResult(R.getAntId(), R.getReadData());
                    } else {
                        return null;
                    }
                }
                return null;
            }

            public UmdIso18k6bWriteResult iso18k6bWrite(UID iso18k6bUid, int startAddr, byte[] newDataBytesToWrite) {
                // A driver error becomes a failure result; otherwise the antenna id and written
                // count are copied into a success result.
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

            public UmdIso18k6bLockResult iso18k6bLock(UID iso18k6bUid, int startLockAddr) {
                UhfD2.UmdIso18k6bLockResult sxx = UhfD2.getInstance().iso18k6bLock(UhfD2.UID.newUidInstance(iso18k6bUid.getBytes()), startLockAddr);
                // An error becomes a failure result; otherwise the lock status is mapped by
                // LockResultStatus.ValueOf. With neither, null is returned.
                if (sxx != null) {
                    if (sxx.getErrorCode() != null) {
                        return new UmdIso18k6bLockResult(UmdErrorCode.ValueOf(sxx.getErrorCode().getErrorCodeAsByte()));
                    } else if (sxx.getLockStatus() != null) {
                        return new UmdIso18k6bLockResult(sxx.getAntId().intValue(), UmdIso18k6bLockResult.LockResultStatus.ValueOf(sxx.getLockStatus().getBytes()));
                    }
                }
                return null;
            }

            public UmdIso18k6bQueryLockResult iso18k6bQueryLock(UID iso18k6bUid, int startQueryingLockedAddr) {
                // The same three outcomes as iso18k6bLock, with AddressLockStatus as the status
                // type.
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

        /**
         * Sessions S0 to S3 with byte ids 0 to 3, converted to the drivers' session enums by id.
         */
        public static enum UmdSession {
            S0(0), S1(1), S2(2), S3(3), ;

            private final int ID;

            private UmdSession(int id) {
                this.ID = id;
            }

            public byte getByte() {
                return (byte) this.ID;
            }

            protected static UmdSession ValueOf(byte val) {
                // Linear search; null when no session has id val.
                var values = UmdSession.values();
                for (int i = 0; i < values.length; i += 1) {
                    if (values[i].getByte() == val) {
                        return values[i];
                    }
                }
                return null;
            }

        }

        /**
         * Targets A and B with ids 0 and 1.
         */
        public static enum UmdTarget {
            A(0), B(1), ;
            private final int ID;

            private UmdTarget(int id) {
                this.ID = id;
            }

            public byte getByte() {
                return (byte) this.ID;
            }

            protected static UmdTarget ValueOf(byte val) {
                // Linear search; null for ids other than 0 and 1.
                var values = UmdTarget.values();
                for (int i = 0; i < values.length; i += 1) {
                    if (values[i].getByte() == val) {
                        return values[i];
                    }
                }
                return null;
            }


        }

        //上锁动作对象类型(即锁哪个区)
        public static enum UmdLockField {
            /**
             * Ids run from 5 for the kill password down to 1 for the user bank; the wrappers pass
             * them to the drivers' UmdLockField.ValueOf.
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
             * Open 0, Lock 1, PermaOpen 2, PermaLock 3: bit 0 marks locked and bit 1 marks
             * permanent, which is how ValueOf combines them.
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
             * The index is (lock ? 1 : 0) + (perm ? 2 : 0). Lock and perm together give 3
             * (PermaLock), perm alone gives 2 (PermaOpen), and neither gives Open.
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
         * Callbacks shared by the D1 and D2 lock wrappers: onFailed reports a call-level error,
         * onTagLock a per-tag outcome.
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
         * Same split as the lock callbacks, but for writes.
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
         * Public constructor so callers can subclass it; shared by the D1 and D2 read wrappers.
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
         * Completion callbacks for the plain 18000-6C inventory of both D models.
         */
        public static abstract class UmdOnIso18k6cInventory {
            public UmdOnIso18k6cInventory() {
            }

            public abstract void onFailed(UmdErrorCode errorCode);

            public abstract void onSuccessed(Integer totalRoundCount, int moved, int failed, long usedTimeInms);
        }

        /**
         * Values copied from the driver's firmware version.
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
         * Stateless wrapper over UhfD1 that repeats the D2 wrapper's conversions for the
         * operations UhfD1 provides.
         */
        public static final class InterrogatorModelD1 {

            private InterrogatorModelD1() {
            }

            public Boolean reset() {
                // Forwards to the driver.
                return UhfD1.getInstance().reset();
            }

            public UmdFirmwareVersion getFirmwareVersion() {
                // A null driver version gives null; otherwise major and minor are copied.
                var fv = UhfD1.getInstance().getFirmwareVersion();
                return fv != null ? new UmdFirmwareVersion(fv.major(), fv.minor()) : null;
            }

            public Integer getOutputPower() {
                // Returns the driver's output power unchanged.
                return UhfD1.getInstance().getOutputPower();
            }

            public Boolean setOutputPower(int dbm) {
                // Forwards dbm unchanged.
                return UhfD1.getInstance().setOutputPower(dbm);
            }

            public void iso18k6cInventory(final UmdOnIso18k6cInventory on18k6cInventory) {
                // Success counts pass through; errors are mapped by code byte, with Unknown as the
                // fallback.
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

                // Password and bank go through their byte ids, while wordAddr and count pass
                // unchanged; each tag's UII is re-parsed from bytes.
                UhfD1.getInstance().iso18k6cRead(UhfD1.AccessPassword.getNewInstance(password.getBytes()), UhfD1.Bank.ValueOf(bank.getByte()), wordAddr, count, new UhfD1.UmdOnIso18k6cRead() {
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

            public void iso18k6cReadFor16BitsAddress(Bank bank, int wordAddr, int count, final UmdOnIso18k6cRead on18k6cRead) {

                // Same as iso18k6cRead but without a password.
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
                // Same conversions as D2's write; the per-tag error code is mapped by byte.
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
                // The 16-bit-address variant of the write.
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
                // Lock field and lock type are converted by byte id.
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
                // The kill password is converted into UhfD1's type.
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
                // Each tag's raw RSSI becomes a new UmdRssi.
                UhfD1.getInstance().iso18k6cRealTimeInventory(totalRound, new UhfD1.UmdOnIso18k6cRealTimeInventory() {
                    @Override
                    public void onTagInventory(UhfD1.UII uii, UhfD1.UmdFrequencyPoint frequencyPoint, Integer usedTimeOffsetMilliSecond, UhfD1.UmdRssi rssi) {
                        if (umdOnIso18k6cRealTimeInventory != null) {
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
                // Session and target are converted by byte id.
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
                // Reports each buffered tag through onTagReceived.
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
                // Reads and resets the buffer in one driver call.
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

            public Integer inventoryBufferGetCount() {
                // Returns the driver's count as is.
                return UhfD1.getInstance().inventoryBufferGetCount();
            }

            public Boolean inventoryBufferReset() {
                // Clears the driver's buffer.
                return UhfD1.getInstance().inventoryBufferReset();
            }
        }

        /**
         * Holds either the antenna id and lock status on success or an error code on failure.
         */
        public static final class UmdIso18k6bQueryLockResult {
            private final Integer mAntId;

            private final AddressLockStatus mLockStatus;

            private final UmdErrorCode mErrorCode;

            private UmdIso18k6bQueryLockResult(int antId, AddressLockStatus lockStatus) {
                this.mAntId = antId;
                this.mLockStatus = lockStatus;
                this.mErrorCode = null;
            }

            /**
             * Failure form; a null code throws NullPointerException.
             */
            private UmdIso18k6bQueryLockResult(UmdErrorCode errorCode) {
                if (errorCode == null)
                    throw new NullPointerException();

                this.mAntId = null;
                this.mLockStatus = null;
                this.mErrorCode = errorCode;
            }

            public boolean isOperationDone() {
                // True when no error code is stored.
                return this.mErrorCode == null;
            }

            public UmdErrorCode getErrorCode() {
                return this.mErrorCode;
            }

            public AddressLockStatus getLockStatus() {
                return this.mLockStatus;
            }

            public static enum AddressLockStatus {
                /**
                 * Locked is stored as (byte) 0xFE, which is -2 as a signed byte.
                 */
                Open((byte) 0x0), Locked((byte) 0xFE),
                ;

                private final byte mLockStatus;

                private AddressLockStatus(byte status) {
                    this.mLockStatus = status;
                }

                /**
                 * Compares stored bytes: ValueOf((byte) 0xFE) returns Locked, and any unlisted
                 * byte returns null.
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

		public static final class UmdIso18k6bLockResult {
			public static enum LockResultStatus {
				/**
				 * Status bytes 0, -2 and -1; -2 is the same byte as 0xFE.
				 */
				Successed((byte) 0), AlreadyLocked((byte) -2), CanntLocked((byte) -1);

				private final byte mLockStatus;

				LockResultStatus(byte mLockStatus) {
					this.mLockStatus = mLockStatus;
				}

				/**
				 * Returns null for a byte that matches none of the three statuses.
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

			/**
			 * Success form: antenna id and status.
			 */
			private UmdIso18k6bLockResult(int antId, LockResultStatus mLockStatus) {
				this.mAntId = antId;
				this.mLockStatus = mLockStatus;
				this.mErrorCode = null;
			}

			/**
			 * Failure form; a null code throws.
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

			public Boolean isTheAddressLockedNow() {
				// Null when there is no status, as on failure results. Successed and AlreadyLocked
				// both mean the address is now locked; CanntLocked means it is not.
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

		public static enum UmdFrequencyPoint {
			/**
			 * Each point pairs a one-byte id with its frequency in kHz. Ids 0 to 6 cover 865.0 to
			 * 868.0 MHz, and ids 7 to 59 cover 902.0 to 928.0 MHz in 0.5 MHz steps.
			 */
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
			 * Compares against each byte id: ValueOf(7) returns the 902.00 MHz point, and a value
			 * with no point, such as 60, returns null.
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

		/**
		 * Holds an EPC to match, or null when matching is disabled.
		 */
		public static final class UmdEpcMatchSetting {

			private final UII.EPC mEpc;

			private UmdEpcMatchSetting(byte[] bytes) {
				// A null array means disabled; otherwise the bytes are copied into a new UII.EPC,
				// so later edits to the array have no effect.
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
				// True when an EPC is held.
				return mEpc != null;
			}

			public UII.EPC getEpc() {
				// Asking a disabled setting for its EPC throws UnsupportedOperationException.
				if (mEpc == null)
					throw new UnsupportedOperationException();
				return mEpc;
			}
		}

		/**
		 * Driver error codes by one-byte id; ValueOf maps a received byte back to a constant.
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

			/**
			 * Unknown's id of -1 is stored as the byte 0xFF.
			 */
			Unknown(-1);

			private final byte mId;

			private UmdErrorCode(int code) {
				this.mId = (byte) code;
			}

			public byte getErrorCodeAsByte() {
				return this.mId;
			}

			/**
			 * Linear search by byte. An unmatched code returns Unknown rather than null: 0x36
			 * gives no_tag_error, and 0x7F gives Unknown.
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

		/**
		 * Per-tag callback for iso18k6cReadForMulti, carrying three data arrays.
		 */
		public static abstract class UmdOnIso18k6cReadMulti {

			public abstract void onTagRead(int roundIndex, UII entityId, byte[] bankData,
					byte[] bankData1, byte[] bankData2, UmdFrequencyPoint fp, Integer antId, int rssi);

			public abstract void onFailed(UmdErrorCode code);
		}
	}

	/**
	 * Stateless wrapper over UhfC. Each method converts its arguments into UhfC types and rebuilds
	 * the results from bytes.
	 */
	public static final class InterrogatorModelC {

		/**
		 * Protected, so callers obtain it through getInterrogatorAs(InterrogatorModelC.class).
		 */
		protected InterrogatorModelC() {

		}

		/**
		 * Callbacks for startReadUserDataAndTid: one call per result, then onEnd.
		 */
		public static abstract class UmcTidUserReadResultLisener {
			public abstract void onEnd(int remainTime);

			public abstract void onNewUmcTidUserReadResult(UmcTidUserReadResult result);
		}

		/**
		 * Sessions with byte ids 0 to 3, converted to UhfC's session enum by id.
		 */
		public static enum UmcSession {
			S0(0), S1(1), S2(2), S3(3);

			private final int id;

			private UmcSession(int id) {
				this.id = id;
			}

			protected byte getByte() {
				return (byte) id;
			}

			/**
			 * Returns null when no session has the id.
			 */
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
			// Forwards the requested dBm value and returns the driver's Float.
			return UhfC.getInstance().autoSetPower(dbm);
		}

		public Boolean setPower(float dbm) {
			// Forwards the float value unchanged.
			return UhfC.getInstance().setPower(dbm);
		}

		public UmcTidUserReadResult readUserDataAndTidFromSingleTag(AccessPassword accessPassword, int startWord,
				int wordCount) {
			// Converts the password. A null driver result gives null, and the error code is kept
			// as reported.
			UhfC.UmcTidUserReadResult result = UhfC.getInstance().readUserDataAndTidFromSingleTag(
					UhfC.AccessPassword.getNewInstance(accessPassword.getBytes()), startWord, wordCount);
			if (result == null) {
				return null;
			}
			return new UmcTidUserReadResult(result.isSucceeded(), result.getErrorCode(),
					result.getUii() != null ? UII.getNewInstanceByBytes(result.getUii().getBytes(), 0) : null,
					result.getData(), result.getTid());
		}

		public Boolean startReadUserDataAndTid(AccessPassword accessPassword, int startWord, int wordCount,
				final UmcTidUserReadResultLisener lisener) {
			// Each driver result is converted and forwarded, and onEnd is passed on; a null
			// listener drops both.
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

		public UmcMaskResult getMaskSetting() {
			// A null driver setting gives null; a setting without a mask keeps only the enabled
			// flag.
			UhfC.UmcMaskResult maskSetting = UhfC.getInstance().getMaskSetting();
			if (maskSetting == null) {
				return null;
			}
			UhfC.UmcMask mask = maskSetting.getMask();
			if (mask == null) {
				return new UmcMaskResult(maskSetting.isEnabled(), null);
			}
			// Rebuilds the mask through the checking factory, so driver values outside its ranges
			// are rejected here.
			return new UmcMaskResult(maskSetting.isEnabled(),
					UmcMask.getInstanceToMatchEpcInEpcBank(UmcMask.MaskMode.ValueOf(mask.getMaskMode().getByte()),
							mask.getIndex(), mask.getMaskLength(), mask.getMaskValue()));
		}

		public UmcSingluationAlgorithm getSingulationAlgorithm() {
			// Converts each field without null checks, so the driver must supply a complete
			// algorithm; the Q values go through Q.ValueOf's range check.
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

		public UmcSession getGroupSession() {
			// Maps the driver's session back by byte id.
			UhfC.UmcSession groupSession = UhfC.getInstance().getGroupSession();
			if (groupSession == null) {
				return null;
			}
			return UmcSession.ValueOf(groupSession.getByte());
		}

		public UmcAntennaParamResult getAntennaParam() {
			UhfC.UmcAntennaParamResult result = UhfC.getInstance().getAntennaParam();
			// Returns null unless the driver reported a parameter. The antenna id is not carried
			// over, because getInstance sets it to 0.
			if (result != null && result.getAntennaParam() != null) {
				UhfC.UmcAntennaParam param = result.getAntennaParam();
				return new UmcAntennaParamResult(UmcAntennaParam.getInstance(param.getPower(),
						param.getDwellTimeByMs(), param.getNumberInventoryCycles()));
			}
			return null;
		}

		public void cancel() {
			// Forwards to UhfC.cancel, which StUhf.stopOperation also uses for model C.
			UhfC.getInstance().cancel();
		}

		public abstract static class UmcOnNewUiiInventoried {
			/**
			 * Implementers must handle this callback and onEnd. The other overloads do nothing by
			 * default, so subclasses override only those that their chosen start method delivers.
			 */
			public abstract void onNewTagInventoried(UII uii,
					int antennaPortId);
			
			public void onNewTagInventoried(UII uii,
					byte[] buffer, int antennaPortId){
				
			};

			public void onNewTagInventoried(UII uii) {
			}
			public abstract void onEnd(int antennaPortId);

			public void onNewErrorReport(int antennaPortId, UmcErrorCode ec) {
			}
		}
		
		public enum UmcLockParamter {
			/**
			 * Ids 0 to 4 in declaration order; lockMemFromSingleTag passes them to UhfC by id.
			 */
			Accessible(0),
			AlwaysAccessible(1),
			SecuredAccessible(2),
			AlwaysNotAccessible(3),
			NoChange(4);
			
			private final int id;

			private UmcLockParamter(int id) {
				this.id = id;
			}
			
			/**
			 * Private, but reachable from lockMemFromSingleTag because both are inside StUhf.
			 */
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
			// Each of the five lock settings may be null and is passed to UhfC as null; the
			// password itself must not be null.
			UhfC.Result.LockResult result = UhfC.getInstance().lockMemFromSingleTag(
					UhfC.AccessPassword.getNewInstance(AccessPassword.getBytes()), 
					killPassword==null?null:UhfC.UmcLockParamter.ValueOf(killPassword.getByte()), 
					accessPassword==null?null:UhfC.UmcLockParamter.ValueOf(accessPassword.getByte()), 
					epcBank==null?null:UhfC.UmcLockParamter.ValueOf(epcBank.getByte()),
					tidBank==null?null:UhfC.UmcLockParamter.ValueOf(tidBank.getByte()),
					userBank==null?null:UhfC.UmcLockParamter.ValueOf(userBank.getByte()));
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
			// A null parameter is passed to the driver as null; otherwise only power, dwell time
			// and cycle count are sent.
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
			// A null session is passed on as null.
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
			// A null mask is passed on as null. Otherwise index and length are unboxed to long,
			// and the mode goes through its byte.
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
			// Every field is unboxed or dereferenced, so algorithm must have all fields set, as
			// getInstance guarantees.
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
			// Null when the driver found no tag; otherwise the UII is re-parsed.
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
			// Tag and end callbacks pass straight through. Errors first go to the base class and
			// are then mapped through UmcErrorCode.ValueOf, which yields null for unknown codes.
			return UhfC.getInstance().startInventorySingleTag(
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
										UmcErrorCode.ValueOf(ec.getCode()));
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
			// The flags ask the driver to return TID and user data. The adapter forwards all three
			// tag overloads, so the listener receives whichever one the driver calls.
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
										UmcErrorCode.ValueOf(ec.getCode()));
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
			// Converts the password and copies the returned UII and password bytes; a null driver
			// result gives null.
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
			// Same conversion as getAccessPasswordFromSingleTag, but for the kill password.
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
			// startInWords counts 2-byte words, so a start of 2 addresses byte 4. The driver
			// reports how many words it wrote.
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
			// The bank goes through its byte id; the returned bytes are stored, and
			// ReadResult.getData hands out copies.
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
			// Both passwords are converted; the written-word count passes through.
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
			// Both passwords are converted; returns null when the driver returns null.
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
			// Same conversions as setAccessPasswordToSingleTag.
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

		/**
		 * Keeps the driver's error code alongside the data and the TID.
		 */
		public static final class UmcTidUserReadResult {

			private final boolean mIsSuccessed;

			private final Integer mDataOperationEcode;

			private final UII mUii;

			private final byte[] mData;

			private final byte[] mTid;

			private UmcTidUserReadResult(boolean isSuccessed,
					Integer dataOperationCode, UII uii, byte[] data,
					byte[] tid) throws IllegalArgumentException {
				this.mIsSuccessed = isSuccessed;
				this.mDataOperationEcode = dataOperationCode;
				this.mUii = uii;
				this.mData = data;
				this.mTid = tid;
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

			public byte[] getData() {
				// An empty array for a successful read without data, null for a failed one, and
				// otherwise a copy.
				return mData == null ? (isSucceeded() ? new byte[0] : null)
						: (mData.clone());
			}

			public byte[] getTid() {
				// Returns the stored TID array itself.
				return mTid;
			}
		}

		/**
		 * Same MAC error list as UmfErrorCode, but looked up by the integer code rather than by
		 * MacError.
		 */
		public static enum UmcErrorCode {
			OperationInterrupted(null), // 操作被取消
			Success(MacError.MACERR_SUCCESS),
			CsmErrUnknownCmd(MacError.CSM_ERR_UNKNOWNCMD),
			CsmErrPreExecProc(MacError.CSM_ERR_PREEXECPROC),
			CsmErrPostExecProc(MacError.CSM_ERR_POSTEXECPROC),
			CsmErrBadEngTestSubCmd(MacError.CSM_ERR_BADENGTESTSUBCMD),
			CsmErrMbpRdAddr(MacError.CSM_ERR_MBPRDADDR),
			CsmErrMbpWrAddr(MacError.CSM_ERR_MBPWRADDR),
			CsmErrSubSysInitCpu(MacError.CSM_ERR_SUBSYSINIT_CPU),
			CsmErrSubSysInitDbg(MacError.CSM_ERR_SUBSYSINIT_DBG),
			CsmErrSubSysInitCsm(MacError.CSM_ERR_SUBSYSINIT_CSM),
			CsmErrSubSysInitOemCfg(MacError.CSM_ERR_SUBSYSINIT_OEMCFG),
			CsmErrSubSysInitHostIf(MacError.CSM_ERR_SUBSYSINIT_HOSTIF),
			CsmErrSubSysInitTilIf(MacError.CSM_ERR_SUBSYSINIT_TILIF),
			CsmErrSubSysInitBist(MacError.CSM_ERR_SUBSYSINIT_BIST),
			CsmErrSubSysInitGpio(MacError.CSM_ERR_SUBSYSINIT_GPIO),
			CsmErrSubSysInitRftc(MacError.CSM_ERR_SUBSYSINIT_RFTC),
			CsmErrSubSysInitProt(MacError.CSM_ERR_SUBSYSINIT_PROT),
			CsmErrProtSchedUnkSt(MacError.CSM_ERR_PROTSCHED_UNKST),
			CsmErrProtSchedAmBant(MacError.CSM_ERR_PROTSCHED_AMBANT),
			CsmErrProtSchedNoDesc(MacError.CSM_ERR_PROTSCHED_NODESC),
			CsmErrProtSchedPortDef(MacError.CSM_ERR_PROTSCHED_PORTDEF),
			CsmErrProtSchedNoFrqCh(MacError.CSM_ERR_PROTSCHED_NOFRQCH),
			CsmErrProtSchedBadRegion(MacError.CSM_ERR_PROTSCHED_BADREGION),
			CsmErrProtSchedBadFTime(MacError.CSM_ERR_PROTSCHED_BADFTIME),
			CsmErrProtSchedFTUNETO(MacError.CSM_ERR_PROTSCHED_FTUNETO),
			CsmErrSubSysInitOemHwOpts(MacError.CSM_ERR_SUBSYSINIT_OEMHWOPTS),
			CsmErrSubSysInitNvMemUpd(MacError.CSM_ERR_SUBSYSINIT_NVMEMUPD),
			CsmErrBadResetKey(MacError.CSM_ERR_BAD_RESET_KEY),
			CsmErrDevResetFailed(MacError.CSM_ERR_DEV_RESET_FAILED),
			CsmErrNvMemUpdAbortMacErrNo(MacError.CSM_ERR_NVMEMUPD_ABORT_MACERRNO),
			CsmErrNvMemUpdIntMemBnds(MacError.CSM_ERR_NVMEMUPD_INT_MEMBNDS),
			CsmErrNvMemUpdEntryKey(MacError.CSM_ERR_NVMEMUPD_ENTRYKEY),
			CsmErrNvMemUpdNvFlush(MacError.CSM_ERR_NVMEMUPD_NVFLUSH),
			CsmErrNvMemUpdWrVerFail(MacError.CSM_ERR_NVMEMUPD_WRVERFAIL),
			CsmErrInvalStartChan(MacError.CSM_ERR_INVAL_START_CHAN),
			CsmErrProtSchedUnkAlgo(MacError.CSM_ERR_PROTSCHED_UNK_ALGO),
			CsmErrInvalPwrMode(MacError.CSM_ERR_INVAL_PWRMODE),
			CsmErrPwrModeCorrupt(MacError.CSM_ERR_PWRMODE_CORRUPT),
			CsmErrNvMemUpdTxFail(MacError.CSM_ERR_NVMEMUPD_TXFAIL),
			CsmErrNvMemUpdUpdBounds(MacError.CSM_ERR_NVMEMUPD_UPD_BOUNDS),
			CsmErrNvMemUpdUnknown(MacError.CSM_ERR_NVMEMUPD_UNKNOWN),
			CsmErrNvMemUpdRxTO(MacError.CSM_ERR_NVMEMUPD_RXTO),
			CsmErrGpioNotAvail(MacError.CSM_ERR_GPIO_NOTAVAIL),
			CsmErrAntNotAvail(MacError.CSM_ERR_ANT_NOTAVAIL),
			CsmErrCmdNotAvailable(MacError.CSM_ERR_CMDNOTAVAILABLE),
			CsmErrNoCordicDef(MacError.CSM_ERR_NOCORDICDEF),
			CsmErrSubSysInitDebug(MacError.CSM_ERR_SUBSYSINIT_DEBUG),
			CsmErrSubSysInitTrace(MacError.CSM_ERR_SUBSYSINIT_TRACE),
			CsmErrBuildTargetDeviceMismatch(MacError.CSM_ERR_BUILD_TARGET_DEVICE_MISMATCH),
			CsmErrDiagnostics(MacError.CSM_ERR_DIAGNOSTICS),
			CsmErrSubSysInitHostIfRegsInit(MacError.CSM_ERR_SUBSYSINIT_HOSTIFREGS_INIT),
			CsmErrSubSysInitHandshake(MacError.CSM_ERR_SUBSYSINIT_HANDSHAKE),
			CsmErrNvMemUpdInvalidMode(MacError.CSM_ERR_NVMEMUPD_INVALID_MODE),
			CsmErrInvalidCmdWhileInCritError(
					MacError.CSM_ERR_INVALID_CMD_WHILE_IN_CRIT_ERROR),
			CsmErrCriticalErrorUnknown(MacError.CSM_ERR_CRITICAL_ERROR_UNKNOWN),
			RESERVED_0x0101(MacError.RESERVED_0x0101),
			HostIfErrUsbDesc(MacError.HOSTIF_ERR_USBDESC),
			HostIfErrUsbDescIdx(MacError.HOSTIF_ERR_USBDESCIDX),
			HostIfErrUsbTxEp0(MacError.HOSTIF_ERR_USBTXEP0),
			RESERVED_0x0105(MacError.RESERVED_0x0105),
			HostIfErrUsbRxBuffSz(MacError.HOSTIF_ERR_USBRXBUFFSZ),
			HostIfErrRxUnknown(MacError.HOSTIF_ERR_RXUNKNOWN),
			HostIfErrTxUnknown(MacError.HOSTIF_ERR_TXUNKNOWN),
			HostIfErrBadIfState(MacError.HOSTIF_ERR_BADIFSTATE),
			RESERVED_0x010A(MacError.RESERVED_0x010A),
			HostIfErrRegAddr(MacError.HOSTIF_ERR_REGADDR),
			RESERVED_0x010C(MacError.RESERVED_0x010C),
			HostIfErrUsbDescInit(MacError.HOSTIF_ERR_USBDESCINIT),
			HostIfErrSelectorBnds(MacError.HOSTIF_ERR_SELECTORBNDS),
			RESERVED_0x010F(MacError.RESERVED_0x010F),
			HostIfErrPktAlign(MacError.HOSTIF_ERR_PKTALIGN),
			HostIfErrBadRawMode(MacError.HOSTIF_ERR_BADRAWMODE),
			HostIfErrUnkLnkState(MacError.HOSTIF_ERR_UNKLNKSTATE),
			HostIfErrUnkUsbSetup(MacError.HOSTIF_ERR_UNKUSBSETUP),
			HostIfErrUartRxBuffSz(MacError.HOSTIF_ERR_UARTRXBUFFSZ),
			HostIfErrRawModeCtl(MacError.HOSTIF_ERR_RAWMODECTL),
			HostIfErrUnkHostIf(MacError.HOSTIF_ERR_UNKHOSTIF),
			HostIfErrUnkRegStd(MacError.HOSTIF_ERR_UNKREGSTD),
			HostIfErrDebugId(MacError.HOSTIF_ERR_DEBUGID),
			HostIfErrDebugOverFlow(MacError.HOSTIF_ERR_DEBUGOVERFLOW),
			HostIfErrRegReadOnly(MacError.HOSTIF_ERR_REGREADONLY),
			HostIfErrRegWriteOnly(MacError.HOSTIF_ERR_REGWRITEONLY),
			HostIfErrBadRegionInitValues(MacError.HOSTIF_ERR_BADREGIONINITVALUES),
			HostIfErrInvalidEngtestArg(MacError.HOSTIF_ERR_INVALIDENGTESTARG),
			HostIfErrInvalidSetFreqArg(MacError.HOSTIF_ERR_INVALIDSETFREQARG),
			HostIfErrInvalidRssiFiltering(MacError.HOSTIF_ERR_INVALID_RSSI_FILTERING),
			HostIfErrInvalidTagAccCnt(MacError.HOSTIF_ERR_INVALID_TAGACC_CNT),
			HostIfErrInvalidBwMode(MacError.HOSTIF_ERR_INVALID_BW_MODE),
			HostIfErrOemMacRegInitCtrlError(MacError.HOSTIF_ERR_OEM_MAC_REG_INIT_CTRL_ERROR),
			HostIfErrOemMacRegInitWriteError(MacError.HOSTIF_ERR_OEM_MAC_REG_INIT_WRITE_ERROR),
			ProtocolErrTruncationUnsupported(
					MacError.PROTOCOL_ERR_TRUNCATION_UNSUPPORTED),
			RftcErrBadFrqChan(MacError.RFTC_ERR_BADFRQCHAN),
			RftcErrBadHopMode(MacError.RFTC_ERR_BADHOPMODE),
			RftcErrPllFailedToLock(MacError.RFTC_ERR_PLLFAILEDTOLOCK),
			RftcErrXcvrAdcTimedOut(MacError.RFTC_ERR_XCVRADC_TIMEDOUT),
			RftcErrFiltTuneTimeout(MacError.RFTC_ERR_FILTTUNE_TIMEOUT),
			RftcErrAmbientTempTooHot(MacError.RFTC_ERR_AMBIENTTEMPTOOHOT),
			RftcErrXcvrTempTooHot(MacError.RFTC_ERR_XCVRTEMPTOOHOT),
			RftcErrPaTempTooHot(MacError.RFTC_ERR_PATEMPTOOHOT),
			RftcErrPaDeltaTempTooBig(MacError.RFTC_ERR_PADELTATEMPTOOBIG),
			RftcErrRevPwrLevTooHigh(MacError.RFTC_ERR_REVPWRLEVTOOHIGH),
			RftcErrBadIflnaGain(MacError.RFTC_ERR_BADIFLNAGAIN),
			RftcErrTxRfBitFailed(MacError.RFTC_ERR_TXRF_BIT_FAILED),
			RftcErrTxRfByteFailed(MacError.RFTC_ERR_TXRF_BYTE_FAILED),
			RftcErrTxRfEotFailed(MacError.RFTC_ERR_TXRF_EOT_FAILED),
			RftcErrTxRfPreamFailed(MacError.RFTC_ERR_TXRF_PREAM_FAILED),
			RftcErrTxRfFsyncFailed(MacError.RFTC_ERR_TXRF_FSYNC_FAILED),
			RftcErrRxRfIsrTimeout(MacError.RFTC_ERR_RXRF_ISR_TIMEOUT),
			RftcErrInvalidLinkParms(MacError.RFTC_ERR_INVALIDLINKPARMS),
			RftcErrRxRfInterPktTimeout(MacError.RFTC_ERR_RXRF_INTERPKTTIMEOUT),
			RftcErrNoLinkProfHdr(MacError.RFTC_ERR_NO_LINKPROFHDR),
			RftcErrProfileInvalid(MacError.RFTC_ERR_PROFILE_INVALID),
			RftcErrDbmValOutOfRange(MacError.RFTC_ERR_DBMVALOUTOFRANGE),
			RftcErrFwdPwrLevTooHigh(MacError.RFTC_ERR_FWDPWRLEVTOOHIGH),
			RftcErrNoGrossPwrEntry(MacError.RFTC_ERR_NO_GROSSPWRENTRY),
			RftcErrTargetPwrTooHigh(MacError.RFTC_ERR_TARGETPWRTOOHIGH),
			RESERVED_0x0318(MacError.RESERVED_0x0318),
			RftcErrAntennaDisconnected(MacError.RFTC_ERR_ANTENNADISCONNECTED),
			RftcErrUnrecHwOptFormat(MacError.RFTC_ERR_UNREC_HWOPTFORMAT),
			RftcErrHwOptBadFwdPwrOpt(MacError.RFTC_ERR_HWOPT_BADFWDPWROPT),
			RftcErrHwOptBadRevPwrOpt(MacError.RFTC_ERR_HWOPT_BADREVPWROPT),
			RftcErrHwOptBadDrmFiltOpt(MacError.RFTC_ERR_HWOPT_BADDRMFILTOPT),
			RftcErrHwOptBadAmbTempOpt(MacError.RFTC_ERR_HWOPT_BADAMBTEMPOPT),
			RftcErrHwOptBadPaTempOpt(MacError.RFTC_ERR_HWOPT_BADPATEMPOPT),
			RftcErrHwOptBadXcvrTempOpt(MacError.RFTC_ERR_HWOPT_BADXCVRTEMPOPT),
			RftcErrHwOptBadAntSensOpt(MacError.RFTC_ERR_HWOPT_BADANTSENSOPT),
			RftcErrBadIfLnaAgcRange(MacError.RFTC_ERR_BADIFLNAAGCRANGE),
			RftcErrLprofBadSelector(MacError.RFTC_ERR_LPROFBADSELECTOR),
			RftcErrBadXcvrAddr(MacError.RFTC_ERR_BADXCVRADDR),
			RftcErrXcvrAddrNotInList(MacError.RFTC_ERR_XCVRADDRNOTINLIST),
			RftcErrBadRflnaGainReq(MacError.RFTC_ERR_BAD_RFLNA_GAIN_REQ),
			RftcErrBadIflnaGainReq(MacError.RFTC_ERR_BAD_IFLNA_GAIN_REQ),
			RftcErrBadAgcMixGainReq(MacError.RFTC_ERR_BAD_AGCMIX_GAIN_REQ),
			RftcErrHwOptBadFwdPwrCompOpt(MacError.RFTC_ERR_HWOPT_BADFWDPWRCOMPOPT),
			RftcErrInvalidPllDividerValue(MacError.RFTC_ERR_INVALID_PLL_DIVIDER_VALUE),
			RftcErrSjcExternalLoTooLow(MacError.RFTC_ERR_SJC_EXTERNALLOTOOLOW),
			RftcErrSjcExternalLoNotSelected(MacError.RFTC_ERR_SJC_EXTERNALLONOTSELECTED),
			RftcErrBadLoSource(MacError.RFTC_ERR_BADLOSOURCE),
			RftcErrGeneralRandomData(MacError.RFTC_ERR_GENERALRANDOMDATA),
			RftcErrXvcrHealthCheckFail(MacError.RFTC_ERR_XVCR_HEALTH_CHECK_FAIL),
			RftcErrInvalidOemProfileHeader(MacError.RFTC_ERR_INVALID_OEM_PROFILE_HEADER),
			RftcErrAutoReadRxFifo(MacError.RFTC_ERR_AUTO_READ_RX_FIFO),
			RftcErrDcOffsetCalibration(MacError.RFTC_ERR_DC_OFFSET_CALIBRATION),
			RftcErrLbtRssiCalibration(MacError.RFTC_ERR_LBT_RSSI_CALIBRATION),
			RftcErrPaBiasCalConfig(MacError.RFTC_ERR_PA_BIAS_CAL_CONFIG),
			RftcErrFwdPwrLevError(MacError.RFTC_ERR_FWDPWRLEVERROR),
			RftcErrHwOptBadPaBiasDacCtl(MacError.RFTC_ERR_HWOPT_BADPABIASDACCTL),
			RftcErrPaBiasCalMeasurement(MacError.RFTC_ERR_PA_BIAS_CAL_MEASUREMENT),
			RftcErrPaBiasCalNotFound(MacError.RFTC_ERR_PA_BIAS_CAL_NOT_FOUND),
			RftcErrGrossGainConfigInvalid(MacError.RFTC_ERR_GROSSGAIN_CONFIG_INVALID),
			RftcErrSjcNotAvailableR500(MacError.RFTC_ERR_SJC_NOT_AVAILABLE_R500),
			RftcErrGrossGainCalibration(MacError.RFTC_ERR_GROSSGAIN_CALIBRATION),
			IoInvalRdMask(MacError.IO_INVAL_RDMASK),
			IoInvalWrMask(MacError.IO_INVAL_WRMASK),
			IoInvalPtrRam(MacError.IO_INVAL_PTR_RAM),
			IoInvalPtrNv(MacError.IO_INVAL_PTR_NV),
			IoInvalPtrNvAlign(MacError.IO_INVAL_PTR_NV_ALIGN),
			IoNvLockErr(MacError.IO_NV_LOCK_ERR),
			IoNvProgErr(MacError.IO_NV_PROG_ERR),
			IoOemCfgAddrBounds(MacError.IO_OEMCFG_ADDR_BOUNDS),
			IoOemCfgNvBounds(MacError.IO_OEMCFG_NV_BOUNDS),
			IoOemCfgFmtKey(MacError.IO_OEMCFG_FMT_KEY),
			IoOemCfgFlush(MacError.IO_OEMCFG_FLUSH),
			IoOemCfgFormat(MacError.IO_OEMCFG_FORMAT),
			IoInvalIoRsvd(MacError.IO_INVAL_IORSVD),
			IoOemCfgStringType(MacError.IO_OEMCFG_STRING_TYPE),
			IoOemCfgStringLength(MacError.IO_OEMCFG_STRING_LENGTH),
			IoOemCfgStringCharacter(MacError.IO_OEMCFG_STRING_CHARACTER),
			IoOemCfgStringCurrentInvalid(MacError.IO_OEMCFG_STRING_CURRENT_INVALID),
			IoOemCfgFormatKeyInvalid(MacError.IO_OEMCFG_FORMAT_KEY_INVALID),
			IoOemCfgFormatConfigurationInvalid(
					MacError.IO_OEMCFG_FORMAT_CONFIGURATION_INVALID),
			IoInvalNvSector(MacError.IO_INVAL_NV_SECTOR),
			TildenIfErrAddrMismat(MacError.TILDENIF_ERR_ADDRMISMAT),
			TildenIfErrRdFailSafe(MacError.TILDENIF_ERR_RDFAILSAFE),
			TildenIfErrInvalPwrSt(MacError.TILDENIF_ERR_INVALPWRST),
			TildenIfErrInvalidSettingR500(MacError.TILDENIF_ERR_INVALID_SETTING_R500),
			BistErrRfIoRegChk(MacError.BIST_ERR_RF_IO_REG_CHK),
			BistErrRfRegBits(MacError.BIST_ERR_RF_REG_BITS),
			;

			private final MacError macError;

			private UmcErrorCode(MacError macError) {
				this.macError = macError;
			}

			/**
			 * Keyed by each MacError's integer code. OperationInterrupted has no code, so it is
			 * not in the map.
			 */
			private static final Map<Integer, UmcErrorCode> IdMapCache = new Callable<Map<Integer, UmcErrorCode>>() {
				@Override
				public Map<Integer, UmcErrorCode> call() {
					HashMap<Integer, UmcErrorCode> idMap = new HashMap<Integer, UmcErrorCode>();
					for (UmcErrorCode value : UmcErrorCode.values()) {
						if (value.macError != null) {
							idMap.put(value.macError.getCode(), value);
						}
					}
					return Collections.unmodifiableMap(idMap);
				}
			}.call();

			public static final UmcErrorCode ValueOf(int errorCode) {
				// Returns null for codes with no constant; autoboxing turns errorCode into the
				// Integer key.
				return IdMapCache.get(errorCode);
			}
		}
		/**
		 * settings of the singulation algorithm
		 */
		public static final class UmcSingluationAlgorithm
		{
			public enum AlgorithmType {
				/**
				 * Static is byte 0 and Dynamic is byte 1; conversions use these bytes.
				 */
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
				 * Null for any other byte.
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
				// Fields may be null when fromAck builds an instance from a rejected payload.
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
			 * Writes eight bytes in order: algorithm, start Q, retries, toggle, repeat, min Q, max
			 * Q, threshold. The repeat flag is inverted (true is written as 0x00). Dynamic, Q4, 2
			 * retries, toggle true, repeat true, Q0, Q15, threshold 4 gives 01 04 02 01 00 00 0F
			 * 04.
			 */
			private byte[] getPayloadFieldBytes(){
				ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
				baos.write(mAlgorithm.getByte());
				baos.write(mStartQ.getByte());
				// byteValue keeps only the low eight bits of the count.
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
				// Expects nine bytes whose first byte is 1; any other payload yields the instance
				// with every field null.
				if(payLoadOfAck.length != 9) return report;
				if(payLoadOfAck[0] != 1) return report;
				
				AlgorithmType algorithm = AlgorithmType.ValueOf(payLoadOfAck[1]);
				// Bytes are masked to 0..255 before Q.ValueOf, so a value above 15 throws
				// IllegalArgumentException.
				Q startQValue = Q.ValueOf(payLoadOfAck[2] & 0xFF);
				Integer retryTimes = payLoadOfAck[3] & 0xFF;
				Boolean toggleTarget = payLoadOfAck[4]==0x01?true:false;
				// Mirrors the inverted encoding: byte 1 means false, and any other value means
				// true.
				Boolean repeatUntilNoTagInFixed = (payLoadOfAck[5] == 1?false:true);
				Q minQValueInDynamic = Q.ValueOf(payLoadOfAck[6] & 0xFF);
				Q maxQValueInDynamic = Q.ValueOf(payLoadOfAck[7] & 0xFF);
				Integer thresholdMultipliterInDynamic = payLoadOfAck[8]&0xFF;
				
				return new UmcSingluationAlgorithm(algorithm,startQValue,retryTimes,toggleTarget,repeatUntilNoTagInFixed, 
						minQValueInDynamic,maxQValueInDynamic,thresholdMultipliterInDynamic);
			}

			@Override
			public String toString() {
				// Uses ToStringReport rather than FieldsStringBuilder; adding 0 makes the Q values
				// print as numbers.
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
			/**
			 * Index and length are stored as Long bit counts, matching the payload layout in the
			 * comment above.
			 */
			private Long mMaskLength;
			private byte[] mMaskValue;
			/**
			 * Match is byte 1 and Dismatch byte 0, the reverse of their ordinals, so conversions
			 * must use getByte, as this class does.
			 */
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
				
				/**
				 * Null for any byte other than 0 or 1.
				 */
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
			 * Index and length are bit counts from 0 to 496 inclusive (512 - 16); the mask value
			 * is neither checked nor copied.
			 */
			public static UmcMask getInstanceToMatchEpcInEpcBank(MaskMode mode, long index_BIT/*基于512BitEPC*/, long length_BIT, byte[] maskValue){
				Checks.checkArgument(mode != null, "mode cannt be null");
				Checks.checkArgument(0 <= index_BIT && index_BIT <= 512-16, "index must be in [0,496]");
				Checks.checkArgument(0 <= length_BIT && length_BIT <= 512-16, "length must be in [16,512]");
				return new UmcMask(mode, index_BIT, length_BIT, maskValue);
			}
			private byte[] getPayloadFieldBytes() throws IOException {
				// Writes the mode, then index and length as four bytes each, then the mask value;
				// an 8-byte mask gives 17 bytes. 71 is only the initial buffer capacity.
				ByteArrayOutputStream maskout = new ByteArrayOutputStream(71);
				maskout.write(mMaskMode.getByte());		//first byte
				maskout.write(ByteUtils.toBytes(4, mIndex));		//the next 4 bytes
				maskout.write(ByteUtils.toBytes(4, mMaskLength));			//the next 4 bytes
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
				// Null stays null; otherwise a copy is returned.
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
			/**
			 * Null means the query failed, which isSuccessed reports.
			 */
			private Boolean isEnabled = false;
			private UmcMask mask;
			private UmcMaskResult(Boolean isEnabled, UmcMask mask){
				this.isEnabled = isEnabled;
				this.mask = mask;
			}
			
			public boolean isSuccessed() {
				// Unboxes isEnabled, so it expects isSuccessed to be true.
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
				// The mask is printed only when enabled.
				if(isEnabled() && getMask()!=null)report.add("getMask",this.getMask().toString());
				return report.toString() ;
			}
			
			protected static UmcMaskResult fromAck(byte[] payLoadOfAck){
				// Null or fewer than two bytes throws. A failure byte at offset 0 returns null,
				// and a disabled byte at offset 1 returns a result without a mask.
				if(payLoadOfAck == null) throw new IllegalArgumentException() ;
				if(payLoadOfAck.length <2) throw new IllegalArgumentException() ;
				boolean isSucceeded = payLoadOfAck[0] == 1 ? true : false ;
				if(!isSucceeded) return null ;
				boolean isEnabled = payLoadOfAck[1] == 1 ? true : false ;
				if(!isEnabled) return new UmcMaskResult(false, null) ;
				// An enabled mask needs exactly 73 bytes: two flags, the mode, two four-byte
				// numbers, and the mask value from offset 11 onward.
				if(payLoadOfAck.length != 73) throw new IllegalArgumentException() ;
				
				UmcMask.MaskMode maskMode = UmcMask.MaskMode.ValueOf(payLoadOfAck[2]);
				long index = ByteUtils.toLong(payLoadOfAck[3],payLoadOfAck[4],payLoadOfAck[5],payLoadOfAck[6]);
				long maskLength = ByteUtils.toLong(payLoadOfAck[7],payLoadOfAck[8],payLoadOfAck[9],payLoadOfAck[10]);
				byte[] payloadAfterThree4Bytes = ByteUtils.subBytes(payLoadOfAck, 11, payLoadOfAck.length);
				
				UmcMask mask = new UmcMask(maskMode, index, maskLength, payloadAfterThree4Bytes);
				return new UmcMaskResult(true,mask);
			}
		}
		
		
		
		/**
		 * result holding an antenna parameter: power, dwell time and inventory cycles
		 */
		public static final class UmcAntennaParamResult
		{
			/**
			 * Null when the driver reported no parameter, which isSuccessed checks.
			 */
			UmcAntennaParam mUmcAntennaParam;
			private UmcAntennaParamResult(UmcAntennaParam ap){
				this.mUmcAntennaParam = ap;
			}
			private static UmcAntennaParamResult fromAck(int ant_idx, byte[] payloadFieldBytes){
				// At least one byte is required. Status 0x01 needs exactly 13 bytes; any other
				// status yields a result without a parameter.
				if( payloadFieldBytes.length<1 )throw new IllegalArgumentException("payload:"+ByteUtils.toHexString(payloadFieldBytes));
				if(payloadFieldBytes[0] == 0x01){
					if(payloadFieldBytes.length != 13)throw new IllegalArgumentException("payload:"+ByteUtils.toHexString(payloadFieldBytes));
					long powerTenths      = ByteUtils.toLong(payloadFieldBytes[1], payloadFieldBytes[2], payloadFieldBytes[3], payloadFieldBytes[4]);
					long dwellTimeByMs    = ByteUtils.toLong(payloadFieldBytes[5], payloadFieldBytes[6], payloadFieldBytes[7], payloadFieldBytes[8]);
					long numberInventoryCycles = ByteUtils.toLong(payloadFieldBytes[9],payloadFieldBytes[10],payloadFieldBytes[11],payloadFieldBytes[12]);
					// Power travels in tenths of a dBm, so a raw 305 becomes 30.5f.
					return new UmcAntennaParamResult(new UmcAntennaParam(ant_idx, powerTenths/10f, dwellTimeByMs, numberInventoryCycles));
				}else{
					return new UmcAntennaParamResult(null);
				}
			}
			/**
			 * Builds a result directly from the given values.
			 */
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

			/**
			 * Stores the four values as given; getInstance passes antenna id 0.
			 */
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

			
			/**
			 * Writes 13 bytes: one for the antenna, then power times ten, dwell time and cycle
			 * count as four bytes each. A power of 30.57 is truncated to 305.
			 */
			private byte[] getPayloadFieldBytes() throws IOException {
				ByteArrayOutputStream pfBaos = new ByteArrayOutputStream(13);
				pfBaos.write(ByteUtils.toBytes(1, this.antennaId));				//1 byte for antenna
				pfBaos.write(ByteUtils.toBytes(4, (long) (this.power*10)));		//4 bytes for power
				pfBaos.write(ByteUtils.toBytes(4, this.dwellTimeByMs));  			//4 bytes for dwell_time_Ms
				pfBaos.write(ByteUtils.toBytes(4, this.numberInventoryCycles));		//4 bytes for inventory cycles
				return pfBaos.toByteArray();
			}
			
			public static UmcAntennaParam getInstance(float power,	long dwellTimeByMs,	long numberInventoryCycles){
				// The antenna id is always 0 for parameters built by callers.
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
		}
	}

	//////////////////////////////////////////////////
	/**
	 * Interrogator backed by UhfB
	 */
	public static final class InterrogatorModelB
	{
		/**
		 * Private; obtained through getInterrogatorAs(InterrogatorModelB.class). Every method
		 * forwards to the UhfB singleton.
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
			// The password, bank and UII are converted into UhfB types; the two numeric arguments
			// are forwarded in the order received.
			UhfB.Result.EraseResult result =  UhfB.getInstance().eraseDataByUii(
					UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()), 
					UhfB.Bank.ValueOf(bank.getByte()),
					countOfWords, startAddress, 
					UhfB.UII.getNewInstanceByBytes(uii64bits.getBytes(), 0)) ;
			if(result == null) return null;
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
			// Rebuilds UhfB's frequency from this object's seven encoded bytes.
			return UhfB.getInstance().setFrequency(new UhfB.Frequency(frequency.getBytes(),0)) ;
		}

		/**
		 * read the frequency point of the Uhf
		 * 
		 * @return null if no frequency was read
		 */
		public Frequency getFrequency(){
			// A null driver frequency gives null; otherwise the driver's bytes are parsed into a
			// StUhf.Frequency.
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
			// Converts every argument into UhfB types; the returned UII is re-parsed, and the data
			// is handed to ReadResult.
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
			// Same conversion as readDataByUii, without a target UII.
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
			// A null driver version gives null.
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
			// Returns the driver's value unchanged.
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
			// Each UII is re-parsed from bytes before the listener sees it; stopOperation ends the
			// inventory.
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
			// Null when no tag answered.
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
			// q is converted through its byte value.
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
			// Converts both arguments; a null result stays null.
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
			// The ten lock flags are copied in order; lockParameter and uii64bits must not be
			// null.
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
			// Forwards power unchanged.
			return UhfB.getInstance().setPower(power) ;
		}

		/**
		 * stop Operation for UHF, <br>
		 * e.g., stop inventory
		 * 
		 * @return
		 */
		public boolean stopOperation(){
			// Stops an operation started by the inventory methods.
			return UhfB.getInstance().stopOperation();
		}

        public Result.WriteResult writeWordDataByUii(AccessPassword accessPassword, Bank bank, int wordOffset, byte[] writtenWordsBytes, UII uii) {
            // Converts the password, bank and UII; the written-word count comes from the driver.
            UhfB.Result.WriteResult setResult = UhfB.getInstance().writeWordDataByUii(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()),wordOffset,writtenWordsBytes,UhfB.UII.getNewInstanceByBytes(uii.getBytes(),0));
            if (setResult == null) {return null;}
            return new Result.WriteResult(setResult.isSucceeded(),setResult.getErrorCode(),setResult.getWrittenWordsNum(),(setResult.getUii() != null ? UII.getNewInstanceByBytes(setResult.getUii().getBytes(),0) : null));
        }

        public Result.WriteResult writeWordDataToSingleTag(AccessPassword accessPassword, Bank bank, int wordOffset, byte[] writtenWordsBytes) {
            // Word write to the single tag in the field, with the same conversions.
            UhfB.Result.WriteResult setResult = UhfB.getInstance().writeWordDataToSingleTag(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()),wordOffset,writtenWordsBytes);
            if (setResult == null) {return null;}
            return new Result.WriteResult(setResult.isSucceeded(),setResult.getErrorCode(),setResult.getWrittenWordsNum(),(setResult.getUii() != null ? UII.getNewInstanceByBytes(setResult.getUii().getBytes(),0) : null));
        }

        public Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword accessPassword) {
            // Copies the returned password bytes so the result can check their length again.
            UhfB.Result.GetAccessPasswordResult passwordResult = UhfB.getInstance().getAccessPasswordFromSingleTag(
                    com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()));
            if (passwordResult == null) {return null;}
            return new Result.GetAccessPasswordResult(passwordResult.isSucceeded(),
                    passwordResult.getErrorCode(),
                    passwordResult.getUii() == null ? null : UII.getNewInstanceByBytes(passwordResult.getUii().getBytes(), 0),
                    passwordResult.getAccessPassword() != null ? passwordResult.getAccessPassword().getBytes() : null);
        }

        public Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword accessPassword) {
            // Same as the access-password variant, for the kill password.
            UhfB.Result.GetKillPasswordResult passwordResult = UhfB.getInstance().getKillPasswordFromSingleTag(
                    com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()));
            if (passwordResult == null) {return null;}
            return new Result.GetKillPasswordResult(passwordResult.isSucceeded(),
                    passwordResult.getErrorCode(),
                    passwordResult.getUii() == null  ? null : UII.getNewInstanceByBytes(passwordResult.getUii().getBytes(), 0),
                    passwordResult.getKillPassword() != null ? passwordResult.getKillPassword().getBytes() : null);
        }

        public boolean addFilter(int filterIndex, UmbSelectionRecord.SelectionCommand selectionCommand) {
            // Uses the full UhfB factory when the command reports a target, and the
            // bank/pointer/mask factory otherwise.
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
            // Forwards the index to the driver.
            return UhfB.getInstance().deleteFilterByIndex(index);
        }

        public boolean enterSleepMode() throws IllegalStateException {
            // Forwards to the driver.
            return UhfB.getInstance().enterSleepMode();
        }

        public Result.EraseResult eraseDataFromSingleTag(AccessPassword accessPassword, Bank bank, int start, byte len) {
            // len is a byte word count.
            UhfB.Result.EraseResult eraseResult = UhfB.getInstance().eraseDataFromSingleTag(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()),start,len);
            if (eraseResult == null) {return null;}
            return new Result.EraseResult(eraseResult.isSucceeded(),eraseResult.getErrorCode(),(eraseResult.getUii() != null ? UII.getNewInstanceByBytes(eraseResult.getUii().getBytes(),0) : null));
        }

        public UmbSelectionRecord[] getFilterByIndex(int start, int num) {
            // Converts each driver record into this class's record type; a null command stays
            // null.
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
            // Forwards both numbers unchanged.
            return UhfB.getInstance().selectFilterByIndex(start, num);
        }

        public Result.WriteResult writeBlockDataByUii(AccessPassword accessPassword, Bank bank, int blockOffset, byte[] writtenBlocksBytes, UII uii) {
            // Block write by UII; blockOffset passes through.
            UhfB.Result.WriteResult setResult = UhfB.getInstance().writeBlockDataByUii(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()), blockOffset, writtenBlocksBytes,UhfB.UII.getNewInstanceByBytes(uii.getBytes(),0));
            if (setResult == null) {return null;}
            return new Result.WriteResult(setResult.isSucceeded(),setResult.getErrorCode(),setResult.getWrittenWordsNum(),(setResult.getUii() != null ? UII.getNewInstanceByBytes(setResult.getUii().getBytes(),0) : null));
        }

        public Result.WriteResult writeBlockDataToSingleTag(AccessPassword accessPassword, Bank bank, int blockOffset, byte[] writtenBlocksBytes) {
            // Block write to the single tag in the field.
            UhfB.Result.WriteResult setResult = UhfB.getInstance().writeBlockDataToSingleTag(com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),com.ralvivan.iot.support.openapi.uhf.UhfB.Bank.ValueOf(bank.getByte()), blockOffset, writtenBlocksBytes);
            if (setResult == null) {return null;}
            return new Result.WriteResult(setResult.isSucceeded(),setResult.getErrorCode(),setResult.getWrittenWordsNum(),(setResult.getUii() != null ? UII.getNewInstanceByBytes(setResult.getUii().getBytes(),0) : null));
        }

        public Result.SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword accessPassword, KillPassword killPassword) {
            // Both passwords are converted.
            UhfB.Result.SetKillPasswordResult setPasswordResult = UhfB.getInstance().setKillPasswordToSingleTag(
                    com.ralvivan.iot.support.openapi.uhf.UhfB.AccessPassword.getNewInstance(accessPassword.getBytes()),
                    com.ralvivan.iot.support.openapi.uhf.UhfB.KillPassword.getNewInstance(killPassword.getBytes()));
            if (setPasswordResult == null) {return null;}
            return new Result.SetKillPasswordResult(setPasswordResult.isSucceeded(),setPasswordResult.getErrorCode(),setPasswordResult.getWrittenWordsNum(),(setPasswordResult.getUii() != null ? UII.getNewInstanceByBytes(setPasswordResult.getUii().getBytes(),0) : null));
        }

        public Result.SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword oldAccessPassword, AccessPassword newAccessPassword) {
            // The old and new passwords are converted.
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
            // Converts the kill password; a returned UII is re-parsed from its bytes.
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
            // The ten flags are copied in order; p must not be null.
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
            // Reads from startAddress onward on the tag with targetUii.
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
            // Same as readDataByUiiAfterIndex, without a UII.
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
            // The driver's identifier bytes are copied into a new UmbUniqueIdentifier.
            UhfB.UmbUniqueIdentifier uii = UhfB.getInstance().readUniqueIdentifier();
            return new UmbUniqueIdentifier(uii.getBytes());
        }

        public boolean startReadUserAndTidData(Bank chooseUserBank, int chooseUserStartAddress, int nUserLen, Bank chooseTidBank, Integer chooseTidStartAddress, Integer chooseTidLen, Q qValue, final UmbUserTidReadDataLisener lisener) {
            // Banks and Q are converted by byte. The listener receives a view whose data getters
            // return the driver's arrays as they are and whose getUii re-parses on every call.
            return UhfB.getInstance().startReadUserAndTidData(UhfB.Bank.ValueOf(chooseUserBank.getByte()), chooseUserStartAddress, nUserLen, UhfB.Bank.ValueOf(chooseTidBank.getByte()), chooseTidStartAddress, chooseTidLen, UhfB.Q.ValueOf(qValue.getByte()), new UhfB.UmbUserTidReadDataLisener() {
                @Override
                public void onNewUserTidDataRead(final UhfB.UmbUserTidReadData userTidData) {
                    if (lisener != null) {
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
                                return userTidData.getUii() == null ? null : UII.getNewInstanceByBytes(userTidData.getUii().getBytes(), 0);
                            }
                        });
                    }
                }
            });
        }

        public static final class UmbUniqueIdentifier {
            /**
             * Null when built from null; getBytes then returns an empty array.
             */
            byte[] mUid;

            private UmbUniqueIdentifier(byte[] uid) {
                // Copies the given bytes.
                mUid = uid == null ? null : uid.clone();
            }

            public byte[] getBytes() {
                // Never returns null: an empty array when no identifier was stored, otherwise a
                // copy.
                return mUid == null ? new byte[0] : mUid.clone();
            }
        }

        public static final class UmbSelectionRecord {
            /**
             * The record's index and its selection command.
             */
            int sIndex;
            SelectionCommand mSc;
            private UmbSelectionRecord() {}
            public int getIndex() {
                return sIndex;
            }
            public SelectionCommand getCommand() {
                return mSc;
            }
            /**
             * Builds a record from an index and a command without checking either.
             */
            public static UmbSelectionRecord getNewInstance(int selectIndex, SelectionCommand sc) {
                UmbSelectionRecord umbSelectionRecord = new UmbSelectionRecord();
                umbSelectionRecord.sIndex = selectIndex;
                umbSelectionRecord.mSc = sc;
                return umbSelectionRecord;
            }

            public static final class SelectionCommand {
                /**
                 * Stored as raw bytes; the getters check them again through the enums' ValueOf.
                 */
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
                    // target, action, bank and mask are all required.
                    if (target == null || action == null || bank == null || mask == null) {
                        throw new IllegalArgumentException("target,action,bank,mask must not be null");
                    }
                    SelectionCommand sc = new SelectionCommand();
                    sc.target = target.getByte();
                    sc.action = action.getByte();
                    sc.bank = bank.getByte();
                    // The pointer is stored in EncodedPointer form; getPointer decodes its value.
                    sc.ptr = EncodedPointer.valueOf(pointer);
                    // Only the low eight bits of maskLen are kept.
                    sc.len = (byte) maskLen;
                    sc.mask = mask.clone();
                    sc.truncate = (byte) (truncate ? 0x01 : 0x00);
                    return sc;
                }


                /**
                 * The short form fills in target 0, action 0x04 and no truncation.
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
                public byte[] getBytes() {
                    // Layout: target, action, bank, encoded pointer, length, mask, truncate. With
                    // a p-byte pointer and a 4-byte mask, the array is p + 9 bytes.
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
                    bytes[pos++] = len;
                    for (int i1 = 0; i1 < mask.length; i1++, pos++) {
                        bytes[pos] = mask[i1];
                    }
                    bytes[pos] = truncate;

                    return bytes;
                }


                public Target getTarget() {
                    // Checked again through Target.ValueOf.
                    return Target.ValueOf(target);
                }

                public Action getAction() {
                    return Action.ValueOf(action);
                }

                public Bank getBank() {
                    return Bank.ValueOf(bank);
                }

                public int getPointer() {
                    // Narrows the decoded value to int.
                    return (int) ptr.getValue();
                }

                public int getMaskLength() {
                    // Widens the stored byte to int with sign extension.
                    return len;
                }

                public byte[] getMask() {
                    // Returns a copy of the mask.
                    return mask.clone();
                }

                public boolean isTruncate() {
                    // Only byte 1 means truncate.
                    return truncate == 0x01 ? true : false;
                }

                /**
                 * Eight targets, 0 to 7, in declaration order.
                 */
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
                        // Any bit above the low three throws, so only 0 to 7 are valid: 9 throws
                        // and 5 gives Target5.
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
                        // Same check as Target.ValueOf: only 0 to 7 are valid.
                        if ((b & 0xf8) != 0) {
                            throw new IllegalArgumentException("the action MUST one of 0 1 2 3 4 5 6 7");
                        }
                        return Action.values()[(byte) (b&0x07)];
                    }
                }
            }
        }

        public static abstract class UmbUserTidReadData {
            /**
             * Private constructor, so only anonymous subclasses inside StUhf supply these data
             * views.
             */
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

        public static abstract class UmbUserTidReadDataLisener {
            /**
             * Receives one view for each read result.
             */
            public abstract void onNewUserTidDataRead(UmbUserTidReadData userTidData);
        }
	}

	/**
	 * <STRONG>UHF API</STRONG>
	 * 
	 *         处理UHF相关API
	 */
	public final static class InterrogatorModelA {
		/**
		 * Private; obtained through getInterrogatorAs(InterrogatorModelA.class). Every method
		 * forwards to UhfA.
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
			// Forwards the dBm value unchanged.
			return UhfA.getInstance().setPower(dbmPower);
		}

		/**
		 * 获取当前设置的射频功率
		 * 
		 * @return 当前设置的功率值
		 */
		public Integer getPower() {
			// Returns the driver's value unchanged.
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
			// Rebuilds UhfA's frequency from the seven encoded bytes.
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
			// Null when the driver returns none.
			UhfA.Frequency t = UhfA.getInstance().getFrequency();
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
			// Copies the driver's hardware and software arrays into a Version.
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
			// Stops an inventory started by the methods below.
			return UhfA.getInstance().stopOperation();
		}

		/**
		 * 启动单标签的不防碰撞的搜索
		 * 
		 * @return true：射频工作启动成功
		 */
		public boolean startInventorySingleTag(
				final OnNewUiiInventoried lisener) {
			// Null driver UIIs are passed on as null; the others are re-parsed from their bytes.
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
			// Null when no tag answered.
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
			// q is converted through its byte.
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
			// byteSize passes through; the result is converted with a re-parsed UII.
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
			// Same conversion as readDataFromSingleTag, plus the target UII.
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
			// Word write to the single tag in the field.
			UhfA.Result.WriteResult r = UhfA.getInstance()
					.writeWordDataToSingleTag(
							UhfA.AccessPassword.getNewInstance(accessPassword
									.getBytes()),
							UhfA.Bank.ValueOf(bankId.getByte()), offset, data);
			if (r == null)
				return null;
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
			// Word write to the tag with the given UII.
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
			// Copies the returned password bytes into the result.
			UhfA.Result.GetAccessPasswordResult ret = UhfA.getInstance()
					.getAccessPasswordFromSingleTag(
							UhfA.AccessPassword
									.getNewInstance(accessPassword.getBytes()));
			if (ret == null)
				return null;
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
			// Same as the access-password variant, for the kill password.
			UhfA.Result.GetKillPasswordResult ret = UhfA.getInstance()
					.getKillPasswordFromSingleTag(
							UhfA.AccessPassword
									.getNewInstance(accessPassword.getBytes()));
			if (ret == null)
				return null;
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
			// Converts both the kill password and the UII.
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
			// byteSize is a byte word count.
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

			// The ten flags are copied in order.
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

	/**
	 * Base class of the two password kinds; the bytes are fixed at construction.
	 */
	public static abstract class Password {
		/**
		 * This initial four-byte array is replaced by the constructor's argument.
		 */
		private byte[] mPassword = new byte[4];

		/**
		 * Private varargs constructor: only the nested AccessPassword and KillPassword can extend
		 * Password, and both pass a new four-byte array.
		 */
		private Password(byte... password) {
			mPassword = password;
		}

		public byte[] getBytes() {
			// Returns a copy, so callers cannot change a password's bytes.
			return mPassword.clone();
		}

		public abstract Type getType();

		/**
		 * 密码种类（访问密码，销毁密码）
		 */
		public static enum Type {
			/**
			 * Type ids 0 and 1, used by ValueOf.
			 */
			AccessPassword((byte) 0x00),

			KillPassword((byte) 0x01);

			byte mId;

			Type(byte id) {
				mId = id;
			}

			protected byte getByte() {
				return mId;
			}

			/**
			 * Null when no type has the id.
			 */
			public static Type ValueOf(byte id) {
				for (int i = 0; i < values().length; i++) {
					if (Type.values()[i].getByte() == id) {
						return Type.values()[i];
					}
				}
				return null;
			}
		}
	}

	/**
	 * Namespace for the driver-independent result types returned by the common API and the A, B
	 * and C wrappers.
	 */
	public static final class Result {

		/**
		 * Unlike the other results, the fields are not final, although only the constructor
		 * assigns them.
		 */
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

		/**
		 * Keeps raw password bytes; getKillPassword checks their length.
		 */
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
				// Null or non-four-byte data yields null; for example, 8 bytes gives null.
				if (mData == null)
					return null;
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
				// Same rule as GetKillPasswordResult, for the access password.
				if (mData == null)
					return null;
				if (mData.length != 4)
					return null;

				return AccessPassword.getNewInstance(mData.clone());
			}
		}

		/**
		 * Fields are package-private and not final; the written count is a primitive int.
		 */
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

		/**
		 * getData tells an empty success apart from a failure.
		 */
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
				// A success without data gives an empty array, a failure gives null, and data is
				// returned as a copy.
				if (mData == null) {
					if (isSucceeded())
						return new byte[0];
					else
						return null;
				}
				return mData.clone();
			}
		}

		/**
		 * Kill, lock and erase results all share ResultAbstract.
		 */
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
		 * Private constructor, so only these nested results can extend it.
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
				return mEcodeCode;
			}

			public UII getUii() {
				return mUii;
			}
		}
	}

	/**
	 * Ten boxed flags, two for each memory area named by the getters. None is checked; null is
	 * allowed and passed to the drivers as null.
	 */
	public static class LockParameter {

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

		/**
		 * No flag is checked; every value is stored as given.
		 */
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

	/**
	 * An eight-byte UID, used for 18000-6B tags.
	 */
	public static final class UID {
		private final byte[] mUid;

		/**
		 * @param uidBytes
		 *            长度必须为8
		 * @throws IllegalArgumentException
		 *             uidBytes==null|| uidBytes.length != 8
		 */
		private UID(byte[] uidBytes) {
			// Anything other than exactly eight bytes throws; the bytes are copied.
			if (uidBytes == null || uidBytes.length != 8)
				throw new IllegalArgumentException();
			this.mUid = uidBytes.clone();
		}

		public byte[] getBytes() {
			// Returns a copy.
			return mUid.clone();
		}

		public static final UID newUidInstance(byte[] bytes) {
			return new UID(bytes);
		}
	}

    /**
     * 标签的UII，由PC和EPC两部分组成
     */
    public static final class UII {
        /**
         * Caches the hash of PC and EPC; neither changes after creation.
         */
        private Integer hashCodeCache;
        private EPC mEPC;
        private PC mPC;

        /**
         * 从字节数组的start处解析一个UII，先读取2字节的PC，再按PC中给出的长度读取EPC
         */
        public static UII getNewInstanceByBytes(byte[] bytes, int start) {
            if (bytes == null) {
                throw new IllegalArgumentException("uii bytes cant be null,please input a valid value");
            }
            // At least two bytes must follow start for the PC, so a 1-byte array throws.
            if (start < 0 || start + 1 >= bytes.length) {
                throw new IllegalArgumentException("start index is invalid");
            }
            UII uii = new UII();
            uii.mPC = new PC(bytes, start);
            // The PC gives the total length. A first PC byte of 0x30 means 12 EPC bytes plus 2 PC
            // bytes, so a 10-byte array read from start 0 throws.
            if (uii.mPC.getLengthOfAllByBytes() + start > bytes.length) {
                throw new IllegalArgumentException("uii or start is invalid");
            }
            // The EPC begins right after the PC and is copied out.
            uii.mEPC = new EPC(bytes, start + uii.mPC.getBytesLength(), uii.mPC.getLengthOfEpcByBytes());
            return uii;
        }

        /**
         * 根据EPC创建UII，PC由EPC的长度生成
         */
        private static UII _getNewDefaultInstanceByEpc(byte[] epc, int start, int length) {
            // Builds a UII whose PC is derived from the EPC length.
            if (epc == null) {
                throw new IllegalArgumentException("the epc connt be null,please input a valid epc");
            }
            // start must lie inside the array.
            if (epc.length <= start) {
                throw new IllegalArgumentException("the epc byte's length is no more than start index,please ensure yout epc or start index is correct ");
            }
            if (epc.length < length) {
                throw new IllegalArgumentException("the epc byte's length is no more than end index,please ensure yout epc or end index is correct ");
            }
            UII uii = new UII();
            // Copies the EPC slice; the EPC constructor rejects a start + length beyond the array.
            uii.mEPC = new EPC(epc, start, length);
            // Derives the PC from the EPC length; an odd length throws.
            uii.mPC = new PC(uii.mEPC.getBytesLength());
            return uii;
        }

        private UII() throws IllegalArgumentException {
        }

        /**
         * 返回PC和EPC拼接后的字节数据
         */
        public byte[] getBytes() {
            // PC bytes followed by EPC bytes: 2 + 12 = 14 bytes for a 12-byte EPC.
            return ByteArrays.builder().append(mPC.getBytes()).append(mEPC.getBytes()).build();
        }

        public int getUiiLength() {
            // The PC length plus the EPC length, in bytes.
            return mPC.getLengthOfAllByBytes();
        }

        private int getEpcLength() {
            return mPC.getLengthOfEpcByBytes();
        }

        public EPC getEpc() {
            return mEPC;
        }

        public PC getPc() {
            return mPC;
        }

        @Override
        public int hashCode() {
            // Computed once and reused, since the object does not change after creation.
            if (hashCodeCache == null) {
                hashCodeCache = mEPC.hashCode() + mPC.hashCode();
            }
            return hashCodeCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            // Unequal hashes skip the byte comparison; equal hashes are confirmed by comparing the
            // PC and EPC bytes.
            if (o instanceof UII && hashCode() == o.hashCode()) {
                UII uii = (UII) o;
                if (mPC.equals(uii.mPC) && mEPC.equals(uii.mEPC)) {
                    return true;
                }
            }
            return false;
        }

        public static class EPC {
            private Integer hashCodeCache;
            /**
             * This object's own copy of the EPC bytes.
             */
            byte[] mBytes;

            private EPC(byte[] bytes, int start, int length) throws IllegalArgumentException {
                // Rejects null, negative values and slices that run past the end.
                if (bytes == null || start < 0 || length < 0 || start + length > bytes.length) {
                    throw new IllegalArgumentException();
                }
                mBytes = new byte[length];
                for (int i = 0; i < mBytes.length; i++) {
                    mBytes[i] = bytes[start + i];
                }
            }

            public byte[] getBytes() {
                // Returns a copy of the bytes.
                return mBytes.clone();
            }

            public int getBytesLength() {
                return mBytes.length;
            }

            @Override
            public int hashCode() {
                // Caches the result of Arrays.hashCode.
                if (hashCodeCache == null) {
                    hashCodeCache = Arrays.hashCode(mBytes);
                }
                return hashCodeCache;
            }

            @Override
            public boolean equals(Object o) {
                if (o == null) {
                    return false;
                }
                // Checks the hash first, then compares the bytes.
                if (o instanceof EPC && hashCode() == o.hashCode()) {
                    return Arrays.equals(mBytes, ((EPC) o).mBytes);
                }
                return false;
            }
        }

        public static class PC {
            private Integer hashCodeCache;
            /**
             * The two PC bytes.
             */
            byte[] mbytes = new byte[2];

            /**
             * 根据EPC的字节长度生成PC，长度以字(2字节)为单位存放在首字节的高5位
             */
            private PC(int epcLength) throws IllegalArgumentException {
                // The EPC length must be a non-negative, even number of bytes.
                if (epcLength % 2 != 0 || epcLength < 0) {
                    throw new IllegalArgumentException();
                }
                mbytes[1] = 0;
                // Words = bytes / 2, shifted into the top five bits: 12 bytes gives 6 words, and 6
                // << 3 = 0x30.
                mbytes[0] = (byte) (epcLength / 2);
                mbytes[0] = (byte) (mbytes[0] << 3);
            }

            private PC(byte[] bytes, int start) throws IllegalArgumentException {
                // At least two bytes must follow start.
                if (bytes == null || start < 0 || start + 1 >= bytes.length) {
                    throw new IllegalArgumentException();
                }
                mbytes[0] = bytes[start];
                mbytes[1] = bytes[start + 1];
            }

            // 首字节高5位为EPC的字数
            int getLengthOfEpcByBytes() {
                // Reads the top five bits as a word count and doubles it to bytes: 0x30 gives 12.
                // The & 0x1f clears the sign-extended bits, so 0xF8 gives 62.
                return (mbytes[0] >> 3 & 0x1f) * 2;
            }

            int getLengthOfAllByBytes() {
                // Adds the two PC bytes to the EPC length.
                return getLengthOfEpcByBytes() + mbytes.length;
            }

            public int getBytesLength() {
                return mbytes.length;
            }

            public byte[] getBytes() {
                return mbytes.clone();
            }

            @Override
            public int hashCode() {
                if (hashCodeCache == null) {
                    // Caches the result of Arrays.hashCode.
                    hashCodeCache = Arrays.hashCode(mbytes);
                }
                return hashCodeCache;
            }

            @Override
            public boolean equals(Object o) {
                if (o == null) {
                    return false;
                }
                // Checks the hash first, then compares the bytes.
                if (o instanceof PC && hashCode() == o.hashCode()) {
                    return Arrays.equals(mbytes, ((PC) o).mbytes);
                }
                return false;
            }
        }
    }




    /**
     * A seven-byte frequency setting: mode, base, packed start frequency, channel count, channel
     * spacing and hop mode, parsed by the private constructor and written back by getBytes.
     */
    public static final class Frequency {

        /**
         * Frequency属性的有效字节数
         */
        private static final int FrequnceLength = 7;

        // 频率模式
        Mode mFreMode;// 4位有效

        // 频率基准
        Base mFreBase;
        // 起始频点的整数部分
        int mBfInt;// 10位有效
        // 起始频点的小数部分
        int mBfDecimal;// 5位有效

        // 信道数
        int mChannelCount;// 8位有效

        // 信道间隔
        int mChannelSpace;// 4位有效

        // 跳频模式
        Hop mFreHop;// 随机跳或递升跳或递降跳

        /**
         * 创建一个自定义模式的Frequency实例。<br>
         * 
         * @param freBase
         *            频率基准的参考，参看{@link Base}
         * @param beginFrequencyIntByMhz
         *            起始频率的整数部分
         * @param beginFrequencyDecimalByBase
         *            起始频率的小数部分值
         * @param channalCount
         *            信道数
         * @param channelSpaceByBase
         *            信道宽度，其值为基准值的倍数
         * @param hopMode
         *            随机跳频或递增跳频或递减跳频，参看{@link Hop#ValueOf(byte)}
         * @throws IllegalArgumentException
         *            freBase或hopMode为null时
         */
        public static Frequency getNewInstanceOfCustom(Base freBase, int beginFrequencyIntByMhz,
                int beginFrequencyDecimalByBase, int channalCount, int channelSpaceByBase, Hop hopMode)
                throws IllegalArgumentException {
            // Only base and hop are checked. The numeric values are stored as given, and getBytes
            // keeps only their low bits, such as eight bits of the channel count and four of the
            // spacing.
            if (null == freBase || null == hopMode) {
                throw new IllegalArgumentException("发现Frequency构造参数中有无效值存在");
            }

            Frequency fre = new Frequency();

            fre.mFreMode = Mode.Custom;
            fre.mFreBase = freBase;
            fre.mBfInt = beginFrequencyIntByMhz;
            fre.mBfDecimal = beginFrequencyDecimalByBase;

            fre.mChannelCount = channalCount;
            fre.mChannelSpace = channelSpaceByBase;

            fre.mFreHop = hopMode;
            return fre;

        }

        /**
         * 返回一个Frequency对象，其为中国的标准频率范围
         * 
         * @return Frequency
         */
        public static Frequency getNewInstanceOfChineseStandard920To925() {
            // Built from the mode's standard bytes.
            return Mode.ChineseStandard920_925.getStandardFrequency();

        }

        /**
         * 返回一个Frequency对象，其为中国的标准频率范围
         * 
         * @return Frequency
         */
        public static Frequency getNewInstanceOfChineseStandard840To845() {
            return Mode.ChineseStandard840_845.getStandardFrequency();
        }

        /**
         * 返回一个Frequency对象，其为欧洲的标准频率范围
         * 
         * @return Frequency
         */
        public static Frequency getNewInstanceOfETSIStandard() {
            return Mode.ETSIStandard.getStandardFrequency();
        }

        /**
         * 返回一个Frequency对象，其为定频
         * 
         * @return Frequency
         */
        public static Frequency getNewInstanceOfFixedFrequnce() {
            // The fixed-frequency mode, built from its standard bytes.
            return Mode.FixedFrequnce.getStandardFrequency();
        }

        private Frequency() {

        }

        /**
         * 从字节数组的offset处解析7字节的频率数据
         * 
         * @param bytes
         * @param offset
         */
        private Frequency(final byte[] bytes, int offset) throws IllegalArgumentException {
            // Needs seven bytes starting at offset.
            if (null == bytes || 0 > offset || offset + FrequnceLength > bytes.length) {
                throw new IllegalArgumentException();
            }

            // The mode comes from the low nibble of the first byte.
            mFreMode = Mode.getEnumFrequnceMode(bytes[offset]);

            // The base comes from the low bit of the second byte.
            mFreBase = Base.ValueOf(bytes[offset + 1]);

            {
                // Two bytes form a 16-bit value: the low 5 bits are the decimal part and bits 5 to
                // 14 the integer part. Bytes 0x73 0x05 give decimal 5 and integer 920.
                int pre = (bytes[offset + 2] << 8 & 0xff00 | bytes[offset + 3] & 0x00ff) & 0x00ffff;
                mBfDecimal = pre & 0x001f;
                mBfInt = (pre & 0x7FE0) >> 5;

            }

            // Masked to an unsigned 0..255 count.
            mChannelCount = 0x00ff & bytes[offset + 4];

            // Only the low nibble is kept.
            mChannelSpace = 0x000f & bytes[offset + 5];

            // An unknown hop byte becomes Random.
            mFreHop = Hop.ValueOf(bytes[offset + 6]);
        }

        /**
         * 获取该频率模式的字节数据.
         * 
         * @return
         */
        public byte[] getBytes() {
            // Reverses the packing: integer 920 shifted left by 5 is 0x7300, which gives byte 0x73
            // and, with decimal 5, byte 0x05.
            return new byte[] { mFreMode.getByte(),
                    mFreBase.getByte(),
                    (byte) ((mBfInt << 5 & 0x7f00) >> 8),
                    (byte) ((mBfDecimal & 0x001f) | (mBfInt << 5 & 0x00ff)),
                    (byte) mChannelCount,
                    (byte) (0x000f & mChannelSpace),
                    mFreHop.getByte()
            };
        }

        /**
         * 返回Frequency的工作模式。<br>
         * 
         * @return Frequency的工作模式
         */
        private Mode getFreMode() {
            return mFreMode;
        }

        /**
         * 返回频率基准
         * 
         * @return 频率基准
         */
        public Base getFrequencyBase() {
            return mFreBase;

        }

        /**
         * 根据基准返回的起始频率小数部分
         * 
         * @return 起始频率小数部分
         */
        public int getBeginFrequencyDecimalByMhzByBase() {
            return mBfDecimal;
        }

        /**
         * 返回起始频率的整数部分
         * 
         * @return 起始频率的整数部分
         */
        public int getBeginFrequencyIntByMhz() {
            return mBfInt;
        }

        /**
         * 返回信道数
         * 
         * @return 信道数
         */
        public int getChannelCount() {
            return mChannelCount;

        }

        /**
         * 根据基准频率返回当前频率信道间隔
         * 
         * @return 信道间隔的数值
         */
        public int getChennalSpaceByBase() {

            return mChannelSpace;
        }

        /**
         * 返回当前频率的跳频模式
         * 
         * @return 当前频率的跳频模式
         */
        public Hop getHopMode() {
            return mFreHop;
        }

        /**
         * 判断两个频率范围是否相同。
         * 
         * @return true如果是两个频率范围相同，false以外的情况。
         */
        public boolean asSameAs(Frequency another) {
            // Compares base, start frequency, channel count, spacing and hop mode; the mode itself
            // is not compared.
            if (null == another)
                return false;

            if (this == another)
                return true;

            if (!(another instanceof Frequency))
                return false;

            if (getFrequencyBase() != another.getFrequencyBase()) {
                return false;
            }
            if (getBeginFrequencyIntByMhz() != another.getBeginFrequencyIntByMhz())
                return false;
            if (getBeginFrequencyDecimalByMhzByBase() != another.getBeginFrequencyDecimalByMhzByBase()) {
                return false;
            }

            if (getChannelCount() != another.getChannelCount())
                return false;

            if (getChennalSpaceByBase() != another.getChennalSpaceByBase())
                return false;

            if (getHopMode() != another.getHopMode())
                return false;

            return true;

        }

        /**
         * 频率工作模式。<br>
         */
        enum Mode {
            /**
             * Each mode's standard bytes begin with its id, and the remaining six bytes are zero.
             */
            ChineseStandard920_925(new byte[] { 0, 0, 0, 0, 0, 0, 0 }),
            ChineseStandard840_845(new byte[] { 1, 0, 0, 0, 0, 0, 0 }), ETSIStandard(new byte[] { 2, 0, 0, 0, 0, 0, 0 }),
            FixedFrequnce(new byte[] { 3, 0, 0, 0, 0, 0, 0 }),
            Custom(new byte[] { 4, 0, 0, 0, 0, 0, 0 });

            /**
             * 在对应值的字段类型中，Frequncy的字节长度。
             */
            private static final int FrequnceLength = 7;

            /**
             * 该Mode对应的标准Frequency的字节数据，首字节为模式标识
             */
            byte[] mStandardBytes = new byte[FrequnceLength];

            private Mode(byte[] standardBytes) {
                for (int i = 0; i < mStandardBytes.length; i++) {
                    mStandardBytes[i] = standardBytes[i];
                }
            }

            /**
             * Custom gives null. Other modes are parsed from their standard bytes; ETSIStandard,
             * for example, gives base FB50Khz, start 0, no channels, spacing 0 and Random hop.
             */
            public Frequency getStandardFrequency() {
                Frequency frequency;
                try {
                    if (this == Custom) {
                        frequency = null;
                    } else {
                        frequency = new Frequency(mStandardBytes, 0);
                    }

                } catch (Exception e) {
                    frequency = null;
                    e.printStackTrace();
                }
                return frequency;
            }

            /**
             * The first standard byte is the mode id.
             */
            public byte getByte() {
                return mStandardBytes[0];
            }

            public static Mode getEnumFrequnceMode(byte modeValue) {
                // Uses the low nibble only, so 0x12 gives ETSIStandard, and nibbles 5 to 15 fall
                // back to ChineseStandard920_925.
                switch (modeValue & 0x0f) {
                    case 0:
                        return ChineseStandard920_925;

                    case 1:
                        return ChineseStandard840_845;

                    case 2:
                        return ETSIStandard;

                    case 3:
                        return FixedFrequnce;

                    case 4:
                        return Custom;

                    default:
                        return ChineseStandard920_925;
                }
            }
        }

        /**
         * 频率的基准定义
         * 
         * 
         */
        public enum Base {
            /**
             * The base step in kHz; getByte maps 50 to 0 and everything else to 1.
             */
            FB50Khz(50), FB125Khz(125);

            int mBase;

            private Base(int base) {
                mBase = base;
            }

            /**
             * 返回频率基准对应的Khz值
             * 
             * @return
             */
            public int getMatchedFrequencyByKhz() {
                return mBase;
            }

            /**
             * 返回字节标识
             * 
             * @return
             */
            public byte getByte() {
                // 50 kHz is byte 0, and any other base is byte 1.
                if (mBase == 50) {
                    return (byte) 0;
                } else {
                    return (byte) 1;
                }
            }

            /**
             * 根据字节标识来获取Base
             * 
             * @param baseFlag
             * @return
             */
            public static Base ValueOf(byte baseFlag) {
                // Only the low bit counts, so every byte maps to one of the two bases.
                byte b = (byte) (1 & baseFlag);

                Base[] array = new Base[] { Base.FB50Khz, Base.FB125Khz };

                for (int i = 0; i < array.length; i++) {
                    Base base = array[i];
                    if (base.getByte() == b) {
                        return base;
                    }
                }

                // 正常情况下不可能出现这个
                return null;
            }
        }

        /**
         * 跳频模式
         * 
         * 
         */
        public enum Hop {
            /**
             * Hop ids 0 to 2; ValueOf falls back to Random.
             */
            Random((byte) 0), Descending((byte) 1), Ascending((byte) 2);

            byte mByte;

            private Hop(byte bt) {
                mByte = bt;
            }

            /**
             * 返回跳频常规标识
             * 
             * @return
             */
            public byte getByte() {
                return mByte;
            }

            /**
             * 根据标识获取对应跳频参数，无匹配时返回{@link #Random}
             * 
             * @param flag
             * @return
             */
            public static Hop ValueOf(byte flag) {

                // Linear search; unmatched flags return Random.
                Hop[] array = new Hop[] { Random, Descending, Ascending };

                for (int i = 0; i < array.length; i++) {
                    Hop hop = array[i];
                    if (hop.getByte() == flag) {
                        return hop;
                    }
                }

                return Hop.Random;
            }

        }
    }

    /**
     * 该类中的变量标识了RFID模块所支持的功能</br>
     */

    public enum Function {

        /**
         * 测试命令
         */
        IsReady(0),

        /**
         * 从UHF模块获取当前功耗
         */
        GetPower(1),
        /**
         * 向UHF模块设置功耗
         */
        SetPower(2),

        /**
         * 获取当前设置射频参数:起始频率，信道宽度，信道数，跳频模式
         * 
         * 每一个频率参数使用Frequency这个类来定义
         * 
         * @see Frequency
         */
        @Deprecated
        GetFrequency(5),

        /**
         * 设置当前的射频号段
         * 
         * @see Frequency
         * @see #GetFrequency
         */
        @Deprecated
        SetFrequency(6),
        /**
         * 获取模块版本
         * 
         * @see Version
         */
        @Deprecated
        GetVersion(7),

        /**
         * 获取当前范围内所有标签
         */
        @Deprecated
        ReadUid(null, 10),

        /**
         * 单次迭代搜索，逐一返回UII
         */
        StartInventorySingleTag(16),

        /**
         * 多次迭代搜索，逐一返回UII
         */
        StartInventoryWithAntiCollision(17),

        /**
         * 终止执行一段函数，通常为大量或复杂的RFID卡操作，例如反碰撞操作，读写块操作。
         */
        StopOperation(18),

        /**
         * 通过UII读取标签的数据
         */
        ReadDataByUii(19),

        /**
         * 往给定UII的卡中写入字数据
         */
        WriteWordDataByUii(20),

        /**
         * 擦除给定UII的标签的数据
         */
        EraseDataByUii(21),

        /**
         * 锁定给定UII的标签的某部内容
         */
        LockMemByUii(22),

        /**
         * 销毁给定UII的卡片
         */
        @Deprecated
        KillTagByUii(23),

        /**
         * 单步执行UHF标签的反碰撞查询
         */
        InventorySingleStep(24),

        /**
         * 往给定UII的卡中写入块数据
         */
        WriteBlockDataByUii(null, 25),

        /**
         * 从单个标签的指定bank读取指定内存的数据
         */
        ReadDataFromSingleTag(32),

        /**
         * 给单个标签写入字数据
         */
        WriteWordDataToSingleTag(33),
        /**
         * 擦除当前天线下标签内某指定Bank内的数据。
         */
        EraseDataFromSingleTag(null, 34),
        /**
         * 对单个标签进行某Bank区域的锁定。
         * 
         * @see Bank
         * @see #LockMemByUii
         */
        LockMemFromSingleTag(null, 35),
        /**
         * 销毁单个标签。
         * 
         * @see #KillTagByUii
         */
        @Deprecated
        KillSingleTag(null, 36),
        /**
         * 写入某卡某BANK中的，指定地址偏移的一组数据。
         * 
         * @see #WriteWordDataToSingleTag
         */
        WriteBlockDataToSingleTag(null, 37),

        /**
         * The filter and sleep entries, like several single-tag entries above them, have a null
         * first opcode; per the field docs, null means that module lacks the operation.
         */
        @Deprecated
        AddFilter(null, 56),

        @Deprecated
        DeleteFilterByIndex(null, 57),

        GetFilterByIndex(null, 58),

        @Deprecated
        SelectFilterByIndex(null, 59),

        /**
         * 进入休眠状态
         */
        @Deprecated
        EnterSleepMode(null, 80),

        /**
         * 与{@link #ReadDataByUii}相对应，使用相同的操作码，读取给定地址位置的数据。
         * 
         * @see #ReadDataByUii
         */
        ReadDataByUiiAfterIndex(ReadDataByUii.getRmu900PlusOpCode(), ReadDataByUii.getRlm300OpCode()),

        /**
         * 与{@link #ReadDataFromSingleTag}相对应，使用相同的操作码，读取给定地址位置的数据。
         * 
         * @see #ReadDataFromSingleTag
         */
        ReadDataFromSingleTagAfterIndex(ReadDataFromSingleTag.getRmu900PlusOpCode(),
                ReadDataFromSingleTag.getRlm300OpCode()),

        /**
         * 销毁指定ID的卡，同时发送一个Kill密码。
         * 
         * @see #KillTagByUii
         */
        KillSingleTagWithKillPassword(null, 36),
        /**
         * 销毁给定UII的卡片，同时发送一个Kill密码。
         */
        KillTagByUiiWithKillPassword(23),

        /**
         * The password get/set entries use the single-argument constructor, so both modules share
         * the same code.
         */
        GetAccessPasswordFromSingleTag(-1),
        SetAccessPasswordToSingleTag(-1),

        GetKillPasswordFromSingleTag(-1),
        SetKillPasswordToSingleTag(-1),

        /**
         * 销毁指定ID的卡。带Kill和Access密码
         * 
         * @see #KillTagByUii
         */
        KillSingleTagWithAccessPasswordAndKillPassword(null, null),
        /**
         * 销毁给定UII的卡片。带Kill和Access密码
         */
        KillTagByUiiWithAccessPasswordAndKillPassword(null, null),

        /**
         * 关闭mask功能。恢复到默认的功能
         */
        DisableMaskSettings(null, null);

        /**
         * RMU900PLUS模块下的操作码值，如果该值为null,说明不支持
         */
        private Integer mRmuOpCode;
        /**
         * RLM300模块下的操作码值，如果该值为null,说明不支持
         */
        private Integer mRlmOpCode;

        /**
         * 设置该行为标识在RMU900PLUS和RLM300下有着相同的值
         * 
         * @param rmuLrmOpcode
         */
        private Function(Integer rmuLrmOpcode) {
            // The single-argument form gives both modules the same opcode.
            mRmuOpCode = rmuLrmOpcode;
            mRlmOpCode = rmuLrmOpcode;
        }

        /**
         * 设置对应的值
         * 
         * @param rmuOpCode
         * @param rlmOpCode
         */
        private Function(Integer rmuOpCode, Integer rlmOpCode) {
            // Stores a separate opcode for each module; either may be null.
            mRmuOpCode = rmuOpCode;
            mRlmOpCode = rlmOpCode;
        }

        /**
         * Returns the stored opcode, or null when none was given.
         */
        protected Integer getRmu900PlusOpCode() {
            return (null == mRmuOpCode) ? null : mRmuOpCode;
        }

        protected Integer getRlm300OpCode() {
            return (null == mRlmOpCode) ? null : mRlmOpCode;
        }
    }
}
