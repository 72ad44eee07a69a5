// Stand-in for the iFlytek MSC speech synthesizer (com.iflytek.cloud.SpeechSynthesizer, a native engine in
// reality, with the vendor's cloud behind it, which is not here). Without SpeechUtility it is not created (null);
// init reports success (the appid stays a parameter, unchecked). It keeps the parameters, and
// startSpeaking/pause/resume/stop report through the listener as the engine would; no audio.
package com.iflytek.cloud;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Map<String, String> params = new HashMap<>();
    private SynthesizerListener listener;
    private String text;
    private boolean paused;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        SpeechUtility utility = SpeechUtility.getUtility();
        if (utility == null) {
            return null;
        }
        if (initListener != null) {
            initListener.onInit(0);
        }
        return new SpeechSynthesizer();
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
        listener.onSpeakBegin();
        return 0;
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
        return true;
    }
}
