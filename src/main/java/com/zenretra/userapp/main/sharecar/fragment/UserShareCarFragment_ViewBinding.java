package com.zenretra.userapp.main.sharecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.zenretra.userapp.R;

/**
 * Holds the fragment's view references from a single bind. Nine of the views send clicks to the
 * fragment. The first unbind() clears everything, and any later call throws.
 */
public class UserShareCarFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor. unbind() sets it to null, which is how a second unbind() is detected.
   */
  private UserShareCarFragment target;

  /**
   * Each click-bound view is also kept here, separate from the target's fields, so unbind() can
   * remove its listener after the target's fields are nulled.
   */
  private View mIvMoreView;

  private View mIvSafeCenterView;

  private View mLayMemberCertificatesIsauthView;

  private View mLayRoute1StatusView;

  private View mLayWait1RouteView;

  private View mIvMyLocationView;

  private View mLlStartPositionView;

  private View mLlEndPositionView;

  private View mClearSearchResultView;

  /**
   * Must run on the main thread. Every lookup is required, so a layout missing any of these ids
   * fails the whole bind and no later fields are assigned.
   */
  @UiThread
  public UserShareCarFragment_ViewBinding(final UserShareCarFragment target, View source) {
    this.target = target;

    // Reused for each click-bound view. It is found once, cast into the target field, stored for
    // unbind(), then given a listener.
    View view;
    // Throws IllegalStateException if the id is absent or the view is not an EditText. The quoted
    // text names the field in that message.
    target.mEdiCity = Utils.findRequiredViewAsType(source, R.id.edi_city, "field 'mEdiCity'", EditText.class);
    target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
    // The description names both the field and the click method, so an error points at either use
    // of this id.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClickView'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    mIvMoreView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // finished, so fast repeat taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine click-bound views call this same method, so the fragment must tell them apart
        // by v.getId(). This listener captures target, and unbind() removes it to drop that
        // reference.
        target.onClickView(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_safe_center, "field 'mIvSafeCenter' and method 'onClickView'");
    target.mIvSafeCenter = Utils.castView(view, R.id.iv_safe_center, "field 'mIvSafeCenter'", ImageView.class);
    mIvSafeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_MemberCertificatesIsauth, "field 'lay_MemberCertificatesIsauth' and method 'onClickView'");
    target.lay_MemberCertificatesIsauth = Utils.castView(view, R.id.lay_MemberCertificatesIsauth, "field 'lay_MemberCertificatesIsauth'", LinearLayout.class);
    mLayMemberCertificatesIsauthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mCardViewOrderIng = Utils.findRequiredViewAsType(source, R.id.cardView_order_ing, "field 'mCardViewOrderIng'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_route1_status, "field 'lay_route1_status' and method 'onClickView'");
    target.lay_route1_status = Utils.castView(view, R.id.lay_route1_status, "field 'lay_route1_status'", LinearLayout.class);
    mLayRoute1StatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvRoute1Status = Utils.findRequiredViewAsType(source, R.id.tv_route1_status, "field 'mTvRoute1Status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_wait1_route, "field 'lay_wait1_route' and method 'onClickView'");
    target.lay_wait1_route = Utils.castView(view, R.id.lay_wait1_route, "field 'lay_wait1_route'", LinearLayout.class);
    mLayWait1RouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvWait1Route = Utils.findRequiredViewAsType(source, R.id.tv_wait1_route, "field 'mTvWait1Route'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'mIvMyLocation' and method 'onClickView'");
    target.mIvMyLocation = Utils.castView(view, R.id.iv_my_location, "field 'mIvMyLocation'", ImageView.class);
    mIvMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvStartPosition = Utils.findRequiredViewAsType(source, R.id.tv_start_position, "field 'mTvStartPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_position, "field 'mLlStartPosition' and method 'onClickView'");
    target.mLlStartPosition = Utils.castView(view, R.id.ll_start_position, "field 'mLlStartPosition'", LinearLayout.class);
    mLlStartPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvEndPosition = Utils.findRequiredViewAsType(source, R.id.tv_end_position, "field 'mTvEndPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_position, "field 'mLlEndPosition' and method 'onClickView'");
    target.mLlEndPosition = Utils.castView(view, R.id.ll_end_position, "field 'mLlEndPosition'", LinearLayout.class);
    mLlEndPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'mTvCurrentCity'", TextView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", WaveSideBar.class);
    target.mViewSelectCity = Utils.findRequiredViewAsType(source, R.id.view_select_city, "field 'mViewSelectCity'", CardView.class);
    target.mLlSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'mLlSelectAddress'", LinearLayout.class);
    target.mRMcityRecyclerView = Utils.findRequiredViewAsType(source, R.id.RMcityRecyclerView, "field 'mRMcityRecyclerView'", RecyclerView.class);
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'mCityRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", TextView.class);
    target.mPoiRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiRecyclerView, "field 'mPoiRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearSearchResult, "field 'mClearSearchResult' and method 'onClickView'");
    target.mClearSearchResult = Utils.castView(view, R.id.clearSearchResult, "field 'mClearSearchResult'", TextView.class);
    mClearSearchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mViewSelectPOI = Utils.findRequiredViewAsType(source, R.id.view_select_POI, "field 'mViewSelectPOI'", CardView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.find_off_scroll = Utils.findRequiredViewAsType(source, R.id.find_off_scroll, "field 'find_off_scroll'", ScrollView.class);
    // Bound as a plain View with no type check, so any view type at this id is accepted. The
    // field's declared type must be able to hold it.
    target.mfind_off_layout = Utils.findRequiredView(source, R.id.find_off_layout, "field 'mfind_off_layout'");
    target.mfind_open_layout = Utils.findRequiredView(source, R.id.find_open_layout, "field 'mfind_open_layout'");
    target.miv_off_find = Utils.findRequiredViewAsType(source, R.id.iv_off_find, "field 'miv_off_find'", ImageView.class);
    target.miv_open_find = Utils.findRequiredViewAsType(source, R.id.iv_open_find, "field 'miv_open_find'", ImageView.class);
    target.mtv_nodata_RecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_nodata_RecyclerView, "field 'mtv_nodata_RecyclerView'", TextView.class);
    target.mfind_RecyclerView = Utils.findRequiredViewAsType(source, R.id.find_RecyclerView, "field 'mfind_RecyclerView'", RecyclerView.class);
    target.tv_off_layout = Utils.findRequiredViewAsType(source, R.id.tv_off_layout, "field 'tv_off_layout'", LinearLayout.class);
    target.tv_off1 = Utils.findRequiredViewAsType(source, R.id.tv_off1, "field 'tv_off1'", TextView.class);
    target.tv_off2 = Utils.findRequiredViewAsType(source, R.id.tv_off2, "field 'tv_off2'", TextView.class);
    target.tv_off3 = Utils.findRequiredViewAsType(source, R.id.tv_off3, "field 'tv_off3'", TextView.class);
    target.miv_clearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clearHistory, "field 'miv_clearHistory'", ImageView.class);
    target.open_history_layout = Utils.findRequiredViewAsType(source, R.id.open_history_layout, "field 'open_history_layout'", LinearLayout.class);
    target.tv_open1 = Utils.findRequiredViewAsType(source, R.id.tv_open1, "field 'tv_open1'", TextView.class);
    target.tv_open2 = Utils.findRequiredViewAsType(source, R.id.tv_open2, "field 'tv_open2'", TextView.class);
    target.tv_open3 = Utils.findRequiredViewAsType(source, R.id.tv_open3, "field 'tv_open3'", TextView.class);
    target.tv_open4 = Utils.findRequiredViewAsType(source, R.id.tv_open4, "field 'tv_open4'", TextView.class);
    target.tv_open5 = Utils.findRequiredViewAsType(source, R.id.tv_open5, "field 'tv_open5'", TextView.class);
  }

  /**
   * Releases the fragment's view references. Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserShareCarFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so a re-entrant call also hits the check above.
    this.target = null;

    // Nulling these stops the fragment from keeping the old view hierarchy alive after unbinding.
    // Every field assigned in the constructor needs a matching line here.
    target.mEdiCity = null;
    target.mIvNotice = null;
    target.mViewFlipper = null;
    target.mIvMore = null;
    target.mRecyclerView = null;
    target.mIvSafeCenter = null;
    target.mCommonTabLayout = null;
    target.mLlNotice = null;
    target.lay_MemberCertificatesIsauth = null;
    target.mCardViewOrderIng = null;
    target.lay_route1_status = null;
    target.mTvRoute1Status = null;
    target.lay_wait1_route = null;
    target.mTvWait1Route = null;
    target.mIvMyLocation = null;
    target.mTvStartPosition = null;
    target.mLlStartPosition = null;
    target.mTvEndPosition = null;
    target.mLlEndPosition = null;
    target.mTvCurrentCity = null;
    target.mSideBar = null;
    target.mViewSelectCity = null;
    target.mLlSelectAddress = null;
    target.mRMcityRecyclerView = null;
    target.mCityRecyclerView = null;
    target.mEmptyView = null;
    target.mPoiRecyclerView = null;
    target.mClearSearchResult = null;
    target.mViewSelectPOI = null;
    target.mTvIndex = null;
    target.ll_bottom = null;
    target.find_off_scroll = null;
    target.mfind_off_layout = null;
    target.mfind_open_layout = null;
    target.miv_off_find = null;
    target.miv_open_find = null;
    target.mtv_nodata_RecyclerView = null;
    target.mfind_RecyclerView = null;
    target.tv_off_layout = null;
    target.tv_off1 = null;
    target.tv_off2 = null;
    target.tv_off3 = null;
    target.miv_clearHistory = null;
    target.open_history_layout = null;
    target.tv_open1 = null;
    target.tv_open2 = null;
    target.tv_open3 = null;
    target.tv_open4 = null;
    target.tv_open5 = null;

    // Removing the listeners breaks the view-to-fragment reference held by each anonymous
    // listener. Each click-bound view added in the constructor needs a pair of lines here,
    // otherwise its listener keeps calling a fragment whose fields are now null.
    mIvMoreView.setOnClickListener(null);
    mIvMoreView = null;
    mIvSafeCenterView.setOnClickListener(null);
    mIvSafeCenterView = null;
    mLayMemberCertificatesIsauthView.setOnClickListener(null);
    mLayMemberCertificatesIsauthView = null;
    mLayRoute1StatusView.setOnClickListener(null);
    mLayRoute1StatusView = null;
    mLayWait1RouteView.setOnClickListener(null);
    mLayWait1RouteView = null;
    mIvMyLocationView.setOnClickListener(null);
    mIvMyLocationView = null;
    mLlStartPositionView.setOnClickListener(null);
    mLlStartPositionView = null;
    mLlEndPositionView.setOnClickListener(null);
    mLlEndPositionView = null;
    mClearSearchResultView.setOnClickListener(null);
    mClearSearchResultView = null;
  }
}
