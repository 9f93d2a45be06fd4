package com.quatetra.commonbase.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatetra.commonbase.imvp.IView;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.zenretra.http.WaitDialog;

/**
 * Base of the quick-car fragments: inflates setViewId with data binding, attaches the presenter
 * from createPresent, then runs initView before initData.
 */
public abstract class BaseFragment<P extends OtherPresenter, B extends ViewDataBinding> extends Fragment implements IView {

    public B mViewBinding;
    private P mPresenter;
    private WaitDialog mWaitDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(inflater, setViewId(), container, false);
        mWaitDialog = new WaitDialog(getActivity());
        mPresenter = createPresent();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData();
        return mViewBinding.getRoot();
    }

    protected abstract int setViewId();

    protected abstract P createPresent();

    protected abstract void initView();

    protected abstract void initData();

    public P getP() {
        return mPresenter;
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
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
