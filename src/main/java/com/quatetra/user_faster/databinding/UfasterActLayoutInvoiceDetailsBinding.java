package com.quatetra.user_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;

/**
 * Views of ufaster_act_layout_invoice_details, one invoice request.
 */
public abstract class UfasterActLayoutInvoiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyerTaxNum;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  protected UfasterActLayoutInvoiceDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, TextView tvAddress, TextView tvBuyerTaxNum, TextView tvContext, TextView tvEmail, TextView tvMoney, TextView tvName, TextView tvPhone, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvBuyerTaxNum = tvBuyerTaxNum;
    this.tvContext = tvContext;
    this.tvEmail = tvEmail;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static UfasterActLayoutInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<UfasterActLayoutInvoiceDetailsBinding>inflate(inflater, R.layout.ufaster_act_layout_invoice_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UfasterActLayoutInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<UfasterActLayoutInvoiceDetailsBinding>inflate(inflater, R.layout.ufaster_act_layout_invoice_details, null, false, bindingComponent);
  }

  public static UfasterActLayoutInvoiceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UfasterActLayoutInvoiceDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (UfasterActLayoutInvoiceDetailsBinding)bind(bindingComponent, view, R.layout.ufaster_act_layout_invoice_details);
  }
}
