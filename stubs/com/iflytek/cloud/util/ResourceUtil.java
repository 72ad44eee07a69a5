// Stand-in for the iFlytek MSC SDK's resource path helper (com.iflytek.cloud.util.ResourceUtil).
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {
    public enum RESOURCE_TYPE { assets, res, path }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return type == RESOURCE_TYPE.path ? path : type.name() + "/" + path;
    }
}
