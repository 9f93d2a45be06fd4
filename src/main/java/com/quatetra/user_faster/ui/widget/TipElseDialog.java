/*
 * Centered dialog where the user types a custom tip amount. The confirm button is enabled only
 * while the field holds text. Confirming parses the trimmed text as a BigDecimal and hands it to
 * the listener, then clears the field and dismisses. Text that fails to parse leaves the dialog
 * open with its text intact.
 */
package com.quatetra.user_faster.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.quatetra.user_faster.R;

import java.math.BigDecimal;

public class TipElseDialog extends Dialog {

    private EditText mEtTipElse;
    private Button mBtnConfirm;
    private OnClickListener mOnClickListener;

    public TipElseDialog(@NonNull Context context) {
        this(context, 0);
    }

    public TipElseDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.ufaster_dialog_tip_else);
        mEtTipElse = findViewById(R.id.et_tip_else);
        mBtnConfirm = findViewById(R.id.btn_confirm);

        mEtTipElse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the raw text, so whitespace alone enables the button. The trimmed parse
                // below then rejects it.
                if (TextUtils.isEmpty(s.toString())) {
                    mBtnConfirm.setEnabled(false);
                } else {
                    mBtnConfirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    String moneyStr = mEtTipElse.getText().toString().trim();
                    BigDecimal money;
                    // BigDecimal accepts forms such as "12.5" or "1e2". Anything else throws
                    // NumberFormatException, and the early return keeps the dialog shown.
                    try {
                        money = new BigDecimal(moneyStr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    mOnClickListener.confirm(money);
                }
                // Also reached with no listener set, so the field is cleared and the dialog closed
                // either way. Clearing fires onTextChanged, which disables the button again.
                mEtTipElse.setText("");
                dismiss();
            }
        });
    }

    public void setOnBtnClickListener(OnClickListener OnClickListener) {
        mOnClickListener = OnClickListener;
    }

    public interface OnClickListener {
        void confirm(BigDecimal money);
    }


}
