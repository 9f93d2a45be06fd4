/*
 * Looks up the title bar and the two contact text views by id and assigns them to the activity's
 * fields, failing at bind time if one is missing or mistyped. No click handlers are wired here,
 * and unbind only nulls the three fields and rejects a second call.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class EmergencyContacterActivity_ViewBinding implements Unbinder
{
    private EmergencyContacterActivity target;
    
    @UiThread
    public EmergencyContacterActivity_ViewBinding(EmergencyContacterActivity target)
    {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public EmergencyContacterActivity_ViewBinding(EmergencyContacterActivity target, View source)
    {
        this.target = target;
        
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        EmergencyContacterActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw.
        this.target = null;
        
        target.mTitleBar = null;
        target.mTvName = null;
        target.mTvPhone = null;
    }
}
