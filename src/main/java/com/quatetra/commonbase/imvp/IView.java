/*
 * View contract with two methods to show and hide a loading indicator.
 */
package com.quatetra.commonbase.imvp;

public interface IView {

    void showLoading();

    void hideLoading();

}
