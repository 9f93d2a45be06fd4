/*
 * Receives the decoded car-owner entity once the presenter's info request succeeds.
 */
package com.zenretra.driverapp.main.quickcar.fragment.v;

import com.zenretra.driverapp.main.quickcar.fragment.entity.KCarEntity;

public interface IDriverQuickCarFragmentView{
    void setKCarEntity(KCarEntity kCarEntity);
}
