/*
 * Wraps a non-cancelable progress Dialog with a single hint TextView; callers set the text, then
 * show and dismiss it themselves.
 */
package com.zenretra.http;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.TextView;

public class WaitDialog {
    /**
     * 对话框
     */
    private Dialog mDialog;
    private TextView mTvHint;

    public WaitDialog(Context context) {
        this(context, "");
    }

    public WaitDialog(Context context, String message) {
        mDialog = new Dialog(context, R.style.WaitDialog);
        mDialog.setContentView(R.layout.wait_dialog);
        // Back press and outside touches can't close it, so dismiss() is the only way to close it
        // once shown.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // The layout must contain tv_hint, or mTvHint is null and the setText below fails at once.
        mTvHint = (TextView) mDialog.findViewById(R.id.tv_hint);
        mTvHint.setText(message);
    }

    /**
     * 设置提示信息
     *
     * @param message
     * @return
     */
    public WaitDialog setMessage(CharSequence message) {
        mTvHint.setText(message);
        return this;
    }

    /**
     * 设置提示信息
     *
     * @param id
     * @return
     */
    public WaitDialog setMessage(@StringRes int id) {
        // Takes a string resource id, not text; an int argument picks this overload.
        mTvHint.setText(id);
        return this;
    }

    /**
     * 是否显示
     *
     * @return
     */
    public boolean isShow() {
        if (mDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * 显示
     */
    public void show() {
        mDialog.show();
    }

    /**
     * 关闭
     */
    public void dismiss() {
        mDialog.dismiss();
    }


}
