/*
 * Bottom-anchored dialog that slides in and lists a ride's total price, sharecar fee, thank fee,
 * discount and payment status. The constructor styles and positions the window, sets the layout,
 * applies the animation and binds the views. setData writes the values and then shows the dialog
 * itself.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.utils.DialogUtil;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.userapp.R;

public class PayDetailDialog extends Dialog {
    private Unbinder mBind;

    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_sharecar_fee)
    TextView mTvSharecarFee;
    @BindView(R.id.tv_thank_fee)
    TextView mTvThankFee;
    @BindView(R.id.tv_favorable_fee)
    TextView mTvFavorablefee;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;


    public PayDetailDialog(@NonNull Context context) {
        this(context, 0);
    }

    public PayDetailDialog(@NonNull Context context, int themeResId) {
        // The CommonDialogStyle theme is always used here.
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_pay_detail);
        // The window animation is set on the window after the content is in place.
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        mBind = ButterKnife.bind(this);
    }

    /**
     * Parameter order is total, sharecar, thank, payStatus, favorable, so the status is fourth,
     * not last.
     */
    public void setData(String totalFee, String sharecarFee, String thankFee, String payStatus, String favorablefee) {
        // Each amount is put into the price_ string resource with String.format. The status is the
        // only value shown as given.
        mTvTotalPrice.setText(String.format(ResUtil.getString(R.string.price_), totalFee));
        mTvSharecarFee.setText(String.format(ResUtil.getString(R.string.price_), sharecarFee));
        mTvThankFee.setText(String.format(ResUtil.getString(R.string.price_), thankFee));
        mTvPayStatus.setText(payStatus);
        mTvFavorablefee.setText(String.format(ResUtil.getString(R.string.price_), favorablefee));

        // Showing happens here, so callers pass the data and do not call show() themselves.
        show();
    }
}
