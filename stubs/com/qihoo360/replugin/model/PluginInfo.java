package com.qihoo360.replugin.model;

import java.io.File;

/**
 * Stand-in for RePlugin's PluginInfo (com.qihoo360.replugin:replugin-host-lib, not on Maven Central):
 * what the in-process plugin host knows of one plugin. The alias is the plugin's short name ("hw");
 * without one the package name serves as the name.
 */
public class PluginInfo {

    private final String alias;
    private final String packageName;
    private final int version;
    private final String path;
    private final File nativeLibsDir;
    private final String appClass;
    private final boolean builtin;

    public PluginInfo(String alias, String packageName, int version, String path, File nativeLibsDir,
                      String appClass, boolean builtin) {
        this.alias = alias;
        this.packageName = packageName;
        this.version = version;
        this.path = path;
        this.nativeLibsDir = nativeLibsDir;
        this.appClass = appClass;
        this.builtin = builtin;
    }

    public String getName() {
        return alias != null ? alias : packageName;
    }

    public String getAlias() {
        return alias;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    public File getApkFile() {
        return new File(path);
    }

    public File getNativeLibsDir() {
        return nativeLibsDir;
    }

    /** The plugin's Application class, created in the host's process; null when it has none. */
    public String getApplicationClass() {
        return appClass;
    }

    public boolean isBuiltin() {
        return builtin;
    }
}
