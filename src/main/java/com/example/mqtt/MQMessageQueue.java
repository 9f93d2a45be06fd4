package com.example.mqtt;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queue of MQTT operations (publish, subscribe, unsubscribe) filled from any thread and drained by
 * MQManager's loop while the client is connected.
 */
public class MQMessageQueue {

    public interface mqttOperation {
        void pushMsgCommon(String topic, String msg);

        void subscribeCommon(String topic);

        void unsubscribeCommon(String topic);

        void quitMqttCommon();
    }

    public class mqttMessageEvent {
        private final String kind;
        private final String msg;
        private final String topic;
        private final mqttOperation operation;

        public mqttMessageEvent(String kind, String msg, String topic, mqttOperation operation) {
            this.kind = kind;
            this.msg = msg;
            this.topic = topic;
            this.operation = operation;
        }

        void run() {
            if ("produce".equals(kind)) {
                operation.pushMsgCommon(topic, msg);
            } else if ("subscribe".equals(kind)) {
                operation.subscribeCommon(topic);
            } else if ("unsubscribe".equals(kind)) {
                operation.unsubscribeCommon(topic);
            }
        }
    }

    private final ConcurrentLinkedQueue<mqttMessageEvent> events = new ConcurrentLinkedQueue<>();

    public void addMqttEvent(mqttMessageEvent event) {
        events.add(event);
    }

    /** Runs every queued operation in order. */
    public void consumerMqttEvent() {
        mqttMessageEvent event;
        while ((event = events.poll()) != null) {
            event.run();
        }
    }
}
