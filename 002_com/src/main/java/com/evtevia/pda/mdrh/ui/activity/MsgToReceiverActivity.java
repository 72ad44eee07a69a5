/*
 * Builds a message recipient from one of three tabs: a unit with an optional department, a role
 * chosen from a spinner, or one person found by worker number or name. The unit and department
 * lists come from the server. They are passed as JSON text to MsgToOrgActivity and
 * MsgToDeptActivity, whose choices come back through onActivityResult. Roles and people come from
 * MsgBusi callbacks that fill local adapters. Every choice is held in the string fields below, and
 * switching tabs clears the role or worker fields of the other tabs. Pressing OK returns all of
 * these fields at once, whichever tab is showing.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MsgBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.OnResponseListener2;
import com.evtevia.pda.mdrh.entity.msg.CardUserDate;
import com.evtevia.pda.mdrh.entity.msg.RoleData;
import com.evtevia.pda.mdrh.ui.adapter.BaseRecyclerAdapter;
import com.evtevia.pda.mdrh.util.MyInputFilter;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:<选择消息接收人或接收部门>
 */
public class MsgToReceiverActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Request codes for the unit and department pickers; onActivityResult tells the two replies
     * apart by them.
     */
    private static final int REQUEST_CODE_ORG = 31;

    private static final int REQUEST_CODE_DEPT = 32;

    private RadioGroup rg_tab;
    private RadioButton rb_org, rb_role, rb_wkno;
    private LinearLayout ll_org, ll_role, ll_wkno;
    private TextView tv_org, tv_dept;
    private Spinner spinner_role;
    private EditText et_wkno, et_name;
    private Button btn_search;
    private RecyclerView rv_users;
    private Button btn_ok, btn_cancel;

    /**
     * The current selection that clickOk returns. Fields that are never set stay null, while a tab
     * switch sets roleId or wkNo to an empty string instead.
     */
    private String orgName;
    private String orgNo;
    private String deptName;
    private String deptNo;
    private String roleName;
    private String roleId;
    private String wkName;
    private String wkNo;
    private String seriesNo;

    /**
     * Holds the spinner entries in the same order as roleAdapter's names, so a spinner position
     * indexes this list directly. Index 0 is the placeholder added in getRoleList.
     */
    private List<RoleData.DataBean> roleList;
    private List<CardUserDate.DataBean> userList = new ArrayList<>();
    /**
     * Each row shows the user's name and mirrors isSelect through the view's selected state. The
     * adapter is built over userList, which searches change in place and then notify.
     */
    private BaseRecyclerAdapter<CardUserDate.DataBean> usersAdapter = new BaseRecyclerAdapter<CardUserDate.DataBean>(R.layout.item_msg_to_users, userList) {
        @Override
        public void convert(@NonNull RecyclerView.ViewHolder holder, @Nullable CardUserDate.DataBean bean, int position) {
            TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
            if (bean != null) {
                tv_name.setText(bean.getName());

                tv_name.setSelected(bean.isSelect());
            }
        }
    };

    private ArrayAdapter<String> roleAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_to_receiver;
    }

    @Override
    protected void initView() {
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rb_org = (RadioButton) findViewById(R.id.rb_org);
        rb_role = (RadioButton) findViewById(R.id.rb_role);
        rb_wkno = (RadioButton) findViewById(R.id.rb_wkno);

        ll_org = (LinearLayout) findViewById(R.id.ll_org);
        ll_role = (LinearLayout) findViewById(R.id.ll_role);
        ll_wkno = (LinearLayout) findViewById(R.id.ll_wkno);

        tv_org = (TextView) findViewById(R.id.tv_org);
        tv_dept = (TextView) findViewById(R.id.tv_dept);

        spinner_role = (Spinner) findViewById(R.id.spinner_role);

        et_wkno = (EditText) findViewById(R.id.et_wkno);
        et_name = (EditText) findViewById(R.id.et_name);
        btn_search = (Button) findViewById(R.id.btn_search);

        rv_users = (RecyclerView) findViewById(R.id.rv_users);

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
    }

    @Override
    protected void initData() {
        setTitleBack();
        setTitle("选择接收人");

        // Starts from the unit stored for the logged-in operator. deptNo stays null, and the
        // department label names the whole unit, until a department is picked.
        orgNo = SharepreferenceUtil.getOrgCode(this);
        orgName = SharepreferenceUtil.getOrgName(this);
        tv_org.setText(orgName);
        tv_dept.setText(orgName + "下所有人");


        roleList = new ArrayList<>();

        roleAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, R.id.tv_spinner);
        roleAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner_role.setAdapter(roleAdapter);

        // Default role label. It is used when no role is picked and also as the name of the
        // placeholder entry that getRoleList puts first in the spinner.
        this.roleName = orgName + "所有人";

        getRoleList();

        InputFilter inputFilter = new MyInputFilter();
        et_name.setFilters(new InputFilter[]{inputFilter, // 表情，特殊字符监听器
                new InputFilter.LengthFilter(20),}); // 最多输入20字

        rv_users.setAdapter(usersAdapter);

        rv_users.setNestedScrollingEnabled(false);

        rv_users.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    protected void initEvent() {
        // The listener is attached before check(), so a selection change made by this call runs
        // onCheckedChanged and sets the starting panel visibility.
        rg_tab.setOnCheckedChangeListener(this);
        rg_tab.check(R.id.rb_org);

        tv_org.setOnClickListener(this);
        tv_dept.setOnClickListener(this);

        btn_search.setOnClickListener(this);

        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        spinner_role.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The guard covers positions with no matching bean, for example before the role
                // list has loaded. Choosing the placeholder at index 0 copies its roleId, which
                // getRoleList never sets.
                if (position < roleList.size()) {
                    RoleData.DataBean bean = roleList.get(position);
                    if (bean != null) {
                        roleId = bean.getRoleId();
                        roleName = bean.getRoleName();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        usersAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnViewClickListener<CardUserDate.DataBean>() {
            @Override
            public void onViewClick(BaseRecyclerAdapter<CardUserDate.DataBean> adapter, View view, int position) {
                // Single selection: each non-null bean is marked selected only if it is the tapped
                // row, and that row's operId, name and seriesNo become the chosen worker. These
                // fields keep their values even after a later search replaces the list.
                for (int i = 0; i < userList.size(); i++) {
                    CardUserDate.DataBean bean = userList.get(i);
                    if (bean != null) {
                        bean.setSelect(i == position);
                        if (i == position) {
                            wkNo = bean.getOperId();
                            wkName = bean.getName();
                            seriesNo = bean.getSeriesNo();
                        }
                    }
                }
                usersAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab shows its own panel and clears the fields of the tabs it excludes. The unit tab
        // clears role and worker, the role tab clears worker, and the worker tab clears role. Unit
        // and department fields are not cleared here, so clickOk still sends them on every tab.
        switch (checkedId) {
            case R.id.rb_org:
                ll_org.setVisibility(View.VISIBLE);
                ll_role.setVisibility(View.GONE);
                ll_wkno.setVisibility(View.GONE);

                roleId = "";
                wkNo = "";
                break;
            case R.id.rb_role:
                ll_org.setVisibility(View.GONE);
                ll_role.setVisibility(View.VISIBLE);
                ll_wkno.setVisibility(View.GONE);

                wkNo = "";
                break;
            case R.id.rb_wkno:
                ll_org.setVisibility(View.GONE);
                ll_role.setVisibility(View.GONE);
                ll_wkno.setVisibility(View.VISIBLE);

                roleId = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_org:
                getOrgList();
                break;
            case R.id.tv_dept:
                getDeptList();
                break;
            case R.id.btn_search:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                searchUserByNoName();
                break;
            case R.id.btn_ok:
                clickOk();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A unit reply resets the department to none, because getDeptList then asks for the
        // departments of the new orgNo. A department reply keeps the unit. Cancelled replies or
        // replies without data change nothing, and the pOrgNo and pDeptNo extras are not read.
        switch (requestCode) {
            case REQUEST_CODE_ORG:
                if (resultCode == RESULT_OK && data != null) {
                    orgName = data.getStringExtra("orgName");
                    orgNo = data.getStringExtra("orgNo");
                    deptNo = null;
                    deptName = null;
                    tv_org.setText(orgName);
                    tv_dept.setText(orgName + "所有人");
                }
                break;
            case REQUEST_CODE_DEPT:
                if (resultCode == RESULT_OK && data != null) {
                    deptName = data.getStringExtra("deptName");
                    deptNo = data.getStringExtra("deptNo");
                    tv_dept.setText(deptName);
                }
                break;
        }
    }

    /**
     * Asks for the units under the operator's stored unit code, not the currently chosen orgNo,
     * and passes the reply's "data" text to the unit picker. If "data" is missing, optString gives
     * an empty string and the picker shows an empty list.
     */
    private void getOrgList() {
        String orgNo = SharepreferenceUtil.getOrgCode(this);
        MsgBusi.getInstance().GetOrgByOperOrgNo(this, orgNo, new OnResponseListener2() {
            @Override
            public void getResponseList(Object result, String msg) {
                try {
                    JSONObject webObj = new JSONObject(String.valueOf(result));
                    String data = webObj.optString("data");
                    selectOrg(data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getFailMessage(String msg) {
                ToastUtils.showToast(MsgToReceiverActivity.this, msg);
            }
        });
    }

    /**
     * Fetches departments for the chosen unit and falls back to the stored unit code only when no
     * unit is set. The reply's "data" text opens the department picker.
     */
    private void getDeptList() {
        if (TextUtils.isEmpty(orgNo)) {
            orgNo = SharepreferenceUtil.getOrgCode(this);
        }
        MsgBusi.getInstance().GetDeptByOrgNo("", this, orgNo, new OnResponseListener2() {
            @Override
            public void getResponseList(Object result, String msg) {
                try {
                    JSONObject webObj = new JSONObject(String.valueOf(result));
                    String data = webObj.optString("data");
                    selectDept(data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getFailMessage(String msg) {
                ToastUtils.showToast(MsgToReceiverActivity.this, msg);
            }
        });
    }

    /**
     * Loads the operator's roles by the stored user code. A non-empty reply becomes the
     * placeholder followed by the server roles, and the spinner names are rebuilt from roleList in
     * that order. An empty or null reply only shows the message.
     */
    private void getRoleList() {
        String wkNo = SharepreferenceUtil.getUserCode(this);
        MsgBusi.getInstance().GetRoleByOper("", this, wkNo, new OnResponseListener<RoleData.DataBean>() {
            @Override
            public void getResponseList(List<RoleData.DataBean> result, String msg) {
                if (result != null && result.size() > 0) {
                    RoleData.DataBean bean = new RoleData.DataBean();
                    bean.setRoleName(roleName);
                    roleList.add(bean);
                    roleList.addAll(result);
                    roleAdapter.clear();
                    for (RoleData.DataBean dataBean : roleList) {
                        roleAdapter.add(dataBean.getRoleName());
                    }
                    roleAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(MsgToReceiverActivity.this, msg);
                }
            }

            @Override
            public void getFailMessage(String msg) {
                ToastUtils.showToast(MsgToReceiverActivity.this, msg);
            }
        });
    }


    /**
     * Returns every selection field with RESULT_OK whatever tab is active, so the caller gets
     * unit, role and worker values together. For example, on the role tab wkNo is empty while
     * orgNo still holds the chosen unit.
     */
    private void clickOk() {
        Intent intent = new Intent();
        intent.putExtra("orgNo", orgNo);
        intent.putExtra("orgName", orgName);
        intent.putExtra("deptNo", deptNo);
        intent.putExtra("deptName", deptName);
        intent.putExtra("roleId", roleId);
        intent.putExtra("roleName", roleName);
        intent.putExtra("wkNo", wkNo);
        intent.putExtra("wkName", wkName);
        intent.putExtra("seriesNo", seriesNo);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Needs a name or a worker number, and the number is upper-cased before sending. The search is
     * scoped to the stored unit code, not the chosen unit. A non-empty reply replaces the list,
     * while an empty one keeps the old rows and shows the message.
     */
    private void searchUserByNoName() {
        String name = et_name.getText().toString();
        String wkNo = et_wkno.getText().toString().toUpperCase();
        String orgNo = SharepreferenceUtil.getOrgCode(this);

        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(wkNo)) {
            ToastUtils.showToast(this, "工号和姓名不能都为空");
            return;
        }

        MsgBusi.getInstance().GetOperByOperIdOrName(this, orgNo,
                wkNo, name, new OnResponseListener<CardUserDate.DataBean>() {
                    @Override
                    public void getResponseList(List<CardUserDate.DataBean> result, String msg) {
                        if (result.size() > 0) {
                            userList.clear();
                            userList.addAll(result);
                            usersAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(MsgToReceiverActivity.this, msg);
                        }
                    }

                    @Override
                    public void getFailMessage(String msg) {
                        ToastUtils.showToast(MsgToReceiverActivity.this, msg);
                    }
                });
    }

    /**
     * Both pickers are started for a result, so their choice comes back to onActivityResult under
     * REQUEST_CODE_DEPT or REQUEST_CODE_ORG.
     */
    private void selectDept(String data) {
        Intent intent = new Intent(this, MsgToDeptActivity.class);
        intent.putExtra("data", data);
        startActivityForResult(intent, REQUEST_CODE_DEPT);
    }


    public void selectOrg(String data) {
        Intent intent = new Intent(this, MsgToOrgActivity.class);
        intent.putExtra("data", data);
        startActivityForResult(intent, REQUEST_CODE_ORG);
    }
}
