/*
 * Shows the fare of one shared-car trip and lets the rider pay it by WeChat, Alipay or account
 * balance, optionally reducing it with one coupon or with gold coins, but never both. On start it
 * reads the trip figures from the launching Intent, fetches a contact phone number, and locates
 * the device so the server can suggest or auto-apply a coupon. Coupon choices made later go
 * through getUseCoupon, which re-prices the trip and then reloads the coupon list. The coupon id
 * and type (mBean, mCouponId), the coins checkbox and the coin amount are all sent with each pay
 * request. Each successful payment path ends in paySuccess, which returns RESULT_OK and closes the
 * screen; WeChat results arrive later through EventBus rather than the pay call itself.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.location.AMapLocation;
import com.example.paylibrary.alipay.AliPayHelper;
import com.example.paylibrary.alipay.AliPayResult;
import com.example.paylibrary.wechat.WXPayResult;
import com.google.gson.Gson;
import com.quatetra.commonbase.utils.GsonHelper;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.SelectPayWayAdapter;
import com.zenretra.userapp.main.sharecar.bean.BalanceEnty;
import com.zenretra.userapp.main.sharecar.bean.CarCouponBean;
import com.zenretra.userapp.main.sharecar.bean.CoinsEntity;
import com.zenretra.userapp.main.sharecar.bean.PayBean;
import com.zenretra.userapp.main.sharecar.bean.PayWayBean;
import com.zenretra.userapp.main.sharecar.bean.PhoneBean;
import com.zenretra.userapp.main.sharecar.bean.V2UseCouponBean;
import com.zenretra.userapp.main.sharecar.bean.WxBean;
import com.zenretra.userapp.main.sharecar.widget.LocationManager;
import com.zenretra.userapp.main.sharecar.widget.PayDetailDialog;
import com.zenretra.userapp.mine.bean.V2CarCouponBean;
import com.zenretra.userapp.utils.BigDecimalUtil;
import com.zenretra.utils.CipherUtils;
import com.zenretra.utils.FastClickUtils;
import com.zenretra.widget.dialog.ADWebDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Holds the pay-way list; its selected position and getPayType decide which pay method the
     * confirm button runs.
     */
    private SelectPayWayAdapter mSelectPayWayAdapter;

    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_price_detail)
    TextView mTvPriceDetail;
    @BindView(R.id.tv_coins_num)
    TextView mTvCoins;
    @BindView(R.id.rl_coins)
    RelativeLayout mRlCoins;
    @BindView(R.id.cb_coins_select)
    CheckBox mCbCoins;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    /**
     * Created anew on each getV2AvailableCoupons call and stopped after the first fix has been
     * used.
     */
    private LocationManager mlocationMessage;//定位
    /**
     * Coin amount decrypted from the server reply; divided by 100 for the on-screen discount and
     * cast to int when sent with a payment.
     */
    private float coins;
    /**
     * Request code matched in onActivityResult to tell the coupon picker's reply apart.
     */
    private int REQUEST_CODE_COUPON = 2100;
    /**
     * Trip id from the Intent; -1 when the extra is absent.
     */
    private int mTravelId;
    /**
     * Amounts arrive as strings and are parsed with Double.valueOf or BigDecimalUtil where
     * arithmetic is needed, so they must hold numbers.
     */
    private String mPayMoney, mThankFee, mPrice, mOrderId;
    private double mLatitude, mLongitude;
    /**
     * Amount due after a coupon, as reported by the server; set only when a coupon is applied and
     * read only when mCouponId is not 0.
     */
    private Double mNeedPay;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;

    /**
     * Coupon currently applied; null means none. Kept in step with mCouponId by every path that
     * changes either one.
     */
    private V2CarCouponBean.DataBean.EnabledCouponsBean mBean;
    /**
     * Coupons the server says are usable for this trip; handed to the picker and used for the "you
     * have N coupons" hint.
     */
    private List<V2CarCouponBean.DataBean.EnabledCouponsBean> dataBeanList;
    /**
     * 0 means no coupon; any other value is sent to the balance check and the re-pricing call.
     */
    private int mCouponId = 0;
    //微信支付
    private IWXAPI mIWXAPI;
    @BindView(R.id.tv_coupon_fee)
    TextView mTvCouponFee;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.v_coups_hint)
    View mVCoupsHint;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WeChat handler and EventBus subscription are set up first so a pay result can be
        // received; the title bar needs mOrderId, so getIntentData must run before it.
        initWXpay();
        getIntentData();
        initTitleBar();
        initRecyclerView();
        setView();
        getV2AvailableCoupons();
    }


    /**
     * Registers the WeChat API used by wxPay to send the pay request, and subscribes this activity
     * to EventBus so onMessageEvent gets the result; onDestroy undoes the subscription.
     */
    private void initWXpay() {
        //监听微信支付结果
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        EventBus.getDefault().register(this);
    }

    /**
     * Receives the WeChat pay outcome on the main thread. Error code 0 leads to the post-payment
     * page and then paySuccess; any other code re-enables confirm so the rider can try again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResult event) {
        Timber.e("支付结果码=" + event.getErrCode() + "，错误提示=" + event.getErrStr());
        dismissWaitingDialog();
        if (event.getErrCode() == 0) {
            checkADtoShow();
        } else {
            mTvConfirm.setEnabled(true);
            showToast("微信支付失败");
        }
    }

    /**
     * Requests the promotion page first: if it loads, an ADWebDialog shows it and paySuccess runs
     * when the dialog is dismissed; if the request fails, paySuccess runs at once. Either way the
     * screen closes with RESULT_OK.
     */
    private void checkADtoShow() {
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                ADWebDialog adWebDialog = new ADWebDialog(OrderDetailActivity.this);
                adWebDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        paySuccess();
                    }
                });
                adWebDialog.show("https://www.promo-host.example/static/youhuiquan/index.html",
                        "https://www.promo-host.example/static/youhuiquan/activity.html");
            }

            @Override
            public void onError(Throwable e) {
                paySuccess();
            }

            @Override
            public void onComplete() {

            }
        };
        HttpManager.getInstance(this).get("https://www.promo-host.example/static/youhuiquan/index.html").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * Unregisters from EventBus so events stop reaching this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //intent传参
    private void getIntentData() {
        // Missing extras default to null strings, travelId -1 and coordinates 0.
        Intent intent = this.getIntent();
        mPayMoney = intent.getStringExtra("payMoney");
        mThankFee = intent.getStringExtra("thankFee");
        mTravelId = intent.getIntExtra("travelId", -1);
        mPrice = intent.getStringExtra("price");
        mOrderId = intent.getStringExtra("orderId");
        mLatitude = intent.getDoubleExtra("latitude", 0);
        mLongitude = intent.getDoubleExtra("longitude", 0);
    }

    /**
     * @param payMoney  费用
     * @param travelId  行程id
     * @param price     总费用
     * @param thankFee  感谢费
     * @param orderId   订单id
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static Intent newIntent(Context context, int travelId,
                                   String payMoney, String price, String thankFee, String orderId, double latitude, double longitude) {

        // The extra keys here must match those read in getIntentData.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("travelId", travelId);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("thankFee", thankFee);
        intent.putExtra("price", price);
        intent.putExtra("orderId", orderId);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        return intent;
    }

    /**
     * Shows the undiscounted amount until a coupon reply replaces it, then loads the contact
     * number that ll_phone dials.
     */
    private void setView() {
        mTvTotalPrice.setText(String.format(ResUtil.getString(R.string.price_), mPayMoney + ""));

        ShareCarHttp.get().getPhone(new Bean01Callback<PhoneBean>() {
            @Override
            public void onSuccess(PhoneBean phoneBean) {
                mTvPhone.setText(phoneBean.phone);
            }

            @Override
            public void onFailure(String errorMessage, Throwable throwable) {
                showToast(errorMessage);

            }
        });
    }

    /**
     * The complaint entry on the right of the title bar only appears when an order id was passed;
     * an empty or null id hides it.
     */
    private void initTitleBar() {
        mTitleBar.leftExit(this);
        if (TextUtils.isEmpty(mOrderId)) {
            mTitleBar.rightText.setVisibility(View.GONE);
        } else {
            mTitleBar.rightText.setVisibility(View.VISIBLE);
            mTitleBar.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ComplaintActivity.newIntent(OrderDetailActivity.this, mOrderId));
                }
            });
        }

    }


    /**
     * Pay ways are laid out horizontally; only types 1 and 2 are added to the list here.
     */
    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false);
        mRecyclerView.setLayoutManager(layoutManager);
        mSelectPayWayAdapter = new SelectPayWayAdapter();
        mSelectPayWayAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Choosing position 2 disables confirm until the balance check passes; any other
                // position enables confirm at once.
                mSelectPayWayAdapter.setSelectedPosition(position);
                if (2 == position) { //如果选的是余额，检查下状态
                    checkBalanceStatus();
                } else {
                    setConfirmPayBtn(true);
                }
            }
        });

        mRecyclerView.setAdapter(mSelectPayWayAdapter);

        List<PayWayBean> list = new ArrayList<>();
        list.add(new PayWayBean(1));
        list.add(new PayWayBean(2));
        mSelectPayWayAdapter.setNewData(list);

        mCbCoins.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Coins and coupons exclude each other: checking the box drops the applied coupon
                // and locks the coupon row, while unchecking unlocks it, resets the pay way to
                // position 0 and re-prices with couponId 0 to restore the undiscounted total.
                if (isChecked) {
                    mVCoupsHint.setVisibility(View.VISIBLE);
                    mLlCoupon.setEnabled(false);
                    mBean = null;
                    mCouponId = 0;
                    mTvCouponFee.setText("无法同时使用优惠券");


                } else {
                    mVCoupsHint.setVisibility(View.GONE);
                    mLlCoupon.setEnabled(true);
                    mSelectPayWayAdapter.setSelectedPosition(0);

                    mBean=null;
                    mCouponId=0;
                    mTvCouponFee.setText("");
                   getUseCoupon(mCouponId);

                }
            }
        });
    }

    /**
     * Coins are re-read on every resume, so returning from another app or screen refreshes the
     * coin row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMemberSabi();
    }

    /**
     * 查询会员金币
     */
    private void getMemberSabi() {
        // The reply is AES-decrypted with the user's service key and parsed as a float. Example: a
        // decrypted 250 gives the text "金币可抵扣2.5元". The coin row only becomes visible when the
        // value is above 0, and any decrypt or parse error leaves it hidden.
        ShareCarHttp.get().checkMemberSaBi(UserHelper.get().getMemberSeq(), new Bean01Callback<CoinsEntity>() {
            @Override
            public void onSuccess(CoinsEntity coinsEntity) {
                try {
                    coins = Float.valueOf(CipherUtils.AesDecrypt(coinsEntity.getResult(), UserHelper.get().getServiceAesKey()));
                    if (coins > 0) {
                        mRlCoins.setVisibility(View.VISIBLE);
                        mTvCoins.setText("金币可抵扣" + (coins / 100) + "元");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMessage, Throwable throwable) {

            }

            @Override
            protected CoinsEntity convert(String json) throws Throwable {
                return GsonHelper.JSONToObj(json, CoinsEntity.class);
            }
        });
    }

    /**
     * 查询余额是否够当前支付
     */
    private void checkBalanceStatus() {
        // Confirm stays disabled until the server confirms the balance covers the fare; a "fail"
        // reply leaves it disabled.
        setConfirmPayBtn(false);
        showWaitingDialog("余额检查中...", true);

        // The thank fee is subtracted from the total and sent separately. Example: payMoney "20.5"
        // and thankFee "3" send "17.5" and 3.0, together with the current coupon id.
        Double payFee = Double.valueOf(mPayMoney) - Double.valueOf(mThankFee);

        ShareCarHttp.get().checkMemberBalance(payFee + "", Double.valueOf(mThankFee), mCouponId, new Bean01Callback<BalanceEnty>() {
            @Override
            public void onSuccess(BalanceEnty enty) {
                dismissWaitingDialog();
                if ("fail".equals(enty.getData().getMsg())) {
                    showOneToast("可用余额不足");
                } else {
                    setConfirmPayBtn(true);
                }
            }

            @Override
            public void onFailure(String errorMessage, Throwable throwable) {
                dismissWaitingDialog();
                showOneToast(errorMessage);
            }

            @Override
            protected BalanceEnty convert(String json) throws Throwable {
                return GsonHelper.JSONToObj(json, BalanceEnty.class);
            }
        });

    }

    /**
     * Both clickable and enabled are set so the view stops taking taps and also shows as disabled.
     */
    private void setConfirmPayBtn(boolean enable) {
        mTvConfirm.setClickable(enable);
        mTvConfirm.setEnabled(enable);
    }


    /**
     * Single click handler for the pay, price-detail, coupon and phone views bound by ButterKnife.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_price_detail, R.id.ll_coupon, R.id.ll_phone})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Payment only starts when FastClickUtils.isFastClick returns true for this view
                // id; otherwise the tap is ignored.
                if (!FastClickUtils.isFastClick(R.id.tv_confirm)) return;
                // 1 微信，2 支付宝，3 余额
                switch (mSelectPayWayAdapter.getPayType()) {
                    // Each pay method sends a different pay-way code to the server: WeChat 4,
                    // balance 5, Alipay 1.
                    case 1:
                        wxPay();
                        break;
                    case 3:
                        yuePay();
                        break;
                    case 2:
                        aliPay(1);
                        break;
                }
                break;
            case R.id.tv_price_detail:
                showPayDetailDialog();
                break;
            //打电话
            case R.id.ll_phone:
                makePhone(mTvPhone.getText().toString());
                break;
            // Opens the coupon picker with the location, the undiscounted fare as a double and,
            // when there are any, the usable coupons; its reply is handled in onActivityResult.
            case R.id.ll_coupon:
                Intent intent = new Intent(this, CarCouponActivity.class);
                intent.putExtra("latitude", mLatitude);
                intent.putExtra("longitude", mLongitude);
                intent.putExtra("payMoney", Double.parseDouble(mPayMoney));
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    intent.putExtra("KeYongJuan", (Serializable) dataBeanList);
                }
                startActivityForResult(intent, REQUEST_CODE_COUPON);
                break;
        }
    }


    /**
     * 获取打车卷
     */
    private void getData() {
        // Asks for the first page of the user's coupons, one per page, and sets the coupon hint
        // and row state from whether the list is empty.
        BaseInfo baseUserInfo = App.getBaseInfo();
        int page = 1;
        int pageSize = 1;
        ShareCarHttp.get().getcCupon(baseUserInfo.getPhone(), page, pageSize, new Bean01Callback<CarCouponBean>() {
            @Override
            public void onSuccess(CarCouponBean carCouponBean) {
                List<?> couponList = carCouponBean.data.couponList;
                if (couponList == null || couponList.size() == 0) {
                    mTvHint.setText("暂无打车券");
                    mLlCoupon.setEnabled(false);
                } else {
                    mTvHint.setText("你有" + couponList.size() + "张打车券");
                    mLlCoupon.setEnabled(true);
                }

            }

            @Override
            public void onFailure(String errorMessage, Throwable throwable) {
            }
        });
    }

    /**
     * Runs once at start and again after each successful getUseCoupon. On the first location fix
     * it sends "longitude,latitude", the area code and the trip id, then stops locating; a failed
     * fix sends nothing.
     */
    private void getV2AvailableCoupons() {
        mlocationMessage = new LocationManager(this, true, 1000);
        mlocationMessage.setLocationCallBack(new LocationManager.LocationCallBack() {
            @SuppressLint("TimberArgCount")
            @Override
            public void locationSuccess(String address, final String city, final double latitude, final double longitude, AMapLocation aMapLocation) {
                Timber.d("当前所在定位信息", aMapLocation.toString());
                // Longitude comes first in this coordinate string.
                String toString = longitude + "," + latitude;
                String adCod = aMapLocation.getAdCode();
                ShareCarHttp.get().getV2AvailableCoupons(toString, adCod, String.valueOf(mTravelId), new Bean01Callback<V2CarCouponBean>() {
                    @Override
                    public void onSuccess(V2CarCouponBean carCouponBean) {
                        dataBeanList = carCouponBean.getData().getEnabledCoupons();
                        // A value of 1 means the server has already applied a coupon: its id,
                        // discount, type and amount due are copied into mBean and mNeedPay, and
                        // the total shown is needPay plus the thank fee via BigDecimalUtil.add
                        // with 2 as its last argument.
                        if (carCouponBean.getData().getUseCoupned() == 1) {
                            mTvHint.setText(carCouponBean.getData().getMsg());
                            mLlCoupon.setEnabled(true);
                            mCouponId = Integer.valueOf(carCouponBean.getData().getCouponId());
                            if (mBean == null) {
                                mBean = new V2CarCouponBean.DataBean.EnabledCouponsBean();
                            }
                            mBean.setId(mCouponId);
                            mBean.setValue(String.valueOf(carCouponBean.getData().getDiscountsFee()));
                            mNeedPay = carCouponBean.getData().getNeedPay();
                            mBean.setType(carCouponBean.getData().getCouponType());
                            mTvCouponFee.setText("-￥" + carCouponBean.getData().getDiscountsFee());
                            mTvTotalPrice.setText(String.format(ResUtil.getString(R.string.price_), BigDecimalUtil.add(String.valueOf(carCouponBean.getData().getNeedPay()), mThankFee, 2)));
                        } else {
                            // With no auto-applied coupon only the hint changes; an empty or
                            // missing list also locks the coupon row.
                            if (dataBeanList == null || dataBeanList.size() == 0) {
                                mTvHint.setText("暂无打车券");
                                mLlCoupon.setEnabled(false);
                            } else {
                                mTvHint.setText("您有" + dataBeanList.size() + "张可使用打车券");
                                mLlCoupon.setEnabled(true);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String errorMessage, Throwable throwable) {
                        showToast(errorMessage);
                    }
                });
                // Stopped inside the success callback so the coupon lookup happens only once per
                // call.
                if (mlocationMessage != null) {
                    mlocationMessage.stopLocation();
                }
            }

            @Override
            public void locationFailed(String address) {
            }
        });


    }

    //余额支付
    private void yuePay() {

        // Empty strings are sent for coupon id and type when no coupon is applied.
        String couponid = "";
        String couponType = "";
        if (mBean != null) {
            couponid = String.valueOf(mBean.getId());
            couponType = String.valueOf(mBean.getType());
        }
        mTvConfirm.setEnabled(false);

        showWaitingDialog("正在支付...", true);
        // Pay-way 5 settles from the account balance, so a successful reply finishes at once with
        // no external app involved.
        ShareCarHttp.get().payMoney(mCbCoins.isChecked(), (int) coins, mTravelId, 5, couponid, couponType, new Bean01Callback<PayBean>() {

            @Override
            public void onSuccess(PayBean payBean) {
                paySuccess();
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String errorMessage, Throwable throwable) {
                showToast(errorMessage);
                mTvConfirm.setEnabled(true);
                dismissWaitingDialog();
            }
        });
    }

    //检查是否安装微信，是否支持微信支付
    private boolean isWxAppInstalledAndSupported() {
        // Uses a separate API instance just to check that WeChat is installed and that its
        // supported API level reaches the pay minimum.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    //微信支付
    private void wxPay() {
        String couponid = "";
        String couponType = "";
        if (mBean != null) {
            couponid = String.valueOf(mBean.getId());
            couponType = String.valueOf(mBean.getType());
        }
        // 检查是否安装微信，是否支持微信支付
        if (!isWxAppInstalledAndSupported()) {
            // Confirm stays enabled here, so the rider can install WeChat and try again.
            showToast("您尚未安装微信,请先安装后再返回支付");
            return;
        }

        mTvConfirm.setEnabled(false);
        showWaitingDialog("正在支付...", true);

        // Code 4 asks the server to prepare a WeChat order; the reply may still come back as
        // payType 5.
        ShareCarHttp.get().payMoney(mCbCoins.isChecked(), (int) coins, mTravelId, 4, couponid, couponType, new Bean01Callback<PayBean>() {
            @Override
            public void onSuccess(PayBean payBean) {
                dismissWaitingDialog();
                // A payType of 5 in the reply, the same code sent for balance pay, is treated as
                // already paid, so WeChat is not opened.
                if (payBean.data.payType == 5) {
                    paySuccess();
                } else {
                    String result = payBean.data.result;
                    Gson gson = new Gson();

                    // The server's result is JSON with the fields WeChat needs; each is copied
                    // into a PayReq, and packageX supplies the package value.
                    WxBean wxBean = gson.fromJson(result, WxBean.class);
                    PayReq req = new PayReq();
                    req.appId = wxBean.appid;
                    req.partnerId = wxBean.partnerid;
                    req.prepayId = wxBean.prepayid;
                    req.nonceStr = wxBean.noncestr;
                    req.timeStamp = wxBean.timestamp;
                    req.packageValue = wxBean.packageX;
                    req.sign = wxBean.sign;
                    req.extData = "app data"; // optional

                    // The outcome does not return here; it arrives through onMessageEvent.
                    mIWXAPI.sendReq(req);
                }

            }

            @Override
            public void onFailure(String errorMessage, Throwable throwable) {
                dismissWaitingDialog();
                showToast(errorMessage);
                mTvConfirm.setEnabled(true);
            }
        });
    }

    //支付宝支付
    private void aliPay(final int payWay) {
        // payWay is passed through to the server unchanged; the confirm handler always passes 1.
        showWaitingDialog("正在支付...", true);

        String couponid = "";
        String couponType = "";
        if (mBean != null) {
            couponid = String.valueOf(mBean.getId());
            couponType = String.valueOf(mBean.getType());
        }
        mTvConfirm.setEnabled(false);
        ShareCarHttp.get().payMoney(mCbCoins.isChecked(), (int) coins, mTravelId, payWay, couponid, couponType, new Bean01Callback<PayBean>() {
            @Override
            @SuppressLint("CheckResult")
            public void onSuccess(PayBean payBean) {
                dismissWaitingDialog();
                // As with WeChat, a reply with payType 5 counts as paid without opening Alipay.
                if (payBean.data.payType == 5) {
                    paySuccess();
                } else {
                    // The Alipay SDK call runs on the io scheduler and its result is handled on
                    // the main thread.
                    AliPayHelper.pay(getActivity(), payBean.data.result).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BiConsumer<AliPayResult, Throwable>() {
                                @Override
                                public void accept(AliPayResult aliPayResult, Throwable throwable) throws Exception {
                                    // Only a non-null result whose status equals the string
                                    // checked here leads on to the post-payment page; any other
                                    // result, including an error, re-enables confirm.
                                    if (aliPayResult != null && "9000".equals(aliPayResult.getResultStatus())) {
                                        checkADtoShow();
                                    } else {
                                        showToast("支付宝支付失败");
                                        mTvConfirm.setEnabled(true);

                                    }
                                }
                            });
                }

            }

            @Override
            public void onFailure(String errorMessage, Throwable throwable) {
                dismissWaitingDialog();
                showToast(errorMessage);
                mTvConfirm.setEnabled(true);
            }
        });
    }

    /**
     * Fills the fare breakdown for the dialog: total, base price, thank fee, a fixed "未支付" status
     * and the coupon discount.
     */
    private void showPayDetailDialog() {
        PayDetailDialog payDetailDialog = new PayDetailDialog(this);
        // With no coupon the raw fare and "0.00" are shown; otherwise the total is mNeedPay plus
        // the thank fee and the coupon value is formatted to two places, e.g. "5" becomes "5.00".
        if (mCouponId == 0) {
            payDetailDialog.setData(mPayMoney + "", mPrice + "", mThankFee + "", "未支付", "0.00");
        } else {
            payDetailDialog.setData(String.valueOf(BigDecimalUtil.add(String.valueOf(mNeedPay), mThankFee, 2)), mPrice + "", mThankFee + "", "未支付", new DecimalFormat("0.00").format(Double.valueOf(mBean.getValue())));
        }
    }

    //打电话
    public void makePhone(String phoneNum) {
        // The number comes from the tv_phone text filled in by setView; an empty text still opens
        // the dialer.
        Uri uri = Uri.parse("tel:" + phoneNum);

        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user.
        intent.setAction(Intent.ACTION_DIAL);//android.intent.action.DIAL
        intent.setData(uri);

        startActivity(intent);
    }

    /**
     * Handles the coupon picker's reply; any other request, a cancelled result or a missing Intent
     * is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COUPON && resultCode == RESULT_OK && data != null) {
            // "useCoupon" true means a coupon was chosen: the serialized bean becomes the applied
            // coupon and the fare is re-priced with its id. Otherwise the coupon is cleared and
            // the fare is re-priced with id 0.
            if (data.getBooleanExtra("useCoupon", false)) {
                mBean = (V2CarCouponBean.DataBean.EnabledCouponsBean) data.getSerializableExtra("bean");
                mCouponId = mBean.getId();
                mTvCouponFee.setText("-￥"+mBean.getValue());
                getUseCoupon(mCouponId);

            } else {
                mBean = null;
                mCouponId = 0;
                mTvCouponFee.setText("");
                getUseCoupon(mCouponId);
            }
            // 3 为余额支付
            if (mSelectPayWayAdapter.getPayType() == 3) {
                // The balance check sends mCouponId, so the new coupon changes the amount it
                // verifies.
                checkBalanceStatus();
            }
            dismissWaitingDialog();
        }
    }

    /**
     * Tells the server which coupon applies to the trip (0 for none) and updates the total and
     * hint from the reply, then reloads available coupons so dataBeanList and any auto-applied
     * coupon reflect the change.
     */
    private void getUseCoupon(int couponId) {
        showWaitingDialog("请稍后...", true);
        ShareCarHttp.get().getV2UseCoupon(String.valueOf(mTravelId), String.valueOf(couponId), new Bean01Callback<V2UseCouponBean>() {
            @Override
            public void onSuccess(V2UseCouponBean carCouponBean) {
                dismissWaitingDialog();
                // With id 0 the undiscounted payMoney is shown again and the hint falls back to
                // the usable-coupon count.
                if (couponId == 0) {
                    mTvTotalPrice.setText(String.format(ResUtil.getString(R.string.price_), mPayMoney + ""));
                    if (dataBeanList == null || dataBeanList.size() == 0) {
                        mTvHint.setText("暂无打车券");
                        mLlCoupon.setEnabled(false);
                    } else {
                        mTvHint.setText("你有" + dataBeanList.size() + "张可使用打车券");
                        mLlCoupon.setEnabled(true);
                    }
                } else {
                    // Stored for showPayDetailDialog; the total shown adds the thank fee to it in
                    // the same way as the auto-applied case.
                    mNeedPay = carCouponBean.getData().getNeedPay();
                    mTvTotalPrice.setText(String.format(ResUtil.getString(R.string.price_), BigDecimalUtil.add(String.valueOf(carCouponBean.getData().getNeedPay()), mThankFee, 2)));
                    mTvHint.setText(carCouponBean.getData().getMsg());
                }
                getV2AvailableCoupons();
            }

            @Override
            public void onFailure(String errorMessage, Throwable throwable) {
                showToast(errorMessage);

                dismissWaitingDialog();
            }
        });
    }

    /**
     * Waits 500 ms on the calling thread, then reports RESULT_OK to the launching screen and
     * closes this one.
     */
    private void paySuccess() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK);
        finish();
    }

}
