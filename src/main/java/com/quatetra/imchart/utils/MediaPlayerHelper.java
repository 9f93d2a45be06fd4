package com.quatetra.imchart.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the short prompt sounds from res/raw.
 */
public class MediaPlayerHelper {
    private static MediaPlayerHelper instance;
    private final Context context;

    private MediaPlayerHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MediaPlayerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MediaPlayerHelper(context);
        }
        return instance;
    }

    public MediaPlayer createMediaPlayer(int rawId) {
        return MediaPlayer.create(context, rawId);
    }

    /** Plays the sound once and frees the player at its end. */
    public void play(int rawId) {
        MediaPlayer mp = createMediaPlayer(rawId);
        if (mp == null) {
            return;
        }
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }
}
