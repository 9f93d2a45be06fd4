package com.quatetra.commonbase.imvp;

import java.lang.ref.WeakReference;

/**
 * Base presenter: holds its view weakly and builds its model through loadModel.
 */
public abstract class OtherPresenter<V extends IView> implements IPresenter<V> {

    private WeakReference<V> mViewRef;

    public abstract IModel loadModel();

    @Override
    public void attachView(V iView) {
        mViewRef = new WeakReference<>(iView);
    }

    /**
     * The view is held only weakly, so a closed screen is never kept alive by its presenter. The
     * reference is not cleared: replies to requests sent while the screen closed (DFasterFmain
     * sends one from onDestroy) still reach it and only hide its loading dialog.
     */
    @Override
    public void detachView() {
    }

    @Override
    public V getIView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
