/*
 * Holds direct references to the id-carrying views of the order-details layout and offers two ways
 * to get them. The inflate overloads build a new view tree from the layout through
 * DataBindingUtil. The bind overloads wrap a tree that is already inflated. Every path uses the
 * same layout resource id, and each overload without a component argument falls back to
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the sixteen views it is
 * given; finding and casting them is left to a concrete subclass.
 */
package com.quatetra.user_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;
import com.quatetra.user_faster.ui.widget.RatingBar;
import com.calrivan.mapandrongyunlib.mapview.DefMapView;

/**
 * Abstract, so an instance only comes from a subclass that has already located each view; callers
 * obtain one through inflate or bind.
 */
public abstract class UfasterActLayoutOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDetails;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * Typed as DefMapView rather than View, so calls specific to that map widget need no cast.
   */
  @NonNull
  public final DefMapView mapView;

  /**
   * This is the app's own RatingBar from its ui.widget package, not the platform
   * android.widget.RatingBar.
   */
  @NonNull
  public final RatingBar rbStar;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvCheckDetails;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared only as View, so anything beyond the View methods needs a cast by the caller.
   */
  @NonNull
  public final View view;

  /**
   * Each argument is assigned once to a final field, so the references stay fixed for the life of
   * the binding. _localFieldCount is passed straight to ViewDataBinding. Several parameters share
   * the TextView type, so swapping two of them would still compile and silently mislabel the
   * views.
   */
  protected UfasterActLayoutOrderDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cvDetails, ImageView ivCopy, ImageView ivIcon,
      LinearLayout llOrder, DefMapView mapView, RatingBar rbStar, TitleBar titlebar, TextView tvCall,
      TextView tvCarNum, TextView tvCarType, TextView tvCheckDetails, TextView tvCount,
      TextView tvName, TextView tvOrderNum, TextView tvPrice, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDetails = cvDetails;
    this.ivCopy = ivCopy;
    this.ivIcon = ivIcon;
    this.llOrder = llOrder;
    this.mapView = mapView;
    this.rbStar = rbStar;
    this.titlebar = titlebar;
    this.tvCall = tvCall;
    this.tvCarNum = tvCarNum;
    this.tvCarType = tvCarType;
    this.tvCheckDetails = tvCheckDetails;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
    this.view = view;
  }

  /**
   * Behaves like the four-argument form, with the process-wide default component.
   */
  @NonNull
  public static UfasterActLayoutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout parameters. The cast holds because this layout resource is tied to this
    // binding type.
    return (UfasterActLayoutOrderDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.ufaster_act_layout_order_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static UfasterActLayoutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (UfasterActLayoutOrderDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ufaster_act_layout_order_details, null, false, component);
  }

  /**
   * For a view that already came from this layout, for example one set as an activity's content,
   * rather than inflating a new tree.
   */
  public static UfasterActLayoutOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UfasterActLayoutOrderDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the superclass which binding class to build for the given view.
    return (UfasterActLayoutOrderDetailsBinding)bind(component, view, R.layout.ufaster_act_layout_order_details);
  }
}
