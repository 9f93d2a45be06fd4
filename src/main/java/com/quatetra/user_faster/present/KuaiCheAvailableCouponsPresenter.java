/*
 * Connects KuaiCheAvailableCouponsActivity to the presenter base and adds no requests of its own;
 * loadModel just returns a new Model.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.KuaiCheAvailableCouponsActivity;

public class KuaiCheAvailableCouponsPresenter extends OtherPresenter<KuaiCheAvailableCouponsActivity> {
    @Override
    public Model loadModel() {
        return new Model();
    }
}
