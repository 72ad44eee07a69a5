/*
 * Keeps one process-wide text-to-speech player that forwards play, stop, pause, resume and release
 * to a NonBlockSyntherizer built by init. Until init has run, the forwarding calls return quietly
 * because the synthesizer field is still null.
 */
package com.velvotor.service.yingxiao.baidutts;

import android.content.Context;

public class BaiduTtsManager implements ITtsManager{
    public static BaiduTtsManager getInstance(){
        return DtsManagerHolder.INSTANCE;
    }
    /**
     * The holder class builds the instance the first time getInstance is called, and class loading
     * ensures only one instance is ever created.
     */
    private static class DtsManagerHolder{
        static final BaiduTtsManager INSTANCE=new BaiduTtsManager();
    }
    private NonBlockSyntherizer mSyntherizer;
    @Override
    public void init(Context context) {
        mSyntherizer=new NonBlockSyntherizer(context);
    }

    @Override
    public void play(String text) {
        if (mSyntherizer==null)return;
        mSyntherizer.speak(text);
    }

    @Override
    public void stopSpeaking() {
        if (mSyntherizer==null)return;
        mSyntherizer.stop();
    }

    @Override
    public void pauseSpeaking() {
        if (mSyntherizer==null)return;
        mSyntherizer.pause();
    }

    @Override
    public void resumeSpeaking() {
        if (mSyntherizer==null)return;
        mSyntherizer.resume();
    }

    @Override
    public void release() {
        if (mSyntherizer==null)return;
        mSyntherizer.release();
    }

    @Override
    public int getPlayState() {
        return mSyntherizer.getPlayState();
    }
}
