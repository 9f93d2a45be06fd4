/*
 * Shows one passenger trip order and the list of driver trips that could carry it. The trip id
 * comes from the launching intent. initHeadData loads the trip into mData and fills the header,
 * then starts a pull-to-refresh that loads driver matches through initData. mData stays null until
 * that first load succeeds, so every action that reads it (share, return trip, itinerary change,
 * driver list) waits on it. The screen also offers payment, a thanks fee, cancellation and sharing
 * to WEIXIN, and it closes itself one second after an MQTT event of type "8" arrives through
 * EventBus.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.mqtt.entity.MqttEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.base.BaseBean;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.OrderStateAdapter;
import com.zenretra.userapp.main.sharecar.bean.AddressBean;
import com.zenretra.userapp.main.sharecar.bean.DriverBookingInviteBean;
import com.zenretra.userapp.main.sharecar.bean.DriverTravelBean;
import com.zenretra.userapp.main.sharecar.bean.DriverWayBean;
import com.zenretra.userapp.main.sharecar.bean.TraverInfoBean;
import com.zenretra.userapp.main.sharecar.widget.CalculateMatchUtil;
import com.zenretra.userapp.main.sharecar.widget.ShareTripDialog;
import com.zenretra.userapp.main.sharecar.widget.ThanksTipsDialog;
import com.zenretra.userapp.main.sharecar.widget.TipElseDialog;
import com.zenretra.userapp.utils.BigDecimalUtil;
import com.zenretra.userapp.utils.DateUtil;
import com.zenretra.userapp.utils.RouteHelpter;
import com.zenretra.userapp.view.CancelOrderDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Screen for a single passenger travel order, keyed by mTraverId. Header state lives in mData and
 * list paging state in page; both are shared between the UI callbacks and the network callbacks,
 * which all run on the main thread.
 */
