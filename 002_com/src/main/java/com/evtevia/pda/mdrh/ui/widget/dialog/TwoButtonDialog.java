/*
 * Shows a dialog with a title, a message and up to two buttons, sized to four fifths of the screen
 * width. Constructors only store texts, visibility flags and the callback, and no views are
 * touched until onCreate inflates the layout and calls initview. initview binds the stored values
 * and wires each button to call the callback and then dismiss. The host context must be an
 * Activity because onCreate reads the display from it.
 */
package com.evtevia.pda.mdrh.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;

public class TwoButtonDialog extends Dialog {
    private TextView mdialog_title_textView;
    private TextView mdialog_te_content;
    private String dialog_title_textView;
    private String dialog_tv_content;
    private String dialog_check;
    /**
     * Fixed at "1" and only read through getMtype.
     */
    private String mtype = "1";
    private String leftbtn = "取消";
    private String rightbtn = "确定";
    private boolean isshowleft = true;
    private boolean isshowright = true;
    private Context context;
    private OnDialogsItemClick onDialogItemClick;
    private View viewLine;

    /**
     * Short form: both buttons are shown with the default labels. onDialogItemClick must be
     * non-null because every button click calls it directly.
     */
    public TwoButtonDialog(Context context, String dialog_title_textView, String dialog_tv_content,
                           OnDialogsItemClick onDialogItemClick) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.onDialogItemClick = onDialogItemClick;
        this.dialog_tv_content = dialog_tv_content;
        this.dialog_title_textView = dialog_title_textView;
    }

    public TwoButtonDialog(Context context, boolean isshowleft, boolean isshowright, String dialog_title_textView, String dialog_tv_content, String leftbtn, String rightbtn,
                           OnDialogsItemClick onDialogItemClick) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.onDialogItemClick = onDialogItemClick;
        this.dialog_tv_content = dialog_tv_content;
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
        this.setContentView(R.layout.dialog_buding);
        // The cast throws ClassCastException if the dialog was built with a non-Activity context.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); //获取对话框当前的参数值
        // Integer math multiplies before dividing: a 1080-pixel-wide display gives 4320 / 5 = 864
        // pixels.
        layoutParams.width = display.getWidth() * 4 / 5;    //宽度设置为屏幕的4/5
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        initview();
    }

    /**
     * 初始化界面控件
     */
    private void initview() {
        // This runs after onCreate's setCanceledOnTouchOutside(false), so the value that stays in
        // effect is true.
        this.setCanceledOnTouchOutside(true);
        mdialog_te_content = findViewById(R.id.dialog_te_content);
        mdialog_title_textView = findViewById(R.id.dialog_title_textView);
        viewLine = findViewById(R.id.view_line);
        mdialog_te_content.setText(dialog_tv_content);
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

        // The divider between the buttons is hidden whenever either button is gone, for example in
        // a single-button confirm dialog.
        if (isshowleft == true && isshowright == true) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
        // The callback runs before dismiss, so the dialog is still showing while the handler
        // executes. If the handler throws, dismiss is never reached and the dialog stays open.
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
                onDialogItemClick.onRightBtnClick();
                dismiss();
            }
        });


    }


    /**
     * Always returns "1", since no shown code assigns mtype after construction.
     */
    public String getMtype() {
        return mtype;
    }
}
