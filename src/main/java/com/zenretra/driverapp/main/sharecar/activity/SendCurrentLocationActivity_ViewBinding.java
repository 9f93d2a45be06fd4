/*
 * Looks up the title bar, map view and recycler view in a SendCurrentLocationActivity's view tree,
 * stores them in its fields, and nulls them again on unbind. The one-argument constructor searches
 * the window's decor view, so it must run after the layout is set. Unbind works only once, because
 * it clears the stored target.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.zenretra.driverapp.R;

public class SendCurrentLocationActivity_ViewBinding implements Unbinder {
  private SendCurrentLocationActivity target;

  @UiThread
  public SendCurrentLocationActivity_ViewBinding(SendCurrentLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCurrentLocationActivity_ViewBinding(SendCurrentLocationActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCurrentLocationActivity target = this.target;
    // A null target means unbind already ran, so a second call becomes an error instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
