// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (library not served by a registry):
// the media kinds the callers ask for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
