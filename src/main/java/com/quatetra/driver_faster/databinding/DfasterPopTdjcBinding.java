package com.quatetra.driver_faster.databinding;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.driver_faster.R;

/**
 * Views of dfaster_pop_tdjc, the order-listening check; there are no binding variables.
 */
public abstract class DfasterPopTdjcBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dfasterPopLlAccount;

  @NonNull
  public final LinearLayout dfasterPopLlLocation;

  @NonNull
  public final LinearLayout dfasterPopLlNet;

  @NonNull
  public final LinearLayout dfasterPopLlState;

  @NonNull
  public final ProgressBar dfasterPopPbAccount;

  @NonNull
  public final ProgressBar dfasterPopPbLocation;

  @NonNull
  public final ProgressBar dfasterPopPbNet;

  @NonNull
  public final ProgressBar dfasterPopPbState;

  @NonNull
  public final ImageView dfivAccountstate;

  @NonNull
  public final ImageView dfivAllstate;

  @NonNull
  public final ImageView dfivLocationstate;

  @NonNull
  public final ImageView dfivNetstate;

  @NonNull
  public final RelativeLayout dfrlLocationstate;

  @NonNull
  public final RelativeLayout dfrlNetstate;

  @NonNull
  public final TextView dftvAccountstate;

  @NonNull
  public final TextView dftvAllstate;

  @NonNull
  public final TextView dftvLocationstate;

  @NonNull
  public final TextView dftvNetstate;

  @NonNull
  public final TitleBar titlebar;

  protected DfasterPopTdjcBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dfasterPopLlAccount, LinearLayout dfasterPopLlLocation, LinearLayout dfasterPopLlNet, LinearLayout dfasterPopLlState, ProgressBar dfasterPopPbAccount, ProgressBar dfasterPopPbLocation, ProgressBar dfasterPopPbNet, ProgressBar dfasterPopPbState, ImageView dfivAccountstate, ImageView dfivAllstate, ImageView dfivLocationstate, ImageView dfivNetstate, RelativeLayout dfrlLocationstate, RelativeLayout dfrlNetstate, TextView dftvAccountstate, TextView dftvAllstate, TextView dftvLocationstate, TextView dftvNetstate, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfasterPopLlAccount = dfasterPopLlAccount;
    this.dfasterPopLlLocation = dfasterPopLlLocation;
    this.dfasterPopLlNet = dfasterPopLlNet;
    this.dfasterPopLlState = dfasterPopLlState;
    this.dfasterPopPbAccount = dfasterPopPbAccount;
    this.dfasterPopPbLocation = dfasterPopPbLocation;
    this.dfasterPopPbNet = dfasterPopPbNet;
    this.dfasterPopPbState = dfasterPopPbState;
    this.dfivAccountstate = dfivAccountstate;
    this.dfivAllstate = dfivAllstate;
    this.dfivLocationstate = dfivLocationstate;
    this.dfivNetstate = dfivNetstate;
    this.dfrlLocationstate = dfrlLocationstate;
    this.dfrlNetstate = dfrlNetstate;
    this.dftvAccountstate = dftvAccountstate;
    this.dftvAllstate = dftvAllstate;
    this.dftvLocationstate = dftvLocationstate;
    this.dftvNetstate = dftvNetstate;
    this.titlebar = titlebar;
  }

  @NonNull
  public static DfasterPopTdjcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterPopTdjcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterPopTdjcBinding>inflate(inflater, R.layout.dfaster_pop_tdjc, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterPopTdjcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterPopTdjcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterPopTdjcBinding>inflate(inflater, R.layout.dfaster_pop_tdjc, null, false, bindingComponent);
  }

  public static DfasterPopTdjcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterPopTdjcBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterPopTdjcBinding)bind(bindingComponent, view, R.layout.dfaster_pop_tdjc);
  }
}
