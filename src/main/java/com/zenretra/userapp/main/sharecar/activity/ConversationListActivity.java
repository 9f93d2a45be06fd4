/*
 * Hosts a swipeable tab strip of message pages. onCreate fills mFragments, hands them to a
 * FragmentPagerAdapter and links the pager to the SlidingTabLayout, which takes its tab names from
 * getPageTitle.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.fragment.OrderNotificationListFragment;
import com.zenretra.userapp.base.BaseActivity;

import java.util.ArrayList;

public class ConversationListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Pages in tab order; getCount follows this list, so there are only as many tabs as fragments
     * added.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are looked up by position, so mTitles needs at least as many entries as mFragments;
     * with one fragment added, only the first title appears.
     */
    private final String[] mTitles = {"订单通知", "会话聊天", "系统消息"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        mFragments.add(new OrderNotificationListFragment());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(adapter);
        // Comes after setAdapter because the tab layout reads its titles from the pager's adapter.
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coversation_list;
    }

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
            // Returns the stored instance, so each position keeps its fragment from mFragments.
            return mFragments.get(position);
        }
    }
}
