/*
 * Shows a confirm/cancel dialog whose message, button labels and confirm action come from a
 * subclass through four abstract hooks. The constructor inflates the layout and wires the views at
 * once. Cancel only dismisses the dialog, while confirm runs setSure() and then dismisses.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenretra.userapp.R;

public abstract  class GotoPayDialog extends Dialog {
    private TextView mMessage;
    private TextView mCancel;
    private TextView mSure;

    public GotoPayDialog(@NonNull Context context) {
        super(context,R.style.CommonDialogStyle);
        setContentView(R.layout.dialog);
        initView();
    }

    /**
     * This runs from the constructor, so the abstract hooks are called before any subclass
     * constructor body or field initializer has run.
     */
    private void initView() {
        mMessage = (TextView) findViewById(R.id.message);
        mCancel = (TextView) findViewById(R.id.cancel);
        mSure = (TextView) findViewById(R.id.sure);

        mMessage.setText(setMessage());
        // A null or empty label from the subclass falls back to the built-in default text; when
        // the label is non-empty, the hook is called twice.
        mSure.setText(TextUtils.isEmpty(setSureText())?"确认":setSureText());
        mCancel.setText(TextUtils.isEmpty(setCancelText())?"取消":setCancelText());
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSure();
                dismiss();
            }
        });
    }

    /**
     * 设置提示内容
     */
    protected  abstract String setMessage();

    /**
     * 设置确定文字
     */
    protected  abstract  String setSureText();

    /**
     * 设置取消文字
     */
    protected  abstract  String setCancelText();

    /**
     * 设置确定后动作
     */
    protected  abstract  void  setSure();
}
