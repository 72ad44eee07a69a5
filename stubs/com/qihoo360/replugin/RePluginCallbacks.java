package com.qihoo360.replugin;

/**
 * Stand-in for RePlugin's RePluginCallbacks (replugin-host-lib, not on Maven Central). The host
 * supplies none (ZoomApplication.createCallbacks() returns null), so only the type is needed.
 */
public class RePluginCallbacks {
}
