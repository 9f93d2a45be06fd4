/*
 * Shows the user's available balance, with entries that open TouchBalanceActivity, CouponActivity
 * and an invoice toast. onCreate sets up the title bar, then requests the balance. The reply fills
 * mTvPrice through an HTML string resource, and a waiting dialog covers the request until either
 * callback dismisses it.
 */
package com.zenretra.userapp.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.BalanceBean;
import com.zenretra.userapp.main.sharecar.callback.TipsCallback;

import java.text.DecimalFormat;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_fapiao)
    LinearLayout mLlFapiao;
    @BindView(R.id.ll_dachequan)
    LinearLayout mLlDachequan;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initData();
    }

    /**
     * The left side closes this screen, and the right side opens TouchBalanceActivity.
     */
    private void initTitle() {
        mTitlebar.leftExit(this);
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TouchBalanceActivity.class);
            }
        });
    }

    /**
     * An empty sfcAvailableBalance shows "0.00". Otherwise the string is parsed as a double and
     * reformatted; for example, "12.3" becomes "12.30".
     */
    private void initData() {
        showWaitingDialog("请稍等...",true);

        ShareCarHttp.get().getBalance(new TipsCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                dismissWaitingDialog();
                ResUtil.setHtml(mTvPrice,R.string.mywallet_price,
                        TextUtils.isEmpty(bean.result.sfcAvailableBalance)?"0.00":mDecimalFormat.format(Double.valueOf(bean.result.sfcAvailableBalance)));

            }

            @Override
            public void onFailure(String message, Throwable e) {
                dismissWaitingDialog();
                showToast(message);
            }
        });
    }


    /**
     * Set when the object is built, so it is ready before onCreate starts the request even though
     * it is declared below.
     */
    private DecimalFormat mDecimalFormat=new DecimalFormat("0.00");
    /**
     * The invoice row only shows a toast, and the coupon row opens CouponActivity.
     */
    @OnClick({R.id.ll_dachequan, R.id.ll_fapiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dachequan:
                startActivity(CouponActivity.class);
                break;
            case R.id.ll_fapiao:
                showToast("开发票入口");
                break;
        }
    }
}
