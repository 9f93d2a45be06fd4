package com.quatetra.user_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import com.quatetra.user_faster.ui.widget.RatingBar;

import com.quatetra.user_faster.R;

/**
 * Views of ufaster_act_layout_stroke_end, the trip-end and rating screen.
 */
public abstract class UfasterActLayoutStrokeEndBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTjpj;

  @NonNull
  public final Button btnZbpj;

  @NonNull
  public final TextView carColor;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverScore;

  @NonNull
  public final ImageView imgCallPhone;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RatingBar ratingBarEvaluate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEvaluateTip;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPriceDetail;

  @NonNull
  public final TextView tvTotalPrice;

  protected UfasterActLayoutStrokeEndBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnTjpj, Button btnZbpj, TextView carColor, TextView carName, TextView driverName, TextView driverScore, ImageView imgCallPhone, ImageView ivAvatar, RatingBar ratingBarEvaluate, TitleBar titleBar, TextView tvEvaluateTip, TextView tvOrderNum, TextView tvPriceDetail, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTjpj = btnTjpj;
    this.btnZbpj = btnZbpj;
    this.carColor = carColor;
    this.carName = carName;
    this.driverName = driverName;
    this.driverScore = driverScore;
    this.imgCallPhone = imgCallPhone;
    this.ivAvatar = ivAvatar;
    this.ratingBarEvaluate = ratingBarEvaluate;
    this.titleBar = titleBar;
    this.tvEvaluateTip = tvEvaluateTip;
    this.tvOrderNum = tvOrderNum;
    this.tvPriceDetail = tvPriceDetail;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static UfasterActLayoutStrokeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutStrokeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<UfasterActLayoutStrokeEndBinding>inflate(inflater, R.layout.ufaster_act_layout_stroke_end, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UfasterActLayoutStrokeEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutStrokeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<UfasterActLayoutStrokeEndBinding>inflate(inflater, R.layout.ufaster_act_layout_stroke_end, null, false, bindingComponent);
  }

  public static UfasterActLayoutStrokeEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UfasterActLayoutStrokeEndBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (UfasterActLayoutStrokeEndBinding)bind(bindingComponent, view, R.layout.ufaster_act_layout_stroke_end);
  }
}
