/*
 * Binds 31 OrderTravelActivity fields to views found under a root view and sends clicks from 13 of
 * them to the activity's single onClickView handler, which receives the clicked view. The
 * constructor looks up each view in a fixed order and casts it to its field's type. Clickable
 * views are also kept in private fields so unbind can later detach their listeners. unbind clears
 * the target, then every bound field, then each listener, and throws if called twice. Every lookup
 * is required, so the layout must hold all of these ids before construction.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;

public class OrderTravelActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderTravelActivity target;

  /**
   * This field and the twelve after it hold the clickable views only so unbind can clear their
   * listeners. Nothing else in this class reads them.
   */
  private View view7f090220;

  private View view7f0904ef;

  private View view7f0904f0;

  private View view7f090526;

  private View view7f0902f6;

  private View view7f0902cd;

  private View view7f0904bc;

  private View view7f0902f7;

  private View view7f0902dc;

  private View view7f09038f;

  private View view7f0905a6;

  private View view7f0903cd;

  private View view7f0903ce;

  @UiThread
  public OrderTravelActivity_ViewBinding(OrderTravelActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTravelActivity_ViewBinding(final OrderTravelActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing or the view is not a
    // TitleBar. The same holds for every required lookup below, so one absent id aborts the whole
    // binding.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvStartPosition = Utils.findRequiredViewAsType(source, R.id.tv_start_position, "field 'mTvStartPosition'", TextView.class);
    target.mTvEndPosition = Utils.findRequiredViewAsType(source, R.id.tv_end_position, "field 'mTvEndPosition'", TextView.class);
    // Clickable views are fetched untyped first because each one is cast into its field, stored
    // for unbind and given a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_change_location, "field 'mIvChangeLocation' and method 'onClickView'");
    target.mIvChangeLocation = Utils.castView(view, R.id.iv_change_location, "field 'mIvChangeLocation'", ImageView.class);
    view7f090220 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // been dispatched, so rapid repeat taps do not reach onClickView again straight away. The
    // anonymous class captures the activity through the final parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Display-only views such as this one get no listener, so they have no matching field among
    // the view holders.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'mTvTimeTip'", TextView.class);
    target.mTvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'mTvPeopleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_1, "field 'mTvGroup1' and method 'onClickView'");
    target.mTvGroup1 = Utils.castView(view, R.id.tv_group_1, "field 'mTvGroup1'", TextView.class);
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_N, "field 'mTvGroupN' and method 'onClickView'");
    target.mTvGroupN = Utils.castView(view, R.id.tv_group_N, "field 'mTvGroupN'", TextView.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_group, "field 'mTvNoGroup' and method 'onClickView'");
    target.mTvNoGroup = Utils.castView(view, R.id.tv_no_group, "field 'mTvNoGroup'", TextView.class);
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvThankFee = Utils.findRequiredViewAsType(source, R.id.tv_thank_fee, "field 'mTvThankFee'", TextView.class);
    // The tv_thank_fee text carries no listener; only the ll_thank_fee layout does. For this pair,
    // onClickView receives that layout and never the text view.
    view = Utils.findRequiredView(source, R.id.ll_thank_fee, "field 'mLlThankFee' and method 'onClickView'");
    target.mLlThankFee = Utils.castView(view, R.id.ll_thank_fee, "field 'mLlThankFee'", LinearLayout.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvLeaveWords = Utils.findRequiredViewAsType(source, R.id.tv_leave_words, "field 'mTvLeaveWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_leave_words, "field 'mLlLeaveWords' and method 'onClickView'");
    target.mLlLeaveWords = Utils.castView(view, R.id.ll_leave_words, "field 'mLlLeaveWords'", LinearLayout.class);
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvThankPrice = Utils.findRequiredViewAsType(source, R.id.tv_thank_price, "field 'mTvThankPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceMJ = Utils.findRequiredViewAsType(source, R.id.tv_price_mj, "field 'mTvPriceMJ'", TextView.class);
    target.mTvGroupFailPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_fail_price, "field 'mTvGroupFailPrice'", TextView.class);
    // The confirm view is one more TextView used as a button. onClickView can tell it apart only
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickView'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClickView'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people_count, "field 'mLlPeopleCount' and method 'onClickView'");
    target.mLlPeopleCount = Utils.castView(view, R.id.ll_people_count, "field 'mLlPeopleCount'", LinearLayout.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // An ImageView is clickable here as well. onClickView takes a plain View, so any view type can
    // share the handler.
    view = Utils.findRequiredView(source, R.id.price_rule, "field 'mPriceRule' and method 'onClickView'");
    target.mPriceRule = Utils.castView(view, R.id.price_rule, "field 'mPriceRule'", ImageView.class);
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_detail, "field 'mTvViewDetail' and method 'onClickView'");
    target.mTvViewDetail = Utils.castView(view, R.id.tv_view_detail, "field 'mTvViewDetail'", TextView.class);
    view7f0905a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.lay_wuyihd = Utils.findRequiredViewAsType(source, R.id.lay_wuyihd, "field 'lay_wuyihd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlsf_both_callcar, "field 'rlBothCllCar' and method 'onClickView'");
    target.rlBothCllCar = Utils.castView(view, R.id.rlsf_both_callcar, "field 'rlBothCllCar'", RelativeLayout.class);
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlsf_only_kcar, "field 'rlOnlyKCar' and method 'onClickView'");
    target.rlOnlyKCar = Utils.castView(view, R.id.rlsf_only_kcar, "field 'rlOnlyKCar'", RelativeLayout.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Bound with findRequiredView and no cast, so any view carrying these ids satisfies the lookup
    // regardless of its widget type.
    target.vBoth = Utils.findRequiredView(source, R.id.vsf_both_callcar, "field 'vBoth'");
    target.vOnly = Utils.findRequiredView(source, R.id.vsf_only_kcar, "field 'vOnly'");
    target.tvFaster = Utils.findRequiredViewAsType(source, R.id.tvsf_both_faster, "field 'tvFaster'", TextView.class);
    target.tvKCarFee = Utils.findRequiredViewAsType(source, R.id.tvsf_both_kcarfee, "field 'tvKCarFee'", TextView.class);
    target.llKCarFee = Utils.findRequiredViewAsType(source, R.id.llsf_both_kcarfee, "field 'llKCarFee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target before touching the activity, so a second call throws at the
    // null check rather than running the teardown again.
    OrderTravelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views. Any later access
    // through these fields then finds null.
    target.mTitleBar = null;
    target.mTvStartPosition = null;
    target.mTvEndPosition = null;
    target.mIvChangeLocation = null;
    target.mTvTime = null;
    target.mTvTimeTip = null;
    target.mTvPeopleCount = null;
    target.mTvGroup1 = null;
    target.mTvGroupN = null;
    target.mTvNoGroup = null;
    target.mTvThankFee = null;
    target.mLlThankFee = null;
    target.mTvLeaveWords = null;
    target.mLlLeaveWords = null;
    target.mTvThankPrice = null;
    target.mTvPrice = null;
    target.mTvPriceMJ = null;
    target.mTvGroupFailPrice = null;
    target.mTvConfirm = null;
    target.mLlTime = null;
    target.mLlPeopleCount = null;
    target.mPriceRule = null;
    target.mTvViewDetail = null;
    target.lay_wuyihd = null;
    target.rlBothCllCar = null;
    target.rlOnlyKCar = null;
    target.vBoth = null;
    target.vOnly = null;
    target.tvFaster = null;
    target.tvKCarFee = null;
    target.llKCarFee = null;

    // Each of the 13 stored views has its listener removed and its reference dropped. Without
    // this, the listeners would keep referencing the activity from views that may outlive the
    // binding.
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
    view7f0905a6.setOnClickListener(null);
    view7f0905a6 = null;
    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
  }
}
