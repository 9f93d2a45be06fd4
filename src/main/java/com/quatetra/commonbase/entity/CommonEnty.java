package com.quatetra.commonbase.entity;

/**
 * The quick-car server's reply envelope: code 200 means success, alertMsg tells why not.
 */
public class CommonEnty<T> {

    private int code;
    private String alertMsg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
