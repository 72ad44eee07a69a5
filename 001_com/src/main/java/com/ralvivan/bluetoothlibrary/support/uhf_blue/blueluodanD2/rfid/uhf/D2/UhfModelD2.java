/*
 * Drives a UHF RFID reader over a Transceiver byte link through a process-wide facade whose public
 * methods all forward to one static CommonCommander. init must be called first: it stores the
 * transceiver, releases and replaces any earlier commander, restarts the link, installs the
 * receive listener and initialises the commanders. Outgoing commands are built as 0xA0 reader
 * frames wrapped in an outer 0x7F frame; incoming bytes are offered in turn to the power, main,
 * key and security dispatchers, whose pickers cut 0x7F, 0xA0, 0x7D and 0x55 frames out of the
 * stream. Getters and setters block on a CommandExecutor and return null when execute yields null
 * or an IOException is caught, while tag operations send through a ListenedExecutor and report
 * each reply frame to a callback.
 */
package com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.rfid.uhf.D2;

import android.os.SystemClock;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.openapi.uhf.UhfD2;
import com.ralvivan.bluetoothlibrary.support.utils.RequireHandle;
import com.ralvivan.bluetoothlibrary.support.utils.SenterLog;
import com.zalroria.iot.support.util.BytesTools;
import com.zalroria.iot.support.util.CommonExecutorService;
import com.zalroria.iot.support.util.Preconditions;
import com.zalroria.iot.support.util.SimpleCommander;
import com.zalroria.iot.support.util.SimpleCommanderPlus;
import com.zalroria.iot.support.util.Transceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no per-instance state: transceiver and commander are static, so every instance, and every
 * caller of getInstance, works on the same reader connection. The forwarding methods add nothing
 * beyond argument reordering and, for readMulti, a fixed timeout byte.
 */
public class UhfModelD2 {

    private UhfModelD2() {
    }

    private static UhfModelD2 instance;
    /**
     * Creates the instance lazily on the first call and returns the same object afterwards; it
     * does not call init, so a fresh instance has no commander until init runs.
     */
    public static UhfModelD2 getInstance() {
        if (instance == null)
            instance = new UhfModelD2();
        return instance;
    }

    /**
     * Set only by init, and read when a CommonCommander is constructed (its four commanders are
     * created from it), by setReceivedDataListener and by release; it is null before the first
     * init.
     */
    private static Transceiver transceiver;

    /**
     * Forwards to the current commander; like every forwarding method here it dereferences the
     * static commander, so calling it before init throws NullPointerException. The commander
     * narrows lockCmd to one byte, so only its low eight bits reach the reader.
     */
    public UhfD2.UmdIso18k6bLockResult iso18k6bLock(UhfD2.UID uid, int lockCmd) {
        return commander.iso18k6bLock(uid, lockCmd);
    }

    /**
     * Blocking read of an ISO 18000-6B tag: address and count are each narrowed to one byte before
     * sending, and the result is null when execute yields null or an IOException occurs.
     */
    public UhfD2.UmdIso18k6bReadResult iso18k6bRead(UhfD2.UID uid, int wordAddr, int wordCount) {
        return commander.iso18k6bRead(uid, wordAddr, wordCount);
    }

    /**
     * Sends the data with its byte length as the count byte, unlike writeTag and write16Bit, which
     * send the number of 16-bit words; a null data array fails with NullPointerException inside
     * the commander.
     */
    public UhfD2.UmdIso18k6bWriteResult iso18k6bWrite(UhfD2.UID uid, int wordAddr, byte[] data) {
        return commander.iso18k6bWrite(uid, wordAddr, data);
    }

    /**
     * Sets the output power without any range check, unlike setTemporaryOutputPower, which checks
     * 0..32; dbm is narrowed to one byte, so 300 goes out as 44.
     */
    public Boolean setOutputPower(int dbm) {
        return commander.setOutputPower(dbm);
    }

    /**
     * Returns Boolean rather than boolean because null means no usable reply; a null settings
     * argument throws NullPointerException when the commander calls isEpcMatchEnabled.
     */
    public Boolean setEpcMatchSetting(UhfD2.UmdEpcMatchSetting settings) {
        return commander.setEpcMatchSetting(settings);
    }

    /**
     * The commander checks all three arguments for null through Preconditions before the executor
     * is fetched or anything is sent.
     */
    public Boolean setFrequencyRegion(UhfD2.UmdFrequencyRegion region,
                                      UhfD2.UmdFrequencyPoint startPoint, UhfD2.UmdFrequencyPoint endPoint) {
        return commander.setFrequencyRegion(region, startPoint, endPoint);
    }

    /**
     * The profile goes out as the single byte from linkProfile.getByte(); a null profile throws
     * NullPointerException before sending.
     */
    public Boolean setLinkProfile(UhfD2.UmdLinkProfile linkProfile) {
        return commander.setLinkProfile(linkProfile);
    }

    /**
     * The returned Integer is null both when execute yields null and when the reply's first byte
     * maps to a UmdErrorCode.
     */
    public Integer getRfPortReturnLoss(UhfD2.UmdFrequencyPoint freqPoint) {
        return commander.getRfPortReturnLoss(freqPoint);
    }

    /**
     * Returns at once; tag reports, the summary and errors arrive on callback from the receive
     * path. The commander also arms a 500 ms TimeoutHelper after sending, which reports
     * multi_return_timeout unless an error frame or the summary frame cancels it first.
     */
    public void realTimeInventory(int sosTimeLine, UhfD2.UmdOnIso18k6cRealTimeInventory callback) {
        commander.realTimeInventory(sosTimeLine, callback);
    }

    /**
     * Reads the EPC, TID and user banks in one command; callback receives each bank as a separate
     * slice, null for a bank whose word count is 0.
     */
    public void readMulti(
            UhfD2.AccessPassword password,
            int epcWordAddr,
            int epcWordCount,
            int tidWordAddr,
            int tidWordCount,
            int userWordAddr,
            int userWordCount,
            UhfD2.UmdSession readTargetSession,
            UhfD2.UmdTarget readTargetInventoryFlag,
            UhfD2.UmdReadMode readMode,
            UhfD2.UmdOnIso18k6cReadMulti callback
    ) {
        // Reorders the arguments for the commander, moving the password after the six address and
        // count values, and always supplies 5 as the one-byte timeout field.
        commander.readMulti(epcWordAddr, epcWordCount, tidWordAddr, tidWordCount,
                userWordAddr, userWordCount, password, readTargetSession, readTargetInventoryFlag,
                readMode, 5, callback);
    }

    public void readTag(UhfD2.AccessPassword accessPassword, UhfD2.Bank targetBank, int targetFrom8bits,
                        int wordOfData8BitsCount, UhfD2.UmdOnIso18k6cRead callback) {
        // Moves accessPassword from first to fourth position; the commander then sends bank,
        // start, count and password in that order.
        commander.readTag(targetBank, targetFrom8bits, wordOfData8BitsCount, accessPassword, callback);
    }

    public void writeTag(
            UhfD2.AccessPassword password,
            UhfD2.Bank targetBank, int targetFrom8bits, byte[] wordsData,
            UhfD2.UmdOnIso18k6cWrite callback
    ) {
        // wordsData should hold whole 16-bit words: the commander sends wordsData.length / 2 as
        // the word count, so a 5-byte array announces 2 words but still appends all 5 bytes.
        commander.writeTag(password, targetBank, targetFrom8bits, wordsData, callback);
    }

    /**
     * lockField and lockType each go out as one byte after the access password bytes.
     */
    public void lockTag(UhfD2.AccessPassword accessPassword,
                        UhfD2.UmdLockField lockField, UhfD2.UmdLockType lockType,
                        UhfD2.UmdOnIso18k6cLock callback) {
        commander.lockTag(accessPassword, lockField, lockType, callback);
    }

    /**
     * Sends no access password, and the address goes out as two bytes rather than the one byte
     * readTag uses.
     */
    public void read16Bit(UhfD2.Bank bank, int wordAddr, int wordCount, UhfD2.UmdOnIso18k6cRead callback) {
        commander.read16Bit(bank, wordAddr, wordCount, callback);
    }

    /**
     * The payload is the kill password bytes alone; reply frames are parsed the same way as for
     * writeTag.
     */
    public void killTag(UhfD2.KillPassword killPassword, UhfD2.UmdOnIso18k6cKill callback) {
        commander.killTag(killPassword, callback);
    }

    /**
     * Uses cmd_get_inventory_buffer, whereas getAndResetInventoryBuffer uses
     * cmd_get_and_reset_inventory_buffer; both parse their replies identically.
     */
    public void getInventoryBuffer(UhfD2.UmdOnGetInventoryBuffer callback) {
        commander.getInventoryBuffer(callback);
    }

    public void iso18k6bInventory(UhfD2.UmdOnIso18k6bInventory callback) {
        commander.iso18k6bInventory(callback);
    }

    public void inventory(UhfD2.UmdOnIso18k6cInventory callback) {
        commander.inventory(callback);
    }

    /**
     * Unlike realTimeInventory, no timeout is armed here, so callback learns that a round ended
     * only from an error frame or the summary frame.
     */
    public void customizedSessionTargetInventory(
            UhfD2.UmdSession session, UhfD2.UmdTarget targetFlag,
            UhfD2.UmdOnIso18k6cCustomizedSessionTargetInventory sttCallback
    ) {
        commander.customizedSessionTargetInventory(session, targetFlag, sttCallback);
    }

