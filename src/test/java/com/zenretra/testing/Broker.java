package com.zenretra.testing;

import com.example.mqtt.MQTTService;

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

    public static void stop() throws Exception {
        System.clearProperty(MQTTService.PROPERTY);
        if (sBroker != null) {
            sBroker.destroy();
            sBroker.waitFor();
        }
        sLock.close();
    }
}
