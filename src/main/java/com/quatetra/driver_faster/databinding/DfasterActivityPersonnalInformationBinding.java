package com.quatetra.driver_faster.databinding;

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

import com.quatetra.driver_faster.R;

/**
 * Views of dfaster_activity_personnal_information, the driver's personal details.
 */
public abstract class DfasterActivityPersonnalInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView dfTvdriverinfoCarddate;

  @NonNull
  public final TextView dfTvdriverinfoCardnumber;

  @NonNull
  public final TextView dfTvdriverinfoCity;

  @NonNull
  public final TextView dfTvdriverinfoName;

  @NonNull
  public final TitleBar titleBar;

  protected DfasterActivityPersonnalInformationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dfTvdriverinfoCarddate, TextView dfTvdriverinfoCardnumber, TextView dfTvdriverinfoCity, TextView dfTvdriverinfoName, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfTvdriverinfoCarddate = dfTvdriverinfoCarddate;
    this.dfTvdriverinfoCardnumber = dfTvdriverinfoCardnumber;
    this.dfTvdriverinfoCity = dfTvdriverinfoCity;
    this.dfTvdriverinfoName = dfTvdriverinfoName;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DfasterActivityPersonnalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityPersonnalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityPersonnalInformationBinding>inflate(inflater, R.layout.dfaster_activity_personnal_information, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterActivityPersonnalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityPersonnalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterActivityPersonnalInformationBinding>inflate(inflater, R.layout.dfaster_activity_personnal_information, null, false, bindingComponent);
  }

  public static DfasterActivityPersonnalInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterActivityPersonnalInformationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterActivityPersonnalInformationBinding)bind(bindingComponent, view, R.layout.dfaster_activity_personnal_information);
  }
}
