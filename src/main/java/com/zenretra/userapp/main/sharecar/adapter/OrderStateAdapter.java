/*
 * Renders driver trip offers (DriverTravelBean.DataBean) as R.layout.item_order_state rows, with
 * avatar, name, sex icon, driver badge, car number, star rating, start time, route, invite state,
 * a match percentage and a count. onBindViewHolder looks up every child view, stores it in the
 * adapter's fields and fills it from the item. It then attaches click handlers that pass the row
 * position to an optional OnClickListener set through setOnBtnClickListener. The handlers read the
 * listener when the click happens, so it can be registered before or after binding.
 */
package com.zenretra.userapp.main.sharecar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.bean.DriverTravelBean;
import com.zenretra.userapp.mine.widget.RatingBar;
import com.zenretra.userapp.utils.DateUtil;
import com.zenretra.utils.MatchUtils;

public class OrderStateAdapter extends BaseRecyclerAdapter<DriverTravelBean.DataBean> {
    private Context mContext;
    /**
     * These view fields are reassigned on each bind, so they only hold the views of the last row
     * bound and keep no per-row state between calls.
     */
    ImageView mIvIcon;
    TextView mTvName;
    ImageView mIvSex;
    ImageView mIvGoldDriver;
    TextView mTvCarType;
    TextView mTvTime;
    TextView mTvFromWhere;
    TextView mTvToWhere;
    RatingBar mRbStar;
    Button mBtnInvite;
    TextView mTvWenhedu;
    TextView mTvYijieke;

    public OrderStateAdapter(Context context) {
        mContext = context;
    }

    /**
     * Registers the receiver of invite and avatar clicks; with null, both click handlers do
     * nothing.
     */
    public void setOnBtnClickListener(OrderStateAdapter.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private OnClickListener mOnClickListener;

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_order_state;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        mIvIcon = holder.getImage(R.id.iv_icon);
        mTvName = holder.getText(R.id.tv_name);
        mIvSex = holder.getImage(R.id.iv_sex);
        mIvGoldDriver = holder.getImage(R.id.iv_gold_driver);
        mTvCarType = holder.getText(R.id.tv_car_type);
        mRbStar = (RatingBar) holder.getView(R.id.rb_star);
        mTvTime = holder.getText(R.id.tv_time);
        mTvFromWhere = holder.getText(R.id.tv_from_where);
        mTvToWhere = holder.getText(R.id.tv_to_where);
        mBtnInvite = (Button) holder.getView(R.id.btn_invite);
        mTvWenhedu = holder.getText(R.id.tv_wenhedu);
        mTvYijieke = holder.getText(R.id.tv_yijieke);
        DriverTravelBean.DataBean item = getItem(position);

        String memberAvatar = item.getMemberAvatar();
        // A null or empty avatar becomes an empty string before it goes to HeaderUtils; a
        // non-empty one is read again unchanged.
        if (TextUtils.isEmpty(memberAvatar)){
            memberAvatar = "";
        }else {
            memberAvatar = item.getMemberAvatar();
        }

        // Glide loads the avatar into the icon view with full disk caching, a default placeholder
        // and a circular crop.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_default_img).transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(memberAvatar)).into(mIvIcon);
        mTvName.setText(MatchUtils.place(item.getMemberLoginName()));

        String sex = item.getSex();
        // A null sex is mapped to an empty string, because switching on a null String throws; only
        // "女" selects the woman icon, and every other value, empty included, shows the man icon.
        switch (sex == null ? "" : sex) {
            case "女":
                mIvSex.setBackgroundResource(R.mipmap.woman);
                break;
            default:
                mIvSex.setBackgroundResource(R.mipmap.man);
                break;
        }
        int driverType = item.getDriverType();
        // Driver type 1 hides the gold driver badge; any other type shows it.
        if (driverType == 1) {
            mIvGoldDriver.setVisibility(View.GONE);
        } else {
            mIvGoldDriver.setVisibility(View.VISIBLE);
        }
        mTvCarType.setText(item.getCardNumber());

        mRbStar.setStar(item.getDriverStarLevel());

        // The start time is converted by DateUtil.getTime3 and parsed with Long.valueOf, so a
        // result that is not a valid long throws NumberFormatException during binding.
        String time3 = DateUtil.getTime3(item.getStartTime());
        String customFormatTime = DateUtil.getCustomFormatTime(Long.valueOf(time3));
        mTvTime.setText(customFormatTime);

        mTvFromWhere.setText(item.getStartName());
        mTvToWhere.setText(item.getEndName());

        // When hasInvited is 1 the button shows the invited text and is disabled, so it cannot
        // fire clickInvite; otherwise it is enabled with the invite text.
        if (item.getHasInvited() == 1) {
            mBtnInvite.setText(ResUtil.getString(R.string.yiyaoqing));
            mBtnInvite.setEnabled(false);
        } else {
            mBtnInvite.setText(ResUtil.getString(R.string.yaoqingjiedan));
            mBtnInvite.setEnabled(true);
        }
        // Match is shown in three bands: 50 or below shows the fixed "低于50%" text, 95 or above is
        // capped at 95%, and anything between is shown as is, so 72 gives 72%.
        if (item.match <= 50) {
            mTvWenhedu.setText(ResUtil.getString(R.string.wenhedu_, "低于50%"));
        } else if (item.match >= 95) {
            mTvWenhedu.setText(ResUtil.getString(R.string.wenhedu_, "95%"));
        } else {
            mTvWenhedu.setText(ResUtil.getString(R.string.wenhedu_, item.match + "%"));
        }
        // The count view is hidden when the count is 0, but its text is always set.
        mTvYijieke.setVisibility(item.getNum() == 0 ? View.GONE : View.VISIBLE);
        mTvYijieke.setText(ResUtil.getString(R.string.yijieke, item.getNum()));


        // The handlers capture the position of this bind and are replaced on every bind, so a
        // recycled row reports its current position.
        mBtnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.clickInvite(position);
                }
            }
        });
        mIvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.clickIcon(position);
                }
            }
        });
    }

    /**
     * Callback for the two clickable parts of a row; both methods receive the position the row was
     * bound at.
     */
    public interface OnClickListener {
        void clickInvite(int position);

        void clickIcon(int position);
    }
}
