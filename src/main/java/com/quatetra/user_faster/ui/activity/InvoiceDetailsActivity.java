/*
 * Shows a read-only detail screen for one invoice record. A caller launches it through the static
 * starter, which puts the record into the Intent as a serializable extra. initView reads the
 * record back, then fills a status label and the text views. The status code string "0" to "3"
 * picks one of four fixed labels, and any other value leaves the status view as the layout defines
 * it. The price is shown with two decimals.
 */
package com.quatetra.user_faster.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.databinding.UfasterActLayoutInvoiceDetailsBinding;
import com.quatetra.user_faster.ui.entity.InvoiceListEntity;

import java.text.DecimalFormat;

public class InvoiceDetailsActivity extends BaseActivity<OtherPresenter, UfasterActLayoutInvoiceDetailsBinding> {

    /**
     * Set only by initIntentData from the "Invoice" extra. initView dereferences it without a null
     * check, so the activity must be started with that extra present.
     */
    private InvoiceListEntity.DataBean InvoiceData;
    /**
     * The pattern "0.00" always prints two fraction digits and at least one integer digit, e.g. 5
     * becomes "5.00" and 0.456 becomes "0.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * The extra key "Invoice" must match the key read back in initIntentData.
     */
    public static void startInvoiceDetailsActivity(Context context, InvoiceListEntity.DataBean InvoiceData) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        intent.putExtra("Invoice", InvoiceData);
        context.startActivity(intent);
    }

    private void initIntentData() {
        InvoiceData = (InvoiceListEntity.DataBean) getIntent().getSerializableExtra("Invoice");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_invoice_details;
    }

    @Override
    protected OtherPresenter createPresent() {
        // No presenter is created; the screen only displays data carried in the Intent.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.titleBar.leftExit(this);
        // This must run before the switch below, which reads InvoiceData.
        initIntentData();

        // A switch on a String compares with equals, so a null status throws NullPointerException
        // before any view is filled.
        switch (InvoiceData.getStatus()) {
            case "0":
                mViewBinding.tvStatus.setText("未开票");
                break;

            case "1":
                mViewBinding.tvStatus.setText("开票中");
                break;


            case "2":
                mViewBinding.tvStatus.setText("已开票");
                break;

            case "3":
                mViewBinding.tvStatus.setText("开票失败");
                break;

        }

        mViewBinding.tvName.setText(InvoiceData.getBuyerName());
        mViewBinding.tvBuyerTaxNum.setText(InvoiceData.getBuyerTaxNum());
        mViewBinding.tvContext.setText(InvoiceData.getGoodsName());
        mViewBinding.tvMoney.setText(decimalFormat.format(InvoiceData.getPrice()));
        mViewBinding.tvTime.setText(InvoiceData.getInvoiceDate());
        mViewBinding.tvEmail.setText(InvoiceData.getEmail());
        mViewBinding.tvPhone.setText(InvoiceData.getBuyerPhone());
        mViewBinding.tvAddress.setText(InvoiceData.getBuyerAddress());


    }

    @Override
    protected void initData() {

    }
}
