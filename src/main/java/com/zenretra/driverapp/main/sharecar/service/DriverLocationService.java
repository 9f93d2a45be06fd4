package com.zenretra.driverapp.main.sharecar.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.example.mqtt.entity.MqttEntity;
import com.quatetra.commonbase.utils.GsonHelper;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;
import com.zenretra.driverapp.main.sharecar.minio.NeedUploadRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Background location of the share-car driver. Every fix goes into App.mDriverCurrentLatLng and is
 * pushed over MQTT (type "101", target "1", the driver-position message DFasterFmain sends for
 * quick-car orders) to the topic of each passenger in needSendData.
 */
public class DriverLocationService extends Service implements AMapLocationListener {

    private static final long INTERVAL = 10000;

    /**
     * Passengers of the running orders. The home page and the order screen hand over their own
     * lists, so the service always sends to the latest ones.
     */
    public static List<UnderwayBean.DataBean> needSendData = new ArrayList<>();

    /**
     * Orders whose trip recording waits for upload, handed over the same way.
     */
    public static List<NeedUploadRecordBean> sNeedUploadRecordBeans = new ArrayList<>();

    private AMapLocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(INTERVAL);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        App.mDriverCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        List<UnderwayBean.DataBean> passengers = needSendData;
        if (passengers == null) {
            return;
        }
        // A copy, because the screens refill the handed-over list on the main thread.
        for (UnderwayBean.DataBean passenger : new ArrayList<>(passengers)) {
            MqttEntity entity = new MqttEntity();
            entity.setLat(String.valueOf(location.getLatitude()));
            entity.setLng(String.valueOf(location.getLongitude()));
            entity.setTarget("1");
            entity.setoId(String.valueOf(passenger.orderId));
            entity.setMsg("当前司机位置");
            entity.settId(UserHelper.get().getMemberSeq());
            entity.setType("101");
            MQTTFactory.getInstance().pushMsg("member-" + passenger.passengerId, GsonHelper.toJson(entity));
        }
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
