package com.zenretra.driverapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenretra.driverapp.R;

/**
 * Asks the driver how many yuan to take off the fare, from 1 up to the amount given to show(int).
 */
public class ChangePriceDialog extends Dialog {

    private EditText mEtPrice;
    private TextView mTvMax;
    private int mMax;
    private OnListener mListener;

    public ChangePriceDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_change_price);
        mEtPrice = findViewById(R.id.et_price);
        mTvMax = findViewById(R.id.tv_max);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEtPrice.getText().toString().trim();
                int price = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                if (price <= 0 || price > mMax) {
                    Toast.makeText(getContext(), getContext().getString(R.string.change_price_range, mMax), Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                if (mListener != null) {
                    mListener.onCall(price);
                }
            }
        });
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public void show(int max) {
        mMax = max;
        mTvMax.setText(getContext().getString(R.string.change_price_max, max));
        show();
    }

    public interface OnListener {
        void onCall(int price);
    }
}
