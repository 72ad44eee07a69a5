package com.qihoo360.replugin;

/**
 * Stand-in for RePlugin's RePluginConfig (replugin-host-lib, not on Maven Central): the host's
 * choices for the in-process plugin host.
 */
public class RePluginConfig {

    /**
     * This flag is never read here; in RePlugin it lets a plugin's class loading fall back to host
     * classes.
     */
    private boolean useHostClassIfNotFound;
    private boolean moveFileWhenInstalling = true;

    /** Plugins run on the host's class loader here, so host classes are always found. */
    public RePluginConfig setUseHostClassIfNotFound(boolean useHostClassIfNotFound) {
        this.useHostClassIfNotFound = useHostClassIfNotFound;
        return this;
    }

    /** true: install moves the APK into the host's plugin folder; false: it stays where it is. */
    public RePluginConfig setMoveFileWhenInstalling(boolean moveFileWhenInstalling) {
        this.moveFileWhenInstalling = moveFileWhenInstalling;
        return this;
    }

    public boolean isUseHostClassIfNotFound() {
        return useHostClassIfNotFound;
    }

    public boolean isMoveFileWhenInstalling() {
        return moveFileWhenInstalling;
    }
}
