package com.quatetra.commonbase.imvp;

/**
 * Presenter bound to one view of type V through attach/detach.
 */
public interface IPresenter<V extends IView> {

    /**
     * 绑定 View
     *
     * @param iView V
     */
    void attachView(V iView);

    /**
     * 解绑 V
     */
    void detachView();

    /**
     * 获取绑定的 V
     *
     * @return V
     */
    V getIView();

}
