/*
 * Sends one file in fixed-size blocks through UploadAsyncTask, up to five at once, and can resume
 * across runs with a map file holding one byte per block, where a byte of 1 marks a block already
 * uploaded. startUpload reads the map and passes each missing block to uploadOneBlock, which
 * slices the bytes with getBlockData and runs a task on the shared pool. Each block's callback
 * updates shared atomic counters of finished and successful blocks. Once every block has finished,
 * it posts a BlockUploadTaskEvent on success, or calls startUpload again for up to three retries
 * before cancelling all tasks and reporting failure. The task's finish callback deletes the map
 * and the uploaded file and may also remove the source.
 */
package com.evtevia.pda.web.upload.manager;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.FileUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.Md5Util;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.web.upload.asynctask.UploadAsyncTask;
import com.evtevia.pda.web.upload.entity.BlockUploadParams;
import com.evtevia.pda.web.upload.entity.BlockUploadTaskEvent;
import com.evtevia.pda.web.upload.listener.UploadListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class UploadTask {

    private static final String TAG = "cj";
    /**
     * A fixed pool of five threads, so at most five block uploads run at the same time; retries
     * reuse the same pool.
     */
    private ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(5);
    /**
     * Counts blocks confirmed as uploaded, both from the map and from callbacks; it can pass
     * blockCount if a block reports success twice, which the progress check allows for.
     */
    private volatile AtomicInteger successBlocks = new AtomicInteger(0);
    /**
     * Retry budget: it is decremented before each retry, and a value still at or above zero allows
     * one, so up to three restarts follow the first pass.
     */
    private volatile AtomicInteger retryTimes = new AtomicInteger(3);
    //完成块数，失败or成功都包括在内
    private volatile AtomicInteger finishBlocks = new AtomicInteger(0);
    /**
     * Bytes per block; block i starts at i * blockSize, and only the last block may be shorter.
     */
    private long blockSize;
    private int blockCount;
    private List<UploadAsyncTask> asyncTaskList = new ArrayList<>();
    private File file;
    private File tempFile;
    private CountDownLatch latch;
    private UploadListener uploadListener;
    private String md5;
    private String fileName;
    private String tempFilePath;
    private String savePath;
    private boolean isDelete;
    private String origionFilePath;
    private String operId;
    private String uploadType;

    /**
     * Block count, MD5 and map path are fixed here from the file's current length, so the file
     * should keep its size until the upload ends; a non-positive blockSize yields a single block.
     */
    public UploadTask(File file, String savePath, long blockSize, String origionFilePath, boolean isDelete, String operId, String uploadType, UploadListener listener) {
        this.file = file;
        this.savePath = savePath;
        this.uploadListener = listener;
        this.blockSize = blockSize;
        this.isDelete = isDelete;
        this.origionFilePath = origionFilePath;
        this.operId = operId;
        this.uploadType = uploadType;
        fileName = file.getName();
        md5 = Md5Util.getMD5(file.getAbsolutePath());
        blockCount = getBlockCount(file.length(), blockSize);
        latch = new CountDownLatch(blockCount);
        // The map is placed in the external storage root and named after the file plus ".temp", so
        // a later task for a file of the same name finds it and resumes.
        tempFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + fileName + ".temp";
        tempFile = new File(tempFilePath);
    }

    public void startUpload() {
        if (!file.exists()) {
            uploadListener.result(false, "上传文件不存在");
            return;
        }
        // Reset on every call because the retry path in the block callback calls startUpload again
        // and recounts from the map.
        finishBlocks.set(0);
        successBlocks.set(0);
        // A map whose length does not match the block count belongs to another file.
        if (tempFile.exists() && tempFile.length() != blockCount) {
            tempFile.delete();
        }
        if (tempFile.exists()) {
            try {
                //创建mapfile，读写，内容同步写入磁盘
                RandomAccessFile accessFile = new RandomAccessFile(tempFilePath, "rwd");
                long fileLength = accessFile.length();
                // Byte i of the map stands for block i; a block marked 1 counts as both finished
                // and successful without being sent, and every other block is sent again.
                for (int i = 0; i < fileLength; i++) {
                    accessFile.seek(i);
                    int result = accessFile.read();
                    if (result == 1) {
                        //该块上传成功
                        finishBlocks.incrementAndGet();
                        successBlocks.incrementAndGet();
                        if (successBlocks.get() == blockCount) {
                            tempFile.delete();
                            startUpload();
                        }
                    } else {
                        //该块须上传
                        uploadOneBlock(file, savePath, i, blockCount, md5);
                    }
                }
                accessFile.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A new map gets one byte per block, with none marked as done, and every block is
                // then sent.
                RandomAccessFile accessFile = new RandomAccessFile(tempFilePath, "rwd");
                accessFile.setLength(blockCount);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            for (int i = 0; i < blockCount; i++) {
                uploadOneBlock(file, savePath, i, blockCount, md5);
            }
        }
    }

    /**
     * Size of the last block: the remainder of totalSize / blockSize, or a full block when the
     * division is exact. For 10 bytes in blocks of 4 it is 2, for 8 bytes it is 4, and for
     * non-positive input it is 0.
     */
    private long getLastBlockFileSize(long totalSize, long blockSize) {
        if (totalSize > 0 && blockSize > 0) {
            long size = totalSize % blockSize;
            if (size == 0) {
                return blockSize;
            } else {
                return size;
            }
        }
        return 0;
    }

    /**
     * Ceiling of totalSize / blockSize, with at least one block: 10 bytes in blocks of 4 gives 2,
     * plus 1 for the remainder, so 3. A file of 4 bytes or fewer, an empty file or a non-positive
     * blockSize each give 1.
     */
    private int getBlockCount(long totalSize, long blockSize) {
        if (totalSize > 0 && blockSize > 0) {
            if (totalSize > blockSize) {
                int residue = totalSize % blockSize == 0 ? 0 : 1;
                int count = (int) (totalSize / blockSize);
                if (residue != 0) {
                    count++;
                }
                return count;
            }
        }
        return 1;
    }

    /**
     * Sends block index as currentBlockNo index + 1 out of count, with url as the upload address;
     * each task is kept in asyncTaskList so that stopUpload can cancel it.
     */
    private void uploadOneBlock(final File file, String url, final int index, final int count, final String md5) {
        int size;
        byte[] data = getBlockData(file, index, count);
        size = data.length;
        // Byte range of this block, end exclusive: block 2 of a 10-byte file in blocks of 4 holds
        // 2 bytes, so the key is "8-10".
        final String rangeKey = index * blockSize + "-" + (index * blockSize + size);

        BlockUploadParams params = new BlockUploadParams();
        params.setBlockSum(count);
        params.setFileSize(file.length());
        params.setFileName(file.getName());
        params.setFileMd5(md5);
        params.setRangeKey(rangeKey);
        params.setOperId(operId);
        params.setUploadType(uploadType);
        params.setCurrentBlockNo(index + 1);

        UploadAsyncTask asyncTask = new UploadAsyncTask(url, data, params, new UploadAsyncTask.BlockListener() {

            @Override
            public void result(int blockNo, boolean ret) {
                // Only successes raise successBlocks, while finishBlocks below rises for every
                // block, so the two differ after a pass with any failed block.
                if (ret) {
                    int currentCount = successBlocks.incrementAndGet();
                    if (currentCount <= count) {//过滤掉重复提交成功的情况
                        uploadListener.progress(currentCount, count, 2);
                    }
                }
                finishBlocks.incrementAndGet();
                LogUtil.e(TAG, "finishBlocks == " + finishBlocks + "  第" + blockNo + "块结束");
                // Only the callback that brings finishBlocks to exactly count decides the outcome;
                // startUpload resets both counters before a retry sends blocks again.
                if (finishBlocks.get() == count) {
                    LogUtil.e(TAG, "finish等于总块数，开始比较successBlocks");
                    if (successBlocks.get() == count) {
                        //文件全部上传成功，发送事件通知
                        EventBus.getDefault().post(new BlockUploadTaskEvent(getTag()));
                    } else {
                        // With retryTimes starting at 3, this passes for the values 2, 1 and 0;
                        // the fourth failed pass gives -1 and ends the upload.
                        if (retryTimes.decrementAndGet() >= 0) {
                            LogUtil.e(TAG, "重试次数还剩" + retryTimes.get() + "次");
                            startUpload();
                        } else {
                            LogUtil.e(TAG, "重试次数用完，返回总失败");
                            stopUpload();
                            uploadListener.result(false, "失败");
                            EventBus.getDefault().post(new BlockUploadTaskEvent(getTag()));
                        }
                    }

                }
            }

            @Override
            public void finish(boolean ret, String msg) {
                //任何情况都要取消任务，删除临时文件，删除压缩包
                deleteTempFile();
                stopUpload();
                // The uploaded file is deleted whatever ret is; the source is removed only when
                // ret is true and isDelete was set.
                FileUtil.deleteFile(file.getAbsolutePath());
                if (ret && isDelete) {
                    // For face photos, the MediaStore record for the uploaded file's path is
                    // removed instead of deleting the folder at origionFilePath.
                    if (TextUtils.equals(uploadType, "facePhoto")) {
                        deletePhotoInAlbumDB(file.getAbsolutePath());
                    } else {
                        Log.e(TAG, "finish:源文件删除是否成功" + FileUtil.deleteFolder(origionFilePath));
                    }
                }
                EventBus.getDefault().post(new BlockUploadTaskEvent(getTag()));
                // Progress is forced to full before the result, and exceptions thrown by the
                // listener are caught here.
                try {
                    uploadListener.progress(count, count, 2);
                    uploadListener.result(ret, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        asyncTask.executeOnExecutor(executor);
        asyncTaskList.add(asyncTask);
    }

    /**
     * Reads block index from offset index * blockSize with a single read call; only the last block
     * (index count - 1) is sized by getLastBlockFileSize. On an I/O error it returns an empty
     * array, so that block is sent with zero bytes.
     */
    private byte[] getBlockData(File file, int index, int count) {
        try {
            RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
            accessFile.seek(index * blockSize);
            byte[] blockData;
            if (index == count - 1) {
                long size = getLastBlockFileSize(file.length(), blockSize);
                blockData = new byte[(int) size];
                LogUtil.e(TAG, "最后一块 size: " + size + " range: " + (index * blockSize) + "-" + (index * blockSize + blockData.length));
            } else {
                blockData = new byte[(int) blockSize];
                LogUtil.e(TAG, "第" + (index + 1) + "块 size: " + blockSize + " range: " + (index * blockSize) + "-" + (index * blockSize + blockData.length));
            }
            accessFile.read(blockData);
            accessFile.close();
            return blockData;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Cancels every task this instance has started, including those from earlier passes, and
     * cancels each task's request as well.
     */
    public void stopUpload() {
        for (int i = 0; i < asyncTaskList.size(); i++) {
            UploadAsyncTask asyncTask = asyncTaskList.get(i);
            asyncTask.cancel(true);
            asyncTask.cancelRequest();
        }

    }

    /**
     * Removes the resume map, so the next startUpload for this file sends every block.
     */
    public void deleteTempFile() {
        FileUtil.deleteFile(tempFilePath);
    }

    public String getTag() {
        return origionFilePath;//origionFilePath是区分每个压缩文件上传任务的唯一标记
    }

    public UploadListener getListener() {
        return uploadListener;
    }

    /**
     * @return 该压缩文件路径
     */
    public String getZipFilePath() {
        return file.getAbsolutePath();
    }

    /**
     * An empty or null path is ignored; otherwise only rows whose DATA column equals path exactly
     * are deleted, and a scan of that path is requested.
     */
    public void deletePhotoInAlbumDB(String path) {
        if (!TextUtils.isEmpty(path)) {

            //直接删除媒体库中的记录，再通知媒体扫描
            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ZoomApplication.mContext.getContentResolver().delete(imagesUri,
                    MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path});

            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri fileUri = Uri.fromFile(new File(path));
            scanIntent.setData(fileUri);
            ZoomApplication.mContext.sendBroadcast(scanIntent);
        }
    }
}
