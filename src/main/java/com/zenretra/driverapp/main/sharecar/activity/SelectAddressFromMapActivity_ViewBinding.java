/*
 * Connects SelectAddressFromMapActivity's view fields to the views in its layout, routes clicks on
 * seven of them to the activity's onClickView, and undoes all of it in unbind. The constructor
 * looks up each view by resource id and writes it into the matching activity field. A missing view
 * or one of the wrong type raises an exception. For clickable views it also keeps the view in a
 * private field. unbind may be called once after construction: it nulls the activity fields,
 * detaches the click listeners through the kept views and drops them.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.amap.api.maps.MapView;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.zenretra.driverapp.R;

public class SelectAddressFromMapActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private SelectAddressFromMapActivity target;
    /**
     * One field per clickable view, held only so unbind can remove the listener again; nothing
     * else reads them.
     */
    private View view7f0b039e;
    private View view7f0b0365;
    private View view7f0b032f;
    private View view7f0b031e;
    private View view7f0b008a;
    private View view7f0b0334;
    private View view7f0b015c;

    @UiThread
    public SelectAddressFromMapActivity_ViewBinding(SelectAddressFromMapActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole window
        // content; the activity's layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddressFromMapActivity_ViewBinding(final SelectAddressFromMapActivity target, View source) {
        // Plain fields are found and typed in one step with findRequiredViewAsType. Clickable
        // views are first found as a plain View and then cast, so the same object can be stored in
        // the field and also given a listener.
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        View view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'mTvSelectCity' and method 'onClickView'");
        target.mTvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'mTvSelectCity'", TextView.class);
        view7f0b039e = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap runs onClickView once. Every listener here passes the
        // clicked view on, so onClickView can tell the seven sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.mTvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'mTvCurrentCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClickView'");
        target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        view7f0b0365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.mMapTitleBar = Utils.findRequiredViewAsType(source, R.id.mapTitleBar, "field 'mMapTitleBar'", TitleBar.class);
        target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'mCityRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", WaveSideBar.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClickView'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        view7f0b032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClickView'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view7f0b031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.mSelectAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.selectAddressTitleBar, "field 'mSelectAddressTitleBar'", TitleBar.class);
        target.mViewSelectCity = Utils.findRequiredViewAsType(source, R.id.view_select_city, "field 'mViewSelectCity'", CardView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", TextView.class);
        target.mPoiRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiRecyclerView, "field 'mPoiRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.clearSearchResult, "field 'mClearSearchResult' and method 'onClickView'");
        target.mClearSearchResult = Utils.castView(view, R.id.clearSearchResult, "field 'mClearSearchResult'", TextView.class);
        view7f0b008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.mViewSelectPOI = Utils.findRequiredViewAsType(source, R.id.view_select_POI, "field 'mViewSelectPOI'", CardView.class);
        target.mLlSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'mLlSelectAddress'", LinearLayout.class);
        target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickView'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view7f0b0334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        // The description string only feeds the exception message if the view is missing; it does
        // not affect the binding itself.
        view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'iv_my_location' and method 'onClickView'");
        target.iv_my_location = Utils.castView(view, R.id.iv_my_location, "field 'iv_my_location'", ImageView.class);
        view7f0b015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressFromMapActivity target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the views be collected even if the activity object lives
        // on.
        target.mMapView = null;
        target.mTvSelectCity = null;
        target.mTvCurrentCity = null;
        target.mTvLocation = null;
        target.mMapTitleBar = null;
        target.mCityRecyclerView = null;
        target.mSideBar = null;
        target.mTvCity = null;
        target.mEtSearch = null;
        target.mTvCancel = null;
        target.mSelectAddressTitleBar = null;
        target.mViewSelectCity = null;
        target.mEmptyView = null;
        target.mPoiRecyclerView = null;
        target.mClearSearchResult = null;
        target.mViewSelectPOI = null;
        target.mLlSelectAddress = null;
        target.mTvIndex = null;
        target.mTvConfirm = null;
        target.iv_my_location = null;

        // Each kept view loses its listener before its reference is dropped, because the anonymous
        // listeners hold the activity through the captured target.
        view7f0b039e.setOnClickListener(null);
        view7f0b039e = null;
        view7f0b0365.setOnClickListener(null);
        view7f0b0365 = null;
        view7f0b032f.setOnClickListener(null);
        view7f0b032f = null;
        view7f0b031e.setOnClickListener(null);
        view7f0b031e = null;
        view7f0b008a.setOnClickListener(null);
        view7f0b008a = null;
        view7f0b0334.setOnClickListener(null);
        view7f0b0334 = null;
        view7f0b015c.setOnClickListener(null);
        view7f0b015c = null;
    }
}
