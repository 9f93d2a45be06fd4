/*
 * Binds nearby passenger trip requests into the rows of an order detail screen, using its own
 * layout. Pricing, order status and payment labels follow the main nearby list. This list also
 * shows the trip distance from the bean's distance string and a fixed text when there is no
 * message. The driver-to-pickup distance appears only once the driver's position is set, and the
 * match label is evaluated on every bind. Accept, avatar and row taps are forwarded to one
 * OnClickListener with the row position.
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

public class OrderDetailNearbyRoutesAdapter extends BaseRecyclerAdapter<RouteBean> {


    private OnClickListener mOnClickListener;
    private LatLng mDriverCurrentLatlng;
    private boolean mIsShowMatch =false;
    private final DecimalFormat mDecimalFormat;
    private final DecimalFormat mDecimalFormat1;
    /**
     * Source of the price coefficient that is read on each bind.
     */
    private final PreferencesUtils mPreferencesUtils;
    private final DecimalFormat mDecimalFormat2;

    private Context mContext;

    public OrderDetailNearbyRoutesAdapter(Context context) {
        mContext = context;
        mPreferencesUtils = GlobalPreferences.getInstance(context).getPreferencesUtils();
        mDecimalFormat=new DecimalFormat("0.00");
        mDecimalFormat1=new DecimalFormat("0.0");
        mDecimalFormat2=new DecimalFormat("0");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_nearby_routes_order_detail;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        RouteBean routeBean = getItem(position);
        ImageView ivAvatar = holder.getImage(R.id.iv_avatar);
        LinearLayout llAvatar=(LinearLayout)holder.getView(R.id.ll_avatar);
        TextView tvName = holder.getText(R.id.tv_name);
        TextView tvLevel = holder.getText(R.id.tv_level);
        TextView tvPrice = holder.getText(R.id.tv_price);
        Button btnReceive = (Button) holder.getView(R.id.btn_receive);
        TextView tvTime = holder.getText(R.id.tv_time);
        TextView tvPayStatus = holder.getText(R.id.tv_pay_status);
        TextView tvMatch = holder.getText(R.id.tv_match);
        TextView tvStartPosition = holder.getText(R.id.tv_start_position);
        TextView tvEndPosition = holder.getText(R.id.tv_end_position);
        TextView tvGroupType = holder.getText(R.id.tv_group_type);
        TextView tvMessage = holder.getText(R.id.tv_message);
        TextView tvDistance = holder.getText(R.id.tv_distance);
        TextView tvPeopleCount = holder.getText(R.id.tv_people_count);
        TextView tvDriverPassengerDistance = holder.getText(R.id.tv_driver_passenger_distance);
        TextView tvThankTip = holder.getText(R.id.tv_thank_tip);
        // Loads the avatar circle-cropped, with a placeholder until it arrives.
        Glide.with(mContext).applyDefaultRequestOptions(
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img).transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(routeBean.memberAvatar))
                .into(ivAvatar);
        tvName.setText(MatchUtils.place(routeBean.memberLoginName));
        // Any isDemo other than 0 shows a fixed level label instead of levelRemark.
        if (routeBean.isDemo == 0) {
            tvLevel.setText(routeBean.levelRemark);
        } else {
            tvLevel.setText(mContext.getString(R.string.leavel_driver));
        }
        // A missing coefficient counts as 1, and a non-numeric one makes Double.valueOf throw.
        String priceS = mPreferencesUtils.getString("price_conff");
        if (TextUtils.isEmpty(priceS)){
            priceS = "1";
        }
        double price = Double.valueOf(priceS);
        // Hidden when there is no thank-you fee, otherwise shown as a whole number.
        if (routeBean.thankFee == 0) {
            tvThankTip.setVisibility(View.GONE);
        } else {
            tvThankTip.setVisibility(View.VISIBLE);
            tvThankTip.setText(ResUtil.getString(R.string.ganxiefei3_,mDecimalFormat2.format(routeBean.thankFee)));
        }
        // Price is notShareTotal times the coefficient plus thankFee, to two decimals. For
        // example, 30 with coefficient 1 and no fee shows 30.00.
        String notShareTotal = mDecimalFormat.format(routeBean.notShareTotal * price +Double.valueOf(routeBean.thankFee));
        tvPrice.setText(""+notShareTotal);
        long time = Long.valueOf(DateUtil.getTime3(routeBean.startTime));
        String customFormatTime = DateUtil.getCustomFormatTime(time);
        tvTime.setText(customFormatTime);
        tvStartPosition.setText(routeBean.startName);
        tvEndPosition.setText(routeBean.endName);
        if (routeBean.travelType==1){//1+1
            tvGroupType.setText("拼车1+1");
        }else if (routeBean.travelType==2){//1+N
            tvGroupType.setText("拼车1+N");
        }else {//不拼车
            tvGroupType.setText("不拼车");
        }

        // Every payStatus other than 1 is treated as paid; the color is set in both branches for
        // recycled rows.
        if (routeBean.payStatus == 1) {//未支付
            tvPayStatus.setText("未支付");
            tvPayStatus.setTextColor(ResUtil.getColor(R.color.color_FF5353));
        } else {
            tvPayStatus.setText("已支付");
            tvPayStatus.setTextColor(ResUtil.getColor(R.color.color_666));
        }

        tvStartPosition.setText(routeBean.startName);
        tvEndPosition.setText(routeBean.endName);
        // Only status 1 keeps the accept button usable. Other statuses disable it, and any value
        // above 3 shows as finished.
        if (routeBean.status == 1) {//待接单
            btnReceive.setClickable(true);
            btnReceive.setEnabled(true);
            btnReceive.setText("接单");
        } else {
            btnReceive.setClickable(false);
            btnReceive.setEnabled(false);
            if (routeBean.status == 2) {//待服务
                btnReceive.setText("已接单");
            } else if (routeBean.status == 3) {//已取消
                btnReceive.setText("已取消");
            } else {//已完成
                btnReceive.setText("完成");
            }
        }
        // An empty remark shows a fixed "none" message instead of hiding the view.
        if (TextUtils.isEmpty(routeBean.remark)) {
            tvMessage.setText("留言：无");
        } else {
            tvMessage.setText("留言：" + routeBean.remark);
        }
        // An empty distance shows 0.00, otherwise the value is shown to one decimal, e.g. "12.34"
        // shows 12.3. Non-numeric text makes Double.valueOf throw.
        String distance="0.00";
        if (!TextUtils.isEmpty(routeBean.distance)){
            distance=mDecimalFormat1.format(Double.valueOf(routeBean.distance));
        }
        tvDistance.setText(ResUtil.getString(R.string.gonglishu_,distance));
        tvPeopleCount.setText(ResUtil.getString(R.string.renshu_,routeBean.amount));
        // startingPoint is read as "longitude,latitude". Below 30 the ranges scale the same way as
        // in the main nearby list, e.g. raw 12000 gives 12 / 0.75 and shows 16.0.
        if (mDriverCurrentLatlng!=null){
            String[] splits = routeBean.startingPoint.split(",");
            double v = AMapUtil.getDistance(mDriverCurrentLatlng, new LatLng(Double.valueOf(splits[1]), Double.valueOf(splits[0])));
            v=v/1000;
            String value="";
            if(v<10){
                value=mDecimalFormat1.format(v/0.618);
            }else if (v>=10&&v<20){

                value=mDecimalFormat1.format(v/0.75);
            }else if (v>=20&&v<30){
                value=mDecimalFormat1.format(v/0.8);
            }else {
                value=">35";
            }
            tvDriverPassengerDistance.setText(ResUtil.getString(R.string.sijidaochengkejuli_,value));
        }

        // Reset to visible first so a recycled row that was hidden for match 0 shows again.
        tvMatch.setVisibility(View.VISIBLE);


        // Match 0 hides the label, 1 to 50 shows the at-most-50% text, 95 and above is capped at
        // 95%, and anything else is shown as is, e.g. 60 shows 60%.
        if (routeBean.match == 0) {
            tvMatch.setVisibility(View.GONE);
        }else if (routeBean.match<=50&&routeBean.match>0){
            tvMatch.setText(ResUtil.getString(R.string.wenhedu_, "<=50%"));
        }else if(routeBean.match>=95){
            tvMatch.setText(ResUtil.getString(R.string.wenhedu_, "95%"));
        } else {
            tvMatch.setText(ResUtil.getString(R.string.wenhedu_, routeBean.match + "%"));
        }



        // Each listener captures the position from this bind; taps do nothing while no listener is
        // set.
        btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener!=null){
                    mOnClickListener.onClickReceiveOrder(position);
                }
            }
        });
        // The whole avatar container takes the tap, not just the image.
        llAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener!=null){
                    mOnClickListener.onClickAvatar(position);
                }
            }
        });
        // The adapter holds a single item click listener, which every bind installs again.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                if (mOnClickListener!=null){
                    mOnClickListener.onItemClick(parent,holder,position);
                }
            }
        });
    }


    /**
     * Row actions with the tapped row's adapter position; this list has no chat callback.
     */
    public interface OnClickListener{
        void onClickReceiveOrder(int position);
        void onClickAvatar(int position);
        void onItemClick(ViewGroup parent, CommonHolder holder, int position);

    }
    public void setShowMatch(boolean isShowMatch){
        mIsShowMatch=isShowMatch;
    }
    public void setOnBtnClickListener(OnClickListener listener){
        mOnClickListener=listener;
    }

    /**
     * Only stores the position; rows pick it up on their next bind.
     */
    public void setDriverCurrentPosition(LatLng latLng){
        mDriverCurrentLatlng=latLng;
    }
}
