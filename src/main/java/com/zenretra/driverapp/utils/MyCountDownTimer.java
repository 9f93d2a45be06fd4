package com.zenretra.driverapp.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Starts counting down as soon as it is built: the text view shows the seconds left ("59s") and
 * takes no clicks until the count ends, then Finish() runs.
 */
public abstract class MyCountDownTimer {

    private final TextView mTextView;
    private final CountDownTimer mTimer;

    public MyCountDownTimer(TextView textView, int seconds) {
        mTextView = textView;
        mTextView.setEnabled(false);
        mTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
                MyCountDownTimer.this.onTick();
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                Finish();
            }
        }.start();
    }

    public abstract void onTick();

    public abstract void Finish();

    public void cancel() {
        mTimer.cancel();
    }
}
