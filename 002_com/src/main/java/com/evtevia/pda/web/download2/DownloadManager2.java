/*
 * Queues whole-file download tasks and lets at most taskCounts of them (one) run at a time, in
 * arrival order. download() creates a DownloadTask2 and adds it to the waiting list, starting the
 * head of that list when a slot is free. A task announces its end by posting a
 * BlockDownloadTaskEvent on EventBus, which onEvent uses to drop it from the running list before
 * calling doNext to start waiting ones. moveAllTaskToRedoList and startRedo work as a pair: the
 * first cancels and parks every task, the second re-queues them so each resumes from its status
 * file.
 */
package com.evtevia.pda.web.download2;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.web.download.DownloadListener;
import com.evtevia.pda.web.download2.entity.BlockDownloadTaskEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadManager2 {
    private static final String TAG = "cj";
    /**
     * The three lists are plain ArrayLists with no locking; the event path reaches them on the
     * thread that posted the event, the one running onPostExecute.
     */
    private List<DownloadTask2> doingQueue = new ArrayList<>();
    private List<DownloadTask2> waitingQueue = new ArrayList<>();
    //需要重新下载的任务放在该队列
    private List<DownloadTask2> redoQueue = new ArrayList<>();
    //设置同时下载文件个数
    private int taskCounts = 1;

    private static DownloadManager2 instance;

    private DownloadManager2() {
        // Registering here means the single instance receives every BlockDownloadTaskEvent posted
        // once getInstance() has first run.
        EventBus.getDefault().register(this);
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 下载大文件
     * @param name  标志名称，用来识别下载任务
     * @param uri  请求服务器的参数
     * @param downloadPath 下载文件保存路径
     * @param fileName 文件保存名称
     * @param localFileSize  文件总大小
     * @param baseBlockSize  任务分块大小
     * @param listener 回调接口，包含成功，失败，下载进度
     */
    public void download(String name, String uri, String downloadPath, String fileName, long localFileSize, long baseBlockSize, DownloadListener listener) {
        DownloadTask2 downloadTask = new DownloadTask2(name,localFileSize,fileName, uri, downloadPath,baseBlockSize,listener);
        waitingQueue.add(downloadTask);
        // The free slot is filled from the head of the waiting list, which may be an earlier
        // queued task rather than the one just added.
        if (doingQueue.size() < taskCounts) {
            DownloadTask2 pollTask = pollTask();
            LogUtil.e(TAG, "waittttttingSize: " + waitingQueue.size());
            if (pollTask != null) {
                doingQueue.add(pollTask);
                LogUtil.e(TAG, "进入执行队列，开始下载doingSize: " + doingQueue.size());
                pollTask.startDownlaod();
                try {
                    downloadTask.getListener().onStart(downloadTask.getTag());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtil.e(TAG, "当前doingSize：" + doingQueue.size() + " 总容量：" + taskCounts);
            try {
                LogUtil.e(TAG, "进入等待队列");
                // When no slot is free the new task stays in the waiting list and its listener
                // gets onPaused.
                downloadTask.getListener().onPaused();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从等待队列里拿出一个task放到执行队列中
     */
    private DownloadTask2 pollTask() {
        // Removes and returns the oldest waiting task, or null when none is waiting.
        if (waitingQueue.size() != 0) {
            DownloadTask2 pollTask = waitingQueue.get(0);
            waitingQueue.remove(0);
            return pollTask;
        } else {
            return null;
        }
    }

    public void doNext() {
        // Loops so several slots freed at once are all refilled, stopping when the waiting list
        // empties or the running list reaches taskCounts.
        while (waitingQueue.size() > 0 && doingQueue.size() < taskCounts) {
            DownloadTask2 pollTask = pollTask();
            if (pollTask != null) {
                doingQueue.add(pollTask);
                LogUtil.e(TAG, "从waiting拿出一个放入doing，开始执行，waiting：" + waitingQueue.size() + "  doing:" + doingQueue.size());
                try {
                    pollTask.getListener().onStart(pollTask.getTag());
                }catch (Exception e) {
                    e.printStackTrace();
                }
                pollTask.startDownlaod();
            }
        }
    }

    @Subscribe
    public void onEvent(BlockDownloadTaskEvent blockDownloadTaskEvent) {
        LogUtil.e(TAG, "有一个task执行完毕： " + blockDownloadTaskEvent.getTag() + "  当前doingSize：" + doingQueue.size());
        // Every running task whose tag equals the event's tag is removed, so two tasks sharing a
        // name are both dropped.
        Iterator<DownloadTask2> iterator = doingQueue.iterator();
        while (iterator.hasNext()) {
            DownloadTask2 next = iterator.next();
            if (next.getTag().equals(blockDownloadTaskEvent.getTag())) {
                //根据标记名称删除执行完毕的任务
                iterator.remove();
                LogUtil.e(TAG, "删除完成的任务，doingSize: " + doingQueue.size());
                LogUtil.e(TAG, "doNext");
            }
        }
        // Runs even when no tag matched, so any event still lets a waiting task start if a slot is
        // free.
        doNext();
    }


    /**
     * 将执行和等待队列中的任务转移到重做队列，并停止下载
     */
    public void moveAllTaskToRedoList(){
        //将两个队列中的任务加入到redo队列
        redoQueue.addAll(doingQueue);
        redoQueue.addAll(waitingQueue);
        // Cancelled block tasks skip onPostExecute, so stopped tasks never post their finish
        // event; they are removed from the lists here instead.
        for (int i=0;i<doingQueue.size();i++) {
            doingQueue.get(i).stopDownload();
        }
        //清空执行和等待队列
        doingQueue.clear();
        waitingQueue.clear();
        LogUtil.e(TAG,"moveAllTaskToRedoList: "+redoQueue.size());
    }

    /**
     * 开始做重做队列里的任务
     */
    public void startRedo(){
        // Tasks go back to the waiting list and start through doNext; startDownlaod then re-reads
        // each status file and fetches only blocks not marked 1. Each task's retry counter is not
        // reset.
        waitingQueue.addAll(redoQueue);
        redoQueue.clear();
        doNext();
    }

    /**
     * 获取重做队列大小
     * @return 重做队列中的任务数
     */
    public int getRedoQueueSize(){
        return redoQueue == null ? 0 : redoQueue.size();
    }

}
