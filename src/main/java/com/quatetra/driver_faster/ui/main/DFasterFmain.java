/*
 * Runs the driver home screen: it shows today's figures, the current order, the newest stored
 * messages and the controls that switch order listening on and off. Presenter calls go out through
 * getP() and come back through the Contracts.DFasterMainView callbacks. MQTT messages and app
 * events arrive through EventBus subscribers. Delayed and cross-thread work is routed through
 * mDriverHandler by message code. Flags such as orderBtnCheck, needDialog and logOutListen are
 * shared between click handlers, event handlers and callbacks, so the order of those calls decides
 * which layout and voice prompt appear. A bound OrderReportService is started and stopped as
 * orders begin and end.
 */
package com.quatetra.driver_faster.ui.main;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.ToastUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.amap.api.navi.AMapNavi;
import com.example.mqtt.entity.MqttEntity;
import com.quatetra.commonbase.base.BaseFragment;
import com.quatetra.commonbase.utils.CommonStringUtil;
import com.quatetra.commonbase.utils.DiskCache;
import com.quatetra.commonbase.utils.GsonHelper;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.commonbase.utils.NotificationUtil;
import com.quatetra.commonbase.utils.PushToast;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.databinding.DfasterFragmentMainBinding;
import com.quatetra.driver_faster.present.MainPresent;
import com.quatetra.driver_faster.service.OrderReportService;
import com.quatetra.driver_faster.ui.main.activity.DFReceiptActivity;
import com.quatetra.driver_faster.ui.main.activity.DFasterAStateCheck;
import com.quatetra.driver_faster.ui.main.activity.DataBoardActivity;
import com.quatetra.driver_faster.ui.main.activity.MessageActivity;
import com.quatetra.driver_faster.ui.main.activity.OwnerActivity;
import com.quatetra.driver_faster.ui.main.adapter.MessageAdapter;
import com.quatetra.driver_faster.ui.main.entity.DailyDataEnty;
import com.quatetra.driver_faster.ui.main.entity.DriverInfoEnty;
import com.quatetra.driver_faster.ui.main.entity.ExsitOrderEnty;
import com.quatetra.driver_faster.ui.main.entity.MessageEntity;
import com.quatetra.driver_faster.ui.main.entity.OrderListenEnty;
import com.quatetra.driver_faster.ui.passenger.DFasterATravelInfo;
import com.quatetra.driver_faster.utils.DateUtils;
import com.quatetra.login.LoginApp;
import com.quatetra.login.bean.EventBean;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.login.activity.LoginActivity;
import com.quatetra.login.utils.LoginUtil;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.widget.TongZhiToastView;
import com.calrivan.mapandrongyunlib.locationres.LocationSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Fields set in one callback are read in others, for example oId set by onGetOrderSuccess and used
 * by clicks and sendPositionToUser, so these callbacks must keep running on the main thread.
 */
public class DFasterFmain extends BaseFragment<MainPresent, DfasterFragmentMainBinding> implements Contracts.DFasterMainView {
    private MessageAdapter mMessageAdapter;
    /**
     * Tells onChangeListenSuccess which branch to take: true leads to the listening layout and
     * then clears the flag, and false leads to the stopped layout and then sets it. The button
     * click sets it to true, and the close-car click and the logout event set it to false before a
     * request is sent.
     */
    private boolean orderBtnCheck = true;
    /**
     * Set only by the logout event so that the following stopped-listening success skips the
     * spoken prompt once and then clears itself.
     */
    private boolean logOutListen = false;
    /**
     * Lets onGetOrderSuccess post the in-progress notification. onResume sets it, and the order
     * refreshes triggered by events and messages clear it before they query.
     */
    private boolean needDialog = false;
    private boolean dialogChecked = false;
    private NotificationUtil notificationUtils;
    private OrderReportService mReportService;
    /**
     * Records that a bind was requested, not that the connection is up; mReportService stays null
     * until onServiceConnected runs.
     */
    private boolean mReportBound = false;
    /**
     * Id of the order last returned by onGetOrderSuccess. It is null until such an order arrives.
     */
    private String oId;
    /**
     * A non-empty orderStatue holds the order's end time and makes order clicks open the receipt
     * screen. reaPay keeps "0" until an ended order supplies its real price.
     */
    private String reaPay = "0", orderStatue, userId;
    private PreferencesUtils mUtils;
    /**
     * In-memory copy of the "MESSAGES" disk cache, oldest first. Each putMessage call rewrites the
     * whole list to the cache.
     */
    private List<MessageEntity> datas;
    /**
     * Appended to "member-" to form the topic that sendPositionToUser publishes to.
     */
    public static String passagerSqe = "";
    /**
     * Selects one of the three layouts in updateDriverUI. It is 0 when nobody is logged in and
     * otherwise comes from getKcarVali.
     */
    private int driverType = 0;
    private String driverMsg;
    /**
     * Created once in onButtonAcceptTimer and reused. onDestroy cancels it and sets it to null.
     */
    private CountDownTimer mTimer;
    private AnimationDrawable animationDrawable;
    /**
     * Holds the instance that playVoice last used, so that PLAY_VOICE_COM can stop navigation and
     * GPS once the speech delay is over.
     */
    private AMapNavi mAMapNavi;
    @Override
    protected int setViewId() {
        return R.layout.dfaster_fragment_main;
    }

