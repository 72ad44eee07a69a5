/*
 * Shows a screen whose buttons either start the download flow in KnowlsBusi or call the DAO's
 * updateKnowResult. The activity then closes itself on the next UI loop pass because finish is
 * posted.
 */
package com.evtevia.pda.knows;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.evtevia.pda.knows.busi.KnowlsBusi;
import com.evtevia.pda.knows.dao.KnowlsContentProviderDao;
import com.evtevia.pda.knows.dao.impl.KnowlsContentProviderDaoImpl;
import com.evtevia.pda.mdrh.R;

public class MainActivity extends AppCompatActivity {
    private Button mBtn;

    private KnowlsContentProviderDao mDao;
    private Button mBtnUpdate1;
    private Button mBtnUpdate2;
    private Button mBtnUpdate3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knows_activity_main);

        mDao = new KnowlsContentProviderDaoImpl();

        mBtn = (Button) findViewById(R.id.btn);
        mBtnUpdate1 = (Button) findViewById(R.id.btn_update1);
        mBtnUpdate2 = (Button) findViewById(R.id.btn_update2);
        mBtnUpdate3 = (Button) findViewById(R.id.btn_update3);

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the application context because the activity finishes almost at once,
                // while the download callback can arrive later.
                KnowlsBusi.getInstance().downloadKnowls(getApplicationContext());
            }
        });
        mBtnUpdate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDao.updateKnowResult(MainActivity.this, null);
            }
        });

        // Posting queues finish behind the current layout pass, so the activity opens and closes
        // at once. The click handlers only run if a tap lands before that.
        mBtn.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
