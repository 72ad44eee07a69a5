/*
 * Static wrappers over SystemOper.isProductCompatible, plus a token type that only createToken can
 * instantiate because its constructor is private.
 */
package com.zalroria;

import com.zalroria.iot.support.porting.SystemOper;

public final class ProductCompatibility {
    @Deprecated
    private final static float compatVersion = 2.7f;

    private ProductCompatibility() {
    }

    public static CompatibilityToken createToken() {
        return new CompatibilityToken();
    }

    public static boolean isProductSupported() {
        return SystemOper.isProductCompatible();
    }

    /**
     * This method and isCompatibleProduct are aliases that return the same delegated result.
     */
    static boolean hasCompatibleProduct() {
        return isProductSupported();
    }

    public static boolean isCompatibleProduct() {
        return isProductSupported();
    }

    /**
     * 兼容的版本
     */
    @Deprecated
    public static float getCompatVersion() {
        return compatVersion;
    }

    public static final class CompatibilityToken {
        private CompatibilityToken() {
        }
    }
}
