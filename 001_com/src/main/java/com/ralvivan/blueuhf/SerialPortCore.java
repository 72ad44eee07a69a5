/*
 * Opens, configures, closes and polls serial device files through SerialPort.NativeFunctions.
 * openPortFull opens the path, reads its termios and switches it to raw mode. It then sets both
 * speeds and the chosen frame options, applies them at once and returns a FileDescriptor.
 * closePort and select convert such descriptors back to ints. select makes one native call and
 * snapshots its results into a SelectResult.
 */
package com.ralvivan.blueuhf;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 串口参数, and the port calls made over SerialPort.NativeFunctions (the device's serial library).
 */
public final class SerialPortCore {

    private SerialPortCore() {
    }

    public static final class PortOptions {
        /**
         * The ordinal order must stay CS5..CS8, because openPortFull shifts the ordinal into the
         * CSIZE bits: CS5 (0) becomes 000 and CS8 (3) becomes 060.
         */
        public enum DataSize {
            CS5, CS6, CS7, CS8
        }

        public enum Parity {
            NONE, ODD, EVEN
        }

        public enum StopBits {
            ONE, TWO
        }
    }

    /** Opens path with the open flags (SerialPort.NativeFunctions.OpenFlags) in raw mode at baudRate. */
    static FileDescriptor openPort(String path, int baudRate, int flags) throws IOException {
        // Null options leave the data size, parity and stop bits as they stand after makeRaw.
        return openPortFull(path, baudRate, flags, null, null, null);
    }

    /** As openPort; a null option keeps the port's setting. Linux termios bits: CSIZE 060, CSTOPB 0100, PARENB 0400, PARODD 01000. */
    static FileDescriptor openPortFull(String path, int baudRate, int flags, PortOptions.DataSize dataSize,
                                       PortOptions.Parity parity, PortOptions.StopBits stopBits) throws IOException {
        int fd = SerialPort.NativeFunctions.openDevice(path, flags);
        if (fd < 0) {
            // A negative fd means the open failed; errno is read right away for the message.
            throw new IOException("open " + path + " errno:" + SerialPort.NativeFunctions.getErrno());
        }
        SerialPort.NativeFunctions.NativeBindings.Termios t = new SerialPort.NativeFunctions.NativeBindings.Termios();
        SerialPort.NativeFunctions.getAttributes(fd, t);
        SerialPort.NativeFunctions.makeRaw(t);
        int speed = SerialPort.NativeFunctions.getSpeedFlag(baudRate);
        SerialPort.NativeFunctions.setInputSpeed(t, speed);
        SerialPort.NativeFunctions.setOutputSpeed(t, speed);
        if (dataSize != null) {
            // Clears CSIZE, then sets the ordinal shifted left by 4; for example, CS7 with ordinal
            // 2 gives 040.
            t.c_cflag = (t.c_cflag & ~060) | (dataSize.ordinal() << 4);
        }
        if (parity != null) {
            // 01400 clears PARENB and PARODD together. NONE leaves both clear, EVEN sets 0400, and
            // ODD sets 0400|01000.
            t.c_cflag = (t.c_cflag & ~01400) | (parity == PortOptions.Parity.NONE ? 0 : 0400) | (parity == PortOptions.Parity.ODD ? 01000 : 0);
        }
        if (stopBits != null) {
            t.c_cflag = (t.c_cflag & ~0100) | (stopBits == PortOptions.StopBits.TWO ? 0100 : 0);
        }
        if (SerialPort.NativeFunctions.setAttributes(fd, SerialPort.NativeFunctions.TcsanowHolder.tcsanow, t) < 0) {
            // errno is captured before closeDevice, which could overwrite it, and the fd is closed
            // so that a failed setup does not leak it.
            int errno = SerialPort.NativeFunctions.getErrno();
            SerialPort.NativeFunctions.closeDevice(fd);
            throw new IOException("tcsetattr " + path + " errno:" + errno);
        }
        return SerialPort.NativeFunctions.toFileDescriptor(fd);
    }

    static void closePort(FileDescriptor fd) {
        SerialPort.NativeFunctions.closeDevice(SerialPort.NativeFunctions.toFd(fd));
    }

    /** select(2) over the three sets; outFds comes back as the ready fds of each set. */
    static SerialPort.SelectResult select(FileDescriptor[] read, FileDescriptor[] write, FileDescriptor[] except,
                                          long sec, long usec) {
        // Everything is computed once here; the returned SelectResult only reads these snapshots
        // and never selects again.
        int[][] out = new int[3][];
        final int rc = SerialPort.NativeFunctions.selectFds(fds(read), fds(write), fds(except), sec, usec, out);
        final FileDescriptor[][] ready = {ready(read, out[0]), ready(write, out[1]), ready(except, out[2])};
        return new SerialPort.SelectResult() {
            public SelectStatus getStatus() {
                // A negative rc is Failed, zero is Timeout (no fd ready within sec/usec), and a
                // positive rc is Succeed.
                return rc < 0 ? SelectStatus.Failed : rc == 0 ? SelectStatus.Timeout : SelectStatus.Succeed;
            }

            public FileDescriptor[] getReadableFds() {
                return ready[0];
            }

            public FileDescriptor[] getWritableFds() {
                return ready[1];
            }

            public FileDescriptor[] getExceptFds() {
                return ready[2];
            }

            public boolean hasReadable() {
                return ready[0].length > 0;
            }

            public boolean hasWritable() {
                return ready[1].length > 0;
            }

            public boolean hasExcept() {
                return ready[2].length > 0;
            }
        };
    }

    private static int[] fds(FileDescriptor[] descs) {
        // A null array is treated as an empty set.
        int[] fds = new int[descs == null ? 0 : descs.length];
        for (int i = 0; i < fds.length; i++) {
            fds[i] = SerialPort.NativeFunctions.toFd(descs[i]);
        }
        return fds;
    }

    /** the descriptors of descs whose fd is in readyFds */
    private static FileDescriptor[] ready(FileDescriptor[] descs, int[] readyFds) {
        List<FileDescriptor> rt = new ArrayList<>();
        int[] fds = fds(descs);
        // Keeps the order of descs, and a null ready list yields an empty array. For example,
        // descs with fds 5 and 7 and readyFds {7} give just the second descriptor.
        for (int i = 0; readyFds != null && i < fds.length; i++) {
            for (int r : readyFds) {
                if (r == fds[i]) rt.add(descs[i]);
            }
        }
        return rt.toArray(new FileDescriptor[0]);
    }
}
