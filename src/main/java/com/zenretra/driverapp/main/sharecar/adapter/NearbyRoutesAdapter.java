/*
 * Binds nearby passenger trip requests into list rows for a driver. Each row shows the passenger,
 * a price built from a stored coefficient plus the thank-you fee, the start time, payment and
 * order status, and up to three scaled distances. The screen sets the driver's current position,
 * the driver's end position and the match flag before a refresh, and these decide which distances
 * and labels appear. Accept, avatar, chat and row taps go to one OnClickListener with the row
 * position, while sharing is handled here directly.
 */
package com.zenretra.driverapp.main.sharecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.zenretra.driverapp.utils.ShareUtil;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.PreferencesUtils;

import java.text.DecimalFormat;

public class NearbyRoutesAdapter extends BaseRecyclerAdapter<RouteBean> {

    private final PreferencesUtils mPreferencesUtils;
    private OnClickListener mOnClickListener;
    /**
     * When null, the pickup distance in tvDistance1 is left unset.
     */
    private LatLng mDriverCurrentLatlng;
    /**
     * Controls the match label and the end-distance views together.
     */
    private boolean mIsShowMatch;
    /**
     * When null, tvDistance3 is left unset.
     */
    private LatLng mDriverEndPosition;
    /**
     * Two decimals for the price, e.g. 29.5 becomes 29.50.
     */
    private final DecimalFormat mDecimalFormat;
    /**
     * One decimal for distances.
     */
    private final DecimalFormat mDecimalFormat1;
    /**
     * Whole number for the thank-you fee.
     */
    private final DecimalFormat mDecimalFormat2;

    private Context mContext;

    public NearbyRoutesAdapter(Context context) {
        mContext = context;
        // Read once here; the price coefficient is looked up from it on every bind.
        mPreferencesUtils = GlobalPreferences.getInstance(context).getPreferencesUtils();
        mDecimalFormat = new DecimalFormat("0.00");
        mDecimalFormat1 = new DecimalFormat("0.0");
        mDecimalFormat2 = new DecimalFormat("0");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_nearby_routes;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        RouteBean routeBean = getItem(position);
        ImageView ivAvatar = holder.getImage(R.id.iv_avatar);
        View iv_avatar = holder.getView(R.id.iv_avatar);
        TextView tvName = holder.getText(R.id.tv_name);
        TextView tvLevel = holder.getText(R.id.tv_level);
        TextView tvPrice = holder.getText(R.id.tv_price);
        Button btnReceive = (Button) holder.getView(R.id.btn_receive);
        ImageView ivChat = (ImageView) holder.getView(R.id.iv_chat);
        TextView tvTime = holder.getText(R.id.tv_time);
        TextView tvPayStatus = holder.getText(R.id.tv_pay_status);
        TextView tvStartPosition = holder.getText(R.id.tv_start_position);
        TextView tvEndPosition = holder.getText(R.id.tv_end_position);
        TextView tvGroupType = holder.getText(R.id.tv_group_type);
        TextView tvMessage = holder.getText(R.id.tv_message);
        TextView tvDistance3 = holder.getText(R.id.tv_distance3);
        TextView tvDistance2 = holder.getText(R.id.tv_distance2);
        TextView tvPeopleCount = holder.getText(R.id.tv_people_count);
        TextView tvDistance1 = holder.getText(R.id.tv_distance1);
        TextView tvMatch = holder.getText(R.id.tv_match);
        TextView tvThankTip = holder.getText(R.id.tv_thank_tip);
        View line2 = holder.getView(R.id.line2);

        // Loads the avatar circle-cropped, with a placeholder until it arrives.
        Glide.with(mContext).applyDefaultRequestOptions(
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_default_img).transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(routeBean.memberAvatar))
                .into(ivAvatar);
        tvName.setText(MatchUtils.place(routeBean.memberLoginName));
        // Any isDemo other than 0 shows a fixed level label instead of the passenger's
        // levelRemark.
        if (routeBean.isDemo == 0) {
            tvLevel.setText(routeBean.levelRemark);
        } else {
            tvLevel.setText(mContext.getString(R.string.leavel_driver));
        }
        // Hidden when there is no thank-you fee, otherwise shown as a whole number.
        if (routeBean.thankFee == 0) {
            tvThankTip.setVisibility(View.GONE);
        } else {
            tvThankTip.setVisibility(View.VISIBLE);
            tvThankTip.setText(ResUtil.getString(R.string.ganxiefei3_, mDecimalFormat2.format(routeBean.thankFee)));
        }
        // Price is notShareTotal times the coefficient plus thankFee, with a missing coefficient
        // counted as 1. For example, 20 × 1.2 + 5 shows 29.00. A non-numeric stored value makes
        // Double.valueOf throw.
        String priceS = mPreferencesUtils.getString("price_conff");
        if (TextUtils.isEmpty(priceS)) {
            priceS = "1";
        }
        double price = Double.valueOf(priceS);
        String notShareTotal = mDecimalFormat.format(routeBean.notShareTotal * price + Double.valueOf(routeBean.thankFee));
        tvPrice.setText("" + notShareTotal);
        long time = Long.valueOf(DateUtil.getTime3(routeBean.startTime));
        String customFormatTime = DateUtil.getCustomFormatTime(time);
        tvTime.setText(customFormatTime);
        // Every payStatus other than 1 is treated as paid; both branches also set the color for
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

