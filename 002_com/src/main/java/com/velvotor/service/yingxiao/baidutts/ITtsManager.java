/*
 * Declares the speech operations a player offers: one-time setup, playback control, release and
 * the current play state.
 */
package com.velvotor.service.yingxiao.baidutts;

import android.content.Context;

public interface ITtsManager {
    void init(Context context);
    void play(String text);
    void stopSpeaking();
    void pauseSpeaking();
    void resumeSpeaking();
    void release();
    int getPlayState();
}
