// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (library not served by a registry):
// opens the platform camera or image picker for a result and reads back what it returned.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The file the last camera request writes to; read back by obtainMultipleResult. */
    static String cameraPath;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    /**
     * The mime type is ignored here, and the picker always asks for images, whereas
     * PictureSelector lists media of the given type.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    /** The picked files: the picker's content uris, or the camera's output file. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                list.add(new LocalMedia(path(clip.getItemAt(i).getUri())));
            }
        } else if (data != null && data.getData() != null) {
            list.add(new LocalMedia(path(data.getData())));
        } else if (cameraPath != null) {
            list.add(new LocalMedia(cameraPath));
        }
        return list;
    }

    private static String path(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
