package com.zenretra.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.example.mqtt.MQManager;
import com.example.mqtt.MQTTService;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * The MQTT broker of the tests that need one: Debian's mosquitto on the port the app's MQTT client probes (61616),
 * named by the app's setting. Test classes run in JVMs side by side and would share that port and the members'
 * topics, so a class holds a lock file from start() to stop() and the classes take the broker in turn.
 */
public final class Broker {

    private static FileChannel sLock;
    private static Process sBroker;

    private Broker() {
    }

    private static boolean up() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 61616), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void start() throws Exception {
        sLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "mqtt-61616.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        sLock.lock();
        if (!up()) {
            sBroker = new ProcessBuilder("mosquitto", "-p", "61616").redirectErrorStream(true).start();
            for (int i = 0; i < 50 && !up(); i++) {
                Thread.sleep(100);
            }
        }
        System.setProperty(MQTTService.PROPERTY, "tcp://127.0.0.1:61616");
    }

    /** The app's MQTT channel as the app starts it (the served paho service bound, the app's MQTTService), connected. */
    public static void connectApp() {
        Application app = RuntimeEnvironment.getApplication();
        MqttService paho = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), paho.onBind(new Intent()));
        Robolectric.buildService(MQTTService.class).create();
        // A subscription asked for before the client is connected is dropped.
        AppTests.waitFor(() -> MQManager.getIns().isMqttConnected());
    }

    public static void stop() throws Exception {
        System.clearProperty(MQTTService.PROPERTY);
        if (sBroker != null) {
            sBroker.destroy();
            sBroker.waitFor();
        }
        sLock.close();
    }
}
