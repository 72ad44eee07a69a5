/*
 * Lets the user change their login password: it masks three password fields and lets checkboxes
 * reveal them, checks the entries locally, then sends the change through the web controller.
 * submit() rejects empty fields, new passwords under eight characters and new passwords that
 * differ from each other. It also rejects a new password that fails a pattern stored in
 * preferences or that equals the stored initial password. The reply comes back as JSON through an
 * AIDL callback, which dismisses the loading dialog and shows the server's message. On success the
 * activity broadcasts a re-login action and finishes.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * 修改密码
 */

public class UpdatePassActivity extends BaseActivity {

    private EditText mEtPassOld;
    private EditText mEtPassNew1;
    private EditText mEtPassNew2;

    private Button mBtn;

    private CheckBox mCbPassOld;
    private CheckBox mCbPassNew1;
    private CheckBox mCbPassNew2;
    /**
     * Requires 8 to 20 characters drawn only from letters, digits and @#!%&, with at least one
     * letter, one digit and one of those symbols; each requirement is a lookahead.
     */
    private String regex = "^(?=.*?[a-zA-Z])(?=.*?[0-9])(?=.*?[@#!%&])[a-zA-Z0-9@#!%&]{8,20}$";
    /**
     * Created fresh on each submit; both callback branches dismiss it only if it is still visible.
     */
    private DialogLoadingFMV4 mDialogLoadingFM;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pass;
    }


    @Override
    protected void initView() {
        setTitleBack();
        setTitle("修改密码");

        mBtn = (Button) findViewById(R.id.btn);
        mBtn.setOnClickListener(this);
        mEtPassOld = (EditText) findViewById(R.id.ed_pass_old);
        mEtPassNew1 = (EditText) findViewById(R.id.ed_pass1);
        mEtPassNew2 = (EditText) findViewById(R.id.ed_pass2);
        mCbPassOld = (CheckBox) findViewById(R.id.cb_pass_old);
        mCbPassNew1 = (CheckBox) findViewById(R.id.cb_pass1);
        mCbPassNew2 = (CheckBox) findViewById(R.id.cb_pass2);
        // Checked shows the old password as plain text and unchecked masks it; the other two
        // checkboxes do the same for their own fields. Resetting the selection to the text length
        // keeps the cursor at the end after the display changes.
        mCbPassOld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //isChecked = true,选中状态，显示明文；否则，隐藏明文
                if (isChecked) {
                    mEtPassOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtPassOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mEtPassOld.setSelection(mEtPassOld.length());
            }
        });


        mCbPassNew1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //isChecked = true,选中状态，显示明文；否则，隐藏明文
                if (isChecked) {
                    mEtPassNew1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtPassNew1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mEtPassNew1.setSelection(mEtPassNew1.length());
            }
        });
        mCbPassNew2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //isChecked = true,选中状态，显示明文；否则，隐藏明文
                if (isChecked) {
                    mEtPassNew2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtPassNew2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mEtPassNew2.setSelection(mEtPassNew2.length());
            }
        });


        // Runs after the listeners are attached, so all three fields start masked to match the
        // unchecked boxes.
        init();
    }

    private void init() {
        //密码默认隐藏
        mEtPassOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEtPassNew1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEtPassNew2.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; only the submit button is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn:
                submit();
                break;

            default:
                break;
        }
    }

    private void submit() {
        // old is final because the callback reads only the activity fields, not these locals; the
        // local checks below run in order and stop at the first failure.
        final String old = mEtPassOld.getText().toString();
        String new1 = mEtPassNew1.getText().toString();
        String new2 = mEtPassNew2.getText().toString();

        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(new1) || TextUtils.isEmpty(new2)) {
            ToastUtils.showToast(this, "请认真输入每一项");
            return;
        }

        // Only the minimum length is checked here; any upper limit or character rules come from
        // the stored pattern.
        if (new1.length() < 8) {
            ToastUtils.showToast(this, "请输入8到20位新密码");
            return;
        }
        if (!new1.equals(new2)) {
            ToastUtils.showToast(this, "新密码不一致");
            return;
        }

        // An empty or missing stored pattern skips this check. Pattern.matches must match the
        // whole string, so "abc12345" fails a pattern that requires a symbol. new2 equals new1 by
        // this point.
        String pwdRegex = SharepreferenceUtil.getPwdRegex(this);
        if (!TextUtils.isEmpty(pwdRegex)) {
            boolean issuc = Pattern.matches(pwdRegex, new2);
            if (!issuc) {
                ToastUtils.showToast(this, "请按密码规则设置密码");
                return;
            }
        }

        //校验新密码和初始密码是否相同，如果相同则提示
        String origionPwd = SharepreferenceUtil.getOrigionPwd(this);
        // Skipped when no initial password is stored.
        if (!TextUtils.isEmpty(origionPwd)) {
            if (origionPwd.equals(new2)) {
                ToastUtils.showToast(this, "新密码与初始密码相同！");
                return;
            }
        }
        mDialogLoadingFM = DialogUtil.getProgressDialogV4(this, "校验密码...");
        DialogUtil.show(this, mDialogLoadingFM);
        // The first argument is always an empty string; the old password and new1 are sent, and
        // the result arrives as JSON in callback().
        WebControllerImpl.getIntance().updatePW(this, "", old, new1,
                new IHZAidlCallback.Stub() {
                    @Override
                    public void callback(String json) throws RemoteException {
                        ResponseBean retBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);


                        // A return code of 1 means the call itself went through and msgJson holds
                        // a BaseEntity; any other code means msgJson holds a CommonErrorBean whose
                        // message is shown.
                        if (retBean.getRetCode() == 1) {
                            if (mDialogLoadingFM != null && mDialogLoadingFM.isVisible()) {
                                mDialogLoadingFM.dismiss();
                            }

                            BaseEntity baseEntity = JsonUtil.parseJsonToBean(retBean.getMsgJson(), BaseEntity.class);


                            // A message body that does not parse into a BaseEntity gives null,
                            // which is reported as a format error.
                            if (baseEntity == null) {
                                ToastUtils.showToast(UpdatePassActivity.this, "返回数据格式不正确。");
                                return;
                            }

                            // RT_F "1" marks a successful change: RT_D is shown, the re-login
                            // broadcast goes out, and this screen closes. Any other RT_F shows
                            // RT_D and keeps the form open.
                            if ("1".equals(baseEntity.getRT_F())) {

                                ToastUtils.showToast(UpdatePassActivity.this, baseEntity.getRT_D());

                                reLogin(UpdatePassActivity.this);
                                finish();
                            } else {

                                ToastUtils.showToast(UpdatePassActivity.this, baseEntity.getRT_D());
                            }

                        } else {
                            if (mDialogLoadingFM != null && mDialogLoadingFM.isVisible()) {
                                mDialogLoadingFM.dismiss();
                            }

                            CommonErrorBean errorBean = JsonUtil.parseJsonToBean(retBean.getMsgJson(), CommonErrorBean.class);

                            ToastUtils.showToast(UpdatePassActivity.this, errorBean.getMsg());

                        }

                    }
                });


    }

    /**
     * Stops the soft keyboard from opening for the given field. On API 10 and below this sets the
     * input type to TYPE_NULL. On newer versions it calls two setter names by reflection and
     * ignores any exception, so whichever setter exists takes effect.
     */
    public static void disableShowSoftInput(EditText editText) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
            }

            try {
                Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Sends an implicit broadcast with the action "reLogin" that any receiver registered for that
     * action can handle; this class has no receiver of its own.
     */
    private void reLogin(Context context) {
        Intent intent = new Intent();
        intent.setAction("reLogin");
        context.sendBroadcast(intent);

    }

}
