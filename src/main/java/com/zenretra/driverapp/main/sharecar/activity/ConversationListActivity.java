/*
 * Shows a tabbed pager with one page, an OrderNotificationListFragment, under a sliding tab strip.
 * onCreate builds the fragment list, gives it to a FragmentPagerAdapter, and then links the tab
 * layout to the pager. The adapter reads the fragments and titles from the activity's own lists.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.fragment.OrderNotificationListFragment;

import java.util.ArrayList;

public class ConversationListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_coversation_list;
    }

    /**
     * Pages shown by the pager, in tab order; it is filled in onCreate before the adapter is
     * created.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles indexed by page position; it must have at least as many entries as mFragments,
     * since getPageTitle indexes it by positions that come from the fragment count.
     */
    private final String[] mTitles = {"订单通知"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used right after super.onCreate, so they must already be set
        // at this point.
        initTitleBar(mTitleBar);
        mFragments.add(new OrderNotificationListFragment());
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myPagerAdapter);
        // The tab strip builds its tabs from the pager's adapter and page titles, so the adapter
        // has to be set first.
        mSlidingTabLayout.setViewPager(mViewPager);

    }

    /**
     * Inner class so that it can read the activity's mFragments and mTitles; getItem returns the
     * same fragment instances that are stored in the list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
