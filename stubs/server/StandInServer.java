// Stand-in for the app's backend servers (a plain stand-in: the real servers can't be had). An
// in-process HTTP server on a free localhost port; the app's clients reach it through the
// setting read by com.zenretra.http.HostRedirect. Each area registers its endpoints from its own
// handler file; the answers come from what the app sent, kept in memory.
package server;

import com.example.mqtt.MQTTService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenretra.http.HostRedirect;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One endpoint: answers a request with an object that is sent as JSON (a String as it is). */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** What the app sent: the host it was meant for, the path (without the leading slash), form or query fields, headers. */
    public static final class Request {
        public final String host;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        /** The file parts of a multipart request, by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String host, String path, Map<String, String> params, Map<String, String> headers) {
            this.host = host;
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    private static StandInServer sInstance;

    private final HttpServer mServer;
    private final Map<String, Endpoint> mEndpoints = new HashMap<>();
    private MqttClient mPublisher;
    /** The login area: members, SMS codes and tokens, which the other areas read. */
    public LoginArea login;
    public DriverMineArea mine;
    public PassengerShareCarArea passengerShareCar;
    public IMArea im;
    public PassengerProfileArea passengerProfile;
    public DriverShareCarArea driverShareCar;
    public DriverCoreArea driverCore;
    public PassengerQuickCarArea passengerQuickCar;
    public DriverQuickCarArea driverQuickCar;
    /** Every request received, oldest first. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    private StandInServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
        login = new LoginArea(this);
        mine = new DriverMineArea(this);
        passengerShareCar = new PassengerShareCarArea(this);
        im = new IMArea(this);
        passengerProfile = new PassengerProfileArea(this);
        driverShareCar = new DriverShareCarArea(this);
        driverCore = new DriverCoreArea(this);
        passengerQuickCar = new PassengerQuickCarArea(this);
        driverQuickCar = new DriverQuickCarArea(this);
        mServer.start();
    }

    /** Starts the server once and points the app's clients at it. */
    public static synchronized StandInServer start() throws IOException {
        if (sInstance == null) {
            sInstance = new StandInServer();
        }
        System.setProperty(HostRedirect.PROPERTY, sInstance.url());
        return sInstance;
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /**
     * Answers requests for this path on any host, or, written "host/path", on that host only. A
     * path has one owner: a second registration is refused.
     */
    public void register(String path, Endpoint endpoint) {
        if (mEndpoints.put(path, endpoint) != null) {
            throw new IllegalStateException("registered twice: " + path);
        }
    }

    /**
     * Publishes a push, as the backend does when an order changes, as JSON to the member's topic
     * ("member-" + memberSeq) on the broker that the setting MQTTService.PROPERTY names; without it nothing is sent.
     */
    public synchronized void push(String memberSeq, Map<String, ?> message) {
        String broker = System.getProperty(MQTTService.PROPERTY);
        if (broker == null || memberSeq == null) {
            return;
        }
        try {
            if (mPublisher == null || !mPublisher.isConnected()) {
                mPublisher = new MqttClient(broker, "stand-in-server-" + System.nanoTime(),
                        new MemoryPersistence());
                mPublisher.connect();
            }
            mPublisher.publish("member-" + memberSeq, new Gson().toJson(message).getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            System.err.println("stand-in server: push not sent: " + e);
        }
    }

    /** The last request received on this path, or null. */
    public Request last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] hostAndPath = exchange.getRequestURI().getPath().replaceFirst("^/+", "").split("/", 2);
        String host = hostAndPath[0];
        String path = hostAndPath.length > 1 ? hostAndPath[1] : "";
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        } else if (type != null && type.startsWith("application/json") && body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        Request request = new Request(host, path, params, headers);
        if (type != null && type.startsWith("multipart/form-data")) {
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + type.replaceFirst(".*boundary=", "")))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split > 0 && name.find() && name.start() < split) {
                    byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    if (part.substring(0, split).contains("filename=")) request.files.put(name.group(1), content);
                    else params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        }
        requests.add(request);
        Endpoint endpoint = mEndpoints.get(host + "/" + path);
        if (endpoint == null) {
            endpoint = mEndpoints.get(path);
        }
        int status = 200;
        Object result = "{}";
        if (endpoint == null) {
            status = 404;
        } else {
            try {
                result = endpoint.answer(request);
            } catch (Exception e) {
                status = 500;
                result = "{}";
            }
        }
        // A byte[] (a stored file) goes out as it is; anything else as JSON text.
        byte[] bytes = result instanceof byte[] ? (byte[]) result
                : (result instanceof String ? (String) result : new Gson().toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
