/*
 * Connects DrivingActivity to its layout: it looks up each view by id, assigns it to the matching
 * field, and sends clicks on the safety-center icon, location icon, thank-fee text and confirm
 * button to onViewClicked. References to the clickable views are kept so unbind can detach their
 * listeners. unbind clears every field and can run only once.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.zenretra.userapp.R;

public class DrivingActivity_ViewBinding implements Unbinder {
  private DrivingActivity target;

  private View ivSafeCenterView;

  private View ivMyLocationView;

  private View tvThanksTipsView;

  private View btnConfirmView;

  @UiThread
  public DrivingActivity_ViewBinding(DrivingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingActivity_ViewBinding(final DrivingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_safe_center, "field 'mIvSafeCenter' and method 'onViewClicked'");
    target.mIvSafeCenter = Utils.castView(view, R.id.iv_safe_center, "field 'mIvSafeCenter'", ImageView.class);
    ivSafeCenterView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'mIvMyLocation' and method 'onViewClicked'");
    target.mIvMyLocation = Utils.castView(view, R.id.iv_my_location, "field 'mIvMyLocation'", ImageView.class);
    ivMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvYiyoupindan = Utils.findRequiredViewAsType(source, R.id.tv_yiyoupindan, "field 'mTvYiyoupindan'", TextView.class);
    target.mTvYujixingshi = Utils.findRequiredViewAsType(source, R.id.tv_yujixingshi, "field 'mTvYujixingshi'", TextView.class);
    target.mJulizhongdian = Utils.findRequiredViewAsType(source, R.id.julizhongdian, "field 'mJulizhongdian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_thanks_tips, "field 'mTvThanksTips' and method 'onViewClicked'");
    target.mTvThanksTips = Utils.castView(view, R.id.tv_thanks_tips, "field 'mTvThanksTips'", TextView.class);
    tvThanksTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is looked up only to attach its click handler; the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    DrivingActivity target = this.target;
    // Clearing target first makes a second call fail at once instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mMapView = null;
    target.mIvSafeCenter = null;
    target.mIvMyLocation = null;
    target.mTvPrice = null;
    target.mTvYiyoupindan = null;
    target.mTvYujixingshi = null;
    target.mJulizhongdian = null;
    target.mTvThanksTips = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which keep a
    // reference to the activity.
    ivSafeCenterView.setOnClickListener(null);
    ivSafeCenterView = null;
    ivMyLocationView.setOnClickListener(null);
    ivMyLocationView = null;
    tvThanksTipsView.setOnClickListener(null);
    tvThanksTipsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
