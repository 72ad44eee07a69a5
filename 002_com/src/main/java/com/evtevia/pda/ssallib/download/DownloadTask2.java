/*
 * Downloads one file in fixed-size blocks, each fetched by its own AsyncTask on a DownloadExecutor
 * through a hex-encoded POST request, and writes the bytes into a pre-sized .cache file at the
 * block's offset. A .temp file holds resume state: one flag byte per block at offsets 0 to
 * blockCounts-1, then 8-character progress fields, the first for the whole file and the rest one
 * per block. startDownload launches tasks only for blocks whose flag byte is not 1. Each finished
 * task reports to onPostExecute on the main thread, which counts results in shared atomic
 * counters. Once every block has finished, it renames the cache file to the final name, retries
 * the blocks that failed, or gives up. pauseDownload and cancelDownload set mStatus, which workers
 * check between reads, and then cancel the tasks so that onCancelled reports the pause or cancel.
 */
package com.evtevia.pda.ssallib.download;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.SparseArray;

import com.alnoto.codec.client.model.BaseRequestParams;
import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.ssallib.enums.RequestMethod;
import com.evtevia.pda.ssallib.model.DownloadModel;
import com.evtevia.pda.ssallib.model.callback.IDataCallback;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.ssallib.utils.FileUtil;
import com.evtevia.pda.ssallib.utils.SharepreferenceUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.RandomUtils;

/**
 * 下载任务
 *
 */
public class DownloadTask2 {

    /**
     * Set by a failing worker thread and passed to onFailed by failed(); volatile so the main
     * thread sees the last value a worker wrote.
     */
    private volatile String errorMsg;//下载失败时的错误信息
    /**
     * Read by worker threads inside writeByBreakPoint and written by pause, cancel and the
     * main-thread callbacks, hence volatile.
     */
    private volatile Status mStatus = Status.PENDING;//下载状态
    private static final String TAG = "download";

    /* ##############头文件中的常量################ */
    private static final int BUFFER = 1024;//默认每次读取的字节数
    private static final String TEMP_FILE_SUFFIX = ".temp";//临时文件后缀名称
    private static final String CACHE_FILE_SUFFIX = ".cache";//缓存文件后缀名称
    /**
     * Its length of eight characters, not its value, sets the width of every progress field that
     * the read and write helpers seek over.
     */
    private static final String BLOCK_DEFAULT = "00000000";//默认的文件块信息

    private final DownloadExecutor executor = new DownloadExecutor();//下载任务线程池

    /**
     * 分块大小：[0]为普通块大小，[1]为最后一块大小
     */
    private long blockFileSizeArr[] = new long[2];
    /**
     * Block tasks keyed by block number so pauseDownload can cancel them; blocks already flagged
     * as done get no entry.
     */
    SparseArray<DownloadAsyncTask> tasks = new SparseArray<>();

    /**
     * 3 * 60 * 1000 = 180000 ms, the starting value of timeout.
     */
    private long DEFAULT_TIME_OUT = 3 * 60 * 1000;
    private long timeout = DEFAULT_TIME_OUT;

    /**
     * Starts at blockCounts and is counted down once per call to writeToFile.
     */
    private CountDownLatch latch;

    /**
     * One is used for each round in which some but not all blocks fail; decrementAndGet >= 0
     * allows 10 retry rounds before failed() runs.
     */
    private volatile AtomicInteger retryTimes = new AtomicInteger(10);//重试次数
    private volatile AtomicInteger finishedBlockCount = new AtomicInteger(0);//总共下载完成的线程数
    /**
     * Also counts blocks that startDownload skipped because their flag byte was already 1.
     */
    private volatile AtomicInteger successBlockCount = new AtomicInteger(0);//下载成功的块数
    /**
     * Seeded from the stored total in startDownload and raised by each chunk written, by all block
     * tasks at once.
     */
    private volatile AtomicLong currentLength = new AtomicLong(0);//当前下载的总大小
    /**
     * AND of every block result in the current round; startDownload resets it to true.
     */
    private volatile AtomicBoolean isSuccess = new AtomicBoolean(true);//是否全部下载完成
    /**
     * Despite its name, this becomes true as soon as any block returns true. startDownload never
     * resets it, so it stays true across retries.
     */
    private volatile AtomicBoolean isFailed = new AtomicBoolean(false);//是否有下载失败的

