/*
 * Shows a centered dialog where the user types a custom amount and confirms it as a BigDecimal
 * through OnClickListener.confirm. A text watcher keeps the confirm button enabled only while the
 * field is non-empty. The click handler parses the trimmed text, clears the field and dismisses
 * the dialog.
 */
package com.zenretra.userapp.main.sharecar.widget;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.userapp.R;

import java.math.BigDecimal;

public class TipElseDialog extends Dialog {

    @BindView(R.id.et_tip_else)
    EditText mEtTipElse;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private Unbinder mBind;
    private OnClickListener mOnClickListener;

    public TipElseDialog(@NonNull Context context) {
        this(context, 0);
    }

    public TipElseDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.dialog_tip_else);
        mBind = ButterKnife.bind(this);

        mEtTipElse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks the raw text, not the trimmed one, so a field holding only spaces still
                // enables the button; the trim below then yields an empty string that BigDecimal
                // rejects.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    mBtnConfirm.setEnabled(false);
                } else {
                    mBtnConfirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the text is neither parsed nor reported, but the field is
                // still cleared and the dialog closed.
                if (mOnClickListener != null) {
                    String s = mEtTipElse.getText().toString().trim();
                    BigDecimal bigDecimal;
                    try {
                        // For example "12.50" parses to 12.50 with its scale of two kept, while
                        // "abc" or "1.2.3" throws.
                        bigDecimal = new BigDecimal(s);
                    } catch (NumberFormatException e) {
                        // not a valid amount; keep the dialog open
                        return;
                    }
                    mOnClickListener.confirm(bigDecimal);
                }
                // Clearing the field fires the watcher above, which disables the button again for
                // the next time the dialog is shown.
                mEtTipElse.setText("");
                dismiss();
            }
        });
    }

    public void setOnBtnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void confirm(BigDecimal amount);
    }
}
