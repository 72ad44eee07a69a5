/*
 * Plays a raw sound resource without waiting for it, and the player releases itself once playback
 * ends.
 */
package com.evtevia.pda.baselibrary.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 提示音播放
 */
public class AudioUtil {

    /**
     * 播放 raw 资源 resId，播完释放
     */
    public static void play(Context context, int resId) {
        MediaPlayer player = MediaPlayer.create(context, resId);
        // create returns null when the resource can't be prepared, and then nothing plays.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion frees the player's native resources, since no other
                // reference to it is kept.
                mp.release();
            }
        });
        player.start();
    }
}