public class OrderStateActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.EmptyView)
    EmptyView mEmptyView;
    //出发地-目的地
    @BindView(R.id.tv_from_where)
    TextView mTvFromWhere;
    @BindView(R.id.tv_to_where)
    TextView mTvToWhere;
    //金额
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_state_price)
    TextView mTvStatePrice;

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_appoint_time)
    TextView mTvAppointTime;
    //拼车类型
    @BindView(R.id.tv_join_type)
    TextView mTvJoinType;
    //支付状态
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    //立即支付按钮
    @BindView(R.id.btn_go_to_pay)
    Button mBtnGoToPay;
    @BindView(R.id.tv_ThanksFee)
    TextView tv_ThanksFee;
    @BindView(R.id.lay_ThanksFee)
    LinearLayout lay_ThanksFee;

    /**
     * Built once in onCreate and reused. It is shown from the share button, and also after every
     * successful header load while fromeType is 0.
     */
    private ShareTripDialog shareTripDialog;

    /**
     * Static and shared by all instances. It turns an epoch-millisecond value into hour:minute
     * text, e.g. a value for 08:05 in the afternoon gives "20:05".
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Fixes two decimals for money text, so 35 becomes "35.00" and 7.5 becomes "7.50".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Extra key for the passenger trip id, read again on every initHeadData call.
     */
    private static String TRAVEL_ID = "travel_id";
    /**
     * Extra key for the launch source that is stored in fromeType.
     */
    private static String TRAVEL_TYPLE = "travel_typle";
    /**
     * Page number for the driver list: 1 after a refresh and increased for load-more. initData and
     * its callbacks read it to choose between replacing and appending rows.
     */
    private int page;
    /**
     * Passenger trip id from the intent, or -1 when the extra is absent. Every request on this
     * screen sends it.
     */
    private int mTraverId;
    /**
     * Opaque value taken from the "noBeanListItem" extra and handed back unchanged in the result
     * Intent when the order is cancelled.
     */
    private int noBeanListItem = -1;
    private OrderStateAdapter mAdapter;
    /**
     * Last trip info from travelInfo. It stays null until the first success, and the actions that
     * read it check for null first.
     */
    private TraverInfoBean mData;
    /**
     * Filled asynchronously by getLogo once Glide has decoded the logo drawable, so it is null
     * before that.
     */
    private Bitmap logo;
    /**
     * Launch source taken from TRAVEL_TYPLE, default 0. Only the value 0 makes the share dialog
     * open by itself after each load.
     */
    private int fromeType = 0;

    /**
     * Builds the launch Intent. The trip id and the type are both required because initHeadData
     * reads them on every resume.
     */
    public static Intent getNewIntent(Context context, int traverId, int travel_typle) {
        Intent intent = new Intent(context, OrderStateActivity.class);
        intent.putExtra(TRAVEL_ID, traverId);
        intent.putExtra(TRAVEL_TYPLE, travel_typle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        MQTTFactory.getInstance().subMqttTopic("member-" + UserHelper.get().getMemberSeq(), UserHelper.get().getToken());
        initTitleBar();
        initRecycler();
        shareTripDialog = new ShareTripDialog(this);
        // Cannot be dismissed by back or outside taps, so the user has to pick an item. Position 0
        // shares to WEIXIN and any other position shares to WEIXIN_CIRCLE.
        shareTripDialog.setCancelable(false);
        shareTripDialog.setOnMenuItemClicked(new ShareTripDialog.OnMenuItemClicked() {
            @Override
            public void onItemClicked(int position) {
                if (position == 0) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareTripDialog != null) {
                    shareTripDialog.show();
                }
            }
        });
        findViewById(R.id.tv_initiate_Return_Trip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateReturnTrip();
            }
        });
        // Fires the asynchronous bitmap load. The Activity does not wait for it.
        getLogo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the header every time the screen comes back to the foreground, e.g. after
        // returning from a driver page. Each header reload also re-runs the driver list refresh.
        initHeadData();
    }

    /**
     * Glide decodes the drawable off the main thread and delivers it to onResourceReady. The Glide
     * request is tied to this Activity's lifecycle through with(this).
     */
    private void getLogo() {
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.logo)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        logo = resource;
                    }
                });
    }

    /**
     * Opens OrderTravelActivity to edit this trip and passes the trip id and thanks fee so the
     * existing order is changed. Points are stored as "longitude,latitude", e.g. "113.26,23.13"
     * gives longitude 113.26 and latitude 23.13. For type 1 the address keeps its title and the
     * trip city. For other types the name goes into the cross-domain title, and the city is the
     * first two characters of the name plus "市". This screen then finishes.
     */
    private void itineraryMdification() {
        if (mData == null) {
            showToast("请稍后再试");
            return;
        }
        TraverInfoBean.DataBean data = mData.getData();
        String thankFee = data.thankFee;
        int type = Integer.valueOf(data.getType());
        AddressBean mStartAddress = new AddressBean();
        mStartAddress.setLongitude(Double.valueOf(data.getStartingPoint().split(",")[0]));
        mStartAddress.setLatitude(Double.valueOf(data.getStartingPoint().split(",")[1]));
        if (type == 1) {
            mStartAddress.setTitle(data.getStartName());
            mStartAddress.setCityName(data.getCityName());
        } else {
            mStartAddress.setCrossDomainTitle(data.getStartName());
            mStartAddress.setCityName(data.getStartName().substring(0, 2) + "市");
        }
        AddressBean endAddress = new AddressBean();
        endAddress.setLongitude(Double.valueOf(data.getEndPoint().split(",")[0]));
        endAddress.setLatitude(Double.valueOf(data.getEndPoint().split(",")[1]));
        if (type == 1) {
            endAddress.setTitle(data.getEndName());
            endAddress.setCityName(data.getCityName());
        } else {
            endAddress.setCrossDomainTitle(data.getEndName());
            endAddress.setCityName(data.getEndName().substring(0, 2) + "市");
        }
        startActivity(OrderTravelActivity.getIntent(this, type, mStartAddress, endAddress, String.valueOf(mTraverId), thankFee));
        finish();
    }

    /**
     * Same address conversion as itineraryMdification, but the old end becomes the new start and
     * the old start the new end. The id and fee are passed as null, so OrderTravelActivity
     * receives no existing trip. The screen finishes afterwards.
     */
    private void initiateReturnTrip() {
        if (mData == null) {
            showToast("请稍后再试");
            return;
        }
        TraverInfoBean.DataBean data = mData.getData();
        int type = Integer.valueOf(data.getType());
        AddressBean mStartAddress = new AddressBean();
        mStartAddress.setLongitude(Double.valueOf(data.getStartingPoint().split(",")[0]));
        mStartAddress.setLatitude(Double.valueOf(data.getStartingPoint().split(",")[1]));
        if (type == 1) {
            mStartAddress.setTitle(data.getStartName());
            mStartAddress.setCityName(data.getCityName());
        } else {
            mStartAddress.setCrossDomainTitle(data.getStartName());
            mStartAddress.setCityName(data.getStartName().substring(0, 2) + "市");
        }
        AddressBean endAddress = new AddressBean();
        endAddress.setLongitude(Double.valueOf(data.getEndPoint().split(",")[0]));
        endAddress.setLatitude(Double.valueOf(data.getEndPoint().split(",")[1]));
        if (type == 1) {
            endAddress.setTitle(data.getEndName());
            endAddress.setCityName(data.getCityName());
        } else {
            endAddress.setCrossDomainTitle(data.getEndName());
            endAddress.setCityName(data.getEndName().substring(0, 2) + "市");
        }
        startActivity(OrderTravelActivity.getIntent(this, type, endAddress, mStartAddress, null, null));
        finish();
    }

    /**
     * Asks the share SDK for the WEIXIN account profile first; this call always uses WEIXIN,
     * whichever target plam is. The unionid and openid from that profile go into the shared page
     * query together with the trip id and the member phone. Only then does ShareAction publish to
     * plam. The waiting dialog is closed on completion, error and cancel.
     */
    private void share(SHARE_MEDIA plam) {
        if (mData == null) {
            showToast("请稍后再试");
            return;
        }
        showWaitingDialog("加载中", true);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                dismissWaitingDialog();
                String unionid = map.get("unionid");
                String openid = map.get("openid");
                UMWeb web = new UMWeb("https://gzhsfc.carpool.example/sfc/index.html#/shareHome?shareUnionid=" + unionid + "&travelId=" + mTraverId + "&shareOpenid=" + openid + "&memberphone=" + App.getBaseInfo().getPhone());
                // Title is the start and end names joined by an arrow. The description adds the
                // start time and the passenger count from getAmount.
                web.setTitle("【人找车】" + mData.getData().getStartName() + "->" + mData.getData().getEndName());
                web.setDescription(mData.getData().getStartTime() + "乘客" + mData.getData().getAmount() + "人出发，快快来接我吧");
                web.setThumb(new UMImage(OrderStateActivity.this, "https://zf.carpool.example/logo.jpg"));
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(plam)
                        .share();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                dismissWaitingDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                dismissWaitingDialog();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_state;
    }

    /**
     * The pay tap opens OrderDetailActivity with the amount due, which is notShareTotal plus
     * thankFee, together with the start coordinates. Its result comes back to onActivityResult
     * under GO_TO_PAY. The thanks fee row opens the preset fee picker.
     */
    @OnClick({R.id.btn_go_to_pay, R.id.lay_ThanksFee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_to_pay:
                // Reads mData without a null check. The pay button only becomes visible after
                // initHeadData has stored an unpaid trip.
                String startPoint = mData.getData().getStartingPoint();
                String[] split1 = startPoint.split(",");
                double longitude = Double.parseDouble(split1[0]);
                double latitude = Double.parseDouble(split1[1]);
                startActivityForResult(OrderDetailActivity.newIntent(this, mData.getData().getPassengerTravelId(), BigDecimalUtil.add(mData.getData().getNotShareTotal(), mData.getData().getThankFee(), 2),
                        mData.getData().getNotShareTotal(), String.valueOf(mData.getData().getThankFee()), "", longitude, latitude), GO_TO_PAY);
                break;
            case R.id.lay_ThanksFee:
                addThankFeeDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no EventBus event is delivered to a destroyed Activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches the trip by id and fills every header view, then starts the list refresh. The id,
     * launch type and noBeanListItem are read from the intent again on each call.
     */
    private void initHeadData() {
        mTraverId = getIntent().getIntExtra(TRAVEL_ID, -1);
        fromeType = getIntent().getIntExtra(TRAVEL_TYPLE, 0);
        noBeanListItem = getIntent().getIntExtra("noBeanListItem", -1);
        showWaitingDialog(R.string.qingshaohou, true);
        ShareCarHttp.get().travelInfo(String.valueOf(mTraverId), new Bean01Callback<TraverInfoBean>() {
            @Override
            public void onSuccess(TraverInfoBean bean) {
                mData = bean;
                if (shareTripDialog != null && fromeType == 0) {
                    shareTripDialog.show();
                }
                mTvFromWhere.setText(bean.getData().getStartName());
                mTvToWhere.setText(bean.getData().getEndName());
                // Shown price is notShareTotal plus thankFee, with a null or empty fee counted as
                // 0. For example "30" and "5" give "35.00". The state line below does the same sum
                // with total instead of notShareTotal.
                ResUtil.setHtml(mTvPrice, R.string.order_state_price, mDecimalFormat.format(Double.valueOf(bean.getData().getNotShareTotal()) + (bean.data.thankFee == null || bean.data.thankFee.isEmpty() ? 0 : Double.valueOf(bean.data.thankFee))));
                mTvStatePrice.setText(getString(R.string.weichenggongjiedan, mDecimalFormat.format(Double.valueOf(bean.getData().getTotal()) + (bean.data.thankFee == null || bean.data.thankFee.isEmpty() ? 0 : Double.valueOf(bean.data.thankFee)))));
                // getTime3 is expected to return epoch milliseconds as a decimal string.
                // Long.valueOf then parses it for both the clock text and the appointment text.
                String time = DateUtil.getTime3(bean.getData().getStartTime());
                String format = dateFormat.format(Long.valueOf(time));
                mTvTime.setText(format);
                mTvAppointTime.setText(DateUtil.getCustomFormatTime2(Long.valueOf(DateUtil.getTime3(bean.getData().getStartTime()))) + "出发");
                String type = "";
                // Maps travel type 1 to "拼车1+1", 2 to "拼车1+N" and 3 to "不拼车". Any other value
                // leaves the label empty.
                switch (bean.getData().getTravelType()) {
                    case 1:
                        type = "拼车1+1";
                        break;
                    case 2:
                        type = "拼车1+N";
                        break;
                    case 3:
                        type = "不拼车";
                        break;
                }
                mTvJoinType.setText(type);
                // payStatus 1 means unpaid. Every other value is displayed as paid. The same test
                // sets the pay button, the status colour and the thanks fee row.
                mTvPayStatus.setText(bean.getData().getPayStatus() == 1 ? "未支付" : "已支付");
                mBtnGoToPay.setVisibility(bean.getData().getPayStatus() == 1 ? View.VISIBLE : View.GONE);
                mTvPayStatus.setTextColor(bean.getData().getPayStatus() == 1 ? ResUtil.getColor(R.color.color_f00) : ResUtil.getColor(R.color.color_668CFF));
                if (bean.getData().getPayStatus() == 1) {
                    lay_ThanksFee.setVisibility(View.VISIBLE);
                    // A fee that is null, empty or exactly "0.00" shows the "去添加" prompt.
                    // Otherwise it shows the fee with a plus sign, e.g. "+5.00".
                    if (bean.getData().getThankFee() == null || String.valueOf(bean.getData().getThankFee()).equals("") || bean.getData().getThankFee().equals("0.00")) {
                        tv_ThanksFee.setText("去添加");
                    } else {
                        tv_ThanksFee.setText("+" + bean.getData().getThankFee());
                    }
                } else {
                    lay_ThanksFee.setVisibility(View.GONE);
                }
                dismissWaitingDialog();
                // Runs only after mData is set. startRefresh triggers onRefresh, then
                // getData(true), then initData, and initData returns at once while mData is null.
                mRefreshLayout.startRefresh();
            }

            @Override
            public void onFailure(String code, Throwable e) {
                showToast(code);
                dismissWaitingDialog();
            }
        });
    }

    /**
     * The right title text first sends a GET request to a remote switch. Success opens the cancel
     * dialog without the thanks fee option. Failure, which only arrives once the Integer.MAX_VALUE
     * retries allowed by retryWhen are used up, opens it with the option.
     */
    private void initTitleBar() {
        mTitlebar.leftExit(this);
        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                showWaitingDialog(R.string.qingshaohou, true);
                HttpManager.getInstance(OrderStateActivity.this).get("https://www.carpool.example/static/ganxiefei/switch")
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(RxHttpUtils.retryWhen(Integer.MAX_VALUE))
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody s) throws Exception {
                                dismissWaitingDialog();
                                ShowCancelOrderDialog(View.GONE);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissWaitingDialog();
                                ShowCancelOrderDialog(View.VISIBLE);
                            }
                        });
            }
        });
    }

    /**
     * Builds the cancel dialog. The visibility argument only controls the thanks fee option. The
     * paid check afterwards can still hide that option again, together with itinerary
     * modification.
     */
    private void ShowCancelOrderDialog(int visibility) {
        CancelOrderDialog dialog = new CancelOrderDialog(this);
        dialog.setCancelOrderOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showWaitingDialog(R.string.qingshaohou, true);
                ShareCarHttp.get().passengerNonOrderCancel(mTraverId, new Bean01Callback<DriverBookingInviteBean>() {
                    @Override
                    public void onSuccess(DriverBookingInviteBean bean) {
                        // Result code 1 carries noBeanListItem back to the caller before
                        // finishing, so the caller can tell which entry was cancelled.
                        setResult(1, new Intent().putExtra("noBeanListItem", noBeanListItem));
                        showToast("取消成功");
                        finish();
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onFailure(String code, Throwable e) {
                        showToast(code);
                        dismissWaitingDialog();
                    }
                });
            }
        });
        if (visibility == View.VISIBLE) {
            dialog.setAddThanksFeeVisibility(View.VISIBLE);
            dialog.setAddThanksFeeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    addThankFeeDialog();
                }
            });
        } else if (visibility == View.GONE) {
            dialog.setAddThanksFeeVisibility(View.GONE);
        }
        // Paid state is read from the text initHeadData put in mTvPayStatus, so this test depends
        // on that label matching "已支付" exactly.
        if (mTvPayStatus.getText().equals("已支付")) {
            dialog.setItineraryMdificationVisibility(View.GONE);
            dialog.setAddThanksFeeVisibility(View.GONE);
        } else {
            dialog.setItineraryMdificationVisibility(View.VISIBLE);
            dialog.setItineraryMdificationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    itineraryMdification();
                }
            });
        }
        dialog.show();
    }

    /**
     * Offers the fixed fees 5, 10 and 20 plus an "其他" entry. A confirm with pos -1 sends nothing.
     * The other entry opens TipElseDialog for a custom amount.
     */
    private void addThankFeeDialog() {
        // 添加数据
        List<String> ThanksFees = new ArrayList<>();
        ThanksFees.add("5");
        ThanksFees.add("10");
        ThanksFees.add("20");
        ThanksFees.add("其他");
        ThanksTipsDialog dialog = new ThanksTipsDialog(getActivity());
        dialog.setData(ThanksFees);
        dialog.setOnBtnClickListener(new ThanksTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm(int pos) {
                if (pos != -1) {
                    UnpaidAddTankFee(ThanksFees.get(pos));
                }
            }

            @Override
            public void clickClean(int pos) {
            }

            @Override
            public void showOtherDialog() {
                TipElseDialog dialog = new TipElseDialog(getActivity());
                dialog.setOnBtnClickListener(new TipElseDialog.OnClickListener() {
                    @Override
                    public void confirm(BigDecimal amount) {
                        // An amount of exactly zero is refused with a toast. Any other amount is
                        // sent as two-decimal text, e.g. 7.5 becomes "7.50".
                        if (amount.compareTo(BigDecimal.ZERO) == 0) {
                            showToast("请输入非0的正确金额");
                            return;
                        } else {
                            String ThanksFee = mDecimalFormat.format(amount);
                            UnpaidAddTankFee(ThanksFee);
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Sends the chosen fee for the current trip. On success initHeadData reloads the header, which
     * shows the new fee and refreshes the driver list.
     */
    private void UnpaidAddTankFee(String ThanksFee) {
        ShareCarHttp.get().UnpaidAddTankFee(mTraverId + "", ThanksFee, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                showToast("添加成功");
                initHeadData();
            }

            @Override
            public void onFailure(String code, Throwable e) {
                showToast(code);
            }
        });
    }

    /**
     * Sets up the driver list and its callbacks. An invite marks the row as invited locally after
     * the server accepts it, and the list is not reloaded. The avatar opens the driver's profile
     * by driver id.
     */
    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new OrderStateAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnBtnClickListener(new OrderStateAdapter.OnClickListener() {
            @Override
            public void clickInvite(int pos) {
                DriverTravelBean.DataBean item = mAdapter.getItem(pos);
                showWaitingDialog(R.string.qingshaohou, true);
                ShareCarHttp.get().travelBookingInvite(item.getDriverTravelId(), mTraverId, new Bean01Callback<DriverBookingInviteBean>() {
                    @Override
                    public void onSuccess(DriverBookingInviteBean bean) {
                        // Changes only the in-memory item. The next refresh replaces it with
                        // whatever the server returns.
                        item.setHasInvited(1);
                        mAdapter.notifyDataSetChanged();
                        showToast("已发出邀请");
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onFailure(String code, Throwable e) {
                        showToast(code);
                        dismissWaitingDialog();
                    }
                });
            }

            @Override
            public void clickIcon(int pos) {
                Intent intent = DriverMsgActivity.getNewIntent(getActivity(), mAdapter.getItem(pos).getDriverId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int pos) {
                DriverTravelBean.DataBean item = mAdapter.getItem(pos);
                DriverWayBean wayBean = getDriverWayBean(item);
                // Mode 3 opens the driver route for an uninvited driver and mode 1 for one already
                // invited. Both modes receive the same DriverWayBean.
                if (item.getHasInvited() != 1) {
                    startActivity(DriverWayActivity.getNewIntent(OrderStateActivity.this, 3, wayBean));
                } else {
                    startActivity(DriverWayActivity.getNewIntent(OrderStateActivity.this, 1, wayBean));
                }
            }
        });
        // Links the empty placeholder to the adapter, so it appears whenever the list has no rows.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        initRefresh();
    }

    /**
     * Copies the driver trip fields that DriverWayActivity needs and adds this passenger's trip
     * id, so invitations from that screen target this order.
     */
    private DriverWayBean getDriverWayBean(DriverTravelBean.DataBean item) {
        DriverWayBean driverWayBean = new DriverWayBean();
        driverWayBean.driverTravelId = item.getDriverTravelId();
        driverWayBean.passengerTravelId = mTraverId;
        driverWayBean.img = item.getMemberAvatar();
        driverWayBean.name = item.getMemberLoginName();
        driverWayBean.carType = item.getCardTypeCorlor();
        driverWayBean.driverStar = item.getDriverStarLevel();
        driverWayBean.startTime = item.getStartTime();
        driverWayBean.startName = item.getStartName();
        driverWayBean.endName = item.getEndName();
        driverWayBean.startPoint = item.getStartingPoint();
        driverWayBean.endPoint = item.getEndPoint();
        driverWayBean.driverlId = item.getDriverId();
        driverWayBean.driverSex = item.getSex();
        driverWayBean.travelCount = item.getTravelCount();
        return driverWayBean;
    }

    /**
     * Uses a floating progress header with overscroll off. Load-more is disabled, so only the
     * refresh path is started from the UI.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.color_4474FF);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }


    private void getData(boolean isRefresh) {
        // A refresh resets the page to 1 and load-more advances it by one before initData runs.
        // For example, page 1 becomes 2 on load-more.
        page = isRefresh ? 1 : ++page;
        if (isRefresh) {
            initData();
        } else {
            initData();
        }
    }

    /**
     * Loads 50 driver trips per page. When the trip distance is 150 or less, the server returns
     * ready similarity scores and the list goes through RouteHelpter.removeSelf with the member
     * phone. Above 150, the front-end endpoint is used and the match is calculated on the device.
     * On page 1 the result is sorted and replaces the rows; later pages are appended.
     */
    private void initData() {
        if (mData == null) {
            return;
        }
        if (mData.data.distance <= 150) {
            ShareCarHttp.get().travelBookingSimilarity(page, 50, String.valueOf(mTraverId), new Bean01Callback<DriverTravelBean>() {
                @Override
                public void onSuccess(DriverTravelBean bean) {
                    List<DriverTravelBean.DataBean> list = RouteHelpter.INSTANCE.removeSelf(App.getBaseInfo().getPhone(), bean.getData());
                    if (page == 1) {
                        // Higher driverType sorts first: if driverType "2" is compared with "1",
                        // re1 is -1, so -2 is returned and the "2" row comes first. On a tie, the
                        // higher match sorts first, and a match of 0 is treated as 20, so 0 ranks
                        // above 15.
                        Collections.sort(list, new Comparator<DriverTravelBean.DataBean>() {
                            @Override
                            public int compare(DriverTravelBean.DataBean dataBean, DriverTravelBean.DataBean t1) {

                                int re1 = Integer.valueOf(t1.driverType) - Integer.valueOf(dataBean.driverType);
                                if (re1 != 0) {
                                    return re1 > 0 ? 2 : -2;
                                }

                                Integer int1 = dataBean.match == 0 ? 20 : dataBean.match;
                                Integer int2 = t1.match == 0 ? 20 : t1.match;
                                int int3 = int2 - int1;
                                if (int3 != 0) {
                                    return int3 > 0 ? 1 : -3;
                                }

                                return 0;
                            }
                        });
                        mAdapter.setNewData(list);
                        mRefreshLayout.finishRefreshing();
                    } else {
                        mAdapter.appendData(list);
                        mRefreshLayout.finishLoadmore();
                    }
                }

                @Override
                public void onFailure(String code, Throwable e) {
                    showToast(code);
                    // A failed page beyond the first is rolled back so the next load-more asks for
                    // the same page again. Both finish calls run because either indicator may be
                    // active.
                    if (page > 1) {
                        page--;
                    }
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                }
            });
        } else {
            // 距离超过150时，匹配度在本地计算
            ShareCarHttp.get().travelBookingSimilarityFront(page, 50, mTraverId + "", new Bean01Callback<DriverTravelBean>() {
                @Override
                public void onSuccess(DriverTravelBean bean) {
                    List<DriverTravelBean.DataBean> data = bean.getData();
                    if (page == 1) {

                        if (data != null && data.size() != 0) {
                            CalculateMatchUtil.MatchParams matchParams1 = new CalculateMatchUtil.MatchParams();
                            matchParams1.startTime = mData.data.startTime;
                            matchParams1.startPosition = mData.data.startingPoint;
                            matchParams1.endPosition = mData.data.endPoint;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (DriverTravelBean.DataBean item : data) {
                                        CalculateMatchUtil.MatchParams params = new CalculateMatchUtil.MatchParams();
                                        params.startTime = item.startTime;
                                        params.startPosition = item.startingPoint;
                                        params.endPosition = item.endPoint;
                                        item.match = CalculateMatchUtil.getMatchOfNoGroup(matchParams1, params);
                                    }

                                    Collections.sort(data, new Comparator<DriverTravelBean.DataBean>() {
                                        @Override
                                        public int compare(DriverTravelBean.DataBean dataBean, DriverTravelBean.DataBean t1) {

                                            int re1 = Integer.valueOf(t1.driverType) - Integer.valueOf(dataBean.driverType);
                                            if (re1 != 0) {
                                                return re1 > 0 ? 2 : -2;
                                            }

                                            Integer int1 = dataBean.match == 0 ? 20 : dataBean.match;
                                            Integer int2 = t1.match == 0 ? 20 : t1.match;
                                            int int3 = int2 - int1;
                                            if (int3 != 0) {
                                                return int3 > 0 ? 1 : -3;
                                            }

                                            return 0;
                                        }
                                    });
                                    mAdapter.setNewData(data);
                                }
                            });

                        }

                        mRefreshLayout.finishRefreshing();
                    } else {
                        mAdapter.appendData(data);
                        mRefreshLayout.finishLoadmore();
                    }
                }

                @Override
                public void onFailure(String code, Throwable e) {
                    showToast(code);
                    if (page > 1) {
                        page--;
                    }
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                }
            });
        }
    }

    /**
     * Request code that ties the payment screen's result to onActivityResult.
     */
    private static final int GO_TO_PAY = 1000;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the header only after a successful payment, so the pay status, pay button and
        // thanks fee row update.
        if (requestCode == GO_TO_PAY && resultCode == Activity.RESULT_OK) {
            initHeadData();
        }
    }

    /**
     * Delivered on the main thread. Only events of type "8" matter here: the event's oId is put in
     * a Message that is delayed by 1000 ms, after which the page closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity mqttEntity) {
        if(mqttEntity!=null){
            Timber.i("getNotificationEvent: ");
            //类型为8的推送：延时1秒关闭页面
            if(mqttEntity!=null&&"8".equals(mqttEntity.getType())){
                Message msg=new Message();
                msg.obj=mqttEntity.getoId();
                mHandler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    /**
     * Created during construction on the main thread, so it uses that thread's looper. Any message
     * it receives finishes the Activity, and the obj value is not read.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            finish();
            return false;
        }
    });
}
