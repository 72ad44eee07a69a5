/*
 * Test screen for an electronic seal reached through SealManager: it reads seal data, writes three
 * data fields and updates the seal's key. A popup's radio groups pick the key id for reads, the
 * update type and the key type for writes. These are held in string fields that the button
 * handlers read when they run. Write and key update first read the seal number and then call the
 * seal service with a callback, while reads are handed to FixedThreadUtil. Every outcome,
 * including errors, is posted as a SealCheckEvent and appended to the text view by the main-thread
 * subscriber. The event bus registration and seal binding made in initData are undone in
 * onDestroy.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hw.ISealCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.SealUtil;
import com.evtevia.pda.hw.impl.SealManager;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.events.SealCheckEvent;
import com.evtevia.pda.sdk.utils.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SealCheckActivity extends BaseActivity {
    private final static String TAG = "SealCheckActivity";

    private ImageView mTitleBar;
    private Button mReadBtn;
    private Button mWriteBtn;
    private Button updateBtn;
    private TextView mTv;
    private EditText edit;
    private EditText edit2;
    private EditText edit3;
    private ProgressBar mProgressBar;
    private PopupWindow mPopupWindow;
    private RadioGroup mSetRg;
    private RadioGroup mSetRg2;
    private RadioGroup mSetRg3;
    private RadioButton mSetARb;
    private RadioButton mSetARb2;
    private RadioButton mSetARb3;
    private RadioButton mSetBRb;
    private RadioButton mSetBRb2;
    private RadioButton mSetBRb3;

    /**
     * Key id passed to read and readByAddr; the first popup group sets "02" for its B button and
     * "01" for anything else.
     */
    private String mSealKidStr = "01";
    /**
     * Update type passed to update; the second group sets "00" for its B button and "01"
     * otherwise.
     */
    private String mUpdateType = "01";
    /**
     * Key type passed to write; the third group sets "01" for its B button and "00" otherwise.
     */
    private String mSealKeyType = "00";
    /**
     * Joined write payload, rebuilt on every write click.
     */
    private String dataStr;

    /**
     * Address list for writes; onWriteBtnClick overwrites it with three addresses before each
     * write, so write never receives this initial value.
     */
    private String mSealDataAddStr = "0C";
    private String mSealUpdateDataAddStr = "06";

    /**
     * Reported whenever a handler catches a NullPointerException, which these handlers treat as
     * the seal service not being bound.
     */
    private static final String MSG_SERVICE_UNBIND = "服务未绑定";
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_seal_check;
    }

    @Override
    protected void initView() {
        mTitleBar = (ImageView) findViewById(R.id.iv_title_left);
        mTv = (TextView) findViewById(R.id.textInfo);
        mWriteBtn = (Button) findViewById(R.id.btn_start_test2);
        mReadBtn = (Button) findViewById(R.id.btn_start_test1);
        updateBtn = (Button) findViewById(R.id.btn_start_test3);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        edit = (EditText) findViewById(R.id.inputEdit);
        edit2 = (EditText) findViewById(R.id.inputEdit2);
        edit3 = (EditText) findViewById(R.id.inputEdit3);
        initPopupWindow();
    }

    @Override
    protected void initData() {
        //注册EventBus
        EventManager.registEventBus(this);
        // Bound here and unbound in onDestroy; this pairing brackets every seal call the buttons
        // can make.
        SealUtil.bind(getApplicationContext());
        setTitle("电子封印");
        setTitleBack(R.drawable.ic_back);
    }

    @Override
    protected void initEvent() {

        setTitleRight(R.drawable.ic_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings icon toggles the popup: a second tap closes it.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    // Anchored to the title bar view at the top with fixed pixel offsets.
                    mPopupWindow.showAtLocation(mTitleBar, Gravity.TOP, 350, 120);
                }
            }
        });
        // Returning true consumes the long press, so the plain click read does not fire as well.
        mReadBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onReadBtnLongClick();
                return true;
            }
        });

        mReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReadBtnClick();
            }
        });
        mWriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWriteBtnClick();
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdateBtnClick();
            }
        });
    }

    private void initPopupWindow() {
        View contentView = View.inflate(this, R.layout.seal_set, null);
        mSetRg = (RadioGroup) contentView.findViewById(R.id.id_seal_check_rg);
        mSetRg2 = (RadioGroup) contentView.findViewById(R.id.id_seal_check_rg2);
        mSetRg3 = (RadioGroup) contentView.findViewById(R.id.id_seal_check_rg3);
        mSetARb = (RadioButton) contentView.findViewById(R.id.id_seal_check_a_rb);
        mSetARb2 = (RadioButton) contentView.findViewById(R.id.id_seal_check_a_rb2);
        mSetARb3 = (RadioButton) contentView.findViewById(R.id.id_seal_check_a_rb3);
        mSetBRb = (RadioButton) contentView.findViewById(R.id.id_seal_check_b_rb);
        mSetBRb2 = (RadioButton) contentView.findViewById(R.id.id_seal_check_b_rb2);
        mSetBRb3 = (RadioButton) contentView.findViewById(R.id.id_seal_check_b_rb3);
        mSetRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mSetARb.getId()) {
                    mSealKidStr = "01";
                } else if (checkedId == mSetBRb.getId()) {
                    mSealKidStr = "02";
                } else {
                    mSealKidStr = "01";
                }
            }
        });
        mSetRg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mSetARb2.getId()) {
                    mUpdateType = "01";
                } else if (checkedId == mSetBRb2.getId()) {
                    mUpdateType = "00";
                } else {
                    mUpdateType = "01";
                }
            }
        });
        mSetRg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mSetARb3.getId()) {
                    mSealKeyType = "00";
                } else if (checkedId == mSetBRb3.getId()) {
                    mSealKeyType = "01";
                } else {
                    mSealKeyType = "00";
                }
            }
        });
        //PopupWindow
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    /**
     * 更新密钥
     */
    private void onUpdateBtnClick() {
        mTv.setText("");
        try {
            // 读取封印序列号
            ReturnResult serialResult = SealManager.getInstance().getSealManager().readByAddr("01", "08");
            // The read counts only with code 0 and a first entry of exactly 35 characters;
            // substring(19, 35) takes its last 16 characters as the seal number.
            if (serialResult.getCode() == 0 && serialResult.getDatas().size() > 0 && serialResult.getDatas().get(0).length() == 35) {
                String sealNo = serialResult.getDatas().get(0).substring(19, 35);
                LogUtil.e(TAG, "----SealNo-----" + sealNo);
                // The result arrives later through the ISealCallback stub, which posts to the bus
                // instead of touching views; the MAIN-mode subscriber does the UI update.
                SealManager.getInstance().getSealManager().update(mUpdateType, sealNo, new ISealCallback.Stub() {
                    @Override
                    public void onCallback(ReturnResult returnResult) throws RemoteException {
                        String msg = "更新秘钥返回结果：ret=";
                        if (returnResult.getCode() == 0) {
                            msg += "更新成功";
                        } else {
                            msg += "更新失败";
                        }
                        EventManager.getDefault().post(new SealCheckEvent(msg));
                    }
                });
            } else {
                EventManager.getDefault().post(new SealCheckEvent("读取封印序列号失败，请重试"));
            }
        } catch (NullPointerException e) {
            EventManager.getDefault().post(new SealCheckEvent(MSG_SERVICE_UNBIND));
        } catch (Exception e) {
            EventManager.getDefault().post(new SealCheckEvent("出错" + e.getMessage()));
        }
    }

    /**
     * 写数据
     */
    private void onWriteBtnClick() {
        // Three trimmed fields joined by ';'. With 32 characters each, the total is 32 * 3 + 2 =
        // 98. Only this total is checked, so field lengths of 31, 33 and 32 also pass.
        dataStr = edit.getText().toString().trim() + ";" + edit2.getText().toString().trim() + ";" + edit3.getText().toString().trim();
        // Set before every write, so write receives this three-address list together with the
        // three-field payload.
        mSealDataAddStr = "0C;0D;0E";
        if (!TextUtils.isEmpty(dataStr) && dataStr.length() == 32 * 3 + 2) {
            LogUtil.e(TAG, "----要写入的数据-----" + dataStr);
            mTv.setText("");
            try {
                //先读取封印号，再基于封印号进行写操作。
                ReturnResult serialResult = SealManager.getInstance().getSealManager().readByAddr("01", "08");
                // Same acceptance rule as the key update: code 0 and a 35-character first entry,
                // from which 16 characters are taken as the seal number.
                if (serialResult.getCode() == 0 && serialResult.getDatas().size() > 0 && serialResult.getDatas().get(0).length() == 35) {
                    String sealNo = serialResult.getDatas().get(0).substring(19, 35);
                    LogUtil.e(TAG, "----SealNo-----" + sealNo);
                    SealManager.getInstance().getSealManager().write(mSealKeyType, sealNo, dataStr, mSealDataAddStr, new ISealCallback.Stub() {
                        @Override
                        public void onCallback(ReturnResult returnResult) throws RemoteException {
                            String msg = "写数据返回结果：ret=";
                            if (returnResult.getCode() == 0) {
                                msg += "写入成功";
                            } else {
                                msg += "写入失败";
                            }
                            EventManager.getDefault().post(new SealCheckEvent(msg));
                        }
                    });
                } else {
                    EventManager.getDefault().post(new SealCheckEvent("读取封印序列号失败，请重试"));
                }
            } catch (NullPointerException e) {
                EventManager.getDefault().post(new SealCheckEvent(MSG_SERVICE_UNBIND));
            } catch (Exception e) {
                EventManager.getDefault().post(new SealCheckEvent("出错" + e.getMessage()));
            }
        } else {
            // A wrong length only shows a toast; no event is posted and the text view keeps its
            // old content.
            ToastUtils.showToast(this, "请输入正确的数据，每个数据必须为32位");
        }
    }

    /**
     * 读数据
     */
    private void onReadBtnClick() {
        mTv.setText("");
        // Shown before the worker starts; onEventBarcodeScaned hides it as soon as the first
        // result event arrives.
        mProgressBar.setVisibility(View.VISIBLE);
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 封印读取地址
                    ReturnResult result = SealManager.getInstance().getSealManager().readByAddr(mSealKidStr, "08;0C;0D;0E" );
                    // Posts the return code first, then a second event with every data entry
                    // followed by a newline, or an empty string when there is no data.
                    EventManager.getDefault().post(new SealCheckEvent("读数据结果 ret=" + result.getCode()));
                    StringBuffer buffer = new StringBuffer();
                    if (result.getDatas() != null && result.getDatas().size() > 0) {
                        for (int i = 0; i < result.getDatas().size(); i++) {
                            buffer.append(result.getDatas().get(i) + "\n");
                        }
                    }
                    EventManager.getDefault().post(new SealCheckEvent(buffer.toString()));
                } catch (NullPointerException e) {
                    EventManager.getDefault().post(new SealCheckEvent(MSG_SERVICE_UNBIND));
                } catch (Exception e) {
                    EventManager.getDefault().post(new SealCheckEvent("出错" + e.getMessage()));
                }
            }
        });
    }

    /**
     * 长按读数据
     */
    private void onReadBtnLongClick() {
        mTv.setText("");
        mProgressBar.setVisibility(View.VISIBLE);
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 封印读
                    ReturnResult result = SealManager.getInstance().getSealManager().read(mSealKidStr);
                    EventManager.getDefault().post(new SealCheckEvent("读数据结果 ret=" + result.getCode()));
                    StringBuffer buffer = new StringBuffer();
                    if (result.getDatas() != null && result.getDatas().size() > 0) {
                        for (int i = 0; i < result.getDatas().size(); i++) {
                            buffer.append(result.getDatas().get(i) + "\n");
                        }
                    }
                    EventManager.getDefault().post(new SealCheckEvent(buffer.toString()));
                } catch (NullPointerException e) {
                    EventManager.getDefault().post(new SealCheckEvent(MSG_SERVICE_UNBIND));
                } catch (Exception e) {
                    EventManager.getDefault().post(new SealCheckEvent("出错" + e.getMessage()));
                }
            }
        });
    }


    /**
     * Left-pads hex with '0' up to length, or keeps its last length characters when it is as long
     * or longer; ("1A", 4) gives "001A", ("12345", 4) gives "2345", and null or empty input gives
     * "".
     */
    public String formatData(String hex, int length) {
        if (TextUtils.isEmpty(hex)) return "";
        if (hex.length() < length) {
            StringBuffer buffer = new StringBuffer();
            int offset = length - hex.length();
            for (int i = 0; i < offset; i++) {
                buffer.append(0);
            }
            buffer.append(hex);
            return buffer.toString();

        } else if (hex.length() >= length) {
            return hex.substring(hex.length() - length, hex.length());
        }
        return "";
    }

    /**
     * 订阅封印操作结果消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBarcodeScaned(SealCheckEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so events posted from workers and
        // seal callbacks can touch views here; each event adds one line.
        mTv.append(event.getSeal() + "\n");
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // 在Activity的onDestory方法中取消注册
        EventManager.unRegistEventBus(this);
        // Unregistering before super.onDestroy stops events posted by late callbacks from reaching
        // this destroyed screen.
        SealUtil.unBind(getApplicationContext());
        super.onDestroy();
    }
}
