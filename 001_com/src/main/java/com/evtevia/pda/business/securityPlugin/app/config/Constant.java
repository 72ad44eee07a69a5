/*
 * Holds the security plugin's settings and its lookup enums. CommType maps each channel code to
 * one Port, built lazily on first use, which adapts a device-level port to the plugin's
 * ICommunicate interface. SERIAL485 wraps an A1BSerial, and the two infrared types wrap A1BInfra.
 * getCommonMeter645 stacks a 645 protocol and meter on that shared device port, and devicePort
 * unwraps it again.
 */
package com.evtevia.pda.business.securityPlugin.app.config;

import com.evtevia.pda.business.securityPlugin.hardware.hardware.ICommunicate;
import com.evtevia.pda.hardware.hardware.A1BInfra;
import com.evtevia.pda.hardware.hardware.A1BSerial;
import com.evtevia.pda.hardware.model.founation.meter.CommonMeter;
import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;

/**
 * 安全插件常量
 */
public class Constant {
    /** 安全单元版本: 1 一代, 2 二代 */
    public static int SECURITY_VERSION = 2;
    /** 是否回调进度(ret=2) */
    public static boolean SHOW_PROGRESS = false;

    /**
     * 作业终端与计量设备通信方式: 红外(01), 激光红外(02), 串口485(04). Each has one port, built on
     * first use.
     */
    public enum CommType {
        INFRA(1), LASER_INFRA(2), SERIAL485(4);

        private final int value;
        private Port port;

        CommType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** the type with this value; INFRA when none has it */
        public static CommType getCommType(int value) {
            for (CommType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            // Any value without a match, for example 3, falls back to INFRA.
            return INFRA;
        }

        /**
         * synchronized so concurrent first calls create only one Port per constant. Later calls
         * return that same instance.
         */
        public synchronized ICommunicate getCommunicate() {
            if (port == null) {
                // INFRA and LASER_INFRA each get their own A1BInfra, because the port is stored
                // per constant.
                port = new Port(this == SERIAL485 ? new A1BSerial() : new A1BInfra());
            }
            return port;
        }

        /** 645 meter commands over this channel */
        public CommonMeter getCommonMeter645() {
            // Each call builds a new CommonMeter, but all of them share the single device port of
            // this channel.
            return new CommonMeter(new CommonP645EssentialMethod(new P645Protocol(), devicePort(getCommunicate())));
        }
    }

    /** the device port under a channel of getCommunicate() */
    public static com.evtevia.pda.hardware.hardware.ICommunicate devicePort(ICommunicate communicate) {
        // The cast only works for objects returned by getCommunicate; any other ICommunicate
        // throws ClassCastException.
        return ((Port) communicate).port;
    }

    /** The plugin's ICommunicate over a device port. */
    private static final class Port implements ICommunicate {
        private final com.evtevia.pda.hardware.hardware.ICommunicate port;

        Port(com.evtevia.pda.hardware.hardware.ICommunicate port) {
            this.port = port;
        }

        @Override
        public int open() {
            return port.open();
        }

        /** opens at this baud rate (the serial port: 8 data bits, even parity, 1 stop bit) */
        @Override
        public int open(int baudRate) {
            // Ports other than the serial one ignore baudRate and open exactly as open() does.
            if (port instanceof A1BSerial) {
                ((A1BSerial) port).setBaudrate(baudRate);
            }
            return port.open();
        }

        @Override
        public int read(StringBuffer resp, long timeoutMsec) {
            return port.read(resp, timeoutMsec);
        }

        @Override
        public int write(String data) {
            return port.write(data);
        }

        @Override
        public int getStatus() {
            return port.getStatus();
        }

        @Override
        public int close() {
            return port.close();
        }
    }

    public enum BaudRate {
        /**
         * The code strings are "1", "2" and "3", one per rate, used alongside the numeric rate.
         */
        BAUDRATE_1200(1200, "1"), BAUDRATE_2400(2400, "2"), BAUDRATE_9600(9600, "3");

        private final int value;
        private final String code;

        BaudRate(int value, String code) {
            this.value = value;
            this.code = code;
        }

        public int getValue() {
            return value;
        }

        public String getCode() {
            return code;
        }
    }

    /** 电表类型 */
    public enum MeterType {
        METER_97("97"), METER_09("03"), METER_13("13"), METER_698("698");

        private final String name;

        MeterType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** 安全中心返回码 */
    public enum SecurityCenterCode {
        SUCCESS("1");

        private final String value;

        SecurityCenterCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
