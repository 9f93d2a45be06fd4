/*
 * Shows the user's coupons split over two tabs, each backed by a CouponFragment built with a
 * different integer argument. initFragment fills a fragment list and a tab-label list in the same
 * order and hands both to the tab layout. The tab layout then switches fragments inside fl_content
 * as tabs are selected; selecting a tab is only logged.
 */
package com.zenretra.userapp.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.bean.TabEntity;
import com.zenretra.userapp.mine.fragment.CouponFragment;

import java.util.ArrayList;

import timber.log.Timber;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on super.onCreate having set the layout and bound the views, since mTitlebar is
        // used right away.
        initTitleBar(mTitlebar);
        initFragment();
    }

    private void initFragment() {
        CouponFragment fragment = CouponFragment.getInstance(1);
        CouponFragment fragment1 = CouponFragment.getInstance(2);
        // The fragment order must match the tab order below: index 0 pairs with the first label,
        // index 1 with the second.
        mFragments.add(fragment);
        mFragments.add(fragment1);
        mTabEntities.add(new TabEntity(ResUtil.getString(R.string.daishiyong), 0, 0));
        mTabEntities.add(new TabEntity(ResUtil.getString(R.string.yishiyong), 0, 0));
        // Passing the activity, the container id and the fragment list lets the tab layout place
        // the fragments in fl_content itself.
        mCommonTabLayout.setTabData(mTabEntities,this, R.id.fl_content,mFragments);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Timber.i("onTabSelect: "+position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coupon;
    }
}
