/*
 * Declares one model call: send a car-owner request and report the outcome through the given
 * callback.
 */
package com.zenretra.driverapp.main.quickcar.fragment.m;

import com.zenretra.driverapp.main.quickcar.net.base.BaseDriverQuickCarHttpCallBack;
import com.zenretra.driverapp.main.quickcar.net.req.GET_CAROWNER_REQ;

public interface IDriverQuickCarFragmentModel {
        void getCarOwner(GET_CAROWNER_REQ req, BaseDriverQuickCarHttpCallBack.HttpCallBack callBack);
}