    /**
     * Builds the fragment with the given arguments attached through setArguments.
     */
    public static DFasterFmain getInstance(Bundle bundle) {
        DFasterFmain frament = new DFasterFmain();
        frament.setArguments(bundle);
        return frament;
    }

    @Override
    protected MainPresent createPresent() {
        return new MainPresent();
    }

    @Override
    protected void initView() {
        // The guard avoids registering twice, which EventBus rejects with an exception, if
        // initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        ((DfasterFragmentMainBinding)mViewBinding).dfIvAnimation.setImageResource(R.drawable.anim_orderlisten);
        // The cast requires anim_orderlisten to be an animation-list drawable. The drawable is
        // kept so that the listen callbacks can start and stop it.
        animationDrawable = (AnimationDrawable) ((DfasterFragmentMainBinding)mViewBinding).dfIvAnimation.getDrawable();
        // The order header stays hidden until onGetOrderSuccess supplies an order.
        initHeardViewVisibility(View.GONE, null);
        initListen();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Without stored user info the guest layout is shown. No service is bound and no messages
        // are loaded, so datas stays null.
        if(UserHelper.get().getUserInfo(getActivity()) == null) {
            driverType = 0;
            updateDriverUI();
        }else {
            if(mUtils == null)
                mUtils = GlobalPreferences.getInstance(getActivity()).getPreferencesUtils();
            notificationUtils = new NotificationUtil(getActivity(), DFasterATravelInfo.class);
            // Binds on every logged-in initData call. A later PersonEvent therefore requests
            // another bind with the same connection.
            bindReportService();
            /*判断用户类型*/
            getP().updateDriverInfo(UserHelper.get().getPhone(), "1");
            // Messages are loaded from the "MESSAGES" cache only once. putMessage appends at the
            // end, so reversing a copy puts the newest first while datas keeps the stored order.
            // For example, cached [a, b, c] is shown as [c, b, a] and the list shows c and b.
            if (datas == null) {
                datas = new ArrayList<>();
                // On the first run an empty list is stored, so later reads find an entry.
                if (DiskCache.getInstance(getActivity()).get("MESSAGES") == null) {
                    DiskCache.getInstance(getActivity()).put("MESSAGES", datas);
                } else {
                    // Unchecked cast: the cache entry must hold MessageEntity objects, as
                    // putMessage writes them.
                    datas.addAll(((Collection<? extends MessageEntity>) DiskCache.getInstance(getActivity()).get("MESSAGES")));
                }
                List<MessageEntity> shown = new ArrayList<>(datas);
                Collections.reverse(shown);
                if (shown.size() > 2) {
                    mMessageAdapter.setNewData(shown.subList(0, 2));
                } else
                    mMessageAdapter.setNewData(shown);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Daily figures and the current order are refreshed on each resume while logged in.
        // needDialog is set first so that an order returned now can raise the notification.
        if(LoginUtil.checkLogin()) {
            getP().getDailyData(DateUtils.getToday());
            needDialog = true;
            getP().getTravelingOrder();
        }
    }

    @Override
    public void onDestroy() {
        // Sends one last listen-state change with the current coordinates before teardown, while
        // the presenter is still reachable.
        getP().changeListenState(1, false, LocationSource.getIns().getLate(), LocationSource.getIns().getLongte());
        unbindReportService();
        EventBus.getDefault().unregister(this);
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        // Drops pending delayed messages such as the 1 s order refresh and the 2 s trip screen
        // launch, so they do not touch a destroyed fragment.
        mDriverHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*绑定上报服务*/
    private void bindReportService() {
        Intent intent = new Intent(getActivity(), OrderReportService.class);
        // Binding is asynchronous. Every use of mReportService in this class checks it for null
        // first.
        getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        mReportBound = true;
    }

    /*取消绑定上报服务*/
    private void unbindReportService() {
        // Unbinds whenever a bind was requested, even if onServiceConnected has not run yet.
        if (mReportBound) {
            // Unbinds whenever a bind was requested, even if onServiceConnected has not run yet.
            getActivity().unbindService(connection);
            mReportBound = false;
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("DFasterFMain", "onServiceConnected");
            // The cast requires OrderReportService to return its LocalBinder from onBind.
            mReportService = ((OrderReportService.LocalBinder) service).getService();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyPersonInfo(PersonEvent event) {
        // Runs the whole initData again. Because datas is already set, stored messages are not
        // reloaded.
        initData();
    }
    /*EventBus回调方法*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void driverEvent(EventBean bean) {
        // Only codes 7, 1, 3 and 4 are handled here. Codes that this fragment posts itself, such
        // as 5, 6 and 50, fall through.
        switch (bean.getEventCode()) {
            case 7:/*用户取消订单*/
                needDialog = false;
                getP().getTravelingOrder();
                break;
            // Code 1 only stops an active report and leaves notification 5 in place, unlike code
            // 3.
            case 1:
                if (mReportService != null && mReportService.isReport()) {
                    mReportService.stopReport();
                }
                break;
            case 3:/*行程结束*/
                if (mReportService != null && mReportService.isReport()) {
                    ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(5);
                    mReportService.stopReport();
                }
                break;
            case 4:/*退出登陆*/
                ((DfasterFragmentMainBinding)mViewBinding).dfTvExsitorder.setVisibility(View.GONE);
                driverType = 0;
                // With the flag false, the success callback of the request below takes the stopped
                // branch, and logOutListen mutes its voice prompt.
                orderBtnCheck = false;
                logOutListen = true;
                updateDriverUI();
                getP().changeListenState(0, false, LocationSource.getIns().getLate(), LocationSource.getIns().getLongte());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMqttMsg(MqttEntity entity) {
        // Messages without a type are ignored. Every case below also acts only when the target is
        // "0".
        if (entity.getType() == null)
            return;
        Timber.e("收到消息：" + entity.toString());
        switch (entity.getType()) {
            // Records the message, vibrates for 3 s and speaks the text after "#". The 15 s delay
            // keeps the speech engine running before PLAY_VOICE_COM stops it. It also hides the
            // order banner, clears notification 5 and stops any active report.
            case "64":
                if (entity.getTarget().equals("0")) {
                    putMessage(entity.getMsg());
                    ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(3000);
                    if (!TextUtils.isEmpty(entity.getMsg()))
                        playVoice(CommonStringUtil.subStringAfter(entity.getMsg(), "#"),15000);
                    ((DfasterFragmentMainBinding)mViewBinding).dfTvExsitorder.setVisibility(View.GONE);
                    //延迟刷新订单状态
                    mDriverHandler.sendEmptyMessageDelayed(0, 1000);
                    ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(5);
                    if (mReportService != null && mReportService.isReport())
                        mReportService.stopReport();
                }
                break;
            // After the settlement notice, today's figures are fetched again so that the totals
            // include the settled order.
            case "69":
                if (entity.getTarget().equals("0")) {
                    TongZhiToastView.ToastTongZhiMessage(getActivity(), "您的订单已结算完成");
                    putMessage(entity.getMsg());
                    ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(3000);
                    if (!TextUtils.isEmpty(entity.getMsg()))
                        playVoice(CommonStringUtil.subStringAfter(entity.getMsg(), "#"),15000);
                    getP().getDailyData(DateUtils.getToday());
                }
                break;
            // The same message id is later passed to the trip screen after 2 s. Meanwhile
            // getTravelingOrder runs with needDialog cleared, so no notification is posted for it.
            case "61":
                if (entity.getTarget().equals("0")) {
                    TongZhiToastView.ToastTongZhiMessage(getActivity(), "您有一条新订单");
                    putMessage(entity.getMsg());
                    ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(3000);
                    playVoice("您有一条新订单");
                    needDialog = false;
                    dialogChecked = false;
                    getP().getTravelingOrder();
                    /*2S后打开*/
                    Message message =  Message.obtain();
                    message.what = 6;
                    message.obj = entity.getoId();
                    // Message 6 is SHOW_CHECK_STATE, which turns the obj into the ORDERID extra
                    // with toString.
                    mDriverHandler.sendMessageDelayed(message, 2000);
                }
                break;
            // Both types are answered the same way, by publishing the current location.
            case "73":
            case "101":/*乘客获取司机位置*/
                if (entity.getTarget().equals("0"))
                    sendPositionToUser();
                break;
            // Uses the text after "#" when the message has text, and otherwise speaks the fixed
            // notice.
            case "72":
                if (entity.getTarget().equals("0")) {
                    TongZhiToastView.ToastTongZhiMessage(getActivity(), "如一新消息，订单已支付");
                    putMessage(entity.getMsg());
                    ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(3000);
                    if (!TextUtils.isEmpty(entity.getMsg()))
                        playVoice(CommonStringUtil.subStringAfter(entity.getMsg(), "#"),15000);
                    else playVoice("如一新消息，订单已支付");
                }
                break;
        }
    }

    /**
     * Publishes a type "101" message with target "1", the current coordinates, this driver's
     * member id as tId and the last known oId, serialized to JSON, on the topic "member-" plus
     * passagerSqe.
     */
    private void sendPositionToUser() {
        MqttEntity entity = new MqttEntity();
        entity.setLat(String.valueOf(LocationSource.getIns().getLate()));
        entity.setLng(String.valueOf(LocationSource.getIns().getLongte()));
        entity.setTarget(String.valueOf(1));
        entity.setoId(oId);
        entity.setMsg("当前司机位置");
        entity.settId(UserHelper.get().getMemberSeq());
        entity.setType("101");
        String user = GsonHelper.toJson(entity);
        MQTTFactory.getInstance().pushMsg("member-" + passagerSqe, user);
    }

    /**
     * Title and body come from CommonStringUtil splitting the text around "#". The entry is
     * appended, the list is redrawn through SHOW_MESSAGES and the full list is written back to the
     * "MESSAGES" cache.
     */
    private void putMessage(String contents) {
        MessageEntity entity = new MessageEntity();
        entity.setTitle(CommonStringUtil.subStringBefore(contents, "#"));
        entity.setContext(CommonStringUtil.subStringAfter(contents, "#"));
        entity.setTime(DateUtils.getTime());
        datas.add(entity);
        mDriverHandler.sendEmptyMessage(SHOW_MESSAGES);
        DiskCache.getInstance(getActivity()).put("MESSAGES", datas);
    }

    /*finals*/
    private final static int CHECK_DRIVER_ORDERSTATE = 0;
    /**
     * These codes are the what values for mDriverHandler. CHECK_DRIVER_ORDERSTATE is also sent as
     * the literal 0 from message type "64", and SHOW_CHECK_STATE as the literal 6 from type "61",
     * so renumbering must update those calls too.
     */
    private final static int SHOW_MESSAGES = 1;
    private final static int SHOW_LOADING = 2;
    private final static int PLAY_VOICE_COM = 3;
    private final static int AUTO_LISTEN = 4;
    private final static int SUB_NOTICE_TOPIC = 5;
    private final static int SHOW_CHECK_STATE = 6;

    @SuppressLint("HandlerLeak")
    Handler mDriverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent;
            switch (msg.what) {
                case CHECK_DRIVER_ORDERSTATE:
                    // Sets the flag back to true so that the AUTO_LISTEN sent after resubscribing
                    // asks to start listening again.
                    orderBtnCheck = true;
                    needDialog = false;
                    dialogChecked = false;
                    getP().getTravelingOrder();
                    subMemberTopic();
                    break;
                case SHOW_MESSAGES:
                    // Reverses a copy, so the shared list that putMessage appends to and saves
                    // keeps its order.
                    List<MessageEntity> shown = new ArrayList<>(datas);
                    Collections.reverse(shown);
                    // Unlike the first load in initData, which shows the two newest entries, an
                    // update shows only the newest one.
                    if(shown.size() > 1)
                        mMessageAdapter.setNewData(shown.subList(0,1));
                    else
                        mMessageAdapter.setNewData(shown);
                    break;
                case SHOW_LOADING:
                    hideLoading();
                    break;
                case PLAY_VOICE_COM:
                    // Runs after the speech delay and releases navigation and GPS, unless
                    // LoginApp.isNavi marks a navigation session that still needs them.
                    if (mAMapNavi != null && !LoginApp.isNavi) {
                        mAMapNavi.stopNavi();
                        mAMapNavi.stopGPS();
                    }
                    break;
                case AUTO_LISTEN:
                    // Sends the current orderBtnCheck: true after a button press or order refresh,
                    // which restarts listening when it succeeds.
                    getP().changeListenState(0, orderBtnCheck, LocationSource.getIns().getLate(), LocationSource.getIns().getLongte());
                    break;
                case SUB_NOTICE_TOPIC:
                    // obj is the boxed int from onFailed. Code 1 shows the listen-failure push
                    // toast, code 0 a server error toast, and any other code shows nothing.
                    int code = (int) msg.obj;
                    if (code == 1) {
                        // PushToast must be initialized with the hosting activity, which must be
                        // an AppCompatActivity, before it creates the toast.
                        PushToast.getInstance().init((AppCompatActivity) getActivity());
                        PushToast.getInstance().createToast("听单失败",
                                "若听单检测成功后还多次失败，请重启APP后再进行听单",
                                null);
                    } else if (code == 0) {
                        ToastUtil.show(getActivity(), "服务器错误");
                    }
                    break;
                case SHOW_CHECK_STATE:
                    intent = new Intent(getActivity(), DFasterATravelInfo.class);
                    intent.putExtra("ORDERID", msg.obj.toString());
                    startActivity(intent);
                    break;
            }
        }
    };

    private void initListen() {
        ((DfasterFragmentMainBinding)mViewBinding).dfasterLlMainJrls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DFasterAOrderFlow.class);
                startActivity(intent);
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).dfllMainRlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DFasterATileRealTime.class));
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).dfasterTvTdjc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DFasterAStateCheck.class));
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).dfasterLlOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), OwnerActivity.class));
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).llBtnDataBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DataBoardActivity.class));
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message screen opens only when at least one message is held in datas. A
                // guest, whose datas is null, gets the "no messages" toast instead.
                if(datas != null && datas.size() > 0)
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                else
                    ToastUtils.showShort(getActivity(), "暂无消息");
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listening is requested indirectly: the subscription below posts AUTO_LISTEN on
                // success, which sends changeListenState with this flag. The timer locks the
                // button while the request runs.
                orderBtnCheck = true;
                onButtonAcceptTimer();
                subMemberTopic();
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).dfTvmainClosedcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping needs no subscription, so the request is sent directly with the flag
                // false.
                orderBtnCheck = false;
                getP().changeListenState(0, orderBtnCheck, LocationSource.getIns().getLate(), LocationSource.getIns().getLongte());
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).dfTvExsitorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ended but unpaid order, marked by a non-empty orderStatue, opens the receipt
                // screen. Any other order opens the trip screen.
                dialogChecked = true;
                if (!TextUtils.isEmpty(orderStatue)) {
                    goReceiptActivity(oId, reaPay);
                } else {
                    Intent intent = new Intent(getActivity(), DFasterATravelInfo.class);
                    intent.putExtra("ORDERID", oId);
                    getActivity().startActivity(intent);
                }
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).dfllOrderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted for other subscribers. driverEvent in this class does not handle code 6,
                // and the same holds for codes 5 and 50 below.
                EventBus.getDefault().post(new EventBean(6, "今日接单"));
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).dfIvSafety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBean(5, "安全点击"));
            }
        });
        ((DfasterFragmentMainBinding)mViewBinding).btnWszl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests are sent to the login screen first.
                if(UserHelper.get().getUserInfo(getActivity()) == null){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else{
                    EventBus.getDefault().post(new EventBean(50, "司机审核"));
                }
            }
        });
    }

    /**
     * A 6000 ms countdown with 1000 ms ticks. The label truncates the remaining time, so 4500 ms
     * left shows "4". onChangeListenSuccess cancels it early and restores the button itself.
     */
    private void onButtonAcceptTimer(){
        if(mTimer == null)
            mTimer = new CountDownTimer(6000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setClickable(false);
                    ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setEnabled(false);
                    ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setText("正在检测" + ((int)(millisUntilFinished/1000)) + "秒");
                }

                @Override
                public void onFinish() {
                    ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setText("点击接单");
                    ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setClickable(true);
                    ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setEnabled(true);
                }
            };
        // start() on the reused timer restarts its countdown from 6000 ms.
        mTimer.start();
    }

    private void goReceiptActivity(String oId, String reaPay) {
        Intent intent = new Intent(getActivity(), DFReceiptActivity.class);
        intent.putExtra("LATE", LocationSource.getIns().getLate());
        intent.putExtra("LNG", LocationSource.getIns().getLongte());
        intent.putExtra("ORDERID", oId);
        intent.putExtra("TOTAL", reaPay);
        startActivity(intent);
    }

    /*订阅个人主题以接收通知*/
    private void subMemberTopic() {
        if(!TextUtils.isEmpty(UserHelper.get().getMemberSeq())){
            MQTTFactory.getInstance().subMqttTopic(true,
                    "member-" + UserHelper.get().getMemberSeq(), UserHelper.get().getToken(), new MQTTFactory.MQFactoryCallBack() {
                @Override
                public void onSubSuccess(String topic) {
                    mDriverHandler.sendEmptyMessage(AUTO_LISTEN);
                }
                @Override
                public void onFailed(int code, String errorMsg) {
                    Message message = Message.obtain();
                    message.what = SUB_NOTICE_TOPIC;
                    message.obj = code;
                    mDriverHandler.sendMessage(message);
                }
            });
        }else {
            ToastUtils.showShort(getActivity(),"请先登录");
        }
    }

    private void initRecyclerView() {
        ((DfasterFragmentMainBinding)mViewBinding).RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mMessageAdapter = new MessageAdapter();
        ((DfasterFragmentMainBinding)mViewBinding).RecyclerView.setAdapter(mMessageAdapter);
        EmptyRecyclerView.bind(((DfasterFragmentMainBinding)mViewBinding).RecyclerView, ((DfasterFragmentMainBinding)mViewBinding).emptyView);
    }

    @Override
    public void onChangeListenSuccess(OrderListenEnty enty) {
        // Both branches first cancel the countdown and make the button usable again, whichever way
        // the state changed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setText("点击接单");
        ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setClickable(true);
        ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setEnabled(true);
        // Starting flips the flag to false, so the next success, such as after the close-car
        // click, takes the stopped branch.
        if (orderBtnCheck) {
            orderBtnCheck = false;
            ((DfasterFragmentMainBinding)mViewBinding).dfIvAnimation.setVisibility(View.VISIBLE);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setVisibility(View.GONE);
            ((DfasterFragmentMainBinding)mViewBinding).dfTvmainClosedcar.setImageResource(R.mipmap.ic_df_doclosecar);
            playVoice("开始听单");
        } else {
            orderBtnCheck = true;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            ((DfasterFragmentMainBinding)mViewBinding).dfIvAnimation.setVisibility(View.GONE);
            ((DfasterFragmentMainBinding)mViewBinding).dfIvAnimation.clearAnimation();
            ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setVisibility(View.VISIBLE);
            ((DfasterFragmentMainBinding)mViewBinding).dfTvmainClosedcar.setImageResource(R.mipmap.ic_df_dowork);
            // After a logout the stopped prompt is skipped once and the mute flag is reset.
            if (!logOutListen) {
                playVoice("结束听单");
            } else {
                logOutListen = false;
            }
        }
    }

    @Override
    public void onChangeListenFailed(String message) {
        // Inverts the flag and always shows the stopped layout, whichever direction the request
        // was meant to switch.
        orderBtnCheck = !orderBtnCheck;
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        ((DfasterFragmentMainBinding)mViewBinding).dfIvAnimation.setVisibility(View.GONE);
        ((DfasterFragmentMainBinding)mViewBinding).dfIvAnimation.clearAnimation();
        ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setVisibility(View.VISIBLE);
        ((DfasterFragmentMainBinding)mViewBinding).dfTvmainClosedcar.setImageResource(R.mipmap.ic_df_dowork);
        ToastUtils.showShort(getActivity(), TextUtils.isEmpty(message) ? "听单状态切换错误" : message);
    }

    @Override
    public void onGetDailyDataSuccess(DailyDataEnty.DataBean bean) {
        ((DfasterFragmentMainBinding)mViewBinding).dftvMainOrderflow.setText(String.valueOf(bean.getCashFlow()));
        ((DfasterFragmentMainBinding)mViewBinding).dftvMainOrdernum.setText(String.valueOf(bean.getOrderNum()));
    }

    @Override
    public void onGetDailyDataFailed(String message) {
        ToastUtils.showShort(getActivity(), TextUtils.isEmpty(message) ? "获取今日数据失败" : message);
    }

    /**
     * Header views are looked up through the activity's findViewById, so they must be in the
     * activity's view tree. bean must be non-null whenever visibility is VISIBLE.
     */
    private void initHeardViewVisibility(int visibility, ExsitOrderEnty.DataBean bean) {
        ((DfasterFragmentMainBinding)mViewBinding).recyclerHeardview.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            TextView tv_pay_status = getActivity().findViewById(R.id.tv_pay_status);
            TextView pay_money = getActivity().findViewById(R.id.pay_money);
            // Payment status 0 shows the expected price and 1 the real price. Any other status
            // leaves the earlier text unchanged.
            if (bean.getOrder().getPaymentStatus() == 0) {
                tv_pay_status.setText(Html.fromHtml(getResources().getString(R.string.tv_pay_status)));
                pay_money.setText("待支付金额：" + bean.getOrder().getExpectPrice());
            } else if (bean.getOrder().getPaymentStatus() == 1) {
                tv_pay_status.setText(Html.fromHtml(getResources().getString(R.string.tv_pay_status2)));
                pay_money.setText("已支付金额：" + bean.getOrder().getRealPrice());
            }
            // The clear button only hides the header. The next order success shows it again.
            getActivity().findViewById(R.id.heardview_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DfasterFragmentMainBinding)mViewBinding).recyclerHeardview.setVisibility(View.GONE);
                }
            });
            ((TextView) getActivity().findViewById(R.id.dftv_flowitem_ordernumber)).setText("订单号：" + bean.getOrder().getOrderNo());
            ((TextView) getActivity().findViewById(R.id.tv_item_start_position)).setText(bean.getOrder().getStartPointName());
            ((TextView) getActivity().findViewById(R.id.tv_item_end_position)).setText(bean.getOrder().getEndPointName());
            ((TextView) getActivity().findViewById(R.id.tv_order_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(Long.valueOf(bean.getOrder().getStartTime())));
            ((DfasterFragmentMainBinding)mViewBinding).recyclerHeardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same routing as the order banner: the receipt screen for an ended order,
                    // otherwise the trip screen.
                    if (!TextUtils.isEmpty(orderStatue)) {
                        goReceiptActivity(oId, reaPay);
                    } else {
                        Intent intent = new Intent(getActivity(), DFasterATravelInfo.class);
                        intent.putExtra("ORDERID", oId);
                        getActivity().startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public void onGetOrderSuccess(ExsitOrderEnty.DataBean bean) {
        // Without an order, the driver state panel returns and the header and banner are hidden.
        // Earlier oId and orderStatue values are kept.
        if (bean == null || bean.getOrder() == null) {
            ((DfasterFragmentMainBinding)mViewBinding).dfTvExsitorder.setVisibility(View.GONE);
            ((DfasterFragmentMainBinding)mViewBinding).dfRlDriverstate.setVisibility(View.VISIBLE);
            initHeardViewVisibility(View.GONE, null);
            return;
        }
        initHeardViewVisibility(View.VISIBLE, bean);
        ((DfasterFragmentMainBinding)mViewBinding).dfRlDriverstate.setVisibility(View.GONE);
        // With an active order the flag is cleared, so a later listen success takes the stopped
        // branch.
        orderBtnCheck = false;
        if(!TextUtils.isEmpty(UserHelper.get().getMemberSeq()))
            MQTTFactory.getInstance().subMqttTopic("member-" + UserHelper.get().getMemberSeq(), UserHelper.get().getToken());
        oId = String.valueOf(bean.getOrder().getId());
        // Cleared on each result, so only an order whose end time is set below routes clicks to
        // the receipt screen.
        orderStatue = null;
        userId = String.valueOf(bean.getOrder().getPassengerId());
        // The notification is posted only when the driver has not yet arrived and needDialog was
        // set by onResume. Otherwise notification 5 is cancelled, the same id that the trip-end
        // and order-failure paths cancel.
        if (TextUtils.isEmpty(bean.getOrder().getDriverArriveTime()) && needDialog) {
            notificationUtils.sendNotification("您有一条进行中的订单", "您有一条前往" + bean.getOrder().getEndPointName() + "的订单，文明驾驶，安全出行", String.valueOf(bean.getOrder().getId()));
        } else {
            ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(5);
        }
        // A set end time marks a finished trip that still awaits payment. The real price is kept
        // for the receipt screen.
        if (!TextUtils.isEmpty(bean.getOrder().getEndTime())) {/*订单行程结束*/
            orderStatue = bean.getOrder().getEndTime();
            reaPay = bean.getOrder().getRealPrice();
            ((DfasterFragmentMainBinding)mViewBinding).dfTvExsitorder.setText("您有一条未收款的订单");
        } else/*订单如依存在*/
            ((DfasterFragmentMainBinding)mViewBinding).dfTvExsitorder.setText("您有一条进行中的订单");
        ((DfasterFragmentMainBinding)mViewBinding).dfTvExsitorder.setVisibility(View.VISIBLE);
        ((DfasterFragmentMainBinding)mViewBinding).dfIvAnimation.setVisibility(View.VISIBLE);
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        ((DfasterFragmentMainBinding)mViewBinding).btnJiedan.setVisibility(View.GONE);
        ((DfasterFragmentMainBinding)mViewBinding).dfTvmainClosedcar.setImageResource(R.mipmap.ic_df_doclosecar);
        /*需要上报噢*/
        if (mReportService != null && !mReportService.isReport()) {
            mReportService.startReport(oId, bean.getOrder().getEndPoint(), String.valueOf(bean.getOrder().getPassengerId()));
        }
    }

    @Override
    public void onGetOrderFailed(String message) {
        ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(5);
        ((DfasterFragmentMainBinding)mViewBinding).dfTvExsitorder.setVisibility(View.GONE);
    }

    @Override
    public void onUpdateInfoSuccess(DriverInfoEnty.DataBean bean) {
        LoginApp.setOperatingCity(bean.getCityName());
        // getKcarVali feeds straight into updateDriverUI, where only 0, 1 and 2 change the layout.
        driverType = bean.getKcarVali();
        driverMsg = TextUtils.isEmpty(bean.getKcarValiMsg()) ? "暂无进展" : bean.getKcarValiMsg();
        updateDriverUI();
    }

    @Override
    public void onUpdateInfoFailed(String message) {
    }

    @Override
    public void onCreatTopicSuccess(String topicId) {
        // A newly created topic is subscribed at once, which on success leads to AUTO_LISTEN.
        subMemberTopic();
    }

    @Override
    public void onCreatTopicFailed(String message) {
        ToastUtils.showShort(getActivity(), TextUtils.isEmpty(message) ? "主题创建申请失败" : message);
    }

    private void updateDriverUI() {
        // Cases 0 and 2 share the intro layout and differ only in background and button text. Case
        // 1 shows the working panels but does not reset that background or text. Any other value
        // leaves the screen as it was.
        switch (driverType) {
            case 0:
                ((DfasterFragmentMainBinding)mViewBinding).dfasterLlBackground.setVisibility(View.VISIBLE);
                ((DfasterFragmentMainBinding)mViewBinding).dfLlData.setVisibility(View.GONE);
                ((DfasterFragmentMainBinding)mViewBinding).dfasterTvTdjc.setVisibility(View.GONE);
                ((DfasterFragmentMainBinding)mViewBinding).dfRlDriverstate.setVisibility(View.GONE);
                ((DfasterFragmentMainBinding)mViewBinding).dfasterLlBackground.setBackgroundResource(R.mipmap.dfaster_home1);
                ((DfasterFragmentMainBinding)mViewBinding).btnWszl.setText(R.string.faster_str_wszl);
                ((DfasterFragmentMainBinding)mViewBinding).llSafetyListen.setVisibility(View.GONE);
                break;
            case 1:
                ((DfasterFragmentMainBinding)mViewBinding).dfasterLlBackground.setVisibility(View.GONE);
                ((DfasterFragmentMainBinding)mViewBinding).dfLlData.setVisibility(View.VISIBLE);
                ((DfasterFragmentMainBinding)mViewBinding).dfasterTvTdjc.setVisibility(View.VISIBLE);
                ((DfasterFragmentMainBinding)mViewBinding).dfRlDriverstate.setVisibility(View.VISIBLE);
                ((DfasterFragmentMainBinding)mViewBinding).llSafetyListen.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((DfasterFragmentMainBinding)mViewBinding).dfasterLlBackground.setVisibility(View.VISIBLE);
                ((DfasterFragmentMainBinding)mViewBinding).dfLlData.setVisibility(View.GONE);
                ((DfasterFragmentMainBinding)mViewBinding).dfasterTvTdjc.setVisibility(View.GONE);
                ((DfasterFragmentMainBinding)mViewBinding).dfRlDriverstate.setVisibility(View.GONE);
                ((DfasterFragmentMainBinding)mViewBinding).dfasterLlBackground.setBackgroundResource(R.mipmap.dfaster_home2);
                ((DfasterFragmentMainBinding)mViewBinding).btnWszl.setText(R.string.faster_str_ckjd);
                ((DfasterFragmentMainBinding)mViewBinding).llSafetyListen.setVisibility(View.GONE);
                break;
        }
    }

    private void playVoice(String contents, long delay) {
        // Takes the shared navigation instance and stops any speech still playing, so the new text
        // is not queued behind it.
        mAMapNavi = AMapNavi.getInstance(getActivity());
        mAMapNavi.setUseInnerVoice(true);
        if (AMapNavi.isTtsPlaying()) {
            mAMapNavi.stopSpeak();
        }
        mAMapNavi.startSpeak();
        mAMapNavi.playTTS(contents, true);
        // Schedules PLAY_VOICE_COM after the delay. Each call adds its own message, and earlier
        // ones are not removed.
        mDriverHandler.sendEmptyMessageDelayed(PLAY_VOICE_COM, delay);
    }


    private void playVoice(String contents) {
        // Short prompts use a 5000 ms delay before navigation is stopped.
        playVoice(contents, 5000);
    }

}
