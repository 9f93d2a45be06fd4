/*
 * Fills UserInfoDialog's avatar, sex icon, rating bar, description list, name and trip-count views
 * from a view tree, and clears them again on unbind. It is reached through the
 * ButterKnife.bind(this) call in that dialog's constructor, so the layout is already set as
 * content when the lookups run.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenretra.driverapp.R;
import com.zenretra.userapp.mine.widget.RatingBar;

public class UserInfoDialog_ViewBinding implements Unbinder {
    private UserInfoDialog target;

    @UiThread
    public UserInfoDialog_ViewBinding(UserInfoDialog target) {
        // The window's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoDialog_ViewBinding(UserInfoDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class, so a layout
        // lacking any of these six ids fails when the dialog is built.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTravelCount = Utils.findRequiredViewAsType(source, R.id.tv_travelCount, "field 'mTravelCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoDialog target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mIvSex = null;
        target.mRatingBar = null;
        target.mRecyclerView = null;
        target.mTvName = null;
        target.mTravelCount = null;
    }
}
