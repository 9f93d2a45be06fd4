package com.quatetra.login.bean;

/**
 * EventBus event between the quick-car screens: an event code and its text.
 */
public class EventBean {

    private int eventCode;

    private String msg;

    public EventBean(int eventCode, String msg) {
        this.eventCode = eventCode;
        this.msg = msg;
    }

    public int getEventCode() {
        return eventCode;
    }
}
