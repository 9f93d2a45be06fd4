/*
 * Bottom sheet with two action rows and a cancel row that routes taps to an OnClickSelectListener.
 * The layout and views are set up in the constructor, so the text setters and the listener can be
 * used before show(). Cancel closes the dialog, while each action row closes it only after calling
 * the listener.
 */
package com.zenretra.userapp.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.userapp.R;

public class SelectDialog extends Dialog {

    private Context mContext;
    private TextView mTvItemTop;
    private TextView mTvItemBottom;
    private TextView mTvCancel;
    private OnClickSelectListener mOnClickSelectListener;

    public SelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The window is bottom-anchored and the content bound here rather than in onCreate, which is
     * why findViewById already returns the rows.
     */
    public SelectDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_select);
        mTvItemTop = (TextView) findViewById(R.id.tv_item_top);
        mTvItemBottom = (TextView) findViewById(R.id.tv_item_bottom);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);

        mTvItemTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping a row does nothing and the dialog stays open.
                if (null != mOnClickSelectListener) {
                    mOnClickSelectListener.onClickItemTop();
                    dismiss();
                }
            }
        });
        mTvItemBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickSelectListener) {
                    mOnClickSelectListener.onClickItemBottom();
                    dismiss();
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dismiss();
            }
        });

    }


    /**
     * Row labels can be changed at any time, before or after the dialog is shown.
     */
    public void setTvItemTopText(String text) {
        mTvItemTop.setText(text);
    }

    /**
     * Resolves the string resource through the context passed to the constructor.
     */
    public void setTvItemTopText(int stringRid) {
        mTvItemTop.setText(mContext.getResources().getString(stringRid));
    }

    public void setTvItemBottomText(String text) {
        mTvItemBottom.setText(text);
    }

    public void setTvItemBottomText(int stringRid) {
        mTvItemBottom.setText(mContext.getResources().getString(stringRid));
    }

    public void setOnClickSelectListener(OnClickSelectListener mOnClickSelectListener) {
        this.mOnClickSelectListener = mOnClickSelectListener;
    }

    /**
     * Callbacks for the two action rows; the dialog dismisses itself after either one returns.
     */
    public interface OnClickSelectListener {
        void onClickItemTop();
        void onClickItemBottom();
    }
}
