/*
 * Shows the notice list screen and wires a type popup widget and a list widget to the header
 * controls. A type picked in the popup is forwarded to the list's type filter, and the unread and
 * read tabs switch the list between the two read states. The widgets follow the activity
 * lifecycle: initView creates them, they are resumed and paused with the activity, and they are
 * destroyed before it. While the screen exists it is registered on the default EventBus, so any
 * non-null NoticeMessage that is posted reloads the list on the main thread.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.widget.NoticeListWidget;
import com.evtevia.pda.mdrh.widget.NoticeTypeWidget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:        消息列表
 */

public class NoticeListActivity extends BaseActivity{

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_type;
    private FrameLayout fl_unread;
    private TextView tv_unread;
    private FrameLayout fl_read;
    private Button btn_delete;
    private TextView tv_cancel;

    private ImageView iv_cover;

    /**
     * Both widgets are built along with the activity. initView passes the activity to their
     * onCreate calls and onDestroy passes it again, with the type widget handled before the list
     * widget both times.
     */
    private NoticeTypeWidget typeWidget = new NoticeTypeWidget();
    private NoticeListWidget listWidget = new NoticeListWidget();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_unread = (TextView) findViewById(R.id.tv_unread);
        fl_unread = (FrameLayout) findViewById(R.id.fl_unread);
        fl_read = (FrameLayout) findViewById(R.id.fl_read);
        btn_delete = (Button) findViewById(R.id.btn_delete);

        iv_cover = (ImageView) findViewById(R.id.iv_cover);

        //类型弹出框
        typeWidget.onCreate(this);
        //列表
        listWidget.onCreate(this);
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so onEvent can only run between
     * those two calls. EventBus throws if the same subscriber registers twice, so this method must
     * run only once per instance.
     */
    @Override
    protected void initData() {

        //订阅
        EventBus.getDefault().register(this);

        // The unread tab starts selected. Each tab click below selects one tab and clears the
        // other, so exactly one tab is highlighted at a time.
        fl_unread.setSelected(true);
        fl_read.setSelected(false);
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(this);
        tv_type.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        fl_unread.setOnClickListener(this);
        fl_read.setOnClickListener(this);
        btn_delete.setOnClickListener(this);

        iv_cover.setOnClickListener(this);

        // The popup reports the chosen type as both an id and a display name, and both are passed
        // unchanged to the list widget's filter.
        typeWidget.setNoticeTypeChangedListener(new NoticeTypeWidget.OnNoticeTypeChangedListener() {
            @Override
            public void onNoticeTypeChanged(int type, String name) {
                listWidget.setType(type,name);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each widget is resumed after the activity has resumed and paused after the activity has
        // paused, list widget first both times.
        listWidget.onResume();
        typeWidget.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        listWidget.onPause();
        typeWidget.onPause();
    }

    @Override
    public void onClick(View view) {
        // The base-class handling runs first. Ids not listed below fall through and do nothing
        // here.
        super.onClick(view);
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_type:
                typeWidget.showPopupWindow();
                break;
            // tv_cancel leaves multi-select by hiding the list's checkboxes, and btn_delete asks
            // the list widget to delete its selected entries.
            case R.id.tv_cancel:
                listWidget.showCheckBox(false);
                break;
            case R.id.fl_unread:
                fl_unread.setSelected(true);
                fl_read.setSelected(false);
                listWidget.setRead(false);
                break;
            case R.id.fl_read:
                fl_unread.setSelected(false);
                fl_read.setSelected(true);
                listWidget.setRead(true);
                break;
            case R.id.btn_delete:
                listWidget.deleteMulti();
                break;
            // A tap on the cover image closes the type popup.
            case R.id.iv_cover:
                typeWidget.dismissPopupWindow();
                break;
        }
    }


    /**
     * Runs on the main thread whatever thread posted the message, so the reload can touch views. A
     * null message is ignored, and for any other message only its arrival matters, because its
     * contents are never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeMessage message){
        if (message != null){
            listWidget.getNoticeList();
        }
    }



    @Override
    protected void onDestroy() {
        // The widgets are torn down and the subscription is removed before super.onDestroy, so no
        // further NoticeMessage reaches this activity once it is being destroyed.
        typeWidget.onDestroy(this);
        listWidget.onDestroy(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
