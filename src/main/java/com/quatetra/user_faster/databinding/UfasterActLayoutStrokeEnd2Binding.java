/*
 * Gives typed, final references to nine views of the stroke_end2 layout: three images, a bottom
 * container, a map view, a title bar and three text views. Callers get an instance either by
 * inflating the layout through the inflate overloads or by wrapping an existing tree with bind.
 * Every path names the same layout resource, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor stores the views it is handed and does no
 * lookup itself.
 */
package com.quatetra.user_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;
import com.calrivan.mapandrongyunlib.mapview.DefMapView;

public abstract class UfasterActLayoutStrokeEnd2Binding extends ViewDataBinding {
  /**
   * Typed as ImageView, so only image and view methods are available here; any click behaviour is
   * set up outside this binding.
   */
  @NonNull
  public final ImageView btnImgCopy;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivSafeCenter;

  /**
   * Typed as LinearLayout, so its children can be read or changed without a cast.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as DefMapView from the map library, so map calls need no cast.
   */
  @NonNull
  public final DefMapView mapView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This and tvBtnHuidaoshouye are plain TextViews; any click handlers are attached outside this
   * binding.
   */
  @NonNull
  public final TextView tvBtnChongxindache;

  @NonNull
  public final TextView tvBtnHuidaoshouye;

  @NonNull
  public final TextView tvData;

  /**
   * The three ImageView parameters come first and side by side, so swapping them would compile and
   * silently mislabel the views. Each value is written once into a final field.
   */
  protected UfasterActLayoutStrokeEnd2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView btnImgCopy, ImageView ivMyLocation, ImageView ivSafeCenter,
      LinearLayout llBottom, DefMapView mapView, TitleBar titleBar, TextView tvBtnChongxindache,
      TextView tvBtnHuidaoshouye, TextView tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImgCopy = btnImgCopy;
    this.ivMyLocation = ivMyLocation;
    this.ivSafeCenter = ivSafeCenter;
    this.llBottom = llBottom;
    this.mapView = mapView;
    this.titleBar = titleBar;
    this.tvBtnChongxindache = tvBtnChongxindache;
    this.tvBtnHuidaoshouye = tvBtnHuidaoshouye;
    this.tvData = tvData;
  }

  @NonNull
  public static UfasterActLayoutStrokeEnd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutStrokeEnd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // parameters for the new root.
    return (UfasterActLayoutStrokeEnd2Binding)DataBindingUtil.inflate(inflater, R.layout.ufaster_act_layout_stroke_end2, root, attachToRoot, component);
  }

  @NonNull
  public static UfasterActLayoutStrokeEnd2Binding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument form, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutStrokeEnd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated without a parent or attachment, so the caller must place the returned root.
    return (UfasterActLayoutStrokeEnd2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ufaster_act_layout_stroke_end2, null, false, component);
  }

  public static UfasterActLayoutStrokeEnd2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UfasterActLayoutStrokeEnd2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout; the layout id decides which binding class
    // the superclass creates.
    return (UfasterActLayoutStrokeEnd2Binding)bind(component, view, R.layout.ufaster_act_layout_stroke_end2);
  }
}
