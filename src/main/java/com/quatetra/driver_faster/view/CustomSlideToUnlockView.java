package com.quatetra.driver_faster.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Slide-to-confirm bar: the thumb is dragged to the right; released past 80 % of the track it
 * reports onUnlocked and stays there until resetView, otherwise it springs back.
 */
public class CustomSlideToUnlockView extends FrameLayout {

    public interface CallBack {
        void onSlide(int percent);

        void onUnlocked();
    }

    private final TextView mHint;
    private final View mThumb;
    private CallBack mCallBack;
    private float mDownX;
    private boolean mDragging;
    private boolean mUnlocked;

    public CustomSlideToUnlockView(Context context) {
        this(context, null);
    }

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHint = new TextView(context);
        mHint.setTextColor(Color.WHITE);
        mHint.setGravity(Gravity.CENTER);
        addView(mHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumb = new View(context);
        mThumb.setBackgroundColor(Color.WHITE);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(mThumb, new LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setmCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setHintText(String text) {
        mHint.setText(text);
    }

    public void setViewBackgroundResId(int resId) {
        setBackgroundResource(resId);
    }

    /** Thumb back to the start; the bar can be slid again. */
    public void resetView() {
        mUnlocked = false;
        mDragging = false;
        mThumb.setTranslationX(0);
    }

    private float track() {
        return getWidth() - mThumb.getWidth();
    }

    private int percent(float dx) {
        float track = track();
        if (track <= 0) {
            return dx > 0 ? 100 : 0;
        }
        return (int) (Math.max(0, Math.min(dx, track)) * 100 / track);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mUnlocked || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDragging = mDownX <= mThumb.getRight() + mThumb.getTranslationX() || mThumb.getWidth() == 0;
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    float dx = event.getX() - mDownX;
                    mThumb.setTranslationX(Math.max(0, Math.min(dx, Math.max(track(), 0))));
                    if (mCallBack != null) {
                        mCallBack.onSlide(percent(dx));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (event.getAction() == MotionEvent.ACTION_UP && percent(event.getX() - mDownX) >= 80) {
                    mUnlocked = true;
                    mThumb.setTranslationX(Math.max(track(), 0));
                    if (mCallBack != null) {
                        mCallBack.onUnlocked();
                    }
                } else {
                    mThumb.animate().translationX(0).setDuration(200).start();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
