/*
 * Connects SelectTimeDialog's view fields to views in its window by id. Each lookup casts to the
 * expected type, and ButterKnife's required lookup fails when the view is missing. unbind clears
 * every field and the link to the dialog, and it may run only once.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zenretra.userapp.R;

public class SelectTimeDialog_ViewBinding implements Unbinder {
  private SelectTimeDialog target;

  @UiThread
  public SelectTimeDialog_ViewBinding(SelectTimeDialog target) {
    // Searches the dialog's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeDialog_ViewBinding(SelectTimeDialog target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mWheelPickerDay = Utils.findRequiredViewAsType(source, R.id.wheel_picker_day, "field 'mWheelPickerDay'", WheelPicker.class);
    target.mWheelPickerHour = Utils.findRequiredViewAsType(source, R.id.wheel_picker_hour, "field 'mWheelPickerHour'", WheelPicker.class);
    target.mWheelPickerMinute = Utils.findRequiredViewAsType(source, R.id.wheel_picker_minute, "field 'mWheelPickerMinute'", WheelPicker.class);
    target.mTvAnytimeGo = Utils.findRequiredViewAsType(source, R.id.tv_anytime_go, "field 'mTvAnytimeGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mWheelPickerDay = null;
    target.mWheelPickerHour = null;
    target.mWheelPickerMinute = null;
    target.mTvAnytimeGo = null;
  }
}
