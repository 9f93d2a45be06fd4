package com.example.mqtt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What MQTTService offers its clients (MQTTFactory): subscribe, publish, set the client identity and
 * change the channel state. In-process binder: the Stub is the object itself.
 */
public interface OperaManager extends IInterface {

    void subTopic(String topic, MqttCallBack callBack) throws RemoteException;

    void pushMsg(String topic, String msg) throws RemoteException;

    void updateClient(String clientId, String userName, String password) throws RemoteException;

    void quitChannel(int state) throws RemoteException;

    abstract class Stub extends Binder implements OperaManager {
        private static final String DESCRIPTOR = "com.example.mqtt.OperaManager";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OperaManager asInterface(IBinder obj) {
            return obj == null ? null : (OperaManager) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
