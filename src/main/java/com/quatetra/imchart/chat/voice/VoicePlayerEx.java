package com.quatetra.imchart.chat.voice;

import android.content.Context;
import android.media.AudioManager;

/**
 * Voice player that plays through the loudspeaker (speakerOn) or the earpiece.
 */
public class VoicePlayerEx extends VoicePlayer {
    private final boolean speakerOn;

    public VoicePlayerEx(Context context, boolean speakerOn) {
        super(context);
        this.speakerOn = speakerOn;
    }

    @Override
    protected int getStreamType() {
        return speakerOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
    }
}
