/*
 * Downloads one file of known size as parallel byte-range blocks and can resume after
 * interruption. The constructor splits the size into blocks and preallocates a .cache file of the
 * full size plus a .temp status file holding one byte per block. startDownlaod then launches a
 * DownloadAsyncTask2 on a five-thread pool for each unfinished block. Each block writes its bytes
 * and its status byte, and blockListener counts finished and successful blocks. Once all have
 * reported, it either renames the cache to the final name or reruns failed blocks up to three
 * times, then reports to the DownloadListener on the UI handler and to DownloadManager2 via a
 * BlockDownloadTaskEvent carrying name.
 */
package com.evtevia.pda.web.download2;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.newsm4.SM4Utils;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.web.download.DownloadListener;
import com.evtevia.pda.web.download2.entity.BlockDownloadTaskEvent;
import com.evtevia.pda.web.download2.entity.DownloadParams2;
import com.evtevia.pda.web.download2.entity.IndexBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import web.pda.sgcc.com.websdk.http.UIHandler;

public class DownloadTask2 {
    private static final String TAG = "cj";
    private String uri;
    private String fileName;
    private String name;
    private long totalFileSize;
    private int blockCounts;
    private String downloadPath;
    //最终下载成功的文件
    private String filePath;
    //存储缓存文件的路径
    private String cacheFilePath;
    /**
     * Status file: byte i holds the state of block i+1, with 1 meaning downloaded; written by
     * DownloadAsyncTask2 and read by startDownlaod.
     */
    private String tempFilePath;

    private long blockSize = 1024 * 128;  //默认为128KB
    /**
     * Each task has its own pool, so up to five blocks of this file download at once.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(5);

    private File cacheFile;
    private File tempFile;

    /**
     * Byte range for each block, indexed from 0; filled once by createIndexList and read by
     * downloadOneBlock.
     */
    private List<IndexBean> indexBeanList = new ArrayList<>();
    /**
     * Every launched block task, kept so stopDownload can cancel them; entries from earlier rounds
     * stay in the list.
     */
    private List<AsyncTask> asyncTaskList = new ArrayList<>();

    /**
     * finishBlocks counts blocks that reported any result this round and successBlocks those that
     * succeeded; startDownlaod resets both. retryTimes drops by one per failed round.
     */
    private volatile AtomicInteger successBlocks = new AtomicInteger(0);
    private volatile AtomicInteger retryTimes = new AtomicInteger(3);
    private volatile AtomicInteger finishBlocks = new AtomicInteger(0);
    private DownloadListener downloadListener;

    /**
     * 下载大文件 可以处理可续传，和分包下载
     * @param name  标志名称，用来识别下载任务，防止同一时机下载多个文件互相干扰
     * @param totalFileSize  文件总大小
     * @param fileName   保存文件名称
     * @param uri
     * @param downloadPath 保存文件路径
     * @param baseBlockSize
     * @param downloadListener
     */
    public DownloadTask2(String name,long totalFileSize, String fileName, String uri, String downloadPath, long baseBlockSize, DownloadListener downloadListener) {
        this.totalFileSize = totalFileSize;
        this.fileName = fileName;
        this.uri = uri;
        this.name = name;
        this.downloadPath = downloadPath;

        this.downloadListener = downloadListener;
        // A non-positive size is accepted; getBlockCount then yields a single block.
        this.blockSize = baseBlockSize;  //设置任务分块大小
        // initDownloadTasks must run first because it sets blockCounts and the file paths the
        // other two init methods use.
        initDownloadTasks();
        initCacheFile();
        initTempFile();
    }

    private void initDownloadTasks() {
        //获取需要分包的数量
        blockCounts = getBlockCount(totalFileSize, blockSize);
        LogUtil.e(TAG, "总共分" + blockCounts + "包");
        //根据分包数量计算每个分块的起止位置
        createIndexList(blockCounts, totalFileSize, blockSize);

        // Paths are joined with no separator, so downloadPath must already end with one.
        filePath = downloadPath + fileName; //最终下载的文件路径
        cacheFilePath = downloadPath + fileName + ".cache";  //最终下载的缓存文件路径
        tempFilePath = downloadPath + fileName + ".temp";  //用来保存每一个分块下载状态文件
        cacheFile = new File(cacheFilePath);
        tempFile = new File(tempFilePath);
    }

