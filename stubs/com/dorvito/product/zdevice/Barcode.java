package com.dorvito.product.zdevice;

import com.evtevia.pda.hardware.shell.DevicePort;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the vendor's barcode SDK of the old native libraries: the scan engine is
 * DevicePort.SCANNER; barcodeTrig pulls the trigger (an empty request) and returns the code read.
 */
public class Barcode {

    public boolean open() {
        return DevicePort.SCANNER.isOpen() || DevicePort.SCANNER.open();
    }

    public String barcodeTrig() {
        if (DevicePort.SCANNER.write(new byte[0], 0, 0) < 0) {
            return null;
        }
        byte[] code = DevicePort.SCANNER.read(1024);
        return code == null ? null : new String(code, StandardCharsets.UTF_8);
    }
}