    /**
     * Synchronized on the facade instance, so two inits cannot interleave their replacement of the
     * static commander. Returns the result of commander.init(), true only when all four
     * SimpleCommanders initialise without IOException.
     */
    public synchronized final boolean init(final Transceiver transceiver) {
        // Must precede the constructor call below: CommonCommander's field initialisers pass this
        // static value to SimpleCommander.getblueInstance, so swapping the two steps would build
        // the commanders on the previous transceiver, or on null at the first init.
        UhfModelD2.transceiver = transceiver;
        // The previous commander's four SimpleCommanders are uninitialised before the reference is
        // overwritten.
        if (commander != null)
            commander.release();
        commander = new CommonCommander();

        // A link that is already working is stopped and started again, so each init leaves the
        // transceiver freshly started.
        if (UhfModelD2.transceiver.isWorking()) {
            UhfModelD2.transceiver.stopWork();
        }
        // An IOException from startWork is only printed; init still installs the listener and
        // returns whatever commander.init() reports, so a failed start does not show in the return
        // value.
        try {
            UhfModelD2.transceiver.startWork();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Installed only after commander points at the new object; the listener reads the static
        // commander on each callback, so after a re-init it feeds the newest commander.
        setReceivedDataListener();
        return commander.init();
    }

    /**
     * One-shot timeout on a CommonExecutorService thread: after start, onTimeout runs once when
     * timeoutMs of elapsed realtime have passed, unless cancel was called first. An instance
     * cannot be re-armed, because cancelled is never reset.
     */
    private static class TimeoutHelper {
        public static abstract class TimeoutListener {
            public abstract void onTimeout();
        }

        private TimeoutListener listener;

        /**
         * Default of 3000 ms for the no-argument constructor; realTimeInventory uses the other
         * constructor with 500 ms.
         */
        private long timeoutMs = 3000;

        /**
         * volatile so that cancel, called from the code that handles reply frames, becomes visible
         * to the polling loop running on the executor thread.
         */
        private volatile boolean cancelled;

        public TimeoutHelper() {
        }

        public TimeoutHelper(long timeoutMs) {
            this.timeoutMs = timeoutMs;
        }

        /**
         * Each call submits a new polling task; calling start twice arms two tasks that share the
         * same cancelled flag and listener, so one cancel stops both, while an uncancelled pair
         * fires onTimeout twice.
         */
        public void start() {
            CommonExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // SystemClock.elapsedRealtime is monotonic, so changing the wall clock does
                    // not move the deadline; with timeoutMs 500 and now 10000, end is 10500.
                    long now = SystemClock.elapsedRealtime();
                    long end = now + timeoutMs;
                    while (true) {
                        now = SystemClock.elapsedRealtime();
                        // The cancel check comes before the deadline check, so a cancel seen in
                        // the same pass as the deadline still suppresses onTimeout.
                        if (cancelled)
                            break;
                        if (now >= end) {
                            // With no listener set, reaching the deadline ends the task silently.
                            if (listener != null)
                                listener.onTimeout();
                            break;
                        }
                    }
                    SystemClock.sleep(50);
                }
            });
        }

        public void setListener(TimeoutListener listener) {
            this.listener = listener;
        }

        /**
         * One-way: once cancelled, the instance never fires again.
         */
        public void cancel() {
            this.cancelled = true;
        }
    }

    /**
     * Blocking query; the commander narrows queryAddr to one byte and returns null when execute
     * yields null or on IOException.
     */
    public UhfD2.UmdIso18k6bQueryLockResult queryIso18k6bLock(UhfD2.UID uid, int queryAddr) {
        return commander.queryIso18k6bLock(uid, queryAddr);
    }

    /**
     * The commander checks that dbm lies in 0..32 through Preconditions before anything is sent.
     */
    public Boolean setTemporaryOutputPower(int dbm) {
        return commander.setTemporaryOutputPower(dbm);
    }

    /**
     * Uninitialises the commander's four SimpleCommanders but keeps the reference, so a later init
     * releases that same commander once more before replacing it.
     */
    public synchronized final void release() {
        if (commander != null)
            commander.release();
        UhfModelD2.transceiver.isWorking();
    }

    /**
     * dataLittleEndian is appended as given and its length / 2 is sent as the word count; the
     * address goes out as two bytes.
     */
    public void write16Bit(
            UhfD2.AccessPassword password,
            UhfD2.Bank bank, int wordAddr, byte[] dataLittleEndian,
            UhfD2.UmdOnIso18k6cWrite callback) {
        commander.write16Bit(password, bank, wordAddr, dataLittleEndian, callback);
    }

    /**
     * Same reply parsing as getInventoryBuffer, but the command sent is
     * cmd_get_and_reset_inventory_buffer.
     */
    public void getAndResetInventoryBuffer(UhfD2.UmdOnGetInventoryBuffer callback) {
        commander.getAndResetInventoryBuffer(callback);
    }

    /**
     * Uses the cmd_reset executor, registered with a 200 ms timeout instead of the 4000 ms
     * default, so the wait for a reply is short.
     */
    public Boolean resetReader() {
        return commander.resetReader();
    }

    /**
     * Returns null when the reader's first payload byte is 0x04; otherwise three payload bytes
     * give region, start point and end point.
     */
    public UhfD2.UmdFrequencyRegionInfo getFrequencyRegionInfo() {
        return commander.getFrequencyRegionInfo();
    }

    /**
     * null for a one-byte reply; otherwise the first two payload bytes form the version.
     */
    public UhfD2.UmdFirmwareVersion getFirmwareVersion() {
        return commander.getFirmwareVersion();
    }

    /**
     * The first payload byte is widened as a signed byte, so values above 127 come back negative.
     */
    public Integer getOutputPower() {
        return commander.getOutputPower();
    }

    public UhfD2.UmdEpcMatchSetting getEpcMatchSetting() {
        return commander.getEpcMatchSetting();
    }

    /**
     * Built from a sign byte and a magnitude byte; the commander method shows the trace.
     */
    public Integer getReaderTemperature() {
        return commander.getReaderTemperature();
    }

    /**
     * Two payload bytes combined by BytesTools.intOfAsH2L into one count.
     */
    public Integer getInventoryBufferTagCount() {
        return commander.getInventoryBufferTagCount();
    }

    /**
     * Forwards to the commander method that sends cmd_reset_inventory_buffer, so each call issues
     * a buffer reset; it returns true only when the first reply byte maps to command_success.
     */
    public Boolean checkInventoryBufferTagCount() {
        return commander.checkInventoryBufferTagCount();
    }

    /**
     * Maps the first reply byte through UmdLinkProfile.ValueOf.
     */
    public UhfD2.UmdLinkProfile getLinkProfile() {
        return commander.getLinkProfile();
    }


    /**
     * Shared by every facade instance and by the receive listener; null until the first init and
     * replaced by each later init.
     */
    protected static CommonCommander commander;

    /**
     * Owns four SimpleCommanders, one per frame family (0xA0 reader replies, 0x7F, 0x7D and 0x55
     * frames), each with its own picker. Only mainCommander and powerCommander get executors; key
     * and security frames are handed to the RequireHandle listener by their pickers. Every public
     * method is synchronized on the commander, so a blocking command finishes before the next
     * starts, while a listened command holds the lock only while it sends.
     */
    protected static final class CommonCommander {
        /**
         * Each constant's id is the command byte written at index 3 of an outgoing reader frame
         * and read from index 3 of a reply; type_send_uhf_d2 serves as the key of powerCommander's
         * single executor.
         */
        private static enum CommandAndResponseType {
            cmd_reset(0x70),
            cmd_set_uart_baudrate(0x71),
            cmd_get_firmware_version(0x72),
            cmd_set_reader_address(0x73),
            cmd_set_work_antenna(0x74),
            cmd_get_work_antenna(0x75),
            cmd_set_output_power(0x76),
            cmd_get_output_power(0x77),
            cmd_set_frequency_region(0x78),
            cmd_get_frequency_region(0x79),
            cmd_set_beeper_mode(0x7A),
            cmd_get_reader_temperature(0x7B),
            cmd_read_gpio_value(0x60),
            cmd_write_gpio_value(0x61),
            cmd_set_ant_connection_detector(0x62),
            cmd_get_ant_connection_detector(0x63),
            cmd_set_temporary_output_power(0x66),
            cmd_set_reader_identifier(0x67),
            cmd_get_reader_identifier(0x68),
            cmd_set_rf_link_profile(0x69),
            cmd_get_rf_link_profile(0x6A),

            cmd_get_rf_port_return_loss(0x7E),

            cmd_inventory(0x80),
            cmd_read(0x81),
            cmd_write(0x82),
            cmd_lock(0x83),
            cmd_kill(0x84),
            cmd_set_access_epc_match(0x85),
            cmd_get_access_epc_match(0x86),

            cmd_real_time_inventory(0x89),

            cmd_fast_switch_ant_inventory(0x8A),
            cmd_customized_session_target_inventory(0x8B),
            cmd_set_impinj_fast_tid(0x8C),
            cmd_set_and_save_impinj_fast_tid(0x8D),
            cmd_get_impinj_fast_tid(0x8E),
            cmd_16bit_address_read(0x87),
            cmd_16bit_address_write(0x88),

            cmd_iso18000_6b_inventory(0xB0),
            cmd_iso18000_6b_read(0xB1),
            cmd_iso18000_6b_write(0xB2),
            cmd_iso18000_6b_lock(0xB3),
            cmd_iso18000_6b_query_lock(0xB4),
            cmd_get_inventory_buffer(0x90),
            cmd_get_and_reset_inventory_buffer(0x91),
            cmd_get_inventory_buffer_tag_count(0x92),
            cmd_reset_inventory_buffer(0x93),

            type_send_uhf_d2(0x04),

            ;

            /**
             * Stored as a byte, so ids of 0x80 and above are negative: 0xB0 becomes -80.
             */
            private final byte mId;

            /**
             * Compares each stored byte, widened with its sign, against id. ResponseFrame passes a
             * byte, which widens the same way, so reply byte 0x89 (-119) finds
             * cmd_real_time_inventory; passing the int literal 0x89 (137) would find nothing,
             * because no stored byte widens to a value above 127. Returns the first match in
             * declaration order, or null.
             */
            public static final CommandAndResponseType ValueOf(int id) {
                CommandAndResponseType[] cms = values();
                for (int index = 0; index < cms.length; index++) {
                    if (cms[index].getId() == id)
                        return cms[index];
                }
                return null;
            }

            public byte getId() {
                return this.mId;
            }

            private CommandAndResponseType(int commandId) {
                this.mId = (byte) commandId;
            }
        }

        /**
         * Holds a 5-byte frame from the 0x7D stream. The constructor throws NullPointerException
         * for null, ArrayIndexOutOfBoundsException for an empty array and IllegalArgumentException
         * for any other lead byte; KeyPicker catches all of these as RuntimeException.
         */
        static final class KeyFrame extends SimpleCommander.FrameOfResponseAbstract<CommandAndResponseType> {
            private final byte[] data;

            public KeyFrame(byte[] src) {
                if (src == null)
                    throw new NullPointerException();
                if (src[0] != 0x7D)
                    throw new IllegalArgumentException();
                this.data = src;
            }

            public CommandAndResponseType getType() {
                return null;
            }

            @Override
            public CommandAndResponseType getResponseType() {
                return getType();
            }
        }

        /**
         * Same checks as KeyFrame with lead byte 0x7F, for the frames PowerPicker cuts.
         */
        static final class PowerFrame extends SimpleCommander.FrameOfResponseAbstract<CommandAndResponseType> {
            private final byte[] data;

            public PowerFrame(byte[] src) {
                if (src == null)
                    throw new NullPointerException();
                if (src[0] != 0x7F)
                    throw new IllegalArgumentException();
                this.data = src;
            }

            public CommandAndResponseType getType() {
                return null;
            }

            @Override
            public CommandAndResponseType getResponseType() {
                return getType();
            }
        }

        /**
         * Same checks with lead byte 0x55; SecurityPicker builds it from every byte left in its
         * buffer, so its length varies.
         */
        static final class SecurityFrame extends SimpleCommander.FrameOfResponseAbstract<CommandAndResponseType> {
            private final byte[] data;

            public SecurityFrame(byte[] src) {
                if (src == null)
                    throw new NullPointerException();
                if (src[0] != 0x55)
                    throw new IllegalArgumentException();
                this.data = src;
            }

            public CommandAndResponseType getType() {
                return null;
            }

            @Override
            public CommandAndResponseType getResponseType() {
                return getType();
            }
        }

        /**
         * Validates and parses one reader reply laid out as 0xA0, length, an unchecked byte,
         * command, payload, checksum, where the length counts every byte after itself. Each failed
         * check throws a RuntimeException, which MainPicker uses to drop or rescan the bytes.
         */
        static final class ResponseFrame
                extends SimpleCommander.FrameOfResponseAbstract<CommandAndResponseType> {
            private final int length;
            private final CommandAndResponseType type;
            private final byte[] payload;

            public ResponseFrame(byte[] src) {
                if (src == null)
                    throw new NullPointerException();
                if (src[0] != (byte) 0xA0)
                    throw new IllegalArgumentException();
                // Masked so the length reads as 0..255 even when the byte is negative.
                length = 0xFF & src[1];
                // The array must be exactly one frame: length 4 means 6 bytes in total, and a
                // trailing extra byte is rejected.
                if (length + 2 != src.length)
                    throw new IllegalArgumentException();
                // Example frame A0 04 FF 76 10 D7: the first five bytes sum to 553 (0x229), whose
                // low byte 0x29 negated gives 0xD7, matching the last byte.
                byte checksumr = checksum(src, 0, src.length - 1);
                if (checksumr != src[src.length - 1]) {
                    throw new IllegalArgumentException("check sum incorrect");
                }
                // src[3] is passed as a byte, so it widens the same way as the stored ids in
                // ValueOf; a command byte absent from the enum rejects the frame.
                type = CommandAndResponseType.ValueOf(src[3]);
                if (type == null) {
                    throw new IllegalArgumentException();
                }
                // The length covers the unchecked byte, the command, the payload and the checksum,
                // so the payload is length - 3 bytes: 1 byte for the example above. A length below
                // 3 makes the size negative and throws NegativeArraySizeException.
                payload = new byte[length - 3];
                for (int index = 0; index < payload.length; index++) {
                    payload[index] = src[index + 4];
                }
            }

            /**
             * Returns the two's complement of the sum of bytes[startIndex..endIndex), so all bytes
             * plus the checksum add up to 0 modulo 256. The low byte of the sum is the same
             * whether intOfAsH2L widens signed or unsigned, since the two results differ by
             * multiples of 256.
             */
            public byte checksum(byte[] bytes, int startIndex, int endIndex) {
                Integer sum = 0;
                for (int index = startIndex; index < endIndex; index++) {
                    sum += BytesTools.intOfAsH2L(bytes[index]);
                }
                // ~sum + 1 equals -sum, and byteValue keeps only its low eight bits.
                return Integer.valueOf(~sum + 1).byteValue();
            }

            public int getLength() {
                return length;
            }

            public CommandAndResponseType getType() {
                return type;
            }

            /**
             * Returns a fresh copy on each call, so callers may change it freely; handlers that
             * call it several times pay one copy per call.
             */
            public byte[] getPayload() {
                return this.payload.clone();
            }

            /**
             * Valid only for one-byte payloads, the shape used for status replies; any other
             * length throws IllegalStateException, which the setters do not catch because they
             * catch only IOException.
             */
            public UhfD2.UmdErrorCode getErrorCode() {
                if (payload.length != 1)
                    throw new IllegalStateException();
                return UhfD2.UmdErrorCode.ValueOf(payload[0]);
            }

            /**
             * null when the byte is no known UmdErrorCode, false for any other known code, true
             * only for command_success.
             */
            public Boolean isSuccessful() {
                UhfD2.UmdErrorCode errorCode = getErrorCode();
                if (errorCode == null)
                    return null;
                return errorCode == UhfD2.UmdErrorCode.command_success;
            }

            @Override
            public CommandAndResponseType getResponseType() {
                return getType();
            }
        }

        /**
         * Cuts 0xA0 reply frames out of the shared receive buffer src, appending valid ones to dst
         * and putting salvageable bytes back at the head of src; each pick runs under the picker's
         * own lock.
         */
        static final class MainPicker
                extends SimpleCommander.ResponsePickerAbstract<ResponseFrame> {
            List<Byte> buffer = new ArrayList<Byte>();

            @Override
            public boolean pick(List<Byte> src, List<ResponseFrame> dst, int MODE_BH_OTG) {
                synchronized (this) {
                    if (SenterLog.allow()) {
                        SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                "当前缓冲区字节：" + BytesTools.hexStringOf(src));
                    }

                    do {
                        // Bytes before a 0xA0 header are dropped one at a time, each logged when
                        // logging is allowed.
                        if (src.size() > 0 && src.get(0) != (byte) 0xA0) {
                            if (SenterLog.allow()) {
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                        "舍弃一个不成帧的字节："
                                                + BytesTools.hexStringOf(new byte[]{src.get(0).byteValue()}));
                            }
                            src.remove(0);
                            continue;
                        }
                        // Five bytes is the shortest frame: header, length, the unchecked byte,
                        // command and checksum.
                        if (src.size() < 5) {
                            return false;
                        }
                        int respLength = 0xFF & (int) src.get(1);
                        // Example: src A0 04 FF 76 10 holds 5 bytes but the frame needs 4 + 2 = 6,
                        // so the call returns false and waits for more data.
                        if (src.size() < respLength + 2)
                            return false;
                        // The frame bytes are moved out of the head of src, so they leave the
                        // buffer whether or not ResponseFrame accepts them.
                        byte[] data = new byte[respLength + 2];
                        for (int index = 0; index < data.length; index++) {
                            data[index] = src.get(0);
                            src.remove(0);
                        }
                        try {
                            dst.add(new ResponseFrame(data));
                            if (SenterLog.allow()) {
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                        "成帧：" + BytesTools.hexStringOf(data));
                            }
                            // In mode 1, leftover bytes send the loop round again for another
                            // frame, and an empty src ends the call.
                            if (MODE_BH_OTG == 1) {
                                if (src.size() == 0) {
                                    return true;
                                }
                            } else {
                                // In the other modes the frame is logged without the
                                // SenterLog.allow check before returning.
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                        "OTG返回的数据：" + BytesTools.hexStringOf(data));
                                return true;
                            }
                        } catch (RuntimeException re) {
                            // A frame with a wrong length, checksum or unknown command lands here;
                            // after the salvage below, the loop carries on with whatever src now
                            // holds.
                            ThrowableExtension.printStackTrace(re);
                            if (SenterLog.allow()) {
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                        "准备要舍弃一个异常的帧：" + BytesTools.hexStringOf(data));
                            }

                            // look for the next frame header inside the broken frame
                            int i = 0;
                            // Index 0 is the header just rejected, so the search effectively
                            // starts at index 1.
                            for (; i < data.length; i++) {
                                if (i != 0 && data[i] == (byte) 0xA0)
                                    break;
                            }
                            // -1 marks that the rejected bytes hold no further header, so all of
                            // them are dropped.
                            if (i >= data.length)
                                i = -1;

                            // Bytes from the inner header onward go back to the front of src in
                            // their original order, since inserting at index 0 from the last byte
                            // backwards preserves it. Example: rejected frame A0 05 A0 03 FF 72 EC
                            // gives i = 2, and src regains A0 03 FF 72 EC ahead of its other
                            // bytes.
                            if (i != -1) {
                                byte[] buf = new byte[data.length - i];
                                for (int j = 0; j < buf.length; j++) {
                                    buf[j] = data[j + i];
                                }
                                for (int j = buf.length - 1; j >= 0; j--) {
                                    src.add(0, buf[j]);
                                }
                                if (SenterLog.allow()) {
                                    SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                            "提取舍弃帧的部分数据，并存入原始数据列表："
                                                    + BytesTools.hexStringOf(src));
                                }
                            } else {
                                if (SenterLog.allow()) {
                                    SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                            "舍弃一个异常的帧,全部移除："
                                                    + BytesTools.hexStringOf(data));
                                }
                            }
                        }
                    } while (true);
                }
            }
        }

        /**
         * Builds one outgoing command: an inner reader frame (0xA0, length, 0xFF, command,
         * payload, checksum) wrapped in an outer frame (0x7F, length, a fixed byte, inner frame,
         * checksum). Each executor owns one instance and overwrites its payload before every send.
         */
        private static final class CommandFrame
                extends SimpleCommander.FrameOfCommandAbstract {
            private final byte commandId;
            private byte[] payload = new byte[0];

            public CommandFrame(CommandAndResponseType commandId) {
                this.commandId = commandId.getId();
            }

            /**
             * Parses a 4- or 8-character base-2 string into a byte; null and other lengths give 0,
             * and characters other than 0 and 1 throw NumberFormatException. An 8-character value
             * with a leading 1 has 256 subtracted: "10000000" gives 128 - 256 = -128, the same
             * byte a plain cast would give. "00100000" gives 32.
             */
            public static byte binaryToByte(String binary) {
                if (binary == null)
                    return 0;
                int len = binary.length();
                if (len != 4 && len != 8)
                    return 0;
                if (len == 8 && binary.charAt(0) != '0')
                    return (byte) (Integer.parseInt(binary, 2) - 256);
                else
                    return (byte) Integer.parseInt(binary, 2);
            }


            /**
             * Sums the first len bytes in a byte, which wraps modulo 256, and returns the negated
             * sum, the same rule ResponseFrame applies to replies.
             */
            private static byte checksum(byte[] src, int len) {
                byte by = 0;
                for (byte i = 0; i < len; i++)
                    by += src[i];
                return (byte) (~by + 1);
            }


            /**
             * null is stored as an empty payload, so commands executed with null carry no payload
             * bytes.
             */
            public void setPayload(byte[] payload) {
                this.payload = payload == null ? new byte[0] : payload;
            }

            @Override
            public byte[] getFrameByBytes() {
                // Header, length, 0xFF and command take four bytes, and the checksum one more.
                int frameLength = 4 + payload.length + 1;
                byte[] frame = new byte[frameLength];
                frame[0] = (byte) 0xA0;
                // Payload plus 3 (0xFF, command, checksum), the same rule ResponseFrame checks on
                // replies.
                frame[1] = (byte) (payload.length + 2 + 1);
                frame[2] = (byte) 0xFF;
                frame[3] = commandId;
                for (int index = 0; index < payload.length; index++) {
                    frame[4 + index] = payload[index];
                }
                frame[frame.length - 1] = checksum(frame, frame.length - 1);

                // wrap the reader frame into an outer 0x7F frame
                byte b = binaryToByte("00100000");
                byte[] outerFrame = new byte[3 + frame.length + 1];
                outerFrame[0] = 0x7F;
                // Counts the fixed byte, the inner frame and the outer checksum, but not the 0x7F
                // header or this length byte.
                outerFrame[1] = (byte) (frame.length + 1 + 1);
                outerFrame[2] = b;
                for (int index = 0; index < frame.length; index++) {
                    outerFrame[index + 3] = frame[index];
                }
                outerFrame[outerFrame.length - 1] = checksum(outerFrame, outerFrame.length - 1);
                return outerFrame;
            }
        }

        /**
         * Synchronous executor: execute sends the framed payload and returns the reply as an
         * Object, which the callers cast to ResponseFrame. Its single interested response type is
         * the command type itself.
         */
        private static final class CommandExecutor
                extends SimpleCommanderPlus.ExecutorAbortableQueuedInterchangeablyUninterruptableAbstract {
            CommandFrame frame;

            /**
             * Takes an explicit timeout; only cmd_reset is registered through this constructor,
             * with 200 ms.
             */
            public CommandExecutor(long timeout,
                                   CommandAndResponseType interestedResponseTypes
            ) {
                super(timeout,
                        SimpleCommanderPlus.ExecutorAbortableAbstract.AbortMode.Unabort,
                        SimpleCommanderPlus.ExecutorAbortableAbstract.AbortableMode.Unabortable,
                        new CommandAndResponseType[]{interestedResponseTypes});
                this.frame = new CommandFrame(interestedResponseTypes);
            }

            /**
             * Default timeout of 4000, used for every other blocking command.
             */
            public CommandExecutor(
                    CommandAndResponseType interestedResponseTypes
            ) {
                super(4000L,
                        SimpleCommanderPlus.ExecutorAbortableAbstract.AbortMode.Unabort,
                        SimpleCommanderPlus.ExecutorAbortableAbstract.AbortableMode.Unabortable,
                        new CommandAndResponseType[]{interestedResponseTypes});
                this.frame = new CommandFrame(interestedResponseTypes);
            }

            /**
             * Passes the reply through unchanged, so execute's result is the ResponseFrame itself.
             */
            protected ResponseFrame processFrame(ResponseFrame responseFrame) {
                return responseFrame;
            }

            protected byte[] buildFrame(byte[] payload) {
                frame.setPayload(payload);
                return frame.getFrameByBytes();
            }

            @Override
            protected byte[] getFrameBytesToSend(Object commandDataToSend) {
                return buildFrame((byte[]) commandDataToSend);
            }

            @Override
            protected Object processResponse(SimpleCommander.FrameOfResponseAbstract responseFrame) {
                return processFrame((ResponseFrame) responseFrame);
            }

        }

        /**
         * Like CommandExecutor but typed for PowerFrame replies; the command byte it sends is
         * type_send_uhf_d2's 0x04, inside the same 0x7F-wrapped frame.
         */
        private static final class PowerExecutor
                extends SimpleCommanderPlus.ExecutorAbortableQueuedInterchangeablyUninterruptableAbstract {
            CommandFrame frame;

            public PowerExecutor(
                    CommandAndResponseType interestedResponseTypes
            ) {
                super(4000L,
                        SimpleCommanderPlus.ExecutorAbortableAbstract.AbortMode.Unabort,
                        SimpleCommanderPlus.ExecutorAbortableAbstract.AbortableMode.Unabortable,
                        new CommandAndResponseType[]{interestedResponseTypes});
                this.frame = new CommandFrame(interestedResponseTypes);
            }

            protected PowerFrame processFrame(PowerFrame responseFrame) {
                return responseFrame;
            }

            protected byte[] buildFrame(byte[] payload) {
                frame.setPayload(payload);
                return frame.getFrameByBytes();
            }

            @Override
            protected byte[] getFrameBytesToSend(Object commandDataToSend) {
                return buildFrame((byte[]) commandDataToSend);
            }

            @Override
            protected Object processResponse(SimpleCommander.FrameOfResponseAbstract responseFrame) {
                return processFrame((PowerFrame) responseFrame);
            }

        }

        /**
         * Fire-and-forget executor: sendCommand registers its response type with the dispatcher,
         * sends the frame and returns null at once; replies reach whatever listener the caller set
         * with setLisener, one onNewResponse call per frame.
         */
        private static final class ListenedExecutor
                extends SimpleCommanderPlus.ExecutorWithLisener {
            CommandFrame frame;

            public ListenedExecutor(CommandAndResponseType interestedResponseTypes) {
                super(new CommandAndResponseType[]{interestedResponseTypes});
                frame = new CommandFrame(interestedResponseTypes);
            }

            /**
             * Registration happens before the send, so the response type is already registered
             * when the first reply can arrive.
             */
            public SimpleCommander.Null sendCommand(byte[] payload) throws IOException {
                registerResponseTypes2Dispather();
                frame.setPayload(payload);
                send(frame.getFrameByBytes());
                return null;
            }

            @Override
            public Object execute(Object sentCommand) throws IOException {
                return sendCommand((byte[]) sentCommand);
            }


        }


        /**
         * The four commanders are created when CommonCommander is constructed, from the static
         * transceiver as it stands at that moment; init sets that field just before.
         */
        @SuppressWarnings("unchecked")
        private final SimpleCommander<CommandAndResponseType, CommandAndResponseType, ResponseFrame> mainCommander =
                SimpleCommander.getblueInstance(transceiver);
        private final MainPicker mainPicker = new MainPicker();

        private final SimpleCommander<CommandAndResponseType, CommandAndResponseType, PowerFrame> powerCommander =
                SimpleCommander.getblueInstance(transceiver);
        private final PowerPicker powerPicker = new PowerPicker();

        private final SimpleCommander<CommandAndResponseType, CommandAndResponseType, KeyFrame> keyCommander =
                SimpleCommander.getblueInstance(transceiver);
        private final KeyPicker keyPicker = new KeyPicker();

        private final SimpleCommander<CommandAndResponseType, CommandAndResponseType, SecurityFrame> securityCommander =
                SimpleCommander.getblueInstance(transceiver);
        private final SecurityPicker securityPicker = new SecurityPicker();

        /**
         * Registers the executors: CommandExecutor for commands answered by one reply the caller
         * waits for, ListenedExecutor for tag operations and inventories whose reply frames are
         * handled by a callback. The methods below fetch them with getExecutor using the same
         * constants and cast to the matching class.
         */
        public CommonCommander() {
            mainCommander.addExecutor(CommandAndResponseType.cmd_reset,
                    new CommandExecutor(200L, CommandAndResponseType.cmd_reset)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_firmware_version,
                    new CommandExecutor(CommandAndResponseType.cmd_get_firmware_version)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_work_antenna,
                    new CommandExecutor(CommandAndResponseType.cmd_set_work_antenna)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_work_antenna,
                    new CommandExecutor(CommandAndResponseType.cmd_get_work_antenna)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_output_power,
                    new CommandExecutor(CommandAndResponseType.cmd_set_output_power)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_output_power,
                    new CommandExecutor(CommandAndResponseType.cmd_get_output_power)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_frequency_region,
                    new CommandExecutor(CommandAndResponseType.cmd_set_frequency_region)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_frequency_region,
                    new CommandExecutor(CommandAndResponseType.cmd_get_frequency_region)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_beeper_mode,
                    new CommandExecutor(CommandAndResponseType.cmd_set_beeper_mode)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_reader_temperature,
                    new CommandExecutor(CommandAndResponseType.cmd_get_reader_temperature)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_ant_connection_detector,
                    new CommandExecutor(CommandAndResponseType.cmd_set_ant_connection_detector)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_ant_connection_detector,
                    new CommandExecutor(CommandAndResponseType.cmd_get_ant_connection_detector)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_temporary_output_power,
                    new CommandExecutor(CommandAndResponseType.cmd_set_temporary_output_power)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_rf_link_profile,
                    new CommandExecutor(CommandAndResponseType.cmd_set_rf_link_profile)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_rf_link_profile,
                    new CommandExecutor(CommandAndResponseType.cmd_get_rf_link_profile)
            );

            mainCommander.addExecutor(CommandAndResponseType.cmd_get_rf_port_return_loss,
                    new CommandExecutor(CommandAndResponseType.cmd_get_rf_port_return_loss)
            );

            mainCommander.addExecutor(CommandAndResponseType.cmd_inventory,
                    new ListenedExecutor(CommandAndResponseType.cmd_inventory)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_read,
                    new ListenedExecutor(CommandAndResponseType.cmd_read)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_write,
                    new ListenedExecutor(CommandAndResponseType.cmd_write)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_lock,
                    new ListenedExecutor(CommandAndResponseType.cmd_lock)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_kill,
                    new ListenedExecutor(CommandAndResponseType.cmd_kill)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_access_epc_match,
                    new CommandExecutor(CommandAndResponseType.cmd_set_access_epc_match)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_access_epc_match,
                    new CommandExecutor(CommandAndResponseType.cmd_get_access_epc_match)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_real_time_inventory,
                    new ListenedExecutor(CommandAndResponseType.cmd_real_time_inventory)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_customized_session_target_inventory,
                    new ListenedExecutor(CommandAndResponseType.cmd_customized_session_target_inventory)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_impinj_fast_tid,
                    new CommandExecutor(CommandAndResponseType.cmd_set_impinj_fast_tid)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_impinj_fast_tid,
                    new CommandExecutor(CommandAndResponseType.cmd_get_impinj_fast_tid)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_16bit_address_read,
                    new ListenedExecutor(CommandAndResponseType.cmd_16bit_address_read)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_16bit_address_write,
                    new ListenedExecutor(CommandAndResponseType.cmd_16bit_address_write)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_set_and_save_impinj_fast_tid,
                    new CommandExecutor(CommandAndResponseType.cmd_set_and_save_impinj_fast_tid)
            );

            mainCommander.addExecutor(CommandAndResponseType.cmd_iso18000_6b_inventory,
                    new ListenedExecutor(CommandAndResponseType.cmd_iso18000_6b_inventory)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_iso18000_6b_read,
                    new CommandExecutor(CommandAndResponseType.cmd_iso18000_6b_read)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_iso18000_6b_write,
                    new CommandExecutor(CommandAndResponseType.cmd_iso18000_6b_write)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_iso18000_6b_lock,
                    new CommandExecutor(CommandAndResponseType.cmd_iso18000_6b_lock)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_iso18000_6b_query_lock,
                    new CommandExecutor(CommandAndResponseType.cmd_iso18000_6b_query_lock)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_inventory_buffer,
                    new ListenedExecutor(CommandAndResponseType.cmd_get_inventory_buffer)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_and_reset_inventory_buffer,
                    new ListenedExecutor(CommandAndResponseType.cmd_get_and_reset_inventory_buffer)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_get_inventory_buffer_tag_count,
                    new CommandExecutor(CommandAndResponseType.cmd_get_inventory_buffer_tag_count)
            );
            mainCommander.addExecutor(CommandAndResponseType.cmd_reset_inventory_buffer,
                    new CommandExecutor(CommandAndResponseType.cmd_reset_inventory_buffer)
            );
            mainCommander.setResponsePicker(mainPicker);

            powerCommander.addExecutor(CommandAndResponseType.type_send_uhf_d2,
                    new PowerExecutor(CommandAndResponseType.type_send_uhf_d2)
            );
            powerCommander.setResponsePicker(powerPicker);

            // The key and security commanders only receive: their pickers pass each frame to the
            // RequireHandle listener.
            keyCommander.setResponsePicker(keyPicker);

            securityCommander.setResponsePicker(securityPicker);
        }

        /**
         * Payload is the UID bytes followed by queryOpCommand narrowed to one byte. A one-byte
         * reply becomes an error-code result; otherwise the first byte read through intOfAsH2L and
         * the second byte mapped by LockResultStatus.ValueOf form the result.
         */
        public synchronized UhfD2.UmdIso18k6bLockResult iso18k6bLock(
                UhfD2.UID uid,
                int queryOpCommand) {
            CommandExecutor executor =
                    (CommandExecutor) mainCommander
                            .getExecutor(CommandAndResponseType.cmd_iso18000_6b_lock);
            ResponseFrame responseFrame;
            byte[] data;
            try {
                byte[] bytesToSend = BytesTools.newBytesBuilder()
                        .append(uid.getBytes())
                        .append((byte) queryOpCommand)
                        .toByteArray();
                responseFrame = (ResponseFrame) executor.execute(bytesToSend);
                // A null from execute is passed on unchanged as the result.
                if (responseFrame == null)
                    return null;
                data = responseFrame.getPayload();
                if (data.length == 1)
                    return new UhfD2.UmdIso18k6bLockResult(UhfD2.UmdErrorCode.ValueOf(data[0]));
                else
                    return new UhfD2.UmdIso18k6bLockResult(
                            BytesTools.intOfAsH2L(data[0]),
                            UhfD2.UmdIso18k6bLockResult.LockResultStatus.ValueOf(data[1])
                    );
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * Payload is UID, address byte and count byte, so wordAddr 300 goes out as 44. A one-byte
         * reply is an error code; a longer one splits into its first byte and the rest.
         */
        public synchronized UhfD2.UmdIso18k6bReadResult iso18k6bRead(
                UhfD2.UID uid,
                int wordAddr,
                int wordCount) {
            CommandExecutor executor =
                    (CommandExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_iso18000_6b_read);

            ResponseFrame responseFrame;
            byte[] data;
            try {
                byte[] bytesToSend = BytesTools.newBytesBuilder()
                        .append(uid.getBytes())
                        .append((byte) wordAddr)
                        .append((byte) wordCount)
                        .toByteArray();
                responseFrame = (ResponseFrame) executor.execute(bytesToSend);
                if (responseFrame == null)
                    return null;
                data = responseFrame.getPayload();
                if (data.length == 1)
                    return new UhfD2.UmdIso18k6bReadResult(UhfD2.UmdErrorCode.ValueOf(data[0]));
                else
                    return new UhfD2.UmdIso18k6bReadResult(
                            data[0],
                            BytesTools.subBytesOf(data, 1, data.length)
                    );
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * The length byte is the array's byte count, so a 4-byte array sends 4, while writeTag
         * would send 2 for the same array. A one-byte reply is an error code; otherwise two single
         * bytes form the result.
         */
        public synchronized UhfD2.UmdIso18k6bWriteResult iso18k6bWrite(
                UhfD2.UID uid,
                int wordOfDataAddr,
                byte[] dataLittleEndian) {
            CommandExecutor executor =
                    (CommandExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_iso18000_6b_write);
            ResponseFrame responseFrame;
            byte[] data;
            try {
                byte[] bytesToSend = BytesTools.newBytesBuilder()
                        .append(uid.getBytes())
                        .append((byte) wordOfDataAddr)
                        .append((byte) dataLittleEndian.length)
                        .append(dataLittleEndian)
                        .toByteArray();
                responseFrame = (ResponseFrame) executor.execute(bytesToSend);
                if (responseFrame == null)
                    return null;
                data = responseFrame.getPayload();
                if (data.length == 1)
                    return new UhfD2.UmdIso18k6bWriteResult(UhfD2.UmdErrorCode.ValueOf(data[0]));
                else
                    return new UhfD2.UmdIso18k6bWriteResult(
                            BytesTools.intOfAsH2L(data[0]),
                            BytesTools.intOfAsH2L(data[1])
                    );
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * dbm is narrowed to one byte; the reply must have a one-byte payload, since isSuccessful
         * goes through getErrorCode.
         */
        public synchronized Boolean setOutputPower(int dbm) {
            CommandExecutor commandExecutor = (CommandExecutor)
                    mainCommander.getExecutor(UhfModelD2.CommonCommander.CommandAndResponseType.cmd_set_output_power);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) commandExecutor.execute(new byte[]{(byte) dbm});
                if (responseFrame == null)
                    return null;
                else
                    return responseFrame.isSuccessful();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * Disabled matching sends the single byte 0x01; enabled matching sends 0x00, the EPC byte
         * length and the EPC bytes, so a 12-byte EPC yields a 14-byte payload.
         */
        public synchronized Boolean setEpcMatchSetting(UhfD2.UmdEpcMatchSetting settings) {
            byte[] data;
            if (!settings.isEpcMatchEnabled())
                data = new byte[]{0X01};
            else
                data = BytesTools.newBytesBuilder()
                        .append((byte) 0x00)
                        .append((byte) settings.getEpc().getBytesLength())
                        .append(settings.getEpc().getBytes())
                        .toByteArray();
            CommandExecutor commandExecutor =
                    (CommandExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_set_access_epc_match);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) commandExecutor.execute(data);
                if (responseFrame == null)
                    return null;
                else
                    return responseFrame.isSuccessful();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public synchronized Boolean setFrequencyRegion(
                UhfD2.UmdFrequencyRegion region,
                UhfD2.UmdFrequencyPoint startPoint,
                UhfD2.UmdFrequencyPoint endPoint) {
            // Null arguments are checked here, before the executor is fetched or anything is sent.
            Preconditions.checkArgument(region != null, "Frequency Region is null");
            Preconditions.checkArgument(startPoint != null, "start frequency point is null");
            Preconditions.checkArgument(endPoint != null, "end frequency point is null");
            CommandExecutor commandExecutor =
                    (CommandExecutor)
                            mainCommander.getExecutor(CommandAndResponseType.cmd_set_frequency_region);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) commandExecutor
                        .execute(new byte[]{
                                region.getValue(),
                                startPoint != null ?
                                        startPoint.getByte() : (byte) 0X00,
                                endPoint != null ?
                                        endPoint.getByte() : (byte) 0X00
                        });
                if (responseFrame == null)
                    return null;
                else
                    return responseFrame.isSuccessful();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public synchronized Boolean setLinkProfile(UhfD2.UmdLinkProfile linkProfile) {
            CommandExecutor commandExecutor =
                    (CommandExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_set_rf_link_profile);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) commandExecutor.execute(new byte[]{linkProfile.getByte()});
                if (responseFrame == null)
                    return null;
                else
                    return responseFrame.isSuccessful();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * A first reply byte that UmdErrorCode.ValueOf recognises yields null; any other byte is
         * returned as an int through intOfAsH2L.
         */
        public synchronized Integer getRfPortReturnLoss(UhfD2.UmdFrequencyPoint freqPoint) {
            CommandExecutor commandExecutor =
                    (CommandExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_get_rf_port_return_loss);
            ResponseFrame responseFrame;
            byte[] data;
            try {
                responseFrame = (ResponseFrame) commandExecutor.execute(new byte[]{freqPoint.getByte()});
                if (responseFrame == null)
                    return null;
                data = responseFrame.getPayload();
                if (UhfD2.UmdErrorCode.ValueOf(data[0]) == null)
                    return BytesTools.intOfAsH2L(data[0]);
                return null;
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * Sets a listener on the shared cmd_read executor, sends the request and returns; callback
         * then gets onFailed for a one-byte reply or onTagRead for each data frame. readTag uses
         * the same executor and sets its own listener on each call.
         */
        public synchronized void readMulti(
                int epcWordAddr,
                final int epcWordCount,
                int tidWordAddr,
                final int tidWordCount,
                int userWordAddr,
                final int userWordCount,
                UhfD2.AccessPassword password,
                UhfD2.UmdSession readTargetSession,
                UhfD2.UmdTarget readTargetInventoryFlag,
                UhfD2.UmdReadMode readMode,
                int timeout,
                final UhfD2.UmdOnIso18k6cReadMulti callback) {
            final ListenedExecutor lexecutor;
            (
                    lexecutor = (ListenedExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_read)
            ).setLisener(
                    new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                        // Data reply layout: a count in bytes 0 and 1, the UII from index 3, the
                        // bank data after the UII and two more bytes, then a packed
                        // frequency/antenna byte and an RSSI byte at the end.
                        protected void handleResponse(ResponseFrame responseFrame) {
                            byte[] data = responseFrame.getPayload();
                            if (data.length == 1) {
                                callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                return;
                            }
                            int singleCount = BytesTools.intOfAsH2L(data[0], data[1]);
                            UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(data, 1 + 2);
                            // The bank data runs from 3 + UII length + 2 up to three bytes before
                            // the end of the payload; the EPC, TID and user slices follow each
                            // other in that order.
                            byte[] totalData = BytesTools.subBytesOf(data, 1 + 2 + uii.getUiiLength() + 2,
                                    data.length - 1 - 2);
                            // Each slice is word count × 2 bytes. Example: EPC 2 words, TID 6,
                            // user 0 gives EPC bytes 0..4, TID bytes 4..16 and a null user slice.
                            // Arrays.copyOfRange pads with zero bytes when totalData is shorter
                            // than the counts promise, and throws only if a slice starts past its
                            // end.
                            byte[] epcData = epcWordCount != 0 ? Arrays.copyOfRange(totalData, 0,
                                    (epcWordCount * 2)) : null;
                            byte[] tidData = tidWordCount != 0 ? Arrays.copyOfRange(totalData,
                                    (epcWordCount * 2), (epcWordCount + tidWordCount) * 2) : null;
                            byte[] userData = userWordCount != 0
                                    ? Arrays.copyOfRange(totalData, (epcWordCount + tidWordCount) * 2,
                                    (epcWordCount + tidWordCount + userWordCount) * 2)
                                    : null;
                            // The upper six bits of the second-last byte are the frequency point
                            // and the low two the antenna. The & 0x3F removes the sign bits that
                            // >> copies in: byte 0xAD gives frequency id 0x2B and antenna 1.
                            UhfD2.UmdFrequencyPoint frequencyPoint = UhfD2.UmdFrequencyPoint
                                    .ValueOfId((byte) ((data[data.length - 1 - 1] >> 2) & 0x3F));
                            int antennaId = data[data.length - 1 - 1] & 0x03;
                            int rssiValue = BytesTools.intOfAsH2L(data[data.length - 1]);
                            callback.onTagRead(singleCount, uii, epcData, tidData, userData, frequencyPoint, antennaId,
                                    rssiValue);

                        }

                        @Override
                        protected void onNewResponse(Object newResponse) {
                            this.handleResponse((ResponseFrame) newResponse);
                        }
                    });
            // Request layout: EPC, TID and user address/count pairs, each narrowed to one byte,
            // then the password, session, target, read mode and timeout byte. An IOException is
            // printed and callback is never called.
            try {
                lexecutor.sendCommand(
                        BytesTools.newBytesBuilder()
                                .append((byte) epcWordAddr)
                                .append((byte) epcWordCount)
                                .append((byte) tidWordAddr)
                                .append((byte) tidWordCount)
                                .append((byte) userWordAddr)
                                .append((byte) userWordCount)
                                .append(password.getBytes())
                                .append(readTargetSession.getByte())
                                .append(readTargetInventoryFlag.getByte())
                                .append(readMode.getByte())
                                .append((byte) timeout)
                                .toByteArray());
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Sends sosTimeLine as a single byte and arms a 500 ms TimeoutHelper once the send
         * succeeds. A one-byte payload ends the round with an error, the summary frame ends it
         * successfully, and every other frame reports one tag.
         */
        public synchronized void realTimeInventory(
                int sosTimeLine,
                final UhfD2.UmdOnIso18k6cRealTimeInventory callback) {
            final ListenedExecutor lexecutor;
            // Created per call; only an error frame or the summary frame cancels it, while tag
            // frames leave it running, so the 500 ms count starts at the send.
            final TimeoutHelper timeoutHelper = new TimeoutHelper(500L);
            (
                    lexecutor =
                            (ListenedExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_real_time_inventory)
            ).setLisener(
                    new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                        protected void handleResponse(ResponseFrame responseFrame) {
                            byte[] data = responseFrame.getPayload();
                            if (data.length == 1) {
                                timeoutHelper.cancel();
                                callback.onFinishedWithError(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                return;
                            }
                            // In the summary frame a length of 10 means a 7-byte payload, read as
                            // a one-byte count, a two-byte value and a four-byte timer.
                            byte[] inventoryResult = responseFrame.getPayload();
                            // a length of 10 marks the final summary frame
                            if (responseFrame.getLength() == 10) {
                                timeoutHelper.cancel();
                                int totalCountofNotice;
                                totalCountofNotice = BytesTools.intOfAsH2L(inventoryResult[0]);
                                int frequency = BytesTools.intOfAsH2L(inventoryResult[1], inventoryResult[2]);
                                int total_timer =
                                        BytesTools.intOfAsH2L(
                                                inventoryResult[3],
                                                inventoryResult[4],
                                                inventoryResult[5],
                                                inventoryResult[6]
                                        );
                                callback
                                        .onFinishedSuccessfully(
                                                totalCountofNotice,
                                                frequency,
                                                total_timer
                                        );
                                return;
                            }
                            // Tag frames carry the packed frequency/antenna byte first, the UII
                            // from index 1 and the RSSI as the last byte.
                            UhfD2.UmdFrequencyPoint frequencyPoint =
                                    UhfD2.UmdFrequencyPoint.ValueOfId(
                                            (byte) ((inventoryResult[0] >> 2) & 0X3F)
                                    );
                            int antennaId = inventoryResult[0] & 0X03;
                            UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(inventoryResult, 1);
                            UhfD2.UmdRssi rssi = new UhfD2.UmdRssi(
                                    inventoryResult[inventoryResult.length - 1]
                            );
                            callback
                                    .onTagInventory(
                                            uii,
                                            frequencyPoint,
                                            antennaId,
                                            rssi
                                    );
                        }

                        @Override
                        protected void onNewResponse(Object newResponse) {
                            this.handleResponse((ResponseFrame) newResponse);
                        }
                    }
            );
            // Runs on the CommonExecutorService thread that polls the timeout, not on the path
            // that delivers reply frames to the listener above.
            timeoutHelper.setListener(new TimeoutHelper.TimeoutListener() {
                @Override
                public void onTimeout() {
                    callback.onFinishedWithError(UhfD2.UmdErrorCode.multi_return_timeout);
                }
            });
            try {
                lexecutor.sendCommand(new byte[]{(byte) sosTimeLine});
                // Started only after the send succeeds; on IOException no timer runs and callback
                // hears nothing.
                timeoutHelper.start();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Request: password, bank, start byte, word count (data length / 2) and data. Each reply
         * frame is parsed on its own and reported through onTagWrite, or onFailed for a one-byte
         * payload.
         */
        public synchronized void writeTag(
                UhfD2.AccessPassword password,
                UhfD2.Bank targetBank,
                int targetFrom8bits,
                byte[] wordsOfData,
                final UhfD2.UmdOnIso18k6cWrite callback) {
            final ListenedExecutor lexecutor;
            (
                    lexecutor = (ListenedExecutor)
                            mainCommander.getExecutor(CommandAndResponseType.cmd_write)
            ).setLisener(
                    new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                        protected void handleResponse(ResponseFrame responseFrame) {
                            byte[] data = responseFrame.getPayload();
                            if (data.length == 1) {
                                callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                return;
                            }
                            // data[2] is used as an offset: the error code sits at 3 + data[2],
                            // the packed frequency/antenna byte right after it and the RSSI after
                            // that. Example: data[2] equal to 14 puts them at 17, 18 and 19. The
                            // antenna passed on is the low two bits of the packed byte, not
                            // data[2].
                            int state = BytesTools.intOfAsH2L(data[0], data[1]);
                            int antennaId = BytesTools.intOfAsH2L(data[2]);
                            UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(data, 3);
                            UhfD2.UmdErrorCode errorCode =
                                    UhfD2.UmdErrorCode.ValueOf(data[3 + antennaId]);
                            UhfD2.UmdFrequencyPoint frequencyPoint =
                                    UhfD2.UmdFrequencyPoint.ValueOfId((byte) ((data[3 + antennaId + 1] >> 2) & 0x3F));
                            int antenna = data[3 + antennaId + 1] & 0x03;
                            int rssi = BytesTools.intOfAsH2L(data[3 + antennaId + 1 + 1]);
                            callback.onTagWrite(
                                    state,
                                    uii,
                                    errorCode,
                                    frequencyPoint,
                                    antenna,
                                    rssi
                            );
                        }

                        @Override
                        protected void onNewResponse(Object newResponse) {
                            this.handleResponse((ResponseFrame) newResponse);
                        }
                    });
            try {
                lexecutor.sendCommand(
                        BytesTools.newBytesBuilder()
                                .append(password.getBytes())
                                .append(targetBank.getByte())
                                .append((byte) targetFrom8bits)
                                .append((byte) (wordsOfData.length / 2))
                                .append(wordsOfData)
                                .toByteArray());
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Unlike writeTag, the reply's frequency/antenna byte is read from the second-last
         * position and the RSSI from index UII length + 7, while the error code still sits at 3 +
         * data[2].
         */
        public synchronized void lockTag(
                UhfD2.AccessPassword accessPassword,
                UhfD2.UmdLockField lockField,
                UhfD2.UmdLockType lockType,
                final UhfD2.UmdOnIso18k6cLock callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_lock))
                    .setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {
                                    byte[] data = responseFrame.getPayload();
                                    if (data.length == 1) {
                                        callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                        return;
                                    }
                                    int state = BytesTools.intOfAsH2L(data[0], data[1]);
                                    int antennaId = BytesTools.intOfAsH2L(data[2]);
                                    UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(data, 3);
                                    UhfD2.UmdErrorCode errorCode =
                                            UhfD2.UmdErrorCode.ValueOf(data[3 + antennaId]);
                                    UhfD2.UmdFrequencyPoint frequencyPoint = UhfD2.UmdFrequencyPoint
                                            .ValueOfId((byte) ((data[data.length - 1 - 1] >> 2) & 0x3F));
                                    int antenna = data[data.length - 1 - 1] & 0x03;
                                    // With a 14-byte UII the RSSI index is 14 + 3 + 2 + 1 + 1 =
                                    // 21.
                                    int rssi = BytesTools.intOfAsH2L(
                                            data[uii.getUiiLength() + 3 + 2 + 1 + 1]);
                                    callback.onTagLock(
                                            state,
                                            uii,
                                            errorCode,
                                            frequencyPoint,
                                            antenna,
                                            rssi
                                    );
                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            });
            try {
                lexecutor.sendCommand(
                        BytesTools.newBytesBuilder()
                                .append(accessPassword.getBytes())
                                .append(lockField.getByte())
                                .append(lockType.getByte())
                                .toByteArray());
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Shares the cmd_read executor with readMulti, each call setting a new listener on it.
         * Request order: bank, start byte, count byte, password.
         */
        public synchronized void readTag(UhfD2.Bank targetBank,
                                         int targetFrom8bits, int wordOfDataCount,
                                         UhfD2.AccessPassword accessPassword,
                                         final UhfD2.UmdOnIso18k6cRead callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_read))
                    .setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {
                                    byte[] data = responseFrame.getPayload();
                                    if (data.length == 1) {
                                        callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                        return;
                                    }
                                    int singleCount = BytesTools.intOfAsH2L(data[0], data[1]);
                                    UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(data, 3);
                                    // The data starts two bytes after the UII and stops before the
                                    // last three bytes, the same span readMulti takes before
                                    // splitting it into banks.
                                    byte[] result =
                                            BytesTools.subBytesOf(data, 3 + uii.getUiiLength() + 2,
                                                    data.length - 3);
                                    UhfD2.UmdFrequencyPoint frequencyPoint = UhfD2.UmdFrequencyPoint
                                            .ValueOfId((byte) ((data[data.length - 1 - 1] >> 2) & 0x3F));
                                    int antennaId = data[data.length - 1 - 1] & 0x03;
                                    int rssiValue = BytesTools.intOfAsH2L(data[data.length - 1]);
                                    callback.onTagRead(
                                            singleCount,
                                            uii,
                                            result,
                                            frequencyPoint,
                                            antennaId,
                                            rssiValue
                                    );
                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            });
            try {
                lexecutor.sendCommand(
                        BytesTools.newBytesBuilder()
                                .append(targetBank.getByte())
                                .append((byte) targetFrom8bits)
                                .append((byte) wordOfDataCount)
                                .append(accessPassword.getBytes())
                                .toByteArray());
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Reply parsing matches readTag; the request sends the bank, the address as two bytes
         * through bytesOfLongAsH2L and the count as one byte, with no password.
         */
        public synchronized void read16Bit(UhfD2.Bank bank, int wordAddr, int wordCount,
                                           final UhfD2.UmdOnIso18k6cRead callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_16bit_address_read))
                    .setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {
                                    byte[] data = responseFrame.getPayload();

                                    if (data.length == 1) {
                                        callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));

                                        return;
                                    }
                                    int singleCount = BytesTools.intOfAsH2L(data[0], data[1]);
                                    UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(data, 3);
                                    byte[] result =
                                            BytesTools.subBytesOf(data, 3 + uii.getUiiLength() + 2,
                                                    data.length - 3);
                                    UhfD2.UmdFrequencyPoint frequencyPoint = UhfD2.UmdFrequencyPoint
                                            .ValueOfId((byte) ((data[data.length - 1 - 1] >> 2) & 0x3F));
                                    int antennaId = data[data.length - 1 - 1] & 0x03;
                                    int rssiValue = BytesTools.intOfAsH2L(data[data.length - 1]);
                                    callback.onTagRead(
                                            singleCount,
                                            uii,
                                            result,
                                            frequencyPoint,
                                            antennaId,
                                            rssiValue
                                    );
                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            });
            try {
                lexecutor.sendCommand(
                        BytesTools.newBytesBuilder()
                                .append(bank.getByte())
                                .append(BytesTools.bytesOfLongAsH2L(wordAddr, 2)).append((byte) wordCount)
                                .toByteArray());
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * The payload is the kill password alone; reply parsing follows writeTag, with the error
         * code and packed byte located from the offset in data[2].
         */
        public synchronized void killTag(UhfD2.KillPassword killPassword,
                                         final UhfD2.UmdOnIso18k6cKill callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_kill))
                    .setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {
                                    byte[] data = responseFrame.getPayload();
                                    if (data.length == 1) {
                                        callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                        return;
                                    }
                                    int state = BytesTools.intOfAsH2L(data[0], data[1]);
                                    int antennaId = BytesTools.intOfAsH2L(data[2]);
                                    UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(data, 3);
                                    UhfD2.UmdErrorCode errorCode =
                                            UhfD2.UmdErrorCode.ValueOf(data[3 + antennaId]);
                                    UhfD2.UmdFrequencyPoint frequencyPoint = UhfD2.UmdFrequencyPoint
                                            .ValueOfId((byte) ((data[3 + antennaId + 1] >> 2) & 0x3F));
                                    int antenna = data[3 + antennaId + 1] & 0x03;
                                    int rssi = BytesTools.intOfAsH2L(data[3 + antennaId + 1 + 1]);
                                    callback.onTagKill(
                                            state,
                                            uii,
                                            errorCode,
                                            frequencyPoint,
                                            antenna,
                                            rssi
                                    );
                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            });
            try {
                lexecutor.sendCommand(BytesTools.newBytesBuilder()
                        .append(killPassword.getBytes())
                        .toByteArray());
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Sends no payload (null becomes empty). Each reply frame is parsed on its own into
         * onTagReceived, or onFailed for a one-byte payload.
         */
        public synchronized void getInventoryBuffer(final UhfD2.UmdOnGetInventoryBuffer callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor) mainCommander.getExecutor(CommandAndResponseType.cmd_get_inventory_buffer))
                    .setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {
                                    byte[] data = responseFrame.getPayload();
                                    if (data.length == 1) {
                                        callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                        return;
                                    }
                                    int state = BytesTools.intOfAsH2L(data[0], data[1]);
                                    int antennaId = BytesTools.intOfAsH2L(data[2]);
                                    UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(data, 3);
                                    // data[2] is an offset past index 3: the UmdRssi comes from
                                    // 3 + data[2] and the frequency/antenna byte from 3 + data[2]
                                    // + 1. rssiValue is the last byte.
                                    UhfD2.UmdRssi rssi = new UhfD2.UmdRssi(data[3 + antennaId]);

                                    UhfD2.UmdFrequencyPoint frequencyPoint = UhfD2.UmdFrequencyPoint
                                            .ValueOfId((byte) ((data[3 + antennaId + 1] >> 2) & 0x3F));
                                    int antenna = data[3 + antennaId + 1] & 0x03;
                                    int rssiValue = BytesTools
                                            .intOfAsH2L(data[data.length - 1]);
                                    // Both readings reach the callback: a UmdRssi from the offset
                                    // byte and rssiValue from the last payload byte.
                                    callback.onTagReceived(
                                            state,
                                            uii,
                                            rssi,
                                            frequencyPoint,
                                            antenna,
                                            rssiValue
                                    );

                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            }
                    );
            try {
                lexecutor.sendCommand(null);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Replies are told apart by payload length: 1 byte is an error, 2 bytes finish the round
         * with two counts read through intOfAsH2L, and anything longer reports a tag whose UID
         * comes from subBytesOf(data, 1, 9), with 0 as the second callback argument.
         */
        public synchronized void iso18k6bInventory(final UhfD2.UmdOnIso18k6bInventory callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor)
                    mainCommander.getExecutor(CommandAndResponseType.cmd_iso18000_6b_inventory)).setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {
                                    byte[] data = responseFrame.getPayload();
                                    if (data.length == 1) {
                                        callback.onFinishedWithError(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                        return;
                                    }
                                    if (data.length == 2) {
                                        int singleInventoryPercent;
                                        int success_count;
                                        singleInventoryPercent = BytesTools.intOfAsH2L(data[0]);
                                        success_count = BytesTools.intOfAsH2L(data[1]);
                                        callback.onFinishedSuccessfully(
                                                singleInventoryPercent,
                                                success_count
                                        );
                                        return;
                                    }
                                    callback.onTagInventory(
                                            new UhfD2.UmdOnIso18k6bInventory.Iso18k6bInventoryResult(
                                                    UhfD2.UID.newUidInstance(BytesTools.subBytesOf(data, 1, 9))
                                            ),
                                            0);
                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            });
            try {
                lexecutor.sendCommand(null);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Sends the single byte 0x01. A data reply needs at least 9 payload bytes: one byte, two
         * two-byte counts and a four-byte value read as long; a shorter reply throws
         * ArrayIndexOutOfBoundsException inside the listener.
         */
        public synchronized void inventory(final UhfD2.UmdOnIso18k6cInventory callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor) mainCommander
                    .getExecutor(CommandAndResponseType.cmd_inventory))
                    .setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {
                                    byte[] data = responseFrame.getPayload();
                                    if (data.length == 1) {
                                        callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                        return;
                                    }

                                    int singleInventoryPercent;
                                    int success_count;
                                    int fail_count;
                                    singleInventoryPercent = BytesTools.intOfAsH2L(data[0]);
                                    success_count = BytesTools.intOfAsH2L(data[1], data[2]);
                                    fail_count = BytesTools.intOfAsH2L(data[3], data[4]);
                                    long uptime = BytesTools
                                            .LongOfAsH2L(data[5], data[6], data[7], data[8]);
                                    callback.onSuccessed(
                                            singleInventoryPercent,
                                            success_count,
                                            fail_count,
                                            uptime
                                    );
                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            }
                    );
            try {
                lexecutor.sendCommand(new byte[]{(byte) 0X01});
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Payload is session, target and the byte 1. Parsing matches realTimeInventory, but no
         * timeout is armed, so the round ends only with an error frame or a summary frame.
         */
        public synchronized void customizedSessionTargetInventory(
                final UhfD2.UmdSession session,
                final UhfD2.UmdTarget targetFlag,
                final UhfD2.UmdOnIso18k6cCustomizedSessionTargetInventory callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor)
                    mainCommander.getExecutor(CommandAndResponseType.cmd_customized_session_target_inventory))
                    .setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {

                                    byte[] data = responseFrame.getPayload();
                                    if (data.length == 1) {
                                        callback.onFinishedWithError(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                        return;
                                    }

                                    // Same 7-byte summary layout as realTimeInventory, chosen by
                                    // the same length test.
                                    byte[] inventoryResult = responseFrame.getPayload();
                                    // a length of 10 marks the final summary frame
                                    if (responseFrame.getLength() == 0x0A) {
                                        int totalCountofNotice;
                                        totalCountofNotice = BytesTools.intOfAsH2L(inventoryResult[0]);
                                        int frequency = BytesTools.intOfAsH2L(inventoryResult[1], inventoryResult[2]);
                                        int total_timer =
                                                BytesTools.intOfAsH2L(
                                                        inventoryResult[3],
                                                        inventoryResult[4],
                                                        inventoryResult[5],
                                                        inventoryResult[6]
                                                );
                                        callback
                                                .onFinishedSuccessfully(
                                                        totalCountofNotice,
                                                        frequency,
                                                        total_timer
                                                );
                                        return;
                                    }
                                    UhfD2.UmdFrequencyPoint frequencyPoint = UhfD2.UmdFrequencyPoint
                                            .ValueOfId((byte) ((inventoryResult[0] >> 2) & 0x3F));
                                    int antennaId = inventoryResult[0] & 0x03;
                                    UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(inventoryResult, 1);
                                    UhfD2.UmdRssi rssi = new UhfD2.UmdRssi(
                                            inventoryResult[inventoryResult.length - 1]);
                                    callback.onTagInventory(
                                            uii,
                                            frequencyPoint,
                                            antennaId,
                                            rssi);
                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            });
            try {
                lexecutor.sendCommand(BytesTools
                        .newBytesBuilder()
                        .append(session.getByte())
                        .append(targetFlag.getByte())
                        .append((byte) 1).toByteArray());
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Initialises the commanders in order; the first IOException skips the rest and returns
         * false, leaving those already initialised as they are.
         */
        public synchronized boolean init() {
            try {
                mainCommander.init();
                powerCommander.init();
                keyCommander.init();
                securityCommander.init();
                return true;
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return false;
            }
        }

        /**
         * Payload is the UID plus the address narrowed to one byte; a one-byte reply becomes an
         * error-code result, otherwise the first byte and the AddressLockStatus mapped from the
         * second form the result.
         */
        public synchronized UhfD2.UmdIso18k6bQueryLockResult queryIso18k6bLock(
                UhfD2.UID uid,
                int queryAddress) {
            CommandExecutor executor =
                    (CommandExecutor) mainCommander.getExecutor(
                            CommandAndResponseType.cmd_iso18000_6b_query_lock);
            ResponseFrame responseFrame;
            byte[] data;
            try {
                byte[] frameBytesToSend = BytesTools.newBytesBuilder()
                        .append(uid.getBytes())
                        .append((byte) queryAddress)
                        .toByteArray();
                responseFrame = (ResponseFrame) executor.execute(frameBytesToSend);
                if (responseFrame == null)
                    return null;
                data = responseFrame.getPayload();
                if (data.length == 1) {
                    return new UhfD2.UmdIso18k6bQueryLockResult(UhfD2.UmdErrorCode.ValueOf(data[0]));
                } else {
                    return new UhfD2.UmdIso18k6bQueryLockResult(
                            BytesTools.intOfAsH2L(data[0]),
                            UhfD2.UmdIso18k6bQueryLockResult.AddressLockStatus.ValueOf(data[1])
                    );
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public synchronized Boolean setTemporaryOutputPower(int dbm) {
            // dbm must lie in 0..32 before anything is sent: 32 passes the check, 33 does not.
            Preconditions.checkArgument(dbm >= 0 && dbm <= 32, new IllegalArgumentException("power shuld be in [0,32]"));
            CommandExecutor executor = (CommandExecutor) mainCommander.getExecutor(
                    CommandAndResponseType.cmd_set_temporary_output_power);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) executor.execute(new byte[]{(byte) dbm});
                if (responseFrame == null)
                    return null;
                return responseFrame.isSuccessful();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * Uninitialises the four commanders in the order init set them up; no exception is caught
         * here.
         */
        public synchronized void release() {
            mainCommander.uninit();
            powerCommander.uninit();
            keyCommander.uninit();
            securityCommander.uninit();
        }

        /**
         * Like writeTag, but the address goes out as two bytes; the word count is still the data
         * length / 2.
         */
        public synchronized void write16Bit(UhfD2.AccessPassword password, UhfD2.Bank bank,
                                            int wordsOfDataAddr, byte[] wordsOfData,
                                            final UhfD2.UmdOnIso18k6cWrite callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor)
                    mainCommander.getExecutor(CommandAndResponseType.cmd_16bit_address_write)).setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {
                                    byte[] data = responseFrame.getPayload();
                                    if (data.length == 1) {
                                        callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                        return;
                                    }
                                    int state = BytesTools.intOfAsH2L(data[0], data[1]);
                                    int antennaId = BytesTools.intOfAsH2L(data[2]);
                                    UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(data, 3);
                                    UhfD2.UmdErrorCode errorCode =
                                            UhfD2.UmdErrorCode.ValueOf(data[3 + antennaId]);
                                    UhfD2.UmdFrequencyPoint frequencyPoint = UhfD2.UmdFrequencyPoint
                                            .ValueOfId((byte) ((data[3 + antennaId + 1] >> 2) & 0x3F));
                                    int antenna = data[3 + antennaId + 1] & 0x03;
                                    int rssi = BytesTools.intOfAsH2L(data[3 + antennaId + 1 + 1]);
                                    callback.onTagWrite(
                                            state,
                                            uii,
                                            errorCode,
                                            frequencyPoint,
                                            antenna,
                                            rssi);
                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            });
            try {
                lexecutor.sendCommand(BytesTools.newBytesBuilder()
                        .append(password.getBytes())
                        .append(bank.getByte())
                        .append(BytesTools.bytesOfLongAsH2L(wordsOfDataAddr, 2))
                        .append((byte) (wordsOfData.length / 2))
                        .append(wordsOfData).toByteArray());
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Same reply parsing as getInventoryBuffer, sent with cmd_get_and_reset_inventory_buffer
         * and no payload.
         */
        public synchronized void getAndResetInventoryBuffer(final UhfD2.UmdOnGetInventoryBuffer callback) {
            final ListenedExecutor lexecutor;
            (lexecutor = (ListenedExecutor)
                    mainCommander.getExecutor(CommandAndResponseType.cmd_get_and_reset_inventory_buffer)).setLisener(
                            new SimpleCommanderPlus.ExecutorWithLisener.Lisener() {
                                protected void handleResponse(ResponseFrame responseFrame) {
                                    byte[] data = responseFrame.getPayload();
                                    if (data.length == 1) {
                                        callback.onFailed(UhfD2.UmdErrorCode.ValueOf(data[0]));
                                        return;
                                    }
                                    int state = BytesTools.intOfAsH2L(data[0], data[1]);
                                    int antennaId = BytesTools.intOfAsH2L(data[2]);
                                    UhfD2.UII uii = UhfD2.UII.getNewInstanceByBytes(data, 3);
                                    // Same layout as getInventoryBuffer: data[2] is an offset
                                    // past index 3.
                                    UhfD2.UmdRssi rssi = new UhfD2.UmdRssi(data[3 + antennaId]);

                                    UhfD2.UmdFrequencyPoint frequencyPoint = UhfD2.UmdFrequencyPoint
                                            .ValueOfId((byte) ((data[3 + antennaId + 1] >> 2) & 0x3F));
                                    int antenna = data[3 + antennaId + 1] & 0x03;
                                    int rssiValue = BytesTools
                                            .intOfAsH2L(data[data.length - 1]);
                                    callback.onTagReceived(
                                            state,
                                            uii,
                                            rssi,
                                            frequencyPoint,
                                            antenna,
                                            rssiValue
                                    );
                                }

                                @Override
                                protected void onNewResponse(Object newResponse) {
                                    this.handleResponse((ResponseFrame) newResponse);
                                }
                            });
            try {
                lexecutor.sendCommand(null);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        public synchronized Boolean resetReader() {
            CommandExecutor executor = (CommandExecutor) mainCommander
                    .getExecutor(CommandAndResponseType.cmd_reset);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) executor.execute(null);
                // No reply back counts as success and returns true; a reply returns
                // false. null comes only from an IOException.
                if (responseFrame == null)
                    return true;
                else
                    return false;
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * getPayload copies the payload on each of its three calls; a one-byte payload gives null.
         */
        public synchronized UhfD2.UmdFirmwareVersion getFirmwareVersion() {
            CommandExecutor executor = (CommandExecutor) mainCommander.getExecutor(
                    CommandAndResponseType.cmd_get_firmware_version);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) executor.execute(null);
                if (responseFrame == null)
                    return null;
                if (responseFrame.getPayload().length == 1)
                    return null;
                else
                    return new UhfD2.UmdFirmwareVersion(responseFrame.getPayload()[0], responseFrame.getPayload()[1]);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public synchronized Integer getOutputPower() {
            CommandExecutor executor = (CommandExecutor)
                    mainCommander.getExecutor(CommandAndResponseType.cmd_get_output_power);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) executor.execute(null);
                if (responseFrame == null)
                    return null;
                // The signed byte is widened as is, so a payload byte of 0xFF would read as -1.
                return (int) responseFrame.getPayload()[0];
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public synchronized UhfD2.UmdFrequencyRegionInfo getFrequencyRegionInfo() {
            CommandExecutor executor = (CommandExecutor)
                    mainCommander.getExecutor(CommandAndResponseType.cmd_get_frequency_region);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) executor.execute(null);
                if (responseFrame == null)
                    return null;
                // The 0x04 test runs before the three-byte read, so a one-byte reply of 0x04
                // returns null; any other one-byte reply throws ArrayIndexOutOfBoundsException,
                // which is not caught here.
                if (responseFrame.getPayload()[0] == 0X04)
                    return null;
                else
                    return new UhfD2.UmdFrequencyRegionInfo(
                            UhfD2.UmdFrequencyRegion.ValueOfId(responseFrame.getPayload()[0]),
                            UhfD2.UmdFrequencyPoint.ValueOfId(responseFrame.getPayload()[1]),
                            UhfD2.UmdFrequencyPoint.ValueOfId(responseFrame.getPayload()[2]));
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public synchronized Integer getReaderTemperature() {
            CommandExecutor executor = (CommandExecutor) mainCommander.getExecutor(
                    CommandAndResponseType.cmd_get_reader_temperature);
            ResponseFrame responseFrame;
            byte[] data;
            try {
                responseFrame = (ResponseFrame) executor.execute(null);
                if (responseFrame == null)
                    return null;
                data = responseFrame.getPayload();
                if (data.length == 1)
                    return null;
                else// a first byte of 0 marks a negative temperature
                {
                    // Example: payload 00 05 returns -5 and 01 1E returns 30; the mask keeps the
                    // magnitude in 0..255.
                    int temperature = 0xFF & data[1];
                    return data[0] == 0 ? -temperature : temperature;
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public synchronized UhfD2.UmdLinkProfile getLinkProfile() {
            CommandExecutor executor = (CommandExecutor)
                    mainCommander.getExecutor(CommandAndResponseType.cmd_get_rf_link_profile);
            ResponseFrame responseFrame;
            try {
                responseFrame = (ResponseFrame) executor.execute(null);
                if (responseFrame == null)
                    return null;
                // The first payload byte is mapped by UmdLinkProfile.ValueOf, so what an unknown
                // byte yields depends on that method.
                return UhfD2.UmdLinkProfile.ValueOf(responseFrame.getPayload()[0]);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * A one-byte reply means matching is disabled; otherwise the EPC is taken from index 2
         * onward, skipping the two leading bytes.
         */
        public synchronized UhfD2.UmdEpcMatchSetting getEpcMatchSetting() {
            CommandExecutor executor = (CommandExecutor)
                    mainCommander.getExecutor(CommandAndResponseType.cmd_get_access_epc_match);
            ResponseFrame responseFrame;
            byte[] data;
            try {
                responseFrame = (ResponseFrame) executor.execute(null);
                if (responseFrame == null)
                    return null;
                data = responseFrame.getPayload();
                if (data.length == 1)
                    return UhfD2.UmdEpcMatchSetting.newInstanceOfDisable();
                else
                    return UhfD2.UmdEpcMatchSetting.newInstanceOfMatchingEpcFieldInUii(
                            BytesTools.subBytesOf(data, 1 + 1, data.length));
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public synchronized Integer getInventoryBufferTagCount() {
            CommandExecutor executor = (CommandExecutor)
                    mainCommander.getExecutor(CommandAndResponseType.cmd_get_inventory_buffer_tag_count);
            ResponseFrame responseFrame;
            byte[] data;
            try {
                responseFrame = (ResponseFrame) executor.execute(null);
                if (responseFrame == null)
                    return null;
                data = responseFrame.getPayload();
                // Needs at least two payload bytes; a one-byte reply throws
                // ArrayIndexOutOfBoundsException, which is not caught here.
                return BytesTools.intOfAsH2L(data[0], data[1]);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        public synchronized Boolean checkInventoryBufferTagCount() {
            CommandExecutor executor = (CommandExecutor)
                    mainCommander.getExecutor(
                            CommandAndResponseType.cmd_reset_inventory_buffer);
            ResponseFrame responseFrame;
            byte[] data;
            try {
                responseFrame = (ResponseFrame) executor.execute(null);
                if (responseFrame == null)
                    return null;
                data = responseFrame.getPayload();
                // Resets the inventory buffer; payload[0] is compared with the success code.
                return UhfD2.UmdErrorCode.ValueOf(data[0]) ==
                        UhfD2.UmdErrorCode.command_success;
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return null;
            }
        }

        /**
         * Cuts fixed 5-byte 0x7D frames: leading bytes of any other value are dropped, five bytes
         * are moved out of src, and a valid frame goes both to dst and to the RequireHandle
         * listener via OnAutoRecevied before returning true, so one call yields at most one frame.
         */
        static final class KeyPicker
                extends SimpleCommander.ResponsePickerAbstract<KeyFrame> {
            @Override
            public boolean pick(List<Byte> src, List<KeyFrame> dst, int MODE_BH_OTG) {
                synchronized (this) {
                    SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                            "按键当前缓冲区字节：" + src.size());
                    new ArrayList<>().clear();
                    if (SenterLog.allow()) {
                        SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker", "按键当前缓冲区字节："
                                + BytesTools.hexStringOf(src));
                    }
                    do {
                        while (src != null && src.size() > 0 && src.get(0) != (byte) 0x7D) {
                            if (src.size() > 0) {
                                if (src.size() > 0)
                                    src.remove(0);
                            }
                        }
                        // Fewer than five bytes after the skip leave src as it is and return false
                        // until more data arrives.
                        if (src.size() < 5) {
                            return false;
                        }
                        byte[] data = new byte[5];
                        for (int index = 0; index < 5; index++) {
                            data[index] = src.get(0);
                            if (src != null && src.size() > 0)
                                src.remove(0);
                        }
                        try {
                            dst.add(new KeyFrame(data));
                            if (SenterLog.allow()) {
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker", "成帧："
                                        + BytesTools.hexStringOf(data));
                            }
                            // If getOnlidelistener returns null, the NullPointerException is
                            // caught below after the frame was already added to dst.
                            RequireHandle.getOnlidelistener().OnAutoRecevied(data);
                            return true;
                        } catch (RuntimeException re) {
                            // A rejected frame is only logged; its five bytes are already gone
                            // from src, and the loop looks for the next 0x7D header.
                            ThrowableExtension.printStackTrace(re);
                            if (SenterLog.allow()) {
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                        "舍弃一个异常的帧：" + BytesTools.hexStringOf(data));
                            }
                        }
                    } while (true);
                }

            }
        }

        /**
         * Same procedure as KeyPicker for 0x7F frames, reported through OnRequire.
         */
        static final class PowerPicker
                extends SimpleCommander.ResponsePickerAbstract<PowerFrame> {
            @Override
            public boolean pick(List<Byte> src, List<PowerFrame> dst, int MODE_BH_OTG) {
                synchronized (this) {
                    SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                            "电量当前缓冲区字节：" + src.size());
                    new ArrayList<>().clear();
                    if (SenterLog.allow()) {
                        SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker", "电量当前缓冲区字节："
                                + BytesTools.hexStringOf(src));
                    }
                    do {
                        while (src != null && src.size() > 0 && src.get(0) != (byte) 0x7F) {
                            if (src.size() > 0) {
                                if (src.size() > 0)
                                    src.remove(0);
                            }
                        }
                        if (src.size() < 5) {
                            return false;
                        }
                        byte[] data = new byte[5];
                        for (int index = 0; index < 5; index++) {
                            data[index] = src.get(0);
                            if (src != null && src.size() > 0)
                                src.remove(0);
                        }
                        try {
                            dst.add(new PowerFrame(data));
                            if (SenterLog.allow()) {
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker", "成帧："
                                        + BytesTools.hexStringOf(data));
                            }
                            RequireHandle.getOnlidelistener().OnRequire(data);
                            return true;
                        } catch (RuntimeException re) {
                            ThrowableExtension.printStackTrace(re);
                            if (SenterLog.allow()) {
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                        "舍弃一个异常的帧：" + BytesTools.hexStringOf(data));
                            }
                        }
                    } while (true);
                }

            }
        }

        /**
         * Same header skip for 0x55, but the frame is every byte left in src, which is then
         * cleared, so bytes of any following frame are taken in as well; the data goes to
         * OnSecurityData.
         */
        static final class SecurityPicker
                extends SimpleCommander.ResponsePickerAbstract<SecurityFrame> {
            @Override
            public boolean pick(List<Byte> src, List<SecurityFrame> dst, int MODE_BH_OTG) {
                synchronized (this) {
                    SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                            "安全单元当前缓冲区字节：" + src.size());
                    new ArrayList<>().clear();
                    if (SenterLog.allow()) {
                        SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker", "安全单元当前缓冲区字节："
                                + BytesTools.hexStringOf(src));
                    }
                    do {
                        while (src != null && src.size() > 0 && src.get(0) != (byte) 0x55) {
                            if (src.size() > 0) {
                                if (src.size() > 0)
                                    src.remove(0);
                            }
                        }
                        if (src.size() < 5) {
                            return false;
                        }
                        // the whole buffer is taken as one frame
                        byte[] data = new byte[src.size()];
                        for (int index = 0; index < data.length; index++) {
                            data[index] = src.get(index);
                            // src is cleared only after the last byte has been copied, so the
                            // index-based reads above never see an emptied list.
                            if (index == data.length - 1) {
                                src.clear();
                            }
                        }
                        try {
                            dst.add(new SecurityFrame(data));
                            if (SenterLog.allow()) {
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker", "安全单元成帧："
                                        + BytesTools.hexStringOf(data));
                            }
                            RequireHandle.getOnlidelistener().OnSecurityData(data);
                            return true;
                        } catch (RuntimeException re) {
                            ThrowableExtension.printStackTrace(re);
                            if (SenterLog.allow()) {
                                SenterLog.e("UhfModelD0Abstract.CommonCommander.ResponsePicker",
                                        "舍弃一个异常的帧：" + BytesTools.hexStringOf(data));
                            }
                        }
                    } while (true);

                }
            }
        }
    }


    /**
     * Installs one listener on the transceiver that offers every received chunk, with its valid
     * count, to the power, main, key and security dispatchers in turn, stopping at the first that
     * returns true. commander is read on every callback, so the listener follows a re-init, but it
     * needs commander assigned before the first chunk arrives.
     */
    public synchronized void setReceivedDataListener() {
        transceiver.setReceivedDataLisener(new Transceiver.ReceivedDataLisener() {
            public boolean received;

            @Override
            public void onNewDataReceived(byte[] newData, int dateValidCount) {
                received = commander.powerCommander.getmDispatcher().onNewBytesReceived(newData, dateValidCount);
                if (!received) {
                    received = commander.mainCommander.getmDispatcher().onNewBytesReceived(newData, dateValidCount);
                    if (!received) {
                        received = commander.keyCommander.getmDispatcher().onNewBytesReceived(newData, dateValidCount);
                        if (!received) {
                            received = commander.securityCommander.getmDispatcher().onNewBytesReceived(newData, dateValidCount);
                        }
                    }
                }
            }
        });
    }

}
