/*
 * Sends the car-owner info request and relays its reply. getCarOwnerData turns the request object
 * into form parameters and posts them to the info URL, with this object as the response callback.
 * The inherited lifecycle methods forward the start, error and finish events, and onSuccess adds
 * the success event for a 200 reply.
 */
package com.zenretra.driverapp.main.quickcar.net.api;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.zenretra.driverapp.main.quickcar.net.DriverQuickCarUrls;
import com.zenretra.driverapp.main.quickcar.net.base.BaseDriverQuickCarHttpCallBack;
import com.zenretra.driverapp.main.quickcar.net.base.BaseResponse;
import com.zenretra.driverapp.main.quickcar.net.req.GET_CAROWNER_REQ;
import com.zenretra.driverapp.main.quickcar.net.util.NET_CODE;

public class Get_CarOwner_Data extends BaseDriverQuickCarHttpCallBack {

    public Get_CarOwner_Data(Context context, HttpCallBack httpCallBack) {
        super(context, httpCallBack);
    }

    public void getCarOwnerData(GET_CAROWNER_REQ get_carowner_req) {
        HttpParams httpParams = new HttpParams();
        // toParams fills the passed instance and returns it, so the reassignment keeps the same
        // object.
        httpParams = get_carowner_req.toParams(httpParams);
        mOkGoWrapper.post(DriverQuickCarUrls.infoUrl, null, httpParams, BaseResponse.class, this);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The parent reports a non-200 code as an error; only a 200 reply reaches the success
        // callback below.
        super.onSuccess(baseResponse);
        if (baseResponse.code == NET_CODE.Code_200) {
            mHttpCallBack.onSuccess(DriverQuickCarUrls.infoUrl, baseResponse);
        }
    }
}
