package com.quatetra.driver_faster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Route-planning state over the navigation map: a spinner with a text while loading, the error
 * text (tappable) on failure, hidden on success.
 */
public class LoadingView extends LinearLayout {

    private final ProgressBar mProgress;
    private final TextView mText;
    private OnClickListener mErrorListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void showLoading(String text) {
        setVisibility(VISIBLE);
        mProgress.setVisibility(VISIBLE);
        mText.setText(text);
        setOnClickListener(null);
        setClickable(false);
    }

    public void showSuccess() {
        setVisibility(GONE);
    }

    public void showErrorInfo(String text) {
        setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
        mText.setText(text);
        setOnClickListener(mErrorListener);
    }

    public void setOnErrorClickListener(OnClickListener listener) {
        mErrorListener = listener;
    }

}
