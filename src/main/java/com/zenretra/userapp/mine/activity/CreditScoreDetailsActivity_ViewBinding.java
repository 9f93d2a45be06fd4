/*
 * Looks up the title bar and four text views by id and stores them in the fields of a
 * CreditScoreDetailsActivity, then sets those fields back to null on unbind. Each lookup throws if
 * the view is missing or is of another type, and unbind may run only once per binding.
 */
package com.zenretra.userapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class CreditScoreDetailsActivity_ViewBinding implements Unbinder {
    private CreditScoreDetailsActivity target;

    @UiThread
    public CreditScoreDetailsActivity_ViewBinding(CreditScoreDetailsActivity target) {
        // Searches the window's decor view, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditScoreDetailsActivity_ViewBinding(CreditScoreDetailsActivity target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditScoreDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind call fails the check above.
        this.target = null;

        target.mTitlebar = null;
        target.mTvPoint = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvReason = null;
    }
}
