package com.example.mqtt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.mqtt.entity.MqttEntity;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.zenretra.testing.AppTests;
import com.zenretra.testing.Broker;
import com.zenretra.userapp.receiver.MqttMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.LoginArea;

@RunWith(RobolectricTestRunner.class)
public class MqttChannelTest {

    private final List<MqttEntity> mReceived = new ArrayList<>();

    @BeforeClass
    public static void startBroker() throws Exception {
        Broker.start();
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        Broker.stop();
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMqtt(MqttEntity entity) {
        mReceived.add(entity);
    }

    @Test
    public void membersTopicCarriesMessagesToTheScreens() {
        LoginArea.Member member = AppTests.signIn("13917000001");
        Broker.connectApp();
        EventBus.getDefault().register(this);

        String topic = "member-" + member.memberSeq;
        List<String> subscribed = new ArrayList<>();
        MQTTFactory.getInstance().subMqttTopic(false, topic, member.token, new MQTTFactory.MQFactoryCallBack() {
            @Override
            public void onSubSuccess(String t) {
                subscribed.add(t);
            }

            @Override
            public void onFailed(int type, String message) {
                subscribed.add("failed " + message);
            }
        });
        AppTests.waitFor(() -> !subscribed.isEmpty());
        assertEquals("", subscribed.get(0));

        MQTTFactory.getInstance().pushMsg(topic, "{\"type\":\"73\",\"target\":\"0\",\"oId\":\"81\"}");
        AppTests.waitFor(() -> !mReceived.isEmpty());
        assertEquals("73", mReceived.get(0).getType());
        assertEquals("81", mReceived.get(0).oId);
    }

    @Test
    public void payloadsThatAreNotMessagesStayOffTheBus() {
        EventBus.getDefault().register(this);
        new MqttMessageReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("MESSAGEARRIVED", "orderPosition:81:end:120.1,30.2"));
        assertEquals(0, mReceived.size());
    }
}