        if (routeBean.travelType == 1) {//1+1
            tvGroupType.setText("拼车1+1");
        } else if (routeBean.travelType == 2) {//1+N
            tvGroupType.setText("拼车1+N");
        } else {//不拼车
            tvGroupType.setText("不拼车");
        }


        // Only status 1 leaves the accept button usable. Every other status disables it and
        // changes only its label, and any value above 3 shows as finished.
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
        // Both views are set either way so recycled rows don't keep stale visibility.
        if (TextUtils.isEmpty(routeBean.remark)) {
            tvMessage.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("留言：" + routeBean.remark);
            line2.setVisibility(View.VISIBLE);
        }
        tvPeopleCount.setText(routeBean.amount + "人");

        if (mDriverCurrentLatlng != null) {

            // startingPoint is a "longitude,latitude" string, so index 1 becomes the latitude, and
            // a string without a comma makes splits[1] throw. The raw distance is divided by 1000
            // and then by a range factor: under 10 by 0.618, 10 up to 20 by 0.75, 20 up to 30 by
            // 0.8, 30 and above unchanged. For example, 5000 gives 5 / 0.618 and shows 8.1km.
            String[] splits = routeBean.startingPoint.split(",");
            double v = AMapUtil.getDistance(mDriverCurrentLatlng, new LatLng(Double.valueOf(splits[1]), Double.valueOf(splits[0])));
            v = v / 1000;
            String value = "";
            if (v < 10) {
                value = mDecimalFormat1.format(v / 0.618);
            } else if (v >= 10 && v < 20) {
                value = mDecimalFormat1.format(v / 0.75);
            } else if (v >= 20 && v < 30) {
                value = mDecimalFormat1.format(v / 0.8);
            } else {
                value = mDecimalFormat1.format(v);
            }
            tvDistance1.setText(value + "km");
        }

        // Trip length between the request's end and starting points, always shown, with the same
        // scaling. For example, raw 15000 gives 15 / 0.75 and shows 20.0km.
        String[] splits = routeBean.startingPoint.split(",");
        String[] split = routeBean.endPoint.split(",");
        LatLng startLatlng = new LatLng(Double.valueOf(split[1]), Double.valueOf(split[0]));
        double v = AMapUtil.getDistance(startLatlng, new LatLng(Double.valueOf(splits[1]), Double.valueOf(splits[0])));
        v = v / 1000;
        String value = "";
        if (v < 10) {
            value = mDecimalFormat1.format(v / 0.618);
        } else if (v >= 10 && v < 20) {
            value = mDecimalFormat1.format(v / 0.75);
        } else if (v >= 20 && v < 30) {
            value = mDecimalFormat1.format(v / 0.8);
        } else {
            value = mDecimalFormat1.format(v);
        }
        tvDistance2.setText(value + "km");


