/*
 * Wires four views of a VerifiedActivity layout into the activity's fields when it is constructed,
 * and clears them again on unbind. One binding instance serves one target and can be unbound only
 * once.
 */
package com.zenretra.userapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
    private VerifiedActivity target;

    @UiThread
    public VerifiedActivity_ViewBinding(VerifiedActivity target) {
        // With no separate root view given, lookups run against the activity window's decor view,
        // which contains the whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifiedActivity_ViewBinding(VerifiedActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout change
        // fails here at bind time rather than later at first use.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedActivity target = this.target;
        // A second unbind throws instead of passing silently, because target was already set to
        // null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvIdCard = null;
    }
}
