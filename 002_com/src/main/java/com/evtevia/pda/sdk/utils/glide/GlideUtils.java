/*
 * Three thin wrappers over Glide; Glide.with binds each request to the lifecycle of an activity
 * context, so loads stop when that activity is destroyed.
 */
package com.evtevia.pda.sdk.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 加载图片: 网络地址或本地文件
 */
public class GlideUtils {

    public static void LoadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadLocImage(Context context, String filePath, ImageView view) {
        Glide.with(context).load(new File(filePath)).into(view);
    }

    public static void loadImage(Context context, ImageView view, String filePath, int placeholder) {
        // The same placeholder shows while loading and stays when the file cannot be loaded.
        Glide.with(context).load(new File(filePath))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }
}
