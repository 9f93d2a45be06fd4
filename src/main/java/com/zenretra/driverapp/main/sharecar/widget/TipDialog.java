package com.zenretra.driverapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zenretra.driverapp.R;

/**
 * A centred question with Cancel and Confirm; Confirm closes the dialog and calls the listener.
 */
public class TipDialog extends Dialog {

    private TextView mTvMessage;
    private OnClickConfirmListener mListener;

    public TipDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_tip);
        mTvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        mListener = listener;
    }

    public interface OnClickConfirmListener {
        void onClickConfirm();
    }
}
