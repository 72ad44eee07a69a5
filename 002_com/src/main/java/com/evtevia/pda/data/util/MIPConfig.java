/*
 * Holds the province portal settings as one shared static list of items whose values cannot change
 * after construction.
 */
package com.evtevia.pda.data.util;

import java.util.ArrayList;
import java.util.List;

/**
 * MIP 门户配置: the provinces offered in the settings' picker. The list is filled from the server's
 * getMipConfig answer; each item carries the portal's app id/secret/code and its addresses.
 */
public class MIPConfig {

    /**
     * Starts empty, and nothing in this class adds to it, so it has items only after other code
     * fills it.
     */
    public static final List<Item> ITEMS = new ArrayList<>();

    public static class Item {
        public final String province;
        public final String app_id;
        public final String app_secret;
        public final String app_code;
        public final String online_ip;
        public final String online_port;
        public final String local_ip;
        public final String local_port;

        /**
         * Arguments follow field order. Ports are kept as strings, exactly as given, with no
         * parsing or checks.
         */
        public Item(String province, String app_id, String app_secret, String app_code,
                    String online_ip, String online_port, String local_ip, String local_port) {
            this.province = province;
            this.app_id = app_id;
            this.app_secret = app_secret;
            this.app_code = app_code;
            this.online_ip = online_ip;
            this.online_port = online_port;
            this.local_ip = local_ip;
            this.local_port = local_port;
        }
    }
}
