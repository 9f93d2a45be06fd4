/*
 * Requests tile coordinates near a position in a city for DFasterATileRealTime. getTileLaLng sends
 * cityCode, lng and lat to a fresh ModelData's getNearTileLaLng. It then forwards the
 * TileLaLngEnty.DataBean or the failure message to the view.
 */
package com.quatetra.driver_faster.present;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.commonbase.imvp.OtherPresenter;
import com.quatetra.driver_faster.contract.Contracts;
import com.quatetra.driver_faster.model.ModelData;
import com.quatetra.driver_faster.ui.main.DFasterATileRealTime;
import com.quatetra.driver_faster.ui.main.entity.TileLaLngEnty;

public class TileRealTimePresent extends OtherPresenter<DFasterATileRealTime> implements Contracts.TileRealTimePresenter{

    @Override
    public ModelData loadModel() {
        return new ModelData();
    }

    @Override
    public void getTileLaLng(String citycode, double lat, double lng) {
        HttpParams httpParams = new HttpParams();
        // The argument citycode is sent under the key "cityCode". That key spelling is what the
        // request carries.
        httpParams.put("cityCode",citycode);
        httpParams.put("lng",lng);
        httpParams.put("lat",lat);
        loadModel().getNearTileLaLng(httpParams, new Contracts.DataListener<TileLaLngEnty.DataBean>() {
            @Override
            public void successInfo(TileLaLngEnty.DataBean data) {
                getIView().onGetTileLaLngSuccess(data);
            }

            @Override
            public void failInfo(String msg) {
                getIView().onGetTileLaLngFailed(msg);
            }
        });
    }


}
