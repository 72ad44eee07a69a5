/*
 * Test screen that calls backend API models and a local key-value store, logging every result and
 * showing none on screen. onClick sends the four button ids to the market-list request, a flag
 * toggle, a fixed-record insert and a read of stored login and parameter values. Each network
 * helper follows the same order: build a model, attach an HzDataCallback that logs success or
 * failure, then fill in a request and send it.
 */
package com.evtevia.pda.mdrh.test;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.evtevia.pda.apimodel.model.GetMessageTemplateModel;
import com.evtevia.pda.apimodel.model.GetTaskTemplateModel;
import com.evtevia.pda.apimodel.model.MarketListModel;
import com.evtevia.pda.apimodel.model.ParamUpdateModel;
import com.evtevia.pda.apimodel.request.GetMessageTemplateRequest;
import com.evtevia.pda.apimodel.request.GetTaskTemplateRequest;
import com.evtevia.pda.apimodel.request.ParamUpdateRequest;
import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.apimodel.response.GetMessageTemplateResponse;
import com.evtevia.pda.apimodel.response.GetTaskTemplateResponse;
import com.evtevia.pda.apimodel.response.ParamUpdateResponse;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.SharepreferenceInfo;
import com.evtevia.pda.greendao.model.SharePreferenceModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.mvp.model.HzDataCallback;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

/**
 * Describe:测试新API调用结果
 *
 */
public class TestNewAPIActivity extends BaseActivity {

    /**
     * Every log line here uses this tag, so filtering on it shows all of this screen's results.
     */
    private static final String TAG = "cj";
    private Button bt_test1;
    private Button bt_changeUser;
    private Button bt_insert;
    private Button bt_query;
    private boolean flag = true;

    @Override
    protected void initView() {
        bt_test1 = findViewById(R.id.bt_test1);
        // Each button sends its clicks to this activity's onClick, which dispatches by view id.
        bt_test1.setOnClickListener(this);
        bt_changeUser = findViewById(R.id.bt_changeUser);
        bt_changeUser.setOnClickListener(this);
        bt_insert = findViewById(R.id.bt_insert);
        bt_insert.setOnClickListener(this);
        bt_query = findViewById(R.id.bt_query);
        bt_query.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. The checks below are separate ifs, but the ids
        // differ, so at most one matches.
        super.onClick(v);
        if(v.getId() == R.id.bt_test1){
            getMarketList();
        }
        if(v.getId() == R.id.bt_changeUser){
            changeUser();
        }
        if(v.getId() == R.id.bt_insert){
            insert();
        }
        if(v.getId() == R.id.bt_query){
            query();
        }
    }

