/*
 * Abstract confirm-and-cancel dialog. Subclasses supply the message, the two button labels and the
 * confirm action. The texts are read once, while the dialog is being built. Cancel only dismisses,
 * and confirm runs setSure before dismissing.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenretra.userapp.R;

public abstract class PublicDialog2 extends Dialog {
    private TextView mMessage;
    private TextView mCancel;
    private TextView mSure;

    public PublicDialog2(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_public2);
        // initView runs inside this constructor, before any subclass fields are initialized. So
        // the overridden text methods see those fields at their default values.
        initView();
    }

    private void initView() {
        mMessage = (TextView) findViewById(R.id.message);
        mCancel = (TextView) findViewById(R.id.cancel);
        mSure = (TextView) findViewById(R.id.sure);

        mMessage.setText(setMessage());
        // A null or empty label falls back to the default text. setSureText and setCancelText are
        // each called twice.
        mSure.setText(TextUtils.isEmpty(setSureText()) ? "确认" : setSureText());
        mCancel.setText(TextUtils.isEmpty(setCancelText()) ? "取消" : setCancelText());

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

    protected abstract String setMessage();

    protected abstract String setCancelText();

    protected abstract String setSureText();

    //右侧
    protected abstract void setSure();

}
