/*
 * Message list screen. It places a MessageFragment into fl_fragment and adds a title-bar action
 * that opens MsgSendActivity for a result. The activity handles the title-bar click itself. Its
 * result handler only forwards to the base class, so nothing here reacts to a sent message.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.fragment.MessageFragment;

/**
 * 消息列表页面
 */
@Deprecated
public class MsgListActivity extends BaseActivity {
    /**
     * Request code used for MsgSendActivity. onActivityResult does not check it.
     */
    private static final int ACTIVITY_CODE_SEND = 3;

    private MessageFragment messageFragment;

    FrameLayout mLayoutFragment;

    @Override
    protected void initView() {
        mLayoutFragment = findViewById(R.id.fl_fragment);
        setTitle("消息列表");
        setTitleBack();
        // Passing this routes the right-title click to onClick below.
        setTitleRightText("发送消息",this);

        FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
        messageFragment = new MessageFragment();
        // Adds the fragment in a new transaction each time initView runs.
        manager.add(R.id.fl_fragment, messageFragment);
        manager.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        // Only the right title text opens the send screen. Other clicks go to the base handler
        // alone.
        if(v.getId() == R.id.tv_title_right){//发送消息
            Intent intent = new Intent(this, MsgSendActivity.class);
            startActivityForResult(intent,ACTIVITY_CODE_SEND);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result is passed to the base class and not otherwise used.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