    private final long contentLength;//文件总长度
    /**
     * Clamped to contentLength in initDownloadTasks.
     */
    private long blockLength;//文件分块长度
    private final String filePath;//要保存的文件路径
    private final String fileName;//要保存的文件名称
    private final String downloadUrl;//下载文件的地址
    private File cacheFile;//缓存文件
    private File tempFile;// 保存下载进度的文件
    private final DownloadListener listener;//下载状态回调
    private final String UID;//用户id
    /**
     * Starts at 0, so the first progress update always passes the 500 ms check in
     * onProgressUpdate.
     */
    private long curTime;//上次反馈进度的时间
    /**
     * Computed in initDownloadTasks; it is also the byte offset in the .temp file where the
     * progress fields begin.
     */
    private int blockCounts;

    private String ip;
    private int port;
    private String uri;
    private String yesam;
    public static final String DOWNLOAD_SERVER = "reqHttpFileDown.do";// 下载文件的服务名
    public static final String UPFILE_SERVER = "upfileserver";// 下载文件的服务名

    public DownloadTask2(String ip, int port, String uri, String yesam, String downloadUrl, String filePath, String fileName, long contentLength, long blockLength, DownloadListener listener) {
        this.ip = ip;
        this.port = port;
        this.uri = uri;
        this.yesam = yesam;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
        this.fileName = fileName;
        this.contentLength = contentLength;
        this.blockLength = blockLength;
        this.listener = listener;
        UID = SharepreferenceUtil.getUid(HZBaseApplication.getInstance());
        LogUtil.d(TAG, "DownloadTask bytes=" + contentLength + "-" + blockLength);

        // initDownloadTasks must run first, because initTempFile and the latch below both read the
        // blockCounts it computes.
        initDownloadTasks();
        initCacheFile();
        initTempFile();
        latch = new CountDownLatch(blockCounts);
    }

    /**
     * 初始化所有的下载任务
     */
    private void initDownloadTasks() {
        blockFileSizeArr = new long[2];
        // Example: contentLength 2500 and blockLength 1000 give a normal block of 1024 (the next
        // line raises 1000 to BUFFER), a last block of 2500 % 1024 = 452, and 3 blocks, since 2 *
        // 1024 + 452 = 2500.
        blockLength = blockLength > contentLength ? contentLength : blockLength;
        // Any length of BUFFER or less, including zero or a negative value, becomes BUFFER.
        blockFileSizeArr[0] = blockLength > BUFFER && blockLength > 0 ? blockLength : BUFFER;
        long lastBlockFileSize = getLastBlockFileSize(contentLength, blockFileSizeArr[0]);
        blockFileSizeArr[1] = lastBlockFileSize;
        blockCounts = getDefaultBlockCount(contentLength, blockFileSizeArr[0]);

        LogUtil.e(TAG, "初始化任务，总大小==" + contentLength + " 每块大小==" + blockLength + " 总共分" + blockCounts + "块");
        LogUtil.e(TAG, "最后一块大小==" + lastBlockFileSize);
    }

    /**
     * 获取文件块中最后一块的大小
     *
     * @param contentLength 文件总大小
     * @param blockLength   文件分块大小
     * @return 最后一块文件的大小
     */
    private long getLastBlockFileSize(final long contentLength, final long blockLength) {
        // When the size divides evenly, the last block is a full one: 2048 bytes in blocks of 1024
        // leave remainder 0, so the result is 1024. A size that is not positive gives 0.
        if (contentLength > 0 && blockLength > 0) {
            long lastBlockFileSize = contentLength % blockLength;
            lastBlockFileSize = lastBlockFileSize == 0 ? blockLength : lastBlockFileSize;
            return lastBlockFileSize;
        } else {
            return 0;
        }
    }

