package com.zenretra.userapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.mqtt.entity.MqttEntity;
import com.google.gson.JsonSyntaxException;
import com.quatetra.commonbase.utils.GsonHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives each MQTT message MQManager broadcasts (extra "MESSAGEARRIVED", the JSON payload) and
 * posts it as an MqttEntity on EventBus, where the screens' getMqttMsg subscribers take it.
 */
public class MqttMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String payload = intent.getStringExtra("MESSAGEARRIVED");
        try {
            MqttEntity entity = GsonHelper.JSONToObj(payload, MqttEntity.class);
            if (entity != null) {
                EventBus.getDefault().post(entity);
            }
        } catch (JsonSyntaxException e) {
            Log.d("MqttMessageReceiver", "not a message the screens read: " + payload);
        }
    }
}
