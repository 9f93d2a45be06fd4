/*
 * Binds the location protection screen's title bar, map view, three icons and protocol text to the
 * activity's fields, and routes clicks on the three icons and the text to onClickView. Each
 * clickable view is looked up once, cast to its expected type, stored in its own field and given a
 * debounced listener. unbind nulls the activity's fields, detaches those four listeners and throws
 * if it is called twice.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.zenretra.driverapp.R;

public class LocationProtectionActivity_ViewBinding implements Unbinder
{
    /**
     * Becomes null after unbind; the null check there relies on this.
     */
    private LocationProtectionActivity target;
    
    /**
     * This and the next three View fields hold the clickable views only so unbind can detach their
     * listeners.
     */
    private View view7f080097;
    
    private View view7f08009b;
    
    private View view7f08009c;
    
    private View view7f080107;
    
    @UiThread
    public LocationProtectionActivity_ViewBinding(LocationProtectionActivity target)
    {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public LocationProtectionActivity_ViewBinding(final LocationProtectionActivity target, View source)
    {
        this.target = target;
        
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // The map view gets no click listener; the activity drives its lifecycle.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        // The lookup throws an error naming the field and method if the id is missing, so the
        // layout must contain every one of these ids.
        View view = Utils.findRequiredView(source, R.id.iv_get_location, "field 'mIvGetLocation' and method 'onClickView'");
        target.mIvGetLocation = Utils.castView(view, R.id.iv_get_location, "field 'mIvGetLocation'", ImageView.class);
        view7f080097 = view;
        // All four listeners call the same onClickView, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickView(p0);
            }
        });
        view =
            Utils.findRequiredView(source, R.id.iv_middle_protection, "field 'mIvMiddleProtection' and method 'onClickView'");
        target.mIvMiddleProtection = Utils.castView(view, R.id.iv_middle_protection, "field 'mIvMiddleProtection'", ImageView.class);
        view7f08009b = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickView(p0);
            }
        });
        view =
            Utils.findRequiredView(source, R.id.iv_super_protection, "field 'mIvSuperProtection' and method 'onClickView'");
        target.mIvSuperProtection = Utils.castView(view, R.id.iv_super_protection, "field 'mIvSuperProtection'", ImageView.class);
        view7f08009c = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location_protocol, "field 'mTvLocationProtocol' and method 'onClickView'");
        target.mTvLocationProtocol = Utils.castView(view, R.id.tv_location_protocol, "field 'mTvLocationProtocol'", TextView.class);
        view7f080107 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickView(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        LocationProtectionActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind call throws instead of running again.
        this.target = null;
        
        target.mTitleBar = null;
        target.mMapView = null;
        target.mIvGetLocation = null;
        target.mIvMiddleProtection = null;
        target.mIvSuperProtection = null;
        target.mTvLocationProtocol = null;
        
        // Detaching the listeners releases their captured reference to the activity.
        view7f080097.setOnClickListener(null);
        view7f080097 = null;
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;
        view7f08009c.setOnClickListener(null);
        view7f08009c = null;
        view7f080107.setOnClickListener(null);
        view7f080107 = null;
    }
}
