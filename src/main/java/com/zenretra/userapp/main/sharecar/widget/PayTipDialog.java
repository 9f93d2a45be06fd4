/*
 * Abstract two-button payment prompt. Subclasses decide what happens in noPay (cancel button) and
 * pay (sure button). Each button runs its callback and then dismisses the dialog. An outside tap
 * doesn't close it.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zenretra.userapp.R;

public abstract class PayTipDialog extends Dialog {
    private TextView mMessage;
    private TextView mCancel;
    private TextView mSure;

    public PayTipDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_pay_tip);
        setCanceledOnTouchOutside(false);
        // initView has to run after setContentView, because it finds the views in that layout.
        initView();
    }

    /**
     * Call after construction to set the message text.
     */
    public void setmMessage(String mMessage) {
        this.mMessage.setText(mMessage);
    }

    private void initView() {
        mMessage = (TextView) findViewById(R.id.message);
        mCancel = (TextView) findViewById(R.id.cancel);
        mSure = (TextView) findViewById(R.id.sure);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noPay();
                dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
                dismiss();
            }
        });
    }

    //左边
    protected abstract void noPay();

    //右侧
    protected abstract void pay();

}
