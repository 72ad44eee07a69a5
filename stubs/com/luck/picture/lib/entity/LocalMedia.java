// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (library not served by a registry):
// one picked or taken file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
