// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout): a row of equal-width tabs that reports clicks
// and, when given fragments, shows the fragment of the selected tab in the container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF4474FF;
    private static final int UNSELECTED_COLOR = 0xFF666666;

    private ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        mTabs = tabs;
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (CustomTabEntity tab : tabs) titles.add(tab.getTabTitle());
        buildTabs(titles);
    }

    /** Tabs plus one fragment per tab, added to containerId; only the current tab's fragment is shown. */
    public void setTabData(ArrayList<CustomTabEntity> tabs, FragmentActivity activity, int containerId, ArrayList<Fragment> fragments) {
        mFragmentManager = activity.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) transaction.add(containerId, fragment).hide(fragment);
        transaction.commitAllowingStateLoss();
        setTabData(tabs);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int index) {
        mCurrentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == index;
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setSelected(selected);
            if (i < mTabs.size()) {
                int icon = selected ? mTabs.get(i).getTabSelectedIcon() : mTabs.get(i).getTabUnselectedIcon();
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
        }
        if (mFragments != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == index) transaction.show(mFragments.get(i));
                else transaction.hide(mFragments.get(i));
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /** One clickable tab per title; clicking an unselected tab selects it and calls onTabSelect, else onTabReselect. */
    void buildTabs(ArrayList<CharSequence> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setBackgroundColor(Color.TRANSPARENT);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(mCurrentTab < titles.size() ? mCurrentTab : 0);
    }

    void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) mListener.onTabReselect(position);
        } else {
            setCurrentTab(position);
            if (mListener != null) mListener.onTabSelect(position);
        }
    }
}
