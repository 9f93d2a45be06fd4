/*
 * Binds EvaluateDriverActivity's fields to the views with matching ids and routes taps on the
 * price-detail, confirm and call views to its onClickView. The three clickable views are also kept
 * here so unbind can remove their listeners. The one-argument constructor searches the window's
 * decor view, so the activity's layout must be set first.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.mine.widget.RatingBar;

public class EvaluateDriverActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while non-null it marks the bindings as still live.
   */
  private EvaluateDriverActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View priceDetailView;

  private View confirmView;

  private View callView;

  @UiThread
  public EvaluateDriverActivity_ViewBinding(EvaluateDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDriverActivity_ViewBinding(final EvaluateDriverActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mRatingBarDriver = Utils.findRequiredViewAsType(source, R.id.ratingBar_driver, "field 'mRatingBarDriver'", RatingBar.class);
    target.mTvCarNumColorType = Utils.findRequiredViewAsType(source, R.id.tv_car_num_color_type, "field 'mTvCarNumColorType'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvGetCore = Utils.findRequiredViewAsType(source, R.id.tv_get_core, "field 'mTvGetCore'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_price_detail, "field 'mTvPriceDetail' and method 'onClickView'");
    target.mTvPriceDetail = Utils.castView(view, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
    priceDetailView = view;
    // Debounced listener, so a rapid second tap before the first is handled does not run
    // onClickView again, e.g. submitting the rating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRatingBarEvaluate = Utils.findRequiredViewAsType(source, R.id.ratingBar_evaluate, "field 'mRatingBarEvaluate'", RatingBar.class);
    target.mTvEvaluateTip = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_tip, "field 'mTvEvaluateTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickView'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The call view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClickView'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDriverActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvOrderCount = null;
    target.mRatingBarDriver = null;
    target.mTvCarNumColorType = null;
    target.mTvTotalPrice = null;
    target.mTvGetCore = null;
    target.mTvPriceDetail = null;
    target.mRatingBarEvaluate = null;
    target.mTvEvaluateTip = null;
    target.mRecyclerView = null;
    target.mTvConfirm = null;

    // Removing the listeners drops their captured references to the activity, which nulling the
    // fields alone would not release.
    priceDetailView.setOnClickListener(null);
    priceDetailView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
