package com.quatetra.commonbase.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.quatetra.commonbase.imvp.IView;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.zenretra.http.WaitDialog;

/**
 * Base of the quick-car screens: binds getLayoutId with data binding, attaches the presenter from
 * createPresent (may be null), then runs initView before initData.
 */
public abstract class BaseActivity<P extends OtherPresenter, B extends ViewDataBinding> extends AppCompatActivity implements IView {

    public B mViewBinding;
    private P mPresenter;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mWaitDialog = new WaitDialog(this);
        mPresenter = createPresent();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresent();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    public P getP() {
        return mPresenter;
    }

    @Override
    public void showLoading() {
        showLoading("加载中...");
    }

    /** Does nothing while the dialog is already showing. */
    public void showLoading(String msg) {
        if (mWaitDialog != null && !mWaitDialog.isShow() && !isFinishing()) {
            mWaitDialog.setMessage(msg);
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
    protected void onDestroy() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
