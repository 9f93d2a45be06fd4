package com.example.mqtt.entity;

/**
 * One MQTT payload (JSON): message type, target side ("0" passenger, "1" driver), text, position
 * and the order / member ids it belongs to.
 */
public class MqttEntity {
    public String type;
    public String target;
    public String msg;
    public String lat;
    public String lng;
    public String oId;
    public String tId;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTarget() { return target; }
    public void setTarget(String target) { this.target = target; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public String getoId() { return oId; }
    public void setoId(String oId) { this.oId = oId; }
    public String gettId() { return tId; }
    public void settId(String tId) { this.tId = tId; }
}
