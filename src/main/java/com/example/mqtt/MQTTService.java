package com.example.mqtt;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.quatetra.commonbase.utils.MQTTFactory;
import com.zenretra.driverapp.Information;
import com.zenretra.userapp.App;

/**
 * Hosts MQManager: starts its connection loop against the broker, hands the OperaManager binder
 * to MQTTFactory, then the saved session (if any) as the client's identity. The broker URL is
 * Information.SERVER_URL unless the system property {@code app.mqtt.url} names another one (e.g.
 * tcp://127.0.0.1:61616; MQManager probes port 61616 of its host).
 */
public class MQTTService extends Service {

    public static final String PROPERTY = "app.mqtt.url";

    private final OperaManager.Stub binder = new OperaManager.Stub() {
        @Override
        public void subTopic(String topic, MqttCallBack callBack) {
            MQManager.getIns().subscribe(topic, callBack);
        }

        @Override
        public void pushMsg(String topic, String msg) {
            MQManager.getIns().pushMsg(topic, msg);
        }

        @Override
        public void updateClient(String clientId, String userName, String password) {
            MQManager.getIns().updateClientId(clientId).updateName(userName).updatePassword(password);
        }

        @Override
        public void quitChannel(int state) {
            MQManager.getIns().channelState(state);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        String url = System.getProperty(PROPERTY, Information.SERVER_URL);
        MQManager.getIns().updateUrl(url).mqHostUrl(Uri.parse(url).getHost()).initConnect(getApplicationContext());
        MQTTFactory.getInstance().updateManager(binder);
        App.bindSession();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
