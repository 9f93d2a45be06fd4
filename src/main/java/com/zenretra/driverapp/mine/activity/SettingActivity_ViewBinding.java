/*
 * Binds SettingActivity's views from its layout. The constructor finds eight views by id and
 * assigns them to the activity's fields. Five of them also get a debounced click listener that
 * calls onViewClicked with the clicked view, while the title bar and the two title texts only get
 * fields. unbind clears the fields and listeners and may run only once.
 */
package com.zenretra.driverapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to reject a second call.
     */
    private SettingActivity target;

    /**
     * These five fields hold the clickable views only so unbind can detach their listeners later.
     */
    private View view7f0b01b0;
    private View view7f0b01b4;
    private View view7f0b019e;
    private View view7f0b0171;
    private View view7f0b0172;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Binds against the decor view, so setContentView must already have run on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view is not a TitleBar, and the quoted text
        // names the field in the error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        // Looked up once and reused for both the field and the listener.
        view = Utils.findRequiredView(source, R.id.ll_guide, "field 'mLlGuide' and method 'onViewClicked'");
        target.mLlGuide = Utils.castView(view, R.id.ll_guide, "field 'mLlGuide'", LinearLayout.class);
        view7f0b01b0 = view;
        // Debounced, so a burst of taps reaches onViewClicked once until the listener's posted
        // reset runs; this keeps one double tap on a toggle from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_law, "field 'mLlLaw' and method 'onViewClicked'");
        target.mLlLaw = Utils.castView(view, R.id.ll_law, "field 'mLlLaw'", LinearLayout.class);
        view7f0b01b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onViewClicked'");
        target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
        view7f0b019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitleShishilukuang = Utils.findRequiredViewAsType(source, R.id.tv_title_shishilukuang, "field 'mTvTitleShishilukuang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_btn_shishilukuang, "field 'mIvSelectBtnShishilukuang' and method 'onViewClicked'");
        target.mIvSelectBtnShishilukuang = Utils.castView(view, R.id.iv_select_btn_shishilukuang, "field 'mIvSelectBtnShishilukuang'", ImageView.class);
        view7f0b0171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitleYinxiaotishi = Utils.findRequiredViewAsType(source, R.id.tv_title_yinxiaotishi, "field 'mTvTitleYinxiaotishi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_btn_yinxiaotishi, "field 'mIvSelectBtnYinxiaotishi' and method 'onViewClicked'");
        target.mIvSelectBtnYinxiaotishi = Utils.castView(view, R.id.iv_select_btn_yinxiaotishi, "field 'mIvSelectBtnYinxiaotishi'", ImageView.class);
        view7f0b0172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.mTitlebar = null;
        target.mLlGuide = null;
        target.mLlLaw = null;
        target.mLlAbout = null;
        target.mTvTitleShishilukuang = null;
        target.mIvSelectBtnShishilukuang = null;
        target.mTvTitleYinxiaotishi = null;
        target.mIvSelectBtnYinxiaotishi = null;

        // Detaching the listeners drops the inner classes' references to the activity, so the
        // views no longer keep it alive.
        view7f0b01b0.setOnClickListener(null);
        view7f0b01b0 = null;
        view7f0b01b4.setOnClickListener(null);
        view7f0b01b4 = null;
        view7f0b019e.setOnClickListener(null);
        view7f0b019e = null;
        view7f0b0171.setOnClickListener(null);
        view7f0b0171 = null;
        view7f0b0172.setOnClickListener(null);
        view7f0b0172 = null;
    }
}
