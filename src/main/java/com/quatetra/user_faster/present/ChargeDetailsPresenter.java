/*
 * Connects ChargeDetailsActivity to the presenter base and only supplies the data source: each
 * loadModel call builds a new Model, so no state is kept between requests.
 */
package com.quatetra.user_faster.present;

import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.model.Model;
import com.quatetra.user_faster.ui.activity.ChargeDetailsActivity;

public class ChargeDetailsPresenter extends OtherPresenter<ChargeDetailsActivity> implements Contracts.ChargeDetailsActivityPresenter {

    @Override
    public Model loadModel() {
        return new Model();
    }
}
