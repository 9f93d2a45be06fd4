/*
 * Loads the car-owner info for a phone number and hands the parsed result to the view. getCarOwner
 * builds a request and passes it to a model created in the constructor, with this presenter as the
 * callback, and the replies come back through the HttpCallBack methods below. onSuccess acts only
 * on the info URL, onError shows the message as a toast, and the start and finish hooks do
 * nothing.
 */
package com.zenretra.driverapp.main.quickcar.fragment.p;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenretra.driverapp.main.quickcar.fragment.entity.KCarEntity;
import com.zenretra.driverapp.main.quickcar.fragment.m.IDriverQuickCarFragmentModel;
import com.zenretra.driverapp.main.quickcar.fragment.m.impl.DriverQuickCarFragmentModelImpl;
import com.zenretra.driverapp.main.quickcar.fragment.v.IDriverQuickCarFragmentView;
import com.zenretra.driverapp.main.quickcar.net.DriverQuickCarUrls;
import com.zenretra.driverapp.main.quickcar.net.base.BaseDriverQuickCarHttpCallBack;
import com.zenretra.driverapp.main.quickcar.net.base.BaseResponse;
import com.zenretra.driverapp.main.quickcar.net.req.GET_CAROWNER_REQ;

public class DriverQuickCarFragmentPresenter implements BaseDriverQuickCarHttpCallBack.HttpCallBack {
    private IDriverQuickCarFragmentView driverQuickCarFragmentView;
    private Context context;
    private IDriverQuickCarFragmentModel driverQuickCarFragmentModel;

    public DriverQuickCarFragmentPresenter(Context context, IDriverQuickCarFragmentView driverQuickCarFragmentView) {
        this.context = context;
        this.driverQuickCarFragmentView = driverQuickCarFragmentView;
        driverQuickCarFragmentModel = new DriverQuickCarFragmentModelImpl(context);

    }


    /**
     * Returns at once; the result arrives later through onSuccess or onError on this presenter.
     */
    public void getCarOwner(String memberPhone) {
        GET_CAROWNER_REQ get_carowner_req = new GET_CAROWNER_REQ();
        get_carowner_req.setMemberPhone(memberPhone);
        driverQuickCarFragmentModel.getCarOwner(get_carowner_req, DriverQuickCarFragmentPresenter.this);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onSuccess(String url, BaseResponse baseResponse) {
        switch (url) {
            // The case label compiles because infoUrl is a compile-time constant; a reply for any
            // other URL matches no case and is dropped.
            case DriverQuickCarUrls.infoUrl:
                // data holds the reply's data field as JSON text, so Gson decodes it a second time
                // into the entity; a JSON null field arrives as the text null and reaches the view
                // as null.
                KCarEntity kCarEntity = new Gson().fromJson(baseResponse.data, KCarEntity.class);
                driverQuickCarFragmentView.setKCarEntity(kCarEntity);
                break;

        }
    }

    @Override
    public void onError(String url, String error, Throwable throwable) {
        // error is the server message for a non-200 code or the failure text for a transport
        // error, shown as is.
        Toast toast = Toast.makeText(context, error, Toast.LENGTH_LONG);
        toast.show();

    }

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onFinish(String url) {

    }
}
