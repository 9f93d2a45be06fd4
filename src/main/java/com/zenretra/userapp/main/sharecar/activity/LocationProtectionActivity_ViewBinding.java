/*
 * Connects LocationProtectionActivity to its layout by filling its six @BindView fields from a
 * root view. It also attaches one click listener to each of the four clickable views, and each
 * listener calls onClickView. References to those four views are kept so unbind can detach their
 * listeners and null every field again.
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

public class LocationProtectionActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private LocationProtectionActivity target;

  private View mGetLocationView;

  private View mMiddleProtectionView;

  private View mSuperProtectionView;

  private View mLocationProtocolView;

  @UiThread
  public LocationProtectionActivity_ViewBinding(LocationProtectionActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationProtectionActivity_ViewBinding(final LocationProtectionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with a message naming the field, instead of
    // failing later as a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_location, "field 'mIvGetLocation' and method 'onClickView'");
    target.mIvGetLocation = Utils.castView(view, R.id.iv_get_location, "field 'mIvGetLocation'", ImageView.class);
    // The view is kept so unbind can remove the listener set on the next line.
    mGetLocationView = view;
    // The debouncing listener drops a rapid second tap, so one quick double tap does not send two
    // saveLocationSetting requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_middle_protection, "field 'mIvMiddleProtection' and method 'onClickView'");
    target.mIvMiddleProtection = Utils.castView(view, R.id.iv_middle_protection, "field 'mIvMiddleProtection'", ImageView.class);
    mMiddleProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_super_protection, "field 'mIvSuperProtection' and method 'onClickView'");
    target.mIvSuperProtection = Utils.castView(view, R.id.iv_super_protection, "field 'mIvSuperProtection'", ImageView.class);
    mSuperProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_protocol, "field 'mTvLocationProtocol' and method 'onClickView'");
    target.mTvLocationProtocol = Utils.castView(view, R.id.tv_location_protocol, "field 'mTvLocationProtocol'", TextView.class);
    mLocationProtocolView = view;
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
    LocationProtectionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMapView = null;
    target.mIvGetLocation = null;
    target.mIvMiddleProtection = null;
    target.mIvSuperProtection = null;
    target.mTvLocationProtocol = null;

    // Removing the listeners stops the views from keeping a reference that leads back to the
    // activity.
    mGetLocationView.setOnClickListener(null);
    mGetLocationView = null;
    mMiddleProtectionView.setOnClickListener(null);
    mMiddleProtectionView = null;
    mSuperProtectionView.setOnClickListener(null);
    mSuperProtectionView = null;
    mLocationProtocolView.setOnClickListener(null);
    mLocationProtocolView = null;
  }
}
