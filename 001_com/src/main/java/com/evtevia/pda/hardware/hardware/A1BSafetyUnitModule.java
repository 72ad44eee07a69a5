/*
 * Wraps the safety unit behind two native libraries: SOConfig.useOldSO picks SafetyUnit on every
 * call, otherwise Shell is used. open must succeed before send and receive are useful, and close
 * ends the session. Each method maps the library result to 0 or -1, or to a reply array.
 */
package com.evtevia.pda.hardware.hardware;

import com.dorvito.device.safetyunit.SafetyUnit;
import com.evtevia.pda.hardware.SOConfig;
import com.evtevia.pda.hardware.shell.Shell;

import java.io.ByteArrayOutputStream;

/**
 * 安全单元硬件模块(一代): raw frames to and from the unit, through libcepri_dev.so (Shell) or,
 * with the old libraries, the vendor's SafetyUnit (channel type 1).
 */
public class A1BSafetyUnitModule {

    /**
     * One read takes at most this many bytes; a larger reply is gathered over several reads.
     */
    private static final int BUFFER_LENGTH = 4 * 1024;
    /** How long receive waits for the first bytes of a reply. */
    private static final int TIMEOUT = 3000;
    /**
     * The sleep between empty polls, in ms.
     */
    private static final int INTERVAL = 20;

    /** The old library's channel of this unit type. */
    protected int getType() {
        return 1;
    }

    public int open() {
        if (SOConfig.useOldSO) {
            return SafetyUnit.open() ? 0 : -1;
        }
        return Shell.SecurityUnit_init();
    }

    public int close() {
        if (SOConfig.useOldSO) {
            return SafetyUnit.close() ? 0 : -1;
        }
        return Shell.SecurityUnit_deInit();
    }

    /** Returns 0 when the whole frame went out. */
    public int send(byte[] frame) {
        int n = SOConfig.useOldSO ? SafetyUnit.send(frame, getType(), frame.length)
                : Shell.SecurityUnit_sendData(frame, frame.length);
        // Only a count equal to the frame length gives 0; any other count, negative included,
        // gives -1.
        return n == frame.length ? 0 : -1;
    }

    /** The reply: what arrives until the line goes quiet; null when nothing came in TIMEOUT ms. */
    public byte[] receive() {
        if (SOConfig.useOldSO) {
            return SafetyUnit.receive(getType(), 0);
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_LENGTH];
        boolean quiet = false;
        // waited advances only while nothing has arrived, so with no reply the loop polls 151
        // times (waited 0 to 3000) before giving up.
        for (int waited = 0; waited <= TIMEOUT; ) {
            int n = Shell.SecurityUnit_recvData(buffer, buffer.length);
            if (n > 0) {
                reply.write(buffer, 0, n);
                quiet = false;
                continue;
            }
            // The reply ends after two empty reads in a row with one INTERVAL sleep between them.
            // A negative count stops the loop at once and keeps any bytes already read.
            if ((reply.size() > 0 && quiet) || n < 0) {
                break;
            }
            // Set by the first empty read after data has arrived; a new chunk clears it again.
            quiet = reply.size() > 0;
            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                break;
            }
            if (!quiet) waited += INTERVAL;
        }
        return reply.size() > 0 ? reply.toByteArray() : null;
    }
}
