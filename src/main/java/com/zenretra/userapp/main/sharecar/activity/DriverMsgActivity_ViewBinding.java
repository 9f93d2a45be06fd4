/*
 * Connects DriverMsgActivity's annotated fields to the views of its layout by id, and routes
 * clicks on the service-score row to onViewClicked. unbind reverses both steps, so the views no
 * longer reach the activity afterwards.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.mine.widget.RatingBar;

public class DriverMsgActivity_ViewBinding implements Unbinder {
  private DriverMsgActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View mLlFuwufenView;

  @UiThread
  public DriverMsgActivity_ViewBinding(DriverMsgActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverMsgActivity_ViewBinding(final DriverMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the layout and the fields must match.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTravelCount = Utils.findRequiredViewAsType(source, R.id.tv_travelCount, "field 'mTravelCount'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mRbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'mRbStar'", RatingBar.class);
    target.mTvStarOfDriver = Utils.findRequiredViewAsType(source, R.id.tv_star_of_driver, "field 'mTvStarOfDriver'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, which is why the message text names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_fuwufen, "field 'mLlFuwufen' and method 'onViewClicked'");
    target.mLlFuwufen = Utils.castView(view, R.id.ll_fuwufen, "field 'mLlFuwufen'", LinearLayout.class);
    mLlFuwufenView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has run
    // again after the first one. A fast double tap therefore opens the points screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverMsgActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTravelCount = null;
    target.mIvSex = null;
    target.mRbStar = null;
    target.mTvStarOfDriver = null;
    target.mTvPoint = null;
    target.mRecyclerView = null;
    target.mLlFuwufen = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    mLlFuwufenView.setOnClickListener(null);
    mLlFuwufenView = null;
  }
}
