package com.quatetra.user_faster;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrivan.mapandrongyunlib.mapview.DefMapView;
import com.quatetra.commonbase.imvp.IView;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.zenretra.http.WaitDialog;

/**
 * Base of the passenger quick-car page: like commonbase's BaseFragment, plus the DefMapView found
 * at setMapViewId, whose lifecycle follows the fragment's. initView() runs first (map set-up), then
 * initView(savedInstanceState), then initData().
 */
public abstract class BaseFragment1<P extends OtherPresenter, B extends ViewDataBinding> extends Fragment implements IView {

    public B mViewBinding;
    protected DefMapView mMapView;
    private P mPresenter;
    private WaitDialog mWaitDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mMapView != null) {
            mMapView.onDestroyDefMap();
        }
        mViewBinding = DataBindingUtil.inflate(inflater, setViewId(), container, false);
        mMapView = (DefMapView) mViewBinding.getRoot().findViewById(setMapViewId());
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);
        }
        mWaitDialog = new WaitDialog(getActivity());
        mPresenter = createPresent();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initView(savedInstanceState);
        initData();
        return mViewBinding.getRoot();
    }

    protected abstract int setViewId();

    protected abstract int setMapViewId();

    protected abstract P createPresent();

    protected abstract void initView();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    public P getP() {
        return mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void showLoading() {
        if (mWaitDialog != null && !mWaitDialog.isShow() && isAdded()) {
            mWaitDialog.setMessage("加载中...");
            mWaitDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (mMapView != null) {
            mMapView.onDestroyDefMap();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
