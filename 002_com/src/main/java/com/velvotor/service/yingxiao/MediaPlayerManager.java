/*
 * Records and plays back WAV audio through one singleton, sharing a single MediaPlayer and the
 * AudioRecorder singleton. record names the file from the current time, starts recording and
 * starts a one-second timer. stopRecord and stopPlay report the file path to the registered
 * TimeStateListener, and audioType tells the listener which of the two finished. Playback prepares
 * the player lazily: isAudioPlaying marks a prepared source, so play after pause resumes without
 * preparing again, while stopPlay resets the player. Playback is refused while a recording is
 * started or paused. mDuration counts seconds for whichever activity is running.
 */
package com.velvotor.service.yingxiao;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.evtevia.pda.lib_record_voice_v7.AudioRecorder;
import com.evtevia.pda.lib_record_voice_v7.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * 录音管理类
 */
public class MediaPlayerManager {
    /**
     * Holds "record" or "play", set when recording or playback starts, and passed to every
     * listener call.
     */
    private String audioType;
    private AudioRecorder mRecorder;
    private MediaPlayer mediaPlayer;
    private TimeStateListener listener;
    /**
     * Seconds elapsed; incremented on the Timer thread and zeroed on stop or cancel.
     */
    private long mDuration = 0;
    private Timer mTimer;
    private String fileName;
    /**
     * True from a successful prepare until stopPlay; it stays true while paused, so it means
     * "prepared", not "sounding".
     */
    private boolean isAudioPlaying;
    private static class MediaPlayerManagerHolder{
        private static MediaPlayerManager instance=new MediaPlayerManager();
    }
    public static MediaPlayerManager getInstance(){
        return MediaPlayerManagerHolder.instance;
    }
    private MediaPlayerManager(){
        mediaPlayer = new MediaPlayer();
        mRecorder = AudioRecorder.getInstance();
    }

    @SuppressLint("SimpleDateFormat")
    public void record() {
        // Ends any playback first, which also fires onDone for "play" before recording begins.
        if (isAudioPlaying) {
            stopPlay();
        }
        // 文件名称(格式: 年月日时分秒)
        fileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
        // 创建默认录音文件
        mRecorder.createDefaultAudio(this.fileName);
        mRecorder.startRecord(null);
        audioType = "record";
        // 开始计时
        startTimer();
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // The listener then gets onDone("record", path), where the path comes from the fileName
        // set in record.
        mRecorder.stopRecord();
        cancelTimer();
        mDuration = 0;
        if (listener != null) {
            listener.onDone(audioType, getFilePath());
        }
    }

    /**
     * 暂停录音
     */
    public void pauseRecord() {
        // Unlike stop and cancel, this keeps mDuration, so a later startTimer counts on from the
        // paused value.
        mRecorder.pauseRecord();
        cancelTimer();
    }

    /**
     * 取消录音
     */
    public void cancleRecord() {
        mRecorder.cancel();
        cancelTimer();
        mDuration = 0;
        // Clearing fileName makes play() return early until the next record call.
        fileName = "";
    }

    /**
     * A failed prepare resets the player and leaves isAudioPlaying false.
     */
    private void prepareAudio() {
        // prepare is synchronous; on failure, reset returns the player to its idle state so a
        // later setDataSource can succeed.
        try {
            // 播放录音文件
            mediaPlayer.setDataSource(FileUtil.getWavFileAbsolutePath(fileName));
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            isAudioPlaying = true;
            /**
             * 设置音频播放完成的监听
             */
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On natural completion this resets the player and reports onDone("play",
                    // path).
                    stopPlay();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    /**
     * Plays an explicit path but leaves fileName unchanged, so onDone still reports getFilePath
     * from the last recording.
     */
    private void prepareAudio(String path) {
        try {
            // 播放录音文件
            mediaPlayer.setDataSource(path);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            isAudioPlaying = true;
            /**
             * 设置音频播放完成的监听
             */
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    /**
     * 播放录音
     *
     */
    public void play() {
        // 如果未初始化或录音状态是未结束,则不能播放
        if (TextUtils.isEmpty(fileName)
                || mRecorder.getStatus() == AudioRecorder.Status.STATUS_START
                || mRecorder.getStatus() == AudioRecorder.Status.STATUS_PAUSE) {
            return;
        }

        // When a source is already prepared (after pause), start resumes from the paused position.
        if (!isAudioPlaying) {
            prepareAudio();
            // A second check catches a failed prepare, which leaves the flag false.
            if (!isAudioPlaying) {
                return;
            }
        }
        mediaPlayer.start();
        audioType = "play";
        // The timer continues from the current mDuration: 0 after a stop, or the paused count
        // after a pause.
        startTimer();
    }

    public void play(String path) {
        // 如果未初始化或录音状态是未结束,则不能播放
        if (TextUtils.isEmpty(path)
                || mRecorder.getStatus() == AudioRecorder.Status.STATUS_START
                || mRecorder.getStatus() == AudioRecorder.Status.STATUS_PAUSE) {
            return;
        }
        if (!isAudioPlaying) {
            prepareAudio(path);
            if (!isAudioPlaying) {
                return;
            }
        }
        mediaPlayer.start();
        audioType = "play";
        startTimer();

    }
    /**
     * 暂停播放录音
     */
    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        // Only a playing player is paused; isAudioPlaying stays true so the next play resumes.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            cancelTimer();
        }
    }

    /**
     * 停止播放录音
     */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        // Stop then reset returns the player to idle, so the next play must set the data source
        // and prepare again.
        isAudioPlaying = false;
        mediaPlayer.stop();
        mediaPlayer.reset();
        cancelTimer();
        mDuration = 0;
        if (listener != null) {
            listener.onDone(audioType, getFilePath());
        }
    }

    private void startTimer() {
        // Cancelling first ensures only one timer ticks at a time.
        cancelTimer();
        mTimer = new Timer();
        // The first tick comes after 1 s and then every 1 s; each tick increments and then
        // reports, e.g. 1, 2, 3 after three seconds from zero.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mDuration++;
                if (listener != null) {
                    listener.onTick(audioType, mDuration);
                }
            }
        }, 1000, 1000);
        // The immediate report gives listeners the starting value at once, e.g. 0 on a fresh
        // start.
        if (listener != null) {
            listener.onTick(audioType, mDuration);
        }
    }

    private void cancelTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startTimer creates a new
            // one.
            mTimer.cancel();
        }
    }

    public String getFilePath() {
        return FileUtil.getWavFileAbsolutePath(fileName);
    }

    public interface TimeStateListener {
        /**
         * 录音或播放完成
         * @param audioType "play" 或 "record"
         */
        void onDone(String audioType  , String filePath);

        /**
         * 计时
         */
        void onTick(String audioType , long duration);
    }
    public void setTimeListener(TimeStateListener timeStateListener){
        this.listener = timeStateListener;
    }
}
