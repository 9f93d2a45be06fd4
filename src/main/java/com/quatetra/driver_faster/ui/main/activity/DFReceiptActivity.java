/*
 * Lets the driver add two extra fees to an order's base amount before submitting a payment
 * request. initData reads the order id and the base amount from the Intent and shows the base
 * formatted to two decimals. Two text watchers rebuild the displayed total from both fee fields
 * plus the base on every edit. The submit button checks the order id and the current location,
 * then passes the presenter the difference between the displayed total and the base. The presenter
 * answers through onReceiptSuccess, which notifies other EventBus subscribers and closes, or
 * through onReceiptFailed. The activity stays registered with EventBus from initView until
 * onDestroy.
 */
package com.quatetra.driver_faster.ui.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.databinding.DfasterActivityTravelfeeBinding;
import com.quatetra.driver_faster.present.ReceiptPresent;
import com.quatetra.driver_faster.ui.main.entity.TravelFinishEnty;
import com.quatetra.login.bean.EventBean;
import com.zenretra.utils.ToastUtils;
import com.calrivan.mapandrongyunlib.locationres.LocationSource;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DFReceiptActivity extends BaseActivity<ReceiptPresent, DfasterActivityTravelfeeBinding> implements Contracts.ReceiptView {
    private String orderId;
    /**
     * Base order amount as a decimal string from the TOTAL extra; every total shown or submitted
     * is built on it.
     */
    private String total;
    private double lat = 0, lng = 0;
    private double lumpSum = 0;//总费用

    @Override
    protected int getLayoutId() {
        return R.layout.dfaster_activity_travelfee;
    }

    @Override
    protected ReceiptPresent createPresent() {
        return new ReceiptPresent();
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("ORDERID");
        total = getIntent().getStringExtra("TOTAL");
        // Locale.US forces '.' as the decimal separator, so the displayed total can be parsed back
        // with Double.valueOf when submitting.
        mViewBinding.dfTvTotal.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(total)));
        mViewBinding.dfBtnReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.showShort(DFReceiptActivity.this, "参数错误");
                    return;
                }
                // A latitude or longitude of exactly 0 is treated as no location fix yet, and the
                // request is not sent.
                if (LocationSource.getIns().getLocation().getLatitude() == 0 || LocationSource.getIns().getLocation().getLongitude() == 0) {
                    ToastUtils.showShort(DFReceiptActivity.this, "位置信息获取失败");
                    return;
                }
                String getPickFeeData = mViewBinding.dfTvTotal.getText().toString().trim();
                // The amount sent is the extra fees alone: with base 12.5 and fees 3 and 2, the
                // display shows 17.50 and 17.50 − 12.5 sends "5.00"; an empty display sends "0".
                getP().postReceipt(orderId, LocationSource.getIns().getLocation().getLatitude(), LocationSource.getIns().getLocation().getLongitude(),
                        TextUtils.isEmpty(getPickFeeData) ? "0" : new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(getPickFeeData) - Double.valueOf(total)));
            }
        });
        mViewBinding.titleBar.leftExit(this);
        mViewBinding.dfTvPickfee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The sum is rebuilt from both fields rather than adjusted by a delta, so deleting
                // text never leaves stale amounts, and an empty field counts as 0. Example: base
                // 12.5, pickup 3, road empty gives 15.50.
                if (TextUtils.isEmpty(mViewBinding.dfTvPickfee.getText().toString().trim())) {
                    lumpSum = (!TextUtils.isEmpty(mViewBinding.dfTvRoadfee.getText().toString().trim()) ? parseFee(mViewBinding.dfTvRoadfee.getText().toString().trim()) : 0)
                            + Double.valueOf(total);
                } else {
                    lumpSum = parseFee(mViewBinding.dfTvPickfee.getText().toString().trim())
                            + (!TextUtils.isEmpty(mViewBinding.dfTvRoadfee.getText().toString().trim()) ? parseFee(mViewBinding.dfTvRoadfee.getText().toString().trim()) : 0)
                            + Double.valueOf(total);
                }
                mViewBinding.dfTvTotal.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(lumpSum));
            }
        });
        mViewBinding.dfTvRoadfee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the pickup watcher with the fields swapped, so the total is identical
                // whichever field changed last.
                if (TextUtils.isEmpty(mViewBinding.dfTvRoadfee.getText().toString().trim())) {
                    lumpSum = (!TextUtils.isEmpty(mViewBinding.dfTvPickfee.getText().toString().trim()) ? parseFee(mViewBinding.dfTvPickfee.getText().toString().trim()) : 0) +
                            Double.valueOf(total);
                } else {
                    lumpSum = parseFee(mViewBinding.dfTvRoadfee.getText().toString().trim())
                            + (!TextUtils.isEmpty(mViewBinding.dfTvPickfee.getText().toString().trim()) ? parseFee(mViewBinding.dfTvPickfee.getText().toString().trim()) : 0)
                            + Double.valueOf(total);
                }

                mViewBinding.dfTvTotal.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(lumpSum));
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onReceiptSuccess(TravelFinishEnty.DataBean dataBean) {
        ToastUtils.showShort(this, "收款申请提交成功");
        // Tells other subscribers that the submission succeeded, using code 3, before this screen
        // closes.
        EventBus.getDefault().post(new EventBean(3, ""));
        this.finish();
    }

    @Override
    public void onReceiptFailed(String msg) {
        // A server message is shown when present; otherwise a generic failure text is shown.
        ToastUtils.showShort(this, TextUtils.isEmpty(msg) ? "提交收款失败" : msg);
    }

    /**
     * Text that Double.valueOf cannot parse, such as a lone '.' or '-' typed mid-entry, counts as
     * 0, so the total keeps updating instead of throwing.
     */
    private static double parseFee(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void driverEvent(EventBean event) {
    }
}
