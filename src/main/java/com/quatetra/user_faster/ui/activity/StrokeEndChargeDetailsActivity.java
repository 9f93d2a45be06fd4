/*
 * Shows the fare breakdown of a finished order. newInstance packs the order id and three amounts
 * as string extras; initView reads them, then asks the presenter for the order's price info by id.
 * setPriceInfoData keeps the response and, on code 200, fills the distance and fee rows from its
 * real-price part and wires the pricing-rule and customer-service clicks; any other code only
 * toasts the server's alert message. The prepaid, discount and amount-due rows show the strings
 * passed in the intent, while the itemised fees come from the server response.
 */
package com.quatetra.user_faster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.login.view.PublicWebview;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutStrokeEndChargeDetaulsBinding;
import com.quatetra.user_faster.present.StrokeEndChargeDetailsPresenter;
import com.quatetra.user_faster.ui.entity.PriceInfoEntity;
import com.quatetra.user_faster.ui.widget.PublicMsgDialog;
import com.zenretra.utils.ToastUtils;

import java.text.DecimalFormat;

public class StrokeEndChargeDetailsActivity extends BaseActivity<StrokeEndChargeDetailsPresenter, UfasterActLayoutStrokeEndChargeDetaulsBinding> implements Contracts.StrokeEndChargeDetailsActivityView {

    private PriceInfoEntity mPriceInfoEntity;
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Distance keeps one decimal, e.g. 12.34 becomes "12.3".
     */
    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0.0");
    private PriceInfoEntity.DataBean.CalcPriceBean mCalcPriceBean;
    private PriceInfoEntity.DataBean.RealPriceBean mRealPriceBean;
    /**
     * These four are set from the intent in initIntentData and may be null if an extra is missing,
     * which initPriceInfoDataView handles with fallback text.
     */
    private String orderId;
    private String youhuiFee;
    private String yuZhiFee;
    private String needPay;

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_stroke_end_charge_detauls;
    }

    /**
     * Extra keys here must match those read in initIntentData; note the mixed case of "orderId"
     * and "YouHuiFee".
     */
    public static void newInstance(Activity activity, String orderId, String youhuiFee, String yuZhiFee, String needPay) {
        Intent intent = new Intent(activity,StrokeEndChargeDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("YouHuiFee", youhuiFee);
        intent.putExtra("YuZhiFee", yuZhiFee);
        intent.putExtra("NeedPay", needPay);
        activity.startActivity(intent);
    }

    private void initIntentData(){
        orderId = getIntent().getStringExtra("orderId");

        youhuiFee = getIntent().getStringExtra("YouHuiFee");

        yuZhiFee = getIntent().getStringExtra("YuZhiFee");
        needPay = getIntent().getStringExtra("NeedPay");

    }


    @Override
    protected StrokeEndChargeDetailsPresenter createPresent() {
        return new StrokeEndChargeDetailsPresenter();
    }

    private void getPriceInfoData(){
        // The presenter delivers the response to setPriceInfoData.
        getP().getPriceInfoData(orderId);
    }

    @Override
    public void setPriceInfoData(PriceInfoEntity priceInfoEntity) {
        // On a non-200 code the rows keep their layout defaults and the two link clicks are never
        // wired.
        if (priceInfoEntity.getCode() == 200){
            mPriceInfoEntity = priceInfoEntity;
            mCalcPriceBean = mPriceInfoEntity.getData().getCalcPrice();
            mRealPriceBean = mPriceInfoEntity.getData().getRealPrice();


            // Called only after both beans are stored, since every fee row reads mRealPriceBean.
            initPriceInfoDataView();
        }else {
            ToastUtils.showShort(this,priceInfoEntity.getAlertMsg());
        }
    }

    private void initPriceInfoDataView() {
        //支持小数点后一位
        mViewBinding.tvJuli.setText(mDecimalFormat2.format(mRealPriceBean.getDistance()));

        mViewBinding.tvQibujia.setText(mDecimalFormat.format(mRealPriceBean.getStartPrice()));
        mViewBinding.tvLichengfei.setText(mDecimalFormat.format(mRealPriceBean.getDistancePrice()));
        mViewBinding.tvShichangfei.setText(mDecimalFormat.format(mRealPriceBean.getTimePrice()));
        mViewBinding.tvYuantufei.setText(mDecimalFormat.format(mRealPriceBean.getOutDistancePrice()));
        mViewBinding.tvQitafei.setText(mDecimalFormat.format(mRealPriceBean.getSurchargePrice()));
        // The total adds the surcharge to the counted price, e.g. 20.0 plus 5.5 shows "25.50".
        mViewBinding.tvHeji.setText(mDecimalFormat.format(mRealPriceBean.getCountPrice()+mRealPriceBean.getSurchargePrice()));

        // TextUtils.isEmpty is true for null as well as "", so a missing extra shows the fallback
        // text.
        mViewBinding.tvYuzhifuFei.setText(TextUtils.isEmpty(yuZhiFee) ? "未获取到预支付费用" : yuZhiFee);
        // The discount row is shown only when a discount string was passed and hidden otherwise.
        if (!TextUtils.isEmpty(youhuiFee)){
            mViewBinding.llYouhuijia.setVisibility(View.VISIBLE);
            mViewBinding.tvYouhuijia.setText(TextUtils.isEmpty(youhuiFee) ? "0" : youhuiFee);
        }else {
            mViewBinding.llYouhuijia.setVisibility(View.GONE);
        }
        // A missing amount due shows "0".
        mViewBinding.tvShijizhifujia.setText(TextUtils.isEmpty(needPay) ? "0" : needPay);

        //计价规则
        mViewBinding.tvJijiaguize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the pricing-rule page in PublicWebview with a title and a fixed address.
                startActivity(PublicWebview.newInstance(StrokeEndChargeDetailsActivity.this,"计价规则",null, "https://web.rides.example/sfc/longlyPage/#/rule/jj"));
            }
        });
        //客服电话
        mViewBinding.tvKefudianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirm button here only shows a toast and does not dial.
                PublicMsgDialog publicMsgDialog = new PublicMsgDialog(StrokeEndChargeDetailsActivity.this) {
                    @Override
                    protected String setTitle() {
                        return "提示";
                    }

                    @Override
                    protected String setMessage() {
                        return "客服电话";
                    }

                    @Override
                    protected void setSure() {
                        ToastUtils.showShort(StrokeEndChargeDetailsActivity.this,"暂未开通");

                    }

                    @Override
                    protected void setSure1() {

                    }

                    @Override
                    protected String setSureTitle() {
                        return "拨打";
                    }

                    @Override
                    protected String setSure1Title() {
                        return "取消";
                    }

                    @Override
                    protected int setSure1VisibilityGONE() {
                        return View.VISIBLE;
                    }
                };
                // Lets a tap outside the dialog dismiss it.
                publicMsgDialog.setPublicMsgDialogCanceledOnTouchOutside(true);
                publicMsgDialog.show();
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        this.mViewBinding.titleBar.leftExit(this);

        initIntentData();

        // Must follow initIntentData, because the request uses orderId.
        getPriceInfoData();

    }

    @Override
    protected void initData() {

    }

    /**
     * Opens the system dialer with the number filled in through a tel: URI, without placing the
     * call.
     */
    public void makePhone(String privateNumber){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);//系统拨号界面，只是打开，只是提供了方便
        Uri url = Uri.parse("tel:" +  privateNumber);
        intent.setData(url);
        startActivity(intent);
    }
}
