/*
 * Binds each trip entry of a RecyclerView list to the item_tripsdetail row and wires its three
 * actions. For every position, onBindViewHolder looks up the row's views into shared instance
 * fields, fills them from the entry, then attaches click listeners that capture that same entry.
 * The call action opens the dialer. The join action opens an in-app web page for the trip. The
 * share action first asks Umeng for the user's WEIXIN account data and then opens a share panel
 * with a trip link.
 */
package com.zenretra.userapp.main.appactivitys.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.appactivitys.AppActivityAct;
import com.zenretra.userapp.main.appactivitys.entitys.TripsDetailEntity;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * 特惠活动 行程详情Adapter
 *
 */
public class TripsDetailAdapter extends BaseRecyclerAdapter<TripsDetailEntity.DataBean> {
    /**
     * Starts the dialer and web activities and shows toasts; the share action casts it to
     * Activity, so sharing requires an Activity here.
     */
    private Context context;

    public TripsDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        // Order matters: initView points the shared view fields at this holder's views, and
        // intData and initOnClick write through those fields, so running them first would update
        // whichever row was bound before.
        initView(holder);
        intData(mData.get(position));
        initOnClick(mData.get(position));
    }

    /**
     * 点击事件：拨号、加入行程、分享
     *
     * @param dataBean
     */
    private void initOnClick(final TripsDetailEntity.DataBean dataBean) {
        lay_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member phone is appended to tel: as it is; ACTION_DIAL only prefills the
                // dialer and does not place the call.
                Uri uri = Uri.parse("tel:" + dataBean.getMemberPhone());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        btn_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "加入行程", Toast.LENGTH_LONG).show();
                // The page URL carries this entry's driver travel id and the logged-in user's
                // phone, which App.getBaseInfo() supplies at click time rather than at bind time;
                // the toast shows before the page opens.
                AppActivityAct.openUrl(context, "https://sharetrip.example/sfc/#/joinDriverTrip?unionid=uid&travelId=" + dataBean.getDriverTravelId() + "&shareOpenid=oid&appOpen=1&mp=" + App.getBaseInfo().getPhone(), null, null);
            }
        });
        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link needs the user's unionid and openid, so account info is requested
                // first and the share panel opens only from onComplete.
                UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // Both ids come from the returned map and fill the share URL's unionid and
                        // shareOpenid parameters.
                        String shareunionid = data.get("unionid");
                        String shareopenid = data.get("openid");
                        // For a trip from A to B starting at 08:00, the title reads 【快捷拼车】A->B and
                        // the description 司机计划08:00出发，快快加入我吧.
                        String title = "【快捷拼车】" + dataBean.getStartName() + "->" + dataBean.getEndName();
                        String description = "司机计划" + dataBean.getStartTime() + "出发，快快加入我吧";

                        UMWeb umWeb = new UMWeb("https://sharetrip.example/sfc/#/joinDriverTrip?unionid=" + shareunionid + "&travelId=" + dataBean.getDriverTravelId() + "&shareOpenid=" + shareopenid);
                        umWeb.setThumb(new UMImage(context, "https://pay.example/logo.jpg"));
                        umWeb.setTitle(title);
                        umWeb.setDescription(description);

                        new ShareAction((Activity) context).withMedia(umWeb)
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN).open();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        Toast.makeText(context, "分享失败啦", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        // A cancelled request shows the same failure toast as an error, and
                        // neither path opens the share panel.
                        Toast.makeText(context, "分享失败啦", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * 设置数据
     *
     * @param dataBean
     */
    private void intData(TripsDetailEntity.DataBean dataBean) {
        // Picasso loads the avatar asynchronously, scales it to 80 by 80 pixels and falls back to
        // ic_default_img if loading fails.
        Picasso.with(context).load(dataBean.getMemberAvatar()).error(R.mipmap.ic_default_img).resize(80, 80).into(iv_avatar);
        tv_name.setText(dataBean.getMemberLoginName());

        // "1" shows the man icon and any other value, including null, shows the woman icon.
        if ("1".equals(dataBean.getSex())) {
            iv_sex.setBackgroundResource(R.mipmap.man);
        } else {
            iv_sex.setBackgroundResource(R.mipmap.woman);
        }
        tv_car_name.setText(dataBean.getCardTypeCorlor());
        tv_car_license.setText(dataBean.getCardNumber());
        tv_time.setText(dataBean.getStartTime());
        tv_start_position.setText(dataBean.getStartName());
        tv_end_position.setText(dataBean.getEndName());
        // Status 1 shows 拼车1+1, 2 shows 拼车1+N, and any other value, such as 0 or 3, shows 不拼车.
        if (dataBean.getTravelStatus() == 1) {
            tv_group_type.setText("拼车1+1");
        } else if (dataBean.getTravelStatus() == 2) {
            tv_group_type.setText("拼车1+N");
        } else {
            tv_group_type.setText("不拼车");
        }
    }

    /**
     * These refer to the row currently being bound; initView overwrites them on every bind, and
     * the listeners capture the entry, not these fields.
     */
    private ImageView iv_avatar;
    private TextView tv_name;
    private ImageView iv_sex;
    private TextView tv_car_name;
    private TextView tv_car_license;
    private TextView tv_group_type;
    private TextView tv_time;
    private TextView tv_start_position;
    private TextView tv_end_position;
    private LinearLayout lay_call_phone;
    private Button btn_receive;
    private ImageView ic_share;

    /**
     * 初始化控件
     *
     * @param holder
     */
    private void initView(CommonHolder holder) {
        iv_avatar = holder.getImage(R.id.iv_avatar);
        tv_name = holder.getText(R.id.tv_name);
        iv_sex = holder.getImage(R.id.iv_sex);
        tv_car_name = holder.getText(R.id.tv_car_name);
        tv_car_license = holder.getText(R.id.tv_car_license);
        tv_group_type = holder.getText(R.id.tv_group_type);
        tv_time = holder.getText(R.id.tv_time);
        tv_start_position = holder.getText(R.id.tv_start_position);
        tv_end_position = holder.getText(R.id.tv_end_position);
        lay_call_phone = (LinearLayout) holder.getView(R.id.lay_call_phone);
        btn_receive = (Button) holder.getView(R.id.btn_receive);
        ic_share = holder.getImage(R.id.ic_share);

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_tripsdetail;
    }
}
