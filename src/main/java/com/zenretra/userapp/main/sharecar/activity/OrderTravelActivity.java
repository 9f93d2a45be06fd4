package com.zenretra.userapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.quatetra.login.http.HttpManager;
import com.quatetra.login.utils.CityCodeCheckUtil;
import com.quatetra.user_faster.ui.entity.ValuationEntity2;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.http.RxHttpUtils;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.ActvesStatusBean;
import com.zenretra.userapp.main.sharecar.bean.AddressBean;
import com.zenretra.userapp.main.sharecar.bean.BassengerBean;
import com.zenretra.userapp.main.sharecar.bean.CityBean;
import com.zenretra.userapp.main.sharecar.bean.CustomDateBean;
import com.zenretra.userapp.main.sharecar.bean.LeaveWordsBean;
import com.zenretra.userapp.main.sharecar.bean.PriceBean;
import com.zenretra.userapp.main.sharecar.widget.PayTipDialog;
import com.zenretra.userapp.main.sharecar.widget.SelectLeaveWordsDialog;
import com.zenretra.userapp.main.sharecar.widget.SelectPeopleCountDialog;
import com.zenretra.userapp.main.sharecar.widget.SelectTimeDialog;
import com.zenretra.userapp.main.sharecar.widget.ThanksTipsDialog;
import com.zenretra.userapp.main.sharecar.widget.TipElseDialog;
import com.zenretra.userapp.publicview.PublicWebview;
import com.zenretra.userapp.utils.AMapUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 下单
 *
 */
