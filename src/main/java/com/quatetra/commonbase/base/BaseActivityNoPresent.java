package com.quatetra.commonbase.base;

import android.databinding.ViewDataBinding;

/**
 * Quick-car screen without a presenter: the login module's data-binding base (getLayoutId,
 * initView, initData, mViewBinding).
 */
public abstract class BaseActivityNoPresent<B extends ViewDataBinding> extends com.quatetra.login.login.activity.BaseActivity<B> {
}
