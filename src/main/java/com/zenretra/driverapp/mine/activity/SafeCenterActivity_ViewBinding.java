/*
 * Connects SafeCenterActivity's annotated view fields to views found under a source view, and
 * hooks six clickable views to its onViewClicked method. The one-argument constructor uses the
 * activity window's decor view as the source, so the layout must already be set. Each clickable
 * view is kept in a field so that unbind can later remove its listener. unbind clears the target
 * first and then every field, and a second call throws.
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

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class SafeCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private SafeCenterActivity target;

  /**
   * This field and the five below hold the clickable views whose listeners unbind removes.
   */
  private View view2131428156;

  private View view2131427783;

  private View view2131427791;

  private View view2131427793;

  private View view2131427776;

  private View view2131427763;

  @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCenterActivity_ViewBinding(final SafeCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is missing under source or the view has a
    // different type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvAnquanfen = Utils.findRequiredViewAsType(source, R.id.tv_anquanfen, "field 'mTvAnquanfen'", TextView.class);
    target.mTvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'mTvFen'", TextView.class);
    // Each clickable view is looked up once. The same instance is stored in the activity field and
    // in the listener field, and it receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'mTvDetails' and method 'onViewClicked'");
    target.mTvDetails = Utils.castView(view, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    view2131428156 = view;
    // The debouncing listener drops a quick repeat tap, so onViewClicked does not run twice for
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTvShishiweizhi = Utils.findRequiredViewAsType(source, R.id.tv_shishiweizhi, "field 'mTvShishiweizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shishiweizhi, "field 'mLlShishiweizhi' and method 'onViewClicked'");
    target.mLlShishiweizhi = Utils.castView(view, R.id.ll_shishiweizhi, "field 'mLlShishiweizhi'", LinearLayout.class);
    view2131427783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text views use the combined find-and-cast call because they get no listener.
    target.mTvXingchengluyin = Utils.findRequiredViewAsType(source, R.id.tv_xingchengluyin, "field 'mTvXingchengluyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xingchengluyin, "field 'mLlXingchengluyin' and method 'onViewClicked'");
    target.mLlXingchengluyin = Utils.castView(view, R.id.ll_xingchengluyin, "field 'mLlXingchengluyin'", LinearLayout.class);
    view2131427791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYinsihaoma = Utils.findRequiredViewAsType(source, R.id.tv_yinsihaoma, "field 'mTvYinsihaoma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yinsihaoma, "field 'mLlYinsihaoma' and method 'onViewClicked'");
    target.mLlYinsihaoma = Utils.castView(view, R.id.ll_yinsihaoma, "field 'mLlYinsihaoma'", LinearLayout.class);
    view2131427793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRuyibaozhang = Utils.findRequiredViewAsType(source, R.id.tv_ruyibaozhang, "field 'mTvRuyibaozhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ruyibaozhang, "field 'mLlRuyibaozhang' and method 'onViewClicked'");
    target.mLlRuyibaozhang = Utils.castView(view, R.id.ll_ruyibaozhang, "field 'mLlRuyibaozhang'", LinearLayout.class);
    view2131427776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJinjilianxiren = Utils.findRequiredViewAsType(source, R.id.tv_jinjilianxiren, "field 'mTvJinjilianxiren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jinjilianxiren, "field 'mLlJinjilianxiren' and method 'onViewClicked'");
    target.mLlJinjilianxiren = Utils.castView(view, R.id.ll_jinjilianxiren, "field 'mLlJinjilianxiren'", LinearLayout.class);
    view2131427763 = view;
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
    SafeCenterActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on listener
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call.
    this.target = null;

    // After these assignments the activity holds no views from this binding.
    target.mTitlebar = null;
    target.mTvAnquanfen = null;
    target.mTvFen = null;
    target.mTvDetails = null;
    target.mTvShishiweizhi = null;
    target.mLlShishiweizhi = null;
    target.mTvXingchengluyin = null;
    target.mLlXingchengluyin = null;
    target.mTvYinsihaoma = null;
    target.mLlYinsihaoma = null;
    target.mTvRuyibaozhang = null;
    target.mLlRuyibaozhang = null;
    target.mTvJinjilianxiren = null;
    target.mLlJinjilianxiren = null;

    // Each listener captures the activity. Removing it from its view breaks that view's reference
    // back to the target before the field is dropped.
    view2131428156.setOnClickListener(null);
    view2131428156 = null;
    view2131427783.setOnClickListener(null);
    view2131427783 = null;
    view2131427791.setOnClickListener(null);
    view2131427791 = null;
    view2131427793.setOnClickListener(null);
    view2131427793 = null;
    view2131427776.setOnClickListener(null);
    view2131427776 = null;
    view2131427763.setOnClickListener(null);
    view2131427763 = null;
  }
}
