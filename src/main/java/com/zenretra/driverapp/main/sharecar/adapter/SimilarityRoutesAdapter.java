/*
 * Renders passenger route cards for a driver to accept. Each card shows the avatar, name, level
 * badge, price, start time, payment state, carpool type, match rate, an optional thank-you fee,
 * the message, trip length, passenger count and the driver's estimated distance to the pickup. The
 * constructor reads the shared preferences once and prepares the number formats, and
 * setDriverCurrentPosition supplies the driver location that later binds use. Taps on the accept
 * button, the avatar area and the whole row are forwarded with the row position to the listener
 * set through setOnBtnClickListener, and are dropped while no listener is set.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.bean.RouteBean;
import com.zenretra.userapp.utils.AMapUtil;
import com.zenretra.driverapp.utils.DateUtil;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.PreferencesUtils;

import java.text.DecimalFormat;

public class SimilarityRoutesAdapter extends BaseRecyclerAdapter<RouteBean> {
    private  Context mContext;
    /**
     * Preferences from GlobalPreferences, read on every bind for the price coefficient.
     */
    private final PreferencesUtils mPreferencesUtils;
    private final  DecimalFormat mDecimalFormat;
    private final DecimalFormat mDecimalFormat1;
    /**
     * Null until setDriverCurrentPosition is called, and while it is null the pickup distance text
     * is not written.
     */
    private LatLng mDriverCurrentLatlng;
    private OnClickListener mOnClickListener;
    private final DecimalFormat mDecimalFormat2;

    public SimilarityRoutesAdapter(Context context) {
        mContext = context;
        GlobalPreferences globalPreferences = GlobalPreferences.getInstance(context);
        mPreferencesUtils = globalPreferences.getPreferencesUtils();
        // The three formats keep two, one and zero decimal places, so 3.456 prints as 3.46, 3.5
        // and 3.
        mDecimalFormat = new DecimalFormat("0.00");
        mDecimalFormat1 = new DecimalFormat("0.0");
        mDecimalFormat2 = new DecimalFormat("0");
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_similarity_routes;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        // position is final so the click listeners below report the position this view was bound
        // for.
        final RouteBean item = getItem(position);
        ImageView ivAvatar = holder.getImage(R.id.iv_avatar);
        LinearLayout llAvatar = (LinearLayout) holder.getView(R.id.ll_avatar);
        TextView tvName = holder.getText(R.id.tv_name);
        TextView tvLevel = holder.getText(R.id.tv_level);
        TextView tvPrice = holder.getText(R.id.tv_price);
        Button btnReceive = (Button) holder.getView(R.id.btn_receive);
        TextView tvTime = holder.getText(R.id.tv_time);//开始出行时间
        TextView tvPayStatus = holder.getText(R.id.tv_pay_status);//支付状态
        TextView tvMatch = holder.getText(R.id.tv_match);//匹配度
        TextView tvStartPosition = holder.getText(R.id.tv_start_position);//出发地
        TextView tvEndPosition = holder.getText(R.id.tv_end_position);//目的地
        TextView tvGroupTypeNoTip = holder.getText(R.id.tv_group_type_no_tip);//拼车类型-无小费
        LinearLayout llBottom = (LinearLayout) holder.getView(R.id.ll_bottom);
        TextView tvThankTip = holder.getText(R.id.tv_thank_tip);//谢谢费
        TextView tvGroupTypeTip = holder.getText(R.id.tv_group_type_tip);//拼车类型-有小费
        TextView tvMessage = holder.getText(R.id.tv_message);//留言
        TextView tvDistance= holder.getText(R.id.tv_distance);//公里数
        TextView tvPeopleCount = holder.getText(R.id.tv_people_count);//乘车人数
        TextView tvDriverPassengerDistance = holder.getText(R.id.tv_driver_passenger_distance);//距离起点km

        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img)
                        .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(item.memberAvatar))
                .into(ivAvatar);
        tvName.setText(MatchUtils.place(item.memberLoginName));
        tvLevel.setText(item.levelRemark);
        // Only the exact label "优" gets the shape_24b45a background. Any other text, including
        // null, gets shape_4390cc.
        if("优".equals(item.levelRemark)){
            tvLevel.setBackgroundResource(R.drawable.shape_24b45a_r4);
        }else{
            tvLevel.setBackgroundResource(R.drawable.shape_4390cc_r4);
        }
        // price_conff is a string multiplier. A missing or empty value falls back to "1", which
        // leaves the price unscaled, and a non-numeric value makes Double.valueOf throw.
        String price_conff = mPreferencesUtils.getString("price_conff");
        if (TextUtils.isEmpty(price_conff)) {
            price_conff = "1";
        }
        // For example, notShareTotal 30, discountsFee 5 and price_conff "1.2" give 35 × 1.2 = 42,
        // shown as 42.00.
        double v = (item.notShareTotal + item.discountsFee) * Double.valueOf(price_conff);
        tvPrice.setText(mDecimalFormat.format(v));
        tvTime.setText(DateUtil.getCustomFormatTime(Long.valueOf(DateUtil.getTime3(item.startTime))));
        if (item.payStatus == 1) {//未支付
            tvPayStatus.setText("未支付");
            tvPayStatus.setTextColor(ResUtil.getColor(R.color.color_FF5353));
        } else {
            tvPayStatus.setText("已支付");
            tvPayStatus.setTextColor(ResUtil.getColor(R.color.color_666));
        }


        tvStartPosition.setText(item.startName);
        tvEndPosition.setText(item.endName);

        // Both carpool type views get the same text, and the thank-you fee check below decides
        // which one is visible.
        if (item.travelType == 1) {/*拼车类型   1 + 1  2 + N  其他 不拼车*/
            tvGroupTypeNoTip.setText("拼车1+1");
            tvGroupTypeTip.setText("拼车1+1");
        } else if (item.travelType == 2) {
            tvGroupTypeNoTip.setText("拼车1+N");
            tvGroupTypeTip.setText("拼车1+N");
        } else {
            tvGroupTypeNoTip.setText("不拼车");
            tvGroupTypeTip.setText("不拼车");
        }

        // Zero hides the match rate. Otherwise the value is clamped for display: 40 shows <=50%,
        // 97 shows 95% and 72 shows 72%.
        if (item.match == 0) {//匹配度为空
            tvMatch.setVisibility(View.GONE);
        } else {
            tvMatch.setVisibility(View.VISIBLE);
            if (Double.valueOf(item.match) <= 50) {
                tvMatch.setText(ResUtil.getString(R.string.wenhedu_,"<=50%"));
            } else if (Double.valueOf(item.match) >= 95) {
                tvMatch.setText(ResUtil.getString(R.string.wenhedu_,"95%"));
            } else {
                tvMatch.setText(ResUtil.getString(R.string.wenhedu_,item.match+"%"));
            }
        }

        // With no thank-you fee, the tip views are hidden and the bottom bar is white. With a fee,
        // the tip amount appears and the bar uses color_FAFAFA.
        if (item.thankFee == 0f) {//无小费
            tvGroupTypeNoTip.setVisibility(View.VISIBLE);
            tvGroupTypeTip.setVisibility(View.GONE);
            tvThankTip.setVisibility(View.GONE);
            llBottom.setBackgroundColor(ResUtil.getColor(R.color.white));
        } else {//有小费
            tvGroupTypeNoTip.setVisibility(View.GONE);
            tvGroupTypeTip.setVisibility(View.VISIBLE);
            tvThankTip.setVisibility(View.VISIBLE);
            llBottom.setBackgroundColor(ResUtil.getColor(R.color.color_FAFAFA));
            // Appending an empty string passes the fee to the format string as text.
            tvThankTip.setText(ResUtil.getString(R.string.ganxiefei_,item.thankFee+""));
        }

        if (TextUtils.isEmpty(item.remark)) {//备注为空
            tvMessage.setText("留言：无");
        } else {
            tvMessage.setText("留言："+item.remark);
        }

        // An empty distance keeps the "0.00" fallback. Otherwise it is reformatted to one decimal
        // place, so "12.345" shows as 12.3.
        String distanceStr = "0.00";
        if (!TextUtils.isEmpty(item.distance)) {
            distanceStr = mDecimalFormat1.format(Double.valueOf(item.distance));
        }
        tvDistance.setText(ResUtil.getString(R.string.gonglishu_,distanceStr));

        tvPeopleCount.setText(ResUtil.getString(R.string.renshu_,item.amount));

        if(mDriverCurrentLatlng!=null){
            String startinPoint=item.startingPoint;//经纬度
            // startingPoint holds longitude and then latitude separated by a comma, so index 1 is
            // the latitude and index 0 is the longitude.
            String[] split = startinPoint.split(",");
            double startLat = Double.valueOf(split[1]);
            double startLng = Double.valueOf(split[0]);

            LatLng passLatlng=new LatLng(startLat,startLng);
            //乘客距司机当前位置的距离（km）
            double passDistance=AMapUtil.getDistance(mDriverCurrentLatlng, passLatlng)/1000;
            String distance="";
            // The kilometres are divided by a band-dependent factor before display. 5 km becomes 5
            // / 0.618 ≈ 8.1, 15 km becomes 20.0 and 24 km becomes 30.0, while 30 km or more shows
            // >35.
            if(passDistance<10){
                distance= mDecimalFormat1.format(passDistance/0.618);
            }else  if(passDistance>=10&&passDistance<20){
                distance= mDecimalFormat1.format(passDistance/0.75);
            }else  if(passDistance>=20&&passDistance<30){
               distance= mDecimalFormat1.format(passDistance/0.80);
            }else{
               distance= ">35";
            }
            tvDriverPassengerDistance.setText(ResUtil.getString(R.string.sijidaochengkejuli_,distance));
        }

        // Each bind sets new listeners, so a recycled view reports its current position.
        btnReceive.setOnClickListener(new View.OnClickListener() {//接单
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickReceiveOrder(position);
                }
            }
        });


        llAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickAvatar(position);
                }
            }
        });
        // The row-click listener is adapter-wide and is set again on each bind. It passes the
        // parent, holder and position straight through.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(parent, holder,position);
                }
            }
        });

    }

    public void setOnBtnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Does not refresh the list. Visible rows pick up the new location only when they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setDriverCurrentPosition(LatLng mCurrentLatlng) {
        mDriverCurrentLatlng = mCurrentLatlng;
    }

    /**
     * Callbacks for the three tap targets. Each one receives the adapter position captured when
     * the row was bound.
     */
    public interface OnClickListener {
        void onClickReceiveOrder(int position);
        void onClickAvatar(int position);
        void onItemClick(ViewGroup parent, CommonHolder holder, int position);
    }
}
