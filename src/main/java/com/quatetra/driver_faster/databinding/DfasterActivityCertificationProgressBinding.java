/*
 * Abstract binding for R.layout.dfaster_activity_certification_progress. It holds direct, non-null
 * references to the layout's button, check image, title bar and two hint text views, so screens
 * can reach them without looking up ids. The inflate overloads load the layout through
 * DataBindingUtil, either under a parent or detached. The bind overloads wrap a view that has
 * already been inflated. Each overload that takes no DataBindingComponent passes the default
 * component.
 */
package com.quatetra.driver_faster.databinding;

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

import com.quatetra.driver_faster.R;

public abstract class DfasterActivityCertificationProgressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProgress;
  @NonNull
  public final ImageView ivCheckImage;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvHint1;
  @NonNull
  public final TextView tvHint2;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer tracking for observable
   * fields from it. The view arguments are stored exactly as the subclass resolved them.
   */
  protected DfasterActivityCertificationProgressBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Button btnProgress, ImageView ivCheckImage,
      TitleBar titleBar, TextView tvHint1, TextView tvHint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProgress = btnProgress;
    this.ivCheckImage = ivCheckImage;
    this.titleBar = titleBar;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @NonNull
  public static DfasterActivityCertificationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this gives the same result as the four-argument form with
    // no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityCertificationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return DataBindingUtil.<DfasterActivityCertificationProgressBinding>inflate(inflater, R.layout.dfaster_activity_certification_progress, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DfasterActivityCertificationProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DfasterActivityCertificationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root view gets no container layout
    // parameters until it is added somewhere.
    return DataBindingUtil.<DfasterActivityCertificationProgressBinding>inflate(inflater, R.layout.dfaster_activity_certification_progress, null, false, bindingComponent);
  }

  public static DfasterActivityCertificationProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DfasterActivityCertificationProgressBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view coming from this layout id, which decides the binding type that
    // comes back.
    return (DfasterActivityCertificationProgressBinding)bind(bindingComponent, view, R.layout.dfaster_activity_certification_progress);
  }
}
