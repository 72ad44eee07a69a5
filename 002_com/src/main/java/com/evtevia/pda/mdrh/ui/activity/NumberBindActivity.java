/*
 * Binds an account. The user enters an account and a password, picks an institution from a list
 * fetched through WebControllerImpl, and submits. getAllSystem loads the institution list and
 * hands it to selectMechanism. That method fills two parallel lists, one shown in the picker and
 * one holding the values sent on submit, and records the picked index in option. numberBind checks
 * the inputs and sends the listBm entry at that index, together with the credentials, to
 * bindingCheckUser. Focus flags record which field holds the keyboard, and two checkboxes switch
 * each field between masked and plain text.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.os.RemoteException;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.BindingCheckUserInfo;
import com.evtevia.pda.mdrh.entity.SystemInfo;
import com.evtevia.pda.view.weelview.OptionsPickerView;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定账号
 */
public class NumberBindActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
    private ImageView ivback;
    private TextView title;
    /**
     * mCbNumber controls masking of edtNumber and mCbPassWord controls masking of edtPassWord. A
     * checked box shows the text plainly.
     */
    private CheckBox mCbNumber, mCbPassWord;
    private EditText edtNumber, edtPassWord;
    //系统
    private TextView tvSystem;
    private Button btnSure;
    /**
     * Created the first time the institution list loads and reused on later loads, with its items
     * and its listener replaced each time.
     */
    private OptionsPickerView<String> mOptionsPickerView;
    /**
     * Parallel lists filled in one loop, so index i in listMc (shown in the picker) and index i in
     * listBm (sent on submit) come from the same data entry.
     */
    private ArrayList<String> listMc;
    private ArrayList<String> listBm;
    /**
     * Index of the last picked item. It stays 0 until the user picks something, and only
     * numberBind reads it.
     */
    private int option;
    /**
     * onFocusChange sets and clears these flags, and onClick reads them to decide which field's
     * soft keyboard to hide before the query.
     */
    boolean edtNumFocus, edtPswFocus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_num_bind;
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        ivback = (ImageView) findViewById(R.id.iv_title_left);
        mCbNumber = (CheckBox) findViewById(R.id.cb_num);
        mCbPassWord = (CheckBox) findViewById(R.id.cb_psw);
        edtNumber = (EditText) findViewById(R.id.edt_num);
        edtPassWord = (EditText) findViewById(R.id.edt_psw);
        btnSure = (Button) findViewById(R.id.btn_sure);
        tvSystem = (TextView) findViewById(R.id.tv_system);

        ivback.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        tvSystem.setOnClickListener(this);
        edtNumber.setOnClickListener(this);
        edtPassWord.setOnClickListener(this);

        mCbNumber.setOnCheckedChangeListener(this);
        mCbPassWord.setOnCheckedChangeListener(this);

        edtNumber.setOnFocusChangeListener(this);
        edtPassWord.setOnFocusChangeListener(this);
        title.setText("账号绑定");

        // The account field starts with its text visible, and onCheckedChanged later switches it
        // between visible and masked.
        edtNumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_system:
                // Hides the focused field's keyboard before the query runs. The account field is
                // checked first, so at most one keyboard is hidden.
                if (edtNumFocus) {
                    hideSoftKeyboard(edtNumber);
                } else if (edtPswFocus) {
                    hideSoftKeyboard(edtPassWord);
                }
                getAllSystem();
                break;
            case R.id.btn_sure:
                numberBind();
                break;
            case R.id.edt_num:
                showSoftKeyboard(edtNumber);
                break;
            case R.id.edt_psw:
                showSoftKeyboard(edtPassWord);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_num:
                if (isChecked) {
                    edtNumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtNumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                edtNumber.setSelection(edtNumber.length());
                break;
            case R.id.cb_psw:
                if (isChecked) {
                    edtPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                edtPassWord.setSelection(edtPassWord.length());
                break;
        }
    }

    /**
     * 系统机构查询
     */
    private void getAllSystem() {
        // The reply is parsed as a ResponseBean, and only retCode 1 has its msgJson parsed as
        // SystemInfo. The picker opens only when RT_F is "1" and the data list is non-null and
        // non-empty. A null SystemInfo or any other retCode shows a failure toast, and an RT_F
        // other than "1" shows RT_D as the toast.
        WebControllerImpl.getIntance().getAllSystem(this, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String data) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    LogUtil.i("getAllSystem", data);
                    SystemInfo systemInfo = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), SystemInfo.class);
                    if (systemInfo == null) {
                        ToastUtils.showToast(NumberBindActivity.this, "获取系统机构信息失败");
                    } else {
                        if ("1".equals(systemInfo.getRT_F())) {//成功
                            if (systemInfo.getData() == null || systemInfo.getData().isEmpty()) {
                                ToastUtils.showToast(NumberBindActivity.this, "系统机构信息返回为空");
                            } else {
                                selectMechanism(systemInfo);
                            }
                        } else {
                            ToastUtils.showToast(NumberBindActivity.this, systemInfo.getRT_D());
                        }
                    }
                } else {
                    ToastUtils.showToast(NumberBindActivity.this, "获取系统机构信息失败");
                    LogUtil.i("getAllSystem", responseBean.getMsgJson());
                }
            }
        });
    }

    /**
     * 机构名称选择
     *
     * @param systemInfo
     */
    private void selectMechanism(SystemInfo systemInfo) {
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerView<>(this);
        }
        listMc = new ArrayList<>();
        listBm = new ArrayList<>();
        List<SystemInfo.DataBean> data = systemInfo.getData();
        // For example, two data entries give listMc [MC0, MC1] and listBm [BM0, BM1]. Picking the
        // second entry sets option to 1, so numberBind sends BM1.
        for (int i = 0; i < data.size(); i++) {
            listMc.add(data.get(i).getMC());
            listBm.add(data.get(i).getBM());
        }

        mOptionsPickerView.setPicker(listMc);
        //设置标题
        mOptionsPickerView.setTitle("机构名称");
        // Only the first index is used; options2 and options3 are ignored. The listener stores
        // that index and writes the chosen name into tvSystem, and numberBind later checks that
        // text to decide whether an institution was picked.
        mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                String systemName = listMc.get(options1);
                option = options1;
                tvSystem.setText(systemName);
            }
        });
        mOptionsPickerView.show();
    }

    /**
     * 账号绑定
     */
    private void numberBind() {
        // The checks run in order: account, password, password length, institution. The first one
        // that fails shows its toast and returns before any request is sent. A password needs at
        // least 8 characters, so a 7-character password stops here. The institution counts as
        // chosen whenever tvSystem shows any text.
        String name = edtNumber.getText().toString();
        String pwd = edtPassWord.getText().toString();
        String description = tvSystem.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入要绑定/校验的账号");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请输入密码");
            return;
        } else if (pwd.length() < 8) {
            ToastUtils.showToast(this, "请输入8到20位新密码");
            return;
        } else if (TextUtils.isEmpty(description)) {
            ToastUtils.showToast(this, "请选择所在机构");
            return;
        }
        // The first argument is the fixed string "1". The institution value is the listBm entry at
        // the picked index, sent along with the typed account and password.
        WebControllerImpl.getIntance().bindingCheckUser(this, "1", listBm.get(option), name, pwd, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String data) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                // On retCode 1, msgJson is parsed as BindingCheckUserInfo and its RT_D text is
                // shown whether or not RT_F is "1"; if the parse gives null, a generic failure
                // toast is shown. On any other retCode, msgJson is read as a CommonErrorBean,
                // whose code and msg are logged and whose msg is shown as a toast.
                if (responseBean.getRetCode() == 1) {
                    LogUtil.i("bindingCheckUser", responseBean.getMsgJson());
                    BindingCheckUserInfo bindingCheckUserInfo = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), BindingCheckUserInfo.class);
                    if (bindingCheckUserInfo == null) {
                        ToastUtils.showToast(NumberBindActivity.this, "绑定失败");
                    } else {
                        if ("1".equals(bindingCheckUserInfo.getRT_F())) {//成功
                            ToastUtils.showToast(NumberBindActivity.this, bindingCheckUserInfo.getRT_D());
                        } else {
                            ToastUtils.showToast(NumberBindActivity.this, bindingCheckUserInfo.getRT_D());
                        }
                    }
                } else {
                    CommonErrorBean commonErrorBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    LogUtil.i("bindingCheckUser", commonErrorBean.getCode() + "/" + (commonErrorBean.getMsg()));
                    ToastUtils.showToast(NumberBindActivity.this, commonErrorBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each focus flag follows its own field. Gaining focus also shows that field's soft
        // keyboard, just as a click on the field does in onClick.
        switch (v.getId()) {
            case R.id.edt_num:
                if (hasFocus) {
                    edtNumFocus = true;
                    showSoftKeyboard(edtNumber);
                } else {
                    edtNumFocus = false;
                }
                break;
            case R.id.edt_psw:
                if (hasFocus) {
                    showSoftKeyboard(edtPassWord);
                    edtPswFocus = true;
                } else {
                    edtPswFocus = false;
                }
                break;
        }
    }
}
