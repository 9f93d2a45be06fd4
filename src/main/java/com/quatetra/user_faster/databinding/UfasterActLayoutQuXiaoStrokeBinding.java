/*
 * Exposes four views of the qu_xiao_stroke layout (an expandable list, a button, a text input and
 * a title bar) as final public fields. The inflate and bind overloads all resolve to that one
 * layout resource, and the ones without a component use the default component. The constructor
 * only stores what a subclass has already found in the tree.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;

public abstract class UfasterActLayoutQuXiaoStrokeBinding extends ViewDataBinding {
  /**
   * The field has the same name as the widget class. Inside this class, a plain ExpandableListView
   * used as an expression means this field, while the name still resolves to the class wherever a
   * type is expected, as in the constructor's parameter list.
   */
  @NonNull
  public final ExpandableListView ExpandableListView;

  @NonNull
  public final Button btnTijiao;

  @NonNull
  public final EditText etQitayuanyin;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Views arrive in the order list, button, text input, title bar. A subclass has to pass them in
   * that order; each is stored once in its final field.
   */
  protected UfasterActLayoutQuXiaoStrokeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView ExpandableListView, Button btnTijiao,
      EditText etQitayuanyin, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ExpandableListView = ExpandableListView;
    this.btnTijiao = btnTijiao;
    this.etQitayuanyin = etQitayuanyin;
    this.titleBar = titleBar;
  }

  @NonNull
  public static UfasterActLayoutQuXiaoStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutQuXiaoStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // tree itself.
    return (UfasterActLayoutQuXiaoStrokeBinding)DataBindingUtil.inflate(inflater, R.layout.ufaster_act_layout_qu_xiao_stroke, root, attachToRoot, component);
  }

  @NonNull
  public static UfasterActLayoutQuXiaoStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UfasterActLayoutQuXiaoStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the result carries no parent layout
    // parameters.
    return (UfasterActLayoutQuXiaoStrokeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ufaster_act_layout_qu_xiao_stroke, null, false, component);
  }

  public static UfasterActLayoutQuXiaoStrokeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UfasterActLayoutQuXiaoStrokeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing view from this layout; the layout id selects the binding class the
    // superclass builds.
    return (UfasterActLayoutQuXiaoStrokeBinding)bind(component, view, R.layout.ufaster_act_layout_qu_xiao_stroke);
  }
}
