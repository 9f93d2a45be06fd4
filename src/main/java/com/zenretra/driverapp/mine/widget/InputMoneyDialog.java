package com.zenretra.driverapp.mine.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zenretra.driverapp.R;

/**
 * Asks for the withdraw password. Confirm hands the typed password to clickConfirm, which decides
 * whether to close the dialog; cancel closes it.
 */
public abstract class InputMoneyDialog extends Dialog {

    public InputMoneyDialog(Activity activity) {
        super(activity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_dialog_input_money);
        final EditText password = findViewById(R.id.et_withdraw_password);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickConfirm(password.getText().toString().trim());
            }
        });
    }

    protected abstract void clickConfirm(String password);
}
