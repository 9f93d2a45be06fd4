/*
 * Shows one driver's profile. The driver id arrives as an intent extra, and a single request
 * fetches the avatar, name, sex, trip count, star level, trust value and a list of tags. The
 * success callback fills the bound views and passes the tags to a flow-laid-out list. Tapping the
 * service-score row opens DriverPointActivity for the same driver id, which initData keeps in
 * mDriverId.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.DriverMsgAdapter;
import com.zenretra.userapp.main.sharecar.bean.DriverMsgBean;
import com.zenretra.userapp.main.sharecar.bean.DriverSwitchSelectBean;
import com.zenretra.userapp.mine.widget.RatingBar;
import com.zenretra.utils.MatchUtils;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DriverMsgActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_travelCount)
    TextView mTravelCount;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.rb_star)
    RatingBar mRbStar;
    @BindView(R.id.tv_star_of_driver)
    TextView mTvStarOfDriver;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_fuwufen)
    LinearLayout mLlFuwufen;

    /**
     * Created in initRecycler, which onCreate runs before initData, so the adapter already exists
     * when the request's success callback replaces its data.
     */
    private DriverMsgAdapter mAdapter;
    /**
     * Read from the intent in initData. It stays -1 when the extra was missing, and it is passed
     * unchanged to DriverPointActivity on click.
     */
    private int mDriverId;

    /**
     * Builds the launch intent. The id goes under the same extra key that initData reads back, so
     * both places must keep that key identical.
     */
    public static Intent getNewIntent(Context context, int DriverId) {
        Intent intent = new Intent(context, DriverMsgActivity.class);
        intent.putExtra("driver_id", DriverId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_driver_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitlebar);
        initRecycler();
        initData();
    }

    private void initData() {
        mDriverId = getIntent().getIntExtra("driver_id", -1);
        ShareCarHttp.get().driverSwitchSelect(mDriverId, new Bean01Callback<DriverSwitchSelectBean>() {
            @Override
            public void onSuccess(DriverSwitchSelectBean bean) {
                // Loads the avatar from the source HeaderUtils maps it to, cropped to a circle,
                // with the default avatar shown until the image arrives. The options are applied
                // as defaults on this activity's Glide request manager.
                Glide.with(getActivity())
                        .applyDefaultRequestOptions(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.ic_default_avatar)
                                .transform(new CircleCrop()))
                        .load(HeaderUtils.getHeaderImageSources(bean.getData().getMemberAvatar()))
                        .into(mIvIcon);
                mTvName.setText(MatchUtils.place(bean.getData().getMemberLoginName()));
                // Only an exact match with the compared string selects the woman icon. Any other
                // value, null included, shows the man icon.
                if ("女".equals(bean.getData().getSex())) {
                    mIvSex.setBackgroundResource(R.mipmap.woman);
                } else {
                    mIvSex.setBackgroundResource(R.mipmap.man);
                }
                // A null or zero trip count uses the text without a number. Otherwise the count
                // becomes the argument of ck_travelCount1; for example, 12 is passed as "12".
                if (bean.getData().getTravelCount() == null || bean.getData().getTravelCount() == 0) {
                    ResUtil.setHtml(mTravelCount, R.string.ck_travelCount2);
                } else {
                    ResUtil.setHtml(mTravelCount, R.string.ck_travelCount1, bean.getData().getTravelCount() + "");
                }
                // The same star level drives both the rating bar and the label text beside it.
                mRbStar.setStar(bean.getData().getStarLevel());
                mTvStarOfDriver.setText(bean.getData().getStarLevel() + "星老司机");
                mTvPoint.setText(bean.getData().getTrustValue() + "");

                // Each server tag becomes one DriverMsgBean holding its content and its count as
                // text. An empty list clears the adapter.
                List<DriverMsgBean> datas = new ArrayList<>();
                List<DriverSwitchSelectBean.DataBean.ListBean> list = bean.getData().getList();
                for (int i = 0; i < list.size(); i++) {
                    datas.add(new DriverMsgBean(list.get(i).getTag_content(), String.valueOf(list.get(i).getTag_count())));
                }
                mAdapter.setNewData(datas);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure only a toast is shown, and the views keep whatever the layout gave
                // them.
                showToast(msg);
            }
        });
    }

    private void initRecycler() {
        // Flow layout with one item per line, left aligned, with auto-measure enabled so the list
        // can size itself to its rows.
        FlowLayoutManager manager = new FlowLayoutManager()
                .singleItemPerLine()
                .setAlignment(Alignment.LEFT);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new DriverMsgAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Only the service-score row is wired to this handler. Any other id falls through the switch
     * and does nothing.
     */
    @OnClick(R.id.ll_fuwufen)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fuwufen:
                startActivity(DriverPointActivity.getNewIntent(getActivity(), mDriverId));
                break;
        }
    }
}
