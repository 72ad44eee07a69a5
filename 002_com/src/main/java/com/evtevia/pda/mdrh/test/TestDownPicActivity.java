/*
 * Downloads an image from a server path typed by the user and shows it. The file name is taken
 * from the path, or made from the uptime clock when the path has no slash.
 * WebControllerImpl.downPicFile saves the image under the app's external "img" directory. When its
 * AIDL callback fires, the message is appended to the text view and the saved file is decoded into
 * the ImageView.
 */
package com.evtevia.pda.mdrh.test;

import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.web.impl.WebControllerImpl;

public class TestDownPicActivity extends BaseActivity implements View.OnClickListener{
    private EditText et_path;
    private TextView tv_text;
    private ImageView iv_img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_down_pic;
    }

    @Override
    protected void initView() {
        et_path = (EditText) findViewById(R.id.et_path);
        tv_text = (TextView) findViewById(R.id.tv_text);
        iv_img = (ImageView) findViewById(R.id.iv_img);
    }

    @Override
    protected void initData() {
        // The field starts with a default server directory. setSelection puts the cursor at the
        // end so a file name can be typed straight after it.
        String path = "/weblogic/app/eomdoc/";
        et_path.setText(path);
        et_path.setSelection(et_path.getText().length());
    }

    @Override
    protected void initEvent() {
        
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_down:
                downPic();
                break;
        }
    }

    private void downPic() {
        String picServerPath = et_path.getText().toString().trim();
        if(TextUtils.isEmpty(picServerPath)){
            Toast.makeText(this, "请先输入图片路径", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name keeps its leading slash: "/weblogic/app/eomdoc/a.jpg" gives "/a.jpg", and the
        // local path becomes the img directory followed by "/a.jpg".
        int downIndex = picServerPath.lastIndexOf('/');
        String picName;
        if(downIndex != -1){
            picName = picServerPath.substring(downIndex);
        }else{
            // With no slash in the path, a name such as "123456.jpg" is built from
            // SystemClock.uptimeMillis().
            picName = SystemClock.uptimeMillis()+".jpg";
        }
        String picLocalPath = getExternalFilesDir("img")+picName;
        tv_text.setText("下载路径："+picServerPath);
        tv_text.append("\n保存路径："+picLocalPath);
        WebControllerImpl.getIntance().downPicFile(this, picServerPath, picLocalPath, new IHZAidlCallback.Stub() {
            @Override
            public void callback(final String content) throws RemoteException {
                // The callback comes through an AIDL stub and may run off the main thread, so the
                // view updates are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_text.append("\n"+content);
                        // BitmapFactory.decodeFile returns null when the file is missing or cannot
                        // be decoded, and passing null clears the ImageView.
                        iv_img.setImageBitmap(BitmapFactory.decodeFile(picLocalPath));
                    }
                });
            }
        });
    }
}
