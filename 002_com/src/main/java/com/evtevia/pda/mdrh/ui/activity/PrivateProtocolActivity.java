/*
 * Shows one of two legal texts, chosen by the int extra "type". Type 0 shows the privacy policy
 * with a link label to the protocol, and type 1 shows the protocol with a link label back to the
 * policy. Tapping the label flips type between 0 and 1 and refills the same three views, so the
 * screen switches texts in place without opening another activity.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;

/**
 * 隐私协议
 */
public class PrivateProtocolActivity extends BaseActivity {

    private int type;
    private TextView tvTitle, tvContent, tvJump;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_protocol;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvJump = (TextView) findViewById(R.id.tv_jump);


        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A starting type other than 0 or 1 matches no case, so the label does nothing and
                // initData leaves the views as the layout defines them.
                switch (type) {
                    case 0:
                        type = 1;
                        initData(type);
                        break;
                    case 1:
                        type = 0;
                        initData(type);
                        break;
                }
            }
        });

        initData(type);
    }

    /**
     * 协议说明
     *
     * @param i
     */
    private void initData(int i) {
        switch (i) {
            case 0:
                tvTitle.setText(getString(R.string.private_prolicy_title));
                tvContent.setText(getString(R.string.private_prolicy));
                tvJump.setText("《" + getString(R.string.private_protocol_title) + "》");
                break;
            case 1:
                tvTitle.setText(getString(R.string.private_protocol_title));
                tvContent.setText(getString(R.string.private_protocol));
                tvJump.setText("《" + getString(R.string.private_prolicy_title) + "》");
                break;
        }
    }
}
