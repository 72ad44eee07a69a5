/*
 * Prompts for a user name and password in a dialog sized to four fifths of the screen width, then
 * hands the trimmed entries to the caller. Constructors store only the title, button labels,
 * visibility flags and callback, and onCreate inflates the layout before initview binds them.
 * Besides the two action buttons, a clear icon empties the user name field and a checkbox toggles
 * whether the password is shown as plain text. Each action button calls the callback first and
 * dismisses afterwards.
 */
package com.evtevia.pda.mdrh.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;

public class UserDialog extends Dialog {
    private TextView mdialog_title_textView;
    private String dialog_title_textView;
    private String dialog_check;
    private String mtype = "1";
    private String leftbtn = "取消";
    private String rightbtn = "确定";
    private boolean isshowleft = true;
    private boolean isshowright = true;
    private Context context;
    private OnCertificationDialogsItemClick onDialogItemClick;
    private View viewLine;
    /**
     * Assigned in initview and read later by the right button's listener, so they stay null until
     * onCreate has run.
     */
    private EditText edtUserName,edtPassWord;

    /**
     * Short form with both buttons visible and the default labels. The callback must be non-null
     * since both buttons call it without a check.
     */
    public UserDialog(Context context, String dialog_title_textView,
                      OnCertificationDialogsItemClick onDialogItemClick) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.onDialogItemClick = onDialogItemClick;
        this.dialog_title_textView = dialog_title_textView;
    }

    public UserDialog(Context context, boolean isshowleft, boolean isshowright, String dialog_title_textView,
                      String leftbtn, String rightbtn,
                      OnCertificationDialogsItemClick onDialogItemClick) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.onDialogItemClick = onDialogItemClick;
        this.dialog_title_textView = dialog_title_textView;
        this.leftbtn = leftbtn;
        this.rightbtn = rightbtn;
        this.isshowleft = isshowleft;
        this.isshowright = isshowright;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.DISPLAY_CLIP_VERTICAL);
        window.setWindowAnimations(R.style.bottom_menu_animation);
        this.setContentView(R.layout.dialog_user);
        // Requires an Activity context; any other Context makes this cast throw.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); //获取对话框当前的参数值
        // Example: a 720-pixel-wide display gives 720 * 4 / 5 = 576 pixels.
        layoutParams.width = display.getWidth() * 4 / 5;    //宽度设置为屏幕的4/5
        getWindow().setAttributes(layoutParams);
        // Unlike TwoButtonDialog, setCancelable(false) is not called here, and initview later
        // switches outside-touch cancelling back on.
        setCanceledOnTouchOutside(false);
        initview();
    }

    /**
     * 初始化界面控件
     */
    private void initview() {
        this.setCanceledOnTouchOutside(true);

        edtUserName = findViewById(R.id.edt_userName);
        edtPassWord = findViewById(R.id.edt_passWord);
        ImageView iv_clear = findViewById(R.id.iv_clear);
        CheckBox checkBox = findViewById(R.id.cb_pass);
        mdialog_title_textView = findViewById(R.id.dialog_title_textView);
        viewLine = findViewById(R.id.view_line);
        mdialog_title_textView.setText(dialog_title_textView);

        Button left = (Button) findViewById(R.id.dialog_left);
        Button right = (Button) findViewById(R.id.dialog_right);
        left.setText(leftbtn);
        right.setText(rightbtn);
        if (isshowleft == true) {
            left.setVisibility(View.VISIBLE);
        } else {
            left.setVisibility(View.GONE);
        }
        if (isshowright == true) {
            right.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.GONE);
        }

        // The divider is shown only when both buttons are, so a single remaining button has no
        // separator beside it.
        if (isshowleft == true && isshowright == true) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogItemClick.onLeftBtnClick();
                dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both entries are trimmed before delivery, so " admin " arrives as "admin". An
                // empty field arrives as an empty string, not null.
                onDialogItemClick.onRightBtnClick(edtUserName.getText().toString().trim(),edtPassWord.getText().toString().trim());
                dismiss();
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the user name is cleared; the password field keeps its text.
                edtUserName.setText("");
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    // Checked shows the password as plain text; unchecked masks it again.
                    edtPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    edtPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Places the caret after the last character once the display mode changes; for a
                // 6-character password the caret goes to index 6.
                edtPassWord.setSelection(edtPassWord.getText().toString().length());
            }
        });

    }


    public String getMtype() {
        return mtype;
    }
}
