/*
 * Generated ButterKnife binding that fills the three view fields of AutoOrderSelectTimeDialog from
 * a view tree and clears them again on unbind. AutoOrderSelectTimeDialog's constructor creates it
 * through ButterKnife.bind(this).
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zenretra.driverapp.R;

public class AutoOrderSelectTimeDialog_ViewBinding implements Unbinder {
  private AutoOrderSelectTimeDialog target;

  @UiThread
  public AutoOrderSelectTimeDialog_ViewBinding(AutoOrderSelectTimeDialog target) {
    // With no source given, views are searched in the dialog's decor view, which only holds them
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoOrderSelectTimeDialog_ViewBinding(AutoOrderSelectTimeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at bind time and not later.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mWheelPickerHour = Utils.findRequiredViewAsType(source, R.id.wheel_picker_hour, "field 'mWheelPickerHour'", WheelPicker.class);
    target.mWheelPickerMinute = Utils.findRequiredViewAsType(source, R.id.wheel_picker_minute, "field 'mWheelPickerMinute'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoOrderSelectTimeDialog target = this.target;
    // A second unbind throws instead of clearing an unrelated instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer refers to the dialog even while the
    // fields are nulled.
    this.target = null;

    target.mTitlebar = null;
    target.mWheelPickerHour = null;
    target.mWheelPickerMinute = null;
  }
}
