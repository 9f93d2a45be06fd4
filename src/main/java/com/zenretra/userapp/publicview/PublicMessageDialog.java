/*
 * Single-button notice that shows the text from setMessage and, on its button, runs setSure and
 * then closes. Touches outside the window do not close it.
 */
package com.zenretra.userapp.publicview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zenretra.userapp.R;

public abstract class PublicMessageDialog extends Dialog {

    private TextView mMessage;
    private TextView mCancel;
    private TextView mSure;

    /**
     * setMessage is called inside this constructor, before any subclass constructor body has run.
     */
    public PublicMessageDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog__message_public);
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {

        mMessage = (TextView) findViewById(R.id.message);
        mSure = (TextView) findViewById(R.id.sure);

        mMessage.setText(setMessage());

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs first and the dialog closes after it returns.
                setSure();
                dismiss();
            }
        });

    }


    protected abstract String setMessage();


    protected abstract void setSure();


}
