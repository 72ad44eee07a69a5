// Stand-in for the iFlytek MSC speech synthesizer (com.iflytek.cloud.SpeechSynthesizer, a native engine in
// reality, with the vendor's cloud behind it, which is not here). One instance, as the SDK's createSynthesizer
// gives, until destroy; without SpeechUtility it is not created (null); init reports success (the appid stays a
// parameter, unchecked). It keeps the parameters, and startSpeaking/pause/resume/stop report through the listener
// as the engine would. No audio: the texts asked for are kept in SPOKEN, and an utterance that is not paused is
// spoken to its end when the main looper next runs.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeechSynthesizer {
    public static final List<String> SPOKEN = new CopyOnWriteArrayList<>();
    private static SpeechSynthesizer instance;
    private final Map<String, String> params = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int utterance;
    private SynthesizerListener listener;
    private String text;
    private boolean paused;

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (instance == null && SpeechUtility.getUtility() != null) {
            instance = new SpeechSynthesizer();
            if (initListener != null) {
                initListener.onInit(0);
            }
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (TextUtils.isEmpty(text)) {
            return 20009;
        }
        stopSpeaking();
        this.text = text;
        this.listener = listener;
        paused = false;
        utterance++;
        SPOKEN.add(text);
        listener.onSpeakBegin();
        // The real engine also calls onBufferProgress and onSpeakProgress while it synthesises and
        // plays; this stub never calls them, so a listener gets only onSpeakBegin and then
        // onCompleted.
        finishLater();
        return 0;
    }

    private void finishLater() {
        final int id = utterance;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (id == utterance && text != null && !paused) {
                    text = null;
                    listener.onCompleted(null);
                }
            }
        });
    }

    public boolean isSpeaking() {
        return text != null;
    }

    public void pauseSpeaking() {
        if (text != null && !paused) {
            paused = true;
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (text != null && paused) {
            paused = false;
            listener.onSpeakResumed();
            finishLater();
        }
    }

    public void stopSpeaking() {
        if (text != null) {
            text = null;
            listener.onCompleted(new SpeechError(20017, "合成被取消"));
        }
    }

    public boolean destroy() {
        text = null;
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
        return true;
    }
}
