package com.zenretra.driverapp.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a short raw sound (new order, trip start); a sound still playing is stopped first.
 */
public class SoundPlayUtil {
    private static SoundPlayUtil sInstance;
    private MediaPlayer mPlayer;

    public static synchronized SoundPlayUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SoundPlayUtil();
        }
        return sInstance;
    }

    public void play(Context context, int rawRes) {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(context.getApplicationContext(), rawRes);
        if (mPlayer != null) {
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    if (mPlayer == mp) {
                        mPlayer = null;
                    }
                }
            });
            mPlayer.start();
        }
    }
}
