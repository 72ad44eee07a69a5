package com.ralvivan.iot.support.openapi.uhf;

import com.evtevia.pda.hardware.shell.DevicePort;
import com.zalroria.iot.support.util.Transceiver;

/**
 * Stand-in for the handset's serial port to its built-in UHF module, which the vendor's drivers
 * open in their native library. The port is the device port PORT: the frames the code writes go
 * to it, and the module's replies (a responder that a run or test sets up) come back as the
 * transceiver's received packets. The D2 module speaks the project's own D2 command set
 * (UhfD2/UhfModelD2) over it; the other models' driver stand-ins use it through UhfLink.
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
        if (bytes != null && bytes.length > 0) {
            PORT.write(bytes, 0, bytes.length);
        }
    }

    /** The transceiver's receiving loop: a packet of up to 62 bytes, its count in the last byte. */
    @Override
    public int readData(byte[] packet) {
        while (true) {
            int n = PORT.read(packet, 0, Math.min(62, packet.length - 1));
            if (n > 0) {
                packet[packet.length - 1] = (byte) n;
                return n;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return 0;
            }
        }
    }
}
