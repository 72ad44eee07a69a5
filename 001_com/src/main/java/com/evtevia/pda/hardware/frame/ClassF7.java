/*
 * Converts a fixed 12-byte block of terminal IP, subnet mask and gateway address (four bytes each,
 * in that order) to and from three byte arrays, and each array to and from dotted-decimal text.
 * byteToClass fills the arrays in place, and classToByte writes them back in the same order into a
 * new buffer. Both methods move the shared cursor mPosition and reset it to zero before and after
 * each pass. The setters parse text into the same arrays, so parsing and serialising act on one
 * shared state.
 */
package com.evtevia.pda.hardware.frame;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;

/**
 * 终端IP地址、子网掩码、网关地址  字段(BIN(4)+BIN(4)+BIN(4))
 */
public class ClassF7 {
    private static final String TAG = "ClassF7";

    public ClassF7() {
        terminalIp = new byte[4];
        subnetMask = new byte[4];
        gatewayAddress = new byte[4];

    }

    /**
     * Returns null unless buff is exactly 12 bytes long; otherwise it overwrites all three arrays
     * from bytes 0–3, 4–7 and 8–11 and returns this same instance.
     */
    public ClassF7 byteToClass(byte[] buff) {
        if (buff == null || buff.length != 12) {
            return null;
        }
        mPosition = 0;
        try {
            System.arraycopy(buff, mPosition, terminalIp, 0, terminalIp.length);
            mPosition += terminalIp.length;

            System.arraycopy(buff, mPosition, subnetMask, 0, subnetMask.length);
            mPosition += subnetMask.length;

            System.arraycopy(buff, mPosition, gatewayAddress, 0, gatewayAddress.length);
            mPosition = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * Always returns a new 12-byte array in the same layout byteToClass reads, so passing the
     * result back through byteToClass restores the same bytes.
     */
    public byte[] classToByte() {
        byte[] buff = new byte[12];
        mPosition = 0;
        try {
            System.arraycopy(terminalIp, 0, buff, mPosition, terminalIp.length);
            mPosition += terminalIp.length;

            System.arraycopy(subnetMask, 0, buff, mPosition, subnetMask.length);
            mPosition += subnetMask.length;

            System.arraycopy(gatewayAddress, 0, buff, mPosition, gatewayAddress.length);
            mPosition = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buff;
    }

    /**
     * 终端ip地址
     */
    private byte[] terminalIp;
    private int mPosition = 0;

    public String getTerminalIp() {
        // Masking with 0xff turns signed bytes back into 0–255, e.g. a stored -64 prints as 192.
        return (terminalIp[0] & 0xff) + "."
                + (terminalIp[1] & 0xff) + "."
                + (terminalIp[2] & 0xff) + "."
                + (terminalIp[3] & 0xff);
    }

    public void setTerminalIp(String terminalIpStr) {
        try {
            if (terminalIpStr == null || terminalIpStr.trim().length() < 4) return;
            String[] values = terminalIpStr.split("\\.");
            // Reads exactly four pieces, and any extra ones are ignored; with fewer pieces,
            // indexing throws after the earlier octets are already stored.
            for (int i = 0; i < terminalIp.length; i++) {
                // An empty piece keeps the old byte, e.g. "10..0.1" leaves the second octet
                // unchanged.
                if (values[i].length() > 0) {
                    // The cast keeps only the low eight bits, so "300" stores 44; non-numeric text
                    // throws and is caught below.
                    terminalIp[i] = (byte) Integer.parseInt(values[i]);
                }
            }
            LogUtil.i(TAG, BcdUtils.binArrayToString(terminalIp));
            LogUtil.i(TAG, "end");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 子网掩码
     */
    private byte[] subnetMask;

    /**
     * Formats the mask the same way as getTerminalIp.
     */
    public String getSubnetMask() {
        return (subnetMask[0] & 0xff) + "."
                + (subnetMask[1] & 0xff) + "."
                + (subnetMask[2] & 0xff) + "."
                + (subnetMask[3] & 0xff);
    }

    /**
     * Follows the same parsing rules as setTerminalIp, but writes into subnetMask.
     */
    public void setSubnetMask(String subnetMaskStr) {
        try {
            if (subnetMaskStr == null || subnetMaskStr.trim().length() < 4) return;
            String[] values = subnetMaskStr.split("\\.");
            for (int i = 0; i < subnetMask.length; i++) {
                if (values[i].length() > 0) {
                    subnetMask[i] = (byte) Integer.parseInt(values[i]);
                }
            }
            LogUtil.i(TAG, BcdUtils.binArrayToString(subnetMask));
            LogUtil.i(TAG, "end");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网关地址
     */
    private byte[] gatewayAddress;

    public String getGatewayAddress() {
        return (gatewayAddress[0] & 0xff) + "."
                + (gatewayAddress[1] & 0xff) + "."
                + (gatewayAddress[2] & 0xff) + "."
                + (gatewayAddress[3] & 0xff);
    }

    /**
     * Follows the same parsing rules as setTerminalIp, but writes into gatewayAddress.
     */
    public void setGatewayAddress(String gatewayAddressStr) {
        try {
            if (gatewayAddressStr == null || gatewayAddressStr.trim().length() < 4) return;
            String[] values = gatewayAddressStr.split("\\.");
            for (int i = 0; i < gatewayAddress.length; i++) {
                if (values[i].length() > 0) {
                    gatewayAddress[i] = (byte) Integer.parseInt(values[i]);
                }
            }
            LogUtil.i(TAG, BcdUtils.binArrayToString(gatewayAddress));
            LogUtil.i(TAG, "end");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
