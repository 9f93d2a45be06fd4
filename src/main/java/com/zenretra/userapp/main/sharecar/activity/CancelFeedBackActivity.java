/*
 * Shows why an order was cancelled and offers a way back to the main screen. The order id arrives
 * as a string extra, is parsed to an int and used to fetch the order info. On success, the cancel
 * reason from that info fills the content text; on failure nothing changes. The back button starts
 * MainActivity and finishes this activity.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.MainActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.PassengerOrderInfoBean;

/**
 * 取消订单提示页面
 */

public class CancelFeedBackActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_cancel_content)
    TextView mTvCancelContent;
    @BindView(R.id.btn_back_to_main)
    Button mBtnBackToMain;


    /**
     * Stores the id as a String, unlike CancelActivity's int extra under the same key, so callers
     * of this screen must pass the string form.
     */
    public static Intent getNewIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CancelFeedBackActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_cancel_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        initData();
    }

    private void initData() {
        String mOrderId = getIntent().getStringExtra("order_id");
        // The extra must be a decimal integer string. Integer.valueOf throws NumberFormatException
        // on null or non-numeric input, before any request is made.
        ShareCarHttp.get().passengerOrderInfo(Integer.valueOf(mOrderId), new Bean01Callback<PassengerOrderInfoBean>() {
            @Override
            public void onSuccess(PassengerOrderInfoBean bean) {
                String reason = bean.getData().getCancelReason();
                mTvCancelContent.setText(reason);
            }

            // Failure is silent, so the content text keeps whatever the layout gave it.
            @Override
            public void onFailure(String message, Throwable e) {
            }
        });
    }

    @OnClick(R.id.btn_back_to_main)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_to_main:
                startActivity(MainActivity.class);
                // finish removes this screen, so pressing back from the main screen does not
                // return here.
                finish();
                break;
        }
    }
}
