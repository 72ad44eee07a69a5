package com.ralvivan.iot.support.openapi.uhf;

/**
 * Stand-in for the vendor's driver of the built-in UHF module model A (a device); its calls are
 * those of UhfAB, each a request frame on the module's serial port answered by the module.
 */
public final class UhfA extends UhfAB {
    private static final UhfA INSTANCE = new UhfA();

    private UhfA() {
    }

    public static UhfA getInstance() {
        return INSTANCE;
    }
}
