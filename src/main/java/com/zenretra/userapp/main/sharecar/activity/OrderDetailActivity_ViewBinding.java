/*
 * Connects OrderDetailActivity to its layout by finding fourteen views under one root and storing
 * them in the activity's fields. The four clickable views get debounced listeners that all call
 * the same onClickView, which tells them apart by view id: price detail, coupon row, confirm and
 * phone row. Those four views are kept here so unbind can clear their listeners and then null
 * every field.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private OrderDetailActivity target;

  private View mPriceDetailView;

  private View mCouponView;

  private View mConfirmView;

  private View mPhoneView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Falls back to the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails right away with the quoted field name if the layout lacks this id or holds another
    // view type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price_detail, "field 'mTvPriceDetail' and method 'onClickView'");
    target.mTvPriceDetail = Utils.castView(view, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
    // Stored only so unbind can detach the listener set next.
    mPriceDetailView = view;
    // Debounced, so a fast double tap on the price detail calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'mTvCouponFee'", TextView.class);
    // The click target is the whole coupon row, a LinearLayout, rather than the fee text bound
    // just above it.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onClickView'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    mCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Confirm gets the same debounced listener, which keeps a quick double tap from calling
    // onClickView twice.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickView'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The phone text is only bound; the click is handled by its row container bound next.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onClickView'");
    target.mLlPhone = Utils.castView(view, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    mPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // The field mTvCoins is bound to the view id tv_coins_num; the field and id names do not
    // match.
    target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins_num, "field 'mTvCoins'", TextView.class);
    target.mRlCoins = Utils.findRequiredViewAsType(source, R.id.rl_coins, "field 'mRlCoins'", RelativeLayout.class);
    target.mCbCoins = Utils.findRequiredViewAsType(source, R.id.cb_coins_select, "field 'mCbCoins'", CheckBox.class);
    // Bound as a plain View with no type cast, so any view type with this id is accepted.
    target.mVCoupsHint = Utils.findRequiredView(source, R.id.v_coups_hint, "field 'mVCoupsHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails the null check above.
    this.target = null;

    target.mTitleBar = null;
    target.mTvTotalPrice = null;
    target.mTvPriceDetail = null;
    target.mRecyclerView = null;
    target.mTvCouponFee = null;
    target.mLlCoupon = null;
    target.mTvConfirm = null;
    target.mTvPhone = null;
    target.mLlPhone = null;
    target.mTvHint = null;
    target.mTvCoins = null;
    target.mRlCoins = null;
    target.mCbCoins = null;
    target.mVCoupsHint = null;

    // Listeners are removed before the references are dropped, so the views no longer lead back to
    // the activity through onClickView.
    mPriceDetailView.setOnClickListener(null);
    mPriceDetailView = null;
    mCouponView.setOnClickListener(null);
    mCouponView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mPhoneView.setOnClickListener(null);
    mPhoneView = null;
  }
}