    /**
     * 默认分块数量
     *
     * @param contentLength 文件总大小
     * @param blockLength   文件分块大小
     * @return 分块数量
     */
    private int getDefaultBlockCount(final long contentLength, final long blockLength) {
        // Rounds up: 3000 bytes in blocks of 1024 give 2 plus 1 for the remainder, so 3. A file no
        // larger than one block, or a size that is not positive, still gives 1 block.
        if (contentLength > 0 && blockLength > 0) {
            if (contentLength > blockLength) {
                int remainder = contentLength % blockLength == 0 ? 0 : 1;
                return (int) (contentLength / blockLength) + remainder;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    /**
     * 初始化临时文件
     */
    private void initTempFile() {
        File file = new File(filePath);
        if (!FileUtil.isFileExists(file)) {
            file.mkdirs();
        }
        // Layout: bytes 0 to blockCounts-1 are flag bytes, one per block. From offset blockCounts
        // come 8-character fields: field 0 holds the file total and field i+1 holds block i.
        tempFile = new File(filePath, fileName + TEMP_FILE_SUFFIX);
        RandomAccessFile rad = null;
        try {
            rad = new RandomAccessFile(tempFile, "rwd");
            StringBuilder sbBlock = new StringBuilder();
            for (int i = 0; i < blockCounts; i++) {//sb生成块信息，默认为0000,0000
                sbBlock.append(BLOCK_DEFAULT);
            }
            // Zeroed fields are written only after the flag area, so an existing file keeps its
            // flag bytes and finished blocks stay marked. With 3 blocks, 24 characters go to
            // offsets 3 to 26.
            rad.seek(blockCounts);
            rad.writeBytes(sbBlock.toString());
            rad.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (rad != null) {
                try {
                    rad.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 初始化文件：生成与源文件大小相同的文件
     */
    private void initCacheFile() {
        File file = new File(filePath);
        if (!FileUtil.isFileExists(file)) {
            file.mkdirs();
        }
        cacheFile = new File(filePath, fileName + CACHE_FILE_SUFFIX);
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(cacheFile, "rwd");
            // Pre-sizing to contentLength lets each block seek to its own offset and write in any
            // order.
            raf.setLength(contentLength);
            raf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes the limit on how many block tasks run at once to the executor.
     */
    public void setMaxTaskCounts(int maxTaskCounts) {
        executor.setMaxRequests(maxTaskCounts);
    }

    public int getMaxTaskCounts() {
        return executor.getMaxRequests();
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * 开始下载文件
     */
    public void startDownload() {
        // Only isSuccess is reset for the new round. Because isFailed keeps its value, a retry
        // after any earlier success never takes the all-failed branch in onPostExecute.
        isSuccess.set(true);
        // onStart fires only on a fresh start, not when onPostExecute calls this again for a retry
        // while the status is still RUNNING.
        if (listener != null && mStatus != Status.RUNNING) {
            listener.onStart();
        }
        mStatus = Status.RUNNING;
        finishedBlockCount.set(0);
        successBlockCount.set(0);
        currentLength.set(0);
        // Seeded from the stored total field, so the percentages in onProgressUpdate include bytes
        // written in earlier sessions.
        currentLength.addAndGet(readCurrentLength());
        for (int i = 0; i < blockCounts; i++) {
            isAlreadyDownload(i);
            long blockSize = i == blockCounts - 1 ? blockFileSizeArr[1] : blockFileSizeArr[0];
            // A block whose flag byte is 1 is not requested again, but it is counted as finished
            // and successful so the finish check in onPostExecute can still reach blockCounts.
            if (!isAlreadyDownload(i)) {
                long alreadyDownload = getCurrentLengthByBlockNum(i);
                LogUtil.d(TAG, "blockNum: " + i + " alreadyDownload: " + alreadyDownload);
                // Resumes a partly written block after its saved byte count. With 2500 bytes in
                // blocks of 1024, block 1 with 100 bytes saved covers 1124-2047. The last block
                // covers 2048-2500; its end equals contentLength, and the length checks treat it
                // as exclusive while other ends are inclusive.
                long startIndex = i * blockFileSizeArr[0] + (alreadyDownload);
                long endIndex = i == blockCounts - 1 ? (i * blockFileSizeArr[0] + blockFileSizeArr[1]) : (i * blockFileSizeArr[0] + blockFileSizeArr[0] - 1);
                DownloadAsyncTask task = new DownloadAsyncTask(i, startIndex, endIndex);
                tasks.put(i, task);
                // Runs the task on the DownloadExecutor instead of AsyncTask's default executor.
                task.executeOnExecutor(executor);
                LogUtil.d(TAG, "startDownload bytes=" + startIndex + "-" + endIndex);
            } else {
                finishedBlockCount.incrementAndGet();
                successBlockCount.incrementAndGet();
            }
        }
    }

    /**
     * Fetches one byte range in doInBackground on an executor thread, then reports on the main
     * thread through onPostExecute or, if cancelled, onCancelled. bloclId is also the offset of
     * the block's flag byte in the .temp file.
     */
    class DownloadAsyncTask extends AsyncTask<String, Long, Boolean> {
        private int bloclId;
        private long startIndex;
        private long endIndex;
        InputStream inputStream = null;

        DownloadAsyncTask(int bloclId, long startIndex, long endIndex) {
            this.bloclId = bloclId;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        /**
         * Runs once per launched block task. The counters it updates decide when every block is
         * done and which of three outcomes follows: all succeeded, none ever succeeded, or a mix.
         */
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            LogUtil.d(TAG, "onPostExecute=" + aBoolean);
            isSuccess.set(isSuccess.get() && aBoolean);
            isFailed.set(isFailed.get() ? true : aBoolean);
            finishedBlockCount.incrementAndGet();
            if (aBoolean) {
                successBlockCount.incrementAndGet();
            }

            if (listener != null && mStatus == DownloadTask2.Status.RUNNING) {
                // Progress by block count: 2 of 3 blocks done gives 2 * 100 / 3 = 66.
                listener.onProgress(successBlockCount.get() * 100 / blockCounts);
            }

            // Only the call that brings finishedBlockCount up to blockCounts goes on to the
            // outcome branches below.
            if (finishedBlockCount.get() == blockCounts && listener != null) {//所有线程下载结束，包含下载失败的
                if (isSuccess.get()) {//下载成功
                    File downfile = new File(filePath, fileName);
                    // Moves the cache file to the final name and deletes the resume state before
                    // reporting success and setting FINISHED, which keeps the retry branch below
                    // from running.
                    cacheFile.renameTo(downfile);
                    FileUtil.deleteFile(tempFile);
                    listener.onSuccess(downfile.getAbsolutePath());
                    DownloadManager.getInstance().recyclerTask(DownloadTask2.this);
                    DownloadManager.getInstance().removeTask(downloadUrl);
                    mStatus = DownloadTask2.Status.FINISHED;
                }

                // Since isFailed is never reset, this branch is reached only while no block in any
                // round has succeeded. failed() sets FINISHED, which also stops the retry branch
                // below.
                if (!isFailed.get()) {//全部下载失败了
                    failed();
                }

                if (!isSuccess.get() && isFailed.get() && mStatus != DownloadTask2.Status.FINISHED) {//不是全部下载成功，也不是全部下载失败
                    if (retryTimes.decrementAndGet() >= 0) {//如果有失败的继续尝试
                        // The retry requests only blocks without a flag byte of 1; blocks that
                        // finished earlier are skipped by startDownload.
                        startDownload();
                    } else {//重试次数用尽仍然失败
                        failed();
                    }
                }
            }
        }

        /**
         * 全部下载失败
         */
        private void failed() {
            // Deletes both work files, so nothing is left to resume. It then reports errorMsg,
            // which is still null if no worker ever set it.
            FileUtil.deleteFile(cacheFile);
            FileUtil.deleteFile(tempFile);
            DownloadManager.getInstance().recyclerTask(DownloadTask2.this);
            DownloadManager.getInstance().removeTask(downloadUrl);
            listener.onFailed(errorMsg);
            mStatus = DownloadTask2.Status.FINISHED;
        }

        /**
         * The first cancelled task to get here reports the pause or cancel and sets FINISHED, so
         * later cancelled tasks report nothing. Which callback fires depends on whether
         * cancelDownload has switched PAUSED to CANCELED by the time this runs.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (listener != null) {
                if (mStatus != DownloadTask2.Status.FINISHED) {//触发了onCancled，但是没有触发onPostExecute
                    if (mStatus == DownloadTask2.Status.PAUSED) {
                        listener.onPaused();
                        mStatus = DownloadTask2.Status.FINISHED;
                        DownloadManager.getInstance().recyclerTask(DownloadTask2.this);
                    } else if (mStatus == DownloadTask2.Status.CANCELED) {
                        listener.onCanceled();
                        mStatus = DownloadTask2.Status.FINISHED;
                        DownloadManager.getInstance().recyclerTask(DownloadTask2.this);
                    }
                }
            }
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            super.onProgressUpdate(values);

            if (System.currentTimeMillis() - curTime > 500) {//大约每个0.5s反馈一次进度信息
                if (listener != null && mStatus == DownloadTask2.Status.RUNNING) {
                    // Byte-based percentage: 1250 of 2500 bytes gives 1250 * 100 / 2500 = 50.
                    listener.onProgress((int) (currentLength.get() * 100 / contentLength));
                }
                curTime = System.currentTimeMillis();
            }
        }

        /**
         * Returns true only if the success callback has set inputStream by the time model.request
         * returns and writeByBreakPoint accepts the data; otherwise it returns false.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            RandomAccessFile rad = null;
            RandomAccessFile temp = null;
            try {
                temp = new RandomAccessFile(tempFile, "rwd");//保存下载进度的文件
                rad = new RandomAccessFile(cacheFile, "rwd");//缓存文件
                rad.seek(startIndex);//跳过已经下载的文件块
                //seek(a)表示跳过头a个字节（这a个字节是不进行写操作的,从a+1字节起开始写操作）
                temp.seek(bloclId);
                LogUtil.e(TAG, "开始下载： " + "第" + bloclId + "块开始下载，线程名：" + Thread.currentThread().getName());

                // A random value below 65535, written as hex and left-padded with '0' to 4
                // characters, is passed to DownloadModel as its client code.
                String clientCode = StringUtils.leftPad(ByteTools.int2HexStr(RandomUtils.nextInt(65535)), 4, '0');
                DownloadModel model = new DownloadModel(clientCode);
                model.setListener(new IDataCallback() {
                    @Override
                    public void onFailure(String error) {
                        LogUtil.e(TAG, "onFailure " + "第" + bloclId + "块下载失败，" + error);
                    }

                    @Override
                    public void onSuccess(String responseStr) {
                        LogUtil.e(TAG, "第" + bloclId + "块下载成功，线程== " + Thread.currentThread().getName());
                        // The response arrives as a hex string, and its decoded bytes become the
                        // stream that writeByBreakPoint copies.
                        byte[] bytes = ByteTools.hexStr2ByteArr(responseStr);
                        inputStream = new ByteArrayInputStream(bytes);
                    }
                });

                BaseRequestParams resultParams = new BaseRequestParams();
                resultParams.put("SERVER_NAME", UPFILE_SERVER);
                // The requested range is this task's startIndex to endIndex, built and hex-encoded
                // by getRequestParams.
                resultParams.put("REQUEST_PARM", getRequestParams());
                resultParams.put("UID", SharepreferenceUtil.getUid(HZBaseApplication.getInstance()));
                resultParams.put("MAC", "12345");
                resultParams.setRequestMethod(RequestMethod.POST);
                model.request(ip, port, uri, yesam, resultParams);

                // A failed request only logs in onFailure and leaves inputStream null, so the task
                // returns false without setting errorMsg.
                if (inputStream != null) {
                    return writeByBreakPoint(rad, temp, inputStream);
                }
            } catch (IOException e) {
                // Any I/O error, whether opening the files or writing, fails only this block;
                // onPostExecute then decides whether to retry.
                errorMsg = e.getMessage();
                LogUtil.d(TAG, "Exception！ 块号： " + bloclId + " IOException "+ "bytes=" + startIndex + "-" + endIndex + e.toString());
                e.printStackTrace();
                return false;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (rad != null) {
                    try {
                        rad.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (temp != null) {
                    try {
                        temp.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            return false;
        }

        private String getRequestParams() {
            StringBuilder sb = new StringBuilder(downloadUrl);
            // Example: range 1024-2047 appends "&rangeKey=bytes:1024-2047" to downloadUrl before
            // the whole text is hex-encoded.
            sb.append("&rangeKey=").append("bytes:" + startIndex + "-" + endIndex);
            String hexParams = DataConversionUtil.str2HexStr(sb.toString());
            Log.e(TAG, "REQUEST_PARM=====: " + hexParams) ;
            return hexParams;
        }

        /**
         * 断点续传
         *
         * @param rad         RandomAccessFile
         * @param temp        RandomAccessFile
         * @param inputStream InputStream 输入流
         * @return boolean
         * @throws IOException IOException
         */
        private Boolean writeByBreakPoint(RandomAccessFile rad, RandomAccessFile temp, InputStream inputStream) throws IOException {
            // Copies the stream 1024 bytes at a time into the cache file, starting where
            // doInBackground seeked rad. mStatus is checked before each write, so a pause stops
            // the block mid-way with its byte count saved.
            LogUtil.d(TAG, "writeByBreakPoint！ 块号： " + bloclId + " inputStream="+inputStream.available());
            byte[] buffer = new byte[1024];
            int length;
            int total = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                if (mStatus == DownloadTask2.Status.PAUSED || mStatus == DownloadTask2.Status.CANCELED) {
                    // Saves the bytes written in this pass, so the next startDownload resumes the
                    // block after them.
                    writeCurrentLengthByBlockNum(bloclId, total);
                    inputStream.close();
                    rad.close();
                    temp.close();
                    // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, and
                    // onCancelled reports the pause or cancel.
                    this.cancel(true);
                    return false;
                } else {
                    rad.write(buffer, 0, length);// rad.write(b, off, length)  b--写入数据的缓冲区，off--数据开始的偏移量，len--数据长度
                    total += length;
                    currentLength.addAndGet(length);
                }
            }
            LogUtil.d(TAG, "writeByBreakPoint！ 块号： " + bloclId + " total="+total);
            // The last block's end is exclusive, so 2048-2500 expects 452 bytes; other blocks are
            // inclusive, so 1024-2047 expects 1024. Only a shorter stream fails this check.
            long expectedLength = endIndex == contentLength ? (endIndex - startIndex) : (endIndex - startIndex + 1);
            if (total < expectedLength) {
                errorMsg = "不是所期望的数据块长度！块号：" + bloclId + "，该块长度应为：" + expectedLength + " ，实际下载长度：" + total;
                return false;
            }
            //记录当前下载进度
            writeCurrentLength(currentLength.get());
            writeCurrentLengthByBlockNum(bloclId, total);
            //记录当前块下载成功
            temp.seek(bloclId);
            // Writes the byte value 1, not the character '1', because isAlreadyDownload compares
            // against the value 1.
            temp.writeByte(1);
            return true;
        }

        /**
         * 将输入流写入缓存文件的指定位置
         *
         * @param inputStream 输入流
         * @param startIndex  写入的起始位置
         * @param endIndex    写入的结束位置
         * @return 是否写入成功
         */
        private boolean writeToFile(InputStream inputStream, long startIndex, long endIndex) {
            // Opens its own handle on the cache file, writes from startIndex until the stream
            // ends, and counts the shared latch down once per successful call.
            RandomAccessFile cacheFile = null;
            try {
                cacheFile = new RandomAccessFile(DownloadTask2.this.cacheFile, "rwd");
                cacheFile.seek(startIndex);
                byte[] bytes = new byte[BUFFER];
                int i;
                while ((i = inputStream.read(bytes)) != -1) {
                    cacheFile.write(bytes, 0, i);
                }
                latch.countDown();
                long remaining = latch.getCount();
                Log.e(TAG, "latch还剩==" + remaining);
                if (remaining == 0) {
                    Log.e(TAG, "最后一包");
                }
                inputStream.close();
                cacheFile.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Unlike writeByBreakPoint, this buffers the whole block in memory and needs the exact
         * expected length. It writes at whatever positions rad and temp already hold, so the
         * caller must first seek rad to startIndex and temp to bloclId, as doInBackground does.
         */
        @NonNull
        private Boolean writeByBlock(RandomAccessFile rad, RandomAccessFile temp, InputStream inputStream) throws IOException {
            LogUtil.d(TAG, "inputStream    " + (inputStream == null) + "   length：" + inputStream.available());
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int read = -1;
            byte[] tableBuf = new byte[1024];
            while ((read = inputStream.read(tableBuf)) != -1) {
                bo.write(tableBuf, 0, read);
                // Stops reading once the task is cancelled, and nothing is written to either file.
                if (isCancelled()) {
                    return false;
                }
            }
            byte[] buffer = bo.toByteArray();
            bo.close();
            LogUtil.d(TAG, bloclId + "inputStream length   " + buffer.length);
            int length = buffer.length;
            long expectedLength = endIndex == contentLength ? (endIndex - startIndex) : (endIndex - startIndex + 1);
            boolean isLengthFit = (length == expectedLength);
            if (isLengthFit) {
                try {
                    rad.write(buffer, 0, length);
                    //记录当前块下载成功
                    temp.writeByte(1);
                    return true;
                } catch (IOException e) {
                    errorMsg = "写入文件时出错！块号：" + bloclId;
                    LogUtil.d(TAG, "block length IOException   " + (endIndex - startIndex + 1));
                    return false;
                }
            } else {
                errorMsg = "不是所期望的数据块长度！块号：" + bloclId + "，该块长度应为：" + expectedLength + " ，实际下载长度：" + length;
                return false;
            }
        }
    }

    /**
     * 写入当前下载的长度信息
     *
     * @param currentLength 当前下载的长度
     * @return 固定返回0
     */
    private long writeCurrentLength(final long currentLength) {
        // Passing block -1 selects field 0 of the progress area, which holds the total across all
        // blocks.
        return writeCurrentLengthByBlockNum(-1, currentLength);
    }

    /**
     * 取得临时文件总当前下载进度
     *
     * @return 当前下载进度
     */
    private long readCurrentLength() {
        // Reads field 0, the total across all blocks, through the same path as the per-block
        // fields.
        return getCurrentLengthByBlockNum(-1);
    }

    /**
     * 取得某个块当前下载进度
     *
     * @return 当前下载进度
     */
    private long getCurrentLengthByBlockNum(int blockId) {
        RandomAccessFile temp = null;
        try {
            // The field offset is blockCounts + (blockId + 1) * 8: with 3 blocks, the total is at
            // 3, block 0 at 11 and block 1 at 19.
            int index = blockId + 1;
            int CURRENT_CONTENT_LENGTH = BLOCK_DEFAULT.length();
            temp = new RandomAccessFile(tempFile, "rwd");
            long start = (long) blockCounts + index * CURRENT_CONTENT_LENGTH;
            temp.seek(start);//seek(a)表示跳过头a个字节（这a个字节是不进行写操作的,从a+1字节起开始写操作）
            byte[] b = new byte[CURRENT_CONTENT_LENGTH];
            int read = temp.read(b);
            String result = new String(b);
            LogUtil.d(TAG, " isAlreadyDownload: " + result);
            // Parsed as hex by Integer.parseInt, so a field above 7FFFFFFF or one with non-hex
            // characters throws NumberFormatException and yields 0. Reading at the end of the file
            // also yields 0.
            return read == -1 ? 0 : Integer.parseInt(result, 16);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            if (temp != null) {
                try {
                    temp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * 写入当前下载的长度信息
     *
     * @param currentLength 当前下载的长度
     * @return 固定返回0
     */
    private synchronized long writeCurrentLengthByBlockNum(int blockId, final long currentLength) {
        // The method is synchronized on this task, so worker threads saving progress for different
        // blocks open and write the .temp file one at a time.
        RandomAccessFile temp = null;
        try {
            int index = blockId + 1;
            int CURRENT_CONTENT_LENGTH = BLOCK_DEFAULT.length();
            temp = new RandomAccessFile(tempFile, "rwd");
            //记录当前总下载进度
            long start = (long) blockCounts + index * CURRENT_CONTENT_LENGTH;
            temp.seek(start);
            // NumberConvert is given the field width of 8, and getCurrentLengthByBlockNum reads
            // the result back as hex.
            String current = NumberConvert.toHexStrWithAddZero(currentLength, CURRENT_CONTENT_LENGTH);
            LogUtil.d(TAG, index+"  current: " + current);
            temp.write(current.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (temp != null) {
                try {
                    temp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * 根据下载进度文件的状态位，判断指定块是否已经下载完毕
     *
     * @param blockNum 块位置
     * @return 是否已下载完毕
     */
    private boolean isAlreadyDownload(int blockNum) {
        // Reads the flag byte at offset blockNum. Only the value 1 counts as done; a file shorter
        // than blockNum + 1 bytes or an I/O error counts as not done.
        RandomAccessFile temp = null;
        try {
            temp = new RandomAccessFile(tempFile, "rwd");
            temp.seek(blockNum);
            byte[] b = new byte[1];
            int read = temp.read(b);
            LogUtil.d(TAG, " isAlreadyDownload: " + new String(b) + " " + (1 == b[0]));
            return read != -1 && 1 == b[0];
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (temp != null) {
                try {
                    temp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 暂停下载
     */
    public void pauseDownload() {
        // Setting PAUSED before cancelling lets running writeByBreakPoint loops see it on their
        // next chunk and save their position.
        mStatus = Status.PAUSED;
        for (int i = 0; i < tasks.size(); i++) {
            DownloadAsyncTask task = tasks.get(i);
            if (task != null) {
                tasks.get(i).cancel(true);
            }
        }
        // Counters are cleared so the next startDownload counts from zero, and the executor's
        // queues are emptied directly.
        finishedBlockCount.set(0);
        currentLength.set(0);
        executor.readyTasks.clear();
        executor.runningTasks.clear();
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Pauses first so workers stop and save their progress, then switches to CANCELED, which
        // decides the callback in onCancelled, and deletes both work files so no resume state
        // remains.
        pauseDownload();
        mStatus = Status.CANCELED;
        FileUtil.deleteFile(cacheFile);
        FileUtil.deleteFile(tempFile);
    }

    /**
     * 获取当前下载的状态
     */
    public final Status getStatus() {
        return mStatus;
    }

    /**
     * 下载状态
     */
    public enum Status {
        /**
         * 准备下载
         */
        PENDING,
        /**
         * 下载中
         */
        RUNNING,
        /**
         * 下载完成
         */
        FINISHED,
        /**
         * 暂停下载
         */
        PAUSED,
        /**
         * 取消下载
         */
        CANCELED
    }
}
