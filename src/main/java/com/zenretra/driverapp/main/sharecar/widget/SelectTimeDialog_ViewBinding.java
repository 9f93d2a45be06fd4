/*
 * Looks up the time picker dialog's title bar, its day, hour and minute wheel pickers and its
 * anytime text view in a view tree, and writes them straight into the dialog's fields, which is
 * why those fields cannot be private. unbind later sets the same fields back to null.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zenretra.driverapp.R;

public class SelectTimeDialog_ViewBinding implements Unbinder {
    private SelectTimeDialog target;

    @UiThread
    public SelectTimeDialog_ViewBinding(SelectTimeDialog target) {
        // Uses the dialog window's decor view as the root for the lookups, so the dialog's layout
        // must already be set as its content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTimeDialog_ViewBinding(SelectTimeDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // field name only labels that error.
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mWheelPickerDay = null;
        target.mWheelPickerHour = null;
        target.mWheelPickerMinute = null;
        target.mTvAnytimeGo = null;
    }
}
