/*
 * Plain data holder with two string fields and a nested MipConfigBean that groups connection
 * settings: local and online address and port, province, and three app values. It has only getters
 * and setters, so nothing here checks, trims or converts any value, and any parsing or validation
 * is left to whoever reads it.
 */
package com.evtevia.pda.data.entity;

public class MipConfigInfo {

    private String RT_D;

    private String RT_F;

    /**
     * Stays null until setMipConfig is called, so callers of getMipConfig must handle a null
     * result.
     */
    private MipConfigBean mipConfig;

    public String getRT_D() {
        return RT_D;
    }

    public void setRT_D(String RT_D) {
        this.RT_D = RT_D;
    }

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    public MipConfigBean getMipConfig() {
        return mipConfig;
    }

    public void setMipConfig(MipConfigBean mipConfig) {
        this.mipConfig = mipConfig;
    }

    /**
     * Static nested class, so it can be built and filled without an outer MipConfigInfo instance
     * and then attached with setMipConfig.
     */
    public static class MipConfigBean {
        private String local_ip;
        private String province;
        /**
         * Ports are kept as strings; a caller that needs a number must parse them and handle text
         * that is empty or not numeric.
         */
        private String online_port;
        private String local_port;
        /**
         * Separate online and local address and port pairs are kept side by side; this class does
         * not choose between them.
         */
        private String online_ip;
        private String app_id;
        private String app_secret;
        private String app_code;

        public String getLocal_ip() {
            return local_ip;
        }

        public void setLocal_ip(String local_ip) {
            this.local_ip = local_ip;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getOnline_port() {
            return online_port;
        }

        public void setOnline_port(String online_port) {
            this.online_port = online_port;
        }

        public String getLocal_port() {
            return local_port;
        }

        public void setLocal_port(String local_port) {
            this.local_port = local_port;
        }

        public String getOnline_ip() {
            return online_ip;
        }

        public void setOnline_ip(String online_ip) {
            this.online_ip = online_ip;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_secret() {
            return app_secret;
        }

        public void setApp_secret(String app_secret) {
            this.app_secret = app_secret;
        }

        public String getApp_code() {
            return app_code;
        }

        public void setApp_code(String app_code) {
            this.app_code = app_code;
        }
    }
}
