package com.qihoo360.replugin.loader.a;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for RePlugin's plugin-side PluginFragmentActivity (replugin-plugin-lib, not on Maven
 * Central). Plugins run inside the host's process here, so it is a plain FragmentActivity.
 */
public class PluginFragmentActivity extends FragmentActivity {
}
