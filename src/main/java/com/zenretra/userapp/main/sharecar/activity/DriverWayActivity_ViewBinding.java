package com.zenretra.userapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import com.amap.api.maps.MapView;
import com.zenretra.userapp.R;
import com.zenretra.userapp.mine.widget.RatingBar;

/** Binds the views and clicks of DriverWayActivity (ButterKnife). */
public class DriverWayActivity_ViewBinding implements Unbinder {
  private DriverWayActivity target;

  private View viewbtn_pay;

  private View viewiv_safe_center;

  private View viewiv_my_location;

  private View viewiv_btn_message;

  private View viewiv_btn_phone;

  private View viewtv_cancel;

  private View viewtv_complaint;

  @UiThread
  public DriverWayActivity_ViewBinding(DriverWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverWayActivity_ViewBinding(final DriverWayActivity target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mIvGoldDriver = Utils.findRequiredViewAsType(source, R.id.iv_gold_driver, "field 'mIvGoldDriver'", ImageView.class);
    target.mTravelCount = Utils.findRequiredViewAsType(source, R.id.tv_travelCount, "field 'mTravelCount'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mRbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'mRbStar'", RatingBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvFromWhere = Utils.findRequiredViewAsType(source, R.id.tv_from_where, "field 'mTvFromWhere'", TextView.class);
    target.mTvToWhere = Utils.findRequiredViewAsType(source, R.id.tv_to_where, "field 'mTvToWhere'", TextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnInvite' and method 'onViewClicked'");
    target.mBtnInvite = Utils.castView(view, R.id.btn_pay, "field 'mBtnInvite'", Button.class);
    viewbtn_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_safe_center, "field 'mIvSafeCenter' and method 'onViewClicked'");
    target.mIvSafeCenter = Utils.castView(view, R.id.iv_safe_center, "field 'mIvSafeCenter'", ImageView.class);
    viewiv_safe_center = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'mIvMyLocation' and method 'onViewClicked'");
    target.mIvMyLocation = Utils.castView(view, R.id.iv_my_location, "field 'mIvMyLocation'", ImageView.class);
    viewiv_my_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_message, "field 'mIvBtnMessage' and method 'onViewClicked'");
    target.mIvBtnMessage = Utils.castView(view, R.id.iv_btn_message, "field 'mIvBtnMessage'", ImageView.class);
    viewiv_btn_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_phone, "field 'mIvBtnPhone' and method 'onViewClicked'");
    target.mIvBtnPhone = Utils.castView(view, R.id.iv_btn_phone, "field 'mIvBtnPhone'", ImageView.class);
    viewiv_btn_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewtv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'mTvComplaint' and method 'onViewClicked'");
    target.mTvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'mTvComplaint'", TextView.class);
    viewtv_complaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mIvGoldDriver = null;
    target.mTravelCount = null;
    target.mTvCarType = null;
    target.mRbStar = null;
    target.mTvTime = null;
    target.mTvFromWhere = null;
    target.mTvToWhere = null;
    target.mTvCarNum = null;
    target.mBtnInvite = null;
    target.mMapView = null;
    target.mIvSafeCenter = null;
    target.mIvMyLocation = null;
    target.mRecyclerView = null;
    target.mFl = null;
    target.mLlName = null;
    target.mIvBtnMessage = null;
    target.mIvBtnPhone = null;
    target.mTitlebar = null;
    target.mTvCancel = null;
    target.mTvComplaint = null;
    target.mTvMsgCount = null;
    viewbtn_pay.setOnClickListener(null);
    viewbtn_pay = null;
    viewiv_safe_center.setOnClickListener(null);
    viewiv_safe_center = null;
    viewiv_my_location.setOnClickListener(null);
    viewiv_my_location = null;
    viewiv_btn_message.setOnClickListener(null);
    viewiv_btn_message = null;
    viewiv_btn_phone.setOnClickListener(null);
    viewiv_btn_phone = null;
    viewtv_cancel.setOnClickListener(null);
    viewtv_cancel = null;
    viewtv_complaint.setOnClickListener(null);
    viewtv_complaint = null;
  }
}
