package com.zenretra.widget.slidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A SideBar along the right edge with a large hint in the middle that shows the letter being
 * touched.
 */
public class HintSideBar extends FrameLayout implements SideBar.OnChooseLetterChangedListener {

    private final SideBar mSideBar;
    private final TextView mHint;
    private SideBar.OnChooseLetterChangedListener mListener;

    public HintSideBar(Context context) {
        this(context, null);
    }

    public HintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHint = new TextView(context);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mHint.setTextColor(Color.WHITE);
        mHint.setBackgroundColor(Color.parseColor("#99000000"));
        mHint.setGravity(Gravity.CENTER);
        mHint.setVisibility(View.GONE);
        addView(mHint, new LayoutParams((int) (64 * density), (int) (64 * density), Gravity.CENTER));
        mSideBar = new SideBar(context);
        mSideBar.setOnChooseLetterChangedListener(this);
        addView(mSideBar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLetters(String[] letters) {
        mSideBar.setLetters(letters);
    }

    public void setOnChooseLetterChangedListener(SideBar.OnChooseLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onChooseLetter(String s) {
        mHint.setText(s);
        mHint.setVisibility(View.VISIBLE);
        if (mListener != null) mListener.onChooseLetter(s);
    }

    @Override
    public void onNoChooseLetter() {
        mHint.setVisibility(View.GONE);
        if (mListener != null) mListener.onNoChooseLetter();
    }
}
