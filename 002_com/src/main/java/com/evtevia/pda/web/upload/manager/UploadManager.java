/*
 * Queues file uploads and runs at most taskCounts of them at once. upload wraps the zip file in an
 * UploadTask, adds it to waitingQueue, and starts the queue head if doingQueue has room. A
 * finished task announces itself through a BlockUploadTaskEvent; onEvent then removes it from
 * doingQueue and starts the next one. cancelUpload drops a task from either list and also asks the
 * server to cancel it.
 */
package com.evtevia.pda.web.upload.manager;

import android.util.Log;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.web.IHttpCallbackInterface;
import com.evtevia.pda.web.service.ZoomWebControler;
import com.evtevia.pda.web.upload.entity.BlockUploadTaskEvent;
import com.evtevia.pda.web.upload.listener.UploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UploadManager {
    private static final String TAG = "cj";
    private static UploadManager instance;
    private List<UploadTask> doingQueue = new ArrayList<>();
    private List<UploadTask> waitingQueue = new ArrayList<>();
    /**
     * Maximum number of running uploads; it is checked only in upload, not in doNext.
     */
    private int taskCounts = 2;

    /**
     * Registering here makes the singleton receive every BlockUploadTaskEvent; this class never
     * unregisters it.
     */
    private UploadManager() {
        EventBus.getDefault().register(this);
    }

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    public void upload(String zipFilePath, String filePath, long blockSize, String operId, boolean delFile, String operDesc, String serverIdentifier, UploadListener listener) {

        File file = new File(zipFilePath);
        UploadTask task = new UploadTask(file, filePath, blockSize, operId, delFile, operDesc, serverIdentifier, listener);

        // Tasks start in arrival order: the head of waitingQueue is what starts, and that is the
        // new task only when nothing else was waiting.
        waitingQueue.add(task);

        // When both slots are busy, the new task stays queued and its listener gets status 3.
        if (doingQueue.size() < taskCounts) {
            UploadTask nextTask = pollTask();
            Log.e(TAG, "waittttttingSize: " + waitingQueue.size());
            if (nextTask != null) {
                doingQueue.add(nextTask);
                Log.e(TAG, "doingSize: " + doingQueue.size());
                nextTask.startUpload();
            }
        } else {
            //替换进度 ---- 等待
            task.getListener().progress(0, 0, 3);
        }
    }

    /**
     * 上传开始一个结束一个
     */
    public void doNext() {
        // Starts the head of waitingQueue without checking doingQueue's size, so it relies on
        // being called right after a slot was freed; with an empty queue it does nothing.
        UploadTask task = pollTask();
        Log.e(TAG, "waittttttingSize: " + waitingQueue.size());
        if (task != null) {
            Log.e(TAG, "从waiting拿出一个放入doing，开始执行");
            doingQueue.add(task);
            Log.e(TAG, "doingSize: " + doingQueue.size());
            task.startUpload();
        }
    }

    public void cancelUpload(String filePath, String serverIdentifier, IHttpCallbackInterface callback) {
        // Rebuilds the zip path from the file name: /x/y/data.db becomes BLOCK_UPLOAD_ZIP_PATH +
        // "data.db.zip". cancelLocal finds only tasks whose zipFilePath equals this string
        // exactly.
        String fileName = new File(filePath).getName();
        String zipFilePath = ConstPath.BLOCK_UPLOAD_ZIP_PATH + fileName + ".zip";
        cancelLocal(zipFilePath);
        // The server cancel is sent even when no local task matched.
        cancelServer(zipFilePath, serverIdentifier, callback);
    }


    public void cancelLocal(String zipFilePath) {
        // Iterator.remove drops matches mid-loop without a ConcurrentModificationException. A
        // running task is stopped and its temp file deleted, while a waiting task was never
        // started and is only removed. Both kinds report status 4.
        for (Iterator<UploadTask> iterator = doingQueue.iterator(); iterator.hasNext(); ) {
            UploadTask uploadTask = iterator.next();
            if (uploadTask.getZipFilePath().equals(zipFilePath)) {
                LogUtil.e(TAG, "找到doing任务，开始停止" + zipFilePath);
                uploadTask.stopUpload();
                uploadTask.deleteTempFile();
                //上传进度为4 ---取消任务---
                uploadTask.getListener().progress(0, 0, 4);
                iterator.remove();
            }
        }
        for (Iterator<UploadTask> iterator = waitingQueue.iterator(); iterator.hasNext(); ) {
            UploadTask uploadTask = iterator.next();
            if (uploadTask.getZipFilePath().equals(zipFilePath)) {
                LogUtil.e(TAG, "找到waiting任务，开始停止" + zipFilePath);
                uploadTask.getListener().progress(0, 0, 4);
                iterator.remove();
            }
        }
        //取消本地后，启动下一个
        doNext();
    }

    private void cancelServer(String zipFilePath, String serverIdentifier, IHttpCallbackInterface callback) {
        ZoomWebControler.getInstance().cancelBlockUpload(zipFilePath, serverIdentifier, callback);
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread. Only the task whose tag
     * equals the event's tag is removed; an unknown tag removes nothing, but doNext still starts a
     * waiting task.
     */
    @Subscribe
    public void onEvent(BlockUploadTaskEvent event) {
        Log.e(TAG, "有一个task执行成功了： " + event.getTag());

        for (Iterator<UploadTask> iterator = doingQueue.iterator(); iterator.hasNext(); ) {
            UploadTask uploadTask = iterator.next();
            if (uploadTask.getTag().equals(event.getTag())) {
                //删除列表中的
                iterator.remove();
                Log.e(TAG, "doingSize: " + doingQueue.size());
                Log.e(TAG, "onEvent: doing删掉一个");
            }
        }

        //重新拿新的一个
        doNext();
    }

    /**
     * Removes and returns the head of waitingQueue, or null when the queue is empty.
     */
    private UploadTask pollTask() {
        if (waitingQueue.size() != 0) {
            UploadTask task = waitingQueue.get(0);
            waitingQueue.remove(0);
            return task;
        }
        return null;
    }
}
