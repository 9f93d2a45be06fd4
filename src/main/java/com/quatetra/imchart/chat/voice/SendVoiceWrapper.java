package com.quatetra.imchart.chat.voice;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quatetra.imchart.R;

import java.io.File;

/**
 * Records a voice message (AMR) into a temp file while its popup is shown; "send" hands the
 * recording to SendVoiceProcessor, "cancel" drops it. Recording stops by itself at the maximum
 * length and is then sent.
 */
public abstract class SendVoiceWrapper {
    private static final String TAG = SendVoiceWrapper.class.getSimpleName();

    private final Activity activity;
    private final String friendUid;
    private final String usedFor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String tempVoicePath;
    private long startTime;
    private TextView timeView;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long duration = System.currentTimeMillis() - startTime;
            if (duration >= SendVoiceHelper.MAX_DURATION_FOR_SEND) {
                stop(true);
                closeUI();
                return;
            }
            timeView.setText((duration / 1000) + "''");
            handler.postDelayed(this, 500);
        }
    };

    public SendVoiceWrapper(Activity activity, String friendUid, String usedFor) {
        this.activity = activity;
        this.friendUid = friendUid;
        this.usedFor = usedFor;
    }

    protected abstract View findViewById(int id);

    public abstract void closeUI();

    public void start() {
        timeView = (TextView) findViewById(R.id.chatting_list_view_voice_recording_popup_timeView);
        findViewById(R.id.chatting_list_view_voice_recording_popup_sendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop(true);
                closeUI();
            }
        });
        findViewById(R.id.chatting_list_view_voice_recording_popup_cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop(false);
                closeUI();
            }
        });
        PromtHelper.voiceRecordingPromt(activity);
        try {
            File dir = new File(SendVoiceHelper.getSendVoiceSavedDir(activity));
            dir.mkdirs();
            tempVoicePath = new File(dir, SendVoiceHelper.TEMP_VOICE_FILE_NAME_PREFIX + System.currentTimeMillis() + ".amr").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(tempVoicePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.w(TAG, "recording could not start", e);
        }
        startTime = System.currentTimeMillis();
        handler.post(tick);
    }

    /** Ends the recording (if one runs); send=true sends it. */
    public void stop(boolean send) {
        handler.removeCallbacks(tick);
        if (recorder == null) {
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (Exception e) {
            send = false;
        }
        recorder.release();
        recorder = null;
        PromtHelper.voiceStopedPromt(activity);
        if (send) {
            new SendVoiceProcessor(activity, usedFor, friendUid, tempVoicePath, duration).doSend();
        } else {
            new File(tempVoicePath).delete();
        }
    }
}
