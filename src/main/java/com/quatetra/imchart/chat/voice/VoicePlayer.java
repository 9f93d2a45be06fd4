package com.quatetra.imchart.chat.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.Observer;

/**
 * Plays one voice file at a time; the completion observer hears when a file plays to its end.
 */
public class VoicePlayer {
    protected final Context context;
    private MediaPlayer player;
    private Observer onCompletionObserver;

    public VoicePlayer(Context context) {
        this.context = context;
    }

    public void setOnCompletionObserver(Observer onCompletionObserver) {
        this.onCompletionObserver = onCompletionObserver;
    }

    protected int getStreamType() {
        return AudioManager.STREAM_MUSIC;
    }

    public void play(String filePath) throws Exception {
        stop();
        player = new MediaPlayer();
        player.setAudioStreamType(getStreamType());
        player.setDataSource(filePath);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
                if (onCompletionObserver != null) {
                    onCompletionObserver.update(null, null);
                }
            }
        });
        player.prepare();
        player.start();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void release() {
        stop();
    }
}
