/*
 * Shows a two-page screen whose pages are the decor views of two embedded activities,
 * ActivityNotice and AlarmsActivity, run by a LocalActivityManager. onCreate creates the manager
 * and starts both activities to collect their views. It then hands those views to a ViewPager, and
 * setRouteView adds the matching 通知 and 消息 tabs. Selecting a tab moves the pager and selecting a
 * page moves the tab, so both stay on the same index.
 */
package com.zenretra.userapp.main.sharecar;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quatetra.imchart.chat.alarm.AlarmsActivity;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.bean.TabEntity;
import com.zenretra.userapp.R;
import com.zenretra.userapp.main.sharecar.activity.noticemanage.ActivityNotice;
import com.zenretra.userapp.main.sharecar.activity.noticemanage.MyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车活动通知 消息
 */
public class ActivityNoticeManager extends BaseActivity {
    private TitleBar titleBar;
    private ViewPager mViewPager;
    private CommonTabLayout tabs;
    private List<View> mListViews;
    private LocalActivityManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dispatchCreate must run before init_intent starts activities through the manager, and
        // passing savedInstanceState lets it restore their state; false allows both embedded
        // activities to run at once.
        manager = new LocalActivityManager(this, false);
        manager.dispatchCreate(savedInstanceState);
        mListViews = new ArrayList<View>();
        // init_intent fills mListViews, so the list must exist before this call and the adapter
        // must be set after it.
        init_intent();
        mViewPager = findViewById(R.id.function_viewpager);
        mViewPager.setAdapter(new MyAdapter(mListViews));
        // A limit of 2 keeps both of the two pages attached while either is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        setRouteView();
    }

    /**
     * Tab
     */
    private void setRouteView() {
        tabs = findViewById(R.id.tabs);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab order must match page order in init_intent: index 0 is the notice page and index 1
        // the message page.
        tabEntities.add(new TabEntity("通知", 0, 0));
        tabEntities.add(new TabEntity("消息", 0, 0));
        tabs.setTabData(tabEntities);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        titleBar = findViewById(R.id.titlebar);
        titleBar.leftExit(this);
    }


    // 定义intent
    private Intent intents[] = new Intent[2];

    public void init_intent() {
        Intent chart_intent = new Intent(this, ActivityNotice.class);
        Intent alarmsactivity = new Intent(this, AlarmsActivity.class);

        intents[0] = chart_intent;
        intents[1] = alarmsactivity;

        // The ids Notice and Message name each embedded activity within the manager, and
        // getDecorView gives its root view for use as a pager page.
        View view1 = manager.startActivity("Notice", chart_intent)
                .getDecorView();
        View view2 = manager.startActivity("Message", alarmsactivity)
                .getDecorView();

        mListViews.add(view1);
        mListViews.add(view2);
    }


    /**
     * viewPager监听
     */
    class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Keeps the tab bar in step when the user swipes between pages.
            tabs.setCurrentTab(arg0);
        }

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_noticemanage;
    }
}
