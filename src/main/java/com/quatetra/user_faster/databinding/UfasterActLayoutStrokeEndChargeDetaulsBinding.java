package com.quatetra.user_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;

/**
 * Views of ufaster_act_layout_stroke_end_charge_detauls, the final fare breakdown.
 */
public abstract class UfasterActLayoutStrokeEndChargeDetaulsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llYouhuijia;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHeji;

  @NonNull
  public final TextView tvJijiaguize;

  @NonNull
  public final TextView tvJuli;

  @NonNull
  public final TextView tvKefudianhua;

  @NonNull
  public final TextView tvLichengfei;

  @NonNull
  public final TextView tvQibujia;

  @NonNull
  public final TextView tvQitafei;

  @NonNull
  public final TextView tvShichangfei;

  @NonNull
  public final TextView tvShijizhifujia;

  @NonNull
  public final TextView tvYouhuijia;

  @NonNull
  public final TextView tvYuantufei;

  @NonNull
  public final TextView tvYuzhifuFei;

  protected UfasterActLayoutStrokeEndChargeDetaulsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llYouhuijia, TitleBar titleBar, TextView tvHeji, TextView tvJijiaguize, TextView tvJuli, TextView tvKefudianhua, TextView tvLichengfei, TextView tvQibujia, TextView tvQitafei, TextView tvShichangfei, TextView tvShijizhifujia, TextView tvYouhuijia, TextView tvYuantufei, TextView tvYuzhifuFei) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llYouhuijia = llYouhuijia;
    this.titleBar = titleBar;
    this.tvHeji = tvHeji;
    this.tvJijiaguize = tvJijiaguize;
    this.tvJuli = tvJuli;
    this.tvKefudianhua = tvKefudianhua;
    this.tvLichengfei = tvLichengfei;
    this.tvQibujia = tvQibujia;
    this.tvQitafei = tvQitafei;
    this.tvShichangfei = tvShichangfei;
    this.tvShijizhifujia = tvShijizhifujia;
    this.tvYouhuijia = tvYouhuijia;
    this.tvYuantufei = tvYuantufei;
    this.tvYuzhifuFei = tvYuzhifuFei;
  }

  @NonNull
  public static UfasterActLayoutStrokeEndChargeDetaulsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutStrokeEndChargeDetaulsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<UfasterActLayoutStrokeEndChargeDetaulsBinding>inflate(inflater, R.layout.ufaster_act_layout_stroke_end_charge_detauls, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UfasterActLayoutStrokeEndChargeDetaulsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutStrokeEndChargeDetaulsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<UfasterActLayoutStrokeEndChargeDetaulsBinding>inflate(inflater, R.layout.ufaster_act_layout_stroke_end_charge_detauls, null, false, bindingComponent);
  }

  public static UfasterActLayoutStrokeEndChargeDetaulsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UfasterActLayoutStrokeEndChargeDetaulsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (UfasterActLayoutStrokeEndChargeDetaulsBinding)bind(bindingComponent, view, R.layout.ufaster_act_layout_stroke_end_charge_detauls);
  }
}
