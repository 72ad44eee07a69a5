/*
 * Lets a tester take a photo or pick one from the gallery through the PictureSelector library,
 * then compresses each returned image and logs the resulting paths as CommonResults JSON. Both
 * entry points use request code 188, so onActivityResult treats them alike and hands the returned
 * intent to getImageJson, which does the compression and packaging.
 */
package com.evtevia.pda.mdrh.test;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.mdrh.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "cj";
    private Button btn_camera, btn_picture_select;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_select;
    }

    @Override
    protected void initView() {
        btn_picture_select = findViewById(R.id.btn_picture_select);
        btn_camera = findViewById(R.id.btn_camera);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                // The camera path allows one image, shows a preview, saves as PNG with a 0.5 size
                // multiplier and compression on, and returns under request code 188.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .imageFormat(".png")
                        .sizeMultiplier(0.5f)
                        .compress(true)
                        .minimumCompressSize(100)
                        .forResult(188);
                break;
            case R.id.btn_picture_select:

                // The gallery path uses the same settings except that preview is off and the
                // camera shortcut is hidden; sharing code 188 sends both into the same result
                // branch.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(false) //是否显示拍照按钮
                        .imageSpanCount(4)
                        .previewImage(false)
                        .imageFormat(".png")
                        .sizeMultiplier(0.5f)
                        .compress(true)
                        .minimumCompressSize(100)
                        .forResult(188);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks arrive with a result code other than RESULT_OK and are ignored; the JSON
        // is only logged, at error level under tag cj.
        if (requestCode == 188 && resultCode == RESULT_OK){
            Log.e(TAG, "onActivityResult: \n" + getImageJson(data));
        }
    }

    private String getImageJson(Intent data) {
        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
        CommonResults results = null;
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : localMedia){
            // FileUtils signals failure by returning one of two fixed messages instead of a path;
            // those are toasted and kept out of the list.
            String photoPath = FileUtils.compressImageFile(this, media.getPath());
            if (photoPath.equals("图片压缩失败") || photoPath.equals("原图已损坏")){
                ToastUtils.show(this,photoPath);
            } else {
                paths.add(photoPath);
            }
        }
        // The status is "1"/"success" regardless of failures: with two images where one fails,
        // images holds one path, and if every image fails it holds an empty list.
        results = new CommonResults("1", "success");
        results.addResult("images", paths);
        return JsonUtil.beanToString(results, CommonResults.class);
    }
}
