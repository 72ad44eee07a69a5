/*
 * Per-call gateway settings read by HTTPOverSSALClient. A maxFrameLength left at 0 makes the
 * client use the parser's default.
 */
package com.alnoto.codec.client.model;

/**
 * SSAL 网关（前置代理）地址、PSP MAC 地址与最大帧长
 */
public class SSALServerProperties {
    private String frontProxyIp;
    private int frontProxyPort;
    private String pspMacAddress;
    private int maxFrameLength;

    public String getFrontProxyIp() {
        return frontProxyIp;
    }

    public int getFrontProxyPort() {
        return frontProxyPort;
    }

    public String getPspMacAddress() {
        return pspMacAddress;
    }

    public int getMaxFrameLength() {
        return maxFrameLength;
    }

    /**
     * build returns the same instance the builder keeps mutating. Setter calls after build change
     * the already-built object, so do not reuse a builder.
     */
    public static class Builder {
        private final SSALServerProperties p = new SSALServerProperties();

        public Builder setFrontProxyIp(String ip) {
            p.frontProxyIp = ip;
            return this;
        }

        public Builder setFrontProxyPort(int port) {
            p.frontProxyPort = port;
            return this;
        }

        public Builder setPspMacAddress(String mac) {
            p.pspMacAddress = mac;
            return this;
        }

        public Builder setMaxFrameLength(int length) {
            p.maxFrameLength = length;
            return this;
        }

        public SSALServerProperties build() {
            return p;
        }
    }
}
