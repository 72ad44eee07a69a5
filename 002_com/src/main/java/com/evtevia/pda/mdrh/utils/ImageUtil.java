/*
 * Shows images and fetches face-login files through a local download cache, downloading with
 * DownloadFileUtil when the cached copy is absent. Each method builds a local name from a caller's
 * base name plus the URL's extension, checks ConstPath.DOWNLOAD_PATH, then loads the image with
 * GlideUtils or starts a download. The download's listener does the follow-up work. The face photo
 * and license downloads copy a non-empty result to a fixed destination, delete an empty one, and
 * on failure fall back to an earlier non-empty local copy. A failed license download also writes
 * loginMode=0 under isFaceLogin.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.entity.table.SharepreferenceInfo;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.glide.GlideUtils;

import java.io.File;

import web.pda.sgcc.com.websdk.http.UIHandler;

public class ImageUtil {
    private static final String TAG = "ImageUtil";
    private static ImageUtil mInstance;

    /**
     * Created on the first call. It has no fields, so every instance behaves the same.
     */
    public static ImageUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ImageUtil();
        }
        return mInstance;
    }

    /**
     * 加载引导页
     *
     * @param context
     * @param viewSplash
     * @param viewFilename
     * @param viewUrl
     */
    public void loadImageview(final Context context, final ImageView viewSplash, String viewFilename, String viewUrl) {
        // The extension keeps its dot and runs to the end of the URL. For example, "…/splash.png"
        // with viewFilename "guide" gives ".png" and "guide.png". A URL with no dot makes
        // substring throw.
        String filePrefix = viewUrl.substring(viewUrl.lastIndexOf("."), viewUrl.length());
        final String fileName = viewFilename + filePrefix;
        String localFileName = ConstPath.DOWNLOAD_PATH + fileName;
        final File file = new File(localFileName);
        // Any existing file with this name is reused without comparing it to the URL.
        if (file.exists()) {
            //本地文件已存在，直接加载
            GlideUtils.loadLocImage(context, localFileName, viewSplash);

        } else {
            //如果文件不存在，开始下载
            DownloadFileUtil.getInstance().downLoadAppMarketPic(context, viewFilename, fileName, "", new DownloadFileUtil.OnDownloadListener() {
                @Override
                public void onSuccess(final String filePath) {
                    LogUtil.d("下载成功:" + filePath);
                    // The Glide load is posted through UIHandler instead of running on the
                    // download callback's thread.
                    UIHandler.get().post(new Runnable() {
                        @Override
                        public void run() {
                            GlideUtils.loadLocImage(context, filePath, viewSplash);
                        }
                    });
                }

                @Override
                public void onFail(String errMsg) {
                    LogUtil.d("下载失败:" + errMsg);
                }

                @Override
                public void onDownLoading(String progress) {
                    LogUtil.d("downLoadAppMarketPic : " + progress);
                }

                @Override
                public void onStart() {
                    LogUtil.d("downLoadAppMarketPic  onStart");

                }
            });

        }
    }

    /**
     * 加载引导页
     *
     * @param context
     * @param view
     * @param viewFilename
     * @param viewUrl
     */
    public void loadImage(final Context context, final ImageView view, String viewFilename, String viewUrl, @DrawableRes final int placeholder) {
        int index = viewUrl.lastIndexOf(".");
        // Same extension rule as loadImageview: the URL must contain a dot.
        String surFix = viewUrl.substring(index);
        String fileNme = viewFilename + surFix;
        String localFileName = ConstPath.DOWNLOAD_PATH + fileNme;
        final File file = new File(localFileName);
        if (file.exists()) {                               //本地文件已存在，直接加载
            // The placeholder drawable is passed on to GlideUtils with the cached path.
            GlideUtils.loadImage(context, view, localFileName,placeholder);

        } else {                                                        //如果文件不存在，开始下载

            // Unlike loadImageview, this passes viewUrl rather than the composed file name as the
            // third argument, and it loads the image directly in the callback without a UIHandler
            // post.
            DownloadFileUtil.getInstance().downLoadAppMarketPic(context, viewFilename, viewUrl, "", new DownloadFileUtil.OnDownloadListener() {
                @Override
                public void onSuccess(String filePath) {
                    LogUtil.d("下载成功:" + filePath);
                    GlideUtils.loadImage(context, view, filePath,placeholder);
                }

                @Override
                public void onFail(String errMsg) {
                    LogUtil.e("下载失败:" + errMsg);
                }

                @Override
                public void onDownLoading(String progress) {
                    LogUtil.d("downLoadAppMarketPic : " + progress);
                }

                @Override
                public void onStart() {
                    LogUtil.d("downLoadAppMarketPic  onStart");
                }
            });

        }
    }


    /**
     * 下载人脸照片
     *
     * @param context
     * @param faceName
     * @param faceUrl
     */
    public void downLoadUserFace(final Context context, String faceName, String faceUrl) {
        String filePrefix = faceUrl.substring(faceUrl.lastIndexOf("."), faceUrl.length());
        final String faceUrlName = faceName + filePrefix;
        //存储本地下载路径，ConstPath.DOWNLOAD_PATH + fileNmae(人脸图片)
        final String fileLocPath = ConstPath.DOWNLOAD_PATH + faceUrlName;
        // The destination is fixed per user code and always ends in ".jpg", whatever the
        // downloaded extension. A user code of U1 gives APP_ROOT_PATH +
        // "download/face_photo/U1.jpg".
        final String faceIconPath = ConstPath.APP_ROOT_PATH + "download" + File.separator + "face_photo" + File.separator + SharepreferenceUtil.getUserCode(context) + ".jpg";
        DownloadFileUtil.getInstance().downLoadUserFace(context, faceName, faceUrlName, new DownloadFileUtil.OnDownloadListener() {
            @Override
            public void onSuccess(String filePath) {
                // A zero-length download counts as bad: it is deleted rather than copied over the
                // face icon.
                if (new File(filePath).length() != 0) {
                    LogUtil.i(TAG,"人脸下载成功:" + filePath);
                    com.evtevia.pda.sdk.utils.FileUtils.copyfile(filePath, faceIconPath, true);
                }else {
                    LogUtil.i(TAG,"用户照片下载有误,请检查原因:");
                    com.evtevia.pda.sdk.utils.FileUtils.deleteFile(filePath);
                }
            }

            @Override
            public void onFail(String errMsg) {
                LogUtil.i(TAG,"人脸下载失败.");
                // On failure, an earlier non-empty download at the local path is still copied to
                // the face icon path.
                if (com.evtevia.pda.sdk.utils.FileUtils.fileIsExists(fileLocPath)) {
                    if (new File(fileLocPath).length() != 0) {
                        com.evtevia.pda.sdk.utils.FileUtils.copyfile(fileLocPath, faceIconPath, true);
                    }
                }
            }

            @Override
            public void onDownLoading(String progress) {
                LogUtil.d("downLoadUserFace : " + progress);
            }

            @Override
            public void onStart() {
                LogUtil.d("downLoadUserFace : onStart");
            }
        });


    }

    /**
     * 下载人脸License
     *
     * @param context
     * @param viewFilename
     * @param viewUrl
     */
    public void downLoadUserLicense(final Context context, String viewFilename, String viewUrl) {
        // Same extension rule: the URL must contain a dot.
        String filePrefix = viewUrl.substring(viewUrl.lastIndexOf("."), viewUrl.length());
        final String fileName = viewFilename + filePrefix;
        //本地下载路径
        final String fileLocPath = ConstPath.DOWNLOAD_PATH + fileName;
        //读取实际License路径
        final String licenisePath = ConstPath.FACE_LICENSE_PATH;
        DownloadFileUtil.getInstance().downLoadUserLicense(context, viewFilename, fileName, new DownloadFileUtil.OnDownloadListener() {
            @Override
            public void onSuccess(String filePath) {
                // Only a non-empty file replaces the license at ConstPath.FACE_LICENSE_PATH; an
                // empty one is deleted.
                if (new File(filePath).length() != 0) {
                    com.evtevia.pda.sdk.utils.FileUtils.copyfile(filePath, licenisePath, true);
                    LogUtil.i(TAG,"License下载成功:" + filePath);
                }else {
                    LogUtil.i(TAG,"License下载有误,请检查原因。" + filePath);
                    com.evtevia.pda.sdk.utils.FileUtils.deleteFile(filePath);
                }
            }

            @Override
            public void onFail(String errMsg) {
                // An earlier non-empty local download is copied to the license path so a stale
                // license can still be used.
                if (com.evtevia.pda.sdk.utils.FileUtils.fileIsExists(fileLocPath)) {
                    if (new File(fileLocPath).length() != 0) {
                        com.evtevia.pda.sdk.utils.FileUtils.copyfile(fileLocPath, licenisePath, true);
                    }
                }
                LogUtil.i(TAG,"License下载失败:");
                // The setting is written through ContentProviderUtil on every failure, even when
                // the fallback copy above succeeded.
                SharepreferenceInfo loginMode = new SharepreferenceInfo();
                loginMode.setKey("loginMode");
                loginMode.setValue("0");
                loginMode.setEditorKey("isFaceLogin");
                loginMode.setEditorMode(0);
                loginMode.setType(0);
                ContentProviderUtil.setSharepreference(context, loginMode);

            }

            @Override
            public void onDownLoading(String progress) {
                LogUtil.d("downLoadUserLicense : " + progress);
            }

            @Override
            public void onStart() {
                LogUtil.d("downLoadUserLicense  onStart");
            }
        });

    }

}
