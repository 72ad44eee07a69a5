// Stand-in for the Baidu TTS SDK's synthesizer (com.baidu.tts.client.SpeechSynthesizer, a native engine with a
// licence check in reality). The licence check stays in force: no licence can be verified here, so initTts
// refuses (-1) and speak/pause/resume/stop answer "not initialised" (-1).
package com.baidu.tts.client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    public static final String PARAM_AUTH_SN = "auth_sn";
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private final Map<String, String> params = new HashMap<>();

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored here, whereas the SDK keeps it.
     */
    public void setContext(Context context) {
    }

    /**
     * The listener is never kept, so no synthesis, speech or error callback ever arrives, unlike
     * the SDK.
     */
    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
    }

    public int setAppId(String appId) {
        params.put("app_id", appId);
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        params.put("api_key", apiKey);
        params.put("secret_key", secretKey);
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** The licence (auth SN / app id) cannot be verified by this stand-in: init is refused. */
    public int initTts(TtsMode mode) {
        return -1;
    }

    public int speak(String text) {
        return -1;
    }

    public int pause() {
        return -1;
    }

    public int resume() {
        return -1;
    }

    public int stop() {
        return -1;
    }

    public int release() {
        return 0;
    }
}
