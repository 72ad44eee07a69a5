/*
 * Works out which supported device model the code is running on, keeps one shared instance for it,
 * and offers that model's network helpers plus a tree of abstract handle and configuration types
 * for its peripherals. getInstance and isProductCompatible both fill the static Singlton under the
 * class lock by calling checkProduct. checkProduct reads the pt.label system property, falls back
 * to ro.product.name when the label is empty, and for two labels also uses the SDK level. The
 * traffic readers run busybox or cat shell commands and parse the text lines they return into long
 * pairs. Each nested configuration enum carries an integer id and checks in its static initializer
 * that no two constants share one.
 */
package com.zalroria.iot.support.porting;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ralvivan.blueuhf.DebugLog;
import com.ralvivan.blueuhf.SerialLog;
import com.ralvivan.blueuhf.SerialPort;
import com.zalroria.PermanentConfiguration;
import com.zalroria.iot.support.util.BusyBox;
import com.zalroria.iot.support.util.CommunicateShell;
import com.zalroria.iot.support.util.Preconditions;
import com.zalroria.iot.support.util.SystemPropOper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Instances exist only through getInstance or isProductCompatible, since the constructor is
 * private; both keep the single instance in Singlton.
 */
public class SystemOper {
    public final static String TAG = "SystemOper";

    /**
     * Set once in the constructor from checkProduct's result and never null, because a null
     * product is rejected there and a switch on null would throw anyway; getEthernetCardBuiltMode
     * switches on it.
     */
    private Product product;
    /**
     * Lazily created shared instance; every write happens inside a static synchronized method, so
     * concurrent first calls build it only once.
     */
    private static SystemOper Singlton;

    /**
     * Peripheral functions a device can carry; the handles' obtainOrCollision methods return sets
     * of these values.
     */
    public enum Function {
        Barcode,
        FingerPrint,
        Lf,
        Uhf,
        FarIr,
        Printer,
        Rs485,
        InfraredThermometer,
        HfB,
    }

    /**
     * Models checkProduct can return; for the ST-T002 and ST-T003 labels the choice between the
     * Os44 and Os51 names depends on SDK level 19 or 22.
     */
    public enum Product {
        ST308,
        ST907,
        ST917Os44WithSeiralportExpander,
        ST908Os44,
        ST917Os51WithSeiralportExpander,
        ST917Os51WithoutSeiralportExpander,

        ST927,
        ST908Os51,

    }


    /**
     * Builds the instance on the first call and returns the same one afterwards. When checkProduct
     * finds no match it throws UnsupportedOperationException carrying the English SDK-too-old
     * message and leaves Singlton null, so a later call tries detection again.
     */
    public static synchronized SystemOper getInstance() {
        if (Singlton == null) {
            Product product = SystemOper.checkProduct();
            if (product != null) {
                Singlton = new SystemOper(product);
            } else {
                throw new UnsupportedOperationException(SdkTooOldToWorkEn);
            }
        }
        return Singlton;
    }


