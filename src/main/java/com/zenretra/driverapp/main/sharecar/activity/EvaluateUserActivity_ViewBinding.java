package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import com.zenretra.userapp.mine.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenretra.driverapp.R;

/**
 * Binds EvaluateUserActivity's views; five of them send their clicks to onClickView.
 */
public class EvaluateUserActivity_ViewBinding implements Unbinder {
  private EvaluateUserActivity target;

  private View mLlSelectUserView;

  private View mIvSendMsgView;

  private View mIvCallPhoneView;

  private View mTvConfirmView;

  private View mTvFinishView;

  @UiThread
  public EvaluateUserActivity_ViewBinding(EvaluateUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateUserActivity_ViewBinding(final EvaluateUserActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvSelectUser = Utils.findRequiredViewAsType(source, R.id.iv_select_user, "field 'mIvSelectUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_user, "field 'mLlSelectUser' and method 'onClickView'");
    target.mLlSelectUser = Utils.castView(view, R.id.ll_select_user, "field 'mLlSelectUser'", LinearLayout.class);
    mLlSelectUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'mIvCallPhone' and method 'onClickView'");
    target.mIvCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'mIvCallPhone'", ImageView.class);
    mIvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_msg, "field 'mIvSendMsg' and method 'onClickView'");
    target.mIvSendMsg = Utils.castView(view, R.id.iv_send_msg, "field 'mIvSendMsg'", ImageView.class);
    mIvSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mRatingBarEvaluate = Utils.findRequiredViewAsType(source, R.id.rating_bar_evaluate, "field 'mRatingBarEvaluate'", RatingBar.class);
    target.mTvEvaluateTip = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_tip, "field 'mTvEvaluateTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickView'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onClickView'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    mTvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvSelectUser = null;
    target.mLlSelectUser = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mIvCallPhone = null;
    target.mIvSendMsg = null;
    target.mTvMsgCount = null;
    target.mTvTotalPrice = null;
    target.mRatingBarEvaluate = null;
    target.mTvEvaluateTip = null;
    target.mRecyclerView = null;
    target.mTvPayStatus = null;
    target.mTvConfirm = null;
    target.mTvFinish = null;
    mLlSelectUserView.setOnClickListener(null);
    mLlSelectUserView = null;
    mIvSendMsgView.setOnClickListener(null);
    mIvSendMsgView = null;
    mIvCallPhoneView.setOnClickListener(null);
    mIvCallPhoneView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    mTvFinishView.setOnClickListener(null);
    mTvFinishView = null;
  }
}
