/*
 * Pages through a fixed list of views given by the caller, adding each view to the pager when its
 * page is created and removing it when the page is destroyed.
 */
package com.zenretra.userapp.main.sharecar.activity.noticemanage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyAdapter extends PagerAdapter {

    List<View> listViews;


    public MyAdapter(List<View> listViews) {
        this.listViews = listViews;
    }

    @Override
    public int getCount() {
        return listViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which is why isViewFromObject can compare
        // by identity.
        container.addView(listViews.get(position), 0);
        return listViews.get(position);
    }


}