        // Distance from the driver's destination to the request's end point, with the same
        // scaling. For example, raw 40000 is not scaled and shows 40.0km.
        if (mDriverEndPosition != null) {
            String[] splits1 = routeBean.endPoint.split(",");
            double v1 = AMapUtil.getDistance(mDriverEndPosition, new LatLng(Double.valueOf(splits1[1]), Double.valueOf(splits1[0])));
            v1 = v1 / 1000;
            String value1 = "";
            if (v1 < 10) {
                value1 = mDecimalFormat1.format(v1 / 0.618);
            } else if (v1 >= 10 && v1 < 20) {
                value1 = mDecimalFormat1.format(v1 / 0.75);
            } else if (v1 >= 20 && v1 < 30) {
                value1 = mDecimalFormat1.format(v1 / 0.8);
            } else {
                value1 = mDecimalFormat1.format(v1);
            }
            tvDistance3.setText(value1 + "km");
        }

        // Visibility is set first so a recycled row hidden for match 0 shows again. Match 0 hides
        // the label, 1 to 50 shows the below-50% text, 95 and above is capped at 95%, and anything
        // else is shown as is, e.g. 72 shows 72%.
        if (mIsShowMatch) {
            tvMatch.setVisibility(View.VISIBLE);
            if (routeBean.match == 0) {
                tvMatch.setVisibility(View.GONE);
            } else if (routeBean.match <= 50 && routeBean.match > 0) {
                tvMatch.setText(ResUtil.getString(R.string.wenhedu_, "低于50%"));
            } else if (routeBean.match >= 95) {
                tvMatch.setText(ResUtil.getString(R.string.wenhedu_, "95%"));
            } else {
                tvMatch.setText(ResUtil.getString(R.string.wenhedu_, routeBean.match + "%"));
            }
            // The end distance and its tag follow the match flag, not whether mDriverEndPosition
            // is set.
            tvDistance3.setVisibility(View.VISIBLE);
            holder.getView(R.id.tvEndTag).setVisibility(View.VISIBLE);
        } else {
            tvMatch.setVisibility(View.GONE);
            tvDistance3.setVisibility(View.GONE);
            holder.getView(R.id.tvEndTag).setVisibility(View.GONE);
        }

        // Each listener captures the position from this bind; taps do nothing while no listener is
        // set.
        btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickReceiveOrder(position);
                }
            }
        });
        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickAvatar(position);
                }
            }
        });
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onChatClick(position);
                }
            }
        });
        // The adapter holds a single item click listener, which every bind installs again.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(parent, holder, position);
                }
            }
        });

        holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context, so the adapter must be built with an Activity or tapping
                // share throws ClassCastException.
                ShareUtil.getAuth((Activity) mContext, routeBean.passengerTravelId + "", routeBean.startName, routeBean.endName, routeBean.startTime, routeBean.amount);
            }
        });
    }

    /**
     * Row actions, each receiving the adapter position of the tapped row.
     */
    public interface OnClickListener {
        void onClickReceiveOrder(int position);

        void onClickAvatar(int position);

        void onChatClick(int position);

        void onItemClick(ViewGroup parent, CommonHolder holder, int position);
    }

    public void setOnBtnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * These setters only store values; rows change on their next bind, so the caller must refresh
     * the list afterwards.
     */
    public void setDriverCurrentPosition(LatLng latLng) {
        mDriverCurrentLatlng = latLng;
    }

    public void setShowMatch(boolean isShowMatch) {
        mIsShowMatch = isShowMatch;
    }

    public void setDriverEndPosition(LatLng driverEndPosition) {
        mDriverEndPosition = driverEndPosition;
    }
}
