/*
 * Shows one passenger's ride request in a dialog anchored to the bottom of the screen. The
 * constructor applies layout and animation settings, binds every view and loads shared
 * preferences. setDataShowDiaglog then fills the views from a RouteBean and calls show(). The fill
 * computes the price, maps status codes to labels, and shows scaled distances from the driver,
 * between the passenger's two points and to the driver's end point. setOrdersOnClickListener
 * checks the button text written by setDataShowDiaglog, so it must be called after it.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.RouteBean;
import com.zenretra.userapp.utils.AMapUtil;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.PreferencesUtils;

import java.text.DecimalFormat;

public class PassengerInformationDetailsDialog extends Dialog {

    private Context mContext;

    private ImageView ivAvatar;

    private TextView tvName;

    private TextView tvLevel;

    private TextView tvPrice;

    private Button btnReceive;

    private TextView tvTime;

    private TextView tvPayStatus;

    private TextView tvStartPosition;

    private TextView tvEndPosition;

    private TextView tvGroupType;

    private TextView tvMessage;

    private TextView tvMatch;

    private TextView tvPeopleCount;

    private TextView tvDistance1;

    private TextView tvDistance2;

    private TextView tvDistance3;

    private TextView tvThankTip;

    private View line2;

    private PreferencesUtils mPreferencesUtils;

    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    private DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0");

    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0");

    private View llAvatar;

    // 司机当前位置
    private LatLng mDriverCurrentLatlng = App.mDriverCurrentLatLng;

    // 结束点位置
    private LatLng mDriverEndPosition;

    private boolean mIsShowMatch = false;

    public PassengerInformationDetailsDialog(@NonNull Context context) {
        // Passes 0 as the theme, but the two-argument constructor ignores that argument and always
        // uses CommonDialogStyle.
        this(context,0);
    }

    public PassengerInformationDetailsDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);

        mContext = context;
        // Full width, bottom gravity and a slide-from-bottom window animation are applied to the
        // dialog before any data is shown.
        DialogUtil.adjustDialogLayout(this,true,false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_passenger_information_details);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);
        // Must run after setContentView, because findViewById only searches the layout that was
        // just set.
        initView();

        mPreferencesUtils = GlobalPreferences.getInstance(mContext).getPreferencesUtils();
    }

    @SuppressLint("InvalidR2Usage")
    private void initView(){
        ivAvatar = findViewById(R.id.iv_avatar);
        llAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        tvLevel = findViewById(R.id.tv_level);
        tvPrice = findViewById(R.id.tv_price);
        btnReceive = findViewById(R.id.btn_receive);
        tvTime = findViewById(R.id.tv_time);
        tvPayStatus = findViewById(R.id.tv_pay_status);
        tvStartPosition = findViewById(R.id.tv_start_position);
        tvEndPosition = findViewById(R.id.tv_end_position);
        tvGroupType = findViewById(R.id.tv_group_type);
        tvMessage = findViewById(R.id.tv_message);
        tvDistance3 = findViewById(R.id.tv_distance3);
        tvDistance2 = findViewById(R.id.tv_distance2);
        tvPeopleCount = findViewById(R.id.tv_people_count);
        tvDistance1 = findViewById(R.id.tv_distance1);
        tvMatch = findViewById(R.id.tv_match);
        tvThankTip = findViewById(R.id.tv_thank_tip);
        line2 = findViewById(R.id.line2);
    }

    public void setDataShowDiaglog(RouteBean item) {

        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img)
                        .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(item.memberAvatar))
                .into(ivAvatar);


        tvName.setText(MatchUtils.place(item.memberLoginName));
        tvLevel.setText(item.levelRemark);
        // A thank-you fee of 0 hides the tip line. Otherwise the fee is formatted with pattern
        // "0", so 5.0 shows as "5".
        if (item.thankFee == 0){
            tvThankTip.setVisibility(View.GONE);
        } else {
            tvThankTip.setVisibility(View.VISIBLE);
            tvThankTip.setText(ResUtil.getString(R.string.ganxiefei3_,mDecimalFormat2.format(item.thankFee)));
        }

        // The price coefficient is read from preferences under "price_conff" and falls back to "1"
        // when the value is missing or empty.
        String percent = mPreferencesUtils.getString("price_conff");

        if (TextUtils.isEmpty(percent)) {
            percent = "1";
        }
        // Price is notShareTotal times the coefficient plus the thank-you fee, shown with two
        // decimals. For example, 30 × 0.9 + 5 gives "32.00". A non-numeric stored coefficient
        // makes Double.valueOf throw.
        tvPrice.setText(mDecimalFormat.format(item.notShareTotal * Double.valueOf(percent) + Double.valueOf(item.thankFee)) + "");

        String startTime = DateUtil.getTime3(item.startTime);

        // getTime3 must return a plain number of milliseconds, because Long.valueOf throws on any
        // other text.
        long timeMillis = Long.valueOf(startTime);
        tvTime.setText(DateUtil.getCustomFormatTime(timeMillis));

        // Only payStatus 1 shows "未支付" (unpaid) in red. Every other value is shown as paid in
        // grey.
        if (item.payStatus == 1) {
            tvPayStatus.setText("未支付");
            tvPayStatus.setTextColor(ResUtil.getColor(R.color.color_FF5353));
        } else {
            tvPayStatus.setText("已支付");
            tvPayStatus.setTextColor(ResUtil.getColor(R.color.color_666));
        }

        tvStartPosition.setText(item.startName);
        tvEndPosition.setText(item.endName);

        // travelType 1 is 1+1 carpool and 2 is 1+N carpool. Any other value shows as no carpool.
        if (item.travelType == 1) {
            tvGroupType.setText("拼车1+1");
        } else if (item.travelType == 2) {
            tvGroupType.setText("拼车1+N");
        } else {
            tvGroupType.setText("不拼车");
        }


        // Only status 1 (not yet accepted) leaves the button enabled with the text "接单". The text
        // written here is what setOrdersOnClickListener compares later.
        if (item.status == 1){  // 未接单
            btnReceive.setClickable(true);
            btnReceive.setEnabled(true);
            btnReceive.setText("接单");
        } else {
            btnReceive.setClickable(false);
            btnReceive.setEnabled(false);
            if (item.status == 2){  // 已接单
                btnReceive.setText("已接单");
            }else if (item.status == 3){
                btnReceive.setText("已取消");
            }else {
                // Every status other than 1, 2 and 3 shows as finished.
                btnReceive.setText("完成");
            }
        }

        // An empty remark hides both the message and its divider line2, so no empty separator is
        // left behind.
        if (TextUtils.isEmpty(item.remark)) {
            tvMessage.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("留言：" + item.remark);
            line2.setVisibility(View.VISIBLE);
        }

        tvPeopleCount.setText(item.amount + "人");

        // The driver location is read again on each call. Without it the distance is skipped and
        // tvDistance1 is left empty.
        mDriverCurrentLatlng = App.mDriverCurrentLatLng;
        tvDistance1.setText("");
        if (mDriverCurrentLatlng != null){
            // startingPoint is "longitude,latitude", so index 1 becomes the LatLng latitude. A
            // string without a comma throws ArrayIndexOutOfBoundsException.
            String[] startPoint = (item.startingPoint).split(",");

            // The result of getDistance is divided by 1000 to get the km value shown.
            double gdDis = AMapUtil.getDistance(mDriverCurrentLatlng, new LatLng(Double.valueOf(startPoint[1]), Double.valueOf(startPoint[0]))) / 1000.0;

            String gdis = "";
            // The straight-line km value is scaled up by band. Below 10 it is divided by 0.618,
            // from 10 to below 20 by 0.75, and from 20 to below 30 by 0.8. At 30 and above it is
            // unchanged. For example, 6.18 shows as "10.0km" and 16 shows as "21.3km".
            if (gdDis < 10) {
                gdis = mDecimalFormat1.format(gdDis / 0.618);
            } else if (gdDis >= 10 && gdDis < 20) {
                gdis = mDecimalFormat1.format(gdDis / 0.75);
            } else if (gdDis >= 20 && gdDis < 30) {
                gdis = mDecimalFormat1.format(gdDis / 0.8);
            } else {
                gdis = mDecimalFormat1.format(gdDis);
            }
            tvDistance1.setText(gdis + "km");
        }

        // The distance from the passenger's start to end is always computed, so both point strings
        // must hold two numeric parts.
        String[] startPoint = (item.startingPoint).split(",");
        String[] endPoint = (item.endPoint).split(",");

        double gdDis = AMapUtil.getDistance(new LatLng(Double.valueOf(endPoint[1]), Double.valueOf(endPoint[0])), new LatLng(Double.valueOf(startPoint[1]), Double.valueOf(startPoint[0]))) / 1000.0;

        String gdis = "";
        // Uses the same banded scaling as the driver distance above.
        if (gdDis < 10) {
            gdis = mDecimalFormat1.format(gdDis / 0.618);
        } else if (gdDis >= 10 && gdDis < 20) {
            gdis = mDecimalFormat1.format(gdDis / 0.75);
        } else if (gdDis >= 20 && gdDis < 30) {
            gdis = mDecimalFormat1.format(gdDis / 0.8);
        } else {
            gdis = mDecimalFormat1.format(gdDis);
        }
        tvDistance2.setText(gdis + "km");


        // When there is no driver end position, tvDistance3 keeps its old text, but it is hidden
        // further down.
        if (mDriverEndPosition != null){
            String[] endPoint2 = (item.endPoint).split(",");
            double gdDis2 = AMapUtil.getDistance(mDriverEndPosition, new LatLng(Double.valueOf(endPoint2[1]), Double.valueOf(endPoint2[0]))) / 1000.0;

            String gdis2 = "";
            if (gdDis2 < 10) {
                gdis2 = mDecimalFormat1.format(gdDis2 / 0.618);
            } else if (gdDis2 >= 10 && gdDis2 < 20) {
                gdis2 = mDecimalFormat1.format(gdDis2 / 0.75);
            } else if (gdDis2 >= 20 && gdDis2 < 30) {
                gdis2 = mDecimalFormat1.format(gdDis2 / 0.8);
            } else {
                gdis2 = mDecimalFormat1.format(gdDis2);
            }
            tvDistance3.setText(gdis2 + "km");
        }

        // Visibility is reset first because an earlier call may have hidden the match view.
        tvMatch.setVisibility(View.VISIBLE);
        // A match of 0 hides the view. 1–50 shows "低于50%" (below 50%), and 95 or more is capped at
        // "95%". Other values show as-is, for example 72 shows "72%".
        if (item.match == 0) {
            tvMatch.setVisibility(View.GONE);
        } else if (item.match <= 50 && item.match > 0) {
            tvMatch.setText(ResUtil.getString(R.string.wenhedu_,"低于50%"));
        } else if (item.match >= 95) {
            tvMatch.setText(ResUtil.getString(R.string.wenhedu_,"95%"));
        } else {
            tvMatch.setText(ResUtil.getString(R.string.wenhedu_,item.match + "%"));
        }

        // The end-distance value and its label are shown or hidden together, based on whether a
        // driver end position is set.
        tvDistance3.setVisibility(mDriverEndPosition != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvEndTag).setVisibility(mDriverEndPosition != null ? View.VISIBLE : View.GONE);

        // show() comes last, so the dialog appears already filled.
        show();
    }

    public void setOrdersOnClickListener(View.OnClickListener onClickListener) {
        // The listener is attached only while the button reads "接单", which means only after
        // setDataShowDiaglog has loaded a status-1 route.
        if (btnReceive.getText().equals("接单")) {
            btnReceive.setOnClickListener(onClickListener);
        }
    }
}
