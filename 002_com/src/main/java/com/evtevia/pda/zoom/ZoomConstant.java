/*
 * Holds string constants for the app's own main package name and the hardware plugin name.
 */
package com.evtevia.pda.zoom;

public class ZoomConstant {

    /**
     * 自家主包名 com.evtevia.pda.mdrh
     */
    public static final String PACKAGE_NAME = "com.evtevia.pda.mdrh";
    /**
     * 硬件插件名 hardware
     */
    public static final String MAINCODE_HARDWARE = "hardware";
}
