package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.zenretra.userapp.R;

/** Binds the views of LocationMessageActivity (ButterKnife). */
public class LocationMessageActivity_ViewBinding implements Unbinder {
  private LocationMessageActivity target;

  @UiThread
  public LocationMessageActivity_ViewBinding(LocationMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationMessageActivity_ViewBinding(final LocationMessageActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
