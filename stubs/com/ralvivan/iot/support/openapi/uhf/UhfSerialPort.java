package com.ralvivan.iot.support.openapi.uhf;

import com.evtevia.pda.hardware.shell.DevicePort;
import com.zalroria.iot.support.util.Transceiver;

import java.util.concurrent.locks.LockSupport;

/**
 * Stand-in for the handset's serial port to its built-in UHF module, which the vendor's drivers
 * open in their native library. The port is the device port PORT: the frames the code writes go
 * to it, and the module's reply (a responder that a run or test sets up) comes back to the
 * transceiver's listener as received bytes of a stream. The D2 module speaks the project's own D2
 * command set (UhfD2/UhfModelD2) over it; the other models' driver stand-ins use it through
 * UhfLink.
 */
public final class UhfSerialPort extends Transceiver {
    public static final DevicePort PORT = new DevicePort("uhf");
    private static final UhfSerialPort INSTANCE = new UhfSerialPort();

    private UhfSerialPort() {
    }

    /** Opens the port; the transceiver over it (with no module there, nothing is sent). */
    public static Transceiver open() {
        PORT.open();
        return INSTANCE;
    }

    @Override
    public void transmite(byte[] bytes) {
        if (bytes == null || bytes.length == 0 || PORT.write(bytes, 0, bytes.length) < 0) {
            return;
        }
        byte[] reply = PORT.read(65536);
        ReceivedDataLisener lisener = getReceivedDataLisener();
        if (reply != null && lisener != null) {
            lisener.onNewDataReceived(reply, 1);
        }
    }

    /** There is no USB device behind this port: the transceiver's USB receiving loop waits for good. */
    @Override
    public int readData(byte[] packet) {
        while (true) {
            LockSupport.park(this);
        }
    }
}
