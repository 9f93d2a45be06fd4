package com.zenretra.driverapp.mine.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenretra.driverapp.R;

/**
 * Fare breakdown of a finished trip: total, car fare, thank-you fee and how it was paid.
 */
public class OrderPayDetailsDialog extends Dialog {

    public OrderPayDetailsDialog(Activity activity) {
        super(activity, R.style.dialog);
        setContentView(R.layout.driver_dialog_order_pay_details);
        findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDataAndShow(String sum, String car, String thanks, String payType) {
        ((TextView) findViewById(R.id.tv_pay_sum)).setText(getContext().getString(R.string.price, sum));
        ((TextView) findViewById(R.id.tv_pay_car)).setText(getContext().getString(R.string.price, car));
        ((TextView) findViewById(R.id.tv_pay_thanks)).setText(getContext().getString(R.string.price, thanks));
        ((TextView) findViewById(R.id.tv_pay_type)).setText(payType);
        show();
    }
}
