/*
 * Binds the route-details screen's views to fields of its activity and releases them again. The
 * constructor looks up each id in a source view and assigns the result to the matching field, and
 * unbind sets those fields back to null. Binding has to happen after the activity's content view
 * is set, because the lookups read the views already in the window.
 */
package com.zenretra.userapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.mine.widget.RatingBar;

public class MyRouteDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; a null here marks bindings already cleared.
     */
    private MyRouteDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * inflated screen.
     */
    @UiThread
    public MyRouteDetailsActivity_ViewBinding(MyRouteDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRouteDetailsActivity_ViewBinding(MyRouteDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has another type. A
        // layout change that drops one of these ids therefore stops the screen at bind time rather
        // than later at first use.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'mTvCall'", TextView.class);
        target.mRbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'mRbStar'", RatingBar.class);
        target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        // mView is needed only as a plain View, so this lookup does no type check.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCheckDetails = Utils.findRequiredViewAsType(source, R.id.tv_check_details, "field 'mTvCheckDetails'", TextView.class);
        target.mCvDetails = Utils.findRequiredViewAsType(source, R.id.cv_details, "field 'mCvDetails'", CardView.class);
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mIvCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
        target.mLlOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    }

    /**
     * A second call throws instead of clearing again. After the first call, every view field of
     * the activity is null, so code that still runs later must not touch them.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyRouteDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the throwing check above catches any
        // repeated call.
        this.target = null;

        target.mTitlebar = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvCount = null;
        target.mTvCall = null;
        target.mRbStar = null;
        target.mTvCarNum = null;
        target.mTvCarType = null;
        target.mView = null;
        target.mTvPrice = null;
        target.mTvCheckDetails = null;
        target.mCvDetails = null;
        target.mTvOrderNum = null;
        target.mIvCopy = null;
        target.mLlOrder = null;
    }
}
