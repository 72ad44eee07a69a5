/*
 * Exposes serial-port access backed by the native library StSerialPort. NativeFunctions loads that
 * library when first initialized and wraps the JNI declarations in NativeBindings one to one,
 * while PortConfig carries an immutable set of port settings. The static open, close and select
 * methods at the bottom forward to SerialPortCore, either passing PortConfig fields or splitting
 * millisecond timeouts into seconds and microseconds on the way. Callers get back FileDescriptor
 * objects, and select results arrive as a SelectResult with a Failed, Timeout or Succeed status.
 */
package com.ralvivan.blueuhf;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 串口类
 */
public final class SerialPort {

    // 调试相关
    private static final String TAG = "SerialPort";

    /**
     * Static initialization loads StSerialPort before any native method is reached through this
     * class. NativeBindings is a separate nested class with its own initialization, so its natives
     * link only after something has triggered this class's loading.
     */
    public static final class NativeFunctions {
        static {
            System.loadLibrary("StSerialPort");
            // The logged values call into native code themselves, so they must run after
            // loadLibrary.
            if (DebugLog.allow()) {
                DebugLog.d(TAG, "version:" + getVersion2() + " sizeOfLong:" + getSizeOfLong());
            }
        }


        /**
         * This method and getSizeOfLong both call the native getVersion on every call rather than
         * caching the result.
         */
        public static int getVersion2() {
            return NativeBindings.getVersion();
        }

