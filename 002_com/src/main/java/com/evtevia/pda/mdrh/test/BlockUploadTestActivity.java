/*
 * Test screen that uploads files from a "blockupload" folder on external storage in blocks,
 * through the in-process AIDL service. Each file's absolute path is its row key. An upload click
 * sends a blockUploadFile request. Its callback returns retCode 0 for failure, 1 for success or 2
 * for progress. Each result becomes an UploadEvent posted to EventBus. onUploadEvent receives it
 * on the main thread and updates the visible row's button. The matching list item's btnText is
 * also updated, so the state is kept when the row is rebound. A cancel click sends
 * cancelBlockUploadFile, and its success shows a toast and rebinds all rows.
 */
package com.evtevia.pda.mdrh.test;

import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.test.adapter.BlockUploadAdapter;
import com.evtevia.pda.mdrh.test.entitiy.UploadEvent;
import com.evtevia.pda.mdrh.test.entitiy.UploadItemBean;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.mdrh.utils.FileUtils;
import com.evtevia.pda.model.web.request.BlockUploadFileRequest;
import com.evtevia.pda.model.web.request.CancelBlockUploadFileRequest;
import com.evtevia.pda.model.web.response.BlockUploadProgress;
import com.evtevia.pda.sdk.entity.BaseEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlockUploadTestActivity extends BaseActivity {

    private static final String TAG = "BlockUploadTest";
    /**
     * Folder whose files are listed for upload; subRefresh rescans it to drop rows whose files are
     * gone.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "blockupload";
    private ToggleButton tb_isDelete;
    private EditText et_server_path;
    private RecyclerView rv_upload;
    /**
     * Created with the Activity on the main thread, so Runnables posted from upload callbacks run
     * there to show toasts and touch the adapter.
     */
    private Handler handler = new Handler();
    private List<UploadItemBean> list = new ArrayList<>();
    private BlockUploadAdapter blockUploadAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_block_upload_test;
    }

    @Override
    protected void initView() {
        tb_isDelete = findViewById(R.id.tb_isDelete);
        et_server_path = findViewById(R.id.et_server_path);
        rv_upload = findViewById(R.id.rv_upload);
    }

    @Override
    protected void initData() {
        // Registered before any upload can start, so no progress event is missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        rv_upload.setLayoutManager(new LinearLayoutManager(this));
        File file = new File(FILE_PATH);
        // The folder is created if missing, so it exists before its files are listed.
        FileUtils.createOrExistsDir(file);
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            UploadItemBean bean = new UploadItemBean();
            // The absolute path is both the label and the key that callbacks and events use to
            // find the row.
            bean.setName(files[i].getAbsolutePath());
            bean.setBtnText("上传");
            list.add(bean);
        }
        blockUploadAdapter = new BlockUploadAdapter(this, list);
        rv_upload.setAdapter(blockUploadAdapter);
    }


    @Override
    protected void initEvent() {
        blockUploadAdapter.setOnUploadClickListener(new BlockUploadAdapter.OnUploadClickListener() {
            @Override
            public void onButtonClicked(final Button button, final String name, final int position) {
                // Disabling the button stops a second upload of the same file; onUploadEvent
                // enables it again on a final result or on cancel.
                button.setEnabled(false);
                RequestBean requestBean = new RequestBean();
                requestBean.setMainCode("web");//接口名称
                requestBean.setMethodName("blockUploadFile");//具体的方法名
                // The request carries the local file path, the server path typed in, and the
                // delete toggle's current state.
                final BlockUploadFileRequest request = new BlockUploadFileRequest(name, et_server_path.getText().toString(), tb_isDelete.isChecked());
                requestBean.setParamJson(new Gson().toJson(request));
                requestBean.setPackageName("com.evtevia.pda.mdrh");
                AIDLServiceImpl.getInstance().post(requestBean, new IHZAidlCallback.Stub() {
                    @Override
                    public void callback(String rt_data) throws RemoteException {
                        ResponseBean bean = new Gson().fromJson(rt_data, ResponseBean.class);
                        int retCode = bean.getRetCode();
                        // retCode 0 is failure, 1 is success and 2 is a progress report; any other
                        // code is ignored.
                        if (retCode == 0) {
                            Log.e(TAG, "上传失败：" + bean.getMsgJson());
                            UploadEvent event = new UploadEvent();
                            event.setName(name);
                            event.setProgress("失败");
                            // State 1 marks a finished upload; onUploadEvent sets the label and
                            // enables the button again.
                            event.setState(1);
                            EventBus.getDefault().post(event);
                            // The list item's label is updated here too, so a row rebound later
                            // shows the final result.
                            for (UploadItemBean item : list) {
                                if (name.equals(item.getName())) {
                                    item.setBtnText("失败");
                                }
                            }
                            // The toast and the list rescan run on the main thread through the
                            // handler.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(BlockUploadTestActivity.this, bean.getMsgJson(), Toast.LENGTH_SHORT).show();
                                    subRefresh();
                                }
                            });
                        } else if (retCode == 1) {
                            Log.e(TAG, "上传成功:" + bean.getMsgJson());
                            UploadEvent event = new UploadEvent();
                            event.setName(name);
                            event.setProgress("成功");
                            event.setState(1);
                            EventBus.getDefault().post(event);
                            for (UploadItemBean item : list) {
                                if (name.equals(item.getName())) {
                                    item.setBtnText("成功");
                                }
                            }
                            // After success the folder is rescanned, so a row whose file no longer
                            // exists is removed.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(BlockUploadTestActivity.this, bean.getMsgJson(), Toast.LENGTH_SHORT).show();
                                    subRefresh();
                                }
                            });
                        } else if (retCode == 2) {
                            String content = bean.getMsgJson();
                            BlockUploadProgress progress = new Gson().fromJson(content, BlockUploadProgress.class);
                            int current = progress.getCurrent();
                            int total = progress.getTotal();
                            int status = progress.getStatus();
                            UploadEvent event = new UploadEvent();
                            event.setName(name);
                            // Status codes map to labels: 1 compressing, 2 percentage, 3 waiting
                            // and 4 cancelled.
                            if (status == 1) {
                                event.setProgress("压缩中");
                            } else if (status == 2) {
                                // Integer arithmetic truncates: current 3 of total 8 gives 300 / 8
                                // = 37, shown as "37%".
                                event.setProgress(current * 100 / total + "%");
                            } else if (status == 3) {
                                event.setProgress("等待中");
                            } else if (status == 4) {
                                event.setProgress("已取消");
                            }
                            // State 2 marks an ongoing upload. Unlike results, progress updates
                            // neither toast nor rescan; only the event and btnText change.
                            event.setState(2);
                            EventBus.getDefault().post(event);
                            for (UploadItemBean item : list) {
                                if (name.equals(item.getName())) {
                                    item.setBtnText(event.getProgress());
                                }
                            }
                        }
                    }
                });
            }
        });
        blockUploadAdapter.setOnCancelClickListener(new BlockUploadAdapter.OnCancelClickListener() {
            @Override
            public void onButtonClicked(final Button button, final String name, final int position) {
                RequestBean requestBean = new RequestBean();
                requestBean.setMainCode("web");//接口名称
                requestBean.setMethodName("cancelBlockUploadFile");//具体的方法名
                final CancelBlockUploadFileRequest request = new CancelBlockUploadFileRequest(name, et_server_path.getText().toString());
                requestBean.setParamJson(new Gson().toJson(request));
                requestBean.setPackageName("com.evtevia.pda.mdrh");
                // Only the cancel request sets a tag, and it repeats the method name.
                requestBean.setTag("cancelBlockUploadFile");
                AIDLServiceImpl.getInstance().post(requestBean, new IHZAidlCallback.Stub() {
                    @Override
                    public void callback(String rt_data) throws RemoteException {
                        ResponseBean bean = new Gson().fromJson(rt_data, ResponseBean.class);
                        int retCode = bean.getRetCode();
                        // A failed cancel is only logged; the row keeps its current label.
                        if (retCode == 0) {
                            Log.e(TAG, "httpFailed: " + bean.getMsgJson());
                        } else if (retCode == 1) {
                            String content = bean.getMsgJson();
                            Log.e(TAG, "httpSuccess: " + content);
                            // On success the reply body is read as a BaseEntity, and its RT_D text
                            // is shown in the toast.
                            final BaseEntity baseEntity = new Gson().fromJson(content, BaseEntity.class);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(BlockUploadTestActivity.this,baseEntity.getRT_D());
                                    // Rebinds every row from the list, without rescanning the
                                    // folder.
                                    refresh();
                                }
                            });
                        }
                    }
                });
            }
        });
    }


    /**
     * MAIN thread mode makes these button changes run on the UI thread, even when the event was
     * posted from a callback thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(UploadEvent event) {
        String name = event.getName();
        int state = event.getState();
        String progress = event.getProgress();
        // Every row whose path equals the event name is updated, not only the first match.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                // Rows not currently laid out have no holder and are skipped here; their state
                // stays only in the item's btnText.
                RecyclerView.ViewHolder holder = rv_upload.findViewHolderForAdapterPosition(i);
                if (holder != null && holder instanceof BlockUploadAdapter.ViewHolder) {
                    BlockUploadAdapter.ViewHolder viewHolder = (BlockUploadAdapter.ViewHolder) holder;
                    Button button = viewHolder.getUploadButton();
                    if (state == 1) {
                        button.setText(progress);
                        button.setEnabled(true);
                    } else if (state == 2) {
                        button.setText(progress);
                        // During progress the button is enabled only when the label is "已取消", so a
                        // cancelled file can be uploaded again.
                        button.setEnabled(progress.equals("已取消"));
                    }
                }
            }
        }


    }

    private void subRefresh() {
        // Holds the absolute paths of the files now in the folder.
        Set<String> set = new HashSet<>();
        File file = new File(FILE_PATH);
        FileUtils.createOrExistsDir(file);
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            set.add(files[i].getAbsolutePath());
        }
        Iterator<UploadItemBean> iterator=list.iterator();
        while(iterator.hasNext()){
           String name=iterator.next().getName();
            // set.add returns true only when the item's path was not already among the current
            // files. For example, with folder {a} and list {a, b}, b is removed.
            boolean add =set.add(name);
            LogUtil.e(TAG, "subRefresh: "+name+"   "+add );
            if(add){
                // Removing through the iterator avoids a ConcurrentModificationException on the
                // list being walked.
                iterator.remove();
            }
        }
        // Hands the pruned list back to the adapter; files that appeared in the folder since
        // initData are not added.
        blockUploadAdapter.setList(list);
    }


    private void refresh() {
        // Only rebinds rows from the current list items.
        blockUploadAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further upload events to this Activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
