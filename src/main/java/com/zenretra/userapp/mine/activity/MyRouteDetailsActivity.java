/*
 * Shows one finished ride: it reads an order id from the launching intent, fetches that order's
 * details, then fills the driver card, fare, order number and map route from the reply. The
 * fetched bean is kept in mData. The fare-detail dialog, the copy button and the share flow all
 * read mData later, so those actions depend on the request having succeeded. The call button
 * fetches a number on each tap and opens the dialer with it. The title bar's right text opens a
 * share dialog, which builds a link holding a JSON summary of the trip and passes it to the Umeng
 * share SDK; that SDK's results come back through onActivityResult.
 */
package com.zenretra.userapp.mine.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.google.gson.Gson;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseMapActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.PassengerOrderInfoBean;
import com.zenretra.userapp.main.sharecar.bean.PrivateNumberBean;
import com.zenretra.userapp.main.sharecar.service.LocationService;
import com.zenretra.userapp.main.sharecar.widget.ShareDialog;
import com.zenretra.userapp.mine.bean.ShareBean;
import com.zenretra.userapp.mine.widget.OrderPayDetailsDialog;
import com.zenretra.userapp.mine.widget.RatingBar;
import com.zenretra.userapp.utils.BigDecimalUtil;
import com.zenretra.utils.MatchUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class MyRouteDetailsActivity extends BaseMapActivity {
    /**
     * Extra key shared by getNewIntent and initData; both must use the same key for the order id
     * to arrive.
     */
    private static String ORDER_ID = "order_id";

    /**
     * The launch intent stores the id under ORDER_ID as an int, which is the type initData reads
     * back with getIntExtra.
     */
    public static Intent getNewIntent(Context context, int orderId) {
        Intent intent = new Intent(context, MyRouteDetailsActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_call)
    TextView mTvCall;
    @BindView(R.id.rb_star)
    RatingBar mRbStar;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_check_details)
    TextView mTvCheckDetails;
    @BindView(R.id.cv_details)
    CardView mCvDetails;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.iv_copy)
    ImageView mIvCopy;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    /**
     * Order id from the intent. The call button reuses it when it requests a number for the same
     * order.
     */
    private int mOrderId;
    private OrderPayDetailsDialog mOrderPayDetailsDialog;

    /**
     * Order matters: the map is set up with the saved state before any route query, the dialog
     * exists before any click can show it, and the title bar listener is attached before initData
     * starts the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState, R.id.mapView);
        initDialog();
        initTitleBar(mTitlebar);
        initData();
    }

    private void initDialog() {
        mOrderPayDetailsDialog = new OrderPayDetailsDialog(this);
    }


    /**
     * If the intent lacks the extra, mOrderId is -1 and that value is still sent with the request.
     * The waiting dialog stays up until onSuccess or onFailure dismisses it.
     */
    private void initData() {
        mOrderId = getIntent().getIntExtra(ORDER_ID, -1);
        showWaitingDialog(R.string.qingshaohou, true);
        ShareCarHttp.get().passengerOrderInfo(mOrderId, new Bean01Callback<PassengerOrderInfoBean>() {
            @Override
            public void onSuccess(PassengerOrderInfoBean passengerOrderInfoBean) {
                // The call button is enabled with the darker color only when the order has a pay
                // type. A null pay type greys it out with color_999 and disables clicks.
                if (passengerOrderInfoBean.getData().getPayType() != null) {
                    mTvCall.setEnabled(true);
                    mTvCall.setTextColor(ResUtil.getColor(R.color.color_333));
                } else {
                    mTvCall.setEnabled(false);
                    mTvCall.setTextColor(ResUtil.getColor(R.color.color_999));
                }

                // Stored before the listeners below are attached, because the copy and share
                // handlers read mData rather than the callback parameter.
                mData = passengerOrderInfoBean;
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_default_img).transform(new CircleCrop())).load(HeaderUtils.getHeaderImageSources(passengerOrderInfoBean.getData().getDriverAvatar())).into(mIvIcon);
                mTvName.setText(MatchUtils.place(passengerOrderInfoBean.getData().getDriverName()));
                mTvCount.setText(getString(R.string.dan_, "" + passengerOrderInfoBean.getData().getOrderCount()));
                // The number is fetched on each tap rather than once. ACTION_DIAL only opens the
                // dialer with the number filled in, so the user still places the call.
                mTvCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareCarHttp.get().privateNumber(mOrderId, new Bean01Callback<PrivateNumberBean>() {
                            @Override
                            public void onSuccess(PrivateNumberBean bean) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getData()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(String message, Throwable e) {
                                showToast(message);
                            }
                        });
                    }
                });
                // When the order number is empty, the row keeps its layout-default visibility and
                // no copy listener is attached.
                if (!TextUtils.isEmpty(mData.getData().getOrderNo())) {
                    mLlOrder.setVisibility(View.VISIBLE);
                    mTvOrderNum.setText(mData.getData().getOrderNo());
                    mIvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //得到剪贴板管理器
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(mData.getData().getOrderNo());
                            showOneToast("已复制到粘贴板");
                        }
                    });
                }
                mRbStar.setStar(passengerOrderInfoBean.getData().getDriverStarLevel());
                mTvCarNum.setText(passengerOrderInfoBean.getData().getPlateNumber());
                mTvCarType.setText(passengerOrderInfoBean.getData().getCardTypeCorlor());
                // The displayed fare is needPay plus thankFee, with a missing thank fee treated as
                // "0", and the sum is formatted to two decimals; for example, needPay 20.5 and
                // thankFee "3" give "23.50".
                Integer pcSuccess = passengerOrderInfoBean.getData().getPcSuccess();
                String thankFee = passengerOrderInfoBean.getData().getThankFee() != null ? passengerOrderInfoBean.getData().getThankFee() : "0";
                String price = mDecimalFormat.format(passengerOrderInfoBean.getData().getNeedPay() + Double.valueOf(thankFee));
                // Only a pcSuccess of exactly 1 counts, and null does not. In that case the
                // formatted sum and pcRefundFee go to BigDecimalUtil.sub with scale 2, and its
                // result replaces the price.
                if (pcSuccess != null && pcSuccess == 1) {
                    String refundFee = String.valueOf(passengerOrderInfoBean.getData().getPcRefundFee());
                    price = BigDecimalUtil.sub(mDecimalFormat.format(passengerOrderInfoBean.getData().getNeedPay() + Double.valueOf(thankFee)), refundFee, 2);
                }
                mTvPrice.setText("￥" + price);
                // The click recomputes the same price from the bean, so the dialog and mTvPrice
                // agree. It also passes a refund fee, which is "0" whenever pcSuccess is not 1.
                mTvCheckDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Integer pcSuccess;
                        String thankFee;
                        String payPrice;
                        String refundFee;
                        String payType;
                        // Pay type codes "1" to "5" map to labels. Any other code, and a null pay
                        // type, both show the unpaid label.
                        if (passengerOrderInfoBean.getData().getPayType() != null) {
                            switch (passengerOrderInfoBean.getData().getPayType()) {
                                case "1":
                                    payType = "支付宝支付";
                                    break;
                                case "2":
                                    payType = "公众号支付";
                                    break;
                                case "3":
                                    payType = "小程序支付";
                                    break;
                                case "4":
                                    payType = "微信支付";
                                    break;
                                case "5":
                                    payType = "余额支付";
                                    break;
                                default:
                                    payType = "未支付";
                                    break;
                            }

                        } else {
                            payType = "未支付";
                        }
                        pcSuccess = passengerOrderInfoBean.getData().getPcSuccess();
                        thankFee = passengerOrderInfoBean.getData().getThankFee() != null ? passengerOrderInfoBean.getData().getThankFee() : "0";
                        payPrice = mDecimalFormat.format(passengerOrderInfoBean.getData().getNeedPay() + Double.valueOf(thankFee));
                        if (pcSuccess != null && pcSuccess == 1) {
                            refundFee = String.valueOf(passengerOrderInfoBean.getData().getPcRefundFee());
                            payPrice = BigDecimalUtil.sub(mDecimalFormat.format(passengerOrderInfoBean.getData().getNeedPay() + Double.valueOf(thankFee)), refundFee, 2);
                        } else {
                            refundFee = "0";
                        }
                        // Argument order: pay price, total formatted to two decimals, thank fee,
                        // pay label, discount fee, refund fee.
                        mOrderPayDetailsDialog.setDataAndShow(payPrice,
                                mDecimalFormat.format(Double.valueOf(passengerOrderInfoBean.getData().getTotal())),
                                thankFee,
                                payType,
                                String.valueOf(passengerOrderInfoBean.getData().getDiscountsFee()),
                                refundFee
                        );
                    }
                });
                // Each point string is split on the comma, and index 1 is passed as latitude and
                // index 0 as longitude, since LatLonPoint takes latitude first; for example,
                // "113.9,22.5" becomes LatLonPoint(22.5, 113.9).
                String[] ss = passengerOrderInfoBean.getData().getStartingPoint().split(",");
                String[] ss1 = passengerOrderInfoBean.getData().getEndPoint().split(",");
                LatLonPoint point = new LatLonPoint(Double.valueOf(ss[1]), Double.valueOf(ss[0]));
                LatLonPoint point1 = new LatLonPoint(Double.valueOf(ss1[1]), Double.valueOf(ss1[0]));
                queryDirveRoute(point, point1, true);
                // The waiting dialog is dismissed only after the route query has been started.
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showToast(message);
                dismissWaitingDialog();
            }
        });

    }

    /**
     * Adds to the base title bar setup a click on the right text that opens the share dialog.
     */
    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDiaglog();
            }
        });

    }

    /**
     * Both dialog items call umengShare and differ only in the target platform.
     */
    private void showShareDiaglog() {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setOnClickSelectListener(new ShareDialog.OnClickSelectListener() {
            @Override
            public void onClickItemWechat() {
                umengShare(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onClickItemFriendCircle() {
                umengShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        shareDialog.show();
    }

    /**
     * Builds the shared payload from mData and the last location held by LocationService. It
     * returns without sharing while the order has not loaded.
     */
    public void umengShare(SHARE_MEDIA media) {
        String place = "";
        // place is the city, district and street joined with no separator, or stays empty when no
        // location has been received.
        if (LocationService.mAMapLocation != null) {
            place = LocationService.mAMapLocation.getCity() + LocationService.mAMapLocation.getDistrict() + LocationService.mAMapLocation.getStreet();
        }
        // The share time is the current moment formatted as HH:mm, not a time taken from the
        // order.
        long complete = System.currentTimeMillis();
        String icon = "";
        String start = "";
        String end = "";
        String day = "";
        String carNumber = "";
        String min = "";
        String score = "";
        String carType = "";
        if (mData == null) {
            return;
        }
        PassengerOrderInfoBean.DataBean data = mData.getData();
        icon = data.getDriverAvatar();
        start = data.getStartingPoint();
        end = data.getEndPoint();
        // day receives the order count, the same value shown in mTvCount.
        day = data.getOrderCount();
        carNumber = data.getPlateNumber();
        min = MatchUtils.place(data.getDriverName());
        score = "" + data.getDriverStarLevel();
        carType = data.getCardTypeCorlor();

        String time = mSimpleDateFormat.format(complete);
        ShareBean shareBean = new ShareBean(place, time, icon, start, end, day, carNumber, min, score, carType);
        Gson gson = new Gson();
        // The Gson output is URL-encoded before it is appended to the link.
        String s2 = Uri.encode(gson.toJson(shareBean));
        // The whole ShareBean travels as the single data query parameter, so the page behind the
        // link can rebuild the trip card from it.
        String shareUrl="http://share.example/h5/test/index.html#/myRouteDetail?data="+s2;
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("我正在使用快捷约车，车牌号为[" + mData.getData().getPlateNumber() + "]，车主为[" + MatchUtils.place(mData.getData().getDriverName()) + "]，点击可查看行程动态"+shareUrl);//标题
        web.setThumb(new UMImage(getActivity(), R.mipmap.share_icon));  //缩略图
        web.setDescription(getResources().getString(R.string.share_tip));//描述


        // Start and result callbacks do nothing; only error and cancel show a toast.
        new ShareAction(getActivity()).setPlatform(media)
                .withText("这是文本")
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showOneToast("分享失败啦");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showOneToast("分享取消了");
                    }
                }).share();
    }

    /**
     * Every activity result is forwarded to UMShareAPI so the share SDK can deliver its callbacks
     * after the user returns from the chosen app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The layout must contain the mapView id passed to initMap as well as every id bound above.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.my_route_details;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Null until the order request succeeds, and umengShare returns early while it is null.
     */
    private PassengerOrderInfoBean mData;
    /**
     * The "0.00" pattern always gives two decimals; for example, 7 becomes "7.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    private String path = "http://img3.imgtn.bdimg.com/it/u=605390829,1227904950&fm=26&gp=0.jpg";
    /**
     * Hours and minutes only, on a 24-hour clock.
     */
    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
}
