package com.quatetra.user_faster.utils;

import android.os.Handler;
import android.widget.TextView;

/**
 * Shows in a TextView how long the passenger has been waiting, as "已等待 mm:ss", counted from
 * startTimer and updated every second until stopTimer.
 */
public class TimerUtil {

    private final TextView mTextView;
    private final Handler mHandler = new Handler();
    private long mStart;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - mStart) / 1000;
            mTextView.setText(String.format("已等待 %1$02d:%2$02d", seconds / 60, seconds % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    public TimerUtil(TextView textView) {
        mTextView = textView;
    }

    public void startTimer() {
        mStart = System.currentTimeMillis();
        mHandler.removeCallbacks(mTick);
        mTick.run();
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mTick);
    }
}
