package com.zenretra.userapp.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.zenretra.userapp.R;

/**
 * Bottom dialog with the fare breakdown of an order: paid, total, thank-you fee, pay type,
 * discount and refund.
 */
public class OrderPayDetailsDialog extends Dialog {

    public OrderPayDetailsDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_order_pay_details);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Amounts are shown as given, behind the price sign; filling the data also shows the dialog.
     */
    public void setDataAndShow(String payPrice, String total, String thankFee, String payType, String discounts, String refund) {
        setText(R.id.tv_pay_price, getContext().getString(R.string.order_pay_price, payPrice));
        setText(R.id.tv_total, getContext().getString(R.string.order_pay_price, total));
        setText(R.id.tv_thank_fee, getContext().getString(R.string.order_pay_price, thankFee));
        setText(R.id.tv_pay_type, payType);
        setText(R.id.tv_discounts, "-" + getContext().getString(R.string.order_pay_price, discounts));
        setText(R.id.tv_refund, getContext().getString(R.string.order_pay_price, refund));
        show();
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
