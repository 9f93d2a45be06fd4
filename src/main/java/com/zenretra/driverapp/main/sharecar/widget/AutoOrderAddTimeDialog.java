/*
 * Shows a dialog with two tappable text fields, a start time and an end time, and forwards each
 * tap to a listener the caller registers. The dialog picks no time itself: the caller answers a
 * tap with its own picker and writes the result back through setBeginTime or setEndTime.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.driverapp.R;

public class AutoOrderAddTimeDialog extends Dialog {

    private TextView mTvStart;
    private TextView mTvEnd;
    private OnClickTimeItemListener mListener;


    /**
     * The content view must be set before initView, because initView looks up both text views in
     * that layout and would get null without it.
     */
    public AutoOrderAddTimeDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_add_time);
        DialogUtil.adjustDialogLayout(this, true, false);
        initView();


    }


    @SuppressLint("InvalidR2Usage")
    private void initView() {
        mTvStart = findViewById(R.id.tv_start);
        mTvEnd = findViewById(R.id.tv_end);
        mTvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before setOnClickTimeItemListener has been called is ignored rather than
                // failing.
                if (mListener != null) {
                    mListener.onClickBegin();
                }
            }
        });
        mTvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickEnd();
                }
            }
        });
    }


    public interface OnClickTimeItemListener {
        void onClickBegin();

        void onClickEnd();
    }


    public void setOnClickTimeItemListener(OnClickTimeItemListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Safe to call any time after construction, since both text views are looked up in the
     * constructor.
     */
    public void setBeginTime(String todId) {
        mTvStart.setText(todId);
    }

    public void setEndTime(String toId) {
        mTvEnd.setText(toId);
    }

}
