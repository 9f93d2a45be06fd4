/*
 * Two-button confirmation dialog whose message, button labels and confirm action come from
 * abstract methods. The constructor builds the view and reads those methods at once. Cancel only
 * closes the dialog; the confirm button runs setSure and then closes it.
 */
package com.zenretra.userapp.publicview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenretra.userapp.R;

public abstract class PublicDialog extends Dialog {

    private TextView mMessage;
    private TextView mCancel;
    private TextView mSure;

    /**
     * The abstract methods run inside this constructor, before a subclass constructor body, so
     * they must not rely on fields the subclass sets there.
     */
    public PublicDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_public);
        initView();
    }


    private void initView() {

        mMessage = (TextView) findViewById(R.id.message);
        mCancel = (TextView) findViewById(R.id.cancel);
        mSure = (TextView) findViewById(R.id.sure);


        mMessage.setText(setMessage());
        // A null or empty result falls back to the built-in default label.
        mSure.setText(TextUtils.isEmpty(setSureText()) ? "确认" : setSureText());
        mCancel.setText(TextUtils.isEmpty(setCancelText()) ? "取消" : setCancelText());

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSure runs before dismiss, so it still executes while the dialog is showing.
                setSure();
                dismiss();
            }
        });

    }


    protected abstract String setMessage();

    protected abstract String setCancelText();

    protected abstract String setSureText();

    protected abstract void setSure();


}
