package com.zenretra.widget.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical strip of index letters; touching or sliding over it reports the letter under the
 * finger, and lifting the finger reports that none is chosen.
 */
public class SideBar extends View {

    public interface OnChooseLetterChangedListener {
        void onChooseLetter(String s);

        void onNoChooseLetter();
    }

    private String[] mLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChooseLetterChangedListener mListener;
    private int mChoose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(String[] letters) {
        mLetters = letters;
        mChoose = -1;
        invalidate();
    }

    public void setOnChooseLetterChangedListener(OnChooseLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        float cell = (float) getHeight() / mLetters.length;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3F7CFF") : Color.DKGRAY);
            canvas.drawText(mLetters[i], getWidth() / 2f, cell * i + cell / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return false;
        }
        int index = (int) (event.getY() / getHeight() * mLetters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mListener != null) mListener.onNoChooseLetter();
                break;
            default:
                if (index != mChoose && index >= 0 && index < mLetters.length) {
                    mChoose = index;
                    if (mListener != null) mListener.onChooseLetter(mLetters[index]);
                }
                break;
        }
        invalidate();
        return true;
    }
}
