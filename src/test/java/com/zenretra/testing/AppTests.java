package com.zenretra.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.mqtt.MqttCallBack;
import com.example.mqtt.OperaManager;
import com.google.gson.Gson;
import com.quatetra.imchart.IMChatManager;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.EnvInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.utils.CipherUtils;
import com.zenretra.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import server.LoginArea;
import server.StandInServer;

/** What the app's tests share: the stand-in server, a signed-in session, the IM login, waiting for replies, list rows, the device's geocoder and RongIM. */
public final class AppTests {

    private AppTests() {
    }

    /** The device's geocoder: every point gives the addresses in `here` (tests use @Config(shadows = AppTests.Places.class)). */
    @Implements(Geocoder.class)
    public static class Places {
        public static List<Address> here = Collections.emptyList();
        /** The places found by name. */
        public static List<Address> named = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return here;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            for (Address a : named) {
                if (a.getFeatureName().contains(name)) found.add(a);
            }
            return found;
        }
    }

    /** RongCloud's kit with the messages the app hands it kept (tests use @Config(instrumentedPackages = "io.rong.imkit")). */
    @Implements(io.rong.imkit.RongIM.class)
    public static class Chats {
        public static final List<io.rong.imlib.model.Message> SENT = new ArrayList<>();

        @Implementation
        protected void sendMessage(io.rong.imlib.model.Message message, String pushContent, String pushData, io.rong.imlib.IRongCallback.ISendMessageCallback callback) {
            SENT.add(message);
        }
    }

    /** MQTT publications as "topic json" (the broker stand-in: subscriptions succeed, pushes are kept). */
    public static final List<String> PUBLISHED = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The app's MQTT channel answered as the broker would, the publications so far forgotten. */
    public static void mqttAnswered() {
        MQTTFactory.getInstance().updateManager(new OperaManager.Stub() {
            @Override
            public void subTopic(String topic, MqttCallBack callBack) throws android.os.RemoteException {
                callBack.onTopicSubSuccess(topic);
            }

            @Override
            public void pushMsg(String topic, String msg) {
                PUBLISHED.add(topic + " " + msg);
            }

            @Override
            public void updateClient(String clientId, String userName, String password) {
            }

            @Override
            public void quitChannel(int state) {
                PUBLISHED.add("channel " + state);
            }
        });
        PUBLISHED.clear();
    }

    /** The device at the point (GPS fix), the geocoder giving 广东省广州市天河区体育西路 there. */
    public static void standAt(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("广东省");
        a.setLocality("广州市");
        a.setSubLocality("天河区");
        a.setThoroughfare("体育西路");
        a.setLatitude(lat);
        a.setLongitude(lng);
        a.setAddressLine(0, "广东省广州市天河区体育西路");
        Places.here = Collections.singletonList(a);
    }

    /** The camera listener the screen gave the map (found by its type inside the AMap library). */
    public static com.amap.api.maps.AMap.OnCameraChangeListener cameraListener(com.amap.api.maps.AMap map) {
        return (com.amap.api.maps.AMap.OnCameraChangeListener) fieldOfType(fieldOfType(map, com.autonavi.amap.mapcore.interfaces.IAMap.class),
                com.amap.api.maps.AMap.OnCameraChangeListener.class);
    }

    private static Object fieldOfType(Object o, Class<?> type) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == type) {
                    try {
                        f.setAccessible(true);
                        return f.get(o);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getName() + " in " + o.getClass());
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static StandInServer server() {
        try {
            return StandInServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (replies come from other threads). A condition that throws is
     * not ready yet (a view or reply still missing); its last exception is the failure on a time-out.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        Exception last = null;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    if (condition.call()) {
                        return;
                    }
                    last = null;
                } catch (Exception e) {
                    last = e;
                }
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (last != null) {
            throw new AssertionError(last);
        }
        fail("timed out");
    }

    /** Waits for a request on the path other than `before` (the last one there before the action), and returns it. */
    public static StandInServer.Request sentAfter(String path, StandInServer.Request before) {
        StandInServer.Request[] r = new StandInServer.Request[1];
        waitFor(() -> (r[0] = server().last(path)) != null && r[0] != before);
        return r[0];
    }

    /** A member signed up on the stand-in server, with the session the login saves. */
    public static LoginArea.Member signIn(String phone) {
        LoginArea.Member member = server().login.signUp(phone);
        PreferencesUtils prefs = GlobalPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferencesUtils();
        Map<String, String> info = new HashMap<>();
        info.put("memberSeq", member.memberSeq);
        info.put("memberPhone", member.phone);
        info.put("memberLoginName", member.nickName);
        prefs.putObject("login_info", new Gson().fromJson(new Gson().toJson(info), BaseInfo.class));
        EnvInfo env = new EnvInfo();
        env.setEnvSeq("1");
        prefs.putObject("env_info", env);
        prefs.putString("user_token", member.token);
        return member;
    }

    /** signIn plus what the login also keeps (UserHelper's token, memberSeq, phone, service key), no module statics of an earlier test. */
    public static LoginArea.Member session(String phone) throws Exception {
        LoginArea.Member m = signIn(phone);
        if (m.serviceAesKey == null) {
            m.serviceAesKey = CipherUtils.keyGenerator(32);
        }
        UserHelper.get().saveToken(m.token);
        UserHelper.get().saveMemberSeq(m.memberSeq);
        UserHelper.get().savePhone(phone);
        UserHelper.get().saveServiceAesKey(m.serviceAesKey);
        com.zenretra.driverapp.App.setBaseInfo(null);
        com.zenretra.userapp.App.setBaseInfo(null);
        com.zenretra.userapp.App.setEnvInfo(null);
        com.zenretra.userapp.App.setToken(null);
        return m;
    }

    /** IM login before chatting, as the trip screens do: the uid comes from the lookup, then the IM server takes the login. */
    public static void imLogIn(String nickName) {
        server();
        // As the main screen sets it: the uid lookup goes to the IM server's common controller.
        IMClientConfig.instance().httpRootUrl("im.carpool.example").imRegistUrl(IMClientConfig.instance().getHTTP_COMMON_CONTROLLER_URL() + "rest_post");
        boolean[] in = new boolean[1];
        new IMChatManager(new Handler(Looper.getMainLooper(), m -> in[0] = m.what == 1), Robolectric.buildActivity(Activity.class).setup().get())
                .loginIM(1, 7, nickName);
        waitFor(() -> in[0]);
    }

    /** The AMap app on the phone, taking the androidamap: links that hand a route over to it. */
    public static void installAMap() {
        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.minimap.MapActivity");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(amap);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("androidamap");
        packages.addIntentFilterForActivity(amap, filter);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Waits until the list (a RecyclerView) holds at least n rows, and gives row i laid out. */
    public static View row(View list, int n, int i) {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Clicks the view childId (0: the row itself) in row i of the list. */
    public static void clickItem(View list, int i, int childId) {
        View row = row(list, i + 1, i);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }
}
