/*
 * Drives an MQTT client through an OperaManager binder interface held by a singleton, and creates
 * missing topics over HTTP. updateManager must supply the manager first; until then, publishing
 * and client updates do nothing and subscribing only reports failure. When a subscription fails
 * with re-creation on, it posts to the topic-creation endpoint with the token header, then
 * subscribes again with re-creation off, so there is at most one create-and-retry round.
 * MQFactoryCallBack receives either the subscribed topic or a type and message: 1 for subscribe
 * failures, 0 for topic-creation failures.
 */
package com.quatetra.commonbase.utils;

import android.os.RemoteException;
import android.text.TextUtils;

import com.example.mqtt.MqttCallBack;
import com.example.mqtt.OperaManager;
import com.lzy.okgo.model.HttpHeaders;
import com.quatetra.commonbase.entity.CommonEnty;
import com.quatetra.commonbase.imvp.ICallBackObj;
import com.quatetra.commonbase.model.BaseModel;

public class MQTTFactory extends BaseModel {

    private OperaManager manager;

    public static MQTTFactory getInstance() {
        return MQTTFactory.InstanceHolder.qInstance;
    }

    /**
     * Replaces the manager used by every later call and returns this for chaining; passing null
     * puts the factory back in the do-nothing state.
     */
    public MQTTFactory updateManager(OperaManager manager) {
        this.manager = manager;
        return this;
    }

    /**
     * 订阅topic
     * 订阅失败时，先往服务器创建topic，创建成功后重新订阅
     *
     * @param topic
     * @param token
     */
    public void subMqttTopic(String topic, String token) {
        // Re-creation is on here, so a failed subscription triggers one topic create and retry,
        // with no callback told of the outcome.
        subMqttTopic(true, topic, token);
    }

    public void subMqttTopic(boolean reCerate, String topic, String token) {
        subMqttTopic(reCerate, topic, token, null);
    }

    public void subMqttTopic(boolean reCerate, String topic, String token, final MQFactoryCallBack callBack) {
        if (manager != null) {
            try {
                manager.subTopic(topic, new MqttCallBack.Stub() {
                    @Override
                    public void onTopicSubSuccess(String topic) throws RemoteException {
                        if (callBack != null) {
                            callBack.onSubSuccess(topic);
                        }
                    }

                    @Override
                    public void onTopicSubFailed(String msg) throws RemoteException {
                        // With re-creation on, the callback is handed to creatTopic, which reports
                        // the final result; only without it is the failure reported here, with a
                        // default message when msg is empty.
                        if (reCerate) {
                            creatTopic(topic, token, callBack);
                        } else if (callBack != null) {
                            callBack.onFailed(1, TextUtils.isEmpty(msg) ? "订阅失败" : msg);
                        }
                    }
                });
            } catch (RemoteException e) {
                // A RemoteException is logged and reported to callBack as a subscribe failure.
                e.printStackTrace();
                if (callBack != null) {
                    callBack.onFailed(1, "订阅失败");
                }
            }
        } else if (callBack != null) {
            callBack.onFailed(1, "订阅失败");
        }
    }

    /**
     * 发布消息到mqtt服务器
     *
     * @param topic
     * @param json
     */
    public void pushMsg(String topic, String json) {
        if (manager != null) {
            try {
                manager.pushMsg(topic, json);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新mqt客户端信息
     *
     * @param clienId
     * @param userName
     * @param pwd
     */
    public void updateMqttClientInfo(String clienId, String userName, String pwd) {
        if (manager != null) {
            try {
                manager.updateClient(clienId, userName, pwd);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新mqtt 网络状态
     *
     * @param state
     */
    public void updateChannelState(int state) {
        if (manager != null) {
            try {
                // The int is passed to quitChannel unchanged; its meaning is left to the manager.
                manager.quitChannel(state);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 往服务器去创建topic
     *
     * @param topic
     * @param token
     */
    public void creatTopic(String topic, String token, MQFactoryCallBack callBack) {
        HttpHeaders head = new HttpHeaders();
        head.put("token", token);
        sRxRestService.post("https://api.example/api/member/topicCreate", head, null, CommonEnty.class, new ICallBackObj<CommonEnty>() {
            @Override
            public void onSuccess(CommonEnty commonEnty) {
                // Success re-subscribes with reCerate false, so a second subscription failure goes
                // to callBack instead of creating the topic again.
                if (200 == commonEnty.getCode()) {// 创建成功后，重新订阅
                    subMqttTopic(false, topic, token, callBack);
                } else if (callBack != null) {
                    callBack.onFailed(0, commonEnty.getAlertMsg());
                }
            }

            @Override
            public void onFailure(String errMsg, Throwable throwable) {
                // Request failures are reported as type 0 with the message given here.
                if (callBack != null) {
                    callBack.onFailed(0, errMsg);
                }
            }
        });
    }

    private static class InstanceHolder {
        private static final MQTTFactory qInstance = new MQTTFactory();
    }

    public interface MQFactoryCallBack {
        void onSubSuccess(String topic);

        void onFailed(int type, String message);
    }
}
