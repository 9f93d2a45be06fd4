/*
 * Callback contract for receiving one String message through setMessage.
 */
package com.example.mqtt.callBack;

//获取mqtt发送的订阅设置的返回消息的接口函数
public interface IGetMessageCallBack {
    void setMessage(String message);
}
