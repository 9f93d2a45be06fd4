package com.quatetra.commonbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatetra.commonbase.R;

/**
 * Rounded confirm dialog: a title, a message and a positive and negative button. Either button
 * closes it and tells the listener which one was pressed.
 */
public class FilletDialog extends Dialog implements View.OnClickListener {

    public interface OnDialogClickListener {
        void onClick(Dialog dialog, boolean isPositive);
    }

    private final String mContent;
    private final OnDialogClickListener mListener;
    private String mTitle;
    private String mPositive;
    private String mNegative;
    private boolean mNegativeVisible = true;

    public FilletDialog(Context context, String content, OnDialogClickListener listener) {
        super(context, R.style.FilletDialog);
        mContent = content;
        mListener = listener;
    }

    public FilletDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public FilletDialog setPositiveButton(String text) {
        mPositive = text;
        return this;
    }

    public FilletDialog setNegativeButton(String text) {
        mNegative = text;
        return this;
    }

    public FilletDialog setNegativeVisiable(boolean visible) {
        mNegativeVisible = visible;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fillet);
        setCanceledOnTouchOutside(false);
        TextView title = (TextView) findViewById(R.id.tv_fillet_title);
        title.setText(mTitle);
        title.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_fillet_content)).setText(mContent);
        TextView positive = (TextView) findViewById(R.id.tv_fillet_positive);
        if (mPositive != null) positive.setText(mPositive);
        positive.setOnClickListener(this);
        TextView negative = (TextView) findViewById(R.id.tv_fillet_negative);
        if (mNegative != null) negative.setText(mNegative);
        negative.setVisibility(mNegativeVisible ? View.VISIBLE : View.GONE);
        negative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onClick(this, v.getId() == R.id.tv_fillet_positive);
        }
    }
}