    private void initTempFile() {
        //生成一个随机访问临时文件，长度为分块数量
        try {
            RandomAccessFile accessFile = new RandomAccessFile(tempFilePath, "rwd");
            // setLength truncates or extends the file to exactly blockCounts bytes while keeping
            // existing leading bytes, so a restarted task with the same block count keeps earlier
            // results.
            accessFile.setLength(blockCounts);
            accessFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initCacheFile() {
        //生成一个随机访问文件，长度为文件总大小
        try {
            RandomAccessFile accessFile = new RandomAccessFile(cacheFilePath, "rwd");
            // Preallocating the full size lets blocks write at any offset in any order.
            accessFile.setLength(totalFileSize);
            accessFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动下载(用于暂停后，重新启动使用）
     */
    public void startDownlaod() {
        // Counters restart each round because blocks already marked 1 are counted again in the
        // loop below.
        finishBlocks.set(0);
        successBlocks.set(0);
        if (tempFile.exists()) {
            //说明已经有过下载，有下载完成的，也有下载未完成的
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile(tempFile, "rwd");
                long length = randomAccessFile.length();

                // Walks the status file's actual length; any byte other than 1 (failed or never
                // written) launches that block again.
                for (int i = 0; i < length; i++) {
                    // 遍历每个字节  切到相应位置
                    randomAccessFile.seek(i);
                    int temp = randomAccessFile.read();
                    if (temp == 1) {
                        finishBlocks.incrementAndGet();
                        successBlocks.incrementAndGet();
                    } else {
                        downloadOneBlock(i);
                    }
                }
                randomAccessFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            for (int i = 0; i < blockCounts; i++) {
                downloadOneBlock(i);
            }
        }
    }

    /**
     * 下载一个分块
     * @param currentBlockNo 分块下标，分块编号为下标+1，便于在下载成功后在里面做标记
     */
    private void downloadOneBlock(int currentBlockNo) {
        //创建一次下载任务需要的参数
        DownloadParams2 downloadParams = new DownloadParams2();
        // The block's offsets go into the request URL and the params; DownloadAsyncTask2 only
        // reads url, cacheFilePath, tempFilePath, startIndex and currentBlockNo.
        downloadParams.setUrl(getDownloadUrl(indexBeanList.get(currentBlockNo).getStartIndex(),indexBeanList.get(currentBlockNo).getEndIndex(),uri));
        downloadParams.setFileName(fileName);
        // Stored as index+1; DownloadAsyncTask2 subtracts 1 again to locate the status byte.
        downloadParams.setCurrentBlockNo(currentBlockNo+1);
        downloadParams.setCacheFilePath(cacheFilePath);
        downloadParams.setTempFilePath(tempFilePath);
        downloadParams.setStartIndex(indexBeanList.get(currentBlockNo).getStartIndex());
        downloadParams.setEndIndex(indexBeanList.get(currentBlockNo).getEndIndex());
        downloadParams.setIp(getIP(ZoomApplication.getInstance()));
        downloadParams.setPort(getPort(ZoomApplication.getInstance()));
        downloadParams.setYesam(getYESAM(ZoomApplication.getInstance()));
        downloadParams.setRequestParam(getRequestParam(indexBeanList.get(currentBlockNo).getStartIndex(),indexBeanList.get(currentBlockNo).getEndIndex(),uri));
        LogUtil.e(TAG, "downloadOneBlock: " + currentBlockNo+"  参数："+new Gson().toJson(downloadParams));
        DownloadAsyncTask2 downloadAsyncTask2 = new DownloadAsyncTask2(downloadParams, blockListener);
        // Runs on this task's pool rather than AsyncTask's default serial executor, so blocks run
        // in parallel.
        downloadAsyncTask2.executeOnExecutor(executorService);
        asyncTaskList.add(downloadAsyncTask2);
    }

    private String getIP(Context context) {
        return ZoomSPUtils.getCommUsbEnable() ? ZoomSPUtils.getCommIpUSB(): ZoomSPUtils.getCommIp();
    }

    /**
     * A stored port that is not a number makes parseInt throw NumberFormatException.
     */
    private int getPort(Context context) {
        String port = ZoomSPUtils.getCommUsbEnable() ? ZoomSPUtils.getCommPortUSB() : ZoomSPUtils.getCommPort();
        return Integer.parseInt(port);
    }

    private String getYESAM(Context context) {
        return ZoomSPUtils.getYesamNum();
    }

    /**
     * 方法返回分包所需包的下载数量
     *
     * @param baseSize    文件大小
     * @param blockSize 拆分包大小
     */
    private int getBlockCount(long baseSize, long blockSize) {
        // Ceiling division: 307200 bytes with 131072-byte blocks gives 2 whole blocks plus a
        // remainder, so 3. Invalid sizes or a file no larger than one block give 1.
        if (baseSize <= 0 || blockSize <= 0) {
            return 1;
        }
        if (baseSize <= blockSize) {
            return 1;
        }
        int beishu = baseSize % blockSize == 0 ? 0 : 1;
        int downloadCount = (int) (baseSize / blockSize);
        downloadCount = beishu != 0 ? downloadCount + 1 : downloadCount;
        return downloadCount;
    }

    /**
     * 获取实际下载地址
     * @param startIndex  起始位置
     * @param endIndex    结束位置
     * @param uri
     * @return
     */
    private String getDownloadUrl(long startIndex, long endIndex, String uri){
        // Inner request: the caller's uri with rangeKey appended after '&', e.g. bytes:0-131071
        // for the first 128 KB block.
        StringBuilder url = new StringBuilder(uri);
        url.append("&rangeKey=");
        String rangekey = "bytes:" + startIndex + "-" + endIndex;
        url.append(rangekey);
        // The outer URL targets reqHttpFileDown.do on the configured host and port and carries the
        // inner request in REQUEST_PARM.
        StringBuilder encryptedRequestParam = new StringBuilder();
        encryptedRequestParam.append(getUrl(ZoomApplication.getInstance()));
        encryptedRequestParam.append("reqHttpFileDown.do");
        encryptedRequestParam.append("?");
        encryptedRequestParam.append("SERVER_NAME=");
        encryptedRequestParam.append("upfileserver");
        encryptedRequestParam.append("&UID=");
        encryptedRequestParam.append(ZoomSPUtils.getUid());
        encryptedRequestParam.append("&MAC=");
        encryptedRequestParam.append("12345");
        encryptedRequestParam.append("&REQUEST_PARM=");

        //开启加密时对请求参数进行SM4加密
        if (ZoomSPUtils.getEncription()) {
            // With encryption on, the hex form of the inner request is SM4-CBC encrypted; if that
            // throws, the exception is printed and REQUEST_PARM is left empty.
            try {
                String send_encode_info = SM4Utils.encryptData_CBC("SM4_KEY_PLACEHOLDER", "00000000000000000000000000000000", DataConversionUtil.str2HexStr(url.toString()));
                encryptedRequestParam.append(send_encode_info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            encryptedRequestParam.append(DataConversionUtil.str2HexStr(url.toString()));
        }

        return encryptedRequestParam.toString();
    }

    /**
     * 获取十六进制编码的请求参数
     * @param startIndex  起始位置
     * @param endIndex    结束位置
     * @param uri
     * @return
     */
    private String getRequestParam(long startIndex, long endIndex, String uri){
        // Same inner request as getDownloadUrl, but only hex-encoded and never encrypted.
        StringBuilder url = new StringBuilder(uri);
        url.append("&rangeKey=");
        String rangekey = "bytes:" + startIndex + "-" + endIndex;
        url.append(rangekey);
        return DataConversionUtil.str2HexStr(url.toString());
    }

    /**
     * Picks the USB or normal host and port, the same pair getIP and getPort choose.
     */
    private String getUrl(Context mContext) {
        String ip = getIP(mContext);
        String port;
        if (ZoomSPUtils.getCommUsbEnable()) {//选中USB
            port = ZoomSPUtils.getCommPortUSB();
        } else {
            port = ZoomSPUtils.getCommPort();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://");
        stringBuilder.append(ip);
        stringBuilder.append(":");
        stringBuilder.append(port);
        stringBuilder.append("/eomfront/FrontSys/");
        return stringBuilder.toString();
    }

    /**
     * 计算最后一个包的文件大小
     *
     * @param totalFileSize 总的文件大小
     * @param blockSize 分块大小
     * @return
     */
    private long getLastBlockFileSize(long totalFileSize, long blockSize) {
        // Returns the remainder, or a full block when the size divides evenly: 262144 with
        // 131072-byte blocks leaves 0, so 131072 is returned. Non-positive inputs give 0.
        long lastSize = 0;
        if (totalFileSize <= 0 || blockSize <= 0) {
            return lastSize;
        }
        lastSize = totalFileSize % blockSize;
        if (lastSize == 0) {
            lastSize = blockSize;
        }
        return lastSize;
    }

    private void createIndexList(int blockCounts, long totalFileSize, long blockSize) {
        for (int i = 0; i < blockCounts; i++) {
            // Block i starts at i*blockSize, with i widened to long; with 131072-byte blocks,
            // block 1 starts at 131072 and, if not last, ends at 262143.
            long startIndex = i * blockSize;
            long endIndex;
            if (i == blockCounts - 1) {
                endIndex = startIndex + getLastBlockFileSize(totalFileSize, blockSize);
            } else {
                endIndex = startIndex + blockSize - 1;  //结束位置包含在本分块内
            }
            IndexBean indexBean = new IndexBean(startIndex, endIndex);
            indexBeanList.add(indexBean);
        }
    }

    /**
     * cancel(true) interrupts running block tasks; cancelled AsyncTasks skip onPostExecute, so
     * blockListener is not called for them and no finish event is posted.
     */
    public void stopDownload() {
        for (int i = 0; i < asyncTaskList.size(); i++) {
            AsyncTask asyncTask = asyncTaskList.get(i);
            asyncTask.cancel(true);
        }
    }

    /**
     * Called from DownloadAsyncTask2.onPostExecute, so on the main thread, once per block per
     * round.
     */
    private BlockListener blockListener = new BlockListener() {
        @Override
        public void result(int currentBlockNo,boolean status) {
            // Failures count too, so finishBlocks reaching blockCounts means every block of the
            // round has reported.
            finishBlocks.incrementAndGet();
            if (status){
                try {
                    int value = successBlocks.incrementAndGet();
                    if (value <= blockCounts){
                        // Integer percent of succeeded blocks, e.g. 2 of 3 gives 66.
                        final int progress=value*100/blockCounts;
                        UIHandler.get().post(new Runnable() {
                            @Override
                            public void run() {
                                downloadListener.onProgress(progress);
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            String temp = status==true?"成功":"失败";
            LogUtil.e(TAG, "完成" + finishBlocks.get() + "块,第"+currentBlockNo+"块"+temp);
            if (finishBlocks.get() == blockCounts) {
                LogUtil.e(TAG, "finish等于总块数，开始比较successBlocks");
                if (successBlocks.get() == blockCounts) {
                    //移除最后的.cache后缀
                    cacheFile.renameTo(new File(filePath));
                    //删除.temp文件
                    tempFile.delete();
                    // The finish event is posted in both the try and the catch, so the manager
                    // frees this task's slot even if posting the callback fails.
                    try{
                        UIHandler.get().post(new Runnable() {
                            @Override
                            public void run() {
                                downloadListener.onSuccess(filePath);
                            }
                        });
                        //干掉当前下载任务，执行下一个任务
                        EventBus.getDefault().post(new BlockDownloadTaskEvent(getTag()));
                    }catch (Exception e){
                        e.printStackTrace();
                        EventBus.getDefault().post(new BlockDownloadTaskEvent(getTag()));
                    }
                } else {
                    // Starts at 3: after decrementing, values 2, 1 and 0 retry and -1 reports
                    // failure, so at most three retry rounds follow the first attempt.
                    int currentRetryTimes = retryTimes.decrementAndGet();
                    if (currentRetryTimes >= 0) {
                        LogUtil.e(TAG, "重试次数还剩" + retryTimes.get() + "次");
                        //继续去下载失败的包
                        startDownlaod();
                    } else {
                        LogUtil.e(TAG, "重试次数用完，返回总失败");
                        try {
                            UIHandler.get().post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadListener.onFailed("失败");
                                }
                            });
                            //干掉当前下载任务，执行下一个任务
                            EventBus.getDefault().post(new BlockDownloadTaskEvent(getTag()));
                        }catch (Exception e){
                            e.printStackTrace();
                            EventBus.getDefault().post(new BlockDownloadTaskEvent(getTag()));
                        }
                    }
                }
            }
        }
    };

    public DownloadListener getListener(){
        return downloadListener;
    }

    /**
     * The name given at construction; DownloadManager2 matches finish events against it.
     */
    public String getTag(){
        return name;
    }
}
