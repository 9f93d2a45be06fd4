/*
 * Binds the earnings screen's views to fields of an EarningsActivity and routes clicks on two of
 * them to its onViewClicked handler. The constructor looks up each view by id under the source
 * view and fails if one is missing or of the wrong type. It keeps the two clickable views so their
 * listeners can be removed later. unbind clears everything and may run only once per binding,
 * since a second call throws.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenretra.driverapp.R;

public class EarningsActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity being bound; it becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    private EarningsActivity target;
    
    /**
     * Kept only so unbind can detach the listener from the request button.
     */
    private View view7f08007e;
    
    private View view7f0800a4;
    
    @UiThread
    public EarningsActivity_ViewBinding(EarningsActivity target)
    {
        // With no explicit root, lookups search the activity's whole window decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public EarningsActivity_ViewBinding(final EarningsActivity target, View source)
    {
        this.target = target;
        
        target.mTvPriceKetixianyue = Utils.findRequiredViewAsType(source, R.id.tv_price_ketixianyue, "field 'mTvPriceKetixianyue'",
            TextView.class);
        target.mTvPriceZongshouru = Utils.findRequiredViewAsType(source, R.id.tv_price_zongshouru, "field 'mTvPriceZongshouru'",
            TextView.class);
        target.mTvPriceKuaiche = Utils.findRequiredViewAsType(source, R.id.tv_price_kuaiche, "field 'mTvPriceKuaiche'", TextView.class);
        target.mTvPriceChulizhong = Utils.findRequiredViewAsType(source, R.id.tv_price_chulizhong, "field 'mTvPriceChulizhong'", TextView.class);
        target.mTvPriceLeijijiangli =
            Utils.findRequiredViewAsType(source, R.id.tv_price_leijijiangli, "field 'mTvPriceLeijijiangli'", TextView.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.btn_request, "field 'mBtnRequest' and method 'onViewClicked'");
        target.mBtnRequest = Utils.castView(view, R.id.btn_request, "field 'mBtnRequest'", LinearLayout.class);
        view7f08007e = view;
        // The debounced listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.tv_pingtaifei = Utils.findRequiredViewAsType(source, R.id.tv_pingtaifei, "field 'tv_pingtaifei'", TextView.class);
        // This layout gets no field on the activity and is fetched only to attach a click handler,
        // so onViewClicked must branch on the view id to tell it from the request button.
        view = Utils.findRequiredView(source, R.id.layout_huiduzhang, "method 'onViewClicked'");
        view7f0800a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        EarningsActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second unbind call throws instead of touching the views
        // again.
        this.target = null;
        
        target.mTvPriceKetixianyue = null;
        target.mTvPriceZongshouru = null;
        target.mTvPriceKuaiche = null;
        target.mTvPriceChulizhong = null;
        target.mTvPriceLeijijiangli = null;
        target.mBtnRequest = null;
        target.tv_pingtaifei = null;
        
        // Removing the listeners drops the anonymous classes' references to the activity.
        view7f08007e.setOnClickListener(null);
        view7f08007e = null;
        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
    }
}