        /**
         * Version 0 is answered with a fixed 4, version 1 asks the library, and any other version
         * throws UnsupportedOperationException.
         */
        public static int getSizeOfLong() {
            switch (NativeBindings.getVersion()) {
                case 0:
                    return 4;
                case 1:
                    return NativeBindings.sizeOfLong();
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * A holder class, so tcsanow is chosen on first access rather than when NativeFunctions
         * loads. An unknown library version throws inside the static block and fails
         * initialization of this holder, so every later access fails too.
         */
        public static class TcsanowHolder {
            public static int tcsanow;

            static {
                switch (NativeBindings.getVersion()) {
                    case 0:
                        tcsanow = 0x5402;
                        break;
                    case 1:
                        tcsanow = 0;
                        break;
                    default:
                        throw new UnsupportedOperationException("TCSANOW 未在So版本中定义，当前so版本为：" + NativeBindings.getVersion());
                }
            }
        }


        /**
         * Named values 0, 1 and 2 for input, output or both.
         */
        public static class FlushMode {
            public static final int flushInput = 0;
            public static final int flushOutput = 1;
            public static final int flushBoth = 2;
        }

        public static class OpenFlags {
            /**
             * Java reads the leading-zero literals below as octal: for example, create 0000100 is
             * 64 and largeFile 0100000 is 32768. accessMask 3 covers the two low bits where
             * readOnly, writeOnly and readWrite sit.
             */
            public static final int accessMask = 0x0003;


            public static final int
                    readOnly = 0000000,
                    writeOnly = 0000001,
                    readWrite = 0000002;


            public static final int
                    create = 0000100,
                    exclusive = 0000200,
                    noControllingTty = 0000400,
                    truncate = 0001000,
                    append = 0002000,
                    nonBlock = 0004000,
                    dataSync = 0010000,
                    async = 0020000,
                    direct = 0040000,
                    largeFile = 0100000,
                    directory = 0200000,
                    noFollow = 0400000,
                    noAccessTime = 01000000;
        }


        /**
         * JNI declarations whose names follow the POSIX terminal and file calls. The x-prefixed
         * ones convert between int descriptors and FileDescriptor, and between speed flags and
         * rates.
         */
        public static final class NativeBindings {

            /**
             * The fields are package-private with no accessors, so they are reachable only from
             * native code or this package.
             */
            public static class Flock implements KeepMarkerInterfaces.KeepJustThisClass {
                short l_type;
                short l_whence;
                long l_start;
                long l_len;
                int l_pid;
            }

            public static class Termios implements KeepMarkerInterfaces.KeepJustThisClass {
                int c_iflag;
                int c_oflag;
                int c_cflag;
                int c_lflag;
                byte c_line;
                /**
                 * c_cc starts as a one-element array.
                 */
                byte[] c_cc = new byte[]{0x13};

            }

            public static native int getVersion();

            public static native int sizeOfLong();


            /**
             * 打开设备
             *
             * @param pathname 设备文件路径
             * @param flags    设备操作权限(参考OpenFlags)
             * @return 文件描述符
             */
            public static native int open(String pathname, int flags);

            /**
             * Follows POSIX tcgetattr, taking a caller-created Termios as the structure to fill.
             */
            public static native int tcgetattr(int fd, Termios params);

            public static native int tcsetattr(int fd, int optional_actions, Termios params);

            public static native int cfmakeraw(Termios params);

            public static native int cfgetispeed(Termios params);

            public static native int cfgetospeed(Termios params);

            public static native int cfsetispeed(Termios params, int speed);

            public static native int cfsetospeed(Termios params, int speed);

            public static native int tcflow(int fd, int action);

            public static native int tcflush(int fd, int action);

            public static native int close(int fd);

            public static native int flock(int fd, int operation);

            public static native int fcntl(int fd, int cmd, long arg);

            public static native int fcntl(int fd, int cmd, Flock param);

            /**
             * Takes descriptor arrays for the read, write and error sets, plus a timeout split
             * into seconds and microseconds. outFds is the out-parameter for the result sets.
             */
            public static native int select(int[] inReadFds, int[] inWriteFds, int[] inErrorFds, long in_tv_sec, long in_tv_usec,
                                            int[][] outFds);

            public static native int read(int fd, byte[] buf);

            public static native int write(int fd, byte[] buf);

            public static native FileDescriptor xCreateCorrespondingFileDescriptorByFd(int fd);

            public static native int xPeekFdFromCorrespondingFileDescriptor(FileDescriptor fileDescriptor);

            /**
             * These two natives convert between a baud rate number and the library's speed flag;
             * getSpeedFlag and getSpeedRate wrap them.
             */
            public static native int xGetSpeedRate(int speedFlag);

            public static native int xGetSpeedFlag(int speedRate);

            public static native int errno();

        }

        /**
         * This wrapper and the ones below pass their arguments unchanged to the matching
         * NativeBindings native and return its result as is.
         */
        public static int openDevice(String path, int oflag) {
            return NativeFunctions.NativeBindings.open(path, oflag);
        }


        public static int getAttributes(int fd, NativeFunctions.NativeBindings.Termios options) {
            return NativeFunctions.NativeBindings.tcgetattr(fd, options);
        }


        public static int setAttributes(int fd, int optional_actions, NativeBindings.Termios options) {
            return NativeFunctions.NativeBindings.tcsetattr(fd, optional_actions, options);
        }


        public static int makeRaw(NativeBindings.Termios options) {
            return NativeFunctions.NativeBindings.cfmakeraw(options);
        }


        public static int getInputSpeed(NativeBindings.Termios options) {
            return NativeFunctions.NativeBindings.cfgetispeed(options);
        }


        public static int getOutputSpeed(NativeBindings.Termios options) {
            return NativeFunctions.NativeBindings.cfgetospeed(options);
        }


        public static int setInputSpeed(NativeBindings.Termios options, int speed) {
            return NativeFunctions.NativeBindings.cfsetispeed(options, speed);
        }


        public static int setOutputSpeed(NativeBindings.Termios options, int speed) {
            return NativeFunctions.NativeBindings.cfsetospeed(options, speed);
        }


        public static int flowControl(int fd, int action) {
            return NativeFunctions.NativeBindings.tcflow(fd, action);
        }


        public static int flushQueue(int fd, int queue_selector) {
            return NativeFunctions.NativeBindings.tcflush(fd, queue_selector);
        }

        public static int closeDevice(int fd) {
            return NativeFunctions.NativeBindings.close(fd);
        }


        public static int lockFile(int fd, int operation) {
            return NativeFunctions.NativeBindings.flock(fd, operation);
        }


        public static int fileControl(int fd, int cmd, long arg) {
            return NativeFunctions.NativeBindings.fcntl(fd, cmd, arg);
        }


        public static int fileControlLock(int fd, int cmd, NativeBindings.Flock param) {
            return NativeFunctions.NativeBindings.fcntl(fd, cmd, param);
        }


        public static int selectFds(int[] inReadFds, int[] inWriteFds, int[] inErrorFds, long tv_sec, long tv_usec, int[][] outFds) {
            return NativeFunctions.NativeBindings.select(inReadFds, inWriteFds, inErrorFds, tv_sec, tv_usec, outFds);
        }


        public static int readBytes(int fd, byte[] buf) {
            return NativeFunctions.NativeBindings.read(fd, buf);
        }


        public static int writeBytes(int fd, byte[] buf) {
            return NativeFunctions.NativeBindings.write(fd, buf);
        }

        public static FileDescriptor toFileDescriptor(int fd) {
            return NativeFunctions.NativeBindings.xCreateCorrespondingFileDescriptorByFd(fd);
        }

        public static int toFd(FileDescriptor fileDescriptor) {
            return NativeFunctions.NativeBindings.xPeekFdFromCorrespondingFileDescriptor(fileDescriptor);
        }

        public static int getSpeedFlag(int speedRate) {
            return NativeFunctions.NativeBindings.xGetSpeedFlag(speedRate);
        }

        public static int getSpeedRate(int speedFlag) {
            return NativeFunctions.NativeBindings.xGetSpeedRate(speedFlag);
        }


        public static int getErrno() {
            return NativeFunctions.NativeBindings.errno();
        }

        /**
         * Declared on NativeFunctions rather than NativeBindings, so the library must export this
         * under NativeFunctions' JNI name.
         */
        private static native int getMinVersion();

        public static int getMinSupportedVersion() {
            return getMinVersion();
        }

        private static native int getMaxVersion();

        public static int getMaxSupportedVersion() {
            return getMaxVersion();
        }
    }


    /**
     * 串口配置类
     */
    public static final class PortConfig {

        private final String path;

        private final int baudRate;


        private final int dataBits;

        private final SerialPortCore.PortOptions.DataSize dataSize;

        private final SerialPortCore.PortOptions.Parity parity;

        private final SerialPortCore.PortOptions.StopBits stopBits;

        /**
         * A null path is rejected with IllegalArgumentException, while dataSize, parity and
         * stopBits may be null, as createSimple passes them.
         */
        private PortConfig(String path, int baudRate, int dataBits, SerialPortCore.PortOptions.DataSize dataSize, SerialPortCore.PortOptions.Parity parity, SerialPortCore.PortOptions.StopBits stopBits) {
            if (path == null) {
                throw new IllegalArgumentException();
            }
            this.path = path;
            this.baudRate = baudRate;
            this.dataBits = dataBits;
            this.dataSize = dataSize;
            this.parity = parity;
            this.stopBits = stopBits;
        }


        /**
         * The argument named dataBits is marked as open flags here, and it is stored and passed on
         * unchanged.
         */
        public static PortConfig create(String path, int baudRate, int dataBits/*open flags*/, SerialPortCore.PortOptions.DataSize dataSize, SerialPortCore.PortOptions.Parity parity, SerialPortCore.PortOptions.StopBits stopBits) {
            return new PortConfig(path, baudRate, dataBits, dataSize, parity, stopBits);
        }


        /**
         * Leaves dataSize, parity and stopBits null.
         */
        public static PortConfig createSimple(String path, int baudRate, int dataBits/*open flags*/) {
            return new PortConfig(path, baudRate, dataBits, null, null, null);
        }

        public String getPath() {
            return path;
        }

        public int getBaudRate() {
            return baudRate;
        }


        public int getDataBits() {
            return dataBits;
        }

        public SerialPortCore.PortOptions.DataSize getDataSize() {
            return dataSize;
        }


        public SerialPortCore.PortOptions.Parity getParity() {
            return parity;
        }


        public SerialPortCore.PortOptions.StopBits getStopBits() {
            return stopBits;
        }


        @Override
        public String toString() {
            // dataBits is not included in this text.
            return "path:" + this.path + "," + "bandrate:" + this.baudRate + "," + "size:" + this.dataSize + "," + "parity:"
                    + this.parity + "," + "stopbit:" + this.stopBits;
        }


    }

    /**
     * 打开指定串口
     */
    public static FileDescriptor openPort(String path, int baudRate, int dataBits)
            throws IOException, IllegalStateException {
        // Forwards to SerialPortCore.openPort with the arguments unchanged.
        return SerialPortCore.openPort(path, baudRate, dataBits);
    }

    /**
     * 打开串口，使用默认的打开标志
     */
    public static FileDescriptor openPortPerms(String path, int baudRate)
            throws IOException, IllegalStateException {
        // Passes the fixed value 386 in the dataBits position, the slot the factories mark as open
        // flags.
        return SerialPortCore.openPort(path, baudRate, 386);
    }


    /**
     * 打开串口 PortConfig
     */
    public static FileDescriptor openPortWithConfig(PortConfig portConfig) throws IOException, IllegalStateException {
        // Reads the private fields directly, which the enclosing class may do; a null portConfig
        // throws NullPointerException here.
        return SerialPortCore.openPortFull(portConfig.path, portConfig.baudRate, portConfig.dataBits,
                portConfig.dataSize, portConfig.parity, portConfig.stopBits);
    }


    /**
     * 传入配置items，用于打开串口
     */
    public static FileDescriptor openPortFull(String path, int baudRate, int dataBits, SerialPortCore.PortOptions.DataSize dataSize,
                                              SerialPortCore.PortOptions.Parity parity, SerialPortCore.PortOptions.StopBits stopBits)
            throws IOException, IllegalStateException {

        return SerialPortCore.openPortFull(path, baudRate, dataBits, dataSize, parity, stopBits);
    }

    /**
     * 关闭串口
     */
    public static void closePort(FileDescriptor fd) {
        SerialPortCore.closePort(fd);
    }

    /**
     * 查看设置desc是否可读
     *
     * @param desc   类型为FileDescriptor的参数，描述查看何种类型的读写状态以及查看那些串口
     * @param millis 超时时间（单位：毫秒）
     * @return 返回是否可读
     */
    public static boolean waitForRead(FileDescriptor desc, long millis) {
        // Splits millis into whole seconds and leftover microseconds, so 2500 gives 2 s and 500000
        // µs. Only Succeed returns true; Timeout and Failed both return false.
        return SerialPort.select2(new FileDescriptor[]{desc}, null, null, millis / 1000, (millis % 1000) * 1000)
                .getStatus() == SerialPort.SelectResult.SelectStatus.Succeed;
    }


    /**
     * 返回可读的FileDescriptor
     *
     * @param millis 超时时间（单位：毫秒）
     * @param desc   类型为FileDescriptor的参数，描述查看何种类型的读写状态以及查看那些串口
     * @return 可读的FileDescriptor类型参数
     */
    public static FileDescriptor[] selectReadable(long millis, FileDescriptor... desc) {
        // Uses the same split as waitForRead, with desc as the read set only.
        SelectResult rt = SerialPort.select2(desc, null, null, millis / 1000, (millis % 1000) * 1000);
        // Succeed with readable descriptors returns them, and Succeed with none returns null.
        if ((rt.getStatus() == SelectResult.SelectStatus.Succeed)) {
            if (rt.hasReadable()) {
                return rt.getReadableFds();
            } else {
                return null;
            }
        } else if ((rt.getStatus() == SelectResult.SelectStatus.Timeout)) {// 超时
            // Timeout returns an empty array, so callers can tell it apart from Failed, which
            // falls through to null.
            return new FileDescriptor[0];
        }
        return null;
    }

    /**
     * 查找指定的FileDescriptor
     */
    public static SelectResult select2(FileDescriptor[] readFileDescriptors, FileDescriptor[] writeFileDescriptors,
                                       FileDescriptor[] exceptFileDescriptors, long time_out_second,
                                       long time_out_usec) {
        // The timeout goes through as separate seconds and microseconds, with no conversion here.
        return SerialPortCore.select(readFileDescriptors, writeFileDescriptors, exceptFileDescriptors,
                time_out_second, time_out_usec);
    }

    /**
     * 以毫秒为超时单位进行select
     *
     * @param readFds              串口参数
     * @param writeFds             串口参数
     * @param errorFds             串口参数
     * @param time_out_milliSecond 超时
     * @return select结果
     */
    public static SelectResult selectMillis(FileDescriptor[] readFds, FileDescriptor[] writeFds,
                                            FileDescriptor[] errorFds, long time_out_milliSecond) {
        // Uses the same split, so 1250 ms becomes 1 s and 250000 µs. Java division truncates
        // toward zero, so a negative count gives negative values in both parts.
        return SerialPortCore.select(readFds, writeFds, errorFds, time_out_milliSecond / 1000,
                (time_out_milliSecond % 1000) * 1000);
    }

    /**
     * getStatus reports the outcome, and selectReadable checks hasReadable before calling
     * getReadableFds.
     */
    public abstract static class SelectResult {
        /**
         * Package-private, so only classes in com.ralvivan.blueuhf can subclass it.
         */
        SelectResult() {
        }

        public abstract SelectStatus getStatus();

        public abstract FileDescriptor[] getReadableFds();

        public abstract FileDescriptor[] getWritableFds();

        public abstract FileDescriptor[] getExceptFds();

        public abstract boolean hasReadable();

        public abstract boolean hasWritable();

        public abstract boolean hasExcept();

        /**
         * Three outcomes, and selectReadable maps each one to a different return.
         */
        public enum SelectStatus {
            Failed, Timeout, Succeed
        }
    }


}
