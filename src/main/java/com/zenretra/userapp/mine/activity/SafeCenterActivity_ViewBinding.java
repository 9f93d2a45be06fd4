/*
 * Connects SafeCenterActivity's view fields to the widgets in its layout and sends taps on six of
 * those widgets to the activity's onViewClicked. The constructor looks up each widget by id and
 * stores it in the activity. For the clickable widgets it also keeps the view here and attaches a
 * debouncing listener. unbind reverses all of this: it drops the activity reference, nulls every
 * field it set and removes each listener, so it can only run once after the constructor.
 */
package com.zenretra.userapp.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.driverapp.mine.widget.ArcProgressBar;

public class SafeCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private SafeCenterActivity target;

  /**
   * Clickable views are kept in fields like this one only so that unbind can still reach them and
   * remove their listeners after the activity's own fields have been cleared.
   */
  private View mTvDetailsView;

  private View mLlJinjilianxirenView;

  private View mLlShishiweizhiView;

  private View mLlXingchengluyinView;

  private View mLlYinsihaomaView;

  private View mLlRuyibaozhangView;

  @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCenterActivity_ViewBinding(final SafeCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the widget has another type, and the
    // quoted text names the field in that error. These first four widgets get no click listener.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mArc = Utils.findRequiredViewAsType(source, R.id.arc, "field 'mArc'", ArcProgressBar.class);
    target.mTvAnquanfen = Utils.findRequiredViewAsType(source, R.id.tv_anquanfen, "field 'mTvAnquanfen'", TextView.class);
    target.mTvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'mTvFen'", TextView.class);
    // Clickable widgets are found and cast in two steps so that the plain View can also be saved
    // in mTvDetailsView and given the listener below.
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'mTvDetails' and method 'onViewClicked'");
    target.mTvDetails = Utils.castView(view, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    mTvDetailsView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // re-enabled on the main thread, so a fast double tap calls onViewClicked only once. Every
    // handler here passes on the tapped view, which lets one method serve all six widgets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJinjilianxiren = Utils.findRequiredViewAsType(source, R.id.tv_jinjilianxiren, "field 'mTvJinjilianxiren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jinjilianxiren, "field 'mLlJinjilianxiren' and method 'onViewClicked'");
    target.mLlJinjilianxiren = Utils.castView(view, R.id.ll_jinjilianxiren, "field 'mLlJinjilianxiren'", LinearLayout.class);
    mLlJinjilianxirenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShishiweizhi = Utils.findRequiredViewAsType(source, R.id.tv_shishiweizhi, "field 'mTvShishiweizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shishiweizhi, "field 'mLlShishiweizhi' and method 'onViewClicked'");
    target.mLlShishiweizhi = Utils.castView(view, R.id.ll_shishiweizhi, "field 'mLlShishiweizhi'", LinearLayout.class);
    mLlShishiweizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvXingchengluyin = Utils.findRequiredViewAsType(source, R.id.tv_xingchengluyin, "field 'mTvXingchengluyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xingchengluyin, "field 'mLlXingchengluyin' and method 'onViewClicked'");
    target.mLlXingchengluyin = Utils.castView(view, R.id.ll_xingchengluyin, "field 'mLlXingchengluyin'", LinearLayout.class);
    mLlXingchengluyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYinsihaoma = Utils.findRequiredViewAsType(source, R.id.tv_yinsihaoma, "field 'mTvYinsihaoma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yinsihaoma, "field 'mLlYinsihaoma' and method 'onViewClicked'");
    target.mLlYinsihaoma = Utils.castView(view, R.id.ll_yinsihaoma, "field 'mLlYinsihaoma'", LinearLayout.class);
    mLlYinsihaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRuyibaozhang = Utils.findRequiredViewAsType(source, R.id.tv_ruyibaozhang, "field 'mTvRuyibaozhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ruyibaozhang, "field 'mLlRuyibaozhang' and method 'onViewClicked'");
    target.mLlRuyibaozhang = Utils.castView(view, R.id.ll_ruyibaozhang, "field 'mLlRuyibaozhang'", LinearLayout.class);
    mLlRuyibaozhangView = view;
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
    // A second call finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from holding on to the widgets after
    // unbinding.
    target.mTitlebar = null;
    target.mArc = null;
    target.mTvAnquanfen = null;
    target.mTvFen = null;
    target.mTvDetails = null;
    target.mTvJinjilianxiren = null;
    target.mLlJinjilianxiren = null;
    target.mTvShishiweizhi = null;
    target.mLlShishiweizhi = null;
    target.mTvXingchengluyin = null;
    target.mLlXingchengluyin = null;
    target.mTvYinsihaoma = null;
    target.mLlYinsihaoma = null;
    target.mTvRuyibaozhang = null;
    target.mLlRuyibaozhang = null;

    // Each listener captures the activity, so removing it drops the reference from the widget back
    // to the activity.
    mTvDetailsView.setOnClickListener(null);
    mTvDetailsView = null;
    mLlJinjilianxirenView.setOnClickListener(null);
    mLlJinjilianxirenView = null;
    mLlShishiweizhiView.setOnClickListener(null);
    mLlShishiweizhiView = null;
    mLlXingchengluyinView.setOnClickListener(null);
    mLlXingchengluyinView = null;
    mLlYinsihaomaView.setOnClickListener(null);
    mLlYinsihaomaView = null;
    mLlRuyibaozhangView.setOnClickListener(null);
    mLlRuyibaozhangView = null;
  }
}
