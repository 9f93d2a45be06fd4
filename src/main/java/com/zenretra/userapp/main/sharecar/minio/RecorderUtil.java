package com.zenretra.userapp.main.sharecar.minio;

import android.content.Context;
import android.media.MediaRecorder;

/** The in-trip audio recorder of the recording protection; one per app. */
public class RecorderUtil {

    private static RecorderUtil sInstance;
    private MediaRecorder mRecorder;

    public static synchronized RecorderUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RecorderUtil();
        }
        return sInstance;
    }

    /** Stops and releases a running recording; nothing happens when none runs. */
    public void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio was taken
        }
        mRecorder.release();
        mRecorder = null;
    }
}
