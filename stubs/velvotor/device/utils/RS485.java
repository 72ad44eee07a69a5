package velvotor.device.utils;

import com.evtevia.pda.hardware.shell.DevicePort;

/**
 * Stand-in for the vendor's JNI RS485 library (new API); the RS485 line is DevicePort.SERIAL.
 */
public class RS485 {

    public static int ClearRecvCache() {
        DevicePort.SERIAL.clearReceived();
        return 0;
    }
}
