/*
 * Shows a booked carpool driver to the passenger and drives what the passenger can do next, based
 * on a state code (0 pay, 1 invited, 2 accepted, 3 invite needed) passed in the launch intent with
 * a DriverWayBean. initData fills the driver card, applies one of four view setups and queries a
 * route between the trip's start and end points. onViewClicked runs the main button's action for
 * the current state, and also handles cancel, complaint, safety, chat and call. After payment
 * returns, getPayState polls the order through mHandler, giving one delayed retry, then reopens
 * this screen in state 2. EventBus subscriptions, registered in onCreate and removed in onDestroy,
 * update the safety dialog and message icon and close the screen on some MQTT types.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.mqtt.entity.MqttEntity;
import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.imchart.enty.MessageEvent;
import com.quatetra.imchart.enty.ToChatEnty;
import com.quatetra.imchart.utils.IMHttp;
import com.quatetra.imchart.utils.IntentFactory;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseBean;
import com.zenretra.userapp.base.BaseMapActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.DriverWayAdapter;
import com.zenretra.userapp.main.sharecar.bean.DriverBookingInviteBean;
import com.zenretra.userapp.main.sharecar.bean.DriverWayBean;
import com.zenretra.userapp.main.sharecar.bean.PassengerOrderInfoBean;
import com.zenretra.userapp.main.sharecar.bean.PrivateNumberBean;
import com.zenretra.userapp.main.sharecar.bean.ReceiveNewMsgEventBus;
import com.zenretra.userapp.main.sharecar.bean.SafeCenterEventBusBean;
import com.zenretra.userapp.main.sharecar.bean.SelectTravelBean;
import com.zenretra.userapp.main.sharecar.service.LocationService;
import com.zenretra.userapp.main.sharecar.widget.OtherPassengerInfoDialog;
import com.zenretra.userapp.main.sharecar.widget.PublicDialog2;
import com.zenretra.userapp.mine.widget.RatingBar;
import com.zenretra.userapp.publicview.PublicDialog;
import com.zenretra.userapp.utils.BigDecimalUtil;
import com.zenretra.userapp.utils.DateUtil;
import com.zenretra.userapp.utils.GsonUtil;
import com.zenretra.userapp.utils.ViewUtils;
import com.zenretra.utils.MatchUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 司机正在来的路上
 */
