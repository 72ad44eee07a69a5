package com.ralvivan.blueuhf;

/**
 * 串口参数
 */
public final class SerialPortCore {

    private SerialPortCore() {
    }

    public static final class PortOptions {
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
}
