/*
 * Wraps the offline speech engine so that its slow setup runs on a private HandlerThread rather
 * than on the caller's thread. The constructor starts that thread and queues INIT, which copies
 * two model files from assets to external storage and then configures and starts the engine.
 * speak, pause, resume and stop run on the caller's thread and return -1 until isInitied is set by
 * a successful INIT. playState is written both by these calls and by the engine listener when an
 * utterance ends. release queues RELEASE on the same thread, so it runs after any pending INIT.
 */
package com.velvotor.service.yingxiao.baidutts;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.evtevia.pda.aidl.R;
import com.evtevia.pda.baselibrary.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NonBlockSyntherizer {

    private Context mContext;
    private SpeechSynthesizer mSpeechSynthesizer;

    // 离线资源文件， 从assets目录中复制到临时目录，需要在initTTs方法前完成
    private static final String TEXT_MODEL = "bd_etts_common_text_txt_all_mand_eng_middle_big_v3.4.2_20190710.dat";
    private static final String VOICE_MALE_MODEL = "bd_etts_common_speech_m15_mand_eng_high_am-mgc_v3.6.0_20190117.dat";
    /**
     * The engine loads its models from these paths, so they must match the path copyAssets builds
     * from FILE_SAVE_PATH and the asset name.
     */
    private static final String TEXT_FILENAME = Environment.getExternalStorageDirectory().getPath() + "/baiduTTS/" + TEXT_MODEL;
    private static final String MODEL_FILENAME = Environment.getExternalStorageDirectory().getPath()
            + "/baiduTTS/" + VOICE_MALE_MODEL;
    private static final String FILE_SAVE_PATH = "/baiduTTS/";

    private static final int INIT = 1;
    /**
     * INIT is used only as a message code and PLAY only as a playState value, so their shared
     * value of 1 never meets in the same switch.
     */
    private static final int PLAY = 1;
    private static final int RELEASE = 11;
    private static final int PAUSE = 2;
    private static final int NONE = 0;
    private Handler mHandler;
    private HandlerThread mHandlerThread;

    private boolean isInitied = false;
    private int playState = NONE;//0:停止,1:播放,2:暂停

    /**
     * Returns before the engine is ready, so a speak call made straight after construction gets -1
     * and is not queued for later.
     */
    public NonBlockSyntherizer(Context context) {
        this.mContext = context;
        initThread();
        runInHandlerThread(INIT);
    }

    /**
     * 合成并播放
     */
    public int speak(String utterance) {
        if (!isInitied) {
            LogUtil.i("TTS还未初始化");
            return -1;
        }
        int result = mSpeechSynthesizer.speak(utterance);
        // The state becomes PLAY whatever value the engine returned, and goes back to NONE through
        // onSpeechFinish or stop.
        playState = PLAY;
        return result;
    }

    /**
     * 暂停播放。仅调用speak后生效，播放准备完毕后生效
     */
    public int pause() {
        if (!isInitied) {
            LogUtil.i("TTS还未初始化");
            return -1;
        }
        int result = mSpeechSynthesizer.pause();
        playState = PAUSE;
        return result;
    }

    /**
     * 继续播放。仅调用speak后生效，调用pause生效
     */
    public int resume() {
        if (!isInitied) {
            LogUtil.i("TTS还未初始化");
            return -1;
        }
        int result = mSpeechSynthesizer.resume();
        playState = PLAY;
        return result;
    }

    /**
     * 停止合成引擎。即停止播放，合成，清空内部合成队列。
     */
    public int stop() {
        if (!isInitied) {
            LogUtil.i("TTS还未初始化");
            return -1;
        }
        int result = mSpeechSynthesizer.stop();
        playState = NONE;
        return result;
    }

    /**
     * 释放资源
     */
    public void release() {
        // RELEASE is queued before quitSafely, and quitSafely still delivers messages already in
        // the queue, so the engine release runs before the thread ends. playState resets at once,
        // before that background release has finished.
        runInHandlerThread(RELEASE);
        // On API levels below 18 there is no quitSafely, so the RELEASE handler quits the looper
        // itself after releasing the engine.
        if (Build.VERSION.SDK_INT >= 18) {
            mHandlerThread.quitSafely();
        }
        playState = NONE;
    }

    private void initThread() {
        mHandlerThread = new HandlerThread("NonBlockSyntherizer-thread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case INIT:
                        // 如果存在离线资源文件，优先复制
                        copyAssets(mContext, TEXT_MODEL);
                        copyAssets(mContext, VOICE_MALE_MODEL);
                        // 初始化tts
                        isInitied = init(mContext);
                        LogUtil.e("语音合成初始化结果：" + isInitied);
                        break;
                    case RELEASE://释放资源
                        // Clearing the flag first makes caller-thread calls return -1 before the
                        // engine reference is dropped.
                        isInitied = false;
                        mSpeechSynthesizer.stop();
                        mSpeechSynthesizer.release();
                        mSpeechSynthesizer = null;
                        if (Build.VERSION.SDK_INT < 18) {
                            getLooper().quit();
                        }
                        break;
                    default:
                        break;
                }
            }

        };

    }


    /**
     * Configures the engine for offline synthesis with fixed speaker, volume, speed and pitch, and
     * reports success only when initTts returns 0.
     */
    private boolean init(Context context) {

        // 获取语音合成对象实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        mSpeechSynthesizer.setContext(context);
        // 设置语音合成状态监听器
        mSpeechSynthesizer.setSpeechSynthesizerListener(mSynthesizerListener);

        // 设置在线appId，appKey，appSecret
        mSpeechSynthesizer.setAppId(context.getString(R.string.baidu_tts_app_id));
        mSpeechSynthesizer.setApiKey(context.getString(R.string.baidu_tts_api_key),
                context.getString(R.string.baidu_tts_secret_key));
        // 设置离线文本文件
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TEXT_FILENAME);
        // 设置离线male模型
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, MODEL_FILENAME);
        // 离线资源文件, 设置资源文件内容形式
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        // 设置合成发音人id
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "1");
        // 设置播放音量
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");
        //设置语速
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
        //设置音调
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");
        // 设置授权SN
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUTH_SN, context.getString(R.string.baidu_tts_sn));
        int res = mSpeechSynthesizer.initTts(TtsMode.OFFLINE);
        return res == 0;
    }

    /**
     * Only onSpeechFinish acts: it resets playState to NONE so that getPlayState shows the end of
     * playback without a stop call.
     */
    SpeechSynthesizerListener mSynthesizerListener = new SpeechSynthesizerListener() {
        @Override
        public void onSynthesizeStart(String utteranceId) {

        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType) {

        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {

        }

        @Override
        public void onSpeechStart(String utteranceId) {

        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {

        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            playState = NONE;
        }

        @Override
        public void onError(String utteranceId, SpeechError speechError) {

        }
    };

    /*
     * 拷贝assets下的资源到SD卡里面
     */
    private String copyAssets(Context context, String file) {
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        File file1 = new File(Environment.getExternalStorageDirectory() + FILE_SAVE_PATH + file);
        // Parent directories are created only when the target file is missing, because an existing
        // file means they already exist.
        if (!(file1.exists())) file1.getParentFile().mkdirs();
        try {
            is = context.getAssets().open(file);
            fileOutputStream = new FileOutputStream(file1);
            file1.createNewFile();
            byte[] bytes = new byte[1024];
            int length;
            while ((length = is.read(bytes)) > 0) {
                fileOutputStream.write(bytes, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtil.e(":" + file1.getPath());
        return file1.getPath();
    }

    /**
     * Messages run one at a time in the order they were sent, which is why INIT always finishes
     * before a later RELEASE.
     */
    private void runInHandlerThread(int what) {
        Message message = Message.obtain();
        message.what = what;
        mHandler.sendMessage(message);
    }

    public int getPlayState() {
        return playState;
    }
}