public class DriverWayActivity extends BaseMapActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.iv_sex)
    ImageView mIvSex;

    @BindView(R.id.iv_gold_driver)
    ImageView mIvGoldDriver;
    @BindView(R.id.tv_travelCount)
    TextView mTravelCount;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.rb_star)
    RatingBar mRbStar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_from_where)
    TextView mTvFromWhere;
    @BindView(R.id.tv_to_where)
    TextView mTvToWhere;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    /**
     * Bound to btn_pay but used as the main action button; its label, enabled flag and click
     * action all change with mStateType.
     */
    @BindView(R.id.btn_pay)
    Button mBtnInvite;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_safe_center)
    ImageView mIvSafeCenter;
    @BindView(R.id.iv_my_location)
    ImageView mIvMyLocation;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl)
    FrameLayout mFl;
    /**
     * Intent extra keys written by getNewIntent and read back in initData.
     */
    private static final String STATE_TYPE = "state_type";
    private static final String DATA = "data";
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.iv_btn_message)
    ImageView mIvBtnMessage;
    @BindView(R.id.iv_btn_phone)
    ImageView mIvBtnPhone;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_complaint)
    TextView mTvComplaint;
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    /**
     * Request code that onActivityResult matches to start polling the payment state.
     */
    private static int GOTO_PAY = 10001; //去支付的跳转码
    private DriverWayAdapter mAdapter;
    private DriverWayBean mData;
    /**
     * One of 0 to 3 from the launch intent, or -1 when the extra is absent; with -1 no state setup
     * runs and the main button does nothing.
     */
    private int mStateType;//状态码
    /**
     * Request code that onActivityResult matches to return a cancel result to the caller.
     */
    private static int GOTO_CANCEL = 10002; //去取消原因界面的跳转码
    private boolean mIsFromChat = false;

    /**
     * tvType becomes mStateType. initData reads data back with getSerializableExtra and casts it,
     * so it must travel as a Serializable extra.
     */
    public static Intent getNewIntent(Context context, int tvType, DriverWayBean data) {
        Intent intent = new Intent(context, DriverWayActivity.class);
        intent.putExtra(STATE_TYPE, tvType);
        intent.putExtra(DATA, data);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_driver_way;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs last: it needs mAdapter from initRecycler, because state 2 fills it, and
        // it ends by querying a map route after initMap.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initTitleBar(mTitlebar);
        initRecycler();
        initMap(savedInstanceState, R.id.mapView);
        initData();
    }


    @Override
    protected void onDestroy() {
        // Drops any pending payment-poll message so getPayState cannot run after the screen is
        // gone; unregister matches the register in onCreate.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(SafeCenterEventBusBean safeCenterEventBusBean) {
        // mSafeCenterDialog is only set once the safety dialog has been opened, so pushes that
        // arrive earlier are ignored.
        if (safeCenterEventBusBean != null && mSafeCenterDialog != null) {
            mSafeCenterDialog.setViewStatus(safeCenterEventBusBean);
        }
    }

    private void initRecycler() {
        // Horizontal strip of the other passengers on the driver's trip; tapping one opens a
        // dialog with that passenger's details.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new DriverWayAdapter(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                SelectTravelBean.OthersBean item = mAdapter.getItem(position);
                showOtherPassengerInfoDialog(item);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void showOtherPassengerInfoDialog(SelectTravelBean.OthersBean item) {
        OtherPassengerInfoDialog otherPassengerInfoDialog = new OtherPassengerInfoDialog(this);
        otherPassengerInfoDialog.setData(item);
        otherPassengerInfoDialog.show();
    }

    private void initData() {
        Intent intent = getIntent();
        mStateType = intent.getIntExtra(STATE_TYPE, -1);
        // Kept only to be echoed back in the cancel result, so the caller can tell which of its
        // list items was cancelled; -1 when absent.
        okBeanListItem = intent.getIntExtra("okBeanListItem", -1);
        mData = (DriverWayBean) intent.getSerializableExtra(DATA);

        // Only the accepted state hands the order id to LocationService, as a string, for example
        // orderId 812 gives "812".
        if (mStateType == 2) {
            if (mData != null)
                LocationService.mOrderId = mData.orderId + "";
        }


        // From here on mData is used without a null check, so the DATA extra is required.
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img)
                        .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(mData.img))
                .into(mIvIcon);


        mTvName.setText(MatchUtils.place(mData.name));

        // Any value other than "女", including an empty or null one, shows the male icon.
        switch (mData.driverSex == null ? "" : mData.driverSex) {
            case "女":
                mIvSex.setBackgroundResource(R.mipmap.woman);
                break;
            default:
                mIvSex.setBackgroundResource(R.mipmap.man);
                break;
        }

        //金牌司机
        mIvGoldDriver.setVisibility(View.GONE);
        // A null or zero count uses ck_travelCount2 with no argument; a count such as 15 is
        // inserted as "15" into ck_travelCount1.
        if (mData.travelCount != null && mData.travelCount != 0) {
            ResUtil.setHtml(mTravelCount, R.string.ck_travelCount1, mData.travelCount + "");

        } else {
            ResUtil.setHtml(mTravelCount, R.string.ck_travelCount2);
        }

        mTvCarType.setText(mData.carType);
        mRbStar.setStar(mData.driverStar);
        String formatTime = DateUtil.getCustomFormatTime(DateUtil.getTime3(mData.startTime));
        mTvTime.setText(formatTime);
        mTvFromWhere.setText(mData.startName);
        mTvToWhere.setText(mData.endName);
        mTvCarNum.setText(mData.carNum);


        //状态码
        switch (mStateType) {
            // Each known code applies one full set of visibilities and labels; an unknown code
            // leaves the layout defaults.
            case 0://去支付
                GoToPayState();
                break;
            // 已邀请状态
            case 1:
                InvitedState();
                break;

            // 司机已接单
            case 2:
                DriverReceiptState();
                break;
            //邀请接单状态(需邀请司机)
            case 3:
                InviteDriver();
                break;
        }

        // Points are stored as "longitude,latitude", so index 1 is the latitude: "113.26,23.13"
        // gives LatLonPoint(23.13, 113.26). A value without a comma throws
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        String[] spos = mData.startPoint.split(",");
        String[] epos = mData.endPoint.split(",");
        LatLonPoint startPoint = new LatLonPoint(Double.valueOf(spos[1]), Double.valueOf(spos[0]));
        LatLonPoint endPoint = new LatLonPoint(Double.valueOf(epos[1]), Double.valueOf(epos[0]));
        queryDirveRoute(startPoint, endPoint, true);
    }

    /**
     * 司机接单状态
     */
    private void DriverReceiptState() {
        // Accepted state: the main button confirms boarding, cancel, complaint, plate and
        // co-passenger list are shown, stars are hidden and chat is enabled.
        mTitlebar.setTitle(getString(R.string.sijiyijiedan));
        mBtnInvite.setText(getString(R.string.querenshangche_tip));
        mBtnInvite.setEnabled(true);
        mTvCancel.setVisibility(View.VISIBLE);
        mTvComplaint.setVisibility(View.VISIBLE);
        mRbStar.setVisibility(View.GONE);
        mTvCarNum.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mIvBtnMessage.setSelected(true);
        mIvBtnMessage.setEnabled(true);


        // Lists the driver's other passengers, leaving out any whose name equals the current
        // user's nickname, so a co-passenger sharing that nickname is left out too. A failed
        // request leaves the list empty.
        ShareCarHttp.get().selectDriverTravel(mData.orderId, new Bean01Callback<SelectTravelBean>() {
            @Override
            public void onSuccess(SelectTravelBean bean) {
                List<SelectTravelBean.OthersBean> others = bean.getOthers();
                List<SelectTravelBean.OthersBean> othersBeans = new ArrayList<>();
                for (int i = 0; i < others.size(); i++) {
                    SelectTravelBean.OthersBean othersBean = others.get(i);
                    if (!othersBean.getPassengerName().equals(UserHelper.get().getUserInfo(DriverWayActivity.this).getNickName())) {
                        othersBeans.add(others.get(i));
                    }
                }
                mAdapter.setNewData(othersBeans);
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
            }
        });
    }

    /**
     * 已邀请状态
     */
    private void InvitedState() {
        // The main button is disabled because state 1 has no click action; chat is disabled until
        // the driver accepts.
        mBtnInvite.setText(getString(R.string.yiyaoqing));
        mBtnInvite.setEnabled(false);
        mTvCancel.setVisibility(View.GONE);
        mTvComplaint.setVisibility(View.GONE);
        mRbStar.setVisibility(View.VISIBLE);
        mTvCarNum.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mIvBtnMessage.setSelected(false);
        mIvBtnMessage.setEnabled(false);
    }

    /**
     * 乘客待支付
     */
    private void GoToPayState() {
        // The pay prompt opens at once on entry, and the main button offers the same payment route
        // if it is dismissed.
        showGotoPayDialog();
        mBtnInvite.setText(getString(R.string.quzhifu));
        mBtnInvite.setEnabled(true);
        mTvCancel.setVisibility(View.VISIBLE);
        mTvComplaint.setVisibility(View.GONE);
        mRbStar.setVisibility(View.VISIBLE);
        mTvCarNum.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mIvBtnMessage.setSelected(true);
        mIvBtnMessage.setEnabled(true);

    }


    private void showGotoPayDialog() {
        // The message warns that the order is cancelled automatically if the fare is not prepaid
        // by the departure time.
        new PublicDialog(getActivity()) {
            @Override
            protected String setMessage() {
                return "司机已成功接单，需要您预支付车费，到达出发时间仍未支付，则系统自动取消订单。";
            }

            @Override
            protected void setSure() {
                //去支付
                String[] split = mData.startPoint.split(",");
                // Passes the start point's two parts in stored order, first then second, unlike
                // initData, which swaps them into a LatLonPoint.
                double v1 = Double.parseDouble(split[0]);
                double v2 = Double.parseDouble(split[1]);
                // Sends the total from BigDecimalUtil.add(price, thankFee, 2) together with both
                // parts, and expects RESULT_OK back under GOTO_PAY to start polling.
                startActivityForResult(OrderDetailActivity.newIntent(DriverWayActivity.this, mData.passengerTravelId, BigDecimalUtil.add(mData.price, mData.thankFee, 2), mData.price, mData.thankFee, mData.orderId + "", v1, v2), GOTO_PAY);
            }

            @Override
            protected String setSureText() {
                return "继续支付";
            }

            @Override
            protected String setCancelText() {
                return "暂不支付";
            }
        }.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any incoming IM message marks the chat icon as unread; opening the chat sets it back to
        // ic_main_sysmsg1.
        mIvBtnMessage.setImageResource(R.mipmap.ic_main_sysmsg2);

    }

    /**
     * 邀请接单状态
     */
    private void InviteDriver() {
        // Invite state: the main button sends a booking invite, and chat stays disabled until the
        // driver accepts.
        mBtnInvite.setText(getString(R.string.yaoqingjiedan));
        mBtnInvite.setEnabled(true);
        mTvCancel.setVisibility(View.GONE);
        mTvComplaint.setVisibility(View.GONE);
        mRbStar.setVisibility(View.VISIBLE);
        mTvCarNum.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mIvBtnMessage.setSelected(false);
        mIvBtnMessage.setEnabled(false);
    }


    @OnClick({R.id.iv_safe_center, R.id.btn_pay, R.id.iv_my_location, R.id.tv_cancel, R.id.tv_complaint, R.id.iv_btn_message, R.id.iv_btn_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_location:
                initLocation();
                break;

            case R.id.btn_pay:
                // Only the main button is guarded against double taps, since each of its actions
                // sends a request or opens a screen.
                if (ViewUtils.isFastDoubleClick()) {
                    return;
                }

                switch (mStateType) {
                    case 0://去支付
                        String[] split = mData.startPoint.split(",");
                        double v1 = Double.parseDouble(split[0]);
                        double v2 = Double.parseDouble(split[1]);
                        startActivityForResult(OrderDetailActivity.newIntent(DriverWayActivity.this, mData.passengerTravelId, BigDecimalUtil.add(mData.price, mData.thankFee, 2), mData.price, mData.thankFee, mData.orderId + "", v1, v2), GOTO_PAY);

                        break;
                    // 已邀请状态
                    case 1:

                        break;

                    // 司机已接单
                    case 2:
                        // Accepted state: after confirmation, orderStart is sent, and only on
                        // success does the trip screen open and this one close; on failure the
                        // screen stays and shows the server message.
                        new PublicDialog2(this) {
                            @Override
                            protected String setMessage() {
                                return "是否确认上车";
                            }

                            @Override
                            protected void setSure() {
                                ShareCarHttp.get().orderStart(mData.orderId, new Bean01Callback<PassengerOrderInfoBean>() {
                                    @Override
                                    public void onSuccess(PassengerOrderInfoBean bean) {
                                        startActivity(DrivingActivity.getNewIntent(getActivity(), mData.orderId));
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(String msg, Throwable throwable) {
                                        showToast(msg);
                                    }
                                });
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

                        break;
                    //邀请接单状态(需邀请司机)
                    case 3:
                        // On success the button is disabled and relabelled like InvitedState, but
                        // mStateType stays 3; the disabled button blocks a second invite.
                        ShareCarHttp.get().travelBookingInvite(mData.driverTravelId, mData.passengerTravelId, new Bean01Callback<DriverBookingInviteBean>() {
                            @Override
                            public void onSuccess(DriverBookingInviteBean bean) {
                                mBtnInvite.setEnabled(false);
                                mBtnInvite.setText("已邀请");
                                showToast("邀请接单");
                            }

                            @Override
                            public void onFailure(String msg, Throwable throwable) {
                                showToast(msg);
                                dismissWaitingDialog();
                            }
                        });

                        break;
                }

                break;


            // CancelActivity returns RESULT_OK under GOTO_CANCEL when the order is cancelled,
            // which onActivityResult turns into result code 2 for the caller.
            case R.id.tv_cancel:
                //取消订单
                startActivityForResult(CancelActivity.getNewIntent(getActivity(), mData.orderId), GOTO_CANCEL);

                break;
            case R.id.tv_complaint:
                //查看投诉
                startActivity(ComplaintActivity.newIntent(getActivity(), mData.orderId + ""));
                break;
            case R.id.iv_safe_center:
                showSafeCenterDialog();
                break;
            case R.id.iv_btn_message:

                //聊天
                if (!App.isLoginIM()) {
                    return;
                }

                // Resolves the driver's IM uid from the driver name, then clears the unread icon
                // and opens a temporary chat with that uid.
                IMHttp.sendPostAndAuthNickName(mData.name, new IMHttp.OnIMUidCallBack() {
                    @Override
                    public void onGetUidSuccess(String uid) {
                        mIvBtnMessage.setImageResource(R.mipmap.ic_main_sysmsg1);

                        ToChatEnty toChatEnty = new ToChatEnty(uid, mData.name);
                        startActivity(IntentFactory.createTempChatIntent(DriverWayActivity.this, toChatEnty));
                    }

                    @Override
                    public void onGetUidFaild(String msg) {
                        // The toast is posted through runOnUiThread so it shows on the main thread
                        // whatever thread the callback runs on.
                        runOnUiThread(() -> showToast(msg));
                    }
                });

                break;
            // Fetches a server flag on an IO thread and handles it on the main thread: code 1
            // dials a private number, while any other code, a body read error or a request error
            // dials the driver's own phone.
            case R.id.iv_btn_phone:

                // 电话
                HttpManager.getInstance(this).get("https://www.carpool.example/static/ganxiefei/sjkg").subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody body) {
                                try {
                                    String string = body.string();
                                    BaseBean baseBean = GsonUtil.getGson().fromJson(string, BaseBean.class);
                                    makeCall(baseBean.code == 1 ? true : false);
                                } catch (IOException e) {
                                    makeCall(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                makeCall(false);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }

    /**
     * With isCall true, asks the server for a private number for this order and shows the server
     * message if that fails; otherwise dials mData.driverPhone directly.
     */
    private void makeCall(boolean isCall) {
        if (isCall) {
            ShareCarHttp.get().privateNumber(mData.orderId, new Bean01Callback<PrivateNumberBean>() {
                @Override
                public void onSuccess(PrivateNumberBean Bean) {
                    makePhone(Bean.getData(), getActivity());
                }

                @Override
                public void onFailure(String msg, Throwable throwable) {
                    showToast(msg);
                }
            });
        } else {
            makePhone(mData.driverPhone, getActivity());
        }
    }

    private int okBeanListItem = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Payment finished: blocks with a waiting dialog and restarts polling with the retry
        // counter at zero.
        if (requestCode == GOTO_PAY && resultCode == RESULT_OK) {
            //去支付
            showWaitingDialog(R.string.qingshaohou, false);
            getTimes = 0;
            getPayState();
        }

        if (requestCode == GOTO_CANCEL && resultCode == RESULT_OK) {
            //返回选择订单页面
            Intent intent = new Intent()
                    .putExtra("okBeanListItem", okBeanListItem);
            // Result code 2 with okBeanListItem tells the opener that this order was cancelled.
            setResult(2, intent);
            finish();
        }
    }

    /**
     * Each message sent here reruns getPayState; it is used only for the single delayed payment
     * check.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            getPayState();
            return false;
        }
    });

    /**
     * Retries already spent polling the payment; 0 allows exactly one more delayed check.
     */
    private int getTimes = 0;

    /**
     * Status 1 on the first check schedules a recheck after 6000 ms and keeps the waiting dialog;
     * status 1 again shows a payment error. Status 2 reopens this screen in state 2 with the same
     * data and closes this one. Trace: 1 then 2 relaunches about 6 s after returning from payment.
     */
    private void getPayState() {
        ShareCarHttp.get().passengerOrderInfo(mData.orderId, new Bean01Callback<PassengerOrderInfoBean>() {
            @Override
            public void onSuccess(PassengerOrderInfoBean bean) {
                switch (bean.getData().getPayStatus()) {
                    case 1://未支付

                        if (getTimes == 0) {
                            mHandler.sendMessageDelayed(new Message(), 6000);
                            getTimes++;
                            return;
                        } else {
                            dismissWaitingDialog();
                            showToast("支付异常，请联系客服");
                        }

                        break;
                    case 2://已支付
                        dismissWaitingDialog();
                        startActivity(DriverWayActivity.getNewIntent(getActivity(), 2, mData));
                        finish();
                        break;
                }
                // Closes the waiting dialog for statuses other than 1 and 2, and after the second
                // unpaid check; the first unpaid check returns before reaching it.
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                // A failed status request also closes the screen, so the passenger never stays on
                // an unconfirmed payment.
                showToast(msg);
                dismissWaitingDialog();
                finish();
            }
        });
    }



    //"收到MQTT消息"
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMessage(MqttEntity data) {
        if (data != null) {
            // MQTT messages of type "6" or "8" close this screen, and every other type is ignored.
            switch (data.getType()) {
                case "6":
                    finish();
                    break;
                case "8":
                    finish();

                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(ReceiveNewMsgEventBus event) {

    }
}