public class OrderTravelActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_start_position)
    TextView mTvStartPosition;
    @BindView(R.id.tv_end_position)
    TextView mTvEndPosition;
    @BindView(R.id.iv_change_location)
    ImageView mIvChangeLocation;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.ll_people_count)
    LinearLayout mLlPeopleCount;
    @BindView(R.id.tv_group_N)
    TextView mTvGroupN;
    @BindView(R.id.tv_group_1)
    TextView mTvGroup1;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_mj)
    TextView mTvPriceMJ;
    @BindView(R.id.tv_group_fail_price)
    TextView mTvGroupFailPrice;
    @BindView(R.id.price_rule)
    ImageView mPriceRule;
    @BindView(R.id.llsf_both_kcarfee)
    LinearLayout llKCarFee;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_thank_fee)
    LinearLayout mLlThankFee;
    @BindView(R.id.tv_time_tip)
    TextView mTvTimeTip;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_people_count)
    TextView mTvPeopleCount;
    @BindView(R.id.tv_thank_fee)
    TextView mTvThankFee;
    @BindView(R.id.tv_thank_price)
    TextView mTvThankPrice;
    @BindView(R.id.ll_leave_words)
    LinearLayout mLlLeaveWords;
    @BindView(R.id.tv_leave_words)
    TextView mTvLeaveWords;
    @BindView(R.id.lay_wuyihd)
    LinearLayout lay_wuyihd;
    @BindView(R.id.tv_view_detail)
    TextView mTvViewDetail;
    @BindView(R.id.tv_no_group)
    TextView mTvNoGroup;

    @BindView(R.id.tvsf_both_kcarfee)
    TextView tvKCarFee;
    @BindView(R.id.tvsf_both_faster)
    TextView tvFaster;

    @BindView(R.id.rlsf_both_callcar)
    RelativeLayout rlBothCllCar;
    @BindView(R.id.vsf_both_callcar)
    View vBoth;
    @BindView(R.id.rlsf_only_kcar)
    RelativeLayout rlOnlyKCar;
    @BindView(R.id.vsf_only_kcar)
    View vOnly;
    /**
     * 1代表市内 2代表跨城
     */
    private int mType;
    /**
     * 出发地
     */
    private AddressBean mGetOnBean;
    /**
     * 目的地
     */
    private AddressBean mGetOffBean;

    /**
     * 是否拼车 1--一口价 2 -- N口价  3--不拼车
     */
    private int mGroupType = 1;
    private String mStartTime;
    private String mStartTime1;
    private String mStartTimeStr;
    private boolean mMIsAnytimeGo;
    /**
     * 预估路程
     */
    private String mDistance;
    /**
     * 时间成本
     */
    private int mTime;
    private PriceBean mPriceBean;
    private List<String> mTips = new ArrayList<>();
    private List<Integer> mPeopleCounts = new ArrayList<>();
    private ThanksTipsDialog mThanksTipsDialog;
    private SelectPeopleCountDialog mSelectPeopleCountDialog;
    /**
     * 感谢费
     */
    private String thankFee;
    /**
     * Keeps the fee to exactly two decimals, so 5 is stored as "5.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    private TipElseDialog mTipElseDialog;
    /**
     * 留言列表
     */
    private List<LeaveWordsBean.DataBean> mLeaveWordsBeans;
    private SelectLeaveWordsDialog mSelectLeaveWordsDialog;
    /**
     * 人数
     */
    private int mPeopleCount = -1;
    private PayTipDialog mPayTipDialog;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 随时出发状态 1--否 2--是
     */
    private int mAnyTimeStatus;
    /**
     * The thank-you fee as a plain decimal string, "0" when none is set. Every total is built with
     * new BigDecimal(mFormat), so it must always hold a parseable number; the preset choices are
     * stored as "5.00", "10.00" or "20.00".
     */
    private String mFormat ="0";
    private StringBuilder mStringBuilder = new StringBuilder();

    public static Intent getIntent(Context context, int type, AddressBean getOnBean, AddressBean getOffBean, String id, String thanksPrice) {
        Intent intent = new Intent(context, OrderTravelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("getOnBean", getOnBean);
        intent.putExtra("getOffBean", getOffBean);

        // null or "-1" is stored as an empty extra, which solveIntent turns back into null.
        // mTraverId is therefore null for a new trip and non-null only when an existing trip id
        // was passed.
        if (id!=null&&!id.equals("-1")){
            intent.putExtra("TraverId",id);
        }else {
            intent.putExtra("TraverId","");
        }

        intent.putExtra("thankFee", thanksPrice);
        return intent;
    }


    private String mTraverId;
    private void solveIntent(){
        mType = getIntent().getIntExtra("type", -1);
        mGetOnBean = (AddressBean) getIntent().getSerializableExtra("getOnBean");
        mGetOffBean = (AddressBean) getIntent().getSerializableExtra("getOffBean");

        // Maps the empty extra to null so that passenger() receives null for a new trip.
        mTraverId =  "".equals(getIntent().getStringExtra("TraverId"))?null:
                getIntent().getStringExtra("TraverId");
        thankFee = getIntent().getStringExtra("thankFee");
        // A fee of "0.00" counts as no fee and leaves mFormat at "0". Any other value is copied
        // into mFormat as is, so it has to be a number new BigDecimal can parse.
        if (thankFee != null && !thankFee.equals("0.00")){
            mTvThankFee.setText("+"+thankFee);
            mFormat=thankFee;
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_travel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        // The status request runs in parallel with the rest of onCreate, so price views may be
        // drawn before ActiveStatus is known.
        getActiveStatus();
        solveIntent();

        // Needs mType and both address beans, so it has to run after solveIntent.
        setStartAndEndPosition();

        // Hidden here regardless of the fee passed in; the switch request below decides whether
        // the row is shown.
        mLlThankFee.setVisibility(View.GONE);

        if (mTraverId!=null&&!mTraverId.equals("")){

            itineraryMdificationDialog();
        }

        // Runs last because matching the city names needs mGetOnBean and mGetOffBean from the
        // intent.
        getNecessaryData();
    }

    private void itineraryMdificationDialog(){
    }

    /**
     * Stays 0 until the status request succeeds, and it is never set on failure, so a slow or
     * failed request is treated the same as no running activity.
     */
    private int ActiveStatus;
    private void getActiveStatus(){
        ShareCarHttp.get().getActiveStatus(new MyCallback<ActvesStatusBean>() {
            @Override
            protected ActvesStatusBean convert(String body) throws Throwable {
                return new Gson().fromJson(body, ActvesStatusBean.class);
            }

            @Override
            public void onSuccess(ActvesStatusBean bean) {
                ActiveStatus = bean.getStatus();
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
    }
    private void getNecessaryData() {
        showWaitingDialog("请稍候", true);
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(CityBean bean) {
                dismissWaitingDialog();
                mCityData = bean.data;
                // Cities are matched by exact name. If no name matches, mId and mEndId stay 0 and
                // cityCode stays null, and those values are still sent with the price requests.
                for (CityBean.DataBean mCityDatum : mCityData) {
                    if (mCityDatum.name.equals(mGetOnBean.cityName)){
                        mId = mCityDatum.getId();
                        cityCode = mCityDatum.getCode();
                        break;
                    }
                }
                for (CityBean.DataBean mCityDatum : mCityData) {
                    if (mCityDatum.name.equals(mGetOffBean.cityName)) {
                        mEndId = mCityDatum.getId();
                        break;
                    }
                }
                // The tip list, people counts, leave words and dialogs are only set up once cities
                // have loaded, and only once per onCreate, since getData appends to the lists.
                getData();
                initDialog();
                // The response body is not read: a successful response hides the thank-fee row and
                // an error shows it. The row stays hidden from onCreate until one of these
                // callbacks runs.
                HttpManager.getInstance(OrderTravelActivity.this).get("https://www.carpool.example/static/ganxiefei/switch")
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(RxHttpUtils.retryWhen(Integer.MAX_VALUE))
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                mLlThankFee.setVisibility(View.GONE);
                                dismissWaitingDialog();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the error path checks the bound view for null before using
                                // it.
                                if (null!=mLlThankFee){
                                    mLlThankFee.setVisibility(View.VISIBLE);
                                    dismissWaitingDialog();
                                }
                            }
                        });
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
                dismissWaitingDialog();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the front, the user is asked for the first missing
        // input: the time picker if no time is set, otherwise the people-count picker.
        checkNull();
        dismissPayTipDialog();
    }


    private void dismissPayTipDialog() {
        if (mPayTipDialog != null && mPayTipDialog.isShowing()) {
            mPayTipDialog.dismiss();
            finish();
        }
    }

    private void getData() {
        // The order matters, because ThanksTipsDialog reports a position into this list and
        // position 3 is treated as "other".
        mTips.add("5");
        mTips.add("10");
        mTips.add("20");
        mTips.add("其他");

        mPeopleCounts.add(1);
        mPeopleCounts.add(2);
        mPeopleCounts.add(3);
        mPeopleCounts.add(4);
        // Cross-city trips allow up to 6 people, in-city trips up to 4.
        if (mType == 2) {
            mPeopleCounts.add(5);
            mPeopleCounts.add(6);
        }
        getLeaveWordsData();
    }


    private void setStartAndEndPosition() {
        // In-city trips start on group type 1 and hide the N option. Cross-city trips start on
        // type 2 and hide option 1. The no-group option stays visible in both cases.
        if (mType == 1) {
            mGroupType = 1;
            mTvGroup1.setSelected(true);

            mTvGroupN.setVisibility(View.GONE);
            mTvGroup1.setVisibility(View.VISIBLE);

            mTvStartPosition.setText(mGetOnBean.title);
            mTvEndPosition.setText(mGetOffBean.title);
            mTitleBar.setTitle("市内行程");
        } else {
            mGroupType = 2;
            mTvGroupN.setSelected(true);
            mTvGroupN.setVisibility(View.VISIBLE);
            mTvGroup1.setVisibility(View.GONE);

            mTvStartPosition.setText(mGetOnBean.crossDomainTitle);
            mTvEndPosition.setText(mGetOffBean.crossDomainTitle);
            mTitleBar.setTitle("跨城行程");
        }
    }

    /**
     * 获取活动价格
     * @param bean
     * @return
     */
    public String getActvesPrice(PriceBean bean){
        // Returns two comma-separated amounts; callers split on "," and take index 0 for group
        // types 1 and 2 and index 1 for type 3. The first is half of notSharePrice, capped at
        // 15.00: 40 gives 15.00 and 20 gives 10.00. The ".00" pattern prints no leading zero, so
        // 0.5 comes out as ".50".
        DecimalFormat format = new DecimalFormat(".00");
        double mJianPrice;
        double mDaPrice;
        if ((Double.valueOf(bean.data.notSharePrice)/2)>=15.00) {
            mJianPrice = 15.00;
        }else {
            mJianPrice = Double.valueOf(bean.data.notSharePrice) / 2;
        }
        if ((Double.valueOf(bean.data.price )/ 2)>=15.00) {
            mDaPrice=15.00;
        }else {
            mDaPrice = Double.valueOf(bean.data.price ) / 2;
        }
        return format.format(mJianPrice)+","+format.format(mDaPrice);
    }
    /**
     * 设置顺风车的全部费用(非同车)
     */
    private void setView(PriceBean bean) {
        String actvesPrice = getActvesPrice(bean);
        //一口价
        switch (mGroupType) {
            // Group types 1 and 2 show notSharePrice plus the fee as the main price and data.price
            // plus the fee as the fallback price. Type 3 shows data.price plus the fee in both
            // places. The activity discount line only appears when ActiveStatus is 1; the total
            // shown above it does not subtract the discount.
            case 1:
                if (ActiveStatus==1){// 活动期间
                    lay_wuyihd.setVisibility(View.VISIBLE);
                    // The amount goes through String.valueOf before BigDecimal so that a double
                    // such as 12.3 becomes exactly 12.3 and not its long binary expansion.
                    // ROUND_DOWN then truncates to two places: 12.345 plus fee "5.00" shows 17.34,
                    // not 17.35.
                    BigDecimal sumTotal1 = new BigDecimal(String.valueOf(mPriceBean.data.notSharePrice))
                            .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                    mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal1.toString()));
                    mTvPriceMJ.setText("-"+actvesPrice.split(",")[0]);
                }else {
                    lay_wuyihd.setVisibility(View.GONE);
                    BigDecimal sumTotal1 = new BigDecimal(String.valueOf(mPriceBean.data.notSharePrice))
                            .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);//一口价
                    mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal1.toString()));
                }


                BigDecimal sumTotal10 = new BigDecimal(String.valueOf(bean.data.price))
                        .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                mTvGroupFailPrice.setText(String.format(sumTotal10.toString()));

                break;
            case 2:
                if (ActiveStatus==1){// 活动期间
                    lay_wuyihd.setVisibility(View.VISIBLE);
                    BigDecimal sumTotal1 = new BigDecimal(String.valueOf(mPriceBean.data.notSharePrice))
                            .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                    mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal1.toString()));
                    mTvPriceMJ.setText("-"+actvesPrice.split(",")[0]);
                }else {
                    lay_wuyihd.setVisibility(View.GONE);
                    BigDecimal sumTotal1 = new BigDecimal(String.valueOf(mPriceBean.data.notSharePrice))
                            .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);//一口价
                    mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal1.toString()));
                }


                BigDecimal sumTotal11 = new BigDecimal(String.valueOf(bean.data.price))
                        .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                mTvGroupFailPrice.setText(String.format(sumTotal11.toString()));

                break;
            case 3:
                BigDecimal sumTotal2;
                if (ActiveStatus==1){// 活动期间
                    lay_wuyihd.setVisibility(View.VISIBLE);
                    sumTotal2 = new BigDecimal(String.valueOf(bean.data.price))
                            .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                    mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal2.toString()));
                    mTvPriceMJ.setText("-"+actvesPrice.split(",")[1]);
                }else {
                    lay_wuyihd.setVisibility(View.GONE);
                    sumTotal2 = new BigDecimal(String.valueOf(bean.data.price))
                            .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                    mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal2.toString()));
                }


                mTvGroupFailPrice.setText(String.format(sumTotal2.toString()));
                break;
            default:
                break;
        }
    }


    private void initDialog() {
        mTipElseDialog = new TipElseDialog(getActivity());
        mTipElseDialog.setOnBtnClickListener(new TipElseDialog.OnClickListener() {
            @Override
            public void confirm(BigDecimal bigDecimal) {
                // BigDecimal.equals also compares scale, so only a zero with scale 0 is turned
                // away here; a value like 0.00 is not equal to BigDecimal.ZERO.
                if (bigDecimal.equals(BigDecimal.ZERO)) {
                    showToast("请输入非0的正确金额");
                } else {
                    if (mPeopleCount!=-1){

                        String s = mDecimalFormat.format(bigDecimal);
                        mTvThankFee.setText("+" + s);
                        mFormat =s;
                        mTvThankPrice.setText(String.format(ResUtil.getString(R.string.ganxiefei2_), s));

                        BigDecimal sumTotal2=null;

                        switch (mGroupType){
                            case 1:
                            case 2:
                                BigDecimal sumTotal1 = new BigDecimal(String.valueOf(mPriceBean.data.notSharePrice))
                                        .add(new BigDecimal(s)).setScale(2, BigDecimal.ROUND_DOWN);
                                mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal1+""));

                                BigDecimal sumTotal21 = new BigDecimal(String.valueOf(mPriceBean.data.price))
                                        .add(new BigDecimal(s)).setScale(2, BigDecimal.ROUND_DOWN);
                                mTvGroupFailPrice.setText(String.format(sumTotal21+""));
                                break;
                            case 3:
                                 sumTotal2 = new BigDecimal(String.valueOf(mPriceBean.data.price))
                                        .add(new BigDecimal(s)).setScale(2, BigDecimal.ROUND_DOWN);
                                mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal2+""));

                                mTvGroupFailPrice.setText(String.format(sumTotal2+""));
                                break;
                        }

                    }else {
                        showToast("请先选择出发时间，人数，拼车方式");
                    }

                }

            }
        });

        // 感谢费弹窗
        mThanksTipsDialog = new ThanksTipsDialog(getActivity());
        mThanksTipsDialog.setOnBtnClickListener(new ThanksTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm(int postion) {
                if (mPeopleCount==-1) {
                    showToast("请先选择出发时间，人数，拼车方式");
                    return;
                }
                // Position 3 is the "其他" entry of mTips and -1 means nothing is picked; both clear
                // the fee back to "0". Positions 0 to 2 map to 5, 10 and 20.
                if (postion == -1 || postion == 3) {
                    mFormat ="0";
                    mTvThankFee.setText("");
                    mTvThankPrice.setText("");

                    // 一口价
                    BigDecimal sumTotal1 = new BigDecimal(String.valueOf(mPriceBean.data.notSharePrice)).setScale(2, BigDecimal.ROUND_DOWN);
                    mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal1.toString()));

                    // 非同车
                    switch (mGroupType) {
                        case 1:
                        case 2:
                            mTvGroupFailPrice.setText(String.format(new BigDecimal(mPriceBean.data.price).setScale(2, BigDecimal.ROUND_DOWN).toString()));
                            break;
                        case 3:
                            mTvGroupFailPrice.setText(String.format(new BigDecimal(mPriceBean.data.price).setScale(2, BigDecimal.ROUND_DOWN).toString()));
                            break;
                    }
                } else {
                    String tip = mTips.get(postion);
                    mFormat = mDecimalFormat.format(Double.valueOf(tip));


                    mTvThankFee.setText("+" + mFormat);
                    mTvThankPrice.setText(String.format(ResUtil.getString(R.string.ganxiefei2_), mFormat));

                    BigDecimal sumTotal2=null;

                    switch (mGroupType){
                        case 1:
                        case 2:
                            sumTotal2 = new BigDecimal(String.valueOf(mPriceBean.data.notSharePrice))
                                    .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                            mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal2+""));

                            BigDecimal falseTotal = new BigDecimal(String.valueOf(mPriceBean.data.price))
                                    .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                            mTvGroupFailPrice.setText(String.format(falseTotal+""));
                            break;
                        case 3:
                             sumTotal2 = new BigDecimal(String.valueOf(mPriceBean.data.price))
                                    .add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                            mTvPrice.setText(String.format(ResUtil.getString(R.string.weichenggongpinche_), sumTotal2.toString()));


                            mTvGroupFailPrice.setText(String.format(sumTotal2+""));

                            break;
                    }


                }

            }

            @Override
            public void showOtherDialog() {
                mTipElseDialog.show();
            }

            @Override
            public void clickClean(int pos) {

            }
        });

        mSelectPeopleCountDialog = new SelectPeopleCountDialog(this);
        mSelectPeopleCountDialog.setOnBtnClickListener(new SelectPeopleCountDialog.OnClickListener() {
            @Override
            public void OnItemClick(int pos) {
                // The value is stored directly as the people count and shown as "<n>人". Once it is
                // no longer -1, checkNull stops prompting for the count.
                mPeopleCount = pos;
                mTvPeopleCount.setText(pos + "人");
                checkNull();
                getPrice();
            }
        });

        mSelectLeaveWordsDialog = new SelectLeaveWordsDialog(this);
        mSelectLeaveWordsDialog.setOnBtnClickListener(new SelectLeaveWordsDialog.OnClickListener() {
            @Override
            public void onClickConfirm(List<LeaveWordsBean.DataBean> carTags) {
                if (carTags.size() == 0) {
                    mTvLeaveWords.setText("");
                } else {
                    // Joins the chosen messages with ";" and no trailing separator, so ["a","b"]
                    // gives "a;b". The builder's content is what showPayTipDialog sends as the
                    // message.
                    mStringBuilder.delete(0, mStringBuilder.length());
                    for (int i = 0; i < carTags.size(); i++) {
                        if (i == carTags.size() - 1) {
                            mStringBuilder.append(carTags.get(i).content);
                        } else {
                            mStringBuilder.append(carTags.get(i).content).append(";");
                        }
                    }
                    mTvLeaveWords.setText(mStringBuilder.toString());
                }
            }
        });
    }

    private void getPrice() {
        showWaitingDialog("请稍等...", false);
        // Coordinates are sent as "longitude,latitude", longitude first.
        String startLonLat = mGetOnBean.longitude + "," + mGetOnBean.latitude;
        String endLonLat = mGetOffBean.longitude + "," + mGetOffBean.latitude;

        // 1 for in-city, 2 for any other type.
        int orderType = mType == 1 ? 1 : 2;
        String mFormatTime ="";
        // With no start time chosen the current time is sent as "yyyy-MM-dd HH:mm:ss". Otherwise
        // mStartTimeStr, which is "yyyy-MM-dd HH:mm", gets ":00" added to match that pattern.
        if (TextUtils.isEmpty(mStartTimeStr)){
            // 得到的是24小时制

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
             mFormatTime = format.format(curDate);
        }else {
            mFormatTime = mStartTimeStr + ":00";
        }

        // Two price requests run in parallel, and each one dismisses the waiting dialog when it
        // finishes, whichever comes back first.
        ShareCarHttp.get().getKCarPrice(String.valueOf(mId), startLonLat, endLonLat, mFormatTime, cityCode,new Bean01Callback<ValuationEntity2>() {
            @Override
            public void onSuccess(ValuationEntity2 valuationEntity2) {
                tvKCarFee.setText(""+new DecimalFormat("#0.00").format(valuationEntity2.getData().getPriceInfo().getCountPrice()));
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showToast(msg);
            }

            @Override
            protected ValuationEntity2 convert(String body) throws Throwable {
                return new Gson().fromJson(body, ValuationEntity2.class);
            }

        });
        ShareCarHttp.get().getPrice(mId + "", mEndId + "", startLonLat, endLonLat, mPeopleCount, mGroupType, orderType, new Bean01Callback<PriceBean>() {
            @Override
            public void onSuccess(PriceBean bean) {
                // mPriceBean must be set before setView, because setView reads mPriceBean and not
                // only its argument.
                mPriceBean = bean;
                setView(bean);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showToast(msg);
            }
        });

    }

    /**
     * 起点城市id
     */
    private int mId = 0;
    /**
     * 终点城市id
     */
    private int mEndId = 0;
    /**
     * 所有城市
     */
    private List<CityBean.DataBean> mCityData;

    private String cityCode;
    @OnClick({R.id.tv_confirm, R.id.ll_people_count, R.id.tv_group_N, R.id.tv_group_1, R.id.tv_no_group, R.id.ll_thank_fee, R.id.ll_time, R.id.iv_change_location, R.id.ll_leave_words,R.id.tv_view_detail,R.id.rlsf_both_callcar,R.id.rlsf_only_kcar,R.id.price_rule})
    public void onClickView(View view) {
        // mCityData is set in the same callback that runs initDialog, so this guard also keeps
        // every branch below from reaching the dialogs before they exist.
        if (mCityData == null) {
            showOneToast("数据获取中...");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_view_detail:
                startActivity(new Intent(this, PublicWebview.class).putExtra("title", "详情")
                        .putExtra("url","https://mall.carpool.example/notice/app/insurance_rules.html"));
                break;
            case R.id.ll_leave_words:
                // The messages load asynchronously; until they arrive, setData() is called instead
                // of show(list).
                if (mLeaveWordsBeans != null) {
                    mSelectLeaveWordsDialog.show(mLeaveWordsBeans);
                }else {
                    mSelectLeaveWordsDialog.setData();
                }
                break;
            case R.id.ll_time:
                showSelectStartTime();
                break;
            case R.id.tv_no_group:
                mGroupType = 3;
                setGroupStatus();
                break;
            case R.id.tv_group_N:
                mGroupType = 2;
                setGroupStatus();
                break;
            case R.id.tv_group_1:
                mGroupType = 1;
                setGroupStatus();
                break;
            case R.id.ll_people_count:
                if (mSelectPeopleCountDialog != null) {
                    mSelectPeopleCountDialog.setData(mPeopleCounts);
                }
                break;
            case R.id.ll_thank_fee:
                if (mThanksTipsDialog != null){
                    mThanksTipsDialog.setData(mTips);
                }

                break;
            case R.id.iv_change_location:
                // Swaps both the addresses and the city ids, so the price request after it uses
                // the new direction.
                AddressBean mNowBean = mGetOnBean;
                mGetOnBean = mGetOffBean;
                mGetOffBean = mNowBean;
                int mNowId = mId;
                mId = mEndId;
                mEndId = mNowId;
                if (mType == 1) {
                    mTvStartPosition.setText(mGetOnBean.title);
                    mTvEndPosition.setText(mGetOffBean.title);
                } else {
                    mTvStartPosition.setText(mGetOnBean.crossDomainTitle);
                    mTvEndPosition.setText(mGetOffBean.crossDomainTitle);
                }
                // Re-prices only when a people count is already chosen, because the price request
                // needs one.
                if (mPeopleCount!=-1){
                    getPrice();
                }
                break;
            case R.id.tv_confirm:
                // checkNull returns true when the time or the people count is missing and opens
                // the matching picker.
                if (checkNull()) {
                    return;
                }
                RouteSearch routeSearch = new RouteSearch(this);
                routeSearch.setRouteSearchListener(this);
                LatLonPoint mStatLatLng = new LatLonPoint(mGetOnBean.latitude, mGetOnBean.longitude);
                LatLonPoint mEndLatLng = new LatLonPoint(mGetOffBean.latitude, mGetOffBean.longitude);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStatLatLng, mEndLatLng);
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                        null, "");// 第一个参数表示路径规划的起点和终点
                // The route search is asynchronous and only fills mTime and mDistance.
                // showPayTipDialog runs at once and does not wait for the result.
                routeSearch.calculateDriveRouteAsyn(query);
                showPayTipDialog();
                break;
            case R.id.rlsf_both_callcar:
                vBoth.setVisibility(View.GONE);
                vOnly.setVisibility(View.VISIBLE);
                tvFaster.setBackground(getResources().getDrawable(R.mipmap.ic_both_textbg));
                llKCarFee.setVisibility(View.VISIBLE);
                break;
            case R.id.rlsf_only_kcar:
                vBoth.setVisibility(View.VISIBLE);
                vOnly.setVisibility(View.GONE);
                tvFaster.setBackground(getResources().getDrawable(R.mipmap.ic_both_textbggray));
                llKCarFee.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns true when input is missing and prompts for the first gap: start time first, then
     * people count.
     */
    private boolean checkNull() {
        if (TextUtils.isEmpty(mStartTimeStr)) {
            showSelectStartTime();
            return true;
        } else if (mPeopleCount == -1) {
            if (mSelectPeopleCountDialog != null) {
                mSelectPeopleCountDialog.setData(mPeopleCounts);
            }
            return true;
        }
        return false;
    }

    private void getLeaveWordsData() {
        ShareCarHttp.get().getLeaveWords(new Bean01Callback<LeaveWordsBean>() {
            @Override
            public void onSuccess(LeaveWordsBean bean) {
                mLeaveWordsBeans = bean.data;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });

    }

    private void showPayTipDialog() {
        showWaitingDialog("正在预约...", false);
        String startLonLat = mGetOnBean.longitude + "," + mGetOnBean.latitude;
        String endLonLat = mGetOffBean.longitude + "," + mGetOffBean.latitude;
        String startPosition = mTvStartPosition.getText().toString();
        String endPosition = mTvEndPosition.getText().toString();
        // The order is only submitted once a price has loaded.
        if (mPriceBean != null) {
            double sumTotal = mPriceBean.data.price;
            // Matches the main price shown by setView: data.price for type 3, otherwise
            // notSharePrice. sumTotal is always data.price.
            double mJiaPrice = mGroupType == 3 ? mPriceBean.data.price : mPriceBean.data.notSharePrice;

            ShareCarHttp.get().passenger(startLonLat, endLonLat,
                    mPriceBean.data.duration/60,mPriceBean.data.distance+"",
                    mType,mGroupType,mPeopleCount,mStringBuilder.toString(),
                    mFormat,
                    mStartTime1,
                    startPosition,
                    endPosition,
                    mEndId,
                    mGetOffBean.cityName,
                    sumTotal, mJiaPrice,
                    mAnyTimeStatus,
                    mId+"",
                    mGetOnBean.cityName,
                    mTraverId,
                   true, new Bean01Callback<BassengerBean>() {
                @Override
                public void onSuccess(BassengerBean bean) {
                    dismissWaitingDialog();
                    // While the activity runs the user gets a pay or skip prompt. Otherwise the
                    // order-state screen opens directly and this screen closes.
                    if (ActiveStatus==1){
                        PayTipDialog payTipDialog = new PayTipDialog(OrderTravelActivity.this) {
                            @Override
                            protected void pay() {
                                OrderTravelActivity.this.pay(bean);
                            }

                            @Override
                            protected void noPay() {
                                startActivity(OrderStateActivity.getNewIntent(OrderTravelActivity.this, bean.id, 0));
                                finish();
                            }

                        };
                        payTipDialog.setmMessage("你是星途用车的前1000名用户，取消预付将失去5折优惠");

                        payTipDialog.show();
                    }else {
                        startActivity(OrderStateActivity.getNewIntent(OrderTravelActivity.this, bean.id, 0));
                        finish();
                    }
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    showToast(msg);
                    dismissWaitingDialog();
                }
            });
        }
    }

    /**
     * 点击支付
     */
    private void pay(BassengerBean bean) {
        // mGroupType is only ever set to 1, 2 or 3 in this class, so one of the cases always
        // assigns sumTotal. For example, notSharePrice 30.5 with fee "10.00" gives total "40.50",
        // while mJiaPrice is passed without the fee as "30.5".
        BigDecimal sumTotal = null;
        double mJiaPrice = 0.00;
        //一口价
        switch (mGroupType) {
            case 1:case 2:
                sumTotal = new BigDecimal(String.valueOf(
                        mPriceBean.data.notSharePrice)).add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                mJiaPrice = mPriceBean.data.notSharePrice;
                break;
            case 3:
                sumTotal = new BigDecimal(String.valueOf(mPriceBean.data.price)).add(new BigDecimal(mFormat)).setScale(2, BigDecimal.ROUND_DOWN);
                mJiaPrice = mPriceBean.data.price;
                break;
        }
        startActivity(OrderDetailActivity.newIntent(OrderTravelActivity.this,
                bean.id,sumTotal.toString(),mJiaPrice+"",mFormat,"",mGetOnBean.longitude, mGetOnBean.latitude));
        finish();
    }

    /**
     * 选择开始时间
     */
    private void showSelectStartTime() {
        SelectTimeDialog selectTimeDialog = new SelectTimeDialog(this);
        selectTimeDialog.setOnBtnClickListener(new SelectTimeDialog.OnClickListener() {
            @Override
            public void onClickConfirm(CustomDateBean nowSelectDate, String hour, String minute, boolean mAnytimeGo) {
                // Three forms of the same time are kept. mStartTimeStr is "yyyy-MM-dd HH:mm" and
                // is used by checkNull and getPrice. mStartTime is the picker's display form.
                // mStartTime1 adds ":00" and is sent when the order is submitted.
                mStartTimeStr = mSimpleDateFormat.format(Long.valueOf(nowSelectDate.millisFormat)) + " " + hour + ":" + minute;
                mMIsAnytimeGo = mAnytimeGo;
                mStartTime = nowSelectDate.customFormat + hour + ":" + minute;
                mTvTime.setText(nowSelectDate.customFormat + hour + ":" + minute);
                // mAnyTimeStatus is 2 for "leave any time" and 1 otherwise. It stays 0 until a
                // time is picked, but checkNull blocks submitting before that.
                if (mAnytimeGo) {
                    mAnyTimeStatus = 2;
                    mTvTimeTip.setVisibility(View.VISIBLE);
                } else {
                    mTvTimeTip.setVisibility(View.GONE);
                    mAnyTimeStatus = 1;
                }
                mStartTime1 = mSimpleDateFormat.format(Long.valueOf(nowSelectDate.millisFormat)) + " " + hour + ":" + minute + ":00";
                // Right after a time is picked, this moves the user on to the people-count picker
                // if no count is set yet.
                checkNull();
            }
        });
        // The picker receives the trip type, 1 for in-city or 2 for cross-city.
        selectTimeDialog.initData(mType);
    }

    /**
     * The selected state always mirrors mGroupType, and every change asks for a new price.
     */
    private void setGroupStatus() {
        if (mGroupType == 1) {
            mTvGroup1.setSelected(true);
            mTvGroupN.setSelected(false);
            mTvNoGroup.setSelected(false);
        } else if (mGroupType == 2) {
            mTvGroup1.setSelected(false);
            mTvGroupN.setSelected(true);
            mTvNoGroup.setSelected(false);
        } else if (mGroupType == 3) {
            mTvGroup1.setSelected(false);
            mTvGroupN.setSelected(false);
            mTvNoGroup.setSelected(true);
        }
        getPrice();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int resultCode) {
        // Any other code leaves mTime and mDistance unchanged.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                DrivePath drivePath = result.getPaths().get(0);
                CityCodeCheckUtil.sendSMS(drivePath, "110", DateUtil.getTime(System.currentTimeMillis()),
                        mGetOnBean.cityName, mGetOffBean.cityName);
                if (drivePath == null) {
                    dismissWaitingDialog();
                    return;
                }
                // Distance in metres, turned into display text by getFriendlyLength.
                int dis = (int) drivePath.getDistance();
                // getDuration is in seconds and is truncated to whole minutes, so 754 becomes 12.
                mTime = (int) drivePath.getDuration() / 60;
                mDistance = AMapUtil.getFriendlyLength(dis);
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
