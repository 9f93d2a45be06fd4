/*
 * Publishes the driver's position for an active order over MQTT while a client holds this service
 * through LocalBinder. startReport stores the order data and starts a fresh LocationClient with
 * this service as listener. Each fix is stored, and a delayed Handler message is posted whose
 * what-code and delay come from the current mode fields. Only the order-report code publishes
 * anything; the other two codes just log. stopReport, unbinding or destruction stop the location
 * client and drop it.
 */
package com.quatetra.driver_faster.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.quatetra.commonbase.utils.MQTTFactory;
import com.calrivan.mapandrongyunlib.location.Location;
import com.calrivan.mapandrongyunlib.location.LocationClient;
import com.calrivan.mapandrongyunlib.location.LocationListener;

public class OrderReportService extends Service implements LocationListener {
    /**
     * Delay in ms between a location fix and the message it posts; each mode setter replaces it
     * with one of the span constants.
     */
    private int PLOTSPAN = 5000;

    //上报前台订单
    private final int SPANORDER = 8000;
    //上报基本数据
    private final int SPANCOMMON = 10000;
    //上报轨迹数据
    private final int SPANWATHCING = 5000;

    //当前上报类型
    private int PLOT = 0;

    /**
     * Message what-codes for the three modes; PLOT holds one of them and the handler switches on
     * it.
     */
    private final int COMMONREPORT = 0;
    private final int ORDERREPORT = 1;
    private final int ORDERWATHCING = 2;

    private String orderId;
    private String endPoint;
    private String userId;

    private Location mLocation;

    private LocationClient locationClient;

    private final IBinder mBinder = new LocalBinder();

    private boolean isReport = false;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (null != locationClient) {
            stopReport();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (null != locationClient)
            stopReport();
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    public class LocalBinder extends Binder {
        //获取服务
        public OrderReportService getService() {
            return OrderReportService.this;
        }
    }

    @Override
    public void onLocateSuccess(Location location) {
        Log.d("OrderReportService", "onLocateSuccess" + PLOT + "location" + location.getCity());
        mLocation = location;
        // The message carries only the mode code. With fixes every 8000 ms and an 8000 ms delay,
        // about one report is queued per fix.
        mReportHandler.sendEmptyMessageDelayed(PLOT, PLOTSPAN);
    }

    @Override
    public void onLocateFailure(Location location) {

    }

    /**
     * Built with the Looper of the thread that constructs the service. orderId, endPoint and
     * mLocation are read when a message is handled, so a report uses the newest fix rather than
     * the one that posted it.
     */
    private Handler mReportHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COMMONREPORT:
                    Log.d("OrderReportService", "COMMONREPORT---");
                    break;
                case ORDERREPORT:
                    Log.d("OrderReportService", "ORDERREPORT" + orderId);
                    // The payload is colon-separated: orderPosition, order id, end point,
                    // longitude,latitude, current time in ms, bearing, altitude and speed. Nothing
                    // is sent before a first fix.
                    if (null != mLocation)
                        MQTTFactory.getInstance().pushMsg("kcar-topic", "orderPosition:" + orderId + ":" + endPoint + ":" + mLocation.getLongitude() + "," + mLocation.getLatitude() +
                                ":" + System.currentTimeMillis() + ":" + mLocation.getBearing() + ":" + mLocation.getAltitude() + ":" + mLocation.getSpeed());
                    break;
                case ORDERWATHCING:
                    Log.d("OrderReportService", "ORDERWATHCING---");
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * This and startWatching only change the mode and delay. They start no client, so they affect
     * only the fixes of a client already started by startReport.
     */
    public void startCommon() {
        PLOT = COMMONREPORT;
        PLOTSPAN = SPANCOMMON;
    }

    public void startWatching() {
        PLOT = ORDERWATHCING;
        PLOTSPAN = SPANWATHCING;
    }

    public void startReport(String orderId, String endPoint, String userId) {

        PLOT = ORDERREPORT;
        PLOTSPAN = SPANORDER;
        isReport = true;

        this.orderId = orderId;
        this.endPoint = endPoint;
        this.userId = userId;

        // The old client is stopped before being replaced, so repeated calls leave a single
        // listener posting messages.
        if (locationClient != null)
            locationClient.stopLocate();
        locationClient = new LocationClient(this);
        locationClient.setLocationListener(this);
        locationClient.startLocate(SPANORDER);
    }

    public void stopReport() {
        isReport = false;
        // Nulling the client makes later onUnbind or onDestroy calls skip stopping it again.
        if (locationClient != null) {
            locationClient.stopLocate();
            locationClient = null;
        }
    }

    public boolean isReport() {
        return isReport;
    }
}
