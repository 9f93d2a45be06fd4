package com.example.mqtt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Result of a topic subscription, handed to MQManager through OperaManager.subTopic. In-process
 * binder: the Stub is the object itself.
 */
public interface MqttCallBack extends IInterface {

    void onTopicSubSuccess(String topic) throws RemoteException;

    void onTopicSubFailed(String msg) throws RemoteException;

    abstract class Stub extends Binder implements MqttCallBack {
        private static final String DESCRIPTOR = "com.example.mqtt.MqttCallBack";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
