/*
 * Binds the order-detail screen's views into fields of OrderDetailActivity and sends eight
 * clickable views to the activity's onViewClicked handler. One of them, the call-phone icon, has
 * no field at all. Lookups start from a root view: the decor view for the one-argument
 * constructor, or a view the caller passes. The binding keeps the activity and the eight clickable
 * views so that unbind can clear 33 activity fields and detach every listener. After that the
 * binding cannot be reused, and a second unbind throws.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.zenretra.driverapp.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and so uses it as the marker that
   * bindings have been cleared.
   */
  private OrderDetailActivity target;

  /**
   * This and the seven fields below are the binding's own handles on the clickable views, used
   * only by unbind to remove their listeners.
   */
  private View llAvatarView;

  private View ivSendMsgView;

  private View ivNavigationView;

  private View ivNavigation1View;

  private View ivLocationView;

  private View btnTakeOrderView;

  private View tvRobOrderView;

  private View ivCallPhoneView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Rooting at the decor view needs the activity's content to be set already; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs in turn, and the first missing id or wrong type throws, leaving the fields
   * after it unset.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if titlebar is absent or is not a TitleBar; the quoted text
    // goes into that error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    // A view that is both a field and a click target is found once, then cast and stored, and the
    // same View object is kept in llAvatarView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'mLlAvatar' and method 'onViewClicked'");
    target.mLlAvatar = Utils.castView(view, R.id.ll_avatar, "field 'mLlAvatar'", LinearLayout.class);
    llAvatarView = view;
    // The debouncing listener ignores extra clicks posted in the same frame, so repeated taps on
    // the avatar row call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call this same method with the clicked view, so onViewClicked must
        // branch on the view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_msg, "field 'mIvSendMsg' and method 'onViewClicked'");
    target.mIvSendMsg = Utils.castView(view, R.id.iv_send_msg, "field 'mIvSendMsg'", ImageView.class);
    ivSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStartPosition = Utils.findRequiredViewAsType(source, R.id.tv_start_position, "field 'mTvStartPosition'", TextView.class);
    target.mTvEndPosition = Utils.findRequiredViewAsType(source, R.id.tv_end_position, "field 'mTvEndPosition'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mTvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'mTvGroupType'", TextView.class);
    target.mTvGroupFee = Utils.findRequiredViewAsType(source, R.id.tv_group_fee, "field 'mTvGroupFee'", TextView.class);
    target.mTravelCount = Utils.findRequiredViewAsType(source, R.id.tv_travelCount, "field 'mTravelCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlGroupDetailMsg = Utils.findRequiredViewAsType(source, R.id.ll_group_detail_msg, "field 'mLlGroupDetailMsg'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'mIvNavigation' and method 'onViewClicked'");
    target.mIvNavigation = Utils.castView(view, R.id.iv_navigation, "field 'mIvNavigation'", ImageView.class);
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation1, "field 'mIvNavigation1' and method 'onViewClicked'");
    target.mIvNavigation1 = Utils.castView(view, R.id.iv_navigation1, "field 'mIvNavigation1'", ImageView.class);
    ivNavigation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlNavigationLocation = Utils.findRequiredViewAsType(source, R.id.ll_navigation_location, "field 'mLlNavigationLocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_take_order, "field 'mBtnTakeOrder' and method 'onViewClicked'");
    // castView requires btn_take_order to be a Button and throws otherwise.
    target.mBtnTakeOrder = Utils.castView(view, R.id.btn_take_order, "field 'mBtnTakeOrder'", Button.class);
    btnTakeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLl3dmap = Utils.findRequiredViewAsType(source, R.id.ll_3dmap, "field 'mLl3dmap'", LinearLayout.class);
    target.mLlNaviMap = Utils.findRequiredViewAsType(source, R.id.ll_navi_map, "field 'mLlNaviMap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rob_order, "field 'mTvRobOrder' and method 'onViewClicked'");
    // This view is checked and stored as an ImageView, so the activity's field must accept an
    // ImageView.
    target.mTvRobOrder = Utils.castView(view, R.id.tv_rob_order, "field 'mTvRobOrder'", ImageView.class);
    tvRobOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    target.changePrice = Utils.findRequiredViewAsType(source, R.id.changePrice, "field 'changePrice'", TextView.class);
    target.iv_qiehuan_ts = Utils.findRequiredViewAsType(source, R.id.iv_qiehuan_ts, "field 'iv_qiehuan_ts'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceInGroup = Utils.findRequiredViewAsType(source, R.id.price_in_group, "field 'mTvPriceInGroup'", TextView.class);
    // Bound with findRequiredView alone, so priceGroup is typed as plain View and no type check is
    // done.
    target.priceGroup = Utils.findRequiredView(source, R.id.price_group, "field 'priceGroup'");
    // iv_call_phone gets only a listener and no activity field, so the quoted text names just the
    // method, and ivCallPhoneView is the only reference to this view.
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'onViewClicked'");
    ivCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Because target is nulled right after this check, any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The 33 fields set in the constructor are cleared here, so the activity's code sees null for
    // each of them after unbind.
    target.mTitlebar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mLlName = null;
    target.mLlAvatar = null;
    target.mTvTime = null;
    target.mTvPayStatus = null;
    target.mIvSendMsg = null;
    target.mTvStartPosition = null;
    target.mTvEndPosition = null;
    target.mLlAddress = null;
    target.mTvGroupType = null;
    target.mTvGroupFee = null;
    target.mTravelCount = null;
    target.mRecyclerView = null;
    target.mLlGroupDetailMsg = null;
    target.mMapView = null;
    target.mIvNavigation = null;
    target.mIvNavigation1 = null;
    target.mIvLocation = null;
    target.mLlNavigationLocation = null;
    target.mBtnTakeOrder = null;
    target.mLl3dmap = null;
    target.mLlNaviMap = null;
    target.mTvRobOrder = null;
    target.mTvTip = null;
    target.mTvMsgCount = null;
    target.changePrice = null;
    target.iv_qiehuan_ts = null;
    target.mTvPrice = null;
    target.mTvPriceInGroup = null;
    target.priceGroup = null;

    // This step works after target is cleared because the binding kept its own references to the
    // eight clickable views.
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    ivSendMsgView.setOnClickListener(null);
    ivSendMsgView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    ivNavigation1View.setOnClickListener(null);
    ivNavigation1View = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    btnTakeOrderView.setOnClickListener(null);
    btnTakeOrderView = null;
    tvRobOrderView.setOnClickListener(null);
    tvRobOrderView = null;
    // Without this step the call-phone icon would keep its listener, and with it the captured
    // activity, since no activity field points to this view.
    ivCallPhoneView.setOnClickListener(null);
    ivCallPhoneView = null;
  }
}
