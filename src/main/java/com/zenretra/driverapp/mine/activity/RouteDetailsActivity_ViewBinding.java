/*
 * Binds the views of RouteDetailsActivity's layout into its fields and releases them on unbind.
 * The constructor fills the title bar and map view, the three order cards with the avatar, name,
 * route, phone, price and detail views inside each, and the order-number and copy views. unbind
 * nulls the same fields so the activity no longer holds the views. Binding must finish before the
 * activity or its callbacks touch any of these fields.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.zenretra.driverapp.R;

public class RouteDetailsActivity_ViewBinding implements Unbinder {
  private RouteDetailsActivity target;

  @UiThread
  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target) {
    // Uses the decor view as root, so the layout must already be set on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field in the message,
    // when the id is absent from source or the view is not of the given class.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    // onCreate passes this same id to initMap.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mCvDetailsDone = Utils.findRequiredViewAsType(source, R.id.cv_details_done, "field 'mCvDetailsDone'", CardView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFromWhere = Utils.findRequiredViewAsType(source, R.id.tv_from_where, "field 'mTvFromWhere'", TextView.class);
    target.mTvToWhere = Utils.findRequiredViewAsType(source, R.id.tv_to_where, "field 'mTvToWhere'", TextView.class);
    // mIvPhone is filled from R.id.tv_phone and typed as TextView; the activity's phone click
    // listener attaches to this view.
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mIvPhone'", TextView.class);
    // Plain View fields use findRequiredView, which checks that the id exists but casts nothing.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCheckDetails = Utils.findRequiredViewAsType(source, R.id.tv_check_details, "field 'mTvCheckDetails'", TextView.class);
    target.mCvDetailsCancel = Utils.findRequiredViewAsType(source, R.id.cv_details_cancel, "field 'mCvDetailsCancel'", CardView.class);
    target.mTvFromWhereCancel = Utils.findRequiredViewAsType(source, R.id.tv_from_where_cancel, "field 'mTvFromWhereCancel'", TextView.class);
    target.mTvToWhereCancel = Utils.findRequiredViewAsType(source, R.id.tv_to_where_cancel, "field 'mTvToWhereCancel'", TextView.class);
    target.mViewCancel = Utils.findRequiredView(source, R.id.view_cancel, "field 'mViewCancel'");
    target.mIvOrderCancel = Utils.findRequiredViewAsType(source, R.id.iv_order_cancel, "field 'mIvOrderCancel'", ImageView.class);
    target.mTvOrderCancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'mTvOrderCancel'", TextView.class);
    target.mTvOrderCancelRule = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_rule, "field 'mTvOrderCancelRule'", TextView.class);
    target.mIvIconNopay = Utils.findRequiredViewAsType(source, R.id.iv_icon_nopay, "field 'mIvIconNopay'", ImageView.class);
    target.mTvNameNopay = Utils.findRequiredViewAsType(source, R.id.tv_name_nopay, "field 'mTvNameNopay'", TextView.class);
    target.mTvFromWhereNopay = Utils.findRequiredViewAsType(source, R.id.tv_from_where_nopay, "field 'mTvFromWhereNopay'", TextView.class);
    target.mTvToWhereNopay = Utils.findRequiredViewAsType(source, R.id.tv_to_where_nopay, "field 'mTvToWhereNopay'", TextView.class);
    // mIvPhoneNopay is also a TextView, which the activity sets not clickable in initData.
    target.mIvPhoneNopay = Utils.findRequiredViewAsType(source, R.id.iv_phone_nopay, "field 'mIvPhoneNopay'", TextView.class);
    target.mViewNopay = Utils.findRequiredView(source, R.id.view_nopay, "field 'mViewNopay'");
    target.mTvPriceNopay = Utils.findRequiredViewAsType(source, R.id.tv_price_nopay, "field 'mTvPriceNopay'", TextView.class);
    target.mTvCheckDetailsNopay = Utils.findRequiredViewAsType(source, R.id.tv_check_details_nopay, "field 'mTvCheckDetailsNopay'", TextView.class);
    target.mCvDetailsNopay = Utils.findRequiredViewAsType(source, R.id.cv_details_nopay, "field 'mCvDetailsNopay'", CardView.class);
    // These order-number views are the text the copy listeners read before writing to the
    // clipboard.
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mIvCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
    target.mTvOrderNumNopay = Utils.findRequiredViewAsType(source, R.id.tv_order_num_nopay, "field 'mTvOrderNumNopay'", TextView.class);
    target.mIvCopyNopay = Utils.findRequiredViewAsType(source, R.id.iv_copy_nopay, "field 'mIvCopyNopay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailsActivity target = this.target;
    // Guards against a second unbind: target is cleared first, so a repeat call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so both lists must stay in step
    // when a view is added or removed.
    target.mTitlebar = null;
    target.mMapView = null;
    target.mCvDetailsDone = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvFromWhere = null;
    target.mTvToWhere = null;
    target.mIvPhone = null;
    target.mView = null;
    target.mTvPrice = null;
    target.mTvCheckDetails = null;
    target.mCvDetailsCancel = null;
    target.mTvFromWhereCancel = null;
    target.mTvToWhereCancel = null;
    target.mViewCancel = null;
    target.mIvOrderCancel = null;
    target.mTvOrderCancel = null;
    target.mTvOrderCancelRule = null;
    target.mIvIconNopay = null;
    target.mTvNameNopay = null;
    target.mTvFromWhereNopay = null;
    target.mTvToWhereNopay = null;
    target.mIvPhoneNopay = null;
    target.mViewNopay = null;
    target.mTvPriceNopay = null;
    target.mTvCheckDetailsNopay = null;
    target.mCvDetailsNopay = null;
    target.mTvOrderNum = null;
    target.mIvCopy = null;
    target.mTvOrderNumNopay = null;
    target.mIvCopyNopay = null;
  }
}
