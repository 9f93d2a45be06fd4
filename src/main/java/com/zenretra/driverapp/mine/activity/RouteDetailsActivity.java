/*
 * Shows the details of one past order for the driver: a map with the driving route plus one of
 * three cards, chosen by a state code where 0 is completed, 1 cancelled and 2 unpaid. Callers
 * build the launch intent with getNewIntent, and initData reads the state code and order id back,
 * shows the matching card and requests the order with MineHttp.selectTravel. The success callback
 * fills the card through setDoneView, setCancelView or setNotPayView, which also attach the click
 * listeners. It then asks for the route between the start and end points. The phone view on the
 * completed card calls getVertualPhone, which reads mOrderId.
 */
package com.zenretra.driverapp.mine.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseMapActivity;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.bean.VertualPhoneBean;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.bean.MorePassengerBean;
import com.zenretra.driverapp.mine.bean.SelectTravelBean;
import com.zenretra.driverapp.mine.widget.MorePassengerDialog;
import com.zenretra.driverapp.mine.widget.OrderPayDetailsDialog;
import com.zenretra.driverapp.utils.TransformUtil;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.PreferencesUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 司机接单历史详情界面
 */

public class RouteDetailsActivity extends BaseMapActivity {
    /**
     * Intent extra keys shared by getNewIntent and initData; if an extra is absent, initData falls
     * back to -1.
     */
    private static String STATE_TYPE = "state_type";
    private static String ORDER_ID = "order_id";
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.cv_details_done)
    CardView mCvDetailsDone;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_from_where)
    TextView mTvFromWhere;
    @BindView(R.id.tv_to_where)
    TextView mTvToWhere;
    @BindView(R.id.tv_phone)
    TextView mIvPhone;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_check_details)
    TextView mTvCheckDetails;
    @BindView(R.id.cv_details_cancel)
    CardView mCvDetailsCancel;
    @BindView(R.id.tv_from_where_cancel)
    TextView mTvFromWhereCancel;
    @BindView(R.id.tv_to_where_cancel)
    TextView mTvToWhereCancel;
    @BindView(R.id.view_cancel)
    View mViewCancel;
    @BindView(R.id.iv_order_cancel)
    ImageView mIvOrderCancel;
    @BindView(R.id.tv_order_cancel)
    TextView mTvOrderCancel;
    @BindView(R.id.tv_order_cancel_rule)
    TextView mTvOrderCancelRule;
    @BindView(R.id.iv_icon_nopay)
    ImageView mIvIconNopay;
    @BindView(R.id.tv_name_nopay)
    TextView mTvNameNopay;
    @BindView(R.id.tv_from_where_nopay)
    TextView mTvFromWhereNopay;
    @BindView(R.id.tv_to_where_nopay)
    TextView mTvToWhereNopay;
    @BindView(R.id.iv_phone_nopay)
    TextView mIvPhoneNopay;
    @BindView(R.id.view_nopay)
    View mViewNopay;
    @BindView(R.id.tv_price_nopay)
    TextView mTvPriceNopay;
    @BindView(R.id.tv_check_details_nopay)
    TextView mTvCheckDetailsNopay;
    @BindView(R.id.cv_details_nopay)
    CardView mCvDetailsNopay;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.iv_copy)
    ImageView mIvCopy;
    @BindView(R.id.tv_order_num_nopay)
    TextView mTvOrderNumNopay;
    @BindView(R.id.iv_copy_nopay)
    ImageView mIvCopyNopay;


    /**
     * Builds the launch intent this class reads; stateType must be 0, 1 or 2 for a card to show,
     * and orderId is passed on to selectTravel and getVertualPhone.
     */
    public static Intent getNewIntent(Context context, int stateType, int orderId) {
        Intent intent = new Intent(context, RouteDetailsActivity.class);
        intent.putExtra(STATE_TYPE, stateType);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    /**
     * Source of the price coefficient read under "price_conff" for completed orders.
     */
    private PreferencesUtils mPreferencesUtils;
    /**
     * State code and order id from the intent, each -1 when the extra is absent; mOrderId == -1
     * blocks the phone lookup.
     */
    private int mStateType;
    private int mOrderId;
    /**
     * Created in initDialog and read only by the check-details listener, which is attached only
     * after the order has loaded.
     */
    private OrderPayDetailsDialog mOrderPayDetailsDialog;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_route_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initMap receives savedInstanceState and the map view id before initData starts the
        // request whose callback calls queryDirveRoute.
        initTitleBar(mTitlebar);
        mPreferencesUtils = GlobalPreferences.getInstance(this).getPreferencesUtils();
        initMap(savedInstanceState, R.id.mapView);
        initData();
        initDialog();

    }

    private void initDialog() {
        mOrderPayDetailsDialog = new OrderPayDetailsDialog(this);

    }

    private void initData() {
        Intent intent = getIntent();
        mStateType = intent.getIntExtra(STATE_TYPE, -1);
        mOrderId = intent.getIntExtra(ORDER_ID, -1);

        // The unpaid card's phone view gets no listener anywhere, so only the completed card
        // offers a call.
        mIvPhoneNopay.setClickable(false); //不可点击

        // Cards are toggled before the request so the right one shows while loading; an unknown
        // code hides all three, but the route is still requested.
        showView(mStateType);
        // This dialog is dismissed in both onSuccess and onFailure.
        showWaitingDialog(R.string.qingshaohou, true);

        MineHttp.get().selectTravel(mOrderId, new Bean01Callback<SelectTravelBean>() {
            @Override
            public void onSuccess(SelectTravelBean selectTravelBean) {
                dismissWaitingDialog();

                // Only the card chosen by mStateType is filled; a code outside 0 to 2 matches no
                // case and skips straight to the route.
                switch (mStateType) {
                    case 0:
                        mTvOrderNum.setText(selectTravelBean.getData().getOrderNo());
                        // Completed fare is total times the stored coefficient (default "1" when
                        // unset) plus the thank fee. For total "20", coefficient "1.5" and thank
                        // fee "5": 20 × 1.5 = 30.0, plus 5 gives 35.0. A non-numeric total,
                        // coefficient or fee makes Double.valueOf throw NumberFormatException
                        // inside this callback.
                        String s = mPreferencesUtils.getString("price_conff");
                        if (TextUtils.isEmpty(s)) {
                            s = "1";
                        }
                        String thankFee = selectTravelBean.getData().getThankFee();
                        double v = Double.valueOf(selectTravelBean.getData().getTotal()) * Double.valueOf(s);
                        double v1 = Double.valueOf(thankFee);
                        // v2 is passed as text twice, as the shown price and as the sum for the
                        // details dialog. The car part is TransformUtil.sub of v2 and the thank
                        // fee with scale 2, and the thank fee itself is passed unchanged.
                        double v2 = v + v1;

                        //计算车费  TransformUtil.sub
                        setDoneView(selectTravelBean.getData().getPassengerAvatar(), selectTravelBean.getData().getPassengerName(), selectTravelBean.getData().getStartName(),
                                selectTravelBean.getData().getEndName(), v2 + "", v2 + "", TransformUtil.sub(v2 + "", selectTravelBean.getData().getThankFee(), 2), selectTravelBean.getData().getThankFee() + "",
                                selectTravelBean.getData().getPayType(), selectTravelBean.getData().getPassengerTelephone(), selectTravelBean.getOthers());

                        break;
                    case 1:
                        setCancelView(selectTravelBean.getData().getStartName(), selectTravelBean.getData().getEndName());
                        break;
                    case 2:
                        // The unpaid card shows the money field as received, without the
                        // coefficient applied to completed orders.
                        mTvOrderNumNopay.setText(selectTravelBean.getData().getOrderNo());
                        setNotPayView(selectTravelBean.getData().getPassengerAvatar(), selectTravelBean.getData().getPassengerName(), selectTravelBean.getData().getStartName(),
                                selectTravelBean.getData().getEndName(), selectTravelBean.getData().getMoney(), selectTravelBean.getData().getPassengerTelephone());

                        break;
                }

                //设置起点数据和终点数据
                String[] startpoints = selectTravelBean.getData().getStartingPoint().split(",");
                // Points arrive as "longitude,latitude": index 1 becomes the latitude and index 0
                // the longitude, so "113.9,22.5" gives latitude 22.5 and longitude 113.9.
                String[] endpoints = selectTravelBean.getData().getEndPoint().split(",");
                LatLonPoint start = new LatLonPoint(Double.valueOf(startpoints[1]), Double.valueOf(startpoints[0]));
                LatLonPoint end = new LatLonPoint(Double.valueOf(endpoints[1]), Double.valueOf(endpoints[0]));

                //设置地图上显示路线 等数据
                queryDirveRoute(start, end, true);

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure the cards stay empty and no route is requested.
                showToast(msg);
                dismissWaitingDialog();

            }
        });

    }


    /**
     * For codes 0 to 2 exactly one card is VISIBLE; the rest are GONE so they take no layout
     * space.
     */
    private void showView(int stateType) {
        mCvDetailsDone.setVisibility(stateType == 0 ? View.VISIBLE : View.GONE);
        mCvDetailsCancel.setVisibility(stateType == 1 ? View.VISIBLE : View.GONE);
        mCvDetailsNopay.setVisibility(stateType == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Formats amounts to two decimals, e.g. 35.0 becomes "35.00"; used for the completed card's
     * price and every amount in its details dialog.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    /**
     * 未支付
     *
     * @param icon
     * @param name
     * @param from
     * @param to
     */
    private void setNotPayView(String icon, String name, String from, String to, String money, String passengerPhone) {
        // Loads the passenger avatar cropped to a circle from the source HeaderUtils derives from
        // icon, with the default head image as placeholder.
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.img_passenger_head).transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(icon)).into(mIvIconNopay);
        mTvNameNopay.setText(MatchUtils.place(name));
        mTvFromWhereNopay.setText(from);
        mTvToWhereNopay.setText(to);
        // money is put into the R.string.price format without reformatting.
        mTvPriceNopay.setText(getString(R.string.price, money));

        // Copies the order number set in the success callback; if that text is empty, nothing is
        // copied and no toast shows.
        mIvCopyNopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String orderNum = mTvOrderNumNopay.getText().toString();
                if (!TextUtils.isEmpty(orderNum)) {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(orderNum);
                    showOneToast("已复制到粘贴板");
                }
            }
        });

    }

    /**
     * Asks the server for a phone number for this order. A non-empty result goes to makePhone with
     * this activity, and an empty one ends silently. Both outcomes close the waiting dialog opened
     * by the phone click handler.
     */
    private void getVertualPhone() {
        ShareCarHttp.get().getVertualPhone(mOrderId + "", new Bean01Callback<VertualPhoneBean>() {
            @Override
            public void onSuccess(VertualPhoneBean response) {
                dismissWaitingDialog();
                if (TextUtils.isEmpty(response.data)) {
                    return;
                }
                RouteDetailsActivity.makePhone(response.data, getActivity());
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);

            }
        });

    }

    /**
     * 已取消
     *
     * @param from
     * @param to
     */
    private void setCancelView(String from, String to) {
        mTvFromWhereCancel.setText(from);
        mTvToWhereCancel.setText(to);

        // The rule link only shows a toast with fixed text.
        mTvOrderCancelRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("取消规则");
            }
        });

    }

    /**
     * 已完成
     *
     * @param icon
     * @param name
     * @param from
     * @param to
     */
    private void setDoneView(String icon, String name, String from, String to, String mPrice, String sumPrice, String
            carPrice, String thanksPrice, String payType, String passengerPhone, final List<SelectTravelBean.OthersBean> list) {
        // Same circular avatar loading as the unpaid card, into the completed card's image view.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.img_passenger_head)
                .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(icon))
                .into(mIvIcon);
        mTvName.setText(MatchUtils.place(name));
        mTvFromWhere.setText(from);
        mTvToWhere.setText(to);
        mTvPrice.setText(getString(R.string.price, mDecimalFormat.format(Double.valueOf(mPrice))));
        // The dialog and list are built once per call and captured by the name listener; each
        // entry of the others list becomes a MorePassengerBean of avatar, name and level.
        final MorePassengerDialog morePassengerDialog = new MorePassengerDialog(this);
        final List<MorePassengerBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SelectTravelBean.OthersBean othersBean = list.get(i);
            MorePassengerBean morePassengerBean = new MorePassengerBean(othersBean.getPassengerAvatar(), othersBean.getPassengerName(), othersBean.getLevel());
            data.add(morePassengerBean);
        }

        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no other passengers the tap does nothing; otherwise the list goes to the
                // dialog through setData.
                if (data.size() == 0) {
                    return;
                }
                morePassengerDialog.setData(data);
            }
        });

        mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the lookup when the intent carried no order id.
                if (mOrderId != -1) {
                    RouteDetailsActivity.this.showWaitingDialog("请稍等...", true);
                    RouteDetailsActivity.this.getVertualPhone();
                }
            }
        });

        mTvCheckDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three amounts are parsed and reformatted on each tap; payType is passed as
                // received.
                mOrderPayDetailsDialog.setDataAndShow(mDecimalFormat.format(Double.valueOf(sumPrice)),
                        mDecimalFormat.format(Double.valueOf(carPrice)), mDecimalFormat.format(Double.valueOf(thanksPrice)), payType);
            }
        });

        mIvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String orderNum = mTvOrderNum.getText().toString();
                if (!TextUtils.isEmpty(orderNum)) {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(orderNum);
                    showOneToast("已复制到粘贴板");
                }

            }
        });


    }


}
