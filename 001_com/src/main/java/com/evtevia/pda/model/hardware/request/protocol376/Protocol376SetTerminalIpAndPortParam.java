/*
 * Holds gatewayAddress, ip, subnetMask and zdljdz as strings for one request. The three address
 * values are not parsed, checked against each other or normalised, and each stays null until set.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376SetTerminalIpAndPortParam {
    String gatewayAddress;
    String ip;
    String subnetMask;
    String zdljdz;

    public String getGatewayAddress() {
        return gatewayAddress;
    }

    public void setGatewayAddress(String gatewayAddress) {
        this.gatewayAddress = gatewayAddress;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getZdljdz() {
        return zdljdz;
    }

    public void setZdljdz(String zdljdz) {
        this.zdljdz = zdljdz;
    }
}
