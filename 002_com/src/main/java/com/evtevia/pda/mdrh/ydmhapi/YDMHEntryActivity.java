/*
 * Activity that receives an authorization result: on creation and on each new intent it passes the
 * intent to a MipLoginController, which reports back through onResp. A successful result passes
 * the auth code to the controller's accessToken, and every result closes the activity.
 */
package com.evtevia.pda.mdrh.ydmhapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.peltarex.mam.Internal.sdk.IYDMHAPIEventHandler;
import com.peltarex.mam.Internal.sdk.SendAuth;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.mip.MipLoginController;

public class YDMHEntryActivity extends AppCompatActivity implements IYDMHAPIEventHandler {

	private static final String TAG = "YDMHEntryActivity";

	private MipLoginController presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry_layout);
		presenter = new MipLoginController(this);
	    presenter.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent() on the next line returns the new intent,
        // not the one that first started the activity.
        setIntent(intent);
		presenter.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(SendAuth.Resp resp) {
        // Only code 0 moves the flow on; -2 and -4 are only logged, and any other code is ignored.
        switch (resp.errCode){
            case 0:
                //用户同意授权
                String code = resp.authCode;
                String state = resp.mState;
                presenter.accessToken(code);
                break;
            case -2:
                //用户取消授权
                Log.d(TAG,"取消授权");
                break;
            case -4:
                //用户拒绝授权
                Log.d(TAG,"拒绝授权");
                break;
            default:
                break;
        }
        finish();//无论结果如何，最终都要关闭当前Activity
    }
}