    private void getMarketList(){
        MarketListModel model = new MarketListModel(this);
        // The listener is attached before requestAllList, so the callback is in place when the
        // response arrives.
        model.setListener(new HzDataCallback<AppMarketInfo>() {
            @Override
            public void onSuccess(AppMarketInfo appMarketInfo) {
                Log.e(TAG, "onSuccess: " + appMarketInfo.toString());
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, "onFailure: " + msg);
            }
        });
        model.requestAllList();
    }

    private void paramUpdate(){
        ParamUpdateModel paramUpdateModel = new ParamUpdateModel(this);
        paramUpdateModel.setListener(new HzDataCallback<ParamUpdateResponse>() {
            @Override
            public void onSuccess(ParamUpdateResponse paramUpdateResponse) {
                // String concatenation turns a null response into the text "null" instead of
                // throwing.
                Log.e(TAG, "onSuccess: " + paramUpdateResponse);
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, "onFailure: " + msg);
            }
        });
        ParamUpdateRequest request = new ParamUpdateRequest();
        // The app is identified by its own package name, and the locally stored parameter version
        // is sent with it.
        request.setAppIdentity(getPackageName());
        request.setParamVersion(SharepreferenceUtil.getAppParamUpdateVersion(this));
        paramUpdateModel.request(request);
    }

    private void getTaskTemplate(){
        GetTaskTemplateModel model = new GetTaskTemplateModel(this);
        model.setListener(new HzDataCallback<GetTaskTemplateResponse>() {
            @Override
            public void onSuccess(GetTaskTemplateResponse getTaskTemplateResponse) {
                Log.e(TAG, "onSuccess: " + getTaskTemplateResponse);
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, "onFailure: " + msg);
            }
        });
        GetTaskTemplateRequest request = new GetTaskTemplateRequest();
        // The user id comes from the stored user code. Page, size and task types are sent as empty
        // strings rather than left unset.
        request.setUserId(SharepreferenceUtil.getUserCode(this));
        request.setPage("");
        request.setSize("");
        request.setTaskTypes("");
        model.request(request);
    }

    private void getMessageTemplate(){
        GetMessageTemplateModel model = new GetMessageTemplateModel(this);
        model.setListener(new HzDataCallback<GetMessageTemplateResponse>() {
            @Override
            public void onSuccess(GetMessageTemplateResponse getMessageTemplateResponse) {
                Log.e(TAG, "onSuccess: " + getMessageTemplateResponse);
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, "onFailure: " + msg);
            }
        });
        GetMessageTemplateRequest request = new GetMessageTemplateRequest();
        // Only the user id is set on this request.
        request.setUserId(SharepreferenceUtil.getUserCode(this));
        model.request(request);
    }

    private void changeUser(){
        // Each press inverts flag, which starts as true, so two presses bring it back to true.
        flag = !flag;

    }

    private void insert(){
        // Builds a record with fixed editor key, key and value and editor mode 0. Each press
        // inserts another record with the same fields.
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        sharepreferenceInfo.setEditorKey("editorKey");
        sharepreferenceInfo.setEditorMode(0);
        sharepreferenceInfo.setKey("key");
        sharepreferenceInfo.setValue("value");
        DBCommit.getSharepreferenceInfoDBManager(TestNewAPIActivity.this).insertObject(sharepreferenceInfo);
    }
    private void query(){
        SharePreferenceModel sharePreferenceModel = new SharePreferenceModel();
        // Each lookup names a group and then a key inside it: six strings come from loginInfo,
        // then three ints from COMM_PARAM.
        String USER_CODE = sharePreferenceModel.queryString("loginInfo","LOGIN_UID");
        String DEPT_NAME = sharePreferenceModel.queryString("loginInfo","DEPT_NAME");
        String ORG_CODE = sharePreferenceModel.queryString("loginInfo","ORG_CODE");
        String ORG_TYPE=sharePreferenceModel.queryString("loginInfo","ORG_TYPE");
        String dept=sharePreferenceModel.queryString("loginInfo","OTH_ACCT_DEPT");
        String acco=sharePreferenceModel.queryString("loginInfo","OTH_ACCT_NO");

        int networkCheck  = sharePreferenceModel.queryInt("COMM_PARAM","IS_BINDING_CHECK_KEY");
        int beiYongInt = sharePreferenceModel.queryInt("COMM_PARAM","ORDER_UPLOAD_TIME");
        int WFFileUploadSize = sharePreferenceModel.queryInt("COMM_PARAM","WF_FILE_UPLOAD_SIZE");
        // The upload size is also read through SharepreferenceUtil and logged on its own line,
        // before the combined line.
        String beiYongInt22 = SharepreferenceUtil.getWFFileUploadSize(this);
        Log.e(TAG,"query: "+beiYongInt22);
        // Logs the values in the order they were read, separated by four spaces.
        Log.e(TAG,"query: "+USER_CODE+"    "+DEPT_NAME+"    "+ORG_CODE+"    "+ORG_TYPE+"    "+dept+"    "+acco+"    "
                +networkCheck+"    "+beiYongInt+"    "+WFFileUploadSize);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_newapi;
    }
}
