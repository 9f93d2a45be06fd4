package com.quatetra.driver_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.EmptyView;

import com.quatetra.driver_faster.R;

/**
 * Views of dfaster_fragment_main, the driver quick-car home; there are no binding variables.
 */
public abstract class DfasterFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final Button btnJiedan;

  @NonNull
  public final Button btnWszl;

  @NonNull
  public final ImageView dfIvAnimation;

  @NonNull
  public final ImageView dfIvSafety;

  @NonNull
  public final LinearLayout dfLlData;

  @NonNull
  public final RelativeLayout dfRlDriverstate;

  @NonNull
  public final TextView dfTvExsitorder;

  @NonNull
  public final ImageView dfTvmainClosedcar;

  @NonNull
  public final LinearLayout dfasterLlBackground;

  @NonNull
  public final LinearLayout dfasterLlMainJrls;

  @NonNull
  public final LinearLayout dfasterLlOwner;

  @NonNull
  public final TextView dfasterTvTdjc;

  @NonNull
  public final LinearLayout dfllMainRlt;

  @NonNull
  public final LinearLayout dfllOrderlist;

  @NonNull
  public final TextView dftvMainOrderflow;

  @NonNull
  public final TextView dftvMainOrdernum;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llBtnDataBoard;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSafetyListen;

  @NonNull
  public final LinearLayout recyclerHeardview;

  protected DfasterFragmentMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView RecyclerView, Button btnJiedan, Button btnWszl, ImageView dfIvAnimation, ImageView dfIvSafety, LinearLayout dfLlData, RelativeLayout dfRlDriverstate, TextView dfTvExsitorder, ImageView dfTvmainClosedcar, LinearLayout dfasterLlBackground, LinearLayout dfasterLlMainJrls, LinearLayout dfasterLlOwner, TextView dfasterTvTdjc, LinearLayout dfllMainRlt, LinearLayout dfllOrderlist, TextView dftvMainOrderflow, TextView dftvMainOrdernum, EmptyView emptyView, LinearLayout llBtnDataBoard, LinearLayout llMessage, LinearLayout llSafetyListen, LinearLayout recyclerHeardview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RecyclerView = RecyclerView;
    this.btnJiedan = btnJiedan;
    this.btnWszl = btnWszl;
    this.dfIvAnimation = dfIvAnimation;
    this.dfIvSafety = dfIvSafety;
    this.dfLlData = dfLlData;
    this.dfRlDriverstate = dfRlDriverstate;
    this.dfTvExsitorder = dfTvExsitorder;
    this.dfTvmainClosedcar = dfTvmainClosedcar;
    this.dfasterLlBackground = dfasterLlBackground;
    this.dfasterLlMainJrls = dfasterLlMainJrls;
    this.dfasterLlOwner = dfasterLlOwner;
    this.dfasterTvTdjc = dfasterTvTdjc;
    this.dfllMainRlt = dfllMainRlt;
    this.dfllOrderlist = dfllOrderlist;
    this.dftvMainOrderflow = dftvMainOrderflow;
    this.dftvMainOrdernum = dftvMainOrdernum;
    this.emptyView = emptyView;
    this.llBtnDataBoard = llBtnDataBoard;
    this.llMessage = llMessage;
    this.llSafetyListen = llSafetyListen;
    this.recyclerHeardview = recyclerHeardview;
  }

  @NonNull
  public static DfasterFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterFragmentMainBinding>inflate(inflater, R.layout.dfaster_fragment_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DfasterFragmentMainBinding>inflate(inflater, R.layout.dfaster_fragment_main, null, false, bindingComponent);
  }

  public static DfasterFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterFragmentMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DfasterFragmentMainBinding)bind(bindingComponent, view, R.layout.dfaster_fragment_main);
  }
}
