/*
 * Serves car-owner requests by building a Get_CarOwner_Data with the stored context and callback,
 * then passing it the request.
 */
package com.zenretra.driverapp.main.quickcar.fragment.m.impl;

import android.content.Context;

import com.zenretra.driverapp.main.quickcar.fragment.m.IDriverQuickCarFragmentModel;
import com.zenretra.driverapp.main.quickcar.net.api.Get_CarOwner_Data;
import com.zenretra.driverapp.main.quickcar.net.base.BaseDriverQuickCarHttpCallBack;
import com.zenretra.driverapp.main.quickcar.net.req.GET_CAROWNER_REQ;

public class DriverQuickCarFragmentModelImpl implements IDriverQuickCarFragmentModel {
    /**
     * Supplied once by the constructor and handed to each Get_CarOwner_Data built in getCarOwner.
     */
    private Context context;
    public DriverQuickCarFragmentModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getCarOwner(GET_CAROWNER_REQ req, BaseDriverQuickCarHttpCallBack.HttpCallBack callBack) {
        // A new instance is built for each call, so calls share no request object.
        Get_CarOwner_Data get_CarOwner_Data = new Get_CarOwner_Data(context, callBack);
        get_CarOwner_Data.getCarOwnerData(req);
    }
}
