package com.qihoo360.replugin.loader.a;

import android.app.Activity;

/**
 * Stand-in for RePlugin's plugin-side PluginActivity (replugin-plugin-lib, not on Maven Central).
 * Plugins run inside the host's process here, so a plugin activity is a plain Activity.
 */
public class PluginActivity extends Activity {
}