    /**
     * Same detection as getInstance, but failure is reported as false instead of being thrown; a
     * true result also leaves the instance built, so a following getInstance returns it without
     * rereading properties.
     */
    synchronized public static boolean isProductCompatible() {
        if (Singlton != null) return true;
        Product product = SystemOper.checkProduct();
        if (product != null) {
            Singlton = new SystemOper(product);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Once an instance exists this returns its product, so system properties are read only until
     * the first successful detection. Otherwise a non-empty pt.label decides, and the product name
     * counts only when the label is empty; null means no supported model matched.
     */
    private static synchronized Product checkProduct() {
        if (Singlton != null) return Singlton.getProduct();
        Product result;
        final String ptLabel = SystemPropOper.getValueFromSysProp("pt.label");
        Log.e("TAG", "0--------------->" + ptLabel);
        // The label is trimmed and upper-cased with the English locale so matching ignores case
        // and surrounding spaces, e.g. " st-t003 " becomes "ST-T003"; a missing or empty property
        // becomes "".
        final String label = (ptLabel == null || TextUtils.isEmpty(ptLabel)) ? "" : ptLabel.trim().toUpperCase(Locale.ENGLISH);
        if (TextUtils.isEmpty(label)) {
            // no label: fall back to the product name
            final String productNameProp = SystemPropOper.getValueFromSysProp("ro.product.name");
            // Unlike the label, the product name is upper-cased but not trimmed; the contains
            // tests below make surrounding text harmless anyway.
            final String productName = (productNameProp == null || TextUtils.isEmpty(productNameProp)) ? "" : productNameProp.toUpperCase(Locale.ENGLISH);
            // Checks run in this order and the first hit wins. Names containing ST308, ST309 or
            // ST317 all map to ST308, so a name such as "xst317y" yields ST308; ST917 maps only to
            // the Os44 variant with the expander.
            if (productName.contains("ST308")) {
                result = Product.ST308;
            } else if (productName.contains("ST309")) {
                result = Product.ST308;
            } else if (productName.contains("ST317")) {
                result = Product.ST308;
            } else if (productName.contains("ST907")) {
                result = Product.ST907;
            } else if (productName.contains("ST917")) {
                result = Product.ST917Os44WithSeiralportExpander;
            } else {
                result = null;
            }
        } else {
            // Substring tests are taken in this order, so a label holding more than one key
            // resolves to the earliest branch. ST-T005 alone uses equals, so "ST-T005A" matches
            // nothing and yields null.
            if (label.contains("ST-T1")) {
                result = Product.ST907;
            } else if (label.contains("ST-3")) {
                result = Product.ST308;
            } else if (label.contains("ST-T002")) {
                // ST-T002 and ST-T003 also need the SDK level: 19 picks the Os44 variant and 22
                // the Os51 variant. Any other level, such as 23, gives null and makes getInstance
                // throw.
                switch (Build.VERSION.SDK_INT) {
                    case 19:
                        result = Product.ST917Os44WithSeiralportExpander;
                        break;
                    case 22:
                        result = Product.ST917Os51WithSeiralportExpander;
                        break;
                    default:
                        result = null;
                        break;
                }
            } else if (label.contains("ST-T003")) {
                switch (Build.VERSION.SDK_INT) {
                    case 19:
                        result = Product.ST908Os44;
                        break;
                    case 22:
                        result = Product.ST908Os51;
                        break;
                    default:
                        result = null;
                        break;
                }
            } else if (label.contains("ST-T004")) {
                result = Product.ST917Os51WithoutSeiralportExpander;
            } else if (label.equals("ST-T005")) {
                result = Product.ST927;
            } else {
                result = null;
            }
        }

        return result;
    }

    /**
     * Private, so the only construction path is through the two static factories after detection
     * has succeeded.
     */
    private SystemOper(Product product) {
        Preconditions.checkArgument(product != null);
        this.product = product;
        // Every Product constant has a case here; the default branch throws AssertionError and is
        // reached only if a constant is added to Product without a matching case.
        switch (product) {
            case ST907:
                break;
            case ST308:
                break;
            case ST917Os44WithSeiralportExpander:
                break;
            case ST917Os51WithSeiralportExpander:
                break;
            case ST917Os51WithoutSeiralportExpander:
                break;
            case ST908Os44:
                break;
            case ST908Os51:
                break;
            case ST927:
                break;
            default:
                throw new AssertionError("Unknown product");
        }
    }

    public final IotHandles iotHandles() {
        return null;
    }

    public Product getProduct() {
        return product;
    }


    public void ethoUp() {
        BusyBox.Ifconfig.Eth0.up();
    }


    public void startNetcard() {
        DebugLog.verbose(TAG, "startNetcard");
    }

    public void stopNetcard() {
        DebugLog.verbose(TAG, "stopNetcard");
    }


    public void delEth0Gateway() {
        BusyBox.Route.del_default("eth0");
    }


    /**
     * 获取传入的节点当前的 rx/tx 值
     *
     * @param node
     * @return 长度为2 的 long 数组 long[rx,tx]
     */
    public long[] getNetworkNodeCurrentTraffic(String node) {
        // Rejects null before node is concatenated into the two shell command lines below.
        if (node == null)
            throw new IllegalArgumentException("node can't be null");
        // printLog(false) is paired with printLogDefault once both commands have run, so the
        // setting is restored before any return path.
        CommunicateShell.printLog(false);

        // The pipeline keeps the ifconfig line containing 'RX bytes', takes its second whitespace
        // field and deletes every b, y, t, e, s and colon character. For a line 'RX bytes:1234
        // (1.2 KiB)  TX bytes:5678 (5.5 KiB)' the field is 'bytes:1234' and the result is 1234.
        List<String> rxResult = CommunicateShell.postShellComm("busybox ifconfig -a " + node + "|busybox grep 'RX bytes'|busybox awk '{print $2}'|busybox tr -d 'bytes:'");
        // Reads the same 'RX bytes' line as the receive count, because that line also carries the
        // transmit figure; in the example above the sixth field is 'bytes:5678', which tr reduces
        // to 5678.
        List<String> txResult = CommunicateShell.postShellComm("busybox ifconfig -a " + node + "|busybox grep 'RX bytes'|busybox awk '{print $6}'|busybox tr -d 'bytes:'");
        CommunicateShell.printLogDefault();
        // A null or empty result from either command means there is no reading, and the method
        // returns null without trying to parse.
        if (rxResult == null || txResult == null || rxResult.size() == 0 || txResult.size() == 0)
            return null;
        String rx = rxResult.get(0).trim();
        String tx = txResult.get(0).trim();
        long[] returnArm = null;
        // Only the first output line of each command is used; text containing "error" skips
        // parsing and falls through to the not-connected log and a null return.
        if (!rx.contains("error") && !tx.contains("error")) {
            try {
                // Long.valueOf rejects anything left over that is not a plain number, and the
                // NumberFormatException is swallowed, so that case also ends with null. On success
                // the array is ordered rx, then tx.
                returnArm = new long[]{Long.valueOf(rx), Long.valueOf(tx)};
                DebugLog.verbose("网络检测", "检测到PPPOE 已 连接");
                return returnArm;
            } catch (NumberFormatException e1) {
            }
        }
        DebugLog.verbose("网络检测", "检测到PPPOE 未 连接");
        return null;
    }


    /**
     * 获取 PPPoE 模块 当前的 rx/tx 值
     *
     * @return 长度为2 的 long 数组 long[rx,tx]
     */
    public long[] getPPPoECurrentTraffic() {
        // Same logging toggle as getNetworkNodeCurrentTraffic, restored before the null check on
        // the output.
        CommunicateShell.printLog(false);

        List<String> netdevMessageListArm = CommunicateShell.postShellComm("cat /proc/net/dev");
        CommunicateShell.printLogDefault();
        if (netdevMessageListArm == null) return null;

        // Scans lines in order and uses the first one containing "ppp", so with several ppp
        // interfaces only the earliest listed is reported; the header lines of /proc/net/dev do
        // not contain that text.
        for (int i = 0; i < netdevMessageListArm.size(); i++) {
            String netdevMessageArm = netdevMessageListArm.get(i);
            if (netdevMessageArm.contains("ppp")) {
                // Drops the interface name before the colon, collapses runs of whitespace and
                // splits into fields. In /proc/net/dev the eight receive columns come first, so
                // field 0 is received bytes and field 8 transmitted bytes; "ppp0: 1200 10 0 0 0 0
                // 0 0 3400 12 ..." gives {1200, 3400}.
                String[] rxTxStrArry = netdevMessageArm.split(":")[1].trim().replaceAll("\\s+", " ").split(" ");
                DebugLog.verbose("网络检测", "检测到PPPOE 已 连接");
                // There is no exception handling here, unlike the other traffic reader, so a
                // non-numeric field throws NumberFormatException to the caller.
                return new long[]{Long.valueOf(rxTxStrArry[0]), Long.valueOf(rxTxStrArry[8])};
            }
        }
        DebugLog.verbose("网络检测", "检测到PPPOE 未 连接");
        return null;
    }

    /**
     * Logs the same message twice under the "SDK" tag, first in Chinese, then in English.
     */
    public static void warnSdkVersionOutmoded() {
        SerialLog.error("SDK", SdkTooOldToWorkZh);
        SerialLog.error("SDK", SdkTooOldToWorkEn);
    }

    /**
     * Trims the brand property and upper-cases it and the literal with the English locale, so the
     * substring match ignores case and surrounding spaces.
     */
    private static boolean isBrandSenter() {
        String bandPropMessageArm = SystemPropOper.getValueFromSysProp("ro.product.brand");
        String bandValueArm = bandPropMessageArm.trim().toUpperCase(Locale.ENGLISH);
        if (bandValueArm.contains("Senter".toUpperCase(Locale.ENGLISH))) {
            return true;
        }

        return false;
    }


    /**
     * Also used as the message of the UnsupportedOperationException thrown by getInstance.
     */
    public static final String SdkTooOldToWorkEn = "The current SDK version is too old,please contact company for updating the SDK";

    public static final String SdkTooOldToWorkZh = "当前sdk版本过旧，请联系公司更新SDK";

    /**
     * Dial states with fixed ids 1 to 3; id() exposes the number and ValueOf maps it back to the
     * constant.
     */
    public enum PPPoEState {
        NoDial(3), Dialing(2), DialSuc(1);
        final private int id;

        PPPoEState(int id) {
            this.id = id;
        }

        public int id() {
            return this.id;
        }

        /**
         * Package-private reverse of id(); any number outside 1 to 3, e.g. 0 or 4, returns null
         * instead of throwing.
         */
        static PPPoEState ValueOf(int id) {
            switch (id) {
                case 3:
                    return NoDial;
                case 2:
                    return Dialing;
                case 1:
                    return DialSuc;
                default:
                    return null;
            }
        }
    }

    public enum EthernetCardBuiltMode {
        External, BuiltIn
    }


    /**
     * Only ST308 reports a built-in card. ST908Os51 throws IllegalAccessError, and ST927, which
     * has no case, reaches the default and throws UnsupportedOperationException.
     */
    public EthernetCardBuiltMode getEthernetCardBuiltMode() {
        switch (getProduct()) {
            case ST907:
                return EthernetCardBuiltMode.External;
            case ST917Os44WithSeiralportExpander:
                return EthernetCardBuiltMode.External;
            case ST917Os51WithSeiralportExpander:
                return EthernetCardBuiltMode.External;
            case ST917Os51WithoutSeiralportExpander:
                return EthernetCardBuiltMode.External;
            case ST308:
                return EthernetCardBuiltMode.BuiltIn;
            case ST908Os44:
                return EthernetCardBuiltMode.External;
            case ST908Os51:
                throw new IllegalAccessError("本产品未集成此操作，也未测试过此操作");
            default:
                throw new UnsupportedOperationException("this sdk is running in unknown product");
        }
    }

    /**
     * Common contract of the handles nested in IotHandles: whether the function is held here,
     * relinquishing it, and an obtain call that returns a set of Function values. Because it is
     * private, only classes nested in SystemOper can extend it.
     */
    private static abstract class AbstractFunctionHandle {
        public abstract boolean isObtainedHere();

        public abstract void relinquish();

        public abstract Set<Function> obtainOrCollision();
    }

    /**
     * Does not extend AbstractFunctionHandle but declares the same three obtain-related methods
     * itself. It adds serial port name and baud rate, trigger and power control, and a power-state
     * query.
     */
    public static abstract class BarcodeScannerHandle {
        protected BarcodeScannerHandle() {
        }

        public abstract int serialportBandrate();

        public abstract String serialportName();

        public abstract BarcodeConfiguration barcodeConfiguration();

        public abstract void trigOn();

        public abstract void trigOff();

        public abstract void powerOn();

        public abstract void powerOff();

        public abstract boolean isObtainedHere();

        public abstract boolean isPoweredOnHere();

        public abstract void relinquish();

        public abstract Set<Function> obtainOrCollision();

        /**
         * The model configuration under it reads the current model, sets a new one through a
         * setter that may throw IOException, lists candidates, reports whether the model is
         * revisable and offers refresh.
         */
        public static abstract class BarcodeConfiguration {

            public abstract BarcodeModuleModelConfiguration barcodeModuleModelConfiguration();

            public static abstract class BarcodeModuleModelConfiguration {
                public abstract BarcodeModuleModel barcodeModuleModel();

                public abstract void barcodeModuleModel(BarcodeModuleModel value) throws IOException;

                public abstract Set<BarcodeModuleModel> barcodeModuleModelCandidates();

                public abstract boolean barcodeModuleModelRevisable();

                public abstract void refresh();
            }

        }

        /**
         * Each constant carries the integer returned by uniqueConfigurationValue. Ids 0 to 14 run
         * without gaps, two of those constants are deprecated, and St908NoSelected uses 0xfffe,
         * outside that run.
         */
        public enum BarcodeModuleModel implements PermanentConfiguration.Configuration.UniqueValue {
            @Deprecated
            DefaultTriggedByPinXorU(0),
            TriggedByPin(1),
            @Deprecated
            CilicoCz100(2),
            MotorolaSE655(3),
            MotorolaSE955(4),
            ZebraSE4710(5),
            HoneywellN3680(6),
            HoneywellN4313(7),
            NewLandEm3070(8),
            NewLandEm3096(9),
            MindeouE966(10),
            ZebraEm1350(11),
            HoneywellN6603(12),
            ZebraSE4750(13),
            NewLandEm3096_115200(14),
            St908NoSelected(0xfffe);

            BarcodeModuleModel(int id) {
                this.id = id;
            }

            @Override
            public int uniqueConfigurationValue() {
                return id;
            }

            private final int id;
            /**
             * Maps each id to its constant; filled by the static block from values().
             */
            private final static HashMap<Integer, BarcodeModuleModel> cache;

            static {
                // Enum constants are constructed before this static block runs, so values() is
                // complete. A repeated id throws AssertionError, which fails class initialization
                // the first time the enum is used; adding a constant that reuses id 5 would do
                // that.
                cache = new HashMap<>();
                for (BarcodeModuleModel e : BarcodeModuleModel.values()) {
                    if (cache.get(e.uniqueConfigurationValue()) != null)
                        throw new AssertionError("ID相同的配置被引入");
                    cache.put(e.uniqueConfigurationValue(), e);
                }
            }
        }

    }


    /**
     * Every accessor throws IllegalAccessError unless a subclass overrides it, so a concrete
     * subclass exposes only the functions it implements.
     */
    public static abstract class IotHandles {

        public LfHandle lfHandle() {
            throw new IllegalAccessError();
        }

        public UhfHandle uhfHandle() {
            throw new IllegalAccessError();
        }

        public FarIrHandle farIrHandle() {
            throw new IllegalAccessError();
        }

        public FingerPrintHandle fingerPrintHandle() {
            throw new IllegalAccessError();
        }

        public PrinterHandle printerHandle() {
            throw new IllegalAccessError();
        }

        public Rs485Handle rs485Handle() {
            throw new IllegalAccessError();
        }

        public InfraredThermometerHandle infraredThermometerHandle() {
            throw new IllegalAccessError();
        }

        public HfHandle hfHandle() {
            throw new IllegalAccessError();
        }

        /**
         * Thermometer handle: serial port name, a single build-mode configuration and power
         * control, on top of the shared obtain contract.
         */
        public static abstract class InfraredThermometerHandle extends AbstractFunctionHandle {
            public InfraredThermometerHandle() {
            }

            public abstract String serialportName();

            public abstract InfraredThermometerConfiguration infraredThermometerConfiguration();

            public abstract void powerOn();

            public abstract void powerOff();

            public static abstract class InfraredThermometerConfiguration {
                public abstract InfraredThermometerBuildModeConfiguration infraredThermometerBuildModeConfiguration();

                public static abstract class InfraredThermometerBuildModeConfiguration {
                    public abstract InfraredThermometerBuildMode infraredThermometerBuildMode();

                    public abstract void infraredThermometerBuildMode(InfraredThermometerBuildMode mode) throws IOException;

                    public abstract boolean infraredThermometerBuildModeRevisable();

                }
            }


            /**
             * Only one mode exists, with id 0; the static block still applies the same
             * duplicate-id check as the other enums.
             */
            public enum InfraredThermometerBuildMode implements PermanentConfiguration.Configuration.UniqueValue {
                DefaultAsJacketAsInfraredThermometerInRs485Place(0);

                InfraredThermometerBuildMode(int id) {
                    this.id = id;
                }

                @Override
                public int uniqueConfigurationValue() {
                    return id;
                }

                private final int id;
                private static final HashMap<Integer, InfraredThermometerBuildMode> cache;

                static {
                    cache = new HashMap<>();
                    for (InfraredThermometerBuildMode e : values()) {
                        if (cache.get(e.uniqueConfigurationValue()) != null)
                            throw new AssertionError("ID相同的配置被引入");
                        cache.put(e.uniqueConfigurationValue(), e);
                    }
                }
            }
        }

        /**
         * Same shape as the thermometer handle: serial port name, build-mode configuration and
         * power control.
         */
        public static abstract class Rs485Handle extends AbstractFunctionHandle {
            public Rs485Handle() {
            }

            public abstract String serialportName();

            public abstract Rs485Configuration rs485Configuration();

            public abstract void powerOn();

            public abstract void powerOff();

            public static abstract class Rs485Configuration {
                public abstract Rs485BuildConfiguration rs485BuildConfiguration();

                public static abstract class Rs485BuildConfiguration {
                    public abstract Rs485BuildMode rs485BuildMode();

                    public abstract void rs485BuildMode(Rs485BuildMode mode) throws IOException;

                    public abstract boolean rs485BuildModeRevisable();

                }
            }


            /**
             * Ids 0 and 1; JacketAsFarIrWithRs485 shares its name and id with a FarIrBuildMode
             * constant, but each enum checks uniqueness only within itself.
             */
            public enum Rs485BuildMode implements PermanentConfiguration.Configuration.UniqueValue {
                DefaultAsNon(0),
                JacketAsFarIrWithRs485(1);

                Rs485BuildMode(int id) {
                    this.id = id;
                }

                @Override
                public int uniqueConfigurationValue() {
                    return id;
                }

                private final int id;
                private static final HashMap<Integer, Rs485BuildMode> cache;

                static {
                    cache = new HashMap<>();
                    for (Rs485BuildMode e : values()) {
                        if (cache.get(e.uniqueConfigurationValue()) != null)
                            throw new AssertionError("ID相同的配置被引入");
                        cache.put(e.uniqueConfigurationValue(), e);
                    }
                }
            }
        }


        /**
         * The printer, fingerprint and HF handles return a SerialPort.PortConfig instead of a port
         * name string.
         */
        public static abstract class PrinterHandle extends AbstractFunctionHandle {
            public PrinterHandle() {
            }

            public abstract void powerOn();

            public abstract void powerOff();

            public abstract SerialPort.PortConfig serialportAttribution();
        }


        public static abstract class FingerPrintHandle extends AbstractFunctionHandle {
            public FingerPrintHandle() {
            }

            public abstract void powerOn();

            public abstract void powerOff();

            public abstract SerialPort.PortConfig serialportAttribution();
        }


        /**
         * Adds a build-mode configuration to the power and port-config members the printer handle
         * also has.
         */
        public static abstract class FarIrHandle extends AbstractFunctionHandle {
            public FarIrHandle() {
            }

            public abstract FarIrConfiguration farIrConfiguration();

            public abstract void powerOn();

            public abstract void powerOff();

            public abstract SerialPort.PortConfig serialportAttribution();

            public static abstract class FarIrConfiguration {
                public abstract FarIrBuildModeConfiguration farIrBuildModeConfiguration();

                public static abstract class FarIrBuildModeConfiguration {
                    public abstract FarIrBuildMode farIrBuildMode();

                    public abstract void farIrBuildMode(FarIrBuildMode mode) throws IOException;

                    public abstract boolean farIrBuildModeRevisable();
                }
            }


            public enum FarIrBuildMode implements PermanentConfiguration.Configuration.UniqueValue {
                DefaultAsBuildIn(0),
                JacketAsFarIrWithRs485(1),
                /**
                 * 0xffffffff is the int -1 in Java, so the three ids are 0, 1 and -1 and pass the
                 * duplicate check; the comma before the semicolon is legal enum syntax.
                 */
                DefaultAsBuildOut(0xffffffff),;

                FarIrBuildMode(int id) {
                    this.id = id;
                }

                @Override
                public int uniqueConfigurationValue() {
                    return id;
                }

                private final int id;
                private static final HashMap<Integer, FarIrBuildMode> cache;

                static {
                    cache = new HashMap<>();
                    for (FarIrBuildMode e : values()) {
                        if (cache.get(e.uniqueConfigurationValue()) != null)
                            throw new AssertionError("ID相同的配置被引入");
                        cache.put(e.uniqueConfigurationValue(), e);
                    }
                }
            }
        }


        /**
         * Holds two configuration parts, build mode and module model. Each part offers the current
         * value, a setter that may throw IOException, a candidate set and a revisable flag.
         */
        public static abstract class UhfHandle extends AbstractFunctionHandle {
            public UhfHandle() {
            }

            public abstract UhfConfiguration uhfConfiguration();

            public abstract String serialportName();

            public abstract void powerOn();

            public abstract void powerOff();

            public static abstract class UhfConfiguration {
                public abstract UhfBuildModeConfiguration uhfBuildModeConfiguration();

                public abstract UhfModuleModelConfiguration uhfModuleModelConfiguration();

                public static abstract class UhfBuildModeConfiguration {
                    public abstract UhfBuildMode uhfBuildMode();

                    public abstract void uhfBuildMode(UhfBuildMode build) throws IOException;

                    public abstract Set<UhfBuildMode> uhfBuildModeCandidates();

                    public abstract boolean uhfBuildModeRevisable();
                }

                public static abstract class UhfModuleModelConfiguration {
                    public abstract UhfModuleModel uhfModuleModel();

                    public abstract void uhfModuleModel(UhfModuleModel model) throws IOException;

                    public abstract Set<UhfModuleModel> uhfModuleModelCandidates();

                    public abstract boolean uhfModuleModelRevisable();

                }
            }

            /**
             * Ids run 0 to 6, then 8 and 9, and no constant uses 7. The duplicate check here
             * throws AssertionError with no message.
             */
            public enum UhfModuleModel implements PermanentConfiguration.Configuration.UniqueValue {
                DefaultAsUnknown(0),
                RMU900Plus(1),
                Rlm300(2),
                HikRfm101(3),
                M500(4),
                M2600(5),
                St001(6),
                NANO(8),
                Rlm600(9);

                UhfModuleModel(int id) {
                    this.id = id;
                }

                @Override
                public int uniqueConfigurationValue() {
                    return id;
                }

                private final int id;
                private static final HashMap<Integer, UhfModuleModel> cache;

                static {
                    cache = new HashMap<>();
                    for (UhfModuleModel e : values()) {
                        if (cache.get(e.uniqueConfigurationValue()) != null) throw new AssertionError();
                        cache.put(e.uniqueConfigurationValue(), e);
                    }
                }
            }

            /**
             * Two modes with ids 0 and 1; the build-out mode is the id 0 default.
             */
            public enum UhfBuildMode implements PermanentConfiguration.Configuration.UniqueValue {
                DefaultAsBuildOut(0),
                BuildIn(1);

                UhfBuildMode(int id) {
                    this.id = id;
                }

                @Override
                public int uniqueConfigurationValue() {
                    return id;
                }

                private final int id;
                private static final HashMap<Integer, UhfBuildMode> cache;

                static {
                    cache = new HashMap<>();
                    for (UhfBuildMode e : values()) {
                        if (cache.get(e.uniqueConfigurationValue()) != null) throw new AssertionError();
                        cache.put(e.uniqueConfigurationValue(), e);
                    }
                }
            }


        }

        /**
         * The only handle whose powerOn takes an argument, an LfModuleModel; its configuration
         * accessor for the module model is named lfBuildModuleModelConfiguration.
         */
        public static abstract class LfHandle extends AbstractFunctionHandle {
            public LfHandle() {
            }

            public abstract LfConfiguration lfConfiguration();

            public abstract void powerOn(LfModuleModel model);

            public abstract void powerOff();

            public abstract String serialportName();


            public static abstract class LfConfiguration {
                public abstract LfBuildModeConfiguration lfBuildModeConfiguration();

                public abstract LfModuleModelConfiguration lfBuildModuleModelConfiguration();

                public static abstract class LfModuleModelConfiguration {

                    public abstract LfModuleModel lfModuleModel();

                    public abstract void lfModuleModel(LfModuleModel model) throws IOException;

                    public abstract Set<LfModuleModel> lfModuleModelCandidates();

                    public abstract boolean lfModuleModelRevisable();
                }

                public static abstract class LfBuildModeConfiguration {
                    public abstract LfBuildMode lfBuildMode();

                    public abstract void lfBuildMode(LfBuildMode build) throws IOException;

                    public abstract Set<LfBuildMode> lfBuildModeCandidates();

                    public abstract boolean lfBuildModeRevisable();
                }
            }

            /**
             * Ids 1 to 5, so unlike the other configuration enums, no constant uses 0.
             */
            public enum LfModuleModel implements PermanentConfiguration.Configuration.UniqueValue {
                ModelA_134k6900(1),
                ModelB_134k6830(2),
                ModelB2_134k6830(3),
                ModelC_125k6930(4),
                ModelD_134kSmcHrm20(5);

                LfModuleModel(int id) {
                    this.id = id;
                }

                @Override
                public int uniqueConfigurationValue() {
                    return id;
                }

                private final int id;
                private static final HashMap<Integer, LfModuleModel> cache;

                static {
                    cache = new HashMap<>();
                    for (LfModuleModel e : values()) {
                        if (cache.get(e.uniqueConfigurationValue()) != null)
                            throw new AssertionError("ID相同的配置被引入");
                        cache.put(e.uniqueConfigurationValue(), e);
                    }
                }
            }

            /**
             * Ids 0 and 1, with the build-in mode as the id 0 default.
             */
            public enum LfBuildMode implements PermanentConfiguration.Configuration.UniqueValue {
                DefaultAsBuildIn(0),
                BuildOut(1);

                LfBuildMode(int id) {
                    this.id = id;
                }

                @Override
                public int uniqueConfigurationValue() {
                    return id;
                }

                private final int id;
                private static final HashMap<Integer, LfBuildMode> cache;

                static {
                    cache = new HashMap<>();
                    for (LfBuildMode e : values()) {
                        if (cache.get(e.uniqueConfigurationValue()) != null)
                            throw new AssertionError("ID相同的配置被引入");
                        cache.put(e.uniqueConfigurationValue(), e);
                    }
                }
            }
        }

        /**
         * Same members as the printer and fingerprint handles: power control and a port config.
         */
        public static abstract class HfHandle extends AbstractFunctionHandle {
            public HfHandle() {
            }

            public abstract void powerOn();

            public abstract void powerOff();

            public abstract SerialPort.PortConfig serialportAttribution();

        }
    }
}
