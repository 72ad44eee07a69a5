/*
 * Speaks text aloud through a single speech synthesizer held by a lazily created singleton. init
 * must run first: it registers the speech SDK with the app id from resources, then creates the
 * synthesizer and one reusable Toast. play reapplies every synthesis parameter before each
 * startSpeaking call, and builds the voice resource paths from mEngineType and the voice-name
 * fields. pause and resume set playState to PAUSE or PLAY, and the synthesis listener sets it back
 * to NONE on completion; getPlayState exposes this value. Every tip goes through showTip, which
 * casts the context given to init to an Activity, so that context must be an Activity.
 */
package com.velvotor.service.yingxiao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.velvotor.service.yingxiao.baidutts.ITtsManager;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.evtevia.pda.aidl.R;

/**
 * 语音输出
 */
public class DtsManager implements ITtsManager {
    private static String TAG = DtsManager.class.getSimpleName();
    // 语音合成对象
    private SpeechSynthesizer mTts;
    /**
     * Set by init and used for string resources, asset resource paths, the Toast and, through
     * showTip, the UI thread.
     */
    private Context mContext;
    // 缓冲进度
    private int mPercentForBuffering = 0;
    // 播放进度
    private int mPercentForPlaying = 0;
    // 引擎类型
    private String mEngineType = "local";
    /**
     * Public and static so callers can change the voice; setParam and getResourcePath read it on
     * every play, so a change takes effect on the next play call, e.g. "xiaoyan" selects asset
     * tts/xiaoyan.jet.
     */
    public static String voicerLocal = "xiaoyan";
    public static String voicerXtts = "xiaoyan";
    private Toast mToast;
    /**
     * NONE, PLAY and PAUSE (0, 1, 2) are the only values playState takes and the values
     * getPlayState returns.
     */
    private final int NONE = 0;
    private final int PLAY = 1;
    private final int PAUSE = 2;
    private int playState = NONE;
    /**
     * The holder idiom creates the instance only on the first getInstance call, relying on JVM
     * class initialisation for thread safety.
     */
    private static class DtsManagerHolder {
        final static DtsManager instance = new DtsManager();
    }
    public static DtsManager getInstance(){
        return DtsManagerHolder.instance;
    }
    /**
     * Public constructor, so instances other than the singleton can be made; each gets its own
     * synthesizer once init is called.
     */
    public DtsManager() {
    }
    @Override
    public void init(Context context) {
        mContext = context;
        // 设置应用appid及引擎模式
        StringBuffer param = new StringBuffer();
        // Builds a comma-separated key=value string, e.g.
        // "appid=<id>,net_check=false,engine_mode=msc"; createUtility must run before
        // createSynthesizer below.
        param.append("appid=" + mContext.getString(R.string.app_id));
        param.append(",");
        param.append("net_check=false");
        param.append(",");
        param.append("engine_mode=msc");
        SpeechUtility.createUtility(mContext, param.toString());

        // The init result arrives later in mTtsInitListener; play checks for a null mTts before
        // using it.
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
        // One Toast is reused so each new tip replaces the text of the previous one instead of
        // queuing a new toast.
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);

    }

    @Override
    public void play(final String aduioStr) {
        if (null == mTts) {
            showTip("创建对象失败，请确认 libmsc.so 放置正确，\n 且有调用 createUtility 进行初始化");
            return;
        }
        // 设置参数
        setParam();

        // Compare this timestamp with the one logged in onSpeakBegin to measure startup latency.
        Log.d(TAG, "准备点击： " + System.currentTimeMillis());
        // startSpeaking returns 0 on success; any other code is shown to the user in a tip.
        int code = mTts.startSpeaking(aduioStr, mTtsListener);
        if (code != 0) {
            showTip("语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
        playState = PLAY;
    }


    @Override
    public void stopSpeaking() {
        if (null != mTts) {
            mTts.stopSpeaking();
        }
    }


    @Override
    public void pauseSpeaking() {
        if (null != mTts) {
            mTts.pauseSpeaking();
        }
        playState = PAUSE;
    }

    @Override
    public void resumeSpeaking() {
        if (null != mTts) {
            mTts.resumeSpeaking();
        }
        playState = PLAY;
    }

    /**
     * Posts through runOnUiThread so the synthesis callbacks can call it; a non-Activity mContext
     * would throw ClassCastException here.
     */
    private void showTip(final String tip) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mToast.setText(tip);
                mToast.show();
            }
        });

    }

    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals("local")) {
            // 设置本地合成引擎
            mTts.setParameter("engine_type", "local");
            //设置合成本地资源
            mTts.setParameter("tts_res_path", getResourcePath());
            //设置发音人
            mTts.setParameter("voice_name", voicerLocal);
        } else {
            // Taken for any engine type other than "local"; it pairs the xtts resources with
            // voicerXtts.
            mTts.setParameter("engine_type", "purextts");
            //设置合成本地资源
            mTts.setParameter("tts_res_path", getResourcePath());
            //设置发音人
            mTts.setParameter("voice_name", voicerXtts);

        }
        //设置合成语速
        mTts.setParameter("speed", "50");
        //设置合成音调
        mTts.setParameter("pitch", "50");
        //设置合成音量
        mTts.setParameter("volume", "50");

        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");
        mTts.setParameter("audio_format", "wav");
        // Each session writes its audio as a wav file to msc/tts.wav under external storage.
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");


    }

    /**
     * 获取发音人资源路径
     */
    private String getResourcePath() {
        // Joins two asset paths with ";", common resources first; e.g. with the local engine and
        // "xiaoyan" the result is the paths for tts/common.jet;tts/xiaoyan.jet.
        StringBuffer tempBuffer = new StringBuffer();
        String type = "tts";
        // "purextts" maps to the xtts asset folder; every other engine type uses tts.
        if (mEngineType.equals("purextts")) {
            type = "xtts";
        }
        // 合成通用资源
        tempBuffer.append(ResourceUtil.generateResourcePath(mContext, ResourceUtil.RESOURCE_TYPE.assets, type + "/common.jet"));
        tempBuffer.append(";");
        if (mEngineType.equals("purextts")) {
            // 发音人资源
            tempBuffer.append(ResourceUtil.generateResourcePath(mContext, ResourceUtil.RESOURCE_TYPE.assets, type + "/" + voicerXtts + ".jet"));

        } else {
            // 发音人资源
            tempBuffer.append(ResourceUtil.generateResourcePath(mContext, ResourceUtil.RESOURCE_TYPE.assets, type + "/" + voicerLocal + ".jet"));

        }

        return tempBuffer.toString();
    }

    /**
     * 合成回调监听
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.d(TAG, "开始播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        // Progress percentages are only stored in fields here.
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            mPercentForBuffering = percent;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            mPercentForPlaying = percent;
        }

        // Both success and error show a tip, and both reset playState to NONE.
        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                showTip("播放完成");
            } else if (error != null) {
                showTip(error.getPlainDescription(true));
            }
            playState = NONE;
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 事件20001：记录返回的音频地址
            if (20001 == eventType) {
				String sid = obj.getString("audio_url");
                Log.d(TAG, "session id =" + sid);
            }
        }

    };

    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Code 0 means the synthesizer initialised; any other code is shown in a tip.
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != 0) {
                showTip("初始化失败,错误码：" + code);
            }
        }
    };

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public void release() {
        // Destroys the synthesizer, so init must have created it first.
        mTts.destroy();
    }
}
