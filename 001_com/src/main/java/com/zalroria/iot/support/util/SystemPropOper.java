/*
 * Reads and writes Android system properties through shell commands run by CommunicateShell.
 * getSysProp parses the full getprop listing into a map. setSysProp checks the lengths of key and
 * value, quotes both and issues setprop. The nested Net and Dhcp objects, reached through the
 * static net and dhcp fields, only bind fixed property keys to getValueFromSysProp and setSysProp.
 */
package com.zalroria.iot.support.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemPropOper {
    public static final Net net = new Net();
    public static final Dhcp dhcp = new Dhcp();

    public static String getValueFromSysProp(String prop) {
        if (prop == null) { throw new IllegalArgumentException(); }
        return null; // 尚未实现
    }

    /**
     * Returns an empty map when the shell gives no output. Lines that are empty or not in the form
     * [key]: [value] are skipped.
     */
    public static Map<String, String> getSysProp() {
        Map<String, String> map = new HashMap<>();
        List<String> out = CommunicateShell.postShellComm("getprop");
        if (out != null) {
            for (String s : out) {
                if (!TextUtils.isEmpty(s)) {
                    // The split uses a limit of 2 so a value containing "]: [" stays whole. For
                    // example, "[a.b]: [x]" splits into "[a.b]" and "x]", which gives key "a.b"
                    // and value "x".
                    String[] split = s.trim().split("\\]: \\[", 2);
                    // Both bracket checks must pass before the first and last characters are cut
                    // off; a line missing either bracket is ignored.
                    if (split.length > 1 && split[0].startsWith("[") && split[1].endsWith("]")) {
                        map.put(split[0].substring(1), split[1].substring(0, split[1].length() - 1));
                    }
                }
            }
        }
        return map;
    }

    /**
     * Null key or value throws. The length checks run before any shell call, so a key of 32 or
     * more characters, or a value of 92 or more, throws without changing anything.
     */
    public static void setSysProp(String prop, String value) {
        if (prop == null || value == null) { throw new IllegalArgumentException(); }
        if (prop.length() >= 32) {
            throw new IllegalArgumentException("setSysProp 键最长可设置31个字符，当前" + prop + "长度为" + prop.length());
        }
        if (value.length() >= 92) {
            throw new IllegalArgumentException("setSysProp 值最长可设置91个字符，当前" + value + "长度为" + value.length());
        }
        // A blank or whitespace-only value is sent as a literal "" so setprop still gets an empty
        // argument. Any other value is quoted untrimmed, so its surrounding spaces are kept.
        CommunicateShell.postShellComm("setprop " + shellQuote(prop) + " " + (value.trim().isEmpty() ? "\"\"" : shellQuote(value)));
    }

    /**
     * Wraps the string in single quotes and turns each embedded quote into close-quote, escaped
     * quote, reopen. For example, it's becomes 'it'\''s', which the shell reads back as it's.
     */
    public static String shellQuote(String s) {
        return "'" + s.replace("'", "'\\''") + "'";
    }

    public static final class Dhcp {

        public Eth0 eth0 = new Eth0();

        private Dhcp() {}

        /**
         * Binds the dhcp.eth0.* keys: each getter reads through getValueFromSysProp and each
         * setter writes through setSysProp.
         */
        public static final class Eth0 {

            private Eth0() {}

            public String ipaddress() {
                return getValueFromSysProp("dhcp.eth0.ipaddress");
            }

            public void ipaddress(String propValue) {
                setSysProp("dhcp.eth0.ipaddress", propValue);
            }

            public String mask() {
                return getValueFromSysProp("dhcp.eth0.mask");
            }

            public void mask(String propValue) {
                setSysProp("dhcp.eth0.mask", propValue);
            }

            public String gateway() {
                return getValueFromSysProp("dhcp.eth0.gateway");
            }

            public void gateway(String propValue) {
                setSysProp("dhcp.eth0.gateway", propValue);
            }

            public String dns1() {
                return getValueFromSysProp("dhcp.eth0.dns1");
            }

            public void dns1(String propValue) {
                setSysProp("dhcp.eth0.dns1", propValue);
            }

            public String dns2() {
                return getValueFromSysProp("dhcp.eth0.dns2");
            }

            public void dns2(String propValue) {
                setSysProp("dhcp.eth0.dns2", propValue);
            }
        }

    }

    /**
     * Binds the net.* keys directly and exposes the per-interface key groups through the ppp0 and
     * eth0 fields.
     */
    public static final class Net {
        public final Ppp0 ppp0 = new Ppp0();
        public final Eth0 eth0 = new Eth0();

        private Net() {}

        @Deprecated
        public String dns1() {
            return getValueFromSysProp("net.dns1");
        }

        @Deprecated
        public void dns1(String propValue) {
            setSysProp("net.dns1", propValue);
        }

        @Deprecated
        public String dns2() {
            return getValueFromSysProp("net.dns2");
        }

        @Deprecated
        public void dns2(String propValue) {
            setSysProp("net.dns2", propValue);
        }

        /**
         * Binds the net.eth0.dns1 and net.eth0.dns2 keys.
         */
        public static final class Eth0 {

            private Eth0() {}

            public String dns1() {
                return getValueFromSysProp("net.eth0.dns1");
            }

            public void dns1(String propValue) {
                setSysProp("net.eth0.dns1", propValue);
            }

            public String dns2() {
                return getValueFromSysProp("net.eth0.dns2");
            }

            public void dns2(String propValue) {
                setSysProp("net.eth0.dns2", propValue);
            }
        }

        /**
         * Binds the net.ppp0.* keys; each setter is subject to the same length limits as
         * setSysProp.
         */
        public static final class Ppp0 {

            private Ppp0() {}

            public String localIp() {
                return getValueFromSysProp("net.ppp0.local-ip");
            }

            public void localIp(String propValue) {
                setSysProp("net.ppp0.local-ip", propValue);
            }

            public String remoteIp() {
                return getValueFromSysProp("net.ppp0.remote-ip");
            }

            public void remoteIp(String propValue) {
                setSysProp("net.ppp0.remote-ip", propValue);
            }

            public String dns1() {
                return getValueFromSysProp("net.ppp0.dns1");
            }

            public void dns1(String propValue) {
                setSysProp("net.ppp0.dns1", propValue);
            }

            public String dns2() {
                return getValueFromSysProp("net.ppp0.dns2");
            }

            public void dns2(String propValue) {
                setSysProp("net.ppp0.dns2", propValue);
            }
        }
    }
}
