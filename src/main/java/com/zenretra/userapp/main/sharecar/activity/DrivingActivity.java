/*
 * Shows a passenger's ride in progress. It loads the order from the server, marks the start point
 * on the map, updates estimated time and distance from periodic location fixes, and lets the
 * passenger add a thank-you fee or confirm arrival. A tip moves from the tip dialogs to the
 * pay-type dialog, then to thanksPay, which registers the fee on the server and finishes payment
 * through Alipay, WeChat or account balance. Each successful payment path ends in paySuccess,
 * which re-reads the order to refresh the fee and total price. mData stays null until the order
 * request returns, so several handlers check it first. Ride state is also written into static
 * fields of LocationService.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.example.paylibrary.wechat.WXPayResult;
import com.google.gson.Gson;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseMapActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.BalanceEnty;
import com.zenretra.userapp.main.sharecar.bean.PassengerOrderInfoBean;
import com.zenretra.userapp.main.sharecar.bean.PayBean;
import com.zenretra.userapp.main.sharecar.bean.PayResult;
import com.zenretra.userapp.main.sharecar.bean.SafeCenterEventBusBean;
import com.zenretra.userapp.main.sharecar.bean.TravelDetailBean;
import com.zenretra.userapp.main.sharecar.bean.WxBean;
import com.zenretra.userapp.main.sharecar.service.LocationService;
import com.zenretra.userapp.main.sharecar.widget.LocationManager;
import com.zenretra.userapp.main.sharecar.widget.PublicDialog2;
import com.zenretra.userapp.main.sharecar.widget.SelectPayTypeDialog;
import com.zenretra.userapp.main.sharecar.widget.ThanksTipsDialog;
import com.zenretra.userapp.main.sharecar.widget.TipElseDialog;
import com.zenretra.userapp.utils.GetTimeUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrivingActivity extends BaseMapActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_safe_center)
    ImageView mIvSafeCenter;
    @BindView(R.id.iv_my_location)
    ImageView mIvMyLocation;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_yiyoupindan)
    TextView mTvYiyoupindan;
    @BindView(R.id.tv_yujixingshi)
    TextView mTvYujixingshi;
    @BindView(R.id.julizhongdian)
    TextView mJulizhongdian;
    @BindView(R.id.tv_thanks_tips)
    TextView mTvThanksTips;

    /**
     * Intent extra key shared by getNewIntent and initData; a missing extra makes mOrderId -1.
     */
    private static String ORDER_ID = "order_id";
    private int mOrderId;
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Tip choices for ThanksTipsDialog, filled in setView once the order loads; index 3 is the
     * free-amount entry.
     */
    private List<String> mTips;
    private ThanksTipsDialog mThanksTipsDialog;
    private SelectPayTypeDialog mSelectPayTypeDialog;
    private TipElseDialog mTipElseDialog;
    private PassengerOrderInfoBean.DataBean mData;
    /**
     * Passenger trip id taken from the order and sent with every thank-fee payment request.
     */
    private int passengerTravelId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_driving;
    }

    public static Intent getNewIntent(Context context, int orderId) {
        Intent intent = new Intent(context, DrivingActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AMapLocation location) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so WeChat results and safety-center pushes reach this instance;
        // the map must be set up before initData moves its camera.
        EventBus.getDefault().register(this);
        initWechatPay();
        initTitleBar();
        init3DMap(savedInstanceState, R.id.mapView);
        initData();
        initDialog();
        setLocationManger();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops the updates started in setLocationManger, which onCreate always calls, so the
        // manager is not null here.
        mLocationManager.stopLocation();
        super.onDestroy();
    }

    /**
     * 刷新预计行驶距离 时间 和自己当前定位
     */
    private LocationManager mLocationManager;

    /**
     * On each fix, requests a driving route from the current position to the order's end point,
     * but only while the travel-time text still equals the placeholder, so queries stop once that
     * text is replaced. When the inherited mDistance is set, every fix rewrites the time and
     * distance texts from mDistance and mTime.
     */
    private void setLocationManger() {
        mLocationManager = new LocationManager(this, false, 5 * 1000);
        mLocationManager.setLocationCallBack(new LocationManager.LocationCallBack() {
            @Override
            public void locationSuccess(String latitude, String longitude, double bdLat, double bdLon, AMapLocation aMapLocation) {
                if (!(mData == null)) {
                    if ("预计行驶 - 分钟".equals(mTvYujixingshi.getText().toString())) {
                        LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // The end point is stored as "longitude,latitude": for "116.40,39.90",
                        // strings[1] gives latitude 39.90 and strings[0] gives longitude 116.40.
                        String[] strings = mData.getEndPoint().split(",");
                        LatLonPoint latLonPoint1 = new LatLonPoint(Double.valueOf(strings[1]), Double.valueOf(strings[0]));
                        queryDirveRoute(latLonPoint, latLonPoint1, false);
                    }
                }
                if (mDistance != null) {
                    ResUtil.setHtml(mTvYujixingshi, R.string.yujixingshi2, "" + GetTimeUtil.getHowLongTime(mTime));
                    ResUtil.setHtml(mJulizhongdian, R.string.julizhongdian, "" + mDistance);
                }

            }

            @Override
            public void locationFailed(String msg) {

            }
        });
    }

    /**
     * 接收安心中心数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(SafeCenterEventBusBean safeCenterEventBusBean) {
        // A push is applied only when the safety-center dialog already exists; otherwise it is
        // dropped.
        if (safeCenterEventBusBean != null) {
            if (mSafeCenterDialog != null) {
                mSafeCenterDialog.setViewStatus(safeCenterEventBusBean);
            }
        }
    }

    private void initDialog() {
        //其他的
        mTipElseDialog = new TipElseDialog(getActivity());
        mTipElseDialog.setOnBtnClickListener(new TipElseDialog.OnClickListener() {
            @Override
            public void confirm(BigDecimal money) {
                // compareTo ignores scale, so both 0 and 0.00 are rejected.
                if (money.compareTo(BigDecimal.ZERO) == 0) {
                    showToast("请输入非0的正确金额");
                    return;
                }
                mSelectPayTypeDialog.show(String.valueOf(money));
            }
        });
        //第一个
        mThanksTipsDialog = new ThanksTipsDialog(getActivity());
        mThanksTipsDialog.setOnBtnClickListener(new ThanksTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm(int selectContent) {
                // Index 3 is the "其他" entry, which goes through showOtherDialog instead, and -1 is
                // ignored; for example, index 1 passes "10" to the pay dialog.
                if (selectContent != 3 && selectContent != -1) {
                    String s = mTips.get(selectContent);
                    mSelectPayTypeDialog.show(s);
                }
            }

            @Override
            public void clickClean(int selectContent) {

            }

            @Override
            public void showOtherDialog() {
                mTipElseDialog.show();
            }
        });

        //支付
        mSelectPayTypeDialog = new SelectPayTypeDialog(this);
        // The pay type codes sent to thanksPay are 4 for WeChat, 1 for Alipay and 5 for balance.
        mSelectPayTypeDialog.setOnClickListener(new SelectPayTypeDialog.OnClickListener() {
            @Override
            public void wechat(String money) {
                thanksPay(4, money);
            }

            @Override
            public void alipay(String money) {
                thanksPay(1, money);
            }

            @Override
            public void yuepay(final String money) {
                // The waiting dialog stays up across both the balance check and thanksPay;
                // thanksPay dismisses it for type 5 on success and on failure.
                showWaitingDialog("余额支付中...", true);
                ShareCarHttp.get().checkMemberBalance("0", Double.valueOf(money), -1, new Bean01Callback<BalanceEnty>() {
                    @Override
                    public void onSuccess(BalanceEnty balanceEnty) {
                        // A "fail" message means the balance does not cover the amount; any other
                        // message goes on to charge it.
                        if ("fail".equals(balanceEnty.getData().getMsg())) {
                            dismissWaitingDialog();
                            showOneToast("可用余额不足");
                        } else {
                            thanksPay(5, money);
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {
                        dismissWaitingDialog();
                        showOneToast(msg);
                    }
                });
            }
        });
    }

    /**
     * Registers the thank fee on the server for the current order and trip, then finishes payment
     * by payType using the returned result string: an Alipay order string, a WeChat JSON payload,
     * or no further step for balance. mData must be loaded before this runs.
     */
    private void thanksPay(final int payType, String money) {
        ShareCarHttp.get().v2PaidAddTankFee(mData.getOrderId() + "", payType + "", money, passengerTravelId + "", new Bean01Callback<PayBean>() {
            @Override
            public void onSuccess(PayBean o) {
                // The pay dialog is closed before the WeChat install check, so returning early
                // does not leave it open.
                mSelectPayTypeDialog.dismiss();
                switch (payType) {
                    case 1:
                        payByZfb(o.data.result);
                        break;
                    case 4:
                        if (!isWxAppInstalledAndSupported()) {
                            showToast("您尚未安装微信,请先安装后再返回支付");
                            return;
                        }
                        WeChatPay(o);
                        break;
                    case 5:
                        dismissWaitingDialog();
                        showToast("支付成功");
                        // Balance payment has no client-side step, so the order is refreshed at
                        // once.
                        paySuccess();
                        break;
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                if (payType == 5) {
                    dismissWaitingDialog();
                }
                showToast(msg);
                mSelectPayTypeDialog.dismiss();
            }
        });
    }

    /**
     * Uses its own API instance, separate from api, to check that WeChat is installed and that its
     * supported API level is at least the payment minimum.
     */
    private boolean isWxAppInstalledAndSupported() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        return iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    protected void initTitleBar() {
        mTitlebar.leftExit(this);
        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complaint screen needs the order id, so taps before the order loads are
                // ignored.
                if (mData == null) {
                    return;
                }
                Intent intent = ComplaintActivity.newIntent(getActivity(), mData.getOrderId() + "");
                startActivity(intent);
            }
        });
    }

    private void initData() {
        mOrderId = getIntent().getIntExtra(ORDER_ID, -1);
        LocationService.mOrderId = mOrderId + "";
        // The camera starts on the app's stored position until the order's start point is marked.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(App.getLatitude(), App.getLongitude())));
        ShareCarHttp.get().passengerOrderInfo(mOrderId, new Bean01Callback<PassengerOrderInfoBean>() {
            @Override
            public void onSuccess(PassengerOrderInfoBean data) {
                mData = data.getData();
                LocationService.isDriving = true;
                LocationService.orderNo = mData.getOrderNo();
                // The passenger name, with "*" replaced by "x", is preferred; the telephone is
                // used only when the name is null.
                LocationService.passengerPhone = mData.getPassengerName() != null ? mData.getPassengerName().replace("*", "x") : mData.getPassengerTelephone();
                setView(data.getData());
                String[] s = mData.getStartingPoint().split(",");
                // The starting point uses the same "longitude,latitude" order as the end point.
                LatLng latLonPoint = new LatLng(Double.valueOf(s[1]), Double.valueOf(s[0]));
                addStartPointMark(latLonPoint);
                // A second request, keyed by the driver's trip id, fills in the pooled passenger
                // count; on failure that text is left as it is.
                ShareCarHttp.get().getTravelDetail(String.valueOf(mData.getDriverTravelId()), new Bean01Callback<TravelDetailBean>() {
                    @Override
                    public void onSuccess(TravelDetailBean travelDetailBean) {
                        ResUtil.setHtml(mTvYiyoupindan, R.string.yiyoupindan, travelDetailBean.data.num + "");
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {

                    }
                });
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showToast(msg);
            }
        });
    }

    /**
     * Stores the trip id, builds the tip list and shows the thank fee and total price; time and
     * distance start as "-" until location updates fill them.
     */
    private void setView(PassengerOrderInfoBean.DataBean data) {
        passengerTravelId = data.getPassengerTravelId();
        mTips = new ArrayList<>();
        mTips.add("5");
        mTips.add("10");
        mTips.add("20");
        mTips.add("其他");

        // A null thank fee is treated as "0.00", which shows the add-fee prompt instead of an
        // amount.
        String s = data.getThankFee() != null ? data.getThankFee() : "0.00";
        if (!s.equals("0.00")) {
            mTvThanksTips.setText("已添加感谢费:" + s);
        } else {
            mTvThanksTips.setText("添加感谢费");
        }

        // The total is needPay plus the thank fee, shown to two decimals: needPay 25.5 with a fee
        // of "5.00" shows 30.50.
        ResUtil.setHtml(mTvPrice, R.string.order_state_price, mDecimalFormat.format(data.getNeedPay() + Double.valueOf(s)));
        ResUtil.setHtml(mTvYujixingshi, R.string.yujixingshi, "-");
        ResUtil.setHtml(mJulizhongdian, R.string.julizhongdian, "-");
    }

    @OnClick({R.id.iv_safe_center, R.id.iv_my_location, R.id.tv_thanks_tips, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_safe_center:
                showSafeCenterDialog();
                break;
            case R.id.iv_my_location:
                initLocation2();
                break;
            case R.id.tv_thanks_tips:
                mThanksTipsDialog.setData(mTips);
                break;
            case R.id.btn_confirm:
                showSureDialog();
                break;
        }
    }

    private void showSureDialog() {
        new PublicDialog2(getActivity()) {
            @Override
            protected String setMessage() {
                return "是否确认到达？";
            }

            @Override
            protected void setSure() {
                confirmArrival();
            }

            @Override
            protected String setSureText() {
                return "确认";
            }


            @Override
            protected String setCancelText() {
                return null;
            }
        }.show();

    }

    /**
     * Marks the order as arrived on the server, then opens driver evaluation, clears the driving
     * flag and closes; on failure the screen stays open.
     */
    private void confirmArrival() {
        ShareCarHttp.get().orderArrive(mOrderId, new Bean01Callback<PassengerOrderInfoBean>() {
            @Override
            public void onSuccess(PassengerOrderInfoBean data) {
                showToast(getString(R.string.querendaoda));
                Intent intent = EvaluateDriverActivity.getNewIntent(getActivity(), mOrderId);
                startActivity(intent);
                LocationService.isDriving = false;
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showToast(msg);
            }
        });
    }


    private IWXAPI api;

    private void initWechatPay() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Builds a WeChat pay request from the JSON in the fee response's result field and sends it
     * through api; the outcome is handled in wxPayResult.
     */
    public void WeChatPay(PayBean beans) {
        String result = beans.data.result;
        WxBean weChatBean = new Gson().fromJson(result, WxBean.class);

        PayReq request = new PayReq();
        request.appId = weChatBean.appid;
        request.partnerId = weChatBean.partnerid;
        request.prepayId = weChatBean.prepayid;
        request.nonceStr = weChatBean.noncestr;
        request.timeStamp = weChatBean.timestamp;
        request.packageValue = weChatBean.packageX;
        request.sign = weChatBean.sign;
        request.extData = "app data";

        api.sendReq(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WXPayResult wxPayResult) {
        // Error code 0 is success; any other code only shows the failure toast and leaves the
        // order unrefreshed.
        if (wxPayResult.getErrCode() == 0) {
            showToast(getString(R.string.WeChat_Pay_sucess));
            paySuccess();
        } else {
            showToast(getString(R.string.WeChat_Pay_fail));
        }
    }


    /**
     * payV2 blocks, so it runs on a new thread, and the result map is posted to mHandler with what
     * 1 so it is handled on the main thread.
     */
    private void payByZfb(final String Info) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Log.e("alipay", alipay.getVersion());
                Map<String, String> result = alipay.payV2(Info, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        showToast(getString(R.string.alipay_sucess));
                        paySuccess();
                    } else {
                        showToast(getString(R.string.alipay_fail));
                    }
                    break;
            }
        }
    };

    /**
     * Re-reads the order after a successful payment so the thank-fee label and total show the
     * server's values, using the same formatting as setView.
     */
    private void paySuccess() {
        ShareCarHttp.get().passengerOrderInfo(mOrderId, new Bean01Callback<PassengerOrderInfoBean>() {
            @Override
            public void onSuccess(PassengerOrderInfoBean data) {
                mData = data.getData();
                String s = mData.getThankFee() != null ? mData.getThankFee() : "0.00";
                if (!s.equals("0.00")) {
                    mTvThanksTips.setText("已添加感谢费:" + s);
                } else {
                    mTvThanksTips.setText("添加感谢费");
                }
                ResUtil.setHtml(mTvPrice, R.string.order_state_price, mDecimalFormat.format(mData.getNeedPay() + Double.valueOf(s)));
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showToast(msg);
            }
        });
    }
}
