/*
 * Re-encodes an image file into a target directory. A Builder fills in quality (80 by default),
 * format (JPEG by default) and target directory (the app cache dir by default). compressToFile
 * then decodes the source, writes a new file named after it with the format's extension, and
 * returns that file.
 */
package com.evtevia.pda.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩: 按格式和质量把图片重新编码到目标目录
 */
public class CompressHelper {

    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;

    private CompressHelper(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath();
    }

    /**
     * 压缩文件, 返回目标目录下同名 (扩展名按格式) 的新文件
     */
    public File compressToFile(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // decodeFile returns null for unreadable or non-image files, which is reported here as an
        // IOException instead of a later NullPointerException.
        if (bitmap == null) {
            throw new IOException("decode failed: " + file);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Requiring dot > 0 strips only a real extension: "photo.png" becomes "photo", but a name
        // that starts with a dot, like ".nomedia", is kept whole.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        File dir = new File(destinationDirectoryPath);
        // If the directory can't be created, the FileOutputStream below throws
        // FileNotFoundException.
        dir.mkdirs();
        // The extension comes from the enum name, so JPEG gives "photo.jpeg" and PNG gives
        // "photo.png"; an existing file of that name is overwritten.
        File out = new File(dir, name + "." + compressFormat.name().toLowerCase());
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(compressFormat, quality, fos);
        } finally {
            // Closed in finally so the stream is released even if compress throws.
            fos.close();
        }
        return out;
    }

    public static class Builder {
        /**
         * Every setter changes this single instance, and build returns that same object, so
         * setters called after build still affect it.
         */
        private CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            helper.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            helper.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
