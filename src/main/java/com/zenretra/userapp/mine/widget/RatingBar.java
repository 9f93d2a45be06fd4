package com.zenretra.userapp.mine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, filled up to the star count (fractions fill part of a star). It takes touches only
 * once a rating listener is set, so plain display bars stay read-only.
 */
public class RatingBar extends View {

    private static final int COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mStar;
    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        mStar = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    /**
     * The filled share of the bar, 0..1; times 5 gives the star count.
     */
    public float getProgress() {
        return mStar / COUNT;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnRatingChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            int star = (int) Math.ceil(event.getX() / (getWidth() / (float) COUNT));
            star = Math.max(1, Math.min(COUNT, star));
            if (star != mStar) {
                setStar(star);
                mOnRatingChangeListener.onRatingChange(star);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float r = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < COUNT; i++) {
            star(cell * i + cell / 2f, getHeight() / 2f, r);
            mPaint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(mPath, mPaint);
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cell * i, 0, cell * i + cell * fill, getHeight());
                mPaint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(mPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void star(float cx, float cy, float r) {
        mPath.reset();
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float rr = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy + (float) (rr * Math.sin(a));
            if (k == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
