/*
 * Connects PersonInfoActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up each view by id and assigns it to the matching activity field. For the
 * seven clickable views it also installs a debouncing listener that forwards to the activity's
 * onClick. unbind reverses this: it nulls every field and removes the listeners, and it may run
 * only once. The ll_wangyuechezigezheng, ll_yunshuzheng and ll_yinhangka rows are not bound here;
 * the activity sets their listeners in initParams.
 */
package com.zenretra.driverapp.activity;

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

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is null afterwards, which is how unbind detects a second call.
   */
  private PersonInfoActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener installed on it.
   */
  private View ivHeaderView;

  private View llRealNameView;

  private View llCarView;

  private View llDriverView;

  private View llUrgencyPersonView;

  private View llAppealView;

  private View llCancellationAccountView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mLlUrgency = Utils.findRequiredViewAsType(source, R.id.ll_urgency, "field 'mLlUrgency'", LinearLayout.class);
    // iv_header is both a field and a click source, so it is looked up once, cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    ivHeaderView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    target.mTvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'mTvDriver'", TextView.class);
    target.mTvWangyuechezigezheng = Utils.findRequiredViewAsType(source, R.id.tv_wangyuechezigezheng, "field 'mTvWangyuechezigezheng'", TextView.class);
    target.mTvYunshuzheng = Utils.findRequiredViewAsType(source, R.id.tv_yunshuzheng, "field 'mTvYunshuzheng'", TextView.class);
    target.mTvYunyingchengshi = Utils.findRequiredViewAsType(source, R.id.tv_yunyingchengshi, "field 'mTvYunyingchengshi'", TextView.class);
    target.tv_yinhangka = Utils.findRequiredViewAsType(source, R.id.tv_yinhangka, "field 'tv_yinhangka'", TextView.class);
    target.mTvUrgencyPerson = Utils.findRequiredViewAsType(source, R.id.tv_urgency_person, "field 'mTvUrgencyPerson'", TextView.class);
    // These rows only need the click, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ll_real_name, "method 'onClick'");
    llRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "method 'onClick'");
    llDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_urgency_person, "method 'onClick'");
    llUrgencyPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Appeal, "method 'onClick'");
    llAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancellation_account, "method 'onClick'");
    llCancellationAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding.
    target.mTitleBar = null;
    target.mLlHeader = null;
    target.mLlInfo = null;
    target.mLlUrgency = null;
    target.mIvHeader = null;
    target.mTvNickname = null;
    target.mTvRealName = null;
    target.mTvCar = null;
    target.mTvDriver = null;
    target.mTvWangyuechezigezheng = null;
    target.mTvYunshuzheng = null;
    target.mTvYunyingchengshi = null;
    target.tv_yinhangka = null;
    target.mTvUrgencyPerson = null;

    // Listeners are removed before the references are dropped, because each listener reaches the
    // activity through target.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
    llDriverView.setOnClickListener(null);
    llDriverView = null;
    llUrgencyPersonView.setOnClickListener(null);
    llUrgencyPersonView = null;
    llAppealView.setOnClickListener(null);
    llAppealView = null;
    llCancellationAccountView.setOnClickListener(null);
    llCancellationAccountView = null;
  }
}
