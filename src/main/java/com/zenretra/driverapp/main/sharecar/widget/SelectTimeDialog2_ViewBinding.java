/*
 * Binds the four views of SelectTimeDialog2 to its fields by resource id, and each lookup fails if
 * a view is missing or of the wrong type. unbind later clears those fields.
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

public class SelectTimeDialog2_ViewBinding implements Unbinder {
    private SelectTimeDialog2 target;

    /**
     * Without a given root, views are looked up from the dialog window's decor view.
     */
    @UiThread
    public SelectTimeDialog2_ViewBinding(SelectTimeDialog2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTimeDialog2_ViewBinding(SelectTimeDialog2 target, View source) {
        this.target = target;

        // The quoted field name is only used to describe a failed lookup.
        target.mTitlebar = Utils.findRequiredViewAsType(source,
                R.id.titlebar,
                "field 'mTitlebar'",
                TitleBar.class);
        target.mWheelPickerHour = Utils.findRequiredViewAsType(source,
                R.id.wheel_picker_hour,
                "field 'mWheelPickerHour'",
                WheelPicker.class);
        target.mWheelPickerMinute = Utils.findRequiredViewAsType(source,
                R.id.wheel_picker_minute,
                "field 'mWheelPickerMinute'",
                WheelPicker.class);
        target.mTvAnytimeGo = Utils.findRequiredViewAsType(source,
                R.id.tv_anytime_go,
                "field 'mTvAnytimeGo'",
                TextView.class);
    }

    /**
     * May run only once; a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelectTimeDialog2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitlebar = null;
        target.mWheelPickerHour = null;
        target.mWheelPickerMinute = null;
        target.mTvAnytimeGo = null;
    }
}
